/*
 * Connects the views of NewWithdrawUserActivity's layout to that activity's fields, and sends taps
 * on seven of them to its single onClick method. The constructor looks up each id under a root
 * view, checks its class and stores it on the target. For each clickable view it also keeps the
 * view in a local field and attaches a debouncing listener. unbind reverses this: it clears the
 * target's fields, detaches the seven listeners and drops the local references. One instance binds
 * one target, and a second unbind call throws.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class NewWithdrawUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private NewWithdrawUserActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other six View fields below do
   * the same for their own clickable views.
   */
  private View newWithdrewUserBlackView;

  private View apsmMyconmmissionLooklistView;

  private View apsmMyconmmissionAllmoneyButtonView;

  private View apsmMyconmmissionMoneyButtonView;

  private View apsmMyconmmissionClicktextView;

  private View apsmMyconmmissionClickwebView;

  private View apsmMyconmmissionClickimageView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity window
   * rather than one subtree. The layout must already be in the window, or the required lookups
   * throw.
   */
  @UiThread
  public NewWithdrawUserActivity_ViewBinding(NewWithdrawUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id, or a view whose class differs from the field's,
   * stops binding with an exception at that point, and the later fields stay unset.
   */
  @UiThread
  public NewWithdrawUserActivity_ViewBinding(final NewWithdrawUserActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view as it moves from lookup to cast, to its
    // typed field, to listener attachment.
    View view;
    target.new_withdrew_user_main = Utils.findRequiredViewAsType(source, R.id.new_withdrew_user_main, "field 'new_withdrew_user_main'", ConstraintLayout.class);
    // A clickable view is looked up once as a plain View, so the same object can be cast into the
    // typed field and also remembered for unbind. The description string names both the field and
    // the method so that a lookup error can report them.
    view = Utils.findRequiredView(source, R.id.new_withdrew_user_black, "field 'newWithdrewUserBlack' and method 'onClick'");
    target.newWithdrewUserBlack = Utils.castView(view, R.id.new_withdrew_user_black, "field 'newWithdrewUserBlack'", ImageView.class);
    newWithdrewUserBlackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a burst of fast taps reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same target.onClick with the tapped view, so any
        // difference in handling has to come from the view passed in.
        target.onClick(p0);
      }
    });
    target.apsmMyconmmissionTitle = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_title, "field 'apsmMyconmmissionTitle'", TextView.class);
    target.apsmMyconmmissionHeadportrait = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_headportrait, "field 'apsmMyconmmissionHeadportrait'", ImageView.class);
    target.apsmMyconmmissionNametext = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_nametext, "field 'apsmMyconmmissionNametext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsm_myconmmission_looklist, "field 'apsmMyconmmissionLooklist' and method 'onClick'");
    target.apsmMyconmmissionLooklist = Utils.castView(view, R.id.apsm_myconmmission_looklist, "field 'apsmMyconmmissionLooklist'", TextView.class);
    apsmMyconmmissionLooklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.apsmMyconmmissionLooklistImage = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_looklist_image, "field 'apsmMyconmmissionLooklistImage'", ImageView.class);
    target.apsmMyconmmissionZhifubaoEditetext = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_zhifubao_editetext, "field 'apsmMyconmmissionZhifubaoEditetext'", EditText.class);
    target.apsmMyconmmissionMoneyEditetext = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_money_editetext, "field 'apsmMyconmmissionMoneyEditetext'", EditText.class);
    target.apsmMyconmmissionAllmoneyText = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_allmoney_text, "field 'apsmMyconmmissionAllmoneyText'", TextView.class);
    target.apsm_myconmmission_allmoney_exceedhint = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_allmoney_exceedhint, "field 'apsm_myconmmission_allmoney_exceedhint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsm_myconmmission_allmoney_button, "field 'apsmMyconmmissionAllmoneyButton' and method 'onClick'");
    target.apsmMyconmmissionAllmoneyButton = Utils.castView(view, R.id.apsm_myconmmission_allmoney_button, "field 'apsmMyconmmissionAllmoneyButton'", TextView.class);
    apsmMyconmmissionAllmoneyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsm_myconmmission_money_button, "field 'apsmMyconmmissionMoneyButton' and method 'onClick'");
    target.apsmMyconmmissionMoneyButton = Utils.castView(view, R.id.apsm_myconmmission_money_button, "field 'apsmMyconmmissionMoneyButton'", TextView.class);
    apsmMyconmmissionMoneyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.apsmMyconmmissionAttentionConetxt = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_attention_conetxt, "field 'apsmMyconmmissionAttentionConetxt'", TextView.class);
    // The three clickable views from here down go into snake_case target fields, while their local
    // reference fields use camel case. unbind detaches their listeners through the local names.
    view = Utils.findRequiredView(source, R.id.apsm_myconmmission_clicktextview, "field 'apsm_myconmmission_clicktextview' and method 'onClick'");
    target.apsm_myconmmission_clicktextview = Utils.castView(view, R.id.apsm_myconmmission_clicktextview, "field 'apsm_myconmmission_clicktextview'", TextView.class);
    apsmMyconmmissionClicktextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsm_myconmmission_clickweb, "field 'apsm_myconmmission_clickweb' and method 'onClick'");
    target.apsm_myconmmission_clickweb = Utils.castView(view, R.id.apsm_myconmmission_clickweb, "field 'apsm_myconmmission_clickweb'", TextView.class);
    apsmMyconmmissionClickwebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsm_myconmmission_clickimage, "field 'apsm_myconmmission_clickimage' and method 'onClick'");
    target.apsm_myconmmission_clickimage = Utils.castView(view, R.id.apsm_myconmmission_clickimage, "field 'apsm_myconmmission_clickimage'", ImageView.class);
    apsmMyconmmissionClickimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is nulled, so the rest of the method can
    // still clear the target's views.
    NewWithdrawUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding. Reading
    // any of these fields afterwards yields null.
    target.new_withdrew_user_main = null;
    target.newWithdrewUserBlack = null;
    target.apsmMyconmmissionTitle = null;
    target.apsmMyconmmissionHeadportrait = null;
    target.apsmMyconmmissionNametext = null;
    target.apsmMyconmmissionLooklist = null;
    target.apsmMyconmmissionLooklistImage = null;
    target.apsmMyconmmissionZhifubaoEditetext = null;
    target.apsmMyconmmissionMoneyEditetext = null;
    target.apsmMyconmmissionAllmoneyText = null;
    target.apsm_myconmmission_allmoney_exceedhint = null;
    target.apsmMyconmmissionAllmoneyButton = null;
    target.apsmMyconmmissionMoneyButton = null;
    target.apsmMyconmmissionAttentionConetxt = null;
    target.apsm_myconmmission_clicktextview = null;
    target.apsm_myconmmission_clickweb = null;
    target.apsm_myconmmission_clickimage = null;

    // Each anonymous listener captures the target, so removing it breaks the link from the view
    // back to the activity. The local reference is then dropped as well.
    newWithdrewUserBlackView.setOnClickListener(null);
    newWithdrewUserBlackView = null;
    apsmMyconmmissionLooklistView.setOnClickListener(null);
    apsmMyconmmissionLooklistView = null;
    apsmMyconmmissionAllmoneyButtonView.setOnClickListener(null);
    apsmMyconmmissionAllmoneyButtonView = null;
    apsmMyconmmissionMoneyButtonView.setOnClickListener(null);
    apsmMyconmmissionMoneyButtonView = null;
    apsmMyconmmissionClicktextView.setOnClickListener(null);
    apsmMyconmmissionClicktextView = null;
    apsmMyconmmissionClickwebView.setOnClickListener(null);
    apsmMyconmmissionClickwebView = null;
    apsmMyconmmissionClickimageView.setOnClickListener(null);
    apsmMyconmmissionClickimageView = null;
  }
}
