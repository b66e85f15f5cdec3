/*
 * Sends real requests through RequestBusiness to the server that AppTestSupport.pointAtServer
 * starts. It checks which code each failure hands to a SubscriberOnNextListener. The single test
 * runs its cases in order: a call made before signIn, a signed-in call whose answer has no data, a
 * download address that does not exist, and a port with nothing listening. It ends by passing
 * exceptions straight to ExceptionHandle.handleException. Result records each outcome, and waitFor
 * polls it while running the main looper.
 */
package com.cg.baseproject.request;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.exception.ExceptionHandle;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.google.gson.JsonParseException;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.network.RequestBusiness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

/** How a failing request reaches the app's listeners: the codes of ExceptionHandle, through both subscribers. */
@RunWith(RobolectricTestRunner.class)
public class RequestErrorTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void failuresReachTheListenerAsCodesAndAnEmptyAnswerAsNull() throws Exception {
        AppTestSupport.pointAtServer();
        // ProgressSubscriber needs an activity so it can show its loading dialog.
        FragmentActivity host = open(FragmentActivity.class, new Intent());

        // Not signed in: the server's code (token invalid) reaches onError, with its message; the loading dialog closes.
        Result project = new Result();
        // No signIn has happened yet, so this call goes out without a token and the server answers
        // with its own error code.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getProjectInfo(), new ProgressSubscriber<>(project, host));
        // The newest dialog right after subscribing is the subscriber's loading dialog. It must
        // still be showing while the call is pending.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // code stays 0 until onError runs, so a non-zero value marks the failure.
        assertTrue(waitFor(() -> project.code != 0));
        assertEquals(3004, project.code);
        assertEquals("登录失效，请重新登录", project.error.getMessage());
        assertFalse(loading.isShowing());

        // From here on, calls carry the token of the seeded user.
        AppTestSupport.signIn();
        // An answer without data (an action's answer) is handed on as null.
        Result read = new Result();
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().sendNoticeRead("1"), new CustomSubscriber<>(read));
        // A success leaves code at 0, so the test waits on done. A null value with code 0 tells
        // onNext(null) apart from an error.
        assertTrue(waitFor(() -> read.done));
        assertNull(read.value);
        assertEquals(0, read.code);

        // An address that is not there: HTTP status.
        Result missing = new Result();
        // The download call goes through toSubscribeObject. The server has no file at this path,
        // so the HTTP status itself arrives as the code.
        RequestBusiness.getInstance().toSubscribeObject(RequestBusiness.getInstance().getAPI().downLoadFile(AppConfig.Network_Url + "no/such/file"),
                new CustomSubscriber<>(missing));
        assertTrue(waitFor(() -> missing.code != 0));
        assertEquals(404, missing.code);

        // No server listening: a network error.
        String server = AppConfig.Network_Url;
        int port;
        // Port 0 picks a free port, and try-with-resources closes the socket again. Nothing is
        // listening there when the request connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The test expects the API to use the changed Network_Url for this call.
        AppConfig.Network_Url = "http://127.0.0.1:" + port + "/";
        Result offline = new Result();
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getProjectInfo(), new ProgressSubscriber<>(offline, host));
        assertTrue(waitFor(() -> offline.code != 0));
        assertEquals(ExceptionHandle.NETWORK_ERROR, offline.code);
        // Restoring the server address lets later tests reach the server again.
        AppConfig.Network_Url = server;

        // Each exception type maps to its code directly, with no request involved.
        assertEquals(ExceptionHandle.TIMEOUT_ERROR, ExceptionHandle.handleException(new SocketTimeoutException()).code);
        assertEquals(ExceptionHandle.SSL_ERROR, ExceptionHandle.handleException(new SSLException("x")).code);
        assertEquals(ExceptionHandle.PARSE_ERROR, ExceptionHandle.handleException(new JsonParseException("x")).code);
        assertEquals(ExceptionHandle.UNKNOWN, ExceptionHandle.handleException(new IllegalStateException()).code);
    }

    /** What a listener received. */
    private static class Result extends SubscriberOnNextListener<Object> {
        volatile boolean done;
        volatile Object value;
        volatile int code;
        volatile Throwable error;

        @Override
        public void onNext(Object o) {
            // done is set even when the answer is null, which the data-less call relies on.
            value = o;
            done = true;
        }

        @Override
        public void onError(int code, Throwable e) {
            // done is set on errors too, so waiting on done ends for either outcome.
            this.code = code;
            error = e;
            done = true;
        }
    }
}
