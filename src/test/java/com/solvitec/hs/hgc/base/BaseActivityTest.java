/*
 * Exercises the base screen's failure handling through OperateRecordActivity under Robolectric,
 * after signing in. One test breaks AppConfig.Network_Url so the first load fails, then restores
 * it and taps the error view to reload. The other stores a bad token, expects the toast and a
 * LoginActivity start, then calls dealNetError directly to compare codes.
 */
package com.solvitec.hs.hgc.base;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.model.UserInfo;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.app.operaterecord.OperateRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** The base screen: title, a list loaded from the server, the error view and its retry, an expired login. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndATapRetries() throws Exception {
        AppTestSupport.signIn();
        // Saved so the retry further down can reach the working server again.
        String server = AppConfig.Network_Url;
        // Port 0 asks the system for a free port; closing the socket at the end of the try block
        // leaves that port with no listener, so the first load fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            AppConfig.Network_Url = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        OperateRecordActivity screen = open(OperateRecordActivity.class, record());
        assertEquals("操作记录", ((TextView) screen.findViewById(R.id.tv_tab_title)).getText().toString());
        View error = screen.findViewById(R.id.errorLayout);
        // The load runs asynchronously, so waitFor polls until the error view shows instead of
        // checking once.
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        // Only the prefix is checked; the bracketed part holds the exception message, as the 3002
        // case below shows in full.
        assertTrue(((TextView) screen.findViewById(R.id.reset_textView)).getText().toString().startsWith("错误信息（"));

        AppConfig.Network_Url = server;
        error.performClick();
        // Checked right after the click, without waiting: the tap hides the view before the reload
        // finishes.
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(shows(screen, "审核通过"));
    }

    @Test
    public void anExpiredLoginReturnsToTheLoginScreen() throws Exception {
        AppTestSupport.signIn();
        UserInfo user = UserMgr.getInstance().getUserInfo();
        // Only the token is replaced and the rest of the signed-in user is kept, so the token is
        // the one wrong value when the screen loads.
        user.token = "expired";
        UserMgr.getInstance().setUserInfo(user);
        OperateRecordActivity screen = open(OperateRecordActivity.class, record());
        assertTrue(waitFor(() -> "登陆失效，请重新登陆~".equals(ShadowToast.getTextOfLatestToast())));
        // isLogin turns false, so the session itself is dropped, not only the screen changed.
        assertFalse(UserMgr.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The other token-invalid code does the same; any other code shows the error view instead.
        screen.dealNetError(3006, new Exception("token"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        screen.dealNetError(3002, new Exception("参数错误"));
        assertEquals("错误信息（参数错误），点击刷新", ((TextView) screen.findViewById(R.id.reset_textView)).getText().toString());
        // Code 3002 starts nothing; null here means no activity was started after the 3006 one.
        assertEquals(null, nextStarted());
    }

    private static Intent record() {
        return new Intent().putExtra("operate_code", 1018401).putExtra("operate_id", "5");
    }
}
