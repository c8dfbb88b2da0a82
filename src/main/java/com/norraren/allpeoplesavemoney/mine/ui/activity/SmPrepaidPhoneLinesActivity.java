/*
 * Shows a post-top-up screen with two vertical goods lists, only one of which is visible at a
 * time: the user's collected goods first, and the home goods list as a fallback when the first
 * collect page comes back empty. Data flows from presenter.getCollectList or getHomeList into
 * getCollectListSuccess or getHomeListSuccess, which fill the matching adapter and switch
 * visibility; the shared page counter and the type flag decide which list later load-more requests
 * go to. Tapping an item stores its position and source list in posi and clickType and posts the
 * goods_jump_detail request. handleResult then reads those two fields to find the tapped item and
 * either hands off to the buy SDK login or opens ApsmBuyShopDialogActivity. Both list headers show
 * the credited amount, and their button posts an event, broadcasts refreshes and closes the
 * screen.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmBuyShopDialogActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmMyCollectModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmPrepaidPhoneLinesPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyCollectAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmPrepaidPhoneLinesView;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.SaveMoneyHomeGoodsListAdapter;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;

/**
 * Serves both as the presenter's view callbacks and as the IResult sink for the jump-detail
 * request, so every list reply and network reply lands on this instance.
 */
public class SmPrepaidPhoneLinesActivity extends BaseSaveMoneyActivity implements SmPrepaidPhoneLinesView, IResult {
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmPrepaidPhoneLinesRecyclerView)
    RecyclerView apsmPrepaidPhoneLinesRecyclerView;
    @BindView(R.id.apsmPrepaidPhoneLinesHomeRecyclerView)
    RecyclerView apsmPrepaidPhoneLinesHomeRecyclerView;
    private SmPrepaidPhoneLinesPresenterImpl presenter;
    /**
     * Items from collect-list responses, appended per page and cleared when a page-1 response
     * arrives.
     */
    private List<SmMyCollectModel.DataBean.GoodsListBean> goods_list = new ArrayList<>();
    /**
     * Items from home-list responses, appended per page.
     */
    private List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    private SmMyCollectAdapter mAdapter;
    private SaveMoneyHomeGoodsListAdapter mSecondAdapter;
    /**
     * One mutable map reused by every list request, so keys put into it (page, type, sort_id)
     * persist across all later calls.
     */
    private Map<String, String> params;
    /**
     * Single page counter shared by both lists; each load-more bumps it before requesting, and a
     * value of 1 makes the success handlers replace the adapter data rather than append to it.
     */
    private int page = 1;
    /**
     * 1 while the collect list is active, 2 once the home list has loaded; each load-more listener
     * only fetches when this matches its own list.
     */
    private int type = 1;
    /**
     * Adapter position of the last tapped item; handleResult reads it when the reply arrives, so a
     * second tap before that reply overwrites the first.
     */
    private int posi;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;

    /**
     * 1 when the tap came from the collect adapter, 2 from the home adapter; decides which adapter
     * posi indexes into.
     */
    private int clickType = 1;
    /**
     * Multiplier for the credited amount shown in the headers, 1 when the intent lacks the extra.
     */
    private int payNumber = 1;
    /**
     * Per-unit amount kept as a string; the header hints are only set when it is non-empty.
     */
    private String quota_amount;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_prepaid_phone_lines;
    }

    @Override
    protected void initData() {
        // Created before any item can be tapped, so handleResult can pass login-required items to
        // the buy SDK.
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);


        apsTitleTv.setText("充值额度");
        payNumber = getIntent().getIntExtra("payNumber", 1);
        quota_amount = getIntent().getStringExtra("quota_amount");

        initRvConfig();
        params = new HashMap<String, String>(16);
        params.put("page", "" + page);
        presenter = new SmPrepaidPhoneLinesPresenterImpl(this, this);


        mAdapter = new SmMyCollectAdapter();
        apsmPrepaidPhoneLinesRecyclerView.setAdapter(mAdapter);
        // Taps on a collect-list item child mark clickType 1 and request the jump detail for that
        // item's goods_id and goods_type.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickType = 1;
                posi = position;
                GetListGoodsJumpHttp(goods_list.get(position).getGoods_id(), goods_list.get(position).getGoods_type());
            }
        });


        mSecondAdapter = new SaveMoneyHomeGoodsListAdapter(this);
        apsmPrepaidPhoneLinesHomeRecyclerView.setAdapter(mSecondAdapter);
        // Home-list counterpart of the listener above, marking clickType 2 and reading from
        // goodsList.
        mSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickType = 2;
                posi = position;
                GetListGoodsJumpHttp(goodsList.get(position).getGoods_id(), goodsList.get(position).getGoods_type());
            }
        });


        // Header for the collect list, inflated without a parent; its two TextViews are looked up
        // here and kept in fields.
        View view = LayoutInflater.from(SmPrepaidPhoneLinesActivity.this).inflate(R.layout.prepaidphonelines_top_layout, null);
        apsmPrepaidPhoneLinesTv = (TextView) view.findViewById(R.id.apsmPrepaidPhoneLinesTv);
        apsmPrepaidPhoneLinesHintTv = (TextView) view.findViewById(R.id.apsmPrepaidPhoneLinesHintTv);


        if (!TextUtils.isEmpty(quota_amount)) {
            // The amount is payNumber times the parsed quota_amount, e.g. payNumber 2 and
            // quota_amount "50" show 100.
            apsmPrepaidPhoneLinesHintTv.setText("成功充值" + payNumber * Integer.parseInt(quota_amount) + "元购物额度");
        }


        mAdapter.addHeaderView(view);
        mAdapter.setVisiable(false);


        // Posts an EventBusPayAndShareBean with type 15, broadcasts the FIRST and SECOND change
        // codes through BaseChangeListenerManager, then closes this screen.
        apsmPrepaidPhoneLinesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusPayAndShareBean bean = new EventBusPayAndShareBean();
                bean.setType(15);
                EventBus.getDefault().post(bean);
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.FIRST);
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SECOND);
                finish();
            }
        });


        // The home list gets its own header with the same hint text, because only one RecyclerView
        // is visible at a time.
        View twoView = LayoutInflater.from(SmPrepaidPhoneLinesActivity.this).inflate(R.layout.prepaidphonelines_top_two_layout, null);
        twoApsmPrepaidPhoneLinesTv = (TextView) twoView.findViewById(R.id.twoApsmPrepaidPhoneLinesTv);
        twoApsmPrepaidPhoneLinesHintTv = (TextView) twoView.findViewById(R.id.twoApsmPrepaidPhoneLinesHintTv);


        if (!TextUtils.isEmpty(quota_amount)) {
            twoApsmPrepaidPhoneLinesHintTv.setText("成功充值" + payNumber * Integer.parseInt(quota_amount) + "元购物额度");
        }

        mSecondAdapter.addHeaderView(twoView);

        mSecondAdapter.setVisiable(false);

        // First request for collected goods with page 1; its reply decides whether the home list
        // is requested instead.
        presenter.getCollectList(params);


        // Same actions as the collect-list header button: event with type 15, both broadcasts,
        // then finish.
        twoApsmPrepaidPhoneLinesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusPayAndShareBean bean = new EventBusPayAndShareBean();
                bean.setType(15);
                EventBus.getDefault().post(bean);
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.FIRST);
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SECOND);
                finish();
            }
        });


        // Load-more on the collect list bumps the shared page and fetches only while type is 1.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                params.put("page", page + "");
                if (type == 1) {
                    presenter.getCollectList(params);
                }
            }
        }, apsmPrepaidPhoneLinesRecyclerView);


        // Load-more on the home list bumps the same shared page and fetches only while type is 2.
        mSecondAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                params.put("page", page + "");
                if (type == 2) {
                    presenter.getHomeList(params);
                }
            }
        }, apsmPrepaidPhoneLinesHomeRecyclerView);
    }

    private void initRvConfig() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);

        // Adds a 10dp gap, converted to pixels, below each item of the collect list.
        apsmPrepaidPhoneLinesRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(10)));
        apsmPrepaidPhoneLinesRecyclerView.setLayoutManager(manager);


        // The home list needs its own LinearLayoutManager, because one layout manager can only be
        // attached to a single RecyclerView.
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(OrientationHelper.VERTICAL);

        apsmPrepaidPhoneLinesHomeRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(10)));
        apsmPrepaidPhoneLinesHomeRecyclerView.setLayoutManager(manager1);
    }

    /**
     * Adds a fixed bottom offset to every child view, header included, because getItemOffsets
     * never checks the position.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
        }
    }

    @OnClick(R.id.apsTitleBackLl)
    public void onViewClicked() {
        finish();
    }

    /**
     * 跳转详情
     *
     * @param goods_id   商品id
     * @param goods_type 商品类型 3=淘宝 4=天猫
     */
    public void GetListGoodsJumpHttp(String goods_id, String goods_type) {
        // The dialog shown here is cancelled in handleResult or handleFailure.
        mDialog.show();
        // The reply comes back to this activity's handleResult or handleFailure, tagged with
        // RequestCode.GET_GOODSJUMPDETAIL.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, this);
        params.setOneParams("goods_id", goods_id);
        params.setTwoParams("goods_type", goods_type);
        params.post();
    }


    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void getCollectListSuccess(SmMyCollectModel model) {
        // Marks the collect list as active, so only its load-more listener fetches from now on.
        type = 1;
        if (page == 1) {
            goods_list.clear();
        }
        goods_list.addAll(model.getData().getGoods_list());
        apsmPrepaidPhoneLinesRecyclerView.setVisibility(View.VISIBLE);
        apsmPrepaidPhoneLinesHomeRecyclerView.setVisibility(View.GONE);

        // For a non-empty page, page 1 replaces the adapter data and turns load-more off when the
        // items don't fill the screen; later pages are appended.
        if (model.getData().getGoods_list().size() > 0) {
            if (page == 1) {
                mAdapter.setNewData(model.getData().getGoods_list());
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
                mAdapter.addData(model.getData().getGoods_list());
            }
            mAdapter.loadMoreComplete();
        } else {
            //收藏列表为空时改为加载首页商品列表
            if (mAdapter.getData().size() == 0) {
                // Only reached when the adapter holds nothing, that is when the first page came
                // back empty, so the home list is requested with page still 1; the added keys stay
                // in params for later requests.
                params.put("type", "");
                params.put("sort_id", "");
                presenter.getHomeList(params);
            }
            // Marks load-more as finished on the collect list, whether or not the fallback request
            // was made.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getHomeListSuccess(SaveMoneyHomeGoodsListBean bean) {
        // Hides the collect list, shows the home list and marks it active.
        type = 2;
        apsmPrepaidPhoneLinesRecyclerView.setVisibility(View.GONE);
        apsmPrepaidPhoneLinesHomeRecyclerView.setVisibility(View.VISIBLE);
        if (page == 1) {
            goods_list.clear();
        }
        goodsList.addAll(bean.getData().getGoods_list());
        // Same paging rule as the collect list: page 1 replaces and may disable load-more, later
        // pages append, and an empty page ends load-more.
        if (bean.getData().getGoods_list().size() > 0) {
            if (page == 1) {
                mSecondAdapter.setNewData(bean.getData().getGoods_list());
                mSecondAdapter.disableLoadMoreIfNotFullPage();
            } else {
                mSecondAdapter.addData(bean.getData().getGoods_list());
            }
            mSecondAdapter.loadMoreComplete();
        } else {
            mSecondAdapter.loadMoreEnd();
        }


    }

    @Override
    public void handleFailure(String msg, RequestCode code) {
        // Only dismisses the loading dialog; no message is shown and no retry is made.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        mDialog.cancel();
        // Only the jump-detail reply is acted on; any other code just closes the dialog.
        if (RequestCode.GET_GOODSJUMPDETAIL.equals(code)) {
            ApsmGoodsListJumpMoble moble = new Gson().fromJson(result, ApsmGoodsListJumpMoble.class);
            // clickType and posi were set at tap time and pick the adapter and the item that the
            // reply belongs to.
            if (clickType == 1) {
                getQuanBuyOne(moble, posi);
            } else {
                getQuanBuyTwo(moble, posi);
            }
        }
    }

    /**
     * Types "1" and "2" open the dialog directly with an empty label. Types "3" and "4" go to the
     * SDK login when tb_login_status is "1", and otherwise open the dialog with their label. Any
     * other type does nothing.
     */
    private void getQuanBuyOne(ApsmGoodsListJumpMoble moble, int position) {
        if (TextUtils.equals((mAdapter.getData().get(position)).getGoods_type(), "1") ||
                TextUtils.equals((mAdapter.getData().get(position)).getGoods_type(), "2")) {
            jumpLodingActivityOne(moble, "", position);
        } else if (TextUtils.equals((mAdapter.getData().get(position)).getGoods_type(), "3")) {//淘宝
            if (TextUtils.equals(moble.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(moble.getData().getTb_login_url(), "taobao", (mAdapter.getData().get(position)).getGoods_id(), (mAdapter.getData().get(position)).getGoods_type());
            } else {
                jumpLodingActivityOne(moble, "taobao", position);
            }


        } else if (TextUtils.equals((mAdapter.getData().get(position)).getGoods_type(), "4")) {//天猫
            if (TextUtils.equals(moble.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(moble.getData().getTb_login_url(), "tmall", (mAdapter.getData().get(position)).getGoods_id(), (mAdapter.getData().get(position)).getGoods_type());
            } else {
                jumpLodingActivityOne(moble, "tmall", position);
            }
        }
    }

    /**
     * Same branching as getQuanBuyOne, with the tapped item read from the home adapter.
     */
    private void getQuanBuyTwo(ApsmGoodsListJumpMoble moble, int position) {

        if (TextUtils.equals((mSecondAdapter.getData().get(position)).getGoods_type(), "1") ||
                TextUtils.equals((mSecondAdapter.getData().get(position)).getGoods_type(), "2")) {
            jumpLodingActivityTwo(moble, "", position);
        } else if (TextUtils.equals((mSecondAdapter.getData().get(position)).getGoods_type(), "3")) {//淘宝
            if (TextUtils.equals(moble.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(moble.getData().getTb_login_url(), "taobao", (mSecondAdapter.getData().get(position)).getGoods_id(), (mSecondAdapter.getData().get(position)).getGoods_type());
            } else {
                jumpLodingActivityTwo(moble, "taobao", position);
            }


        } else if (TextUtils.equals((mSecondAdapter.getData().get(position)).getGoods_type(), "4")) {//天猫
            if (TextUtils.equals(moble.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(moble.getData().getTb_login_url(), "tmall", (mSecondAdapter.getData().get(position)).getGoods_id(), (mSecondAdapter.getData().get(position)).getGoods_type());
            } else {
                jumpLodingActivityTwo(moble, "tmall", position);
            }
        }
    }

    /**
     * Views from the collect-list header, assigned in initData after its layout is inflated.
     */
    private TextView apsmPrepaidPhoneLinesHintTv;
    private TextView apsmPrepaidPhoneLinesTv;

    /**
     * Opens ApsmBuyShopDialogActivity with the reply's mobile short URL and the collect item's
     * type, work name and image, and coupon discount; typeTmallTaobao is passed on as
     * isTypeTmallTaobao.
     */
    private void jumpLodingActivityOne(ApsmGoodsListJumpMoble moble, String typeTmallTaobao, int position) {

        Intent intent = new Intent(SmPrepaidPhoneLinesActivity.this, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", moble.getData().getMobile_short_url());
        intent.putExtra("goods_type", (mAdapter.getData().get(position)).getGoods_type());
        intent.putExtra("type_name", (mAdapter.getData().get(position)).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", (mAdapter.getData().get(position)).getWork_detail().getWork_img());
        intent.putExtra("save_price", (mAdapter.getData().get(position)).getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao", typeTmallTaobao);
        startActivity(intent);
    }

    /**
     * Views from the home-list header, assigned in initData after its layout is inflated.
     */
    private TextView twoApsmPrepaidPhoneLinesHintTv;
    private TextView twoApsmPrepaidPhoneLinesTv;

    /**
     * Sends the same extras as jumpLodingActivityOne, read from the home adapter.
     */
    private void jumpLodingActivityTwo(ApsmGoodsListJumpMoble moble, String typeTmallTaobao, int position) {
        Intent intent = new Intent(SmPrepaidPhoneLinesActivity.this, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", moble.getData().getMobile_short_url());
        intent.putExtra("goods_type", (mSecondAdapter.getData().get(position)).getGoods_type());
        intent.putExtra("type_name", (mSecondAdapter.getData().get(position)).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", (mSecondAdapter.getData().get(position)).getWork_detail().getWork_img());
        intent.putExtra("save_price", (mSecondAdapter.getData().get(position)).getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao", typeTmallTaobao);
        startActivity(intent);
    }
}
