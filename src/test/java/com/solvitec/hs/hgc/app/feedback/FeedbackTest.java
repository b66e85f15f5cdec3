/*
 * Runs the feedback screens under Robolectric, signed in and with the stub server's data reset
 * before each test. The tests cover the list reached from the My tab, the add form's checks, the
 * reply push, marking a feedback resolved, and the settings switches. Screens are reached through
 * the main tab, the jump utilities or the push handler, and are driven with the shared
 * CvTestSupport and MainTestSupport helpers. Assertions read toasts, shown text and the request
 * bodies the stub server recorded. tearDown closes every screen so the next test starts with none
 * open.
 */
package com.solvitec.hs.hgc.app.feedback;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.deliverPhoto;
import static com.solvitec.hs.hgc.app.CvTestSupport.jump;
import static com.solvitec.hs.hgc.app.CvTestSupport.layout;
import static com.solvitec.hs.hgc.app.CvTestSupport.next;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.closeAll;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openMain;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.openNext;
import static com.solvitec.hs.hgc.app.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.manager.UserMgr;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.feedback.add.AddFeedBackResultActivity;
import com.solvitec.hs.hgc.app.feedback.add.AddFeedbackActivity;
import com.solvitec.hs.hgc.app.feedback.detail.FeedbackDetailActivity;
import com.solvitec.hs.hgc.app.feedback.list.FeedbackListActivity;
import com.solvitec.hs.hgc.app.feedback.setting.FeedbackSettingActivity;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.common.controler.UMMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Feedback, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * The settings save endpoint, used both to wait for the save and to check every recorded save
     * body.
     */
    private static final String SAVE = "pzhgc-a/question/saveSetting";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** The My tab opens my feedback with type, reply count and solved mark; 关闭 closes every feedback screen. */
    @Test
    public void myTabListsMyFeedback() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.ll_mine).performClick();
        tap(main, "意见反馈");
        Activity list = openNext();
        assertTrue(list instanceof FeedbackListActivity);
        assertShows(list, "我的反馈", "功能异常", "离线同步后问题列表不刷新", "收到回复（1）", "产品建议", "收到回复（2）");
        // Opening the list asks for the first page.
        assertEquals(1, sent("pzhgc-a/question/pageQuestion", 0).getAsJsonObject("page").get("pageNum").getAsInt());
        layout(list);
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        // Row 0 hides the solved mark and row 1 shows it, matching the seeded feedback.
        assertEquals(View.GONE, rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_solved_flag).getVisibility());
        assertEquals(View.VISIBLE, rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_solved_flag).getVisibility());

        // A detail screen opened on top of the list checks that 关闭 closes it too, not only the
        // list.
        Activity detail = jump(host -> FeedBackJumpUtils.jumpToFeedbackDetailActivity(host, 7102));
        click(list.findViewById(R.id.tv_menu));
        assertTrue(list.isFinishing());
        assertTrue(detail.isFinishing());
    }

    /** A feedback is checked field by field, sent with its uploaded screenshot, and read back in the result's detail and the list. */
    @Test
    public void feedbackIsCheckedSentAndReadBack() throws Exception {
        Activity list = jump(host -> com.solvitec.hs.hgc.app.main.MainJumpUtils.jumpToFeedbackListActivity(host));
        shown(list, "离线同步后问题列表不刷新");
        click(list.findViewById(R.id.tv_commit_feedback));
        Activity add = next(list);
        assertTrue(add instanceof AddFeedbackActivity);
        // Each submit stops at the first missing field, in the order type, mobile, description,
        // screenshot, so every step fills one field and checks the next toast.
        click(add.findViewById(R.id.tvSubmit));
        assertEquals("请选择问题类型", toast());
        click(add.findViewById(R.id.tvType));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class)).setValue(1);
        picker.findViewById(R.id.picker_submit).performClick();
        assertShows(add, "产品建议");
        // A 7-digit number is rejected and an 11-digit one accepted.
        type(add.findViewById(R.id.etMobile), "1380000");
        click(add.findViewById(R.id.tvSubmit));
        assertEquals("请输入正确的手机号", toast());
        type(add.findViewById(R.id.etMobile), "13800000002");
        click(add.findViewById(R.id.tvSubmit));
        assertEquals("请输入问题描述", toast());
        type(add.findViewById(R.id.cevContent), "希望列表支持按类型筛选");
        click(add.findViewById(R.id.tvSubmit));
        assertEquals("请选择问题截图", toast());
        String photo = deliverPhoto(add, 0, "筛选.jpg");
        Thread.sleep(1100);
        click(add.findViewById(R.id.tvSubmit));
        JsonObject body = sent("pzhgc-a/question/addQuestion", 0);
        assertEquals(1335002, body.get("typeCode").getAsInt());
        assertEquals("13800000002", body.get("mobile").getAsString());
        assertEquals("希望列表支持按类型筛选", body.get("desc").getAsString());
        String path = body.getAsJsonArray("attachmentList").get(0).getAsString();
        // The screenshot is uploaded first, and the request carries its server URL, which ends
        // with the delivered file name.
        assertTrue(path, path.startsWith(StubServer.url() + "uploads/") && path.endsWith(photo));

        Activity result = next(add);
        assertTrue(result instanceof AddFeedBackResultActivity);
        // A successful submit closes the form, opens the result screen and refreshes the list
        // behind it with the new entry and zero replies.
        assertTrue(add.isFinishing());
        assertShows(list, "希望列表支持按类型筛选", "收到回复（0）");
        click(result.findViewById(R.id.tvDetail));
        Activity detail = next(result);
        assertTrue(detail instanceof FeedbackDetailActivity);
        assertShows(detail, "产品建议", "13800000002", "希望列表支持按类型筛选", "回复信息(0)");
    }

    /** The reply push opens the feedback with its replies; marking it resolved is sent and read back; back goes to the list. */
    @Test
    public void pushOpensFeedbackWhichIsMarkedResolved() {
        // The push payload's busType routes to the feedback detail, and busId selects feedback
        // 7101.
        Activity detail = jump(host -> UMMgr.getInstance().dealData(host, "{\"busType\":\"20040802\",\"busId\":7101}"));
        assertTrue(detail instanceof FeedbackDetailActivity);
        assertShows(detail, "反馈详情", "功能异常", "13800000001", "离线同步后问题列表不刷新", "回复信息(1)", "已定位，下个版本修复", "修复说明.pdf");
        View operate = detail.findViewById(R.id.tvOperate);
        assertEquals(View.VISIBLE, operate.getVisibility());
        click(operate);
        // Resolving sends the feedback's id as listId.
        assertEquals(7101, sent("pzhgc-a/question/finishQuestion", 0).get("listId").getAsInt());
        // The resolve button hides once the request succeeds.
        assertTrue(waitFor(() -> operate.getVisibility() == View.GONE));

        click(detail.findViewById(R.id.tv_base_back));
        // Back from a screen opened by a push opens the feedback list, rather than just closing.
        assertTrue(next(detail) instanceof FeedbackListActivity);
        assertTrue(detail.isFinishing());
    }

    /** Settings load both switches; turning shake on is saved, kept on the user and read back. */
    @Test
    public void settingsAreLoadedSavedAndReadBack() {
        Activity list = jump(host -> com.solvitec.hs.hgc.app.main.MainJumpUtils.jumpToFeedbackListActivity(host));
        click(list.findViewById(R.id.iv_menu));
        Activity settings = next(list);
        assertTrue(settings instanceof FeedbackSettingActivity);
        CompoundButton shake = settings.findViewById(R.id.tbShake);
        CompoundButton answer = settings.findViewById(R.id.tbAnswer);
        // The answer switch comes on from the loaded settings, and the wait also means loading is
        // done before shake is checked.
        assertTrue(waitFor(answer::isChecked));
        assertFalse(shake.isChecked());
        shake.setChecked(true);
        // A save counts only if it turns shake on and keeps answer on.
        assertTrue(waitFor(() -> StubServer.posted(SAVE).stream().anyMatch(save -> save.getAsJsonObject().get("shakeFlag").getAsInt() == 1
                && save.getAsJsonObject().get("answerFlag").getAsInt() == 1)));
        // The new setting is also kept on the stored user info.
        assertEquals(1, UserMgr.getInstance().getUserInfo().shakeFlag);

        Activity again = jump(FeedBackJumpUtils::jumpToFeedbackSettingActivity);
        CompoundButton shakeAgain = again.findViewById(R.id.tbShake);
        assertTrue(waitFor(shakeAgain::isChecked));
        assertTrue(((CompoundButton) again.findViewById(R.id.tbAnswer)).isChecked());
        // Loading the settings never sends a switch off that the user has on.
        AppTestSupport.settle();
        // Every save recorded in either visit keeps answerFlag at 1.
        for (JsonElement save : StubServer.posted(SAVE)) {
            assertEquals(save.toString(), 1, save.getAsJsonObject().get("answerFlag").getAsInt());
        }
    }

    /**
     * Depth-first, returning the first view of the given class. Unlike the engineering find, it
     * does not skip hidden views.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
