/*
 * Connects a SaveMoneyAndSouStoreUserFragment to the views of its inflated layout. The constructor
 * looks up each view by resource id under the source view, casts it to the field's declared type
 * and stores it on the fragment. Views that react to taps also get a debounced click listener, and
 * every such listener forwards to the fragment's single onViewClicked method. Each clickable view
 * is also kept in a viewClicked field of this binder so unbind can later detach its listener. The
 * expected order is to construct once with the fragment's root view, then call unbind exactly once
 * when that hierarchy is released; a second unbind throws.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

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

/**
 * Holds the fragment and its clickable views from binding until unbinding, and implements
 * ButterKnife's Unbinder so the fragment can release everything through one call.
 */
public class SaveMoneyAndSouStoreUserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and setting it to
   * null there is what marks the bindings as cleared.
   */
  private SaveMoneyAndSouStoreUserFragment target;

  /**
   * Each viewClicked field keeps one view that received a click listener in the constructor, so
   * unbind can remove that listener. They are filled in the order the views are bound and are all
   * non-null once the constructor returns.
   */
  private View viewClicked;

  private View viewClicked0;

  private View viewClicked1;

  private View viewClicked2;

  private View viewClicked3;

  private View viewClicked4;

  private View viewClicked5;

  private View viewClicked6;

  private View viewClicked7;

  private View viewClicked8;

  private View viewClicked9;

  private View viewClicked10;

  private View viewClicked11;

  private View viewClicked12;

  /**
   * Must run on the main thread because it touches views. If an id is missing from source,
   * findRequiredView throws IllegalStateException, and a view of the wrong class makes the cast
   * throw; the quoted description names the field in the message. Binding stops at the first
   * failure, which leaves the earlier fields on the fragment already set.
   */
  @UiThread
  public SaveMoneyAndSouStoreUserFragment_ViewBinding(final SaveMoneyAndSouStoreUserFragment target,
      View source) {
    // Stored before any lookup so unbind can reach the fragment later; the listeners below capture
    // the final parameter directly instead of reading this field.
    this.target = target;

    // Reused scratch variable: each clickable view is found once, then used both for the typed
    // field and for listener registration.
    View view;
    // Two-step lookup used for views that are both fields and click targets: find the raw View,
    // then cast it, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreHeaderCircleImageView, "field 'appSaveAndStoreHeaderCircleImageView' and method 'onViewClicked'");
    target.appSaveAndStoreHeaderCircleImageView = Utils.castView(view, R.id.appSaveAndStoreHeaderCircleImageView, "field 'appSaveAndStoreHeaderCircleImageView'", CircleImageView.class);
    viewClicked = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice. Its gate is shared by all such
    // listeners, so a tap on one view also blocks a near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view ends here, so onViewClicked must tell them apart by the view passed
        // in. For example, a tap on the header image arrives with clickedView.getId() equal to
        // R.id.appSaveAndStoreHeaderCircleImageView.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and
    // registers no listener.
    target.appSaveAndStoreNameTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreNameTv, "field 'appSaveAndStoreNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreAuthenticationStatusTv, "field 'appSaveAndStoreAuthenticationStatusTv' and method 'onViewClicked'");
    target.appSaveAndStoreAuthenticationStatusTv = Utils.castView(view, R.id.appSaveAndStoreAuthenticationStatusTv, "field 'appSaveAndStoreAuthenticationStatusTv'", TextView.class);
    viewClicked0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appSaveAndStoreTypeImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreTypeImageView, "field 'appSaveAndStoreTypeImageView'", ImageView.class);
    // The message icon is clickable while the count text beside it is not, so taps on the number
    // itself are not forwarded.
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreMessageImageView, "field 'appSaveAndStoreMessageImageView' and method 'onViewClicked'");
    target.appSaveAndStoreMessageImageView = Utils.castView(view, R.id.appSaveAndStoreMessageImageView, "field 'appSaveAndStoreMessageImageView'", ImageView.class);
    viewClicked1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appSaveAndStoreMessageNumberTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreMessageNumberTv, "field 'appSaveAndStoreMessageNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreSettingImageView, "field 'appSaveAndStoreSettingImageView' and method 'onViewClicked'");
    target.appSaveAndStoreSettingImageView = Utils.castView(view, R.id.appSaveAndStoreSettingImageView, "field 'appSaveAndStoreSettingImageView'", ImageView.class);
    viewClicked2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The hint text is clickable as well as the button after it; both arrive at onViewClicked with
    // their own ids.
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreEquityHintTv, "field 'appSaveAndStoreEquityHintTv' and method 'onViewClicked'");
    target.appSaveAndStoreEquityHintTv = Utils.castView(view, R.id.appSaveAndStoreEquityHintTv, "field 'appSaveAndStoreEquityHintTv'", TextView.class);
    viewClicked3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreEquityBtnTv, "field 'appSaveAndStoreEquityBtnTv' and method 'onViewClicked'");
    target.appSaveAndStoreEquityBtnTv = Utils.castView(view, R.id.appSaveAndStoreEquityBtnTv, "field 'appSaveAndStoreEquityBtnTv'", TextView.class);
    viewClicked4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appSaveAndStoreSaveCardPriceHintTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreSaveCardPriceHintTv, "field 'appSaveAndStoreSaveCardPriceHintTv'", TextView.class);
    target.appSaveAndStoreSaveCardPriceTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreSaveCardPriceTv, "field 'appSaveAndStoreSaveCardPriceTv'", TextView.class);
    // Of the save-card views, only the limit and limit-record texts report taps; the price hint
    // and price just above are display-only.
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreSaveCardPriceLimitTv, "field 'appSaveAndStoreSaveCardPriceLimitTv' and method 'onViewClicked'");
    target.appSaveAndStoreSaveCardPriceLimitTv = Utils.castView(view, R.id.appSaveAndStoreSaveCardPriceLimitTv, "field 'appSaveAndStoreSaveCardPriceLimitTv'", TextView.class);
    viewClicked5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreSaveCardPriceLimitRecordTv, "field 'appSaveAndStoreSaveCardPriceLimitRecordTv' and method 'onViewClicked'");
    target.appSaveAndStoreSaveCardPriceLimitRecordTv = Utils.castView(view, R.id.appSaveAndStoreSaveCardPriceLimitRecordTv, "field 'appSaveAndStoreSaveCardPriceLimitRecordTv'", TextView.class);
    viewClicked6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appSaveAndStoreRedBagHintTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreRedBagHintTv, "field 'appSaveAndStoreRedBagHintTv'", TextView.class);
    target.appSaveAndStoreRedBagPriceHintTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreRedBagPriceHintTv, "field 'appSaveAndStoreRedBagPriceHintTv'", TextView.class);
    target.appSaveAndStoreRedBagPriceTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreRedBagPriceTv, "field 'appSaveAndStoreRedBagPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreRedBagKitingTv, "field 'appSaveAndStoreRedBagKitingTv' and method 'onViewClicked'");
    target.appSaveAndStoreRedBagKitingTv = Utils.castView(view, R.id.appSaveAndStoreRedBagKitingTv, "field 'appSaveAndStoreRedBagKitingTv'", TextView.class);
    viewClicked7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreRedBagKitingRecordTv, "field 'appSaveAndStoreRedBagKitingRecordTv' and method 'onViewClicked'");
    target.appSaveAndStoreRedBagKitingRecordTv = Utils.castView(view, R.id.appSaveAndStoreRedBagKitingRecordTv, "field 'appSaveAndStoreRedBagKitingRecordTv'", TextView.class);
    viewClicked8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appSaveAndStoreRedEntranceShowLl = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreRedEntranceShowLl, "field 'appSaveAndStoreRedEntranceShowLl'", LinearLayout.class);
    // The field name says image view, but the layout view for this id must be a BannerViewPager,
    // since that is the class the lookup checks against.
    target.appSaveAndStoreInviteRightImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreInviteRightImageView, "field 'appSaveAndStoreInviteRightImageView'", BannerViewPager.class);
    target.appSaveAndStoreRedBagImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreRedBagImageView, "field 'appSaveAndStoreRedBagImageView'", ImageView.class);
    target.appSaveAndStoreRedBagRightImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreRedBagRightImageView, "field 'appSaveAndStoreRedBagRightImageView'", ImageView.class);
    // Bound as a plain View with no cast, so any view class in the layout is accepted for this id.
    target.appSaveAndStoreRedBagLineView = Utils.findRequiredView(source, R.id.appSaveAndStoreRedBagLineView, "field 'appSaveAndStoreRedBagLineView'");
    // A whole RelativeLayout row is the click target here, so a tap anywhere inside it that no
    // child consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreAllRedBaRl, "field 'appSaveAndStoreAllRedBaRl' and method 'onViewClicked'");
    target.appSaveAndStoreAllRedBaRl = Utils.castView(view, R.id.appSaveAndStoreAllRedBaRl, "field 'appSaveAndStoreAllRedBaRl'", RelativeLayout.class);
    viewClicked9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appSaveAndStoreSouDrilImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreSouDrilImageView, "field 'appSaveAndStoreSouDrilImageView'", ImageView.class);
    target.appSaveAndStoreSouDrilRightImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreSouDrilRightImageView, "field 'appSaveAndStoreSouDrilRightImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreAllSouDrillRl, "field 'appSaveAndStoreAllSouDrillRl' and method 'onViewClicked'");
    target.appSaveAndStoreAllSouDrillRl = Utils.castView(view, R.id.appSaveAndStoreAllSouDrillRl, "field 'appSaveAndStoreAllSouDrillRl'", RelativeLayout.class);
    viewClicked10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appSaveAndStoreEssentialImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreEssentialImageView, "field 'appSaveAndStoreEssentialImageView'", ImageView.class);
    target.appSaveAndStoreEssentialLineView = Utils.findRequiredView(source, R.id.appSaveAndStoreEssentialLineView, "field 'appSaveAndStoreEssentialLineView'");
    // The ScrollView is handed to the fragment with no listener; this binder sets up no scroll
    // handling for it.
    target.appSaveAndStoreScrollView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreScrollView, "field 'appSaveAndStoreScrollView'", ScrollView.class);
    // The suspend views are separate views with their own ids, so onViewClicked must handle these
    // ids as well as those of appSaveAndStoreMessageImageView and appSaveAndStoreSettingImageView.
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreMessageSuspendImageView, "field 'appSaveAndStoreMessageSuspendImageView' and method 'onViewClicked'");
    target.appSaveAndStoreMessageSuspendImageView = Utils.castView(view, R.id.appSaveAndStoreMessageSuspendImageView, "field 'appSaveAndStoreMessageSuspendImageView'", ImageView.class);
    viewClicked11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appSaveAndStoreMessageNumberSuspendTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreMessageNumberSuspendTv, "field 'appSaveAndStoreMessageNumberSuspendTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appSaveAndStoreSettingSuspendImageView, "field 'appSaveAndStoreSettingSuspendImageView' and method 'onViewClicked'");
    target.appSaveAndStoreSettingSuspendImageView = Utils.castView(view, R.id.appSaveAndStoreSettingSuspendImageView, "field 'appSaveAndStoreSettingSuspendImageView'", ImageView.class);
    viewClicked12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as ImageView despite the Tv suffix; the layout element for this id must be an
    // ImageView or a subclass, or binding fails.
    target.appSaveAndStoreTopBottomBtnTv = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreTopBottomBtnTv, "field 'appSaveAndStoreTopBottomBtnTv'", ImageView.class);
    target.appSaveAndStoreUpdateUserStatusHintImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreUpdateUserStatusHintImageView, "field 'appSaveAndStoreUpdateUserStatusHintImageView'", ImageView.class);
    target.appSaveAndStoreAlreadyRZImageView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreAlreadyRZImageView, "field 'appSaveAndStoreAlreadyRZImageView'", ImageView.class);
    target.appSaveAndStoreMessageSuspendConstraintLayout = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreMessageSuspendConstraintLayout, "field 'appSaveAndStoreMessageSuspendConstraintLayout'", ConstraintLayout.class);
    // MyGridView is the project's own view class, and it is checked by class here like any
    // framework view.
    target.appSaveAndStoreBottomGridView = Utils.findRequiredViewAsType(source, R.id.appSaveAndStoreBottomGridView, "field 'appSaveAndStoreBottomGridView'", MyGridView.class);
  }

  /**
   * Per CallSuper, subclasses that override unbind must call this version, or the fragment keeps
   * its view references and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so it can be cleared before the work below. The null check
    // makes a second unbind fail fast rather than touching the views twice.
    SaveMoneyAndSouStoreUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the released view hierarchy be collected while the fragment
    // instance lives on. After this, any fragment code that reads these fields gets null.
    target.appSaveAndStoreHeaderCircleImageView = null;
    target.appSaveAndStoreNameTv = null;
    target.appSaveAndStoreAuthenticationStatusTv = null;
    target.appSaveAndStoreTypeImageView = null;
    target.appSaveAndStoreMessageImageView = null;
    target.appSaveAndStoreMessageNumberTv = null;
    target.appSaveAndStoreSettingImageView = null;
    target.appSaveAndStoreEquityHintTv = null;
    target.appSaveAndStoreEquityBtnTv = null;
    target.appSaveAndStoreSaveCardPriceHintTv = null;
    target.appSaveAndStoreSaveCardPriceTv = null;
    target.appSaveAndStoreSaveCardPriceLimitTv = null;
    target.appSaveAndStoreSaveCardPriceLimitRecordTv = null;
    target.appSaveAndStoreRedBagHintTv = null;
    target.appSaveAndStoreRedBagPriceHintTv = null;
    target.appSaveAndStoreRedBagPriceTv = null;
    target.appSaveAndStoreRedBagKitingTv = null;
    target.appSaveAndStoreRedBagKitingRecordTv = null;
    target.appSaveAndStoreRedEntranceShowLl = null;
    target.appSaveAndStoreInviteRightImageView = null;
    target.appSaveAndStoreRedBagImageView = null;
    target.appSaveAndStoreRedBagRightImageView = null;
    target.appSaveAndStoreRedBagLineView = null;
    target.appSaveAndStoreAllRedBaRl = null;
    target.appSaveAndStoreSouDrilImageView = null;
    target.appSaveAndStoreSouDrilRightImageView = null;
    target.appSaveAndStoreAllSouDrillRl = null;
    target.appSaveAndStoreEssentialImageView = null;
    target.appSaveAndStoreEssentialLineView = null;
    target.appSaveAndStoreScrollView = null;
    target.appSaveAndStoreMessageSuspendImageView = null;
    target.appSaveAndStoreMessageNumberSuspendTv = null;
    target.appSaveAndStoreSettingSuspendImageView = null;
    target.appSaveAndStoreTopBottomBtnTv = null;
    target.appSaveAndStoreUpdateUserStatusHintImageView = null;
    target.appSaveAndStoreAlreadyRZImageView = null;
    target.appSaveAndStoreMessageSuspendConstraintLayout = null;
    target.appSaveAndStoreBottomGridView = null;

    // Listeners are removed because each anonymous listener holds the fragment through the
    // captured target, so a view that outlives the binding would keep the fragment reachable.
    // These calls cannot hit a null field, since the constructor either set every viewClicked
    // field or threw before returning.
    viewClicked.setOnClickListener(null);
    viewClicked = null;
    viewClicked0.setOnClickListener(null);
    viewClicked0 = null;
    viewClicked1.setOnClickListener(null);
    viewClicked1 = null;
    viewClicked2.setOnClickListener(null);
    viewClicked2 = null;
    viewClicked3.setOnClickListener(null);
    viewClicked3 = null;
    viewClicked4.setOnClickListener(null);
    viewClicked4 = null;
    viewClicked5.setOnClickListener(null);
    viewClicked5 = null;
    viewClicked6.setOnClickListener(null);
    viewClicked6 = null;
    viewClicked7.setOnClickListener(null);
    viewClicked7 = null;
    viewClicked8.setOnClickListener(null);
    viewClicked8 = null;
    viewClicked9.setOnClickListener(null);
    viewClicked9 = null;
    viewClicked10.setOnClickListener(null);
    viewClicked10 = null;
    viewClicked11.setOnClickListener(null);
    viewClicked11 = null;
    viewClicked12.setOnClickListener(null);
    viewClicked12 = null;
  }
}
