/*
 * Assigns EmotionUserCenterActivity's view fields from views found by ID in a source view. Clicks
 * on back, share and the follow icon are routed to onViewClicked. unbind reverses all of this by
 * nulling the fields and detaching the three listeners, and it may run only once per binding.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.prirolix.sousoustore.view.ScrollViewForGridView;

public class EmotionUserCenterActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind sees null and throws.
     */
    private EmotionUserCenterActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View rlClickBackView;
    private View rlClickShareView;
    private View followIconView;

    @UiThread
    public EmotionUserCenterActivity_ViewBinding(EmotionUserCenterActivity target) {
        // Searches the whole window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmotionUserCenterActivity_ViewBinding(final EmotionUserCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the ID is absent
        // or the view has the wrong type.
        target.emotionUserCenterHeaderVp = Utils.findRequiredViewAsType(source, R.id.emotion_user_center_header_vp, "field 'emotionUserCenterHeaderVp'", CustomViewPager.class);
        // The lookup and the cast are done in two steps because the untyped view is also needed
        // for the listener and for rlClickBackView.
        view = Utils.findRequiredView(source, R.id.rl_click_back, "field 'rlClickBack' and method 'onViewClicked'");
        target.rlClickBack = Utils.castView(view, R.id.rl_click_back, "field 'rlClickBack'", RelativeLayout.class);
        rlClickBackView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
        // thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Share clicks also go to onViewClicked, whose switch has no branch for them.
        view = Utils.findRequiredView(source, R.id.rl_click_share, "field 'rlClickShare' and method 'onViewClicked'");
        target.rlClickShare = Utils.castView(view, R.id.rl_click_share, "field 'rlClickShare'", RelativeLayout.class);
        rlClickShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emotionHeaderNumTv = Utils.findRequiredViewAsType(source, R.id.emotion_header_num_tv, "field 'emotionHeaderNumTv'", TextView.class);
        target.emotionUserNameTv = Utils.findRequiredViewAsType(source, R.id.emotion_user_name_tv, "field 'emotionUserNameTv'", TextView.class);
        target.emotionUserSexIv = Utils.findRequiredViewAsType(source, R.id.emotion_user_sex_iv, "field 'emotionUserSexIv'", ImageView.class);
        target.emotionUserAddressTv = Utils.findRequiredViewAsType(source, R.id.emotion_user_address_tv, "field 'emotionUserAddressTv'", TextView.class);
        target.emotionUserPriceTv = Utils.findRequiredViewAsType(source, R.id.emotion_user_price_tv, "field 'emotionUserPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.emotion_user_center_follow_iv, "field 'emotionUserCenterFollowIv' and method 'onViewClicked'");
        target.emotionUserCenterFollowIv = Utils.castView(view, R.id.emotion_user_center_follow_iv, "field 'emotionUserCenterFollowIv'", ImageView.class);
        followIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emotionUserVideoNumsTv = Utils.findRequiredViewAsType(source, R.id.emotion_user_video_nums_tv, "field 'emotionUserVideoNumsTv'", TextView.class);
        target.emotionUserVideoListGv = Utils.findRequiredViewAsType(source, R.id.emotion_user_video_list_gv, "field 'emotionUserVideoListGv'", ScrollViewForGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmotionUserCenterActivity target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the binding no longer references the activity.
        this.target = null;

        target.emotionUserCenterHeaderVp = null;
        target.rlClickBack = null;
        target.rlClickShare = null;
        target.emotionHeaderNumTv = null;
        target.emotionUserNameTv = null;
        target.emotionUserSexIv = null;
        target.emotionUserAddressTv = null;
        target.emotionUserPriceTv = null;
        target.emotionUserCenterFollowIv = null;
        target.emotionUserVideoNumsTv = null;
        target.emotionUserVideoListGv = null;

        // Removing the listeners stops the views from holding anonymous classes that capture the
        // activity.
        rlClickBackView.setOnClickListener(null);
        rlClickBackView = null;
        rlClickShareView.setOnClickListener(null);
        rlClickShareView = null;
        followIconView.setOnClickListener(null);
        followIconView = null;
    }
}
