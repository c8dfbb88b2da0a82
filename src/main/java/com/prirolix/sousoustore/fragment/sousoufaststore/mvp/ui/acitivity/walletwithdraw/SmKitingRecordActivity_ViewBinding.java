/*
 * Binds the views of SmKitingRecordActivity's layout to its fields and sends clicks on the back
 * control to target.onViewClicked(). The single-argument constructor searches the activity's whole
 * window. The two-argument one looks up each id under the given root. A missing id makes Butter
 * Knife throw with the description string attached. unbind() reverses all of this: it nulls every
 * field, detaches the click listener, and allows only one call, because a second call throws.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SmKitingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the activity being bound. Null means unbind() has already run, which is the check
   * that stops a second unbind.
   */
  private SmKitingRecordActivity target;

  /**
   * The back view is kept in its own field so unbind() can still remove its listener after the
   * target fields have been nulled.
   */
  private View apsTitleBackLlView;

  @UiThread
  public SmKitingRecordActivity_ViewBinding(SmKitingRecordActivity target) {
    // Uses the decor view as the search root, so a view anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmKitingRecordActivity_ViewBinding(final SmKitingRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description string only shows up in the exception message if R.id.apsTitleBackLl is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmKitingRecordHaveRecordHintPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmKitingRecordHaveRecordHintPriceTv, "field 'apsmKitingRecordHaveRecordHintPriceTv'", TextView.class);
    target.apsmKitingRecordHaveRecordPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmKitingRecordHaveRecordPriceTv, "field 'apsmKitingRecordHaveRecordPriceTv'", TextView.class);
    target.apsmKitingRecordHeaderLl = Utils.findRequiredViewAsType(source, R.id.apsmKitingRecordHeaderLl, "field 'apsmKitingRecordHeaderLl'", LinearLayout.class);
    target.apsmKitingRecordHeaderRl = Utils.findRequiredViewAsType(source, R.id.apsmKitingRecordHeaderRl, "field 'apsmKitingRecordHeaderRl'", RelativeLayout.class);
    // Bound as a plain View with no cast, so the layout may use any view type for this id.
    target.apsmKitingRecordHeaderView = Utils.findRequiredView(source, R.id.apsmKitingRecordHeaderView, "field 'apsmKitingRecordHeaderView'");
    target.apsmKitingRecordNoRecordHeaderView = Utils.findRequiredView(source, R.id.apsmKitingRecordNoRecordHeaderView, "field 'apsmKitingRecordNoRecordHeaderView'");
    target.apsmKitingRecordNoRecordImageView = Utils.findRequiredViewAsType(source, R.id.apsmKitingRecordNoRecordImageView, "field 'apsmKitingRecordNoRecordImageView'", ImageView.class);
    target.apsmKitingRecordNoRecordTv = Utils.findRequiredViewAsType(source, R.id.apsmKitingRecordNoRecordTv, "field 'apsmKitingRecordNoRecordTv'", TextView.class);
    target.apsmKitingRecordNoRecordHintTv = Utils.findRequiredViewAsType(source, R.id.apsmKitingRecordNoRecordHintTv, "field 'apsmKitingRecordNoRecordHintTv'", TextView.class);
    target.apsmKitingRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmKitingRecordRecyclerView, "field 'apsmKitingRecordRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmKitingRecordActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the bindings count as released even though the fields are
    // nulled after it.
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmKitingRecordHaveRecordHintPriceTv = null;
    target.apsmKitingRecordHaveRecordPriceTv = null;
    target.apsmKitingRecordHeaderLl = null;
    target.apsmKitingRecordHeaderRl = null;
    target.apsmKitingRecordHeaderView = null;
    target.apsmKitingRecordNoRecordHeaderView = null;
    target.apsmKitingRecordNoRecordImageView = null;
    target.apsmKitingRecordNoRecordTv = null;
    target.apsmKitingRecordNoRecordHintTv = null;
    target.apsmKitingRecordRecyclerView = null;

    // The anonymous listener holds a reference to the activity. Removing it stops the view from
    // keeping the activity alive after unbind.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
  }
}
