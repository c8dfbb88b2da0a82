/*
 * Shows a transfer screen: it reads purchase parameters from the launching Intent, shows the
 * target name, its icon and an optional saved amount, then passes the url to a purchase SDK
 * wrapper and closes itself. The Intent extras are copied into fields in initData, and getQuanBuy
 * then reads them. getQuanBuy calls mSetBuyGoodsSdkAPI, which only initView assigns, so initView
 * must have run before initData reaches that call. The loading dialog that initData shows is
 * cancelled at the end of getQuanBuy.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;

/**
 * 授权搜跳转Activity
 */

public class ApsmBuyShopDialogActivity extends BaseSaveMoneyActivity {


    @BindView(R.id.author_transfer_path_iv)
    ImageView authorTransferPathIv;
    @BindView(R.id.author_transfer_path_tv)
    TextView authorTransferPathTv;
    @BindView(R.id.author_transfer_gif)
    ImageView author_transfer_gif;
    @BindView(R.id.author_transfer_save_tv)
    TextView author_transfer_save_tv;

    /**
     * Assigned only in initView; every branch of getQuanBuy calls it.
     */
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    private String url;
    private String type_name;
    private String goods_type;
    private String save_price;
    private String type_image_url;
    private String isTypeTmallTaobao;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_buy_goods_dialog_layout;
    }

    @Override
    protected void initView() {
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        Glide.with(context)
                .load(R.mipmap.author_transfer_gif)
                .into(author_transfer_gif);
    }

    @Override
    protected void initData() {

        if (null != mDialog)
            mDialog.show();

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        type_name = intent.getStringExtra("type_name");
        goods_type = intent.getStringExtra("goods_type");
        save_price = intent.getStringExtra("save_price");
        type_image_url = intent.getStringExtra("type_image_url");
        isTypeTmallTaobao = intent.getStringExtra("isTypeTmallTaobao");

        //判断是否显示节省金额
        if (TextUtils.isEmpty(save_price) || TextUtils.equals(save_price, "0")) {
            // INVISIBLE keeps the view's layout space, so the other views do not shift. Null, ""
            // and "0" take this branch, but "0.00" does not and is shown.
            author_transfer_save_tv.setVisibility(View.INVISIBLE);
        } else {
            // Example: save_price "12.5" gives the fixed prefix followed by "12.5元" in the #FF4466
            // colour, parsed as HTML.
            author_transfer_save_tv.setText(Html.fromHtml("嗖嗖快店购物卡已帮您节省" + "<font color= '#FF4466'>" + save_price + "元</font>" + ""));
            author_transfer_save_tv.setVisibility(View.VISIBLE);
        }
        authorTransferPathTv.setText("正在跳转至" + type_name);
        imageLoader.displayImage(type_image_url, authorTransferPathIv, options);

        getQuanBuy();
    }

    /**
     * 购买商品
     */
    private void getQuanBuy() {
        // TextUtils.equals is null-safe. "1", "7" and any other value, including a missing extra,
        // go to jumppinduoduosdk. "2" takes the init-then-jump path, and "3" and "4" share one
        // call that also receives isTypeTmallTaobao.
        if (TextUtils.equals(goods_type, "1")) {
            mSetBuyGoodsSdkAPI.jumppinduoduosdk(url);
        } else if (TextUtils.equals(goods_type, "2")) {
            // In this branch the init call comes before the jump.
            mSetBuyGoodsSdkAPI.initjingdongsdk();
            mSetBuyGoodsSdkAPI.jumpjingdongsdk(url);
        } else if (TextUtils.equals(goods_type, "3") || TextUtils.equals(goods_type, "4")) {
            mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(url, isTypeTmallTaobao);
        } else if (TextUtils.equals(goods_type, "7")) {
            mSetBuyGoodsSdkAPI.jumppinduoduosdk(url);
        } else {
            mSetBuyGoodsSdkAPI.jumppinduoduosdk(url);
        }

        if (null != mDialog)
            mDialog.cancel();

        // The activity closes right after the hand-off, so it does not stay underneath the screen
        // it opened.
        finish();

    }
}
