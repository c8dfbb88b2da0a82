/*
 * Looks up the views of a member center screen by id under a given root view, casts each to its
 * declared widget type and stores it in a field of the activity. Taps on seven of those views are
 * routed to the activity's onViewClicked. The constructor has to run once the layout is inflated,
 * because every lookup is required and a missing id or wrong type makes it throw. unbind undoes
 * the work: it clears the activity's fields, detaches the listeners and drops its own references,
 * and after that the object cannot be used again.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.baseutils.view.CircleImageView;

/**
 * One instance serves one activity and holds the bound state between construction and unbind; it
 * is not meant to be bound a second time.
 */
public class SmMemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value here means the bindings
   * are already gone.
   */
  private SmMemberCenterActivity target;

  /**
   * This and the six fields below hold the views that received a click listener, so unbind can
   * detach those listeners without looking the views up again.
   */
  private View view7f0c01c9;

  private View view7f0c0126;

  private View view7f0c01d1;

  private View view7f0c01ce;

  private View view7f0c01fb;

  private View view7f0c01fc;

  private View view7f0c0125;

  @UiThread
  public SmMemberCenterActivity_ViewBinding(SmMemberCenterActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set, usually after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmMemberCenterActivity_ViewBinding(final SmMemberCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view because the raw view is needed three times: to cast into the
    // field, to keep for unbind and to attach the listener.
    View view;
    // The description string only feeds the error message if the id is absent, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.apsmMemberCenterBackImageView, "field 'apsmMemberCenterBackImageView' and method 'onViewClicked'");
    target.apsmMemberCenterBackImageView = Utils.castView(view, R.id.apsmMemberCenterBackImageView, "field 'apsmMemberCenterBackImageView'", RelativeLayout.class);
    view7f0c01c9 = view;
    // The debouncing base class swallows a rapid repeat click before doClick runs, so fast double
    // taps on the back or buy buttons do not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same method with the tapped view, so onViewClicked must
        // tell them apart by the view's id. The anonymous class captures target, which ties the
        // activity's lifetime to this listener until unbind removes it.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use the one-step lookup and cast, and no reference to them is
    // kept here beyond the activity field.
    target.apsmForMembershipPrivilegesTitleTv = Utils.findRequiredViewAsType(source, R.id.apsmForMembershipPrivilegesTitleTv, "field 'apsmForMembershipPrivilegesTitleTv'", TextView.class);
    // The header image is bound as the CircleImageView from the base utils module, so the layout
    // must declare that exact class or a subclass at this id.
    target.apsmMemberCenterHeaderImageView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterHeaderImageView, "field 'apsmMemberCenterHeaderImageView'", CircleImageView.class);
    target.apsmMemberCenterNameTv = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterNameTv, "field 'apsmMemberCenterNameTv'", TextView.class);
    target.apsmMemberCenterTypeImageView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTypeImageView, "field 'apsmMemberCenterTypeImageView'", ImageView.class);
    target.apsmMemberPrerogativeImageView = Utils.findRequiredViewAsType(source, R.id.apsmMemberPrerogativeImageView, "field 'apsmMemberPrerogativeImageView'", ImageView.class);
    target.apsmMemberCenterTimeTv = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTimeTv, "field 'apsmMemberCenterTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmBuyMemberTv, "field 'apsmBuyMemberTv' and method 'onViewClicked'");
    target.apsmBuyMemberTv = Utils.castView(view, R.id.apsmBuyMemberTv, "field 'apsmBuyMemberTv'", TextView.class);
    view7f0c0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmMemberCenterAddressImageView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterAddressImageView, "field 'apsmMemberCenterAddressImageView'", ImageView.class);
    // Three separate fill-in-address style views, here and below, share the single onViewClicked
    // entry point.
    view = Utils.findRequiredView(source, R.id.apsmMemberCenterFillInAddressBtnTv, "field 'apsmMemberCenterFillInAddressBtnTv' and method 'onViewClicked'");
    target.apsmMemberCenterFillInAddressBtnTv = Utils.castView(view, R.id.apsmMemberCenterFillInAddressBtnTv, "field 'apsmMemberCenterFillInAddressBtnTv'", TextView.class);
    view7f0c01d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmMemberCenterBuyCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterBuyCardRecyclerView, "field 'apsmMemberCenterBuyCardRecyclerView'", RecyclerView.class);
    // This list and the other ZSLB views bind only when the layout defines these ids, even if that
    // section is hidden at runtime.
    target.apsmMemberCenterTGYZSLBRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTGYZSLBRecyclerView, "field 'apsmMemberCenterTGYZSLBRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apsmMemberCenterBuyCardTv, "field 'apsmMemberCenterBuyCardTv' and method 'onViewClicked'");
    target.apsmMemberCenterBuyCardTv = Utils.castView(view, R.id.apsmMemberCenterBuyCardTv, "field 'apsmMemberCenterBuyCardTv'", TextView.class);
    view7f0c01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMemberCenterTGYZSLBFillInAddressBtnTv, "field 'apsmMemberCenterTGYZSLBFillInAddressBtnTv' and method 'onViewClicked'");
    target.apsmMemberCenterTGYZSLBFillInAddressBtnTv = Utils.castView(view, R.id.apsmMemberCenterTGYZSLBFillInAddressBtnTv, "field 'apsmMemberCenterTGYZSLBFillInAddressBtnTv'", TextView.class);
    view7f0c01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmMemberCenterPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterPopupWindowRlBg, "field 'apsmMemberCenterPopupWindowRlBg'", RelativeLayout.class);
    // The "more" image is clickable for the TGY section, while its regular counterpart bound
    // further down is not wired to any listener.
    view = Utils.findRequiredView(source, R.id.apsmMemberCenterTGYZSLBMoreImageView, "field 'apsmMemberCenterTGYZSLBMoreImageView' and method 'onViewClicked'");
    target.apsmMemberCenterTGYZSLBMoreImageView = Utils.castView(view, R.id.apsmMemberCenterTGYZSLBMoreImageView, "field 'apsmMemberCenterTGYZSLBMoreImageView'", ImageView.class);
    view7f0c01fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmMemberCenterTGYShowCl = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTGYShowCl, "field 'apsmMemberCenterTGYShowCl'", ConstraintLayout.class);
    target.apsmMemberCenterRegularShowCl = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterRegularShowCl, "field 'apsmMemberCenterRegularShowCl'", ConstraintLayout.class);
    // Despite the ViewPager in its name, this view is cast to RecyclerView, so the layout must
    // hold a RecyclerView (or subclass) at this id or the cast fails.
    target.apsmMemberCenterTGYHintTopMyViewPager = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTGYHintTopMyViewPager, "field 'apsmMemberCenterTGYHintTopMyViewPager'", RecyclerView.class);
    target.apsmMemberCenterTGYHintTopNameTv = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTGYHintTopNameTv, "field 'apsmMemberCenterTGYHintTopNameTv'", TextView.class);
    target.apsmMemberCenterTGYPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTGYPriceTv, "field 'apsmMemberCenterTGYPriceTv'", TextView.class);
    target.apsmMemberCenterRegularRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterRegularRecyclerView, "field 'apsmMemberCenterRegularRecyclerView'", RecyclerView.class);
    target.apsmMemberCenterRegularMoreImageView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterRegularMoreImageView, "field 'apsmMemberCenterRegularMoreImageView'", ImageView.class);
    // Like the TGY hint view above, this one is typed as RecyclerView, not a pager.
    target.apsmMemberCenterRegularHintTopViewPager = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterRegularHintTopViewPager, "field 'apsmMemberCenterRegularHintTopViewPager'", RecyclerView.class);
    target.apsmMemberCenterRegularHintTopNameTv = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterRegularHintTopNameTv, "field 'apsmMemberCenterRegularHintTopNameTv'", TextView.class);
    target.apsmMemberCenterRegularPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterRegularPriceTv, "field 'apsmMemberCenterRegularPriceTv'", TextView.class);
    // A second buy button alongside apsmBuyMemberTv; both reach the same handler, so the activity
    // decides by id whether they behave alike.
    view = Utils.findRequiredView(source, R.id.apsmBuyMemberSuspensionTv, "field 'apsmBuyMemberSuspensionTv' and method 'onViewClicked'");
    target.apsmBuyMemberSuspensionTv = Utils.castView(view, R.id.apsmBuyMemberSuspensionTv, "field 'apsmBuyMemberSuspensionTv'", TextView.class);
    view7f0c0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmBuyMemberSuspensionLl = Utils.findRequiredViewAsType(source, R.id.apsmBuyMemberSuspensionLl, "field 'apsmBuyMemberSuspensionLl'", LinearLayout.class);
    // The field name's spelling matches the id in the layout and must stay identical to it for the
    // lookup to succeed.
    target.apsmMemberCenmterScrollView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenmterScrollView, "field 'apsmMemberCenmterScrollView'", ScrollView.class);
    target.apsmMemberCenterTGYGiftBagRl = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTGYGiftBagRl, "field 'apsmMemberCenterTGYGiftBagRl'", RelativeLayout.class);
    target.apsmMemberCenterTGYHintTopImageView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTGYHintTopImageView, "field 'apsmMemberCenterTGYHintTopImageView'", ImageView.class);
    target.apsmMemberCenterTGYHintTopTypeImageView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTGYHintTopTypeImageView, "field 'apsmMemberCenterTGYHintTopTypeImageView'", ImageView.class);
    target.apsmMemberCenterTypeTwoImageView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTypeTwoImageView, "field 'apsmMemberCenterTypeTwoImageView'", ImageView.class);
    target.apsmMemberCenterTGYHintTv = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTGYHintTv, "field 'apsmMemberCenterTGYHintTv'", TextView.class);
  }

  /**
   * Must be called at most once, usually from the activity's onDestroy.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmMemberCenterActivity target = this.target;
    // A second call throws rather than silently doing nothing, which exposes double-unbind paths
    // in the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the object is marked unbound even if a later step throws.
    this.target = null;

    // Nulling every bound field releases the view hierarchy from the activity; any code in the
    // activity that touches these fields after unbind will see null.
    target.apsmMemberCenterBackImageView = null;
    target.apsmForMembershipPrivilegesTitleTv = null;
    target.apsmMemberCenterHeaderImageView = null;
    target.apsmMemberCenterNameTv = null;
    target.apsmMemberCenterTypeImageView = null;
    target.apsmMemberPrerogativeImageView = null;
    target.apsmMemberCenterTimeTv = null;
    target.apsmBuyMemberTv = null;
    target.apsmMemberCenterAddressImageView = null;
    target.apsmMemberCenterFillInAddressBtnTv = null;
    target.apsmMemberCenterBuyCardRecyclerView = null;
    target.apsmMemberCenterTGYZSLBRecyclerView = null;
    target.apsmMemberCenterBuyCardTv = null;
    target.apsmMemberCenterTGYZSLBFillInAddressBtnTv = null;
    target.apsmMemberCenterPopupWindowRlBg = null;
    target.apsmMemberCenterTGYZSLBMoreImageView = null;
    target.apsmMemberCenterTGYShowCl = null;
    target.apsmMemberCenterRegularShowCl = null;
    target.apsmMemberCenterTGYHintTopMyViewPager = null;
    target.apsmMemberCenterTGYHintTopNameTv = null;
    target.apsmMemberCenterTGYPriceTv = null;
    target.apsmMemberCenterRegularRecyclerView = null;
    target.apsmMemberCenterRegularMoreImageView = null;
    target.apsmMemberCenterRegularHintTopViewPager = null;
    target.apsmMemberCenterRegularHintTopNameTv = null;
    target.apsmMemberCenterRegularPriceTv = null;
    target.apsmBuyMemberSuspensionTv = null;
    target.apsmBuyMemberSuspensionLl = null;
    target.apsmMemberCenmterScrollView = null;
    target.apsmMemberCenterTGYGiftBagRl = null;
    target.apsmMemberCenterTGYHintTopImageView = null;
    target.apsmMemberCenterTGYHintTopTypeImageView = null;
    target.apsmMemberCenterTypeTwoImageView = null;
    target.apsmMemberCenterTGYHintTv = null;

    // Removing each listener breaks the view to listener to activity chain formed by the captured
    // target, and nulling the field drops this object's hold on the view.
    view7f0c01c9.setOnClickListener(null);
    view7f0c01c9 = null;
    view7f0c0126.setOnClickListener(null);
    view7f0c0126 = null;
    view7f0c01d1.setOnClickListener(null);
    view7f0c01d1 = null;
    view7f0c01ce.setOnClickListener(null);
    view7f0c01ce = null;
    view7f0c01fb.setOnClickListener(null);
    view7f0c01fb = null;
    view7f0c01fc.setOnClickListener(null);
    view7f0c01fc = null;
    view7f0c0125.setOnClickListener(null);
    // After this point neither this object nor its views reference the activity.
    view7f0c0125 = null;
  }
}
