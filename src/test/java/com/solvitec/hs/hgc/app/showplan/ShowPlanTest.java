/*
 * Drives the sample-plan screens under Robolectric from a signed-in session. Each test opens a
 * screen from grid entry 200109 or through ShowPlanJumpUtils, acts on its views, then checks two
 * things: the JSON body the app sent to a pzhgc-a path, and what the screens show afterwards.
 * Request checks follow one pattern: count the requests to a path before acting, then pass that
 * count to sent, so only the body produced by the action is read. The sample and question helpers
 * at the end build a new list or a new host activity on every call, so one test can drive several
 * samples or questions in turn.
 */
package com.solvitec.hs.hgc.app.showplan;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.pickUsers;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapInDialog;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.RwTestSupport.click;
import static com.solvitec.hs.hgc.app.RwTestSupport.showing;
import static com.solvitec.hs.hgc.app.RwTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.showplan.apply.ShowPlanApplyActivity;
import com.solvitec.hs.hgc.app.showplan.audit.ShowPlanAuditActivity;
import com.solvitec.hs.hgc.app.showplan.detail.ShowPlanDetailActivity;
import com.solvitec.hs.hgc.app.showplan.detail.questiondetail.QuestionDetailActivity;
import com.solvitec.hs.hgc.app.showplan.detail.questionoperate.QuestionOperateActivity;
import com.solvitec.hs.hgc.app.showplan.detail.registerquestion.RegisterQuestionActivity;
import com.solvitec.hs.hgc.app.showplan.list.ShowPlanListActivity;
import com.solvitec.hs.hgc.app.showplan.selectplan.ShowSelectPlanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sample plans (样板管理) — samples, plan switch, detail, apply, acceptance and rectification questions. */
@RunWith(RobolectricTestRunner.class)
public class ShowPlanTest {

    /**
     * Prefix joined in front of every endpoint name these tests count and read, such as
     * modelplan/queryRecord or modelPlan/question/add.
     */
    private static final String P = "pzhgc-a/";

    @Before
    public void setUp() throws Exception {
        // Each test starts signed in; screens are then reached only through the grid entry or the
        // jump helpers.
        RwTestSupport.signedIn();
    }

    /** Grid 200109 shows the first plan's samples with states, the done count and the animated bar. */
    @Test
    public void browseSamplesOfThePlan() {
        // Both counts are taken before the grid opens, so the sent calls below read the plan and
        // sample queries that opening the list fires, not any earlier ones.
        int plans = count(P + "modelplan/queryRecord");
        int points = count(P + "modelinfo/queryRecord");
        ShowPlanListActivity list = (ShowPlanListActivity) openFromGrid(200109, "样板管理");
        // The plan query carries project 101, and the sample query asks for plan 1, the plan whose
        // name the header then shows.
        assertEquals("101", sent(P + "modelplan/queryRecord", plans).get("busProjectId").getAsString());
        assertEquals("1", sent(P + "modelinfo/queryRecord", points).get("modelPlanId").getAsString());
        // showing returns the screen text, which is reused below to check that no sample carries
        // the not-started label.
        String shown = showing(list, "2024年度样板计划", "1/5个", "钢筋工程样板", "结构样板", "王经理", "2099-06-30",
                "砌体工程样板", "待审核", "防水工程样板", "已驳回", "模板工程样板", "审核通过");
        assertFalse(shown, shown.contains("未开始"));
        // The bar animates, so the test polls until it reaches 20, which matches the header's 1 of
        // 5 done: 1 / 5 = 20%.
        CustomHorizontalProgresWithNum bar = list.findViewById(R.id.customPanel);
        assertTrue(waitFor(() -> bar.getProgress() == 20));
    }

    /** Plans show their progress; switching keeps the id and lists that plan's samples, which open. */
    @Test
    public void switchSamplePlan() {
        ShowPlanListActivity list = (ShowPlanListActivity) openFromGrid(200109, "样板管理");
        showing(list, "钢筋工程样板");
        // The switch icon opens the plan picker; follow returns the activity that the list
        // started.
        click(list.findViewById(R.id.iv_change));
        ShowSelectPlanActivity plans = (ShowSelectPlanActivity) follow(list);
        showing(plans, "2024年度样板计划", "进度：1/5(20.0%)", "精装修样板计划", "进度：2/2(100.0%)", "2025年度样板计划", "进度：1/2(50.0%)");
        // Searching re-runs the plan query with the typed text as modelPlanName, and the 2025 plan
        // must then leave the list.
        int before = count(P + "modelplan/queryRecord");
        search(plans.findViewById(R.id.search), "精装修");
        assertEquals("精装修", sent(P + "modelplan/queryRecord", before).get("modelPlanName").getAsString());
        assertTrue(hides(plans, "2025年度样板计划"));
        int points = count(P + "modelinfo/queryRecord");
        // Tapping switch on a row finishes the picker, stores plan id 2 under SHOW_PLAN_ID and
        // makes the still-open list reload its samples for plan 2.
        RwTestSupport.tapInRow(plans, "精装修样板计划", R.id.tv_change);
        assertTrue(plans.isFinishing());
        assertEquals("2", SharedPreferencesUtils.getParam(ShowPlanListActivity.SHOW_PLAN_ID, ""));
        assertEquals("2", sent(P + "modelinfo/queryRecord", points).get("modelPlanId").getAsString());
        // The same list activity now shows plan 2's header with 2/2 done and its own samples.
        showing(list, "精装修样板计划", "2/2个", "卫生间装修样板", "厨房装修样板");

        // Reopening the picker marks the stored plan as current: its row shows the current tag and
        // hides switch, while the other rows keep switch.
        click(list.findViewById(R.id.iv_change));
        ShowSelectPlanActivity again = (ShowSelectPlanActivity) follow(list);
        showing(again, "精装修样板计划");
        assertEquals(View.VISIBLE, RwTestSupport.inRow(again, "精装修样板计划", R.id.tv_current).getVisibility());
        assertEquals(View.GONE, RwTestSupport.inRow(again, "精装修样板计划", R.id.tv_change).getVisibility());
        assertEquals(View.VISIBLE, RwTestSupport.inRow(again, "2024年度样板计划", R.id.tv_change).getVisibility());

        // A second switch from the reopened picker, to plan 3, reloads the same list again.
        points = count(P + "modelinfo/queryRecord");
        RwTestSupport.tapInRow(again, "2025年度样板计划", R.id.tv_change);
        assertEquals("3", sent(P + "modelinfo/queryRecord", points).get("modelPlanId").getAsString());
        showing(list, "2025年度样板计划", "1/2个", "幕墙工程样板", "屋面工程样板", "审核通过");
        // A sample that has not been applied for offers the apply action with its two points; a
        // passed one shows its state and review remark instead.
        showing((ShowPlanDetailActivity) tapAndFollow(list, "幕墙工程样板"), "幕墙工程样板", "验收点（2）", "申请验收");
        showing((ShowPlanDetailActivity) tapAndFollow(list, "屋面工程样板"), "屋面工程样板", "审核通过", "屋面样板验收合格");
    }

    /** A rejected sample shows its cards, points and history; the second tab lists its questions (push route too). */
    @Test
    public void viewSample() {
        // The rejected sample shows both cards, the point list, the applicant and the reviewer
        // history, and its tab title counts 5 questions.
        ShowPlanDetailActivity detail = sample("防水工程样板");
        showing(detail, "样板信息", "整改问题(5)", "防水工程样板", "已驳回", "验收点（2）", "梁柱节点", "箍筋加密区间距不大于100mm",
                "样板类型：", "施工单位：", "示范建设公司", "王经理（项目经理）", "2024-05-01-2024-05-10", "李工",
                "申请人：", "张三（工程师）", "防水样板申请验收", "李工(总监理工程师)", "卷材搭接宽度不足", "重新申请验收");
        ((TabLayout) detail.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Once tab 1 is selected, the question list shows order numbers, limits and the register
        // button.
        showing(detail, "ZG-2024-051", "钢筋绑扎间距不符合要求", "整改时限：2099-06-01", "ZG-2024-052", "登记问题");

        // A bare FragmentActivity hosts the jump helper, which is the route a push takes to open a
        // sample by id, here 44.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShowPlanJumpUtils.jumpToShowPlanDetailActivity(host, 44);
        ShowPlanDetailActivity passed = (ShowPlanDetailActivity) follow(host);
        showing(passed, "模板工程样板", "审核通过", "验收合格");
        // A passed sample hides the operate button, so no further action can start from its
        // detail.
        assertEquals(View.GONE, passed.findViewById(R.id.tv_operate).getVisibility());
    }

    /** Applying needs an explanation and a photo for every point; the detail then waits for acceptance. */
    @Test
    public void applyForSampleAcceptance() {
        ShowPlanDetailActivity detail = sample("钢筋工程样板");
        showing(detail, "申请验收");
        click(detail.findViewById(R.id.tv_operate));
        ShowPlanApplyActivity apply = (ShowPlanApplyActivity) follow(detail);
        showing(apply, "梁柱节点", "板面钢筋");
        // Submit checks the explanation first and then the photos. With only point 1's photo the
        // photo toast still appears, so every point needs its own photo.
        click(apply.findViewById(R.id.tv_submit));
        assertEquals("验收说明必填~", toast());
        type(apply, R.id.et_remark, "钢筋样板已完成");
        RwTestSupport.photoTaken(apply, "point1", 0);
        click(apply.findViewById(R.id.tv_submit));
        assertEquals("验收点照片必传~", toast());
        RwTestSupport.photoTaken(apply, "point2", 1);
        // The count is taken after all input is valid, so the request read below is the one
        // successful submit.
        int before = count(P + "modelinfo/submmit");
        click(apply.findViewById(R.id.tv_submit));
        JsonObject sent = sent(P + "modelinfo/submmit", before);
        // Sample 41 is the one tapped. modelChecks follows the point order, so entry 1 is the
        // second point, c2, holding the second photo.
        assertEquals(41, sent.get("modelId").getAsInt());
        assertEquals("钢筋样板已完成", sent.get("applyExplain").getAsString());
        assertEquals("c2", sent.getAsJsonArray("modelChecks").get(1).getAsJsonObject().get("modelCheckId").getAsString());
        String photo = sent.getAsJsonArray("modelChecks").get(1).getAsJsonObject().getAsJsonArray("attachList").get(0).getAsString();
        // The photo is uploaded before the submit, so the body carries the server address under
        // uploads/ rather than a local path.
        assertTrue(photo, photo.startsWith(AppTestSupport.pointAtServer() + "uploads/"));
        // On success the apply screen closes and the detail reloads: waiting state, the new
        // explanation, no operate button, and still two pages in the pager.
        assertTrue(waitFor(apply::isFinishing));
        showing(detail, "待审核", "钢筋样板已完成");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_operate).getVisibility() == View.GONE));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** A sample waiting for acceptance is passed with a photo; the detail shows it accepted. */
    @Test
    public void acceptSample() {
        ShowPlanDetailActivity detail = sample("砌体工程样板");
        showing(detail, "验收", "砌体样板已完成，申请验收");
        click(detail.findViewById(R.id.tv_operate));
        ShowPlanAuditActivity audit = (ShowPlanAuditActivity) follow(detail);
        type(audit, R.id.et_remark, "样板符合要求");
        RwTestSupport.photoTaken(audit, "accept42", 0);
        // Pass sends reviewStatus 1052431 for sample 42; the reject button sends 1052432, as
        // rejectCodes shows.
        int before = count(P + "modelinfo/review");
        click(audit.findViewById(R.id.tv_pass));
        JsonObject sent = sent(P + "modelinfo/review", before);
        assertEquals(42, sent.get("modelId").getAsInt());
        assertEquals(1052431, sent.get("reviewStatus").getAsInt());
        assertEquals("样板符合要求", sent.get("reviewExplain").getAsString());
        // The one photo taken on the audit screen arrives as one attachList entry.
        assertEquals(1, sent.getAsJsonArray("attachList").size());
        assertTrue(waitFor(audit::isFinishing));
        // The detail reloads in place with the passed state and the review remark, and its operate
        // button disappears.
        showing(detail, "审核通过", "样板符合要求");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_operate).getVisibility() == View.GONE));
    }

    /** A question is registered with rectifier, re-inspector, serious flag and a photo; its sample's tab lists it with the photo, another sample's does not. */
    @Test
    public void registerQuestionOnSample() {
        ShowPlanDetailActivity detail = sample("防水工程样板");
        showing(detail, "整改问题(5)");
        ((TabLayout) detail.findViewById(R.id.tablayout)).getTabAt(1).select();
        showing(detail, "ZG-2024-051");
        click(detail.findViewById(R.id.tv_add));
        RegisterQuestionActivity register = (RegisterQuestionActivity) follow(detail);
        showing(register, "2024年度样板计划", "防水工程样板", "已驳回");
        // Confirm validates in this order: explanation, rectifier, re-inspector. Each toast names
        // only the first missing field, so the fields are filled one at a time.
        click(register.findViewById(R.id.tv_confirm));
        assertEquals("请输入问题说明", toast());
        type(register, R.id.cev_info, "卷材收头未压实");
        click(register.findViewById(R.id.tv_confirm));
        assertEquals("请选择整改人", toast());
        // Picks user 1004 as rectifier under the SHOWPLAN_ADD_ZGR purpose; the re-inspector uses
        // SHOWPLAN_ADD_FYR.
        pickUsers(SelectUserEnum.SHOWPLAN_ADD_ZGR, 1004);
        click(register.findViewById(R.id.tv_confirm));
        assertEquals("请选择复验人", toast());
        pickUsers(SelectUserEnum.SHOWPLAN_ADD_FYR, 1002);
        ((CheckBox) register.findViewById(R.id.cb_item)).setChecked(true);
        RwTestSupport.photoTaken(register, "question43", 0);
        int before = count(P + "modelPlan/question/add");
        click(register.findViewById(R.id.tv_confirm));
        JsonObject sent = sent(P + "modelPlan/question/add", before);
        // The body names sample 43, the rejected sample that was opened.
        assertEquals(43, sent.get("modelId").getAsInt());
        assertEquals("卷材收头未压实", sent.get("orderContent").getAsString());
        // The rectifier goes as a single remadeUserId, while re-inspectors go as the list
        // reviewUserIds.
        assertEquals(1004, sent.get("remadeUserId").getAsInt());
        assertEquals(1002, sent.getAsJsonArray("reviewUserIds").get(0).getAsInt());
        assertEquals(1, sent.get("seriousFlag").getAsInt());
        assertEquals(1, sent.getAsJsonArray("questionAttachs").size());
        assertTrue(waitFor(register::isFinishing));
        // The new row's thumbnail loads later than the row itself, so the test waits until its
        // ImageView holds a bitmap.
        String row = showing(detail, "卷材收头未压实");
        assertTrue(waitFor(() -> ((android.widget.ImageView) RwTestSupport.inRow(detail, "卷材收头未压实", R.id.iv_icon)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        QuestionDetailActivity added = (QuestionDetailActivity) tapAndFollow(detail, "卷材收头未压实");
        // The greedy leading .* keeps the last ZG-9 number in the row text. For example, "ZG-90012
        // 卷材收头未压实" becomes "ZG-90012". If nothing matches, the whole row text is kept.
        String no = row.replaceFirst("(?s).*(ZG-9\\d+).*", "$1");
        // The new question's detail shows its plan, sample and order number, the inspector,
        // rectifier 赵六 and re-inspector 李四, and the finish action.
        showing(added, "2024年度样板计划", "防水工程样板", "工单编号：", no, "检查人：", "张三", "整改人：", "赵六", "复验人：", "李四", "完成整改");

        // Counting and listing are per sample, so the newly added question must not appear under
        // 砌体工程样板.
        ShowPlanDetailActivity other = sample("砌体工程样板"); // a sample lists and counts only its own questions
        showing(other, "整改问题(0)");
        ((TabLayout) other.findViewById(R.id.tablayout)).getTabAt(1).select();
        showing(other, "暂无数据");
    }

    /** A question shows its order, rectification and re-inspection cards with the main action (to-do route). */
    @Test
    public void viewQuestion() {
        // Question 55 is opened the way a to-do opens it. It is already at re-inspection, so the
        // left action button is hidden.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShowPlanJumpUtils.jumpToQuestionDetailActivity(host, 55);
        QuestionDetailActivity detail = (QuestionDetailActivity) follow(host);
        showing(detail, "问题详情", "2024年度样板计划", "防水工程样板", "工单编号：", "ZG-2024-055", "检查人：", "2024-05-16 10:00",
                "示范防水工程公司", "整改人：", "王队长", "收头已重新密封", "复验人：", "复验");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_left).getVisibility());

        // Question 56 is still open. Its left button shows a dialog, and the limit-change entry
        // starts QuestionOperateActivity with the XGZGSX code in oprate_code.
        ShowPlanJumpUtils.jumpToQuestionDetailActivity(host, 56);
        QuestionDetailActivity open = (QuestionDetailActivity) follow(host);
        showing(open, "ZG-2024-056", "完成整改");
        click(open.findViewById(R.id.tv_left));
        tapInDialog("修改整改时限");
        QuestionOperateActivity operate = (QuestionOperateActivity) follow(open);
        assertEquals(SCQuestionOperateEnum.XGZGSX.getCode(), operate.getIntent().getIntExtra("oprate_code", 0));
    }

    /** Finishing the rectification, re-inspecting (agree) and voiding are sent and shown. */
    @Test
    public void actOnQuestions() {
        // Question 51 awaits rectification. The right button opens the finish form, which needs a
        // note and a photo.
        QuestionDetailActivity open = question(51);
        showing(open, "完成整改");
        click(open.findViewById(R.id.tv_right));
        QuestionOperateActivity finish = (QuestionOperateActivity) follow(open);
        showing(finish, "整改信息");
        type(finish, R.id.cev_note, "间距已调整");
        RwTestSupport.photoTaken(finish, "remade51", 0);
        int before = count(P + "modelPlan/question/remade");
        click(finish.findViewById(R.id.tv_submit));
        JsonObject remade = sent(P + "modelPlan/question/remade", before);
        assertEquals(51, remade.get("questionOrderId").getAsInt());
        assertEquals("间距已调整", remade.get("remadeRemark").getAsString());
        // As with applying, the rectification photo is sent as an uploaded server address.
        assertTrue(remade.getAsJsonArray("remadeAttachments").get(0).getAsString().startsWith(AppTestSupport.pointAtServer() + "uploads/"));
        assertTrue(waitFor(finish::isFinishing));
        // The detail refreshes in place to show the note and the re-inspection action.
        showing(open, "间距已调整", "复验");

        // Question 52 has been rectified, so its right button opens re-inspection.
        QuestionDetailActivity review = question(52);
        showing(review, "已重新铺贴搭接部位");
        click(review.findViewById(R.id.tv_right));
        QuestionOperateActivity inspect = (QuestionOperateActivity) follow(review);
        type(inspect, R.id.cev_note, "复验合格");
        before = count(P + "modelPlan/question/review");
        click(inspect.findViewById(R.id.tv_agree));
        JsonObject reviewed = sent(P + "modelPlan/question/review", before);
        // Agree sends reviewTypeCode 1037541; disagree sends 1037542, as rejectCodes shows.
        assertEquals(1037541, reviewed.get("reviewTypeCode").getAsInt());
        assertEquals("复验合格", reviewed.get("reviewRemark").getAsString());
        assertTrue(waitFor(inspect::isFinishing));
        showing(review, "复验合格");
        // After re-inspection the question has no main action left, so the right button is hidden.
        assertTrue(waitFor(() -> review.findViewById(R.id.tv_right).getVisibility() == View.GONE));

        // Voiding is chosen from the left button's dialog rather than the main action.
        QuestionDetailActivity voided = question(53);
        showing(voided, "完成整改");
        click(voided.findViewById(R.id.tv_left));
        tapInDialog("作废问题");
        QuestionOperateActivity close = (QuestionOperateActivity) follow(voided);
        type(close, R.id.cev_note, "重复登记");
        before = count(P + "modelPlan/Question/close");
        click(close.findViewById(R.id.tv_submit));
        JsonObject closed = sent(P + "modelPlan/Question/close", before);
        assertEquals(53, closed.get("questionOrderId").getAsInt());
        assertEquals("重复登记", closed.get("closeRemark").getAsString());
        // A successful void closes both the operate screen and the question detail, so the test
        // reopens 53 to check that its left action is gone.
        assertTrue(waitFor(() -> close.isFinishing() && voided.isFinishing()));
        assertEquals(View.GONE, question(53).findViewById(R.id.tv_left).getVisibility());
    }

    /** The changes of a question: each needs its value and a note, and sends it to its own path. */
    @Test
    public void questionChangesNeedTheirValueAndANote() {
        QuestionDetailActivity open = question(51);
        // The operate screen is opened directly with a code, skipping the dialog; the code decides
        // which value the screen asks for.
        ShowPlanJumpUtils.jumpToQuestionOperateActivity(open, 51, SCQuestionOperateEnum.XGZGSX.getCode());
        QuestionOperateActivity limit = (QuestionOperateActivity) follow(open);
        showing(limit, "修改整改时限", "整改时限");
        // The limit screen checks the date before the note.
        click(limit.findViewById(R.id.tv_submit));
        assertEquals("请选择整改时限", toast());
        RwTestSupport.pickTime(limit, R.id.tv_titleContent);
        click(limit.findViewById(R.id.tv_submit));
        assertEquals("请输入修改说明", toast());
        type(limit, R.id.cev_note, "雨天顺延");
        int before = count(P + "modelPlan/question/updateLimitTime");
        click(limit.findViewById(R.id.tv_submit));
        JsonObject sent = sent(P + "modelPlan/question/updateLimitTime", before);
        // The sent remadeLimitDay must equal whatever the picker wrote into the title view, so the
        // test does not depend on which date was picked.
        assertEquals(((TextView) limit.findViewById(R.id.tv_titleContent)).getText().toString(), sent.get("remadeLimitDay").getAsString());
        assertEquals("雨天顺延", sent.get("updateRemark").getAsString());

        ShowPlanJumpUtils.jumpToQuestionOperateActivity(open, 51, SCQuestionOperateEnum.XGZGR.getCode());
        QuestionOperateActivity rectifier = (QuestionOperateActivity) follow(open);
        // The note is typed first, so the only error left is the missing rectifier.
        type(rectifier, R.id.cev_note, "换人整改");
        click(rectifier.findViewById(R.id.tv_submit));
        assertEquals("请选择整改人", toast());
        pickUsers(SelectUserEnum.SHOWPLAN_MODIFY_ZGR, 1005);
        before = count(P + "modelPlan/question/updateRamadeUser");
        click(rectifier.findViewById(R.id.tv_submit));
        // The new rectifier 1005 goes to its own updateRamadeUser path.
        assertEquals("1005", sent(P + "modelPlan/question/updateRamadeUser", before).get("remadeUserId").getAsString());

        ShowPlanJumpUtils.jumpToQuestionOperateActivity(open, 51, SCQuestionOperateEnum.XGFYR.getCode());
        QuestionOperateActivity reviewers = (QuestionOperateActivity) follow(open);
        type(reviewers, R.id.cev_note, "增加复验人");
        click(reviewers.findViewById(R.id.tv_submit));
        assertEquals("请选择复验人", toast());
        // Two re-inspectors are picked, and both reach reviewUserIds in one request.
        pickUsers(SelectUserEnum.SHOWPLAN_MODIFY_FYR, 1002, 1006);
        before = count(P + "modelPlan/question/updateReviewUser");
        click(reviewers.findViewById(R.id.tv_submit));
        assertEquals(2, sent(P + "modelPlan/question/updateReviewUser", before).getAsJsonArray("reviewUserIds").size());
    }

    /** Rejecting a sample sends 1052432 and shows it rejected; a re-inspection disagreement sends 1037542. */
    @Test
    public void rejectCodes() {
        // This sample waits for acceptance. Its audit screen's tv_back button is the reject
        // action.
        ShowPlanDetailActivity detail = sample("抹灰工程样板");
        showing(detail, "验收");
        click(detail.findViewById(R.id.tv_operate));
        ShowPlanAuditActivity audit = (ShowPlanAuditActivity) follow(detail);
        type(audit, R.id.et_remark, "阴阳角不顺直");
        int before = count(P + "modelinfo/review");
        click(audit.findViewById(R.id.tv_back));
        // Reject sends reviewStatus 1052432, and the detail then shows the rejected state with the
        // remark.
        assertEquals(1052432, sent(P + "modelinfo/review", before).get("reviewStatus").getAsInt());
        showing(detail, "已驳回", "阴阳角不顺直");

        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With the FY code the screen shows agree and disagree buttons and hides the plain submit.
        ShowPlanJumpUtils.jumpToQuestionOperateActivity(host, 54, SCQuestionOperateEnum.FY.getCode());
        QuestionOperateActivity inspect = (QuestionOperateActivity) follow(host);
        showing(inspect, "复验信息", "同意", "不同意");
        assertEquals(View.GONE, inspect.findViewById(R.id.tv_submit).getVisibility());
        before = count(P + "modelPlan/question/review");
        click(inspect.findViewById(R.id.tv_disagree));
        JsonObject sent = sent(P + "modelPlan/question/review", before);
        assertEquals(54, sent.get("questionOrderId").getAsInt());
        // Disagree on question 54 sends 1037542 through the same review path that agree uses.
        assertEquals(1037542, sent.get("reviewTypeCode").getAsInt());
    }

    /**
     * Opens the grid entry again on each call and taps the named sample, returning its detail
     * screen.
     */
    private static ShowPlanDetailActivity sample(String name) {
        ShowPlanListActivity list = (ShowPlanListActivity) openFromGrid(200109, "样板管理");
        return (ShowPlanDetailActivity) tapAndFollow(list, name);
    }

    /**
     * Opens a question's detail by id through a new host activity, the same route that push and
     * to-do use.
     */
    private static QuestionDetailActivity question(int id) {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShowPlanJumpUtils.jumpToQuestionDetailActivity(host, id);
        return (QuestionDetailActivity) follow(host);
    }
}
