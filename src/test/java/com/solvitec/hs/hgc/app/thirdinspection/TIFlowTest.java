/*
 * Drives a question's later steps end to end under Robolectric, plus the appeal screens. Every
 * test starts from the main screen that TISupport.openSynced returns, then reaches a form through
 * a question's detail or a direct jump. It clicks the form's submit while fields are still empty
 * and reads the toast, fills the form, and waits for the screen to finish. It then checks the
 * stored TIQuestionTab row. Most tests go on to call TISupport.upload and check one named list in
 * the returned JSON, then check the local row again after that round trip. The tests rely on
 * fixture questions such as q-202, q-203 and q-204 being in the states the helpers assert before
 * acting.
 */
package com.solvitec.hs.hgc.app.thirdinspection;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.loaded;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.click;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.jump;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.only;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.pickUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.view.CountEditView;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.thirdinspection.appeal.audit.TIAppealAuditActivity;
import com.solvitec.hs.hgc.app.thirdinspection.appeal.detail.TIAppealDetailActivity;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionAppealTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.list.ThirdInspectionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.changecopy.TIChangeCopyActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.changetimelimit.TIChangeTimeLimitActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.checkquestion.TICheckQustionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.close.TICloseQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.finshwork.TIQuestionFinshWorkActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.noticework.TINoticeWorkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A question's flow in batch 2 (verification, rectification, deadline, void,
 * notices for many, verifier/rectifier change, appeal) and the appeals' list, detail and audit;
 * each uploaded and kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TIFlowTest {

    /**
     * Checks the two verification steps. First verification passes q-203 and final verification
     * sends q-204 back, and each goes up in its own list with its own reviewTypeCode. The pass
     * screen checks the remark before the photo, so an empty form reports the missing remark first
     * and the missing photo only on the second click.
     */
    @Test
    public void firstVerificationPassesAndFinalVerificationReturns() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity check = action(main, "q-203", "待初验", "初验");
        assertTrue(check instanceof TICheckQustionActivity);
        shown(check, "初验");
        click(check, R.id.tv_pass);
        // A refused click leaves the screen open, so the same check activity is reused for the
        // next attempt.
        assertEquals("说明不能为空~", toast());
        remark(check, R.id.edit_remark, "整改到位");
        click(check, R.id.tv_pass);
        assertEquals("照片不能为空~", toast());
        TISupport.photo(check, 0);
        // The photo reaches the grid after TISupport.photo returns. Clicking pass before this wait
        // could hit the photo toast again.
        waitForPhoto(check);
        click(check, R.id.tv_pass);
        finished(check);
        // The local row already holds the new progress code when the screen closes, before
        // anything is uploaded.
        assertEquals("1037536", question("q-203").orderProgressCode);

        check = action(main, "q-204", "初验通过", "终验");
        shown(check, "终验");
        // Sending back needs only a remark. No photo is added before this screen finishes.
        click(check, R.id.tv_back);
        assertEquals("说明不能为空~", toast());
        remark(check, R.id.edit_remark, "仍有裂缝");
        click(check, R.id.tv_back);
        finished(check);
        assertEquals("1037534", question("q-204").orderProgressCode);

        // Both steps go up in one upload. First and final reviews come in separate lists, and
        // reviewTypeCode also tells them apart.
        JsonObject data = TISupport.upload(main);
        JsonObject first = only(data, "reviewInfoList");
        assertEquals("q-203", first.get("questionOrderId").getAsString());
        assertEquals(1037541, first.get("reviewTypeCode").getAsInt());
        JsonObject last = only(data, "finalReviewInfoList");
        assertEquals("q-204", last.get("questionOrderId").getAsString());
        assertEquals(1037542, last.get("reviewTypeCode").getAsInt());
        // The codes are checked again to show the rows still hold them once the upload's sync is
        // done.
        assertEquals("1037536", question("q-203").orderProgressCode);
        assertEquals("1037534", question("q-204").orderProgressCode);
    }

    /**
     * Checks that the rectifier finishes q-202. The remark is checked before the photos. After
     * upload, remadeInfoList holds the remark and one attachment, and the row's remade-user bean
     * holds the remark.
     */
    @Test
    public void theRectifierFinishesWithARemarkAndPhotos() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity work = action(main, "q-202", "待整改", "完成整改");
        assertTrue(work instanceof TIQuestionFinshWorkActivity);
        // This screen is entered without a shown() check, so loaded() is the wait before the first
        // submit.
        loaded();
        click(work, R.id.tv_submit);
        assertEquals("整改说明不能为空~", toast());
        remark(work, R.id.et_content, "已返工");
        click(work, R.id.tv_submit);
        assertEquals("整改照片不能为空~", toast());
        TISupport.photo(work, 0);
        waitForPhoto(work);
        click(work, R.id.tv_submit);
        finished(work);
        assertEquals("1037532", question("q-202").orderProgressCode);

        JsonObject remade = only(TISupport.upload(main), "remadeInfoList");
        assertEquals("已返工", remade.get("remadeRemark").getAsString());
        // There is one attachment because exactly one photo was added, at index 0.
        assertEquals(1, remade.getAsJsonArray("remadeAttachs").size());
        TIQuestionTab back = question("q-202");
        assertEquals("1037532", back.orderProgressCode);
        assertEquals("已返工", back.getRemadeUserBean().remadeRemark);
    }

    /**
     * Checks the deadline change for q-202. The screen shows the current limit, refuses a submit
     * without a reason, takes a date from the picker dialog, and uploads the reason. The stored
     * limit must match the date that was shown.
     */
    @Test
    public void theDeadlineIsChangedWithAReason() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity change = more(main, "q-202", "修改项目要求整改时限");
        assertTrue(change instanceof TIChangeTimeLimitActivity);
        assertEquals("2100-01-01", ((TextView) change.findViewById(R.id.tv_time)).getText().toString());
        click(change, R.id.tv_submit);
        assertEquals("请输入修改说明~", toast());
        click(change, R.id.ll_time);
        // Confirms the picker dialog without moving it. The test does not assume which day results
        // and reads it back from tv_time instead.
        ShadowDialog.getLatestDialog().findViewById(com.cg.baseproject.R.id.picker_submit).performClick();
        String day = ((TextView) change.findViewById(R.id.tv_time)).getText().toString();
        remark(change, R.id.edit_remark, "雨季顺延");
        click(change, R.id.tv_submit);
        finished(change);

        JsonObject limit = only(TISupport.upload(main), "updateRemadeLimitDayList");
        assertEquals("q-202", limit.get("questionOrderId").getAsString());
        assertEquals("雨季顺延", limit.get("updateRemark").getAsString());
        // The stored remadeLimitTime, formatted by DateUtils.getTime, must equal the text the
        // screen showed. A change to either format breaks this check.
        assertEquals(day, com.cg.baseproject.utils.DateUtils.getTime(question("q-202").remadeLimitTime));
    }

    /**
     * Checks voiding q-202. The close button needs a reason first. The row then gets the new
     * progress code and cancelRemark, and both are still there after the cancelQuestionList
     * upload.
     */
    @Test
    public void aQuestionIsVoidedWithAReason() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity close = more(main, "q-202", "作废问题");
        assertTrue(close instanceof TICloseQuestionActivity);
        click(close, R.id.tv_close);
        // This toast has no trailing tilde, unlike the other validation messages, and the
        // comparison is exact.
        assertEquals("请输入作废说明", toast());
        remark(close, R.id.et_content, "重复登记");
        click(close, R.id.tv_close);
        finished(close);
        assertEquals("1037535", question("q-202").orderProgressCode);

        JsonObject cancel = only(TISupport.upload(main), "cancelQuestionList");
        assertEquals("重复登记", cancel.get("cancelRemark").getAsString());
        TIQuestionTab back = question("q-202");
        assertEquals("1037535", back.orderProgressCode);
        assertEquals("重复登记", back.cancelRemark);
    }

    /**
     * Checks that one notice covers several open questions of a check item. The item's notice
     * button opens a list of its questions without a notice. Two rows are selected, and a
     * rectifier and a first verifier are picked. Both questions then get noticeFlag 1 and the same
     * progress code.
     */
    @Test
    public void anItemsOpenQuestionsGetOneNoticeTogether() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity item = jump(main, a -> ThirdInspectionJumpUtils.jumpToTICheckItemDetailActivity(a, "1130521", "ci2-zlfx-1"));
        assertTrue(waitFor(() -> item.findViewById(R.id.tvNotice).getVisibility() == View.VISIBLE));
        click(item, R.id.tvNotice);
        Activity list = follow(item);
        // Rows are found by their times. No row in the list may read 待整改, so questions already
        // waiting for rectification are not offered.
        String s = shown(list, "2024-05-20 03:30", "2024-05-20 02:30");
        assertTrue(s, !s.contains("待整改"));
        click(list, R.id.tv_next);
        // Next with nothing selected is refused with a toast and the list stays open.
        assertEquals("请选择工单", toast());
        tap(list, "2024-05-20 03:30");
        tap(list, "2024-05-20 02:30");
        click(list, R.id.tv_next);
        Activity work = TISupport.followParceled(list);
        assertTrue(work instanceof TINoticeWorkActivity);
        // pickUser delivers a chosen user for the given role. The rectifier's unit name then shows
        // in tv_zrdw.
        pickUser(SelectUserEnum.TI_ZGR, "1001", "张三", "c-2", "示范总包公司");
        pickUser(SelectUserEnum.TI_CYR, "1002", "李四", "c-0", "质量部");
        assertEquals("示范总包公司", ((TextView) work.findViewById(R.id.tv_zrdw)).getText().toString());
        click(work, R.id.tv_submit);
        finished(work);
        // Sending the notice closes the selection list as well as the work screen.
        assertTrue(waitFor(list::isFinishing));
        assertEquals("1037531", question("q-205").orderProgressCode);

        JsonObject data = TISupport.upload(main);
        // The single upload holds one entry per selected question.
        assertEquals(2, data.getAsJsonArray("addNoticeQuestionList").size());
        assertEquals(1, question("q-201").noticeFlag);
        assertEquals(1, question("q-205").noticeFlag);
        // The question q-205 was checked before the upload and q-201 after it. Both selected
        // questions carry the same code.
        assertEquals("1037531", question("q-201").orderProgressCode);
    }

    /**
     * Checks changing the rectifier of q-202. The screen shows its title and the current
     * rectifier, and ll_copy starts SelectUserActivity. The new user and the reason go up in
     * updateRemadeUserList, and the row's rectifier name and contractorId follow the picked user.
     */
    @Test
    public void theRectifierIsChanged() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity change = more(main, "q-202", "修改整改人");
        assertTrue(change instanceof TIChangeCopyActivity);
        assertTrue(shown(change, "整改人(单选)").contains("修改整改人"));
        assertEquals("张三", ((TextView) change.findViewById(R.id.tv_copy)).getText().toString());
        click(change, R.id.ll_copy);
        // Only the start of the picker is checked here. The choice itself is delivered by
        // pickUser, not by driving that screen.
        assertTrue(shadowOf(change).getNextStartedActivity().getComponent().getClassName().endsWith("SelectUserActivity"));
        pickUser(SelectUserEnum.TI_ZGR, "1002", "李四", "c-3", "示范监理公司");
        remark(change, R.id.edit_remark, "人员调整");
        click(change, R.id.tv_submit);
        finished(change);

        JsonObject user = only(TISupport.upload(main), "updateRemadeUserList");
        assertEquals("1002", user.get("remadeUserId").getAsString());
        assertEquals("人员调整", user.get("updateRemark").getAsString());
        TIQuestionTab back = question("q-202");
        assertEquals("李四", back.getRemadeUserBean().remadeUserName);
        // contractorId takes the unit id given with the picked user, so changing the rectifier
        // also changes the question's unit.
        assertEquals("c-3", back.contractorId);
    }

    /**
     * Checks appealing q-202. A submit without a reason is refused, and appealFlag is set locally
     * before upload. After questionAppealList goes up, the question has an appealStatus and a
     * TIQuestionAppealTab row is kept.
     */
    @Test
    public void aQuestionIsAppealedWithAReason() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        // The row is read first because the appeal screen is opened with the TIQuestionTab object
        // itself, not with its id.
        TIQuestionTab q = question("q-202");
        Activity appeal = jump(main, a -> ThirdInspectionJumpUtils.jumpToTIQuestionAppealActivity(a, q));
        assertTrue(shown(appeal, "申诉信息").contains("申诉"));
        click(appeal, R.id.tv_submit);
        assertEquals("请填写申诉说明~", toast());
        remark(appeal, R.id.et_content, "已按变更施工");
        click(appeal, R.id.tv_submit);
        finished(appeal);
        assertEquals(1, question("q-202").appealFlag);

        JsonObject sent = only(TISupport.upload(main), "questionAppealList");
        assertEquals("q-202", sent.get("questionOrderId").getAsString());
        assertEquals("已按变更施工", sent.get("appealContent").getAsString());
        assertEquals("1130581", question("q-202").appealStatus);
        // The appeal is kept in its own table, keyed by questionOrderId. Its creator name and
        // description are set even though the form filled neither.
        TIQuestionAppealTab kept = ThirdInspectionMgr.getInstance().getFirstList(TIQuestionAppealTab.class, "questionOrderId = ?", "q-202");
        assertEquals("已按变更施工", kept.appealContent);
        assertEquals("张三", kept.createUserName);
        assertEquals("工程部", kept.createUserDesc);
    }

    /**
     * Checks the appeal list for batch tib-2 and template tpl2-zlfx. It shows the appealed
     * question's location row and not the other location, and a tap opens the appeal detail.
     */
    @Test
    public void appealsAreListedByStatus() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity list = jump(main, a -> ThirdInspectionJumpUtils.jumpToTIAppealListActivity(a, "1130521", "tib-2", "tpl2-zlfx"));
        String s = shown(list, "主体结构-混凝土浇筑");
        assertTrue(s, s.contains("申诉列表") && !s.contains("钢筋绑扎"));
        Activity detail = tapAndFollow(list, "主体结构-混凝土浇筑");
        assertTrue(detail instanceof TIAppealDetailActivity);
    }

    /**
     * Checks the appeal detail of q-204. It shows the reason, location and person, and its visible
     * audit button opens TIAppealAuditActivity.
     */
    @Test
    public void anAppealsDetailShowsTheReasonAndOffersTheAudit() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity detail = jump(main, a -> ThirdInspectionJumpUtils.jumpToTIAppealDetailActivity(a, "1130521", "q-204"));
        String s = shown(detail, "该部位已按设计变更施工");
        assertTrue(s, s.contains("李四") && s.contains("混凝土浇筑"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvAudit).getVisibility());
        click(detail, R.id.tvAudit);
        assertTrue(follow(detail) instanceof TIAppealAuditActivity);
    }

    /**
     * Checks agreeing to the appeal on q-204. It voids the question and changes its appealStatus
     * locally at once. One upload then carries both the review and a cancel entry for the same
     * question.
     */
    @Test
    public void anAgreedAppealVoidsTheQuestionAndIsUploaded() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity detail = jump(main, a -> ThirdInspectionJumpUtils.jumpToTIAppealDetailActivity(a, "1130521", "q-204"));
        shown(detail, "该部位已按设计变更施工");
        click(detail, R.id.tvAudit);
        Activity audit = follow(detail);
        shown(audit, "审核");
        remark(audit, R.id.et_remark, "情况属实");
        click(audit, R.id.tv_pass);
        assertTrue(waitFor(audit::isFinishing));
        // The audit screen's success toast has no tilde, so finished() is not used here.
        assertEquals("提交成功", toast());
        assertEquals("1037535", question("q-204").orderProgressCode);
        assertEquals("1130582", question("q-204").appealStatus);

        JsonObject data = TISupport.upload(main);
        JsonObject review = only(data, "questionAppealReviewList");
        assertEquals("1130582", review.get("reviewStatus").getAsString());
        assertEquals("情况属实", review.get("reviewContent").getAsString());
        // The agreed appeal also queues a cancellation, so only() must find exactly one entry in
        // each of the two lists.
        assertEquals("q-204", only(data, "cancelQuestionList").get("questionOrderId").getAsString());
        TIQuestionAppealTab kept = ThirdInspectionMgr.getInstance().getFirstList(TIQuestionAppealTab.class, "questionOrderId = ?", "q-204");
        assertEquals("1130582", kept.appealStatus);
        assertEquals("1037535", question("q-204").orderProgressCode);
    }

    /**
     * Queries the stored row by questionOrderId on each call. Tests call it again after every step
     * so that they see the latest saved state, not an object read earlier.
     */
    private static TIQuestionTab question(String id) {
        return ThirdInspectionMgr.getInstance().getFirstList(TIQuestionTab.class, "questionOrderId = ?", id);
    }

    /** The question's detail (as its list row opens it) and the screen its main action button opens. */
    private static Activity action(ThirdInspectionActivity main, String id, String state, String button) {
        // The false flag opens the detail the way its list row does.
        Activity detail = jump(main, a -> ThirdInspectionJumpUtils.jumpToTIQuestionDetailActivity(a, id, false));
        shown(detail, state);
        TextView right = detail.findViewById(R.id.tvRight);
        // tvRight's label depends on the question's state. Waiting for both visibility and the
        // expected label proves the right action is offered before the click.
        assertTrue(button, waitFor(() -> right.getVisibility() == View.VISIBLE && button.equals(right.getText().toString())));
        click(right);
        // The action screen is read from what the detail started.
        return TISupport.followParceled(detail);
    }

    /** The question's detail, its "更多" sheet and the screen of the chosen entry. */
    private static Activity more(ThirdInspectionActivity main, String id, String entry) {
        Activity detail = jump(main, a -> ThirdInspectionJumpUtils.jumpToTIQuestionDetailActivity(a, id, false));
        // The more button becomes visible only after the detail has loaded, so the click waits for
        // it.
        assertTrue(waitFor(() -> detail.findViewById(R.id.tvLeft).getVisibility() == View.VISIBLE));
        click(detail, R.id.tvLeft);
        // The sheet entry is tapped by its label. The screen it opens is then taken from the
        // detail, not from the dialog.
        TISupport.tapInDialog(entry);
        return TISupport.followParceled(detail);
    }

    /**
     * Sets the text directly on the CountEditView, with no key events.
     */
    private static void remark(Activity screen, int id, String text) {
        ((CountEditView) screen.findViewById(id)).setContentText(text);
    }

    /**
     * Polls the PicGridView until its list holds a picture, because the photo arrives after
     * TISupport.photo returns.
     */
    private static void waitForPhoto(Activity screen) {
        assertTrue(waitFor(() -> !((com.solvitec.hs.hgc.wigget.picgridview.PicGridView) screen.findViewById(R.id.picGridView)).getPicList().isEmpty()));
    }

    private static void finished(Activity screen) {
        // The failure message names the screen and the current toast, so a refused submit reports
        // the validation text that kept the screen open.
        assertTrue(screen.getClass().getSimpleName() + " " + toast(), waitFor(screen::isFinishing));
        // The success toast is matched exactly, including its trailing tilde.
        assertEquals("提交成功~", toast());
    }
}
