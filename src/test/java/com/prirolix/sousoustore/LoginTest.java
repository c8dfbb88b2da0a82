package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.LogoActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sign-in by phone number and SMS code (a new number is registered by its first sign-in). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String MOBILE = "13800138000";

    @Before
    public void startApp() {
        Backend.start();
        // the app is started from its launcher (which sets up the network library), permissions granted before
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(LogoActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps "获取验证码", fills the picture code in the popup it opens and sends it. */
    private static void requestCode(LoginActivity login) {
        login.findViewById(R.id.loginGetVerificationCodeTv).performClick();
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        View popup = latestPopup().getContentView();
        ((EditText) popup.findViewById(R.id.image_code_ev)).setText("8k3d");
        popup.findViewById(R.id.image_code_btn).performClick();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void codeSignInRegistersAndStoresTheUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.loginUserMobileEditText, MOBILE);
        requestCode(login);
        waitFor(() -> Backend.shop().codes.containsKey(MOBILE));

        type(login, R.id.loginUserPasswordEditText, Backend.shop().codes.get(MOBILE));
        View signIn = login.findViewById(R.id.loginNewTv);
        assertTrue(signIn.isEnabled());
        signIn.performClick();
        waitFor(login::isFinishing);

        InfoEntity info = InfoEntity.getInfoEntity(login);
        assertTrue(info.getIsLogin());
        assertEquals(MOBILE, info.getUserPhone());
        assertEquals(Backend.shop().users.get(MOBILE).token, info.getFansToken());
    }
}
