/*
 * Renders the home page category tabs, sizing each tab from the number of categories and styling
 * it from the item's is_select flag. Taps on an unselected tab go to GoodsTypeListener with the
 * tapped view and the adapter position. The adapter does not change any selection flag itself, so
 * the listener side has to update the items and refresh.
 */
package com.norraren.allpeoplesavemoney.selected.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeBannerModel;
import com.norraren.baseutils.utils.BaseAllUtils;

/**
 * Description：
 * 首页分类adapter
 */

public class SaveMoneyHomeGoodsTypeAdapter extends BaseQuickAdapter<SaveMoneyHomeBannerModel.DataBean.SortListBean,
        BaseViewHolder> {
    private Context mContext;

    GoodsTypeListener listener;

    public void setListener(GoodsTypeListener listener) {
        this.listener = listener;
    }

    public SaveMoneyHomeGoodsTypeAdapter(Context context) {
        super(R.layout.item_apsm_home_goods_type);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SaveMoneyHomeBannerModel.DataBean.SortListBean item) {
        RelativeLayout view = helper.getView(R.id.item_home_goods_type_rl);

        // The cast needs item_home_goods_type_rl to be the row's root view, whose params belong to
        // the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        //根据数据个数动态设置每个item的宽度
        if (getData().size() > 6) {
            // Up to six tabs share the screen width minus dip2px(32) equally, and more than six
            // keep a width of one sixth. With a width of 1080 and dip2px(32) returning 96, tabs
            // are 984 / 6 = 164 each, or 984 / 4 = 246 with four tabs.
            layoutParams.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 32)) / 6;
        } else {
            layoutParams.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 32)) / getData()
                    .size();
        }

        view.setLayoutParams(layoutParams);

        // Selected tabs use 15 dp orange text and show the indicator, while others use 14 dp grey
        // text with the indicator hidden. Both branches set all three properties, since rows are
        // recycled.
        if (item.getIs_select()) {
            ((TextView) helper.getView(R.id.item_home_goods_type_tv)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            helper.setVisible(R.id.item_home_goods_type_view, true);
            ((TextView) helper.getView(R.id.item_home_goods_type_tv)).setTextColor(Color.parseColor("#F66C00"));
        } else {
            ((TextView) helper.getView(R.id.item_home_goods_type_tv)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            helper.setVisible(R.id.item_home_goods_type_view, false);
            ((TextView) helper.getView(R.id.item_home_goods_type_tv)).setTextColor(Color.parseColor("#666666"));
        }

        helper.setText(R.id.item_home_goods_type_tv, item.getSort_name());
        helper.getView(R.id.item_home_goods_type_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the selected tab are ignored. Other taps need setListener to have been
                // called first.
                if (!item.getIs_select()) {
                    listener.clickSelect(view, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface GoodsTypeListener {
        /**
         * 选中点击
         *
         * @param position
         */
        void clickSelect(View view, int position);
    }
}
