/*
 * Attaches the picture view and the delete icon of one PictureAdapter row to the holder's fields,
 * and detaches them on unbind. The constructor looks each id up in the row view and checks its
 * type. It fails if a view is missing or is of another class.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.RoundCornersImageView;

public class PictureAdapter$PictureViewHodler_ViewBinding implements Unbinder {
    private PictureAdapter.PictureViewHodler target;

    @UiThread
    public PictureAdapter$PictureViewHodler_ViewBinding(PictureAdapter.PictureViewHodler target, View source) {
        this.target = target;

        target.pictureImg = Utils.findRequiredViewAsType(source, R.id.pictureImg, "field 'pictureImg'", RoundCornersImageView.class);
        target.delImg = Utils.findRequiredViewAsType(source, R.id.delImg, "field 'delImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureAdapter.PictureViewHodler target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.pictureImg = null;
        target.delImg = null;
    }
}
