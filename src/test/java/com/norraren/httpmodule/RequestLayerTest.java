/*
 * Exercises the HTTP request layer end to end, with PhoneCodeHttp as the sample request. send
 * posts a phone number to the local Backend and spins the main looper until one of the two IResult
 * callbacks has written into its buffer. The tests cover a successful answer, an rt 0 answer with
 * its error code and toast, no answer at all once the backend is stopped, and a DES3 round trip.
 * Each test starts from FreshProcess and a running backend, which tearDown stops.
 */
package com.norraren.httpmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.JingXiaoXiDES3;
import com.prirolix.sousoustore.http.params.PhoneCodeHttp;

import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/**
 * The request layer: a request class's parameters go out DES3+Base64 encoded through ParentHttp, the backend
 * stand-in decodes them, and the answer reaches IResult (rt 1: handleResult; rt 0 or no answer: handleFailure
 * with the toast ParentHttp shows).
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    private static final String URL = "https://www.loginservice.example/Frontserver/Phonecode/send_code";

    /**
     * Each callback appends "code:data" to its own builder; an empty builder means that callback
     * never ran, which is what send polls on.
     */
    private final StringBuilder result = new StringBuilder();
    private final StringBuilder failure = new StringBuilder();
    /**
     * One sink serves every request of a test; results and failures are kept apart so a test can
     * assert that exactly one side was reached.
     */
    private final IResult sink = new IResult() {
        @Override
        public void handleResult(String data, RequestCode code) {
            result.append(code).append(':').append(data);
        }

        @Override
        public void handleFailure(String data, RequestCode code) {
            failure.append(code).append(':').append(data);
        }
    };
    private Application app;

    @Before
    public void setUp() {
        com.prirolix.sousoustore.FreshProcess.start();
        app = RuntimeEnvironment.getApplication();
        x.Ext.init(app); // as LogoActivity does on launch
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void send(String mobile) {
        // RequestCode.phone_code comes back as the callback's code and so as the buffer's prefix,
        // for example phone_code:1105.
        PhoneCodeHttp http = new PhoneCodeHttp(URL, sink, RequestCode.phone_code, app);
        http.setMobile(mobile);
        http.setPhone_id("test-phone");
        http.post();
        // Waits at most 30 seconds of wall time in 50 ms slices of looper time; if neither
        // callback fires, the assertions fail on empty buffers instead of the test hanging.
        long deadline = System.currentTimeMillis() + 30_000;
        while (result.length() == 0 && failure.length() == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void encodedParametersReachTheServerAndTheAnswerReachesHandleResult() {
        send("13800138000");
        // The result is shown as the failure message; rt is matched as the quoted string "1".
        assertTrue(result.toString(), result.toString().startsWith("phone_code:") && result.toString().contains("\"rt\":\"1\""));
        assertEquals(0, failure.length());
        // the server could read the code's DES3 parameters: it kept a code for this phone
        assertTrue(Backend.shop().codes.containsKey("13800138000"));
    }

    @Test
    public void rtZeroReachesHandleFailureWithItsErrorAndToastsTheMessage() {
        send("12345");
        // The short number is rejected by the server with rt 0, and the layer hands the error code
        // 1105 to handleFailure as its data.
        assertEquals("phone_code:1105", failure.toString());
        assertEquals(0, result.length());
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAnswerReachesHandleFailureWithTheSlowNetworkToast() {
        // Stopping the backend before sending leaves the request without an answer, which the
        // layer routes to handleFailure with its own toast.
        Backend.stop();
        send("13800138000");
        assertTrue(failure.toString().startsWith("phone_code:"));
        assertEquals("网速太慢，请求不到哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void des3TextComesBackWhole() throws Exception {
        String plain = "13800138000|1765757000 搜搜";
        // The text mixes digits, a separator, a space and non-ASCII characters, so the round trip
        // also covers the byte encoding of multi-byte text.
        assertEquals(plain, JingXiaoXiDES3.decode(JingXiaoXiDES3.encode(plain)));
    }
}
