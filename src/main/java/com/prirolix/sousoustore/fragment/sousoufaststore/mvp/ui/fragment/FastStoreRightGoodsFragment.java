/*
 * Shows one category's goods as a paged RecyclerView list inside a larger store page, and tells a
 * parent listener when a vertical swipe at the list's edges should switch to the neighbouring
 * category. The host first passes in the category bean, store flags, banner bean and callbacks
 * through the setters. initView and initData then build the list and its one or two header views,
 * and onResume or delayLoad start the first request through the presenter. Results come back in
 * showRightGoodsDataView, which replaces or appends to the shared mRightGoodsList depending on
 * mPager and sets viewpagerCut, which the touch listener reads. Item taps go to the goods-click
 * callback, except Taobao-code items, which copy the code to the clipboard and open the Taobao
 * app.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreFoodTaoShopModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailAllGoodsMoble;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsMarketModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsSpellModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.FastStoreDetailsHomePresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsPageFoodAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreHomeDetailsFragmentView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreHomeDetailsGoodsClick;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.GoodsFragmentListenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsListContainer;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.baseutils.utils.IntentMapUtils;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for FastStoreDetailsHomePresenterImpl; of its result callbacks, only
 * showRightGoodsDataView updates the screen.
 */
public class FastStoreRightGoodsFragment extends BaseNewFragment implements FastStoreHomeDetailsFragmentView {
    private FastStoreDetailsHomePresenterImpl mFastStoreDetailsHomePresenterImpl;
    private RecyclerView fragment_faststore_rightdoods_recycler;
    /**
     * Kept as a field so the scroll and touch handlers can ask for the first visible adapter
     * position, which counts header views too.
     */
    private LinearLayoutManager rightLayout;
    private LinearLayout fragment_faststore_rightdoods_nullview;

    private GoodsFragmentListenter mGoodsFragmentListenter;

    private FastStoreHomeDetailsPageFoodAdapter mRightPageDoodsAdapter;
    /**
     * Page number sent with each request. It starts at 1 and load-more increments it.
     * showRightGoodsDataView uses it to decide whether results replace the list or extend it.
     */
    private int mPager = 1;
    private FastStoreHomeDetailsInfoModel.DataBean.SortListBean mSortListBean;
    /**
     * True after a non-empty page arrives and false after an empty one. While it is true, an
     * upward swipe switches category only once the list is scrolled to the bottom.
     */
    private boolean viewpagerCut = false;
    /**
     * Pointer position at ACTION_DOWN and at the latest ACTION_MOVE, used to measure the swipe
     * direction and angle.
     */
    float mDownX;
    float mDownY;
    float mMoveX;
    float mMoveY;

    /**
     * Banner header, attached only when a banner bean is set. It holds the banner image and a
     * label image drawn over it.
     */
    private View headView0;

    private ImageView faststore_homedetails_view_fragment_headview_image;
    private ImageView faststore_homedetails_view_listcontainer_headview_iamgetop;
    private String entrance_img;

    /**
     * String flags compared against "1". For market stores, initDetailhttp may overwrite paging,
     * which then changes how item taps are routed.
     */
    private String is_market_store;
    private String paging;
    private String log_status;
    private String goods_id;
    //进来是不是为第一个
    private int mclassifyid;

    /**
     * One list shared with the adapter through setNewData and with the click callbacks. It is
     * cleared and refilled in place, never replaced.
     */
    private List<FastStoreHomeDetailsGoodsModle.DataBean> mRightGoodsList = new ArrayList<>();

    private FastStoreHomeDetailsGoodsClick mFastStoreHomeDetailsGoodsClick;

    /**
     * 是否为拼团商品
     */
    private boolean mIsSpellGoods = false;

    /**
     * Title header showing the category name. It sits at index 1 under the banner header, or at
     * index 0 when there is no banner.
     */
    private View headView1;

    /**
     * Null means no banner header and no banner tap action; it must be set before initData for the
     * banner header to be built.
     */
    private FastStoreHomeDetailsInfoModel.DataBean.TxpBannerListBean mTxpBannerListBean = null;

    /**
     * Read only by onClick to open the banner's link; it is set together with the banner bean.
     */
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;

    private TextView aststore_homedetails_goshop;
    private String store_id;

    /**
     * Stores both values for later reads, so call it before initData for the banner header to
     * appear.
     */
    public void setmTxpBannerListBean(SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI,FastStoreHomeDetailsInfoModel.DataBean.TxpBannerListBean mTxpBannerListBean) {
        this.mSetBuyGoodsSdkAPI=mSetBuyGoodsSdkAPI;
        this.mTxpBannerListBean = mTxpBannerListBean;
    }

    public void setmGoodsFragmentListenter(GoodsFragmentListenter mGoodsFragmentListenter) {
        this.mGoodsFragmentListenter = mGoodsFragmentListenter;
    }

    public void setmFastStoreHomeDetailsGoodsClick(FastStoreHomeDetailsGoodsClick mFastStoreHomeDetailsGoodsClick) {
        this.mFastStoreHomeDetailsGoodsClick = mFastStoreHomeDetailsGoodsClick;
    }

    public void setEntrance_img(ImageLoader imageLoader,String entrance_img,DisplayImageOptions options) {
        this.entrance_img = entrance_img;
        this.imageLoader=imageLoader;
        this.options=options;
    }

    /**
     * Must run before initData, initDetailhttp or the listeners, since all of them dereference
     * mSortListBean; a null bean fails here at getSort_type. A sort type of "6" turns
     * mIsSpellGoods on, and nothing in this class turns it back off.
     */
    public void setFragmentData(String log_status, String is_market_store, String store_id, String paging, int mclassifyid, FastStoreHomeDetailsInfoModel.DataBean.SortListBean mSortListBean) {
        this.log_status = log_status;
        this.is_market_store = is_market_store;
        this.store_id = store_id;
        this.paging = paging;
        this.mSortListBean = mSortListBean;
        this.mclassifyid = mclassifyid;
        if (TextUtils.equals("6", mSortListBean.getSort_type())) {
            mIsSpellGoods = true;
        }
    }


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_faststore_rightgoods;
    }

    /**
     * Only finds and inflates views. The adapter does not exist until initData, so the headers are
     * inflated here and attached there.
     */
    @Override
    protected void initView() {
        rightLayout = new LinearLayoutManager(getActivity());
        mFastStoreDetailsHomePresenterImpl = new FastStoreDetailsHomePresenterImpl(getActivity(), this);
        fragment_faststore_rightdoods_recycler = (RecyclerView) $(R.id.fragment_faststore_rightdoods_recycler);
        fragment_faststore_rightdoods_nullview = (LinearLayout) $(R.id.fragment_faststore_rightdoods_nullview);
        fragment_faststore_rightdoods_recycler.setLayoutManager(rightLayout);

        // Inflated without a parent because the adapter, not the fragment layout, attaches it as a
        // header.
        headView0 = LayoutInflater.from(getContext()).inflate(R.layout.faststore_homedetails_view_listcontainer_headview, null);
        faststore_homedetails_view_fragment_headview_image = headView0.findViewById(R.id.faststore_homedetails_view_listcontainer_headview_image);
        faststore_homedetails_view_listcontainer_headview_iamgetop = headView0.findViewById(R.id.faststore_homedetails_view_listcontainer_headview_iamgetop);


        headView1 = LayoutInflater.from(getContext()).inflate(R.layout.faststore_homedetails_item_marketfood_topview, null);
        aststore_homedetails_goshop = headView1.findViewById(R.id.aststore_homedetails_goshop);
    }


    /**
     * Creates the adapter and adds the headers: banner first and title second when a banner bean
     * exists, otherwise the title alone at index 0. Each banner image is shown only when its URL
     * is non-empty; otherwise it is set to GONE so it takes no space.
     */
    @Override
    protected void initData() {
        mRightPageDoodsAdapter = new FastStoreHomeDetailsPageFoodAdapter();
        fragment_faststore_rightdoods_recycler.setAdapter(mRightPageDoodsAdapter);
        if (mTxpBannerListBean != null) {
            if (!TextUtils.isEmpty(mTxpBannerListBean.getTxp_label())) {
                Glide.with(getActivity()).load(mTxpBannerListBean.getTxp_label()).into(faststore_homedetails_view_listcontainer_headview_iamgetop);
                faststore_homedetails_view_listcontainer_headview_iamgetop.setVisibility(View.VISIBLE);
            } else {
                faststore_homedetails_view_listcontainer_headview_iamgetop.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mTxpBannerListBean.getImg_url())) {
                Glide.with(getActivity()).load(mTxpBannerListBean.getImg_url()).into(faststore_homedetails_view_fragment_headview_image);
                faststore_homedetails_view_fragment_headview_image.setVisibility(View.VISIBLE);
            } else {
                faststore_homedetails_view_fragment_headview_image.setVisibility(View.GONE);
            }
            // Banner goes to index 0 so the title header added next lands at index 1 below it.
            mRightPageDoodsAdapter.addHeaderView(headView0, 0);
            aststore_homedetails_goshop.setText(mSortListBean.getSort_name());
            mRightPageDoodsAdapter.addHeaderView(headView1, 1);
        } else {
            aststore_homedetails_goshop.setText(mSortListBean.getSort_name());
            mRightPageDoodsAdapter.addHeaderView(headView1, 0);
        }
    }


    private void initNullViewData() {
        mRightPageDoodsAdapter.setIsNullView("0");
        for (int i = 0; i < 6; i++) {
            mRightGoodsList.add(null);
        }
        mRightPageDoodsAdapter.setNewData(mRightGoodsList);
    }

    /**
     * Loads the first page only when the inherited isReady and isVisible flags are both set and
     * the list is still empty. Returning to the fragment therefore keeps the loaded pages and the
     * current mPager.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isReady || !isVisible) {
            return;
        }
        if (mRightGoodsList != null && mRightGoodsList.size() > 0) {
            return;
        }
        initDetailhttp();
    }

    /**
     * Uses the same guard as onResume. Once results have filled the list, either entry point
     * returns early instead of requesting again.
     */
    @Override
    protected void delayLoad() {
        super.delayLoad();
        if (!isReady || !isVisible) {
            return;
        }
        if (mRightGoodsList != null && mRightGoodsList.size() > 0) {
            return;
        }
        initDetailhttp();
    }


    /**
     * Builds the request parameters from the category bean and store flags and hands them to the
     * presenter, whose result arrives in showRightGoodsDataView.
     */
    private void initDetailhttp() {
        Map<String, String> map = new HashMap<>();
        // A category id takes precedence; the sort type is sent only when the id is empty.
        if (TextUtils.isEmpty(mSortListBean.getSort_id())) {
            map.put("sort_type", mSortListBean.getSort_type());
        } else {
            map.put("sort_id", mSortListBean.getSort_id());
        }
        map.put("store_id", store_id);
        map.put("entrance_img", mSortListBean.getEntrance_img());
        map.put("mPager", "" + mPager);
        // For market stores, sort types 4, 6 and 7 keep the host's paging value and send special
        // 1. Every other type sends special 2 and replaces the paging field with the bean's own
        // value. Example: a market store with sort type 5 and bean paging "1" sends
        // is_market_store 1, special 2 and paging 1.
        if (TextUtils.equals(is_market_store, "1")) {
            if (TextUtils.equals(mSortListBean.getSort_type(), "4") || TextUtils.equals(mSortListBean.getSort_type(), "6") || TextUtils.equals(mSortListBean.getSort_type(), "7")) {
                map.put("is_market_store", "1");
                map.put("paging", paging);
                map.put("special", "1");
            } else {
                map.put("is_market_store", "1");
                map.put("special", "2");
                paging = mSortListBean.getPaging();
                map.put("paging", paging);
            }
        } else {
            map.put("is_market_store", "0");
            map.put("paging", paging);
        }
        // Passes the group-buy flag set in setFragmentData together with the parameters.
        mFastStoreDetailsHomePresenterImpl.getRightGoodsHttpResult(map, mIsSpellGoods);
    }

    /**
     * Wires taps, load-more, scrolling and touch handling. It must run after initData, because it
     * uses the adapter and the header image.
     */
    @Override
    protected void initListener() {
        mRightPageDoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Market stores with paging "1" open market details for the single tapped item.
                // Add-to-cart and go-shop taps are handled only when log_status is "1", while the
                // main tap works without that check.
                if (TextUtils.equals(is_market_store, "1") && TextUtils.equals(paging, "1")) {
                    if (view.getId() == R.id.faststore_homedetails_main) {
                        mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position, view, mRightGoodsList.get(position));
                    }
                    if (TextUtils.equals(log_status, "1")) {
                        if (view.getId() == R.id.aststore_homedetails_add_img) {
                            mFastStoreHomeDetailsGoodsClick.AddShopMarketGoodsViewClick(position, view, mRightGoodsList);
                        } else if (view.getId() == R.id.aststore_homedetails_goshop) {
                            mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position, view, mRightGoodsList.get(position));
                        }
                    }
                } else {
                    /*判断如果是淘口令*/
                    if (view.getId() == R.id.faststore_homedetails_taoshop_item_food_go || view.getId() == R.id.faststore_homedetails_spellfoodmain) {
                        // Copies the item's Taobao code to the clipboard under an empty label,
                        // then launches the Taobao app if it is installed or shows a toast asking
                        // to install it. The return skips the detail and cart handling below.
                        ClipData clipData = ClipData.newPlainText("", ((FastStoreHomeDetailsGoodsModle.DataBean) adapter.getData().get(position)).getGoods_tkl());
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(clipData);
                        if (IntentMapUtils.isAppInstalled(getActivity(), "com.taobao.taobao")) {
                            Intent intent = getActivity().getPackageManager()
                                    .getLaunchIntentForPackage("com.taobao.taobao");
                            getActivity().startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "请先安装淘宝app", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // This path passes the whole list plus the position, unlike the market path,
                    // which passes one item.
                    if (view.getId() == R.id.faststore_homedetails_main) {
                        mFastStoreHomeDetailsGoodsClick.GoGoodsDetailsViewClick(position, view, mRightGoodsList);
                    }
                    if (TextUtils.equals(log_status, "1")) {
                        if (view.getId() == R.id.aststore_homedetails_add_img) {
                            mFastStoreHomeDetailsGoodsClick.AddShopGoodsViewClick(position, view, mRightGoodsList);
                        } else if (view.getId() == R.id.aststore_homedetails_goshop) {
                            mFastStoreHomeDetailsGoodsClick.GoShopGoodsViewClick(position, view, mRightGoodsList);
                        }
                    }
                }
            }
        });

        // Each load-more request asks for the next page. The adapter stops asking after
        // loadMoreEnd on an empty page, and disableLoadMoreIfNotFullPage turns it off when the
        // first page does not fill the screen.
        mRightPageDoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPager++;
                initDetailhttp();
            }
        }, fragment_faststore_rightdoods_recycler);
        fragment_faststore_rightdoods_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When scrolling toward the top with adapter position 0 visible (a header when
                // headers exist), it snaps to the top, lets the parent take the touch stream and
                // tells the listener a downward switch is allowed.
                if (dy < 0 && rightLayout.findFirstVisibleItemPosition() == 0) {
                    fragment_faststore_rightdoods_recycler.scrollToPosition(0);
                    fragment_faststore_rightdoods_recycler.getParent().requestDisallowInterceptTouchEvent(false);
                    mGoodsFragmentListenter.donwnMoveCutClassify(mclassifyid, true);
                }
            }
        });
        /*设置触摸监听 按滑动方向决定是否切换分类*/
        fragment_faststore_rightdoods_recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false in every case so the RecyclerView still scrolls normally; the
                // handler only records positions, reports to the listener and sets whether the
                // parent may intercept.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 手指按下记录按下的位置
                        mDownX = event.getX();
                        mDownY = event.getY();
                        // The first category (id 0) starts each gesture by reporting that an
                        // upward switch is not allowed and by keeping the touch stream in the
                        // list.
                        if (mclassifyid == 0) {
                            mGoodsFragmentListenter.upMoveCutClassify(mclassifyid, false);
                            fragment_faststore_rightdoods_recycler.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mMoveX = event.getX();
                        mMoveY = event.getY();
                        float absMoveX = Math.abs(mMoveX - mDownX);
                        float absMoveY = Math.abs(mMoveY - mDownY);
                        // Computes the swipe's angle from the horizontal, in degrees. A move of 10
                        // px across and 20 px down gives c = 22.36 and asin(0.894) = 1.107 rad,
                        // about 63 degrees, so it counts as vertical. A move of 30 across and 10
                        // down gives about 18 degrees and is ignored. With no movement c is 0, the
                        // ratio is NaN and Math.round gives 0, so neither branch runs.
                        double c = Math.sqrt(absMoveX * absMoveX + absMoveY * absMoveY);
                        double sina = Math.asin(absMoveY / c);//对边/斜边
                        int angle = Math.round((float) (sina / Math.PI * 180));
                        if (mMoveY < mDownY && angle > 30) { //往上滑动
                            if (mclassifyid > 0) {
                                // With loaded data, the switch waits until the list is at its
                                // bottom; with an empty list, it is allowed at once.
                                if (viewpagerCut) {
                                    if (isSlideToBottom(fragment_faststore_rightdoods_recycler)) {
                                        mGoodsFragmentListenter.upMoveCutClassify(mclassifyid, true);
                                        fragment_faststore_rightdoods_recycler.getParent().requestDisallowInterceptTouchEvent(false);
                                    }
                                } else {
                                    mGoodsFragmentListenter.upMoveCutClassify(mclassifyid, true);
                                    fragment_faststore_rightdoods_recycler.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            } else {
                                // Category 0 relies on the container's static alphaIsTop flag: a
                                // value of 1 lets the parent take over, and any other value keeps
                                // the gesture in the list.
                                if (FastStoreHomeDetailsListContainer.alphaIsTop == 1) {
                                    mGoodsFragmentListenter.upMoveCutClassify(mclassifyid, true);
                                    fragment_faststore_rightdoods_recycler.getParent().requestDisallowInterceptTouchEvent(false);
                                } else {
                                    mGoodsFragmentListenter.upMoveCutClassify(mclassifyid, false);
                                    fragment_faststore_rightdoods_recycler.getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        } else if (mMoveY > mDownY && angle > 30) { //往下滑动
                            // For later categories, a downward swipe may switch only while adapter
                            // position 0 is visible. Category 0 never reports a downward switch
                            // but still lets the parent intercept.
                            if (mclassifyid > 0) {
                                if (rightLayout.findFirstVisibleItemPosition() == 0) {
                                    mGoodsFragmentListenter.donwnMoveCutClassify(mclassifyid, true);
                                    fragment_faststore_rightdoods_recycler.getParent().requestDisallowInterceptTouchEvent(false);
                                } else {
                                    mGoodsFragmentListenter.donwnMoveCutClassify(mclassifyid, false);
                                    fragment_faststore_rightdoods_recycler.getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            } else {
                                mGoodsFragmentListenter.donwnMoveCutClassify(mclassifyid, false);
                                fragment_faststore_rightdoods_recycler.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        break;
                }
                return false;

            }
        });
        // The fragment itself handles the banner image tap in onClick.
        faststore_homedetails_view_fragment_headview_image.setOnClickListener(this);
    }

    /**
     * Opens the banner link through the SDK helper only when a banner bean with a non-empty
     * location URL is set.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.faststore_homedetails_view_listcontainer_headview_image) {
            if (mTxpBannerListBean != null && !TextUtils.isEmpty(mTxpBannerListBean.getLocation_url())) {
                mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(mTxpBannerListBean.getLocation_url(), "taobao");
            }
        }
    }

    /**
     * 是否已滑动到底部
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // The list is at the bottom when the visible extent plus the scroll offset reaches the
        // total range: extent 800, offset 1200 and range 2000 give 2000 >= 2000, so true. A null
        // view counts as not at the bottom.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showLeftItemView(FastStoreDisTribitonLeftBean moble) {

    }

    /**
     * Handles one page result. A non-empty page replaces the list on page 1 and is appended on
     * later pages. An empty page clears the list only on page 1 and otherwise just ends load-more.
     * The adapter receives the log_status field, not the parameter of the same name.
     */
    @Override
    public void showRightGoodsDataView(FastStoreHomeDetailsGoodsModle moble, String log_status) {
        if (moble.getData() != null && moble.getData().size() > 0) {
            if (mPager == 1) {
                if (mRightGoodsList != null) {
                    mRightGoodsList.clear();
                }
            }
            fragment_faststore_rightdoods_nullview.setVisibility(View.GONE);
            mRightGoodsList.addAll(moble.getData());
            mRightPageDoodsAdapter.setLog_status(this.log_status);
            mRightPageDoodsAdapter.setIsNullView("1");
            mRightPageDoodsAdapter.setNewData(mRightGoodsList);
            // Turns load-more off when this data does not fill the first screen, so a short list
            // does not request a second page.
            mRightPageDoodsAdapter.disableLoadMoreIfNotFullPage();
            fragment_faststore_rightdoods_recycler.setVisibility(View.VISIBLE);
            fragment_faststore_rightdoods_recycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRightPageDoodsAdapter.loadMoreComplete();
                }
            }, 500);
            // A pending goods_id scrolls to the matching row and is then cleared so later pages do
            // not scroll again. Without one, only page 1 jumps back to the top.
            if (!TextUtils.isEmpty(goods_id)) {
                for (int i = 0; i < mRightGoodsList.size(); i++) {
                    if (TextUtils.equals(mRightGoodsList.get(i).getGoods_id(), goods_id)) {
                        fragment_faststore_rightdoods_recycler.scrollToPosition(i);
                    }
                }
                goods_id = "";
            } else {
                if (mPager == 1) {
                    fragment_faststore_rightdoods_recycler.scrollToPosition(0);
                }
            }
            // Marks the list as holding data, so upward switches wait for the bottom, and reports
            // that an upward switch is not allowed right now.
            viewpagerCut = true;
            mGoodsFragmentListenter.upMoveCutClassify(mclassifyid, false);
        } else {
            if (mPager == 1) {
                if (mRightGoodsList != null) {
                    mRightGoodsList.clear();
                }
                mRightPageDoodsAdapter.setLog_status(this.log_status);
                mRightPageDoodsAdapter.setNewData(mRightGoodsList);
            }
            // An empty result lets the next upward swipe switch category at once, stops further
            // load-more requests and reports that switching is allowed. mPager keeps its
            // incremented value.
            viewpagerCut = false;
            mRightPageDoodsAdapter.loadMoreEnd();
            mGoodsFragmentListenter.upMoveCutClassify(mclassifyid, true);
        }
        hideDialog();
    }

    @Override
    public void showRightGoodsMarketDataView(FastStoreHomeDetailsGoodsMarketModle moble, String log_status) {

    }

    @Override
    public void showRightGoodsSpellDataView(FastStoreHomeDetailsSpellModle moble) {

    }

    @Override
    public void showRightGoodsAllDataView(FastStoreHomeDetailAllGoodsMoble moble, String log_status) {

    }

    @Override
    public void showRightGoodsTaoShopDataView(FastStoreFoodTaoShopModel moble) {

    }

    @Override
    public void handleResult(String success, RequestCode type) {

    }

    @Override
    public void handleFailure(String responseCode, RequestCode type) {

    }


    @Override
    public void hideDialog() {

    }


}
