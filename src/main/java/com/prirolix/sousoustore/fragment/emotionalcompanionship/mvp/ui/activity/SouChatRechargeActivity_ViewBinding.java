/*
 * Binds the recharge activity's views and click handlers for ButterKnife. The constructor looks
 * each view up by id in a source view (the window's decor view by default), casts it, and stores
 * it in the activity's fields; three of those views also get a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind clears those fields and listeners, and a second call throws.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class SouChatRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private SouChatRechargeActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View backLlClickView;
  private View tvRightClickView;
  private View buyTvClickView;

  @UiThread
  public SouChatRechargeActivity_ViewBinding(SouChatRechargeActivity target) {
    // Using the decor view means every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SouChatRechargeActivity_ViewBinding(final SouChatRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClickView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one call, for views that need no click listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.souChatRechargeShowSouDrillTv = Utils.findRequiredViewAsType(source, R.id.souChatRechargeShowSouDrillTv, "field 'souChatRechargeShowSouDrillTv'", TextView.class);
    target.souChatRechargeShowSouDrillLl = Utils.findRequiredViewAsType(source, R.id.souChatRechargeShowSouDrillLl, "field 'souChatRechargeShowSouDrillLl'", LinearLayout.class);
    target.souChatRechargeShowSouDrillGridView = Utils.findRequiredViewAsType(source, R.id.souChatRechargeShowSouDrillGridView, "field 'souChatRechargeShowSouDrillGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.souChatRechargeShowSouDrillBuyTv, "field 'souChatRechargeShowSouDrillBuyTv' and method 'onViewClicked'");
    target.souChatRechargeShowSouDrillBuyTv = Utils.castView(view, R.id.souChatRechargeShowSouDrillBuyTv, "field 'souChatRechargeShowSouDrillBuyTv'", TextView.class);
    buyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.souChatRechargeShowSouDrillHintTv = Utils.findRequiredViewAsType(source, R.id.souChatRechargeShowSouDrillHintTv, "field 'souChatRechargeShowSouDrillHintTv'", TextView.class);
    target.myInterestBg = Utils.findRequiredViewAsType(source, R.id.myInterestBg, "field 'myInterestBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SouChatRechargeActivity target = this.target;
    // Reading into a local first lets the field be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no view references after unbind.
    target.backLl = null;
    target.titleTv = null;
    target.tvRight = null;
    target.souChatRechargeShowSouDrillTv = null;
    target.souChatRechargeShowSouDrillLl = null;
    target.souChatRechargeShowSouDrillGridView = null;
    target.souChatRechargeShowSouDrillBuyTv = null;
    target.souChatRechargeShowSouDrillHintTv = null;
    target.myInterestBg = null;

    // Removing the listeners drops the anonymous listeners that still reference the activity.
    backLlClickView.setOnClickListener(null);
    backLlClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    buyTvClickView.setOnClickListener(null);
    buyTvClickView = null;
  }
}
