/*
 * Shows a pull-to-refresh list of goods under a header with the user's total earnings, and builds
 * a share image for any goods the user chooses to share. initData sets up the list, the header and
 * the share popup, then requests page 1. Refresh and load-more change the page counter and request
 * again after a short delay. handleResult either replaces or extends the accumulated list,
 * depending on that counter. The share flow fills a layout with the chosen goods, screenshots it
 * two seconds later, and shows the popup with that bitmap one second after that.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsSharePopu;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.FullNameWechatBusinessModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.FullNameWechatBusinessAdapter;
import com.prirolix.sousoustore.http.params.FullNameWechatBusinessHttp;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.util.ScreenshotUtilNew;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class FullNameWechatBusinessActivity extends BaseNewSuperActivity implements
    XListView.IXListViewListener {

  @BindView(R.id.back_ll)
  LinearLayout backLl;
  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.fullNameWechatBusinessXListView)
  XListView fullNameWechatBusinessXListView;
  /**
   * Page to request next, starting at 1. onRefresh resets it, onLoadMore raises it and
   * handleFailure lowers it again.
   */
  private int page = 1;
  private TextView fullNameWechatBusinessHintPirceTv;
  private TextView fullNameWechatBusinessPirceTv;
  private RelativeLayout fullNameWechatBusinessRl;
  private FullNameWechatBusinessAdapter adapter;

  @BindView(R.id.storeShapeRl)
  RelativeLayout storeShapeRl;
  @BindView(R.id.goods_detials_main_container)
  FrameLayout goods_detials_main_container;
  @BindView(R.id.goods_share_image_iv)
  ImageView goods_share_image_iv;
  @BindView(R.id.goods_share_code_iv)
  ImageView goods_share_code_iv;
  @BindView(R.id.goods_share_name_tv)
  TextView goods_share_name_tv;
  @BindView(R.id.goods_share_weight_tv)
  TextView goods_share_weight_tv;
  @BindView(R.id.goods_share_price_tv)
  TextView goods_share_price_tv;
  @BindView(R.id.goods_share_fprice_tv)
  TextView goods_share_fprice_tv;
  @BindView(R.id.goods_share_store_name_tv)
  TextView goods_share_store_name_tv;
  @BindView(R.id.eight_image)
  ImageView eight_image;
  /**
   * oldList holds every goods row loaded so far and backs both the adapter and the share flow;
   * newList holds only the latest page.
   */
  private List<FullNameWechatBusinessModel.DataBean.GoodsListBean> oldList;
  private List<FullNameWechatBusinessModel.DataBean.GoodsListBean> newList;
  private FastStoreHomeDetailsSharePopu mFastStoreHomeDetailsSharePopu;
  /**
   * Screenshot of storeShapeRl, written by the first delayed share task and read by the second.
   */
  private Bitmap mStoreShareBitmap;
  /**
   * Pending share tasks go through this handler so onDestroy can remove them.
   */
  private Handler mShareHandler = new Handler();

  @Override
  protected int setLayoutResouceId() {
    return R.layout.fullnamewechatbusiness_activity;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {

    //数据源
    oldList = new ArrayList<>();

    titleTv.setText("全民微商");
    //设置刷新
    fullNameWechatBusinessXListView.setPullRefreshEnable(true);
    // Load-more stays off until a response returns at least one goods row.
    fullNameWechatBusinessXListView.setPullLoadEnable(false);
    fullNameWechatBusinessXListView.setXListViewListener(this);
    //adapter
    adapter = new FullNameWechatBusinessAdapter(this);
    fullNameWechatBusinessXListView.setAdapter(adapter);
    //HeadView
    View view = LayoutInflater.from(this).inflate(R.layout.fullnamewechatbusinessheader, null);
    fullNameWechatBusinessRl = view.findViewById(R.id.fullNameWechatBusinessRl);
    fullNameWechatBusinessPirceTv = view.findViewById(R.id.fullNameWechatBusinessPirceTv);
    fullNameWechatBusinessHintPirceTv = view.findViewById(R.id.fullNameWechatBusinessHintPirceTv);
    //添加headView
    fullNameWechatBusinessXListView.addHeaderView(view);
    // First request goes out with page 1.
    getInfo();

    // One popup is created here and reused for every share.
    mFastStoreHomeDetailsSharePopu = new FastStoreHomeDetailsSharePopu(this);
    mFastStoreHomeDetailsSharePopu.setType("1");
    eight_image.setImageResource(R.drawable.share_spell_goods_bottom_image);
  }

  @Override
  protected void processLogic() {

  }

  @Override
  protected void initListener() {
    backLl.setOnClickListener(this);
    fullNameWechatBusinessRl.setOnClickListener(this);
    adapter.setOnShareClickListener(new FullNameWechatBusinessAdapter.OnShareClickListener() {
      @Override
      public void onShareClickListener(int position) {
        //清除旧的分享图片
        FileUtils.delete(PhotoUtils.setStorePath());
        if (mFastStoreHomeDetailsSharePopu != null) {
          FileUtils.delete(mFastStoreHomeDetailsSharePopu.getDeletePath());
        }
        //加载显示
        mDialog.show();
        goods_share_fprice_tv.setVisibility(View.VISIBLE);

        // With an empty list the share views keep their previous content, yet the timed steps
        // below still run.
        if (oldList != null && oldList.size()>0){
          imageLoader.displayImage(oldList.get(position).getImg_url(),goods_share_image_iv,options);
          imageLoader.displayImage(oldList.get(position).getLite_share_info().getImg_qrcode(),goods_share_code_iv,options);

          goods_share_name_tv.setText(oldList.get(position).getGoods_name());
          // Weight and store name are blanked so text from an earlier share cannot show through.
          goods_share_weight_tv.setText("");//重量
          goods_share_store_name_tv.setText("");//名字
          goods_share_price_tv.setText(oldList.get(position).getDiscount_price());
          // The original price gets a ￥ prefix and a strike-through, while the discount price is
          // shown plain.
          goods_share_fprice_tv.setText("￥"+oldList.get(position).getShop_price());
          goods_share_fprice_tv.getPaint().setAntiAlias(true);
          goods_share_fprice_tv.getPaint().setFlags( Paint. STRIKE_THRU_TEXT_FLAG );

          // The goods name fills two argument slots; the other arguments come from the row's share
          // info, image and discount price.
          mFastStoreHomeDetailsSharePopu.setShareData(
              oldList.get(position).getLite_share_info().getWeburl(),
              oldList.get(position).getLite_share_info().getProgram_id(),
              oldList.get(position).getLite_share_info().getProgram_type(),
              oldList.get(position).getLite_share_info().getPath(),
              oldList.get(position).getGoods_name(),
              oldList.get(position).getGoods_name(),
              oldList.get(position).getImg_url(),
              oldList.get(position).getLite_share_info().getImg_qrcode(),
              oldList.get(position).getDiscount_price());

        }

        // The two-second wait gives the image loader time to fill both image views before
        // storeShapeRl is drawn into a bitmap.
        mShareHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            mStoreShareBitmap =
                ScreenshotUtilNew.getBitmapByRl(FullNameWechatBusinessActivity.this, storeShapeRl,
                    true);
          }
        }, 2000);

        // Runs one second after the screenshot task on the same handler, so mStoreShareBitmap is
        // already set. It closes the loading dialog and shows the popup at the bottom of the main
        // container.
        mShareHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (mDialog != null) {
              mDialog.cancel();
            }
            mFastStoreHomeDetailsSharePopu.setmStoreShareBitmap(mStoreShareBitmap);
            //显示位置
            mFastStoreHomeDetailsSharePopu.showAtLocation(goods_detials_main_container,
                Gravity.BOTTOM, 0, 0);
          }
        }, 3000);
      }
    });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_ll:
        finish();
        break;
      // Tapping the earnings header opens FastStoreMarketManageOrderActivity.
      case R.id.fullNameWechatBusinessRl:
        Intent intent = new Intent(this, FastStoreMarketManageOrderActivity.class);
        startActivity(intent);
        break;
    }

  }

  @Override
  public void onRefresh() {

    page = 1;

    // After 1.5 seconds the request is sent and the refresh indicator is stopped at once, without
    // waiting for the response.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        getInfo();
        fullNameWechatBusinessXListView.stopRefresh();
      }
    }, 1500);
  }

  @Override
  public void onLoadMore() {

    // The page advances before the request is sent; handleFailure takes it back.
    page = page + 1;
    // Uses the same delay as refresh. For example, from page 2 this requests page 3, and a failure
    // returns the counter to 2.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        getInfo();
        fullNameWechatBusinessXListView.stopLoadMore();
      }
    }, 1500);
  }

  private void getInfo() {
    FullNameWechatBusinessHttp fullNameWechatBusinessHttp
        = new FullNameWechatBusinessHttp("https://www.shop-api.example/Soustore/National/get_goods_list", this, RequestCode.NATIONAL_GET_GOODS_LIST, this);
    // The server receives the page number as text, for example "1".
    fullNameWechatBusinessHttp.setPage(page + "");
    fullNameWechatBusinessHttp.post();
  }

  @Override
  public void handleResult(String result, RequestCode requestCode) {
    if (RequestCode.NATIONAL_GET_GOODS_LIST.equals(requestCode)) {

      newList = new ArrayList<>();
      //数据解析
      FullNameWechatBusinessModel fullNameWechatBusinessModel = new Gson()
          .fromJson(result, FullNameWechatBusinessModel.class);

      //所有数据
      if (page == 1) {
        // On page 1 the accumulated list is cleared so a refresh replaces rows instead of
        // duplicating them; later pages append.
        oldList.clear();
      }
      newList.addAll(fullNameWechatBusinessModel.getData().getGoods_list());
      oldList.addAll(newList);
      // The adapter always gets the full accumulated list, not only the new page.
      adapter.setList(oldList);

      //总收益
      if (!TextUtils.isEmpty(fullNameWechatBusinessModel.getData().getTotal_earnings())) {
        // An empty earnings value leaves the header text unchanged. A value above zero is shown
        // with the unit, and zero or below shows a no-earnings message with the unit cleared.
        if (Double.parseDouble(fullNameWechatBusinessModel.getData().getTotal_earnings()) > 0) {
          fullNameWechatBusinessPirceTv
              .setText(fullNameWechatBusinessModel.getData().getTotal_earnings());
          fullNameWechatBusinessHintPirceTv.setText("元");
        } else {
          fullNameWechatBusinessPirceTv.setText("暂无收益");
          fullNameWechatBusinessHintPirceTv.setText("");
        }
      }
      // An empty page turns load-more off. For example, if page 4 returns no rows, the counter
      // stays at 4 until a refresh resets it.
      if (fullNameWechatBusinessModel.getData().getGoods_list().size() > 0) {
        fullNameWechatBusinessXListView.setPullLoadEnable(true);
      } else {
        fullNameWechatBusinessXListView.setPullLoadEnable(false);
      }

    }
  }

  @Override
  public void handleFailure(String result, RequestCode requestCode) {
    // Page 1 is never lowered, so a failed first load or refresh keeps the counter at 1.
    if (page > 1) {
      page = page - 1;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pending share tasks are dropped so they do not touch views or the popup after the activity
    // is gone, and the share image files are deleted.
    mShareHandler.removeCallbacksAndMessages(null);
    FileUtils.delete(PhotoUtils.setStorePath());
    if (mFastStoreHomeDetailsSharePopu != null) {
      FileUtils.delete(mFastStoreHomeDetailsSharePopu.getDeletePath());
    }
  }
}
