/*
 * Binds the goods lines of a sales order detail, one GoodsListBean per row, through the project's
 * LvBaseAdapter. That base adapter receives the context, list and row layout in its constructor.
 * The image loader and display options are set up once at construction. The getView override then
 * fills each row's image, name, attribute, price and quantity.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.LvBaseAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SalesOrderDetialsModel;

import java.util.List;

/**
 * 销售订单详情adapter
 */
public class SalesOrderDetialsAdapter extends LvBaseAdapter<SalesOrderDetialsModel.DataBean.GoodsListBean> {
    private ImageLoader loader;
    private DisplayImageOptions options;

    public SalesOrderDetialsAdapter(Context context, List<SalesOrderDetialsModel.DataBean.GoodsListBean> list) {
        super(context, list, R.layout.sales_order_detials_item);
        // Shared loader instance, paired with options built once and reused for every row.
        loader = ImageLoader.getInstance();
        initConfig();
    }

    private void initConfig() {
        // One gray drawable serves as the loading, empty-URL and failure image, so a reused row
        // shows gray rather than its previous image until its own image arrives.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.major_gray)
                .showImageOnFail(R.drawable.major_gray)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.major_gray)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public void getView(ViewHolder holder, SalesOrderDetialsModel.DataBean.GoodsListBean bean, int position) {
        // Views are looked up with holder.findViewById on every bind.
        ImageView salesOrderDetialsGoodsImage = (ImageView) holder.findViewById(R.id.salesOrderDetialsGoodsImage);
        TextView salesOrderDetialsGoodsDescribeTv = (TextView) holder.findViewById(R.id.salesOrderDetialsGoodsDescribeTv);
        TextView salesOrderDetialsGoodsTypeTv = (TextView) holder.findViewById(R.id.salesOrderDetialsGoodsTypeTv);
        TextView salesOrderDetialsGoodsPriceTv = (TextView) holder.findViewById(R.id.salesOrderDetialsGoodsPriceTv);
        TextView salesOrderDetialsGoodsNumberTv = (TextView) holder.findViewById(R.id.salesOrderDetialsGoodsNumberTv);

        loader.displayImage(bean.getGoods_img(), salesOrderDetialsGoodsImage, options);

        salesOrderDetialsGoodsDescribeTv.setText(bean.getGoods_name());
        salesOrderDetialsGoodsTypeTv.setText(bean.getAttr_name());
        // Price gets a "￥" prefix and quantity an "x" prefix; for example pay_num 2 shows "x2".
        salesOrderDetialsGoodsPriceTv.setText("￥" + bean.getPay_price());
        salesOrderDetialsGoodsNumberTv.setText("x" + bean.getPay_num());
    }
}
