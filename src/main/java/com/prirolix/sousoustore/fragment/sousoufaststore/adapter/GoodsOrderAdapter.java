/*
 * Binds a ListView of goods orders, one row per order, in one of two modes chosen by isSellGood.
 * Each row shows the store avatar and name, a status message, how long ago the order was placed,
 * up to four goods in a nested grid, totals, and action buttons whose visibility depends on the
 * order_status string and the mode. Every button is wired to a ClickListener whose integer state
 * picks the action: open the pay or logistics screen, open the store, delete or update via
 * OnDeleteOrderListener, or show a confirmation dialog. Confirming in that dialog (state 3) stores
 * the order in goodsOrderInfoEntity and posts a sign request with this adapter as callback, and
 * handleResult then rewrites that order's status and refreshes the rows. Call setSellGood before
 * setList, because setSellGood itself does not redraw.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.GoodsOrderInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.OrderInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.LogisticsActivity;
import com.prirolix.sousoustore.http.params.AgainOrderHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.view.CustomPopupWin;
import com.prirolix.sousoustore.view.ScrollViewForGridView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements IResult because requestSignOrder passes this adapter as the callback for the sign
 * request it posts.
 */
public class GoodsOrderAdapter extends BaseAdapter implements IResult {

    /**
     * Loaded once in initConfig; in buyer mode it supplies the latitude and longitude sent with
     * the sign request.
     */
    protected ShowGuideEntity guideEntity;
    private ArrayList<GoodsOrderInfoEntity> list;
    private Activity mContext;
    private GoodsOrderInfoEntity goodsOrderInfoEntity;

    /**
     * Holds the popup content inflated by state 7; showPopupWindow reads it from here rather than
     * taking it as a parameter.
     */
    private View view;
    private TextView textContent;
    private OnDeleteOrderListener onDeleteOrderListener;

    /**
     * Built in initConfig and shared by the store avatars in the rows and the goods image in the
     * sign dialog.
     */
    private DisplayImageOptions options;

    /**
     * One dialog serves both showWarmDialog and sureSignOrderDialog: it is created on first use
     * and only its content is replaced afterwards. Cancel (state 2) and handleResult dismiss it.
     */
    private Dialog deleteDialog;
    private TextView cancel_btn;
    private TextView sure_btn;
    private ImageView goodImg;
    private TextView alertContent;//警告文本

    private LayoutInflater layoutInflater;
    /**
     * Half the screen height, set in the constructor; state 7 compares the anchor's y position
     * against it.
     */
    private int screenHeight;
    private ListView listView;
    private ImageLoader imageLoader;
    /**
     * Most recent popup; state 7 dismisses it if it is still showing before opening another.
     */
    private CustomPopupWin customPopupWin;
    /**
     * Switches the row layout rules in getView, the actions of button clicks, the sign endpoint
     * and the status handleResult writes.
     */
    private boolean isSellGood = false;

    /**
     * The ListView is kept so state 4 can scroll back to the toggled row after redrawing.
     */
    public GoodsOrderAdapter(Activity mContext, ListView listView) {
        layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listView = listView;
        screenHeight = DensityUtil.getScreenHeight(mContext) / 2;
        initConfig();
    }

    public boolean isSellGood() {
        return isSellGood;
    }

    /**
     * Only stores the flag; rows already on screen keep the old mode until the next
     * notifyDataSetChanged.
     */
    public void setSellGood(boolean sellGood) {
        isSellGood = sellGood;
    }

    /**
     * The list reference is kept, so status changes made by handleResult and state 4 show up in
     * the caller's list too.
     */
    public void setList(ArrayList<GoodsOrderInfoEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ArrayList<GoodsOrderInfoEntity> getList() {
        return list;
    }

    /**
     * Images use the same default drawable while loading, on failure and for an empty URI, are
     * cached in memory and on disk, and decode as RGB_565.
     */
    private void initConfig() {
        guideEntity = ShowGuideEntity.getGuideEntity(mContext);
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.fast_store_default)
                .showImageOnLoading(R.drawable.fast_store_default).showImageForEmptyUri(R.drawable.fast_store_default).cacheOnDisk(true)
                .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true).displayer(new FadeInBitmapDisplayer(300))
                .displayer(new RoundedBitmapDisplayer(6)).build();
    }

    public void setOnDeleteOrderListener(OnDeleteOrderListener onDeleteOrderListener) {
        this.onDeleteOrderListener = onDeleteOrderListener;
    }

    @Override
    public int getCount() {
        // With no list set the count is zero, so getView, which reads list directly, is never
        // called.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list == null || list.size() == 0 ? 0 : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves.
        return list == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StoreOrderViewHolder holder;
        GoodsOrderInfoEntity entity = list.get(position);
        String touristType = entity.getOrder_status();

        // Views are found once per inflated row and kept in the tag; recycled rows reuse the
        // holder and are fully rebound below.
        if (convertView == null) {
            holder = new StoreOrderViewHolder();
            convertView = layoutInflater.inflate(R.layout.faststore_order_itemview, null);
            holder.idView = convertView.findViewById(R.id.idView);
            holder.storeImg = (ImageView) convertView.findViewById(R.id.storeImg);
            holder.storeName = (TextView) convertView.findViewById(R.id.storeName);
            holder.orderStatus = (TextView) convertView.findViewById(R.id.order_status);
            holder.storeIntoRel = (RelativeLayout) convertView.findViewById(R.id.storeIntoRel);
            holder.orderTimeTv = (TextView) convertView.findViewById(R.id.order_complete_time);
            holder.waitPayTime = (TextView) convertView.findViewById(R.id.waitPayTime);
            holder.waitPayLinear = (LinearLayout) convertView.findViewById(R.id.waitPayLinear);
            holder.awardAlertTv = (TextView) convertView.findViewById(R.id.awardAlertTv);
            holder.completeAwardLinear = (LinearLayout) convertView.findViewById(R.id.completeAwardLinear);
            holder.goodsOrderListView = (ScrollViewForGridView) convertView.findViewById(R.id.goodsorderListView);
            // The inner grid is made non-interactive so pressing it does not trigger its own
            // state.
            holder.goodsOrderListView.setEnabled(false);
            holder.goodsOrderListView.setClickable(false);
            holder.goodsOrderListView.setPressed(false);
            holder.goodsAllnumTv = (TextView) convertView.findViewById(R.id.goods_allnum_tv);
            holder.goodsAllcostTv = (TextView) convertView.findViewById(R.id.goods_allcost_tv);
            holder.relativelayoutItem = (RelativeLayout) convertView.findViewById(R.id.relativelayout_item);
            holder.noPayBtn = (Button) convertView.findViewById(R.id.no_pay_btn);
            holder.lookLogisticsBtn = (Button) convertView.findViewById(R.id.lookLogisticsBtn);
            holder.unfoldImg = (ImageView) convertView.findViewById(R.id.unfold_img);
            holder.moreImg = (ImageView) convertView.findViewById(R.id.moreImg);
            holder.loadMoreRel = (RelativeLayout) convertView.findViewById(R.id.load_more_rel);
            holder.loadMoreBtn = (LinearLayout) convertView.findViewById(R.id.load_more_btn);
            holder.delOrderBtn = (TextView) convertView.findViewById(R.id.delete_order_btn);
            holder.lookLogistics_text_anotherlist = (TextView) convertView.findViewById(R.id.lookLogistics_text_anotherlist);
            convertView.setTag(holder);

        } else {
            holder = (StoreOrderViewHolder) convertView.getTag();
        }

        if (entity != null) {

            // The tag remembers which avatar URL this recycled view shows, so the image loads
            // again only on a new URL. Rebinding the same order skips the load, while an order
            // from a different store replaces the image and the tag.
            if (holder.storeImg.getTag() == null) {
                imageLoader.displayImage(entity.getStore_avatar(), holder.storeImg, options);
                holder.storeImg.setTag(entity.getStore_avatar());
            } else if (!TextUtils.equals((String) holder.storeImg.getTag(), entity.getStore_avatar())) {
                imageLoader.displayImage(entity.getStore_avatar(), holder.storeImg, options);
                holder.storeImg.setTag(entity.getStore_avatar());
            }

            holder.storeName.setText(entity.getStore_name());
            holder.orderStatus.setText(entity.getOrderMsg());

            // Counts units across every good in the order, not just the four shown; quantities 2
            // and 3 give 5. Each getNum must parse as an int.
            int goodsNum = 0;
            for (int i = 0; i < entity.getList().size(); i++) {
                goodsNum += Integer.valueOf(entity.getList().get(i).getNum());
            }

            //下单时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");
            // add_time holds seconds, so appending three zeros turns it into milliseconds for
            // Date, e.g. "1500000000" becomes 1500000000000.
            String completeTimeS = String.valueOf(Long.parseLong(entity.getAdd_time()) + "000");
            long time = System.currentTimeMillis() / 1000;
            // aa is the seconds since the order; orderHourTime becomes whole minutes plus one, and
            // order_complete_hourTime is that divided by 60. For aa = 130, minutes = 2 + 1 = 3 and
            // hours = 0.
            long aa = time - Long.parseLong(entity.getAdd_time());
            int orderHourTime = (int) (aa / 60);
            orderHourTime = orderHourTime + 1;
            int order_complete_hourTime = orderHourTime / 60;
            Date completeTime = new Date(Long.parseLong(completeTimeS));
            String completeTimeStr = formatter.format(completeTime);

            // Up to 24 hours the text is relative: from 60 minutes on it shows hours, otherwise
            // minutes. For aa = 7200 that is 121 minutes and 2 hours, so the hours text; for aa =
            // 100000 it is 1667 minutes and 27 hours, so the full date.
            if (order_complete_hourTime == 0 || order_complete_hourTime <= 24) {
                if (orderHourTime >= 60) {
                    holder.orderTimeTv.setText(order_complete_hourTime + "小时前");
                } else {
                    holder.orderTimeTv.setText(orderHourTime + "分钟前");
                }
            } else {
                holder.orderTimeTv.setText(completeTimeStr);
            }

            // A fresh goods adapter is made on each bind, so no goods from the recycled row
            // remain.
            GoodsListAdapter goodsListAdapter = new GoodsListAdapter(mContext);
            holder.goodsOrderListView.setAdapter(goodsListAdapter);

            if (!isSellGood) {

                // Both fields must parse as ints; for status "0" the remaining pay time shown is
                // their difference, e.g. 30 - 12 = 18 minutes.
                int residue_time = Integer.valueOf(entity.getResidue_time());
                int startminutes = Integer.valueOf(entity.getStartminutes());

                // Statuses "4", "5", "6" and "8" get the delete button and hide the
                // waiting-for-payment panel; other statuses hide delete, and only status "0" shows
                // the panel.
                if (TextUtils.equals(touristType, "4") || TextUtils.equals(touristType, "5") || TextUtils.equals(touristType, "6") || TextUtils.equals(touristType, "8")) {
                    holder.delOrderBtn.setVisibility(View.VISIBLE);
                    holder.waitPayLinear.setVisibility(View.GONE);
                } else {
                    if (TextUtils.equals(touristType, "0")) {
                        holder.waitPayTime.setText((residue_time - startminutes) + "分钟");
                        holder.waitPayLinear.setVisibility(View.VISIBLE);
                    } else {
                        holder.waitPayLinear.setVisibility(View.GONE);
                    }
                    holder.delOrderBtn.setVisibility(View.GONE);
                }

                holder.lookLogisticsBtn.setVisibility(View.GONE);
                goodsListAdapter.setPayType(entity.getPayType());
                goodsListAdapter.setPayStatus(entity.getPaystatus());
                // Orders with more than four goods show moreImg and only the first four goods;
                // five goods display as four.
                if (entity.getList().size() > 4) {

                    holder.moreImg.setVisibility(View.VISIBLE);
                    goodsListAdapter.setList(getList2Size(entity.getList()));
                } else {
                    holder.moreImg.setVisibility(View.GONE);
                    goodsListAdapter.setList(entity.getList());
                }

                // Status "4" also fills the award text and labels the total as actually paid;
                // every other status uses the amount-due label.
                if (TextUtils.equals(touristType, "4")) {
                    holder.awardAlertTv.setText(entity.getSou_give_desc());
                    holder.goodsAllnumTv.setText("共" + goodsNum + "件商品" + "   " + "实付：");
                } else {
                    holder.goodsAllnumTv.setText("共" + goodsNum + "件商品" + "   " + "应付：");
                }

                // Statuses "0", "3" and "4" show the bottom bar: "0" shows a pay button, "3" a
                // confirm-receipt button, and "4" an evaluate button while comment_status is "0",
                // otherwise no button and idView is shown.
                if (TextUtils.equals(touristType, "0") || TextUtils.equals(touristType, "3") || TextUtils.equals(touristType, "4")) {
                    holder.idView.setVisibility(View.GONE);
                    holder.relativelayoutItem.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(touristType, "0")) {
                        holder.noPayBtn.setText("立即支付");
                        holder.noPayBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                        holder.noPayBtn.setBackgroundResource(R.drawable.wait_pay_btn_bg);
                        holder.noPayBtn.setVisibility(View.VISIBLE);
                        holder.lookLogistics_text_anotherlist.setVisibility(View.GONE);
                    } else if (TextUtils.equals(touristType, "3") || TextUtils.equals(touristType, "2")) {
                        holder.noPayBtn.setText("确认收货");
                        holder.noPayBtn.setTextColor(mContext.getResources().getColor(R.color.right_text_color));
                        holder.noPayBtn.setBackgroundResource(R.drawable.wait_evaluate_btn_bg);
                        holder.noPayBtn.setVisibility(View.VISIBLE);
                        holder.lookLogistics_text_anotherlist.setVisibility(View.GONE);
                    } else {

                        if (TextUtils.equals(entity.getComment_status(), "0")) {
                            holder.noPayBtn.setText("评价");
                            holder.noPayBtn.setBackgroundResource(R.drawable.wait_evaluate_btn_bg);
                            holder.noPayBtn.setTextColor(mContext.getResources().getColor(R.color.right_text_color));
                            holder.noPayBtn.setVisibility(View.VISIBLE);

                        } else {
                            holder.idView.setVisibility(View.VISIBLE);
                            holder.noPayBtn.setVisibility(View.GONE);
                            holder.waitPayLinear.setVisibility(View.GONE);
                        }
                        holder.lookLogistics_text_anotherlist.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other status hides the action button; the bottom bar and the sub-order
                    // logistics text remain only for "8", "5" and "6".
                    holder.idView.setVisibility(View.VISIBLE);
                    holder.noPayBtn.setVisibility(View.GONE);
                    holder.waitPayLinear.setVisibility(View.GONE);

                    if (TextUtils.equals(touristType, "8") || TextUtils.equals(touristType, "5") || TextUtils.equals(touristType, "6")) {
                        holder.lookLogistics_text_anotherlist.setVisibility(View.VISIBLE);
                        holder.relativelayoutItem.setVisibility(View.VISIBLE);
                    } else {
                        holder.lookLogistics_text_anotherlist.setVisibility(View.GONE);
                        holder.relativelayoutItem.setVisibility(View.GONE);
                    }
                }
            } else {
                // In sell mode the goods are always cut to four, and moreImg is left as the
                // recycled view had it.
                goodsListAdapter.setList(getList2Size(entity.getList()));

                // Statuses "2", "3" and "4" show the bottom bar: "4" shows a pay button, "2"
                // confirm-receipt plus the logistics button, "3" only the logistics button.
                if (TextUtils.equals(touristType, "2") || TextUtils.equals(touristType, "3") || TextUtils.equals(touristType, "4")) {
                    holder.idView.setVisibility(View.GONE);
                    holder.relativelayoutItem.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(touristType, "4")) {
                        holder.noPayBtn.setVisibility(View.VISIBLE);
                        holder.noPayBtn.setText("去支付");
                        holder.lookLogisticsBtn.setVisibility(View.GONE);
                    } else {
                        holder.lookLogisticsBtn.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(touristType, "2")) {
                            holder.noPayBtn.setVisibility(View.VISIBLE);
                            holder.noPayBtn.setText("确认收货");
                        } else {
                            holder.noPayBtn.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.idView.setVisibility(View.VISIBLE);
                    holder.relativelayoutItem.setVisibility(View.GONE);
                }

                holder.goodsAllnumTv.setText("共" + goodsNum + "件商品" + "   " + "应付： ");
            }

            // Listeners are rebound on every bind so a recycled view always carries its current
            // position. The numbers are the ClickListener states: 1 for the main action, 8
            // logistics, 6 store, 5 delete, 9 sub-order logistics.
            holder.goodsAllcostTv.setText(entity.getTotal_fee());
            holder.noPayBtn.setOnClickListener(new ClickListener(1, position));
            holder.lookLogisticsBtn.setOnClickListener(new ClickListener(8, position));
            holder.storeIntoRel.setOnClickListener(new ClickListener(6, position));
            holder.delOrderBtn.setOnClickListener(new ClickListener(5, position));
            holder.lookLogistics_text_anotherlist.setOnClickListener(new ClickListener(9, position));
        }

        return convertView;
    }

    private class StoreOrderViewHolder {
        private ImageView storeImg;
        private TextView storeName;
        private TextView orderStatus;
        private RelativeLayout storeIntoRel;
        private TextView orderTimeTv;
        private TextView waitPayTime;
        private LinearLayout waitPayLinear;
        private TextView awardAlertTv;
        private LinearLayout completeAwardLinear;
        private ScrollViewForGridView goodsOrderListView;
        private TextView goodsAllnumTv;
        private TextView goodsAllcostTv;
        private RelativeLayout relativelayoutItem;
        private Button lookLogisticsBtn;
        private Button noPayBtn;
        private ImageView unfoldImg;
        private ImageView moreImg;
        private RelativeLayout loadMoreRel;
        private LinearLayout loadMoreBtn;
        private View idView;
        private TextView delOrderBtn;
        private TextView lookLogistics_text_anotherlist;
    }

    /**
     * Copies at most the first four items into a new list; shorter lists are copied whole and an
     * empty list gives an empty list.
     */
    private ArrayList<OrderInfoEntity> getList2Size(ArrayList<OrderInfoEntity> list) {

        ArrayList<OrderInfoEntity> newList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (i < 4) {
                newList.add(list.get(i));
            }
        }
        return newList;
    }

    /**
     * The state chooses the action in onClick; position is looked up in list when the click
     * happens, so it reads the order as it is then.
     */
    private class ClickListener implements View.OnClickListener {

        private int state;
        private int position;
        private StoreOrderViewHolder viewHolder;

        public ClickListener(int state, int position) {
            this.state = state;
            this.position = position;
        }

        /**
         * Only this constructor sets viewHolder, which state 7 reads.
         */
        public ClickListener(int state, int position, StoreOrderViewHolder holder) {
            this.state = state;
            this.position = position;
            this.viewHolder = holder;
        }

        @Override
        public void onClick(View v) {

            GoodsOrderInfoEntity entity = list.get(position);
            // The confirmed entity is kept in a field because handleResult has no other way to know
            // which order it applies to. Only the confirm click (state 3) sets it, before
            // requestSignOrder posts.
            if (state == 3) {
                goodsOrderInfoEntity = entity;
            }
            String status = entity.getOrder_status();

            switch (state) {
                case 1://确认收货、评价、去支付

                    // Clicks in quick succession are dropped so the target screen or dialog opens
                    // only once.
                    if (DensityUtil.isFastDoubleClick()) {
                        break;
                    }

                    Intent intent = new Intent();
                    // Buyer mode: status "0" opens the pay screen with order id and total, adding
                    // the discount only when it is non-empty; "2" or "3" asks to confirm receipt;
                    // "4" hands the row to the listener's updateOrder.
                    if (!isSellGood) {
                        if (TextUtils.equals(status, "0")) {
                            intent.setClass(mContext, GoodOrderPayActivity.class);
                            intent.putExtra("orderId", entity.getOrder_id());//订单Id
                            intent.putExtra("goodsMoneySum", entity.getTotal_fee());//总钱数
                            if (!TextUtils.isEmpty(entity.getDiscount_amount())) {
                                intent.putExtra("specialMoney", entity.getDiscount_amount());//优惠金额
                            }
                            mContext.startActivity(intent);
                        } else if (TextUtils.equals(status, "3") || TextUtils.equals(status, "2")) {
                            showWarmDialog(position);
                        } else if (TextUtils.equals(status, "4")) {//评价

                            if (onDeleteOrderListener != null) {
                                onDeleteOrderListener.updateOrder(position);
                            }
                        }
                    } else {
                        // Sell mode: status "4" opens the pay screen tagged with type "1"; status
                        // "2" opens the sign dialog showing the first good's icon, so the goods
                        // list must not be empty.
                        if (TextUtils.equals(status, "4")) {
                            intent.setClass(mContext, GoodOrderPayActivity.class);
                            intent.putExtra("orderId", entity.getOrder_id());//订单Id
                            intent.putExtra("goodsMoneySum", entity.getTotal_fee());//总钱数
                            intent.putExtra("type", "1");
                            mContext.startActivity(intent);
                        } else if (TextUtils.equals(status, "2")) {
                            sureSignOrderDialog(position, entity.getList().get(0).getGoods_icon());
                        }
                    }
                    break;

                case 2://取消

                    // Cancel only closes the shared dialog; no request is sent and no order
                    // changes.
                    deleteDialog.dismiss();
                    break;

                case 3://确定

                    // The endpoint depends on the mode; the response comes back through
                    // handleResult.
                    if (!isSellGood) {
                        requestSignOrder(entity, "https://api.store.example/Soustore/Userorder/sign_store_order", RequestCode.ORDER_SIGN);
                    } else {
                        requestSignOrder(entity, "https://api.store.example/Souspell/Order/sign_order", RequestCode.ORDER_SIGN);
                    }
                    break;

                case 4://展开

                    // Flips the row's isShow flag, redraws, then scrolls the list so the toggled
                    // row stays in view.
                    if (!list.get(position).isShow()) {
                        list.get(position).setShow(true);

                    } else {
                        list.get(position).setShow(false);

                    }
                    notifyDataSetChanged();
                    listView.setSelection(position);

                    break;

                case 5://删除

                    if (onDeleteOrderListener != null) {
                        onDeleteOrderListener.deleteOrder(entity.getOrder_id(), position);
                    }
                    break;

                case 6://进入商铺
                    // An empty store_status opens the store detail screen with store_id; any other
                    // text is shown as a toast instead.
                    if (TextUtils.isEmpty(entity.getStore_status())) {
                        mContext.startActivity(new Intent(mContext, FastStoreHomeDetailsActivity.class).putExtra("store_id", entity.getStore_id()));
                    } else {
                        new CToast(mContext).toastShow(mContext, entity.getStore_status());
                    }
                    break;

                case 7://完成弹出窗口

                    view = layoutInflater.inflate(R.layout.complete_order_popunp_view, null);
                    textContent = (TextView) view.findViewById(R.id.textContent);
                    textContent.setText(entity.getOrder_drill_text());
                    int[] location = new int[2];
                    viewHolder.awardAlertTv.getLocationOnScreen(location);
                    int viewY = location[1];

                    styleAnimation = R.style.PopuAnimation;

                    // Picks the popup background from the anchor's y on screen. On a 1920-pixel
                    // screen (half = 960): y = 500 uses the up background, y = 1600 (above 1920 -
                    // 380) also uses up, while y = 1200 or y = 200 use the down background.
                    if (viewY < screenHeight && viewY > 380) {
                        view.setBackgroundResource(R.drawable.up_popup_bg);
                    } else if (viewY > DensityUtil.getScreenHeight(mContext) - 380) {
                        view.setBackgroundResource(R.drawable.up_popup_bg);
                    } else {
                        view.setBackgroundResource(R.drawable.down_popup_bg);
                    }

                    if (customPopupWin != null && customPopupWin.isShowing()) {
                        customPopupWin.dismiss();
                    }

                    showPopupWindow(viewHolder.awardAlertTv);

                    break;

                case 8://查看物流

                    // Opens the logistics screen for this order with type "0".
                    intent = new Intent(mContext, LogisticsActivity.class);
                    intent.putExtra("order_id", entity.getOrder_id());
                    intent.putExtra("type", "0");
                    mContext.startActivity(intent);
                    break;

                case 9://分表查看物流
                    // Sub-order logistics is handled entirely by the listener.
                    onDeleteOrderListener.AnotherListOrder(position);

                    break;
            }
        }
    }

    @Override
    public void handleResult(String resultString, RequestCode requestCode) {


        // The response body and request code are not read. Any result updates the order last
        // confirmed: to status "4" in buyer mode or "3" in sell mode. This adapter, its dialogs and
        // the shared list are then refreshed.
        if (!isSellGood) {
            goodsOrderInfoEntity.setOrder_status("4");
            goodsOrderInfoEntity.setOrderMsg("订单已签收");
        } else {
            goodsOrderInfoEntity.setOrder_status("3");
            goodsOrderInfoEntity.setOrderMsg("订单已完成");
        }

        // After the rows redraw, the dialog closes and HOMEREFRESH_FOUR is broadcast through
        // BaseChangeListenerManager so other registered listeners refresh too.
        notifyDataSetChanged();
        deleteDialog.dismiss();
        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
    }

    /**
     * Implemented by the screen that owns the list: deleteOrder receives state 5 clicks,
     * updateOrder the buyer-mode evaluate action, and AnotherListOrder state 9 clicks.
     */
    public interface OnDeleteOrderListener {

        void deleteOrder(String orderId, int position);

        void updateOrder(int position);

        void AnotherListOrder(int position);
    }

    /**
     * Shows the view field as a wrap-content popup with styleAnimation, at a position DensityUtil
     * computes from the anchor; state 7 sets both fields before calling this.
     */
    private void showPopupWindow(View onAnchor) {
        customPopupWin = new CustomPopupWin.Builder(mContext).setView(view).setWidthAndHeight(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(styleAnimation).setBackGroundLevel(1.0f).setOutsideTouchable(true).create();
        int location[] = DensityUtil.calculatePopWindowPos(onAnchor, view);
        customPopupWin.showAtLocation(onAnchor, Gravity.NO_GRAVITY, location[0], location[1]);
    }


    /**
     * A failed sign request changes nothing in this adapter; the order keeps its status.
     */
    @Override
    public void handleFailure(String exception, RequestCode requestCode) {

    }

    /**
     * Set by state 7 just before showPopupWindow reads it.
     */
    private int styleAnimation;

    /**
     * Sends the order id; only buyer mode adds the user's location from guideEntity. The post
     * reports back to handleResult or handleFailure.
     */
    private void requestSignOrder(GoodsOrderInfoEntity entity, String url, RequestCode requestCode) {

        AgainOrderHttp signOrderHttp = new AgainOrderHttp(url, this, requestCode, mContext);
        signOrderHttp.setOrder_id(entity.getOrder_id());
        if (!isSellGood) {
            signOrderHttp.setUser_sign_latitude(guideEntity.GetRelLatitude());
            signOrderHttp.setUser_sign_longitude(guideEntity.GetRelLongitude());
        }
        signOrderHttp.post();
    }

    /**
     * Reuses the shared dialog with a new layout each call, 80% of the screen width and a
     * half-dimmed background. The cancel button gets state 2, which ignores its position, and the
     * yes button gets state 3 with this row's position.
     */
    public void showWarmDialog(int position) {

        if (deleteDialog == null) {
            deleteDialog = new Dialog(mContext, R.style.Loooading_dialog);
        }

        View dialogView = layoutInflater.inflate(R.layout.no_dredge_dialog, null);
        deleteDialog.setContentView(dialogView);
        deleteDialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams attributes = deleteDialog.getWindow().getAttributes();
        attributes.width = (int) (DensityUtil.getScreenWidth(mContext) * 0.8);
        attributes.dimAmount = 0.5f;

        deleteDialog.show();

        sure_btn = (TextView) dialogView.findViewById(R.id.sure_btn);
        sure_btn.setText("是");
        cancel_btn = (TextView) dialogView.findViewById(R.id.cancle_btn);
        cancel_btn.setText("否");
        alertContent = (TextView) dialogView.findViewById(R.id.alert_content);
        alertContent.setText("请确认是否已收到商品？");

        cancel_btn.setOnClickListener(new ClickListener(2, 0));
        sure_btn.setOnClickListener(new ClickListener(3, position));//3指点击确定
    }

    /**
     * Same flow as showWarmDialog using the sign layout at 78% of the screen width, with the goods
     * icon loaded using the shared image options.
     */
    public void sureSignOrderDialog(int position, String goodsIcon) {

        if (deleteDialog == null) {
            deleteDialog = new Dialog(mContext, R.style.Loooading_dialog);
        }

        View dialogView = layoutInflater.inflate(R.layout.sign_order_dialog, null);
        deleteDialog.setContentView(dialogView);
        deleteDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = deleteDialog.getWindow().getAttributes();
        attributes.width = (int) (DensityUtil.getScreenWidth(mContext) * 0.78);
        attributes.dimAmount = 0.5f;
        deleteDialog.show();

        goodImg = (ImageView) dialogView.findViewById(R.id.goodImg);
        sure_btn = (TextView) dialogView.findViewById(R.id.sure_btn);
        cancel_btn = (TextView) dialogView.findViewById(R.id.cancle_btn);
        imageLoader.displayImage(goodsIcon, goodImg, options);

        cancel_btn.setOnClickListener(new ClickListener(2, 0));
        sure_btn.setOnClickListener(new ClickListener(3, position));//3指点击确定
    }
}
