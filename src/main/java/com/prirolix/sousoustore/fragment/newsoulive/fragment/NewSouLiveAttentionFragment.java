/*
 * Shows a paged list of users the current user follows, and lets them follow or unfollow each one
 * from its row. delayLoad fetches page 1 through AttentionHttp. Responses come back to
 * handleResult or handleFailure tagged with a RequestCode, because each request is given this
 * fragment. Each page is parsed into newList and appended to oldList, which feeds the adapter;
 * pageNum is reset to 1 on load and refresh, incremented on load-more and rolled back on failure.
 * A toggle on an already-followed row first opens a confirmation popup whose confirm button sends
 * the change. Other rows send it directly, and the reply rewrites that row's flag.
 */
package com.prirolix.sousoustore.fragment.newsoulive.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeActivity;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.AttentionAdapter;
import com.prirolix.sousoustore.fragment.newsoulive.bean.AttentionInfoEntity;
import com.prirolix.sousoustore.http.params.AttentionHttp;
import com.prirolix.sousoustore.http.params.FocusOnHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSouLiveAttentionFragment extends BaseNewFragment implements XListView.IXListViewListener, AttentionAdapter.OnAttentionListener {
    private TextView centerTitle;
    private LinearLayout backLinear;
    private RelativeLayout notOrderRel;
    private XListView attentionListView;
    private AttentionAdapter attentionAdapter;
    private AttentionHttp mAttentionHttp;
    private PopupWindow popupWindow;
    private TextView sureBtn, cancelBtn;
    /**
     * Index of the row whose follow state is changing. It is set in attentionOrCancel and read
     * again when the confirm button is pressed and when the follow reply arrives.
     */
    private int mPosition;
    /**
     * One-based page index sent with each list request.
     */
    private int pageNum = 1;
    /**
     * Holds only the most recently parsed page and is cleared at the start of every parse.
     */
    private List<AttentionInfoEntity> newList = new ArrayList<>();
    /**
     * Rows accumulated across pages and given to the adapter. attentionOrCancel and refreshAdapter
     * reassign it to whatever the adapter returns from getList.
     */
    private List<AttentionInfoEntity> oldList = new ArrayList<>();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_attention_view;
    }

    @Override
    protected void initView() {
        centerTitle = (TextView) $(R.id.title_tv);
        centerTitle.setText("我的关注");
        backLinear = (LinearLayout) $(R.id.back_ll);
        notOrderRel = (RelativeLayout) $(R.id.not_order_rl);
        attentionListView = (XListView) $(R.id.attentionListView);
        attentionListView.setPullRefreshEnable(true);
    }

    @Override
    protected void initData() {
        attentionAdapter = new AttentionAdapter(getActivity(), 0);
        attentionListView.setAdapter(attentionAdapter);
    }

    @Override
    protected void delayLoad() {
        super.delayLoad();
        // Resetting to page 1 makes the parse clear previously loaded rows instead of appending to
        // them.
        pageNum = 1;
        requestAttentionList();
    }

    private void requestAttentionList() {
        mAttentionHttp = new AttentionHttp("https://www.app.example/Souchat/ChatFollow/get_follow_list_new", this, RequestCode.ATTENTION_LIST_CODE, getActivity());
        mAttentionHttp.setPageNum(pageNum + "");
        mAttentionHttp.post();
    }

    @Override
    protected void initListener() {
        backLinear.setOnClickListener(this);
        attentionListView.setXListViewListener(this);
        attentionAdapter.setOnAttentionListener(this);
    }

    @Override
    public void handleResult(String result, RequestCode code) {

        if (RequestCode.ATTENTION_LIST_CODE == code) {
            parseAttentionResult(result);
            // A page of 10 or more rows enables load-more, and a shorter page disables it. For
            // example, 7 rows marks the last page. An empty page changes neither the load-more
            // setting nor the adapter.
            if (newList != null && newList.size() > 0) {
                if (newList.size() >= 10) {
                    attentionListView.setPullLoadEnable(true);
                } else {
                    attentionListView.setPullLoadEnable(false);
                }
                // Appends after parseAttentionResult has already cleared oldList for page 1, so a
                // refresh replaces the rows.
                oldList.addAll(newList);
                attentionAdapter.setList(oldList);
            }
        }
        if (RequestCode.TALKORDER_ACTION_FOLLOW == code) {
            try {
                JSONObject root = new JSONObject(result);
                int rt = root.optInt("rt");
                // On rt 1 the server returns the row's new is_follow value and a message. The
                // value is written into the row at mPosition, and the popup is closed if it was
                // opened.
                if (rt == 1) {
                    JSONObject obj = root.optJSONObject("data");
                    String is_follow = obj.optString("is_follow");
                    oldList.get(mPosition).setIs_follow(is_follow);
                    attentionAdapter.setList(oldList);
                    String message = obj.optString("message");
                    cToast.toastShow(getActivity(), message);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        if (RequestCode.ATTENTION_LIST_CODE == code) {
            attentionListView.stopRefresh();
            attentionListView.stopLoadMore();
            // Undoes the increment made in onLoadMore so the next load-more asks for the same page
            // again. For example, a failed page 3 sets pageNum back to 2, and the next load-more
            // retries 3. A failed page 1 stays at 1.
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                ((NewSouLiveHomeActivity) getActivity()).setChoice(0);
                break;
            // This button exists only in the confirmation popup, which registers this fragment as
            // its listener.
            case R.id.sure_btn://取消关注确定按钮点击
                requestAttention(mPosition);
                break;

        }
    }

    /**
     * 解析列表数据
     */
    private void parseAttentionResult(String result) {
        // Must run before handleResult appends newList, so page 1 starts from an empty list.
        if (pageNum == 1) {
            oldList.clear();
        }
        newList.clear();
        // Both indicators stop before parsing, so they stop even if the JSON is malformed.
        attentionListView.stopRefresh();
        attentionListView.stopLoadMore();
        try {
            JSONObject root = new JSONObject(result);
            JSONArray jsonArray;
            JSONObject obj;
            int rt = root.optInt("rt");
            // Any rt other than 1 leaves newList empty and the visibility unchanged.
            if (rt == 1) {
                jsonArray = root.optJSONArray("data");
                if (jsonArray.length() > 0) {
                    notOrderRel.setVisibility(View.GONE);
                    attentionListView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        obj = jsonArray.optJSONObject(i);
                        String follow_id = obj.optString("follow_id");
                        String talk_id = obj.optString("talk_id");
                        String nickname = obj.optString("nickname");
                        String autograph = obj.optString("autograph");
                        String avatar = obj.optString("avatar");
                        String user_status = obj.optString("user_status"); //用户状态标志
                        String user_status_name = obj.optString("user_status_name");//用户状态（接单中，直播中等）
                        String tag_null_msg = obj.optString("tag_null_msg");//用户标签为空提示
                        JSONArray tag_arr = obj.optJSONArray("tag_data");
                        StringBuffer buffer = new StringBuffer();
                        String[] tag_data;
                        // Each map keeps one tag's id, name and background color for the adapter.
                        // tag_data keeps only the names.
                        List<HashMap<String, String>> tag_map = new ArrayList<HashMap<String, String>>();
                        if (tag_arr.length() > 0) {
                            for (int j = 0; j < tag_arr.length(); j++) {
                                HashMap<String, String> maps = new HashMap<String, String>();
                                JSONObject tag_obj = tag_arr.optJSONObject(j);
                                String tag_id = tag_obj.optString("tag_id");
                                String tag_name = tag_obj.optString("tag_name");
                                buffer.append(tag_name + ",");
                                String bgcolor = tag_obj.optString("bgcolor");
                                maps.put("tag_id", tag_id);
                                maps.put("tag_name", tag_name);
                                maps.put("bgcolor", bgcolor);
                                tag_map.add(maps);

                            }
                            // Names are joined with a trailing comma and split again. For example,
                            // "A" and "B" give "A,B," and then ["A", "B"], because split drops the
                            // trailing empty string.
                            tag_data = buffer.toString().split(",");
                        } else {
                            tag_data = new String[]{};
                        }
                        String sex = obj.optString("sex");
                        // Read as an int and stored as a string, so 1 becomes "1", the form
                        // requestAttention and attentionOrCancel compare against.
                        int is_follow = obj.optInt("is_follow");

                        AttentionInfoEntity entity = new AttentionInfoEntity(follow_id, talk_id, nickname, autograph, avatar, tag_data, sex, tag_map, is_follow + "",
                                user_status, user_status_name, tag_null_msg);
                        newList.add(entity);
                    }

                } else {
                    // An empty first page shows the placeholder. An empty later page only shows a
                    // toast, since earlier rows are still on screen.
                    if (pageNum == 1) {
                        notOrderRel.setVisibility(View.VISIBLE);
                        attentionListView.setVisibility(View.GONE);
                    } else {
                        cToast.toastShow(getActivity(), "已无更多数据");
                    }
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 取消关注更新数据
     *
     * @param isFollow 是否关注（０，取消关注，１，添加关注）
     */
    public void refreshAdapter(String isFollow, int position) {
        // Rereads the adapter's list so position indexes what is on screen. Unfollowing the only
        // remaining row shows the placeholder and returns without changing that row's flag.
        if (attentionAdapter != null) {
            oldList = attentionAdapter.getList();
            AttentionInfoEntity entity = oldList.get(position);
            if (TextUtils.equals(isFollow, "0") && oldList.size() == 1) {
                notOrderRel.setVisibility(View.VISIBLE);
                attentionListView.setVisibility(View.GONE);
                return;
            }
            entity.setIs_follow(isFollow);
            oldList.set(position, entity);
            attentionAdapter.setList(oldList);

        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;

        // Sends the page-1 request after 200 ms. parseAttentionResult then clears the old rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestAttentionList();
            }
        },200);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent. handleFailure takes it back if the request
        // fails.
        pageNum++;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestAttentionList();
            }
        },200);
    }


    private void bottomwindow(View view) {
        // Only one popup can be open. A second tap while it is showing is ignored.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View v = getActivity().getLayoutInflater().inflate(R.layout.attention_popupwindow_view, null);
        sureBtn = (TextView) v.findViewById(R.id.sure_btn);
        cancelBtn = (TextView) v.findViewById(R.id.btn_cancle);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only closes the popup and sends nothing.
                popupWindow.dismiss();


            }
        });
        sureBtn.setOnClickListener(this);
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopuAnimation);
        int[] location = new int[2];
        // The popup is shifted upward by the anchor view's on-screen y coordinate.
        view.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -(location[1]));
        //添加蒙版
        backgroundAlpha(1.0f);


    }

    /**
     * Alpha 1.0, the only value passed in this class, leaves the window fully opaque. The dim flag
     * is added and never cleared in this class.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 关注或取消关注连接服务器
     */
    private void requestAttention(int i) {
        // Sends the opposite of the row's stored state: "0" sends "1", and any other value sends
        // "0". The row is identified by its fans id.
        FocusOnHttp focusOnHttp = new FocusOnHttp("https://www.app.example/Souchat/ChatFollow/action_follow",
                this, RequestCode.TALKORDER_ACTION_FOLLOW, getActivity());
        focusOnHttp.setFans_id(oldList.get(i).getFans_id());
        if (TextUtils.equals(oldList.get(i).getIs_follow(), "0")) {
            focusOnHttp.setIs_follow("1");
        } else {
            focusOnHttp.setIs_follow("0");
        }
        focusOnHttp.post();
    }


    @Override
    public void attentionOrCancel(int position) {
        mPosition = position;
        // Rereads the adapter's list so position refers to the row the user actually tapped.
        oldList = attentionAdapter.getList();
        // Rows already followed ("1") need confirmation through the popup, anchored on a view of
        // the activity. Any other row is sent at once.
        if (TextUtils.equals(oldList.get(position).getIs_follow(), "1")) {
            bottomwindow(getActivity().findViewById(R.id.autoLinearLayout));
        } else {
            requestAttention(position);
        }

    }
}
