/*
 * Binds the six view fields of SmDiamondPackListActivity from a view tree and later clears them
 * again. The fields are set only once a constructor has run, and unbind can be called only once.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;

public class SmDiamondPackListActivity_ViewBinding implements Unbinder {
  private SmDiamondPackListActivity target;

  @UiThread
  public SmDiamondPackListActivity_ViewBinding(SmDiamondPackListActivity target) {
    // With no source view given, looks the views up in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmDiamondPackListActivity_ViewBinding(SmDiamondPackListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has a
    // different type.
    target.saveMoneyBackRl = Utils.findRequiredViewAsType(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    target.apsm_diamond_title = Utils.findRequiredViewAsType(source, R.id.apsm_diamond_title, "field 'apsm_diamond_title'", RelativeLayout.class);
    target.apsm_diamond_pack_list_bg = Utils.findRequiredViewAsType(source, R.id.apsm_diamond_pack_list_bg, "field 'apsm_diamond_pack_list_bg'", RelativeLayout.class);
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.smPackListTips = Utils.findRequiredViewAsType(source, R.id.sm_pack_list_tips, "field 'smPackListTips'", TextView.class);
    target.smPackListRv = Utils.findRequiredViewAsType(source, R.id.sm_pack_list_rv, "field 'smPackListRv'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmDiamondPackListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyBackRl = null;
    target.apsm_diamond_title = null;
    target.apsm_diamond_pack_list_bg = null;
    target.saveMoneyTitleTxt = null;
    target.smPackListTips = null;
    target.smPackListRv = null;
  }
}
