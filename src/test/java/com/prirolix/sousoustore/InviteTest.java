package com.prirolix.sousoustore;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prirolix.sousoustore.fragment.userfragment.activity.TwoCodeActivity;
import com.prirolix.sousoustore.resources.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Face-to-face invite: the QR code on screen carries the signed-in user's invite link. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void inviteScreenShowsAQrCodeOfTheUsersInviteLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        org.xutils.x.Ext.init(app);
        backend.Backend.start();
        try {
            UserCentreTest.signIn(app, "13800138000", "小明");
            TwoCodeActivity invite = Robolectric.buildActivity(TwoCodeActivity.class).setup().get();
            Bitmap code = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.invite_two_code_img)).getDrawable()).getBitmap();
            assertEquals(300, code.getWidth());
            int[] pixels = new int[code.getWidth() * code.getHeight()];
            code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
            String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
            assertEquals(Constant.SHARE_URL_HTTP + "/Frontserver/Invite/index?fans_id=78000", read);
        } finally {
            backend.Backend.stop();
        }
    }
}
