/*
 * Attaches the four views a SmCardOutRecordFragment needs and later detaches them. Construction
 * finds each view by id in the source view, checks its type and assigns it to the matching field.
 * unbind clears those fields and forgets the fragment, so it may be called only once per binding.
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

public class SmCardOutRecordFragment_ViewBinding implements Unbinder {
  private SmCardOutRecordFragment target;

  @UiThread
  public SmCardOutRecordFragment_ViewBinding(SmCardOutRecordFragment target, View source) {
    this.target = target;

    // If the layout lacks this id or the view is of another class, ButterKnife throws, naming the
    // quoted field.
    target.smCardRecordRv = Utils.findRequiredViewAsType(source, R.id.sm_card_record_rv, "field 'smCardRecordRv'", PullLoadMoreRecyclerView.class);
    target.smCardRecordNullTv = Utils.findRequiredViewAsType(source, R.id.sm_card_record_null_tv, "field 'smCardRecordNullTv'", TextView.class);
    target.smCardRecordNullBtn = Utils.findRequiredViewAsType(source, R.id.sm_card_record_null_btn, "field 'smCardRecordNullBtn'", Button.class);
    target.smCardRecordNullLl = Utils.findRequiredViewAsType(source, R.id.sm_card_record_null_ll, "field 'smCardRecordNullLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmCardOutRecordFragment target = this.target;
    // The target is nulled on the first unbind, so a repeat call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smCardRecordRv = null;
    target.smCardRecordNullTv = null;
    target.smCardRecordNullBtn = null;
    target.smCardRecordNullLl = null;
  }
}
