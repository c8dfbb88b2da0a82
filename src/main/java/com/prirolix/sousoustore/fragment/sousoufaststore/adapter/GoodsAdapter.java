/*
 * Shows the shopping-cart goods rows and turns taps on them into cart changes. getView binds each
 * GoodsInfoModel to a recycled holder and attaches ClickListeners that carry a type code and the
 * row position. onClick then toggles checks, lowers or raises counts, opens a delete confirmation,
 * or starts the details screen. Subtract requests are answered in this adapter's handleResult and
 * add requests in a per-request callback; both replies pass the new cart count on through
 * notifyShoppCarNum. Totals and order state go back to the host through OnRefreshOrderListener,
 * which must be set before any click or reply arrives, because it is called without a null check.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.prirolix.sousoustore.http.params.SubtractGoodsHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.RoundCornersImageView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cart goods list adapter that also serves as the IResult callback for its own subtract
 * requests. The subtract state is therefore kept in adapter fields, while each add request
 * carries its item with its own callback.
 */
public class GoodsAdapter extends BaseAdapter implements IResult {
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<GoodsInfoModel> list;
    private AddGoodsHttp mAddGoodsHttp;
    private SubtractGoodsHttp mSubtractGoodsHttp;
    private DisplayImageOptions options;
    /**
     * Count of the most recently clicked item, parsed from its goods_num string in onClick. Case 2
     * lowers it and writes it back to the model.
     */
    private int goodsNum;
    private OnRefreshOrderListener onRefreshOrderListener;
    /**
     * Created on first use and reused afterwards; showWarmDialog replaces its content view on each
     * call, so its buttons act on the latest position.
     */
    private Dialog deleteDialog;
    private TextView sure_btn;
    private TextView cancel_btn;
    private TextView alertContent;
    private ImageLoader imageLoader;
    /**
     * Item of the most recent click. requestAddGoods copies it when sending, and handleResult
     * reads it when a subtract reply arrives.
     */
    private GoodsInfoModel goodsInfoModel;
    private StoreInfoSP storeInfoSP;

    /**
     * The list stays null until setList is called, and getCount reports 0 in the meantime.
     */
    public GoodsAdapter(Activity mContext) {
        this.mContext = mContext;
        storeInfoSP = StoreInfoSP.getInstance(mContext);
        mLayoutInflater = LayoutInflater.from(mContext);
        imageLoader = ImageLoader.getInstance();
        initConfig();
    }

    /**
     * One option set is shared by every row: the same placeholder covers loading, failure and an
     * empty URI. Images are cached in memory and on disk and decoded as RGB_565, which uses two
     * bytes per pixel instead of four.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.fast_store_default) //设置图片加载/解码过程中错误时候显示的图片
                .showImageOnLoading(R.drawable.fast_store_default) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.fast_store_default)//设置图片URI为空或是错误的时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))//是否图片加载好后渐入的动画时间
                .build();//构建完成
    }

    public void setOnRefreshOrderListener(OnRefreshOrderListener onRefreshOrderListener) {
        this.onRefreshOrderListener = onRefreshOrderListener;
    }

    /**
     * Returns the adapter's own list object, so the caller sees items that handleResult has
     * removed.
     */
    public ArrayList<GoodsInfoModel> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, and later deletions remove items from that same list.
     */
    public void setList(ArrayList<GoodsInfoModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after an item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder goodsViewHolder;
        // findViewById runs once per inflated row; a recycled row gets its holder back from the
        // view tag.
        if (convertView == null) {
            goodsViewHolder = new GoodsViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_goods_itemview, null);
            goodsViewHolder.storeCheckBox = (ImageView) convertView.findViewById(R.id.store_checkBox);
            goodsViewHolder.storeCheckBoxLl = (LinearLayout) convertView.findViewById(R.id.store_checkBox_ll);
            goodsViewHolder.goodsImg = (RoundCornersImageView) convertView.findViewById(R.id.goods_img);
            goodsViewHolder.goodsImg.setType(1);
            goodsViewHolder.goodsImg.setRoundRadius(DensityUtil.dip2px(mContext, 2.0F));
            goodsViewHolder.goodsNameTv = (TextView) convertView.findViewById(R.id.goodsname_tv);
            goodsViewHolder.goodsSpecificationTv = (TextView) convertView.findViewById(R.id.goods_specificationtv);
            goodsViewHolder.goodsPriceTv = (TextView) convertView.findViewById(R.id.goods_pricetv);
            goodsViewHolder.limitImg = (TextView) convertView.findViewById(R.id.limit_img);
            goodsViewHolder.goodsDiscountTv = (TextView) convertView.findViewById(R.id.goods_discounttv);
            goodsViewHolder.goodsSumTv = (TextView) convertView.findViewById(R.id.goods_sum_tv);
            goodsViewHolder.subtractTv = (RelativeLayout) convertView.findViewById(R.id.subtract_tv);
            goodsViewHolder.addTv = (RelativeLayout) convertView.findViewById(R.id.add_tv);
            goodsViewHolder.goodsNum = (TextView) convertView.findViewById(R.id.goods_num);
            goodsViewHolder.goodsBottomView = convertView.findViewById(R.id.goods_bottomView);
            convertView.setTag(goodsViewHolder);
        } else {
            goodsViewHolder = (GoodsViewHolder) convertView.getTag();
        }
        GoodsInfoModel goodsInfoModel = list.get(position);
        if (goodsInfoModel != null) {
            imageLoader.displayImage(goodsInfoModel.getGoods_icon(), goodsViewHolder.goodsImg, options);
            String shopPrice = goodsInfoModel.getShop_price();
            // When is_discount is empty, the tag and strike-through are hidden and the shop price
            // is shown.
            if (!TextUtils.isEmpty(goodsInfoModel.getIs_discount())) {
                // Either is_discount "1" or goods_type "5" shows the tag, the struck-through shop
                // price and discount_price as the main price. The tag text is chosen in order: a
                // limit_num other than "0" (null included) gives 限购 on blue, even for type "5".
                // Otherwise type "5" gives 余额支付 with its drawable, and any other item gives 特价 on
                // red. For example, is_discount "1" with limit_num "2" shows 限购.
                if (TextUtils.equals(goodsInfoModel.getIs_discount(), "1") || TextUtils.equals(goodsInfoModel.getGoods_type(), "5")) {
                    goodsViewHolder.limitImg.setVisibility(View.VISIBLE);
                    if (!TextUtils.equals(goodsInfoModel.getLimit_num(), "0")) {
                        goodsViewHolder.limitImg.setText("限购");
                        goodsViewHolder.limitImg.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                    } else if (TextUtils.equals(goodsInfoModel.getGoods_type(), "5")) {
                        goodsViewHolder.limitImg.setText("余额支付");
                        goodsViewHolder.limitImg.setBackgroundResource(R.drawable.good_balance_icon);
                    } else {
                        goodsViewHolder.limitImg.setText("特价");
                        goodsViewHolder.limitImg.setBackgroundColor(mContext.getResources().getColor(R.color.main_red_color));
                    }
                    goodsViewHolder.goodsDiscountTv.setVisibility(View.VISIBLE);
                    goodsViewHolder.goodsDiscountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    goodsViewHolder.goodsDiscountTv.setText("￥" + shopPrice);
                    goodsViewHolder.goodsPriceTv.setText(goodsInfoModel.getDiscount_price());
                } else {
                    goodsViewHolder.limitImg.setVisibility(View.GONE);
                    goodsViewHolder.goodsDiscountTv.setVisibility(View.GONE);
                    goodsViewHolder.goodsPriceTv.setText(shopPrice);
                }
            } else {
                goodsViewHolder.limitImg.setVisibility(View.GONE);
                goodsViewHolder.goodsDiscountTv.setVisibility(View.GONE);
                goodsViewHolder.goodsPriceTv.setText(shopPrice);
            }
            String goodsName = goodsInfoModel.getGoods_name();
            goodsViewHolder.goodsNameTv.setText(goodsName);
            String goodsSpecification = goodsInfoModel.getGoods_weight();
            goodsViewHolder.goodsSpecificationTv.setText(goodsSpecification);
            String goodsNumStr = goodsInfoModel.getGoods_num();
            goodsViewHolder.goodsNum.setText(goodsNumStr);
            // Only goods_type "0" checks stock. When the cart count is above goods_sum, the stock
            // appears beside the name; for example, count 5 and sum 3 shows " (库存:3) ", while
            // equal values hide it. Both strings must parse as integers here, or parseInt throws
            // NumberFormatException.
            if (TextUtils.equals(goodsInfoModel.getGoods_type(), "0")) {
                int goodsSum = Integer.parseInt(goodsInfoModel.getGoods_sum());
                if (Integer.parseInt(goodsNumStr) > goodsSum) {
                    goodsViewHolder.goodsSumTv.setVisibility(View.VISIBLE);
                    goodsViewHolder.goodsSumTv.setText(" (库存:" + goodsInfoModel.getGoods_sum() + ") ");
                } else goodsViewHolder.goodsSumTv.setVisibility(View.GONE);
            } else goodsViewHolder.goodsSumTv.setVisibility(View.GONE);
            // Both branches set the icon on every bind, because a recycled row still shows the
            // previous item's icon.
            if (goodsInfoModel.isChecked())
                goodsViewHolder.storeCheckBox.setImageResource(R.drawable.press_check_icon);
            else
                goodsViewHolder.storeCheckBox.setImageResource(R.drawable.normal_check_icon);

            // The divider is hidden under the last row only.
            if (position == (list.size() - 1))
                goodsViewHolder.goodsBottomView.setVisibility(View.GONE);
            else goodsViewHolder.goodsBottomView.setVisibility(View.VISIBLE);
            // Listeners are rebuilt on every bind so that each carries this row's position; a
            // recycled view would otherwise act on its old position.
            goodsViewHolder.storeCheckBoxLl.setOnClickListener(new ClickListener(1, position));
            goodsViewHolder.subtractTv.setOnClickListener(new ClickListener(2, position));
            goodsViewHolder.addTv.setOnClickListener(new ClickListener(3, position, goodsViewHolder));
            convertView.setOnClickListener(new ClickListener(6, position));
        }
        return convertView;
    }

    /**
     * Subtract replies only. After a subtract, an item whose count is "0"
     * (delete confirmed) is removed from the list. Any other count was already lowered locally
     * before the request was sent.
     */
    @Override
    public void handleResult(String paramString, RequestCode paramRequestCode) {
        // Replies with any other request code are ignored here.
        if (paramRequestCode == RequestCode.SUBTRACT_GOODS_CODE) {
            // Case 4 set the count to "0" before sending, so this branch removes that item and
            // asks the host to reload cart data and money.
            if (goodsInfoModel.getGoods_num().equals("0")) {
                list.remove(goodsInfoModel);
                onRefreshOrderListener.refreshShoppCarData();
                onRefreshOrderListener.refreshGoodsMoney();
            }
            notifyDataSetChanged();
            // Runs whether or not an item was removed, so the cart badge follows every subtract
            // reply.
            notifyShoppCarNum(paramString);
        }
    }

    /**
     * Does nothing, so a subtract that fails keeps the count that onClick already lowered.
     */
    @Override
    public void handleFailure(String paramString, RequestCode paramRequestCode) {

    }

    /**
     * Unparseable text is only logged, and an rt other than 1 leaves everything unchanged.
     * Otherwise data.cart_count is written to HomeFastStoreActivity's static cart_count and
     * broadcast through ListenerManager. optString yields an empty string when the key is absent.
     */
    private void notifyShoppCarNum(String paramString) {
        try {
            JSONObject jsonObject = new JSONObject(paramString);
            if (jsonObject.optInt("rt") == 1) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                String shoppCarNum = dataObject.optString("cart_count");
                HomeFastStoreActivity.cart_count = shoppCarNum;
                ListenerManager.getInstance().sendBroadCastAllNum(shoppCarNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void requestAddGoods(String goodsNum, String goodsId, String modId) {
        // Copied now, so the reply updates the item that was tapped even if a later click has
        // moved the field on.
        final GoodsInfoModel item = goodsInfoModel;
        // Each add click builds a new request and replaces mAddGoodsHttp, so OnDestroy can cancel
        // only the newest add.
        mAddGoodsHttp = new AddGoodsHttp("https://www.shop.example/Soustore/Usercart/add_cart_new", new IResult() {
            @Override
            public void handleResult(String paramString, RequestCode paramRequestCode) {
                // Adding waits for the server before changing the count. The request asks for one
                // more piece. For example, 2 is shown, "1" is sent, and the reply turns it into 3.
                item.setGoods_num((Integer.parseInt(item.getGoods_num()) + 1) + "");
                notifyDataSetInvalidated();
                onRefreshOrderListener.refreshGoodsMoney();
                notifyShoppCarNum(paramString);
            }

            @Override
            public void handleFailure(String paramString, RequestCode paramRequestCode) {

            }
        }, RequestCode.ADD_GOODS_CODE, mContext);
        mAddGoodsHttp.setGoods_num(goodsNum);
        mAddGoodsHttp.setGoods_id(goodsId);
        mAddGoodsHttp.setMod_id(modId);
        // The store id is read from StoreInfoSP at send time, not cached in the adapter.
        mAddGoodsHttp.setStore_id(storeInfoSP.getStoreId());
        mAddGoodsHttp.post();
    }

    private void requestSubtractGoods(GoodsInfoModel goodsInfoModel) {
        // Passes the adapter itself as the callback, so the reply arrives in handleResult under
        // SUBTRACT_GOODS_CODE.
        mSubtractGoodsHttp = new SubtractGoodsHttp("https://www.shop.example/Soustore/Usercart/upd_cart_new", this, RequestCode.SUBTRACT_GOODS_CODE, mContext);
        mSubtractGoodsHttp.setStore_id(storeInfoSP.getStoreId());
        mSubtractGoodsHttp.setGoods_id(goodsInfoModel.getGoods_id());
        mSubtractGoodsHttp.setMod_id(goodsInfoModel.getMod_id());
        // A count of "0" sends type "2" with no count. Any other value sends type "1" with the
        // count onClick has already lowered.
        if (goodsInfoModel.getGoods_num().equals("0")) {
            mSubtractGoodsHttp.setType("2");
        } else {
            mSubtractGoodsHttp.setGoods_num(goodsInfoModel.getGoods_num());
            mSubtractGoodsHttp.setType("1");
        }
        mSubtractGoodsHttp.post();
    }

    /**
     * Each call inflates a new content view into the shared dialog and looks the buttons up again.
     * Width is 80 percent of the screen width, truncated to int; for example, 1080 px gives 864.
     * dimAmount 0.5 darkens the screen behind it by half, and a touch outside closes it.
     */
    public void showWarmDialog(int position) {
        if (deleteDialog == null) {
            deleteDialog = new Dialog(mContext, R.style.dialog);
        }
        View dialogView = mLayoutInflater.inflate(R.layout.no_dredge_dialog, null);
        deleteDialog.setContentView(dialogView);
        deleteDialog.setCanceledOnTouchOutside(true);
        Window win = deleteDialog.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = (int) ((DensityUtil.getScreenWidth(mContext)) * 0.8);
        layoutParams.dimAmount = 0.5f;
        deleteDialog.show();
        sure_btn = dialogView.findViewById(R.id.sure_btn);
        cancel_btn = dialogView.findViewById(R.id.cancle_btn);
        alertContent = dialogView.findViewById(R.id.alert_content);
        // The message asks the user to confirm deleting this one kind of goods.
        alertContent.setText("确定要删除这1种商品吗？");
        // Confirm maps to type 4 and cancel to type 5, both with the row position whose minus
        // button opened the dialog.
        sure_btn.setOnClickListener(new ClickListener(4, position));
        cancel_btn.setOnClickListener(new ClickListener(5, position));
    }

    /**
     * Lookups cached for one inflated row and stored as that row view's tag.
     */
    private class GoodsViewHolder {
        private ImageView storeCheckBox;
        private LinearLayout storeCheckBoxLl;
        private RoundCornersImageView goodsImg;
        private TextView goodsNameTv;
        private TextView goodsSpecificationTv;
        private TextView goodsPriceTv;
        private TextView limitImg;
        private TextView goodsDiscountTv;
        private TextView goodsSumTv;
        private RelativeLayout addTv;
        private RelativeLayout subtractTv;
        private TextView goodsNum;
        private View goodsBottomView;
    }

    private GoodsViewHolder goodsViewHolder;

    // type: 1 toggle check, 2 subtract, 3 add, 4 confirm delete, 5 cancel delete, 6 open goods details
    private class ClickListener implements View.OnClickListener {
        private int type;
        private int position;
        private GoodsViewHolder goodsViewHolder;

        public ClickListener(int type, int position) {
            this.type = type;
            this.position = position;
        }

        /**
         * Used only for the add button, the one listener given the row's holder.
         */
        public ClickListener(int type, int position, GoodsViewHolder goodsViewHolder) {
            this.type = type;
            this.position = position;
            this.goodsViewHolder = goodsViewHolder;
        }

        @Override
        public void onClick(View v) {
            // Every click reloads the item and its count into the fields goodsInfoModel and
            // goodsNum. handleResult reads these same fields for a subtract reply, while an add
            // reply applies to the item the request was sent for.
            goodsInfoModel = list.get(position);
            // The count is parsed before the switch, so a goods_num that is not an integer throws
            // for every type, even a check toggle or a details tap.
            goodsNum = Integer.parseInt(goodsInfoModel.getGoods_num());
            switch (type) {
                case 1:
                    if (goodsInfoModel.isChecked()) {
                        goodsInfoModel.setChecked(false);
                    } else {
                        goodsInfoModel.setChecked(true);
                    }
                    // The host receives the item after its flag has flipped.
                    onRefreshOrderListener.refreshOrderStatus(goodsInfoModel);
                    notifyDataSetInvalidated();
                    break;
                case 2:
                    // At a count of 1, the user is asked before a delete instead of the count
                    // being lowered to 0. A higher count drops locally first; for example, 3
                    // becomes "2", which is then sent and followed by a money refresh without
                    // waiting for the reply.
                    if (goodsNum == 1) {
                        showWarmDialog(position);
                    } else {
                        --goodsNum;
                        goodsInfoModel.setGoods_num(goodsNum + "");
                        requestSubtractGoods(goodsInfoModel);
                        onRefreshOrderListener.refreshGoodsMoney();
                    }
                    break;
                case 3:
                    GoodsAdapter.this.goodsViewHolder = goodsViewHolder;
                    // Always requests exactly one more piece; the shown count changes only when
                    // the reply arrives.
                    requestAddGoods("1", goodsInfoModel.getGoods_id(), goodsInfoModel.getMod_id());
                    break;
                case 4:
                    // Setting "0" makes requestSubtractGoods send type "2" and makes handleResult
                    // remove the item once the reply comes back.
                    goodsInfoModel.setGoods_num("0");
                    requestSubtractGoods(goodsInfoModel);
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                    break;
                case 5:
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                    break;
                case 6:
                    // cart_num passes the current count string, and intentType is always "1" from
                    // this adapter.
                    Intent intent = new Intent();
                    intent.putExtra("intentType", "1");
                    intent.putExtra("goods_id", goodsInfoModel.getGoods_id());
                    intent.putExtra("goods_type", goodsInfoModel.getGoods_type());
                    intent.putExtra("goods_img", goodsInfoModel.getGoods_icon());
                    intent.putExtra("goods_weight", goodsInfoModel.getGoods_weight());
                    intent.putExtra("store_id", goodsInfoModel.getStore_id());
                    intent.putExtra("goods_name", goodsInfoModel.getGoods_name());
                    intent.putExtra("sort_id", goodsInfoModel.getSort_id());
                    intent.putExtra("limit_num", goodsInfoModel.getLimit_num());
                    intent.putExtra("cart_num", goodsInfoModel.getGoods_num());
                    intent.setClass(mContext, GoodsDetialsActivity.class);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * refreshOrderStatus follows a check toggle, refreshShoppCarData follows an item's removal,
     * and refreshGoodsMoney follows count changes and removals.
     */
    public interface OnRefreshOrderListener {
        void refreshOrderStatus(GoodsInfoModel goodsInfoModel);

        void refreshShoppCarData();

        void refreshGoodsMoney();
    }

    /**
     * Cancels the request objects now held in the two fields, which are the most recent add and
     * subtract.
     */
    public void OnDestroy() {
        if (mAddGoodsHttp != null) {
            mAddGoodsHttp.requestCancel();
        }
        if (mSubtractGoodsHttp != null) {
            mSubtractGoodsHttp.requestCancel();
        }
    }
}
