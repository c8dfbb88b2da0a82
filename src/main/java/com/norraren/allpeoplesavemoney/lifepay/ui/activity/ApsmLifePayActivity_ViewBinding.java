/*
 * Connects ApsmLifePayActivity's view fields to the views of its layout and routes three of them
 * to the activity's onViewClicked. The constructor looks up each view by resource id under a root
 * view, checks its type and stores it in the activity's field. The back row, the submit text and
 * the help row also get debounced click listeners and are kept here. unbind reverses this: it
 * clears the activity's fields and detaches the three listeners. It can run once per binding, and
 * a second call throws IllegalStateException.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.baseutils.view.CircleImageView;

public class ApsmLifePayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private ApsmLifePayActivity target;

  /**
   * Kept, like the next two fields, only so that unbind can remove the click listener it attached.
   */
  private View saveMoneyBackRlView;

  private View clickSubmitView;

  private View helpView;

  @UiThread
  public ApsmLifePayActivity_ViewBinding(ApsmLifePayActivity target) {
    // Binding against the window's decor view searches the activity's whole view tree, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmLifePayActivity_ViewBinding(final ApsmLifePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the quoted
    // text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a RelativeLayout.
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once. The clicked view is passed so that onViewClicked
    // can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.apsmLifePayTypeHeader = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_type_header, "field 'apsmLifePayTypeHeader'", CircleImageView.class);
    target.apsmLifePayTypeName = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_type_name, "field 'apsmLifePayTypeName'", TextView.class);
    target.apsmLifePayInputEv = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_input_ev, "field 'apsmLifePayInputEv'", EditText.class);
    target.apsm_life_pay_company_rl = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_company_rl, "field 'apsm_life_pay_company_rl'", RelativeLayout.class);
    target.apsmLifePayCompanyTv = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_company_tv, "field 'apsmLifePayCompanyTv'", TextView.class);
    target.apsm_life_pay_num_rl = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_num_rl, "field 'apsm_life_pay_num_rl'", RelativeLayout.class);
    target.apsmLifePayNumLeft = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_num_left, "field 'apsmLifePayNumLeft'", TextView.class);
    target.apsmLifePayNumRight = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_num_right, "field 'apsmLifePayNumRight'", TextView.class);
    target.apsm_life_pay_name_rl = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_name_rl, "field 'apsm_life_pay_name_rl'", RelativeLayout.class);
    target.apsmLifePayNameTv = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_name_tv, "field 'apsmLifePayNameTv'", TextView.class);
    target.apsmLifePayAddressLeft = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_address_left, "field 'apsmLifePayAddressLeft'", TextView.class);
    target.apsm_life_pay_address_rl = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_address_rl, "field 'apsm_life_pay_address_rl'", RelativeLayout.class);
    target.apsmLifePayAddressRight = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_address_right, "field 'apsmLifePayAddressRight'", TextView.class);
    target.apsmLifePayNowMoneyTv = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_now_money_tv, "field 'apsmLifePayNowMoneyTv'", TextView.class);
    target.apsmLifePayNowMoneyRl = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_now_money_rl, "field 'apsmLifePayNowMoneyRl'", RelativeLayout.class);
    target.apsm_life_pay_money_rl = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_money_rl, "field 'apsm_life_pay_money_rl'", RelativeLayout.class);
    target.apsmLifePayMoneyTv = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_money_tv, "field 'apsmLifePayMoneyTv'", TextView.class);
    // Submit is wired the same way as the back row and shares the same onViewClicked entry point.
    view = Utils.findRequiredView(source, R.id.apsm_life_pay_click_submit_tv, "field 'apsmLifePayClickSubmitTv' and method 'onViewClicked'");
    target.apsmLifePayClickSubmitTv = Utils.castView(view, R.id.apsm_life_pay_click_submit_tv, "field 'apsmLifePayClickSubmitTv'", TextView.class);
    clickSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The help row is the third and last view that gets a click listener.
    view = Utils.findRequiredView(source, R.id.apsm_life_pay_help_ll, "field 'apsmLifePayHelpLl' and method 'onViewClicked'");
    target.apsmLifePayHelpLl = Utils.castView(view, R.id.apsm_life_pay_help_ll, "field 'apsmLifePayHelpLl'", LinearLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are display-only and need only a field.
    target.apsm_life_pay_title = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_title, "field 'apsm_life_pay_title'", RelativeLayout.class);
    target.apsm_life_pay_tips_rl = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_tips_rl, "field 'apsm_life_pay_tips_rl'", RelativeLayout.class);
    target.apsm_life_pay_tips_tv = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_tips_tv, "field 'apsm_life_pay_tips_tv'", TextView.class);
    target.apsm_life_pay_help_bg = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_help_bg, "field 'apsm_life_pay_help_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmLifePayActivity target = this.target;
    // Guards against a second unbind; the field is nulled before any other work, so any further
    // call throws even if a later step in this method fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer holds its views through these references
    // after unbinding.
    target.saveMoneyBackRl = null;
    target.saveMoneyTitleTxt = null;
    target.apsmLifePayTypeHeader = null;
    target.apsmLifePayTypeName = null;
    target.apsmLifePayInputEv = null;
    target.apsm_life_pay_company_rl = null;
    target.apsmLifePayCompanyTv = null;
    target.apsm_life_pay_num_rl = null;
    target.apsmLifePayNumLeft = null;
    target.apsmLifePayNumRight = null;
    target.apsm_life_pay_name_rl = null;
    target.apsmLifePayNameTv = null;
    target.apsmLifePayAddressLeft = null;
    target.apsm_life_pay_address_rl = null;
    target.apsmLifePayAddressRight = null;
    target.apsmLifePayNowMoneyTv = null;
    target.apsmLifePayNowMoneyRl = null;
    target.apsm_life_pay_money_rl = null;
    target.apsmLifePayMoneyTv = null;
    target.apsmLifePayClickSubmitTv = null;
    target.apsmLifePayHelpLl = null;
    target.apsm_life_pay_title = null;
    target.apsm_life_pay_tips_rl = null;
    target.apsm_life_pay_tips_tv = null;
    target.apsm_life_pay_help_bg = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // activity, so a view that stays alive would otherwise keep the activity reachable.
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    clickSubmitView.setOnClickListener(null);
    clickSubmitView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
