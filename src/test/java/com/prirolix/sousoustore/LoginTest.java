/*
 * Drives the sign-in and password-reset screens under Robolectric against the in-process Backend,
 * then checks the Backend's shop state and the app's stored user info. Before each test, startApp
 * starts a fresh process and a backend, grants the permissions, opens LogoActivity and throws away
 * the intents it started. Tests then build the screens directly and tap their views. waitFor moves
 * the main looper forward until the backend's asynchronous answers land. signIn requests an SMS
 * code, reads it back from Backend.shop().codes and signs in with it, so other tests can start
 * from a signed-in user.
 */
package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.LogoActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.ConfirmForgetPasswordActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.ForgetPasswordActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.VerifyTheMobilePhoneNumber;
import com.prirolix.sousoustore.fragment.userfragment.activity.VerifyTheMobilePhoneNumberActivity;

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

/**
 * Sign-in by phone number and SMS code (a new number is registered by its first sign-in), the refused
 * numbers, and resetting a forgotten (withdrawal) password with a code sent to the signed-in number.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Eleven digits, so the screen accepts it; the refusal test below uses ten digits and expects
     * the button to stay off.
     */
    private static final String MOBILE = "13800138000";

    @Before
    public void startApp() {
        FreshProcess.start();
        // codeSignInRegistersAndStoresTheUser relies on this backend starting without MOBILE among
        // its users.
        Backend.start();
        // the app is started from its launcher, with the permissions granted before
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(LogoActivity.class).setup();
        // Advances the main looper clock by one second, so work that LogoActivity posted with a
        // delay of up to a second runs now.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Drains every queued start intent, so a later getNextStartedActivity in a test returns
        // only what that test's own clicks started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // home, opened by the launcher: not part of these tests
        }
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /**
     * Polls for up to 30 seconds of wall-clock time and idles 50 ms of looper time per round, so
     * posted callbacks and responses handled on the main thread can run; a condition that turns
     * true after three rounds returns after 150 ms of looper time, and one that never does fails
     * the final assert.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Throws ClassCastException if the id is not an EditText on that screen.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The application's most recent popup, which may be an old one; requestCode therefore also
     * checks isShowing.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps "获取验证码", fills the picture code into the popup it opens and sends it. */
    private static void requestCode(LoginActivity login) {
        login.findViewById(R.id.loginGetVerificationCodeTv).performClick();
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        View popup = latestPopup().getContentView();
        ((EditText) popup.findViewById(R.id.image_code_ev)).setText("8k3d");
        popup.findViewById(R.id.image_code_btn).performClick();
    }

    /**
     * Each step waits on the one before: the code exists only after the popup is sent, and the
     * activity finishes only after the backend accepts the code.
     */
    private static LoginActivity signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.loginUserMobileEditText, MOBILE);
        requestCode(login);
        // The code is sent asynchronously, so the map is polled before it is read.
        waitFor(() -> Backend.shop().codes.containsKey(MOBILE));
        type(login, R.id.loginUserPasswordEditText, Backend.shop().codes.get(MOBILE));
        View button = login.findViewById(R.id.loginNewTv);
        // Fails here, rather than at the finish wait, if the screen rejects the number or the
        // code.
        assertTrue(button.isEnabled());
        button.performClick();
        // The login screen finishes itself once sign-in succeeds; reaching this point is the proof
        // that sign-in worked.
        waitFor(login::isFinishing);
        return login;
    }

    @Test
    public void codeSignInRegistersAndStoresTheUser() {
        assertFalse(Backend.shop().users.containsKey(MOBILE));
        LoginActivity login = signIn();

        assertTrue(Backend.shop().users.containsKey(MOBILE));
        // The finished activity still serves as the Context from which the stored info is read.
        InfoEntity info = InfoEntity.getInfoEntity(login);
        assertTrue(info.getIsLogin());
        assertEquals(MOBILE, info.getUserPhone());
        // The token the app stores must be the same one the backend issued to this user.
        assertEquals(Backend.shop().users.get(MOBILE).token, info.getFansToken());
    }

    @Test
    public void emptyOrMalformedNumberIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No number has been typed, yet the picture-code popup still opens; sending it shows the
        // toast instead of a request.
        requestCode(login);
        waitFor(() -> "手机号码不能为空！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        // calls records the request paths the backend received, so this shows that no code was
        // sent.
        assertFalse(Backend.shop().calls.contains("phonecode/send_code"));

        // ten digits: the sign-in button stays off even with a four-digit code
        type(login, R.id.loginUserMobileEditText, "1380013800");
        type(login, R.id.loginUserPasswordEditText, "1234");
        assertFalse(login.findViewById(R.id.loginNewTv).isEnabled());
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        signIn();
        // The change-password screen's forgot link only starts an intent; that intent is then
        // passed to buildActivity so any extras it carries reach the next screen.
        Activity change = Robolectric.buildActivity(VerifyTheMobilePhoneNumberActivity.class).setup().get();
        change.findViewById(R.id.forget_password_tv).performClick();
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(VerifyTheMobilePhoneNumber.class.getName(), next.getComponent().getClassName());

        // the screen asks for a code to the signed-in number as it opens
        Backend.shop().codes.clear();
        Activity verify = Robolectric.buildActivity(VerifyTheMobilePhoneNumber.class, next).setup().get();
        waitFor(() -> Backend.shop().codes.containsKey(MOBILE));
        type(verify, R.id.verify_number_ed, Backend.shop().codes.get(MOBILE));
        verify.findViewById(R.id.tv_right).performClick();
        // peek leaves the intent queued, so getNextStartedActivity on the next line can still take
        // it.
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        next = shadowOf(verify).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());

        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        type(forget, R.id.forget_pwd, "246810");
        forget.findViewById(R.id.tv_right).performClick();
        // No wait here: the assertion expects the click to start the next screen at once.
        next = shadowOf(forget).getNextStartedActivity();
        assertEquals(ConfirmForgetPasswordActivity.class.getName(), next.getComponent().getClassName());

        Activity confirm = Robolectric.buildActivity(ConfirmForgetPasswordActivity.class, next).setup().get();
        type(confirm, R.id.forget_pwd, "246810");
        confirm.findViewById(R.id.forget_pwd_finish).performClick();
        waitFor(confirm::isFinishing);

        assertEquals("246810", Backend.shop().users.get(MOBILE).password);
        // A completed reset closes the whole chain of screens, back through the change-password
        // screen.
        assertTrue(verify.isFinishing() && forget.isFinishing() && change.isFinishing());
        // Once the code has been used to reset, the backend no longer holds it for this number.
        assertNull(Backend.shop().codes.get(MOBILE));
    }
}
