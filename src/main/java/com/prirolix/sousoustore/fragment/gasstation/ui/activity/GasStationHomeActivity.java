/*
 * Shows a paged list of gas stations that can be filtered by station type and oil type, and lets a
 * logged-in user open a station's details or pick a map app to drive there. Every request goes
 * through getHttpData, which reads the shared fields mPage, gas_sort_id and oil_sort_id plus the
 * inherited location entity. The answer comes back through getGasStationHomePlatgasIndex, which
 * uses mPage to decide whether to replace the list, append to it, end loading more, or show the
 * empty panel. The two filter panels share one overlay, and initViewType puts both back to closed.
 * initListener uses the list adapter built in initView, so initView must run first.
 */
package com.prirolix.sousoustore.fragment.gasstation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.fragment.gasstation.modle.GasstationHomePlatgasIndexModle;
import com.prirolix.sousoustore.fragment.gasstation.presenter.impl.GasStationHomePresenterImpl;
import com.prirolix.sousoustore.fragment.gasstation.ui.adapter.ApsmGasStationIndexAdapter;
import com.prirolix.sousoustore.fragment.gasstation.view.GasStationHomeView;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmFlowLayout;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmTagAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmTagFlowLayout;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.GpsCorrect;
import com.norraren.baseutils.utils.IntentMapUtils;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    加油站首页
 */

public class GasStationHomeActivity extends BaseNewActivity implements GasStationHomeView {


    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsRightImageView)
    ImageView apsRightImageView;
    @BindView(R.id.apsRightTitleLl)
    LinearLayout apsRightTitleLl;
    @BindView(R.id.apsm_gasation_home_distance_click)
    LinearLayout apsmGasationHomeDistanceClick;
    @BindView(R.id.apsm_gasation_home_distance_text)
    TextView apsmGasationHomeDistanceText;
    @BindView(R.id.apsm_gasation_home_distancetype_flowlayout)
    ApsmTagFlowLayout apsm_gasation_home_distancetype_flowlayout;
    @BindView(R.id.apsm_gasation_home_distance_image)
    ImageView apsmGasationHomeDistanceImage;
    @BindView(R.id.apsm_gasation_home_cllicklinear)
    LinearLayout apsmGasationHomeCllicklinear;
    @BindView(R.id.apsm_gasation_home_oiltype_image)
    ImageView apsmGasationHomeOiltypeImage;
    @BindView(R.id.apsm_gasation_home_oiltype_text)
    TextView apsmGasationHomeOiltypeText;
    @BindView(R.id.apsm_gasation_home_oiltype_click)
    LinearLayout apsmGasationHomeOiltypeClick;
    @BindView(R.id.apsm_gasation_home_recyclerview)
    RecyclerView apsmGasationHomeRecyclerview;
    @BindView(R.id.apsm_gasation_home_swiperefreshlayout)
    SwipeRefreshLayout apsmGasationHomeSwiperefreshlayout;
    @BindView(R.id.apsm_gasation_home_listnull_rl)
    RelativeLayout apsmGasationHomeListnullRl;
    @BindView(R.id.apsm_gasation_home_listnull_textone)
    TextView apsmGasationHomeListnullTextone;
    @BindView(R.id.apsm_gasation_home_listnull_texttwo)
    TextView apsmGasationHomeListnullTexttwo;
    @BindView(R.id.apsm_gasation_home_listnull_textthree)
    TextView apsm_gasation_home_listnull_textthree;
    @BindView(R.id.apsm_gasation_home_oiltype_flowlayout)
    ApsmTagFlowLayout apsm_gasation_home_oiltype_flowlayout;
    @BindView(R.id.apsm_gasation_home_type_recyc_rl)
    RelativeLayout apsm_gasation_home_type_recyc_rl;
    @BindView(R.id.apsm_gasation_home_main_bg)
    View apsm_gasation_home_main_bg;

    /**
     * Built in initView with this activity as its view, so the responses arrive in this class's
     * GasStationHomeView methods.
     */
    private GasStationHomePresenterImpl mGasStationHomePresenterImpl;
    /**
     * Adapter for the station list itself, despite its name; it also drives load-more paging
     * through its listener.
     */
    private ApsmGasStationIndexAdapter mApsmGasStationDistanceTypeAdapter;
    /**
     * Both tag adapters stay null until the first response with a non-empty sort list; the tag
     * click handlers dereference them, so they only work once the tags exist.
     */
    private ApsmTagdistanceAdapter mApsmTagdistanceAdapter;
    private ApsmTagoilAdapter mApsmTagoilAdapter;

    /**
     * Saved from the first response that has sort items, so a tag position can be turned into its
     * id and name.
     */
    private List<GasstationHomePlatgasIndexModle.DataBean.OilSortBean> mOilSortBean;
    private List<GasstationHomePlatgasIndexModle.DataBean.GasSortBean> mGasSortBean;


    /**
     * Both ids are null until a tag is picked, and string concatenation in getHttpData then sends
     * the four-letter text null for that filter.
     */
    private String gas_sort_id;//加油站种类ID
    private String oil_sort_id;//油品分类
    private PopupWindow popupNavi;

    /**
     * One-based page number. Filter changes and pull-to-refresh reset it to 1, and load-more adds
     * 1 before the request; the response handler reads it to choose between replacing and
     * appending.
     */
    private int mPage=1 ;//页数

    /**
     * Creates the presenter and the list adapter and wires the list to a vertical layout; the
     * refresh spinner gets four colours and is shown from 0 to 100 pixels down.
     */
    @Override
    protected void initView() {
        super.initView();
        mGasStationHomePresenterImpl=new GasStationHomePresenterImpl(this,context);
        mApsmGasStationDistanceTypeAdapter=new ApsmGasStationIndexAdapter();
        apsmGasationHomeRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        apsmGasationHomeSwiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        apsmGasationHomeSwiperefreshlayout.setProgressViewOffset(true, 0, 100);
        apsmGasationHomeRecyclerview.setAdapter(mApsmGasStationDistanceTypeAdapter);
    }


    /**
     * Sets the title and share icon, then starts the first load of page 1 behind the loading
     * dialog.
     */
    @Override
    protected void initData() {
        super.initData();
        apsTitleTv.setText("全国加油优惠");
        apsRightImageView.setImageResource(R.mipmap.apsm_gasation_home_right_shareimage);
        showDialog();
        getHttpData();
    }

    /**
     * Builds the request map from current state; as an example, after picking a station type with
     * mPage at 1, page is "1", gas_sort is that tag's id and the location comes from the inherited
     * guideEntity.
     */
    private void getHttpData() {
        Map<String, String> map = new HashMap<>() ;
        map.put("page" ,  ""+mPage);//页数
        map.put("oil_sort" ,  ""+oil_sort_id);//油品类别
        map.put("gas_sort" ,  ""+gas_sort_id);//加油站类型
        map.put("user_lat" ,""+guideEntity.getLatitude());//纬度
        map.put("user_lng" ,""+guideEntity.getLongitude());//经度
        mGasStationHomePresenterImpl.getGasStationPaltgasIndexHttp(map);
    }

    /**
     * Hooks up row clicks, the two tag panels, pull-to-refresh and load-more. Each path changes
     * shared state first and then calls getHttpData.
     */
    @Override
    protected void initListener() {
        super.initListener();
        mApsmGasStationDistanceTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is fetched before the view id is checked, so both the card and the
                // navigation button use the same station.
                GasstationHomePlatgasIndexModle.DataBean.GasListBean mGasListBean = (GasstationHomePlatgasIndexModle.DataBean.GasListBean) adapter.getData().get(position);
                if (view.getId() == R.id.adapter_apsm_gasstation_homeindex_main) {
                    // Both row actions send a user who is not logged in to the login screen
                    // instead.
                    if (infoEntity.getIsLogin()) {
                        // The null and size checks guard the cast item before its gas_id and oilno
                        // are put into the details intent.
                        if (mGasListBean!=null&&adapter.getData().size()>0) {
                            Intent mIntent = new Intent(context, GasStationDetailsActivity.class);
                            mIntent.putExtra("gas_id", mGasListBean.getGas_id());
                            mIntent.putExtra("oilno", mGasListBean.getOilno());
                            startActivity(mIntent);

                        }
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                } else if (view.getId() == R.id.adapter_apsm_gasstation_homeindex_navigation) {
                    if (infoEntity.getIsLogin()) {
                        showUploadPicPopu(mGasListBean);
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            }
        });

        //加油站类型点击

        apsm_gasation_home_distancetype_flowlayout.setOnTagClickListener(new ApsmTagFlowLayout.OnTagClickListener() {
            // Picking a station type saves its id, shows its name in the header, moves the
            // highlight, restarts at page 1 and reloads behind the dialog.
            @Override
            public boolean onTagClick(View view, int position, ApsmFlowLayout parent) {
                gas_sort_id = mGasSortBean.get(position).getId();
                apsmGasationHomeDistanceText.setText(mGasSortBean.get(position).getName());
                mApsmTagdistanceAdapter.setmPosition(position);
                apsm_gasation_home_type_recyc_rl.setVisibility(View.GONE);
                mPage = 1;
                showDialog();
                getHttpData();
                // Closes both panels and resets the header colours and arrows, so the chosen name
                // shows in the unselected style.
                initViewType();
                // Returning true tells the flow layout the tap was handled.
                return true;
            }
        });

        // Same flow as the station type panel, but for the oil type filter and its own id field.
        apsm_gasation_home_oiltype_flowlayout.setOnTagClickListener(new ApsmTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, ApsmFlowLayout parent) {
                oil_sort_id = mOilSortBean.get(position).getId();
                apsmGasationHomeOiltypeText.setText(mOilSortBean.get(position).getName());
                mApsmTagoilAdapter.setmPosition(position);
                apsm_gasation_home_type_recyc_rl.setVisibility(View.GONE);
                mPage = 1;
                showDialog();
                getHttpData();
                initViewType();
                return true;
            }
        });

        // Pull-to-refresh reloads page 1 with the current filters. No dialog is shown here,
        // because the swipe spinner already marks the load and hiddenLoading stops it.
        apsmGasationHomeSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getHttpData();
            }
        });

        // The adapter calls this when the user scrolls near the end of the list; the page is
        // advanced before the request so the response handler sees mPage above 1 and appends.
        mApsmGasStationDistanceTypeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getHttpData();
            }
        }, apsmGasationHomeRecyclerview);






    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {

    }

    /**
     * Layout inflated for this screen; the ids bound above must exist in it.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_gasation_home;
    }
    /**
     * One handler for the title bar, the two filter headers, the overlay behind the panels and the
     * empty panel.
     */
    @OnClick({R.id.apsTitleBackLl, R.id.apsRightTitleLl, R.id.apsm_gasation_home_distance_click, R.id.apsm_gasation_home_oiltype_click,R.id.apsm_gasation_home_type_recyc_rl,R.id.apsm_gasation_home_listnull_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            // Sharing needs a login, like the row actions.
            case R.id.apsRightTitleLl:
                if (infoEntity.getIsLogin()) {
                    startActivity(new Intent(context, GasStationShareImageActivity.class));
                } else {
                  startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            // Opens the station type panel over the overlay. If the oil panel is open it is closed
            // and its header greyed first, so only one panel shows at a time.
            case R.id.apsm_gasation_home_distance_click:
                apsm_gasation_home_type_recyc_rl.setVisibility(View.VISIBLE);
                if (apsm_gasation_home_oiltype_flowlayout.getVisibility() == View.VISIBLE) {
                    apsm_gasation_home_oiltype_flowlayout.setVisibility(View.GONE);
                    apsmGasationHomeOiltypeText.setTextColor(ContextCompat.getColor(context, R.color.apsm_7B7B7B));
                    apsmGasationHomeOiltypeImage.setImageResource(R.mipmap.apsm_gasation_home_down_view);
                }
                apsmGasationHomeDistanceImage.setImageResource(R.mipmap.apsm_gasation_home_up_view);
                apsmGasationHomeDistanceText.setTextColor(ContextCompat.getColor(context, R.color.apsm_F66C00));
                // A second tap on an open panel closes everything through initViewType. For
                // example, tap once and the panel shows; tap again and both panels, the overlay
                // and the highlight are reset.
                if (apsm_gasation_home_distancetype_flowlayout.getVisibility() == View.VISIBLE) {
                    initViewType();
                } else {
                    apsm_gasation_home_distancetype_flowlayout.setVisibility(View.VISIBLE);
                }
                break;
            // Mirror of the station type case for the oil type panel.
            case R.id.apsm_gasation_home_oiltype_click:
                apsm_gasation_home_type_recyc_rl.setVisibility(View.VISIBLE);
                if (apsm_gasation_home_distancetype_flowlayout.getVisibility() == View.VISIBLE) {
                    apsm_gasation_home_distancetype_flowlayout.setVisibility(View.GONE);
                    apsmGasationHomeDistanceImage.setImageResource(R.mipmap.apsm_gasation_home_down_view);
                    apsmGasationHomeDistanceText.setTextColor(ContextCompat.getColor(context, R.color.apsm_7B7B7B));
                }
                apsmGasationHomeOiltypeText.setTextColor(ContextCompat.getColor(context, R.color.apsm_F66C00));
                apsmGasationHomeOiltypeImage.setImageResource(R.mipmap.apsm_gasation_home_up_view);
                if (apsm_gasation_home_oiltype_flowlayout.getVisibility() == View.VISIBLE) {
                    initViewType();
                } else {
                    apsm_gasation_home_oiltype_flowlayout.setVisibility(View.VISIBLE);
                }
                break;
            // A tap on the overlay outside the panels closes them.
            case R.id.apsm_gasation_home_type_recyc_rl:
                initViewType();
                break;
            case R.id.apsm_gasation_home_listnull_rl:
                break;
        }
    }

    /**
     * Puts the filter area back to its closed state: overlay and both panels hidden, and both
     * headers grey with downward arrows.
     */
    private void initViewType() {
        apsm_gasation_home_type_recyc_rl.setVisibility(View.GONE);
        apsm_gasation_home_distancetype_flowlayout.setVisibility(View.GONE);
        apsm_gasation_home_oiltype_flowlayout.setVisibility(View.GONE);
        apsmGasationHomeOiltypeText.setTextColor(ContextCompat.getColor(context, R.color.apsm_7B7B7B));
        apsmGasationHomeOiltypeImage.setImageResource(R.mipmap.apsm_gasation_home_down_view);
        apsmGasationHomeDistanceText.setTextColor(ContextCompat.getColor(context, R.color.apsm_7B7B7B));
        apsmGasationHomeDistanceImage.setImageResource(R.mipmap.apsm_gasation_home_down_view);
    }

    /**
     * 展示加载条
     */
    @Override
    public void showDialog(){
        // mDialog is inherited and may be null, so both dialog methods check before using it.
        if(mDialog!=null){
            mDialog.show();
        }
    }

    /**
     * 取消加载条
     */
    @Override
    public void cancleDialog(){
        if(mDialog!=null){
            mDialog.cancel();
        }
    }

    /**
     * Handles a list response. Tag adapters are only built the first time their sort list is
     * non-empty, so later responses never change the tags or reset the chosen highlight.
     */
    @Override
    public void getGasStationHomePlatgasIndex(final GasstationHomePlatgasIndexModle mGasstationHomePlatgasIndexModle) {
        //获取油品分类
        if (mGasstationHomePlatgasIndexModle.getData().getOil_sort().size() > 0&&mApsmTagoilAdapter == null) {
            // The same list is kept both here and in the adapter, so a tag position maps to the
            // bean the adapter drew.
            mOilSortBean = mGasstationHomePlatgasIndexModle.getData().getOil_sort();
            mApsmTagoilAdapter = new ApsmTagoilAdapter(mGasstationHomePlatgasIndexModle.getData().getOil_sort(), context);
            apsm_gasation_home_oiltype_flowlayout.setAdapter(mApsmTagoilAdapter);
        }
        //获取加油站类型
        if (mGasstationHomePlatgasIndexModle.getData().getGas_sort().size() > 0&&mApsmTagdistanceAdapter == null) {
            // The station type tags are filled from gas_sort the same way the oil tags are filled
            // from oil_sort.
            mGasSortBean = mGasstationHomePlatgasIndexModle.getData().getGas_sort();
            mApsmTagdistanceAdapter = new ApsmTagdistanceAdapter(mGasstationHomePlatgasIndexModle.getData().getGas_sort(), context);
            apsm_gasation_home_distancetype_flowlayout.setAdapter(mApsmTagdistanceAdapter);
        }
        //加油站列表
        if (mGasstationHomePlatgasIndexModle.getData().getGas_list().size() > 0) {
            // Page 1 replaces the list and scrolls to the top, which covers first load, refresh
            // and filter changes.
            if (mPage == 1) {
                mApsmGasStationDistanceTypeAdapter.setNewData(mGasstationHomePlatgasIndexModle.getData().getGas_list());
                // Turns load-more off when the first page does not fill the screen, so a short
                // list does not request page 2 by itself.
                mApsmGasStationDistanceTypeAdapter.disableLoadMoreIfNotFullPage();
                apsmGasationHomeRecyclerview.scrollToPosition(0);
            } else {
                mApsmGasStationDistanceTypeAdapter.addData(mGasstationHomePlatgasIndexModle.getData().getGas_list());
            }
            // Ends the load-more spinner for any non-empty page, and the share button and list
            // come back if the empty panel was showing.
            mApsmGasStationDistanceTypeAdapter.loadMoreComplete();
            apsRightTitleLl.setVisibility(View.VISIBLE);
            apsmGasationHomeListnullRl.setVisibility(View.GONE);

        } else if (mPage > 1) {
            // An empty later page means the end of the list; the footer switches to its no-more
            // state and the list stays as it is.
            mApsmGasStationDistanceTypeAdapter.loadMoreEnd();
        } else {
            // An empty first page shows the empty panel. A blank title or second title leaves the
            // text from the layout or an earlier response in place.
            if (!TextUtils.isEmpty(mGasstationHomePlatgasIndexModle.getData().getEmpty_description().getTitle())) {
                apsmGasationHomeListnullTextone.setText(mGasstationHomePlatgasIndexModle.getData().getEmpty_description().getTitle());
            }
            if (!TextUtils.isEmpty(mGasstationHomePlatgasIndexModle.getData().getEmpty_description().getTitle_sec())) {
                apsmGasationHomeListnullTexttwo.setText(mGasstationHomePlatgasIndexModle.getData().getEmpty_description().getTitle_sec());
            }
            //按钮是否存在
            if (TextUtils.equals(mGasstationHomePlatgasIndexModle.getData().getEmpty_description().getButton(), "1")) {
                // The button only shows when the button field equals "1". Its listener reads the
                // response passed to this call, and a blank h5 url makes the tap do nothing.
                apsm_gasation_home_listnull_textthree.setVisibility(View.VISIBLE);
                apsm_gasation_home_listnull_textthree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(mGasstationHomePlatgasIndexModle.getData().getEmpty_description().getH5_url())) {
                            //跳转到webview
                            Intent intent = new Intent();
                            intent.setClass(context, BaseWebviewActivity.class);
                            intent.putExtra("url", mGasstationHomePlatgasIndexModle.getData().getEmpty_description().getH5_url());
                            // The web page opens with an empty title.
                            intent.putExtra("title", "");
                            startActivity(intent);
                        }
                    }
                });
            } else {
                apsm_gasation_home_listnull_textthree.setVisibility(View.GONE);
            }


            // The share button is hidden while there is no list.
            apsmGasationHomeListnullRl.setVisibility(View.VISIBLE);
            apsRightTitleLl.setVisibility(View.GONE);
        }
    }

    /**
     * Called through the view interface to stop the swipe spinner; the null check covers a call
     * before the views are bound.
     */
    @Override
    public void hiddenLoading() {
        if (apsmGasationHomeSwiperefreshlayout != null) {
            apsmGasationHomeSwiperefreshlayout.setRefreshing(false);
        }
    }
    /**
     * Tag adapter for oil types. It only draws the tags, and the activity keeps the chosen id.
     */
    class ApsmTagoilAdapter extends ApsmTagAdapter<GasstationHomePlatgasIndexModle.DataBean.OilSortBean> {
        private Context mContext;
        /**
         * Starts at 0, so the first tag is drawn as chosen until setmPosition is called, even
         * while oil_sort_id is still null.
         */
        private int mPosition = 0;

        public ApsmTagoilAdapter(List<GasstationHomePlatgasIndexModle.DataBean.OilSortBean> datas, Context mContexts) {
            super(datas);
            mContext = mContexts;
        }

        /**
         * Stores the chosen index and asks the flow layout to redraw, so getView can move the
         * highlight.
         */
        public void setmPosition(int position) {
            mPosition = position;
            notifyDataChanged();
        }

        /**
         * Inflates one text tag per item. The chosen tag gets white text on the selected
         * background and the others get black text on the plain background.
         */
        @Override
        public View getView(ApsmFlowLayout parent, int position, GasstationHomePlatgasIndexModle.DataBean.OilSortBean bean) {
            TextView textname = (TextView) LayoutInflater.from(BaseParentNewSuperActivity.context).
                    inflate(R.layout.adapter_gasstation_home_type, parent, false);
            if (mPosition == position) {
                textname.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                textname.setBackgroundResource(R.drawable.apsm_myorder_selectbtn_bg);
            } else {
                textname.setTextColor(ContextCompat.getColor(mContext, R.color.apsm_000000));
                textname.setBackgroundResource(R.drawable.apsm_myorder_selectbtn_bg_no);

            }
            String title = bean.getName();
            textname.setText(title);
            return textname;
        }
    }

    /**
     * Same drawing and selection rules as the oil adapter, for station types.
     */
    class ApsmTagdistanceAdapter extends ApsmTagAdapter<GasstationHomePlatgasIndexModle.DataBean.GasSortBean> {
        private Context mContext;
        private int mPosition = 0;

        public ApsmTagdistanceAdapter(List<GasstationHomePlatgasIndexModle.DataBean.GasSortBean> datas, Context mContexts) {
            super(datas);
            mContext = mContexts;
        }

        /**
         * Called from the station type click handler with the tapped position.
         */
        public void setmPosition(int position) {
            mPosition = position;
            notifyDataChanged();
        }

        /**
         * The layout inflater comes from the inherited static context, while the colours use the
         * context passed in the constructor.
         */
        @Override
        public View getView(ApsmFlowLayout parent, int position, GasstationHomePlatgasIndexModle.DataBean.GasSortBean bean) {
            TextView textname = (TextView) LayoutInflater.from(BaseParentNewSuperActivity.context).
                    inflate(R.layout.adapter_gasstation_home_type, parent, false);
            if (mPosition == position) {
                textname.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                textname.setBackgroundResource(R.drawable.apsm_myorder_selectbtn_bg);
            } else {
                textname.setTextColor(ContextCompat.getColor(mContext, R.color.apsm_000000));
                textname.setBackgroundResource(R.drawable.apsm_myorder_selectbtn_bg_no);

            }
            String title = bean.getName();
            textname.setText(title);
            return textname;
        }
    }

    /**
     * 选择导航的popuwindow
     */
    private void showUploadPicPopu(final GasstationHomePlatgasIndexModle.DataBean.GasListBean  mGasListBean) {
        // 一个自定义的布局，作为显示的内容
        RelativeLayout mPopupcontentView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.apsm_gas_select_navi_popuwindow, null);
        // One PopupWindow is reused between rows, but a fresh content view is inflated on each
        // call, so its click handlers always hold the station passed in.
        if (popupNavi == null) {
            popupNavi = new PopupWindow(this);
        }
        // Full width and height, so the content view covers the whole screen and its empty area
        // works as the tap-to-close zone.
        popupNavi.setContentView(mPopupcontentView);
        popupNavi.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupNavi.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupNavi.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画
        popupNavi.setAnimationStyle(R.style.PopuAnimation);
        // 设置点击弹窗外隐藏自身
        popupNavi.setOutsideTouchable(true);

        // Focusable lets the popup take key events such as back, which dismisses it.
        popupNavi.setFocusable(true);
        // 设置位置
        popupNavi.showAtLocation(mPopupcontentView, Gravity.NO_GRAVITY, 0, 0);
        //设置弹框动画
        showPopupWindAnimation();
        // 设置消失监听
        popupNavi.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Hides the dim mask when the popup goes away for any reason, since
            // showPopupWindAnimation made it visible.
            @Override
            public void onDismiss() {
                apsm_gasation_home_main_bg.setVisibility(View.GONE);
            }
        });
        // Touches that no clickable row takes reach the content view and close the popup.
        // Returning false does not consume the event.
        mPopupcontentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onDissmissPopuwindow();
                return false;
            }
        });
        // The three rows are looked up in the freshly inflated content view.
        RelativeLayout apsm_gas_select_navi_popup_baidu = (RelativeLayout) mPopupcontentView.findViewById(R.id.apsm_gas_select_navi_popup_baidu);
        RelativeLayout apsm_gas_select_navi_popup_gaode = (RelativeLayout) mPopupcontentView.findViewById(R.id.apsm_gas_select_navi_popup_gaode);
        RelativeLayout apsm_gas_select_navi_popup_cancle = (RelativeLayout) mPopupcontentView.findViewById(R.id.apsm_gas_select_navi_popup_cancle);
        apsm_gas_select_navi_popup_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the package name before launching. The route goes from the station's bd
                // coordinates as destination, with the user's address in src.
                if (IntentMapUtils.isAppInstalled(BaseParentNewSuperActivity.context, "com.baidu.BaiduMap")) {
                    String urlBaiDu = "baidumap://map/direction?destination=latlng:" + mGasListBean.getBdaddresslatitude() + "," + mGasListBean.getBdaddresslongitude() +
                            "|name:" + mGasListBean.getPointname() +
                            "&mode=driving&src=" + mModulInfoEntity.getUserAddress();
                    IntentMapUtils.startBaiDuMap(BaseParentNewSuperActivity.context, urlBaiDu);
                } else {
                    Toast.makeText(BaseParentNewSuperActivity.context, "您手机中没有安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The second map app gets the user's start point converted by GpsCorrect.baidu2AMap and
        // the station's gas coordinates as destination, not the bd pair.
        apsm_gas_select_navi_popup_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The conversion runs before the install check. Double.parseDouble throws if the
                // stored latitude or longitude is null or not a number.
                double[] aMap = GpsCorrect.baidu2AMap(Double.parseDouble(mModulInfoEntity.getUser_Lat()), Double.parseDouble(mModulInfoEntity.getUser_Lng()));
                if (IntentMapUtils.isAppInstalled(BaseParentNewSuperActivity.context, "com.autonavi.minimap")) {
                    // Index 0 of the converted pair is used as the start latitude and index 1 as
                    // the start longitude.
                    String urlGaoDe = "androidamap://route?" + "sourceApplication=" + "softname" + "&slat=" + aMap[0] + "&slon=" + aMap[1] + "&sname=" + mModulInfoEntity.getUserAddress() + "&dlat=" + mGasListBean.getGasaddresslatitude() + "&dlon=" + mGasListBean.getGasaddresslongitude()
                            + "&dname=" + mGasListBean.getPointname() + "&dev=" + 0 + "&m=0&t=0";

                    IntentMapUtils.startGaoDeMap(BaseParentNewSuperActivity.context, urlGaoDe);
                } else {
                    Toast.makeText(BaseParentNewSuperActivity.context, "您手机中没有安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The cancel row closes the popup the same way as a tap on the empty area.
        apsm_gas_select_navi_popup_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDissmissPopuwindow();
            }
        });
    }

    /**
     * Null check covers a call before any popup was created.
     */
    private void onDissmissPopuwindow() {
        if (popupNavi != null) {
            popupNavi.dismiss();
        }
    }

    /**
     * 显示弹框的背景遮罩动画
     *
     */
    private void showPopupWindAnimation() {
        // The animation is attached before the mask is made visible, so it plays as the mask
        // appears.
        Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        apsm_gasation_home_main_bg.setAnimation(mAnimation);
        apsm_gasation_home_main_bg.setVisibility(View.VISIBLE);
    }

}
