/*
 * Binds the activity's view fields to views in its layout and routes clicks on five of them to
 * onViewClicked. The one-argument constructor searches the window's decor view. The two-argument
 * one looks up each id in source and casts it to the field's type; for each clickable view it
 * keeps the view in a field so unbind can detach its listener. unbind clears the target's fields
 * and every listener, and a second call throws.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class PrepaiDrefillNumberSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PrepaiDrefillNumberSelectActivity target;

  /**
   * Each of these five fields holds one clickable view from binding until unbind, so its listener
   * can be removed later.
   */
  private View view2131297128;

  private View view2131302421;

  private View view2131302417;

  private View view2131302428;

  private View view2131302419;

  @UiThread
  public PrepaiDrefillNumberSelectActivity_ViewBinding(PrepaiDrefillNumberSelectActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepaiDrefillNumberSelectActivity_ViewBinding(final PrepaiDrefillNumberSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    view2131297128 = view;
    // The debouncing listener drops further clicks until the main thread has run once after a
    // click, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field are found and cast in one step.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.prepaidrefillNumberselectHintTv = Utils.findRequiredViewAsType(source, R.id.prepaidrefill_numberselect_hint_tv, "field 'prepaidrefillNumberselectHintTv'", TextView.class);
    target.prepaidrefillNumberselectNumberEdittext = Utils.findRequiredViewAsType(source, R.id.prepaidrefill_numberselect_number_edittext, "field 'prepaidrefillNumberselectNumberEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.prepaidrefill_numberselect_addressbook_image, "field 'prepaidrefillNumberselectAddressbookImage' and method 'onViewClicked'");
    target.prepaidrefillNumberselectAddressbookImage = Utils.castView(view, R.id.prepaidrefill_numberselect_addressbook_image, "field 'prepaidrefillNumberselectAddressbookImage'", ImageView.class);
    view2131302417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prepaidrefill_numberselect_clearstring, "field 'prepaidrefill_numberselect_clearstring' and method 'onViewClicked'");
    target.prepaidrefill_numberselect_clearstring = Utils.castView(view, R.id.prepaidrefill_numberselect_clearstring, "field 'prepaidrefill_numberselect_clearstring'", ImageView.class);
    view2131302419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prepaidrefillNumberselectRecyclerview = Utils.findRequiredViewAsType(source, R.id.prepaidrefill_numberselect_recyclerview, "field 'prepaidrefillNumberselectRecyclerview'", RecyclerView.class);
    target.prepaidrefill_numberselect_historyrecyclerview = Utils.findRequiredViewAsType(source, R.id.prepaidrefill_numberselect_historyrecyclerview, "field 'prepaidrefill_numberselect_historyrecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.prepaidrefill_numberselect_history_ll, "field 'prepaidrefillNumberselectHistoryLl' and method 'onViewClicked'");
    target.prepaidrefillNumberselectHistoryLl = Utils.castView(view, R.id.prepaidrefill_numberselect_history_ll, "field 'prepaidrefillNumberselectHistoryLl'", LinearLayout.class);
    view2131302421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prepaidrefillNumberselectCl = Utils.findRequiredViewAsType(source, R.id.prepaidrefill_numberselect_cl, "field 'prepaidrefillNumberselectCl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.prepaidrefill_numberselect_viewclick, "field 'prepaidrefill_numberselect_viewclick' and method 'onViewClicked'");
    // Kept as a plain View, so no cast is needed.
    target.prepaidrefill_numberselect_viewclick = view;
    view2131302428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaiDrefillNumberSelectActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.prepaidrefillNumberselectHintTv = null;
    target.prepaidrefillNumberselectNumberEdittext = null;
    target.prepaidrefillNumberselectAddressbookImage = null;
    target.prepaidrefill_numberselect_clearstring = null;
    target.prepaidrefillNumberselectRecyclerview = null;
    target.prepaidrefill_numberselect_historyrecyclerview = null;
    target.prepaidrefillNumberselectHistoryLl = null;
    target.prepaidrefillNumberselectCl = null;
    target.prepaidrefill_numberselect_viewclick = null;

    // Removing the listeners stops the views holding the target through the anonymous listener
    // classes.
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131302417.setOnClickListener(null);
    view2131302417 = null;
    view2131302419.setOnClickListener(null);
    view2131302419 = null;
    view2131302421.setOnClickListener(null);
    view2131302421 = null;
    view2131302428.setOnClickListener(null);
    view2131302428 = null;
  }
}
