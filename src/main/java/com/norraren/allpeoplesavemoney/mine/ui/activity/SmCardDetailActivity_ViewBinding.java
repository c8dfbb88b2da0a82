/*
 * Connects SmCardDetailActivity to its views. It looks up twelve required views by id and stores
 * each in the activity's matching field. Five of those views, the back area, question area, both
 * tab headers and the bottom button, also get a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind can run only once: it nulls every field it set and detaches the five
 * listeners through the view references kept in this object.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;

public class SmCardDetailActivity_ViewBinding implements Unbinder {
  private SmCardDetailActivity target;

  /**
   * These hold the five clickable views so unbind can detach their listeners after the activity's
   * fields are nulled; the numbers are used only as identifiers.
   */
  private View view2131494664;
  private View view2131494675;
  private View view2131494669;
  private View view2131494673;
  private View view2131494665;

  @UiThread
  public SmCardDetailActivity_ViewBinding(SmCardDetailActivity target) {
    // Binds against the decor view, so setContentView must already have run, or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmCardDetailActivity_ViewBinding(final SmCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is found once and then cast, so a single lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.sm_card_back_rl, "field 'smCardBackRl' and method 'onViewClicked'");
    target.smCardBackRl = Utils.castView(view, R.id.sm_card_back_rl, "field 'smCardBackRl'", RelativeLayout.class);
    view2131494664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed are found and cast in one call and get no listener.
    target.smCardTitleTxt = Utils.findRequiredViewAsType(source, R.id.sm_card_title_txt, "field 'smCardTitleTxt'", TextView.class);
    target.smCardTitleRl = Utils.findRequiredViewAsType(source, R.id.sm_card_title_rl, "field 'smCardTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sm_card_question_rl, "field 'sm_card_question_rl' and method 'onViewClicked'");
    target.sm_card_question_rl = Utils.castView(view, R.id.sm_card_question_rl, "field 'sm_card_question_rl'", RelativeLayout.class);
    view2131494675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smCardHaveRecordTv = Utils.findRequiredViewAsType(source, R.id.sm_card_have_record_tv, "field 'smCardHaveRecordTv'", TextView.class);
    // The tab underlines are bound as plain View, so no cast is needed; setTopUI only changes
    // their visibility.
    target.smCardHaveRecordLine = Utils.findRequiredView(source, R.id.sm_card_have_record_line, "field 'smCardHaveRecordLine'");
    view = Utils.findRequiredView(source, R.id.sm_card_have_record_ll, "field 'smCardHaveRecordLl' and method 'onViewClicked'");
    target.smCardHaveRecordLl = Utils.castView(view, R.id.sm_card_have_record_ll, "field 'smCardHaveRecordLl'", RelativeLayout.class);
    view2131494669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smCardOutRecordTv = Utils.findRequiredViewAsType(source, R.id.sm_card_out_record_tv, "field 'smCardOutRecordTv'", TextView.class);
    target.smCardOutRecordLine = Utils.findRequiredView(source, R.id.sm_card_out_record_line, "field 'smCardOutRecordLine'");
    view = Utils.findRequiredView(source, R.id.sm_card_out_record_ll, "field 'smCardOutRecordLl' and method 'onViewClicked'");
    target.smCardOutRecordLl = Utils.castView(view, R.id.sm_card_out_record_ll, "field 'smCardOutRecordLl'", RelativeLayout.class);
    view2131494673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager must be a CustomViewPager, because the activity calls setScanScroll on it.
    target.smCardDetailVp = Utils.findRequiredViewAsType(source, R.id.sm_card_detail_vp, "field 'smCardDetailVp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.sm_card_detail_bottom_btn, "field 'sm_card_detail_bottom_btn' and method 'onViewClicked'");
    target.sm_card_detail_bottom_btn = Utils.castView(view, R.id.sm_card_detail_bottom_btn, "field 'sm_card_detail_bottom_btn'", TextView.class);
    view2131494665 = view;
    // Debouncing drops rapid repeat taps, so a double tap on the bottom button does not open the
    // credit-limit screen twice.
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
    SmCardDetailActivity target = this.target;
    // Clearing target on the first call makes any later unbind throw instead of clearing the
    // fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. Code that touches these
    // views after unbind gets a NullPointerException.
    target.smCardBackRl = null;
    target.smCardTitleTxt = null;
    target.smCardTitleRl = null;
    target.sm_card_question_rl = null;
    target.smCardHaveRecordTv = null;
    target.smCardHaveRecordLine = null;
    target.smCardHaveRecordLl = null;
    target.smCardOutRecordTv = null;
    target.smCardOutRecordLine = null;
    target.smCardOutRecordLl = null;
    target.smCardDetailVp = null;
    target.sm_card_detail_bottom_btn = null;

    // The view fields are still set here even though the activity's fields are now null, so each
    // listener can be removed and each reference dropped.
    view2131494664.setOnClickListener(null);
    view2131494664 = null;
    view2131494675.setOnClickListener(null);
    view2131494675 = null;
    view2131494669.setOnClickListener(null);
    view2131494669 = null;
    view2131494673.setOnClickListener(null);
    view2131494673 = null;
    view2131494665.setOnClickListener(null);
    view2131494665 = null;
  }
}
