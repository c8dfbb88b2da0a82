/*
 * Connects ContactTheInstructorActivity's annotated view fields and its onViewClicked handler to
 * the views in its layout. The constructor looks up each id under the source view, casting to the
 * field's type, and for the four clickable ids installs a debouncing listener that forwards the
 * clicked view to onViewClicked. unbind reverses this: it nulls every bound field, removes the
 * four listeners and drops its own references, and may run only once.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class ContactTheInstructorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ContactTheInstructorActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View apsTitleBackLlView;
  private View apsRightTitleTvView;
  private View contactTheInstructorTopLeftLlView;
  private View contactTheInstructorTopRightLlView;

  @UiThread
  public ContactTheInstructorActivity_ViewBinding(ContactTheInstructorActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactTheInstructorActivity_ViewBinding(final ContactTheInstructorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // missing from the layout, so a removed or renamed id fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    // castView checks the class; a view of another type fails with a message naming the field.
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are looked up and cast in a single call.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsRightTitleTv, "field 'apsRightTitleTv' and method 'onViewClicked'");
    target.apsRightTitleTv = Utils.castView(view, R.id.apsRightTitleTv, "field 'apsRightTitleTv'", TextView.class);
    apsRightTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactTheInstructorTopTv = Utils.findRequiredViewAsType(source, R.id.contactTheInstructorTopTv, "field 'contactTheInstructorTopTv'", TextView.class);
    target.contactTheInstructorTopRightTv = Utils.findRequiredViewAsType(source, R.id.contactTheInstructorTopRightTv, "field 'contactTheInstructorTopRightTv'", TextView.class);
    // This field is declared as a plain View, so no cast is needed.
    target.contactTheInstructorTopView = Utils.findRequiredView(source, R.id.contactTheInstructorTopView, "field 'contactTheInstructorTopView'");
    target.contactTheInstructorTopLl = Utils.findRequiredViewAsType(source, R.id.contactTheInstructorTopLl, "field 'contactTheInstructorTopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contactTheInstructorTopLeftLl, "field 'contactTheInstructorTopLeftLl' and method 'onViewClicked'");
    target.contactTheInstructorTopLeftLl = Utils.castView(view, R.id.contactTheInstructorTopLeftLl, "field 'contactTheInstructorTopLeftLl'", LinearLayout.class);
    contactTheInstructorTopLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactTheInstructorTopRightView = Utils.findRequiredView(source, R.id.contactTheInstructorTopRightView, "field 'contactTheInstructorTopRightView'");
    view = Utils.findRequiredView(source, R.id.contactTheInstructorTopRightLl, "field 'contactTheInstructorTopRightLl' and method 'onViewClicked'");
    target.contactTheInstructorTopRightLl = Utils.castView(view, R.id.contactTheInstructorTopRightLl, "field 'contactTheInstructorTopRightLl'", LinearLayout.class);
    contactTheInstructorTopRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactTheInstructorViewPager = Utils.findRequiredViewAsType(source, R.id.contactTheInstructorViewPager, "field 'contactTheInstructorViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactTheInstructorActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsRightTitleTv = null;
    target.contactTheInstructorTopTv = null;
    target.contactTheInstructorTopRightTv = null;
    target.contactTheInstructorTopView = null;
    target.contactTheInstructorTopLl = null;
    target.contactTheInstructorTopLeftLl = null;
    target.contactTheInstructorTopRightView = null;
    target.contactTheInstructorTopRightLl = null;
    target.contactTheInstructorViewPager = null;

    // Listeners are removed so these views no longer call into the released activity.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
    apsRightTitleTvView.setOnClickListener(null);
    apsRightTitleTvView = null;
    contactTheInstructorTopLeftLlView.setOnClickListener(null);
    contactTheInstructorTopLeftLlView = null;
    contactTheInstructorTopRightLlView.setOnClickListener(null);
    contactTheInstructorTopRightLlView = null;
  }
}
