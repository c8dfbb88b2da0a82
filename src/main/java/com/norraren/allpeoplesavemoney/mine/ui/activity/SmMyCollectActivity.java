/*
 * Shows the user's saved goods as a paged, pull-to-refresh list and lets them open, share or
 * remove an item. Every reload path sets the shared page field and the shared params map, then
 * calls presenter.getCollectInfo. getCollectInfoSuccess then reads page to choose between
 * replacing and appending. Item taps start HTTP requests whose replies come back through
 * handleResult, keyed by RequestCode. A row tap goes jump request, then getQuanBuy, then a launch
 * or SDK login; the other tap goes details request, then share-info request, then the share popup.
 * A long press opens a confirm popup that sends a removal through the presenter.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmBuyShopDialogActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmMyCollectModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmMyCollectPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyCollectAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmMyCollectView;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;

/**
 * 个人页面 - 我的收藏页面
 */

public class SmMyCollectActivity extends BaseSaveMoneyActivity implements SmMyCollectView,IResult {
    @BindView(R.id.apsRightImageView)
    ImageView apsRightImageView;
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsRightTitleLl)
    LinearLayout apsRightTitleLl;
    @BindView(R.id.apsmMyCollectMainView)
    RelativeLayout apsmMyCollectMainView;
    @BindView(R.id.apsmNoMyCollectLl)
    LinearLayout apsmNoMyCollectLl;
    @BindView(R.id.apsmMyCollectRecyclerView)
    RecyclerView apsmMyCollectRecyclerView;
    @BindView(R.id.apsmMyCollectSwipeRefreshLayout)
    SwipeRefreshLayout apsmMyCollectSwipeRefreshLayout;
    /**
     * Backdrop layer shown with an animation while the removal popup is open and hidden again from
     * the popup's dismiss listener.
     */
    @BindView(R.id.apsmMyCollectPopupWindowRlBg)
    RelativeLayout apsmMyCollectPopupWindowRlBg;
    private SmMyCollectAdapter mAdapter;
    /**
     * One-based page number shared by the refresh listener, the load-more listener, the title
     * button and getGoodsDetailsCollectHttp; getCollectInfoSuccess reads it to know whether a
     * reply is the first page.
     */
    private int  page=1;
    /**
     * Refilled on each page-1 reply and handed to the adapter; the second click handler and the
     * removal popup read rows from it by adapter position.
     */
    private List<SmMyCollectModel.DataBean.GoodsListBean> goods_list = new ArrayList<>();
    private SmMyCollectPresenterImpl presenter;
    /**
     * Single request map reused for every list request; only the "page" key is ever written, so
     * each call overwrites the previous page value.
     */
    private Map<String ,String> params;
    private PopupWindow codePopupWindow;
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;//分享接口对外
    private SetBuyGoodsSdkAPI  mSetBuyGoodsSdkAPI;//支付sdk接口对外
    /**
     * Set only by the title refresh button and cleared on the next successful list reply, so the
     * success toast appears once per button press.
     */
    private boolean isHint =false;//查看刷新提示框提示
    /**
     * Holds the tapped position because the jump reply reaches handleResult without it; getQuanBuy
     * reads this value, so it reflects the most recent tap.
     */
    private int posi;//点击位置
    /**
     * Details from the last APSM_GOODS_DETAILS reply, kept until the share-info reply arrives so
     * both can be given to the share popup.
     */
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;//分享popwindow


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_my_collect;
    }

    @Override
    protected void initView() {
        // Helper used for the login dialog when no user token is present.
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(this);
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
        //进行recyclview的布局管理器设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Adds 10dp (converted to pixels) below every row through SpacesItemDecoration.
        apsmMyCollectRecyclerView.addItemDecoration(new SmMyCollectActivity.SpacesItemDecoration( DensityUtil.dip2px( 10) ));
        apsmMyCollectRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        apsTitleTv.setText("我的收藏");
        apsRightImageView.setVisibility(View.VISIBLE);
        apsRightImageView.setImageResource(R.mipmap.apsm_my_collect_refresh_imageview);
        params = new HashMap<>();
        // Initial request asks for page 1.
        params.put("page",page+"");
        mAdapter = new SmMyCollectAdapter();
        mAdapter.setVisiable(true);
        apsmMyCollectRecyclerView.setAdapter(mAdapter);

        presenter = new SmMyCollectPresenterImpl(this,this);
        // First load; the reply arrives in getCollectInfoSuccess.
        presenter.getCollectInfo(params);


        //设置刷新监听
        apsmMyCollectSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Spinner scales in and travels from offset 0 to 100 pixels.
        apsmMyCollectSwipeRefreshLayout.setProgressViewOffset(true,0,100);
        apsmMyCollectSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes getCollectInfoSuccess clear and replace the list instead of
                // appending.
                page=1;
                params.put("page",page+"");
                presenter.getCollectInfo(params);
            }
        });

        //设置加载更多监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page advances before the request, e.g. after page 1 is shown the first load-more
                // asks for page 2; an empty reply then ends loading in getCollectInfoSuccess.
                page++;
                params.put("page",page+"");
                presenter.getCollectInfo(params);
            }
        },apsmMyCollectRecyclerView);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the request so getQuanBuy can find the row when the jump reply
                // comes back.
                posi = position;
                // The two child views are told apart by id; both need a non-empty user token and
                // otherwise only show the login dialog.
                if (view.getId()==R.id.apsm_home_goods_list_select_main_click){
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        // Row tap: goods id and type come from the adapter's row; the reply is
                        // routed by GET_GOODSJUMPDETAIL.
                        GetListGoodsJumpHttp(mAdapter.getData().get(position).getGoods_id(),mAdapter.getData().get(position).getGoods_type());
                    } else {
                        mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(SmMyCollectActivity.this);
                    }
                }else if (view.getId()==R.id.apsm_home_goods_tobuy_btn){
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        // The row's work_type is sent as the goods_type parameter of the details
                        // request, whose reply starts the share chain.
                        getGoodsDetailsHttp(goods_list.get(position).getWork_detail().getWork_type(),goods_list.get(position).getGoods_id());
                    } else {
                        mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(SmMyCollectActivity.this);
                    }
                }
            }
        });

        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                getPopupWindow(position);
                // Returning true consumes the long press so no plain click follows it.
                return true;
            }
        });

    }



    @OnClick({R.id.apsTitleBackLl, R.id.apsRightTitleLl})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.apsTitleBackLl){
            finish();
        }else if (view.getId()==R.id.apsRightTitleLl){
            // Marks this reload as user-triggered so the success toast is shown, then reloads from
            // page 1.
            isHint = true;
            page = 1;
            params.put("page",page+"");
            presenter.getCollectInfo(params);
        }
    }

    /**
     * 获取省省页面商品详情数据Http
     */
    public void getGoodsDetailsHttp(String goodsType,String goodsId){
        // The dialog is cancelled in handleResult or handleFailure, whichever answers.
        mDialog.show();
        PublicFastStoreSuperParams params = null;
        // Passing this as the callback makes the reply land in handleResult with
        // APSM_GOODS_DETAILS.
        params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS,this);
        params.setOneParams("goods_type",goodsType);
        params.setTwoParams("goods_id",goodsId);
        // Sent with a fixed "0".
        params.setThreeParams("inv_user_id","0");
        params.post();
    }

    /**
     * 跳转到商品详情，商品id，商品类型
     * @param GoodsId
     * @param GoodsType
     */
    public void GetListGoodsJumpHttp(String GoodsId, String GoodsType) {
        // Dialog opened here is closed by the reply's handleResult or handleFailure.
        mDialog.show();
        PublicFastStoreSuperParams params = null;
        params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL,this);
        params.setOneParams("goods_id",GoodsId);
        params.setTwoParams("goods_type",GoodsType);
        params.post();
    }

    /**
     * 查询分享Http
     * @param id
     */
    public void GetListShareHttp(String id) {
        // No dialog is shown here; the caller passes a combined "type:id" string, e.g. type 12 and
        // id 345 give "12:345".
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/get_activity_share_info", this,RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, this);
        //请求参数
        params.setOneParams("goods_id",id);
        params.post();
    }
    @Override
    public void getCollectInfoSuccess(SmMyCollectModel model) {
        //结束刷新
        apsmMyCollectSwipeRefreshLayout.setRefreshing(false);
        // A non-empty reply shows the list: page 1 replaces goods_list and the adapter data, later
        // pages append, and loadMoreComplete lets the next load-more fire.
        if (model.getData().getGoods_list().size()>0){
            apsmNoMyCollectLl.setVisibility(View.GONE);
            apsmMyCollectSwipeRefreshLayout.setVisibility(View.VISIBLE);
            apsmMyCollectRecyclerView.setVisibility(View.VISIBLE);

            if(page == 1){
                goods_list.clear();
                goods_list.addAll(model.getData().getGoods_list());
                //设置数据
                mAdapter.setNewData(goods_list);
                // Stops load-more when the first page does not fill the screen, so a short list
                // does not keep requesting further pages.
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
                //添加数据（适配器数据即 goods_list）
                mAdapter.addData(model.getData().getGoods_list());
            }
            mAdapter.loadMoreComplete();
        }else {
            // An empty reply after page 1 means the end of the data, so the list stays visible and
            // load-more is marked finished; an empty page 1 swaps in the empty-state view.
            if (page > 1) {
                mAdapter.loadMoreEnd();
                apsmNoMyCollectLl.setVisibility(View.GONE);
                apsmMyCollectSwipeRefreshLayout.setVisibility(View.VISIBLE);
                apsmMyCollectRecyclerView.setVisibility(View.VISIBLE);
            } else {
                apsmNoMyCollectLl.setVisibility(View.VISIBLE);
                apsmMyCollectSwipeRefreshLayout.setVisibility(View.GONE);
                apsmMyCollectRecyclerView.setVisibility(View.GONE);
            }
        }

        // Only reloads started by the title button set isHint, so swipe refreshes and load-more
        // stay silent.
        if (isHint==true){
            isHint = false;
            Toast.makeText(this,"刷新成功",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getGoodsDetailsCollectHttp() {
        // This re-requests from page 1, so the reply replaces the list.
        page = 1;
        params.put("page",page+"");
        presenter.getCollectInfo(params);
    }

    @Override
    public void showDialog() {
        // Called by the presenter around its list and removal requests.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void handleFailure(String message, RequestCode code) {
        // Failures only close the dialog; nothing is shown to the user and the list is left as it
        // was.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        mDialog.cancel();
        // Replies are told apart by the RequestCode given when each request was built.
        if (RequestCode.APSM_GOODS_DETAILS.equals(code)){
            ApsmGoodsDetailsMobel ApsdetailsMobel = new Gson().fromJson(result, ApsmGoodsDetailsMobel.class);
            // Only the first element of the data array is used.
            mApsmGoodsDetailsMobelData = ApsdetailsMobel.getData().get(0);
            Spanned text = null;
            // Goods type "12" builds the copy text from coupon fields, where a discount counts
            // only when it is non-empty and not "0"; other types choose by has_coupon equal to
            // "1".
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getGoods_type(), "12")) {
                //带优惠卷优惠的
                if (!TextUtils.equals(mApsmGoodsDetailsMobelData.getCoupon_discount(), "0") && !TextUtils.isEmpty(mApsmGoodsDetailsMobelData.getCoupon_discount())) {
                    // The nested fromHtml result is joined by string concatenation, so only its
                    // text goes into the outer markup.
                    text = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>"
                            + "原价：" + "<strong>\u00a5" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>"
                            + "示例商城抵现价：" + "<strong>\u00a5" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>"
                            + Html.fromHtml("<font color= '#ffffff'>购物卡抵现：￥</font>" + "<font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>")
                            + "<br>下单链接：" + mApsmGoodsDetailsMobelData.getMobile_short_url() + "<br>");
                } else {//不带优惠卷的
                    text = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>"
                            + mApsmGoodsDetailsMobelData.getWork_detail().getWork_name() + "：" + "<strong>\u00a5" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>"
                            + "下单链接：" + mApsmGoodsDetailsMobelData.getMobile_short_url() + "<br>");
                }
            } else {
                // Non-"12" types take the order link from share_detail rather than
                // mobile_short_url.
                if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {
                    text = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>"
                            + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：" + "<strong>\u00a5" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>"
                            + "抵现后：" + "<strong>\u00a5" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>"
                            + Html.fromHtml("<font color= '#ffffff'>购物卡抵现：￥</font>" + "<font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>")
                            + "<br>下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
                } else {
                    text = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>"
                            + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：" + "<strong>\u00a5" + mApsmGoodsDetailsMobelData.getGoods_price() + "<br> </strong>"
                            + "现价：" + "<strong>\u00a5" + mApsmGoodsDetailsMobelData.getCoupon_after_price() + "<br> </strong>"
                            + "下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
                }
            }
            // Only the plain text of the built markup is stored, with line breaks from the br
            // tags, before the share request is sent for this goods.
            mApsmGoodsDetailsMobelData.setCopytext(text.toString());
            GetListShareHttp(mApsmGoodsDetailsMobelData.getGoods_type() + ":" + mApsmGoodsDetailsMobelData.getGoods_id());

        } else if (RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO.equals(code)){
            ApsmShareInfoMobel mobel = new Gson().fromJson(result, ApsmShareInfoMobel.class);
            // Needs mApsmGoodsDetailsMobelData from the earlier details reply, because this reply
            // only carries share info.
            mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
            mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mobel);
            mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
            mShareGoodsDetailsPopupWindow.initPopupWindow();

        } else if (RequestCode.GET_GOODSJUMPDETAIL.equals(code)) {
            ApsmGoodsListJumpMoble moble = new Gson().fromJson(result, ApsmGoodsListJumpMoble.class);
            // Uses posi because this reply does not say which row was tapped.
            getQuanBuy(moble,posi);
        }
    }

    /**
     * 点击购买
     * @param moble
     * @param position
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble moble, final int position) {
        // Types "1" and "2" go straight to the waiting screen with an empty platform string; types
        // "3" and "4" first check the login status; any other type does nothing.
        if (TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "1")
                || TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "2")) {
            jumpLodingActivity(moble,"",position);
        } else if (TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "3") //淘宝
                || TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "4")) { //天猫
            // Status "1" means a login is required, so the SDK helper gets the login URL, a
            // platform string chosen by type 3 or 4, and the row's goods id and type.
            if (TextUtils.equals(moble.getData().getTb_login_status(), "1")) {
//                根据 tb_login_status 判断，需要登录时，根据 tb_login_url 进行拉起淘宝sdk
                if (TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "3")) {
                    mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(moble.getData().getTb_login_url(),"taobao",mAdapter.getData().get(position).getGoods_id(),mAdapter.getData().get(position).getGoods_type());
                } else {
                    mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(moble.getData().getTb_login_url(),"tmall",mAdapter.getData().get(position).getGoods_id(),mAdapter.getData().get(position).getGoods_type());
                }

            } else {
//                进行拉起下单
                if (TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "3")) {
                    // No login needed: the waiting screen opens with the platform string for type
                    // 3, otherwise the one for type 4.
                    jumpLodingActivity(moble,"taobao",position);
                } else {
                    jumpLodingActivity(moble,"tmall",position);
                }
            }
        }
    }

    /**
     * 跳转中间等待页面
     * @param moble
     */
    private void jumpLodingActivity(ApsmGoodsListJumpMoble moble,String isTaobaoOrTmall,int position){
        // Only the URL comes from the jump reply; the other extras are read from the adapter row
        // at the given position.
        Intent intent = new Intent(this, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", moble.getData().getMobile_short_url());
        intent.putExtra("goods_type", mAdapter.getData().get(position).getGoods_type());
        intent.putExtra("type_name", mAdapter.getData().get(position).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", mAdapter.getData().get(position).getWork_detail().getWork_img());
        intent.putExtra("save_price", mAdapter.getData().get(position).getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao",isTaobaoOrTmall);
        startActivity(intent);
    }

    /**
     * 长按弹出取消收藏
     * @param position
     */
    private void getPopupWindow(final int position) {

        View contentView = getLayoutInflater().inflate(R.layout.dialog_apsm_mycollect, null);
        // A new popup is built on every long press and kept in the field so the button listeners
        // below can dismiss it.
        codePopupWindow = new PopupWindow(this);
        codePopupWindow.setContentView(contentView);
        codePopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so the outside-touch setting can dismiss the popup.
        codePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        codePopupWindow.setOutsideTouchable(true);//触摸PopupWindow外部，PopupWindow消失
        codePopupWindow.setFocusable(true);
        codePopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Shown centred over the main layout.
        codePopupWindow.showAtLocation(apsmMyCollectMainView, Gravity.CENTER,0,0);


        //弹出背景移动动画
        showPopupWindAnimation();

        LinearLayout LinearLayoutCancel = (LinearLayout) contentView.findViewById(R.id.apsmMyCollectCancelLl);
        LinearLayout LinearLayoutAffirm = (LinearLayout) contentView.findViewById(R.id.apsmMyCollectAffirmLl);

        //添加pop窗口关闭事件
        codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmMyCollectPopupWindowRlBg.setVisibility(View.GONE);
            }
        });

        LinearLayoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also runs the dismiss listener, which hides the backdrop.
                codePopupWindow.dismiss();
            }
        });
        LinearLayoutAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal request for the long-pressed row, read from goods_list by the captured
                // position, with operate_type "2"; the popup closes right after sending, without
                // waiting for the reply.
                Map<String ,String> map = new HashMap<>();
                map.put("goods_id",goods_list.get(position).getGoods_id()+"");
                map.put("goods_type",goods_list.get(position).getGoods_type());
                map.put("operate_type","2");
                presenter.getGoodsDetailsCollectHttp(map);
                codePopupWindow.dismiss();
            }
        });
    }


    private void showPopupWindAnimation() {

        // The animation is attached before the layer becomes visible, so it plays as the layer
        // appears.
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.popup_background_enter);
        apsmMyCollectPopupWindowRlBg.setAnimation(animation);
        apsmMyCollectPopupWindowRlBg.setVisibility(View.VISIBLE);

    }


    /**
     * Gives each row, including the last, the same bottom gap in pixels.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            // Only the bottom edge is set; the other edges keep offset 0, so rows touch the sides
            // of the list.
            outRect.bottom = space;
        }
    }
}
