/*
 * Shows the goods for one store category in a right-hand list and switches between sub-categories
 * from a horizontal tab strip or an expandable tag panel. It works in one of two modes, chosen by
 * paging. With "1" it fetches one sub-category at a time, page by page. With "0" it fetches all
 * sub-categories at once into a grouped list, and the tab selection follows the scroll position.
 * The presenter sends results back through the showRightGoods callbacks, which fill the adapters
 * and tell GoodsFragmentListenter whether a classify switch is allowed. The touch listeners on
 * both lists decide, per gesture, whether this fragment keeps a vertical drag or lets the parent
 * take it, so the parent can move to the neighbouring classify.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.FastStoreMarketFlowTagAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreFoodTaoShopModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailAllGoodsMoble;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsMarketModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsSpellModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.FastStoreDetailsHomePresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsFoodMarketAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsMarketTypeAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsPageFoodAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreHomeDetailsFragmentView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreHomeDetailsGoodsClick;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.GoodsFragmentListenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.CenterLayoutManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.FastStoreHomeDetailsListContainer;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the MVP view for FastStoreDetailsHomePresenterImpl. setFragmentData, the two listener
 * setters and setEntrance_img must all be called before the fragment becomes visible, because the
 * load and touch paths read their values without null checks.
 */
public class FastStoreRightGoodsMarketFragment extends BaseNewFragment implements FastStoreHomeDetailsFragmentView  {

    /**
     * Called without a null check from every touch path and from both data callbacks, so it must
     * be set before the list receives input or results.
     */
    private GoodsFragmentListenter mGoodsFragmentListenter;//用于分类联动的接口
    private FastStoreHomeDetailsGoodsClick mFastStoreHomeDetailsGoodsClick;//所有的点击事件接口
    /**
     * Drives smoothScrollToPosition on the tab strip, so the selected tab is scrolled into view
     * after a click or a scroll sync.
     */
    private CenterLayoutManager marketTypeLayout;//顶部分类的列表管理器

    /**
     * Layout manager of the goods list. Its first and last visible positions drive tab syncing,
     * the jump-to-group logic and the downward-swipe check.
     */
    private LinearLayoutManager rightLayout;
    private RecyclerView fragment_faststore_rightdoods_market_recycler;//右侧商品数据
    private RecyclerView fragment_faststore_rightdoods_market_toprecyclerview;//顶部分类
    private TagFlowLayout fragment_faststore_rightdoods_flowlayout;//头部数据
    private RelativeLayout fragment_faststore_rightdoods_rl_markettop_all;//头部布局
    private LinearLayout fragment_faststore_rightdoods_market_nullview;//空白页面
    /**
     * The first view is the arrow that toggles the tag panel. The second is the image inside
     * headView, which opens SmSpellItSnappedUpActivity.
     */
    private ImageView  fragment_faststore_rightdoods_image_markettop_all,faststore_homedetails_view_listcontainer_headview_image;//头部显示
    private FastStoreMarketFlowTagAdapter mTagAdapter;
    private FastStoreHomeDetailsPageFoodAdapter mRightPageDoodsAdapter;//普通获取列表方式的适配器
    private FastStoreHomeDetailsFoodMarketAdapter mFastStoreHomeDetailsFoodMarketAdapter;//美团式列表获取方式适配器
    private FastStoreHomeDetailsMarketTypeAdapter mFastStoreHomeDetailsTypeMarketAdapter;//列表顶部分类的适配器

    /**
     * Created in initView with this fragment as the view, so request results arrive back in the
     * show callbacks below.
     */
    private  FastStoreDetailsHomePresenterImpl mFastStoreDetailsHomePresenterImpl;

    /**
     * headView is inflated once and added as the header of whichever list adapter gets data, but
     * only when entrance_img is non-empty. The back view collapses the expanded tag panel.
     */
    private View headView,faststore_homedetails_flowlayout_back;

    /**
     * paging "1" means paged requests for the selected sub-category. paging "0" means a single
     * request that returns every sub-category grouped. is_market_store "1" selects the market
     * request branch, and log_status "1" enables the add and goshop clicks.
     */
    private String store_id,is_market_store,paging,log_status;
    /**
     * Set true by setFragmentData when sort_type is "6" and never reset afterwards. It is passed
     * to the presenter with each request.
     */
    private boolean IsSpellGoods = false;
    /**
     * One-based page number. Load-more increments it, and a sub-category switch in paging mode
     * resets it to 1.
     */
    private int  mPager=1 ;
    private String entrance_img,goods_id="";

    private List<FastStoreHomeDetailsGoodsModle.DataBean> mRightGoodsList= new ArrayList<FastStoreHomeDetailsGoodsModle.DataBean>();;//右侧列表商品的数据集合
    /**
     * Holds one group entry per sub-category, each with its goods attached as sub items. initData
     * binds the grouped adapter to this same list instance.
     */
    private ArrayList<MultiItemEntity> mRightMarketGoodsList= new ArrayList<>();//右侧习惯获取方式列表数据

    private FastStoreHomeDetailsGoodsMarketModle.DataBean mGoodsMarketData;//右侧一级类容
    /**
     * The category given to setFragmentData. It supplies sort_id, sort_type, paging, entrance_img
     * and sub_sort_list for the requests and for the tabs.
     */
    private FastStoreHomeDetailsInfoModel.DataBean.SortListBean mSortListBean;
    /**
     * mclassifyid identifies this page in every listener call, and a value above 0 changes how
     * swipes are treated. positionMarketType is the selected tab index. indexMarketType is the
     * target row in the grouped list. mRecyclerViewOnScrollDirection is 1 after a steep upward
     * swipe and 2 after a steep downward one.
     */
    private int mclassifyid,positionMarketType=0,indexMarketType,mRecyclerViewOnScrollDirection;
    /**
     * isOkCutType is set when an upward swipe reaches the list bottom in paging mode, and
     * ACTION_UP consumes it to change tab. viewpagerCut is true after the last response held data
     * and false after an empty one.
     */
    private boolean isOkCutType = false,viewpagerCut = false;//做判断是否可以继续展开下个分类

    public void setmGoodsFragmentListenter(GoodsFragmentListenter mGoodsFragmentListenter) {
        this.mGoodsFragmentListenter = mGoodsFragmentListenter;
    }
    public void setmFastStoreHomeDetailsGoodsClick(FastStoreHomeDetailsGoodsClick mFastStoreHomeDetailsGoodsClick) {
        this.mFastStoreHomeDetailsGoodsClick = mFastStoreHomeDetailsGoodsClick;
    }
    /**
     * Must be called before initData, which shows entrance_img in the header image through this
     * loader and these options whenever it is non-empty.
     */
    public void setEntrance_img(ImageLoader imageLoader,String entrance_img,  DisplayImageOptions options) {
        this.entrance_img = entrance_img;
        this.imageLoader  = imageLoader;
        this.options = options;
    }
    /**
     * Must run before the first load, because onResume, delayLoad and initDetailhttp read paging
     * and mSortListBean. mDataBean must be non-null, since getPaging is called on it directly.
     */
    public void setFragmentData(String log_status,String is_market_store,String store_id,int classifyid,FastStoreHomeDetailsInfoModel.DataBean.SortListBean mDataBean){
              this.log_status = log_status;
              this.is_market_store=is_market_store;
              this.store_id=store_id;
              this.paging=mDataBean.getPaging();
              this.mSortListBean=mDataBean;
              this.mclassifyid=classifyid;
              if(TextUtils.equals("6",mDataBean.getSort_type())){
                  IsSpellGoods=true;
              }
    }

    /**
     * Finds the views and creates the presenter. The arrow, the back view and the header image
     * route their clicks to onClick.
     */
    @Override
    protected void initView() {
        rightLayout = new LinearLayoutManager(getActivity());
        mFastStoreDetailsHomePresenterImpl = new FastStoreDetailsHomePresenterImpl(getActivity(),this);
        fragment_faststore_rightdoods_market_recycler =  (RecyclerView) $(R.id.fragment_faststore_rightdoods_market_recycler);
        fragment_faststore_rightdoods_market_recycler.setLayoutManager(rightLayout);
        fragment_faststore_rightdoods_market_nullview =  (LinearLayout) $(R.id.fragment_faststore_rightdoods_market_nullview);

        marketTypeLayout=new CenterLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        fragment_faststore_rightdoods_market_toprecyclerview =  (RecyclerView) $(R.id.fragment_faststore_rightdoods_market_toprecyclerview);
        fragment_faststore_rightdoods_market_toprecyclerview.setLayoutManager(marketTypeLayout);

        fragment_faststore_rightdoods_image_markettop_all =  (ImageView) $(R.id.fragment_faststore_rightdoods_image_markettop_all);
        fragment_faststore_rightdoods_image_markettop_all.setOnClickListener(this);

        fragment_faststore_rightdoods_flowlayout =  (TagFlowLayout) $(R.id.fragment_faststore_rightdoods_flowlayout);
        fragment_faststore_rightdoods_rl_markettop_all =  (RelativeLayout) $(R.id.fragment_faststore_rightdoods_rl_markettop_all);

        faststore_homedetails_flowlayout_back = $(R.id.faststore_homedetails_flowlayout_back);
        faststore_homedetails_flowlayout_back.setOnClickListener(this);
        // Inflated with no parent so it can later be handed to an adapter as a header view.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.faststore_homedetails_view_listcontainer_headview, null);
        faststore_homedetails_view_listcontainer_headview_image = (ImageView) headView.findViewById(R.id.faststore_homedetails_view_listcontainer_headview_image);
        faststore_homedetails_view_listcontainer_headview_image.setOnClickListener(this);
    }
    /**
     * Loads only when the fragment is ready and visible and both goods lists are still empty.
     * Coming back to a page that already has data therefore does not fetch it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isReady && isVisible) {
            if(mRightMarketGoodsList!=null&&mRightMarketGoodsList.size()>0){

            }else if(mRightGoodsList!=null&&mRightGoodsList.size()>0){

            }else{
                setTopRecyclerviewShow();
                initDetailhttp();
            }
        }
    }

    /**
     * In paging mode this builds the tabs and the tag panel from sub_sort_list, or hides them all
     * when there is only one sub-category. In both modes it then selects the first tab. It depends
     * on initData having created the tab adapter.
     */
    private void setTopRecyclerviewShow(){
        if (TextUtils.equals(paging,"1")){
            // getSub_sort_list must not be null here, because size() is called on it directly.
            if (mSortListBean.getSub_sort_list().size()==1){
                fragment_faststore_rightdoods_market_toprecyclerview.setVisibility(View.GONE);
                fragment_faststore_rightdoods_image_markettop_all.setVisibility(View.GONE);
                fragment_faststore_rightdoods_rl_markettop_all.setVisibility(View.GONE);
            }else{
                mFastStoreHomeDetailsTypeMarketAdapter.setNewData(mSortListBean.getSub_sort_list());
                mTagAdapter = new FastStoreMarketFlowTagAdapter(mSortListBean.getSub_sort_list(),getActivity());
                fragment_faststore_rightdoods_flowlayout.setAdapter(mTagAdapter);
                mTagAdapter.setDatas(mSortListBean.getSub_sort_list());
                fragment_faststore_rightdoods_market_toprecyclerview.setVisibility(View.VISIBLE);
                fragment_faststore_rightdoods_image_markettop_all.setVisibility(View.VISIBLE);
                // The tag panel starts collapsed. Only the arrow click in onClick expands it.
                fragment_faststore_rightdoods_rl_markettop_all.setVisibility(View.GONE);
            }
        }
        if (mTagAdapter!=null){
            mTagAdapter.setPosition(0);
        }
        if (mFastStoreHomeDetailsTypeMarketAdapter!=null){
            // Reset before initDetailhttp runs, so the paged request asks for the first
            // sub-category.
            positionMarketType=0;
            mFastStoreHomeDetailsTypeMarketAdapter.setPosition(0);
            marketTypeLayout.smoothScrollToPosition(fragment_faststore_rightdoods_market_toprecyclerview, 0);
        }
    }

    @Override
    protected void delayLoad() {
        super.delayLoad();
        if (isReady && isVisible) {
            if(mRightMarketGoodsList!=null&&mRightMarketGoodsList.size()>0){

            }else if(mRightGoodsList!=null&&mRightGoodsList.size()>0){

            }else{
                setTopRecyclerviewShow();
                initDetailhttp();
            }
        }
    }

    @Override
    protected void initData() {

        mFastStoreHomeDetailsFoodMarketAdapter=new FastStoreHomeDetailsFoodMarketAdapter(mRightMarketGoodsList);
        mRightPageDoodsAdapter = new FastStoreHomeDetailsPageFoodAdapter();
        mFastStoreHomeDetailsTypeMarketAdapter = new FastStoreHomeDetailsMarketTypeAdapter();
        fragment_faststore_rightdoods_market_toprecyclerview.setAdapter(mFastStoreHomeDetailsTypeMarketAdapter);
        // Gives the tab adapter the tab strip's layout manager.
        mFastStoreHomeDetailsTypeMarketAdapter.setLinlm(marketTypeLayout);


        if(!TextUtils.isEmpty(entrance_img))imageLoader.displayImage(entrance_img, faststore_homedetails_view_listcontainer_headview_image, options);
    }
    @Override
    protected void initListener() {

        // Child clicks on the flat goods list. position indexes mRightGoodsList.
        mRightPageDoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A market store in paging mode sends single goods items to the market detail
                // handlers. Every other case sends the whole list together with the position.
                if (TextUtils.equals(is_market_store,"1")&& TextUtils.equals(paging,"1")){
                    if (view.getId() == R.id.faststore_homedetails_main) {
                        mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position,view,mRightGoodsList.get(position));
                    }
                    // The add and goshop buttons act only when log_status is "1". The main-area
                    // click works regardless of it.
                    if (TextUtils.equals(log_status,"1")){
                        if (view.getId() == R.id.aststore_homedetails_add_img) {
                            mFastStoreHomeDetailsGoodsClick.AddShopMarketGoodsViewClick(position, view, mRightGoodsList);
                        }else if (view.getId() == R.id.aststore_homedetails_goshop){
                            mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position,view,mRightGoodsList.get(position));
                        }
                    }
                }else{
                    if (view.getId() == R.id.faststore_homedetails_main) {
                        mFastStoreHomeDetailsGoodsClick.GoGoodsDetailsViewClick(position,view,mRightGoodsList);
                    }

                    if (TextUtils.equals(log_status,"1")){
                        if (view.getId() == R.id.aststore_homedetails_add_img) {
                            mFastStoreHomeDetailsGoodsClick.AddShopGoodsViewClick(position, view, mRightGoodsList);
                        }else if (view.getId() == R.id.aststore_homedetails_goshop){
                            mFastStoreHomeDetailsGoodsClick.GoShopGoodsViewClick(position, view, mRightGoodsList);
                        }
                    }
                }
            }
        });
        // Load-more is registered only in paging mode. Each request raises mPager and fetches the
        // next page of the current sub-category.
        if (TextUtils.equals(paging,"1")){
            mRightPageDoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPager++;
                    initDetailhttp();
                }
            }, fragment_faststore_rightdoods_market_recycler);
        }



        // While a finger is down or moving on the tab strip, the listener is told not to switch
        // classify and the parent is asked not to intercept, so horizontal tab scrolling is not
        // taken away. ACTION_UP releases the parent again. Returning false lets the strip still
        // scroll.
        fragment_faststore_rightdoods_market_toprecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mGoodsFragmentListenter.upMoveCutClassify(mclassifyid,false);
                        fragment_faststore_rightdoods_market_toprecyclerview.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        fragment_faststore_rightdoods_market_toprecyclerview.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mGoodsFragmentListenter.upMoveCutClassify(mclassifyid,false);
                        fragment_faststore_rightdoods_market_toprecyclerview.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }
        });




        fragment_faststore_rightdoods_market_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // When scrolling up with row 1 as the first visible row, the list snaps to row 0
                // and the parent is allowed to take downward drags.
                if (dy<0){
                    if (rightLayout.findFirstVisibleItemPosition()==1){
                        fragment_faststore_rightdoods_market_recycler.scrollToPosition(0);
                        noInterceptViewOnScroll(false);
                    }
                }

                // Only the grouped list (paging "0") keeps the tabs in step with the scroll
                // position.
                if (TextUtils.equals(paging,"0")){
                    // move is set by clickMarketTypeDispose when the target group was below the
                    // screen. After scrollToPosition brings it onto the screen, this pins it to
                    // the top. For example, if indexMarketType is 12 and the first visible row is
                    // 9, then n is 3, and the list scrolls by the top of child 3.
                    if (move) {
                        //设置开始显示的位置。当我们需要当前点击的Item始终显示在屏幕最顶上的时候需要用到该判断来修正
                        int n = indexMarketType - rightLayout.findFirstVisibleItemPosition();

                        if (0 <= n && n < recyclerView.getChildCount()) {
                            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(n).getTop());
                        }
                        move = false;
                    } else {
                        //根据当前屏幕第一个Item来选中对应的分类
                        int mPosition = rightLayout.findFirstVisibleItemPosition();
                        // Maps the first visible row to its group, then looks up that group in the
                        // tab data. Both lists hold the same DataBean objects from the response,
                        // so indexOf can find it.
                        if (mPosition >= 0 && mFastStoreHomeDetailsFoodMarketAdapter.getData()!=null&&mFastStoreHomeDetailsFoodMarketAdapter.getData().size()>0) {
                            int index = mFastStoreHomeDetailsFoodMarketAdapter.getParentPositionInAll(mPosition);
                            if (index>=0){
                                FastStoreHomeDetailsGoodsMarketModle.DataBean  mdata= (FastStoreHomeDetailsGoodsMarketModle.DataBean) mFastStoreHomeDetailsFoodMarketAdapter.getData().get(index);
                                int tabIndex = mFastStoreHomeDetailsTypeMarketAdapter.getData().indexOf(mdata);
                                if (mdata!=null&&!TextUtils.isEmpty(mdata.getSub_sort_id())&&tabIndex>=0){
                                    positionMarketType=tabIndex;
                                    // The tab index and the highlight change without scrolling the
                                    // list, unlike a tab click.
                                    mFastStoreHomeDetailsTypeMarketAdapter.setSub_sort_id(mdata.getSub_sort_id());
                                }

                            }
                        }
                    }
                }

            }
        });




        // Watches each gesture on the goods list to decide whether the list keeps a vertical drag
        // or releases it to the parent and the listener for a classify switch.
        fragment_faststore_rightdoods_market_recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {

                switch (ev.getAction()) {
                    // Stores the start point and by default keeps the gesture, reporting the
                    // upward direction.
                    case MotionEvent.ACTION_DOWN:
                        mDownX = ev.getX();
                        mDownY = ev.getY();
                        yseInterceptViewOnScroll(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // A pending switch fires only in paging mode. Direction 1 moves to the
                        // next tab. Any other direction moves to the previous tab, unless the
                        // first tab is already selected.
                        if (isOkCutType&& TextUtils.equals(paging,"1")){
                            isOkCutType=false;
                            if (mRecyclerViewOnScrollDirection==1){
                                clickMarketTypeDispose(positionMarketType+1);
                            }else if (positionMarketType>0){
                                clickMarketTypeDispose(positionMarketType-1);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mMoveX = ev.getX();
                        mMoveY = ev.getY();
                        float x = mMoveX - mDownX;
                        float y = mMoveY - mDownY;
                        float widthPixels = Math.abs(x);
                        float heightPixels = Math.abs(y);
                        // deltaY is the swipe angle from horizontal. For dx 30 and dy -100, z is
                        // about 104.4 and asin(100/104.4) gives about 73 degrees, so the swipe
                        // counts as upward. For dx 100 and dy 50 the angle is about 27 degrees and
                        // is ignored.
                        double z = Math.sqrt(widthPixels * widthPixels + heightPixels * heightPixels);
                        //滑动方向与水平方向的夹角（度）
                        int deltaY = Math.round((float) (Math.asin(heightPixels / z) / Math.PI * 180.0));
                        //上滑
                        if (mMoveY<mDownY){
                            // Only steep swipes, more than 50 degrees from horizontal, are
                            // classified. Shallower moves keep whatever the previous event
                            // decided.
                            if (deltaY>50){
                                mRecyclerViewOnScrollDirection=1;
                                // On a page with mclassifyid above 0, upward swipes always go to
                                // disposeMoreUpwardGestures. On the first page they go there only
                                // when FastStoreHomeDetailsListContainer.alphaIsTop equals 1.
                                if (mclassifyid>0){
                                    disposeMoreUpwardGestures();
                                }else{
                                    if (FastStoreHomeDetailsListContainer.alphaIsTop==1){
                                        disposeMoreUpwardGestures();
                                    }else{
                                        //拦截
                                        yseInterceptViewOnScroll(true);
                                    }
                                }
                            }
                            //下滑
                        }else if (mMoveY>mDownY){
                            // Downward swipes on a page with mclassifyid above 0 are released to
                            // the parent only when row 0 is the first visible row. In every other
                            // case the list keeps them.
                            if (deltaY>50){
                                mRecyclerViewOnScrollDirection=2;
                                int mPosition = rightLayout.findFirstVisibleItemPosition();
                                if (mclassifyid>0){
                                    if (mPosition==0){
                                        //不拦截
                                        noInterceptViewOnScroll(false);
                                    }else{
                                        //拦截
                                        yseInterceptViewOnScroll(false);
                                    }
                                }else{
                                    //拦截
                                    yseInterceptViewOnScroll(false);
                                }
                            }
                        }

                        break;
                }
                // Clears the flag that clickMarketTypeDispose sets on every touch event, whatever
                // its action.
                mFastStoreHomeDetailsTypeMarketAdapter.fromClick=false;
                // Returns false so the RecyclerView still scrolls normally. The listener only
                // steers interception.
                return false;
            }
        });






        mFastStoreHomeDetailsTypeMarketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 // A tab click is ignored while the list is still moving, so the jump uses settled
                 // visible positions.
                 if (fragment_faststore_rightdoods_market_recycler.getScrollState()==RecyclerView.SCROLL_STATE_IDLE){
                     clickMarketTypeDispose(position);
                 }
            }
        });

        mFastStoreHomeDetailsTypeMarketAdapter.setmOnAdapterListener(new FastStoreHomeDetailsMarketTypeAdapter.OnAdapterListener() {
            @Override
            public void ScrollToPositionMarkerType(int position) {
                marketTypeLayout.smoothScrollToPosition(fragment_faststore_rightdoods_market_toprecyclerview, position);
            }
        });

        // A tag click collapses the panel if it is open, marks the tag and then does the same jump
        // as a tab click. Returning true consumes the click.
        fragment_faststore_rightdoods_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (fragment_faststore_rightdoods_rl_markettop_all.getVisibility()==View.VISIBLE){
                    fragment_faststore_rightdoods_image_markettop_all.setImageResource(R.drawable.faststore_homedetails_img_markettop_all);
                    fragment_faststore_rightdoods_rl_markettop_all.setVisibility(View.GONE);
                }

                if (mTagAdapter!=null){
                    mTagAdapter.setPosition(position);
                    clickMarketTypeDispose(position);
                }
                return true;
            }
        });

        // Child clicks in the grouped list. adapter.getData() holds group and goods rows mixed
        // together, and the cast assumes the clicked row is a goods row.
        mFastStoreHomeDetailsFoodMarketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.faststore_homedetails_main) {
                    mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position,view,(FastStoreHomeDetailsGoodsModle.DataBean) adapter.getData().get(position));
                }
                if (TextUtils.equals(log_status,"1")){
                    if (view.getId() == R.id.aststore_homedetails_add_img) {
                        // Passes the whole mixed data list, including group rows, together with
                        // the adapter position.
                        mFastStoreHomeDetailsGoodsClick.AddShopMarketGoodsViewClick(position, view, adapter.getData());
                    }else if (view.getId() == R.id.aststore_homedetails_goshop){
                        mFastStoreHomeDetailsGoodsClick.GoGoodsMarketDetailsViewClick(position,view,(FastStoreHomeDetailsGoodsModle.DataBean) adapter.getData().get(position));
                    }
                }
            }
        });
    }


    private void LoggerMessage(String message){
        Logger.d(message);
    }
    /**
     * Handles a steep upward swipe. It either keeps the gesture in the list or lets the parent
     * move to the next classify.
     */
    private void disposeMoreUpwardGestures(){
        if (TextUtils.equals(paging,"0")){
            // While data is loaded and the list is not at its bottom, nothing changes, so the
            // interception requested at ACTION_DOWN still holds.
            if (viewpagerCut&& !isSlideToBottom(fragment_faststore_rightdoods_market_recycler)){

            }else{
                //不拦截
                noInterceptViewOnScroll(true);
            }

        }else if (TextUtils.equals(paging,"1")){
            // When there are several sub-categories and a later one exists, the gesture stays in
            // the list. For example, with 4 sub-categories and the selection at 2, 2 < 3 holds,
            // but at 3 the else branch runs.
            if (mSortListBean.getSub_sort_list().size()>1&&positionMarketType<mSortListBean.getSub_sort_list().size()-1){
                //拦截
                yseInterceptViewOnScroll(true);
                //滑到底部时允许切换到下一个分类
                if (isSlideToBottom(fragment_faststore_rightdoods_market_recycler)){
                    // Arms the tab change that ACTION_UP performs.
                    isOkCutType=true;
                }
            }else{
                if (viewpagerCut&& !isSlideToBottom(fragment_faststore_rightdoods_market_recycler)){

                }else{
                    //不拦截
                    noInterceptViewOnScroll(true);
                }

            }
        }
    }

    /**
     * Keeps the gesture in the list. It reports false for the swipe direction to the listener and
     * stops the parent from intercepting.
     */
    private void yseInterceptViewOnScroll(boolean isUp){
        if (isUp){
            //拦截
            mGoodsFragmentListenter.upMoveCutClassify(mclassifyid,false);
            fragment_faststore_rightdoods_market_recycler.getParent().requestDisallowInterceptTouchEvent(true);
        }else{
            mGoodsFragmentListenter.donwnMoveCutClassify(mclassifyid,false);
            //拦截
            fragment_faststore_rightdoods_market_recycler.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
    /**
     * Releases the gesture. It reports true for the swipe direction and lets the parent intercept
     * again.
     */
    private void noInterceptViewOnScroll(boolean isUp){
        if (isUp){
            //不拦截
            mGoodsFragmentListenter.upMoveCutClassify(mclassifyid,true);
            fragment_faststore_rightdoods_market_recycler.getParent().requestDisallowInterceptTouchEvent(false);
        }else{
            //不拦截
            mGoodsFragmentListenter.donwnMoveCutClassify(mclassifyid,true);
            fragment_faststore_rightdoods_market_recycler.getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Does nothing if the tab is already selected. Otherwise it selects and centres the tab. In
     * paging mode it refetches page 1 for that sub-category, and in grouped mode it scrolls the
     * list so the group's header row is at the top.
     */
    private void clickMarketTypeDispose(int position){

        if (positionMarketType!=position){
            positionMarketType=position;
            // Marks this selection as coming from a click. The next touch on the goods list clears
            // the mark.
            mFastStoreHomeDetailsTypeMarketAdapter.fromClick=true;
            mFastStoreHomeDetailsTypeMarketAdapter.setPosition(position);
            marketTypeLayout.smoothScrollToPosition(fragment_faststore_rightdoods_market_toprecyclerview, position);

            if (TextUtils.equals(paging,"1")){
                mPager=1;
                initDetailhttp();
            }else{
                // In grouped mode these bounds decide how the list scrolls to the target row.
                int firstItem = rightLayout.findFirstVisibleItemPosition();
                int lastItem = rightLayout.findLastVisibleItemPosition();

                indexMarketType =getMarketType(position);
                //然后区分情况
                if (indexMarketType <= firstItem) {
                    //当要置顶的项在当前显示的第一个项的前面时
                    rightLayout.scrollToPosition(indexMarketType);
                } else if (indexMarketType <= lastItem) {
                    //当要置顶的项已经在屏幕上显示时
                    int top = fragment_faststore_rightdoods_market_recycler.getChildAt(indexMarketType - firstItem).getTop();
                    fragment_faststore_rightdoods_market_recycler.scrollBy(0, top);
                } else {
                    //当要置顶的项在当前显示的最后一项的后面时
                    rightLayout.scrollToPosition(indexMarketType);
                    //这里这个变量是用在RecyclerView滚动监听里面的
                    move = true;
                }
            }
        }
    }


    /**
     * Returns the adapter row of a group header. It adds up the goods in all earlier groups, plus
     * one header row per earlier group. For example, groups of 3 and 5 goods put group 2 at row 8
     * + 2 = 10. This relies on expandAll having expanded every group.
     */
    private int getMarketType(int positionMarketType){
        int marketTyprGoodsCount=0;
        for (int i=0;i<positionMarketType;i++){
            if (mFastStoreHomeDetailsTypeMarketAdapter.getData().get(i).getGoods_list()!=null){
                marketTyprGoodsCount+=mFastStoreHomeDetailsTypeMarketAdapter.getData().get(i).getGoods_list().size();
            }
        }
        return marketTyprGoodsCount+positionMarketType;
    }
    /**
     * The back view and the arrow both collapse an open tag panel. The arrow also opens the panel,
     * marking the current tab first. The header image opens SmSpellItSnappedUpActivity with the
     * store id.
     */
    @Override
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.faststore_homedetails_flowlayout_back:
                if (fragment_faststore_rightdoods_rl_markettop_all.getVisibility()==View.VISIBLE){
                    fragment_faststore_rightdoods_image_markettop_all.setImageResource(R.drawable.faststore_homedetails_img_markettop_all);
                    fragment_faststore_rightdoods_rl_markettop_all.setVisibility(View.GONE);
                }
                break;
            case R.id.fragment_faststore_rightdoods_image_markettop_all:
                if (fragment_faststore_rightdoods_rl_markettop_all.getVisibility()==View.VISIBLE){
                    fragment_faststore_rightdoods_image_markettop_all.setImageResource(R.drawable.faststore_homedetails_img_markettop_all);
                    fragment_faststore_rightdoods_rl_markettop_all.setVisibility(View.GONE);
                }else if (fragment_faststore_rightdoods_rl_markettop_all.getVisibility()==View.GONE){
                    // The panel opens only when mTagAdapter exists, which happens only when there
                    // is more than one sub-category.
                    if (mTagAdapter!=null){
                        mTagAdapter.setPosition(positionMarketType);
                        fragment_faststore_rightdoods_rl_markettop_all.setVisibility(View.VISIBLE);
                        fragment_faststore_rightdoods_image_markettop_all.setImageResource(R.drawable.faststore_homedetails_img_markettop_all_1);
                    }

                }
                break;
            case R.id.faststore_homedetails_view_listcontainer_headview_image:
                startActivity(new Intent(getActivity(), SmSpellItSnappedUpActivity.class).putExtra("storeId",store_id));
                break;
        }

    }


    /**
     * Builds the request parameters and, for market stores, attaches the adapter that matches the
     * response shape. The result arrives asynchronously through the presenter's show callbacks.
     */
    private void initDetailhttp(){
        Map<String,String> maps = new HashMap<String, String>();
       // sort_id is sent when present. Otherwise sort_type is sent in its place.
       if (TextUtils.isEmpty(mSortListBean.getSort_id())){
           maps.put("sort_type",mSortListBean.getSort_type());
       }else{
           maps.put("sort_id",mSortListBean.getSort_id());
       }
        maps.put("store_id",store_id);
        maps.put("entrance_img",mSortListBean.getEntrance_img());
        // The page number is sent as a decimal string under the key "mPager".
        maps.put("mPager",mPager+"");

        if (TextUtils.equals(is_market_store,"1")){
            // Market categories with sort_type "4", "6", "7" or "20" always use the flat paged
            // adapter with special "1".
            if (TextUtils.equals(mSortListBean.getSort_type(),"4")||TextUtils.equals(mSortListBean.getSort_type(),"6")||TextUtils.equals(mSortListBean.getSort_type(),"7")||TextUtils.equals(mSortListBean.getSort_type(),"20")){
                fragment_faststore_rightdoods_market_recycler.setAdapter(mRightPageDoodsAdapter);
                maps.put("is_market_store","1");
                maps.put("paging",paging);
                maps.put("special","1");
            }else{
                maps.put("is_market_store","1");
                maps.put("special","2");
                maps.put("paging",paging);
                if (TextUtils.equals(paging,"1")){
                    //分页方式：按当前选中的子分类请求
                    fragment_faststore_rightdoods_market_recycler.setAdapter(mRightPageDoodsAdapter);
                    // positionMarketType must be a valid index into sub_sort_list, because get is
                    // called directly.
                    maps.put("sub_sort_id", mSortListBean.getSub_sort_list().get(positionMarketType).getSub_sort_id());
                }else{
                    // Grouped mode uses the expandable adapter, which showRightGoodsMarketDataView
                    // fills.
                    fragment_faststore_rightdoods_market_recycler.setAdapter(mFastStoreHomeDetailsFoodMarketAdapter);
                }
            }
        }else{
            maps.put("is_market_store","0");
            maps.put("paging",paging);
        }
        mFastStoreDetailsHomePresenterImpl.getRightGoodsHttpResult(maps,IsSpellGoods);
    }



    @Override
    public void showDialog() {

    }
    @Override
    public void hideDialog() {

    }
    @Override
    public void showRightGoodsDataView(FastStoreHomeDetailsGoodsModle goodsModel, String message) {
        if (goodsModel.getData()!=null&&goodsModel.getData().size()>0){

            if(mPager==1&&mRightGoodsList!=null)mRightGoodsList.clear();

            // Checking the header count stops the header from being added again on later pages or
            // reloads.
            if (!TextUtils.isEmpty(entrance_img)&&mRightPageDoodsAdapter.getHeaderLayoutCount()==0)mRightPageDoodsAdapter.addHeaderView(headView,0);

            mRightGoodsList.addAll(goodsModel.getData());
            mRightPageDoodsAdapter.setLog_status(log_status);
            mRightPageDoodsAdapter.setNewData(mRightGoodsList);
            mRightPageDoodsAdapter.setIsNullView("1");

            // In paging mode, load-more is turned off when the first page does not fill the
            // screen.
            if (TextUtils.equals(paging,"1"))mRightPageDoodsAdapter.disableLoadMoreIfNotFullPage();

            fragment_faststore_rightdoods_market_nullview.setVisibility(View.GONE);
            fragment_faststore_rightdoods_market_recycler.setVisibility(View.VISIBLE);

            // The load-more completion is deferred by 500 ms, after the list update.
            fragment_faststore_rightdoods_market_recycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRightPageDoodsAdapter.loadMoreComplete();
                }
            }, 500);
            if (!TextUtils.isEmpty(goods_id)){

                for (int i=0;i<mRightGoodsList.size();i++){
                    if (TextUtils.equals(mRightGoodsList.get(i).getGoods_id(),goods_id))fragment_faststore_rightdoods_market_recycler.scrollToPosition(i);
                }
                goods_id="";

            }else{
                 if (mPager==1)fragment_faststore_rightdoods_market_recycler.scrollToPosition(0);
            }
            // Data is present, so upward swipes stay in the list until its bottom, and the
            // listener is told not to switch.
            viewpagerCut=true;
            mGoodsFragmentListenter.upMoveCutClassify(mclassifyid,false);

        }else{
            if (mPager==1){
                if(mRightGoodsList!=null)mRightGoodsList.clear();
                mRightPageDoodsAdapter.setLog_status(log_status);
                mRightPageDoodsAdapter.setNewData(mRightGoodsList);
            }

            // An empty page releases upward swipes and tells the listener that switching is
            // allowed.
            viewpagerCut=false;
            mGoodsFragmentListenter.upMoveCutClassify(mclassifyid,true);
            mRightPageDoodsAdapter.loadMoreEnd();
        }
        hideDialog();
    }


    @Override
    public void showRightGoodsAllDataView(FastStoreHomeDetailAllGoodsMoble goodsModel, String message) {

    }

    @Override
    public void showRightGoodsTaoShopDataView(FastStoreFoodTaoShopModel goodsModel) {

    }

    @Override
    public void showRightGoodsSpellDataView(FastStoreHomeDetailsSpellModle mSpellModle) {

    }

    /**
     * Touch coordinates of the current gesture on the goods list, kept between the ACTION_DOWN and
     * ACTION_MOVE events.
     */
    float mDownX;
    float mDownY = 0;
    float mMoveX;
    float mMoveY;
    /**
     * Set when a jump targets a row below the screen, and cleared once the scroll listener has
     * pinned that row.
     */
    private boolean move;

    @Override
    public void showRightGoodsMarketDataView(FastStoreHomeDetailsGoodsMarketModle goodsModel, String message) {



        if(goodsModel.getData()!=null&&goodsModel.getData().size()>0){
            if (mPager==1&&mRightMarketGoodsList!=null) mRightMarketGoodsList.clear();


            for (int index = 0; index < goodsModel.getData().size(); index++) {
                    //获取一级分类
                    mGoodsMarketData = goodsModel.getData().get(index);
                    // Groups whose goods_list is null are left out of the list but remain in the
                    // tab data.
                    if(goodsModel.getData().get(index).getGoods_list()!=null){
                        for (int goodsList = 0; goodsList < goodsModel.getData().get(index).getGoods_list().size(); goodsList++) {
                            FastStoreHomeDetailsGoodsModle.DataBean mGoodslistBean = goodsModel.getData().get(index).getGoods_list().get(goodsList);
                            mGoodsMarketData.addSubItem(mGoodslistBean);
                        }
                        mRightMarketGoodsList.add(mGoodsMarketData);
                    }
                }
            // The first tab is considered selected after every grouped load.
            positionMarketType=0;
            if (!TextUtils.isEmpty(entrance_img)&&mFastStoreHomeDetailsFoodMarketAdapter.getHeaderLayoutCount()==0)mFastStoreHomeDetailsFoodMarketAdapter.addHeaderView(headView, 0);

            mFastStoreHomeDetailsFoodMarketAdapter.setLog_status(log_status);
            mFastStoreHomeDetailsFoodMarketAdapter.setNewData(mRightMarketGoodsList);
            // Expanding every group puts all goods rows into the adapter data, which both
            // getMarketType and getParentPositionInAll depend on.
            mFastStoreHomeDetailsFoodMarketAdapter.expandAll();

            // A single group hides the tab strip, the tag panel and the arrow.
            if (goodsModel.getData().size()==1){
                fragment_faststore_rightdoods_market_toprecyclerview.setVisibility(View.GONE);
                fragment_faststore_rightdoods_rl_markettop_all.setVisibility(View.GONE);
                fragment_faststore_rightdoods_image_markettop_all.setVisibility(View.GONE);
            }else{
                mFastStoreHomeDetailsTypeMarketAdapter.setNewData(goodsModel.getData());
                mTagAdapter = new FastStoreMarketFlowTagAdapter(goodsModel.getData(),getActivity());
                fragment_faststore_rightdoods_flowlayout.setAdapter(mTagAdapter);
                mTagAdapter.setDatas(goodsModel.getData());
                fragment_faststore_rightdoods_market_toprecyclerview.setVisibility(View.VISIBLE);
                fragment_faststore_rightdoods_image_markettop_all.setVisibility(View.VISIBLE);
            }

            fragment_faststore_rightdoods_market_nullview.setVisibility(View.GONE);
            fragment_faststore_rightdoods_market_recycler.setVisibility(View.VISIBLE);
            fragment_faststore_rightdoods_market_recycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFastStoreHomeDetailsFoodMarketAdapter.loadMoreComplete();
                }
            }, 500);

            if (mPager==1){
                rightLayout.scrollToPosition(0);
                fragment_faststore_rightdoods_market_recycler.scrollToPosition(0);
            }

            viewpagerCut=true;
            mGoodsFragmentListenter.upMoveCutClassify(mclassifyid,false);
        }else{
            if (mPager==0){
                if(mRightMarketGoodsList!=null)mRightMarketGoodsList.clear();
                mFastStoreHomeDetailsFoodMarketAdapter.setLog_status(log_status);
                mFastStoreHomeDetailsFoodMarketAdapter.setNewData(mRightMarketGoodsList);
            }

            // An empty response releases upward swipes and tells the listener that switching is
            // allowed.
            viewpagerCut=false;
            mGoodsFragmentListenter.upMoveCutClassify(mclassifyid,true);
            mFastStoreHomeDetailsFoodMarketAdapter.loadMoreEnd();
        }
        hideDialog();


    }



    /**
     * 是否滑动到底部
     * @param recyclerView
     * @return
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // Returns false for a null list. Otherwise the list is at its bottom when extent plus
        // offset reaches the range. For example, extent 1000 plus offset 2000 against a range of
        // 3000 returns true.
        if (recyclerView == null)
            return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }




    @Override
    public void showLeftItemView(FastStoreDisTribitonLeftBean mDatas) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String errorStr, RequestCode requestCode) {

    }
    /**
     * Supplies the layout that holds the goods list, the tab strip, the tag panel and the empty
     * view.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_faststore_rightgoods_market;
    }
}
