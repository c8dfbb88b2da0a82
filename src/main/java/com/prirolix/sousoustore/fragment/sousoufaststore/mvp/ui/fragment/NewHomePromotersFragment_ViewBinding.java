/*
 * Binds a NewHomePromotersFragment to the views inside a given root view and routes their clicks
 * back to it. The constructor looks up each required view by ID, stores it in a field of the
 * fragment, and for fourteen clickable views attaches a debouncing listener that forwards the
 * clicked view to the fragment's single onViewClicked method. Each clickable view is also held in
 * one of this binder's own view fields so that unbind can detach its listener later. unbind nulls
 * every fragment field it set, removes the fourteen listeners, and works only once, since a second
 * call throws IllegalStateException.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.selected.view.MyScrollView;

public class NewHomePromotersFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set back to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private NewHomePromotersFragment target;

  /**
   * This and the thirteen view fields below each keep one clickable view, because unbind has
   * already nulled the fragment's own fields by the time it removes listeners and so cannot reach
   * the views through them.
   */
  private View view7f0914fc;

  private View view7f091846;

  private View view7f091847;

  private View view7f091852;

  private View view7f091850;

  private View view7f090ed1;

  private View view7f090eda;

  private View view7f091857;

  private View view7f091859;

  private View view7f090ed2;

  private View view7f090ed4;

  private View view7f090ed6;

  private View view7f091855;

  private View view7f09184b;

  /**
   * Must run on the UI thread, before the fragment reads any bound field. A required view missing
   * from source makes the lookup throw, so the layout must contain every ID used here.
   */
  @UiThread
  public NewHomePromotersFragment_ViewBinding(final NewHomePromotersFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a fragment field and a click listener.
    View view;
    target.homePromotersTitleTv = Utils.findRequiredViewAsType(source, R.id.home_promoters_title_tv, "field 'homePromotersTitleTv'", TextView.class);
    target.homePromotersTitleRl = Utils.findRequiredViewAsType(source, R.id.home_promoters_title_rl, "field 'homePromotersTitleRl'", RelativeLayout.class);
    target.newHomePromotersTipTv = Utils.findRequiredViewAsType(source, R.id.new_home_promoters_tip_tv, "field 'newHomePromotersTipTv'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast for the fragment field,
    // kept in a binder field and given a listener; castView then checks that it really is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.new_home_promoters_tip_btn, "field 'newHomePromotersTipBtn' and method 'onViewClicked'");
    target.newHomePromotersTipBtn = Utils.castView(view, R.id.new_home_promoters_tip_btn, "field 'newHomePromotersTipBtn'", ImageView.class);
    view7f0914fc = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onViewClicked once. The clicked view is passed on
    // because all fourteen listeners call the same method, which must tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one only need a typed reference and get no listener or binder field.
    target.newHomePromotersTipRl = Utils.findRequiredViewAsType(source, R.id.new_home_promoters_tip_rl, "field 'newHomePromotersTipRl'", RelativeLayout.class);
    target.homePromotersMycardTv = Utils.findRequiredViewAsType(source, R.id.home_promoters_mycard_tv, "field 'homePromotersMycardTv'", TextView.class);
    target.homePromotersMyfansTv = Utils.findRequiredViewAsType(source, R.id.home_promoters_myfans_tv, "field 'homePromotersMyfansTv'", TextView.class);
    target.homePromotersMyteamTv = Utils.findRequiredViewAsType(source, R.id.home_promoters_myteam_tv, "field 'homePromotersMyteamTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promoter_invite_fans_rl, "field 'promoterInviteFansRl' and method 'onViewClicked'");
    target.promoterInviteFansRl = Utils.castView(view, R.id.promoter_invite_fans_rl, "field 'promoterInviteFansRl'", RelativeLayout.class);
    view7f091846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promoter_up_fans_rl, "field 'promoterUpFansRl' and method 'onViewClicked'");
    target.promoterUpFansRl = Utils.castView(view, R.id.promoter_up_fans_rl, "field 'promoterUpFansRl'", RelativeLayout.class);
    view7f091847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.promotersMonthPrepareSumTv = Utils.findRequiredViewAsType(source, R.id.promoters_month_prepare_sum_tv, "field 'promotersMonthPrepareSumTv'", TextView.class);
    // Bound as a plain View with no type check, so any kind of view with this ID is accepted.
    target.promotersMonthPrepareSumPoint = Utils.findRequiredView(source, R.id.promoters_month_prepare_sum_point, "field 'promotersMonthPrepareSumPoint'");
    view = Utils.findRequiredView(source, R.id.promoters_month_prepare_sum_ll, "field 'promotersMonthPrepareSumLl' and method 'onViewClicked'");
    target.promotersMonthPrepareSumLl = Utils.castView(view, R.id.promoters_month_prepare_sum_ll, "field 'promotersMonthPrepareSumLl'", LinearLayout.class);
    view7f091852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.promotersMonthPrepareRewardTv = Utils.findRequiredViewAsType(source, R.id.promoters_month_prepare_reward_tv, "field 'promotersMonthPrepareRewardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promoters_month_prepare_reward_ll, "field 'promotersMonthPrepareRewardLl' and method 'onViewClicked'");
    target.promotersMonthPrepareRewardLl = Utils.castView(view, R.id.promoters_month_prepare_reward_ll, "field 'promotersMonthPrepareRewardLl'", LinearLayout.class);
    view7f091850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_promoters_business_more_ll, "field 'homePromotersBusinessMoreLl' and method 'onViewClicked'");
    target.homePromotersBusinessMoreLl = Utils.castView(view, R.id.home_promoters_business_more_ll, "field 'homePromotersBusinessMoreLl'", LinearLayout.class);
    view7f090ed1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The business list is bound here, while its adapter and data are set up by the fragment.
    target.promotersBusinessRv = Utils.findRequiredViewAsType(source, R.id.promoters_business_rv, "field 'promotersBusinessRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_promoters_today_more_ll, "field 'homePromotersTodayMoreLl' and method 'onViewClicked'");
    target.homePromotersTodayMoreLl = Utils.castView(view, R.id.home_promoters_today_more_ll, "field 'homePromotersTodayMoreLl'", LinearLayout.class);
    view7f090eda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.promotersTodayRv = Utils.findRequiredViewAsType(source, R.id.promoters_today_rv, "field 'promotersTodayRv'", RecyclerView.class);
    // The scroll view is a custom class from another package, and like every other lookup the cast
    // fails if the layout uses a different type for this ID.
    target.newMakeMoneyOnscrollview = Utils.findRequiredViewAsType(source, R.id.new_make_money_onscrollview, "field 'newMakeMoneyOnscrollview'", MyScrollView.class);
    // Refresh container; handling of its pull-to-refresh is left to the fragment.
    target.newMakeMoneyFresh = Utils.findRequiredViewAsType(source, R.id.new_make_money_fresh, "field 'newMakeMoneyFresh'", SwipeRefreshLayout.class);
    // The description string repeats the fragment field name exactly as declared, underscores
    // included, and appears only in the message thrown if the view is missing or of the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.promoters_today_look_all_btn, "field 'promoters_today_look_all_btn' and method 'onViewClicked'");
    target.promoters_today_look_all_btn = Utils.castView(view, R.id.promoters_today_look_all_btn, "field 'promoters_today_look_all_btn'", TextView.class);
    view7f091857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upgrade container is bound without a listener; only the button inside it reacts to
    // clicks.
    target.promoters_upgrade_rl = Utils.findRequiredViewAsType(source, R.id.promoters_upgrade_rl, "field 'promoters_upgrade_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.promoters_upgrade_btn, "field 'promoters_upgrade_btn' and method 'onViewClicked'");
    target.promoters_upgrade_btn = Utils.castView(view, R.id.promoters_upgrade_btn, "field 'promoters_upgrade_btn'", ImageView.class);
    view7f091859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_promoters_mycard_ll, "field 'home_promoters_mycard_ll' and method 'onViewClicked'");
    target.home_promoters_mycard_ll = Utils.castView(view, R.id.home_promoters_mycard_ll, "field 'home_promoters_mycard_ll'", LinearLayout.class);
    view7f090ed2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_promoters_myfans_ll, "field 'home_promoters_myfans_ll' and method 'onViewClicked'");
    target.home_promoters_myfans_ll = Utils.castView(view, R.id.home_promoters_myfans_ll, "field 'home_promoters_myfans_ll'", LinearLayout.class);
    view7f090ed4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_promoters_myteam_ll, "field 'home_promoters_myteam_ll' and method 'onViewClicked'");
    target.home_promoters_myteam_ll = Utils.castView(view, R.id.home_promoters_myteam_ll, "field 'home_promoters_myteam_ll'", LinearLayout.class);
    view7f090ed6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the profit-sum container and the prepare-sum and prepare-reward containers above
    // forward their clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.promoters_month_profit_sum_ll, "field 'promoters_month_profit_sum_ll' and method 'onViewClicked'");
    target.promoters_month_profit_sum_ll = Utils.castView(view, R.id.promoters_month_profit_sum_ll, "field 'promoters_month_profit_sum_ll'", LinearLayout.class);
    view7f091855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.promoters_month_profit_sum_tv = Utils.findRequiredViewAsType(source, R.id.promoters_month_profit_sum_tv, "field 'promoters_month_profit_sum_tv'", TextView.class);
    // The coach row, its slogan and its picture are bound without listeners; only the invite image
    // inside the row is clickable.
    target.promoters_coach_wx_ll = Utils.findRequiredViewAsType(source, R.id.promoters_coach_wx_ll, "field 'promoters_coach_wx_ll'", LinearLayout.class);
    target.promoters_coach_wx_slogan = Utils.findRequiredViewAsType(source, R.id.promoters_coach_wx_slogan, "field 'promoters_coach_wx_slogan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promoters_coach_wx_invite_iv, "field 'promoters_coach_wx_invite_iv' and method 'onViewClicked'");
    target.promoters_coach_wx_invite_iv = Utils.castView(view, R.id.promoters_coach_wx_invite_iv, "field 'promoters_coach_wx_invite_iv'", ImageView.class);
    view7f09184b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.promoters_coach_wx_picture = Utils.findRequiredViewAsType(source, R.id.promoters_coach_wx_picture, "field 'promoters_coach_wx_picture'", ImageView.class);
    // The last lookup is again a plain View, so its layout type can change without breaking the
    // binding.
    target.promoters_month_prepare_reward_line = Utils.findRequiredView(source, R.id.promoters_month_prepare_reward_line, "field 'promoters_month_prepare_reward_line'");
  }

  /**
   * Subclasses that override unbind must call this version, or the fragment fields and listeners
   * it clears stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so it can be cleared before the fragment's views are released.
    NewHomePromotersFragment target = this.target;
    // A second unbind, or an unbind after a failed construction that never set target, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures that any later unbind hits the check above.
    this.target = null;

    // After these assignments the fragment must not use any of its bound view fields; touching one
    // gives a NullPointerException until a new binding is made.
    target.homePromotersTitleTv = null;
    target.homePromotersTitleRl = null;
    target.newHomePromotersTipTv = null;
    target.newHomePromotersTipBtn = null;
    target.newHomePromotersTipRl = null;
    target.homePromotersMycardTv = null;
    target.homePromotersMyfansTv = null;
    target.homePromotersMyteamTv = null;
    target.promoterInviteFansRl = null;
    target.promoterUpFansRl = null;
    target.promotersMonthPrepareSumTv = null;
    target.promotersMonthPrepareSumPoint = null;
    target.promotersMonthPrepareSumLl = null;
    target.promotersMonthPrepareRewardTv = null;
    target.promotersMonthPrepareRewardLl = null;
    target.homePromotersBusinessMoreLl = null;
    target.promotersBusinessRv = null;
    target.homePromotersTodayMoreLl = null;
    target.promotersTodayRv = null;
    target.newMakeMoneyOnscrollview = null;
    target.newMakeMoneyFresh = null;
    target.promoters_today_look_all_btn = null;
    target.promoters_upgrade_rl = null;
    target.promoters_upgrade_btn = null;
    target.home_promoters_mycard_ll = null;
    target.home_promoters_myfans_ll = null;
    target.home_promoters_myteam_ll = null;
    target.promoters_month_profit_sum_ll = null;
    target.promoters_month_profit_sum_tv = null;
    target.promoters_coach_wx_ll = null;
    target.promoters_coach_wx_slogan = null;
    target.promoters_coach_wx_invite_iv = null;
    target.promoters_coach_wx_picture = null;
    target.promoters_month_prepare_reward_line = null;

    // Removing each listener matters because every anonymous listener captures target, so a view
    // kept alive elsewhere would otherwise keep the fragment reachable and could still call
    // onViewClicked after unbind.
    view7f0914fc.setOnClickListener(null);
    view7f0914fc = null;
    view7f091846.setOnClickListener(null);
    view7f091846 = null;
    view7f091847.setOnClickListener(null);
    view7f091847 = null;
    view7f091852.setOnClickListener(null);
    view7f091852 = null;
    view7f091850.setOnClickListener(null);
    view7f091850 = null;
    view7f090ed1.setOnClickListener(null);
    view7f090ed1 = null;
    view7f090eda.setOnClickListener(null);
    view7f090eda = null;
    view7f091857.setOnClickListener(null);
    view7f091857 = null;
    view7f091859.setOnClickListener(null);
    view7f091859 = null;
    view7f090ed2.setOnClickListener(null);
    view7f090ed2 = null;
    view7f090ed4.setOnClickListener(null);
    view7f090ed4 = null;
    view7f090ed6.setOnClickListener(null);
    view7f090ed6 = null;
    view7f091855.setOnClickListener(null);
    view7f091855 = null;
    // The binder's view fields are cleared last, which leaves this object holding no views after
    // unbind returns.
    view7f09184b.setOnClickListener(null);
    view7f09184b = null;
  }
}
