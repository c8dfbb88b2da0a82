/*
 * Header of the store details page: it inflates a fixed layout into itself and exposes every child
 * as a public field, so the owning screen can fill in shop name, address, notice, images, message
 * badges and promotions directly. The class itself drives two pieces of state. One is the store
 * red packet row, switched between a claimed and an unclaimed style, alongside a separate
 * remaining-balance row. The other is a fade of the header content through setWgAlpha, which also
 * changes the status bar mode at the two ends. setmActivity must be called before any of these
 * methods, since they resolve colors and the status bar through that activity.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.util.CommonUtil;

/**
 * All view fields are bound once in the two-argument constructor; nothing in this class rebinds
 * them later.
 */
public class FastStoreHomeDetailsShopInfoContainer extends RelativeLayout {

    public TextView faststore_homedetails_shop_name;
    public TextView faststore_homedetails_shopaddress;
    public TextView faststore_homedetails_shop_notice;
    public ImageView faststore_homedetails_imagebg;
    public ImageView faststore_homedetails_back;                //返回键
    public ImageView faststore_homedetails_back_wh;             //返回键(白色)
    public ImageView faststore_homedetails_store_image;         //店铺图片
    public LinearLayout faststore_homedetails_search_hide;         //搜索区域；
    public LinearLayout faststore_homedetails_search;
    public LinearLayout faststore_homedetails_barshare;         //分享区域
    public RelativeLayout faststore_homedetails_barmessage_rl;
    public View faststore_homedetails_newmsg_view;              //消息角标（商铺）
    public View faststore_homedetails_barnewmsg_view;           //消息角标（顶部）
    public RelativeLayout faststore_homedetails_moremessage;       //消息
    public LinearLayout faststore_homedetails_share_hide;
    public RelativeLayout faststore_homedetails_search_bg;            //搜索框背景
    public RelativeLayout faststore_homedetails_store_image_rl;

    public LinearLayout faststore_homedetails_fullreductio_ll;      //满减
    public TextView faststore_homedetails_fullreductio_text;        //满减标题

    public ImageView faststore_homedetails_shop_notice_image;
    public LinearLayout faststore_homedetails_storecall;              //店铺呼叫按钮
    /**
     * Host activity used for color lookups and the status bar; it stays null until setmActivity is
     * called, and the red packet and alpha methods depend on it.
     */
    private Activity mActivity;
    public boolean isShowSearch = true;

    public RelativeLayout faststore_homedetails_container;        //整个顶部导航栏
    public ImageView faststore_homedetails_shop_name_image;         //店铺名称右侧认证标识

    public LinearLayout faststore_homedetails_redpacket_all_view;                   //红包所有属性
    public TextView faststore_homedetails_redpacket_texttop;                        //红包最上部文字
    public TextView faststore_homedetails_redpacket_textcenter;                     //中间文字
    public TextView faststore_homedetails_redpacket_textend;                        //最里面文字
    public TextView faststore_homedetails_redpacket_textstauts;                     //状态文字

    public RelativeLayout faststore_homedetails_marketredpacket_rl;                 //商城红包属性
    public TextView faststore_homedetails_marketredpacket_textcenter;               //商城剩余金额文字

    public RelativeLayout faststore_homedetails_redpacket_top_rl;                    //红包顶部属性
    public LinearLayout faststore_homedetails_redpacket_top_ll;                      //红包顶部属性

    /**
     * This constructor inflates nothing, so every child field stays null and the methods of this
     * class would fail. Only the two-argument constructor, the one used when the view comes from
     * XML, builds the header.
     */
    public FastStoreHomeDetailsShopInfoContainer(Context context) {
        super(context);
    }

    public FastStoreHomeDetailsShopInfoContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the layout's views directly under this
        // RelativeLayout and returns this container, so the lookups below search its children.
        View view = View.inflate(context, R.layout.faststore_homedetails_view_shopinfo, this);
        faststore_homedetails_shop_name = (TextView) view.findViewById(R.id.faststore_homedetails_shop_name);
        faststore_homedetails_shopaddress = (TextView) view.findViewById(R.id.faststore_homedetails_shopaddress);
        faststore_homedetails_shop_notice = (TextView) view.findViewById(R.id.faststore_homedetails_shop_notice);
        faststore_homedetails_imagebg = (ImageView) view.findViewById(R.id.faststore_homedetails_imagebg);
        faststore_homedetails_back = (ImageView) view.findViewById(R.id.faststore_homedetails_back);
        faststore_homedetails_back_wh = (ImageView) view.findViewById(R.id.faststore_homedetails_back_wh);
        faststore_homedetails_store_image = (ImageView) view.findViewById(R.id.faststore_homedetails_store_image);
        faststore_homedetails_search_hide = (LinearLayout) view.findViewById(R.id.faststore_homedetails_search_hide);
        faststore_homedetails_search = (LinearLayout) view.findViewById(R.id.faststore_homedetails_search);
        faststore_homedetails_barshare = (LinearLayout) view.findViewById(R.id.faststore_homedetails_barshare);
        faststore_homedetails_barmessage_rl = (RelativeLayout) view.findViewById(R.id.faststore_homedetails_barmessage_rl);
        faststore_homedetails_newmsg_view = view.findViewById(R.id.faststore_homedetails_newmsg_view);
        faststore_homedetails_barnewmsg_view = view.findViewById(R.id.faststore_homedetails_barnewmsg_view);
        // The field name drops the _rl suffix that the view id carries.
        faststore_homedetails_moremessage = (RelativeLayout) view.findViewById(R.id.faststore_homedetails_moremessage_rl);
        faststore_homedetails_share_hide = (LinearLayout) view.findViewById(R.id.faststore_homedetails_share_hide);
        faststore_homedetails_search_bg = (RelativeLayout) view.findViewById(R.id.faststore_homedetails_search_bg);
        faststore_homedetails_store_image_rl = (RelativeLayout) view.findViewById(R.id.faststore_homedetails_store_image_rl);
        faststore_homedetails_fullreductio_ll = (LinearLayout) view.findViewById(R.id.faststore_homedetails_fullreductio_ll);
        faststore_homedetails_fullreductio_text = (TextView) view.findViewById(R.id.faststore_homedetails_fullreductio_text);
        faststore_homedetails_shop_notice_image = (ImageView) view.findViewById(R.id.faststore_homedetails_shop_notice_image);
        faststore_homedetails_storecall = (LinearLayout) view.findViewById(R.id.faststore_homedetails_storecall);


        faststore_homedetails_container = (RelativeLayout) view.findViewById(R.id.faststore_homedetails_container);
        faststore_homedetails_shop_name_image = (ImageView) view.findViewById(R.id.faststore_homedetails_shop_name_image);


        faststore_homedetails_redpacket_all_view = (LinearLayout) view.findViewById(R.id.faststore_homedetails_redpacket_all_view);
        faststore_homedetails_redpacket_texttop = (TextView) view.findViewById(R.id.faststore_homedetails_redpacket_texttop);
        faststore_homedetails_redpacket_textcenter = (TextView) view.findViewById(R.id.faststore_homedetails_redpacket_textcenter);
        faststore_homedetails_redpacket_textend = (TextView) view.findViewById(R.id.faststore_homedetails_redpacket_textend);
        faststore_homedetails_redpacket_textstauts = (TextView) view.findViewById(R.id.faststore_homedetails_redpacket_textstauts);
        faststore_homedetails_marketredpacket_rl = (RelativeLayout) view.findViewById(R.id.faststore_homedetails_marketredpacket_rl);
        faststore_homedetails_marketredpacket_textcenter = (TextView) view.findViewById(R.id.faststore_homedetails_marketredpacket_textcenter);

        faststore_homedetails_redpacket_top_rl = (RelativeLayout) view.findViewById(R.id.faststore_homedetails_redpacket_top_rl);
        faststore_homedetails_redpacket_top_ll = (LinearLayout) view.findViewById(R.id.faststore_homedetails_redpacket_top_ll);

        // Initial state: the back arrow, search bar, search background, share area and bar message
        // area start hidden. Of these, only the search background is also faded by setWgAlpha, so
        // showing the rest is left to the caller.
        faststore_homedetails_back.setVisibility(GONE);
        faststore_homedetails_search.setVisibility(GONE);
        faststore_homedetails_search_bg.setVisibility(GONE);
        faststore_homedetails_barshare.setVisibility(GONE);
        faststore_homedetails_barmessage_rl.setVisibility(GONE);
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Claimed style: red text throughout, the claimed status label and the no-image backgrounds.
     * The prices value is shown as given, without formatting, after a plain currency sign.
     */
    public void setRedPacketHas(String prices) {
        faststore_homedetails_redpacket_texttop.setText("¥");
        faststore_homedetails_redpacket_texttop.setTextColor(ContextCompat.getColor(mActivity, R.color.red8));
        faststore_homedetails_redpacket_textcenter.setText(prices);
        faststore_homedetails_redpacket_textcenter.setTextColor(ContextCompat.getColor(mActivity, R.color.red8));
        faststore_homedetails_redpacket_textend.setText("店铺红包");
        faststore_homedetails_redpacket_textend.setTextColor(ContextCompat.getColor(mActivity, R.color.red8));
        faststore_homedetails_redpacket_textstauts.setText("已领");
        faststore_homedetails_redpacket_textstauts.setTextColor(ContextCompat.getColor(mActivity, R.color.red8));
        faststore_homedetails_redpacket_textstauts.setBackgroundResource(R.drawable.faststore_homedetails_redpacket_noimg1);
        faststore_homedetails_redpacket_top_rl.setBackgroundResource(R.drawable.faststore_homedetails_redpacket_noimg);
        // Either red packet style makes the store row visible again after setStoreRedPacketHied.
        faststore_homedetails_redpacket_top_ll.setVisibility(VISIBLE);
    }

    /**
     * Unclaimed style: white text, the claim label and the yes-image backgrounds. isFirst only
     * changes the prefix, which adds the word for total before the currency sign, so with prices
     * "5" the row reads as a total of ¥5 rather than just ¥5.
     */
    public void setRedPacketNot(String prices, boolean isFirst) {
        if (isFirst) {
            faststore_homedetails_redpacket_texttop.setText("共 ¥");
        } else {
            faststore_homedetails_redpacket_texttop.setText(" ¥");
        }
        faststore_homedetails_redpacket_texttop.setTextColor(ContextCompat.getColor(mActivity, R.color.wh));
        faststore_homedetails_redpacket_textcenter.setText(prices);
        faststore_homedetails_redpacket_textcenter.setTextColor(ContextCompat.getColor(mActivity, R.color.wh));
        faststore_homedetails_redpacket_textend.setText("店铺红包");
        faststore_homedetails_redpacket_textend.setTextColor(ContextCompat.getColor(mActivity, R.color.wh));
        faststore_homedetails_redpacket_textstauts.setText("领取");
        faststore_homedetails_redpacket_textstauts.setTextColor(ContextCompat.getColor(mActivity, R.color.wh));
        faststore_homedetails_redpacket_textstauts.setBackgroundResource(R.drawable.faststore_homedetails_redpacket_yesimg1);
        faststore_homedetails_redpacket_top_rl.setBackgroundResource(R.drawable.faststore_homedetails_redpacket_yesimg);
        faststore_homedetails_redpacket_top_ll.setVisibility(VISIBLE);
    }

    /**
     * Separate from the store row: it shows the remaining balance and is hidden only by
     * setMarketRedPacketHied.
     */
    public void setMarketRedPacket(String prices) {
        faststore_homedetails_marketredpacket_textcenter.setText("店铺红包剩余：" + prices + "元");
        faststore_homedetails_marketredpacket_rl.setVisibility(VISIBLE);
    }

    /**
     * Only the outer block's visibility changes; the row visibilities set by the other methods are
     * kept, so setAllRedPacketShow brings back whatever was showing before.
     */
    public void setAllRedPacketHied() {
        faststore_homedetails_redpacket_all_view.setVisibility(GONE);

    }

    public void setAllRedPacketShow() {
        faststore_homedetails_redpacket_all_view.setVisibility(VISIBLE);
    }

    public void setMarketRedPacketHied() {
        faststore_homedetails_marketredpacket_rl.setVisibility(GONE);
    }

    public void setStoreRedPacketHied() {
        faststore_homedetails_redpacket_top_ll.setVisibility(GONE);
    }

    /**
     * Applies one alpha value to the header content so that it fades as a whole. The back arrow,
     * search, share and bar message views hidden in the constructor are not included.
     */
    public void setWgAlpha(float v) {

        faststore_homedetails_shop_name.setAlpha(v);
        faststore_homedetails_shopaddress.setAlpha(v);
        faststore_homedetails_back_wh.setAlpha(v);
        faststore_homedetails_shop_notice.setAlpha(v);
        faststore_homedetails_store_image.setAlpha(v);
        faststore_homedetails_search_hide.setAlpha(v);

        faststore_homedetails_moremessage.setAlpha(v);
        faststore_homedetails_newmsg_view.setAlpha(v);
        faststore_homedetails_search_bg.setAlpha(v);
        faststore_homedetails_share_hide.setAlpha(v);
        faststore_homedetails_shop_notice_image.setAlpha(v);
        faststore_homedetails_storecall.setAlpha(v);
        // The status bar mode changes only at exact values: 1 passes false and -1 passes true.
        // Every value in between leaves the mode as it was, so a fade that never lands exactly on
        // those values never switches it.
        if (v == 1) {
            CommonUtil.setStatusBarMode(mActivity, false);
        } else if (v == -1) {
            CommonUtil.setStatusBarMode(mActivity, true);
        }
    }

}
