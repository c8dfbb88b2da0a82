/*
 * Shows a horizontal strip of goods categories above a vertically paged goods list, with an
 * optional advert image as the list header. initData asks the presenter for the category list, and
 * its success callback fills the strip, adds the header when an image URL exists, and requests
 * page 1 of the first category. Category taps, pull-to-refresh and load-more each rewrite the
 * shared page counter and params map before asking the presenter again. getGoodsListInfoSuccess
 * then replaces or appends rows depending on the page, and tapping a row copies its text to the
 * clipboard and opens another installed app.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmAmoyShopSelectionModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmAmoyShopSelectionSortListModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.ApsmAmoyShopSelectionPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.ApsmAmoyShopSelectionAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.ApsmAmoyShopSelectionTypeAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.ApsmAmoyShopSelectionView;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.utils.IntentMapUtils;
import com.norraren.baseutils.view.MediumBoldTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApsmAmoyShopSelectionActivity extends BaseSaveMoneyActivity implements ApsmAmoyShopSelectionView {

    @BindView(R.id.ApsmAmoyShopSelectionGoBackRl)
    RelativeLayout ApsmAmoyShopSelectionGoBackRl;
    @BindView(R.id.ApsmAmoyShopSelectionTitleMediumBoldTextView)
    MediumBoldTextView ApsmAmoyShopSelectionTitleMediumBoldTextView;
    @BindView(R.id.ApsmAmoyShopSelectionTypeRecyclerView)
    RecyclerView ApsmAmoyShopSelectionTypeRecyclerView;
    @BindView(R.id.ApsmAmoyShopSelectionRecyclerView)
    PullLoadMoreRecyclerView ApsmAmoyShopSelectionRecyclerView;
    @BindView(R.id.ApsmAmoyShopSelectionTitleSearchLl)
    LinearLayout ApsmAmoyShopSelectionTitleSearchLl;

    private ApsmAmoyShopSelectionAdapter mAdapter;
    LinearLayoutManager linearLayoutManager;
    private ApsmAmoyShopSelectionTypeAdapter typeAdapter;
    /**
     * Current page of the goods list. It is reset to 1 on a category change or refresh and raised
     * by one per load-more, and getGoodsListInfoSuccess reads it to decide whether old rows are
     * dropped.
     */
    private int page = 1;

    /**
     * Category and advert response. It is set only by getSortIdListInfoListSuccess, so the
     * category and header click handlers depend on that callback having run.
     */
    ApsmAmoyShopSelectionSortListModel mModel;
    /**
     * Request parameters reused across calls. Each request overwrites page, while sort_id keeps
     * the last chosen category, so refresh and load-more stay within that category.
     */
    Map<String, String> params;
    ApsmAmoyShopSelectionPresenterImpl presenter;
    ApsmAmoyShopSelectionModel mGoodsModel;

    /**
     * Rows accumulated across pages. Row clicks index into this list with the adapter position.
     */
    private List<ApsmAmoyShopSelectionModel.DataBean> goods_list;

    private ImageView ApsmAmoyShopSelectionActivityListHeaderImageView;
    /**
     * Header layout, inflated once in initView but attached to the list only when the advert has
     * an image.
     */
    private View mView;

    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;

    @Override
    protected int setLayoutResouceId() {
        // From API 23, content is laid out behind a transparent status bar before the layout id is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, false);
            changStatusIconCollor(false);

        }
        return R.layout.activity_apsm_amoyshopselection;
    }

    @Override
    protected void initView() {


        // The pull-to-load view wraps an inner RecyclerView. The layout manager goes on that inner
        // view, while the adapter is set through the wrapper.
        RecyclerView recyclerView = ApsmAmoyShopSelectionRecyclerView.getRecyclerView();

        // Kept as a field because the category click handler scrolls through it.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ApsmAmoyShopSelectionTypeRecyclerView.setLayoutManager(linearLayoutManager);
        typeAdapter = new ApsmAmoyShopSelectionTypeAdapter();
        ApsmAmoyShopSelectionTypeRecyclerView.setAdapter(typeAdapter);

        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ApsmAmoyShopSelectionAdapter();
        ApsmAmoyShopSelectionRecyclerView.setAdapter(mAdapter);

        // Inflated with no parent, so it can later be handed to the adapter as a header view.
        mView = LayoutInflater.from(context).inflate(R.layout.activity_apsm_amoyshopselection_header, null);
        ApsmAmoyShopSelectionActivityListHeaderImageView = mView.findViewById(R.id.ApsmAmoyShopSelectionActivityListHeaderImageView);
    }

    private void initImageLoaderConfig() {
        // Fills the inherited options field with disk and memory caching, exact scaling, RGB_565
        // bitmaps and corners rounded by 10 dp.
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(DensityUtil.dip2px(this, 10)))
                .build();
    }
    
    @Override
    protected void initData() {
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        initImageLoaderConfig();
        // goods_list and params must exist before the presenter is asked for categories, because
        // its success callback writes into params and later goods callbacks fill goods_list.
        goods_list = new ArrayList<>();
        params = new HashMap<>();
        presenter = new ApsmAmoyShopSelectionPresenterImpl(this, this);
        presenter.getSortIdListInfo();
    }

    @Override
    protected void initListener() {

        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Places the tapped tab's left edge at (screen width minus tab width) / 2, which
                // centres it. For example, a 200 px tab on a 1080 px screen gets an offset of 440.
                linearLayoutManager.scrollToPositionWithOffset(position,
                        (DensityUtil.getScreenWidth(ApsmAmoyShopSelectionActivity.this) - view.getWidth()) / 2);
                // A new category restarts at page 1, so the next success clears the previous
                // category's rows.
                page = 1;
                params.put("page", page + "");
                params.put("sort_id", mModel.getData().getSort_list().get(position).getSort_id());
                presenter.getGoodsListInfo(params);
                typeAdapter.setSelectPosition(position);
            }
        });
        ApsmAmoyShopSelectionRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRVRefresh() {
                // Refresh keeps the current sort_id and only resets the page.
                page = 1;
                params.put("page", page + "");
                presenter.getGoodsListInfo(params);
            }

            @Override
            public void onRVLoadMore() {
                // The page is raised before the request, so the success callback sees a value
                // above 1 and appends.
                page++;
                params.put("page", page + "");
                presenter.getGoodsListInfo(params);
            }
        });
        ApsmAmoyShopSelectionActivityListHeaderImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mModel, which is set before the header is ever attached.
                mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(mModel.getData().getAdvert_info().getLocation_url(),"taobao");
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the row's goods_tkl value as plain text with an empty label. The app with
                // the package name below is then launched, or a toast is shown if that app is not
                // installed.
                ClipData mClipData = ClipData.newPlainText("", goods_list.get(position).getGoods_tkl());
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                if (IntentMapUtils.isAppInstalled(ApsmAmoyShopSelectionActivity.this, "com.taobao.taobao")) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                    startActivity(intent);
                } else {
                    Toast.makeText(ApsmAmoyShopSelectionActivity.this, "请先安装淘宝app", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void showDialog() {
        // mDialog is inherited, and the presenter drives this method and cancleDialog through the
        // view interface.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    /**
     * Both bound views route here: the back area closes the screen and the search area opens
     * SearchGoodsActivity.
     */
    @OnClick({R.id.ApsmAmoyShopSelectionGoBackRl, R.id.ApsmAmoyShopSelectionTitleSearchLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ApsmAmoyShopSelectionGoBackRl:
                finish();
                break;
            case R.id.ApsmAmoyShopSelectionTitleSearchLl:
                startActivity(new Intent(this,SearchGoodsActivity.class));
                break;
        }
    }

    @Override
    public void getSortIdListInfoListSuccess(ApsmAmoyShopSelectionSortListModel mSortIdListInfoModel) {
        // Stored so that later tab and header clicks can look up sort ids and the advert link.
        mModel = mSortIdListInfoModel;
        typeAdapter.setNewData(mModel.getData().getSort_list());
        // The header is added only for a non-empty image URL. Glide loads it with corners rounded
        // by the dp_10 dimension and an override size of 300 by 300.
        if (!TextUtils.isEmpty(mModel.getData().getAdvert_info().getImg_url())) {
            mAdapter.addHeaderView(mView);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))).override(300, 300);
            Glide.with(this)
                    .load(mModel.getData().getAdvert_info().getImg_url())
                    .apply(options)
                    .into(ApsmAmoyShopSelectionActivityListHeaderImageView);
        }

        // Requests the first category at the current page, which is 1 on first load. The sort list
        // must hold at least one entry for get(0).
        params.put("page", page + "");
        params.put("sort_id", mModel.getData().getSort_list().get(0).getSort_id());
        presenter.getGoodsListInfo(params);
    }

    @Override
    public void getGoodsListInfoSuccess(ApsmAmoyShopSelectionModel mApsmAmoyShopSelectionModel) {
        mGoodsModel = mApsmAmoyShopSelectionModel;

        // Page 1 replaces the rows and later pages append. For example, after pages 1 and 2 of 20
        // rows each, the list holds 40 rows until a refresh or category change clears it.
        if (page == 1) {
            goods_list.clear();
        }
        Gson gson = new Gson();
        goods_list.addAll(mGoodsModel.getData());
        // The same list instance is passed each time, and then the pull view is told the request
        // has finished.
        mAdapter.setNewData(goods_list);
        ApsmAmoyShopSelectionRecyclerView.setPullLoadMoreCompleted();
    }
}
