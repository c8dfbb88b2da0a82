package com.norraren.allpeoplesavemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmShareGoodsImageActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmShareGoodsListImageAcitivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyGoodsDetails;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneySearchResultActivity;
import com.prirolix.sousoustore.FreshProcess;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.UserCentreTest;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

/** Coupon goods: details, buying through Taobao without a Taobao sign-in, sharing. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app); // as LogoActivity does on start
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        UserCentreTest.signIn(app, "13900139000", "小红");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void detailsShowTheGoodsAndBuyingAsksForATaobaoSignInThatFails() {
        Application app = RuntimeEnvironment.getApplication();
        // as the save-money lists open a goods: its id and platform type (3: Taobao)
        Intent open = new Intent(app, SaveMoneyGoodsDetails.class).putExtra("goods_id", "5006").putExtra("goods_type", "3");
        SaveMoneyGoodsDetails details = Robolectric.buildActivity(SaveMoneyGoodsDetails.class, open).setup().get();
        RecyclerView list = details.findViewById(R.id.activity_apsm_goodsdetails_recyclerview);
        BaseQuickAdapter<?, ?> similar = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TextView name = similar.getHeaderLayout().findViewById(R.id.inclde_apsm_goodsdetails_head_goodsname);
        UserCentreTest.idleUntil(() -> name.getText().toString().contains("竹炭牙膏"));
        assertEquals("竹炭牙膏 三支装", name.getText().toString().trim());
        TextView price = similar.getHeaderLayout().findViewById(R.id.inclde_apsm_goodsdetails_head_afterthestockprice);
        assertEquals("易购小铺抵现价16.90", price.getText().toString()); // 24.90 less the 8 coupon
        assertEquals(1, similar.getData().size()); // the platform's other goods
        android.view.View content = details.findViewById(android.R.id.content);
        content.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 2000);
        assertEquals(similar.getHeaderLayout(), list.getChildAt(0)); // the goods stand on screen, the buttons below take their own room

        // "领券购买" with no credit for its 8 coupon: 额度不足
        assertEquals("领券购买", ((TextView) details.findViewById(R.id.activity_apsm_goodsdetails_bottom_one)).getText().toString());
        details.findViewById(R.id.activity_apsm_goodsdetails_bottombutton_onerl).performClick();
        assertEquals("8", shadowOf(details).getNextStartedActivity().getStringExtra("smLimit"));
        // with an activation code's 100 credit: the buy link needs a Taobao sign-in, which the Baichuan stand-in refuses
        backend.SaveMoney.of(Backend.shop()).usedCards.put("CODE2026", "13900139000");
        SaveMoneyGoodsDetails again = Robolectric.buildActivity(SaveMoneyGoodsDetails.class, open).setup().get();
        UserCentreTest.idleUntil(() -> ((TextView) again.findViewById(R.id.activity_apsm_goodsdetails_bottom_one)).length() > 0);
        again.findViewById(R.id.activity_apsm_goodsdetails_bottombutton_onerl).performClick();
        UserCentreTest.idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("code=-1")));
        assertEquals("3:5006", Backend.shop().couponBuyLinks().get(0));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("code=-1")));
        assertNull(shadowOf(again).getNextStartedActivity()); // no sign-in page, no shop page
    }

    /** A sign-in elsewhere reloads the open goods details (HOMEREFRESH_FOUR); its pictures are then shown once, not twice. */
    @Test
    public void detailsReloadedAfterASignInShowTheirPicturesOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, SaveMoneyGoodsDetails.class).putExtra("goods_id", "5006").putExtra("goods_type", "3");
        SaveMoneyGoodsDetails details = Robolectric.buildActivity(SaveMoneyGoodsDetails.class, open).setup().get();
        View head = ((BaseQuickAdapter<?, ?>) ((RecyclerView) details.findViewById(R.id.activity_apsm_goodsdetails_recyclerview)).getAdapter()).getHeaderLayout();
        TextView name = head.findViewById(R.id.inclde_apsm_goodsdetails_head_goodsname);
        UserCentreTest.idleUntil(() -> name.getText().toString().contains("竹炭牙膏"));
        name.setText("");
        com.norraren.baseutils.base.BaseChangeListenerManager.getInstance()
                .sendBroadCastNotifyDataSetChanged(com.norraren.baseutils.base.BaseChangeCode.HOMEREFRESH_FOUR); // as LoginActivity does once signed in
        UserCentreTest.idleUntil(() -> name.getText().toString().contains("竹炭牙膏")); // the details came again
        // the goods has one header picture and one detail picture
        assertEquals("1/1", ((TextView) head.findViewById(R.id.inclde_apsm_goodsdetails_headviewpage_page)).getText().toString());
        assertEquals(1, ((android.view.ViewGroup) head.findViewById(R.id.inclde_apsm_goodsdetails_head_imagelist_ll)).getChildCount());
    }

    /** A goods' 去购买 on the search results shares it: 图片分享 opens its picture, which 保存当前图片 captures. */
    @Test
    public void goodsPictureSharedFromTheSearchResultsIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        SaveMoneySearchResultActivity result = SaveMoneyTest.search("牙");
        RecyclerView list = result.findViewById(R.id.activity_apsm_searchresult_search_list);
        UserCentreTest.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        UserCentreTest.row(list, 0).findViewById(R.id.apsm_home_goods_tobuy_btn).performClick();
        UserCentreTest.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_apsm_share_image_ll).performClick();
        ApsmShareGoodsImageActivity picture = Robolectric.buildActivity(ApsmShareGoodsImageActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        TextView save = picture.findViewById(R.id.apsm_sharegoods_image_saveimage);
        assertEquals("保存当前图片", save.getText().toString());
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next tap once the main looper has run
        save.performClick(); // the capture of the goods' picture (it threw: a LinearLayout, then 0-size, where a ConstraintLayout is cast)
        UserCentreTest.idleUntil(() -> "保存成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void batchShareOpensThePopupAndTheImageOfTheChosenGoods() {
        Application app = RuntimeEnvironment.getApplication();
        SaveMoneySearchResultActivity result = SaveMoneyTest.search("牙");
        RecyclerView list = result.findViewById(R.id.activity_apsm_searchresult_search_list);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) list.getAdapter();
        UserCentreTest.idleUntil(() -> goods.getData().size() == 2);
        result.findViewById(R.id.include_headersetting_share_ll).performClick(); // 批量分享: rows get a pick box
        assertEquals("完成", ((TextView) result.findViewById(R.id.include_headersetting_sharetext)).getText().toString().trim());
        UserCentreTest.row(list, 0).findViewById(R.id.apsm_home_goods_list_select_img).performClick();
        list.scrollToPosition(1); // the second row, scrolled to
        UserCentreTest.row(list, 1).findViewById(R.id.apsm_home_goods_list_select_img).performClick();
        assertEquals("已选：2/20", ((TextView) result.findViewById(R.id.activity_apsm_searchresult_search_sharetext)).getText().toString());
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next tap once the main looper has run
        View send = result.findViewById(R.id.activity_apsm_searchresult_search_sharebutton);
        assertTrue(send.getWidth() > 0 && send.getHeight() > 0);
        send.performClick();
        UserCentreTest.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_apsm_share_image_ll) != null);
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        assertTrue(share.isShowing());
        Robolectric.buildActivity(com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity.class).setup(); // shares for it
        share.getContentView().findViewById(R.id.popup_apsm_share_weichat_ll).performClick(); // 微信好友: WeChat is not installed here
        assertEquals("您还未安装微信客户端", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        share.getContentView().findViewById(R.id.popup_apsm_share_image_ll).performClick(); // 图片分享
        Intent next = shadowOf(result).getNextStartedActivity();
        assertTrue(next.getStringExtra("codeurl").contains("qrcode_share_5001_5002")); // the code of the share page of the goods chosen
        ApsmShareGoodsListImageAcitivity image = Robolectric.buildActivity(ApsmShareGoodsListImageAcitivity.class, next).setup().get();
        RecyclerView rows = image.findViewById(R.id.apsm_share_goodslistimg_recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.adapter_apsm_shar_listimage_name)).getText().toString().endsWith("电动牙刷 声波款"));
    }
}
