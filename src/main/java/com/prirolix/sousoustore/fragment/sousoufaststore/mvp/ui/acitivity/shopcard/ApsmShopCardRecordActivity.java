/*
 * Shows two paged lists of card transfer records, requested from one endpoint with movtype 1 for
 * the out list and 2 for the in list. initData creates an adapter for each list and requests page
 * 1 of both. When a list is scrolled to its end, that list's page counter goes up and the next
 * page is requested. handleResult and handleFailure tell the two streams apart by RequestCode,
 * append each page to the matching accumulated list and drive that adapter's load-more footer.
 * Tapping a tab icon swaps the visible list, the icon highlights and the column label, or shows
 * the empty-state panel.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmShopCardRecordBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.ApsmShopCardRecordAdapter;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.view.QuickLoadMoreView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class ApsmShopCardRecordActivity extends BaseNewSuperActivity {

  @BindView(R.id.save_money_back_rl)
  RelativeLayout saveMoneyBackRl;
  @BindView(R.id.shop_card_record_title)
  RelativeLayout shop_card_record_title;
  @BindView(R.id.save_money_title_txt)
  TextView saveMoneyTitleTxt;
  @BindView(R.id.shop_card_record_out_iv)
  ImageView shopCardRecordOutIv;
  @BindView(R.id.shop_card_record_in_iv)
  ImageView shopCardRecordInIv;
  @BindView(R.id.shop_card_record_area)
  RelativeLayout shopCardRecordArea;
  @BindView(R.id.shop_card_record_out_list)
  RecyclerView shop_card_record_out_list;
  @BindView(R.id.shop_card_record_in_list)
  RecyclerView shop_card_record_in_list;
  @BindView(R.id.shop_card_record_null_ll)
  LinearLayout shop_card_record_null_ll;
  @BindView(R.id.shop_card_record_null_tv)
  TextView shop_card_record_null_tv;
  @BindView(R.id.shop_card_record_num_tv)
  TextView shop_card_record_num_tv;

  /**
   * Each list has its own adapter, page counter and accumulated records, so paging one list never
   * changes the other's state.
   */
  private ApsmShopCardRecordAdapter outAdapter;
  private ApsmShopCardRecordAdapter inAdapter;
  /**
   * Next page to fetch, starting at 1. It is raised before a load-more request and lowered again
   * if that request fails.
   */
  private int outPage = 1;
  private int inPage = 1;
  /**
   * Holds every record received so far for the out list; each new page is appended, and the whole
   * list is handed back to the adapter.
   */
  private List<ApsmShopCardRecordBean.DataBean.MvdataListBean> outList = new ArrayList<>();
  private List<ApsmShopCardRecordBean.DataBean.MvdataListBean> inList = new ArrayList<>();

  @Override
  protected int setLayoutResouceId() {
    // The layout flags and the transparent status bar apply only on API 23 and above; older
    // devices keep the window's default status bar.
    if (Build.VERSION.SDK_INT >= 23) {
      // Lay the content out behind a transparent status bar.
      View decorView = getWindow().getDecorView();
      int options =
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
      decorView.setSystemUiVisibility(options);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
      CommonUtil.setStatusBarMode(this, true);
    }
    return R.layout.activity_apsm_shop_card_record;
  }

  @Override
  protected void initView() {
    saveMoneyTitleTxt.setText("转移记录");
    setBarPadding(shop_card_record_title, context);
    // Both lists scroll vertically with a plain linear layout.
    shop_card_record_out_list.setLayoutManager(new LinearLayoutManager(ApsmShopCardRecordActivity.this));
    shop_card_record_in_list.setLayoutManager(new LinearLayoutManager(ApsmShopCardRecordActivity.this));
  }

  @Override
  protected void initData() {
    outAdapter = new ApsmShopCardRecordAdapter();
    shop_card_record_out_list.setAdapter(outAdapter);
    inAdapter = new ApsmShopCardRecordAdapter();
    shop_card_record_in_list.setAdapter(inAdapter);
    // Each adapter gets its own footer view, whose state the handlers below drive through
    // loadMoreComplete, loadMoreFail and loadMoreEnd.
    outAdapter.setLoadMoreView(new QuickLoadMoreView());
    inAdapter.setLoadMoreView(new QuickLoadMoreView());
    // Both first pages are requested together, and their replies are told apart by RequestCode
    // rather than by arrival order.
    getOutCardRecord();
    getInCardRecord();
  }

  private void getOutCardRecord() {
    PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://store.example/group/CardMove/record_mvbox",
        ApsmShopCardRecordActivity.this,
        RequestCode.OPERATE_SHOP_CARD_RECORD, ApsmShopCardRecordActivity.this);
    // movtype selects the record set: 1 here and 2 in getInCardRecord. The page counter is sent as
    // a string.
    params.setOneParams("movtype", "1");
    params.setTwoParams("page", outPage + "");
    params.post();
  }

  private void getInCardRecord() {
    PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://store.example/group/CardMove/record_mvbox",
        ApsmShopCardRecordActivity.this,
        RequestCode.OPERATE_SHOP_CARD_IN_RECORD, ApsmShopCardRecordActivity.this);
    params.setOneParams("movtype", "2");
    params.setTwoParams("page", inPage + "");
    params.post();
  }

  @Override
  protected void initListener() {
    // This uses outAdapter and inAdapter, so initData must have run before it. Each listener is
    // attached through its own list's RecyclerView.
    outAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // The counter moves before the request, so the request asks for the new page; after page
        // 1, the first scroll to the end asks for page 2.
        outPage++;
        getOutCardRecord();
      }
    }, shop_card_record_out_list);
    inAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        inPage++;
        getInCardRecord();
      }
    }, shop_card_record_in_list);
  }

  @Override
  public void handleFailure(String resultPacket, RequestCode requestCode) {
    super.handleFailure(resultPacket, requestCode);
    // A failed load-more gives back the page it had claimed and lets the footer offer a retry.
    if (RequestCode.OPERATE_SHOP_CARD_RECORD.equals(requestCode)) {
      // The floor of 1 keeps a failed first load from dropping to page 0. If page 2 fails, the
      // counter returns to 1 and the next scroll asks for 2 again; if page 1 fails, it stays at 1.
      if (outPage > 1) {
        outPage--;
      }
      outAdapter.loadMoreFail();
    } else if (RequestCode.OPERATE_SHOP_CARD_IN_RECORD.equals(requestCode)) {
      if (inPage > 1) {
        inPage--;
      }
      inAdapter.loadMoreFail();
    }
  }

  @Override
  public void handleResult(String resultPacket, RequestCode requestCode) {
    // Both codes are parsed into the same ApsmShopCardRecordBean; any other RequestCode is ignored
    // here.
    Gson gson = new Gson();
    ApsmShopCardRecordBean shopCardRecordBean;
    if (requestCode.equals(RequestCode.OPERATE_SHOP_CARD_RECORD)) {
      shopCardRecordBean = gson.fromJson(resultPacket, ApsmShopCardRecordBean.class);
      // A non-empty page is appended and the adapter receives the whole accumulated list. The
      // footer is then reset so that further scrolling can fetch the next page.
      if (shopCardRecordBean.getData().getMvdata_list().size() > 0) {
        outList.addAll(shopCardRecordBean.getData().getMvdata_list());
        outAdapter.setNewData(outList);
        outAdapter.loadMoreComplete();
      } else {
        // An empty page after earlier records means the end was reached, so the footer stops
        // asking for more. An empty first page instead hides both lists and shopCardRecordArea and
        // shows the empty-state panel.
        if (outList.size() > 0) {
          outAdapter.loadMoreEnd();
        } else {
          shop_card_record_in_list.setVisibility(View.GONE);
          shop_card_record_null_ll.setVisibility(View.VISIBLE);
          shop_card_record_out_list.setVisibility(View.GONE);
          shopCardRecordArea.setVisibility(View.GONE);
          shop_card_record_null_tv.setText("暂无记录");
        }
      }
    } else if (requestCode.equals(RequestCode.OPERATE_SHOP_CARD_IN_RECORD)) {
      shopCardRecordBean = gson.fromJson(resultPacket, ApsmShopCardRecordBean.class);
      if (shopCardRecordBean.getData().getMvdata_list().size() > 0) {
        inList.addAll(shopCardRecordBean.getData().getMvdata_list());
        inAdapter.setNewData(inList);
        inAdapter.loadMoreComplete();
      } else {
        // For the in list, an empty first page only sets the empty-state text; the panel's
        // visibility is left to the tab click in onViewClicked.
        if (inList.size() > 0) {
          inAdapter.loadMoreEnd();
        } else {
          shop_card_record_null_tv.setText("暂无记录");
        }
      }
    }
  }

  /**
   * One handler serves the back button and both tab icons, told apart by view id.
   */
  @OnClick({R.id.save_money_back_rl, R.id.shop_card_record_out_iv, R.id.shop_card_record_in_iv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.save_money_back_rl:
        finish();
        break;
      case R.id.shop_card_record_out_iv:
        // Switching tabs sends no request and only shows what has already been loaded. The chosen
        // icon is highlighted, the other is greyed and the other list is hidden; the chosen list
        // appears only if it holds records, otherwise the empty-state panel shows.
        shop_card_record_num_tv.setText("收卡人");
        shopCardRecordOutIv.setBackgroundResource(R.drawable.shop_card_record_out_orange);
        shopCardRecordInIv.setBackgroundResource(R.drawable.shop_card_record_in_gray);
        shop_card_record_in_list.setVisibility(View.GONE);
        if (outList.size() > 0) {
          shop_card_record_out_list.setVisibility(View.VISIBLE);
          shopCardRecordArea.setVisibility(View.VISIBLE);
          shop_card_record_null_ll.setVisibility(View.GONE);
        } else {
          shop_card_record_null_ll.setVisibility(View.VISIBLE);
          shop_card_record_out_list.setVisibility(View.GONE);
          shopCardRecordArea.setVisibility(View.GONE);
        }

        break;
      case R.id.shop_card_record_in_iv:
        shop_card_record_num_tv.setText("转卡人");
        shopCardRecordOutIv.setBackgroundResource(R.drawable.shop_card_record_out_gray);
        shopCardRecordInIv.setBackgroundResource(R.drawable.shop_card_record_in_orange);
        shop_card_record_out_list.setVisibility(View.GONE);
        if (inList.size() > 0) {
          shop_card_record_in_list.setVisibility(View.VISIBLE);
          shopCardRecordArea.setVisibility(View.VISIBLE);
          shop_card_record_null_ll.setVisibility(View.GONE);
        } else {
          shop_card_record_null_ll.setVisibility(View.VISIBLE);
          shop_card_record_in_list.setVisibility(View.GONE);
          shopCardRecordArea.setVisibility(View.GONE);
        }
        break;
      default:
        break;
    }
  }
}
