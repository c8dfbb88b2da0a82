/*
 * Binds the search screen's views to fields of a SearchGoodsActivity and routes clicks on four of
 * them to the activity's single onViewClicked method. The constructor looks up each view by id
 * inside a source view, casts it to the field's type and stores it on the activity. For the
 * clickable views it also keeps its own reference and attaches a listener. unbind reverses this by
 * clearing the activity's fields and detaching those listeners, and it may run only once per
 * binding.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.searchtag.TagFlowLayout;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.baseutils.view.MediumBoldTextView;

/**
 * 搜索
 */
public class SearchGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means the bindings were already
     * released.
     */
    private SearchGoodsActivity target;

    /**
     * Only the four clickable views are kept here, because unbind must detach their listeners
     * later; the other views need no cleanup beyond clearing the activity's fields.
     */
    private View goBackLlView;
    private View titleRightTvView;
    private View historyDeleteView;
    private View titleCloseView;

    /**
     * Looks views up in the window's decor view, so the activity's layout must already be set or
     * the required lookups below throw.
     */
    @UiThread
    public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message that is thrown when the id is
        // absent from the layout, naming both the field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.SearchGoodsActivityGoBackLl, "field 'SearchGoodsActivityGoBackLl' and method 'onViewClicked'");
        target.SearchGoodsActivityGoBackLl = Utils.castView(view, R.id.SearchGoodsActivityGoBackLl, "field 'SearchGoodsActivityGoBackLl'", LinearLayout.class);
        goBackLlView = view;
        // A debouncing listener filters rapid repeat clicks before doClick runs, so a double tap
        // on back reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so onViewClicked can tell the four sources apart
                // by id.
                target.onViewClicked(clickedView);
            }
        });
        // Lookup and cast in one step; a missing view or a view of another type throws instead of
        // leaving the field null.
        target.SearchGoodsActivityTitleEd = Utils.findRequiredViewAsType(source, R.id.SearchGoodsActivityTitleEd, "field 'SearchGoodsActivityTitleEd'", EditText.class);
        target.SearchGoodsActivityTitleItemLl = Utils.findRequiredViewAsType(source, R.id.SearchGoodsActivityTitleItemLl, "field 'SearchGoodsActivityTitleItemLl'", RelativeLayout.class);
        target.SearchGoodsActivityTitleLl = Utils.findRequiredViewAsType(source, R.id.SearchGoodsActivityTitleLl, "field 'SearchGoodsActivityTitleLl'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.SearchGoodsActivityTitleRightTv, "field 'SearchGoodsActivityTitleRightTv' and method 'onViewClicked'");
        target.SearchGoodsActivityTitleRightTv = Utils.castView(view, R.id.SearchGoodsActivityTitleRightTv, "field 'SearchGoodsActivityTitleRightTv'", TextView.class);
        titleRightTvView = view;
        // Same shared handler as the back button; every clickable view here goes through
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.SearchGoodsActivityRecyclerView = Utils.findRequiredViewAsType(source, R.id.SearchGoodsActivityRecyclerView, "field 'SearchGoodsActivityRecyclerView'", PullLoadMoreRecyclerView.class);
        target.SearchGoodsActivityNoLl = Utils.findRequiredViewAsType(source, R.id.SearchGoodsActivityNoLl, "field 'SearchGoodsActivityNoLl'", LinearLayout.class);
        target.SearchGoodsActivityHistoryTv = Utils.findRequiredViewAsType(source, R.id.SearchGoodsActivityHistoryTv, "field 'SearchGoodsActivityHistoryTv'", MediumBoldTextView.class);

        view = Utils.findRequiredView(source, R.id.SearchGoodsActivityHistoryDeleteImageView, "field 'SearchGoodsActivityHistoryDeleteImageView' and method 'onViewClicked'");
        target.SearchGoodsActivityHistoryDeleteImageView = Utils.castView(view, R.id.SearchGoodsActivityHistoryDeleteImageView, "field 'SearchGoodsActivityHistoryDeleteImageView'", ImageView.class);
        historyDeleteView = view;
        // The history delete icon also routes through onViewClicked rather than a dedicated
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.SearchGoodsActivityHistoryTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.SearchGoodsActivityHistoryTagFlowLayout, "field 'SearchGoodsActivityHistoryTagFlowLayout'", TagFlowLayout.class);
        target.SearchGoodsActivityHistoryRl = Utils.findRequiredViewAsType(source, R.id.SearchGoodsActivityHistoryRl, "field 'SearchGoodsActivityHistoryRl'", RelativeLayout.class);
        target.SearchGoodsActivityHistoryPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.SearchGoodsActivityHistoryPopupWindowRlBg, "field 'SearchGoodsActivityHistoryPopupWindowRlBg'", RelativeLayout.class);
        target.SearchGoodsActivityHistoryRlBg = Utils.findRequiredViewAsType(source, R.id.SearchGoodsActivityHistoryRlBg, "field 'SearchGoodsActivityHistoryRlBg'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.SearchGoodsActivityTitleCloseImageView, "field 'SearchGoodsActivityTitleCloseImageView' and method 'onViewClicked'");
        target.SearchGoodsActivityTitleCloseImageView = Utils.castView(view, R.id.SearchGoodsActivityTitleCloseImageView, "field 'SearchGoodsActivityTitleCloseImageView'", ImageView.class);
        titleCloseView = view;
        // Last of the four listeners; titleCloseView must be assigned above it so unbind can
        // remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Releases everything the constructor attached; callers should invoke it once, typically when
     * the activity is destroyed.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchGoodsActivity target = this.target;
        // A second call finds target already null and fails loudly rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so an exception further down still leaves the
        // binding marked as released.
        this.target = null;

        // Nulling the activity's fields keeps it from holding the view hierarchy after unbinding;
        // any later use of these fields in the activity will hit null.
        target.SearchGoodsActivityGoBackLl = null;
        target.SearchGoodsActivityTitleEd = null;
        target.SearchGoodsActivityTitleItemLl = null;
        target.SearchGoodsActivityTitleLl = null;
        target.SearchGoodsActivityTitleRightTv = null;
        target.SearchGoodsActivityRecyclerView = null;
        target.SearchGoodsActivityNoLl = null;
        target.SearchGoodsActivityHistoryTv = null;
        target.SearchGoodsActivityHistoryDeleteImageView = null;
        target.SearchGoodsActivityHistoryTagFlowLayout = null;
        target.SearchGoodsActivityHistoryRl = null;
        target.SearchGoodsActivityHistoryPopupWindowRlBg = null;
        target.SearchGoodsActivityHistoryRlBg = null;
        target.SearchGoodsActivityTitleCloseImageView = null;

        // Each anonymous listener captures target, so removing it breaks the link from the view
        // back to the activity.
        goBackLlView.setOnClickListener(null);
        goBackLlView = null;
        titleRightTvView.setOnClickListener(null);
        titleRightTvView = null;
        historyDeleteView.setOnClickListener(null);
        historyDeleteView = null;
        titleCloseView.setOnClickListener(null);
        titleCloseView = null;
    }
}
