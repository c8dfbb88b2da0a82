/*
 * Looks up the views of a SmNewMemberCenterActivity layout by id and stores each one in a field of
 * that activity. It also attaches a click listener to four of those views, and every listener
 * forwards the click to the activity's single onViewClicked(View) method. The constructor does all
 * the binding in one pass and throws if any required view is missing or has the wrong type, so a
 * binding object only exists once every field is set. The four clickable views are also kept in
 * this object so that unbind() can detach their listeners. unbind() may run only once, after
 * construction, and it nulls everything it set.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmNewMemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind() sets this to null and uses that null as its marker that
   * the bindings were already cleared.
   */
  private SmNewMemberCenterActivity target;

  /**
   * This field and the three view fields below it each hold one view that received a listener.
   * unbind() nulls the activity's own fields first, so it needs these to still reach the views and
   * remove their listeners.
   */
  private View view7f0c02af;

  private View view7f0c0295;

  private View view7f0c029b;

  private View view7f0c0299;

  /**
   * Binds against the window's decor view, so it must be called after the activity's content view
   * is set. Called earlier, the first lookup finds nothing and throws.
   */
  @UiThread
  public SmNewMemberCenterActivity_ViewBinding(SmNewMemberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is searched under. A view that is not found, or is not an
   * instance of the requested class, throws IllegalStateException naming the field from its
   * description string. Fields assigned before that failure stay set on the activity.
   */
  @UiThread
  public SmNewMemberCenterActivity_ViewBinding(final SmNewMemberCenterActivity target,
      View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, so the same untyped reference can be cast
    // into the activity's field, kept here and given a listener.
    View view;
    target.apsmNewMemberCenterHeaderImageViewBg = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterHeaderImageViewBg, "field 'apsmNewMemberCenterHeaderImageViewBg'", ImageView.class);
    target.apsmNewMemberPrerogativeHintImageView = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPrerogativeHintImageView, "field 'apsmNewMemberPrerogativeHintImageView'", ImageView.class);
    target.apsmNewMemberPrerogativeHintNameTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPrerogativeHintNameTv, "field 'apsmNewMemberPrerogativeHintNameTv'", TextView.class);
    target.apsmNewMemberPrerogativeHintTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPrerogativeHintTv, "field 'apsmNewMemberPrerogativeHintTv'", TextView.class);
    // Lookup and cast are split here, unlike the plain fields, because the untyped view is also
    // stored and wired to a listener. The description names onViewClicked, so a missing view's
    // error also names the method.
    view = Utils.findRequiredView(source, R.id.apsmNewMemberPrerogativeLookTv, "field 'apsmNewMemberPrerogativeLookTv' and method 'onViewClicked'");
    target.apsmNewMemberPrerogativeLookTv = Utils.castView(view, R.id.apsmNewMemberPrerogativeLookTv, "field 'apsmNewMemberPrerogativeLookTv'", TextView.class);
    view7f0c02af = view;
    // The debouncing base class drops further clicks, on this or any other debouncing listener,
    // until the main thread re-enables them after the current click. A quick double tap therefore
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call this same method, so the activity must tell the sources apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.apsmNewMemberPrerogativePriceTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPrerogativePriceTv, "field 'apsmNewMemberPrerogativePriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmNewBuyMemberTv, "field 'apsmNewBuyMemberTv' and method 'onViewClicked'");
    target.apsmNewBuyMemberTv = Utils.castView(view, R.id.apsmNewBuyMemberTv, "field 'apsmNewBuyMemberTv'", TextView.class);
    view7f0c0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apsmNewBuyMemberLl = Utils.findRequiredViewAsType(source, R.id.apsmNewBuyMemberLl, "field 'apsmNewBuyMemberLl'", LinearLayout.class);
    target.apsmNewMemberCenterGKSEDHintCl = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterGKSEDHintCl, "field 'apsmNewMemberCenterGKSEDHintCl'", ConstraintLayout.class);
    target.apsmNewMemberPrerogativeImageView = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPrerogativeImageView, "field 'apsmNewMemberPrerogativeImageView'", ImageView.class);
    target.apsmNewMemberCenterGKSEDImageView = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterGKSEDImageView, "field 'apsmNewMemberCenterGKSEDImageView'", ImageView.class);
    target.apsmMemberCenterFXFLImageView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterFXFLImageView, "field 'apsmMemberCenterFXFLImageView'", ImageView.class);
    target.apsmMemberCenterHYZQImageView = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterHYZQImageView, "field 'apsmMemberCenterHYZQImageView'", ImageView.class);
    target.apsmNewMemberCenterGKSEDCl = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterGKSEDCl, "field 'apsmNewMemberCenterGKSEDCl'", ConstraintLayout.class);
    target.apsmNewMemberCenterTGYHintTopImageView = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterTGYHintTopImageView, "field 'apsmNewMemberCenterTGYHintTopImageView'", ImageView.class);
    // The declared class is RecyclerView, so the element with this id must be a RecyclerView or a
    // subclass of it, or binding throws.
    target.apsmNewMemberCenterTGYHintTopMyViewPager = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterTGYHintTopMyViewPager, "field 'apsmNewMemberCenterTGYHintTopMyViewPager'", RecyclerView.class);
    target.apsmNewMemberCenterTGYHintTopNameTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterTGYHintTopNameTv, "field 'apsmNewMemberCenterTGYHintTopNameTv'", TextView.class);
    target.apsmNewMemberCenterTGYHintTopTypeImageView = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterTGYHintTopTypeImageView, "field 'apsmNewMemberCenterTGYHintTopTypeImageView'", ImageView.class);
    target.apsmNewMemberCenterTGYPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterTGYPriceTv, "field 'apsmNewMemberCenterTGYPriceTv'", TextView.class);
    target.apsmNewMemberCenterTGYHintTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterTGYHintTv, "field 'apsmNewMemberCenterTGYHintTv'", TextView.class);
    target.apsmNewMemberPrerogativePriceHintTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPrerogativePriceHintTv, "field 'apsmNewMemberPrerogativePriceHintTv'", TextView.class);
    target.apsmMemberCenterTGYListRl = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTGYListRl, "field 'apsmMemberCenterTGYListRl'", RelativeLayout.class);
    target.apsmNewMemberCenterBottomCharacterImageView = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterBottomCharacterImageView, "field 'apsmNewMemberCenterBottomCharacterImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apsmNewMemberCenterBackImageView, "field 'apsmNewMemberCenterBackImageView' and method 'onViewClicked'");
    // The declared class here is RelativeLayout, so the element with this id must be a
    // RelativeLayout or a subclass of it.
    target.apsmNewMemberCenterBackImageView = Utils.castView(view, R.id.apsmNewMemberCenterBackImageView, "field 'apsmNewMemberCenterBackImageView'", RelativeLayout.class);
    view7f0c029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apsmNewForMembershipPrivilegesTitleTv = Utils.findRequiredViewAsType(source, R.id.apsmNewForMembershipPrivilegesTitleTv, "field 'apsmNewForMembershipPrivilegesTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmNewForMembershipPrivilegesRightTitleTv, "field 'apsmNewForMembershipPrivilegesRightTitleTv' and method 'onViewClicked'");
    target.apsmNewForMembershipPrivilegesRightTitleTv = Utils.castView(view, R.id.apsmNewForMembershipPrivilegesRightTitleTv, "field 'apsmNewForMembershipPrivilegesRightTitleTv'", TextView.class);
    view7f0c0299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apsmNewMemberPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPopupWindowRlBg, "field 'apsmNewMemberPopupWindowRlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmNewMemberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a second call is rejected by the check above
    // rather than clearing again.
    this.target = null;

    // Nulling the activity's fields stops the activity from keeping the view tree. Code that
    // touches these fields after unbinding gets a NullPointerException.
    target.apsmNewMemberCenterHeaderImageViewBg = null;
    target.apsmNewMemberPrerogativeHintImageView = null;
    target.apsmNewMemberPrerogativeHintNameTv = null;
    target.apsmNewMemberPrerogativeHintTv = null;
    target.apsmNewMemberPrerogativeLookTv = null;
    target.apsmNewMemberPrerogativePriceTv = null;
    target.apsmNewBuyMemberTv = null;
    target.apsmNewBuyMemberLl = null;
    target.apsmNewMemberCenterGKSEDHintCl = null;
    target.apsmNewMemberPrerogativeImageView = null;
    target.apsmNewMemberCenterGKSEDImageView = null;
    target.apsmMemberCenterFXFLImageView = null;
    target.apsmMemberCenterHYZQImageView = null;
    target.apsmNewMemberCenterGKSEDCl = null;
    target.apsmNewMemberCenterTGYHintTopImageView = null;
    target.apsmNewMemberCenterTGYHintTopMyViewPager = null;
    target.apsmNewMemberCenterTGYHintTopNameTv = null;
    target.apsmNewMemberCenterTGYHintTopTypeImageView = null;
    target.apsmNewMemberCenterTGYPriceTv = null;
    target.apsmNewMemberCenterTGYHintTv = null;
    target.apsmNewMemberPrerogativePriceHintTv = null;
    target.apsmMemberCenterTGYListRl = null;
    target.apsmNewMemberCenterBottomCharacterImageView = null;
    target.apsmNewMemberCenterBackImageView = null;
    target.apsmNewForMembershipPrivilegesTitleTv = null;
    target.apsmNewForMembershipPrivilegesRightTitleTv = null;
    target.apsmNewMemberPopupWindowRlBg = null;

    // Removing the listener breaks the view's reference to the anonymous listener, which captures
    // the activity. Nulling the field then drops this object's own reference to the view.
    view7f0c02af.setOnClickListener(null);
    view7f0c02af = null;
    view7f0c0295.setOnClickListener(null);
    view7f0c0295 = null;
    view7f0c029b.setOnClickListener(null);
    view7f0c029b = null;
    view7f0c0299.setOnClickListener(null);
    view7f0c0299 = null;
  }
}
