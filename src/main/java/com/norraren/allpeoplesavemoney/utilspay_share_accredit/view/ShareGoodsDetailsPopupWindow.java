/*
 * Builds and shows a full-screen share sheet for either a set of selected goods (mode "1") or one
 * goods detail (mode "2"), and a second full-screen popup for copying share text. Callers set the
 * mode first, then the share info and the goods list or detail bean. Each goods setter rebuilds
 * mCopyTextList, which the copy popup hands to the shared adapter. initPopupWindow reads the mode
 * and the beans to decide which rows and texts appear. One click listener routes each row to
 * clipboard copy, an image-share activity, or a WeChat or mini-program share request sent through
 * the SetEventBusPayAndShareAPI instance.
 */
package com.norraren.allpeoplesavemoney.utilspay_share_accredit.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.bean.WeChatShareAndAppletBean;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmShareGoodsImageActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmShareGoodsListImageAcitivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.adapter.ApsmShareCopyTextAdapter;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.baseutils.view.BaseAutoHeightRecyclerview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Funciton:    分享弹框
 */
public class ShareGoodsDetailsPopupWindow {

    /**
     * Held as an Activity rather than a plain Context because both popups are anchored to its
     * window's decor view, and the copy popup uses its layout inflater.
     */
    private Activity mContext;
    private PopupWindow mSharePopupWindow;
    private PopupWindow mCopyTextPopupWindow;
    /**
     * Mode flag compared with "1" (selected goods list, using mSelectShareList and
     * mApsmShareInfoMobel) and "2" (one goods detail, using mApsmGoodsDetailsMobel); the click
     * handler and addCopyText treat any value other than "1", including null, as detail mode.
     */
    private String isShareListOrDetails;

    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;


    private ApsmShareInfoMobel mApsmShareInfoMobel;
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobel;
    private List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> mSelectShareList;

    /**
     * Must be called before setmSelectShareList or setmApsmGoodsDetailsMobel, since those rebuild
     * the copy text and the branch they take depends on this value.
     */
    public void setIsShareListOrDetails(String isShareListOrDetails) {
        this.isShareListOrDetails = isShareListOrDetails;
    }

    public void setmApsmShareInfoMobel(ApsmShareInfoMobel apsmShareInfoMobel) {
        mApsmShareInfoMobel = apsmShareInfoMobel;
    }

    /**
     * Besides storing the bean, this rebuilds mCopyTextList; in list mode that rebuild iterates
     * mSelectShareList, so the list must already be set.
     */
    public void setmApsmGoodsDetailsMobel(ApsmGoodsDetailsMobel.DataBean apsmGoodsDetailsMobel) {
        mApsmGoodsDetailsMobel = apsmGoodsDetailsMobel;
        addCopyText();
    }

    /**
     * Also rebuilds mCopyTextList; when the mode is not "1" the rebuild reads the detail bean
     * instead of this list, so that bean must already be set.
     */
    public void setmSelectShareList(List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> selectShareList) {
        mSelectShareList = selectShareList;
        addCopyText();
    }

    /**
     * Owned by this class and refilled in place by addCopyText; showCopyPopup hands this same list
     * to the adapter each time it opens.
     */
    private List<String> mCopyTextList = new ArrayList<>();
    private ApsmShareCopyTextAdapter mApsmShareCopyTextAdapter;

    public ShareGoodsDetailsPopupWindow(Activity context) {
        mContext = context;

        mApsmShareCopyTextAdapter = new ApsmShareCopyTextAdapter();

        // The share requests built in the click listener are passed to this object rather than
        // sent from here.
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(context);
    }

    /**
     * Inflates the share sheet, configures it for the current mode and shows it. The matching
     * beans must be set first: in mode "1" mSelectShareList needs at least one element, and in
     * mode "2" the detail bean and its share detail must be present. With any other mode no
     * visibility is changed and the layout's defaults stand.
     */
    public void initPopupWindow() {

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupLayoutView = layoutInflater.inflate(R.layout.popup_apsm_share_layout, null);
        LinearLayout popup_apsm_share_content_text_ll = popupLayoutView.findViewById(R.id.popup_apsm_share_content_text_ll);
        LinearLayout popup_apsm_share_image_ll = popupLayoutView.findViewById(R.id.popup_apsm_share_image_ll);
        LinearLayout popup_apsm_share_weichat_program_ll = popupLayoutView.findViewById(R.id.popup_apsm_share_weichat_program_ll);
        LinearLayout popup_apsm_share_weichat_ll = popupLayoutView.findViewById(R.id.popup_apsm_share_weichat_ll);
        ConstraintLayout popup_apsm_share_main_cl = popupLayoutView.findViewById(R.id.popup_apsm_share_main_cl);

        TextView popup_apsm_share_titleshareprice = popupLayoutView.findViewById(R.id.popup_apsm_share_titleshareprice);
        TextView popup_apsm_share_content_hit = popupLayoutView.findViewById(R.id.popup_apsm_share_content_hit);
        TextView popup_apsm_share_selectshare_type = popupLayoutView.findViewById(R.id.popup_apsm_share_selectshare_type);
        TextView popup_apsm_share_bottom_cancle = popupLayoutView.findViewById(R.id.popup_apsm_share_bottom_cancle);

        // List mode hides the price title and hint and shows the selection label. Whether the
        // mini-program row appears depends on the first selected item only; for example, a first
        // item of type "4" hides it even if later items are type "1".
        if (TextUtils.equals(isShareListOrDetails, "1")) {
            popup_apsm_share_titleshareprice.setVisibility(View.INVISIBLE);
            popup_apsm_share_content_hit.setVisibility(View.GONE);
            popup_apsm_share_selectshare_type.setVisibility(View.VISIBLE);
            //3 4 7 12 不显示小程序分享
            if (TextUtils.equals(mSelectShareList.get(0).getGoods_type(), "3")
                    || TextUtils.equals(mSelectShareList.get(0).getGoods_type(), "4")
                    || TextUtils.equals(mSelectShareList.get(0).getGoods_type(), "7")
                    || TextUtils.equals(mSelectShareList.get(0).getGoods_type(), "12")
                    ) {
                popup_apsm_share_weichat_program_ll.setVisibility(View.GONE);
            } else {
                popup_apsm_share_weichat_program_ll.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(isShareListOrDetails, "2")) {
            //3 4 7 12 13 不显示小程序分享
            if (TextUtils.equals(mApsmGoodsDetailsMobel.getGoods_type(), "3")
                    || TextUtils.equals(mApsmGoodsDetailsMobel.getGoods_type(), "4")
                    || TextUtils.equals(mApsmGoodsDetailsMobel.getGoods_type(), "7")
                    || TextUtils.equals(mApsmGoodsDetailsMobel.getGoods_type(), "12")
                    || TextUtils.equals(mApsmGoodsDetailsMobel.getGoods_type(), "13")) {
                // Detail mode also hides the mini-program row for type "13", which list mode still
                // shows.
                popup_apsm_share_weichat_program_ll.setVisibility(View.GONE);
            } else {
                popup_apsm_share_weichat_program_ll.setVisibility(View.VISIBLE);
            }
            //分享价格
            popup_apsm_share_titleshareprice.setText(mApsmGoodsDetailsMobel.getShare_detail().getShare_title());
            // The hint row is shown only when the share message is non-empty; a null or empty
            // message hides it.
            if (!TextUtils.isEmpty(mApsmGoodsDetailsMobel.getShare_detail().getShare_msg())) {
                popup_apsm_share_content_hit.setText(mApsmGoodsDetailsMobel.getShare_detail().getShare_msg());
                popup_apsm_share_content_hit.setVisibility(View.VISIBLE);
            } else {
                popup_apsm_share_content_hit.setVisibility(View.GONE);
            }
            popup_apsm_share_titleshareprice.setVisibility(View.VISIBLE);
            popup_apsm_share_selectshare_type.setVisibility(View.GONE);
        }

        popup_apsm_share_weichat_ll.setOnClickListener(mPopupListener);
        popup_apsm_share_weichat_program_ll.setOnClickListener(mPopupListener);
        popup_apsm_share_content_text_ll.setOnClickListener(mPopupListener);
        popup_apsm_share_image_ll.setOnClickListener(mPopupListener);

        // Registering the listener makes the main panel clickable, so touches on it are consumed
        // there instead of reaching the root view's dismissing touch listener. onClick has no
        // branch for this id, so those clicks do nothing.
        popup_apsm_share_main_cl.setOnClickListener(mPopupListener);

        popup_apsm_share_bottom_cancle.setOnClickListener(mPopupListener);

        // Created with WRAP_CONTENT and focusable; the size is widened to MATCH_PARENT just before
        // showing.
        mSharePopupWindow = new PopupWindow(popupLayoutView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup, which PopupWindow does not handle on older platforms without one.
        mSharePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击屏幕销毁
        popupLayoutView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mSharePopupWindow != null && mSharePopupWindow.isShowing()) {
                    mSharePopupWindow.dismiss();
                }
                // Returning false leaves the touch unconsumed, so dismissing here does not block
                // other handling of the same event.
                return false;
            }
        });
        //点击外部销毁
        mSharePopupWindow.setOutsideTouchable(true);
        mSharePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mSharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchored to the decor view at offset 0,0 with NO_GRAVITY, so the MATCH_PARENT popup
        // covers the whole activity window.
        mSharePopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Single handler for every row of the share sheet, dispatching on the clicked view's id.
     */
    View.OnClickListener mPopupListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.popup_apsm_share_content_text_ll) {//复制分享文字
                showCopyPopup();
            } else if (id == R.id.popup_apsm_share_image_ll) {//图片分享
                if (TextUtils.equals(isShareListOrDetails, "1")) {
                    Intent intent_ListImage = new Intent(mContext, ApsmShareGoodsListImageAcitivity.class);
                    // The cast requires the supplied list to be a Serializable implementation. The
                    // QR code URL comes from the share info bean, which therefore must be set in
                    // list mode.
                    intent_ListImage.putExtra("mSelectShareList", (Serializable) mSelectShareList);
                    intent_ListImage.putExtra("codeurl", mApsmShareInfoMobel.getData().getQrcode_url());
                    mContext.startActivity(intent_ListImage);
                } else {
                    Intent intent = new Intent(mContext, ApsmShareGoodsImageActivity.class);
                    intent.putExtra("mShareImageData", mApsmGoodsDetailsMobel);
                    mContext.startActivity(intent);
                }

                // Only the image branch and cancel close the sheet; the two WeChat branches leave
                // it open after sending their request.
                if (mSharePopupWindow != null && mSharePopupWindow.isShowing()) {
                    mSharePopupWindow.dismiss();
                }

            } else if (id == R.id.popup_apsm_share_weichat_program_ll) {//小程序分享
                WeChatShareAndAppletBean appwechatauthorize = new WeChatShareAndAppletBean();

                if (TextUtils.equals(isShareListOrDetails, "1")) {

                    appwechatauthorize.setShare_app_id(mApsmShareInfoMobel.getData().getShare_app_id());
                    appwechatauthorize.setShare_page_path(mApsmShareInfoMobel.getData().getShare_page_path());
                    appwechatauthorize.setShare_img(mApsmShareInfoMobel.getData().getShare_img());
                    appwechatauthorize.setShare_title(mApsmShareInfoMobel.getData().getShare_title());
                    appwechatauthorize.setShare_url(mApsmShareInfoMobel.getData().getShare_url());
                } else {
                    appwechatauthorize.setShare_app_id(mApsmGoodsDetailsMobel.getShare_detail().getShare_app_id());
                    appwechatauthorize.setShare_page_path(mApsmGoodsDetailsMobel.getShare_detail().getShare_page_path());
                    // Detail mode uses the first gallery image as the mini-program cover, so
                    // img_list must be non-empty; list mode takes every field from the share info
                    // bean.
                    appwechatauthorize.setShare_img(mApsmGoodsDetailsMobel.getImg_list().get(0));
                    appwechatauthorize.setShare_title(mApsmGoodsDetailsMobel.getShare_detail().getShare_app_copywriting_title());
                    appwechatauthorize.setShare_url(mApsmGoodsDetailsMobel.getShare_detail().getShare_h5_url());
                }

                mSetEventBusPayAndShareAPI.ApsmWechatAppletShareBean(appwechatauthorize);


            } else if (id == R.id.popup_apsm_share_weichat_ll) {//微信分享

                WeChatShareAndAppletBean wechatauthorize = new WeChatShareAndAppletBean();


                if (TextUtils.equals(isShareListOrDetails, "1")) {
                    wechatauthorize.setShare_img(mApsmShareInfoMobel.getData().getShare_img());
                    wechatauthorize.setShare_title(mApsmShareInfoMobel.getData().getShare_title());
                    // List mode has no separate content field here, so the title is reused as the
                    // share body.
                    wechatauthorize.setShare_content(mApsmShareInfoMobel.getData().getShare_title());
                    wechatauthorize.setShare_url(mApsmShareInfoMobel.getData().getShare_url());
                } else {
                    // Unlike the mini-program branch, the plain WeChat share uses img_url rather
                    // than the first img_list entry.
                    wechatauthorize.setShare_img(mApsmGoodsDetailsMobel.getImg_url());
                    wechatauthorize.setShare_title(mApsmGoodsDetailsMobel.getShare_detail().getShare_app_copywriting_title());
                    wechatauthorize.setShare_content(mApsmGoodsDetailsMobel.getShare_detail().getShare_app_copywriting_content());
                    wechatauthorize.setShare_url(mApsmGoodsDetailsMobel.getShare_detail().getShare_h5_url());
                }


                mSetEventBusPayAndShareAPI.SetEventBusWeChatShareBean(wechatauthorize);

            } else if (id == R.id.popup_apsm_share_bottom_cancle) {
                if (mSharePopupWindow != null && mSharePopupWindow.isShowing()) {
                    mSharePopupWindow.dismiss();
                }
            }
        }
    };
    /**
     * Fetched lazily on the first copy tap and reused for later taps.
     */
    private ClipboardManager cm;

    /**
     * Each call inflates a fresh view and PopupWindow, overwriting mCopyTextPopupWindow, and
     * rebinds the shared adapter to mCopyTextList, so the dialog shows the text built by the most
     * recent setter call.
     */
    private void showCopyPopup() {
        /**
         * Funciton:    复制文案
         */
        View mCopyPopupView = mContext.getLayoutInflater().inflate(R.layout.dialog_apsm_share_copytext_layout, null);
        mCopyTextPopupWindow = new PopupWindow(mCopyPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mCopyTextPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        BaseAutoHeightRecyclerview mCopyTextRecyclerview = (BaseAutoHeightRecyclerview) mCopyPopupView.findViewById(R.id.dialog_apsm_share_copytext_recyclerview);
        mCopyTextRecyclerview.setmMaxCount(1);
        mCopyTextRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mCopyTextRecyclerview.setAdapter(mApsmShareCopyTextAdapter);
        mApsmShareCopyTextAdapter.setNewData(mCopyTextList);

        TextView mCopyButton = (TextView) mCopyPopupView.findViewById(R.id.dialog_apsm_share_copytext_button);
        ImageView mCopyClose = (ImageView) mCopyPopupView.findViewById(R.id.dialog_apsm_share_copytext_close);
        mCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cm == null) {
                    cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                }
                // "quavanor" is only the clip label. The copied text is whatever the adapter holds
                // when the button is tapped.
                ClipData mClipData = ClipData.newPlainText("quavanor", getCopyContent());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(mContext, "复制成功，快去分享吧~", Toast.LENGTH_SHORT).show();
            }
        });

        mCopyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCopyTextPopupWindow != null && mCopyTextPopupWindow.isShowing()) {
                    mCopyTextPopupWindow.dismiss();
                }
            }
        });

        // The share sheet is closed before the copy popup opens, so only the copy popup stays on
        // screen.
        if (mSharePopupWindow != null && mSharePopupWindow.isShowing()) {
            mSharePopupWindow.dismiss();
        }
        mCopyTextPopupWindow.setOutsideTouchable(true);
        mCopyTextPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mCopyTextPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mCopyTextPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

    }


    /**
     * Joins every adapter entry in order with no separator; for example, entries "A" and "B" give
     * "AB". A missing adapter or empty data yields the empty string.
     */
    private String getCopyContent() {
        String mCopyContent = "";
        if (mApsmShareCopyTextAdapter != null && mApsmShareCopyTextAdapter.getData() != null && mApsmShareCopyTextAdapter.getData().size() > 0) {
            for (int i = 0; i < mApsmShareCopyTextAdapter.getData().size(); i++) {
                mCopyContent += mApsmShareCopyTextAdapter.getData().get(i);
            }
        }
        return mCopyContent;
    }


    /**
     * Rebuilds the copy text from scratch. List mode adds one entry per selected goods in order,
     * so three goods yield three entries; any other mode adds the single detail copy text.
     */
    private void addCopyText() {
        // Clearing is skipped only when the list is already empty, so it always starts empty
        // before refilling and repeated setter calls do not duplicate entries.
        if (mCopyTextList != null && mCopyTextList.size() > 0) {
            mCopyTextList.clear();
        }

        if (TextUtils.equals(isShareListOrDetails, "1")) {
            for (int i = 0; i < mSelectShareList.size(); i++) {
                mCopyTextList.add(mSelectShareList.get(i).getCopytext());
            }
        } else {
            mCopyTextList.add(mApsmGoodsDetailsMobel.getCopytext());
        }

    }


}
