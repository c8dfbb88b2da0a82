/*
 * Shows one award goods item, fetched by the goods id from the starting intent, and lets the user
 * act on it through a single bottom button. getDiamondPackInfo posts a request whose reply reaches
 * handleResult, which parses it into packInfoBean. setHeader then fills the image pager, the texts
 * and the button from that bean, and the RecyclerView receives the same image URL list. What the
 * button does depends on the server's button type; it may open the pay popup, whose choice sends a
 * purchase request. That reply becomes WeChat or Alipay pay data posted on EventBus, and payment
 * outcomes come back as events of type 5 or 6.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.AliPayDataBean;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatPayDataBean;
import com.norraren.allpeoplesavemoney.findcoupon.ui.adapter.ApsmGoodsDetailsViewpagerAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmDiamondPackInfoBean;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmDiamondPackInfoAdapter;
import com.norraren.allpeoplesavemoney.mine.utils.SmPayPopupwindowUtils;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SmDiamondPackInfoActivity extends BaseSaveMoneyActivity implements IResult {

    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.apsm_diamond_pack_info_rv)
    RecyclerView apsmDiamondPackInfoRv;
    @BindView(R.id.apsm_diamond_info_title)
    RelativeLayout apsm_diamond_info_title;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;

    @BindView(R.id.apsm_diamond_pack_info_bg)
    RelativeLayout apsm_diamond_pack_info_bg;

    @BindView(R.id.apsm_diamond_pack_info_btn)
    TextView apsm_diamond_pack_info_btn;

    private ApsmGoodsDetailsViewpagerAdapter mApsmGoodsDetailsViewpagerAdapter;
    private List<View> mListImage = new ArrayList<>();//banner的集合

    private TextView header_diamond_pack_info_num, header_diamond_pack_info_name, header_diamond_pack_info_price, header_diamond_pack_info_detail;
    private ViewPager header_diamond_pack_info_vp;
    private View header;
    private SmDiamondPackInfoAdapter adapter;
    /**
     * Last parsed detail reply; onClick, the pay listener and setHeader all read it, and each new
     * detail reply replaces it.
     */
    SmDiamondPackInfoBean packInfoBean;
    private String goods_id;
    SmPayPopupwindowUtils smPayPopupwindowUtils;
    /**
     * Pay type chosen in the popup, kept so handleResult can build WeChat data when it equals "1"
     * and Alipay data otherwise.
     */
    private String pay_Type;

    @Override
    protected int setLayoutResouceId() {
        // From API 23 on, content is laid out behind a transparent status bar; initView pads the
        // title bar with setBarPadding so it is not drawn underneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_diamond_pack_info;
    }

    @Override
    protected void initView() {
        smPayPopupwindowUtils = new SmPayPopupwindowUtils(this);
        apsmDiamondPackInfoRv.setLayoutManager(new LinearLayoutManager(this));
        setBarPadding(apsm_diamond_info_title, this);
        // Inflated without a parent because the adapter holds it as a header view; its child views
        // are looked up once here and refilled by setHeader on every detail reply.
        header = LayoutInflater.from(this).inflate(R.layout.header_diamond_pack_info, null);
        header_diamond_pack_info_vp = (ViewPager) header.findViewById(R.id.header_diamond_pack_info_vp);
        header_diamond_pack_info_num = (TextView) header.findViewById(R.id.header_diamond_pack_info_num);
        header_diamond_pack_info_name = (TextView) header.findViewById(R.id.header_diamond_pack_info_name);
        header_diamond_pack_info_price = (TextView) header.findViewById(R.id.header_diamond_pack_info_price);
        header_diamond_pack_info_detail = (TextView) header.findViewById(R.id.header_diamond_pack_info_detail);
        mApsmGoodsDetailsViewpagerAdapter = new ApsmGoodsDetailsViewpagerAdapter();
    }

    @Override
    protected void initData() {
        // Read under the key "goodsId" but forwarded to the address screen under the key
        // "goods_id".
        goods_id = getIntent().getStringExtra("goodsId");
        adapter = new SmDiamondPackInfoAdapter(this);
        adapter.addHeaderView(header);
        apsmDiamondPackInfoRv.setAdapter(adapter);
        getDiamondPackInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the request until initData has created the adapter; after that each
        // resume requests the details again, so texts and button state are refreshed when the user
        // returns from another screen.
        if (adapter != null) {
            getDiamondPackInfo();
        }
    }

    @Override
    protected void initListener() {
        saveMoneyBackRl.setOnClickListener(this);
        header_diamond_pack_info_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mListImage != null && mListImage.size() > 0) {
                    // position is zero-based, so selecting the third of five images shows "3/5".
                    header_diamond_pack_info_num.setText(position + 1 + "/" + mListImage.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //支付回调
        smPayPopupwindowUtils.setShowPayListener(new SmPayPopupwindowUtils.ShowPayListener() {
            @Override
            public void showPayListener(String payType) {
                // Stored before the request because the purchase reply itself does not say which
                // method was picked; the progress dialog shown next is dismissed in handleResult
                // or handleFailure.
                pay_Type = payType;
                mDialog.show();
                PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/User/member_purchase", SmDiamondPackInfoActivity.this, RequestCode.USER_MEMBER_PURCHASE, SmDiamondPackInfoActivity.this);
                // The payment key comes from the most recent detail reply held in packInfoBean.
                params.setOneParams("payment_key", packInfoBean.getData().getPurchase_detail().getPayment_key());
                params.post();
            }

            @Override
            public void showCancelListener(String payType) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_money_back_rl) {
            finish();
        } else if (v.getId() == R.id.apsm_diamond_pack_info_btn) {
            // Only types "2", "3" and "6" act here; any other type makes a click do nothing, and
            // type "7" never arrives because setHeader removes the listener for it.
            if (packInfoBean.getData().getGoods_detail().getButton_type().equals("2")) {
                Toast.makeText(this, packInfoBean.getData().getGoods_detail().getToast_msg(), Toast.LENGTH_SHORT).show();
            } else if (packInfoBean.getData().getGoods_detail().getButton_type().equals("3")) {
                // Opens the address screen with use_type "3" and the goods id from the intent.
                startActivity(new Intent(this, SmCompleteAnAddressActivity.class).putExtra("use_type", "3").putExtra("goods_id", goods_id));
            } else if (packInfoBean.getData().getGoods_detail().getButton_type().equals("6")) {
                // The popup is anchored on the page's root layout and shows the member price; the
                // user's choice comes back through showPayListener.
                smPayPopupwindowUtils.showPayPopupWindow(apsm_diamond_pack_info_bg, packInfoBean.getData().getPurchase_detail().getMember_price());
            }
        }
    }

    private void getDiamondPackInfo() {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Goods/get_award_goods_detail", this, RequestCode.GET_AWARD_GOODS_DETAIL, this);
        params.setTwoParams("goods_id", goods_id);
        params.post();
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Both kinds of reply arrive here and are told apart by the request code passed when each
        // request was built.
        if (code.equals(RequestCode.GET_AWARD_GOODS_DETAIL)) {
            packInfoBean = new Gson().fromJson(result, SmDiamondPackInfoBean.class);
            setHeader();
            // The same URL list that setHeader turned into pager pages also fills the list below
            // the header.
            adapter.setNewData(packInfoBean.getData().getGoods_detail().getImg_url_list());
        } else if (code.equals(RequestCode.USER_MEMBER_PURCHASE)) {
            SmForMembershipPrivilegesPayModel model = new Gson().fromJson(result, SmForMembershipPrivilegesPayModel.class);
            EventBusPayAndShareBean payAndShareBean = new EventBusPayAndShareBean();
            // Tags the event with this activity's class name.
            payAndShareBean.setClassName(getClass().getName());
            // "1" selects WeChat: seven pay fields are copied one by one and the event type is 2;
            // any other value, null included, gives type 4 carrying the Alipay parameter string.
            if (TextUtils.equals("1", pay_Type)) {
                payAndShareBean.setType(2);
                WeChatPayDataBean mWeChatPayDataBean = new WeChatPayDataBean();
                mWeChatPayDataBean.setAppId(model.getData().getPay_data().getAppid());
                mWeChatPayDataBean.setPartnerid(model.getData().getPay_data().getPartnerid());
                mWeChatPayDataBean.setPrepayid(model.getData().getPay_data().getPrepayid());
                mWeChatPayDataBean.setNoncestr(model.getData().getPay_data().getNoncestr());
                mWeChatPayDataBean.setTimestamp(model.getData().getPay_data().getTimestamp());
                mWeChatPayDataBean.setPackageValue(model.getData().getPay_data().getPackageX());
                mWeChatPayDataBean.setSign(model.getData().getPay_data().getSign());
                payAndShareBean.setmWeChatPayDataBean(mWeChatPayDataBean);
            } else {
                payAndShareBean.setType(4);
                AliPayDataBean mAliPayDataBean = new AliPayDataBean();
                mAliPayDataBean.setaLiPayParmas(model.getData().getAli_pay_data());
                payAndShareBean.setmAliPayDataBean(mAliPayDataBean);
            }

            // This activity's subscriber switches only on types 5 and 6, so its own type 2 or 4
            // event falls through to the default branch there.
            EventBus.getDefault().post(payAndShareBean);
        }
    }

    private void setHeader() {
        // Cleared first so a repeated reply, such as the one requested on resume, does not append
        // a second copy of the pages.
        mListImage.clear();
        if (packInfoBean.getData().getGoods_detail().getImg_url_list().size() > 0) {
            for (int i = 0; i < packInfoBean.getData().getGoods_detail().getImg_url_list().size(); i++) {
                View view = View.inflate(context, R.layout.adapter_apsm_goodsdetails_image, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.adapter_apsm_goodsdetails_image);
                imageLoader.displayImage(packInfoBean.getData().getGoods_detail().getImg_url_list().get(i), imageView, options);
                mListImage.add(view);
            }
        }
        // With no images the counter keeps its previous text and the pager is given an empty list.
        if (mListImage != null && mListImage.size() > 0) {
            header_diamond_pack_info_num.setText("1/" + mListImage.size());
        }
        mApsmGoodsDetailsViewpagerAdapter.setmViews(mListImage);
        header_diamond_pack_info_vp.setAdapter(mApsmGoodsDetailsViewpagerAdapter);
        saveMoneyTitleTxt.setText(packInfoBean.getData().getGoods_detail().getGoods_title());
        header_diamond_pack_info_name.setText(packInfoBean.getData().getGoods_detail().getGoods_name());
        header_diamond_pack_info_price.setText(packInfoBean.getData().getGoods_detail().getGoods_price());
        header_diamond_pack_info_detail.setText(packInfoBean.getData().getGoods_detail().getGoods_describe());
        apsm_diamond_pack_info_btn.setText(packInfoBean.getData().getGoods_detail().getButton_msg());
        // Type "7" greys the button and detaches its click listener; every other type restores the
        // normal background and routes clicks to onClick, so a button disabled by one reply is
        // enabled again by a later one.
        if (packInfoBean.getData().getGoods_detail().getButton_type().equals("7")) {
            apsm_diamond_pack_info_btn.setBackgroundResource(R.drawable.diamond_pack_info_gray_shape);
            apsm_diamond_pack_info_btn.setOnClickListener(null);
        } else {
            apsm_diamond_pack_info_btn.setBackgroundResource(R.drawable.diamond_pack_info_shape);
            apsm_diamond_pack_info_btn.setOnClickListener(this);
        }
    }

    /**
     * Codes compared with the result code carried in type 5 events.
     */
    private static final String WX_SUCESS = "0";
    private static final String WX_FAILURE = "-1";
    private static final String WX_CANCLE = "-2";

    @Subscribe
    public void onEventMainThread(EventBusPayAndShareBean payAndShareBean) {
        // Types 5 and 6 both lead to the same broadcast and success screen on success. Empty
        // codes, and type 5 codes other than the three, are ignored without feedback.
        switch (payAndShareBean.getType()) {
            case 5:
                if (!TextUtils.isEmpty(payAndShareBean.getmWechatCode())) {
                    if (TextUtils.equals(WX_SUCESS, payAndShareBean.getmWechatCode())) {
                        // On success a change broadcast with BaseChangeCode.SECOND is sent before
                        // the success screen opens with use_type "1".
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SECOND);
                        startActivity(new Intent(this, SmPaySuccessActivity.class).putExtra("use_type", "1"));
                    } else if (TextUtils.equals(WX_FAILURE, payAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals(WX_CANCLE, payAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 6:
                if (!TextUtils.isEmpty(payAndShareBean.getmWechatCode())) {
                    // In type 6 events "9000" counts as success, "8000" shows a
                    // pending-confirmation message, "6001" a cancel message, and any other
                    // non-empty code a failure message.
                    if (TextUtils.equals("9000", payAndShareBean.getmWechatCode())) {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SECOND);
                        startActivity(new Intent(this, SmPaySuccessActivity.class).putExtra("use_type", "1"));
                    } else if (TextUtils.equals("8000", payAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "支付结果确认中", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals("6001", payAndShareBean.getmWechatCode())) {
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
}
