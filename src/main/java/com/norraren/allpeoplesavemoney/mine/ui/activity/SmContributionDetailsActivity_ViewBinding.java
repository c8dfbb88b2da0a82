/*
 * Binds the title bar and the list views of the contribution details screen onto a
 * SmContributionDetailsActivity. Clicks on the back and right-title containers go to its
 * onViewClicked. The constructor finds, casts and assigns each view, and keeps the two clickable
 * views so unbind can remove their listeners. unbind clears the activity's nine bound fields and
 * both listeners, and it may run only once.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;

public class SmContributionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and unbind tests that to reject a second call.
     */
    private SmContributionDetailsActivity target;

    /**
     * The two clickable views, saved only so unbind can detach their listeners.
     */
    private View view2131493096;
    private View view2131493094;

    @UiThread
    public SmContributionDetailsActivity_ViewBinding(SmContributionDetailsActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmContributionDetailsActivity_ViewBinding(final SmContributionDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The back container gets both a field and a click listener, and a missing id throws with
        // this description in the message.
        view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
        target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
        view2131493096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Back and right-title clicks share onViewClicked, which switches on the view id.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call, and no extra reference is
        // kept for them.
        target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
        target.apsRightImageView = Utils.findRequiredViewAsType(source, R.id.apsRightImageView, "field 'apsRightImageView'", ImageView.class);
        target.apsRightSecondImageView = Utils.findRequiredViewAsType(source, R.id.apsRightSecondImageView, "field 'apsRightSecondImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.apsRightTitleLl, "field 'apsRightTitleLl' and method 'onViewClicked'");
        target.apsRightTitleLl = Utils.castView(view, R.id.apsRightTitleLl, "field 'apsRightTitleLl'", LinearLayout.class);
        view2131493094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The custom PullLoadMoreRecyclerView is bound as a required view, and the activity
        // reaches the inner RecyclerView through it.
        target.apsmContributionDetialsRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmContributionDetialsRecyclerView, "field 'apsmContributionDetialsRecyclerView'", PullLoadMoreRecyclerView.class);
        target.apsmContributionDetialsEmptyLl = Utils.findRequiredViewAsType(source, R.id.apsmContributionDetialsEmptyLl, "field 'apsmContributionDetialsEmptyLl'", LinearLayout.class);
        target.apsmContributionDetialsTopLl = Utils.findRequiredViewAsType(source, R.id.apsmContributionDetialsTopLl, "field 'apsmContributionDetialsTopLl'", LinearLayout.class);
        target.apsmContributionDetialsTopTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionDetialsTopTv, "field 'apsmContributionDetialsTopTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmContributionDetailsActivity target = this.target;
        // A repeat call throws, because everything below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apsTitleBackLl = null;
        target.apsTitleTv = null;
        target.apsRightImageView = null;
        target.apsRightSecondImageView = null;
        target.apsRightTitleLl = null;
        target.apsmContributionDetialsRecyclerView = null;
        target.apsmContributionDetialsEmptyLl = null;
        target.apsmContributionDetialsTopLl = null;
        target.apsmContributionDetialsTopTv = null;

        // Removing the listeners drops their captured reference to the activity and keeps clicks
        // from reaching it after unbinding.
        view2131493096.setOnClickListener(null);
        view2131493096 = null;
        view2131493094.setOnClickListener(null);
        view2131493094 = null;
    }
}
