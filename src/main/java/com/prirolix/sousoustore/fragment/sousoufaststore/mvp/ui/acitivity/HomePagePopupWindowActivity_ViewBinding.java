/*
 * Fills the three view fields of HomePagePopupWindowActivity from a view tree and clears them on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class HomePagePopupWindowActivity_ViewBinding implements Unbinder {
  private HomePagePopupWindowActivity target;

  @UiThread
  public HomePagePopupWindowActivity_ViewBinding(HomePagePopupWindowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePagePopupWindowActivity_ViewBinding(HomePagePopupWindowActivity target,
      View source) {
    this.target = target;

    // Each lookup is typed, and the quoted text names the field in the error raised when the view
    // is missing or of another class.
    target.homePagePopupWindowListView = Utils.findRequiredViewAsType(source, R.id.homePagePopupWindowListView, "field 'homePagePopupWindowListView'", ListView.class);
    target.homePagePopupWindowDeleteImage = Utils.findRequiredViewAsType(source, R.id.homePagePopupWindowDeleteImage, "field 'homePagePopupWindowDeleteImage'", ImageView.class);
    target.homePagePopupWindowRL = Utils.findRequiredViewAsType(source, R.id.homePagePopupWindowRL, "field 'homePagePopupWindowRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePagePopupWindowActivity target = this.target;
    // target is nulled before the fields are, so a second unbind fails here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePagePopupWindowListView = null;
    target.homePagePopupWindowDeleteImage = null;
    target.homePagePopupWindowRL = null;
  }
}
