/*
 * Builds a commission home screen: one vertical list whose adapter carries two header views, a top
 * section (shop name, avatar, a banner image and a nested list of hot goods) and a bottom section
 * with a two-column grid of high goods. initData asks CommissionHomeImpl for page 1, and the
 * response arrives in getHomeListData, which fills the title bar, the headers and the adapters.
 * Scrolling to the end of the outer list raises mPage and requests the next page, whose high goods
 * are appended to the grid. Sharing one goods item is a chain of two requests: getGoodsDeatils,
 * then getGoodsDetailSuccess stores mGoodsDetailsData and asks for share info, then
 * getShareInfoSuccess builds the share data and opens the popup. mData, set by each home response,
 * is read by the click handlers and the title-bar share button, so those handlers depend on a
 * response having arrived.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.commission.model.CommissionHomeModel;
import com.prirolix.sousoustore.fragment.commission.presenter.impl.CommissionHomeImpl;
import com.prirolix.sousoustore.fragment.commission.ui.adapter.QuavaNorCommissionHomeAdapter;
import com.prirolix.sousoustore.fragment.commission.ui.adapter.QuavaNorCommissionHomeFootAdapter;
import com.prirolix.sousoustore.fragment.commission.ui.adapter.QuavaNorCommissionHomeHeadAdapter;
import com.prirolix.sousoustore.fragment.commission.view.CommissionHomeView;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GridSpacingItemDecoration;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.SmSpellItSnappedUpDetialsModel;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the CommissionHomeView for CommissionHomeImpl, so the presenter's results come back
 * through the overridden view methods below.
 */
public class QuavaNorCommissionHomeActivity extends BaseNewSuperActivity implements CommissionHomeView {

  @BindView(R.id.quavanor_commission_home_recycler)
  RecyclerView quavanorCommissionHomeRecycler;
  @BindView(R.id.apsTitleBackLl)
  LinearLayout apsTitleBackLl;
  @BindView(R.id.apsTitleTv)
  TextView apsTitleTv;
  @BindView(R.id.apsRightImageView)
  ImageView apsRightImageView;
  @BindView(R.id.apsRightTitleLl)
  LinearLayout apsRightTitleLl;
  private QuavaNorCommissionHomeAdapter mQuavaNorCommissionHomeAdapter;
  private QuavaNorCommissionHomeHeadAdapter mQuavaNorCommissionHomeHeadAdapter;
  private QuavaNorCommissionHomeFootAdapter mQuavaNorCommissionHomeFootAdapter;

  /**
   * Page number sent with every home request; it starts at 1 and only load-more raises it, and
   * getHomeListData uses the value 1 to replace rather than append grid items.
   */
  private int mPage = 1;
  private CommissionHomeImpl  mCommissionHomeImpl;
  private View                mHeadView;
  private View                mFootView;
  private RecyclerView        quavanor_commission_home_top_recycler;
  private ImageView           quavanor_commission_home_top_two;
  private TextView            quavanor_commission_home_top_shopname;
  private CircleImageView     quavanor_commission_home_top_headimage;
  /**
   * Last home response; null until the first one arrives, and then read by the goods click
   * handlers (inv_user_id) and the share button.
   */
  private CommissionHomeModel.DataBean mData;
  private RecyclerView quavanor_commission_home_foot_recycler;
  /**
   * Set by getGoodsDetailSuccess and read by getShareInfoSuccess and GetCopyString, so share info
   * must be requested only after goods details.
   */
  private SmSpellItSnappedUpDetialsModel.DataBean mGoodsDetailsData;
  private ShareGoodsDetailsPopupWindow            mShareGoodsDetailsPopupWindow;


  @Override
  protected int setLayoutResouceId() {
    return R.layout.quavanor_commission_home_activity;
  }

  @Override
  protected void initView() {
    super.initView();
    mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
    mCommissionHomeImpl = new CommissionHomeImpl(context, this);
    apsRightImageView.setImageResource(R.drawable.quavanor_commission_home_share);
    quavanorCommissionHomeRecycler.setLayoutManager(new LinearLayoutManager(context));
    mQuavaNorCommissionHomeAdapter = new QuavaNorCommissionHomeAdapter();
    mQuavaNorCommissionHomeFootAdapter = new QuavaNorCommissionHomeFootAdapter();
    quavanorCommissionHomeRecycler.setAdapter(mQuavaNorCommissionHomeAdapter);
    // The custom view hides itself in the end state, so no "no more data" row appears.
    mQuavaNorCommissionHomeAdapter.setLoadMoreView(new CustomLoadMoreView());


    // Inflated with no parent and then added as the first header of the outer adapter below.
    mHeadView = LayoutInflater.from(context).inflate(R.layout.quavanor_commission_home_activity_head,
        null);

    quavanor_commission_home_top_recycler = mHeadView
        .findViewById(R.id.quavanor_commission_home_top_recycler);

    quavanor_commission_home_top_two = mHeadView.findViewById(R.id.quavanor_commission_home_top_two);

    quavanor_commission_home_top_recycler.setLayoutManager(new LinearLayoutManager(context));
    quavanor_commission_home_top_shopname = mHeadView
        .findViewById(R.id.quavanor_commission_home_top_shopname);
    quavanor_commission_home_top_headimage = mHeadView
        .findViewById(R.id.quavanor_commission_home_top_headimage);

    mFootView = LayoutInflater.from(context).inflate(R.layout.quavanor_commission_home_activity_foot,
        null);
    mQuavaNorCommissionHomeFootAdapter = new QuavaNorCommissionHomeFootAdapter();
    mQuavaNorCommissionHomeFootAdapter.setPreLoadNumber(2);
    quavanor_commission_home_foot_recycler = mFootView
        .findViewById(R.id.quavanor_commission_home_foot_recycler);
    //设置布局管理器
    quavanor_commission_home_foot_recycler.setLayoutManager(new GridLayoutManager(context, 2));
    quavanor_commission_home_foot_recycler
        .addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
    quavanor_commission_home_foot_recycler.setAdapter(mQuavaNorCommissionHomeFootAdapter);

    // Index 0 puts the top section first and index 1 puts the grid second; both headers sit above
    // the outer adapter's own items.
    mQuavaNorCommissionHomeAdapter.addHeaderView(mHeadView, 0);
    mQuavaNorCommissionHomeAdapter.addHeaderView(mFootView, 1);



  }

  @Override
  protected void initData() {
    super.initData();
    // The dialog is shown before the first request so the screen is covered while page 1 loads.
    showDialog();

    getHomeDataHttp();

  }

  @Override
  protected void initListener() {
    super.initListener();
    mQuavaNorCommissionHomeAdapter
        .setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
          @Override
          public void onLoadMoreRequested() {
            // The page is raised before the request, so the response sees mPage > 1 and appends
            // instead of replacing.
            mPage++;
            getHomeDataHttp();
          }
        }, quavanorCommissionHomeRecycler);


    mQuavaNorCommissionHomeFootAdapter
        .setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
              case R.id.item_quavanor_commission_home_foot_mainclick:
                // Opens the details screen for the tapped grid item, passing the inviter id taken
                // from the current home response.
                startGoodsDetails(mQuavaNorCommissionHomeFootAdapter.getData().get(position).getGoods_id(),mData.getInv_user_id());
                break;
              case R.id.item_quavanor_commission_home_foot_sharebutton:
                // With no share_buy_profit the share button acts like a plain tap and opens
                // details; otherwise it starts the details-then-share-info request chain.
                if (TextUtils.isEmpty(mQuavaNorCommissionHomeFootAdapter.getData().get(position).getShare_buy_profit())){
                  startGoodsDetails(mQuavaNorCommissionHomeFootAdapter.getData().get(position).getGoods_id(),mData.getInv_user_id());
                }else {
                  Map<String, String> stringMap = new HashMap<>();
                  stringMap.put("goods_id", mQuavaNorCommissionHomeFootAdapter.getData().get(position).getGoods_id());
                  mCommissionHomeImpl.getGoodsDeatils(stringMap);
                }
                break;
            }
          }
        });
  }

  /**
   * The page goes out as a decimal string, e.g. mPage 3 is sent as "page"="3".
   */
  private void getHomeDataHttp() {
    Map<String, String> stringMap = new HashMap<>();
    stringMap.put("page", "" + mPage);
    mCommissionHomeImpl.getHomeData(stringMap);
  }


  /**
   * Returns 0 for the end view id together with isLoadEndGone true, so the end state shows
   * nothing, while the loading and fail states use the ids in view_load_more_quavanor.
   */
  public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
      return R.layout.view_load_more_quavanor;
    }

    @Override
    protected int getLoadingViewId() {
      return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
      return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
      return 0;
    }

    @Override
    public boolean isLoadEndGone() {
      return true;
    }
  }

  /**
   * Back closes the screen. Share opens only when the current response has a share_h5_url;
   * getHomeListData also hides the button when that URL is empty.
   */
  @OnClick({R.id.apsTitleBackLl, R.id.apsRightTitleLl})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.apsTitleBackLl:
          finish();
        break;
      case R.id.apsRightTitleLl:
        if (!TextUtils.isEmpty(mData.getShare_h5_url())){
          WxshareUtils wxshareUtils = new WxshareUtils(context, mData.getShare_h5_url(), mData.getShare_img(), mData.getShare_title_1(),
                  mData.getShare_title_2());
          wxshareUtils.show("1",false);
        }
        break;
    }
  }


  @Override
  public void showDialog() {
    if (mDialog != null) {
      mDialog.show();
    }
  }

  @Override
  public void cancleDialog() {
    if (mDialog != null) {
      mDialog.cancel();
    }
  }

  /**
   * The details screen receives the goods and inviter ids as the extras "goods_id" and
   * "inv_user_id".
   */
  private void startGoodsDetails(String goods_id,String inv_user_id){
    Intent intent = new Intent(context, SouCommissionSnappedUpDetialsActivity.class);
    intent.putExtra("goods_id", goods_id);
    intent.putExtra("inv_user_id",inv_user_id);
    startActivity(intent);
  }

  @Override
  public void getHomeListData(final CommissionHomeModel mCommissionHomeModel) {
    // Each response overwrites mData and refreshes the title, shop name, avatar, banner image and
    // share button, whatever page it is for.
    mData = mCommissionHomeModel.getData();

    apsTitleTv.setText(mCommissionHomeModel.getData().getPage_title());


    quavanor_commission_home_top_shopname.setText(mData.getStore_head_name());
    Glide.with(context).load(mData.getStore_head_img()).into(quavanor_commission_home_top_headimage);

    // button_type 1 picks one banner drawable; any other value, such as 0 or 2, picks the _user
    // variant.
    if (mData.getButton_type() == 1){
      quavanor_commission_home_top_two.setImageResource(R.drawable.quavanor_commission_home_top_two);
    }else {
      quavanor_commission_home_top_two.setImageResource(R.drawable.quavanor_commission_home_top_two_user);
    }

    if (TextUtils.isEmpty(mData.getShare_h5_url())){
      apsRightTitleLl.setVisibility(View.GONE);
    }else {
      apsRightTitleLl.setVisibility(View.VISIBLE);
    }

    // The head adapter is null only before the first response, so hot goods are bound to the outer
    // list and to the top list once, and later pages leave them as they were.
    if (mQuavaNorCommissionHomeHeadAdapter == null) {
      mQuavaNorCommissionHomeAdapter.setNewData(mCommissionHomeModel.getData().getHot_goods());
      mQuavaNorCommissionHomeHeadAdapter = new QuavaNorCommissionHomeHeadAdapter(
          mCommissionHomeModel.getData().getHot_goods());
      quavanor_commission_home_top_recycler.setAdapter(mQuavaNorCommissionHomeHeadAdapter);

      // Tapping the share-money image starts the share chain for that hot goods item, and either
      // main click area opens its details.
      mQuavaNorCommissionHomeHeadAdapter.setOnItemChildClickListener(
          new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              switch (view.getId()) {
                case R.id.item_quavanor_commission_home_head_one_sharemoneyimage:
                  Map<String, String> stringMap = new HashMap<>();
                  stringMap.put("goods_id", mQuavaNorCommissionHomeHeadAdapter.getData().get(position).getGoods_id());
                  mCommissionHomeImpl.getGoodsDeatils(stringMap);

                  break;
                case R.id.item_quavanor_commission_home_head_one_mainclick:
                case R.id.item_quavanor_commission_home_head_two_mainclick:
                  startGoodsDetails(mQuavaNorCommissionHomeHeadAdapter.getData().get(position).getGoods_id(),mData.getInv_user_id());
                  break;
              }
            }
          });

    }

    // A page with high goods replaces the grid on page 1 and is appended on later pages, and then
    // both adapters leave the loading state. An empty page past page 1 ends load-more, e.g. page 3
    // returning 0 items calls loadMoreEnd, whose view is hidden. An empty page 1 leaves the
    // load-more state as it was.
    if (mCommissionHomeModel.getData().getHigh_goods().size() > 0) {
      if (mPage == 1) {
        mQuavaNorCommissionHomeFootAdapter
            .setNewData(mCommissionHomeModel.getData().getHigh_goods());
      } else {
        mQuavaNorCommissionHomeFootAdapter
            .addData(mCommissionHomeModel.getData().getHigh_goods());
      }
      mQuavaNorCommissionHomeFootAdapter.loadMoreComplete();
      mQuavaNorCommissionHomeAdapter.loadMoreComplete();
    } else {
      if (mPage > 1){
        mQuavaNorCommissionHomeFootAdapter.loadMoreEnd();
        mQuavaNorCommissionHomeAdapter.loadMoreEnd();
      }

    }
  }

  @Override
  public void getShareInfoSuccess(ApsmShareInfoMobel mApsmShareInfoMobel) {
    mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
    mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mApsmShareInfoMobel);

    ApsmGoodsDetailsMobel.DataBean mShareGoodsdata = new ApsmGoodsDetailsMobel.DataBean();

    mShareGoodsdata.setHead_img_list(mGoodsDetailsData.getImg_list());
    mShareGoodsdata.setGoods_type_icon(mGoodsDetailsData.getIcon_info().getIcon_2());
    mShareGoodsdata.setGoods_type(mGoodsDetailsData.getIcon_info().getWork_type());
    mShareGoodsdata.setGoods_id(mGoodsDetailsData.getGoods_id());
    mShareGoodsdata.setGoods_name(mGoodsDetailsData.getGoods_name());
    mShareGoodsdata.setGoods_desc(mGoodsDetailsData.getGoods_desc());
    mShareGoodsdata.setCoupon_discount(mGoodsDetailsData.getReduce_price());
    mShareGoodsdata.setCoupon_after_price(mGoodsDetailsData.getDiscount_price());
    mShareGoodsdata.setGoods_price(mGoodsDetailsData.getShop_price());
    ApsmGoodsDetailsMobel.DataBean.WorkDetailBean work_detail = new ApsmGoodsDetailsMobel.DataBean.WorkDetailBean();
    work_detail.setWork_name(mGoodsDetailsData.getIcon_info().getWork_name());
    work_detail.setIcon_2(mGoodsDetailsData.getIcon_info().getIcon_2());
    work_detail.setIcon_3(mGoodsDetailsData.getIcon_info().getIcon_3());
    mShareGoodsdata.setWork_detail(work_detail);
    mShareGoodsdata.setBonus_promotion(mGoodsDetailsData.getSelf_buy_profit());

    // The first image becomes the main image only when the list has any; an empty list leaves
    // img_url unset.
    if (mGoodsDetailsData.getImg_list().size() > 0) {
      mShareGoodsdata.setImg_url(mGoodsDetailsData.getImg_list().get(0));
    }


    // The share detail is carried over field by field into the type the popup's bean expects.
    ApsmGoodsDetailsMobel.DataBean.ShareDetailBean share_detail = new ApsmGoodsDetailsMobel.DataBean.ShareDetailBean();
    SmSpellItSnappedUpDetialsModel.DataBean.ShareDetailBean share_detail1 = mGoodsDetailsData
        .getShare_detail();
    share_detail.setShare_app_copywriting_title(share_detail1.getShare_app_copywriting_title());
    share_detail
        .setShare_app_copywriting_content(share_detail1.getShare_app_copywriting_content());
    share_detail.setShare_page_path(share_detail1.getShare_page_path());
    share_detail.setShare_app_id(share_detail1.getShare_app_id());
    share_detail.setShare_h5_url(share_detail1.getShare_h5_url());
    share_detail.setShare_msg(share_detail1.getShare_msg());
    share_detail.setShare_qr_code(share_detail1.getShare_qr_code());
    share_detail.setShare_title(share_detail1.getShare_title());

    mShareGoodsdata.setShare_detail(share_detail);

    mShareGoodsdata.setCopytext(GetCopyString());

    mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mShareGoodsdata);
    mShareGoodsDetailsPopupWindow.initPopupWindow();
  }

  /**
   * Builds the copy text from an HTML string; Html.fromHtml turns <br> into line breaks, and
   * toString drops the bold styling. A discount price that is empty or exactly "0" uses the
   * shorter text, which shows the shop price under the goods type name; any other value, e.g.
   * "19.9", adds an original-price line with the shop price and shows the discount price under the
   * type name.
   */
  private String GetCopyString() {
    CharSequence copystring;
    if (!TextUtils.isEmpty(mGoodsDetailsData.getDiscount_price())
            && !TextUtils.equals(mGoodsDetailsData.getDiscount_price(), "0")) {
      copystring = Html.fromHtml(mGoodsDetailsData.getGoods_name() + "<br>原价：<strong>¥"
              + mGoodsDetailsData.getShop_price() + "<br> </strong>"
              + mGoodsDetailsData.getGoods_type_name() + "：<strong>¥"
              + mGoodsDetailsData.getDiscount_price() + "<br> </strong>下单链接："
              + mGoodsDetailsData.getShare_detail().getShare_h5_url() + "<br>");
    } else {
      copystring = Html.fromHtml(mGoodsDetailsData.getGoods_name() + "<br>"
              + mGoodsDetailsData.getGoods_type_name() + "：<strong>¥"
              + mGoodsDetailsData.getShop_price() + "<br> </strong>下单链接："
              + mGoodsDetailsData.getShare_detail().getShare_h5_url() + "<br>");
    }
    return copystring.toString();
  }

  @Override
  public void getGoodsDetailSuccess(SmSpellItSnappedUpDetialsModel mSmSpellItSnappedUpDetialsModel, String goods_id) {

    // Stored before the share request so getShareInfoSuccess can build the share data from it.
    mGoodsDetailsData = mSmSpellItSnappedUpDetialsModel.getData();

    Map<String, String> shareMap = new HashMap<>();
    // The share request key joins work type and goods id with a colon, e.g. work type "2" and
    // goods "15" give "2:15".
    shareMap.put("goods_id",
            mSmSpellItSnappedUpDetialsModel.getData().getIcon_info().getWork_type()+":"+goods_id);
    mCommissionHomeImpl.getHomeShraeData(shareMap);
  }
}
