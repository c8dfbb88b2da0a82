/*
 * Shows the user's service orders in a paged, pull-to-refresh XListView and lets rows be opened or
 * deleted. Loading starts from onResume, refresh, load-more or a tap on the empty placeholder, all
 * through requestServiceOrder. The reply comes back in handleResult, where getOrderList turns each
 * JSON order into a string map and parseOrderListData merges the rows into oldList for
 * OrderAdapter. Deleting starts from the adapter's deleteOrder callback, which records the row and
 * its index before showing a confirmation dialog; the dialog's sure button sends DelOrderHttp, and
 * success removes that index. currentPage, Position, map and the list fields are shared between
 * these steps, so each callback reads whatever the previous step stored.
 */
package com.prirolix.sousoustore.fragment.userfragment.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.OrderCancellationActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.InServiceActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsCancleActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.OrderAdapter;
import com.prirolix.sousoustore.http.params.DelOrderHttp;
import com.prirolix.sousoustore.http.params.GetOrderListHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.Player;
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

/**
 * Acts as the listener for list gestures, network replies, adapter delete requests, row taps and
 * dialog button clicks, and tells network replies apart by their RequestCode.
 */
public class OrderServiceFragment extends Fragment implements  XListView.IXListViewListener, IResult, OrderAdapter.onDeleteOrderListener , AdapterView.OnItemClickListener,View.OnClickListener{
    private OrderAdapter orderAdapter;
    private CToast cToast;
    private XListView order_lv;
    /**
     * Rows currently given to the adapter. A page-1 reply replaces them and later pages append to
     * them. After a delete or a row tap the field is reassigned to whatever orderAdapter.getData()
     * returns.
     */
    private ArrayList<LinkedHashMap<String, String>> oldList = new ArrayList<LinkedHashMap<String, String>>();
    /**
     * Index into the adapter data, set by deleteOrder before a delete and by onItemClick on a tap;
     * the delete success handler removes the row at this index.
     */
    private int Position;

    /**
     * Becomes true after the first successful list reply and is cleared only through setLoading,
     * so LoadingServiceOrder fetches once until setLoading(false) is called.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent with each list request. It is reset to 1 on refresh and rolled
     * back when a later page fails.
     */
    private int currentPage = 1;
    public InfoEntity infoEntity;

    private DelOrderHttp mDelOrderHttp ;
    private GetOrderListHttp mGetOrderListHttp;

    private Dialog mDialog;
    private TextView not_order_tv;
    private RelativeLayout not_order_rl;
    /**
     * Filled by getOrderList; parseOrderListData appends this field, which is the same object
     * getOrderList returned.
     */
    private List<LinkedHashMap<String, String>> list;
    private List<LinkedHashMap<String, String>> newList;

    /**
     * Row chosen for deletion. del_OrderRequest reads its o_orderid, so deleteOrder must have run
     * first.
     */
    private LinkedHashMap<String, String> map;

    /**
     * Delete confirmation dialog, created once and reused. Its buttons are handled in onClick.
     */
    private Dialog dialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the layout's root layout parameters are not applied against
        // a container.
        View view=inflater.inflate(R.layout.fragment_order,null);

        initViews(view);
        return view;
    }

    /**
     * Restarts from page 1 and keeps load-more off until a reply shows a full batch. It does
     * nothing while isLoading is true.
     */
    public void LoadingServiceOrder(){
        if(!isLoading){
            currentPage = 1;
            order_lv.setPullLoadEnable(false);
            requestServiceOrder();
        }
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * 初始化视图
     */
    private void initViews(View view) {
        cToast = new CToast(getActivity());
        // Loading dialog with an empty message, shown before each request and cancelled when the
        // reply or failure arrives.
        mDialog=DialogUtil.createDialog(getActivity(),"");
        infoEntity = InfoEntity.getInfoEntity(getActivity());
        order_lv = (XListView) view.findViewById(R.id.order_lv);
        // Enables the row slide used to reveal the delete control; slideBack and scrollBack later
        // close it.
        order_lv.initSlideMode(XListView.MOD_RIGHT);
        not_order_rl= (RelativeLayout) view.findViewById(R.id.not_order_rl);
        not_order_tv= (TextView) view.findViewById(R.id.not_order_tv);
        // The placeholder starts hidden; getOrderList shows it when the first page comes back
        // empty.
        not_order_rl.setVisibility(View.GONE);
        orderAdapter = new OrderAdapter(getActivity());
        order_lv.setAdapter(orderAdapter);
        order_lv.setXListViewListener(this);
        order_lv.setPullRefreshEnable(true);
        orderAdapter.setDeleteOrderListener(this);
        not_order_rl.setOnClickListener(this);
        order_lv.setOnItemClickListener(this);
    }

    /**
     * Builds a fresh request on each call, sending type "0" and currentPage as text.
     */
    private void requestServiceOrder(){
        mDialog.show();
        mGetOrderListHttp=new GetOrderListHttp("https://www.api.example/Frontserver/Order/get_order_list",this, RequestCode.get_order_list,getActivity());
        mGetOrderListHttp.setmType("0");
        mGetOrderListHttp.setmPage(currentPage+"");
        mGetOrderListHttp.post();
    }

    /**
     * Needs map to have been set by deleteOrder; the order id sent is that row's o_orderid.
     */
    public void del_OrderRequest(){
        mDialog.show();
        mDelOrderHttp=new DelOrderHttp("https://www.api.example/Frontserver/order/del_order",this, RequestCode.DEL_ORDER,getActivity());
        mDelOrderHttp.setOrder_id(map.get("o_orderid"));
        mDelOrderHttp.post();
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        mDialog.cancel();
        if(code.equals(RequestCode.get_order_list)){
            order_lv.stopRefresh();
            order_lv.stopLoadMore();
            // Undoes the increment made by onLoadMore so the same page is asked for again. For
            // example, a failure while fetching page 3 leaves currentPage at 2, and the next
            // load-more requests page 3 again. Page 1 is never decremented.
            if (currentPage > 1) {
                currentPage--;
            }
        }
        if(code.equals(RequestCode.DEL_ORDER)) {
            // Closes the row that was slid open for the failed delete.
            order_lv.slideBack();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        mDialog.cancel();
        if(code.equals(RequestCode.get_order_list)){
            // Marks the list as loaded so later onResume calls skip LoadingServiceOrder.
            isLoading = true;
            // Closes any slid-open row before the data under it is replaced.
            if (order_lv.isSlided) {
                order_lv.scrollBack();
            }
            parseOrderListData(result);
        }else   if(code.equals(RequestCode.DEL_ORDER)) {
            // Removes the row recorded by deleteOrder. Position must still point at that row in
            // the adapter data when the reply arrives.
            oldList = orderAdapter.getData();
            oldList.remove(Position);
            orderAdapter.setData(oldList);
            orderAdapter.notifyDataSetChanged();
            mDialog.cancel();
            order_lv.scrollBack();
            // When the last row is gone, the list is swapped for the empty placeholder.
            if(orderAdapter.getData().size()<=0){
                not_order_rl.setVisibility(View.VISIBLE);
                order_lv.setVisibility(View.GONE);
            }
        }
    }

    private void parseOrderListData(String result) {
        // A first-page reply replaces the rows instead of appending, so a refresh does not
        // duplicate them.
        if (currentPage == 1) {
            oldList.clear();
        }
        order_lv.stopRefresh();
        order_lv.stopLoadMore();
        newList = getOrderList(result);
        // Load-more is enabled only when the batch had 10 or more rows. A batch of 7 turns it off,
        // so no further page is requested by pulling up.
        if (newList.size() >= 10) {
            order_lv.setPullLoadEnable(true);
        } else {
            order_lv.setPullLoadEnable(false);
        }
        oldList.addAll(list);
        orderAdapter.setData(oldList);
    }

    /**
     * 获取订单列表
     */
    public List<LinkedHashMap<String, String>> getOrderList(String result) {
        // Besides parsing, this method changes view visibility and may show a toast, so it has to
        // run on the UI thread like the rest of the view code.
        try {
            String voicepath;
            JSONObject json = new JSONObject(result);
            String rt = json.optString("rt");
            JSONObject data;
            JSONArray dataArr = json.optJSONArray("data");
            //状态码为 1 时，成功
            if (rt.equals("1")) {
                // list is replaced only when rt is "1"; for any other rt the method returns
                // whatever list already held.
                list = new ArrayList<LinkedHashMap<String, String>>();
                //如果集合长度 小于或者等于 0 ，则无数据
                if (dataArr == null || dataArr.length() <= 0) {
                    // Empty data on page 1 shows the placeholder. On a later page only a toast
                    // appears and the rows already shown stay.
                    if (currentPage == 1) {
                        not_order_rl.setVisibility(View.VISIBLE);
                        order_lv.setVisibility(View.GONE);

                    } else {
                        cToast.toastShow(getActivity(), "已无更多数据");
                    }
                } else {
                    not_order_rl.setVisibility(View.GONE);
                    order_lv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < dataArr.length(); i++) {
                        data = dataArr.getJSONObject(i);
                        String active_id = data.optString("active_id");// 活动id
                        String order_type = data.optString("order_type");
                        String type = data.optString("type");// 订单类型
                        String start_address = data
                                .optString("start_address");// 开始地址
                        String address = data.optString("address");// 目的地
                        String total_fee = data.optString("total_fee");// 总费用
                        String mileage = data.optString("mileage");//公里数
                        // optInt yields 0 when order_id is missing or not numeric, so such a row
                        // is stored with o_orderid "0".
                        int orderId = data.optInt("order_id");// 订单id
                        String c_time = data.optString("c_time");// 订单生成时间
                        String voiceret = data.optString("voiceret");//是否录音
                        String is_evaluation = data.optString("is_evaluation");//是否评价
                        String over_price = data.optString("over_price");
                        String errands_price_real=data.optString("errands_price_real");//实际订单价格
                        String pre_price_real=data.optString("pre_price_real");//预约订单价格
                        String driver_id  =data.optString("driver_id");//订单司机id
                        String driver_type  =data.optString("driver_type");
                        String driver_avatar  =data.optString("driver_avatar");//司机头像
                        String driver_name  =data.optString("driver_name");//司机姓名
                        String company_name  =data.optString("company_name");// 企业名
                        String driver_item  =data.optString("driver_item");
                        String longitude  =data.optString("longitude");// 经度
                        String latitude  =data.optString("latitude");// 纬度
                        String city  =data.optString("city");//市
                        String status = data.optString("status");// 1 未完成，2 已完成，3 已取消，4 已关闭，6 未付款
                        // Turns the status code into the label that onItemClick branches on. An
                        // unknown code leaves the label empty, and tapping that row then matches
                        // none of onItemClick's branches.
                        String orderStatus = "";
                        if(status.equals("1")){
                            orderStatus = "未完成";
                        }else if(status.equals("2")){
                            orderStatus = "已完成";
                        }else if(status.equals("3")){
                            orderStatus = "已取消";
                        }else if(status.equals("4")){
                            orderStatus = "已关闭";
                        }else if(status.equals("6")){
                            orderStatus = "未付款";
                        }
                        voicepath = data.optString("voicepath");// 录音地址
                        String use_time = data.optString("use_time");// 使用时间
                        String real_time = data.optString("real_time");
                        String time_last = data.optString("time_last");//订单时长
                        String driver_mobile = data.optString("driver_mobile");//司机电话
                        // Like order_id, a missing score becomes 0 and is stored as "0".
                        int score = data.optInt("score");// 评论星级
                        String remark = data.optString("remark");// 用户评论
                        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                        // Vehicle fields are stored only for orders whose type is not "0". For
                        // type "0" those keys are absent, and map.get returns null for them.
                        if(!type.equals("0")){
                            String brand = data.optString("brand");
                            String model = data.optString("model");
                            String color = data.optString("color");
                            String car_num = data.optString("car_num");
                            String personal = data.optString("personal");
                            map.put("brand",brand);
                            map.put("model",model);
                            map.put("color",color);
                            map.put("car_num",car_num);
                            map.put("personal",personal);
                        }
                        map.put("order_type",order_type);
                        map.put("type", type);

                        map.put("start_address", start_address);
                        map.put("mileage",mileage);
                        map.put("total_fee", total_fee);
                        map.put("o_orderid", orderId + "");
                        map.put("c_time", c_time);
                        map.put("active_id", active_id);
                        map.put("orderStatus",orderStatus);
                        map.put("use_time",use_time);
                        map.put("real_time",real_time);
                        map.put("address", address);
                        map.put("voiceret",voiceret);
                        map.put("voicepath", voicepath);
                        map.put("errands_price_real",errands_price_real);
                        map.put("time_last",time_last);
                        map.put("driver_type",driver_type);
                        map.put("driver_mobile",driver_mobile);
                        map.put("score",score+"");
                        map.put("remark",remark);
                        map.put("is_evaluation",is_evaluation);
                        map.put("over_price",over_price);
                        map.put("driver_id",driver_id);
                        map.put("pre_price_real",pre_price_real);
                        map.put("driver_avatar",driver_avatar);
                        map.put("driver_name",driver_name);
                        map.put("driver_item",driver_item);
                        map.put("city",city);
                        map.put("longitude",longitude);
                        map.put("latitude",latitude);
                        map.put("company_name",company_name);

                        // Rows are kept in the order the server sent them.
                        list.add(map);
                    }
                }
            }
        } catch (JSONException e) {
            // On a JSON error the stack trace is printed and list is returned as it stands. It may
            // hold only the rows parsed before the bad element.
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void playSound(ImageView ivSound, AnimationDrawable frameAnim,
                          Player player) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Subtracts one to turn the list view position into an adapter index; for example,
            // position 2 reads oldList index 1.
            Position = position -1;
            oldList = orderAdapter.getData();
        LinkedHashMap<String, String> map = oldList.get(Position);
        String orderId = map.get("o_orderid");
        String type= map.get("type");
        if(map.get("o_orderid").equals(null)){
            cToast.toastShow(getActivity(),"此订单有误，暂无详情信息");
        }else {
            Intent intent = new Intent();
            // The order id is handed over through InfoEntity rather than the intent; only type
            // goes into the intent for the first two branches.
            infoEntity.SetOrderID(orderId);
            // Routes by status label. Unfinished and unpaid orders are opened with request code 2
            // through the hosting activity, so the result is delivered to the activity. Cancelled
            // and completed orders open detail screens, and closed orders only show a toast.
            if(map.get("orderStatus").equals("未完成")){
                intent.putExtra("type",type);
                intent.setClass(getActivity(),InServiceActivity.class);
                getActivity().startActivityForResult(intent,2);
            }else if(map.get("orderStatus").equals("未付款")){
                intent.putExtra("type",type);
                intent.setClass(getActivity(), OrderCancellationActivity.class);
                getActivity().startActivityForResult(intent,2);
            }else if(map.get("orderStatus").equals("已取消")){
                intent.setClass(getActivity(), OrderDetailsCancleActivity.class);
                intent.putExtra("driver_item",map.get("company_name"));
                intent.putExtra("driver_item",map.get("driver_item"));
                intent.putExtra("driver_type",map.get("driver_type"));
                intent.putExtra("act_img",map.get("act_img"));
                intent.putExtra("act_url",map.get("act_url"));
                infoEntity.SetOrderID(orderId);
                startActivity(intent);
            }else if(map.get("orderStatus").equals("已完成")){
                intent.putExtra("driver_name", map.get("company_name"));
                intent.putExtra("driver_item", map.get("driver_item"));
                intent.putExtra("driver_type", map.get("driver_type"));
                intent.putExtra("act_url", map.get("act_url"));
                intent.putExtra("act_img",map.get("act_img"));
                intent.putExtra("driver_avatar",map.get("driver_avatar"));
                intent.setClass(getActivity(), OrderDetailsActivity.class);
                infoEntity.SetOrderID(orderId);
                startActivity(intent);
            }else if(map.get("orderStatus").equals("已关闭")){
                cToast.toastShow(getActivity(),"订单未生成，暂无详情信息");
            }

        }
    }


    @Override
    public void onRefresh() {
        // The page is reset at once, and the request runs 200 ms later through a Handler on the
        // calling thread.
        currentPage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestServiceOrder();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page advances at once. handleFailure rolls it back if this request fails.
        currentPage++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestServiceOrder();
            }
        }, 200);
    }

    @Override
    public void deleteOrder(LinkedHashMap<String, String> map,int position) {
        this.map = map;
        Position = position;
        ShowDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only for a logged-in user and only when this fragment is marked visible to the
        // user, so pages in a pager that are not shown do not fetch.
        if(infoEntity.getIsLogin()&&getUserVisibleHint()) {
            LoadingServiceOrder();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.not_order_rl:
                // Tapping the empty placeholder retries with the current page number.
                requestServiceOrder();
                break;
            case R.id.cancel_btn:
                // The cancel and sure branches rely on dialog already being created by ShowDialog.
                dialog.dismiss();
                break;
            case R.id.sure_btn:
                // A repeated tap inside the guard window sends no second delete, but the dialog is
                // dismissed either way.
                if(!DensityUtil.isFastDoubleClick()){
                    del_OrderRequest();
                }
                dialog.dismiss();
                break;
        }
    }

    /**
     * 弹出对话框
     */
    public void ShowDialog(){
        // The Dialog object is reused, but its content is inflated anew each time, so the
        // listeners are attached to the new button views.
        if(dialog==null){
            dialog= new Dialog(getActivity(),R.style.MyDialog);
        }
        View view=getActivity().getLayoutInflater().inflate(R.layout.dialog_delorder,null);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lams=dialog.getWindow().getAttributes();
        // Width is 80% of the screen width; for example, 1080 px gives 864 px. The background dim
        // is set to half strength.
        lams.width=(int) (DensityUtil.getScreenWidth(getActivity())*0.8);
        lams.dimAmount=0.5f;
        dialog.show();
        TextView sure_btn= (TextView) view.findViewById(R.id.sure_btn);
        TextView cancel_btn= (TextView) view.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Asks any list or delete request created so far to cancel when the fragment stops.
        if(mDelOrderHttp!=null)mDelOrderHttp.requestCancel();
        if(mGetOrderListHttp!=null)mGetOrderListHttp.requestCancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog so it does not stay on screen after the fragment is
        // destroyed.
        if(mDialog!=null){
            mDialog.dismiss();
        }
    }
}
