/*
 * Binds ApsmShopCardRecordActivity's eleven annotated views into its fields and sends clicks on
 * the back button and the two tab icons to its onViewClicked, acting as its ButterKnife Unbinder.
 * Views are looked up by resource id under either the window's decor view or a given root view. A
 * missing id or a wrong view type stops binding with an error. unbind clears those fields and the
 * three click listeners, and may be called only once.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ApsmShopCardRecordActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null value marks the bindings as already released.
   */
  private ApsmShopCardRecordActivity target;

  /**
   * Only the three clickable views are kept, so unbind can detach their listeners after the
   * activity's fields are gone.
   */
  private View saveMoneyBackRlView;
  private View shopCardRecordOutIvView;
  private View shopCardRecordInIvView;

  @UiThread
  public ApsmShopCardRecordActivity_ViewBinding(ApsmShopCardRecordActivity target) {
    // The decor view is used as the root, so ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmShopCardRecordActivity_ViewBinding(final ApsmShopCardRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    // DebouncingOnClickListener ignores a click that arrives while another is being handled;
    // onViewClicked separates the three sources by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar, list containers and text views have no click handler, so each is bound with
    // one typed lookup.
    target.shop_card_record_title = Utils.findRequiredViewAsType(source, R.id.shop_card_record_title, "field 'shop_card_record_title'", RelativeLayout.class);
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_card_record_out_iv, "field 'shopCardRecordOutIv' and method 'onViewClicked'");
    target.shopCardRecordOutIv = Utils.castView(view, R.id.shop_card_record_out_iv, "field 'shopCardRecordOutIv'", ImageView.class);
    shopCardRecordOutIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_card_record_in_iv, "field 'shopCardRecordInIv' and method 'onViewClicked'");
    target.shopCardRecordInIv = Utils.castView(view, R.id.shop_card_record_in_iv, "field 'shopCardRecordInIv'", ImageView.class);
    shopCardRecordInIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopCardRecordArea = Utils.findRequiredViewAsType(source, R.id.shop_card_record_area, "field 'shopCardRecordArea'", RelativeLayout.class);
    target.shop_card_record_out_list = Utils.findRequiredViewAsType(source, R.id.shop_card_record_out_list, "field 'shop_card_record_out_list'", RecyclerView.class);
    target.shop_card_record_in_list = Utils.findRequiredViewAsType(source, R.id.shop_card_record_in_list, "field 'shop_card_record_in_list'", RecyclerView.class);
    target.shop_card_record_null_ll = Utils.findRequiredViewAsType(source, R.id.shop_card_record_null_ll, "field 'shop_card_record_null_ll'", LinearLayout.class);
    target.shop_card_record_null_tv = Utils.findRequiredViewAsType(source, R.id.shop_card_record_null_tv, "field 'shop_card_record_null_tv'", TextView.class);
    target.shop_card_record_num_tv = Utils.findRequiredViewAsType(source, R.id.shop_card_record_num_tv, "field 'shop_card_record_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmShopCardRecordActivity target = this.target;
    // Reading target into a local and nulling the field before anything else makes a second call
    // fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyBackRl = null;
    target.shop_card_record_title = null;
    target.saveMoneyTitleTxt = null;
    target.shopCardRecordOutIv = null;
    target.shopCardRecordInIv = null;
    target.shopCardRecordArea = null;
    target.shop_card_record_out_list = null;
    target.shop_card_record_in_list = null;
    target.shop_card_record_null_ll = null;
    target.shop_card_record_null_tv = null;
    target.shop_card_record_num_tv = null;

    // Listeners are removed through the stored views because the matching target fields were
    // nulled just above.
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    shopCardRecordOutIvView.setOnClickListener(null);
    shopCardRecordOutIvView = null;
    shopCardRecordInIvView.setOnClickListener(null);
    shopCardRecordInIvView = null;
  }
}
