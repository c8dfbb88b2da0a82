/*
 * Looks up each view of the alliance detail screen by resource id under a root view, casts it to
 * the type its activity field declares and stores it on the activity. Four of those views also get
 * a click listener that forwards to the activity's onViewClicked, and this object keeps its own
 * reference to each of them. Construction must run after the activity's layout is in place,
 * because an absent or wrongly typed view makes it throw with a message naming the field. unbind
 * undoes the work once: it nulls every field it set on the activity and detaches the four
 * listeners.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.RoundedImagViews;
import com.norraren.baseutils.view.MediumBoldTextView;

public class AppAllianceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AppAllianceDetailActivity target;

  /**
   * Separate references to the four clickable views; unbind nulls the activity fields first, so it
   * uses these to remove the listeners.
   */
  private View saveMoneyBackRlView;
  private View appAllianceCancelLlView;
  private View appAllianceShareLlView;
  private View appAllianceStoreGoneIvView;

  @UiThread
  public AppAllianceDetailActivity_ViewBinding(AppAllianceDetailActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity window are found;
    // calling this before the content view exists would leave the required views missing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppAllianceDetailActivity_ViewBinding(final AppAllianceDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string feeds the error message only when the id is absent, and it names both
    // the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    // castView checks the view against RelativeLayout and fails with the field name in the message
    // if the layout uses an incompatible type.
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a burst of taps reaches onViewClicked once; all four clickable views
    // route to that one method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener; only the four views bound through
    // findRequiredView plus castView are made clickable here.
    target.app_alliance_popup_main = Utils.findRequiredViewAsType(source, R.id.app_alliance_popup_main, "field 'app_alliance_popup_main'", RelativeLayout.class);
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.appAllianceStoreName = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_name, "field 'appAllianceStoreName'", MediumBoldTextView.class);
    target.appAllianceStoreAddress = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_address, "field 'appAllianceStoreAddress'", TextView.class);
    target.appAllianceStoreMan = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_man, "field 'appAllianceStoreMan'", TextView.class);
    target.appAllianceStoreMobile = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_mobile, "field 'appAllianceStoreMobile'", TextView.class);
    target.appAllianceStoreMoney = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_money, "field 'appAllianceStoreMoney'", TextView.class);
    target.appAllianceStoreTime = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_time, "field 'appAllianceStoreTime'", TextView.class);
    target.app_alliance_store_revoke_time = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_revoke_time, "field 'app_alliance_store_revoke_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_alliance_cancel_ll, "field 'appAllianceCancelLl' and method 'onViewClicked'");
    target.appAllianceCancelLl = Utils.castView(view, R.id.app_alliance_cancel_ll, "field 'appAllianceCancelLl'", LinearLayout.class);
    appAllianceCancelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_alliance_share_ll, "field 'appAllianceShareLl' and method 'onViewClicked'");
    target.appAllianceShareLl = Utils.castView(view, R.id.app_alliance_share_ll, "field 'appAllianceShareLl'", LinearLayout.class);
    appAllianceShareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appAllianceBottomLl = Utils.findRequiredViewAsType(source, R.id.app_alliance_bottom_ll, "field 'appAllianceBottomLl'", LinearLayout.class);
    target.app_alliance_title = Utils.findRequiredViewAsType(source, R.id.app_alliance_title, "field 'app_alliance_title'", RelativeLayout.class);
    target.app_alliance_store_money_rl = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_money_rl, "field 'app_alliance_store_money_rl'", RelativeLayout.class);
    // No type is passed here, so the field is a plain View and any View subclass in the layout
    // satisfies it.
    target.app_alliance_popup_bg = Utils.findRequiredView(source, R.id.app_alliance_popup_bg, "field 'app_alliance_popup_bg'");
    target.app_alliance_store_statu = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_statu, "field 'app_alliance_store_statu'", ImageView.class);
    target.app_alliance_store_header = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_header, "field 'app_alliance_store_header'", RoundedImagViews.class);
    target.app_alliance_store_type = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_type, "field 'app_alliance_store_type'", TextView.class);
    target.app_alliance_store_nature = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_nature, "field 'app_alliance_store_nature'", TextView.class);
    target.app_alliance_store_type_imageview = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_type_imageview, "field 'app_alliance_store_type_imageview'", ImageView.class);
    target.app_alliance_store_proportion_view = Utils.findRequiredView(source, R.id.app_alliance_store_proportion_view, "field 'app_alliance_store_proportion_view'");
    target.app_alliance_store_proportion_tv = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_proportion_tv, "field 'app_alliance_store_proportion_tv'", TextView.class);
    target.app_alliance_store_proportion_hint_tv = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_proportion_hint_tv, "field 'app_alliance_store_proportion_hint_tv'", TextView.class);
    target.app_alliance_store_proportion_ll = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_proportion_ll, "field 'app_alliance_store_proportion_ll'", LinearLayout.class);
    target.app_alliance_bottom_v = Utils.findRequiredView(source, R.id.app_alliance_bottom_v, "field 'app_alliance_bottom_v'");
    target.app_alliance_bottom_link_tv = Utils.findRequiredViewAsType(source, R.id.app_alliance_bottom_link_tv, "field 'app_alliance_bottom_link_tv'", TextView.class);
    target.app_alliance_store_gone_view = Utils.findRequiredView(source, R.id.app_alliance_store_gone_view, "field 'app_alliance_store_gone_view'");
    target.app_alliance_store_gone_ll = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_gone_ll, "field 'app_alliance_store_gone_ll'", LinearLayout.class);
    // Repeats the find, cast and listener sequence used for the back button and the two bottom
    // buttons, making this the fourth view kept for listener removal.
    view = Utils.findRequiredView(source, R.id.app_alliance_store_gone_iv, "field 'app_alliance_store_gone_iv' and method 'onViewClicked'");
    target.app_alliance_store_gone_iv = Utils.castView(view, R.id.app_alliance_store_gone_iv, "field 'app_alliance_store_gone_iv'", ImageView.class);
    appAllianceStoreGoneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.app_alliance_store_gone_tv = Utils.findRequiredViewAsType(source, R.id.app_alliance_store_gone_tv, "field 'app_alliance_store_gone_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAllianceDetailActivity target = this.target;
    // A second call fails here instead of running again on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above trips on every later call.
    this.target = null;

    // From here on the activity's view fields are null, so any activity code that touches them
    // after unbind must handle that.
    target.saveMoneyBackRl = null;
    target.app_alliance_popup_main = null;
    target.saveMoneyTitleTxt = null;
    target.appAllianceStoreName = null;
    target.appAllianceStoreAddress = null;
    target.appAllianceStoreMan = null;
    target.appAllianceStoreMobile = null;
    target.appAllianceStoreMoney = null;
    target.appAllianceStoreTime = null;
    target.app_alliance_store_revoke_time = null;
    target.appAllianceCancelLl = null;
    target.appAllianceShareLl = null;
    target.appAllianceBottomLl = null;
    target.app_alliance_title = null;
    target.app_alliance_store_money_rl = null;
    target.app_alliance_popup_bg = null;
    target.app_alliance_store_statu = null;
    target.app_alliance_store_header = null;
    target.app_alliance_store_type = null;
    target.app_alliance_store_nature = null;
    target.app_alliance_store_type_imageview = null;
    target.app_alliance_store_proportion_view = null;
    target.app_alliance_store_proportion_tv = null;
    target.app_alliance_store_proportion_hint_tv = null;
    target.app_alliance_store_proportion_ll = null;
    target.app_alliance_bottom_v = null;
    target.app_alliance_bottom_link_tv = null;
    target.app_alliance_store_gone_view = null;
    target.app_alliance_store_gone_ll = null;
    target.app_alliance_store_gone_iv = null;
    target.app_alliance_store_gone_tv = null;

    // Removing the listeners drops the anonymous listeners' references to the captured activity;
    // the stored views are used because the activity fields are already null.
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    appAllianceCancelLlView.setOnClickListener(null);
    appAllianceCancelLlView = null;
    appAllianceShareLlView.setOnClickListener(null);
    appAllianceShareLlView = null;
    appAllianceStoreGoneIvView.setOnClickListener(null);
    appAllianceStoreGoneIvView = null;
  }
}
