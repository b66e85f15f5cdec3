/*
 * Robolectric tests that open scene-check questions on the detail screen, run each role-based
 * operation offline, then check the local tables and the next sync. Every test signs in, resets
 * the StubServer data and syncs to get a list screen. It then opens a question through detail()
 * and runs one operation, either from its main button or from the 更多 sheet through more(). It
 * asserts the updated SCQuestionTab row and the SCQuestionOperateTab row found by its operate
 * code. Last, syncFrom(list) returns the upload, first() takes one entry from the named array, and
 * the test waits for the server's merged copy to be downloaded.
 */
package com.solvitec.hs.hgc.app.scenecheck;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.deliverPhoto;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static com.solvitec.hs.hgc.app.QsTestSupport.assertShown;
import static com.solvitec.hs.hgc.app.QsTestSupport.click;
import static com.solvitec.hs.hgc.app.QsTestSupport.dialogText;
import static com.solvitec.hs.hgc.app.QsTestSupport.pickScUsers;
import static com.solvitec.hs.hgc.app.QsTestSupport.question;
import static com.solvitec.hs.hgc.app.QsTestSupport.syncFrom;
import static com.solvitec.hs.hgc.app.QsTestSupport.syncedSceneCheck;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapExact;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapInDialog;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapRow;
import static com.solvitec.hs.hgc.app.QsTestSupport.toastOnce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.utils.DateUtils;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist.SCQuestionListActivity;
import com.solvitec.hs.hgc.app.scenecheck.questiondetail.SCQuestionDetailActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 现场检查（200102）问题的离线流程：详情与按角色给出的操作，复验、完成整改、改抄送人/复验人/整改人、
 * 改整改时限、改责任单位、作废、申请延期、延期审核。每步先记在本地（问题表与操作表），下次同步按操作码分列上传，
 * 服务器并入后下载回来。
 */
@RunWith(RobolectricTestRunner.class)
public class SCFlowTest {

    /**
     * Question list screen left by the initial sync. detail() opens rows from it and
     * syncFrom(list) starts the upload from it, so every test relies on setUp having filled it.
     */
    private SCQuestionListActivity list;

    @Before
    public void setUp() throws Exception {
        // The order matters. Sign in first, then reset the server data so every test starts from
        // the same questions. Only then sync, so the local tables copy that reset data.
        AppTestSupport.signIn();
        StubServer.resetData();
        list = syncedSceneCheck();
    }

    /** 从“我的待办”打开部位为 part 的问题，等到主按钮为 right（null：没有主按钮） */
    private SCQuestionDetailActivity detail(String part, String right) {
        // The loop makes up to three attempts. It stops once follow returns a started activity, so
        // a tap on a row that is being rebuilt just retries. If all three attempts fail, next
        // stays null and the wait below fails on the null detail.
        Activity next = null;
        for (int i = 0; i < 3 && next == null; i++) { // 同步后列表可能正在重新读出，行换过一次再点
            tapRow(list, part);
            next = follow(list);
        }
        SCQuestionDetailActivity detail = (SCQuestionDetailActivity) next;
        // With right == null, the test only waits until the screen text shows the question-number
        // prefix XC-2024. Otherwise the right-hand button must both read right and be visible, so
        // no test taps a button that is still hidden while the detail loads.
        assertTrue(waitFor(() -> right == null ? shown(detail).contains("XC-2024")
                : right.equals(text(detail, R.id.tv_right)) && detail.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE));
        return detail;
    }

    /** “更多”里的一项 */
    private static Activity more(SCQuestionDetailActivity detail, String operation) {
        // Opens the operation sheet, picks the entry by its exact label and returns the activity
        // that entry starts. The detail must offer that operation to the current user, or
        // tapInDialog finds nothing.
        tapExact(detail, "更多");
        tapInDialog(operation);
        return follow(detail);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static SCQuestionOperateTab operation(int code) {
        // Reads the first queued operation with this operate code. It is null until such an
        // operation has been saved, which is why some tests wait for it to become non-null.
        return LitePal.where("operateCode = ?", String.valueOf(code)).findFirst(SCQuestionOperateTab.class);
    }

    private static JsonObject first(JsonObject upload, String list) {
        // The whole upload is the failure message. The array must hold exactly one entry, so an
        // operation that was dropped or queued twice fails here before its fields are read.
        assertEquals(upload.toString(), 1, upload.getAsJsonArray(list).size());
        return upload.getAsJsonArray(list).get(0).getAsJsonObject();
    }

    @Test
    public void detailShowsTheQuestionAndOffersTheOperationsOfTheUsersRoles() {
        SCQuestionDetailActivity mine = detail("1号楼/1单元/1层/101室", "完成整改"); // 检查人兼整改人
        assertShown(mine, "待整改", "XC-2024-001", "示范项目一期-一标段", "5月第一次现场检查", "模板拼缝不严", "1层顶板模板拼缝漏浆",
                "示范建设公司", "李四", "王五", "2024-05-27");
        tapExact(mine, "更多");
        String sheet = dialogText();
        // Only containment is checked, so the sheet may hold more entries than these seven.
        for (String op : new String[]{"申请延期", "修改整改时限", "修改整改人", "修改复验人", "修改抄送人", "修改责任单位", "作废问题"}) {
            assertTrue(sheet, sheet.contains(op));
        }
        // The sheet is cancelled so that the list is back on top before the next row is tapped.
        tapInDialog("取消");

        SCQuestionDetailActivity review = detail("1号楼/1单元/2层/201室", "复验"); // 只是复验人
        // A user who is only the reviewer gets no left-hand button; only 复验 is offered.
        assertEquals(View.GONE, review.findViewById(R.id.tv_left).getVisibility());
        assertShown(review, "待复验", "已加密立杆");

        SCQuestionDetailActivity delay = detail("1号楼/1单元/1层/102室", "延期审核"); // 有待审核的延期
        // A question with a pending delay application shows the application's days and reason on
        // the detail.
        assertEquals(View.GONE, delay.findViewById(R.id.tv_left).getVisibility());
        assertShown(delay, "申请延期天数", "3天", "钢筋进场延迟");

        // 待办、消息按问题 id 打开：已通过的问题没有操作；本地没有的问题显示空页
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity serves as the caller, so the jump helper is driven by question
        // id alone, as from a to-do or message. follow then picks up the detail it started.
        SceneCheckJumpUtils.jumpToSCQuestionDetailActivity(host, 603);
        Activity done = follow(host);
        assertShown(done, "已通过", "修补到位");
        // Question 603 has already passed, so neither button is shown.
        assertEquals(View.GONE, done.findViewById(R.id.tv_right).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_left).getVisibility());
        // 699 is an id that is not in the local table, so the detail falls back to its not-found
        // text.
        SceneCheckJumpUtils.jumpToSCQuestionDetailActivity(host, 699);
        assertShown(follow(host), "数据库找不到该工单发");
    }

    @Test
    public void reviewReturnsTheQuestionOfflineAndTheSyncCarriesIt() {
        SCQuestionDetailActivity detail = detail("1号楼/1单元/2层/201室", "复验");
        // The remark typed on the review screen is later checked on the detail and as reviewRemark
        // in the upload.
        tapExact(detail, "复验");
        Activity review = follow(detail);
        assertShown(review, "复验");
        type(review.findViewById(R.id.edit_remark), "立杆仍有松动");
        // Returning the question (退回) rather than passing it is what leads to progress 1037534
        // with 已退回 and review type 1037542 on the first reviewer.
        tapExact(review, "退回");
        assertEquals("提交成功~", toastOnce("提交成功~"));
        // Local state is checked before any sync. The question row is updated in place, and an
        // operation with code 1037562 is queued for id 602.
        SCQuestionTab q = question(602);
        assertEquals(1037534, q.orderProgressCode);
        assertEquals("已退回", q.orderProgressCodeName);
        assertEquals(1037542, q.getReviewUserList().get(0).reviewTypeCode);
        assertEquals(602, operation(1037562).questionOrderId);
        // The detail that stayed open reloads after the submit, so it shows the new state and the
        // remark without being reopened.
        assertShown(detail, "已退回", "立杆仍有松动");

        // Question 602 already exists on the server, so the return is uploaded in reviewInfoList
        // and keyed by questionOrderId.
        JsonObject r = first(syncFrom(list), "reviewInfoList");
        assertEquals(602, r.get("questionOrderId").getAsInt());
        assertEquals(1037542, r.get("reviewTypeCode").getAsInt());
        assertEquals("立杆仍有松动", r.get("reviewRemark").getAsString());
        // The null check covers the moment before the downloaded row is back. returnCount reaching
        // 1 shows the server counted the return.
        assertTrue(waitFor(() -> question(602) != null && question(602).returnCount == 1));
        assertEquals("已退回", question(602).orderProgressCodeName);
    }

    @Test
    public void rectificationIsCompletedOfflineAndItsPhotoGoesUpZipped() throws Exception {
        SCQuestionDetailActivity detail = detail("1号楼/1单元/1层/101室", "完成整改");
        tapExact(detail, "完成整改");
        Activity finish = follow(detail);
        // Submitting with an empty remark only shows the toast; nothing is saved or queued.
        tapExact(finish, "提交");
        assertEquals("整改说明不能为空~", toast());
        type(finish.findViewById(R.id.et_content), "已重新封堵拼缝");
        // Attaches seal.jpg to photo slot 0 through the test helper.
        deliverPhoto(finish, 0, "seal.jpg");
        tapExact(finish, "提交");
        assertEquals("提交成功~", toastOnce("提交成功~"));
        SCQuestionTab q = question(601);
        assertEquals(1037532, q.orderProgressCode);
        assertEquals("已重新封堵拼缝", q.getRemadeUser().remadeRemark);
        // Offline, the operation keeps the local file path, so only its ending is checked.
        assertTrue(operation(1037561).remadeAttachs.get(0).endsWith("seal.jpg"));
        assertShown(detail, "待复验", "已重新封堵拼缝");

        JsonObject r = first(syncFrom(list), "remadeInfoList");
        assertEquals(601, r.get("questionOrderId").getAsInt());
        String photo = r.getAsJsonArray("remadeAttachs").get(0).getAsString();
        assertTrue(photo, photo.matches("http://127.0.0.1:\\d+/uploads/\\d+/seal.jpg"));
        assertTrue(waitFor(() -> question(601) != null && question(601).orderProgressCode == 1037532));
        // The downloaded question carries that same URL, so the server's copy has replaced the
        // local path.
        assertEquals(photo, question(601).getRemadeUser().remadeAttachs.get(0));
    }

    @Test
    public void copyReviewerAndRectifierAreChangedOffline() {
        SCQuestionDetailActivity detail = detail("1号楼/1单元/1层/101室", "完成整改");
        Activity copy = more(detail, "修改抄送人");
        assertShown(copy, "修改抄送人", "抄送人(多选)", "王五");
        // Copy users are multi-select. Picking 1002 and 1003 replaces the current list, which is
        // why its size becomes 2.
        pickScUsers(SelectUserEnum.SC_CSR, "1002", "1003");
        tapExact(copy, "提交");
        // Waits for the change screen to finish and the local row to list both copy users before
        // the toast is read.
        assertTrue(waitFor(copy::isFinishing) && waitFor(() -> question(601).getCopyUserList().size() == 2));
        assertEquals("提交成功~", toast());
        AppTestSupport.settle(); // 详情随之重新读出
        Activity reviewer = more(detail, "修改复验人");
        assertShown(reviewer, "修改复验人", "复验人(单选)", "李四");
        // The reviewer is single-select, so picking 1003 replaces the first reviewer's id.
        pickScUsers(SelectUserEnum.SC_FYR, "1003");
        tapExact(reviewer, "提交");
        assertTrue(waitFor(reviewer::isFinishing) && waitFor(() -> question(601).getReviewUserList().get(0).reviewUserId == 1003));
        AppTestSupport.settle();
        Activity rectifier = more(detail, "修改整改人");
        assertShown(rectifier, "修改整改人", "整改人(单选)", "张三");
        pickScUsers(SelectUserEnum.SC_ZGR, "1002");
        // The rectifier change carries a remark, which the upload sends as updateRemark.
        type(rectifier.findViewById(R.id.edit_remark), "改由总包整改");
        tapExact(rectifier, "提交");
        // Waiting for operation 1037565, the last of the three changes, ensures all three are
        // saved before they are read.
        assertTrue(waitFor(rectifier::isFinishing) && waitFor(() -> operation(1037565) != null));
        assertEquals("[1002, 1003]", operation(1037567).copyUserIds.toString());
        assertEquals("[1003]", operation(1037566).reviewUserIds.toString());
        // The rectifier change also stores unit 301, which goes with the new rectifier 1002 and
        // shows as 示范总包单位 after the download.
        assertEquals(301, operation(1037565).respinsibleUnitId);
        // Reviewer 1003 already reads 王五 locally, so the offline change updates the name as well
        // as the id.
        assertEquals("王五", question(601).getReviewUserList().get(0).reviewUserName);

        // One sync carries all three changes, each in its own upload array.
        JsonObject up = syncFrom(list);
        // JSON arrays print without spaces, unlike the List.toString form checked above.
        assertEquals("[1002,1003]", first(up, "updateCopyUserList").get("copyUserIds").toString());
        assertEquals("[1003]", first(up, "updateReviewUserList").get("reviewUserIds").toString());
        JsonObject r = first(up, "updateRemadeUserList");
        assertEquals(1002, r.get("remadeUserId").getAsInt());
        assertEquals(301, r.get("respinsibleUnitId").getAsInt());
        assertEquals("改由总包整改", r.get("updateRemark").getAsString());
        // The download is awaited through the rectifier id. After it the rectifier name, unit,
        // reviewer and copy users all come from the server's copy.
        assertTrue(waitFor(() -> question(601) != null && question(601).getRemadeUser().remadeUserId == 1002));
        SCQuestionTab q = question(601);
        assertEquals("李四", q.getRemadeUser().remadeUserName);
        assertEquals("示范总包单位", q.getRemadeUser().contractorName);
        assertFalse(q.remadeUserFlag); // 不再是整改人：不再出现在我的待办
        assertEquals("王五", q.getReviewUserList().get(0).reviewUserName);
        assertEquals(2, q.getCopyUserList().size());
    }

    @Test
    public void deadlineIsChangedOfflineWithARemark() {
        SCQuestionDetailActivity detail = detail("1号楼/1单元/1层/101室", "完成整改");
        Activity change = more(detail, "修改整改时限");
        // The change screen starts from the current limit, 2024-05-27.
        assertEquals("2024-05-27", text(change, R.id.tv_time));
        tapExact(change, "提交");
        // Submitting with no remark is refused with this toast.
        assertEquals("请输入修改说明~", toast());
        click(change.findViewById(R.id.ll_time));
        // Confirming the date picker without scrolling selects today, so the expected value is the
        // current date.
        tapInDialog("确定");
        String today = DateUtils.getCurrentDate();
        // startsWith is used because the field may hold more than the date.
        assertTrue(text(change, R.id.tv_time).startsWith(today));
        type(change.findViewById(R.id.edit_remark), "雨季顺延");
        tapExact(change, "提交");
        assertEquals("提交成功~", toastOnce("提交成功~"));
        // The question stores the limit as epoch millis, which are turned back into a date string
        // for the comparison. The operation stores the day string itself.
        assertEquals(today, DateUtils.getTime(question(601).remadeLimitTime));
        assertEquals(today, operation(1037564).remadeLimitDay);

        JsonObject r = first(syncFrom(list), "updateReamadeLimitDayList");
        assertEquals(today, r.get("remadeLimitDay").getAsString());
        assertEquals("雨季顺延", r.get("updateRemark").getAsString());
        // After the download, the limit equals today parsed with the yyyy-MM-dd pattern, so the
        // server kept the chosen day.
        assertTrue(waitFor(() -> question(601) != null && question(601).remadeLimitTime == DateUtils.date2long(today, "yyyy-MM-dd")));
    }

    @Test
    public void responsibleUnitIsChangedOfflineFromTheContractorList() {
        SCQuestionDetailActivity detail = detail("1号楼/1单元/1层/101室", "完成整改");
        Activity change = more(detail, "修改责任单位");
        assertEquals("示范建设公司", text(change, R.id.tv_company));
        tapExact(change, "责任单位");
        // Tapping the 责任单位 row opens the contractor list that the next steps search and pick from.
        Activity companies = follow(change);
        assertShown(companies, "示范总包单位", "示范机电分包");
        search(companies.findViewById(R.id.search), "机电");
        // A search for 机电 must hide the general-contractor row before the wanted row is tapped.
        assertTrue(waitFor(() -> !shown(companies).contains("示范总包单位")));
        tapRow(companies, "示范机电分包");
        // Picking a row finishes the list and writes the contractor's name back to the change
        // screen.
        assertEquals("示范机电分包", text(change, R.id.tv_company));
        tapExact(change, "提交");
        assertEquals("提交成功~", toastOnce("提交成功~"));
        // 302 is the id of the picked contractor. It is queued under operate code 1037568, and the
        // local rectifier's contractorName is updated at once.
        assertEquals(302, operation(1037568).respinsibleUnitId);
        assertEquals("示范机电分包", question(601).getRemadeUser().contractorName);
        assertShown(detail, "示范机电分包"); // 详情随之刷新

        assertEquals(302, first(syncFrom(list), "updateRespinsibleUnitList").get("respinsibleUnitId").getAsInt());
        assertTrue(waitFor(() -> question(601) != null && "示范机电分包".equals(question(601).getRemadeUser().contractorName)));
    }

    @Test
    public void questionIsVoidedOffline() {
        SCQuestionDetailActivity detail = detail("1号楼/1单元/1层/101室", "完成整改");
        Activity close = more(detail, "作废问题");
        // The void reason must survive unchanged as updateRemark locally and as cancelRemark in
        // the upload.
        type(close.findViewById(R.id.et_content), "与XC-2024-004重复");
        tapExact(close, "确定作废");
        assertEquals("提交成功~", toastOnce("提交成功~"));
        assertEquals("已作废", question(601).orderProgressCodeName);
        assertEquals("与XC-2024-004重复", operation(1037563).updateRemark);
        assertShown(detail, "已作废");
        // Once the question is voided the detail hides its main button; waitFor covers the reload.
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_right).getVisibility() == View.GONE));

        JsonObject r = first(syncFrom(list), "cancelQuestionList");
        assertEquals(601, r.get("questionOrderId").getAsInt());
        assertEquals("与XC-2024-004重复", r.get("cancelRemark").getAsString());
        // cancelUserName only appears after the download, so waiting for it shows that the server
        // applied the void.
        assertTrue(waitFor(() -> question(601) != null && "张三".equals(question(601).cancelUserName)));
        assertEquals(1037535, question(601).orderProgressCode);
    }

    @Test
    public void delayIsAppliedForOfflineAndCannotBeAppliedTwice() {
        SCQuestionDetailActivity detail = detail("1号楼/1单元/1层/101室", "完成整改");
        Activity apply = more(detail, "申请延期");
        assertShown(apply, "申请延期", "2024-05-27");
        EditText days = apply.findViewById(R.id.tv_amount).findViewById(R.id.et_amount);
        // Zero days is refused with a toast before anything is saved.
        days.setText("0");
        tapExact(apply, "提交");
        assertEquals("请填写正确的申请延期天数", toast());
        days.setText("3");
        type(apply.findViewById(R.id.et_remark), "模板周转不及");
        tapExact(apply, "提交");
        assertEquals("提交成功", toastOnce("提交成功"));
        SCQuestionTab q = question(601);
        assertTrue(q.hasDelayApplyFlag);
        assertEquals(3, q.getDelayApplyInfo().delayApplyDay);
        // The applied end is the current limit plus the days in millis: 3 × 86,400,000 =
        // 259,200,000 ms added to remadeLimitTime.
        assertEquals(q.remadeLimitTime + 3 * 86400000L, q.getDelayApplyInfo().applyTimeEnd);
        assertEquals(3, operation(1037569).delayApplyDay);
        assertShown(detail, "申请延期天数", "模板周转不及");
        tapExact(detail, "更多");
        // While an application is pending, 申请延期 is missing from the sheet, so a second application
        // cannot be started.
        assertFalse(dialogText().contains("申请延期"));
        tapInDialog("取消");

        JsonObject r = first(syncFrom(list), "delayApplyInfoList");
        assertEquals(601, r.get("questionOrderId").getAsInt());
        assertEquals(3, r.get("delayApplyDay").getAsInt());
        assertEquals("模板周转不及", r.get("delayApplyRemark").getAsString());
        // The download is awaited through the pending flag. The server keeps the application and
        // sets delayReviewFlag.
        assertTrue(waitFor(() -> question(601) != null && question(601).hasDelayApplyFlag));
        assertTrue(question(601).delayReviewFlag); // 检查人审核延期
    }

    @Test
    public void delayIsApprovedOfflineAndTheDeadlineMovesOnTheNextSync() {
        SCQuestionDetailActivity detail = detail("1号楼/1单元/1层/102室", "延期审核");
        // The old limit is captured before approval, because the expected new limit is derived
        // from it.
        long limit = question(604).remadeLimitTime;
        tapExact(detail, "延期审核");
        Activity audit = follow(detail);
        type(audit.findViewById(R.id.et_remark), "同意延期");
        tapExact(audit, "通过");
        assertEquals("提交成功", toastOnce("提交成功"));
        SCQuestionTab q = question(604);
        // Approval clears the pending flag and records review type 1037561 and the reviewer's name
        // on the application.
        assertFalse(q.hasDelayApplyFlag);
        assertEquals(1037561, q.getDelayApplyInfo().delayReviewTypeCode);
        assertEquals("张三", q.getDelayApplyInfo().delayReviewName);
        SCQuestionOperateTab op = operation(1037570);
        assertEquals(1037561, op.delayReviewTypeCode);
        // The new limit is the old one plus the 3 applied days, limit + 259,200,000 ms. Offline it
        // is only stored on the operation; the question's own limit moves after the sync.
        assertEquals(limit + 3 * 86400000L, op.delayApplyRemadeLimitTime);
        assertShown(detail, "审核状态", "通过", "同意延期");

        JsonObject r = first(syncFrom(list), "delayReviewInfoList");
        assertEquals(604, r.get("questionOrderId").getAsInt());
        assertEquals(1037561, r.get("delayReviewTypeCode").getAsInt());
        // The upload sends the new limit as a formatted date-time string, not as millis.
        assertEquals(DateUtils.getDetailTime(limit + 3 * 86400000L), r.get("delayApplyRemadeLimitTime").getAsString());
        assertTrue(waitFor(() -> question(604) != null && !question(604).hasDelayApplyFlag));
        // Both sides go through getDetailTime, so they are compared in the same format.
        assertEquals(DateUtils.getDetailTime(limit + 3 * 86400000L), DateUtils.getDetailTime(question(604).remadeLimitTime));
        assertFalse(question(604).delayReviewFlag);
    }
}
