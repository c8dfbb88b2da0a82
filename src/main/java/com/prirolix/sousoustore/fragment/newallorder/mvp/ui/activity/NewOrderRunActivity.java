/*
 * Shows a paged list of orders for the logged-in user, with swipe-to-delete, voice playback and
 * row taps that open a payment or detail screen. Page 1 loads from initData, onResume,
 * pull-to-refresh and the empty view, and load-more raises currentPage; handleResult or
 * handleFailure completes each request. Parsed rows are added to oldList and passed to
 * OrderAdapter, and the adapter's delete and play callbacks fill the map, Position and player
 * fields. A delete goes from a confirmation dialog to the delete request, and then the row at
 * Position is removed. A phone-state listener is registered in initView and removed in onDestroy.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunOrderActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunPayOrderActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.OrderAdapter;
import com.prirolix.sousoustore.http.params.DelOrderHttp;
import com.prirolix.sousoustore.http.params.GetOrderListHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.Player;
import com.prirolix.sousoustore.util.Rotate3dAnimation;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object handles list gestures, HTTP results, the adapter's delete and voice callbacks, row
 * taps and dialog or empty-view clicks, so they all share the fields below.
 */
public class NewOrderRunActivity extends BaseNewSuperActivity implements
        XListView.IXListViewListener, IResult,OrderAdapter.onDeleteOrderListener,
        AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView title_tv;


    /**
     * Read in initView; its login flag decides whether initData and onResume load anything.
     */
    public InfoEntity infoEntity;

    private XListView order_lv;
    /**
     * Holds the rows shown so far across pages. A page-1 response clears it, and a delete or a row
     * tap replaces it with the adapter's data.
     */
    private ArrayList<LinkedHashMap<String, String>> oldList = new ArrayList<>();
    private List<LinkedHashMap<String, String>> list;
    private List<LinkedHashMap<String, String>> newList;
    private Dialog mDialog;
    /**
     * The 1-based page number sent with each list request. Load-more raises it, and a failed
     * request lowers it again.
     */
    private int currentPage = 1;
    private OrderAdapter orderAdapter;
    private GetOrderListHttp mGetOrderListHttp;
    private DelOrderHttp mDelOrderHttp;
    private RelativeLayout not_order_rl;
    private TextView not_order_tv;

    private ImageView sounds_img;
    private AnimationDrawable animationDrawable;
    private Player player;
    private MyPhoneListener phoneListener;
    /**
     * An index into the adapter's data, written both by row taps (after an offset of one) and by
     * the adapter's delete callback. A delete result removes this index.
     */
    private int Position;

    /**
     * The row picked for deletion; del_OrderRequest reads its order id and rob id.
     */
    private LinkedHashMap<String, String> map;

    /**
     * Created with no looper argument, so messages are handled later on the creating thread, after
     * handleResult has already removed the row. Only a message with what equal to 1 and text equal
     * to the exact literal shows a toast and resets the adapter position to -1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String mString = (String) msg.obj;
            if (msg.what == 1) {
                if (mString.equals("操作成功")) {
                    cToast.toastShow(context, "删除成功");
                    orderAdapter.setPosition(-1);
                }
            }
            super.handleMessage(msg);
        }

    };

    @Override
    protected void initView() {
        super.initView();

        // Call-state changes go to MyPhoneListener so it can notify the current voice player.
        // onDestroy undoes this registration.
        TelephonyManager tm = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE); // 获取telephonyManager
        phoneListener = new MyPhoneListener();
        tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        mDialog = DialogUtil.createDialog(context, "");
        infoEntity = InfoEntity.getInfoEntity(context);

        order_lv = (XListView) findViewById(R.id.order_lv);
        order_lv.initSlideMode(XListView.MOD_RIGHT);
        not_order_rl = (RelativeLayout) findViewById(R.id.not_order_rl);
        not_order_tv = (TextView) findViewById(R.id.not_order_tv);
        // The empty view stays hidden until a page-1 response comes back with no rows.
        not_order_rl.setVisibility(View.GONE);
        orderAdapter = new OrderAdapter(NewOrderRunActivity.this);
        order_lv.setAdapter(orderAdapter);
        order_lv.setXListViewListener(this);
        order_lv.setPullRefreshEnable(true);
        orderAdapter.setDeleteOrderListener(this);
        not_order_rl.setOnClickListener(this);
        order_lv.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        title_tv.setText(title);

        // For a user who is not logged in, nothing is requested and the list stays empty.
        if (infoEntity.getIsLogin()) {
            LoadingCompleteOrder();
        }
    }
    public void onResume() {
        super.onResume();
        // Reloads from page 1 so pages already shown are not appended again.
        if (infoEntity.getIsLogin()) {
            LoadingCompleteOrder();
        }
    }

    @OnClick(R.id.back_ll)
    public void onClick() {
        finish();
    }
    /**
     * Restarts paging: the page goes back to 1, the adapter position is reset, and load-more stays
     * off until a response shows a full page.
     */
    public void LoadingCompleteOrder() {
        currentPage = 1;
        if (orderAdapter != null)
            orderAdapter.setPosition(-1);
        order_lv.setPullLoadEnable(false);
        requestCompleteOrder();
    }


    /**
     * Sends currentPage as text, so page 2 is sent as "2". The loading dialog stays up until
     * handleResult or handleFailure cancels it.
     */
    private void requestCompleteOrder() {
        mDialog.show();
        mGetOrderListHttp = new GetOrderListHttp("https://api.store.example/Frontserver/Run/get_order_list", this, RequestCode.get_order_list, context);
        mGetOrderListHttp.setmPage("" + currentPage);
        mGetOrderListHttp.post();
    }


    /**
     * Reads the ids from the map field that deleteOrder sets, so it has to run after that
     * callback.
     */
    public void del_OrderRequest() {
        mDialog.show();
        mDelOrderHttp = new DelOrderHttp("https://api.store.example/Frontserver/Run/del_run_order", this, RequestCode.DEL_ORDER,
                context);
        mDelOrderHttp.setOrder_id(map.get("o_orderid"));
        mDelOrderHttp.setRob_id(map.get("rob_id"));
        mDelOrderHttp.post();
    }

    /**
     * 请求回调失败
     */
    @Override
    public void handleFailure(String msg, RequestCode requestCode) {

        mDialog.cancel();
        if (requestCode.equals(RequestCode.get_order_list)) {
            order_lv.stopRefresh();
            order_lv.stopLoadMore();
            // A failed load-more rolls the page back so that the next attempt asks for the same
            // page. If page 3 fails, currentPage becomes 2, and the next load-more asks for 3
            // again. Page 1 is never lowered.
            if (currentPage > 1) {
                currentPage--;
            }
        } else if (requestCode.equals(RequestCode.DEL_ORDER)) {
            // After a failed delete, the row slides back and stays in the list.
            order_lv.slideBack();
        }
    }

    @Override
    public void handleResult(String response, RequestCode requestCode) {
        mDialog.cancel();
        if (requestCode.equals(RequestCode.get_order_list)) {
            // Any row that is slid open is closed before the new rows are bound.
            if (order_lv.isSlided) {
                order_lv.scrollBack();
            }
            parseOrderListData(response);
        } else if (requestCode.equals(RequestCode.DEL_ORDER)) {
            mDialog.cancel();
            // This only queues the message, and the toast shows later. The removal below runs at
            // once, whatever the data text says.
            ParserInfoResult(response);
            order_lv.setPullRefreshEnable(false);
            oldList = orderAdapter.getData();
            // Removes the index that deleteOrder stored. If this empties the list, the empty view
            // takes the list's place.
            oldList.remove(Position);
            if (oldList.size() == 0) {
                not_order_rl.setVisibility(View.VISIBLE);
                order_lv.setVisibility(View.GONE);
            }
            orderAdapter.setData(oldList);
            order_lv.slideBack();
        }
    }

    private void parseOrderListData(String str) {
        // A page-1 response replaces every row shown, and later pages are appended.
        if (currentPage == 1) {
            oldList.clear();
        }
        order_lv.stopRefresh();
        order_lv.stopLoadMore();
        newList = getOrderList(str);
        // Ten or more rows means another page may exist. A page of 10 rows turns load-more on, and
        // a page of 7 turns it off.
        if (newList.size() >= 10) {
            order_lv.setPullLoadEnable(true);
        } else {
            order_lv.setPullLoadEnable(false);
        }
        oldList.addAll(newList);
        orderAdapter.setData(oldList);
    }

    /**
     * 吧订单列表提取出来 方便其他地方调用
     */
    public List<LinkedHashMap<String, String>> getOrderList(String jsonString) {
        // When rt is not "1" or parsing fails, an empty list is returned.
        list = new ArrayList<>();
        try {
            JSONObject jObject = new JSONObject(jsonString);

            String rt = jObject.optString("rt");
            JSONArray jArr = jObject.optJSONArray("data");
            if (rt.equals("1")) {
                if (list != null && !list.isEmpty()) {
                    list.clear();
                }
                list = new ArrayList<>();
                // An empty data array on page 1 shows the empty view. On a later page it only
                // shows a toast, and the earlier rows stay visible.
                if (jArr.length() <= 0) {
                    if (currentPage == 1) {
                        not_order_rl.setVisibility(View.VISIBLE);
                        order_lv.setVisibility(View.GONE);
                    } else {
                        cToast.toastShow(context, "已无更多数据");
                    }
                } else {
                    not_order_rl.setVisibility(View.GONE);
                    order_lv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject jsonObject = jArr.getJSONObject(i);
                        String robId = jsonObject.optString("rob_id");
                        String orderId = jsonObject.optString("order_id");
                        String order_sn = jsonObject
                                .optString("order_sn");
                        String stime = jsonObject.optString("stime");
                        String voiceret=jsonObject.optString("voiceret");
                        //订单状态
                        String status=jsonObject.optString("status");
                        String account_price=jsonObject.optString("account_price");
                        //订单金额
                        String total_fee=jsonObject.optString("total_fee");
                        //配送费
                        String run_fee=jsonObject.optString("run_fee");

                        String isShowComment=jsonObject.optString("is_show_comment");
                        //语音地址
                        String voicepath=jsonObject.optString("voicepath");
                        //语音时间
                        String voicelength=jsonObject.optString("voicelength");
                        // Each row map uses the keys the rest of this activity reads: o_orderid
                        // and rob_id for deleting and tapping, and orderStatus plus the fee keys
                        // for choosing and filling the next screen. The type key is always "1".
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("type", "1");
                        map.put("o_orderid", orderId);
                        map.put("rob_id", robId);
                        map.put("c_time", stime);
                        map.put("orderStatus", status);
                        map.put("voiceret", voiceret);

                        map.put("order_sn", order_sn);
                        map.put("account_price", account_price);
                        map.put("total_fee", total_fee);
                        map.put("run_fee", run_fee);

                        map.put("voicepath", voicepath);
                        map.put("voicelength", voicelength);
                        map.put("is_show_comment", isShowComment);
                        list.add(map);
                    }
                }
            }
        } catch (JSONException e1) {
            // On a JSON error the stack trace is printed, and the method returns whatever rows
            // were built before the error.
            e1.printStackTrace();
        }

        return list;
    }

    /**
     * Takes the data text out of the delete response and hands it to handler with what set to 1. A
     * response that is not valid JSON sends no message.
     */
    private void ParserInfoResult(String jsonString) {
        JSONObject jObject;
        try {
            jObject = new JSONObject(jsonString);
            String resultString = jObject.optString("data");
            Message msg = new Message();
            msg.what = 1;
            msg.obj = resultString;
            handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        stopVoiceSound();
        // Tap positions are one higher than adapter indexes, so tapping position 1 reads index 0.
        // This also overwrites the Position field that deletes use.
        Position = position - 1;
        oldList = orderAdapter.getData();
        // This local map hides the field of the same name, so a tap does not change which row a
        // pending delete targets.
        LinkedHashMap<String, String> map = oldList.get(Position);
        String orderId = map.get("o_orderid");
        String robId = map.get("rob_id");
        String total_fee=map.get("total_fee");
        String account_price=map.get("account_price");
        String run_fee=map.get("run_fee");
        if (map.get("o_orderid").equals(null)) {
            cToast.toastShow(context, "此订单有误，暂无详情信息");
        }else if("未付款".equals(map.get("orderStatus"))){
            Intent intent=new Intent(context, RunPayOrderActivity.class);
            intent.putExtra("rob_id",robId);

            intent.putExtra("total_fee",total_fee);
            intent.putExtra("account_price",account_price);
            intent.putExtra("run_fee",run_fee);

            startActivity(intent);
        } else {
            Intent intent = new Intent(context, RunOrderActivity.class);
            // An empty order id, or an order id of "0", means the detail screen is opened by
            // rob_id instead. For example, order_id "0" with rob_id "15" passes only rob_id.
            if (!TextUtils.isEmpty(orderId) && !"0".equals(orderId)) {
                intent.putExtra("order_id", orderId);
            } else {
                //订单未被接单 订单是接单的id
                intent.putExtra("rob_id", robId);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Waits 200 ms on the main thread, then requests page 1.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestCompleteOrder();

            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent, and handleFailure lowers it again if the
        // request fails.
        currentPage++;//页数自加一 刷新页面
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestCompleteOrder();

            }
        }, 200);
    }

    @Override
    public void deleteOrder(LinkedHashMap<String, String> map, int position) {
        this.map = map;
        this.Position = position;
        ShowDialog();
    }

    /*获取当前状态播放的声音*/
    @Override
    public void playSound(ImageView sounds_img, AnimationDrawable animationDrawable, Player player) {
        // The adapter reports the player now in use so that stopVoiceSound and MyPhoneListener can
        // reach it later. Only the latest player is kept.
        this.sounds_img = sounds_img;
        this.animationDrawable = animationDrawable;
        this.player = player;
    }
    /*停止声音*/
    public void stopVoiceSound() {
        // Acts only while something is playing, and then resets the icon. It is called on row
        // taps, in onStop and in onDestroy.
        if (player != null && player.isPlaying()) {
            player.stop();
            animationDrawable.stop();
            sounds_img.setImageResource(R.drawable.play_soundicon3);
        }
    }
    /**
     * Stops playback, then calls requestCancel on each request object created so far.
     */
    public void onStop() {
        super.onStop();
        stopVoiceSound();
        if (mDelOrderHttp != null) {
            mDelOrderHttp.requestCancel();
        }
        if (mGetOrderListHttp != null) {
            mGetOrderListHttp.requestCancel();
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        stopVoiceSound();
        // Passing LISTEN_NONE stops the call-state updates registered in initView.
        if (phoneListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                    .listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }
    /**
     * Tapping the empty view reloads currentPage. The confirm button sends the delete unless
     * DensityUtil reports a fast double click, and the dialog closes in both cases.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.not_order_rl:
                requestCompleteOrder();
                break;
            case R.id.sure_btn:
                if (!DensityUtil.isFastDoubleClick()) {
                    del_OrderRequest();
                }
                dialog.dismiss();
                break;
            case R.id.cancel_btn:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    private Dialog dialog;
    private View view;

    /**
     * One Dialog is reused, but its content view is inflated again on each call, and the button
     * listeners are set on the new view. The width is 0.8 of the screen width, so a width of 1080
     * gives 864.
     */
    public void ShowDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.MyDialog);

        }

        view = getLayoutInflater().inflate(R.layout.dialog_delorder, null);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(true); // 点击外部取消

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        params.dimAmount = .5f;
        dialog.show();
        TextView sur_btn = (TextView) view.findViewById(R.id.sure_btn);
        TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(this);
        sur_btn.setOnClickListener(this);

    }


    private int depthZ = 700;
    private int duration = 300;
    private boolean isOpen = false;
    private int centerX;
    private int centerY;
    private Rotate3dAnimation openAnimation;
    private Rotate3dAnimation closeAnimation;

    /**
     * 开启翻转动画
     */
    @SuppressWarnings("unused")
    private void startAnimation() {
        centerX = view.getWidth() / 2;
        centerY = view.getHeight() / 2;

        if (openAnimation == null) {
            initOpenAnim();
            initCloseAnim();
        }
        if (openAnimation.hasStarted() && !openAnimation.hasEnded()) {
            return;
        }
        if (closeAnimation.hasStarted() && !closeAnimation.hasEnded()) {
            return;
        }
        if (isOpen) {
            view.startAnimation(openAnimation);
        } else {
            view.startAnimation(closeAnimation);
        }
        isOpen = !isOpen;
    }

    /**
     * 初始化正面展开动画效果
     */
    private void initOpenAnim() {
        openAnimation = new Rotate3dAnimation(0, 90, centerX, centerY, depthZ, true);
        openAnimation.setDuration(duration);
        openAnimation.setFillAfter(true);// 动画结束后保持状态
        openAnimation.setInterpolator(new AccelerateInterpolator());// 设置插入器
        openAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 前半部分旋转动画结束时，使用正面的3D旋转器，即从270度到360度
                Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(270, 360, centerX, centerY, depthZ, false);
                rotate3dAnimation.setDuration(duration);
                rotate3dAnimation.setFillAfter(true);// 动画结束后保持状态
                rotate3dAnimation.setInterpolator(new DecelerateInterpolator());// 设置插入器
                view.startAnimation(rotate3dAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 初始化背面展开动画效果
     */
    private void initCloseAnim() {
        closeAnimation = new Rotate3dAnimation(360, 270, centerX, centerY, depthZ, true);
        closeAnimation.setDuration(duration);
        closeAnimation.setFillAfter(true);// 动画结束后保持状态
        closeAnimation.setInterpolator(new AccelerateInterpolator());// 设置插入器
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 后半部分旋转动画结束时，使用正面的3D旋转器，即从90度到0度
                Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(90, 0, centerX, centerY, depthZ, false);
                rotate3dAnimation.setDuration(duration);
                rotate3dAnimation.setFillAfter(true);// 动画结束后保持状态
                rotate3dAnimation.setInterpolator(new DecelerateInterpolator());// 设置插入器
                view.startAnimation(rotate3dAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Passes call states to the player last reported by playSound: ringing calls callIsComing,
     * idle calls callIsDown, and off-hook does nothing. If no player has been reported yet,
     * nothing happens.
     */
    private class MyPhoneListener extends PhoneStateListener {
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: // 挂断
                    if (player != null) {
                        player.callIsDown();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // 来电
                    if (player != null) {
                        player.callIsComing();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // 接听
                    break;
            }
        }
    }

    /**
     * The layout resource this activity gives its base class through this override.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_order;
    }

}
