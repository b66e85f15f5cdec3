/*
 * Tests the group inspection appeal screens: the appeal list filtered by status, an appeal's
 * detail, and passing an appeal in its audit. setUp signs in and syncs, so the local tables hold
 * the fixture questions and appeals before any screen opens. The audit test checks the local
 * appeal row twice. Right after passing it is marked for upload with a review status. After a
 * sync, that review has gone out inside the normalProgress payload, the row is no longer marked,
 * and the status texts are refreshed.
 */
package com.solvitec.hs.hgc.app.groupinspection;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.count;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.sent;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.tap;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.toast;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.GB2;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.click;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.follow;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.question;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cg.baseproject.view.CountEditView;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.appeal.audit.GIAppealAuditActivity;
import com.solvitec.hs.hgc.app.groupinspection.appeal.detail.GIAppealDetailActivity;
import com.solvitec.hs.hgc.app.groupinspection.appeal.list.GIAppealListActivity;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionAppealTab;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Appealed questions by appeal status, an appeal's detail and the audit of an appeal.
 * The list is opened with the question list's menu call (GIQuestionListActivity.onTvMenuClick); that
 * menu is never labelled, since appealCount() is empty in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class GIAppealTest {

    @Before
    public void setUp() throws Exception {
        // Each test needs the synced local data, since the list, detail and audit read appeals and
        // questions from the local tables.
        GITestSupport.signInAndSync();
    }

    @Test
    public void appealListShowsAppealedQuestionsByAppealStatus() {
        Activity list = appeals();
        see(list, "申诉列表", "地基基础-土方回填", "张三(工程部 工程师)");
        // Status spinner; index 2 and index 1 are used below as the two appeal statuses named in
        // the trailing comments.
        CustomListSpinner status = list.findViewById(R.id.clsStatus);
        status.setSelectedIndex(2); // 申诉通过
        // The list reloads after the selection, so waitFor polls until the question row is gone.
        assertTrue(waitFor(() -> !GITestSupport.shown(list, "申诉列表").contains("土方回填")));
        status.setSelectedIndex(1); // 待处理
        see(list, "地基基础-土方回填");
    }

    @Test
    public void appealDetailShowsTheQuestionAndTheAppeal() {
        Activity list = appeals();
        tap(list, "地基基础-土方回填");
        Activity detail = follow(list);
        assertTrue(detail instanceof GIAppealDetailActivity);
        see(detail, "问题详情", "GI20240405006", "回填土未分层压实", "该部位已按设计分层回填，附压实检测报告", "张三(工程部 工程师)");
        // The audit button shows only once the appeal has loaded, so its visibility is polled
        // rather than read once.
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvAudit).getVisibility() == View.VISIBLE));
    }

    @Test
    public void anAcceptedAppealVoidsTheQuestionAndGoesUp() {
        // Opens the detail directly by the ids it is given, without going through the list.
        Activity detail = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIAppealDetailActivity(h, "1246521", "Q26"));
        see(detail, "该部位已按设计分层回填，附压实检测报告");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvAudit).getVisibility() == View.VISIBLE));
        click(detail, R.id.tvAudit);
        Activity audit = follow(detail);
        assertTrue(audit instanceof GIAppealAuditActivity);
        see(audit, "审核", "审核信息");
        ((CountEditView) audit.findViewById(R.id.et_remark)).setContentText("检测报告有效，同意申诉");
        click(audit, R.id.tv_pass);
        assertTrue(waitFor(audit::isFinishing));
        assertEquals("提交成功", toast());
        // Right after passing, before any sync, the local appeal row is marked for upload with the
        // review status, and the question's progress code has already changed.
        GIQuestionAppealTab appeal = GroupInspectionMgr.getInstance().getFirstList(GIQuestionAppealTab.class, "questionOrderId = ?", "Q26");
        assertEquals(1, appeal.isUpdate);
        assertEquals("1246582", appeal.reviewStatus);
        assertEquals("1037535", question("Q26").orderProgressCode);

        // Baseline for the upload request, taken after the audit so only the sync's upload is
        // read.
        int uploads = count("pb-p/progress/normalProgress");
        GITestSupport.sync(3);
        // The review is the first entry of questionAppealReviewList inside progressParamData of
        // the upload request.
        JsonObject review = sent("pb-p/progress/normalProgress", uploads).getAsJsonObject("progressParamData")
                .getAsJsonArray("questionAppealReviewList").get(0).getAsJsonObject();
        assertEquals("Q26", review.get("questionOrderId").getAsString());
        assertEquals("1246582", review.get("reviewStatus").getAsString());
        // The row is read again because the sync rewrote it; the appeal now shows its passed
        // status and is no longer marked for upload.
        appeal = GroupInspectionMgr.getInstance().getFirstList(GIQuestionAppealTab.class, "questionOrderId = ?", "Q26");
        assertEquals("申诉通过", appeal.appealStatusDesc);
        assertEquals(0, appeal.isUpdate);
        assertEquals("已作废", question("Q26").orderProgressCodeName);
    }

    /** The appeal list as the question list's menu opens it. */
    private static Activity appeals() {
        // Opens the list with the same ids the question list's menu passes, then checks the screen
        // type.
        Activity list = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIAppealListActivity(h, "1246521", GB2, "GT21"));
        assertTrue(list instanceof GIAppealListActivity);
        return list;
    }
}
