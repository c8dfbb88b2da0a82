/*
 * Binds the goods-details activity's views into its fields and sends taps on nine of them to one
 * onViewClicked method, passing along the tapped view. The layout has two parallel header sets: a
 * plain one and one whose ids end in "red". Each set has its own top view, back control, share
 * control and title, and the back and share controls of both sets are wired identically as
 * separate click sources. Clickable views are also kept in private fields, so that unbind can
 * remove their listeners before dropping the references.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SaveMoneyGoodsDetails_ViewBinding implements Unbinder {
    /**
     * Assigned by the constructor and set to null by unbind. A second unbind call detects the null
     * and throws.
     */
    private SaveMoneyGoodsDetails target;

    /**
     * These nine fields mirror the nine clickable views, one field per listener that unbind must
     * remove.
     */
    private View view2131297860;
    private View view2131297863;
    private View view2131297861;
    private View view2131297864;
    private View view2131297850;
    private View view2131297849;
    private View view2131297857;
    private View view2131297858;
    private View view2131297851;

    @UiThread
    public SaveMoneyGoodsDetails_ViewBinding(SaveMoneyGoodsDetails target) {
        // Looks up views under the window's decor view, so this constructor must be called after
        // the activity's content view is set. Otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaveMoneyGoodsDetails_ViewBinding(final SaveMoneyGoodsDetails target, View source) {
        // Each required lookup throws if its id is absent under source, naming the field in the
        // message. Any fields assigned before the failure remain set on the target.
        this.target = target;

        View view;
        // Bound with findRequiredView alone, so the field receives a plain View. Only the view's
        // presence is checked, not its type.
        target.apsmSavemoneyGoodsdetailsTopview = Utils.findRequiredView(source, R.id.apsm_savemoney_goodsdetails_topview, "field 'apsmSavemoneyGoodsdetailsTopview'");
        // The untyped view is stored for the listener and the cast copy goes to the field.
        // castView throws if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.activity_apsm_goodsdetails_back_rl, "field 'activityApsmGoodsdetailsBackRl' and method 'onViewClicked'");
        target.activityApsmGoodsdetailsBackRl = Utils.castView(view, R.id.activity_apsm_goodsdetails_back_rl, "field 'activityApsmGoodsdetailsBackRl'", RelativeLayout.class);
        view2131297860 = view;
        // The debouncing listener drops further clicks until the current one has been handled on
        // the main thread. Every listener here calls the same onViewClicked, so the handler must
        // tell sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_apsm_goodsdetails_share_rl, "field 'activityApsmGoodsdetailsShareRl' and method 'onViewClicked'");
        target.activityApsmGoodsdetailsShareRl = Utils.castView(view, R.id.activity_apsm_goodsdetails_share_rl, "field 'activityApsmGoodsdetailsShareRl'", RelativeLayout.class);
        view2131297863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The title and the list carry no click handler, so they are only looked up and cast.
        target.activityApsmGoodsdetailsTitle = Utils.findRequiredViewAsType(source, R.id.activity_apsm_goodsdetails_title, "field 'activityApsmGoodsdetailsTitle'", RelativeLayout.class);
        target.activityApsmGoodsdetailsRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_apsm_goodsdetails_recyclerview, "field 'activityApsmGoodsdetailsRecyclerview'", RecyclerView.class);
        // Same as the first top view: a plain View that is checked only for presence.
        target.apsmSavemoneyGoodsdetailsTopviewRed = Utils.findRequiredView(source, R.id.apsm_savemoney_goodsdetails_topview_red, "field 'apsmSavemoneyGoodsdetailsTopviewRed'");
        // The red back and share controls repeat the plain header's pattern with their own stored
        // fields. A tap on either set reaches onViewClicked with a different view than its plain
        // twin.
        view = Utils.findRequiredView(source, R.id.activity_apsm_goodsdetails_back_rl_red, "field 'activityApsmGoodsdetailsBackRlRed' and method 'onViewClicked'");
        target.activityApsmGoodsdetailsBackRlRed = Utils.castView(view, R.id.activity_apsm_goodsdetails_back_rl_red, "field 'activityApsmGoodsdetailsBackRlRed'", RelativeLayout.class);
        view2131297861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_apsm_goodsdetails_share_rl_red, "field 'activityApsmGoodsdetailsShareRlRed' and method 'onViewClicked'");
        target.activityApsmGoodsdetailsShareRlRed = Utils.castView(view, R.id.activity_apsm_goodsdetails_share_rl_red, "field 'activityApsmGoodsdetailsShareRlRed'", RelativeLayout.class);
        view2131297864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.activityApsmGoodsdetailsTitleRed = Utils.findRequiredViewAsType(source, R.id.activity_apsm_goodsdetails_title_red, "field 'activityApsmGoodsdetailsTitleRed'", RelativeLayout.class);
        // The collection image and the collection text are two separate click sources. A tap on
        // either reaches the handler with that view.
        view = Utils.findRequiredView(source, R.id.activity_apsm_goodsdetails_collectionimg, "field 'activityApsmGoodsdetailsCollectionimg' and method 'onViewClicked'");
        target.activityApsmGoodsdetailsCollectionimg = Utils.castView(view, R.id.activity_apsm_goodsdetails_collectionimg, "field 'activityApsmGoodsdetailsCollectionimg'", ImageView.class);
        view2131297850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_apsm_goodsdetails_collectiontext, "field 'activityApsmGoodsdetailsCollectiontext' and method 'onViewClicked'");
        target.activityApsmGoodsdetailsCollectiontext = Utils.castView(view, R.id.activity_apsm_goodsdetails_collectiontext, "field 'activityApsmGoodsdetailsCollectiontext'", TextView.class);
        view2131297849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These bottom labels and their container only display content, so they get no listener
        // and no stored field.
        target.activity_apsm_goodsdetails_bottom_rl = Utils.findRequiredViewAsType(source, R.id.activity_apsm_goodsdetails_bottom_rl, "field 'activity_apsm_goodsdetails_bottom_rl'", RelativeLayout.class);
        target.activity_apsm_goodsdetails_bottom_one = Utils.findRequiredViewAsType(source, R.id.activity_apsm_goodsdetails_bottom_one, "field 'activity_apsm_goodsdetails_bottom_one'", TextView.class);
        target.activity_apsm_goodsdetails_bottom_one_zuigao = Utils.findRequiredViewAsType(source, R.id.activity_apsm_goodsdetails_bottom_one_zuigao, "field 'activity_apsm_goodsdetails_bottom_one_zuigao'", TextView.class);
        target.activity_apsm_goodsdetails_bottom_two = Utils.findRequiredViewAsType(source, R.id.activity_apsm_goodsdetails_bottom_two, "field 'activity_apsm_goodsdetails_bottom_two'", TextView.class);
        target.activity_apsm_goodsdetails_bottom_two_zuigao = Utils.findRequiredViewAsType(source, R.id.activity_apsm_goodsdetails_bottom_two_zuigao, "field 'activity_apsm_goodsdetails_bottom_two_zuigao'", TextView.class);
        // Both bottom buttons are ConstraintLayout views. castView throws if the layout declares
        // another class for either id.
        view = Utils.findRequiredView(source, R.id.activity_apsm_goodsdetails_bottombutton_onerl, "field 'activity_apsm_goodsdetails_bottombutton_onerl' and method 'onViewClicked'");
        target.activity_apsm_goodsdetails_bottombutton_onerl = Utils.castView(view, R.id.activity_apsm_goodsdetails_bottombutton_onerl, "field 'activity_apsm_goodsdetails_bottombutton_onerl'", ConstraintLayout.class);
        view2131297857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_apsm_goodsdetails_bottombutton_tworl, "field 'activity_apsm_goodsdetails_bottombutton_tworl' and method 'onViewClicked'");
        target.activity_apsm_goodsdetails_bottombutton_tworl = Utils.castView(view, R.id.activity_apsm_goodsdetails_bottombutton_tworl, "field 'activity_apsm_goodsdetails_bottombutton_tworl'", ConstraintLayout.class);
        view2131297858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The hint container and its text are display-only. Only the close image below gets a
        // listener.
        target.activity_apsm_goodsdetails_hint_tanchuang = Utils.findRequiredViewAsType(source, R.id.activity_apsm_goodsdetails_hint_tanchuang, "field 'activity_apsm_goodsdetails_hint_tanchuang'", RelativeLayout.class);
        target.activity_apsm_goodsdetails_hint_text = Utils.findRequiredViewAsType(source, R.id.activity_apsm_goodsdetails_hint_text, "field 'activity_apsm_goodsdetails_hint_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_apsm_goodsdetails_hint_close, "field 'activity_apsm_goodsdetails_hint_close' and method 'onViewClicked'");
        target.activity_apsm_goodsdetails_hint_close = Utils.castView(view, R.id.activity_apsm_goodsdetails_hint_close, "field 'activity_apsm_goodsdetails_hint_close'", ImageView.class);
        // Last of the nine stored views. Its listener routes to the same handler as all the
        // others.
        view2131297851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the clearing below can
        // still reach the activity.
        SaveMoneyGoodsDetails target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All 21 bound fields are set to null, dropping the activity's references to the views.
        // Activity code that runs after unbind will find them null.
        target.apsmSavemoneyGoodsdetailsTopview = null;
        target.activityApsmGoodsdetailsBackRl = null;
        target.activityApsmGoodsdetailsShareRl = null;
        target.activityApsmGoodsdetailsTitle = null;
        target.activityApsmGoodsdetailsRecyclerview = null;
        target.apsmSavemoneyGoodsdetailsTopviewRed = null;
        target.activityApsmGoodsdetailsBackRlRed = null;
        target.activityApsmGoodsdetailsShareRlRed = null;
        target.activityApsmGoodsdetailsTitleRed = null;
        target.activityApsmGoodsdetailsCollectionimg = null;
        target.activityApsmGoodsdetailsCollectiontext = null;
        target.activity_apsm_goodsdetails_bottom_rl = null;
        target.activity_apsm_goodsdetails_bottom_one = null;
        target.activity_apsm_goodsdetails_bottom_one_zuigao = null;
        target.activity_apsm_goodsdetails_bottom_two = null;
        target.activity_apsm_goodsdetails_bottom_two_zuigao = null;
        target.activity_apsm_goodsdetails_bottombutton_onerl = null;
        target.activity_apsm_goodsdetails_bottombutton_tworl = null;
        target.activity_apsm_goodsdetails_hint_tanchuang = null;
        target.activity_apsm_goodsdetails_hint_text = null;
        target.activity_apsm_goodsdetails_hint_close = null;

        // Each of the nine stored views has its listener removed, which breaks the link from the
        // view back to the activity, and is then dropped. None is null here, because unbind
        // returns early only when target is null.
        view2131297860.setOnClickListener(null);
        view2131297860 = null;
        view2131297863.setOnClickListener(null);
        view2131297863 = null;
        view2131297861.setOnClickListener(null);
        view2131297861 = null;
        view2131297864.setOnClickListener(null);
        view2131297864 = null;
        view2131297850.setOnClickListener(null);
        view2131297850 = null;
        view2131297849.setOnClickListener(null);
        view2131297849 = null;
        view2131297857.setOnClickListener(null);
        view2131297857 = null;
        view2131297858.setOnClickListener(null);
        view2131297858 = null;
        view2131297851.setOnClickListener(null);
        view2131297851 = null;
    }
}
