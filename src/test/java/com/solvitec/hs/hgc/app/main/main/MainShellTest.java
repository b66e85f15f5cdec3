/*
 * Covers the main shell: switching all five bottom tabs and their pager pages, the start-up
 * requests with the unread red dot, the double-back exit, switching business from a popup for a
 * new token, and the update check. The update test checks that the installed version is not
 * offered, then feeds a newer one in directly. It follows the offer to the download service and
 * finally to an install intent. Request counts are taken before an action so that each wait only
 * passes on a post made after it.
 */
package com.solvitec.hs.hgc.app.main.main;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.find;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.layout;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openMain;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.model.Version;
import com.solvitec.hs.hgc.updata.MyIntentService;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Main shell, business switch, update check. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void mainShellSwitchesFiveTabsAndExitsOnASecondBack() throws Exception {
        // Counted before openMain, so the wait below only passes on an unread request made by this
        // start-up.
        int unread = StubServer.posted("group/a/message/unread").size();
        MainActivity main = openMain();
        NoScrollViewPager pager = main.findViewById(R.id.viewpager);
        // The two arrays pair by index: ll_tongji at i = 2 must show page 3, and ll_daiban,
        // clicked last, returns the pager to page 0.
        int[] tabs = {R.id.ll_todo, R.id.ll_service, R.id.ll_tongji, R.id.ll_mine, R.id.ll_daiban};
        int[] pages = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Lets the pager apply the click before its current item is read.
            layout(main);
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // The start-up refresh: the device token, the unread count (shown as the red dot) and the businesses.
        assertTrue(waitFor(() -> StubServer.posted("group/a/message/unread").size() > unread));
        assertFalse(StubServer.posted("pb-a/user/ymDeviceToken").isEmpty());
        // The red dot only becomes visible after the unread reply arrives, hence the wait.
        assertTrue(waitFor(() -> main.findViewById(R.id.tv_messageIcon).getVisibility() == View.VISIBLE));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only warns; the second one finishes main.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void switchingTheBusinessTakesANewTokenAndKeepsThePick() throws Exception {
        MainActivity main = openMain();
        String token = UserMgr.getInstance().getToken();
        // The switch popup needs the business list, so the test waits for that request before
        // opening it.
        assertTrue(waitFor(() -> !StubServer.posted("pb-a/user/getBusinessListByMobile").isEmpty()));
        main.findViewById(R.id.ivChange).performClick();
        // The latest popup window is the one opened by ivChange.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        // Taps the other business; passing content makes tap search the popup's view, not the
        // activity's.
        tap(content, main, "二期单位工程");
        // Only the current business carries the "当前" mark.
        assertNotNull(find(content, "示范单位工程"));
        // Confirming closes the popup and starts the business switch.
        content.findViewById(R.id.llConfirm).performClick();
        assertFalse(pop.isShowing());

        // Counted after confirming, so the later wait only passes on a profile request made with
        // the new token.
        int profiles = StubServer.posted("pb-a/user/infoV2").size();
        assertTrue(waitFor(() -> !token.equals(UserMgr.getInstance().getToken())));
        // The switch posts the picked business's code "demo2".
        assertEquals("demo2", last("pb-a/user/replaceBusiness").get("busBusinessCode").getAsString());
        // The start-up refresh runs again with the new token.
        assertTrue(waitFor(() -> StubServer.posted("pb-a/user/infoV2").size() > profiles));
    }

    @Test
    public void theUpdateCheckOffersOnlyANewerVersionThenDownloadsAndInstallsIt() throws Exception {
        MainActivity main = openMain();
        // The seeded version is the installed one: nothing is offered.
        assertTrue(waitFor(() -> !StubServer.posted("pb-a/sysAppVersion/androidVersion").isEmpty()));
        // The check reports the installed version as "1.0".
        assertEquals("1.0", last("pb-a/sysAppVersion/androidVersion").get("currentVersion").getAsString());
        // Lets the check's reply be handled, so a dialog, had one been shown, would be found here.
        com.solvitec.hs.hgc.AppTestSupport.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Calls checkVersionResult directly with 1.1 to take the newer-version path without a
        // server reply; the download URL points at a page on the stub server.
        Version newer = new Version();
        newer.versionNum = "1.1";
        newer.versionDownLoadUrl = AppConfig.Network_Url + "ahtml/newIndex.html";
        main.checkVersionResult(newer);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本1.1", shadowOf(offer).getTitle().toString());
        // Confirming shows a toast and starts MyIntentService with the download intent.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        layout(main);
        assertEquals("开始下载新版本", ShadowToast.getTextOfLatestToast());

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyIntentService.class.getName(), download.getComponent().getClassName());
        // Runs the service's work on the test thread with the same intent, so the download is done
        // before the loop below.
        Robolectric.buildIntentService(MyIntentService.class, download).create().handleIntent();
        Intent install = null;
        // Drains every started activity and keeps the last ACTION_VIEW one, since other screens
        // may have been started before the install.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            install = Intent.ACTION_VIEW.equals(i.getAction()) ? i : install;
        }
        assertNotNull(install);
        // The install intent must carry the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private static com.google.gson.JsonObject last(String path) {
        java.util.List<com.google.gson.JsonElement> all = StubServer.posted(path);
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
