/*
 * Fades a shop-info header and its toolbar controls in a CoordinatorLayout as an AppBarLayout
 * scrolls. The first layout pass caches the header's child views and a weak reference to the
 * header. The first dependency callback reads the app bar's scroll range and measures start
 * positions. Later callbacks map the app bar's top offset to a progress value, which sets the
 * header's alpha and, negated, the controls' alpha and visibility.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.behaviors;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsListContainer;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsShopInfoContainer;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.FastStoreHomeDetailsViewUtils;

import java.lang.ref.WeakReference;

public class FastStoreHomeDetailsShopContainerBehavior extends CoordinatorLayout.Behavior<FastStoreHomeDetailsShopInfoContainer> {
    private View faststore_homedetails_container;
    private View faststore_homedetails_store_image_rl;
    private View faststore_homedetails_imagebg;
    private View faststore_homedetails_imagebg_view;
    private View faststore_homedetails_back;
    private LinearLayout faststore_homedetails_search, faststore_homedetails_barshare;
    private RelativeLayout faststore_homedetails_search_bg, faststore_homedetails_barmessage_rl;

    private Context mContext;
    private float startX;
    private float startY;
    private float dx;
    private float dy;
    /**
     * iconHeight stays 0 until shouldInitProperties measures the store image, so a nonzero value
     * marks setup as done.
     */
    private int iconHeight, iconWidth ;
    /**
     * Scroll range of the app bar in pixels, used to normalize its top offset.
     */
    private int totalRange;
    private float bgRange;
    /**
     * Set on the first layout, so getContainer returns null before then.
     */
    private WeakReference<FastStoreHomeDetailsShopInfoContainer> mContainer ;

    public FastStoreHomeDetailsShopContainerBehavior() {
        //使用Java代码new对象时使用此构造方法
    }

    /**
     * Only this constructor sets mContext, which shouldInitProperties needs for its pixel
     * conversions.
     */
    public FastStoreHomeDetailsShopContainerBehavior(Context context, AttributeSet attrs) {
        //使用XML文件配置时必须指定次构造方法
        super(context, attrs);
        mContext = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FastStoreHomeDetailsShopInfoContainer child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, FastStoreHomeDetailsShopInfoContainer child, int layoutDirection) {
        boolean onLayoutChild =  super.onLayoutChild(parent, child, layoutDirection);
        // View lookups run only on the first layout pass; later passes reuse the cached
        // references.
        if(mContainer == null){
            mContainer = new WeakReference<>(child);
            faststore_homedetails_container = child.findViewById(R.id.faststore_homedetails_container);
            faststore_homedetails_store_image_rl = child.findViewById(R.id.faststore_homedetails_store_image_rl);
            faststore_homedetails_imagebg = child.findViewById(R.id.faststore_homedetails_imagebg);
            faststore_homedetails_imagebg_view = child.findViewById(R.id.faststore_homedetails_imagebg_view);
            faststore_homedetails_back = child.findViewById(R.id.faststore_homedetails_back);
            faststore_homedetails_search = (LinearLayout) child.findViewById(R.id.faststore_homedetails_search);
            faststore_homedetails_barshare = (LinearLayout) child.findViewById(R.id.faststore_homedetails_barshare);
            faststore_homedetails_barmessage_rl = (RelativeLayout) child.findViewById(R.id.faststore_homedetails_barmessage_rl);
            faststore_homedetails_search_bg = (RelativeLayout) child.findViewById(R.id.faststore_homedetails_search_bg);
        }

        return onLayoutChild ;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FastStoreHomeDetailsShopInfoContainer child, View dependency) {
        if(dependency instanceof AppBarLayout){
            AppBarLayout appBar = (AppBarLayout)dependency;

            // The first callback only initializes and changes no alphas; fading starts on the next
            // one.
            if(iconHeight > 0){
                // The top offset runs from 0 to -totalRange, giving progress from 1 to -1: with
                // totalRange 400, top -100 gives 0.5 and top -400 gives -1.
                float currentScrollY = dependency.getTop();

                //滑动进度，从1到-1
                float currentProgress2 = currentScrollY / totalRange * 2 + 1;

                child.setWgAlpha(currentProgress2);

                // The controls get the negated value, running from -1 when expanded to 1 when
                // collapsed, opposite to the header.
                hideView(-currentProgress2);
            } else {
                totalRange = appBar.getTotalScrollRange();
                shouldInitProperties();
            }
        }
        return true;
    }

    //根据偏移量改变控件状态
    private void hideView(float currentProgress) {

        // A static field, so one value is shared by every list container.
        FastStoreHomeDetailsListContainer.alphaIsTop = currentProgress;

            faststore_homedetails_back.setAlpha(currentProgress);
            faststore_homedetails_back.setVisibility(View.VISIBLE);

        // Search shows only when the header's isShowSearch flag is set, but its alpha is applied
        // either way.
        if(getContainer().isShowSearch){
            faststore_homedetails_search.setVisibility(View.VISIBLE);
        }else {
            faststore_homedetails_search.setVisibility(View.GONE);
        }
        faststore_homedetails_search.setAlpha(currentProgress);

            faststore_homedetails_barshare.setAlpha(currentProgress);
            faststore_homedetails_barshare.setVisibility(View.VISIBLE);

            faststore_homedetails_barmessage_rl.setAlpha(currentProgress);
            faststore_homedetails_barmessage_rl.setVisibility(View.VISIBLE);
            faststore_homedetails_search_bg.setAlpha(currentProgress);
            faststore_homedetails_search_bg.setVisibility(View.VISIBLE);


        // Exactly -1 only when the app bar top is 0, fully expanded; the controls are then taken
        // out of layout.
        if(currentProgress == -1){
            faststore_homedetails_back.setVisibility(View.GONE);
            faststore_homedetails_search.setVisibility(View.GONE);
            faststore_homedetails_search_bg.setVisibility(View.GONE);

            faststore_homedetails_barshare.setVisibility(View.GONE);

            faststore_homedetails_barmessage_rl.setVisibility(View.GONE);
        }

    }



    //准备一些在第一次回调中才能获得的数据
    private void shouldInitProperties() {
        //原始的 x y 坐标
        startX = faststore_homedetails_container.getX();
        startY = faststore_homedetails_container.getY();

        //终点坐标barSize/2-myIcon/2
        int statusBarSize = FastStoreHomeDetailsViewUtils.getStatusBarHeight(mContext);
        // 56dp in pixels, e.g. 168 at density 3.
        int barSize = FastStoreHomeDetailsViewUtils.dip2px(mContext, 56.0);
        dx = startX - barSize - 8;

        // Integer halves: barSize 168, status bar 72 and a 60 px shop name give finalY 84 + 72 -
        // 30 = 126, so startY 300 gives dy 174.
        float finalY = barSize/2 + statusBarSize - getContainer().faststore_homedetails_shop_name.getHeight()/2;
        dy = -(finalY - startY) ;


        // If the image measures 0 high, iconHeight stays 0 and setup repeats on the next callback.
        iconHeight = faststore_homedetails_store_image_rl.getHeight();
        // bgRange below is the share of the range beyond the toolbar height: totalRange 400 and
        // barSize 168 give 0.58.
        iconWidth = faststore_homedetails_store_image_rl.getWidth();

        //结束scale的时候的progress
        bgRange = (float)(totalRange - barSize)/totalRange;
    }

    private FastStoreHomeDetailsShopInfoContainer getContainer(){
        // Null before the first layout or once the header is collected.
        return mContainer.get();
    }

}
