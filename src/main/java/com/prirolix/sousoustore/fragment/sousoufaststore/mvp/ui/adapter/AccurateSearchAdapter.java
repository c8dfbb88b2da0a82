/*
 * Fills an AdapterView with one row per StoreListGoodInfoModel. Each row shows avatar, name,
 * description, address, distance and an open-status icon, and a tap opens
 * FastStoreHomeDetailsActivity with the store's id. Rows are recycled through a view holder kept
 * in the row's tag, so every getView call rebinds the holder's views. The isUpdateBackGround flag
 * passed at construction picks one of two looks: 0 gives a compact white row with a 50dp avatar,
 * and any other value gives an inset card on the version_bg drawable with a 65dp avatar. A value
 * of 1 also shows the recommend badge on the first row only. setList replaces the data and
 * triggers a redraw.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeNearByStoreListBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreListGoodInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AccurateSearchAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Layout mode, fixed in the constructor. getView shows what 0, 1 and other values change.
     */
    private int isUpdateBackGround;
    private LayoutInflater mLayoutInflater;
    private List<StoreListGoodInfoModel> list;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * Eight placeholder colors. initConfig picks one by the index DataUtils.getNum(7) returns, so
     * that index has to fall within 0 to 7.
     */
    int[] color = new int[]{R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2
            , R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4
            , R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6
            , R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8};


    public AccurateSearchAdapter(Context mContext, int isUpdateBackGround) {
        this.mContext = mContext;
        this.isUpdateBackGround = isUpdateBackGround;
        mLayoutInflater = LayoutInflater.from(mContext);
        initConfig();
    }

    private void initConfig() {
        imageLoader = ImageLoader.getInstance();
        // Options are built once per adapter, so the placeholder color picked here is shared by
        // every row. Images are cached in memory and on disk and decoded as RGB_565, which takes
        // two bytes per pixel instead of the four of ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)])
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .displayer(new RoundedBitmapDisplayer(6))
                .build();
    }

    public List<StoreListGoodInfoModel> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference and redraws. Passing null makes getCount return 0.
     */
    public void setList(List<StoreListGoodInfoModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {

        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHodler hodler = null;
        // A null view means no recycled row is available, so the layout is inflated and its child
        // views are looked up once and stored in the tag. Otherwise the holder is read back from
        // the tag.
        if (view == null) {
            hodler = new ViewHodler();

            view = mLayoutInflater.inflate(R.layout.item_new_home_nearby_store, null);
            hodler.recommendImg = (ImageView) view.findViewById(R.id.recommendImg);
            hodler.idLinearLayout = (LinearLayout) view.findViewById(R.id.idLinearLayout);
            hodler.storeImg = (ImageView) view.findViewById(R.id.item_new_home_near_store_header);
            hodler.storeNameTv = (TextView) view.findViewById(R.id.item_new_home_near_store_name);
            hodler.salesAndleastTv = (TextView) view.findViewById(R.id.item_new_home_near_store_start);
            hodler.storeLocationTv = (TextView) view.findViewById(R.id.item_new_home_near_store_address);
            hodler.storeDistanceTv = (TextView) view.findViewById(R.id.item_new_home_near_store_distance);
            hodler.operatingStatusTv = (ImageView) view.findViewById(R.id.item_new_home_near_store_status);
            hodler.storeRelativeLayout = (RelativeLayout) view.findViewById(R.id.storeRelativeLayout);
            view.setTag(hodler);
        } else {
            hodler = (ViewHodler) view.getTag();
        }
        // Badge visibility is set only in mode 1: shown at position 0 and hidden at every other
        // position.
        if (isUpdateBackGround == 1) {
            if (position == 0) {
                hodler.recommendImg.setVisibility(View.VISIBLE);
            } else {
                hodler.recommendImg.setVisibility(View.GONE);
            }
        }

        StoreListGoodInfoModel model = list.get(position);
        if (model != null) {
            imageLoader.displayImage(model.getAvatar(), hodler.storeImg, options);
            hodler.storeNameTv.setText(model.getName());
            hodler.salesAndleastTv.setText(model.getStore_desc());
            hodler.storeLocationTv.setText(model.getStore_address());
            hodler.storeDistanceTv.setText("距离:" + model.getDistance());
            // log_status "1" and "3" each map to one icon. "2" splits on auto_logstatus, where "2"
            // gives the sleep icon and anything else gives the rest icon. TextUtils.equals accepts
            // null, so a missing status matches none of the branches.
            if (TextUtils.equals(model.getLog_status(), "1")) {
                hodler.operatingStatusTv.setImageResource(R.drawable.store_status_ing);
            } else if (TextUtils.equals(model.getLog_status(), "2")) {
                if (TextUtils.equals(model.getAuto_logstatus(), "2")) {
                    hodler.operatingStatusTv.setImageResource(R.drawable.store_status_sleep);
                } else {
                    hodler.operatingStatusTv.setImageResource(R.drawable.fast_store_rest_icon);
                }
            } else if (TextUtils.equals(model.getLog_status(), "3")) {
                hodler.operatingStatusTv.setImageResource(R.drawable.store_status_really);
            }
            // The listener is replaced on every bind because the row may be recycled for another
            // position. It reads the store id from list at click time, using the position captured
            // in this call.
            hodler.storeRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The details screen opens only when DensityUtil.isFastDoubleClick returns
                    // false.
                    if (!DensityUtil.isFastDoubleClick()) {
                        Intent intent = new Intent(mContext, FastStoreHomeDetailsActivity.class);
                        intent.putExtra("store_id", list.get(position).getStore_id());
                        mContext.startActivity(intent);
                    }
                }
            });
        }


        // These casts hold only while the avatar's parent in item_new_home_nearby_store is a
        // RelativeLayout and idLinearLayout's parent is a LinearLayout. Changing either parent
        // makes them throw ClassCastException.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) hodler.storeImg.getLayoutParams();
        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) hodler.idLinearLayout.getLayoutParams();
        // Mode 0 gives a 50dp avatar with 15dp left and top margins on a white row with no side
        // margins. Any other mode gives a 65dp avatar with 10dp margins, and the row is inset 10dp
        // on each side on the version_bg drawable. Each dp value goes through DensityUtil.dip2px
        // before it is assigned.
        if (isUpdateBackGround == 0) {
            linearParams.height = DensityUtil.dip2px(mContext, 50);
            linearParams.width = DensityUtil.dip2px(mContext, 50);
            linearParams.leftMargin = DensityUtil.dip2px(mContext, 15);
            linearParams.topMargin = DensityUtil.dip2px(mContext, 15);

            linearParams2.leftMargin = DensityUtil.dip2px(mContext, 0);
            linearParams2.rightMargin = DensityUtil.dip2px(mContext, 0);

            hodler.idLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            linearParams.height = DensityUtil.dip2px(mContext, 65);
            linearParams.width = DensityUtil.dip2px(mContext, 65);
            linearParams.leftMargin = DensityUtil.dip2px(mContext, 10);
            linearParams.topMargin = DensityUtil.dip2px(mContext, 10);

            linearParams2.leftMargin = DensityUtil.dip2px(mContext, 10);
            linearParams2.rightMargin = DensityUtil.dip2px(mContext, 10);

            hodler.idLinearLayout.setBackgroundResource(R.drawable.version_bg);
        }
        // The params objects were changed in place. Setting them back makes each view request a
        // new layout with the changed sizes and margins.
        hodler.storeImg.setLayoutParams(linearParams);
        hodler.idLinearLayout.setLayoutParams(linearParams2);
        return view;
    }

    /**
     * Copies each GoodInfoModel's goods fields one-to-one into a new GoodsInfoBean, keeping the
     * input order. An empty input gives an empty list, and a null input throws
     * NullPointerException at size().
     */
    private List<NewHomeNearByStoreListBean.DataBean.StoreListBean.GoodsInfoBean> filterListData(List<GoodInfoModel> modellist) {
        List<NewHomeNearByStoreListBean.DataBean.StoreListBean.GoodsInfoBean> list = new ArrayList<>();
        for (int i = 0; i < modellist.size(); i++) {
            GoodInfoModel model = modellist.get(i);
            NewHomeNearByStoreListBean.DataBean.StoreListBean.GoodsInfoBean goodsInfoBean = new NewHomeNearByStoreListBean.DataBean.StoreListBean.GoodsInfoBean();
            goodsInfoBean.setGoods_id(model.getGoods_id());
            goodsInfoBean.setGoods_name(model.getGoods_name());
            goodsInfoBean.setIs_recomm(model.getIs_recomm());
            goodsInfoBean.setIs_discount(model.getIs_discount());
            goodsInfoBean.setLimit_num(model.getLimit_num());
            goodsInfoBean.setDiscount_price(model.getDiscount_price());
            goodsInfoBean.setGoods_type(model.getGoods_type());
            goodsInfoBean.setSort_id(model.getSort_id());
            goodsInfoBean.setSort_type(model.getSort_type());
            goodsInfoBean.setGoods_img(model.getGoods_img());
            goodsInfoBean.setShop_price(model.getShop_price());
            list.add(goodsInfoBean);
        }
        return list;
    }


    /**
     * Caches a row's child views in the row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    class ViewHodler {
        private ImageView recommendImg;
        private LinearLayout idLinearLayout;
        private ImageView storeImg;
        private TextView storeNameTv;
        private TextView salesAndleastTv;
        private TextView storeLocationTv;
        private TextView storeDistanceTv;
        private ImageView operatingStatusTv;
        private RelativeLayout storeRelativeLayout;
    }
}
