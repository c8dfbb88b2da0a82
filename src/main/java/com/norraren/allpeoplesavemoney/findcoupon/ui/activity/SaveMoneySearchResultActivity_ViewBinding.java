/*
 * Binds the views of SaveMoneySearchResultActivity into that activity's fields. The constructor
 * finds each required view under a root view and casts it into the matching field. Eight of those
 * views also get a debouncing click listener, and each listener forwards to the activity's one
 * onViewClicked(View). The binding keeps the target and the eight clickable views until unbind.
 * Unbind may run only once: it nulls every bound field on the activity, then detaches and drops
 * each listener. Both constructors are marked for the UI thread.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SaveMoneySearchResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set from construction until unbind, and unbind reads null
   * here as proof of an earlier call.
   */
  private SaveMoneySearchResultActivity target;

  /**
   * This field and the seven view* fields below each hold one clickable view, so unbind can still
   * reach it after the activity's own fields are nulled.
   */
  private View viewBackRl;

  private View viewTopclose;

  private View viewFinish;

  private View viewSynthesize;

  private View viewPriceRl;

  private View viewSalesvolumeRl;

  private View viewShareLl;

  private View viewSharebutton;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public SaveMoneySearchResultActivity_ViewBinding(SaveMoneySearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws with the description string, which names the field and any click method. A
   * view of the wrong class fails in castView. So a layout edit that removes or retypes one of
   * these ids breaks binding at runtime, not at compile time.
   */
  @UiThread
  public SaveMoneySearchResultActivity_ViewBinding(final SaveMoneySearchResultActivity target,
      View source) {
    this.target = target;

    // One local is reused for all eight clickable lookups; each result is copied into its view*
    // field before the next lookup overwrites it.
    View view;
    // Clickable views are fetched as a plain View first, so the same object can be cast into the
    // typed activity field and also kept in viewBackRl for unbind; the same pattern repeats for
    // each of the eight.
    view = Utils.findRequiredView(source, R.id.activity_apsm_searchresult_back_rl, "field 'activityApsmSearchresultBackRl' and method 'onViewClicked'");
    target.activityApsmSearchresultBackRl = Utils.castView(view, R.id.activity_apsm_searchresult_back_rl, "field 'activityApsmSearchresultBackRl'", RelativeLayout.class);
    viewBackRl = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a posted runnable. So a second tap on any debounced view, before that runnable runs, is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method and pass the clicked view, so the activity can
        // tell them apart only through v; a new clickable view needs handling there as well.
        target.onViewClicked(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which looks up and casts in one
    // call and keeps no reference in this binding.
    target.activityApsmSearchresultTopeditText = Utils.findRequiredViewAsType(source, R.id.activity_apsm_searchresult_topeditText, "field 'activityApsmSearchresultTopeditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_apsm_searchresult_topclose, "field 'activityApsmSearchresultTopclose' and method 'onViewClicked'");
    target.activityApsmSearchresultTopclose = Utils.castView(view, R.id.activity_apsm_searchresult_topclose, "field 'activityApsmSearchresultTopclose'", ImageView.class);
    viewTopclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_apsm_searchresult_finish, "field 'activityApsmSearchresultFinish' and method 'onViewClicked'");
    target.activityApsmSearchresultFinish = Utils.castView(view, R.id.activity_apsm_searchresult_finish, "field 'activityApsmSearchresultFinish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityApsmSearchresultTitleRl = Utils.findRequiredViewAsType(source, R.id.activity_apsm_searchresult_title_rl, "field 'activityApsmSearchresultTitleRl'", RelativeLayout.class);
    target.activityApsmSearchresultSearchHeaderlist = Utils.findRequiredViewAsType(source, R.id.activity_apsm_searchresult_search_headerlist, "field 'activityApsmSearchresultSearchHeaderlist'", RecyclerView.class);
    // The synthesize text view takes clicks itself. The price and sales-volume texts do not; their
    // clicks come through the RelativeLayouts bound after them.
    view = Utils.findRequiredView(source, R.id.include_headersetting_synthesize, "field 'includeHeadersettingSynthesize' and method 'onViewClicked'");
    target.includeHeadersettingSynthesize = Utils.castView(view, R.id.include_headersetting_synthesize, "field 'includeHeadersettingSynthesize'", TextView.class);
    viewSynthesize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The price text and its two images, named for ascending and descending order, are bound only
    // as fields; only the price_rl layout below gets a listener.
    target.includeHeadersettingPrice = Utils.findRequiredViewAsType(source, R.id.include_headersetting_price, "field 'includeHeadersettingPrice'", TextView.class);
    target.includeHeadersettingPriceAscendingimg = Utils.findRequiredViewAsType(source, R.id.include_headersetting_price_ascendingimg, "field 'includeHeadersettingPriceAscendingimg'", ImageView.class);
    target.includeHeadersettingPriceDescendingorder = Utils.findRequiredViewAsType(source, R.id.include_headersetting_price_descendingorder, "field 'includeHeadersettingPriceDescendingorder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.include_headersetting_price_rl, "field 'includeHeadersettingPriceRl' and method 'onViewClicked'");
    target.includeHeadersettingPriceRl = Utils.castView(view, R.id.include_headersetting_price_rl, "field 'includeHeadersettingPriceRl'", RelativeLayout.class);
    viewPriceRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.includeHeadersettingSalesvolume = Utils.findRequiredViewAsType(source, R.id.include_headersetting_salesvolume, "field 'includeHeadersettingSalesvolume'", TextView.class);
    target.includeHeadersettingSalesvolumeAscendingimg = Utils.findRequiredViewAsType(source, R.id.include_headersetting_salesvolume_ascendingimg, "field 'includeHeadersettingSalesvolumeAscendingimg'", ImageView.class);
    target.includeHeadersettingSalesvolumeDescendingorder = Utils.findRequiredViewAsType(source, R.id.include_headersetting_salesvolume_descendingorder, "field 'includeHeadersettingSalesvolumeDescendingorder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.include_headersetting_salesvolume_rl, "field 'includeHeadersettingSalesvolumeRl' and method 'onViewClicked'");
    target.includeHeadersettingSalesvolumeRl = Utils.castView(view, R.id.include_headersetting_salesvolume_rl, "field 'includeHeadersettingSalesvolumeRl'", RelativeLayout.class);
    viewSalesvolumeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Likewise the share image and share text are plain fields, while share_ll gets the listener.
    target.includeHeadersettingShareimg = Utils.findRequiredViewAsType(source, R.id.include_headersetting_shareimg, "field 'includeHeadersettingShareimg'", ImageView.class);
    target.includeHeadersettingSharetext = Utils.findRequiredViewAsType(source, R.id.include_headersetting_sharetext, "field 'includeHeadersettingSharetext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_headersetting_share_ll, "field 'includeHeadersettingShareLl' and method 'onViewClicked'");
    target.includeHeadersettingShareLl = Utils.castView(view, R.id.include_headersetting_share_ll, "field 'includeHeadersettingShareLl'", LinearLayout.class);
    viewShareLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.includeApsmHeadersettingCl = Utils.findRequiredViewAsType(source, R.id.include_apsm_headersetting_cl, "field 'includeApsmHeadersettingCl'", ConstraintLayout.class);
    target.activityApsmSearchresultSearchList = Utils.findRequiredViewAsType(source, R.id.activity_apsm_searchresult_search_list, "field 'activityApsmSearchresultSearchList'", RecyclerView.class);
    target.activity_apsm_searchresult_search_sharerl = Utils.findRequiredViewAsType(source, R.id.activity_apsm_searchresult_search_sharerl, "field 'activity_apsm_searchresult_search_sharerl'", RelativeLayout.class);
    target.activity_apsm_searchresult_search_sharetext = Utils.findRequiredViewAsType(source, R.id.activity_apsm_searchresult_search_sharetext, "field 'activity_apsm_searchresult_search_sharetext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_apsm_searchresult_search_sharebutton, "field 'activity_apsm_searchresult_search_sharebutton' and method 'onViewClicked'");
    target.activity_apsm_searchresult_search_sharebutton = Utils.castView(view, R.id.activity_apsm_searchresult_search_sharebutton, "field 'activity_apsm_searchresult_search_sharebutton'", TextView.class);
    viewSharebutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneySearchResultActivity target = this.target;
    // A second call throws instead of passing silently, because the first call nulls target just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the bound views once unbinding is done.
    target.activityApsmSearchresultBackRl = null;
    target.activityApsmSearchresultTopeditText = null;
    target.activityApsmSearchresultTopclose = null;
    target.activityApsmSearchresultFinish = null;
    target.activityApsmSearchresultTitleRl = null;
    target.activityApsmSearchresultSearchHeaderlist = null;
    target.includeHeadersettingSynthesize = null;
    target.includeHeadersettingPrice = null;
    target.includeHeadersettingPriceAscendingimg = null;
    target.includeHeadersettingPriceDescendingorder = null;
    target.includeHeadersettingPriceRl = null;
    target.includeHeadersettingSalesvolume = null;
    target.includeHeadersettingSalesvolumeAscendingimg = null;
    target.includeHeadersettingSalesvolumeDescendingorder = null;
    target.includeHeadersettingSalesvolumeRl = null;
    target.includeHeadersettingShareimg = null;
    target.includeHeadersettingSharetext = null;
    target.includeHeadersettingShareLl = null;
    target.includeApsmHeadersettingCl = null;
    target.activityApsmSearchresultSearchList = null;
    target.activity_apsm_searchresult_search_sharerl = null;
    target.activity_apsm_searchresult_search_sharetext = null;
    target.activity_apsm_searchresult_search_sharebutton = null;

    // Each listener captures the activity, so clearing it breaks the link from view to activity.
    // The view* field is nulled only afterwards, because the view is needed to make the call.
    viewBackRl.setOnClickListener(null);
    viewBackRl = null;
    viewTopclose.setOnClickListener(null);
    viewTopclose = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewSynthesize.setOnClickListener(null);
    viewSynthesize = null;
    viewPriceRl.setOnClickListener(null);
    viewPriceRl = null;
    viewSalesvolumeRl.setOnClickListener(null);
    viewSalesvolumeRl = null;
    viewShareLl.setOnClickListener(null);
    viewShareLl = null;
    viewSharebutton.setOnClickListener(null);
    viewSharebutton = null;
  }
}
