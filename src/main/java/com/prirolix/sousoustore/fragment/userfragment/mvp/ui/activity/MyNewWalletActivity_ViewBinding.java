/*
 * Binds the views of a wallet screen's layout onto fields of MyNewWalletActivity and sends clicks
 * on nine of them to its onViewClicked method, using Butterknife's Utils lookups. The constructor
 * finds each required view under a root view, casts it to its field's type and stores it in the
 * activity. For clickable views it also keeps the view in a field of this binder and attaches a
 * debouncing click listener. unbind undoes all of this and may run only once per binder, after
 * which the activity's view fields are null again.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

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

import com.prirolix.sousoustore.R;

/**
 * Holds the activity plus one reference per clickable view, so unbind can remove the listeners it
 * attached; views without listeners are not kept here.
 */
public class MyNewWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private MyNewWalletActivity target;

  /**
   * Each view field stays non-null until unbind, which relies on that when it calls
   * setOnClickListener(null) without a null check.
   */
  private View view2131297128;

  private View view2131296802;

  private View view2131296806;

  private View view2131296821;

  private View view2131296825;

  private View view2131296981;

  private View view2131296984;

  private View view2131296933;

  private View view2131296929;

  /**
   * Binds against the activity's window decor view, so the layout must already be set (for example
   * via setContentView) or the lookups below throw.
   */
  @UiThread
  public MyNewWalletActivity_ViewBinding(MyNewWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread and stops at the first missing or wrongly typed view, leaving the views
   * bound before it assigned but this binder never returned to the caller.
   */
  @UiThread
  public MyNewWalletActivity_ViewBinding(final MyNewWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the
    // description text names both the field and the method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    // castView checks the view against LinearLayout and throws with the field description if it is
    // another type, rather than a bare ClassCastException later.
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    // Keeping the view here is what lets unbind detach the listener even after the activity's own
    // field has been nulled.
    view2131297128 = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives before the main thread
    // re-enables its shared flag, so a quick double tap on this or any other bound view runs
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view funnels into the same method with the clicked view, so
        // onViewClicked has to tell them apart, typically by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check; these views get no listener
    // and so no field in the binder.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.appBuyRedBagResidueMoneyTv = Utils.findRequiredViewAsType(source, R.id.appBuyRedBagResidueMoneyTv, "field 'appBuyRedBagResidueMoneyTv'", TextView.class);
    target.appBuyRedBagKitingTv = Utils.findRequiredViewAsType(source, R.id.appBuyRedBagKitingTv, "field 'appBuyRedBagKitingTv'", TextView.class);
    target.appBuyRedBagKitingRightImageView = Utils.findRequiredViewAsType(source, R.id.appBuyRedBagKitingRightImageView, "field 'appBuyRedBagKitingRightImageView'", ImageView.class);
    // Same pattern as the title back area, with the RelativeLayout type checked by castView.
    view = Utils.findRequiredView(source, R.id.appBuyRedBagKitingRl, "field 'appBuyRedBagKitingRl' and method 'onViewClicked'");
    target.appBuyRedBagKitingRl = Utils.castView(view, R.id.appBuyRedBagKitingRl, "field 'appBuyRedBagKitingRl'", RelativeLayout.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appBuyRedBagMoneyTv = Utils.findRequiredViewAsType(source, R.id.appBuyRedBagMoneyTv, "field 'appBuyRedBagMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appBuyRedBagRl, "field 'appBuyRedBagRl' and method 'onViewClicked'");
    target.appBuyRedBagRl = Utils.castView(view, R.id.appBuyRedBagRl, "field 'appBuyRedBagRl'", RelativeLayout.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appFansImageView = Utils.findRequiredViewAsType(source, R.id.appFansImageView, "field 'appFansImageView'", ImageView.class);
    target.appFansTv = Utils.findRequiredViewAsType(source, R.id.appFansTv, "field 'appFansTv'", TextView.class);
    target.appFansResidueMoneyTv = Utils.findRequiredViewAsType(source, R.id.appFansResidueMoneyTv, "field 'appFansResidueMoneyTv'", TextView.class);
    target.appFansKitingTv = Utils.findRequiredViewAsType(source, R.id.appFansKitingTv, "field 'appFansKitingTv'", TextView.class);
    target.appFansKitingRightImageView = Utils.findRequiredViewAsType(source, R.id.appFansKitingRightImageView, "field 'appFansKitingRightImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.appFansKitingRl, "field 'appFansKitingRl' and method 'onViewClicked'");
    target.appFansKitingRl = Utils.castView(view, R.id.appFansKitingRl, "field 'appFansKitingRl'", RelativeLayout.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appFansMoneyTv = Utils.findRequiredViewAsType(source, R.id.appFansMoneyTv, "field 'appFansMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appFansRl, "field 'appFansRl' and method 'onViewClicked'");
    target.appFansRl = Utils.castView(view, R.id.appFansRl, "field 'appFansRl'", RelativeLayout.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appQuavaNorWalletImageView = Utils.findRequiredViewAsType(source, R.id.appQuavaNorWalletImageView, "field 'appQuavaNorWalletImageView'", ImageView.class);
    target.appQuavaNorWalletTv = Utils.findRequiredViewAsType(source, R.id.appQuavaNorWalletTv, "field 'appQuavaNorWalletTv'", TextView.class);
    target.appQuavaNorWalletKitingTv = Utils.findRequiredViewAsType(source, R.id.appQuavaNorWalletKitingTv, "field 'appQuavaNorWalletKitingTv'", TextView.class);
    target.appQuavaNorWalletKitingRightImageView = Utils.findRequiredViewAsType(source, R.id.appQuavaNorWalletKitingRightImageView, "field 'appQuavaNorWalletKitingRightImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.appQuavaNorWalletKitingRl, "field 'appQuavaNorWalletKitingRl' and method 'onViewClicked'");
    target.appQuavaNorWalletKitingRl = Utils.castView(view, R.id.appQuavaNorWalletKitingRl, "field 'appQuavaNorWalletKitingRl'", RelativeLayout.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appQuavaNorWalletMoneyTv = Utils.findRequiredViewAsType(source, R.id.appQuavaNorWalletMoneyTv, "field 'appQuavaNorWalletMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appQuavaNorWalletRl, "field 'appQuavaNorWalletRl' and method 'onViewClicked'");
    target.appQuavaNorWalletRl = Utils.castView(view, R.id.appQuavaNorWalletRl, "field 'appQuavaNorWalletRl'", RelativeLayout.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The shop keeper rows are bound before their text views, unlike the other groups; order
    // matters only in which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.appShopKeeperRl, "field 'appShopKeeperRl' and method 'onViewClicked'");
    target.appShopKeeperRl = Utils.castView(view, R.id.appShopKeeperRl, "field 'appShopKeeperRl'", RelativeLayout.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.appShopKeeperKitingRl, "field 'appShopKeeperKitingRl' and method 'onViewClicked'");
    target.appShopKeeperKitingRl = Utils.castView(view, R.id.appShopKeeperKitingRl, "field 'appShopKeeperKitingRl'", RelativeLayout.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These last two lookups run after all nine listeners are attached, so a failure here leaves
    // listeners in place that capture target.
    target.appShopKeeperResidueMoneyTv = Utils.findRequiredViewAsType(source, R.id.appShopKeeperResidueMoneyTv, "field 'appShopKeeperResidueMoneyTv'", TextView.class);
    target.appShopKeeperMoneyTv = Utils.findRequiredViewAsType(source, R.id.appShopKeeperMoneyTv, "field 'appShopKeeperMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing the field lets the rest of the method use the activity
    // while this binder already reads as unbound.
    MyNewWalletActivity target = this.target;
    // A second call on the same binder fails here instead of dereferencing nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so later use of these
    // fields in the activity sees null rather than stale views.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.appBuyRedBagResidueMoneyTv = null;
    target.appBuyRedBagKitingTv = null;
    target.appBuyRedBagKitingRightImageView = null;
    target.appBuyRedBagKitingRl = null;
    target.appBuyRedBagMoneyTv = null;
    target.appBuyRedBagRl = null;
    target.appFansImageView = null;
    target.appFansTv = null;
    target.appFansResidueMoneyTv = null;
    target.appFansKitingTv = null;
    target.appFansKitingRightImageView = null;
    target.appFansKitingRl = null;
    target.appFansMoneyTv = null;
    target.appFansRl = null;
    target.appQuavaNorWalletImageView = null;
    target.appQuavaNorWalletTv = null;
    target.appQuavaNorWalletKitingTv = null;
    target.appQuavaNorWalletKitingRightImageView = null;
    target.appQuavaNorWalletKitingRl = null;
    target.appQuavaNorWalletMoneyTv = null;
    target.appQuavaNorWalletRl = null;
    target.appShopKeeperRl = null;
    target.appShopKeeperKitingRl = null;
    target.appShopKeeperResidueMoneyTv = null;
    target.appShopKeeperMoneyTv = null;

    // Removing each listener releases the anonymous listener objects, which capture the activity
    // through the final target parameter.
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    // After this line every binder field is null, matching the state a later unbind call rejects
    // through the check above.
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
  }
}
