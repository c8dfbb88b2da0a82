/*
 * Shows a two-level category list in an ExpandableListView. getService posts a request with no
 * parameters. Its JSON reply is parsed into group beans plus, for each group, a list of child
 * beans keyed by the group's item text. Both go to the adapter, and every group is expanded.
 * initView must run before initData and initListener, because they use the views it finds. Tapping
 * a child opens NewOrderSheetActivity with that child's fields, and the back row calls the host's
 * GoBackListener.
 */
package com.prirolix.sousoustore.fragment.arrivehome;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.arrivehome.adapter.ArriveClassifyAdapter;
import com.prirolix.sousoustore.fragment.arrivehome.bean.ArriceClassifyBean;
import com.prirolix.sousoustore.http.params.PublicNoParmsHttp;
import com.prirolix.sousoustore.newhome.searchactivity.NewOrderSheetActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArriveClassifyFragment extends BaseNewFragment {

    private LinearLayout back_ll;
    private TextView title_tv;
    private ExpandableListView arrvie_classify_expandablelistview;
    private ArriveClassifyAdapter adapter;
    private List<ArriceClassifyBean.DataBean> groupList;
    /**
     * Rebuilt for each group while parsing; after a load it holds only the last group's children.
     */
    private List<ArriceClassifyBean.DataBean.ListBean> childList;
    /**
     * Children are keyed by group item text, so two groups with the same text share one key: the
     * later group's children replace the earlier's, and both groups show them.
     */
    private Map<String,List<ArriceClassifyBean.DataBean.ListBean>> mMap;



    public interface GoBackListener {
        void goBackClickListener();
    }

    /**
     * Called without a null check in onClick, so the host must set it before the back row can be
     * tapped.
     */
    private GoBackListener listener;

    public void setListener(GoBackListener listener) {
        this.listener = listener;

    }

    public ArriveClassifyFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        arrvie_classify_expandablelistview = (ExpandableListView) $(R.id.arrvie_classify_expandablelistview);
    }

    @Override
    protected void initData() {
        title_tv.setText("全部分类");
        groupList = new ArrayList<>();
        mMap = new HashMap<>();
        // One adapter lives for the whole fragment; each successful load refills it instead of
        // making a new one.
        adapter = new ArriveClassifyAdapter(getActivity());

        //网络请求得到分类列表数据
        getService();

    }

    @Override
    protected void delayLoad() {
        super.delayLoad();
    }

    @Override
    protected void initListener() {
        // The fragment itself receives this click in onClick.
        back_ll.setOnClickListener(this);

        //点击二级属性不要自动收起
        arrvie_classify_expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Every group is expanded after each load and header taps are swallowed here, so
                // groups stay open.
                return true;//返回true：点击后不让group收缩，false：点击后让group收缩
            }
        });
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_arrvie_classify;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Only the back row is handled; other views routed here do nothing.
        if (id == R.id.back_ll) {
            //点击回到上一个界面(ArriveHome)
            listener.goBackClickListener();
        }
    }

    /**
     * 获得当前界面可见状态的监听方法，
     * 在这里重新请求网络数据
     */
    public void getUserVisibleHintInfo() {

        //网络请求得到分类列表数据
        getService();

    }

    /**
     * 网络请求：分类列表数据
     */
    private PublicNoParmsHttp mPublicNoParmsHttp;

    private void getService() {
        // Each call makes a new request object and replaces the field, so onDestroy cancels only
        // the latest request.
        mPublicNoParmsHttp = new PublicNoParmsHttp("https://service.example/Frontserver/Doorservice/assortment", this, RequestCode.DOORESERVICE_ASSORTMENT, getActivity());
        mPublicNoParmsHttp.post();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no request was made.
        if (mPublicNoParmsHttp != null)
            mPublicNoParmsHttp.requestCancel();
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String response, RequestCode requestCode) {
        // Replies for any other request code are ignored.
        if (RequestCode.DOORESERVICE_ASSORTMENT == requestCode) {
            getServiceResult(response);
        }
    }

    //分类列表数据处理
    private void getServiceResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray data = jsonObject.optJSONArray("data");
            // Old lists are cleared only when the reply has a non-empty data array, so an empty or
            // missing array keeps the current list and adapter unchanged.
            if (data != null && data.length() > 0) {
                //Parent---data
                groupList.clear();
                mMap.clear();

                for (int i = 0; i < data.length(); i++) {
                    ArriceClassifyBean.DataBean dataBean = new ArriceClassifyBean.DataBean();
                    JSONObject object = data.optJSONObject(i);
                    // optString gives "" for a missing key, so a group with no item still gets
                    // added under the key "".
                    String item = object.optString("item");
                    String type = object.optString("type");

                    dataBean.setItem(item);
                    dataBean.setType(type);

                    groupList.add(dataBean);

                    //Child --- list 开始遍历list数组
                    JSONArray list = object.optJSONArray("list");
                    childList = new ArrayList<>();
                    // The null check in the loop condition makes a group with no list array get an
                    // empty child list instead of failing.
                    for (int j = 0; list != null && j < list.length(); j++) {
                        ArriceClassifyBean.DataBean.ListBean listBean = new ArriceClassifyBean.DataBean.ListBean();
                        JSONObject listObject = list.optJSONObject(j);
                        String item1 = listObject.optString("item");
                        String type1 = listObject.optString("type");
                        String active_img = listObject.optString("active_img");
                        //拿到tag_url，下一级查询时使用
                        String tag_url = listObject.optString("tag_url");

                        listBean.setItem(item1);
                        listBean.setType(type1);
                        listBean.setActive_img(active_img);
                        listBean.setTag_url(tag_url);

                        childList.add(listBean);
                    }
                    // groupList was cleared and gains one bean per pass, so index i is the bean
                    // just added.
                    mMap.put(groupList.get(i).getItem(), childList);

                }
                adapter.setGroupList(groupList);
                adapter.setChildList(mMap);

                // Setting the adapter again after refilling it makes the list redraw with the new
                // data.
                arrvie_classify_expandablelistview.setAdapter(adapter);
                // Registers the child click handler again on every load; the handler reads the
                // current groupList and mMap when tapped.
                setOnItemClick();
                //默认展开
                defaultUnfold();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOnItemClick() {
        adapter.setListener(new ArriveClassifyAdapter.ChildItemClick() {
            @Override
            public void childItemClickListener(int childPosition, int groupPosition) {
                //点击二级组件进入子类方法
                Intent intent = new Intent(getActivity(), NewOrderSheetActivity.class);
                // Looks up groupPosition, then that group's item text in mMap, then childPosition;
                // for example, the second child of the first group reads
                // mMap.get(groupList.get(0).getItem()).get(1).
                intent.putExtra("type", mMap.get(groupList.get(groupPosition).getItem()).get(childPosition).getType());
                intent.putExtra("item", mMap.get(groupList.get(groupPosition).getItem()).get(childPosition).getItem());
                intent.putExtra("avatar_url", mMap.get(groupList.get(groupPosition).getItem()).get(childPosition).getActive_img());
                intent.putExtra("tag_url", mMap.get(groupList.get(groupPosition).getItem()).get(childPosition).getTag_url());
                startActivity(intent);
            }
        });
    }

    //Expandablelist的默认展开方法（展开所有组别）
    private void defaultUnfold() {
        //一级折叠列表展开
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Groups are expanded after setAdapter, so the count reflects the data just loaded.
            arrvie_classify_expandablelistview.expandGroup(i);
        }
    }


}
