/*
 * Shows the user's errand orders as a paged list with pull-to-refresh and load-more. It deletes an
 * order after a swipe and a confirm dialog, and opens a payment or detail screen when a row is
 * tapped. Requests go out through GetOrderListHttp and DelOrderHttp with this fragment as the
 * IResult callback, and handleResult and handleFailure dispatch on the RequestCode. currentPage,
 * the accumulated oldList and the targeted Position and map are shared between the request,
 * callback and click paths. Voice playback handed over by the adapter is stopped on taps, on stop
 * and destroy, and around phone calls.
 */
package com.prirolix.sousoustore.fragment.userfragment.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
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
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  OrderRunFragment extends Fragment implements XListView.IXListViewListener, IResult, OrderAdapter.onDeleteOrderListener, AdapterView.OnItemClickListener, View.OnClickListener {
    private GetOrderListHttp mGetOrderListHttp;
    private DelOrderHttp mDelOrderHttp;
    public InfoEntity infoEntity;
    private XListView order_lv;
    private OrderAdapter orderAdapter;
    /**
     * getOrderList rebuilds list for each successful response, and newList keeps the page just
     * parsed; each row is a key-value map using keys such as o_orderid, rob_id and orderStatus.
     */
    private List<LinkedHashMap<String, String>> list, newList;
    /**
     * Row chosen for deletion by deleteOrder; del_OrderRequest reads its o_orderid and rob_id.
     */
    private LinkedHashMap<String, String> map;
    /**
     * Set true after every list response in handleResult; while it is true, LoadingCompleteOrder
     * resets state without sending a request, and only setLoading(false) clears it again.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent with each list request; page 1 replaces the shown rows and higher
     * pages append to them.
     */
    private int currentPage = 1;
    private RelativeLayout not_order_rl;
    private TextView not_order_tv;
    /**
     * Rows accumulated across pages and handed to the adapter; it is re-read from the adapter
     * before a click lookup and before a delete removal.
     */
    private ArrayList<LinkedHashMap<String, String>> oldList = new ArrayList<>();
    /**
     * Data index of the row last clicked or marked for deletion; after a delete succeeds,
     * handleResult removes the row at this index.
     */
    private int Position;
    /**
     * Loading indicator shown before each request and cancelled in both callbacks.
     */
    private Dialog mDialog;
    /**
     * Delete confirmation dialog, created on the first ShowDialog call and reused afterwards.
     */
    private Dialog dialog;
    private CToast cToast;
    private AnimationDrawable animationDrawable;
    private ImageView sounds_img;
    private Player player;
    private View view;
    /**
     * Handles what == 1 messages whose obj is the data string posted by ParserInfoResult; only the
     * exact success text shows the deleted toast and clears the adapter's slid position.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String obj = (String) msg.obj;
            if (msg.what == 1) {
                if (obj.equals("操作成功")) {
                    cToast.toastShow(getActivity(), "删除成功");
                    orderAdapter.setPosition(-1);
                }
            }
            super.handleMessage(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, but only for a logged-in user and while the user-visible hint
        // is set.
        if (infoEntity.getIsLogin() && getUserVisibleHint()) {
            requestCompleteOrder();
        }
    }

    /**
     * Restarts from page 1 and turns load-more off until a response shows whether a full page came
     * back; the request itself is skipped while isLoading is true.
     */
    public void LoadingCompleteOrder() {
        this.currentPage = 1;
        if (orderAdapter != null) {
            orderAdapter.setPosition(-1);
        }
        order_lv.setPullLoadEnable(false);
        if (!isLoading) {
            requestCompleteOrder();
        }
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    private void initViews(View view) {
        // A new call-state listener is registered each time the view is created, so playback
        // reacts to incoming calls.
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
        tm.listen(new MyPhoneListener(), PhoneStateListener.LISTEN_CALL_STATE);
        cToast = new CToast(getActivity());
        mDialog = DialogUtil.createDialog(getActivity(), "");
        infoEntity = InfoEntity.getInfoEntity(getActivity());
        order_lv = (XListView) view.findViewById(R.id.order_lv);
        order_lv.initSlideMode(XListView.MOD_RIGHT);
        not_order_rl = (RelativeLayout) view.findViewById(R.id.not_order_rl);
        not_order_tv = (TextView) view.findViewById(R.id.not_order_tv);
        // The empty placeholder stays hidden until a first-page response has no rows.
        not_order_rl.setVisibility(View.GONE);
        orderAdapter = new OrderAdapter(getActivity());
        order_lv.setAdapter(orderAdapter);
        order_lv.setXListViewListener(this);
        order_lv.setPullRefreshEnable(true);
        orderAdapter.setDeleteOrderListener(this);
        // Tapping the empty placeholder retries the list request through onClick.
        not_order_rl.setOnClickListener(this);
        order_lv.setOnItemClickListener(this);
    }

    /**
     * Sends a new list request for currentPage; the answer arrives in handleResult or
     * handleFailure under RequestCode.get_order_list.
     */
    private void requestCompleteOrder() {
        mDialog.show();
        mGetOrderListHttp = new GetOrderListHttp("https://www.store.example/Frontserver/Run/get_order_list", this, RequestCode.get_order_list,getActivity());
        // 当前页
        mGetOrderListHttp.setmPage(currentPage + "");
        mGetOrderListHttp.post();
    }

    /**
     * Deletes the row that deleteOrder stored in map, so map must be set first; the only caller
     * here is the confirm button.
     */
    public void del_OrderRequest() {
        mDialog.show();
        // 删除跑腿
        mDelOrderHttp = new DelOrderHttp("https://www.store.example/Frontserver/Run/del_run_order", this, RequestCode.DEL_ORDER, getActivity());
        // 订单ID
        mDelOrderHttp.setOrder_id(map.get("o_orderid"));
        // 抢单ID
        mDelOrderHttp.setRob_id(map.get("rob_id"));
        mDelOrderHttp.post();
    }

    @Override
    public void handleFailure(String errorMessage, RequestCode mRequestCode) {
        mDialog.cancel();
        if (mRequestCode.equals(RequestCode.get_order_list)) {
            order_lv.stopRefresh();
            order_lv.stopLoadMore();
            if (currentPage > 1) {
                currentPage--;
            }
        } else if (mRequestCode.equals(RequestCode.DEL_ORDER)) {
            order_lv.slideBack();
        }
    }

    @Override
    public void handleResult(String result, RequestCode mRequestCode) {
        mDialog.cancel();
        if (mRequestCode.equals(RequestCode.get_order_list)) {
            isLoading = true;
            if (order_lv.isSlided) {
                order_lv.scrollBack();
            }
            parseOrderListData(result);
        } else if (mRequestCode.equals(RequestCode.DEL_ORDER)) {
            mDialog.cancel();
            order_lv.setPullRefreshEnable(false);
            oldList = orderAdapter.getData();
            oldList.remove(Position);
            if (oldList.size() == 0) {
                not_order_rl.setVisibility(View.VISIBLE);
                order_lv.setVisibility(View.GONE);
            }
            orderAdapter.setData(oldList);
            order_lv.slideBack();
        }
    }

    /**
     * Page 1 clears the accumulated rows first, so a refresh replaces the list rather than
     * appending to it; the spinners stop before parsing.
     */
    private void parseOrderListData(String result) {
        if (currentPage == 1) {
            oldList.clear();
        }
        order_lv.stopRefresh();
        order_lv.stopLoadMore();
        newList = getOrderList(result);
        // 满一页时允许加载更多
        if (newList.size() >= 10) {
            order_lv.setPullLoadEnable(true);
        } else {
            order_lv.setPullLoadEnable(false);
        }
        oldList.addAll(newList);
        orderAdapter.setData(oldList);
    }

    /**
     * Builds one map for each element of data when rt is "1". For any other rt, or if parsing
     * throws, the list from the previous call comes back unchanged; a throw midway returns the
     * rows built so far. It also switches the placeholder: an empty first page shows it, while an
     * empty later page only shows a toast.
     */
    public List<LinkedHashMap<String, String>> getOrderList(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String code = object.optString("rt");
            JSONArray array = object.optJSONArray("data");
            if (code.equals("1")) {
                if (list != null && !list.isEmpty()) {
                    list.clear();
                }
                list = new ArrayList<>();
                if (array == null || array.length() <= 0) {
                    if (currentPage == 1) {
                        not_order_rl.setVisibility(View.VISIBLE);
                        order_lv.setVisibility(View.GONE);
                    } else {
                        cToast.toastShow(getActivity(), "已无更多数据");
                    }
                } else {
                    //跑腿
                    not_order_rl.setVisibility(View.GONE);
                    order_lv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String rob_id = obj.optString("rob_id");
                        String order_id = obj.optString("order_id");
                        String order_sn = obj.optString("order_sn");
                        String stime = obj.optString("stime");
                        String voiceret = obj.optString("voiceret");
                        String orderstatus = obj.optString("status");
                        String account_price = obj.optString("account_price");
                        String total_fee = obj.optString("total_fee");
                        String run_fee = obj.optString("run_fee");
                        String isShowComment = obj.optString("is_show_comment");
                        String voicepath = obj.optString("voicepath");
                        String voicelength = obj.optString("voicelength");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        // type is fixed to "1" for every row built here; o_orderid holds the
                        // server's order_id and c_time holds its stime.
                        map.put("type", "1");
                        map.put("o_orderid", order_id);
                        map.put("rob_id", rob_id);
                        map.put("c_time", stime);
                        map.put("orderStatus", orderstatus);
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private void ParserInfoResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String data = jsonObject.optString("data");
            Message msg = new Message();
            msg.what = 1;
            msg.obj = data;
            handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 停止正在播放的语音
        stopVoiceSound();
        // Click positions run one ahead of data indices, so clicking position 3 reads row 2 of
        // oldList.
        Position = position - 1;
        oldList = orderAdapter.getData();
        LinkedHashMap<String, String> map = oldList.get(Position);
        String order_id = map.get("o_orderid");
        String rob_id = map.get("rob_id");
        String total_fee = map.get("total_fee");
        String account_price = map.get("account_price");
        String run_fee = map.get("run_fee");

        if (map.get("o_orderid").equals(null)) {
            cToast.toastShow(getActivity(), "此订单有误，暂无详情信息");
        } else if ("未付款".equals(map.get("orderStatus"))) {
            Intent intent = new Intent(getActivity(), RunPayOrderActivity.class);
            intent.putExtra("rob_id", rob_id);
            intent.putExtra("total_fee", total_fee);
            intent.putExtra("account_price", account_price);
            intent.putExtra("run_fee", run_fee);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), RunOrderActivity.class);
            // Other orders open the detail screen by order id when one is present and not "0", and
            // by rob id otherwise.
            if (!TextUtils.isEmpty(order_id) && !"0".equals(order_id)) {
                intent.putExtra("order_id", order_id);
            } else {
                intent.putExtra("rob_id", rob_id);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Each pull handler posts its request 200 ms later on a new Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                requestCompleteOrder();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; handleFailure lowers it again if the request
        // fails.
        currentPage++;
        new Handler().postDelayed(new Runnable() {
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

    @Override
    public void playSound(ImageView sounds_img, AnimationDrawable animationDrawable, Player player) {
        this.sounds_img = sounds_img;
        this.animationDrawable = animationDrawable;
        this.player = player;
    }

    // 来电时中断播放
    private class MyPhoneListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Ringing tells the player a call is coming, and a return to idle tells it the call
            // has ended; off-hook changes nothing.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://空闲
                    if (player != null) {
                        player.callIsDown();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://摘机
                    break;
                case TelephonyManager.CALL_STATE_RINGING://响铃
                    if (player != null) {
                        player.callIsComing();
                    }
                    break;
            }
        }
    }

    /**
     * 停止语音播放
     */
    public void stopVoiceSound() {
        // Acts only while a clip is playing: it stops the player and the icon animation and puts
        // back the static play icon.
        if (player != null && player.isPlaying()) {
            player.stop();
            animationDrawable.stop();
            sounds_img.setImageResource(R.drawable.play_soundicon3);
        }
    }

    @Override
    public void onStop() {
        // Leaving the screen stops playback and cancels any list or delete request still pending.
        super.onStop();
        stopVoiceSound();
        if (mDelOrderHttp != null)
            mDelOrderHttp.requestCancel();
        if (mGetOrderListHttp != null)
            mGetOrderListHttp.requestCancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopVoiceSound();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                // A fast second tap sends no delete request, but the dialog is still dismissed.
                if (!DensityUtil.isFastDoubleClick()) {
                    del_OrderRequest();
                }
                dialog.dismiss();
                break;
            case R.id.cancel_btn:
                dialog.dismiss();
                break;
            case R.id.not_order_rl:
                requestCompleteOrder();
                break;
        }
    }

    /**
     * The dialog object is reused, but its layout is inflated again on each call and stored in the
     * view field, and both buttons are bound to this fragment after show. The width is 80 percent
     * of the screen: 1080 px gives 864 px.
     */
    public void ShowDialog() {
        if (dialog == null) {
            // 构造Dialog
            dialog = new Dialog(getActivity(), R.style.MyDialog);
        }
        // 加载自定义的Dialog布局
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_delorder, null);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (DensityUtil.getScreenWidth(getActivity()) * 0.8);
        lp.dimAmount = 0.5f;
        dialog.show();
        TextView sure_btn = (TextView) view.findViewById(R.id.sure_btn);
        TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    //动画效果部分
    private int centerX;
    private int centerY;
    private Rotate3dAnimation openAnimation;
    private Rotate3dAnimation closeAnimation;
    /**
     * Camera depth and duration in milliseconds shared by every rotation below.
     */
    private int depthZ = 700;
    private int duration = 300;
    private boolean isOpen = false;

    /**
     * Rotates the view field, the latest delete dialog layout, around its centre. Both animations
     * are built on the first call, from the size measured then. A call while either one is still
     * running does nothing; otherwise isOpen picks the animation and is then flipped.
     */
    private void startAnimation() {
        centerX = view.getWidth() / 2;
        centerY = view.getHeight() / 2;
        if (openAnimation == null) {
            // 开门动画
            initOpenAnim();
            // 关门动画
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

    private void initOpenAnim() {
        // 构建一个从0到90度的视图变化实例
        openAnimation = new Rotate3dAnimation(0, 90, centerX, centerY,
                depthZ, true);
        openAnimation.setDuration(duration);
        // 动画终止时停留在最后一帧~不然会回到没有执行前的状态
        openAnimation.setFillAfter(true);
        // 设定一个加速器
        openAnimation.setInterpolator(new AccelerateInterpolator());
        // When the first half ends at 90 degrees, a second rotation from 270 to 360 finishes the
        // turn, slowing down.
        openAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束时 从270 -- 360
                Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(
                        270, 360, centerX, centerY, depthZ, false);
                rotate3dAnimation.setDuration(duration);
                rotate3dAnimation.setFillAfter(true);
                rotate3dAnimation.setInterpolator(new DecelerateInterpolator());
                view.startAnimation(rotate3dAnimation);
            }
        });

    }

    private void initCloseAnim() {
        closeAnimation = new Rotate3dAnimation(360, 270, centerX, centerY,
                depthZ, true);
        closeAnimation.setDuration(duration);
        closeAnimation.setFillAfter(true);
        closeAnimation.setInterpolator(new AccelerateInterpolator());
        // Mirrors the opening: 360 to 270 while speeding up, then 90 back to 0 while slowing down
        // once the first half ends.
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 开始第二部分动画(contentView)
                Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(
                        90, 0, centerX, centerY, depthZ, false);
                rotate3dAnimation.setDuration(duration);
                rotate3dAnimation.setFillAfter(true);
                rotate3dAnimation.setInterpolator(new DecelerateInterpolator());
                view.startAnimation(rotate3dAnimation);
            }
        });
    }


}
