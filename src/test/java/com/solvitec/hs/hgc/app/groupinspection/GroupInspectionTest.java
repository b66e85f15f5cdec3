/*
 * Drives the group-inspection module end to end under Robolectric. Each test signs in, syncs or
 * opens the module from its grid entry, and acts on its screens through GITestSupport. It then
 * checks the local rows read through GroupInspectionMgr and the JSON bodies StubServer records for
 * the upload path. Finishing a batch or acting on a question stays local until a banner tap or a
 * later sync sends it, so request counts are taken before each upload and compared after it. The
 * tvFlag banner is the shared signal: visible with a download or upload prompt, and hidden again
 * once the sync it started succeeds.
 */
package com.solvitec.hs.hgc.app.groupinspection;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.count;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.sent;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.toast;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.click;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.model.UserInfo;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.list.GroupInspectionActivity;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.network.RequestBusiness;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The current batch's score tables, sync, and finishing the batch's scoring. */
@RunWith(RobolectricTestRunner.class)
public class GroupInspectionTest {

    /**
     * Path that receives local changes. Taking count() before a tap and passing it to sent() picks
     * out the request that tap caused, whatever earlier steps posted.
     */
    private static final String UPLOAD = "pb-p/progress/normalProgress";

    @Test
    public void gridEntrySyncsOnceAndShowsTheBatchTemplates() throws Exception {
        // Clears the default EventBus and the server's uploaded data but, unlike signInAndSync,
        // runs no sync, so opening the screen has to do the first download itself.
        GITestSupport.fresh();
        AppTestSupport.signIn();
        GroupInspectionActivity screen = GITestSupport.openMain().get();
        String text = see(screen, "集团巡检", "示范项目一期", "2024年5月集团巡检", "质量风险检查表", "评估加分表", "检查人：张三", "得分率：85.0%");
        // The counts sit in the tab labels on a second line, and only the all tab uses ASCII
        // brackets while the other two use full-width ones, so these characters must match
        // exactly.
        assertTrue(text, text.contains("全部\n(9)") && text.contains("未完成\n（9）") && text.contains("已完成\n（0）"));
        // Nine tables in the current batch, none scored yet, so the checked counter reads 0/9.
        assertEquals("0/9", ((TextView) screen.findViewById(R.id.tvCheckedNum)).getText().toString());
        GITestSupport.tap(screen, "已完成");
        // Under the finished filter the assessment table drops out; waitFor retries because the
        // list is reloaded asynchronously after the tab tap.
        assertTrue(waitFor(() -> !GITestSupport.shown(screen, "已完成").contains("评估加分表")));
        GITestSupport.tap(screen, "全部");
        see(screen, "评估加分表");
        // The banner stays hidden because the server holds nothing newer than the download just
        // done.
        assertTrue(waitFor(() -> screen.findViewById(R.id.tvFlag).getVisibility() == View.GONE));
        // A positive load time shows that the sync run on entry was recorded for this module.
        assertTrue(GroupInspectionMgr.getInstance().getDataLoadTime(com.solvitec.hs.hgc.common.model.constant.DaiBanType.GROUP_INSPECTION) > 0);
    }

    @Test
    public void newerServerDataShowsTheUpdateBannerAndATapDownloadsIt() throws Exception {
        GITestSupport.signInAndSync();
        ActivityController<GroupInspectionActivity> main = GITestSupport.openMain();
        see(main.get(), "质量风险检查表");
        // Another user closes batch GB2 on the server.
        RequestBusiness.getInstance().getAPI().closeGIBatch(GITestSupport.GB2).blockingFirst();
        // Pausing and resuming makes the screen compare with the server again, and GB2's change
        // there brings up the download prompt.
        main.pause().resume();
        TextView flag = main.get().findViewById(R.id.tvFlag);
        assertTrue(waitFor(() -> flag.getVisibility() == View.VISIBLE));
        assertEquals("有新的数据需要更新，点击更新", flag.getText().toString());

        click(flag);
        assertTrue(waitFor(() -> flag.getVisibility() == View.GONE));
        // After the tap's download, the local GB2 row holds the status the server now gives the
        // closed batch.
        assertEquals("1246555", batch(GITestSupport.GB2).batchStatus);
    }

    @Test
    public void anExpiredSessionDuringSyncOpensLogin() throws Exception {
        GITestSupport.signInAndSync();
        ActivityController<GroupInspectionActivity> main = GITestSupport.openMain();
        see(main.get(), "质量风险检查表");
        RequestBusiness.getInstance().getAPI().closeGIBatch(GITestSupport.GB2).blockingFirst();
        main.pause().resume();
        TextView flag = main.get().findViewById(R.id.tvFlag);
        assertTrue(waitFor(() -> flag.getVisibility() == View.VISIBLE));
        // Replacing only the token keeps the user signed in locally, so the failure first appears
        // in the sync that the banner tap starts.
        UserInfo info = UserMgr.getInstance().getUserInfo();
        info.token = "expired";
        UserMgr.getInstance().setUserInfo(info);

        click(flag);
        // The rejected sync must sign the user out, start LoginActivity from this screen and show
        // the session toast.
        assertTrue(waitFor(() -> !UserMgr.getInstance().isLogin()));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登陆失效，请重新登陆~", toast());
    }

    @Test
    public void finishingScoringWaitsForAllTablesThenGoesUpWithTheNextSync() throws Exception {
        GITestSupport.signInAndSync();
        GroupInspectionActivity main = GITestSupport.openMain().get();
        see(main, "2024年5月集团巡检");
        // tvEnd is offered for the current batch even though GB1 still has unscored tables.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvEnd).getVisibility());
        click(main, R.id.tvEnd);
        Dialog refused = GITestSupport.dialogAfter(null);
        assertEquals("您有未完成的检查表，请全部完成后提交", ((TextView) refused.findViewById(R.id.tvContent)).getText().toString());
        // The refusal dialog hides its llOperate buttons, so dismissing it is the only way out.
        assertEquals(View.GONE, refused.findViewById(R.id.llOperate).getVisibility());
        refused.dismiss();

        // The batch list's 切换 on GB4, whose only table is scored.
        GroupInspectionMgr.getInstance().setSelectBatchInfo(batch("GB4"));
        // setSelectBatchInfo followed by the CHANGE_BATECH event reproduces the batch list's
        // switch, so the screen reloads with GB4 without opening that list.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHANGE_BATECH, true));
        see(main, "2024年5月安全专项巡检");
        click(main, R.id.tvEnd);
        // Passing the dismissed refusal makes dialogAfter skip it, since ShadowDialog can still
        // report it as the latest dialog.
        Dialog dialog = GITestSupport.dialogAfter(refused);
        assertEquals("您确定评分完成吗？", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        click(dialog.findViewById(R.id.tvConfirm));
        TextView flag = main.findViewById(R.id.tvFlag);
        // Confirming only marks the batch locally: the banner turns to the upload prompt and the
        // result waits for the tap below.
        assertTrue(waitFor(() -> flag.getVisibility() == View.VISIBLE));
        assertEquals("操作成功", toast());
        assertEquals("您有新的本地数据更新，点击上传", flag.getText().toString());

        int uploads = count(UPLOAD);
        click(flag);
        // The batch result is nested under progressParamData.groupBatchResList; its first entry
        // must be GB4 with the status code the app sends for a finished batch.
        JsonObject done = sent(UPLOAD, uploads).getAsJsonObject("progressParamData").getAsJsonArray("groupBatchResList").get(0).getAsJsonObject();
        assertEquals("GB4", done.get("groupInspectBatchId").getAsString());
        assertEquals("1246554", done.get("batchStatus").getAsString());
        assertTrue(waitFor(() -> flag.getVisibility() == View.GONE));
        // Once the upload succeeds the local row reads finished and tvEnd is hidden for the
        // now-closed batch.
        assertEquals("已完成", batch("GB4").batchStatusDesc);
        assertTrue(waitFor(() -> main.findViewById(R.id.tvEnd).getVisibility() == View.GONE));
    }

    @Test
    public void aQuestionGoesFromRegistrationThroughNoticeRectificationAndReviewsAcrossSyncs() throws Exception {
        GITestSupport.signInAndSync();
        GroupInspectionActivity main = GITestSupport.openMain().get();
        see(main, "2024年5月集团巡检");
        click(main, R.id.ivChange);
        // ivChange starts the batch list, and switching there changes what the main screen shows.
        Activity batches = GITestSupport.follow(main);
        GIBatchTest.switchTo(batches, "2024年5月安全专项巡检");
        see(main, "2024年5月安全专项巡检");

        // Register: table → item → 登记问题.
        GITestSupport.tap(main, "安全生产检查表");
        Activity table = GITestSupport.follow(main);
        see(table, "施工用电(1/1)");
        // ivArrow unfolds the group; tap() only finds VISIBLE views, so the item row must be shown
        // first.
        click(table.findViewById(R.id.ivArrow));
        GITestSupport.tap(table, "配电箱");
        Activity item = GITestSupport.follow(table);
        see(item, "配电箱", "检查合格");
        click(item, R.id.tvAdd);
        Activity add = GITestSupport.follow(item);
        GIQuestionTest.describe(add, "漏电保护器失效");
        click(add, R.id.tvSubmit);
        // Submitting closes the add screen, and the item screen then counts one question.
        assertTrue(waitFor(add::isFinishing));
        see(item, "1个问题");

        // Scoring done; the banner's upload sends the question and the batch result.
        click(main, R.id.tvEnd);
        // dialogAfter(null) takes any showing module dialog; here every GB4 table is scored, so it
        // is the confirm dialog rather than the refusal.
        click(GITestSupport.dialogAfter(null).findViewById(R.id.tvConfirm));
        TextView flag = main.findViewById(R.id.tvFlag);
        // Waits for the upload wording in particular, since the same banner also carries the
        // download prompt.
        assertTrue(waitFor(() -> flag.getVisibility() == View.VISIBLE && flag.getText().toString().contains("上传")));
        int uploads = count(UPLOAD);
        click(flag);
        JsonObject up = sent(UPLOAD, uploads).getAsJsonObject("progressParamData");
        assertEquals("漏电保护器失效", up.getAsJsonArray("addQuestionList").get(0).getAsJsonObject().get("eductionStandardStr").getAsString());
        assertTrue(waitFor(() -> flag.getVisibility() == View.GONE));
        // The question registered offline is found by its check item C4101, and after upload its
        // id starts with Q; the jumps below use that id.
        GIQuestionTab q = GroupInspectionMgr.getInstance().getFirstList(GIQuestionTab.class, "busCheckItemId = ?", "C4101");
        assertTrue(q.questionOrderId, q.questionOrderId.startsWith("Q"));
        assertEquals("已完成", batch("GB4").batchStatusDesc);

        // Notice from the detail, then rectification and the initial review, all offline.
        Activity detail = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIQuestionDetailActivity(h, q.questionOrderId, false));
        see(detail, "待处理", "漏电保护器失效");
        click(detail, R.id.llZgr);
        // Each picker is answered with synced user 1001 for the role its SelectUserEnum names;
        // pick() also checks that the right picker was started.
        GITestSupport.pick(detail, SelectUserEnum.GI_ZGR, "1001");
        click(detail, R.id.llFyr);
        GITestSupport.pick(detail, SelectUserEnum.GI_CYR, "1001");
        click(detail, R.id.tvSave);
        // mainAction waits for tvRight to have both a tag and the label, so the tap below reaches
        // a ready action.
        GITestSupport.mainAction(detail, "完成整改");
        click(detail, R.id.tvRight);
        Activity rectify = GITestSupport.follow(detail);
        ((CountEditView) rectify.findViewById(R.id.et_content)).setContentText("已更换漏电保护器");
        click(rectify, R.id.tv_submit);
        assertTrue(waitFor(rectify::isFinishing));
        GITestSupport.mainAction(detail, "初验");
        click(detail, R.id.tvRight);
        Activity review = GITestSupport.follow(detail);
        ((CountEditView) review.findViewById(R.id.edit_remark)).setContentText("复查合格");
        click(review, R.id.tv_pass);
        assertTrue(waitFor(review::isFinishing));

        uploads = count(UPLOAD);
        // sync(3) sends the notice, rectification and initial review made offline in one upload,
        // one entry per list.
        GITestSupport.sync(3);
        JsonObject ops = sent(UPLOAD, uploads).getAsJsonObject("progressParamData");
        assertEquals(1, ops.getAsJsonArray("addNoticeQuestionList").size());
        assertEquals(1, ops.getAsJsonArray("remadeInfoList").size());
        assertEquals(1, ops.getAsJsonArray("reviewInfoList").size());

        // The server made the user the final reviewer; the final review completes the question.
        Activity last = GITestSupport.jump(h -> GroupInspectionJumpUtils.jumpToGIQuestionDetailActivity(h, q.questionOrderId, false));
        // The reloaded detail shows both the rectification text and the review remark that came
        // back through the sync.
        see(last, "初验通过", "已更换漏电保护器", "复查合格");
        GITestSupport.mainAction(last, "终验");
        click(last, R.id.tvRight);
        Activity finalReview = GITestSupport.follow(last);
        click(finalReview, R.id.tv_pass);
        assertTrue(waitFor(finalReview::isFinishing));
        GITestSupport.sync(3);
        // A second sync after the final review writes the finished progress back into the local
        // question row.
        assertEquals("已完成", GITestSupport.question(q.questionOrderId).orderProgressCodeName);
    }

    /**
     * Reads the local batch row by id, so assertions see what the syncs stored rather than what
     * the screen shows.
     */
    private static GIBatchTab batch(String id) {
        return GroupInspectionMgr.getInstance().getFirstList(GIBatchTab.class, "groupInspectBatchId = ?", id);
    }
}
