/*
 * Binds the fragment's annotated view fields to the views in its inflated layout and wires four
 * clickable views to its onViewClicked; unbind undoes all of it. The constructor looks up each id
 * in source, casts the view to the field's type and assigns it into the fragment. The four
 * clickable views are also held in this object so their listeners can be removed later. unbind may
 * run only once: it clears the fragment fields, detaches the listeners and drops every reference.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmTagFlowLayout;
import com.norraren.allpeoplesavemoney.selected.view.MyScrollView;

public class SaveMoneyFindCouponFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, and that is how a second unbind is
   * detected.
   */
  private SaveMoneyFindCouponFragment target;

  /**
   * The four clicked views are held only so that unbind can detach their listeners. In order they
   * are the top clear icon, the top search button, the body clear icon and the body search button.
   */
  private View view2131494267;

  private View view2131494269;

  private View view2131494257;

  private View view2131494262;

  /**
   * Must run on the UI thread with source being the fragment's root view. A missing id, or a view
   * of the wrong type, stops binding with an exception whose message names the field.
   */
  @UiThread
  public SaveMoneyFindCouponFragment_ViewBinding(final SaveMoneyFindCouponFragment target,
      View source) {
    this.target = target;

    View view;
    target.fragmentApsmFindCouponTitle = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_title, "field 'fragmentApsmFindCouponTitle'", TextView.class);
    target.fragmentApsmFindCouponTopeditText = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_topeditText, "field 'fragmentApsmFindCouponTopeditText'", EditText.class);
    // Clickable views are looked up untyped first, so the same reference can be cast for the
    // fragment field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_apsm_find_coupon_topclose, "field 'fragmentApsmFindCouponTopclose' and method 'onViewClicked'");
    target.fragmentApsmFindCouponTopclose = Utils.castView(view, R.id.fragment_apsm_find_coupon_topclose, "field 'fragmentApsmFindCouponTopclose'", ImageView.class);
    view2131494267 = view;
    // The debouncing listener drops a click that comes right after another one. It forwards to
    // onViewClicked with the clicked view, and the switch on its id there picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_apsm_find_coupon_topsearch, "field 'fragmentApsmFindCouponTopsearch' and method 'onViewClicked'");
    target.fragmentApsmFindCouponTopsearch = Utils.castView(view, R.id.fragment_apsm_find_coupon_topsearch, "field 'fragmentApsmFindCouponTopsearch'", TextView.class);
    view2131494269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fragmentApsmFindCouponTopsearchLl = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_topsearch_ll, "field 'fragmentApsmFindCouponTopsearchLl'", LinearLayout.class);
    target.fragmentApsmFindCouponEditText = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_editText, "field 'fragmentApsmFindCouponEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_apsm_find_coupon_close, "field 'fragmentApsmFindCouponClose' and method 'onViewClicked'");
    target.fragmentApsmFindCouponClose = Utils.castView(view, R.id.fragment_apsm_find_coupon_close, "field 'fragmentApsmFindCouponClose'", ImageView.class);
    view2131494257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_apsm_find_coupon_search, "field 'fragmentApsmFindCouponSearch' and method 'onViewClicked'");
    target.fragmentApsmFindCouponSearch = Utils.castView(view, R.id.fragment_apsm_find_coupon_search, "field 'fragmentApsmFindCouponSearch'", TextView.class);
    view2131494262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fragmentApsmFindCouponSearchRl = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_search_rl, "field 'fragmentApsmFindCouponSearchRl'", RelativeLayout.class);
    target.fragmentApsmFindCouponOnscrollview = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_onscrollview, "field 'fragmentApsmFindCouponOnscrollview'", MyScrollView.class);
    target.fragmentApsmFindCouponTitleLl = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_title_ll, "field 'fragmentApsmFindCouponTitleLl'", RelativeLayout.class);
    target.fragment_apsm_find_coupon_historical = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_historical, "field 'fragment_apsm_find_coupon_historical'", RelativeLayout.class);
    target.fragment_faststore_rightdoods_flowlayout = Utils.findRequiredViewAsType(source, R.id.fragment_faststore_rightdoods_flowlayout, "field 'fragment_faststore_rightdoods_flowlayout'", ApsmTagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneyFindCouponFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard still trips on a second call even if a later step throws.
    this.target = null;

    // Nulling the fragment's fields drops its hold on the old view tree; any fragment code that
    // runs afterwards must allow for null, as its focus handlers do.
    target.fragmentApsmFindCouponTitle = null;
    target.fragmentApsmFindCouponTopeditText = null;
    target.fragmentApsmFindCouponTopclose = null;
    target.fragmentApsmFindCouponTopsearch = null;
    target.fragmentApsmFindCouponTopsearchLl = null;
    target.fragmentApsmFindCouponEditText = null;
    target.fragmentApsmFindCouponClose = null;
    target.fragmentApsmFindCouponSearch = null;
    target.fragmentApsmFindCouponSearchRl = null;
    target.fragmentApsmFindCouponOnscrollview = null;
    target.fragmentApsmFindCouponTitleLl = null;
    target.fragment_apsm_find_coupon_historical = null;
    target.fragment_faststore_rightdoods_flowlayout = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the fragment.
    view2131494267.setOnClickListener(null);
    view2131494267 = null;
    view2131494269.setOnClickListener(null);
    view2131494269 = null;
    view2131494257.setOnClickListener(null);
    view2131494257 = null;
    view2131494262.setOnClickListener(null);
    view2131494262 = null;
  }
}
