/*
 * Binds the views of a fragment layout onto ApsmNewSubmittedFragment's fields and sends clicks
 * from three of them to the fragment's onViewClicked. unbind later undoes all of this. The
 * constructor looks up each view by id under the given root and casts it to the field's type. It
 * also keeps the three clickable views so their listeners can be removed later. unbind is meant to
 * run once after construction: it clears the fields and listeners, and a second call throws.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class ApsmNewSubmittedFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private ApsmNewSubmittedFragment target;

  /**
   * Kept only so unbind can detach the click listener from the delete icon.
   */
  private View view7f0905f3;

  private View view7f0905f1;

  private View view7f0905e1;

  @UiThread
  public ApsmNewSubmittedFragment_ViewBinding(final ApsmNewSubmittedFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not an EditText; the quoted text
    // names the field in that error.
    target.apsmSearchEditText = Utils.findRequiredViewAsType(source, R.id.apsmSearchEditText, "field 'apsmSearchEditText'", EditText.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.apsmSearchDeleteImageView, "field 'apsmSearchDeleteImageView' and method 'onViewClicked'");
    target.apsmSearchDeleteImageView = Utils.castView(view, R.id.apsmSearchDeleteImageView, "field 'apsmSearchDeleteImageView'", ImageView.class);
    view7f0905f3 = view;
    // The debouncing listener filters repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share onViewClicked, so it must tell them apart by the clicked
        // view.
        target.onViewClicked(clicked);
      }
    });
    target.apsmSearchConstraintLayout = Utils.findRequiredViewAsType(source, R.id.apsmSearchConstraintLayout, "field 'apsmSearchConstraintLayout'", ConstraintLayout.class);
    target.apsmSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmSearchRecyclerView, "field 'apsmSearchRecyclerView'", RecyclerView.class);
    target.apsmRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmRecordRecyclerView, "field 'apsmRecordRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apsmSearchCancelTv, "field 'apsmSearchCancelTv' and method 'onViewClicked'");
    target.apsmSearchCancelTv = Utils.castView(view, R.id.apsmSearchCancelTv, "field 'apsmSearchCancelTv'", TextView.class);
    view7f0905f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.apsmSearchNoRecordTv = Utils.findRequiredViewAsType(source, R.id.apsmSearchNoRecordTv, "field 'apsmSearchNoRecordTv'", TextView.class);
    target.apsmRecordSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apsmRecordSwipeRefreshLayout, "field 'apsmRecordSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.apsmRecordBgRl, "field 'apsmRecordBgRl' and method 'onViewClicked'");
    target.apsmRecordBgRl = Utils.castView(view, R.id.apsmRecordBgRl, "field 'apsmRecordBgRl'", RelativeLayout.class);
    view7f0905e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.apsmNoSearchConstraintLayout = Utils.findRequiredViewAsType(source, R.id.apsmNoSearchConstraintLayout, "field 'apsmNoSearchConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmNewSubmittedFragment target = this.target;
    // A repeat call throws here instead of reaching the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so any later call is caught by the check above.
    this.target = null;

    target.apsmSearchEditText = null;
    target.apsmSearchDeleteImageView = null;
    target.apsmSearchConstraintLayout = null;
    target.apsmSearchRecyclerView = null;
    target.apsmRecordRecyclerView = null;
    target.apsmSearchCancelTv = null;
    target.apsmSearchNoRecordTv = null;
    target.apsmRecordSwipeRefreshLayout = null;
    target.apsmRecordBgRl = null;
    target.apsmNoSearchConstraintLayout = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
    view7f0905f1.setOnClickListener(null);
    view7f0905f1 = null;
    view7f0905e1.setOnClickListener(null);
    view7f0905e1 = null;
  }
}
