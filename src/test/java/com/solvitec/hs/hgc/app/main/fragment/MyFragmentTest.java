/*
 * Drives the "My" tab of the main screen under Robolectric against the stub server. The first test
 * switches to the tab, checks the user's company is shown and checks that each profile entry
 * starts its screen; only the about screen is opened and inspected. The second test seeds one
 * offline question row and a scene-check load time. It then checks that cancelling the clear-cache
 * dialog keeps them, and that confirming deletes the row, resets the time to 0 and leads to a
 * fresh profile request.
 */
package com.solvitec.hs.hgc.app.main.fragment;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.nextScreen;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openMain;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.shows;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cg.baseproject.litepay.LitePal;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.activity.AboutActivity;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The "My" tab, clearing the local cache, and about. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * JUnit runs this after every test, failed ones included, so the shared closeAll clean-up is
     * never skipped.
     */
    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void theMyTabShowsTheUserAndOpensProfileFeedbackAndAbout() throws Exception {
        MainActivity main = openMain();
        // Clicks the bottom-bar item to switch to the My tab; the texts checked below are only
        // looked for after this switch.
        main.findViewById(R.id.ll_mine).performClick();
        assertTrue(shows(main, "示范建设公司"));
        tap(main, "个人信息");
        // Only the bare class name of the started screen is compared, so profile and feedback are
        // checked as started, not opened.
        assertEquals("MyInfoActivity", nextScreen());
        tap(main, "意见反馈");
        assertEquals("FeedbackListActivity", nextScreen());
        tap(main, "关于我们");
        // Unlike the two entries above, about is actually opened, so its content can be checked.
        Activity about = openNext();
        assertTrue(about instanceof AboutActivity);
        assertTrue(shows(about, "关于我们"));
        // The title must include the app name read from the string resources, so this check
        // follows any change to app_name.
        assertTrue(shows(about, about.getString(R.string.app_name)));
    }

    @Test
    public void clearingTheCacheEmptiesTheOfflineDataAfterConfirming() throws Exception {
        MainActivity main = openMain();
        // One question row is saved so the clear has something to delete; save must return true,
        // or the later count of 1 proves nothing.
        SCQuestionTab question = new SCQuestionTab();
        question.questionOrderId = 5;
        assertTrue(question.save());
        // A nonzero load time is set so that its reset to 0 after clearing can be seen.
        SceneCheckMgr.getInstance().setDataLoadTime(DaiBanType.SCENE_CHECK, 1716168600000L);
        main.findViewById(R.id.ll_mine).performClick();

        tap(main, "清除缓存");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("清除缓存会删除本地离线数据，确定清除吗？", shadowOf(ask).getMessage().toString());
        // Cancelling comes first: the negative button must leave the saved row in place.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, LitePal.count(SCQuestionTab.class));

        // Profile posts are counted before confirming, so the wait below only passes on a request
        // made after the clear.
        int profiles = StubServer.posted("pb-a/user/infoV2").size();
        tap(main, "清除缓存");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast appears asynchronously, so it is waited for rather than read at once.
        assertTrue(waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, LitePal.count(SCQuestionTab.class));
        assertEquals(0L, SceneCheckMgr.getInstance().getDataLoadTime(DaiBanType.SCENE_CHECK));
        // The home tab reloads (event 10015).
        assertTrue(waitFor(() -> StubServer.posted("pb-a/user/infoV2").size() > profiles));
    }
}
