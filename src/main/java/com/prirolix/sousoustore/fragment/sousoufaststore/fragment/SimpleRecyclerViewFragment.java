/*
 * Shows a paged, vertically scrolling list of goods, grouped by shop, for one store and sort id,
 * and lets the user add an item to the cart through a spec popup. Loading starts in delayLoad,
 * which requests page 1, and onLoadMoreRequested asks for the next page. handleResult passes the
 * list response to getDataResult, which parses the JSON into beans and either rebuilds the adapter
 * and its LoadMoreWrapper for page 1 or appends to the adapter's list for later pages. A
 * successful add plays the host activity's animation, updates the cart count and closes the popup.
 * The fragment registers with ListenerManager in initView so reStartData can reload it, and
 * unregisters in onDestroy.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.ExampleStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.OnlineCelebrityAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.OnlineCelebrityBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.IListener;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.StandardsPopup;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.view.wrapper.LoadMoreWrapper;
import com.prirolix.sousoustore.http.params.FastStoreShowDataHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimpleRecyclerViewFragment extends BaseNewFragment implements OnlineCelebrityAdapter.OnShowPopupListener, StandardsPopup.OnShoppCarAddListener, IListener, LoadMoreWrapper.OnLoadMoreListener {

    private RecyclerView mRecyclerView;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Page number of the latest list request; load-more raises it before fetching, and a failed
     * list fetch lowers it again.
     */
    private int page = 1;
    private OnlineCelebrityAdapter mRecyclerAdapter;
    private List<OnlineCelebrityBean.DataBean> mlist;
    private List<OnlineCelebrityBean.DataBean> dataList;
    private List<OnlineCelebrityBean.DataBean> receiveList;
    private List<OnlineCelebrityBean.DataBean.ListBean> list;
    private ArrayList<HashMap<String, Object>> weightInfoList;
    /**
     * Number of shop groups returned by page 1; a later page with fewer groups than this is
     * treated as the last page.
     */
    private int isLoadMore = 0;
    private int clickPosition = 0;
    /**
     * Image view from the last popup request, used as the start of the add-to-cart animation once
     * the add succeeds.
     */
    private ImageView addImg;
    /**
     * Sent with every list request and handed to the adapter on page 1; set it before delayLoad
     * runs for it to affect the first page.
     */
    private String sort_id = "";
    LinearLayoutManager manager;
    /**
     * Popup currently shown, or null; set to null after a successful add so a later result does
     * not dismiss it again.
     */
    private StandardsPopup standardsPopup = null;

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    @Override
    public void showPopupWindow(OnlineCelebrityBean.DataBean.ListBean listBean, ImageView imageView) {
        addImg = imageView;
        HashMap<String, Object> map = new HashMap<>(16);
        map.put("goodId", listBean.getGoods_id());
        map.put("goodName", listBean.getGoods_name());
        map.put("isDiscount", listBean.getIs_discount());
        map.put("limitNum", listBean.getLimit_num());
        map.put("shopPrice", listBean.getShop_price());
        map.put("discountPrice", listBean.getDiscount_price());
        map.put("list", StandardsPopup.specGroups(listBean.getWeightInfoList()));
        map.put("storeId", storeInfoSP.getStoreId());
        standardsPopup = new StandardsPopup(getActivity(), map, 0, null);
        standardsPopup.setOnShoppCarAddListener(this);
        standardsPopup.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
    }

    public static SimpleRecyclerViewFragment createFrag() {
        return new SimpleRecyclerViewFragment();
    }

    @Override
    protected void initView() {
        // Paired with unRegisterListener in onDestroy; while registered, reStartData can be called
        // on this fragment.
        ListenerManager.getInstance().registerListtener(this);
        mRecyclerView = (RecyclerView) $(R.id.fragment_simple_recycler);
        initConfig();

    }

    /**
     * Creates a new layout manager and adapter each time it runs. getDataResult calls it again for
     * every first-page load and for empty responses, so the old adapter's items are dropped and
     * only what is passed to setList afterwards is shown.
     */
    private void initConfig() {
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerAdapter = new OnlineCelebrityAdapter(getActivity());
        mRecyclerAdapter.setOnShowPopupListener(this);
    }

    @Override
    protected void initData() {
        page = 1;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void delayLoad() {
        // Always restarts from page 1 and fetches after 150 ms, using a Handler bound to the
        // calling thread's looper.
        super.delayLoad();
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(page);
            }
        }, 150);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    private void getData(int pageNum) {
        // Makes no request when the fragment is not attached to an activity. The answer comes back
        // through handleResult or handleFailure with USERGOODS_GET_GOODS_LIST as its code.
        if (getActivity() != null) {
            FastStoreShowDataHttp fastStoreShowDataHttp = new FastStoreShowDataHttp("https://www.shop-api.example/Soustore/Usergoods/get_goods_list", this, RequestCode.USERGOODS_GET_GOODS_LIST, getActivity());
            fastStoreShowDataHttp.setPage(pageNum + "");
            fastStoreShowDataHttp.setStore_id(storeInfoSP.getStoreId());
            fastStoreShowDataHttp.setSort_id(sort_id);
            fastStoreShowDataHttp.post();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised at once, but the fetch runs 1000 ms later and uses whatever value
        // page holds at that moment.
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(page);
            }
        }, 1000);
    }

    @Override
    public void handleFailure(String msg, RequestCode code) {
        // Undoes the load-more increment so the next load-more asks for the same page again; page
        // 1 is never lowered.
        if (RequestCode.USERGOODS_GET_GOODS_LIST.equals(code) && page > 1) {
            page--;
        }
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Routes by request code: list pages go to the parser, and add-to-cart results update the
        // UI.
        if (RequestCode.USERGOODS_GET_GOODS_LIST.equals(code)) {
            getDataResult(result);
        } else if (RequestCode.ADD_GOODS_CODE.equals(code)) {
            // Picks the host activity to cast by the static example-store flag; the cast fails if
            // the fragment sits in a different activity.
            if (!HomeJsonResultUtils.isExampleStore) {
                ((HomeFastStoreActivity) getActivity()).addAnimal(addImg);
            } else {
                ((ExampleStoreActivity) getActivity()).addAnimal(addImg);
            }
            HomeJsonResultUtils.notifyShoppCarNum(result);
            if (standardsPopup != null && standardsPopup.isShowing()) {
                standardsPopup.dismiss();
                standardsPopup = null;
            }
        }
    }

    /**
     * Each element of "data" becomes a DataBean with a shop name, a store id and one ListBean per
     * goods entry. Absent string fields become empty through optString. Every goods bean also gets
     * the shop's store id.
     */
    private void getDataResult(String result) {
        mlist = new ArrayList<>();
        dataList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray dataJsonArray = jsonObject.optJSONArray("data");
            if (dataJsonArray != null && dataJsonArray.length() > 0) {
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    list = new ArrayList<>();
                    OnlineCelebrityBean.DataBean dataBean = new OnlineCelebrityBean.DataBean();
                    JSONObject dataJson = dataJsonArray.optJSONObject(i);
                    JSONArray listArray = dataJson.optJSONArray("list");
                    String shop_name = dataJson.optString("shop_name");
                    String store_id = dataJson.optString("store_id");
                    dataBean.setShop_name(shop_name);
                    dataBean.setStore_id(store_id);
                    if (listArray != null && listArray.length() > 0) {
                        for (int k = 0; k < listArray.length(); k++) {
                            OnlineCelebrityBean.DataBean.ListBean listBean = new OnlineCelebrityBean.DataBean.ListBean();
                            JSONObject listJson = listArray.optJSONObject(k);
                            String goods_id = listJson.optString("goods_id");
                            String goods_name = listJson.optString("goods_name");
                            String goods_desc = listJson.optString("goods_desc");
                            String goods_icon = listJson.optString("goods_icon");
                            String goods_img = listJson.optString("goods_img");
                            String goods_weight = listJson.optString("goods_weight");
                            String shop_price = listJson.optString("shop_price");
                            String is_recomm = listJson.optString("is_recomm");
                            String cart_num = listJson.optString("cart_num");
                            String is_discount = listJson.optString("is_discount");
                            listBean.setGoods_id(goods_id);
                            listBean.setIs_discount(is_discount);
                            listBean.setGoods_name(goods_name);
                            listBean.setGoods_desc(goods_desc);
                            listBean.setGoods_icon(goods_icon);
                            listBean.setGoods_img(goods_img);
                            listBean.setGoods_weight(goods_weight);
                            listBean.setShop_price(shop_price);
                            listBean.setIs_recomm(is_recomm);
                            listBean.setCart_num(cart_num);
                            listBean.setStore_id(store_id);
                            // A new list for each goods entry, so no two beans share a weight info
                            // list.
                            weightInfoList = new ArrayList<>();
                            JSONArray weightInfoArray = listJson.optJSONArray("weight_info");
                            if (weightInfoArray != null) {
                                for (int j = 0; j < weightInfoArray.length(); j++) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    // Only the first weight entry is marked selected, giving the
                                    // popup a default spec.
                                    boolean isSelete = j == 0;
                                    JSONObject weightInfoJson = weightInfoArray.optJSONObject(j);
                                    String mod_id = weightInfoJson.optString("mod_id");
                                    String goods_weight1 = weightInfoJson.optString("goods_weight");
                                    String goods_num = weightInfoJson.optString("goods_num");
                                    String market_price1 = weightInfoJson.optString("market_price");
                                    String shop_price1 = weightInfoJson.optString("shop_price");
                                    String sell_num1 = weightInfoJson.optString("sell_num");
                                    map.put("modId", mod_id);
                                    map.put("goodsWeight", goods_weight1);
                                    map.put("goodsNumber", goods_num);
                                    map.put("marketPrice", market_price1);
                                    map.put("shopPrice", shop_price1);
                                    map.put("sell_num", sell_num1);
                                    map.put("isSelect", isSelete);
                                    weightInfoList.add(map);
                                }
                            }
                            listBean.setWeightInfoList(weightInfoList);
                            list.add(listBean);
                        }
                    }
                    dataBean.setList(list);
                    mlist.add(dataBean);
                }
                // the size of the first page is the threshold for detecting the last page
                if (page == 1) {
                    // With page 1 at 10 groups, isLoadMore becomes 10; a page 3 holding 6 groups
                    // then counts as the last page.
                    isLoadMore = mlist.size();
                }
                // For later pages the combined list is the adapter's current items followed by
                // this page's groups; only the existing wrapper is notified. Page 1 instead builds
                // a fresh adapter, sets the sort id and wraps it with the loading footer.
                if (page > 1) {
                    dataList.addAll(mRecyclerAdapter.getList());
                    dataList.addAll(mlist);
                    mRecyclerAdapter.setList(dataList);
                    mLoadMoreWrapper.notifyDataSetChanged();
                } else {
                    initConfig();
                    dataList.addAll(mlist);
                    mRecyclerAdapter.setList(dataList);
                    mRecyclerAdapter.setSort_id(sort_id);
                    mLoadMoreWrapper = new LoadMoreWrapper<>(mRecyclerAdapter);
                    mLoadMoreWrapper.setLoadMoreView(R.layout.footer_view);
                    mRecyclerView.setAdapter(mLoadMoreWrapper);
                    mLoadMoreWrapper.setOnLoadMoreListener(this);
                }
                // Keeps the last combined list, so an empty response can still show what was
                // loaded before.
                receiveList = dataList;
                // Fewer groups than page 1 means no more pages: the adapter is wrapped again with
                // the no-more footer view and set on the recycler view, which no longer shows the
                // loading footer.
                if (dataJsonArray.length() < isLoadMore) {
                    if (page > 1) {
                        mRecyclerAdapter.setList(receiveList);
                    } else {
                        mRecyclerAdapter.setList(mlist);
                    }
                    mLoadMoreWrapper = new LoadMoreWrapper<>(mRecyclerAdapter);
                    mLoadMoreWrapper.setLoadMoreView(R.layout.no_loadmore_item);
                    mRecyclerView.setAdapter(mLoadMoreWrapper);
                    if (page > 1) {
                        // Setting a new adapter resets scrolling, so this jumps to the last item
                        // to keep the user at the end of the list.
                        manager.scrollToPosition(mLoadMoreWrapper.getItemCount() - 1);
                        mLoadMoreWrapper.notifyDataSetChanged();
                    }
                }

            } else {
                // An empty or missing "data" array also ends paging: the list from the previous
                // load is shown with the no-more footer and scrolled to its last item.
                initConfig();
                mRecyclerAdapter.setList(receiveList);
                mLoadMoreWrapper = new LoadMoreWrapper<>(mRecyclerAdapter);
                mLoadMoreWrapper.setLoadMoreView(R.layout.no_loadmore_item);
                mRecyclerView.setAdapter(mLoadMoreWrapper);
                manager.scrollToPosition(mLoadMoreWrapper.getItemCount() - 1);
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // On a parse error the exception is only printed and the adapter keeps its current
            // items.
            e.printStackTrace();
        }
    }

    /**
     * The remaining ListenerManager notifications are accepted and ignored by this fragment.
     */
    @Override
    public void notifyAllActivityNum(String num) {
    }

    @Override
    public void notifyAllActivity(int num, int num2, int num3, int num4) {
    }

    @Override
    public void startHandleListener(int type) {

    }

    @Override
    public void reStartData(int type) {
        // Type 3 fetches again from page 1, which replaces the items shown.
        if (type == 3) {
            page = 1;
            getData(page);
        }
    }

    @Override
    public void addGoods(String result, View view, String shopPrice, String goodsNumber, String modId, String attrId, String weight, boolean isChange) {
        // The popup has already added the goods; its answer is handled as this page's own add.
        handleResult(result, RequestCode.ADD_GOODS_CODE);
    }
}
