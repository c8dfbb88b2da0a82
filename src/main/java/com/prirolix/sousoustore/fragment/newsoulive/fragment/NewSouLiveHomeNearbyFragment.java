/*
 * Shows a paged list of nearby users. requestAttentionList posts the current pageNum, the stored
 * latitude and longitude and the sex filter, and handleResult parses each page into
 * AttentionInfoEntity rows before handing the accumulated list to AttentionAdapter. pageNum is the
 * state every path shares: refresh, setSex and loadingAttentionData reset it to 1, load-more
 * raises it, and a failed load-more lowers it again. Page 1 replaces the list and later pages
 * append, while each page's row count decides whether pull-to-load stays enabled.
 */
package com.prirolix.sousoustore.fragment.newsoulive.fragment;

import android.os.Handler;
import android.view.View;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.AttentionAdapter;
import com.prirolix.sousoustore.fragment.newsoulive.bean.AttentionInfoEntity;
import com.prirolix.sousoustore.http.params.AttentionHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSouLiveHomeNearbyFragment extends BaseNewFragment implements XListView.IXListViewListener{
    private XListView souchatNearbyXlistview;
    private AttentionAdapter attentionAdapter;
    /**
     * The page to request next; parseAttentionResult treats 1 as a fresh load that clears oldList.
     */
    private int pageNum = 1;
    /**
     * Rows of the latest response only, cleared before each parse.
     */
    private List<AttentionInfoEntity> newList = new ArrayList<>();
    /**
     * All rows shown so far; the adapter is always given this list.
     */
    private List<AttentionInfoEntity> oldList = new ArrayList<>();
    private AttentionHttp mAttentionHttp;
    private String sex="";//==1 表示的男 ==2 表示的是女
    /**
     * Changing the filter restarts at page one, so the earlier rows are replaced instead of mixed
     * with rows of the old filter.
     */
    public void setSex(String sex){
        this.sex=sex;
        pageNum = 1;
        requestAttentionList();
        // Half a second later, the list is moved to position 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                souchatNearbyXlistview.setSelection(1);
            }
        },500);
    }
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_soulive_nearby_fragment;
    }

    @Override
    protected void initView() {
        souchatNearbyXlistview = (XListView) $(R.id.souchat_nearby_xlistview);
    }

    @Override
    protected void initData() {
        attentionAdapter = new AttentionAdapter(getActivity(),1);
        souchatNearbyXlistview.setAdapter(attentionAdapter);
    }

    @Override
    protected void delayLoad() {
        super.delayLoad();
    }

    @Override
    protected void initListener() {
        souchatNearbyXlistview.setXListViewListener(this);
    }

    /**
     * Loads only when the fragment is showing and nothing has been loaded yet, so a second call
     * with rows present makes no request.
     */
    public void loadingAttentionData(){
        // 判断当前Fragment是否正在显示
        if(!isVisible())
            return;
        pageNum = 1;
        if(oldList!=null&&oldList.size()==0){
            requestAttentionList();
        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        // On a failed load-more the page counter steps back. Example: a failed request for page 3
        // leaves pageNum at 2, so the next load-more asks for page 3 again.
        if (RequestCode.CHAT_GET_NEAR_LIST == requestCode) {
            souchatNearbyXlistview.stopRefresh();
            souchatNearbyXlistview.stopLoadMore();
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (RequestCode.CHAT_GET_NEAR_LIST == requestCode) {
            parseAttentionResult(result);
            // The adapter is updated after every page. Page 1 has already cleared
            // oldList, so a refresh replaces the list while later pages append.
            if(newList!=null&&newList.size()>0){
                oldList.addAll(newList);
            }
            attentionAdapter.setList(oldList);
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset at once, but the request is posted 500 ms later.
        pageNum = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestAttentionList();
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestAttentionList();
            }
        }, 500);
    }

    /**
     * A new request object is built for each call, carrying the location stored in guideEntity and
     * type "1".
     */
    private void requestAttentionList(){
        mAttentionHttp = new AttentionHttp("https://api.example/Souchat/Chat/get_near_list_new",this,
                RequestCode.CHAT_GET_NEAR_LIST,getActivity());
        mAttentionHttp.setPageNum(pageNum + "");
        mAttentionHttp.setLatitude(guideEntity.GetRelLatitude());
        mAttentionHttp.setLongitude(guideEntity.GetRelLongitude());
        mAttentionHttp.setSex(sex);
        mAttentionHttp.setType("1");
        mAttentionHttp.post();
    }

    private void parseAttentionResult(String result){
        // Clearing on page 1 makes a refresh or filter change replace the list rather than extend
        // it.
        if (pageNum == 1) {
            oldList.clear();
        }
        newList.clear();
        // Both spinners stop on every successful response, even when rt is not 1.
        souchatNearbyXlistview.stopRefresh();
        souchatNearbyXlistview.stopLoadMore();
        try {
            JSONObject jsonObject=new JSONObject(result);
            int rt=jsonObject.optInt("rt");
            // Any rt other than 1 adds no rows. On page 1 that leaves the list empty; on later
            // pages the rows already shown stay.
            if(rt==1){
                JSONArray data=jsonObject.optJSONArray("data");
                if(data.length()>0){
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject1 = data.optJSONObject(i);
                        String talkId = jsonObject1.optString("talk_id");
                        String fansId = jsonObject1.optString("fans_id");
                        String avatar = jsonObject1.optString("avatar");
                        String name = jsonObject1.optString("name");
                        String autograph = jsonObject1.optString("autograph");
                        String distance = jsonObject1.optString("distance");
                        String user_status = jsonObject1.optString("user_status");
                        String user_status_name = jsonObject1.optString("user_status_name");
                        String tag_null_msg = jsonObject1.optString("tag_null_msg");
                        JSONArray tag_data = jsonObject1.optJSONArray("tag_data");
                        // Tag names are joined as "a,b," and split on commas; split drops the
                        // trailing empty piece, giving ["a","b"]. With no tags the labels array is
                        // empty.
                        StringBuffer stringBuffer = new StringBuffer();
                        String[] labelList;
                        List<HashMap<String,String>> list=new ArrayList<>();
                        if(tag_data.length()>0){
                            for(int j=0;j<tag_data.length();j++){
                                HashMap<String,String> hashMap=new HashMap<>();
                                JSONObject jsonObject2=tag_data.optJSONObject(j);
                                String tag_id=jsonObject2.optString("tag_id");
                                String tag_name=jsonObject2.optString("tag_name");
                                String bgcolor=jsonObject2.optString("bgcolor");
                                hashMap.put("tag_id",tag_id);
                                hashMap.put("tag_name",tag_name);
                                hashMap.put("bgcolor",bgcolor);
                                list.add(hashMap);
                                stringBuffer.append(tag_name+",");
                            }
                            labelList = stringBuffer.toString().split(",");
                        }else{
                            labelList = new String[0];
                        }
                        String sex=jsonObject1.optString("sex");
                        AttentionInfoEntity attentionInfoEntity = new AttentionInfoEntity(fansId, talkId, name, autograph, avatar,
                                labelList, sex, distance,list,user_status_name,user_status,tag_null_msg);
                        newList.add(attentionInfoEntity);
                        // A full page of at least 10 rows keeps pull-to-load on, for example 10
                        // rows; a shorter page such as 7 rows turns it off as the last page.
                        if(data.length()>=10){
                            souchatNearbyXlistview.setPullLoadEnable(true);
                        }else{
                            souchatNearbyXlistview.setPullLoadEnable(false);
                        }
                    }
                }else{
                    // An empty data array also ends paging.
                    souchatNearbyXlistview.setPullLoadEnable(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
