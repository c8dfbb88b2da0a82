/*
 * Binds the views of SmSpellItSnappedUpDetialsActivity into its fields and sends taps on four of
 * them to the activity's onViewClicked. The constructor looks up each view by id under a source
 * root. It throws if a required view is missing or has the wrong type. It keeps the four clickable
 * views in private fields so that unbind can detach their listeners later. unbind is meant to run
 * once: it nulls the activity's view fields and click listeners, and a second call throws.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class SmSpellItSnappedUpDetialsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private SmSpellItSnappedUpDetialsActivity target;

    /**
     * Kept only so unbind can remove the click listener placed on this view; the three view fields
     * below serve the same purpose for the other clickable views.
     */
    private View view7f09030b;

    private View view7f09030f;

    private View view7f09061a;

    private View view7f0905f0;

    @UiThread
    public SmSpellItSnappedUpDetialsActivity_ViewBinding(SmSpellItSnappedUpDetialsActivity target) {
        // Searches from the window's decor view, so each id may sit anywhere in the activity's
        // full view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmSpellItSnappedUpDetialsActivity_ViewBinding(final SmSpellItSnappedUpDetialsActivity target, View source) {
        // Stored first so unbind can reach the activity even after the lookups below.
        this.target = target;

        View view;
        target.appSpellItSnappedUpDetialsRecyclerView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpDetialsRecyclerView, "field 'appSpellItSnappedUpDetialsRecyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is absent, and the description string becomes part of
        // that error message; castView on the next line then checks the type.
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl, "field 'appSpellItSnappedUpDetialsBottomFirstBtnLl' and method 'onViewClicked'");
        target.appSpellItSnappedUpDetialsBottomFirstBtnLl = Utils.castView(view, R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl, "field 'appSpellItSnappedUpDetialsBottomFirstBtnLl'", LinearLayout.class);
        view7f09030b = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just
        // handled, so a quick double tap reaches the activity once. Every listener here passes the
        // tapped view on, so onViewClicked has to tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appSpellItSnappedUpDetialsBottomBtnTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpDetialsBottomBtnTv, "field 'appSpellItSnappedUpDetialsBottomBtnTv'", TextView.class);
        target.appSpellItSnappedUpDetialsBottomBtnHintTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpDetialsBottomBtnHintTv, "field 'appSpellItSnappedUpDetialsBottomBtnHintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpDetialsBottomSecondBtnLl, "field 'appSpellItSnappedUpDetialsBottomSecondBtnLl' and method 'onViewClicked'");
        target.appSpellItSnappedUpDetialsBottomSecondBtnLl = Utils.castView(view, R.id.appSpellItSnappedUpDetialsBottomSecondBtnLl, "field 'appSpellItSnappedUpDetialsBottomSecondBtnLl'", LinearLayout.class);
        view7f09030f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appSpellItSnappedUpDetialsBottomLl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpDetialsBottomLl, "field 'appSpellItSnappedUpDetialsBottomLl'", LinearLayout.class);
        target.apsmTitleLinear = Utils.findRequiredViewAsType(source, R.id.apsmTitleLinear, "field 'apsmTitleLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.apsmTitleBackLl, "field 'apsmTitleBackLl' and method 'onViewClicked'");
        target.apsmTitleBackLl = Utils.castView(view, R.id.apsmTitleBackLl, "field 'apsmTitleBackLl'", LinearLayout.class);
        view7f09061a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.apsmTitleTv = Utils.findRequiredViewAsType(source, R.id.apsmTitleTv, "field 'apsmTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apsmRightImageView, "field 'apsmRightImageView' and method 'onViewClicked'");
        target.apsmRightImageView = Utils.castView(view, R.id.apsmRightImageView, "field 'apsmRightImageView'", ImageView.class);
        view7f0905f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up like the other required views, but it gets no click listener.
        target.appSpellItSnappedUpDetialsBottomLeftBtnHintTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpDetialsBottomLeftBtnHintTv, "field 'appSpellItSnappedUpDetialsBottomLeftBtnHintTv'", TextView.class);
    }

    @Override
    @CallSuper
  public void unbind() {
        // Read into a local before the field is nulled, so the rest of the method can still clear
        // the activity's fields.
        SmSpellItSnappedUpDetialsActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appSpellItSnappedUpDetialsRecyclerView = null;
        target.appSpellItSnappedUpDetialsBottomFirstBtnLl = null;
        target.appSpellItSnappedUpDetialsBottomBtnTv = null;
        target.appSpellItSnappedUpDetialsBottomBtnHintTv = null;
        target.appSpellItSnappedUpDetialsBottomSecondBtnLl = null;
        target.appSpellItSnappedUpDetialsBottomLl = null;
        target.apsmTitleLinear = null;
        target.apsmTitleBackLl = null;
        target.apsmTitleTv = null;
        target.apsmRightImageView = null;
        target.appSpellItSnappedUpDetialsBottomLeftBtnHintTv = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures the activity, so leaving one attached would keep the activity reachable from
        // its view.
        view7f09030b.setOnClickListener(null);
        view7f09030b = null;
        view7f09030f.setOnClickListener(null);
        view7f09030f = null;
        view7f09061a.setOnClickListener(null);
        view7f09061a = null;
        view7f0905f0.setOnClickListener(null);
        view7f0905f0 = null;
    }
}
