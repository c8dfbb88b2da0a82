/*
 * Connects the confirm-order screen's layout to the activity: the constructor finds each required
 * view by id under a root view, checks its type, and stores it in the matching field of the target
 * activity. Eight of those views also get a click listener, and every one of them calls the same
 * onViewClicked(View) method on the activity. The clickable views are kept in private fields so
 * that unbind can remove their listeners later. The constructor must run after the activity's
 * layout is in place, and unbind may run only once per instance.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmConfirmAnOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the bindings as already
   * cleared, which is how a second unbind call is detected.
   */
  private SmConfirmAnOrderActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields because unbind clears
   * the activity's fields first and still needs these references to detach each listener.
   */
  private View apsmConfirmOrderGoBackRlClickView;

  private View apsmNoAddressAddRlClickView;

  private View apsmConfirmAnOrderNumMinusClickView;

  private View apsmConfirmAnOrderNumAddClickView;

  private View apsmConfirmAnOrderBottomSubmitClickView;

  private View apsmAddressAddRlClickView;

  private View apsmConfirmAnOrderWeChatRlClickView;

  private View apsmConfirmAnOrderAliPayRlClickView;

  @UiThread
  public SmConfirmAnOrderActivity_ViewBinding(SmConfirmAnOrderActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's inflated content; if this runs before the layout is set, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmConfirmAnOrderActivity_ViewBinding(final SmConfirmAnOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent under source; the
    // quoted description names the field and the handler, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.apsmConfirmOrderGoBackRl, "field 'apsmConfirmOrderGoBackRl' and method 'onViewClicked'");
    // castView checks that the view found is a RelativeLayout and throws a descriptive
    // IllegalStateException if it is not, instead of failing later with a bare ClassCastException.
    target.apsmConfirmOrderGoBackRl = Utils.castView(view, R.id.apsmConfirmOrderGoBackRl, "field 'apsmConfirmOrderGoBackRl'", RelativeLayout.class);
    apsmConfirmOrderGoBackRlClickView = view;
    // The debouncing listener drops further clicks on any bound view until the main thread has
    // handled the current one. This means a fast double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself to the same handler, so onViewClicked must tell them
        // apart by the view's id; a new clickable id needs its own branch there.
        target.onViewClicked(p0);
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and the type check
    // in one call, with the same throwing behaviour.
    target.apsmNoAddressAddImageView = Utils.findRequiredViewAsType(source, R.id.apsmNoAddressAddImageView, "field 'apsmNoAddressAddImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apsmNoAddressAddRl, "field 'apsmNoAddressAddRl' and method 'onViewClicked'");
    target.apsmNoAddressAddRl = Utils.castView(view, R.id.apsmNoAddressAddRl, "field 'apsmNoAddressAddRl'", RelativeLayout.class);
    apsmNoAddressAddRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmConfirmAnOrderImageView = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderImageView, "field 'apsmConfirmAnOrderImageView'", ImageView.class);
    target.apsmConfirmAnOrderContentTv = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderContentTv, "field 'apsmConfirmAnOrderContentTv'", TextView.class);
    target.apsmConfirmAnOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderPriceTv, "field 'apsmConfirmAnOrderPriceTv'", TextView.class);
    // The minus and plus images both route to the shared handler; any change to the quantity shown
    // in the number text view must happen there.
    view = Utils.findRequiredView(source, R.id.apsmConfirmAnOrderNumMinusImageView, "field 'apsmConfirmAnOrderNumMinusImageView' and method 'onViewClicked'");
    target.apsmConfirmAnOrderNumMinusImageView = Utils.castView(view, R.id.apsmConfirmAnOrderNumMinusImageView, "field 'apsmConfirmAnOrderNumMinusImageView'", ImageView.class);
    apsmConfirmAnOrderNumMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmConfirmAnOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderNumberTv, "field 'apsmConfirmAnOrderNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmConfirmAnOrderNumAddImageView, "field 'apsmConfirmAnOrderNumAddImageView' and method 'onViewClicked'");
    target.apsmConfirmAnOrderNumAddImageView = Utils.castView(view, R.id.apsmConfirmAnOrderNumAddImageView, "field 'apsmConfirmAnOrderNumAddImageView'", ImageView.class);
    apsmConfirmAnOrderNumAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four payment-method images are bound only as fields; only the WeChat and AliPay rows
    // that contain them are clickable.
    target.apsmConfirmAnOrderWeChatImageView = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderWeChatImageView, "field 'apsmConfirmAnOrderWeChatImageView'", ImageView.class);
    target.apsmConfirmAnOrderWeChatRightImageView = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderWeChatRightImageView, "field 'apsmConfirmAnOrderWeChatRightImageView'", ImageView.class);
    target.apsmConfirmAnOrderAliPayImageView = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderAliPayImageView, "field 'apsmConfirmAnOrderAliPayImageView'", ImageView.class);
    target.apsmConfirmAnOrderAliPayRightImageView = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderAliPayRightImageView, "field 'apsmConfirmAnOrderAliPayRightImageView'", ImageView.class);
    target.apsmConfirmAnOrderHintPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderHintPriceTv, "field 'apsmConfirmAnOrderHintPriceTv'", TextView.class);
    target.apsmConfirmAnOrderBottomPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderBottomPriceTv, "field 'apsmConfirmAnOrderBottomPriceTv'", TextView.class);
    // The submit text view is one of the eight clickable views, so order submission also enters
    // through onViewClicked with this view as its argument.
    view = Utils.findRequiredView(source, R.id.apsmConfirmAnOrderBottomSubmitTv, "field 'apsmConfirmAnOrderBottomSubmitTv' and method 'onViewClicked'");
    target.apsmConfirmAnOrderBottomSubmitTv = Utils.castView(view, R.id.apsmConfirmAnOrderBottomSubmitTv, "field 'apsmConfirmAnOrderBottomSubmitTv'", TextView.class);
    apsmConfirmAnOrderBottomSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmAddressNameTv = Utils.findRequiredViewAsType(source, R.id.apsmAddressNameTv, "field 'apsmAddressNameTv'", TextView.class);
    target.apsmAddressMobileTv = Utils.findRequiredViewAsType(source, R.id.apsmAddressMobileTv, "field 'apsmAddressMobileTv'", TextView.class);
    target.apsmAddressTv = Utils.findRequiredViewAsType(source, R.id.apsmAddressTv, "field 'apsmAddressTv'", TextView.class);
    target.apsmNoAddressAddTv = Utils.findRequiredViewAsType(source, R.id.apsmNoAddressAddTv, "field 'apsmNoAddressAddTv'", TextView.class);
    target.apsmConfirmAnOrderFreightTv = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderFreightTv, "field 'apsmConfirmAnOrderFreightTv'", TextView.class);
    // There are two address rows, one for the case with no address and one for a saved address,
    // and both are clickable and share the handler. The activity decides which of them is shown.
    view = Utils.findRequiredView(source, R.id.apsmAddressAddRl, "field 'apsmAddressAddRl' and method 'onViewClicked'");
    target.apsmAddressAddRl = Utils.castView(view, R.id.apsmAddressAddRl, "field 'apsmAddressAddRl'", RelativeLayout.class);
    apsmAddressAddRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmConfirmAnOrderWeChatRl, "field 'apsmConfirmAnOrderWeChatRl' and method 'onViewClicked'");
    target.apsmConfirmAnOrderWeChatRl = Utils.castView(view, R.id.apsmConfirmAnOrderWeChatRl, "field 'apsmConfirmAnOrderWeChatRl'", RelativeLayout.class);
    apsmConfirmAnOrderWeChatRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmConfirmAnOrderAliPayRl, "field 'apsmConfirmAnOrderAliPayRl' and method 'onViewClicked'");
    target.apsmConfirmAnOrderAliPayRl = Utils.castView(view, R.id.apsmConfirmAnOrderAliPayRl, "field 'apsmConfirmAnOrderAliPayRl'", RelativeLayout.class);
    apsmConfirmAnOrderAliPayRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The freight row is bound without a listener and so does not appear among the views that
    // unbind detaches.
    target.apsmConfirmAnOrderFreightRl = Utils.findRequiredViewAsType(source, R.id.apsmConfirmAnOrderFreightRl, "field 'apsmConfirmAnOrderFreightRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmConfirmAnOrderActivity target = this.target;
    // Reading the target and then checking it makes a second unbind call fail at once, before any
    // listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding no longer refers to the
    // activity even if a later step throws.
    this.target = null;

    // After this point the activity's view fields are null; any code in the activity that touches
    // them after unbind, such as a late network callback, would throw a NullPointerException.
    target.apsmConfirmOrderGoBackRl = null;
    target.apsmNoAddressAddImageView = null;
    target.apsmNoAddressAddRl = null;
    target.apsmConfirmAnOrderImageView = null;
    target.apsmConfirmAnOrderContentTv = null;
    target.apsmConfirmAnOrderPriceTv = null;
    target.apsmConfirmAnOrderNumMinusImageView = null;
    target.apsmConfirmAnOrderNumberTv = null;
    target.apsmConfirmAnOrderNumAddImageView = null;
    target.apsmConfirmAnOrderWeChatImageView = null;
    target.apsmConfirmAnOrderWeChatRightImageView = null;
    target.apsmConfirmAnOrderAliPayImageView = null;
    target.apsmConfirmAnOrderAliPayRightImageView = null;
    target.apsmConfirmAnOrderHintPriceTv = null;
    target.apsmConfirmAnOrderBottomPriceTv = null;
    target.apsmConfirmAnOrderBottomSubmitTv = null;
    target.apsmAddressNameTv = null;
    target.apsmAddressMobileTv = null;
    target.apsmAddressTv = null;
    target.apsmNoAddressAddTv = null;
    target.apsmConfirmAnOrderFreightTv = null;
    target.apsmAddressAddRl = null;
    target.apsmConfirmAnOrderWeChatRl = null;
    target.apsmConfirmAnOrderAliPayRl = null;
    target.apsmConfirmAnOrderFreightRl = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the activity does not keep the activity in memory.
    apsmConfirmOrderGoBackRlClickView.setOnClickListener(null);
    apsmConfirmOrderGoBackRlClickView = null;
    apsmNoAddressAddRlClickView.setOnClickListener(null);
    apsmNoAddressAddRlClickView = null;
    apsmConfirmAnOrderNumMinusClickView.setOnClickListener(null);
    apsmConfirmAnOrderNumMinusClickView = null;
    apsmConfirmAnOrderNumAddClickView.setOnClickListener(null);
    apsmConfirmAnOrderNumAddClickView = null;
    apsmConfirmAnOrderBottomSubmitClickView.setOnClickListener(null);
    apsmConfirmAnOrderBottomSubmitClickView = null;
    apsmAddressAddRlClickView.setOnClickListener(null);
    apsmAddressAddRlClickView = null;
    apsmConfirmAnOrderWeChatRlClickView.setOnClickListener(null);
    apsmConfirmAnOrderWeChatRlClickView = null;
    apsmConfirmAnOrderAliPayRlClickView.setOnClickListener(null);
    apsmConfirmAnOrderAliPayRlClickView = null;
  }
}
