/*
 * Binds the four list and empty-state views of a SmCardInRecordFragment and clears them again. The
 * constructor looks up each view in the source view by resource id, casts it to the field's type
 * and stores it on the target. unbind nulls those fields and drops the target reference, so it can
 * run once per binding.
 */
package com.norraren.allpeoplesavemoney.mine.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;

public class SmCardInRecordFragment_ViewBinding implements Unbinder {
  private SmCardInRecordFragment target;

  @UiThread
  public SmCardInRecordFragment_ViewBinding(SmCardInRecordFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a different
    // type, and the quoted field name appears in that error.
    target.smCardRecordRv = Utils.findRequiredViewAsType(source, R.id.sm_card_record_rv, "field 'smCardRecordRv'", PullLoadMoreRecyclerView.class);
    target.smCardRecordNullTv = Utils.findRequiredViewAsType(source, R.id.sm_card_record_null_tv, "field 'smCardRecordNullTv'", TextView.class);
    target.smCardRecordNullBtn = Utils.findRequiredViewAsType(source, R.id.sm_card_record_null_btn, "field 'smCardRecordNullBtn'", Button.class);
    target.smCardRecordNullLl = Utils.findRequiredViewAsType(source, R.id.sm_card_record_null_ll, "field 'smCardRecordNullLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmCardInRecordFragment target = this.target;
    // A second unbind finds target already null and throws here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smCardRecordRv = null;
    target.smCardRecordNullTv = null;
    target.smCardRecordNullBtn = null;
    target.smCardRecordNullLl = null;
  }
}
