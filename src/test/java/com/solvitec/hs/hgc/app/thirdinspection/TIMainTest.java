/*
 * Checks the main third-inspection screen with synced fixture data. It covers the status tabs and
 * table cards, opening a table's check items, the first download and the update prompt after a
 * server-side change, finishing a batch's scoring with an offline score, and a session that
 * expires during an upload. Pausing and resuming the activity through Instrumentation makes the
 * screen check again for newer server data or pending local changes. Results are read back from
 * ThirdInspectionMgr's tables and from the counts of download requests.
 */
package com.solvitec.hs.hgc.app.thirdinspection;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.BATCH1;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.dialog;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.dialogText;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.only;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.UserInfo;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.CvTestSupport;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zlfx.TIZLFXActivity;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.list.ThirdInspectionActivity;
import com.solvitec.hs.hgc.network.RequestBusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The current batch's tables under their tabs, offline sync and finishing
 * a batch's scoring, with the session loss during a sync.
 */
@RunWith(RobolectricTestRunner.class)
public class TIMainTest {

    /**
     * The screen text is compared as one newline-joined string, so the order of labels and values
     * on each card is part of the assertion. Tapping the done and open tabs filters the cards
     * between the two groups.
     */
    @Test
    public void currentBatchShowsItsTablesByStatusAndOpensTheirCheckItems() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        String all = shown(main, "（8）", "（1）");
        // The progress 1/9 agrees with the tab counts: nine tables, one done and eight open.
        assertTrue(all, all.contains("示范项目一期") && all.contains(BATCH1 + "\n检查进度：\n1/9"));
        assertTrue(all, all.contains("全部\n(9)\n未完成\n（8）\n已完成\n（1）"));
        assertTrue(all, all.contains("质量风险检查表\n评分中\n检查人：张三\n开始时间：2024-05-20\n结束时间：\n得分率：80.0%"));
        assertTrue(all, all.contains("工程风险检查表\n未开始\n检查人：张三\n开始时间：\n结束时间：\n扣分率：0.0%"));

        tap(main, "已完成");
        String done = shown(main, "安全生产检查表");
        assertFalse(done, done.contains("质量风险检查表"));
        tap(main, "未完成");
        String open = shown(main, "质量风险检查表", "评估加分表");
        assertFalse(open, open.contains("安全生产检查表"));

        // Opening a card leads to its check-item screen, which shows its own progress for the
        // table.
        Activity items = tapAndFollow(main, "质量风险检查表");
        assertTrue(items instanceof TIZLFXActivity);
        assertTrue(shown(items, "主体结构(2/3)").contains("质量风险检查表\n检查进度：\n0/1"));
    }

    /**
     * Checks the first open and the update prompt. The first open downloads the package once and
     * stores 4 batches and 7 questions. After batch 2 is closed on the server, a resume shows the
     * update flag, and clicking it downloads again and stores the new batch status.
     */
    @Test
    public void firstOpenDownloadsThePackageAndNewerServerDataIsOfferedForUpdate() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        assertEquals(1, count("pzhgc-a/thirdInspect/downLoad"));
        ThirdInspectionMgr mgr = ThirdInspectionMgr.getInstance();
        assertEquals(4, mgr.getList(TIBatchTab.class, -1).size());
        assertEquals(7, mgr.getList(TIQuestionTab.class, -1).size());
        assertEquals(View.GONE, main.findViewById(R.id.tvFlag).getVisibility());

        // another user closes batch 2 on the server, so its data moves on
        RequestBusiness.getInstance().getAPI().closeTIBatch("tib-2").blockingFirst();
        // Pausing and resuming is what makes the screen check the server again. Without it the
        // flag would stay hidden.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        TextView flag = main.findViewById(R.id.tvFlag);
        assertTrue(waitFor(() -> flag.getVisibility() == View.VISIBLE && "有新的数据需要更新，点击更新".equals(flag.getText().toString())));
        flag.performClick();
        // A download count of 2 shows that the click fetched the package again. The flag hides
        // once that is done.
        assertTrue(waitFor(() -> count("pzhgc-a/thirdInspect/downLoad") == 2 && flag.getVisibility() == View.GONE));
        assertEquals("1130555", mgr.getFirstList(TIBatchTab.class, "thirdInspectBatchId = ?", "tib-2").batchStatus);
    }

    /**
     * Checks finishing a batch's scoring. It is refused while any table is open. After switching
     * to batch 4 through the batch list, the confirm dialog asks for an offline score, the field
     * limits what is typed, and the upload sends that score with the batch status.
     */
    @Test
    public void finishingScoringNeedsEveryTableDoneAndUploadsTheOfflineScore() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        main.findViewById(R.id.tvEnd).performClick();
        Dialog refused = dialog();
        assertEquals("您有未完成的检查表，请全部完成后提交", dialogText(refused, R.id.tvContent));
        // The refusal dialog hides its operate row, so it has no confirm and the test dismisses
        // it.
        assertEquals(View.GONE, refused.findViewById(R.id.llOperate).getVisibility());
        refused.dismiss();

        // batch 4 has every table done
        main.findViewById(R.id.ivChange).performClick();
        Activity list = follow(main);
        // The row's change button switches the batch and closes the list in the same call, so this
        // is checked without waiting.
        TISupport.inRow(list, "2024年度安全专项巡查", R.id.tvChange).performClick();
        assertTrue(list.isFinishing());
        shown(main, "2024年度安全专项巡查", "安全生产检查表");

        main.findViewById(R.id.tvEnd).performClick();
        Dialog confirm = dialog();
        assertEquals("您确定评分完成吗？", dialogText(confirm, R.id.tvContent));
        EditText score = confirm.findViewById(R.id.etScore);
        confirm.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入线下计算分数", toast());
        score.setText("123");
        // The field cuts input rather than rounding it: 123 becomes 12, and 88.456 becomes 88.45,
        // not 88.46.
        assertEquals("12", score.getText().toString());
        score.setText("88.456");
        assertEquals("88.45", score.getText().toString());
        confirm.findViewById(R.id.tvConfirm).performClick();
        assertTrue(waitFor(() -> "操作成功".equals(toast())));

        JsonObject res = only(TISupport.upload(main), "thirdBatchResList");
        assertEquals("tib-4", res.get("thirdInspectBatchId").getAsString());
        assertEquals("1130554", res.get("batchStatus").getAsString());
        assertEquals("88.45", res.get("offLineScore").getAsString());
        // the server's copy came back: the batch is finished and nothing is left to upload
        assertEquals("1130554", ThirdInspectionMgr.getInstance().getFirstList(TIBatchTab.class, "thirdInspectBatchId = ?", "tib-4").batchStatus);
        assertEquals(0, ThirdInspectionMgr.getInstance().getCount(TICheckOperateTab.class));
        // Once the batch is finished, the end button disappears.
        assertTrue(waitFor(() -> main.findViewById(R.id.tvEnd).getVisibility() == View.GONE));
    }

    /**
     * Checks a session lost during upload. A locally saved batch-status operation makes the resume
     * show the upload prompt. With an expired token, clicking the prompt shows the session toast,
     * starts LoginActivity and logs out. The pending row is left in place.
     */
    @Test
    public void aLostSessionDuringUploadOpensLogin() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        // Saving this operate row is enough for the next resume to offer an upload.
        TICheckOperateTab pending = new TICheckOperateTab();
        pending.operateCode = 3;
        pending.thirdInspectBatchId = "tib-1";
        pending.batchStatus = "1130554";
        pending.save();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        TextView flag = main.findViewById(R.id.tvFlag);
        assertTrue(waitFor(() -> "您有新的本地数据更新，点击上传".equals(flag.getText().toString())));

        UserInfo expired = UserMgr.getInstance().getUserInfo();
        // The token is replaced only after the prompt appears, so only the upload meets the
        // expired session.
        expired.token = "expired";
        UserMgr.getInstance().setUserInfo(expired);
        flag.performClick();
        assertTrue(waitFor(() -> "登陆失效，请重新登陆~".equals(toast())));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserMgr.getInstance().isLogin());
        // The queued operation survives the failed upload: there is still exactly one row.
        assertEquals(1, ThirdInspectionMgr.getInstance().getCount(TICheckOperateTab.class));
    }
}
