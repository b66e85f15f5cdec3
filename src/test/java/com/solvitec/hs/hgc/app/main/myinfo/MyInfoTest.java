/*
 * Robolectric tests of the profile screen, each starting from a signed-in user whose profile was
 * started from a bare FragmentActivity host and then brought up by openNext. The screen is kept in
 * info, and closeAll in tearDown ends every screen a test opened. The tests check the user fields
 * shown, that switching Wi-Fi auto sync off is stored and later makes an offline module ask before
 * syncing, the run-log upload's failure and success, logging out on both the device and the stub
 * server, and the privacy-policy page.
 */
package com.solvitec.hs.hgc.app.main.myinfo;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.layout;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextStarted;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.open;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.manager.UserMgr;
import com.hl.utils.XLogUtil;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.activity.SplashWebView;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;
import com.solvitec.hs.hgc.httpparam.ProjectIdParam;
import com.solvitec.hs.hgc.network.RequestBusiness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubServer;

/** Own profile and Wi-Fi auto sync, uploading the run log, logging out, and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

    /**
     * The profile screen that setUp opens for each test.
     */
    private MyInfoActivity info;

    @Before
    public void setUp() throws Exception {
        // Signing in comes first so the profile opened below has a user and token, and openNext
        // hands back the screen that the jump started.
        AppTestSupport.signIn();
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        MainJumpUtils.jumpToMyInfoActivity(host);
        info = (MyInfoActivity) openNext();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void theProfileShowsTheSignedInUser() {
        assertTrue(shows(info, "个人信息"));
        for (String shown : new String[]{"张三", "zhangsan", "13800000000", "示范建设公司"}) {
            assertTrue(shown, shows(info, shown));
        }
    }

    @Test
    public void turningWifiAutoSyncOffIsKeptAndOfflineModulesThenAskBeforeSyncing() {
        SwitchCompat wifiAuto = info.findViewById(R.id.switch1);
        assertTrue(wifiAuto.isChecked()); // on by default
        // The click turns the switch off; closing every screen and reopening the profile shows the
        // checked state comes from the stored setting, not from the old view.
        wifiAuto.performClick();
        closeAll();
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        MainJumpUtils.jumpToMyInfoActivity(host);
        assertFalse(((SwitchCompat) openNext().findViewById(R.id.switch1)).isChecked());

        // A hand-built permission row routed through dealClick stands in for tapping the module,
        // with the setting stored just above.
        UserPermisionTab tab = new UserPermisionTab();
        tab.moduleCode = 200103;
        tab.moduleName = "工程验收";
        UserPermisionMgr.dealClick(host, tab);
        TextView banner = openNext().findViewById(R.id.tv_updata);
        // The banner is shown asynchronously, so waitFor polls until it becomes visible.
        assertTrue(waitFor(() -> banner.getVisibility() == View.VISIBLE));
        assertEquals("有新的数据需要更新，点击更新", banner.getText().toString());
    }

    @Test
    public void theRunLogUploadFailsWithoutTheLogFileAndComesBackFromTheReturnedUrl() throws Exception {
        File log = XLogUtil.INSTANCE.getLogFile();
        // With the log file removed, the first upload has nothing to send and fails.
        log.delete();
        tap(info, "上传日志");
        assertTrue(waitFor(() -> "日志上传失败".equals(ShadowToast.getTextOfLatestToast())));
        // The failure was logged, so the log file is there now.
        tap(info, "上传日志");
        assertTrue(waitFor(() -> "日志上传成功".equals(ShadowToast.getTextOfLatestToast())));
        // The uploaded file's URL is read back from the X-LOG messages, and substring(18) drops
        // the 18 characters of "onTransferSuccess " (17 letters plus the space).
        String url = ShadowLog.getLogsForTag("X-LOG").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("onTransferSuccess ")).findFirst().get().substring(18);
        byte[] fetched;
        try (InputStream in = new URL(url).openStream()) {
            fetched = in.readAllBytes();
        }
        // The lines the upload itself logged come after the bytes that were sent.
        assertTrue(fetched.length > 0);
        // Only the first fetched.length bytes of the local log are compared, because the local
        // file has grown since the bytes were sent.
        assertArrayEquals(Arrays.copyOf(Files.readAllBytes(log.toPath()), fetched.length), fetched);
    }

    @Test
    public void loggingOutEndsTheSessionOnTheServerAndReturnsToLogin() throws Exception {
        String token = UserMgr.getInstance().getToken();
        // The number of logout requests already posted is recorded first, so the later check needs
        // a new one whatever earlier tests sent.
        int logouts = StubServer.posted("pb-a/user/logout").size();
        tap(info, "退出登录");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // A confirmation dialog stands between the tap and the logout; pressing its positive
        // button carries it out.
        assertEquals("确定退出吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        layout(info);
        assertFalse(UserMgr.getInstance().isLogin());
        assertTrue(info.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(waitFor(() -> StubServer.posted("pb-a/user/logout").size() > logouts));
        // The old token no longer works.
        assertEquals(token, UserMgr.getInstance().getToken());
        // The token still held locally is sent with a new request, and the test expects the
        // server's reply code 3004 for the ended session; any exception counts as not yet, so
        // waitFor keeps retrying.
        assertTrue(waitFor(() -> {
            try {
                return RequestBusiness.getInstance().getAPI().requestUserInfo1(new ProjectIdParam(101)).execute().body().code == 3004;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void thePrivacyPolicyOpensFromTheProfile() {
        tap(info, "《隐私政策》");
        Activity policy = openNext();
        assertTrue(policy instanceof SplashWebView);
        assertTrue(shows(policy, "隐私政策"));
        WebView page = policy.findViewById(R.id.webView);
        // pointAtServer returns the stub server's base URL, to which the page's resource path is
        // appended.
        assertEquals(AppTestSupport.pointAtServer() + "resources/app/yszc.html", shadowOf(page).getLastLoadedUrl());
    }
}
