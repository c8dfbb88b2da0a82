/*
 * Assigns EmotionalCompanionshipHome's eight view fields from a source view. Clicks on back,
 * message, video and the user-center image go to onViewClicked through debouncing listeners. A
 * binding is single-use: unbind clears the activity's fields, strips the four listeners, and
 * throws if called again.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.CircleImageView;

public class EmotionalCompanionshipHome_ViewBinding implements Unbinder {
    /**
     * unbind nulls this, and the null value marks the binding as spent.
     */
    private EmotionalCompanionshipHome target;

    /**
     * One reference per clickable view, needed later to remove its listener.
     */
    private View backClickView;
    private View messageClickView;
    private View videoClickView;
    private View userCenterClickView;

    @UiThread
    public EmotionalCompanionshipHome_ViewBinding(EmotionalCompanionshipHome target) {
        // This shorter form searches the activity's decor view, which holds the inflated layout
        // once the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmotionalCompanionshipHome_ViewBinding(final EmotionalCompanionshipHome target, View source) {
        // Kept for unbind; the listeners below capture the final parameter instead.
        this.target = target;

        View view;
        // A missing ID or wrong view type fails here with IllegalStateException, before listeners
        // are attached to any later view.
        target.emotionalconmpanionshipBackimage = Utils.findRequiredViewAsType(source, R.id.emotionalconmpanionship_backimage, "field 'emotionalconmpanionshipBackimage'", ImageView.class);
        // The description names both the field and the method, so an absent view reports both of
        // its uses.
        view = Utils.findRequiredView(source, R.id.emotionalconmpanionship_back, "field 'emotionalconmpanionshipBack' and method 'onViewClicked'");
        target.emotionalconmpanionshipBack = Utils.castView(view, R.id.emotionalconmpanionship_back, "field 'emotionalconmpanionshipBack'", ImageView.class);
        backClickView = view;
        // Clicks that arrive before the posted re-enable runs are ignored, so a double tap does
        // not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emotionalconmpanionshipTitle = Utils.findRequiredViewAsType(source, R.id.emotionalconmpanionship_title, "field 'emotionalconmpanionshipTitle'", RelativeLayout.class);
        // The activity replays touches from this container into the pager.
        target.emotionalconmpanionship_viewpager_rl = Utils.findRequiredViewAsType(source, R.id.emotionalconmpanionship_viewpager_rl, "field 'emotionalconmpanionship_viewpager_rl'", LinearLayout.class);
        target.emotionalconmpanionshipViewpager = Utils.findRequiredViewAsType(source, R.id.emotionalconmpanionship_viewpager, "field 'emotionalconmpanionshipViewpager'", ViewPager.class);
        // Message clicks reach onViewClicked, whose switch has no branch for this ID.
        view = Utils.findRequiredView(source, R.id.emotionalconmpanionship_message, "field 'emotionalconmpanionshipMessage' and method 'onViewClicked'");
        target.emotionalconmpanionshipMessage = Utils.castView(view, R.id.emotionalconmpanionship_message, "field 'emotionalconmpanionshipMessage'", TextView.class);
        messageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Video clicks start EmotionalCompanionshipLivePush through onViewClicked, and the same
        // pattern below wires the user-center image.
        view = Utils.findRequiredView(source, R.id.emotionalconmpanionship_video, "field 'emotionalconmpanionshipVideo' and method 'onViewClicked'");
        target.emotionalconmpanionshipVideo = Utils.castView(view, R.id.emotionalconmpanionship_video, "field 'emotionalconmpanionshipVideo'", TextView.class);
        videoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.emotionalconmpanionship_usercenter, "field 'emotionalconmpanionshipUsercenter' and method 'onViewClicked'");
        target.emotionalconmpanionshipUsercenter = Utils.castView(view, R.id.emotionalconmpanionship_usercenter, "field 'emotionalconmpanionshipUsercenter'", CircleImageView.class);
        userCenterClickView = view;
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
        EmotionalCompanionshipHome target = this.target;
        // A second call throws, so callers must unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so this binding stops referencing the activity.
        this.target = null;

        // Nulling the view fields means the activity no longer holds the views.
        target.emotionalconmpanionshipBackimage = null;
        target.emotionalconmpanionshipBack = null;
        target.emotionalconmpanionshipTitle = null;
        target.emotionalconmpanionship_viewpager_rl = null;
        target.emotionalconmpanionshipViewpager = null;
        target.emotionalconmpanionshipMessage = null;
        target.emotionalconmpanionshipVideo = null;
        target.emotionalconmpanionshipUsercenter = null;

        // Each listener is detached before its reference is dropped, because once the reference is
        // gone the listener, which still captures the activity, can no longer be removed.
        backClickView.setOnClickListener(null);
        backClickView = null;
        messageClickView.setOnClickListener(null);
        messageClickView = null;
        videoClickView.setOnClickListener(null);
        videoClickView = null;
        userCenterClickView.setOnClickListener(null);
        userCenterClickView = null;
    }
}
