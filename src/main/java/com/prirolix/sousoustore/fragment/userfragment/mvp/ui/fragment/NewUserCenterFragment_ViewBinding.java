/*
 * Connects the user-center fragment to the views of its inflated layout through the ButterKnife
 * runtime helpers. The constructor looks up each view by resource id, checks its type, and stores
 * it into a field of the fragment. On sixteen of those views it attaches a click listener that
 * forwards to the fragment's single onViewClicked method. It also keeps each clickable view in a
 * field of its own. unbind undoes this in a fixed order: it drops the fragment reference, nulls
 * every view field on the fragment, and then detaches and forgets the sixteen listeners.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.MyGridView;
import com.norraren.allpeoplesavemoney.mine.utils.BannerViewPager;
import com.norraren.baseutils.view.CircleImageView;
import com.norraren.baseutils.view.MediumBoldTextView;

/**
 * Holds the fragment between construction and unbind, so the fragment's layout fields must be
 * visible from this package for the direct assignments below to compile.
 */
public class NewUserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Serves as the bound or unbound flag: non-null from the constructor until the first unbind, and
   * null afterwards, which is what lets unbind reject a second call.
   */
  private NewUserCenterFragment target;

  /**
   * Each of these sixteen fields keeps the raw clickable view after its fragment field is nulled,
   * so that unbind can still reach it to remove the listener.
   */
  private View appSaveAndStoreHeaderCircleImageViewClick;
  private View appSaveAndStoreTypeImageViewClick;
  private View appSaveAndStorePrivilegeImageViewClick;
  private View appSaveAndStoreServiceImageViewClick;
  private View appSaveAndStoreSettingImageViewClick;
  private View appSaveAndStoreBuyCardMoneyLlClick;
  private View appSaveAndStoreMyWalletMoneyLlClick;
  private View appSaveAndStoreMyFansInviteImageViewClick;
  private View appSaveAndStoreMyFansBuyImageViewClick;
  private View appSaveAndStoreAllRedBaRlClick;
  private View appSaveAndStoreAllSouDrillRlClick;
  private View appFragmentNewUserCenterRlClick;
  private View appFragmentNewUserCenterFansLlClick;
  private View appContributionLlClick;
  private View appUserCenterFansItemLlClick;
  private View appShopkeeperItemLlClick;

  @UiThread
  public NewUserCenterFragment_ViewBinding(final NewUserCenterFragment target, View source) {
    this.target = target;

    // Reused for every clickable view. Within each block it must be assigned, cast, saved and
    // given its listener before the next find overwrites it.
    View view;
    // Non-clickable views take the single-call form, which finds and casts in one step and keeps
    // no extra reference.
    target.appSaveAndStoreTopImageViewBg = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreTopImageViewBg, "field 'appSaveAndStoreTopImageViewBg'", ImageView.class);
    // Clickable views are found and cast in two steps because the uncast view is needed twice:
    // once for the typed fragment field and once for the listener holder. The description names
    // both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreHeaderCircleImageView, "field 'appSaveAndStoreHeaderCircleImageView' and method 'onViewClicked'");
    // castView rejects a view whose runtime class is not CircleImageView or a subclass, for
    // example a plain ImageView declared in the layout under this id.
    target.appSaveAndStoreHeaderCircleImageView = Utils.castView(view, R.id.appSaveAndStoreHeaderCircleImageView, "field 'appSaveAndStoreHeaderCircleImageView'", CircleImageView.class);
    // Kept here because unbind nulls the fragment's copy first and still needs this view to remove
    // the listener afterwards.
    appSaveAndStoreHeaderCircleImageViewClick = view;
    // The debouncing listener uses one enable flag shared by all such listeners and re-enables it
    // by posting to the main thread. A second tap that lands before that post runs is dropped,
    // even when it lands on a different bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All sixteen listeners call the same method with the clicked view. The fragment must tell
        // them apart, for example by v.getId(), so adding a clickable id here also needs a
        // matching case there.
        target.onViewClicked(v);
      }
    });
    // Bound only for display. No listener is attached, so taps on these text views reach nothing
    // in this class.
    target.appSaveAndStoreNewNameTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreNewNameTv, "field 'appSaveAndStoreNewNameTv'", TextView.class);
    target.appSaveAndStoreCenterNameTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreCenterNameTv, "field 'appSaveAndStoreCenterNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreTypeImageView, "field 'appSaveAndStoreTypeImageView' and method 'onViewClicked'");
    target.appSaveAndStoreTypeImageView = Utils.castView(view, R.id.appSaveAndStoreTypeImageView, "field 'appSaveAndStoreTypeImageView'", ImageView.class);
    appSaveAndStoreTypeImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appSaveAndStorePrivilegeImageView, "field 'appSaveAndStorePrivilegeImageView' and method 'onViewClicked'");
    target.appSaveAndStorePrivilegeImageView = Utils.castView(view, R.id.appSaveAndStorePrivilegeImageView, "field 'appSaveAndStorePrivilegeImageView'", ImageView.class);
    appSaveAndStorePrivilegeImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreServiceImageView, "field 'appSaveAndStoreServiceImageView' and method 'onViewClicked'");
    target.appSaveAndStoreServiceImageView = Utils.castView(view, R.id.appSaveAndStoreServiceImageView, "field 'appSaveAndStoreServiceImageView'", ImageView.class);
    appSaveAndStoreServiceImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreSettingImageView, "field 'appSaveAndStoreSettingImageView' and method 'onViewClicked'");
    target.appSaveAndStoreSettingImageView = Utils.castView(view, R.id.appSaveAndStoreSettingImageView, "field 'appSaveAndStoreSettingImageView'", ImageView.class);
    appSaveAndStoreSettingImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The declared type is the custom MediumBoldTextView, so the layout must use that class or a
    // subclass here; a plain TextView fails the cast.
    target.appSaveAndStoreBuyCardMoneyTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreBuyCardMoneyTv, "field 'appSaveAndStoreBuyCardMoneyTv'", MediumBoldTextView.class);
    // The whole row is made clickable, not the amount text bound just above it.
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreBuyCardMoneyLl, "field 'appSaveAndStoreBuyCardMoneyLl' and method 'onViewClicked'");
    target.appSaveAndStoreBuyCardMoneyLl = Utils.castView(view, R.id.appSaveAndStoreBuyCardMoneyLl, "field 'appSaveAndStoreBuyCardMoneyLl'", LinearLayout.class);
    appSaveAndStoreBuyCardMoneyLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appSaveAndStoreMyWalletMoneyTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreMyWalletMoneyTv, "field 'appSaveAndStoreMyWalletMoneyTv'", MediumBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreMyWalletMoneyLl, "field 'appSaveAndStoreMyWalletMoneyLl' and method 'onViewClicked'");
    target.appSaveAndStoreMyWalletMoneyLl = Utils.castView(view, R.id.appSaveAndStoreMyWalletMoneyLl, "field 'appSaveAndStoreMyWalletMoneyLl'", LinearLayout.class);
    appSaveAndStoreMyWalletMoneyLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as the custom BannerViewPager, so the layout element must be that class or the cast
    // throws during binding.
    target.appSaveAndStoreInviteRightBannerViewPager = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreInviteRightBannerViewPager, "field 'appSaveAndStoreInviteRightBannerViewPager'", BannerViewPager.class);
    target.appSaveAndStoreMyFansNumberTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreMyFansNumberTv, "field 'appSaveAndStoreMyFansNumberTv'", TextView.class);
    target.appSaveAndStoreMyFansRightImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreMyFansRightImageView, "field 'appSaveAndStoreMyFansRightImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreMyFansInviteImageView, "field 'appSaveAndStoreMyFansInviteImageView' and method 'onViewClicked'");
    target.appSaveAndStoreMyFansInviteImageView = Utils.castView(view, R.id.appSaveAndStoreMyFansInviteImageView, "field 'appSaveAndStoreMyFansInviteImageView'", ImageView.class);
    appSaveAndStoreMyFansInviteImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreMyFansBuyImageView, "field 'appSaveAndStoreMyFansBuyImageView' and method 'onViewClicked'");
    target.appSaveAndStoreMyFansBuyImageView = Utils.castView(view, R.id.appSaveAndStoreMyFansBuyImageView, "field 'appSaveAndStoreMyFansBuyImageView'", ImageView.class);
    appSaveAndStoreMyFansBuyImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appSaveAndStoreMyFansLl = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreMyFansLl, "field 'appSaveAndStoreMyFansLl'", LinearLayout.class);
    target.appSaveAndStoreEssentialImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreEssentialImageView, "field 'appSaveAndStoreEssentialImageView'", ImageView.class);
    // Bound as a plain View with no cast, so any view class declared in the layout under this id
    // is accepted.
    target.appSaveAndStoreEssentialLineView = Utils.findRequiredView(source, R.id.appSaveAndStoreEssentialLineView, "field 'appSaveAndStoreEssentialLineView'");
    target.appSaveAndStoreBottomGridView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreBottomGridView, "field 'appSaveAndStoreBottomGridView'", MyGridView.class);
    target.appFragmentNewUserCenterToolLl = Utils.findRequiredViewAsType(source, R.id.appFragmentNewUserCenterToolLl, "field 'appFragmentNewUserCenterToolLl'", LinearLayout.class);
    target.appSaveAndStoreRedBagImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreRedBagImageView, "field 'appSaveAndStoreRedBagImageView'", ImageView.class);
    target.appSaveAndStoreRedBagRightImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreRedBagRightImageView, "field 'appSaveAndStoreRedBagRightImageView'", ImageView.class);
    target.appSaveAndStoreRedBagLineView = Utils.findRequiredView(source, R.id.appSaveAndStoreRedBagLineView, "field 'appSaveAndStoreRedBagLineView'");
    // The id and the field use the spelling AllRedBaRl. A rename has to change the layout, this
    // line and the fragment field together, or the lookup fails.
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreAllRedBaRl, "field 'appSaveAndStoreAllRedBaRl' and method 'onViewClicked'");
    target.appSaveAndStoreAllRedBaRl = Utils.castView(view, R.id.appSaveAndStoreAllRedBaRl, "field 'appSaveAndStoreAllRedBaRl'", RelativeLayout.class);
    appSaveAndStoreAllRedBaRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appSaveAndStoreSouDrilImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreSouDrilImageView, "field 'appSaveAndStoreSouDrilImageView'", ImageView.class);
    target.appSaveAndStoreSouDrilRightImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreSouDrilRightImageView, "field 'appSaveAndStoreSouDrilRightImageView'", ImageView.class);
    // Here the clickable container uses SouDrill while the image ids above use SouDril; each must
    // match its layout id exactly as written.
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreAllSouDrillRl, "field 'appSaveAndStoreAllSouDrillRl' and method 'onViewClicked'");
    target.appSaveAndStoreAllSouDrillRl = Utils.castView(view, R.id.appSaveAndStoreAllSouDrillRl, "field 'appSaveAndStoreAllSouDrillRl'", RelativeLayout.class);
    appSaveAndStoreAllSouDrillRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appFragmentNewUserCenterImageView = Utils.findRequiredViewAsType(source, R.id.appFragmentNewUserCenterImageView, "field 'appFragmentNewUserCenterImageView'", ImageView.class);
    target.appFragmentNewUserCenterRightImageView = Utils.findRequiredViewAsType(source, R.id.appFragmentNewUserCenterRightImageView, "field 'appFragmentNewUserCenterRightImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.appFragmentNewUserCenterRl, "field 'appFragmentNewUserCenterRl' and method 'onViewClicked'");
    target.appFragmentNewUserCenterRl = Utils.castView(view, R.id.appFragmentNewUserCenterRl, "field 'appFragmentNewUserCenterRl'", RelativeLayout.class);
    appFragmentNewUserCenterRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the view reference is taken. Any scroll handling, such as showing the suspended header
    // views below, has to come from the fragment.
    target.appSaveAndStoreScrollView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreScrollView, "field 'appSaveAndStoreScrollView'", ScrollView.class);
    target.appSaveAndStoreMessageSuspendImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreMessageSuspendImageView, "field 'appSaveAndStoreMessageSuspendImageView'", ImageView.class);
    target.appSaveAndStoreMessageNumberSuspendTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreMessageNumberSuspendTv, "field 'appSaveAndStoreMessageNumberSuspendTv'", TextView.class);
    target.appSaveAndStoreSettingSuspendImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreSettingSuspendImageView, "field 'appSaveAndStoreSettingSuspendImageView'", ImageView.class);
    // Cast to the support-library ConstraintLayout imported above, so the layout has to declare
    // that same class for the cast to succeed.
    target.appSaveAndStoreMessageSuspendConstraintLayout = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreMessageSuspendConstraintLayout, "field 'appSaveAndStoreMessageSuspendConstraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.appFragmentNewUserCenterFansLl, "field 'appFragmentNewUserCenterFansLl' and method 'onViewClicked'");
    // Although the id ends in Ll, it is cast to RelativeLayout, so the layout must declare this id
    // as a RelativeLayout or a subclass of it.
    target.appFragmentNewUserCenterFansLl = Utils.castView(view, R.id.appFragmentNewUserCenterFansLl, "field 'appFragmentNewUserCenterFansLl'", RelativeLayout.class);
    appFragmentNewUserCenterFansLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as an untyped View, like the line views above, so its layout class is not checked.
    target.appContributionView = Utils.findRequiredView(source, R.id.appContributionView, "field 'appContributionView'");
    view = Utils.findRequiredView(source, R.id.appContributionLl, "field 'appContributionLl' and method 'onViewClicked'");
    target.appContributionLl = Utils.castView(view, R.id.appContributionLl, "field 'appContributionLl'", LinearLayout.class);
    appContributionLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appContributionTv = Utils.findRequiredViewAsType(source, R.id.appContributionTv, "field 'appContributionTv'", MediumBoldTextView.class);
    // This container is bound without a listener. Only the item row bound a few lines below
    // forwards clicks to the fragment.
    target.appShopkeeperLl = Utils.findRequiredViewAsType(source, R.id.appShopkeeperLl, "field 'appShopkeeperLl'", LinearLayout.class);
    // One of three clickable views added near the end of the constructor; unbind clears each of
    // them in the same order.
    view = Utils.findRequiredView(source, R.id.appUserCenterFansItemLl, "field 'appUserCenterFansItemLl' and method 'onViewClicked'");
    target.appUserCenterFansItemLl = Utils.castView(view, R.id.appUserCenterFansItemLl, "field 'appUserCenterFansItemLl'", LinearLayout.class);
    appUserCenterFansItemLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appShopkeeperItemLl, "field 'appShopkeeperItemLl' and method 'onViewClicked'");
    target.appShopkeeperItemLl = Utils.castView(view, R.id.appShopkeeperItemLl, "field 'appShopkeeperItemLl'", LinearLayout.class);
    appShopkeeperItemLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The closing lookups bind icon and text views inside the shopkeeper and fans rows for display
    // only.
    target.appShopkeeperImageView = Utils.findRequiredViewAsType(source, R.id.appShopkeeperImageView, "field 'appShopkeeperImageView'", ImageView.class);
    target.appShopkeeperTopTv = Utils.findRequiredViewAsType(source, R.id.appShopkeeperTopTv, "field 'appShopkeeperTopTv'", MediumBoldTextView.class);
    target.appShopkeeperBottomTv = Utils.findRequiredViewAsType(source, R.id.appShopkeeperBottomTv, "field 'appShopkeeperBottomTv'", TextView.class);
    target.appUserCenterFansImageView = Utils.findRequiredViewAsType(source, R.id.appUserCenterFansImageView, "field 'appUserCenterFansImageView'", ImageView.class);
    target.appUserCenterFansTopTv = Utils.findRequiredViewAsType(source, R.id.appUserCenterFansTopTv, "field 'appUserCenterFansTopTv'", MediumBoldTextView.class);
    // Last lookup. After this line every field that unbind nulls has been assigned, provided no
    // lookup above threw.
    target.appUserCenterFansBottomTv = Utils.findRequiredViewAsType(source, R.id.appUserCenterFansBottomTv, "field 'appUserCenterFansBottomTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are written
    // through the local.
    NewUserCenterFragment target = this.target;
    // A second call finds target null and throws here, before any listener code runs. The
    // unchecked holder fields below are therefore never dereferenced twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work, so a call that fails later still counts as done and cannot be
    // retried.
    this.target = null;

    // Nulling all fifty fields lets the view tree be released while the fragment object lives on.
    // Fragment code that reads any of these fields after unbind gets null.
    target.appSaveAndStoreTopImageViewBg = null;
    target.appSaveAndStoreHeaderCircleImageView = null;
    target.appSaveAndStoreNewNameTv = null;
    target.appSaveAndStoreCenterNameTv = null;
    target.appSaveAndStoreTypeImageView = null;
    target.appSaveAndStorePrivilegeImageView = null;
    target.appSaveAndStoreServiceImageView = null;
    target.appSaveAndStoreSettingImageView = null;
    target.appSaveAndStoreBuyCardMoneyTv = null;
    target.appSaveAndStoreBuyCardMoneyLl = null;
    target.appSaveAndStoreMyWalletMoneyTv = null;
    target.appSaveAndStoreMyWalletMoneyLl = null;
    target.appSaveAndStoreInviteRightBannerViewPager = null;
    target.appSaveAndStoreMyFansNumberTv = null;
    target.appSaveAndStoreMyFansRightImageView = null;
    target.appSaveAndStoreMyFansInviteImageView = null;
    target.appSaveAndStoreMyFansBuyImageView = null;
    target.appSaveAndStoreMyFansLl = null;
    target.appSaveAndStoreEssentialImageView = null;
    target.appSaveAndStoreEssentialLineView = null;
    target.appSaveAndStoreBottomGridView = null;
    target.appFragmentNewUserCenterToolLl = null;
    target.appSaveAndStoreRedBagImageView = null;
    target.appSaveAndStoreRedBagRightImageView = null;
    target.appSaveAndStoreRedBagLineView = null;
    target.appSaveAndStoreAllRedBaRl = null;
    target.appSaveAndStoreSouDrilImageView = null;
    target.appSaveAndStoreSouDrilRightImageView = null;
    target.appSaveAndStoreAllSouDrillRl = null;
    target.appFragmentNewUserCenterImageView = null;
    target.appFragmentNewUserCenterRightImageView = null;
    target.appFragmentNewUserCenterRl = null;
    target.appSaveAndStoreScrollView = null;
    target.appSaveAndStoreMessageSuspendImageView = null;
    target.appSaveAndStoreMessageNumberSuspendTv = null;
    target.appSaveAndStoreSettingSuspendImageView = null;
    target.appSaveAndStoreMessageSuspendConstraintLayout = null;
    target.appFragmentNewUserCenterFansLl = null;
    target.appContributionView = null;
    target.appContributionLl = null;
    target.appContributionTv = null;
    target.appShopkeeperLl = null;
    target.appUserCenterFansItemLl = null;
    target.appShopkeeperItemLl = null;
    target.appShopkeeperImageView = null;
    target.appShopkeeperTopTv = null;
    target.appShopkeeperBottomTv = null;
    target.appUserCenterFansImageView = null;
    target.appUserCenterFansTopTv = null;
    target.appUserCenterFansBottomTv = null;

    // Each anonymous listener captures the final target parameter. Removing it stops a view that
    // outlives this binding from keeping the fragment reachable or calling onViewClicked on an
    // unbound fragment.
    appSaveAndStoreHeaderCircleImageViewClick.setOnClickListener(null);
    // Cleared after the listener is removed, in pairs, because the holder is the only remaining
    // reference this class has to the view.
    appSaveAndStoreHeaderCircleImageViewClick = null;
    appSaveAndStoreTypeImageViewClick.setOnClickListener(null);
    appSaveAndStoreTypeImageViewClick = null;
    appSaveAndStorePrivilegeImageViewClick.setOnClickListener(null);
    appSaveAndStorePrivilegeImageViewClick = null;
    appSaveAndStoreServiceImageViewClick.setOnClickListener(null);
    appSaveAndStoreServiceImageViewClick = null;
    appSaveAndStoreSettingImageViewClick.setOnClickListener(null);
    appSaveAndStoreSettingImageViewClick = null;
    appSaveAndStoreBuyCardMoneyLlClick.setOnClickListener(null);
    appSaveAndStoreBuyCardMoneyLlClick = null;
    appSaveAndStoreMyWalletMoneyLlClick.setOnClickListener(null);
    appSaveAndStoreMyWalletMoneyLlClick = null;
    appSaveAndStoreMyFansInviteImageViewClick.setOnClickListener(null);
    appSaveAndStoreMyFansInviteImageViewClick = null;
    appSaveAndStoreMyFansBuyImageViewClick.setOnClickListener(null);
    appSaveAndStoreMyFansBuyImageViewClick = null;
    appSaveAndStoreAllRedBaRlClick.setOnClickListener(null);
    appSaveAndStoreAllRedBaRlClick = null;
    appSaveAndStoreAllSouDrillRlClick.setOnClickListener(null);
    appSaveAndStoreAllSouDrillRlClick = null;
    appFragmentNewUserCenterRlClick.setOnClickListener(null);
    appFragmentNewUserCenterRlClick = null;
    appFragmentNewUserCenterFansLlClick.setOnClickListener(null);
    appFragmentNewUserCenterFansLlClick = null;
    appContributionLlClick.setOnClickListener(null);
    appContributionLlClick = null;
    appUserCenterFansItemLlClick.setOnClickListener(null);
    appUserCenterFansItemLlClick = null;
    // The last pair. Every holder assigned in the constructor is released by this point, and
    // nothing in the binding still refers to the layout.
    appShopkeeperItemLlClick.setOnClickListener(null);
    appShopkeeperItemLlClick = null;
  }
}
