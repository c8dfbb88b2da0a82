/*
 * Binds the order-detail screen's views from a root view into the activity's fields and routes
 * clicks on three of them to the activity's single onViewClicked method through ButterKnife's
 * debouncing listener. The constructor must run before the activity touches any bound field.
 * unbind reverses every field assignment, detaches the three click listeners, and may be called
 * only once.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class SmSpellOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SmSpellOrderDetailActivity target;

  /**
   * Each ClickView field keeps its clicked view only so that unbind can remove the listener set on
   * it.
   */
  private View saveMoneyBackRlClickView;

  private View lookWuliuClickView;

  private View sureClickView;

  @UiThread
  public SmSpellOrderDetailActivity_ViewBinding(SmSpellOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmSpellOrderDetailActivity_ViewBinding(final SmSpellOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a layout without this view fails at bind time rather than with a later null
    // pointer.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlClickView = view;
    // The debouncing listener drops taps that arrive before the previous one has been let through,
    // so a fast double tap calls onViewClicked once; all three clickable views share that method,
    // which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spell_order_detail_title = Utils.findRequiredViewAsType(source, R.id.spell_order_detail_title, "field 'spell_order_detail_title'", RelativeLayout.class);
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.spellOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.spell_order_detail_lv, "field 'spellOrderDetailLv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.spell_order_detail_look_wuliu, "field 'spellOrderDetailLookWuliu' and method 'onViewClicked'");
    target.spellOrderDetailLookWuliu = Utils.castView(view, R.id.spell_order_detail_look_wuliu, "field 'spellOrderDetailLookWuliu'", TextView.class);
    lookWuliuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spell_order_detail_sure, "field 'spellOrderDetailSure' and method 'onViewClicked'");
    target.spellOrderDetailSure = Utils.castView(view, R.id.spell_order_detail_sure, "field 'spellOrderDetailSure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spellOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.spell_order_detail_bottom, "field 'spellOrderDetailBottom'", LinearLayout.class);
    // No type is requested here, so the view stays a plain View and no cast can fail.
    target.spell_order_detail_line = Utils.findRequiredView(source, R.id.spell_order_detail_line, "field 'spell_order_detail_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SmSpellOrderDetailActivity target = this.target;
    // Only the first call gets past this point, because it nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyBackRl = null;
    target.spell_order_detail_title = null;
    target.saveMoneyTitleTxt = null;
    target.spellOrderDetailLv = null;
    target.spellOrderDetailLookWuliu = null;
    target.spellOrderDetailSure = null;
    target.spellOrderDetailBottom = null;
    target.spell_order_detail_line = null;

    // Removing the listeners drops the references the views hold to the anonymous listeners, and
    // through them to the activity.
    saveMoneyBackRlClickView.setOnClickListener(null);
    saveMoneyBackRlClickView = null;
    lookWuliuClickView.setOnClickListener(null);
    lookWuliuClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
