/*
 * Connects an OrdinaryBuyUpgradeFragment to the views of its layout. The constructor looks up each
 * required view by resource id under the given root, casts it to the field's type and stores it on
 * the fragment. It also gives two text views debounced click listeners that both forward to the
 * fragment's onViewClicked. Those two views are also kept in this binder's own fields so unbind
 * can detach their listeners later. unbind may run once after construction: it nulls every bound
 * field and listener, and a second call throws.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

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

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.MyScrollView;

public class OrdinaryBuyUpgradeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value here also marks the bindings as already
   * cleared.
   */
  private OrdinaryBuyUpgradeFragment target;

  /**
   * Kept apart from the fragment's field because unbind nulls that field before detaching the
   * listener, so this is the only reference left to clear it through.
   */
  private View prerogativeLookTvView;
  private View buyMemberTvView;

  /**
   * source is the root the ids are searched under. A missing id, or a view of the wrong class,
   * makes the lookup throw with the quoted field description, so the fragment never gets a partly
   * bound state silently.
   */
  @UiThread
  public OrdinaryBuyUpgradeFragment_ViewBinding(final OrdinaryBuyUpgradeFragment target,
      View source) {
    this.target = target;

    // Scratch reference, reused for each of the two clickable views so the same untyped View can
    // feed the cast, the binder field and setOnClickListener.
    View view;
    target.apsmNewMemberCenterHeaderImageViewBg = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterHeaderImageViewBg, "field 'apsmNewMemberCenterHeaderImageViewBg'", ImageView.class);
    target.apsmNewMemberPrerogativeHintImageView = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPrerogativeHintImageView, "field 'apsmNewMemberPrerogativeHintImageView'", ImageView.class);
    target.apsmNewMemberPrerogativeHintNameTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPrerogativeHintNameTv, "field 'apsmNewMemberPrerogativeHintNameTv'", TextView.class);
    target.apsmNewMemberPrerogativeHintTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPrerogativeHintTv, "field 'apsmNewMemberPrerogativeHintTv'", TextView.class);
    // Looked up untyped first, then cast, because the raw View is also needed for the listener.
    // The description names both the field and the method, so a failure identifies either binding.
    view = Utils.findRequiredView(source, R.id.apsmNewMemberPrerogativeLookTv, "field 'apsmNewMemberPrerogativeLookTv' and method 'onViewClicked'");
    target.apsmNewMemberPrerogativeLookTv = Utils.castView(view, R.id.apsmNewMemberPrerogativeLookTv, "field 'apsmNewMemberPrerogativeLookTv'", TextView.class);
    prerogativeLookTvView = view;
    // The debouncing listener suppresses a rapid repeat tap, so a quick double tap does not
    // trigger onViewClicked twice. Both clickable views share that one method, which must tell
    // them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmNewMemberPrerogativePriceTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPrerogativePriceTv, "field 'apsmNewMemberPrerogativePriceTv'", TextView.class);
    // Same pattern as the look text view: cast for the fragment field, raw reference kept for
    // unbind, click forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.apsmNewBuyMemberTv, "field 'apsmNewBuyMemberTv' and method 'onViewClicked'");
    target.apsmNewBuyMemberTv = Utils.castView(view, R.id.apsmNewBuyMemberTv, "field 'apsmNewBuyMemberTv'", TextView.class);
    buyMemberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    // The field is named as a pager but is bound and cast as a RecyclerView. The fragment's field
    // type must accept a RecyclerView, or the cast fails here.
    target.apsmNewMemberCenterTGYHintTopMyViewPager = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterTGYHintTopMyViewPager, "field 'apsmNewMemberCenterTGYHintTopMyViewPager'", RecyclerView.class);
    target.apsmNewMemberCenterTGYHintTopNameTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterTGYHintTopNameTv, "field 'apsmNewMemberCenterTGYHintTopNameTv'", TextView.class);
    target.apsmNewMemberCenterTGYHintTopTypeImageView = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterTGYHintTopTypeImageView, "field 'apsmNewMemberCenterTGYHintTopTypeImageView'", ImageView.class);
    target.apsmNewMemberCenterTGYPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterTGYPriceTv, "field 'apsmNewMemberCenterTGYPriceTv'", TextView.class);
    target.apsmNewMemberCenterTGYHintTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterTGYHintTv, "field 'apsmNewMemberCenterTGYHintTv'", TextView.class);
    target.apsmNewMemberPrerogativePriceHintTv = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPrerogativePriceHintTv, "field 'apsmNewMemberPrerogativePriceHintTv'", TextView.class);
    target.apsmMemberCenterTGYListRl = Utils.findRequiredViewAsType(source, R.id.apsmMemberCenterTGYListRl, "field 'apsmMemberCenterTGYListRl'", RelativeLayout.class);
    target.apsmNewMemberCenterBottomCharacterImageView = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterBottomCharacterImageView, "field 'apsmNewMemberCenterBottomCharacterImageView'", ImageView.class);
    target.apsmNewMemberPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberPopupWindowRlBg, "field 'apsmNewMemberPopupWindowRlBg'", RelativeLayout.class);
    target.ordinary_buy_upgrade_scroll = Utils.findRequiredViewAsType(source, R.id.ordinary_buy_upgrade_scroll, "field 'ordinary_buy_upgrade_scroll'", MyScrollView.class);
    // Plain findRequiredView with no cast, since this field only needs a View.
    target.ordinary_buy_upgrade_view = Utils.findRequiredView(source, R.id.ordinary_buy_upgrade_view, "field 'ordinary_buy_upgrade_view'");
    target.apsmNewMemberCenterHeaderImageViewBgOne = Utils.findRequiredViewAsType(source, R.id.apsmNewMemberCenterHeaderImageViewBgOne, "field 'apsmNewMemberCenterHeaderImageViewBgOne'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, and this.target is cleared before any work, so a
    // repeated or overlapping call hits the exception instead of nulling fields twice.
    OrdinaryBuyUpgradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy. Code in the
    // fragment that touches these fields after unbind will see null.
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
    target.apsmNewMemberPopupWindowRlBg = null;
    target.ordinary_buy_upgrade_scroll = null;
    target.ordinary_buy_upgrade_view = null;
    target.apsmNewMemberCenterHeaderImageViewBgOne = null;

    // Listeners are detached through the binder's own references, because the fragment fields were
    // already nulled above. Without this, the views would keep the anonymous listeners, and
    // through them the fragment, alive.
    prerogativeLookTvView.setOnClickListener(null);
    prerogativeLookTvView = null;
    buyMemberTvView.setOnClickListener(null);
    buyMemberTvView = null;
  }
}
