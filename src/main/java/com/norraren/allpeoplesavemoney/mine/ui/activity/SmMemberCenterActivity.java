/*
 * Shows the member center screen and drives its purchases. onResume asks the presenter for member
 * info. getMemberInfoSuccess fills the header, then chooses between two panels (zsShow or bjShow)
 * by super_member_rank, member_rank and show_type, and loads the carousels and horizontal lists.
 * Tapping buy card opens the pay popup, and the chosen pay type triggers getPayInfo or
 * getPayCardInfo depending on isMemberPay. Both success callbacks post an EventBusPayAndShareBean
 * carrying WeChat (type 2) or Alipay (type 4) data, tagged with this class name. Result events of
 * type 5 or 6 with that same class name open the success page or show a toast, and a
 * BaseChangeCode.THIRD notification reloads member info.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.AliPayDataBean;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatPayDataBean;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMemberCenterModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmMemberCenterPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.ApsmMemberCenterHeadImgAdapter;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMemberCenterAdapter;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMemberCenterSecondAdapter;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMemberCenterSecondCNMAdapter;
import com.norraren.allpeoplesavemoney.mine.utils.SmPayPopupwindowUtils;
import com.norraren.allpeoplesavemoney.mine.view.SmMemberCenterView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.baseutils.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Descrip: 会员中心界面activity
 */
public class SmMemberCenterActivity extends BaseSaveMoneyActivity implements SmMemberCenterView, BaseChangeListener {
    @BindView(R.id.apsmMemberCenterBackImageView)
    RelativeLayout apsmMemberCenterBackImageView;
    @BindView(R.id.apsmForMembershipPrivilegesTitleTv)
    TextView apsmForMembershipPrivilegesTitleTv;
    @BindView(R.id.apsmMemberCenterHeaderImageView)
    CircleImageView apsmMemberCenterHeaderImageView;
    @BindView(R.id.apsmMemberPrerogativeImageView)
    ImageView apsmMemberPrerogativeImageView;
    @BindView(R.id.apsmMemberCenterTypeImageView)
    ImageView apsmMemberCenterTypeImageView;
    @BindView(R.id.apsmMemberCenterTypeTwoImageView)
    ImageView apsmMemberCenterTypeTwoImageView;
    @BindView(R.id.apsmMemberCenterNameTv)
    TextView apsmMemberCenterNameTv;
    @BindView(R.id.apsmMemberCenterTimeTv)
    TextView apsmMemberCenterTimeTv;
    @BindView(R.id.apsmBuyMemberTv)
    TextView apsmBuyMemberTv;
    @BindView(R.id.apsmBuyMemberSuspensionLl)
    LinearLayout apsmBuyMemberSuspensionLl;
    @BindView(R.id.apsmBuyMemberSuspensionTv)
    TextView apsmBuyMemberSuspensionTv;
    @BindView(R.id.apsmMemberCenterBuyCardRecyclerView)
    RecyclerView apsmMemberCenterBuyCardRecyclerView;
    @BindView(R.id.apsmMemberCenterBuyCardTv)
    TextView apsmMemberCenterBuyCardTv;
    @BindView(R.id.apsmMemberCenterTGYGiftBagRl)
    RelativeLayout apsmMemberCenterTGYGiftBagRl;
    @BindView(R.id.apsmMemberCenterAddressImageView)
    ImageView apsmMemberCenterAddressImageView;
    @BindView(R.id.apsmMemberCenterFillInAddressBtnTv)
    TextView apsmMemberCenterFillInAddressBtnTv;
    @BindView(R.id.apsmMemberCenterTGYHintTopImageView)
    ImageView apsmMemberCenterTGYHintTopImageView;
    @BindView(R.id.apsmMemberCenterTGYHintTopNameTv)
    TextView apsmMemberCenterTGYHintTopNameTv;
    @BindView(R.id.apsmMemberCenterTGYHintTopTypeImageView)
    ImageView apsmMemberCenterTGYHintTopTypeImageView;
    @BindView(R.id.apsmMemberCenterTGYHintTopMyViewPager)
    RecyclerView apsmMemberCenterTGYHintTopMyViewPager;
    @BindView(R.id.apsmMemberCenterTGYPriceTv)
    TextView apsmMemberCenterTGYPriceTv;
    @BindView(R.id.apsmMemberCenterTGYHintTv)
    TextView apsmMemberCenterTGYHintTv;
    @BindView(R.id.apsmMemberCenterTGYShowCl)
    ConstraintLayout apsmMemberCenterTGYShowCl;
    @BindView(R.id.apsmMemberCenterTGYZSLBRecyclerView)
    RecyclerView apsmMemberCenterTGYZSLBRecyclerView;
    @BindView(R.id.apsmMemberCenterTGYZSLBMoreImageView)
    ImageView apsmMemberCenterTGYZSLBMoreImageView;
    @BindView(R.id.apsmMemberCenterTGYZSLBFillInAddressBtnTv)
    TextView apsmMemberCenterTGYZSLBFillInAddressBtnTv;
    @BindView(R.id.apsmMemberCenterRegularHintTopName)
    TextView apsmMemberCenterRegularHintTopNameTv;
    @BindView(R.id.apsmMemberCenterRegularHintTopViewPager)
    RecyclerView apsmMemberCenterRegularHintTopViewPager;
    @BindView(R.id.apsmMemberCenterRegularPriceTv)
    TextView apsmMemberCenterRegularPriceTv;
    @BindView(R.id.apsmMemberCenterRegularRecyclerView)
    RecyclerView apsmMemberCenterRegularRecyclerView;
    @BindView(R.id.apsmMemberCenterRegularMoreImageView)
    ImageView apsmMemberCenterRegularMoreImageView;
    @BindView(R.id.apsmMemberCenterRegularShowCl)
    ConstraintLayout apsmMemberCenterRegularShowCl;
    @BindView(R.id.apsmMemberCenterPopupWindowRlBg)
    RelativeLayout apsmMemberCenterPopupWindowRlBg;
    @BindView(R.id.apsmMemberCenmterScrollView)
    ScrollView apsmMemberCenmterScrollView;

    /**
     * One adapter shared by both carousels: initRecyclerView sets it on each, and zsShow or bjShow
     * replaces its data with the avatars built from members_income_list.
     */
    private ApsmMemberCenterHeadImgAdapter mApsmMemberCenterHeadImgAdapter;
    private CarouselLayoutManager mCarouselLayoutManager;
    /**
     * Gift card list adapter. The item click listener keeps its selected position in step with
     * selectPostion.
     */
    private SmMemberCenterAdapter mAdapter;
    private CarouselLayoutManager mCarouselHintTopLayoutManager;
    private SmMemberCenterSecondAdapter mMemberCenterAdapter;
    private SmPayPopupwindowUtils smPayPopupwindowUtils;
    private SmMemberCenterSecondCNMAdapter mSecondMemberCenterAdapter;
    private SmMemberCenterPresenterImpl presenter;
    private SmMemberCenterModel mSmMemberCenterModel;
    /**
     * Request parameters shared by both pay calls. getMemberInfoSuccess puts member_rank, and the
     * pay listener puts payment_key before each call, overwriting the key from the previous call.
     */
    private Map<String, String> params;
    /**
     * WeChat result codes compared with getmWechatCode in type 5 events: the success code opens
     * the pay success page, and the other two show the failure and cancel toasts.
     */
    private static final String WX_SUCESS = "0";
    private static final String WX_FAILURE = "-1";
    private static final String WX_CANCLE = "-2";
    /**
     * Values copied from the latest member info or pay response. orderId is the member order used
     * by the fill-in-address button and order_id the award order used by the gift bag button.
     * order_id1 is the order from the most recent pay response, and it is passed to the success
     * page only when isAddress is true.
     */
    private String orderId, memberCardPrice, member_price, pay_Type, member_rank, noPaymentKey, payment_key, order_id, order_id1, button_type;
    /**
     * Promotion cards offered as gift cards. This stays null until zsShow runs, so the buy card
     * click does nothing before then.
     */
    List<SmMemberCenterModel.DataBean.PromotionCardListBean> listBeanList;
    /**
     * Copy of the award goods shown in the diamond pack list, so a child click can map its
     * position to a goods id. zsShow empties and refills it on each load.
     */
    List<SmMemberCenterModel.DataBean.AwardGoodsListBean> listBeans = new ArrayList<>();
    /**
     * Index into listBeanList chosen in the gift card list; it defaults to the first card.
     */
    private int selectPostion = 0;
    /**
     * Set to "1" by the membership buy buttons and "2" by the fill-in-address button. It is only
     * sent as an extra to the complete-address screen.
     */
    private String use_type = "1";
    /**
     * Chooses which presenter call the pay popup triggers. True sends payment_key from the
     * purchase detail to getPayInfo, and false sends the selected card's noPaymentKey to
     * getPayCardInfo.
     */
    private boolean isMemberPay = true;
    /**
     * Taken from jump_address_page of the latest pay response. When true, the pay success page
     * also receives order_id1.
     */
    private boolean isAddress = false;

    /**
     * Layout resource the base activity inflates for this screen.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_member_center;
    }

    /**
     * Sets up the avatar adapter and the two carousels. The API level M requirement comes from
     * setOnScrollChangeListener used inside initRecyclerView.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        mApsmMemberCenterHeadImgAdapter = new ApsmMemberCenterHeadImgAdapter();
        initRecyclerView(apsmMemberCenterTGYHintTopMyViewPager, mCarouselLayoutManager);
        //普通会员
        initRecyclerView(apsmMemberCenterRegularHintTopViewPager, mCarouselHintTopLayoutManager);
    }

    /**
     * Configures one horizontal carousel with a zoom effect, at most two visible items, centering
     * after each scroll and the shared avatar adapter. It adds a listener that writes the centered
     * member's nickname and money into the name and price views, and it also sets the scroll view
     * listener that toggles the floating buy bar.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initRecyclerView(RecyclerView view, CarouselLayoutManager mCarouselLayoutManager) {
        // The true argument turns on the carousel's looping layout.
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        // Zooms the children by their distance from the center.
        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        carouselLayoutManager.setMaxVisibleItems(2);
        view.setLayoutManager(carouselLayoutManager);
        view.setHasFixedSize(true);
        view.setAdapter(mApsmMemberCenterHeadImgAdapter);
        // Snaps the nearest item to the center when scrolling stops.
        view.addOnScrollListener(new CenterScrollListener());
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v) {
                int position = recyclerView.getChildLayoutPosition(v);
            }
        }, view, carouselLayoutManager);

        // show the centered member's name and income
        carouselLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // A negative position means no item is centered, and nothing is written.
                if (adapterPosition >= 0) {
                    // Member rank "3" writes into the TGY panel's name and price views, and any
                    // other rank writes into the regular panel's views. The index wraps with
                    // modulo, so position 7 over a five-entry income list shows entry 2.
                    if (null != mSmMemberCenterModel && null != mSmMemberCenterModel.getData() && TextUtils.equals(mSmMemberCenterModel.getData().getMember_rank(), "3")) {//钻石级别
                        if (apsmMemberCenterTGYHintTopNameTv != null && apsmMemberCenterTGYPriceTv != null) {
                            apsmMemberCenterTGYHintTopNameTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(adapterPosition % mSmMemberCenterModel.getData().getMembers_income_list().size()).getNickname());
                            apsmMemberCenterTGYPriceTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(adapterPosition % mSmMemberCenterModel.getData().getMembers_income_list().size()).getMoney());
                        }
                    } else {//普通
                        if (apsmMemberCenterRegularHintTopNameTv != null && apsmMemberCenterRegularPriceTv != null) {
                            apsmMemberCenterRegularHintTopNameTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(adapterPosition % mSmMemberCenterModel.getData().getMembers_income_list().size()).getNickname());
                            apsmMemberCenterRegularPriceTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(adapterPosition % mSmMemberCenterModel.getData().getMembers_income_list().size()).getMoney());
                        }
                    }
                }
            }
        });
        // Shows the floating buy bar once the page is scrolled down 1000 pixels or more, and hides
        // it when scrolled back above that.
        apsmMemberCenmterScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= 1000) {
                    apsmBuyMemberSuspensionLl.setVisibility(View.VISIBLE);
                } else {
                    apsmBuyMemberSuspensionLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the lists, pay popup and listeners in order. The layout managers come first, then
     * registration as a change listener, then the popup and params map, and then adapters and
     * their click handlers. presenter is assigned only in onResume, so the pay listener relies on
     * onResume having already run.
     */
    @Override
    protected void initData() {
        initConfigRV();
        BaseChangeListenerManager.getInstance().registerListener(this);
        smPayPopupwindowUtils = new SmPayPopupwindowUtils(this);
        params = new HashMap<>(16);
        mAdapter = new SmMemberCenterAdapter(this);
        apsmMemberCenterBuyCardRecyclerView.setAdapter(mAdapter);
        // Underlines the two address button texts. setFlags replaces every other paint flag, so
        // anti-aliasing has to be switched on again right after.
        apsmMemberCenterFillInAddressBtnTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        apsmMemberCenterFillInAddressBtnTv.getPaint().setAntiAlias(true);
        apsmMemberCenterTGYZSLBFillInAddressBtnTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        apsmMemberCenterTGYZSLBFillInAddressBtnTv.getPaint().setAntiAlias(true);
        // Records the tapped card, so the buy card button charges that card's price and payment
        // key.
        mAdapter.setOnItemClickListener(new SmMemberCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                selectPostion = position;
                mAdapter.setSelectPostion(selectPostion);
            }
        });
        mMemberCenterAdapter = new SmMemberCenterSecondAdapter();
        mSecondMemberCenterAdapter = new SmMemberCenterSecondCNMAdapter();
        apsmMemberCenterRegularRecyclerView.setAdapter(mSecondMemberCenterAdapter);
        apsmMemberCenterTGYZSLBRecyclerView.setAdapter(mMemberCenterAdapter);
        // A child click in the diamond pack list opens the detail page with the goods id from
        // listBeans at the same position. listBeans therefore has to match the adapter data, and
        // zsShow fills both from award_goods_list.
        mMemberCenterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent goodsIntent = new Intent(SmMemberCenterActivity.this, SmDiamondPackInfoActivity.class);
                goodsIntent.putExtra("goodsId", listBeans.get(position).getGoods_id());
                startActivity(goodsIntent);
            }
        });
        // Called with the pay type picked in the popup. It is stored in pay_Type for the success
        // callbacks, where "1" means WeChat and any other value means Alipay.
        smPayPopupwindowUtils.setShowPayListener(new SmPayPopupwindowUtils.ShowPayListener() {
            @Override
            public void showPayListener(String payType) {
                pay_Type = payType;
                if (isMemberPay)/*会员*/ {
                    params.put("payment_key", payment_key);
                    presenter.getPayInfo(params);
                } else {//礼品卡
                    params.put("payment_key", noPaymentKey);
                    presenter.getPayCardInfo(params);
                }
            }

            // Closing the popup without paying does nothing.
            @Override
            public void showCancelListener(String payType) {

            }
        });
    }

    /**
     * Unregisters from the change manager, so notifyDataSetChanged is no longer delivered to this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    /**
     * Creates a new presenter and requests member info on every resume. Returning from the
     * address, logistics, pay success or web pages therefore redraws the screen with fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter = new SmMemberCenterPresenterImpl(SmMemberCenterActivity.this, this);
        presenter.getMemberInfo();
    }

    /**
     * Gives the gift card list and both award goods lists horizontal linear layouts. Each list
     * gets its own manager, because a RecyclerView layout manager can serve only one view.
     */
    private void initConfigRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        apsmMemberCenterBuyCardRecyclerView.setLayoutManager(linearLayoutManager);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        apsmMemberCenterTGYZSLBRecyclerView.setLayoutManager(mLinearLayoutManager);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        apsmMemberCenterRegularRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Single click handler for the back button, both buy buttons, buy card, both address buttons
     * and the more-packs arrow.
     */
    @OnClick({R.id.apsmMemberCenterBackImageView, R.id.apsmBuyMemberTv, R.id.apsmMemberCenterBuyCardTv, R.id.apsmMemberCenterFillInAddressBtnTv, R.id.apsmMemberCenterTGYZSLBFillInAddressBtnTv, R.id.apsmMemberCenterTGYZSLBMoreImageView, R.id.apsmBuyMemberSuspensionTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsmMemberCenterBackImageView: {
                finish();
            }
            break;
            // The floating bar button and the main buy button do the same thing. Each sets the
            // membership flags and opens the partner upgrade web page in BaseWebviewActivity with
            // a fixed title; no payment starts here.
            case R.id.apsmBuyMemberSuspensionTv:
                isMemberPay = true;
                use_type = "1";
                 Intent riches_share = new Intent(SmMemberCenterActivity.this, BaseWebviewActivity.class);
                 riches_share.putExtra("url", "http://www.partner-shop.example/Souweb/Citypartner/riches_share");
                 riches_share.putExtra("title", "升级合伙人享新零售红利");
                 startActivity(riches_share);
                break;
            case R.id.apsmBuyMemberTv: {// 购买会员
                isMemberPay = true;
                use_type = "1";
                 Intent riches_share2 = new Intent(SmMemberCenterActivity.this, BaseWebviewActivity.class);
                 riches_share2.putExtra("url", "http://www.partner-shop.example/Souweb/Citypartner/riches_share");
                 riches_share2.putExtra("title", "升级合伙人享新零售红利");
                 startActivity(riches_share2);
            }
            break;
            // Acts only once zsShow has filled listBeanList. It takes the selected card's price
            // and payment key, marks the next payment as a gift card and shows the pay popup over
            // the background layout with that price.
            case R.id.apsmMemberCenterBuyCardTv: {// 购买礼品卡
                if (listBeanList != null && listBeanList.size() > 0) {
                    isMemberPay = false;
                    memberCardPrice = listBeanList.get(selectPostion).getPrice();
                    noPaymentKey = listBeanList.get(selectPostion).getPayment_key();
                    smPayPopupwindowUtils.showPayPopupWindow(apsmMemberCenterPopupWindowRlBg, memberCardPrice);
                }
            }
            break;
            // When button_type is "1" this opens the address form with use_type "2" and the member
            // order id. Any other value, including null, opens the logistics page for that order.
            case R.id.apsmMemberCenterFillInAddressBtnTv: {// 填写地址
                use_type = "2";
                if (TextUtils.equals("1", button_type)) {
                    Intent intent = new Intent(SmMemberCenterActivity.this, SmCompleteAnAddressActivity.class);
                    intent.putExtra("use_type", use_type);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SmMemberCenterActivity.this, SmLogisticsActivity.class).putExtra("order_id", orderId));
                }
            }
            break;
            // Always opens the logistics page for the award order id, whatever the button text
            // says.
            case R.id.apsmMemberCenterTGYZSLBFillInAddressBtnTv://填写收货信息
                startActivity(new Intent(SmMemberCenterActivity.this, SmLogisticsActivity.class).putExtra("order_id", order_id));
                break;
            // Opens the full diamond pack list.
            case R.id.apsmMemberCenterTGYZSLBMoreImageView: {// 查看更多
                startActivity(new Intent(SmMemberCenterActivity.this, SmDiamondPackListActivity.class));
            }
            break;
            default:
                break;
        }
    }

    /**
     * 获取会员信息成功
     *
     * @param mSmMemberCenterModel
     */
    @Override
    public void getMemberInfoSuccess(SmMemberCenterModel mSmMemberCenterModel) {
        // Stores the model for the carousel listener, fills the header texts and copies the ids,
        // keys and price used later by clicks and pay calls. Super ranks 28, 29, 35, 36 and 37
        // each call zsShow, set rank-specific images, title and disclosure text, and hide the gift
        // bag and the first type image. Any other super rank shows the plain member center title,
        // and show_type "1" or "2" then picks zsShow for member rank "3" or bjShow otherwise.
        this.mSmMemberCenterModel = mSmMemberCenterModel;
        /*头像*/
        imageLoader.displayImage(mSmMemberCenterModel.getData().getAvatar(), apsmMemberCenterHeaderImageView, options);
        /*昵称*/
        apsmMemberCenterNameTv.setText(mSmMemberCenterModel.getData().getNickname());
        /*过期时间*/
        apsmMemberCenterTimeTv.setText(mSmMemberCenterModel.getData().getLost_msg());
        /*填写地址*/
        apsmMemberCenterFillInAddressBtnTv.setText(mSmMemberCenterModel.getData().getButton_msg());
        /*钻石礼包填写地址*/
        apsmMemberCenterTGYZSLBFillInAddressBtnTv.setText(mSmMemberCenterModel.getData().getAward_button_msg());
        /*会员价格*/
        member_price = mSmMemberCenterModel.getData().getPurchase_detail().getMember_price();
        /*会员类型*/
        member_rank = mSmMemberCenterModel.getData().getMember_rank();
        /*按钮样式类型*/
        button_type = mSmMemberCenterModel.getData().getButton_type();
        // Payment key for buying membership; the pay listener sends it when isMemberPay is true.
        payment_key = mSmMemberCenterModel.getData().getPurchase_detail().getPayment_key();
        apsmMemberCenterTGYHintTopNameTv.setText(mSmMemberCenterModel.getData().getNickname());
        apsmMemberCenterTGYPriceTv.setText(mSmMemberCenterModel.getData().getNickname());
        order_id = mSmMemberCenterModel.getData().getAward_order_id();
        orderId = mSmMemberCenterModel.getData().getOrder_id();
        // member_rank travels with every later pay request, because params is never cleared.
        params.put("member_rank", member_rank);
        // award_box_show "1" shows the gift bag box, but the super rank branches below hide it
        // again.
        if (TextUtils.equals("1", mSmMemberCenterModel.getData().getAward_box_show())) {
            apsmMemberCenterTGYGiftBagRl.setVisibility(View.VISIBLE);
        } else {
            apsmMemberCenterTGYGiftBagRl.setVisibility(View.GONE);
        }

        // Collects one avatar per income entry in the same order, so carousel position i matches
        // income entry i.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mSmMemberCenterModel.getData().getMembers_income_list().size(); i++) {
            list.add(mSmMemberCenterModel.getData().getMembers_income_list().get(i).getAvatar());
        }
        // The super rank is compared as a string, so a null or unmatched value falls through to
        // the ordinary member branch.
        if (TextUtils.equals("28", mSmMemberCenterModel.getData().getSuper_member_rank())) {//运营商
            zsShow(mSmMemberCenterModel, list);
            apsmForMembershipPrivilegesTitleTv.setText("运营商权益");
            apsmMemberCenterTGYGiftBagRl.setVisibility(View.GONE);//礼包隐藏
            apsmMemberCenterTypeImageView.setVisibility(View.GONE);
            apsmMemberCenterTimeTv.setVisibility(View.GONE);
            apsmMemberCenterTypeTwoImageView.setVisibility(View.VISIBLE);
            apsmMemberCenterTypeTwoImageView.setImageResource(R.mipmap.apsm_yys_partner_icon_imageview);
            apsmMemberPrerogativeImageView.setImageResource(R.mipmap.apsm_yys_partner_type_imageview);
            apsmMemberCenterAddressImageView.setImageResource(R.mipmap.apsm_yys_partner_type_card_imageview);
            apsmMemberCenterTGYHintTopImageView.setImageResource(R.mipmap.apsm_yys_partner_header_icon_imageview);
            apsmMemberCenterTGYHintTopTypeImageView.setImageResource(R.mipmap.apsm_yys_partner_icon_imageview);
            apsmMemberCenterTGYHintTv.setText("*以上信息均获得运营商同意公开");
        } else if (TextUtils.equals("29", mSmMemberCenterModel.getData().getSuper_member_rank())) {//投资人
            zsShow(mSmMemberCenterModel, list);
            apsmForMembershipPrivilegesTitleTv.setText("投资人权益");
            apsmMemberCenterTGYGiftBagRl.setVisibility(View.GONE);//礼包隐藏
            apsmMemberCenterTimeTv.setVisibility(View.GONE);
            apsmMemberCenterTypeImageView.setVisibility(View.GONE);
            apsmMemberCenterTypeTwoImageView.setVisibility(View.VISIBLE);
            apsmMemberCenterTypeTwoImageView.setImageResource(R.mipmap.apsm_tzr_partner_icon_imageview);
            apsmMemberPrerogativeImageView.setImageResource(R.mipmap.apsm_tzr_partner_type_imageview);
            apsmMemberCenterAddressImageView.setImageResource(R.mipmap.apsm_tzr_partner_type_card_imageview);
            apsmMemberCenterTGYHintTopImageView.setImageResource(R.mipmap.apsm_tzr_partner_header_icon_imageview);
            apsmMemberCenterTGYHintTopTypeImageView.setImageResource(R.mipmap.apsm_tzr_partner_icon_imageview);
            apsmMemberCenterTGYHintTv.setText("*以上信息均获得投资人同意公开");
        } else if (TextUtils.equals("35", mSmMemberCenterModel.getData().getSuper_member_rank())) {//银牌合伙人
            zsShow(mSmMemberCenterModel, list);
            apsmForMembershipPrivilegesTitleTv.setText("银牌合伙人权益");
            apsmMemberCenterTGYGiftBagRl.setVisibility(View.GONE);//礼包隐藏
            apsmMemberCenterTypeImageView.setVisibility(View.GONE);
            apsmMemberCenterTimeTv.setVisibility(View.GONE);
            apsmMemberCenterTypeTwoImageView.setVisibility(View.VISIBLE);
            apsmMemberCenterTypeTwoImageView.setImageResource(R.mipmap.apsm_yp_partner_icon_imageview);
            apsmMemberPrerogativeImageView.setImageResource(R.mipmap.apsm_yp_partner_type_imageview);
            apsmMemberCenterAddressImageView.setImageResource(R.mipmap.apsm_yp_partner_type_card_imageview);
            apsmMemberCenterTGYHintTopImageView.setImageResource(R.mipmap.apsm_yp_partner_header_icon_imageview);
            apsmMemberCenterTGYHintTopTypeImageView.setImageResource(R.mipmap.apsm_yp_partner_icon_imageview);
            apsmMemberCenterTGYHintTv.setText("*以上信息均获得银牌合伙人同意公开");
        } else if (TextUtils.equals("36", mSmMemberCenterModel.getData().getSuper_member_rank())) {//金牌合伙人
            zsShow(mSmMemberCenterModel, list);
            apsmForMembershipPrivilegesTitleTv.setText("金牌合伙人权益");
            apsmMemberCenterTGYGiftBagRl.setVisibility(View.GONE);//礼包隐藏
            apsmMemberCenterTypeImageView.setVisibility(View.GONE);
            apsmMemberCenterTypeTwoImageView.setVisibility(View.VISIBLE);
            apsmMemberCenterTypeTwoImageView.setImageResource(R.mipmap.apsm_jp_partner_icon_imageview);
            apsmMemberPrerogativeImageView.setImageResource(R.mipmap.apsm_jp_partner_type_imageview);
            apsmMemberCenterAddressImageView.setImageResource(R.mipmap.apsm_jp_partner_type_card_imageview);
            apsmMemberCenterTGYHintTopImageView.setImageResource(R.mipmap.apsm_jp_partner_header_icon_imageview);
            apsmMemberCenterTGYHintTopTypeImageView.setImageResource(R.mipmap.apsm_jp_partner_icon_imageview);
            apsmMemberCenterTGYHintTv.setText("*以上信息均获得金牌合伙人同意公开");
        } else if (TextUtils.equals("37", mSmMemberCenterModel.getData().getSuper_member_rank())) {//钻石合伙人
            zsShow(mSmMemberCenterModel, list);
            apsmForMembershipPrivilegesTitleTv.setText("钻石合伙人权益");
            apsmMemberCenterTGYGiftBagRl.setVisibility(View.GONE);//礼包隐藏
            apsmMemberCenterTypeImageView.setVisibility(View.GONE);
            apsmMemberCenterTimeTv.setVisibility(View.GONE);
            apsmMemberCenterTypeTwoImageView.setVisibility(View.VISIBLE);
            apsmMemberCenterTypeTwoImageView.setImageResource(R.mipmap.apsm_zs_partner_icon_imageview);
            apsmMemberPrerogativeImageView.setImageResource(R.mipmap.apsm_zs_partner_type_imageview);
            apsmMemberCenterAddressImageView.setImageResource(R.mipmap.apsm_zs_partner_type_card_imageview);
            apsmMemberCenterTGYHintTopImageView.setImageResource(R.mipmap.apsm_zs_partner_header_icon_imageview);
            apsmMemberCenterTGYHintTopTypeImageView.setImageResource(R.mipmap.apsm_zs_partner_icon_imageview);
            apsmMemberCenterTGYHintTv.setText("*以上信息均获得钻石合伙人同意公开");
        } else {//其他级别
            apsmForMembershipPrivilegesTitleTv.setText("会员中心");
            apsmMemberCenterTypeImageView.setVisibility(View.VISIBLE);
            apsmMemberCenterTypeTwoImageView.setVisibility(View.GONE);
            apsmMemberCenterTimeTv.setVisibility(View.VISIBLE);
            // Any show_type other than "1" or "2" leaves the panels, lists and buy button texts as
            // they were before.
            if (TextUtils.equals("1", mSmMemberCenterModel.getData().getShow_type())) {
                if (TextUtils.equals("3", member_rank)) {// 钻石级别
                    apsmMemberPrerogativeImageView.setImageResource(R.mipmap.apsm_member_center_privilege_imageview);
                    apsmMemberCenterTypeImageView.setImageResource(R.mipmap.apsm_zs_member_imageview);
                    zsShow(mSmMemberCenterModel, list);
                } else {// 别的级别
                    apsmMemberPrerogativeImageView.setImageResource(R.mipmap.apsm_member_center_bj_privilege_imageview);
                    bjShow(mSmMemberCenterModel, list);
                }
            } else if (TextUtils.equals("2", mSmMemberCenterModel.getData().getShow_type())) {
                if (TextUtils.equals("3", member_rank)) {// 钻石级别
                    apsmMemberPrerogativeImageView.setImageResource(R.mipmap.apsm_member_center_privilege_imageview);
                    apsmMemberCenterTypeImageView.setImageResource(R.mipmap.apsm_zs_member_imageview);
                    zsShow(mSmMemberCenterModel, list);
                } else {// 别的级别
                    apsmMemberPrerogativeImageView.setImageResource(R.mipmap.apsm_member_center_bj_privilege_imageview);
                    bjShow(mSmMemberCenterModel, list);
                }
            }
        }
    }

    /**
     * 别的级别
     *
     * @param mSmMemberCenterModel
     * @param list
     */
    private void bjShow(SmMemberCenterModel mSmMemberCenterModel, List<String> list) {
        // Shows the regular panel and hides the TGY panel. Both buy button texts get member_price,
        // so "99" reads "￥99开通推广员 享全部权益". The award goods go into the regular list, and the
        // avatars go into the shared carousel adapter.
        apsmMemberCenterTypeImageView.setImageResource(R.mipmap.apsm_bj_member_imageview);
        apsmBuyMemberTv.setText("￥" + member_price + "开通推广员 享全部权益");
        apsmBuyMemberSuspensionTv.setText("￥" + member_price + "开通推广员 享全部权益");
        apsmMemberCenterTGYShowCl.setVisibility(View.GONE);
        apsmMemberCenterRegularShowCl.setVisibility(View.VISIBLE);
        mSecondMemberCenterAdapter.setNewData(mSmMemberCenterModel.getData().getAward_goods_list());
        mApsmMemberCenterHeadImgAdapter.setNewData(list);
        // With more than two avatars, the regular carousel scrolls to index 2 and that member's
        // nickname and money are written straight away. With two or fewer, the name and price
        // texts keep their earlier values.
        if (list != null && list.size() > 2) {
            apsmMemberCenterRegularHintTopViewPager.smoothScrollToPosition(2);
            apsmMemberCenterRegularHintTopNameTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(2).getNickname());
            apsmMemberCenterRegularPriceTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(2).getMoney());
        }
    }

    /**
     * 钻石级别
     *
     * @param mSmMemberCenterModel
     * @param list
     */
    private void zsShow(SmMemberCenterModel mSmMemberCenterModel, List<String> list) {
        // Shows the TGY panel and hides the regular panel. It rebuilds listBeanList from
        // promotion_card_list for the gift card adapter, refills listBeans and the diamond pack
        // list from award_goods_list, and loads the avatars into the shared carousel adapter.
        apsmMemberCenterTGYShowCl.setVisibility(View.VISIBLE);
        apsmMemberCenterRegularShowCl.setVisibility(View.GONE);
        apsmBuyMemberTv.setText("升级合伙人 享新零售红利");
        apsmBuyMemberSuspensionTv.setText("升级合伙人 享新零售红利");
        listBeanList = new ArrayList<>();
        listBeanList.addAll(mSmMemberCenterModel.getData().getPromotion_card_list());
        mAdapter.setListBeanList(listBeanList);
        // The list is emptied before the new award goods are added, so a reload does not append
        // duplicates.
        if (listBeans.size() > 0) {
            listBeans.clear();
        }
        listBeans.addAll(mSmMemberCenterModel.getData().getAward_goods_list());
        mMemberCenterAdapter.setNewData(mSmMemberCenterModel.getData().getAward_goods_list());
        mApsmMemberCenterHeadImgAdapter.setNewData(list);
        // Same rule as in bjShow, this time for the TGY carousel and its name and price views.
        if (list != null && list.size() > 2) {
            apsmMemberCenterTGYHintTopMyViewPager.smoothScrollToPosition(2);
            apsmMemberCenterTGYHintTopNameTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(2).getNickname());
            apsmMemberCenterTGYPriceTv.setText(mSmMemberCenterModel.getData().getMembers_income_list().get(2).getMoney());
        }
    }

    /**
     * 会员支付领取接口
     *
     * @param mSmPayModel
     */
    @Override
    public void getPayInfoSuccess(SmForMembershipPrivilegesPayModel mSmPayModel) {
        // Turns the membership pay response into a pay event. It records whether the success page
        // should get the order id. It fills the WeChat fields as type 2 when pay_Type is "1", or
        // passes the Alipay data as type 4 otherwise, then posts the event on the default
        // EventBus.
        isAddress = mSmPayModel.getData().isJump_address_page();
        /*接口返回的订单id*/
        order_id1 = mSmPayModel.getData().getOrder_id();
        EventBusPayAndShareBean payAndShareBean = new EventBusPayAndShareBean();
        // The class name travels with the request, and onEventMainThread acts only on results
        // carrying this same name.
        payAndShareBean.setClassName(this.getClass().getName());
        if (TextUtils.equals("1", pay_Type)) {//微信支付
            payAndShareBean.setType(2);
            WeChatPayDataBean mWeiXinPayParams = new WeChatPayDataBean();
            mWeiXinPayParams.setAppId(mSmPayModel.getData().getPay_data().getAppid());
            mWeiXinPayParams.setPartnerid(mSmPayModel.getData().getPay_data().getPartnerid());
            mWeiXinPayParams.setPrepayid(mSmPayModel.getData().getPay_data().getPrepayid());
            mWeiXinPayParams.setNoncestr(mSmPayModel.getData().getPay_data().getNoncestr());
            mWeiXinPayParams.setTimestamp(mSmPayModel.getData().getPay_data().getTimestamp());
            mWeiXinPayParams.setPackageValue(mSmPayModel.getData().getPay_data().getPackageX());
            mWeiXinPayParams.setSign(mSmPayModel.getData().getPay_data().getSign());
            payAndShareBean.setmWeChatPayDataBean(mWeiXinPayParams);
        } else {//支付宝支付
            payAndShareBean.setType(4);
            AliPayDataBean mAliPayDataBean = new AliPayDataBean();
            mAliPayDataBean.setaLiPayParmas(mSmPayModel.getData().getAli_pay_data());
            payAndShareBean.setmAliPayDataBean(mAliPayDataBean);
        }
        EventBus.getDefault().post(payAndShareBean);
    }

    @Override
    public void getPayCardInfoSuccess(SmForMembershipPrivilegesPayModel mSmPayCardModel) {
        // Same conversion for the gift card order response. Both callbacks write isAddress and
        // order_id1, so the success page uses whichever response arrived last.
        isAddress = mSmPayCardModel.getData().isJump_address_page();
        /*接口返回的订单id*/
        order_id1 = mSmPayCardModel.getData().getOrder_id();
        EventBusPayAndShareBean payAndShareBean = new EventBusPayAndShareBean();
        payAndShareBean.setClassName(this.getClass().getName());
        if (TextUtils.equals("1", pay_Type)) {//微信支付
            payAndShareBean.setType(2);
            WeChatPayDataBean mWeiXinPayParams = new WeChatPayDataBean();
            mWeiXinPayParams.setAppId(mSmPayCardModel.getData().getPay_data().getAppid());
            mWeiXinPayParams.setPartnerid(mSmPayCardModel.getData().getPay_data().getPartnerid());
            mWeiXinPayParams.setPrepayid(mSmPayCardModel.getData().getPay_data().getPrepayid());
            mWeiXinPayParams.setNoncestr(mSmPayCardModel.getData().getPay_data().getNoncestr());
            mWeiXinPayParams.setTimestamp(mSmPayCardModel.getData().getPay_data().getTimestamp());
            mWeiXinPayParams.setPackageValue(mSmPayCardModel.getData().getPay_data().getPackageX());
            mWeiXinPayParams.setSign(mSmPayCardModel.getData().getPay_data().getSign());
            payAndShareBean.setmWeChatPayDataBean(mWeiXinPayParams);
        } else {//支付宝支付
            payAndShareBean.setType(4);
            AliPayDataBean mAliPayDataBean = new AliPayDataBean();
            mAliPayDataBean.setaLiPayParmas(mSmPayCardModel.getData().getAli_pay_data());
            payAndShareBean.setmAliPayDataBean(mAliPayDataBean);
        }
        EventBus.getDefault().post(payAndShareBean);
    }

    @Override
    public void showDialog() {
        // Shows the loading dialog provided by the base class.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        // Cancels that same base-class dialog.
        mDialog.cancel();
    }

    @Subscribe
    public void onEventMainThread(EventBusPayAndShareBean eventBusPayAndShareBean) {
        // Only type 5 (WeChat) and type 6 (Alipay) results are handled, and only when the code is
        // non-empty and the class name matches this activity. Every other type, including the type
        // 2 and 4 events posted above, falls to the default branch.
        switch (eventBusPayAndShareBean.getType()) {
            case 5://微信支付结果
                if (!TextUtils.isEmpty(eventBusPayAndShareBean.getmWechatCode()) && TextUtils.equals(eventBusPayAndShareBean.getClassName(), this.getClass().getName())) {
                    // Code "0" opens the pay success page with use_type "1", adding order_id1 only
                    // when isAddress is true. "-1" and "-2" show the failure and cancel toasts,
                    // and any other code is ignored.
                    if (TextUtils.equals(WX_SUCESS, eventBusPayAndShareBean.getmWechatCode()))/*弹出支付成功*/ {
                        Intent mWechatIntent = new Intent(this, SmPaySuccessActivity.class);
                        mWechatIntent.putExtra("use_type", "1");
                        if (isAddress) {
                            mWechatIntent.putExtra("order_id", order_id1);
                        }
                        startActivity(mWechatIntent);
                    } else if (TextUtils.equals(WX_FAILURE, eventBusPayAndShareBean.getmWechatCode())) {//处理返回
                        Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals(WX_CANCLE, eventBusPayAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 6://支付宝支付结果
                // Alipay result codes also arrive through getmWechatCode, so the same emptiness
                // and class name checks apply.
                if (!TextUtils.isEmpty(eventBusPayAndShareBean.getmWechatCode()) && TextUtils.equals(eventBusPayAndShareBean.getClassName(), this.getClass().getName())) {
                    // "9000" opens the success page, "8000" shows the still-being-confirmed toast and
                    // "6001" the cancel toast. Any other code shows the failure toast.
                    if (TextUtils.equals("9000", eventBusPayAndShareBean.getmWechatCode()))/*弹出支付成功*/ {
                        Intent mWechatIntent = new Intent(this, SmPaySuccessActivity.class);
                        mWechatIntent.putExtra("use_type", "1");
                        if (isAddress) {
                            mWechatIntent.putExtra("order_id", order_id1);
                        }
                        startActivity(mWechatIntent);
                    } else if (TextUtils.equals("8000", eventBusPayAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "支付结果确认中", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals("6001", eventBusPayAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void notifyDataSetChanged(int mCode) {
        // Reloads member info only for BaseChangeCode.THIRD, which redraws the whole screen
        // through getMemberInfoSuccess; other codes are ignored.
        if (mCode == BaseChangeCode.THIRD) {
            presenter.getMemberInfo();
        }
    }

    /**
     * Notifications that carry a map list are ignored on this screen.
     */
    @Override
    public void notifyDataSetChanged(int mCode, List<Map<String, String>> mMapList) {

    }

}
