/*
 * Connects SmInviteFansActivity's @BindView fields and its onViewClicked method to the views of
 * its layout, and undoes that on unbind. The constructor looks up each id in source, which
 * defaults to the window's decor view, casts the view to the field's type and stores it on target.
 * The four clickable views also receive a listener that forwards to onViewClicked, and each is
 * kept in a field. unbind may run only once: it clears target, nulls every bound field and
 * detaches the four listeners.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmInviteFansActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private SmInviteFansActivity target;

  /**
   * Kept only so unbind can remove the click listener; the three fields below serve the same
   * purpose for the other clickable views.
   */
  private View view2131493096;

  private View view2131493281;

  private View view2131493269;

  private View view2131493279;

  @UiThread
  public SmInviteFansActivity_ViewBinding(SmInviteFansActivity target) {
    // Searching the decor view covers the whole window content, so every id must exist somewhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmInviteFansActivity_ViewBinding(final SmInviteFansActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing, so a layout without
    // the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    view2131493096 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Combines lookup and cast for views that have no click handler.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmInviteFansRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmInviteFansRecyclerView, "field 'apsmInviteFansRecyclerView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.apsmInviteWeChatFriendLl, "field 'apsmInviteWeChatFriendLl' and method 'onViewClicked'");
    target.apsmInviteWeChatFriendLl = Utils.castView(view, R.id.apsmInviteWeChatFriendLl, "field 'apsmInviteWeChatFriendLl'", LinearLayout.class);
    view2131493281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmInviteExclusivePostersLl, "field 'apsmInviteExclusivePostersLl' and method 'onViewClicked'");
    target.apsmInviteExclusivePostersLl = Utils.castView(view, R.id.apsmInviteExclusivePostersLl, "field 'apsmInviteExclusivePostersLl'", LinearLayout.class);
    view2131493269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmInviteSmallProcedureLl, "field 'apsmInviteSmallProcedureLl' and method 'onViewClicked'");
    target.apsmInviteSmallProcedureLl = Utils.castView(view, R.id.apsmInviteSmallProcedureLl, "field 'apsmInviteSmallProcedureLl'", LinearLayout.class);
    view2131493279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmInviteBottomLl = Utils.findRequiredViewAsType(source, R.id.apsmInviteBottomLl, "field 'apsmInviteBottomLl'", LinearLayout.class);
    target.apsmInviteScreenshotRl = Utils.findRequiredViewAsType(source, R.id.apsmInviteScreenshotRl, "field 'apsmInviteScreenshotRl'", RelativeLayout.class);
    target.apsmInviteScreenshotImageView = Utils.findRequiredViewAsType(source, R.id.apsmInviteScreenshotImageView, "field 'apsmInviteScreenshotImageView'", ImageView.class);
    target.apsmInviteScreenshotCodeImageView = Utils.findRequiredViewAsType(source, R.id.apsmInviteScreenshotCodeImageView, "field 'apsmInviteScreenshotCodeImageView'", ImageView.class);
    target.apsmInviteScreenshotCodeSecondAImageView = Utils.findRequiredViewAsType(source, R.id.apsmInviteScreenshotCodeSecondAImageView, "field 'apsmInviteScreenshotCodeSecondAImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmInviteFansActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmInviteFansRecyclerView = null;
    target.apsmInviteWeChatFriendLl = null;
    target.apsmInviteExclusivePostersLl = null;
    target.apsmInviteSmallProcedureLl = null;
    target.apsmInviteBottomLl = null;
    target.apsmInviteScreenshotRl = null;
    target.apsmInviteScreenshotImageView = null;
    target.apsmInviteScreenshotCodeImageView = null;
    target.apsmInviteScreenshotCodeSecondAImageView = null;

    // Removing the listeners drops the anonymous classes that still hold a reference to target.
    view2131493096.setOnClickListener(null);
    view2131493096 = null;
    view2131493281.setOnClickListener(null);
    view2131493281 = null;
    view2131493269.setOnClickListener(null);
    view2131493269 = null;
    view2131493279.setOnClickListener(null);
    view2131493279 = null;
  }
}
