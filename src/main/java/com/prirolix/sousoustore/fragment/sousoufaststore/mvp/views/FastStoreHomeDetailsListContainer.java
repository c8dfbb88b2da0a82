/*
 * Custom LinearLayout that shows a store's categories on the left and that category's goods on the
 * right, and serves as the view that FastStoreDetailsHomePresenterImpl reports back to. The
 * two-argument constructor inflates the layout, builds the left adapter and then the right
 * adapters with all their listeners. The host then calls the setters and finally setLeftListData,
 * which either fills a vertical pager with one fragment per category or builds a request map in
 * getRightGoodsData and hands it to the presenter. Results arrive through the show…View callbacks,
 * which refill shared lists, swap the right list's adapter and settle load-more. Click and scroll
 * handlers keep the left highlight, the horizontal market-type bar and the right list in step
 * through selectPosition, positionMarketType, mPager and the move flag.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.FastStoreMarketFlowTagAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreFoodTaoShopModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailAllGoodsMoble;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsMarketModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsSpellModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.FastStoreDetailsHomePresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsAllFoodAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsFoodMarketAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsFoodSpellAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsMarketTypeAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsPageFoodAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsTypeAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.FastStoreRightGoodsFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.FastStoreRightGoodsMarketFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreHomeDetailsFragmentView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreHomeDetailsGoodsClick;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.GoodsFragmentListenter;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.baseutils.utils.IntentMapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the presenter's view interface and as the click listener for the banner head image,
 * the tag panel's back area and the expand icon. One instance holds all list state, so every
 * callback here reads and writes the same fields.
 */
public class FastStoreHomeDetailsListContainer extends LinearLayout implements FastStoreHomeDetailsFragmentView, View.OnClickListener {
    public static float alphaIsTop;

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it null.
     */
    private Context mContext;

    /**
     * Created in the constructor with this view as its callback target; each request made in this
     * class goes through it.
     */
    private FastStoreDetailsHomePresenterImpl mFastStoreDetailsHomePresenterImpl;

    private RecyclerView faststore_homedetails_recyclerviewleft;
    /**
     * Main right list; getRightGoodsData and showRightGoodsAllDataView swap which adapter it
     * shows, so the attached adapter depends on the mode of the last request.
     */
    private RecyclerView faststore_homedetails_recyclerviewright;
    private RecyclerView faststore_homedetails_recyclerviewright_spell;//多人拼单商品列表

    private LinearLayoutManager leftLayout;
    /**
     * Its first and last visible positions drive both the jump-to-category arithmetic and the
     * scroll-driven highlight sync, counted in the flattened rows of whatever adapter is attached.
     */
    private LinearLayoutManager rightLayout;

    private FastStoreHomeDetailsTypeAdapter mFastStoreHomeDetailsTypeAdapter;
    /**
     * Grouped adapter for market categories without paging: each sub-category row is followed by
     * its goods rows once expandAll has run.
     */
    private FastStoreHomeDetailsFoodMarketAdapter mFastStoreHomeDetailsFoodMarketAdapter;

    private FastStoreHomeDetailsAllFoodAdapter mRightAllDoodsAdapter;//好店全部商品
    private FastStoreHomeDetailsPageFoodAdapter mRightPageDoodsAdapter;//好店一些商品
    private FastStoreHomeDetailsFoodSpellAdapter mRightSpellDoodsAdapter;//多人拼团

    /**
     * Accumulates every page of the paged list; cleared only when a page-1 result arrives, and
     * read by position in the paged adapter's click handler.
     */
    private List<FastStoreHomeDetailsGoodsModle.DataBean> mRightGoodsList = new ArrayList<>();

    /**
     * Same accumulation rule as mRightGoodsList, for the spell list; cleared only on page 1.
     */
    private List<FastStoreHomeDetailsSpellModle.DataBean> mRightSpellGoodsList = new ArrayList<>();

    /**
     * Flat list shared by the market adapter and the all-goods adapter, since both are constructed
     * on this same object. showRightGoodsMarketDataView and showRightGoodsAllDataView each clear
     * and refill it, so it holds only one of the two groupings at a time.
     */
    private ArrayList<MultiItemEntity> mRightMarketGoodsList = new ArrayList<>();
    /**
     * Categories from setLeftListData; getRightGoodsData indexes it with selectPosition on every
     * request, so it must be set before any fetch.
     */
    private List<FastStoreHomeDetailsInfoModel.DataBean.SortListBean> mLeftDataBean;
    /**
     * Set by the host; used for the all-goods header images, the first paged fragment and the
     * head-image click target.
     */
    private FastStoreHomeDetailsInfoModel.DataBean.TxpBannerListBean mTxpBannerListBean;
    /**
     * Sub-list received in showLeftItemView; read only while mIsCityHotData is true.
     */
    private FastStoreDisTribitonLeftBean mLeftItemBean;
    /**
     * Index of the selected left category; changed by left clicks, pager page changes and the
     * non-market scroll sync.
     */
    private int selectPosition = 0;
    /**
     * Index into mLeftItemBean's data of the selected sub-item.
     */
    private int selectItemPosition = 0;
    /**
     * When true, requests filter by the selected sub-item's sort_id instead of the category's own
     * sort_id or sort_type.
     */
    private boolean mIsCityHotData;
    /**
     * Passed to the presenter with every goods request; set when the selected category's sort_type
     * is "6" and cleared by a sub-item click.
     */
    private boolean mIsSpellGoods;
    /**
     * Page number starting at 1; reset to 1 on every selection change and incremented by
     * load-more. Page 1 clears accumulated data and is the only page that shows the loading
     * dialog.
     */
    private int mPager = 1;
    /**
     * Header inflated once and moved between the paged, grouped and all-goods adapters; each
     * callback removes it from the adapter it is about to add it to first, since Android refuses
     * to add a view that already has a parent.
     */
    private View headView;
    private ImageView faststore_homedetails_view_listcontainer_headview_image;
    private ImageView faststore_homedetails_view_listcontainer_headview_iamgetop;
    private ImageView faststore_homedetails_image_markettop_all;
    private RelativeLayout faststore_homedetails_rl_markettop_all;
    private TagFlowLayout faststore_homedetails_flowlayout;
    private View faststore_homedetails_flowlayout_back;

    public ImageLoader imageLoader;
    public Dialog mDialog;

    public DisplayImageOptions options;
    /**
     * Sent with every goods request and passed to each pager fragment and to the spell detail
     * activity.
     */
    private String store_id;
    /**
     * Goods to scroll to once the first non-empty paged or spell list arrives; cleared after that
     * first use so later pages do not jump.
     */
    private String goods_id;
    /**
     * Created in setmActivity; the head-image click and the first paged fragment both use it, so
     * setmActivity must be called before them.
     */
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    /**
     * Cart and buy clicks are forwarded only when this equals "1"; it is also handed to every
     * adapter and fragment.
     */
    private String log_status;
    private String paging;//用来判断商家的商品是否分类的标志
    /**
     * Used for the clipboard service and the launch intent in the all-goods click handler, so it
     * must be set before those rows can be tapped.
     */
    private Activity mActivity;
    /**
     * Equals "1" for market stores; picks the fragment type, the request parameters and which
     * click and scroll branches run.
     */
    private String is_market_store;
    private int positionMarketType;//商品市场的类型index

    /**
     * Horizontal layout manager of the market-type bar, used for every programmatic scroll of that
     * bar.
     */
    private CenterLayoutManager marketTypeLayout;
    private RecyclerView faststore_homedetails_recyclerview_markettype;
    private FastStoreHomeDetailsMarketTypeAdapter mFastStoreHomeDetailsTypeMarketAdapter;
    /**
     * Set only when the target row lay below the visible range; the next onScrolled call consumes
     * it and clears it.
     */
    private boolean move;//如果仅仅是悬停的view需要点击的时候，要判断是否是跳转的view在第一个可见item之前，就直接smoothScrollBy，否则就先滚动到该item，再smoothScrollBy
    /**
     * Flat row index of the chosen left category's header, computed by getLeftType.
     */
    private int indexLeftType;//主要用于滚动
    /**
     * Flat row index of the chosen market sub-category's header, computed by getMarketType.
     */
    private int indexMarketType;//主要用于滚动
    private FastStoreHomeDetailsGoodsClick mFastStoreHomeDetailsGoodsClick;//商品点击事件接口
    private FastStoreHomeDetailsGoodsMarketModle.DataBean mGoodsMarketData;
    /**
     * Last non-empty all-goods result; getLeftType and the non-market scroll sync index into its
     * data, so both need a result first.
     */
    private FastStoreHomeDetailAllGoodsMoble mFastStoreHomeDetailAllGoodsMoble;
    private FastStoreHomeDetailAllGoodsMoble.DataBean mGoodsAllRightData;

    private InfoEntity infoEntity;
    /**
     * Created only when a market result has more than one group; while null, the expand icon
     * cannot open the tag panel and tag clicks do nothing.
     */
    private FastStoreMarketFlowTagAdapter mTagAdapter;

    /**
     * One fragment per category for non-market stores with paging "1"; filled in setLeftListData
     * and served by ViewpagerAdapter.
     */
    private List<FastStoreRightGoodsFragment> ListFragmentRightGoods = new ArrayList<>();
    /**
     * One fragment per category for market stores; filled in setLeftListData and served by
     * ViewpagerAdapter when the other list is empty.
     */
    private List<FastStoreRightGoodsMarketFragment> ListFragmentRightGoodsMarket = new ArrayList<>();


    /**
     * Only calls super; no layout, adapter, presenter or dialog is created here, so the rest of
     * this class expects the two-argument constructor.
     */
    public FastStoreHomeDetailsListContainer(Context context) {
        super(context);
    }

    public void setmTxpBannerListBean(FastStoreHomeDetailsInfoModel.DataBean.TxpBannerListBean mTxpBannerListBean) {
        this.mTxpBannerListBean = mTxpBannerListBean;
    }

    public void setmFastStoreHomeDetailsGoodsClick(FastStoreHomeDetailsGoodsClick mFastStoreHomeDetailsGoodsClick) {
        this.mFastStoreHomeDetailsGoodsClick = mFastStoreHomeDetailsGoodsClick;
    }

    /**
     * Read by getRightGoodsData, load-more and the click and scroll paths: "1" means per-category
     * pages, "0" a single grouped list. getRightGoodsData overwrites it from the category for
     * ordinary market categories.
     */
    public void setPaging(String paging) {
        this.paging = paging;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * Also builds the buy SDK API from the activity, which the first paged fragment and the
     * head-image click both need.
     */
    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(mActivity);
    }

    public void setIs_market_store(String is_market_store) {
        this.is_market_store = is_market_store;
    }

    /**
     * Needed before setLeftListData, which builds the pager adapter on this manager.
     */
    public void setmFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
    }

    public void setLog_status(String log_status) {
        this.log_status = log_status;
    }

    /**
     * Takes the process-wide ImageLoader singleton; the library has to be initialised with a
     * configuration before displayImage is used.
     */
    private void initImageLoaderData() {
        imageLoader = ImageLoader.getInstance();
        initImageLoaderConfig();
    }

    /**
     * Failure and empty URIs both fall back to the same error drawable; RGB_565 uses two bytes per
     * pixel instead of four, and the displayer rounds corners with a radius of 6 pixels.
     */
    private void initImageLoaderConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.faststore_runing_headview_error)
                .showImageForEmptyUri(R.drawable.faststore_runing_headview_error)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(6))
                .build();
    }

    /**
     * Builds the right-side adapters and attaches every click, load-more, touch and scroll
     * listener. It runs last in the constructor because it needs the right lists, the market bar,
     * the tag panel and the left adapter already in place; the main right list gets its adapter
     * later, in getRightGoodsData or showRightGoodsAllDataView.
     */
    private void setInitViewRight() {
        mRightPageDoodsAdapter = new FastStoreHomeDetailsPageFoodAdapter();
        mRightSpellDoodsAdapter = new FastStoreHomeDetailsFoodSpellAdapter();
        faststore_homedetails_recyclerviewright_spell.setAdapter(mRightSpellDoodsAdapter);
        // The market and all-goods adapters are both given mRightMarketGoodsList, so filling it
        // for one also changes what the other holds.
        mFastStoreHomeDetailsFoodMarketAdapter = new FastStoreHomeDetailsFoodMarketAdapter(mRightMarketGoodsList);
        mRightAllDoodsAdapter = new FastStoreHomeDetailsAllFoodAdapter(mRightMarketGoodsList);

        mFastStoreHomeDetailsTypeMarketAdapter = new FastStoreHomeDetailsMarketTypeAdapter();
        faststore_homedetails_recyclerview_markettype.setAdapter(mFastStoreHomeDetailsTypeMarketAdapter);
        // Gives the type adapter the bar's layout manager so the adapter can drive the bar's
        // scrolling through ScrollToPositionMarkerType.
        mFastStoreHomeDetailsTypeMarketAdapter.setLinlm(marketTypeLayout);

        // For market stores with paging "1", details and buy go to the market callback with the
        // single bean at the position; otherwise the non-market callbacks get the whole list plus
        // the position. Details open regardless of log_status.
        mRightPageDoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.equals(is_market_store, "1") && TextUtils.equals(paging, "1")) {
                    if (view.getId() == R.id.faststore_homedetails_main) {
                        //跳转商品详情接口
                        mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position, view, mRightGoodsList.get(position));
                    }
                    if (TextUtils.equals(log_status, "1")) {
                        if (view.getId() == R.id.aststore_homedetails_add_img) {
                            //加入购物车
                            mFastStoreHomeDetailsGoodsClick.AddShopMarketGoodsViewClick(position, view, mRightGoodsList);

                        } else if (view.getId() == R.id.aststore_homedetails_goshop) {
                            //点击去购买
                            mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position, view, mRightGoodsList.get(position));

                        }
                    }
                } else {
                    if (view.getId() == R.id.faststore_homedetails_main) {
                        //跳转商品详情接口
                        mFastStoreHomeDetailsGoodsClick.GoGoodsDetailsViewClick(position, view, mRightGoodsList);
                    }
                    if (TextUtils.equals(log_status, "1")) {
                        if (view.getId() == R.id.aststore_homedetails_add_img) {
                            //加入购物车
                            mFastStoreHomeDetailsGoodsClick.AddShopGoodsViewClick(position, view, mRightGoodsList);

                        } else if (view.getId() == R.id.aststore_homedetails_goshop) {
                            //点击去购买
                            mFastStoreHomeDetailsGoodsClick.GoShopGoodsViewClick(position, view, mRightGoodsList);

                        }
                    }
                }
            }
        });

        mRightAllDoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the go button and the grouped spell row copy the item's getGoods_tkl text
                // to the clipboard and launch the app named below. The cast assumes the tapped row
                // is a goods bean, not a group header row.
                if (view.getId() == R.id.faststore_homedetails_taoshop_item_food_go || view.getId() == R.id.faststore_homedetails_spellfoodmain) {
                    //复制淘口令并打开淘宝
                    FastStoreHomeDetailsGoodsModle.DataBean goodInfoData = (FastStoreHomeDetailsGoodsModle.DataBean) adapter.getData().get(position);
                    ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("", goodInfoData.getGoods_tkl());
                    clipboardManager.setPrimaryClip(clipData);
                    // When the package is missing only a toast is shown; the text stays on the
                    // clipboard either way.
                    if (IntentMapUtils.isAppInstalled(mActivity, "com.taobao.taobao")) {
                        Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                        mActivity.startActivity(intent);
                    } else {
                        Toast.makeText(mActivity, "请先安装淘宝app", Toast.LENGTH_SHORT).show();
                    }
                } else if (view.getId() == R.id.faststore_homedetails_main) {
                    //跳转商品详情接口
                    mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position, view, (FastStoreHomeDetailsGoodsModle.DataBean) adapter.getData().get(position));
                }

                // Cart and buy are forwarded only when log_status is "1"; cart receives the whole
                // adapter data so the handler can index it with the position.
                if (TextUtils.equals(log_status, "1")) {
                    if (view.getId() == R.id.aststore_homedetails_add_img) {
                        //加入购物车
                        mFastStoreHomeDetailsGoodsClick.AddShopMarketGoodsViewClick(position, view, adapter.getData());

                    } else if (view.getId() == R.id.aststore_homedetails_goshop) {
                        //点击去购买
                        mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position, view, (FastStoreHomeDetailsGoodsModle.DataBean) adapter.getData().get(position));
                    }
                }
            }
        });

        mRightSpellDoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child view of a spell row opens the detail page, since the view id is not
                // checked; the goods id is reported to the presenter first, then passed with
                // store_id to the activity.
                mFastStoreDetailsHomePresenterImpl.getGoodsPvUvHttpResult(mRightSpellGoodsList.get(position).getGoods_id());
                Intent intent = new Intent(mContext, SellGoodsDetialsActivity.class);
                intent.putExtra("good_id", mRightSpellGoodsList.get(position).getGoods_id());
                intent.putExtra("store_id", store_id);
                mContext.startActivity(intent);
            }
        });

        // An empty paging counts as pageable; any other value than "1" ends load-more at once.
        // Example: paging "0" gives loadMoreEnd, paging "1" moves mPager from 1 to 2 and requests
        // again with the same filters.
        mRightPageDoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (TextUtils.isEmpty(paging)) {
                    ++mPager;
                    getRightGoodsData();
                } else {
                    if (TextUtils.equals(paging, "1")) {
                        ++mPager;
                        getRightGoodsData();
                    } else {
                        mRightPageDoodsAdapter.loadMoreEnd();
                    }
                }
            }
        }, faststore_homedetails_recyclerviewright);

        // The spell list always asks for the next page; an empty result later ends load-more in
        // showRightGoodsSpellDataView.
        mRightSpellDoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ++mPager;
                getRightGoodsData();
            }
        }, faststore_homedetails_recyclerviewright_spell);

        // Bar taps run only while the right list is idle, because its scroll listener would
        // otherwise be changing positionMarketType and the highlight at the same moment.
        mFastStoreHomeDetailsTypeMarketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (faststore_homedetails_recyclerviewright.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    clickMarketTypeDispose(position);
                }
            }
        });

        mFastStoreHomeDetailsTypeMarketAdapter.setmOnAdapterListener(new FastStoreHomeDetailsMarketTypeAdapter.OnAdapterListener() {
            @Override
            public void ScrollToPositionMarkerType(int selectPositon) {
                // The adapter picks the position; this only moves the bar so that item comes into
                // view.
                marketTypeLayout.smoothScrollToPosition(faststore_homedetails_recyclerview_markettype, selectPositon);
            }

        });

        // Any touch on the right list clears the fromClick flag on both type adapters, which the
        // click paths set to true. Returning false leaves the event to the RecyclerView itself.
        faststore_homedetails_recyclerviewright.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mFastStoreHomeDetailsTypeMarketAdapter.fromClick = false;
                mFastStoreHomeDetailsTypeAdapter.fromClick = false;
                return false;
            }
        });

        // Only the grouped single-list mode (paging "0") reacts here: first it finishes a pending
        // jump, otherwise it maps the first visible row back to its group and highlights that
        // group in the bar or the left list.
        faststore_homedetails_recyclerviewright.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (TextUtils.equals(is_market_store, "1")) {
                    if (TextUtils.equals(paging, "0")) {
                        if (move) {
                            // Example: target row 20, and after scrollToPosition the first visible
                            // row is 14, so n is 6; child 6's top, say 480 pixels, is scrolled
                            // away so row 20 sits at the top. The bounds check skips the
                            // adjustment if the row is not attached.
                            int n = indexMarketType - rightLayout.findFirstVisibleItemPosition();
                            if (0 <= n && n < recyclerView.getChildCount()) {
                                int top = recyclerView.getChildAt(n).getTop();
                                recyclerView.smoothScrollBy(0, top);
                            }
                            move = false;
                        } else {
                            int firstItemPosition = rightLayout.findFirstVisibleItemPosition();
                            if (firstItemPosition >= 0) {
                                if (mFastStoreHomeDetailsFoodMarketAdapter.getData() != null && mFastStoreHomeDetailsFoodMarketAdapter.getData().size() > 0) {
                                    // Maps a flat row position to the index of its group row in
                                    // the adapter data; a negative result means no group was
                                    // found.
                                    int indextype = mFastStoreHomeDetailsFoodMarketAdapter.getParentPositionInAll(firstItemPosition);
                                    if (indextype >= 0) {
                                        FastStoreHomeDetailsGoodsMarketModle.DataBean dataBean = (FastStoreHomeDetailsGoodsMarketModle.DataBean) mFastStoreHomeDetailsFoodMarketAdapter.getData().get(indextype);
                                        if (dataBean != null && !TextUtils.isEmpty(dataBean.getSub_sort_id())) {
                                            // indexOf gives -1 when the group is not in the bar's
                                            // data; max clamps that to 0 so positionMarketType
                                            // stays a valid index.
                                            positionMarketType = Math.max(0, mFastStoreHomeDetailsTypeMarketAdapter.getData().indexOf(dataBean));
                                            mFastStoreHomeDetailsTypeMarketAdapter.setSub_sort_id(dataBean.getSub_sort_id());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else {
                    // Same two steps as the market branch, but against indexLeftType, the
                    // all-goods adapter and the left category list.
                    if (TextUtils.equals(paging, "0")) {
                        if (move) {
                            int n = indexLeftType - rightLayout.findFirstVisibleItemPosition();
                            if (0 <= n && n < recyclerView.getChildCount()) {
                                int top = recyclerView.getChildAt(n).getTop();
                                recyclerView.smoothScrollBy(0, top);
                            }
                            move = false;
                        } else {
                            int firstItemPosition = rightLayout.findFirstVisibleItemPosition();
                            if (firstItemPosition >= 0) {
                                if (mRightAllDoodsAdapter.getData() != null && mRightAllDoodsAdapter.getData().size() > 0) {
                                    int indextype = mRightAllDoodsAdapter.getParentPositionInAll(firstItemPosition);
                                    if (indextype >= 0) {
                                        FastStoreHomeDetailAllGoodsMoble.DataBean dataBean = (FastStoreHomeDetailAllGoodsMoble.DataBean) mRightAllDoodsAdapter.getData().get(indextype);
                                        if (dataBean != null) {
                                            // Index within the last all-goods result; indexOf
                                            // gives -1 if the group is not found there.
                                            selectPosition = mFastStoreHomeDetailAllGoodsMoble.getData().indexOf(dataBean);
                                            mFastStoreHomeDetailsTypeAdapter.setSort_id(dataBean.getSort_id(), dataBean.getSort_type());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        });


        // Picking a tag closes the open panel, marks the tag and then takes the same path as
        // tapping the bar item at that index.
        faststore_homedetails_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (faststore_homedetails_rl_markettop_all.getVisibility() == View.VISIBLE) {
                    faststore_homedetails_image_markettop_all.setImageResource(R.drawable.faststore_homedetails_img_markettop_all);
                    faststore_homedetails_rl_markettop_all.setVisibility(View.GONE);
                }
                if (mTagAdapter != null) {
                    mTagAdapter.setPosition(position);
                    clickMarketTypeDispose(position);
                }
                return true;
            }
        });

        // Same routing as the all-goods handler without the clipboard case; the cast again assumes
        // a goods row was tapped.
        mFastStoreHomeDetailsFoodMarketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.faststore_homedetails_main) {
                    //跳转商品详情接口
                    mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position, view, (FastStoreHomeDetailsGoodsModle.DataBean) adapter.getData().get(position));
                }

                if (TextUtils.equals(log_status, "1")) {
                    if (view.getId() == R.id.aststore_homedetails_add_img) {
                        //加入购物车
                        mFastStoreHomeDetailsGoodsClick.AddShopMarketGoodsViewClick(position, view, adapter.getData());

                    } else if (view.getId() == R.id.aststore_homedetails_goshop) {
                        //点击去购买
                        mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position, view, (FastStoreHomeDetailsGoodsModle.DataBean) adapter.getData().get(position));
                    }
                }
            }
        });

    }

    /**
     * Selecting the current type does nothing. Otherwise the bar is updated, then either a new
     * request is made (paging "1") or the grouped list scrolls so the type's header row lands at
     * the top.
     */
    private void clickMarketTypeDispose(int position) {
        if (positionMarketType != position) {
            positionMarketType = position;
            mFastStoreHomeDetailsTypeMarketAdapter.fromClick = true;
            mFastStoreHomeDetailsTypeMarketAdapter.setPosition(position);
            marketTypeLayout.smoothScrollToPosition(faststore_homedetails_recyclerview_markettype, position);//只适用与在屏幕中的位置，如果不在屏幕中看不到效果
            // positionMarketType was already set above, and getRightGoodsData reads it for
            // sub_sort_id, so that assignment must come before the fetch.
            if (TextUtils.equals(paging, "1")) {
                mPager = 1;
                getRightGoodsData();
            } else {
                int n = position;
                int firstItemPosition = rightLayout.findFirstVisibleItemPosition();
                int lastItemPosition = rightLayout.findLastVisibleItemPosition();
                // Three cases for the header row: above or at the first visible row,
                // scrollToPosition puts it at the top; inside the visible range, scrolling by the
                // child's top lifts it there; below the range, scrollToPosition only brings it
                // into view and move lets onScrolled finish the alignment.
                indexMarketType = getMarketType(n);
                if (indexMarketType <= firstItemPosition) {
                    rightLayout.scrollToPosition(indexMarketType);
                } else if (indexMarketType <= lastItemPosition) {
                    // getChildAt takes an index among attached children, so the flat row index is
                    // shifted by the first visible position. Example: row 7 with first visible row
                    // 3 reads child 4.
                    int top = faststore_homedetails_recyclerviewright.getChildAt(indexMarketType - firstItemPosition).getTop();
                    faststore_homedetails_recyclerviewright.scrollBy(0, top);
                } else {
                    rightLayout.scrollToPosition(indexMarketType);
                    move = true;
                }
            }

        }
    }

    /**
     * Flat row of a group's header: the goods of every earlier group plus one header row per
     * earlier group. Example: groups with 3 goods, null and 5 goods; position 2 gives 3 + 0 + 2 =
     * 5, after header 0, its 3 goods and header 1.
     */
    private int getMarketType(int position) {
        int total = 0;
        int n;
        for (int i = 0; i < position; i++) {
            if (mFastStoreHomeDetailsTypeMarketAdapter.getData().get(i).getGoods_list() == null) {
                n = 0;
            } else {
                n = mFastStoreHomeDetailsTypeMarketAdapter.getData().get(i).getGoods_list().size();
            }
            total = total + n;
        }
        return total + position;
    }

    /**
     * Same sum as getMarketType but over the last all-goods result; with groups of 2 and 4 goods,
     * position 2 gives 2 + 4 + 2 = 8.
     */
    private int getLeftType(int position) {
        int total = 0;
        int n;
        for (int i = 0; i < position; i++) {
            if (mFastStoreHomeDetailAllGoodsMoble.getData().get(i).getGoods_list() == null) {
                n = 0;
            } else {
                n = mFastStoreHomeDetailAllGoodsMoble.getData().get(i).getGoods_list().size();
            }
            total = total + n;
        }
        return total + position;
    }


    /**
     * Builds the left adapter and routes its two kinds of clicks: a category row goes to
     * onClickSelectType, a sub-item row switches to sub-item filtering.
     */
    private void setInitViewLeft() {
        mFastStoreHomeDetailsTypeAdapter = new FastStoreHomeDetailsTypeAdapter(mContext);
        mFastStoreHomeDetailsTypeAdapter.setLeftLayout(leftLayout);
        faststore_homedetails_recyclerviewleft.setAdapter(mFastStoreHomeDetailsTypeAdapter);

        mFastStoreHomeDetailsTypeAdapter.setOnLeftCLickListener(new FastStoreHomeDetailsTypeAdapter.OnLeftCLickListener() {
            /**
             * 左边布局点击选中
             * @param position 选中位置下标
             */
            @Override
            public void setOnLeftCLickListener(int position) {
                onClickSelectType(position);
            }

            @Override
            public void setOnLeftItemLickListener(int position) {
                // The page resets even on a repeat tap, but only a different sub-item triggers a
                // request; selecting a sub-item turns on sub-item filtering and clears the spell
                // flag before fetching.
                mPager = 1;
                if (!(selectItemPosition == position)) {
                    selectItemPosition = position;
                    mFastStoreHomeDetailsTypeAdapter.getmFastStoreClassifyLeftItemAdapter().setSelectPosition(position);
                    mIsCityHotData = true;
                    mIsSpellGoods = false;
                    getRightGoodsData();
                }
            }

            @Override
            public void ScrollToPositionLeftType(int selectPositon) {

            }
        });

    }

    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Vertical pager holding the per-category fragments; every page change made here also updates
     * its setMclassifyid and setViewpagerCut state.
     */
    private FastStoreVerticalViewPager faststore_homedetails_framelayout;

    /**
     * Order matters: the layout must be inflated before any findViewById, the left adapter must
     * exist before setInitViewRight, and setInitViewRight needs every right-side view already
     * found.
     */
    public FastStoreHomeDetailsListContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The dialog cannot be dismissed with the back key; only hideDialog closes it.
        mDialog = DialogUtil.createDialog(mContext, "");
        infoEntity = InfoEntity.getInfoEntity(mContext);

        mDialog.setCancelable(false);

        inflate(mContext, R.layout.faststore_homedetails_view_listcontainer, this);
        initImageLoaderData();


        mFastStoreDetailsHomePresenterImpl = new FastStoreDetailsHomePresenterImpl(mContext, this);

        faststore_homedetails_recyclerviewleft = (RecyclerView) findViewById(R.id.faststore_homedetails_recyclerviewleft);
        leftLayout = new LinearLayoutManager(mContext);
        faststore_homedetails_recyclerviewleft.setLayoutManager(leftLayout);

        faststore_homedetails_recyclerview_markettype = (RecyclerView) findViewById(R.id.faststore_homedetails_recyclerview_markettop);

        // Horizontal and not reversed, for the market-type bar.
        marketTypeLayout = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        faststore_homedetails_recyclerview_markettype.setLayoutManager(marketTypeLayout);
        // The left adapter is built before the right side because setInitViewRight's touch
        // listener writes its fromClick flag.
        setInitViewLeft();


        faststore_homedetails_recyclerviewright = (RecyclerView) findViewById(R.id.faststore_homedetails_recyclerviewright);
        faststore_homedetails_recyclerviewright_spell = (RecyclerView) findViewById(R.id.faststore_homedetails_recyclerviewright_spell);

        rightLayout = new LinearLayoutManager(mContext);
        faststore_homedetails_recyclerviewright.setLayoutManager(rightLayout);
        faststore_homedetails_recyclerviewright_spell.setLayoutManager(new LinearLayoutManager(mContext));

        // Inflated with no parent; it is added later as a header of whichever right adapter is
        // showing results.
        headView = LayoutInflater.from(mContext).inflate(R.layout.faststore_homedetails_view_listcontainer_headview, null);
        faststore_homedetails_view_listcontainer_headview_image = (ImageView) headView.findViewById(R.id.faststore_homedetails_view_listcontainer_headview_image);
        faststore_homedetails_view_listcontainer_headview_iamgetop = (ImageView) headView.findViewById(R.id.faststore_homedetails_view_listcontainer_headview_iamgetop);
        faststore_homedetails_image_markettop_all = (ImageView) findViewById(R.id.faststore_homedetails_image_markettop_all);//悬停type扩展的图片
        faststore_homedetails_image_markettop_all.setOnClickListener(this);
        faststore_homedetails_view_listcontainer_headview_image.setOnClickListener(this);
        faststore_homedetails_rl_markettop_all = (RelativeLayout) findViewById(R.id.faststore_homedetails_rl_markettop_all);
        faststore_homedetails_flowlayout = (TagFlowLayout) findViewById(R.id.faststore_homedetails_flowlayout);
        faststore_homedetails_flowlayout_back = findViewById(R.id.faststore_homedetails_flowlayout_back);
        faststore_homedetails_flowlayout_back.setOnClickListener(this);
        faststore_homedetails_framelayout = (FastStoreVerticalViewPager) findViewById(R.id.faststore_homedetails_framelayout);
        // listener is a field initializer, and Java runs those before the constructor body, so it
        // is already set here.
        faststore_homedetails_framelayout.setOnPageChangeListener(listener);
        setInitViewRight();
    }

    /**
     * Keeps the left highlight and the pager's own classify state in step when the user swipes to
     * another category page.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Stores the page as the selected category, so a later left click on it is treated as
            // a repeat.
            selectPosition = position;
            faststore_homedetails_framelayout.setCurrentItem(position);
            faststore_homedetails_framelayout.setMclassifyid(position);
            mFastStoreHomeDetailsTypeAdapter.setSelectPosition(position);
            faststore_homedetails_framelayout.setViewpagerCut(false);
        }
    };

    /**
     * 左侧分类点击后切换右侧商品页或滚动到对应分类
     */
    private void onClickSelectType(int selectPosition) {
        // Resets paging to page 1 for any left click; a repeat click on the selected category
        // stops here.
        mPager = 1;
        if (!(this.selectPosition == selectPosition)) {
            this.selectPosition = selectPosition;
            mFastStoreHomeDetailsTypeAdapter.setSelectPosition(selectPosition);
            // Market stores, and non-market stores with paging "1", show one pager page per
            // category, so selection only switches the page.
            if(TextUtils.equals(is_market_store,"1")){
                faststore_homedetails_framelayout.setMclassifyid(selectPosition);
                faststore_homedetails_framelayout.setCurrentItem(selectPosition);
                faststore_homedetails_framelayout.setViewpagerCut(false);
            }else {
                if (TextUtils.equals(paging, "1")) {
                    faststore_homedetails_framelayout.setMclassifyid(selectPosition);
                    faststore_homedetails_framelayout.setCurrentItem(selectPosition);
                    faststore_homedetails_framelayout.setViewpagerCut(false);
                } else {
                    // Grouped single list: the same three-case jump as clickMarketTypeDispose,
                    // using getLeftType and indexLeftType. Example: with the target header at row
                    // 30 and rows 5 to 12 visible, scrollToPosition(30) runs and move lets
                    // onScrolled align it.
                    mFastStoreHomeDetailsTypeAdapter.fromClick = true;
                    mFastStoreHomeDetailsTypeAdapter.setSelectPosition(selectPosition);
                    faststore_homedetails_recyclerviewleft.scrollToPosition(selectPosition);
                    int firstItemPosition = this.rightLayout.findFirstVisibleItemPosition();
                    int lastItemPosition = this.rightLayout.findLastVisibleItemPosition();
                    indexLeftType = getLeftType(selectPosition);
                    if (this.indexLeftType <= firstItemPosition) {
                        this.rightLayout.scrollToPosition(indexLeftType);
                    } else if (this.indexLeftType <= lastItemPosition) {
                        int top = this.faststore_homedetails_recyclerviewright.getChildAt(indexLeftType - firstItemPosition).getTop();
                        this.faststore_homedetails_recyclerviewright.scrollBy(0, top);
                    } else {
                        this.rightLayout.scrollToPosition(indexLeftType);
                        this.move = true;
                    }
                }
            }
        }
    }


    /**
     * Serves whichever fragment list was given: the goods list when it is non-empty, otherwise the
     * market list; one of the two must be set before the pager asks for a count.
     */
    public class ViewpagerAdapter extends FragmentPagerAdapter {
        private List<FastStoreRightGoodsFragment> ListFragmentRightGoods;

        public void setListFragmentRightGoods(List<FastStoreRightGoodsFragment> listFragmentRightGoods) {
            ListFragmentRightGoods = listFragmentRightGoods;
        }

        private List<FastStoreRightGoodsMarketFragment> ListFragmentRightGoodsMarket;

        public void setListFragmentRightGoodsMarket(List<FastStoreRightGoodsMarketFragment> listFragmentRightGoodsMarket) {
            ListFragmentRightGoodsMarket = listFragmentRightGoodsMarket;
        }

        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (ListFragmentRightGoods != null && ListFragmentRightGoods.size() > 0) {
                return ListFragmentRightGoods.get(position);
            } else {
                return ListFragmentRightGoodsMarket.get(position);
            }

        }

        /**
         * Exposes the page width, which is always one full page.
         */
        public float getPageSize(int position){
           return getPageWidth(position);
        }

        @Override
        public float getPageWidth(int position) {
            return 1f;
        }

        @Override
        public int getCount() {
            if (ListFragmentRightGoods != null && ListFragmentRightGoods.size() > 0) {
                return ListFragmentRightGoods.size();
            } else {
                return ListFragmentRightGoodsMarket.size();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

    }

    /**
     * Builds the request map for the selected category or sub-item, attaches the right adapter for
     * the resulting mode, and sends it with mIsSpellGoods to the presenter. mLeftDataBean must
     * contain selectPosition, and mLeftItemBean must contain selectItemPosition in sub-item mode.
     */
    private void getRightGoodsData() {
        // Any new request closes an open tag panel and resets the expand icon.
        if (faststore_homedetails_rl_markettop_all.getVisibility() == View.VISIBLE) {
            faststore_homedetails_image_markettop_all.setImageResource(R.drawable.faststore_homedetails_img_markettop_all);
            faststore_homedetails_rl_markettop_all.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        if (mIsCityHotData) {
            map.put("sort_id", mLeftItemBean.getData().get(selectItemPosition).getSort_id());
        } else {
            // A category without sort_id is requested by its sort_type instead.
            if (TextUtils.isEmpty(mLeftDataBean.get(selectPosition).getSort_id())) {
                map.put("sort_type", mLeftDataBean.get(selectPosition).getSort_type());
            } else {
                map.put("sort_id", mLeftDataBean.get(selectPosition).getSort_id());
            }
        }

        map.put("store_id", store_id);
        // entrance_img always comes from the left category, even in sub-item mode, and mPager is
        // sent as text, for example "2".
        map.put("entrance_img", mLeftDataBean.get(selectPosition).getEntrance_img());
        map.put("mPager", "" + mPager);
        if(TextUtils.equals(is_market_store, "1")){
            // Categories with sort_type "4", "6", "7" or "20" use the paged adapter with special
            // "1" and hide the market-type bar and its expand icon.
            if(TextUtils.equals(mLeftDataBean.get(selectPosition).getSort_type(), "4")||TextUtils.equals(mLeftDataBean.get(selectPosition).getSort_type(), "6")||TextUtils.equals(mLeftDataBean.get(selectPosition).getSort_type(), "7")||TextUtils.equals(mLeftDataBean.get(selectPosition).getSort_type(), "20")){
                faststore_homedetails_recyclerview_markettype.setVisibility(View.GONE);
                faststore_homedetails_image_markettop_all.setVisibility(View.GONE);
                faststore_homedetails_recyclerviewright.setAdapter(mRightPageDoodsAdapter);
                map.put("is_market_store","1");
                map.put("paging",paging);
                map.put("special","1");
            }else {
                faststore_homedetails_recyclerview_markettype.setVisibility(View.VISIBLE);
                faststore_homedetails_image_markettop_all.setVisibility(View.VISIBLE);
                map.put("is_market_store","1");
                map.put("special","2");
                // Ordinary market categories overwrite the paging field from the category, which
                // later load-more, click and scroll decisions then follow.
                paging = mLeftDataBean.get(selectPosition).getPaging();
                if (TextUtils.equals(paging, "1")) {
                    faststore_homedetails_recyclerviewright.setAdapter(mRightPageDoodsAdapter);
                    // positionMarketType must be a valid index into this category's sub_sort_list.
                    map.put("sub_sort_id", mLeftDataBean.get(selectPosition).getSub_sort_list().get(positionMarketType).getSub_sort_id());
                    map.put("paging", paging);
                } else {
                    faststore_homedetails_recyclerviewright.setAdapter(mFastStoreHomeDetailsFoodMarketAdapter);
                }
            }
        }else {
            // Non-market stores always use the paged adapter here and never show the market-type
            // bar.
            map.put("is_market_store","0");
            map.put("paging", paging);
            faststore_homedetails_recyclerview_markettype.setVisibility(View.GONE);
            faststore_homedetails_image_markettop_all.setVisibility(View.GONE);
            faststore_homedetails_recyclerviewright.setAdapter(mRightPageDoodsAdapter);
        }

        mFastStoreDetailsHomePresenterImpl.getRightGoodsHttpResult(map, mIsSpellGoods);
    }

    /**
     * Stores the categories and resets sub-item mode and the market type. If the first category's
     * sort_type is "3", its sub-list is requested first; otherwise the right side is built at
     * once, as a pager of fragments or as a single request.
     */
    public void setLeftListData(List<FastStoreHomeDetailsInfoModel.DataBean.SortListBean> leftDataBean, int selectPosition, String goods_id) {
        mLeftDataBean = leftDataBean;
        mFastStoreHomeDetailsTypeAdapter.setList(leftDataBean);
        mIsCityHotData = false;
        this.selectPosition = selectPosition;
        this.goods_id = goods_id;
        positionMarketType = 0;
        mFastStoreHomeDetailsTypeAdapter.setSelectPosition(this.selectPosition);
        if (leftDataBean != null && leftDataBean.size() > 0) {
            // Only the first category is checked for sort_type "3", and its sort_id is used for
            // the sub-list request.
            if (TextUtils.equals("3", leftDataBean.get(0).getSort_type())) {
                Map<String, String> map = new HashMap<>();
                map.put("sort_id", mLeftDataBean.get(0).getSort_id());
                map.put("store_id", store_id);
                mFastStoreDetailsHomePresenterImpl.getLeftItemHttpResult(map);
            } else {
                // The spell flag is only ever set here; it stays false otherwise.
                if (TextUtils.equals(leftDataBean.get(selectPosition).getSort_type(), "6")) {
                    mIsSpellGoods = true;
                }
                // Each market fragment gets the shared state, the click callback, its entrance
                // image and a listener that passes its classify switches back to the pager.
                if (TextUtils.equals(is_market_store, "1")) {
                    for (int i = 0; i < mLeftDataBean.size(); i++) {
                        FastStoreRightGoodsMarketFragment mGoodsFragment = new FastStoreRightGoodsMarketFragment();
                        mGoodsFragment.setFragmentData(log_status,is_market_store, store_id, i, mLeftDataBean.get(i));
                        mGoodsFragment.setmFastStoreHomeDetailsGoodsClick(mFastStoreHomeDetailsGoodsClick);
                        mGoodsFragment.setEntrance_img(imageLoader,mLeftDataBean.get(i).getEntrance_img(), options);
                        mGoodsFragment.setmGoodsFragmentListenter(new GoodsFragmentListenter() {
                            @Override
                            public void upMoveCutClassify(int position, boolean isCutClassify) {
                                faststore_homedetails_framelayout.setViewpagerCut(isCutClassify);
                                faststore_homedetails_framelayout.setMclassifyid(position);
                            }

                            @Override
                            public void donwnMoveCutClassify(int position, boolean isCutClassify) {
                                faststore_homedetails_framelayout.setViewpagerCut(isCutClassify);
                                faststore_homedetails_framelayout.setMclassifyid(position);
                            }
                        });
                        ListFragmentRightGoodsMarket.add(mGoodsFragment);
                    }
                    // The offscreen limit is the fragment count capped at 6: 10 categories give 6,
                    // 4 categories give 4.
                    if (ListFragmentRightGoodsMarket.size() > 6) {
                        faststore_homedetails_framelayout.setOffscreenPageLimit(6);
                    } else {
                        faststore_homedetails_framelayout.setOffscreenPageLimit(ListFragmentRightGoodsMarket.size());
                    }
                    FragmentPagerAdapter adapter = new ViewpagerAdapter(mFragmentManager);
                    ((ViewpagerAdapter) adapter).setListFragmentRightGoodsMarket(ListFragmentRightGoodsMarket);
                    faststore_homedetails_framelayout.setAdapter(adapter);
                    faststore_homedetails_framelayout.setCurrentItem(0);
                } else {
                    // Only paging "1" builds per-category fragments for non-market stores, and
                    // only the first fragment receives the banner and the buy SDK API.
                    if (TextUtils.equals(paging, "1")) {
                        for (int i = 0; i < mLeftDataBean.size(); i++) {
                            FastStoreRightGoodsFragment mGoodsFragment = new FastStoreRightGoodsFragment();
                            if (i == 0) {
                                mGoodsFragment.setmTxpBannerListBean(mSetBuyGoodsSdkAPI, mTxpBannerListBean);
                            }
                            mGoodsFragment.setFragmentData(log_status,is_market_store, store_id, paging, i, mLeftDataBean.get(i));
                            mGoodsFragment.setmFastStoreHomeDetailsGoodsClick(mFastStoreHomeDetailsGoodsClick);
                            mGoodsFragment.setEntrance_img(imageLoader,mLeftDataBean.get(i).getEntrance_img(), options);
                            mGoodsFragment.setmGoodsFragmentListenter(new GoodsFragmentListenter() {
                                @Override
                                public void upMoveCutClassify(int position, boolean isCutClassify) {
                                    faststore_homedetails_framelayout.setViewpagerCut(isCutClassify);
                                    faststore_homedetails_framelayout.setMclassifyid(position);
                                }

                                @Override
                                public void donwnMoveCutClassify(int position, boolean isCutClassify) {
                                    faststore_homedetails_framelayout.setViewpagerCut(isCutClassify);
                                    faststore_homedetails_framelayout.setMclassifyid(position);
                                }
                            });
                            ListFragmentRightGoods.add(mGoodsFragment);
                        }
                        if (ListFragmentRightGoods.size() > 6) {
                            faststore_homedetails_framelayout.setOffscreenPageLimit(6);
                        } else {
                            faststore_homedetails_framelayout.setOffscreenPageLimit(ListFragmentRightGoods.size());
                        }
                        FragmentPagerAdapter adapter = new ViewpagerAdapter(mFragmentManager);
                        ((ViewpagerAdapter) adapter).setListFragmentRightGoods(ListFragmentRightGoods);
                        faststore_homedetails_framelayout.setAdapter(adapter);
                        faststore_homedetails_framelayout.setCurrentItem(0);
                    } else {
                        // Without paging, all goods are requested as one list into the main right
                        // list.
                        getRightGoodsData();
                    }
                }
            }
        }
    }


    /**
     * The dialog appears only for a first-page request, so load-more does not block the screen.
     */
    @Override
    public void showDialog() {
        if (mPager == 1 && mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (mDialog != null) {
            mDialog.cancel();
        }

    }

    /**
     * Receives the sub-list for the first category, then after 300 milliseconds selects its first
     * item and requests goods in sub-item mode. The no-argument Handler posts to the calling
     * thread's Looper, so this must run on a Looper thread.
     */
    @Override
    public void showLeftItemView(FastStoreDisTribitonLeftBean leftItemBean) {
        mLeftItemBean = leftItemBean;
        mFastStoreHomeDetailsTypeAdapter.setLeftItemList(leftItemBean);
        mFastStoreHomeDetailsTypeAdapter.setSelectPosition(selectPosition);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectItemPosition = 0;
                mFastStoreHomeDetailsTypeAdapter.getmFastStoreClassifyLeftItemAdapter().setSelectPosition(selectItemPosition);
                mIsCityHotData = true;
                getRightGoodsData();
            }
        }, 300);

    }

    /**
     * Fills the paged list: page 1 replaces the data, later pages append. A non-empty result
     * finishes load-more after 500 milliseconds; an empty one ends it, and on page 1 also shows an
     * empty list.
     */
    @Override
    public void showRightGoodsDataView(FastStoreHomeDetailsGoodsModle leftItemBean, String entrance_img) {
        if (leftItemBean.getData() != null && leftItemBean.getData().size() > 0) {
            if (mPager == 1 && mRightGoodsList != null) {
                mRightGoodsList.clear();
            }
            // The header is removed first so a result without entrance_img shows none; it comes
            // back at index 0 only when an image URL arrived with the result.
            if (mRightPageDoodsAdapter.getHeaderLayoutCount() > 0) {
                mRightPageDoodsAdapter.removeHeaderView(headView);
            }
            if (!TextUtils.isEmpty(entrance_img)) {
                if (headView != null)
                    mRightPageDoodsAdapter.removeHeaderView(headView);
                imageLoader.displayImage(entrance_img, faststore_homedetails_view_listcontainer_headview_image, options);
                mRightPageDoodsAdapter.addHeaderView(headView, 0);
            }
            mRightGoodsList.addAll(leftItemBean.getData());
            mRightPageDoodsAdapter.setLog_status(log_status);
            mRightPageDoodsAdapter.setNewData(mRightGoodsList);
            mRightPageDoodsAdapter.setIsNullView("1");
            // The adapter turns load-more off itself when the rows do not fill the screen.
            mRightPageDoodsAdapter.disableLoadMoreIfNotFullPage();
            faststore_homedetails_recyclerviewright.setVisibility(View.VISIBLE);
            faststore_homedetails_recyclerviewright_spell.setVisibility(View.GONE);
            faststore_homedetails_recyclerviewright.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRightPageDoodsAdapter.loadMoreComplete();
                }
            }, 500);
            // Scrolls to the last row whose goods_id matches, then clears goods_id; without a
            // target, only page 1 returns to the top.
            if (!TextUtils.isEmpty(goods_id)) {
                for (int i = 0; i < mRightGoodsList.size(); i++) {
                    if (TextUtils.equals(mRightGoodsList.get(i).getGoods_id(), goods_id)) {
                        faststore_homedetails_recyclerviewright.scrollToPosition(i);
                    }
                }
                goods_id = "";
            } else {
                if (mPager == 1) {
                    faststore_homedetails_recyclerviewright.scrollToPosition(0);
                }
            }

        } else {
            if (mPager == 1) {
                if (mRightGoodsList != null) {
                    mRightGoodsList.clear();
                }
                mRightPageDoodsAdapter.setLog_status(log_status);
                mRightPageDoodsAdapter.setNewData(mRightGoodsList);
            }
            // Hands touch interception back to the parent view when no goods came back.
            faststore_homedetails_recyclerviewright.getParent().requestDisallowInterceptTouchEvent(false);
            faststore_homedetails_recyclerviewright.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRightPageDoodsAdapter.loadMoreEnd();
                }
            }, 500);
        }
        hideDialog();
    }

    /**
     * Fills the all-goods list as groups, each followed by its goods, and attaches the all-goods
     * adapter. The result is kept because getLeftType and the scroll sync index into it.
     */
    @Override
    public void showRightGoodsAllDataView(FastStoreHomeDetailAllGoodsMoble fastStoreHomeDetailsAllGoodsModle, String entrance_img) {
        if (fastStoreHomeDetailsAllGoodsModle.getData() != null && fastStoreHomeDetailsAllGoodsModle.getData().size() > 0) {
            mFastStoreHomeDetailAllGoodsMoble = fastStoreHomeDetailsAllGoodsModle;
            if (mPager == 1 && mRightMarketGoodsList != null) {
                mRightMarketGoodsList.clear();
            }
            // With banner data, the header shows the label image and the main image, each hidden
            // when its URL is empty.
            if (mTxpBannerListBean != null) {
                if (headView != null)
                    mRightAllDoodsAdapter.removeHeaderView(headView);
                if (!TextUtils.isEmpty(mTxpBannerListBean.getTxp_label())) {
                    Glide.with(mContext).load(mTxpBannerListBean.getTxp_label()).into(faststore_homedetails_view_listcontainer_headview_iamgetop);
                    faststore_homedetails_view_listcontainer_headview_iamgetop.setVisibility(View.VISIBLE);
                } else {
                    faststore_homedetails_view_listcontainer_headview_iamgetop.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mTxpBannerListBean.getImg_url())) {
                    Glide.with(mContext).load(mTxpBannerListBean.getImg_url()).into(faststore_homedetails_view_listcontainer_headview_image);
                    faststore_homedetails_view_listcontainer_headview_image.setVisibility(View.VISIBLE);
                } else {
                    faststore_homedetails_view_listcontainer_headview_image.setVisibility(View.GONE);
                }
                mRightAllDoodsAdapter.addHeaderView(headView, 0);
            }
            // Each group with a goods list gets its goods added as sub-items and is then appended;
            // groups with a null list are left out of the flat list.
            for (int i = 0;i < fastStoreHomeDetailsAllGoodsModle.getData().size();i++){
                mGoodsAllRightData = fastStoreHomeDetailsAllGoodsModle.getData().get(i);
                if (fastStoreHomeDetailsAllGoodsModle.getData().get(i).getGoods_list() != null){
                    for (int index = 0;index < fastStoreHomeDetailsAllGoodsModle.getData().get(i).getGoods_list().size();index++) {
                        FastStoreHomeDetailsGoodsModle.DataBean dataBean = fastStoreHomeDetailsAllGoodsModle.getData().get(i).getGoods_list().get(index);
                        mGoodsAllRightData.addSubItem(dataBean);
                    }
                    mRightMarketGoodsList.add(mGoodsAllRightData);//一次放入一个分类
                }

            }
            faststore_homedetails_recyclerviewright.setAdapter(mRightAllDoodsAdapter);
            mRightAllDoodsAdapter.setLog_status(log_status);
            mRightAllDoodsAdapter.setNewData(mRightMarketGoodsList);
            // Expanding every group puts each goods row right after its header, which the row
            // arithmetic in getLeftType depends on.
            mRightAllDoodsAdapter.expandAll();

            faststore_homedetails_recyclerviewright.setVisibility(View.VISIBLE);
            faststore_homedetails_recyclerviewright_spell.setVisibility(View.GONE);
            faststore_homedetails_recyclerviewright.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRightPageDoodsAdapter.loadMoreComplete();
                }
            }, 500);

        } else {
            // An empty result on page 1 clears the grouped list; load-more ends after 500
            // milliseconds on any page.
            if (mPager == 1) {
                if (mRightMarketGoodsList != null) {
                    mRightMarketGoodsList.clear();
                }
                mRightAllDoodsAdapter.setLog_status(log_status);
                mRightAllDoodsAdapter.setNewData(mRightMarketGoodsList);
            }
            faststore_homedetails_recyclerviewright.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRightAllDoodsAdapter.loadMoreEnd();
                }
            }, 500);
        }
        hideDialog();
    }

    /**
     * Same page handling as the paged list, but it shows the spell list and hides the main right
     * list.
     */
    @Override
    public void showRightGoodsSpellDataView(FastStoreHomeDetailsSpellModle mBean) {
        if (mBean.getData() != null && mBean.getData().size() > 0) {
            if (mPager == 1 && mRightSpellGoodsList != null) {
                mRightSpellGoodsList.clear();
            }
            mRightSpellGoodsList.addAll(mBean.getData());
            mRightSpellDoodsAdapter.setNewData(mRightSpellGoodsList);
            faststore_homedetails_recyclerviewright.setVisibility(View.GONE);
            faststore_homedetails_recyclerviewright_spell.setVisibility(View.VISIBLE);
            faststore_homedetails_recyclerviewright_spell.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRightSpellDoodsAdapter.loadMoreComplete();
                }
            }, 500);
            // The last matching row wins, and goods_id is cleared afterwards; page 1 without a
            // target smooth-scrolls to the top.
            if (!TextUtils.isEmpty(goods_id)) {
                for (int i = 0; i < mRightSpellGoodsList.size(); i++) {
                    if (TextUtils.equals(mRightSpellGoodsList.get(i).getGoods_id(), goods_id)) {
                        faststore_homedetails_recyclerviewright_spell.scrollToPosition(i);
                    }
                }
                goods_id = "";
            } else {
                if (mPager == 1) {
                    faststore_homedetails_recyclerviewright_spell.smoothScrollToPosition(0);
                }
            }
        } else {
            if (mPager == 1) {
                if (mRightSpellGoodsList != null) {
                    mRightSpellGoodsList.clear();
                }
                mRightSpellDoodsAdapter.setNewData(mRightSpellGoodsList);
            }
            faststore_homedetails_recyclerviewright_spell.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRightSpellDoodsAdapter.loadMoreEnd();
                }
            }, 500);
        }
        hideDialog();
    }

    @Override
    public void showRightGoodsTaoShopDataView(FastStoreFoodTaoShopModel mBean) {
    }

    /**
     * Fills the grouped market list: page 1 replaces the groups, the optional header is set from
     * entrance_img, and each group is followed by its goods. The highlight restarts at the first
     * sub-category.
     */
    @Override
    public void showRightGoodsMarketDataView(FastStoreHomeDetailsGoodsMarketModle leftItemBean, String entrance_img) {
        if (leftItemBean.getData() != null && leftItemBean.getData().size() > 0) {
            if (mPager == 1 && mRightMarketGoodsList != null) {
                mRightMarketGoodsList.clear();
            }
            if (mFastStoreHomeDetailsFoodMarketAdapter.getHeaderLayoutCount() > 0) {
                mFastStoreHomeDetailsFoodMarketAdapter.removeHeaderView(headView);
            }
            if (!TextUtils.isEmpty(entrance_img)) {
                if (headView != null)
                    mFastStoreHomeDetailsFoodMarketAdapter.removeHeaderView(headView);
                imageLoader.displayImage(entrance_img, faststore_homedetails_view_listcontainer_headview_image, options);
                mFastStoreHomeDetailsFoodMarketAdapter.addHeaderView(headView, 0);
            }
            for (int i = 0;i < leftItemBean.getData().size();i++){
                mGoodsMarketData = leftItemBean.getData().get(i);
                if (leftItemBean.getData().get(i).getGoods_list() != null){
                    for (int index = 0;index < leftItemBean.getData().get(i).getGoods_list().size();index++) {
                        FastStoreHomeDetailsGoodsModle.DataBean dataBean = leftItemBean.getData().get(i).getGoods_list().get(index);
                        mGoodsMarketData.addSubItem(dataBean);
                    }
                    mRightMarketGoodsList.add(mGoodsMarketData);//一次放入一个分类
                }

            }
            positionMarketType = 0;
            mFastStoreHomeDetailsFoodMarketAdapter.setLog_status(log_status);
            mFastStoreHomeDetailsFoodMarketAdapter.setNewData(mRightMarketGoodsList);
            mFastStoreHomeDetailsFoodMarketAdapter.expandAll();
            // A single group needs no type bar, tag panel or expand icon; with more groups, the
            // bar and a new tag adapter both receive the full group list.
            if (leftItemBean.getData().size() == 1) {
                faststore_homedetails_recyclerview_markettype.setVisibility(View.GONE);
                faststore_homedetails_rl_markettop_all.setVisibility(View.GONE);
                faststore_homedetails_image_markettop_all.setVisibility(View.GONE);
            } else {
                mFastStoreHomeDetailsTypeMarketAdapter.setNewData(leftItemBean.getData());
                mTagAdapter = new FastStoreMarketFlowTagAdapter(leftItemBean.getData(), mContext);
                faststore_homedetails_flowlayout.setAdapter(mTagAdapter);
                mTagAdapter.setDatas(leftItemBean.getData());
            }

            faststore_homedetails_recyclerviewright.setVisibility(View.VISIBLE);
            faststore_homedetails_recyclerviewright_spell.setVisibility(View.GONE);
            faststore_homedetails_recyclerviewright.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFastStoreHomeDetailsFoodMarketAdapter.loadMoreComplete();
                }
            }, 500);

            // Page 1 returns to the top through both the layout manager and the list.
            if (mPager == 1) {
                rightLayout.scrollToPosition(0);
                faststore_homedetails_recyclerviewright.scrollToPosition(0);
            }


        } else {
            if (mPager == 1) {
                if (mRightMarketGoodsList != null) {
                    mRightMarketGoodsList.clear();
                }
                mFastStoreHomeDetailsFoodMarketAdapter.setLog_status(log_status);
                mFastStoreHomeDetailsFoodMarketAdapter.setNewData(mRightMarketGoodsList);
            }
            faststore_homedetails_recyclerviewright.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFastStoreHomeDetailsFoodMarketAdapter.loadMoreEnd();
                }
            }, 500);

        }
        hideDialog();
    }

    /**
     * Handles the head image, the tag panel's back area and the expand icon; other ids are
     * ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.faststore_homedetails_view_listcontainer_headview_image:
                // The head image opens the banner's location_url through the buy SDK, and only
                // when the banner has one.
                if (mTxpBannerListBean != null && !TextUtils.isEmpty(mTxpBannerListBean.getLocation_url())) {
                    mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(mTxpBannerListBean.getLocation_url(), "taobao");
                }
                break;
            case R.id.faststore_homedetails_flowlayout_back://收起展开的市场分类标签
                if (faststore_homedetails_rl_markettop_all.getVisibility() == View.VISIBLE) {
                    faststore_homedetails_image_markettop_all.setImageResource(R.drawable.faststore_homedetails_img_markettop_all);
                    faststore_homedetails_rl_markettop_all.setVisibility(View.GONE);
                }
                break;
            // The icon toggles the tag panel; it opens only when a tag adapter exists, and then
            // marks the current positionMarketType and swaps to the open icon.
            case R.id.faststore_homedetails_image_markettop_all://展开或收起市场分类标签
                if (faststore_homedetails_rl_markettop_all.getVisibility() == View.VISIBLE) {
                    faststore_homedetails_image_markettop_all.setImageResource(R.drawable.faststore_homedetails_img_markettop_all);
                    faststore_homedetails_rl_markettop_all.setVisibility(View.GONE);
                } else {
                    if (faststore_homedetails_rl_markettop_all.getVisibility() == View.GONE && mTagAdapter != null) {
                        mTagAdapter.setPosition(positionMarketType);

                        faststore_homedetails_rl_markettop_all.setVisibility(View.VISIBLE);
                        faststore_homedetails_image_markettop_all.setImageResource(R.drawable.faststore_homedetails_img_markettop_all_1);
                    }

                }
                break;
            default:
                break;
        }
    }
}
