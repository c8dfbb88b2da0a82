/*
 * Builds the rows of an order list from a list of string maps, picking one of three row layouts
 * from each map's "type" value and filling text, images and button visibility from the map's keys.
 * getView inflates a layout and caches its child views in a matching holder on first use, or takes
 * that holder back from a recycled row, then binds the map at that position. Button taps go
 * through one inner listener keyed by an action code: it starts reorder, evaluation or payment
 * screens, passes deletions to the registered listener, or toggles voice playback. Playback state
 * (mPosition, isPlay, player, animationDrawable, viewHolder) is shared by all rows, so starting
 * one recording stops the row that played before it. setData must supply the list before rows are
 * drawn, and each map must hold every key that is read with equals for its row type.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunPayOrderActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunSendOrder;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunerrandsEvaluateActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.EvaluateActivity;
import com.prirolix.sousoustore.newhome.searchactivity.NewOrderSheetActivity;
import com.prirolix.sousoustore.util.Player;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class OrderAdapter extends BaseAdapter {

    /**
     * Rows as key-to-string maps; the field holds the caller's own list rather than a copy, so
     * getData returns that same object and changes made to it appear after the next
     * notifyDataSetChanged.
     */
    private ArrayList<LinkedHashMap<String, String>> list;

    /**
     * Kept as an Activity rather than a plain Context because the evaluation actions call
     * startActivityForResult on it.
     */
    private Activity context;
    private LayoutInflater layoutInflater;

    /**
     * Receives delete requests and playback notifications; delete taps do nothing while it is
     * null, while the voice action calls playSound on it directly, so it has to be set before a
     * recording row is tapped.
     */
    private onDeleteOrderListener deleteOrderListener;

    /**
     * Looked up once in the constructor; the reorder action writes the selected category and item
     * into it before starting a screen.
     */
    private InfoEntity infoEntity;

    /**
     * View type codes from getItemViewType: type "0" gives 0, "1" gives 1, and any other type
     * string gives 2.
     */
    private static final int ORDER_TYPE_0 = 0;
    private static final int ORDER_TYPE_1 = 1;
    private static final int ORDER_TYPE_2 = 2;

    private DisplayImageOptions options;

    /**
     * Position of the row whose recording was last started, or -1 for none; the voice action
     * compares it with the tapped position to choose between toggling the same recording and
     * starting a new one.
     */
    private int mPosition = -1;

    /**
     * True while the recording at mPosition counts as started; cleared together with mPosition
     * when the same row is tapped again.
     */
    private boolean isPlay = false;

    /**
     * One player shared by all rows; it is stopped and replaced each time a different row's
     * recording is started.
     */
    private Player player = null;

    /**
     * Speaker-icon animation of the row tapped last; every tap on a voice area overwrites it with
     * that row's drawable before any start or stop.
     */
    private AnimationDrawable animationDrawable = null;

    private ImageLoader loader = ImageLoader.getInstance();

    /**
     * Holder of the row that last started playback, used to reset that row's icon when another row
     * starts; set to null when the same row is toggled off.
     */
    private OrderRunViewHolder viewHolder;

    /**
     * Image options are built here so they exist before the first getView call, and the shared
     * info entity is fetched once for the click handlers.
     */
    public OrderAdapter(Activity context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        initConfig();
        infoEntity = InfoEntity.getInfoEntity(context);
    }

    /**
     * Avatar loading: the default driver image shows while loading, on failure and for an empty
     * URI; images are cached in memory and on disk, scaled exactly to the view, decoded as RGB_565
     * (2 bytes per pixel instead of 4 for ARGB_8888) and faded in over 300 ms.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.driver_default)
                .showImageOnFail(R.drawable.driver_default)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.driver_default)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }


    /**
     * Replaces the whole backing list and redraws; passing null makes getCount report 0 rows.
     */
    public void setData(ArrayList<LinkedHashMap<String, String>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ArrayList<LinkedHashMap<String, String>> getData() {
        return list;
    }

    /**
     * Moves the playback marker from outside; -1 clears it, and a real index makes the next tap on
     * that row a toggle when isPlay is also true. notifyDataSetInvalidated then makes the list
     * rebuild its rows.
     */
    public void setPosition(int index) {
        this.mPosition = index;
        notifyDataSetInvalidated();
    }

    public void setDeleteOrderListener(onDeleteOrderListener deleteOrderListener) {
        this.deleteOrderListener = deleteOrderListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows before setData runs.
        return null == list ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns an Integer 0 instead of a map when the list is null or empty, so callers must
        // check the type before casting.
        return null == list || list.size() == 0 ? 0 : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an order when rows are inserted or
        // removed.
        return null == list ? 0 : position;
    }


    /**
     * The list view uses each view type as an index into its recycled-row bins, so this count must
     * exceed every value getItemViewType returns, which here is 0 to 2.
     */
    @Override
    public int getViewTypeCount() {
        // 返回所有样式的总数值,也就是4
        return 4;
    }


    /**
     * Every map needs a non-null "type" value or equals throws; for example "1" selects the layout
     * with the voice area, while "5" or an empty string falls through to ORDER_TYPE_2.
     */
    @Override
    public int getItemViewType(int position) {
        // 告诉当前的position对应的View到底是使用哪个布局文件的
        String type = list.get(position).get("type");

        if (type.equals("0")) {
            return ORDER_TYPE_0;
        } else if (type.equals("1")) {
            return ORDER_TYPE_1;
        } else {
            return ORDER_TYPE_2;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Starts as the recycled row and is replaced only when a new layout is inflated below.
        View view = convertView;

        // One type decides both the layout to inflate and the holder class to cast the tag to; the
        // list view passes back only a convertView of the same type, so the casts in the reuse
        // branch match the holder stored at creation.
        int type = getItemViewType(position);

        NormalViewHolder normal = null;

        QuavaNorViewHolder quavanor = null;
        OrderRunViewHolder orderRun = null;


        if (convertView == null) {
            switch (type) {
                case ORDER_TYPE_0: {
                    normal = new NormalViewHolder();
                    // Inflating with a null parent drops the item root's own layout params, and
                    // the list view gives the row default ones.
                    view = layoutInflater.inflate(R.layout.underway_list_item, null);

                    normal.order_type_img = (ImageView) view.findViewById(R.id.order_type_img);
                    normal.order_type_tv = (TextView) view.findViewById(R.id.order_type_tv);
                    normal.order_status = (TextView) view.findViewById(R.id.order_status);
                    normal.service_tv = (TextView) view.findViewById(R.id.service_tv);
                    normal.order_type_rel = (RelativeLayout) view.findViewById(R.id.order_type_rel);

                    // The order_create_time field holds the view with id order_complete_time, and
                    // binding fills it with the "c_time" value.
                    normal.order_create_time = (TextView) view.findViewById(R.id.order_complete_time);
                    normal.activte_img = (ImageView) view.findViewById(R.id.actvite_img);
                    normal.head_img = (ImageView) view.findViewById(R.id.head_img);

                    normal.name_tv = (TextView) view.findViewById(R.id.name_tv);
                    normal.del_order_btn = (TextView) view.findViewById(R.id.delete_order_btn);
                    normal.relativelayout_item = (RelativeLayout) view.findViewById(R.id.relativelayout_item);
                    normal.again_order = (Button) view.findViewById(R.id.again_order);
                    normal.id_evaluate = (Button) view.findViewById(R.id.id_evaluate);

                    normal.no_pay_btn = (Button) view.findViewById(R.id.no_pay_btn);

                    normal.goods_cost = (TextView) view.findViewById(R.id.goods_cost_tv);
                    normal.service_cost = (TextView) view.findViewById(R.id.service_cost_tv);
                    // Keeping the holder as the tag lets a recycled row skip every findViewById
                    // lookup.
                    view.setTag(normal);
                    break;
                }
                // Layout for type "1", the only one with a voice area and an order-number line.
                case ORDER_TYPE_1:
                    orderRun = new OrderRunViewHolder();
                    view = layoutInflater.inflate(R.layout.order_run_itemview, null);
                    orderRun.order_number_tv = (TextView) view.findViewById(R.id.order_number_tv);
                    orderRun.order_status = (TextView) view.findViewById(R.id.order_status);
                    orderRun.order_name_tv = (TextView) view.findViewById(R.id.order_name_tv);
                    orderRun.order_voice_tv = (TextView) view.findViewById(R.id.order_voice_tv);
                    orderRun.order_voice_image = (ImageView) view.findViewById(R.id.order_voice_image);
                    orderRun.order_voice_rl = (RelativeLayout) view.findViewById(R.id.order_voice_rl);
                    orderRun.order_time_tv = (TextView) view.findViewById(R.id.order_time_tv);
                    orderRun.relativelayout_item = (RelativeLayout) view.findViewById(R.id.relativelayout_item);
                    orderRun.again_order = (Button) view.findViewById(R.id.again_order);
                    orderRun.id_evaluate = (Button) view.findViewById(R.id.id_evaluate);

                    orderRun.no_pay_btn = (Button) view.findViewById(R.id.no_pay_btn);
                    orderRun.del_order_btn = (TextView) view.findViewById(R.id.delete_order_btn);
                    view.setTag(orderRun);
                    break;
                case ORDER_TYPE_2:
                    // Layout for every other type; its holder adds car, route, mileage and fare
                    // views and has no status or pay views.
                    quavanor = new QuavaNorViewHolder();
                    view = layoutInflater.inflate(R.layout.order_driver_to_type_item, null);

                    quavanor.order_type_img = (ImageView) view.findViewById(R.id.order_type_img);
                    quavanor.order_type_tv = (TextView) view.findViewById(R.id.order_type_tv);
                    quavanor.service_tv = (TextView) view.findViewById(R.id.service_tv);
                    quavanor.order_type_rel = (RelativeLayout) view.findViewById(R.id.order_type_rel);


                    quavanor.order_create_time = (TextView) view.findViewById(R.id.order_complete_time);
                    quavanor.activte_img = (ImageView) view.findViewById(R.id.actvite_img);
                    quavanor.head_img = (ImageView) view.findViewById(R.id.head_img);

                    quavanor.name_tv = (TextView) view.findViewById(R.id.name_tv);
                    quavanor.del_order_btn = (TextView) view.findViewById(R.id.delete_order_btn);
                    quavanor.relativelayout_item = (RelativeLayout) view.findViewById(R.id.relativelayout_item);
                    quavanor.again_order = (Button) view.findViewById(R.id.again_order);
                    quavanor.id_evaluate = (Button) view.findViewById(R.id.id_evaluate);

                    quavanor.driver_car_tv = (TextView) view.findViewById(R.id.driver_car_tv);
                    quavanor.travel_tv = (TextView) view.findViewById(R.id.travel_tv);
                    quavanor.mileage_tv = (TextView) view.findViewById(R.id.mileage_tv);


                    quavanor.journey_cost = (TextView) view.findViewById(R.id.journey_cost_tv);

                    view.setTag(quavanor);

                    break;
            }
        } else {

            // Reuse path: the tag set when this row was created already holds the matching holder.
            switch (type) {
                case ORDER_TYPE_0:
                    normal = (NormalViewHolder) convertView.getTag();
                    break;
                case ORDER_TYPE_1:
                    orderRun = (OrderRunViewHolder) convertView.getTag();
                    break;
                case ORDER_TYPE_2:
                    quavanor = (QuavaNorViewHolder) convertView.getTag();
                    break;
            }

        }

        // Read again here because the map is needed for binding in all three layouts.
        LinkedHashMap<String, String> map = list.get(position);

        // A null entry skips binding entirely, so the recycled row keeps whatever its views showed
        // before.
        if (null != map) {
            switch (type) {
                case ORDER_TYPE_0:


                    // The status string also drives the visibility branches below, which compare
                    // it with literal Chinese values such as 已完成 (completed), 未付款 (unpaid) and 未完成
                    // (not completed).
                    normal.order_status.setText(map.get("orderStatus"));


                    // "order_type" "0" gives the phone-order style and any other value the
                    // video-order style; both branches set all four views, so a recycled row never
                    // keeps the other style.
                    if (map.get("order_type").equals("0")) {
                        normal.order_type_tv.setText("电话订单");
                        normal.order_type_tv.setTextColor(context.getResources().getColor(R.color.order_phone_tv_color));
                        normal.order_type_img.setImageResource(R.drawable.phone_order_icon);
                        normal.order_type_rel.setBackgroundColor(context.getResources().getColor(R.color.order_phone_bg));
                    } else {
                        normal.order_type_tv.setText("视频订单");
                        normal.order_type_tv.setTextColor(context.getResources().getColor(R.color.order_video_tv_color));
                        normal.order_type_img.setImageResource(R.drawable.video_order_icon);
                        normal.order_type_rel.setBackgroundColor(context.getResources().getColor(R.color.order_video_bg));
                    }

                    // Prefixed with an order-time label, unlike the type-2 row, which shows the
                    // bare value.
                    normal.order_create_time.setText("下单时间： " + map.get("c_time"));


                    // An empty or missing driver_item hides the service line; otherwise it is
                    // shown, because a recycled row may have hidden it.
                    if (TextUtils.isEmpty(map.get("driver_item"))) {
                        normal.service_tv.setVisibility(View.GONE);
                    } else {
                        normal.service_tv.setText(map.get("driver_item"));
                        normal.service_tv.setVisibility(View.VISIBLE);
                    }

                    // Loads in the background; a null or empty URL shows the default driver image
                    // through showImageForEmptyUri.
                    loader.displayImage(map.get("driver_avatar"), normal.head_img, options);

                    // The activity badge shows for any active_id other than "0"; the key must be
                    // present or equals throws.
                    if (!map.get("active_id").equals("0")) {
                        normal.activte_img.setVisibility(View.VISIBLE);
                    } else {
                        normal.activte_img.setVisibility(View.GONE);
                    }

                    // Completed orders show the evaluate button only while is_evaluation is "0"
                    // and always hide the pay button; any other status hides evaluate.
                    if (map.get("orderStatus").equals("已完成")) {
                        if (map.get("is_evaluation").equals("0")) {
                            normal.id_evaluate.setVisibility(View.VISIBLE);
                        } else {
                            normal.id_evaluate.setVisibility(View.GONE);
                        }
                        normal.no_pay_btn.setVisibility(View.GONE);
                    } else {

                        normal.id_evaluate.setVisibility(View.GONE);
                    }

                    // Unpaid and not-completed orders hide the action row, and only unpaid ones
                    // show the pay button. For example "未付款" gives row GONE and pay VISIBLE, while
                    // "已完成" gives row VISIBLE, with pay already hidden above.
                    if (map.get("orderStatus").equals("未付款") || map.get("orderStatus").equals("未完成")) {
                        normal.relativelayout_item.setVisibility(View.GONE);
                        if (map.get("orderStatus").equals("未付款")) {
                            normal.no_pay_btn.setVisibility(View.VISIBLE);
                        } else {
                            normal.no_pay_btn.setVisibility(View.GONE);
                        }
                    } else {
                        normal.relativelayout_item.setVisibility(View.VISIBLE);
                    }

                    // The delete button is hidden for the same two open statuses and shown for
                    // every other status.
                    if (map.get("orderStatus").equals("未完成") || map.get("orderStatus").equals("未付款")) {

                        normal.del_order_btn.setVisibility(View.GONE);
                    } else {
                        normal.del_order_btn.setVisibility(View.VISIBLE);
                    }


                    // Each cost line stays blank when its value is missing; for example over_price
                    // "12.5" shows "商品费: ￥12.5", the goods fee, and errands_price_real fills the
                    // service fee the same way.
                    if (TextUtils.isEmpty(map.get("over_price"))) {
                        normal.goods_cost.setText("");
                    } else {
                        normal.goods_cost.setText("商品费: ￥" + map.get("over_price"));
                    }
                    if (TextUtils.isEmpty(map.get("errands_price_real"))) {
                        normal.service_cost.setText("");
                    } else {
                        normal.service_cost.setText("服务费: ￥" + map.get("errands_price_real"));
                    }

                    normal.name_tv.setText(map.get("company_name"));


                    // Listeners are created again on every bind so each one holds this row's
                    // current position; codes 0 to 3 mean reorder, evaluate, pay and delete.
                    normal.again_order.setOnClickListener(new ClickListener(0, position));

                    normal.id_evaluate.setOnClickListener(new ClickListener(1, position));

                    normal.no_pay_btn.setOnClickListener(new ClickListener(2, position));

                    normal.del_order_btn.setOnClickListener(new ClickListener(3, position));


                    break;
                case ORDER_TYPE_1:

                    // Order number shown after a label; time and voice length are shown exactly as
                    // received.
                    orderRun.order_number_tv.setText("订单号：" + map.get("order_sn"));
                    orderRun.order_status.setText(map.get("orderStatus"));
                    orderRun.order_time_tv.setText(map.get("c_time"));
                    orderRun.order_voice_tv.setText(map.get("voicelength"));
                    // The text line under the order is hidden when "voiceret" is empty and filled
                    // otherwise.
                    if (TextUtils.isEmpty(map.get("voiceret"))) {
                        orderRun.order_name_tv.setVisibility(View.GONE);
                    } else {
                        orderRun.order_name_tv.setText(map.get("voiceret"));
                        orderRun.order_name_tv.setVisibility(View.VISIBLE);
                    }

                    // The voice area is shown only when a voicepath exists, the same check the
                    // click handler repeats before playing.
                    if (TextUtils.isEmpty(map.get("voicepath"))) {
                        orderRun.order_voice_rl.setVisibility(View.GONE);
                    } else {
                        orderRun.order_voice_rl.setVisibility(View.VISIBLE);
                    }
                    // Completed: delete, action row, reorder and evaluate are shown and pay
                    // hidden, then evaluate stays only while is_show_comment is "0". Unpaid: pay
                    // and delete, with no reorder or evaluate. 待接单 (awaiting acceptance) and 服务中
                    // (in service) hide delete and the action row.
                    if (map.get("orderStatus").equals("已完成")) {
                        orderRun.del_order_btn.setVisibility(View.VISIBLE);
                        orderRun.relativelayout_item.setVisibility(View.VISIBLE);
                        orderRun.no_pay_btn.setVisibility(View.GONE);
                        orderRun.again_order.setVisibility(View.VISIBLE);
                        orderRun.id_evaluate.setVisibility(View.VISIBLE);
                        if ("0".equals(map.get("is_show_comment"))) {
                            orderRun.id_evaluate.setVisibility(View.VISIBLE);
                        } else {
                            orderRun.id_evaluate.setVisibility(View.GONE);
                        }
                    } else if ("未付款".equals(map.get("orderStatus"))) {

                        orderRun.relativelayout_item.setVisibility(View.VISIBLE);
                        orderRun.del_order_btn.setVisibility(View.VISIBLE);
                        orderRun.no_pay_btn.setVisibility(View.VISIBLE);
                        orderRun.again_order.setVisibility(View.GONE);
                        orderRun.id_evaluate.setVisibility(View.GONE);
                    } else if (!"待接单".equals(map.get("orderStatus")) && !"服务中".equals(map.get("orderStatus"))) {
                        if ("已取消".equals(map.get("orderStatus"))) {
                            orderRun.no_pay_btn.setVisibility(View.GONE);
                            orderRun.again_order.setVisibility(View.VISIBLE);
                            orderRun.id_evaluate.setVisibility(View.GONE);
                            orderRun.del_order_btn.setVisibility(View.VISIBLE);
                            orderRun.relativelayout_item.setVisibility(View.VISIBLE);
                        }
                    } else {
                        orderRun.del_order_btn.setVisibility(View.GONE);
                        orderRun.relativelayout_item.setVisibility(View.GONE);
                    }
                    // Errand rows use code 5 for evaluation instead of 1, and the voice listener
                    // gets this holder so the handler can animate this row's icon.
                    orderRun.again_order.setOnClickListener(new ClickListener(0, position));
                    orderRun.id_evaluate.setOnClickListener(new ClickListener(5, position));
                    orderRun.no_pay_btn.setOnClickListener(new ClickListener(2, position));
                    orderRun.del_order_btn.setOnClickListener(new ClickListener(3, position));
                    orderRun.order_voice_rl.setOnClickListener(new ClickListener(4, position, orderRun));
                    break;
                case ORDER_TYPE_2:

                    // Same phone/video styling rule as the type-0 row.
                    if (map.get("order_type").equals("0")) {
                        quavanor.order_type_tv.setText("电话订单");
                        quavanor.order_type_tv.setTextColor(context.getResources().getColor(R.color.order_phone_tv_color));
                        quavanor.order_type_img.setImageResource(R.drawable.phone_order_icon);
                        quavanor.order_type_rel.setBackgroundColor(context.getResources().getColor(R.color.order_phone_bg));
                    } else {
                        quavanor.order_type_tv.setText("视频订单");
                        quavanor.order_type_tv.setTextColor(context.getResources().getColor(R.color.order_video_tv_color));
                        quavanor.order_type_img.setImageResource(R.drawable.video_order_icon);
                        quavanor.order_type_rel.setBackgroundColor(context.getResources().getColor(R.color.order_video_bg));
                    }


                    quavanor.order_create_time.setText(map.get("c_time"));


                    if (TextUtils.isEmpty(map.get("driver_item"))) {
                        quavanor.service_tv.setVisibility(View.GONE);
                    } else {
                        quavanor.service_tv.setText(map.get("driver_item"));
                        quavanor.service_tv.setVisibility(View.VISIBLE);
                    }

                    loader.displayImage(map.get("driver_avatar"), quavanor.head_img, options);

                    if (!map.get("active_id").equals("0")) {
                        quavanor.activte_img.setVisibility(View.VISIBLE);
                    } else {
                        quavanor.activte_img.setVisibility(View.GONE);
                    }


                    // Evaluate depends on is_evaluation only for completed orders; other statuses
                    // leave its visibility as it was.
                    if (map.get("orderStatus").equals("已完成")) {


                        if (map.get("is_evaluation").equals("0")) {
                            quavanor.id_evaluate.setVisibility(View.VISIBLE);
                        } else {
                            quavanor.id_evaluate.setVisibility(View.GONE);
                        }


                    }
                    // The action row is hidden for unpaid and not-completed orders and shown for
                    // all others.
                    if (map.get("orderStatus").equals("未付款") || map.get("orderStatus").equals("未完成")) {
                        quavanor.relativelayout_item.setVisibility(View.GONE);
                    } else {
                        quavanor.relativelayout_item.setVisibility(View.VISIBLE);
                    }


                    // Joins personal and car_num with a dot, and only when both are present; for
                    // example "P" and "A123" give "P.A123".
                    if (TextUtils.isEmpty(map.get("personal")) || TextUtils.isEmpty(map.get("car_num"))) {
                        quavanor.name_tv.setText("");
                    } else {
                        quavanor.name_tv.setText(map.get("personal") + "." + map.get("car_num"));
                    }


                    // Needs all three values: color, a dot, then model and brand with no
                    // separator, so "white", "S" and "B" give "white.SB".
                    if (TextUtils.isEmpty(map.get("color")) || TextUtils.isEmpty(map.get("model")) || TextUtils.isEmpty(map.get("brand"))) {
                        quavanor.driver_car_tv.setText("");
                    } else {
                        quavanor.driver_car_tv.setText(map.get("color") + "." + map.get("model") + map.get("brand"));
                    }


                    // Route text reads "from start_address, to address" and is left blank unless
                    // both ends are known.
                    if (TextUtils.isEmpty(map.get("start_address")) || TextUtils.isEmpty(map.get("address"))) {
                        quavanor.travel_tv.setText("");
                    } else {
                        quavanor.travel_tv.setText("从" + map.get("start_address") + "，" + "到" + map.get("address"));
                    }


                    quavanor.mileage_tv.setText(map.get("mileage"));


                    // The fare is shown as received with 元 (yuan) appended.
                    quavanor.journey_cost.setText(map.get("total_fee") + "元");

                    // In this layout only the evaluate and delete buttons get listeners.
                    quavanor.id_evaluate.setOnClickListener(new ClickListener(1, position));

                    quavanor.del_order_btn.setOnClickListener(new ClickListener(3, position));


                    break;
            }


        }

        return view;
    }

    /**
     * Child views of the type-0 row, found once at inflation.
     */
    private class NormalViewHolder {
        private TextView order_type_tv;
        private ImageView order_type_img;
        private RelativeLayout order_type_rel;
        private TextView order_status;
        private TextView service_tv;
        public TextView order_create_time;
        private ImageView head_img;
        private ImageView activte_img;
        private TextView name_tv;
        private TextView del_order_btn;
        private RelativeLayout relativelayout_item;
        private Button again_order;
        private Button id_evaluate;
        private Button no_pay_btn;
        private TextView goods_cost;
        private TextView service_cost;

    }

    /**
     * Child views of the type-2 row, which adds car, route, mileage and fare fields.
     */
    private class QuavaNorViewHolder {
        private TextView order_type_tv;
        private ImageView order_type_img;
        private RelativeLayout order_type_rel;

        private TextView service_tv;
        public TextView order_create_time;
        private ImageView head_img;
        private ImageView activte_img;
        private TextView name_tv;
        private TextView del_order_btn;
        private RelativeLayout relativelayout_item;
        private Button again_order;
        private Button id_evaluate;
        private TextView driver_car_tv;
        private TextView travel_tv;
        private TextView mileage_tv;
        private TextView journey_cost;


    }

    /**
     * Child views of the type-1 row, including the voice area and its icon.
     */
    private class OrderRunViewHolder {
        private TextView order_number_tv;
        private TextView order_status;
        private TextView order_name_tv;
        private TextView order_voice_tv;
        private ImageView order_voice_image;
        private RelativeLayout order_voice_rl;
        public TextView order_time_tv;
        private RelativeLayout relativelayout_item;
        private Button again_order;
        private Button id_evaluate;
        private Button no_pay_btn;
        private TextView del_order_btn;
    }

    /**
     * One listener for all row buttons: state is the action code and position is fixed at bind
     * time, and the map is read from the list only when the tap happens.
     */
    private class ClickListener implements View.OnClickListener {

        private int state;

        private int position;

        private OrderRunViewHolder holder;

        public ClickListener(int state, int position) {
            this.state = state;
            this.position = position;
        }

        /**
         * Only the voice action (code 4) uses this form, because it needs the row's icon view.
         */
        public ClickListener(int state, int position, OrderRunViewHolder holder) {
            this.state = state;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Read at tap time, so it reflects the list as it is then, not as it was when the row
            // was bound.
            LinkedHashMap<String, String> map = list.get(position);
            Intent intent = new Intent();
            switch (state) {
                // Reorder: the category and item are recorded first; type "0" then opens the order
                // sheet with type, item, activity image and link, type "1" opens the errand send
                // screen with no extras, and any other type starts nothing.
                case 0: {

                    infoEntity.setSelectClassifyKey(map.get("driver_type"));
                    infoEntity.setSelectClassifyItem(map.get("driver_item"));


                    if ("0".equals(map.get("type"))) {
                        intent.setClass(context, NewOrderSheetActivity.class);
                        intent.putExtra("type", map.get("driver_type"));
                        intent.putExtra("item", map.get("driver_item"));
                        intent.putExtra("avatar_url", map.get("act_img"));
                        intent.putExtra("tag_url", map.get("act_url"));
                        context.startActivity(intent);
                    } else if ("1".equals(map.get("type"))) {
                        intent.setClass(context, RunSendOrder.class);
                        context.startActivity(intent);
                    }
                }
                break;
                // The order id goes into the info entity before the evaluation screen starts;
                // request code 2 returns the result to the activity's onActivityResult.
                case 1: {
                    InfoEntity.getInfoEntity(context).SetOrderID(map.get("o_orderid"));
                    intent.setClass(context, EvaluateActivity.class);
                    intent.putExtra("driver_name", map.get("company_name"));
                    intent.putExtra("driver_item", map.get("driver_item"));
                    intent.putExtra("driver_avatar", map.get("driver_avatar"));
                    intent.putExtra("driver_id", map.get("driver_id"));
                    context.startActivityForResult(intent, 2);
                }
                break;
                // The payment screen gets rob_id and the three fee values from the map exactly as
                // they are.
                case 2: {
                    intent.putExtra("rob_id", map
                        .get("rob_id"));
                    intent.putExtra("total_fee", map.get("total_fee"));
                    intent.putExtra("account_price", map.get("account_price"));
                    intent.putExtra("run_fee", map.get("run_fee"));
                    intent.setClass(context, RunPayOrderActivity.class);
                    context.startActivity(intent);
                }
                break;
                // Hands the row's map and position to the listener for every status; nothing
                // happens when no listener is set.
                case 3: {
                    if (deleteOrderListener != null) {
                        if (list.get(position).get("orderStatus").equals("已完成")) {
                            deleteOrderListener.deleteOrder(list.get(position), position);
                        } else {
                            deleteOrderListener.deleteOrder(list.get(position), position);
                        }

                    }
                }
                break;
                case 4: {

                    // Shows a "录音不存在" (recording does not exist) toast when there is no path.
                    if (TextUtils.isEmpty(list.get(position).get("voicepath"))) {
                        Toast.makeText(context, "录音不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        // Setting the animated drawable first makes getDrawable return it, so the
                        // cast needs play_sounds_gif to be an animation drawable.
                        holder.order_voice_image.setImageResource(R.drawable.play_sounds_gif);
                        animationDrawable = (AnimationDrawable) holder.order_voice_image.getDrawable();
                        // Same row tapped while marked playing: the marker is cleared, then a
                        // playing player is stopped and the static icon restored, or else
                        // animation and playback resume. viewHolder is cleared either way.
                        if (position == mPosition && isPlay) {
                            mPosition = -1;
                            isPlay = false;
                            if (player != null) {
                                if (player.isPlaying()) {
                                    player.stop();
                                    animationDrawable.stop();
                                    holder.order_voice_image.setImageResource(R.drawable.play_soundicon3);
                                } else {
                                    animationDrawable.start();
                                    player.play();
                                }
                            }
                            viewHolder = null;
                        } else {
                            // A new row, or nothing playing: mark this row, stop the earlier row
                            // and reset its icon, then make a new Player for this path. For
                            // example, tapping row 5 while row 2 plays moves mPosition from 2 to 5
                            // and resets row 2's icon.
                            mPosition = position;
                            isPlay = true;
                            if (viewHolder != null && player != null) {
                                if (player.isPlaying()) {
                                    player.stop();
                                    animationDrawable.stop();
                                    viewHolder.order_voice_image.setImageResource(R.drawable.play_soundicon3);
                                }
                            }
                            if (player != null) {
                                player.stop();
                            }
                            // The player gets this row's image and animation so it can update them
                            // during playback.
                            player = new Player(list.get(position).get("voicepath"), holder.order_voice_image, animationDrawable);
                            if (player.isPlaying()) {
                                player.stop();
                                animationDrawable.stop();
                                holder.order_voice_image.setImageResource(R.drawable.play_soundicon3);
                            } else {
                                animationDrawable.start();
                                player.play();
                            }
                            // Remembered so the next different row can reset this row's icon.
                            viewHolder = holder;
                        }
                        // Runs after both paths and hands the host the current image, animation
                        // and player.
                        deleteOrderListener.playSound(holder.order_voice_image, animationDrawable, player);
                    }
                }
                break;
                // Errand evaluation: the order id goes both into the info entity and into the
                // "order_id" extra; request code 2 as for the other evaluation screen.
                case 5: {
                    InfoEntity.getInfoEntity(context).SetOrderID(map.get("o_orderid"));
                    intent.setClass(context, RunerrandsEvaluateActivity.class);
                    intent.putExtra("order_id", map.get("o_orderid"));
                    context.startActivityForResult(intent, 2);
                }
                break;
            }
        }
    }

    /**
     * Implemented by the host screen: deleteOrder gets the row map and its index, and playSound
     * gets the shared player after every tap on an existing recording.
     */
    public interface onDeleteOrderListener {
        public void deleteOrder(LinkedHashMap<String, String> map, int position);

        public void playSound(ImageView image, AnimationDrawable drawable, Player player);
    }
}
