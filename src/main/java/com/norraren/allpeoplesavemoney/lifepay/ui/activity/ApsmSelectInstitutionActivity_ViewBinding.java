/*
 * Connects ApsmSelectInstitutionActivity's annotated fields to views in its layout and routes
 * clicks on the back row, the right-hand title and the clear icon to its onViewClicked. The
 * constructor looks up each view by id, casting and storing it in the activity. For the three
 * clickable views it attaches a debouncing listener and keeps its own reference to the view.
 * unbind reverses this, clearing the activity's fields and detaching those listeners, and may run
 * only once.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class ApsmSelectInstitutionActivity_ViewBinding implements Unbinder {
  private ApsmSelectInstitutionActivity target;

  /**
   * These three references exist only so unbind can detach the click listeners it set.
   */
  private View view2131493096;

  private View view2131493095;

  private View view2131492894;

  @UiThread
  public ApsmSelectInstitutionActivity_ViewBinding(ApsmSelectInstitutionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmSelectInstitutionActivity_ViewBinding(final ApsmSelectInstitutionActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown if the id is missing; one lookup
    // serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    view2131493096 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call and need no kept
    // reference.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsRightTitleTv, "field 'apsRightTitleTv' and method 'onViewClicked'");
    target.apsRightTitleTv = Utils.castView(view, R.id.apsRightTitleTv, "field 'apsRightTitleTv'", TextView.class);
    view2131493095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsRightTitleLl = Utils.findRequiredViewAsType(source, R.id.apsRightTitleLl, "field 'apsRightTitleLl'", LinearLayout.class);
    target.ApsmSelectInstitutionEd = Utils.findRequiredViewAsType(source, R.id.ApsmSelectInstitutionEd, "field 'ApsmSelectInstitutionEd'", EditText.class);
    target.ApsmSelectInstitutionListView = Utils.findRequiredViewAsType(source, R.id.ApsmSelectInstitutionListView, "field 'ApsmSelectInstitutionListView'", ListView.class);
    target.ApsmSelectInstitutionLl = Utils.findRequiredViewAsType(source, R.id.ApsmSelectInstitutionLl, "field 'ApsmSelectInstitutionLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ApsmSelectInstitutionEdDeleteImageView, "field 'ApsmSelectInstitutionEdDeleteImageView' and method 'onViewClicked'");
    target.ApsmSelectInstitutionEdDeleteImageView = Utils.castView(view, R.id.ApsmSelectInstitutionEdDeleteImageView, "field 'ApsmSelectInstitutionEdDeleteImageView'", ImageView.class);
    view2131492894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmSelectInstitutionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the activity sees null.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsRightTitleTv = null;
    target.apsRightTitleLl = null;
    target.ApsmSelectInstitutionEd = null;
    target.ApsmSelectInstitutionListView = null;
    target.ApsmSelectInstitutionLl = null;
    target.ApsmSelectInstitutionEdDeleteImageView = null;

    // Each listener captures target, so detaching them drops the views' last references to the
    // activity.
    view2131493096.setOnClickListener(null);
    view2131493096 = null;
    view2131493095.setOnClickListener(null);
    view2131493095 = null;
    view2131492894.setOnClickListener(null);
    view2131492894 = null;
  }
}
