/*
 * Wires EditContentActivity's views and clicks. Each id is looked up in the root view (the
 * window's decor view when only the activity is given) and stored in the matching field. The three
 * clickable views get a DebouncingOnClickListener that forwards to onViewClicked. They are also
 * kept in view2131298368, view2131302833 and view2131303946, so that unbind can remove their
 * listeners after clearing the activity's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class EditContentActivity_ViewBinding implements Unbinder {
    private EditContentActivity target;

    private View view2131298368;
    private View view2131303946;
    private View view2131302833;

    @UiThread
    public EditContentActivity_ViewBinding(EditContentActivity target) {
        // The one-argument form binds against the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditContentActivity_ViewBinding(final EditContentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails on a missing id, and castView then checks the type. The raw view
        // is kept as well so that its listener can be removed on unbind.
        view = Utils.findRequiredView(source, R.id.backLinear, "field 'backLinear' and method 'onViewClicked'");
        target.backLinear = Utils.castView(view, R.id.backLinear, "field 'backLinear'", LinearLayout.class);
        view2131298368 = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the main
        // thread re-enables clicks, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editTitleTv = Utils.findRequiredViewAsType(source, R.id.editTitleTv, "field 'editTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
        target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
        view2131302833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'leftTv'", TextView.class);
        target.inputContent = Utils.findRequiredViewAsType(source, R.id.inputContent, "field 'inputContent'", EditText.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
        target.alertTv = Utils.findRequiredViewAsType(source, R.id.alertTv, "field 'alertTv'", TextView.class);
        target.inputCountTv = Utils.findRequiredViewAsType(source, R.id.inputCountTv, "field 'inputCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.transparentView, "field 'transparentView' and method 'onViewClicked'");
        // transparentView is declared as a plain View, so it is stored without a cast.
        target.transparentView = view;
        view2131303946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditContentActivity target = this.target;
        // The target is nulled just below, so a second unbind throws here instead of touching
        // stale fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLinear = null;
        target.editTitleTv = null;
        target.saveBtn = null;
        target.leftTv = null;
        target.inputContent = null;
        target.rightTv = null;
        target.alertTv = null;
        target.inputCountTv = null;
        target.transparentView = null;

        // Removing each listener breaks the link from the view back to the activity held by the
        // anonymous listener, before the stored view is dropped.
        view2131298368.setOnClickListener(null);
        view2131298368 = null;
        view2131302833.setOnClickListener(null);
        view2131302833 = null;
        view2131303946.setOnClickListener(null);
        view2131303946 = null;
    }
}
