/*
 * Shows red packet records, either received (type "1") or sent (type "0"), with a header of name,
 * sum and count above a paged list. initData asks for page 1 of received records. The popup from
 * the title bar switches the tab, resetting page to 1 and asking again. Each response goes through
 * handleResult to RedBagRecordResult, which replaces the rows on page 1 and appends to the
 * adapter's rows on later pages. The fields page and type are shared by the request, the parser
 * and onLoadMore, which raises page before asking, while handleFailure lowers it again.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.RedBagRecordAdapter;
import com.prirolix.sousoustore.http.params.RedBagRecordHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包记录页面
 */
public class RedBagRecordActivity extends BaseNewSuperActivity implements XListView.IXListViewListener {
    /**
     * Static reference set to the latest instance in setLayoutResouceId and never cleared in this
     * class.
     */
    public static Activity mActivity;
    private LinearLayout red_bag_back_ll,red_bag_right_ll;
    private TextView red_bag_title_tv;
    private ImageView red_bag_tv_imageright;
    private TextView redrecord_name_tv, redrecord_money_tv;
    private TextView redrecord_hint_tv, redrecord_allmoney_tv;
    private XListView redrecord_listview;
    private RedBagRecordAdapter adapter;
    /**
     * list holds the rows parsed from one response and mlist the full set given to the adapter;
     * both are rebuilt on every response.
     */
    private List<Map<String, String>> list;
    private List<Map<String, String>> mlist;
    private PopupWindow popupUpload;
    private TextView receiverredbag_tv,sendredbag_tv;
    private RelativeLayout redbag_title_rl,zanwu_redbagrecord_rl;
    /**
     * Page number of the last request; starts at 1 and goes back to 1 on every tab switch.
     */
    private int page=1;
    /**
     * Tab shown, "1" for received and "0" for sent; RedBagRecordResult reads it to pick the header
     * text.
     */
    private String type="1";

    @Override
    protected int setLayoutResouceId() {
        mActivity=this;
        return R.layout.redbagecord_activity;
    }

    @Override
    protected void initView() {
        red_bag_back_ll= (LinearLayout) $(R.id.red_bag_back_ll);
        red_bag_title_tv= (TextView) $(R.id.red_bag_title_tv);
        redbag_title_rl= (RelativeLayout) $(R.id.redbag_title_rl);

        red_bag_right_ll= (LinearLayout) $(R.id.red_bag_right_ll);
        redrecord_name_tv= (TextView) $(R.id.redrecord_name_tv);
        redrecord_money_tv= (TextView) $(R.id.redrecord_money_tv);
        red_bag_tv_imageright= (ImageView) $(R.id.red_bag_tv_imageright);
        redrecord_allmoney_tv= (TextView) $(R.id.redrecord_allmoney_tv);
        redrecord_hint_tv= (TextView) $(R.id.redrecord_hint_tv);
        zanwu_redbagrecord_rl= (RelativeLayout) $(R.id.zanwu_redbagrecord_rl);

        redrecord_listview= (XListView) findViewById(R.id.redrecord_listview);
        redrecord_listview.setPullRefreshEnable(false);//禁用下拉刷新

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        mlist=new ArrayList<>();
        // Matches the default type "1", so the first screen shows received packets starting at
        // page 1.
        red_bag_title_tv.setText("收到的红包");
        red_bag_tv_imageright.setBackgroundResource(R.drawable.redrecord_more_img);
        adapter = new RedBagRecordAdapter(context);
        redrecord_listview.setAdapter(adapter);

        RedBagRecordInfo(page,"1");
    }

    @Override
    protected void initListener() {
        red_bag_back_ll.setOnClickListener(this);
        red_bag_right_ll.setOnClickListener(this);
        redrecord_listview.setXListViewListener(this);
    }

    /**
     * 获得收到以及发出的红包接口
     */
    private void RedBagRecordInfo(int page ,String type) {
        // The loading dialog is cancelled in both handleResult and handleFailure.
        mDialog.show();
        RedBagRecordHttp redBagRecordHttp=new RedBagRecordHttp("https://www.api.example/Souchat/ChatUser/get_pack_list",this,RequestCode.RALKOTHER_GET_PACK_LIST,this);
        // The parameters shadow the fields; page goes out as text, so 2 becomes "2".
        redBagRecordHttp.setPage(page+"");
        redBagRecordHttp.setType(type);
        redBagRecordHttp.post();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.red_bag_back_ll://返回
                finish();
                break;
            case R.id.red_bag_right_ll:
               showDialog();
                break;
            case R.id.sendredbag_tv://我的红包中我发出的红包
                red_bag_title_tv.setText("发出的红包");
                // type and page are set before the request, so the reply is parsed as page 1 of
                // the sent tab and replaces the rows instead of appending to them.
                type="0";
                page=1;
                RedBagRecordInfo(page,"0");
                // popupUpload is already null when the touch listener in showDialog has dismissed
                // it.
                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
                break;
            case R.id.receiverredbag_tv:
                red_bag_title_tv.setText("收到的红包");
                type="1";
                page=1;
                RedBagRecordInfo(page,"1");
                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出我收到的红包以及我发出的红包弹框
     */
    private void showDialog(){
        View view = getLayoutInflater().inflate(R.layout.redbag_dialog,
                null);
        // A new popup is built on every tap on the right-hand button, replacing the field's
        // earlier reference.
        popupUpload = new PopupWindow(context);
        popupUpload.setContentView(view);
        popupUpload.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable together with focus lets the popup close on outside touches and on
        // the back key.
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        popupUpload.setFocusable(true);
        popupUpload.showAsDropDown(redbag_title_rl,0,0);
        // A touch on the popup root that the two clickable items do not take closes the popup and
        // clears the field; returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupUpload != null && popupUpload.isShowing()) {
                    popupUpload.dismiss();
                    popupUpload = null;
                }
                return false;
            }
        });
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        RelativeLayout.LayoutParams redBag_params = (RelativeLayout.LayoutParams) view
                .findViewById(R.id.redBag_rel).getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(context);
        // Integer division gives the box a third of the screen, so a 1080 px wide screen gives 360
        // px.
        redBag_params.width = screenWidth / 3;

        receiverredbag_tv= (TextView) view.findViewById(R.id.receiverredbag_tv);
        sendredbag_tv= (TextView) view.findViewById(R.id.sendredbag_tv);
        receiverredbag_tv.setOnClickListener(this);
        sendredbag_tv.setOnClickListener(this);
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
     if(mDialog!=null){
         mDialog.cancel();
     }
        // Undoes the raise made by onLoadMore, so the next load-more asks for the same page again:
        // a failed page 3 leaves page 2, and the next attempt asks for 3. Page 1 is never lowered.
        if(page>1){
            page--;
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
     // Cancelled for every request code before the code is checked.
     if(mDialog!=null){
         mDialog.cancel();
     }
        if(RequestCode.RALKOTHER_GET_PACK_LIST.equals(requestCode)){
            RedBagRecordResult(result);
        }
    }

    private void RedBagRecordResult(String result){
        // Both lists start empty each time, so rows from earlier responses come back only through
        // adapter.getList on later pages.
        list = new ArrayList<>();
        mlist=new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            JSONObject object1 = object.optJSONObject("data");
            String name = object1.optString("name");
            String sum_amount = object1.optString("sum_amount");
            String total = object1.optString("total");
            redrecord_name_tv.setText(name);
            redrecord_money_tv.setText(sum_amount + "元");
            // The header follows the type field as it is when the response arrives.
            if("1".equals(type)){
                redrecord_hint_tv.setText("共收到：");
                // A total of "0" hides the list, but a non-empty list array below makes it visible
                // again.
                if(total.equals("0")){
                    redrecord_listview.setVisibility(View.GONE);
                }
                redrecord_allmoney_tv.setText("共收到红包"+total+"个");
            }else{
                redrecord_hint_tv.setText("共发出：");
                if(total.equals("0")){
                    redrecord_listview.setVisibility(View.GONE);
                }
                redrecord_allmoney_tv.setText("共发出红包"+total+"个");
            }
            JSONArray  jsonArray = object1.optJSONArray("list");
            if(jsonArray.length()>0){
                zanwu_redbagrecord_rl.setVisibility(View.GONE);
                redrecord_listview.setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object2 = jsonArray.optJSONObject(i);
                    Map<String, String> map = new HashMap<>();
                    String ctime = object2.optString("ctime");
                    String money = object2.optString("money");
                    String nickname = object2.optString("nickname");
                    map.put("ctime",ctime);
                    map.put("money",money);
                    map.put("nickname",nickname);
                    list.add(map);
                }
                // 满一页（10条）时才允许加载更多
                if (jsonArray.length() < 10) {
                    redrecord_listview.setPullLoadEnable(false);
                } else {
                    redrecord_listview.setPullLoadEnable(true);
                }
                // Later pages put the adapter's rows first and then this page's. With 10 rows
                // shown and 4 returned for page 2, the adapter gets 14 rows and load-more stays
                // off.
                if (page > 1) {
                    mlist.addAll(adapter.getList());
                    mlist.addAll(list);
                } else {
                    mlist.addAll(list);
                }
                adapter.setList(mlist);
            }else if(page==1){
                // An empty first page (a tab with no records) empties the list and shows the
                // placeholder.
                zanwu_redbagrecord_rl.setVisibility(View.VISIBLE);
                redrecord_listview.setVisibility(View.GONE);
                // mlist is empty here, so the adapter is cleared, as after switching to a tab with
                // no records.
                adapter.setList(mlist);
            }else{
                // On an empty later page the adapter keeps its items, and page keeps the value
                // onLoadMore gave it.
                cToast.toastShow(context,"已无更多数据");
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON leaves the adapter's rows as they were, although the
            // dialog is already gone.
            e.printStackTrace();
        }
    }

    /**
     * Pull refresh is turned off in initView, and this callback has no body.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // page is raised before the request goes out 500 ms later, and handleFailure lowers it
        // again. The footer is stopped at 1000 ms whether or not the response has arrived.
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              // Nothing is asked once the screen has been left.
              if(isFinishing()){
                  return;
              }
              // The current type picks the tab whose next page is requested, so the first
              // load-more on the received tab asks for page 2 with type "1".
              if("1".equals(type)){
                  RedBagRecordInfo(page,"1");
              }else{
                  RedBagRecordInfo(page,"0");
              }
            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                redrecord_listview.stopLoadMore();
            }
        }, 1000);
    }
}
