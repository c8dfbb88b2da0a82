package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norraren.httpmodule.utils.ModulInfoEntity;
import com.prirolix.sousoustore.entity.InfoEntity;
import android.support.v4.app.FragmentActivity;

import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.NewUserCenterModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.MyNewWalletActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment.NewUserCenterFragment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/** Personal centre, wallet and real-name check, for a user signed in as the log-in code leaves one. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    private Shop.User user;

    @Before
    public void signIn() {
        FreshProcess.start();
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app); // as LogoActivity does on start
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        user = signIn(app, "13800138000", "小明");
    }

    @After
    public void stop() {
        Backend.stop();
    }

    /** A user the stand-in knows, and the entities filled as LoginActivity.showLoginSucess fills them. */
    public static Shop.User signIn(Application app, String mobile, String nickname) {
        Shop.User u = new Shop.User();
        u.mobile = mobile;
        u.fansId = "7" + mobile.substring(7);
        u.nickname = nickname;
        u.token = "tok" + u.fansId;
        Backend.shop().users.put(mobile, u);
        InfoEntity info = InfoEntity.getInfoEntity(app);
        ModulInfoEntity modul = ModulInfoEntity.getInfoEntity(app);
        info.setIsLogin(true);
        modul.setUserToken(mobile);
        info.setFansToken(u.token);
        modul.setFansToken(u.token);
        info.setFinsID(u.fansId);
        info.setUserPhone(mobile);
        modul.setUserMobile(mobile);
        info.setUserName(nickname);
        return u;
    }

    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void userCentreShowsTheSignedInUser() {
        // the "mine" tab of HomeFastStoreActivity: a NewUserCenterFragment made without arguments
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewUserCenterFragment()).commitNow();
        TextView name = home.findViewById(R.id.appSaveAndStoreCenterNameTv);
        idleUntil(() -> "小明".contentEquals(name.getText()));
        assertEquals("小明", name.getText().toString());
        assertEquals("0.00", ((TextView) home.findViewById(R.id.appSaveAndStoreMyWalletMoneyTv)).getText().toString());
        // the whole answer was applied: the tool grid (filled last) holds the stand-in's tools, one of each type (11)
        assertEquals(11, ((android.widget.GridView) home.findViewById(R.id.appSaveAndStoreBottomGridView)).getAdapter().getCount());
    }

    @Test
    public void rechargeByAlipayEndsUnpaid() {
        // MineWalletActivity's button opens the recharge screen with isPaying "no"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBalanceRechargeActivity.class).putExtra("isPaying", "no");
        NewBalanceRechargeActivity recharge = Robolectric.buildActivity(NewBalanceRechargeActivity.class, intent).setup().get();
        TextView balance = recharge.findViewById(R.id.newBalanceRechargeTv);
        idleUntil(() -> "余额0.00元".contentEquals(balance.getText()));
        assertEquals("余额0.00元", balance.getText().toString());
        GridView amounts = recharge.findViewById(R.id.newBalanceRechargeGridView);
        idleUntil(() -> amounts.getOnItemClickListener() != null); // after the bonus rules arrive
        amounts.performItemClick(null, 3, 3); // 100 元
        recharge.findViewById(R.id.trueBalanceBtn).performClick();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pay.getContentView().findViewById(R.id.payZFBRl).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast()); // the Alipay stand-in cancels: nothing paid
        assertEquals(java.util.Arrays.asList("100"), Backend.shop().rechargesSent());
        assertEquals("余额0.00元", balance.getText().toString());
    }

    @Test
    public void withdrawAsksForRealNameWhichRefusesAMalformedIdNumber() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the wallet as the user centre opens it: the money info of the last load and the member rank
        NewUserCenterModel.DataBean.MoneyInfoBean money = new NewUserCenterModel.DataBean.MoneyInfoBean();
        money.setWallet_balance("0.00");
        Intent open = new Intent(app, MyNewWalletActivity.class).putExtra("model", money).putExtra("userType", "1");
        MyNewWalletActivity wallet = Robolectric.buildActivity(MyNewWalletActivity.class, open).setup().get();
        wallet.findViewById(R.id.appQuavaNorWalletKitingRl).performClick(); // withdraw from the wallet
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogOk) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("提现前请先完成实名认证", ((TextView) ask.findViewById(R.id.tvDialogContent)).getText().toString());
        ask.findViewById(R.id.btnDialogOk).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RealNameAuthenticationAcitvity.class.getName(), next.getComponent().getClassName());

        RealNameAuthenticationAcitvity realName = Robolectric.buildActivity(RealNameAuthenticationAcitvity.class, next).setup().get();
        // the standard video, as CameraAty hands it back
        realName.findViewById(R.id.real_name_add_video_image).performClick();
        Intent camera = shadowOf(realName).getNextStartedActivity();
        shadowOf(realName).receiveResult(camera, 1001, new Intent().putExtra("voide_path", app.getFilesDir() + "/test.mp4").putExtra("mCode", 1));
        ((EditText) realName.findViewById(R.id.real_name_edit_name)).setText("张三");
        ((EditText) realName.findViewById(R.id.real_name_edit_cdcard)).setText("110101199003071234"); // check digit should be 3
        realName.findViewById(R.id.real_name_tv_save).performClick();
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        assertFalse(realName.isFinishing()); // not sent: the screen stays for a corrected number
    }
}
