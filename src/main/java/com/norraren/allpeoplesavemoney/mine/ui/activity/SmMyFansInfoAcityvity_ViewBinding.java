/*
 * Connects SmMyFansInfoAcityvity to its layout. The constructor looks up every annotated view by
 * id under a root view, checks its type and stores it in the activity's field. For the seven
 * clickable ids it also attaches a DebouncingOnClickListener that passes the clicked view to
 * onViewClicked. Those seven views are kept in this object's own fields, because unbind clears the
 * activity's fields first and still needs the views to detach the listeners. The target field is
 * what tells a live binding from a cleared one: the constructor sets it, the first unbind call
 * nulls it, and a second call then throws.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.baseutils.view.CircleImageView;

public class SmMyFansInfoAcityvity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  private SmMyFansInfoAcityvity target;

  /**
   * Kept only so unbind can remove the click listeners; none of these fields is read anywhere
   * else.
   */
  private View apsmMyFansInfonLinearLayoutView;
  private View apsmMyFansInfoPhoneTvView;
  private View apsmMyFansInfoAddWeChatImageViewView;
  private View apsmMyFansInfoShareImageViewView;
  private View apsmMyFansInfoThisMonthLlView;
  private View apsmMyFansInfoGrandTotalLlView;
  private View apsmMyFansInfoUnBinderTvView;

  @UiThread
  public SmMyFansInfoAcityvity_ViewBinding(SmMyFansInfoAcityvity target) {
    // Uses the window's decor view as the search root, so it can only find the views once the
    // activity's content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmMyFansInfoAcityvity_ViewBinding(final SmMyFansInfoAcityvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and uses the description string in its
    // message. castView then checks the view against the field's declared type, so a layout with a
    // different widget class fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.apsmMyFansInfonLinearLayout, "field 'apsmMyFansInfonLinearLayout' and method 'onViewClicked'");
    target.apsmMyFansInfonLinearLayout = Utils.castView(view, R.id.apsmMyFansInfonLinearLayout, "field 'apsmMyFansInfonLinearLayout'", LinearLayout.class);
    apsmMyFansInfonLinearLayoutView = view;
    // The debouncing listener ignores further clicks until a reset posted after the first click
    // has run, so a fast double tap on a button that starts a request or finishes the screen fires
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view gets this same forwarding handler; onViewClicked tells them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.apsmMyFansInfoTitleTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoTitleTv, "field 'apsmMyFansInfoTitleTv'", TextView.class);
    target.apsmMyFansInfoCircleImageView = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoCircleImageView, "field 'apsmMyFansInfoCircleImageView'", CircleImageView.class);
    target.apsmMyFansInfoNameTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoNameTv, "field 'apsmMyFansInfoNameTv'", TextView.class);
    target.apsmMyFansInfoStatusImageView = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoStatusImageView, "field 'apsmMyFansInfoStatusImageView'", ImageView.class);
    target.apsmMyFansInfoTimeTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoTimeTv, "field 'apsmMyFansInfoTimeTv'", TextView.class);
    target.apsmMyFansInfoHintPhoneTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoHintPhoneTv, "field 'apsmMyFansInfoHintPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmMyFansInfoPhoneTv, "field 'apsmMyFansInfoPhoneTv' and method 'onViewClicked'");
    target.apsmMyFansInfoPhoneTv = Utils.castView(view, R.id.apsmMyFansInfoPhoneTv, "field 'apsmMyFansInfoPhoneTv'", TextView.class);
    apsmMyFansInfoPhoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMyFansInfoAddWeChatImageView, "field 'apsmMyFansInfoAddWeChatImageView' and method 'onViewClicked'");
    target.apsmMyFansInfoAddWeChatImageView = Utils.castView(view, R.id.apsmMyFansInfoAddWeChatImageView, "field 'apsmMyFansInfoAddWeChatImageView'", ImageView.class);
    apsmMyFansInfoAddWeChatImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMyFansInfoShareTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoShareTv, "field 'apsmMyFansInfoShareTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmMyFansInfoShareImageView, "field 'apsmMyFansInfoShareImageView' and method 'onViewClicked'");
    target.apsmMyFansInfoShareImageView = Utils.castView(view, R.id.apsmMyFansInfoShareImageView, "field 'apsmMyFansInfoShareImageView'", ImageView.class);
    apsmMyFansInfoShareImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMyFansInfoShareRl = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoShareRl, "field 'apsmMyFansInfoShareRl'", RelativeLayout.class);
    // This field is declared as plain View, so no type check is needed and the lookup result is
    // stored directly.
    target.apsmMyFansInfoView = Utils.findRequiredView(source, R.id.apsmMyFansInfoView, "field 'apsmMyFansInfoView'");
    target.apsmMyFansInfoThisMonthTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoThisMonthTv, "field 'apsmMyFansInfoThisMonthTv'", TextView.class);
    target.apsmMyFansInfoThisMonthView = Utils.findRequiredView(source, R.id.apsmMyFansInfoThisMonthView, "field 'apsmMyFansInfoThisMonthView'");
    view = Utils.findRequiredView(source, R.id.apsmMyFansInfoThisMonthLl, "field 'apsmMyFansInfoThisMonthLl' and method 'onViewClicked'");
    target.apsmMyFansInfoThisMonthLl = Utils.castView(view, R.id.apsmMyFansInfoThisMonthLl, "field 'apsmMyFansInfoThisMonthLl'", LinearLayout.class);
    apsmMyFansInfoThisMonthLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMyFansInfoGrandTotalTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoGrandTotalTv, "field 'apsmMyFansInfoGrandTotalTv'", TextView.class);
    target.apsmMyFansInfoGrandTotalView = Utils.findRequiredView(source, R.id.apsmMyFansInfoGrandTotalView, "field 'apsmMyFansInfoGrandTotalView'");
    view = Utils.findRequiredView(source, R.id.apsmMyFansInfoGrandTotalLl, "field 'apsmMyFansInfoGrandTotalLl' and method 'onViewClicked'");
    target.apsmMyFansInfoGrandTotalLl = Utils.castView(view, R.id.apsmMyFansInfoGrandTotalLl, "field 'apsmMyFansInfoGrandTotalLl'", LinearLayout.class);
    apsmMyFansInfoGrandTotalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMyFansInfoTopToTileLl = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoTopToTileLl, "field 'apsmMyFansInfoTopToTileLl'", LinearLayout.class);
    target.apsmMyFansInfoRecommendFansNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoRecommendFansNumberTv, "field 'apsmMyFansInfoRecommendFansNumberTv'", TextView.class);
    target.apsmMyFansInfoContributionNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoContributionNumberTv, "field 'apsmMyFansInfoContributionNumberTv'", TextView.class);
    target.apsmMyFansInfoOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoOrderNumberTv, "field 'apsmMyFansInfoOrderNumberTv'", TextView.class);
    target.apsmMyFansInfoOrderAmountNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoOrderAmountNumberTv, "field 'apsmMyFansInfoOrderAmountNumberTv'", TextView.class);
    target.apsmMyFansInfoCommissionNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansInfoCommissionNumberTv, "field 'apsmMyFansInfoCommissionNumberTv'", TextView.class);
    // Last of the seven clickable views; in the activity, its click sends the unbind request for
    // the current fan.
    view = Utils.findRequiredView(source, R.id.apsmMyFansInfoUnBinderTv, "field 'apsmMyFansInfoUnBinderTv' and method 'onViewClicked'");
    target.apsmMyFansInfoUnBinderTv = Utils.castView(view, R.id.apsmMyFansInfoUnBinderTv, "field 'apsmMyFansInfoUnBinderTv'", TextView.class);
    apsmMyFansInfoUnBinderTvView = view;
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
    // Copied to a local so the activity's fields can still be reached after this.target is
    // cleared.
    SmMyFansInfoAcityvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it before any other work means that if something later in this method fails, the
    // binding still counts as cleared.
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // lives on; any activity code that touches these fields afterwards will find null.
    target.apsmMyFansInfonLinearLayout = null;
    target.apsmMyFansInfoTitleTv = null;
    target.apsmMyFansInfoCircleImageView = null;
    target.apsmMyFansInfoNameTv = null;
    target.apsmMyFansInfoStatusImageView = null;
    target.apsmMyFansInfoTimeTv = null;
    target.apsmMyFansInfoHintPhoneTv = null;
    target.apsmMyFansInfoPhoneTv = null;
    target.apsmMyFansInfoAddWeChatImageView = null;
    target.apsmMyFansInfoShareTv = null;
    target.apsmMyFansInfoShareImageView = null;
    target.apsmMyFansInfoShareRl = null;
    target.apsmMyFansInfoView = null;
    target.apsmMyFansInfoThisMonthTv = null;
    target.apsmMyFansInfoThisMonthView = null;
    target.apsmMyFansInfoThisMonthLl = null;
    target.apsmMyFansInfoGrandTotalTv = null;
    target.apsmMyFansInfoGrandTotalView = null;
    target.apsmMyFansInfoGrandTotalLl = null;
    target.apsmMyFansInfoTopToTileLl = null;
    target.apsmMyFansInfoRecommendFansNumberTv = null;
    target.apsmMyFansInfoContributionNumberTv = null;
    target.apsmMyFansInfoOrderNumberTv = null;
    target.apsmMyFansInfoOrderAmountNumberTv = null;
    target.apsmMyFansInfoCommissionNumberTv = null;
    target.apsmMyFansInfoUnBinderTv = null;

    // The listeners are removed through the kept references because the activity's matching fields
    // were nulled just above. Each anonymous listener captures target, so detaching it also drops
    // the view's link to the activity.
    apsmMyFansInfonLinearLayoutView.setOnClickListener(null);
    apsmMyFansInfonLinearLayoutView = null;
    apsmMyFansInfoPhoneTvView.setOnClickListener(null);
    apsmMyFansInfoPhoneTvView = null;
    apsmMyFansInfoAddWeChatImageViewView.setOnClickListener(null);
    apsmMyFansInfoAddWeChatImageViewView = null;
    apsmMyFansInfoShareImageViewView.setOnClickListener(null);
    apsmMyFansInfoShareImageViewView = null;
    apsmMyFansInfoThisMonthLlView.setOnClickListener(null);
    apsmMyFansInfoThisMonthLlView = null;
    apsmMyFansInfoGrandTotalLlView.setOnClickListener(null);
    apsmMyFansInfoGrandTotalLlView = null;
    apsmMyFansInfoUnBinderTvView.setOnClickListener(null);
    apsmMyFansInfoUnBinderTvView = null;
  }
}
