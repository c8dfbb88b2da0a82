/*
 * Connects the activity's layout views to its @BindView fields and routes the back, logistics and
 * confirm views to onViewClicked. Each lookup fails with an exception naming the field if the view
 * is absent. Each click listener is a DebouncingOnClickListener, which ignores repeat taps until
 * the main thread re-enables clicks, so a double tap won't open two screens or two dialogs. unbind
 * clears the fields and detaches those listeners, and a second call throws.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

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

public class SmCommissionSpellOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SmCommissionSpellOrderDetailActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View saveMoneyBackRlView;
  private View spellOrderDetailLookWuliuView;
  private View spellOrderDetailSureView;

  @UiThread
  public SmCommissionSpellOrderDetailActivity_ViewBinding(
        SmCommissionSpellOrderDetailActivity target) {
    // The decor view is the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmCommissionSpellOrderDetailActivity_ViewBinding(
        final SmCommissionSpellOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    // Forwards the clicked view, so onViewClicked can switch on its id.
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
    spellOrderDetailLookWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spell_order_detail_sure, "field 'spellOrderDetailSure' and method 'onViewClicked'");
    target.spellOrderDetailSure = Utils.castView(view, R.id.spell_order_detail_sure, "field 'spellOrderDetailSure'", TextView.class);
    spellOrderDetailSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spellOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.spell_order_detail_bottom, "field 'spellOrderDetailBottom'", LinearLayout.class);
    // Declared as a plain View, so no cast is needed.
    target.spell_order_detail_line = Utils.findRequiredView(source, R.id.spell_order_detail_line, "field 'spell_order_detail_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SmCommissionSpellOrderDetailActivity target = this.target;
    // The guard fires when unbind is called a second time.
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

    // Listeners are removed so the views no longer hold a reference to the activity through these
    // callbacks.
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    spellOrderDetailLookWuliuView.setOnClickListener(null);
    spellOrderDetailLookWuliuView = null;
    spellOrderDetailSureView.setOnClickListener(null);
    spellOrderDetailSureView = null;
  }
}
