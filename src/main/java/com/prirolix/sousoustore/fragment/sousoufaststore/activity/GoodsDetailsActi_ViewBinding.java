/*
 * Fills the view fields of GoodsDetailsActi by looking each one up under a root view, and gives
 * ten of those views click listeners that all forward to the activity's onViewClicked. The
 * constructor does every lookup at once on the UI thread, so the layout must already be in place.
 * A missing id or a view of the wrong class fails right there, not later as a null field. The
 * binder keeps the activity and the ten clickable views, and unbind undoes both sides by nulling
 * the activity's fields and detaching the listeners. unbind may run only once per binder.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.MyViewPager;

/**
 * Each instance binds exactly one activity, and unbind is the single way to release what it set
 * up.
 */
public class GoodsDetailsActi_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks a binder that has already
     * been released.
     */
    private GoodsDetailsActi target;

    /**
     * Each of these ten fields keeps one of the views that got a click listener, so unbind can
     * reach it again to remove that listener. Views bound without a listener are not kept here.
     */
    private View view7f091d3f;
    private View view7f090158;
    private View view7f090840;
    private View view7f091af9;
    private View view7f091409;
    private View view7f090893;
    private View view7f0909bc;
    private View view7f091b35;
    private View view7f091279;
    private View view7f090c92;

    @UiThread
    public GoodsDetailsActi_ViewBinding(GoodsDetailsActi target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. If an id is absent under source, the call throws
     * IllegalStateException, and its message includes the quoted field description. The AsType and
     * castView calls also throw if the view has another class.
     */
    @UiThread
    public GoodsDetailsActi_ViewBinding(final GoodsDetailsActi target, View source) {
        this.target = target;

        // Reused for each clickable view so the same reference can be cast into the field, stored
        // in the binder and given its listener.
        View view;
        target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", FrameLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
        target.goodNameTv = Utils.findRequiredViewAsType(source, R.id.goodNameTv, "field 'goodNameTv'", TextView.class);
        target.goodUnitTv = Utils.findRequiredViewAsType(source, R.id.goodUnitTv, "field 'goodUnitTv'", TextView.class);
        target.goodPricetv = Utils.findRequiredViewAsType(source, R.id.goodPricetv, "field 'goodPricetv'", TextView.class);
        target.goodsDiscountTv = Utils.findRequiredViewAsType(source, R.id.goodsDiscountTv, "field 'goodsDiscountTv'", TextView.class);
        // Looked up untyped first so the same object can be cast for the activity field and also
        // kept as a plain View for later listener removal.
        view = Utils.findRequiredView(source, R.id.swiftBtn, "field 'swiftBtn' and method 'onViewClicked'");
        target.swiftBtn = Utils.castView(view, R.id.swiftBtn, "field 'swiftBtn'", LinearLayout.class);
        view7f091d3f = view;
        // The debouncing listener drops further clicks that arrive before the main thread has
        // processed the first one, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured here, so each listener holds
                // the activity until unbind removes it. All ten listeners call this same method,
                // so onViewClicked must tell the sources apart by v, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
        view7f090158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goodDescTv = Utils.findRequiredViewAsType(source, R.id.goodDescTv, "field 'goodDescTv'", TextView.class);
        target.descLinear = Utils.findRequiredViewAsType(source, R.id.descLinear, "field 'descLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backLinear, "field 'backLinear' and method 'onViewClicked'");
        target.backLinear = Utils.castView(view, R.id.backLinear, "field 'backLinear'", LinearLayout.class);
        view7f090840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
        view7f091af9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.moreMessageImg = Utils.findRequiredViewAsType(source, R.id.moreMessageImg, "field 'moreMessageImg'", ImageView.class);
        // Stored as a plain View, with no cast and no listener, so only the presence of the id is
        // checked.
        target.newMsgView = Utils.findRequiredView(source, R.id.newMsgView, "field 'newMsgView'");
        view = Utils.findRequiredView(source, R.id.moreMessageRel, "field 'moreMessageRel' and method 'onViewClicked'");
        target.moreMessageRel = Utils.castView(view, R.id.moreMessageRel, "field 'moreMessageRel'", RelativeLayout.class);
        view7f091409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView' and method 'onViewClicked'");
        // No cast is applied because the field takes a plain View; the view still gets a listener
        // and is kept for removal.
        target.bottomView = view;
        view7f090893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.alreadyDiscountPrice = Utils.findRequiredViewAsType(source, R.id.alreadyDiscountPrice, "field 'alreadyDiscountPrice'", TextView.class);
        target.buyNumberTv = Utils.findRequiredViewAsType(source, R.id.buyNumberTv, "field 'buyNumberTv'", TextView.class);
        target.sellOverTv = Utils.findRequiredViewAsType(source, R.id.sellOverTv, "field 'sellOverTv'", TextView.class);
        target.goOnsubtractTv = Utils.findRequiredViewAsType(source, R.id.goOnsubtractTv, "field 'goOnsubtractTv'", TextView.class);
        target.discountRel = Utils.findRequiredViewAsType(source, R.id.discountRel, "field 'discountRel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.clearCart, "field 'clearCart' and method 'onViewClicked'");
        target.clearCart = Utils.castView(view, R.id.clearCart, "field 'clearCart'", TextView.class);
        view7f0909bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cartListView = Utils.findRequiredViewAsType(source, R.id.cartListView, "field 'cartListView'", ListView.class);
        target.packageCostTv = Utils.findRequiredViewAsType(source, R.id.packageCostTv, "field 'packageCostTv'", TextView.class);
        target.packageCostRel = Utils.findRequiredViewAsType(source, R.id.packageCostRel, "field 'packageCostRel'", RelativeLayout.class);
        target.topClearLinear = Utils.findRequiredViewAsType(source, R.id.topClearLinear, "field 'topClearLinear'", LinearLayout.class);
        // The field name differs from the layout id goods_show_number_tv, so renaming either side
        // means changing this line.
        target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.goods_show_number_tv, "field 'goodsNumberTv'", TextView.class);
        target.workStatusTv = Utils.findRequiredViewAsType(source, R.id.workStatusTv, "field 'workStatusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shoppCartImg, "field 'shoppCartImg' and method 'onViewClicked'");
        target.shoppCartImg = Utils.castView(view, R.id.shoppCartImg, "field 'shoppCartImg'", ImageView.class);
        view7f091b35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shoppCartTv = Utils.findRequiredViewAsType(source, R.id.shoppCartTv, "field 'shoppCartTv'", TextView.class);
        target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", TextView.class);
        // Although this view is a TextView, it is clickable and reports to the same onViewClicked
        // handler as the buttons.
        view = Utils.findRequiredView(source, R.id.leastPriceTv, "field 'leastPriceTv' and method 'onViewClicked'");
        target.leastPriceTv = Utils.castView(view, R.id.leastPriceTv, "field 'leastPriceTv'", TextView.class);
        view7f091279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.storeShapeRl = Utils.findRequiredViewAsType(source, R.id.storeShapeRl, "field 'storeShapeRl'", RelativeLayout.class);
        target.goods_share_image_iv = Utils.findRequiredViewAsType(source, R.id.goods_share_image_iv, "field 'goods_share_image_iv'", ImageView.class);
        target.detailsDefaultImg = Utils.findRequiredViewAsType(source, R.id.detailsDefaultImg, "field 'detailsDefaultImg'", ImageView.class);
        target.goods_share_name_tv = Utils.findRequiredViewAsType(source, R.id.goods_share_name_tv, "field 'goods_share_name_tv'", TextView.class);
        target.goods_share_weight_tv = Utils.findRequiredViewAsType(source, R.id.goods_share_weight_tv, "field 'goods_share_weight_tv'", TextView.class);
        target.goods_share_price_tv = Utils.findRequiredViewAsType(source, R.id.goods_share_price_tv, "field 'goods_share_price_tv'", TextView.class);
        target.goods_share_fprice_tv = Utils.findRequiredViewAsType(source, R.id.goods_share_fprice_tv, "field 'goods_share_fprice_tv'", TextView.class);
        target.goods_share_code_iv = Utils.findRequiredViewAsType(source, R.id.goods_share_code_iv, "field 'goods_share_code_iv'", ImageView.class);
        target.goods_share_store_name_tv = Utils.findRequiredViewAsType(source, R.id.goods_share_store_name_tv, "field 'goods_share_store_name_tv'", TextView.class);
        // Like bottomView, this is kept as a plain View, and it receives the last of the ten
        // listeners.
        view = Utils.findRequiredView(source, R.id.faststore_goodsdetails_backview, "field 'faststoreGoodsdetailsBackview' and method 'onViewClicked'");
        target.faststoreGoodsdetailsBackview = view;
        view7f090c92 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears in two passes: first the activity's fields, then the listeners on the stored views,
     * so neither side keeps referencing the other.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsActi target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        // The local copy lets the rest of the method keep working after the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the binder counts as released even though the
        // remaining work has not run yet.
        this.target = null;

        // After this block every bound field in the activity is null, so activity code that runs
        // after unbind must not touch them.
        target.parentPanel = null;
        target.mViewPager = null;
        target.goodNameTv = null;
        target.goodUnitTv = null;
        target.goodPricetv = null;
        target.goodsDiscountTv = null;
        target.swiftBtn = null;
        target.addBtn = null;
        target.goodDescTv = null;
        target.descLinear = null;
        target.backLinear = null;
        target.shareImg = null;
        target.moreMessageImg = null;
        target.newMsgView = null;
        target.moreMessageRel = null;
        target.bottomView = null;
        target.alreadyDiscountPrice = null;
        target.buyNumberTv = null;
        target.sellOverTv = null;
        target.goOnsubtractTv = null;
        target.discountRel = null;
        target.clearCart = null;
        target.cartListView = null;
        target.packageCostTv = null;
        target.packageCostRel = null;
        target.topClearLinear = null;
        target.goodsNumberTv = null;
        target.workStatusTv = null;
        target.shoppCartImg = null;
        target.shoppCartTv = null;
        target.discountTv = null;
        target.leastPriceTv = null;
        target.storeShapeRl = null;
        target.goods_share_image_iv = null;
        target.detailsDefaultImg = null;
        target.goods_share_name_tv = null;
        target.goods_share_weight_tv = null;
        target.goods_share_price_tv = null;
        target.goods_share_fprice_tv = null;
        target.goods_share_code_iv = null;
        target.goods_share_store_name_tv = null;
        target.faststoreGoodsdetailsBackview = null;

        // Removing the listener drops the anonymous listener, and with it the captured activity
        // reference, from this view. The field is then nulled so the binder holds no views either.
        view7f091d3f.setOnClickListener(null);
        view7f091d3f = null;
        view7f090158.setOnClickListener(null);
        view7f090158 = null;
        view7f090840.setOnClickListener(null);
        view7f090840 = null;
        view7f091af9.setOnClickListener(null);
        view7f091af9 = null;
        view7f091409.setOnClickListener(null);
        view7f091409 = null;
        view7f090893.setOnClickListener(null);
        view7f090893 = null;
        view7f0909bc.setOnClickListener(null);
        view7f0909bc = null;
        view7f091b35.setOnClickListener(null);
        view7f091b35 = null;
        view7f091279.setOnClickListener(null);
        view7f091279 = null;
        view7f090c92.setOnClickListener(null);
        // Once this line runs the binder holds no references, and any later call to unbind fails
        // at the null check above.
        view7f090c92 = null;
    }
}
