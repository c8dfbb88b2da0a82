/*
 * Binds the views of SaveMoneyMineFragment's layout into the fragment's fields and routes their
 * clicks to it, following ButterKnife's Unbinder contract. The constructor looks up each required
 * view under the source view, casts it to the field's type and assigns it to the target. For the
 * views that accept clicks, it also keeps its own reference and installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses all of this: it
 * drops the target, nulls every bound field on the fragment and detaches each listener, and a
 * second call throws, so the fragment's fields hold views only between construction and the first
 * unbind.
 */
package com.norraren.allpeoplesavemoney.mine.ui.fragment;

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
import com.norraren.allpeoplesavemoney.mine.utils.BannerViewPager;
import com.norraren.baseutils.view.CircleImageView;

/**
 * Holds the fragment only between construction and unbind; a null target is the marker that the
 * bindings have already been cleared.
 */
public class SaveMoneyMineFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and reset to null by unbind, which checks it first; it is the only
   * guard against clearing twice.
   */
  private SaveMoneyMineFragment target;

  /**
   * Each of the nineteen View fields from here down keeps one clickable view found in the
   * constructor, so unbind can still remove that view's listener after the fragment's own field
   * has been nulled; views that only display data get no such field.
   */
  private View view2131493539;

  private View view2131493538;

  private View view2131493540;

  private View view2131494452;

  private View view2131494454;

  private View view2131494455;

  private View view2131494457;

  private View view2131494458;

  private View view2131494459;

  private View view2131494460;

  private View view2131494461;

  private View view2131494462;

  private View view2131494441;

  private View view2131494544;

  private View view2131494549;

  private View view2131494482;

  private View view2131494483;

  private View view2131494484;

  private View view2131494485;

  /**
   * Must run on the UI thread because it reads views and sets listeners. Every lookup is required:
   * if the layout under source lacks one of these ids, or the view there has another type, Utils
   * throws, and the quoted description names the field (and method) in the message, so the layout
   * must contain all thirty-four ids with matching view types.
   */
  @UiThread
  public SaveMoneyMineFragment_ViewBinding(final SaveMoneyMineFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view, carrying it from findRequiredView to castView,
    // into the field kept for unbind, and on to setOnClickListener.
    View view;
    // Display-only views go through findRequiredViewAsType, which finds and casts in one call and
    // keeps no reference here, since unbind only has to null the fragment's field.
    target.apsmMineHeaderImageView = Utils.findRequiredViewAsType(source, R.id.apsmMineHeaderImageView, "field 'apsmMineHeaderImageView'", CircleImageView.class);
    // Clickable views are first fetched untyped because the same View object is needed both for
    // the typed field and for attaching the listener; the description mentions onViewClicked so a
    // missing view's error points at the click handler too.
    view = Utils.findRequiredView(source, R.id.apsmMineLoginBtnTv, "field 'apsmMineLoginBtnTv' and method 'onViewClicked'");
    // castView throws if the view is not a TextView; the field is assigned before the listener is
    // set, so it is already filled when a click can arrive.
    target.apsmMineLoginBtnTv = Utils.castView(view, R.id.apsmMineLoginBtnTv, "field 'apsmMineLoginBtnTv'", TextView.class);
    view2131493539 = view;
    // The anonymous listener captures the final target parameter, not this.target, so it would
    // keep calling the fragment after unbind nulls the field; this is why unbind also clears every
    // listener. ButterKnife's DebouncingOnClickListener suppresses clicks that arrive in quick
    // succession before handing one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nineteen clickable views funnel into this one method, so the View passed as p0 is
        // the only thing that tells them apart there.
        target.onViewClicked(p0);
      }
    });
    // Same four steps as for the login text view: find, cast into the field, remember in its own
    // slot, attach the forwarding listener; each clickable view below repeats them.
    view = Utils.findRequiredView(source, R.id.apsmMineUpdateUserStatusTv, "field 'apsmMineUpdateUserStatusTv' and method 'onViewClicked'");
    target.apsmMineUpdateUserStatusTv = Utils.castView(view, R.id.apsmMineUpdateUserStatusTv, "field 'apsmMineUpdateUserStatusTv'", TextView.class);
    view2131493538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three TextViews are bound without listeners and so have no counterpart among the View
    // fields.
    target.apsmMineNameTv = Utils.findRequiredViewAsType(source, R.id.apsmMineNameTv, "field 'apsmMineNameTv'", TextView.class);
    target.apsmMineRedBagPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmMineRedBagPriceTv, "field 'apsmMineRedBagPriceTv'", TextView.class);
    target.apsmMineNoMemberNameTv = Utils.findRequiredViewAsType(source, R.id.apsmMineNoMemberNameTv, "field 'apsmMineNoMemberNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmMineRedBagKitingTv, "field 'apsmMineRedBagKitingTv' and method 'onViewClicked'");
    target.apsmMineRedBagKitingTv = Utils.castView(view, R.id.apsmMineRedBagKitingTv, "field 'apsmMineRedBagKitingTv'", TextView.class);
    view2131493540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here a whole RelativeLayout row is the click target rather than a text inside it; the later
    // LinearLayout and RelativeLayout entries follow the same pattern.
    view = Utils.findRequiredView(source, R.id.apsmMineOrderRl, "field 'apsmMineOrderRl' and method 'onViewClicked'");
    target.apsmMineOrderRl = Utils.castView(view, R.id.apsmMineOrderRl, "field 'apsmMineOrderRl'", RelativeLayout.class);
    view2131494452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineFansRl, "field 'apsmMineFansRl' and method 'onViewClicked'");
    target.apsmMineFansRl = Utils.castView(view, R.id.apsmMineFansRl, "field 'apsmMineFansRl'", RelativeLayout.class);
    view2131494454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineAllOrderLl, "field 'apsmMineAllOrderLl' and method 'onViewClicked'");
    target.apsmMineAllOrderLl = Utils.castView(view, R.id.apsmMineAllOrderLl, "field 'apsmMineAllOrderLl'", LinearLayout.class);
    view2131494455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineWithThePaymentLl, "field 'apsmMineWithThePaymentLl' and method 'onViewClicked'");
    target.apsmMineWithThePaymentLl = Utils.castView(view, R.id.apsmMineWithThePaymentLl, "field 'apsmMineWithThePaymentLl'", LinearLayout.class);
    view2131494457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineToSendTheGoodsLl, "field 'apsmMineToSendTheGoodsLl' and method 'onViewClicked'");
    target.apsmMineToSendTheGoodsLl = Utils.castView(view, R.id.apsmMineToSendTheGoodsLl, "field 'apsmMineToSendTheGoodsLl'", LinearLayout.class);
    view2131494458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineAlreadyFinishLl, "field 'apsmMineAlreadyFinishLl' and method 'onViewClicked'");
    target.apsmMineAlreadyFinishLl = Utils.castView(view, R.id.apsmMineAlreadyFinishLl, "field 'apsmMineAlreadyFinishLl'", LinearLayout.class);
    view2131494459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineCollectRl, "field 'apsmMineCollectRl' and method 'onViewClicked'");
    target.apsmMineCollectRl = Utils.castView(view, R.id.apsmMineCollectRl, "field 'apsmMineCollectRl'", RelativeLayout.class);
    view2131494460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineHelpCenterRl, "field 'apsmMineHelpCenterRl' and method 'onViewClicked'");
    target.apsmMineHelpCenterRl = Utils.castView(view, R.id.apsmMineHelpCenterRl, "field 'apsmMineHelpCenterRl'", RelativeLayout.class);
    view2131494461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineContactTheCustomerServiceRl, "field 'apsmMineContactTheCustomerServiceRl' and method 'onViewClicked'");
    target.apsmMineContactTheCustomerServiceRl = Utils.castView(view, R.id.apsmMineContactTheCustomerServiceRl, "field 'apsmMineContactTheCustomerServiceRl'", RelativeLayout.class);
    view2131494462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The declared type is the project's BannerViewPager, so castView fails unless the view with
    // this id is that class or a subclass; it still gets the shared click handler.
    view = Utils.findRequiredView(source, R.id.aspmMineInviteRightImageView, "field 'aspmMineInviteRightImageView' and method 'onViewClicked'");
    target.aspmMineInviteRightImageView = Utils.castView(view, R.id.aspmMineInviteRightImageView, "field 'aspmMineInviteRightImageView'", BannerViewPager.class);
    view2131494441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only again; only clickable views are recorded for unbind.
    target.apsmMineNameAndMemberClassImageView = Utils.findRequiredViewAsType(source, R.id.apsmMineNameAndMemberClassImageView, "field 'apsmMineNameAndMemberClassImageView'", ImageView.class);
    target.apsmMineInviteRl = Utils.findRequiredViewAsType(source, R.id.apsmMineInviteRl, "field 'apsmMineInviteRl'", RelativeLayout.class);
    target.apsmMineNameAndMemberClassRl = Utils.findRequiredViewAsType(source, R.id.apsmMineNameAndMemberClassRl, "field 'apsmMineNameAndMemberClassRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.apsmMineUpdateUserStatusHintTv, "field 'apsmMineUpdateUserStatusHintTv' and method 'onViewClicked'");
    target.apsmMineUpdateUserStatusHintTv = Utils.castView(view, R.id.apsmMineUpdateUserStatusHintTv, "field 'apsmMineUpdateUserStatusHintTv'", TextView.class);
    view2131494544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineRedBagKitingRecordTv, "field 'apsmMineRedBagKitingRecordTv' and method 'onViewClicked'");
    target.apsmMineRedBagKitingRecordTv = Utils.castView(view, R.id.apsmMineRedBagKitingRecordTv, "field 'apsmMineRedBagKitingRecordTv'", TextView.class);
    view2131494549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineSaveCardPriceLimitRecordTv, "field 'apsmMineSaveCardPriceLimitRecordTv' and method 'onViewClicked'");
    target.apsmMineSaveCardPriceLimitRecordTv = Utils.castView(view, R.id.apsmMineSaveCardPriceLimitRecordTv, "field 'apsmMineSaveCardPriceLimitRecordTv'", TextView.class);
    view2131494482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineSaveCardPriceLimitTv, "field 'apsmMineSaveCardPriceLimitTv' and method 'onViewClicked'");
    target.apsmMineSaveCardPriceLimitTv = Utils.castView(view, R.id.apsmMineSaveCardPriceLimitTv, "field 'apsmMineSaveCardPriceLimitTv'", TextView.class);
    view2131494483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This price text is display-only, while the two lookups right after it bind clickable views.
    target.apsmMineSaveCardPriceNoShowTv = Utils.findRequiredViewAsType(source, R.id.apsmMineSaveCardPriceNoShowTv, "field 'apsmMineSaveCardPriceNoShowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmMineSaveCardPriceLimitNoShowTv, "field 'apsmMineSaveCardPriceLimitNoShowTv' and method 'onViewClicked'");
    target.apsmMineSaveCardPriceLimitNoShowTv = Utils.castView(view, R.id.apsmMineSaveCardPriceLimitNoShowTv, "field 'apsmMineSaveCardPriceLimitNoShowTv'", TextView.class);
    view2131494484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmMineSaveCardPriceLimitRecordNoShowTv, "field 'apsmMineSaveCardPriceLimitRecordNoShowTv' and method 'onViewClicked'");
    target.apsmMineSaveCardPriceLimitRecordNoShowTv = Utils.castView(view, R.id.apsmMineSaveCardPriceLimitRecordNoShowTv, "field 'apsmMineSaveCardPriceLimitRecordNoShowTv'", TextView.class);
    view2131494485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last seven lookups bind containers and labels without listeners, which is why the
    // listener slots end with the one filled just above.
    target.apsmRedEntranceNoShowRl = Utils.findRequiredViewAsType(source, R.id.apsmRedEntranceNoShowRl, "field 'apsmRedEntranceNoShowRl'", RelativeLayout.class);
    target.apsmMineFragmentPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmMineFragmentPopupWindowRlBg, "field 'apsmMineFragmentPopupWindowRlBg'", RelativeLayout.class);
    target.apsmRedEntranceShowLl = Utils.findRequiredViewAsType(source, R.id.apsmRedEntranceShowLl, "field 'apsmRedEntranceShowLl'", LinearLayout.class);
    target.apsmMineSaveCardPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmMineSaveCardPriceTv, "field 'apsmMineSaveCardPriceTv'", TextView.class);
    target.apsmMineSaveCardPriceHintTv = Utils.findRequiredViewAsType(source, R.id.apsmMineSaveCardPriceHintTv, "field 'apsmMineSaveCardPriceHintTv'", TextView.class);
    target.apsmMineSaveCardPriceHintNoShowTv = Utils.findRequiredViewAsType(source, R.id.apsmMineSaveCardPriceHintNoShowTv, "field 'apsmMineSaveCardPriceHintNoShowTv'", TextView.class);
    target.apsmMineUpdateUserStatusHintImageView = Utils.findRequiredViewAsType(source, R.id.apsmMineUpdateUserStatusHintImageView, "field 'apsmMineUpdateUserStatusHintImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the steps below still reach the
    // fragment while any repeat call sees null.
    SaveMoneyMineFragment target = this.target;
    // A null target means unbind already ran; throwing instead of returning makes a double unbind
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-four bound fields so the fragment stops referencing views of the layout
    // being torn down; fragment code that reads these fields afterwards gets null.
    target.apsmMineHeaderImageView = null;
    target.apsmMineLoginBtnTv = null;
    target.apsmMineUpdateUserStatusTv = null;
    target.apsmMineNameTv = null;
    target.apsmMineRedBagPriceTv = null;
    target.apsmMineNoMemberNameTv = null;
    target.apsmMineRedBagKitingTv = null;
    target.apsmMineOrderRl = null;
    target.apsmMineFansRl = null;
    target.apsmMineAllOrderLl = null;
    target.apsmMineWithThePaymentLl = null;
    target.apsmMineToSendTheGoodsLl = null;
    target.apsmMineAlreadyFinishLl = null;
    target.apsmMineCollectRl = null;
    target.apsmMineHelpCenterRl = null;
    target.apsmMineContactTheCustomerServiceRl = null;
    target.aspmMineInviteRightImageView = null;
    target.apsmMineNameAndMemberClassImageView = null;
    target.apsmMineInviteRl = null;
    target.apsmMineNameAndMemberClassRl = null;
    target.apsmMineUpdateUserStatusHintTv = null;
    target.apsmMineRedBagKitingRecordTv = null;
    target.apsmMineSaveCardPriceLimitRecordTv = null;
    target.apsmMineSaveCardPriceLimitTv = null;
    target.apsmMineSaveCardPriceNoShowTv = null;
    target.apsmMineSaveCardPriceLimitNoShowTv = null;
    target.apsmMineSaveCardPriceLimitRecordNoShowTv = null;
    target.apsmRedEntranceNoShowRl = null;
    target.apsmMineFragmentPopupWindowRlBg = null;
    target.apsmRedEntranceShowLl = null;
    target.apsmMineSaveCardPriceTv = null;
    target.apsmMineSaveCardPriceHintTv = null;
    target.apsmMineSaveCardPriceHintNoShowTv = null;
    target.apsmMineUpdateUserStatusHintImageView = null;

    // Removing each listener breaks the reference to the fragment that the constructor's listener
    // captured, so a view that outlives this call neither keeps the fragment reachable nor
    // delivers clicks into a fragment whose fields are now null; nulling the slot then drops this
    // binding's own hold on the view.
    view2131493539.setOnClickListener(null);
    view2131493539 = null;
    view2131493538.setOnClickListener(null);
    view2131493538 = null;
    view2131493540.setOnClickListener(null);
    view2131493540 = null;
    view2131494452.setOnClickListener(null);
    view2131494452 = null;
    view2131494454.setOnClickListener(null);
    view2131494454 = null;
    view2131494455.setOnClickListener(null);
    view2131494455 = null;
    view2131494457.setOnClickListener(null);
    view2131494457 = null;
    view2131494458.setOnClickListener(null);
    view2131494458 = null;
    view2131494459.setOnClickListener(null);
    view2131494459 = null;
    view2131494460.setOnClickListener(null);
    view2131494460 = null;
    view2131494461.setOnClickListener(null);
    view2131494461 = null;
    view2131494462.setOnClickListener(null);
    view2131494462 = null;
    view2131494441.setOnClickListener(null);
    view2131494441 = null;
    view2131494544.setOnClickListener(null);
    view2131494544 = null;
    view2131494549.setOnClickListener(null);
    view2131494549 = null;
    view2131494482.setOnClickListener(null);
    view2131494482 = null;
    view2131494483.setOnClickListener(null);
    view2131494483 = null;
    view2131494484.setOnClickListener(null);
    view2131494484 = null;
    view2131494485.setOnClickListener(null);
    view2131494485 = null;
  }
}
