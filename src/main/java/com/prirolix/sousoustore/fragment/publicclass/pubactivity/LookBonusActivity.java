/*
 * Shows the invitation rewards screen: who invited the user and whom the user has invited.
 * initData attaches the adapter and calls getInfo, which shows the dialog and posts a
 * LookBonusHttp request with this activity as its result callback. handleResult and handleFailure
 * react only to RequestCode.SeeLookFriend and close the dialog. On success, GetLookBonusInfo
 * parses the JSON, fills the inviter banner and passes the merged row list to FriendBonusAdapter.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.FriendBonusAdapter;
import com.prirolix.sousoustore.http.params.LookBonusHttp;
import com.prirolix.sousoustore.util.DataUtils;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LookBonusActivity extends BaseNewSuperActivity implements View.OnClickListener, IResult {
    /**
     * 上下文
     */
    private Context ctx;
    /**
     * 查看好友奖励顶部信息
     */
    LinearLayout ll_banner_top;
    /**
     * 列表名称
     */
    LinearLayout ll_list_title;
    /**
     * 好友列表数据
     */
    LinearLayout ll_data_list;
    /**
     * 如果为无列表数据，则显示
     */
    TextView tv_none_inv;
    /**
     * 加入时间
     */
    TextView tv_invite_time;
    /**
     * 邀请人信息
     */
    TextView tv_inviter;
    /**
     * 返回图片
     */
    public ImageView back_img;
    /**
     * 标题
     */
    private TextView title_tv;
    private ListView lv_friend_bonus;
    private FriendBonusAdapter friendBonusAdapter;
    /**
     * 查看好友奖励请求
     */
    LookBonusHttp mLookBonusHttp;
    /**
     * 邀请获取好友总列表数据
     */
    List<HashMap<String, String>> mInvAllList;

    /**
     * Besides giving the layout, this stores the activity in ctx, which initData later hands to
     * FriendBonusAdapter.
     */
    @Override
    protected int setLayoutResouceId() {
        ctx = this;
        return R.layout.look_friend_bonus;
    }

    @Override
    protected void initView() {
        // Views are looked up through the base class's $ helper; initData and GetLookBonusInfo use
        // them, so they must be bound first.
        ll_list_title = (LinearLayout) $(R.id.ll_list_title);
        tv_none_inv = (TextView) $(R.id.tv_none_inv);
        ll_data_list = (LinearLayout) $(R.id.ll_data_list);
        ll_banner_top = (LinearLayout) $(R.id.ll_banner_top);
        tv_invite_time = (TextView) $(R.id.tv_invite_time);
        tv_inviter = (TextView) $(R.id.tv_inviter);
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        lv_friend_bonus = (ListView) $(R.id.lv_friend_bonus);
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        title_tv.setText("查看好友奖励");
        // The adapter is attached empty; rows arrive only through setData once a successful reply
        // is parsed.
        friendBonusAdapter = new FriendBonusAdapter(ctx);
        lv_friend_bonus.setAdapter(friendBonusAdapter);
        getInfo();
    }

    @Override
    public void onClick(View v) {
        // Only the back image has this listener, so any other id falls through with no action.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * 获取查看好友奖励
     */
    private void getInfo() {
        // The dialog opened here is closed in both handleResult and handleFailure for the same
        // request code.
        mDialog.show();
        // The activity is passed twice, as context and as the IResult that receives the reply
        // tagged SeeLookFriend.
        mLookBonusHttp = new LookBonusHttp("https://www.store.example/Frontserver/User/invite_total", this, RequestCode.SeeLookFriend, this);
        mLookBonusHttp.post();
    }

    @Override
    public void handleFailure(String paramString, RequestCode paramRequestCode) {
        // On failure the dialog is closed but no view changes, so the screen keeps its layout
        // defaults.
        if (RequestCode.SeeLookFriend.equals(paramRequestCode)) {
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String paramString, RequestCode paramRequestCode) {
        // Replies carrying any other request code are ignored here.
        if (RequestCode.SeeLookFriend.equals(paramRequestCode)) {
            mDialog.cancel();
            GetLookBonusInfo(paramString);
        }
    }


    /**
     * 查看好友奖励的所有数据
     */
    private void GetLookBonusInfo(String paramString) {
        try {
            JSONObject object = new JSONObject(paramString);
            // A missing data object throws JSONException, which is caught below and leaves the
            // views unchanged.
            JSONObject dataObj = object.getJSONObject("data");
            /*** 邀请状态用来传递是否有邀请来源0无1有 **/
            String inv_status = dataObj.optString("inv_status");
            // Only the exact strings 1 and 0 change the banner; any other value leaves its
            // visibility as it was.
            if ("1".equals(inv_status)) {
                /*** 显示图标 **/
                ll_banner_top.setVisibility(View.VISIBLE);
                /*** 获得邀请者的信息 **/
                JSONObject mInvDriverInfo = dataObj.optJSONObject("inv_driver_info");
                String create_time = mInvDriverInfo.optString("create_time");
                String nickname = mInvDriverInfo.optString("nickname");
                // create_time arrives as a string and is parsed to a long before
                // DataUtils.getDateToString formats it.
                tv_invite_time.setText(DataUtils.getDateToString(Long.valueOf(create_time)));
                tv_inviter.setText(nickname);
            } else if ("0".equals(inv_status)) {
                /*** 隐藏图标 **/
                ll_banner_top.setVisibility(View.GONE);
            }
            // A new list is built for each reply, so a repeated reply replaces the rows rather
            // than adding to them.
            mInvAllList = new ArrayList<>();
            List<HashMap<String, String>> mInvFriendList = new ArrayList<>();
            /*** 获得好友数据列表 **/
            JSONArray mInvFriendListArry = dataObj.optJSONArray("inv_fans_list");
            // Each entry is flattened into a map with the keys name, mobile and create_time, with
            // the JSON nickname stored under name.
            for (int i = 0; i < mInvFriendListArry.length(); i++) {
                JSONObject jsonObj = mInvFriendListArry.optJSONObject(i);
                String nickname = jsonObj.optString("nickname");
                String mobile = jsonObj.optString("mobile");
                String create_time = jsonObj.optString("create_time");
                HashMap<String, String> map = new HashMap<>();
                map.put("name", nickname);
                map.put("mobile", mobile);
                map.put("create_time", create_time);
                mInvFriendList.add(map);
            }
            // Rows from inv_fans_list come first, then those from inv_driver_list; with 2 and 3
            // entries, the adapter gets 5 rows, indices 0 to 1 from the first array and 2 to 4
            // from the second.
            mInvAllList.addAll(mInvFriendList);
            List<HashMap<String, String>> mInvDriverList = new ArrayList<>();
            JSONArray mInvDriverListArry = dataObj.optJSONArray("inv_driver_list");
            // Uses the same key mapping as the loop above, so the adapter reads both kinds of row
            // alike.
            for (int i = 0; i < mInvDriverListArry.length(); i++) {
                JSONObject jsonObj = mInvDriverListArry.optJSONObject(i);
                String nickname = jsonObj.optString("nickname");
                String mobile = jsonObj.optString("mobile");
                String create_time = jsonObj.optString("create_time");
                HashMap<String, String> map = new HashMap<>();
                map.put("name", nickname);
                map.put("mobile", mobile);
                map.put("create_time", create_time);
                mInvDriverList.add(map);
            }
            mInvAllList.addAll(mInvDriverList);
            Log.i("LookBonus", "mInvFriendList------" + mInvFriendList.size());
            Log.i("LookBonus", "mInvDriverList------" + mInvDriverList.size());
            Log.i("LookBonus", "mInvAllList------" + mInvAllList.size());
            // With zero rows, the header and list area are hidden and the empty text is shown;
            // setData is not called, so the adapter keeps whatever it already held.
            if (mInvAllList.size() == 0) {
                ll_list_title.setVisibility(View.GONE);
                ll_data_list.setVisibility(View.GONE);
                tv_none_inv.setVisibility(View.VISIBLE);
            } else {
                ll_list_title.setVisibility(View.VISIBLE);
                ll_data_list.setVisibility(View.VISIBLE);
                tv_none_inv.setVisibility(View.GONE);
                friendBonusAdapter.setData(mInvAllList);
            }
        } catch (JSONException e) {
            // Parse errors are only printed; the dialog was already closed in handleResult before
            // parsing began.
            e.printStackTrace();
        }
    }

}
