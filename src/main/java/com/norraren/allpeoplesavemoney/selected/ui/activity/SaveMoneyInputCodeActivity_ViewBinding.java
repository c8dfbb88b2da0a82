/*
 * Butter Knife binding for SaveMoneyInputCodeActivity. The constructor finds each required view
 * under a root, stores it in the activity's fields, and routes back, the second text view and
 * submit to onViewClicked through debouncing listeners. The three clickable views are also kept
 * here so unbind can detach their listeners. unbind nulls the activity's fields and those
 * references, and a second call throws IllegalStateException.
 */
package com.norraren.allpeoplesavemoney.selected.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SaveMoneyInputCodeActivity_ViewBinding implements Unbinder {
  private SaveMoneyInputCodeActivity target;

  private View saveMoneyBackRlView;

  private View apsmInputCodeHouTvView;

  private View apsmInputCodeTurnTvView;

  @UiThread
  public SaveMoneyInputCodeActivity_ViewBinding(SaveMoneyInputCodeActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveMoneyInputCodeActivity_ViewBinding(final SaveMoneyInputCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names both field and method so the
    // failure points at this binding.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    // The debouncing listener ignores a click that follows another before its reset runs on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsm_input_code_title = Utils.findRequiredViewAsType(source, R.id.apsm_input_code_title, "field 'apsm_input_code_title'", RelativeLayout.class);
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsm_input_code_hou_tv, "field 'apsmInputCodeHouTv' and method 'onViewClicked'");
    target.apsmInputCodeHouTv = Utils.castView(view, R.id.apsm_input_code_hou_tv, "field 'apsmInputCodeHouTv'", TextView.class);
    apsmInputCodeHouTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsm_input_code_turn_tv, "field 'apsmInputCodeTurnTv' and method 'onViewClicked'");
    target.apsmInputCodeTurnTv = Utils.castView(view, R.id.apsm_input_code_turn_tv, "field 'apsmInputCodeTurnTv'", TextView.class);
    apsmInputCodeTurnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup with a type also throws if the view under this id has a different class.
    target.apsmInputCodeEv = Utils.findRequiredViewAsType(source, R.id.apsm_input_code_ev, "field 'apsmInputCodeEv'", EditText.class);
    target.apsmInputCodeRl = Utils.findRequiredViewAsType(source, R.id.apsm_input_code_rl, "field 'apsmInputCodeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneyInputCodeActivity target = this.target;
    // target is cleared on the first unbind, which turns any later call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyBackRl = null;
    target.apsm_input_code_title = null;
    target.saveMoneyTitleTxt = null;
    target.apsmInputCodeHouTv = null;
    target.apsmInputCodeTurnTv = null;
    target.apsmInputCodeEv = null;
    target.apsmInputCodeRl = null;

    // Removing the listeners means these views no longer keep the activity reachable through the
    // anonymous listener classes.
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    apsmInputCodeHouTvView.setOnClickListener(null);
    apsmInputCodeHouTvView = null;
    apsmInputCodeTurnTvView.setOnClickListener(null);
    apsmInputCodeTurnTvView = null;
  }
}
