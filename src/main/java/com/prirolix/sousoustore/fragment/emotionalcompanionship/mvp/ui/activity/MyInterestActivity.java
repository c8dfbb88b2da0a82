/*
 * Shows the user's follow list as a paged pull-to-refresh list and lets each row change its follow
 * state. initData requests the first page. onRefresh resets page to 1 and onLoadMore increments
 * it, and each waits 1.5 s before calling getInfo. Every request is built in getInfo and answered
 * in handleResult, which branches on the request code. List replies replace or extend oldList
 * depending on page, and follow-action replies show the server message and close the confirmation
 * popup. A row click stores that row's Live_id and Is_follow, and getInfo reads them when it
 * builds the follow action, so they must be set first.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.MyInterestModel;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.MyIsInterestModel;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.adapter.MyInterestAdapter;
import com.prirolix.sousoustore.http.params.MyInterestHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class MyInterestActivity extends BaseNewSuperActivity implements XListView.IXListViewListener{
    @BindView(R.id.myInterestBackLl)
    LinearLayout myInterestBackLl;
    @BindView(R.id.myInterestXListView)
    XListView myInterestXListView;
    @BindView(R.id.myInterestBg)
    RelativeLayout myInterestBg;
    @BindView(R.id.myInterestHintTv)
    TextView myInterestHintTv;
    /**
     * newList holds only the latest page; oldList accumulates every page loaded so far and is the
     * list the adapter shows and row clicks index into.
     */
    private List<MyInterestModel.DataBean> newList;
    private List<MyInterestModel.DataBean> oldList;
    private MyInterestAdapter adapter;
    private PopupWindow popupUpload;
    /**
     * Page number sent with list requests; a reply that arrives while it is 1 resets oldList.
     */
    private int page = 1;
    /**
     * Row values captured on click and read later by getInfo, including when the popup's confirm
     * button is tapped some time after the click.
     */
    String Live_id,Is_follow;


    @Override
    protected void initView() {
        myInterestXListView.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only after a reply returns at least one item.
        myInterestXListView.setPullLoadEnable(false);
        myInterestXListView.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        oldList = new ArrayList<>();
        adapter = new MyInterestAdapter(this);
        myInterestXListView.setAdapter(adapter);
        //取消按钮点击事件
        adapter.setOnClickListener(new MyInterestAdapter.OnClickListener() {
            @Override
            public void OnClickListener(int layoutPos) {
               // layoutPos indexes oldList, the same list last handed to the adapter in
               // handleResult.
               Live_id = oldList.get(layoutPos).getLive_id();
               Is_follow =  oldList.get(layoutPos).getIs_follow();
                // Only an Is_follow of "1" asks for confirmation first; any other value, null
                // included, sends the follow action at once.
                if (TextUtils.equals("1",Is_follow)){
                    //已关注时弹出取消关注提示框
                   showNoInterestPopupWindow();
                }else {
                    //关注
                    getInfo("https://www.app-service.example/Soulive/LiveFollow/action_follow",RequestCode.LIVEFOLLOW_ACTION_FOLLOW,"2");
                }
            }
        });
        getInfo("https://www.app-service.example/Soulive/LiveFollow/get_follow_list",RequestCode.LIVEFOLLOW_GET_FOLLOW_LIST,"1");
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.my_interest_activity;
    }

    @Override
    protected void initListener() {

    }

    //刷新
    @Override
    public void onRefresh() {
        // Resetting page before the delayed request makes handleResult clear oldList when the
        // reply arrives.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getInfo("https://www.app-service.example/Soulive/LiveFollow/get_follow_list",RequestCode.LIVEFOLLOW_GET_FOLLOW_LIST,"1");
                // stopRefresh runs right after the request is posted, not when its reply comes
                // back.
                myInterestXListView.stopRefresh();
            }
        }, 1500);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // page advances before the request so the reply is appended: after two pages of 10 items,
        // oldList holds 20.
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getInfo("https://www.app-service.example/Soulive/LiveFollow/get_follow_list",RequestCode.LIVEFOLLOW_GET_FOLLOW_LIST,"1");
                myInterestXListView.stopLoadMore();
            }
        }, 1500);
    }

    @OnClick(R.id.myInterestBackLl)
    public void onViewClicked() {
        this.finish();
    }


    //params 为 "1" 时按页请求列表，否则提交关注操作
    private void getInfo(String url, RequestCode code, String params) {
        MyInterestHttp superParams = new MyInterestHttp(url, this, code, this);
        // List requests carry only the page number and follow actions carry only Live_id and
        // Is_follow, so no request sends both.
        if (TextUtils.equals(params,"1")){
            superParams.setPage(""+page);
        }else {
            superParams.setLive_id(Live_id);
            superParams.setIs_follow(Is_follow);
        }
        try {
            // Every request carries the app's versionCode; if the package lookup fails, the
            // request is still posted without a version.
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            superParams.setVersion(""+packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        superParams.post();
    }

    //显示取消关注提示框
    private void showNoInterestPopupWindow() {
        RelativeLayout noInterestPopupWindowRl = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.show_nointerest_popupwindow, null);
        // Each call creates a new popup in popupUpload, and that field is what the cancel button
        // and handleResult dismiss.
        popupUpload = new PopupWindow(this);
        //加载布局
        popupUpload.setContentView(noInterestPopupWindowRl);
        popupUpload.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With a background drawable set, outside-touchable and focusable let a tap outside the
        // popup or the back key dismiss it.
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        popupUpload.showAtLocation(noInterestPopupWindowRl, Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        //关闭时隐藏背景
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myInterestBg.setVisibility(View.GONE);
            }
        });
        RelativeLayout showNoInterestPopupWindowConfirmRl = noInterestPopupWindowRl.findViewById(R.id.showNoInterestPopupWindowConfirmRl);
        RelativeLayout showNoInterestPopupWindowCancelRl = noInterestPopupWindowRl.findViewById(R.id.showNoInterestPopupWindowCancelRl);
        showNoInterestPopupWindowConfirmRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm sends the follow action but leaves the popup open; handleResult closes
                // it when the reply arrives.
                getInfo("https://www.app-service.example/Soulive/LiveFollow/action_follow",RequestCode.LIVEFOLLOW_ACTION_FOLLOW,"2");

            }
        });
        //关闭弹出框
        showNoInterestPopupWindowCancelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupUpload != null){
                    popupUpload.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleResult(String resultInfo, RequestCode requestCode) {
        if (RequestCode.LIVEFOLLOW_GET_FOLLOW_LIST.equals(requestCode)){
            if (page == 1){
                oldList.clear();
            }
            newList =  new ArrayList<>();
            Gson gson = new Gson();
            MyInterestModel myInterestModel = gson.fromJson(resultInfo, MyInterestModel.class);
            // The hint replaces the list only when the first page is empty; an empty later page
            // keeps the existing rows visible.
            if(myInterestModel.getData().size()==0&&page==1){
                myInterestHintTv.setVisibility(View.VISIBLE);
                myInterestXListView.setVisibility(View.GONE);
            }else {
                myInterestHintTv.setVisibility(View.GONE);
                myInterestXListView.setVisibility(View.VISIBLE);
            }
            newList.addAll(myInterestModel.getData());
            oldList.addAll(newList);
            // The adapter receives the same oldList instance every time.
            adapter.setList(oldList);
            // Any non-empty page keeps load-more on, so paging stops only after a request returns
            // zero items.
            if (myInterestModel.getData().size()>0){
                myInterestXListView.setPullLoadEnable(true);
            }else {
                myInterestXListView.setPullLoadEnable(false);
            }
        }else if (RequestCode.LIVEFOLLOW_ACTION_FOLLOW.equals(requestCode)){
            Gson gson = new Gson();
            MyIsInterestModel myIsInterestModel = gson.fromJson(resultInfo, MyIsInterestModel.class);
            // The server's message is shown as is, and the follow list is not requested again
            // here.
            Toast.makeText(this,myIsInterestModel.getData().getMessage(),Toast.LENGTH_SHORT).show();
            if (popupUpload != null){
                popupUpload.dismiss();
            }
        }

    }

    @Override
    public void handleFailure(String resultInfo, RequestCode requestCode) {

    }

    @Override
    protected void processLogic() {

    }

    //触发的动画
    private void showPopupWindAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        // The enter animation is attached before the dim layer becomes visible, so it plays as the
        // layer appears.
        myInterestBg.setAnimation(animation);
        myInterestBg.setVisibility(View.VISIBLE);
    }
}
