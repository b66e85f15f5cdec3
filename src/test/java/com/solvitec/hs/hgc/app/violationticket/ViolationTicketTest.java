/*
 * Drives the reward and penalty ticket screens under Robolectric against a stub server: the list
 * with its status and department filters and search, the two-step add flow, the detail with its
 * track and score lines, and each action screen (audit, void, start audit, issue, confirm). Each
 * test signs in, resets stub data and waits for permission 20080202, then checks shown text, view
 * states and the JSON bodies captured per endpoint by call index. People and contracts are
 * supplied through pickUsers or an EventBus post instead of the picker screens. The private
 * helpers open a detail by id and read which resource an ImageView's drawable came from.
 */
package com.solvitec.hs.hgc.app.violationticket;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.choose;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.deliverPhoto;
import static com.solvitec.hs.hgc.app.CvTestSupport.jump;
import static com.solvitec.hs.hgc.app.CvTestSupport.layout;
import static com.solvitec.hs.hgc.app.CvTestSupport.loaded;
import static com.solvitec.hs.hgc.app.CvTestSupport.next;
import static com.solvitec.hs.hgc.app.CvTestSupport.offers;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.pickUsers;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapInDialog;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static com.solvitec.hs.hgc.app.CvTestSupport.waitForPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.breakcontract.detail.BreakContractDetailActivity;
import com.solvitec.hs.hgc.app.selectcontract.PublicSelectContractEntity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.violationticket.addticket.base.AddTicketBaseActivity;
import com.solvitec.hs.hgc.app.violationticket.addticket.choossestandard.ATStandardListActivity;
import com.solvitec.hs.hgc.app.violationticket.addticket.info.AddTicketInfoActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.ViolationTicketDetailActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.cancelticket.CancelTicketActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.checkticket.CheckActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.initiateaudit.InitiateAuditActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.initiateauditsystem.InitiateAnditSystemActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.issueticket.IssueTicketActivity;
import com.solvitec.hs.hgc.app.violationticket.detail.sureticket.SureTicketActivity;
import com.solvitec.hs.hgc.app.violationticket.list.ViolationTicketListActivity;
import com.solvitec.hs.hgc.app.violationticket.list.scorelist.VTScoreListActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** Reward and penalty tickets, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViolationTicketTest {

    /**
     * List endpoint whose bodies are read by call index. The condition endpoint below is sent
     * alongside it with the same keyword and filters, and the filter option counts change with it.
     */
    private static final String LIST = "pzhgc-a/qaDeducte/appList";
    private static final String CONDITION = "pzhgc-a/qaDeducte/condition";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
        // Screens are opened only after permission 20080202 has arrived, so the tests do not race
        // its loading.
        waitForPermissions(20080202L);
    }

    /** The grid entry lists tickets; the filters and the search narrow the list and the filter counts. */
    @Test
    public void gridEntryListsTicketsByFilterAndSearch() {
        Activity list = openFromGrid(200802, "惩罚单管理");
        assertTrue(list instanceof ViolationTicketListActivity);
        String text = shown(list, "奖罚金额：￥5000元", "已作废");
        assertTrue(text, text.contains("示范机电安装公司") && text.contains("一期主体结构施工合同") && text.contains("审核通过"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_operate).getVisibility());
        JsonObject first = sent(LIST, 0);
        // The first load sends status and type 0. The first condition query leaves
        // deducteStatusCode out entirely instead of sending 0.
        assertEquals("0", first.get("deducteStatusCode").getAsString());
        assertEquals("0", first.get("rewardPunishType").getAsString());
        assertFalse(sent(CONDITION, 0).has("deducteStatusCode"));
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        // Before any search the status filter offers 待处理(2) and the department filter 全部(6), while
        // the status label still reads 全部.
        assertTrue(offers(list.findViewById(R.id.clsStatus), "待处理(2)"));
        assertEquals("全部", ((TextView) list.findViewById(R.id.clsStatus).findViewById(R.id.tvName)).getText().toString());
        assertTrue(offers(list.findViewById(R.id.clsDept), "全部(6)"));

        // The search keeps the builder's four tickets, and the filters count only those.
        search(list.findViewById(R.id.search), "建筑");
        assertEquals("建筑", sent(LIST, 1).get("keyword").getAsString());
        assertEquals("建筑", sent(CONDITION, 1).get("keyword").getAsString());
        // Four rows remain, and 待处理 drops from 2 to 1, so the counts follow the keyword.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 4));
        assertTrue(offers(list.findViewById(R.id.clsStatus), "待处理(1)"));
        choose(list.findViewById(R.id.clsStatus), "审核中");
        // Choosing 审核中 sends code 1127502 to both endpoints at index 2, and one row for ￥3000
        // remains.
        assertEquals("1127502", sent(LIST, 2).get("deducteStatusCode").getAsString());
        assertEquals("1127502", sent(CONDITION, 2).get("deducteStatusCode").getAsString());
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        assertShows(list, "奖罚金额：￥3000元");
        choose(list.findViewById(R.id.clsDept), "工程管线");
        // The department choice sends 1127562 and keeps the earlier status, so the two filters
        // combine.
        JsonObject both = sent(LIST, 3);
        assertEquals("1127562", both.get("departmentTypeCode").getAsString());
        assertEquals("1127502", both.get("deducteStatusCode").getAsString());

        // 全部 (code 0) brings back every row of the search; each filter counts without its own choice.
        choose(list.findViewById(R.id.clsDept), "全部");
        choose(list.findViewById(R.id.clsStatus), "全部");
        // The two 全部 choices send list indexes 4 and 5. The last one carries status 0 again, and
        // the 全部 option then counts the four search rows.
        assertEquals("0", sent(LIST, 5).get("deducteStatusCode").getAsString());
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 4));
        assertTrue(offers(list.findViewById(R.id.clsStatus), "全部(4)"));
    }

    /** A ticket is added in two steps, each field checked in turn, and heads the list once saved. */
    @Test
    public void addTicketInTwoStepsThenItHeadsTheList() throws Exception {
        Activity list = openFromGrid(200802, "惩罚单管理");
        shown(list, "已作废");
        click(list.findViewById(R.id.tv_operate));
        Activity base = next(list);
        assertTrue(base instanceof AddTicketBaseActivity);
        click(base.findViewById(R.id.tvNext));
        // Next is refused first for the contractor and then, once that is chosen, for the
        // department, so each toast names the first missing field.
        assertEquals("请选择承建商", toast());
        click(base.findViewById(R.id.tvContractor));
        Activity chooser = next(base);
        tap(chooser, "示范建筑一公司");
        assertTrue(waitFor(chooser::isFinishing));
        click(base.findViewById(R.id.tvNext));
        assertEquals("请选择使用部门", toast());
        click(base.findViewById(R.id.tvDept));
        tapInDialog("工程管线");
        click(base.findViewById(R.id.tvNext));
        Activity info = next(base);
        assertTrue(info instanceof AddTicketInfoActivity);
        // The chosen contractor reaches the info screen as the string extra busContractorId 801.
        assertEquals("801", info.getIntent().getStringExtra("busContractorId"));
        // Under 工程管线 the rule row stays hidden until a type is chosen; choosing 扣罚 shows it.
        assertEquals(View.GONE, info.findViewById(R.id.llStandard).getVisibility());

        click(info.findViewById(R.id.tv_operate));
        assertEquals("请选择奖罚单类型", toast());
        click(info.findViewById(R.id.tvType));
        tapInDialog("扣罚");
        assertEquals(View.VISIBLE, info.findViewById(R.id.llStandard).getVisibility());
        click(info.findViewById(R.id.tv_operate));
        assertEquals("请上传影像资料/照片", toast());
        // deliverPhoto returns the photo's file name, which is checked later against the end of
        // the uploaded URL in the saved body.
        String photo = deliverPhoto(info, 4, "scene.jpg");
        click(info.findViewById(R.id.tv_operate));
        assertEquals("请选择扣罚规则", toast());
        click(info.findViewById(R.id.tv_standard));
        Activity rules = next(info);
        assertTrue(rules instanceof ATStandardListActivity);
        assertShows(rules, "违法分包或转包");
        RecyclerView ruleRows = rules.findViewById(R.id.refresh_list_rv);
        int listed = ruleRows.getAdapter().getItemCount();
        // Loading more sends one more rule query, at index asked, but the row count stays as it
        // was, so the second page adds nothing.
        int asked = count("pzhgc-a/qaDeducte/findQaDeducteRuleList");
        RwTestSupport.loadMore(rules.findViewById(R.id.rlv_content));
        sent("pzhgc-a/qaDeducte/findQaDeducteRuleList", asked);
        loaded();
        assertEquals(listed, ruleRows.getAdapter().getItemCount());
        tap(rules, "违法分包或转包");
        assertTrue(waitFor(rules::isFinishing));
        // Picking the rule fills the amount with 5000 from it, and later sends its id 952.
        assertEquals("5000", ((EditText) info.findViewById(R.id.et_money)).getText().toString());
        click(info.findViewById(R.id.tv_operate));
        assertEquals("请填写奖罚说明", toast());
        type(info.findViewById(R.id.cev_note), "分包单位无资质");
        PublicSelectContractEntity contract = new PublicSelectContractEntity();
        contract.ctContractId = "301";
        contract.contractName = "一期主体结构施工合同";
        // The contract is chosen by posting the SELECT_CONTRACT event; the saved body below shows
        // the info screen took it. No addDeducte call has gone out before the final submit.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_CONTRACT, contract));
        assertEquals(0, count("pzhgc-a/qaDeducte/addDeducte"));
        click(info.findViewById(R.id.tv_operate));

        // The body joins both steps: contractor 801 and department 1127562 from the first, and
        // type 1, rule 952, amount 5000 and contract 301 from the second.
        JsonObject body = sent("pzhgc-a/qaDeducte/addDeducte", 0);
        assertEquals("801", body.get("busContractorId").getAsString());
        assertEquals("1127562", body.get("departmentTypeCode").getAsString());
        assertEquals("1", body.get("rewardPunishType").getAsString());
        assertEquals("952", body.get("qaDeducteRuleId").getAsString());
        assertEquals("5000", body.get("deducteMoney").getAsString());
        assertEquals("301", body.get("ctContractId").getAsString());
        JsonArray groups = body.getAsJsonArray("attachGroupList");
        assertEquals(4, groups.size());
        // Four attachment groups are sent. The photo sits in the third one (index 2), named
        // 影像资料/照片, as the URL the stub upload returned.
        JsonObject photos = groups.get(2).getAsJsonObject();
        assertEquals("影像资料/照片", photos.get("attachGroupName").getAsString());
        String uploaded = photos.getAsJsonArray("attachList").get(0).getAsString();
        assertTrue(uploaded, uploaded.startsWith(StubServer.url() + "uploads/") && uploaded.endsWith("/" + photo));
        assertTrue(waitFor(info::isFinishing));
        assertEquals("保存成功", toast());
        // The info screen finishes with a 保存成功 toast, then the base screen closes too, returning
        // to the list.
        assertTrue(waitFor(base::isFinishing));
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        // The list reloads from six rows to seven. layout binds the rows so position 0, the new
        // ticket marked 待处理, can be read.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 7));
        layout(list);
        View top = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("奖罚金额：￥5000元", ((TextView) top.findViewById(R.id.tvRight)).getText().toString());
        assertEquals("待处理", ((TextView) top.findViewById(R.id.tvState)).getText().toString());
        assertEquals("示范建筑一公司", ((TextView) top.findViewById(R.id.tvContractorName)).getText().toString());
        click(top);
        Activity detail = next(list);
        assertTrue(detail instanceof ViolationTicketDetailActivity);
        // The opened detail shows the contractor, department, rule and note entered in both steps.
        assertShows(detail, "示范建筑一公司", "工程管线", "违法分包或转包", "分包单位无资质");
    }

    /** A 品控中心 ticket has no type choice and shows the rule row; it is not saved without a rule. */
    @Test
    public void aQualityCentreTicketNeedsARule() throws Exception {
        Activity list = openFromGrid(200802, "惩罚单管理");
        shown(list, "已作废");
        click(list.findViewById(R.id.tv_operate));
        Activity base = next(list);
        click(base.findViewById(R.id.tvContractor));
        Activity chooser = next(base);
        tap(chooser, "示范建筑一公司");
        assertTrue(waitFor(chooser::isFinishing));
        click(base.findViewById(R.id.tvDept));
        tapInDialog("品控中心");
        click(base.findViewById(R.id.tvNext));
        Activity info = next(base);
        // Under 品控中心 the rule row shows at once with no type choice. With an amount and a note
        // typed, the rule is still the missing field.
        assertEquals(View.VISIBLE, info.findViewById(R.id.llStandard).getVisibility());
        type(info.findViewById(R.id.et_money), "2000");
        type(info.findViewById(R.id.cev_note), "脚手架未挂安全网");
        click(info.findViewById(R.id.tv_operate));
        assertEquals("请选择扣罚规则", toast());
        // The activity stays open, so nothing was saved.
        assertFalse(info.isFinishing());
    }

    /** A system ticket's detail shows its track, cards, first three score lines and the actions it allows. */
    @Test
    public void ticketDetailShowsTrackCardsAndActions() {
        Activity detail = tapAndFollow(openFromGrid(200802, "惩罚单管理"), "违法分包或转包");
        assertTrue(detail instanceof ViolationTicketDetailActivity);
        // The heading counts 5 score records, yet 0603 appears and 0604 does not, so the detail
        // lists only the first lines and offers 查看更多 for the rest.
        String text = shown(detail, "计分明细(5个计分纪录)", "发起审核");
        assertTrue(text, text.contains("KF-2024-0702") && text.contains("本次扣罚总分") && text.contains("20")
                && text.contains("JF-2024-0603") && !text.contains("JF-2024-0604") && text.contains("作废奖罚单"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvDetailMore).getVisibility());
        // The applied-amount view stays hidden. In the track, ivKfdSc is clickable and ivKfdSh is
        // not yet.
        assertEquals(View.GONE, detail.findViewById(R.id.dcvApply).getVisibility());
        assertTrue(detail.findViewById(R.id.ivKfdSc).isEnabled());
        assertFalse(detail.findViewById(R.id.ivKfdSh).isEnabled());
        assertEquals("702", sent("pzhgc-a/qaDeducte/appDetails", 0).get("qaDeducteId").getAsString());

        // Tapping a score line opens BreakContractDetailActivity with that line's id 601 as a
        // string extra.
        Activity score = tapAndFollow(detail, "JF-2024-0601");
        assertTrue(score instanceof BreakContractDetailActivity);
        assertEquals("601", score.getIntent().getStringExtra("qaAssessmentScoreId"));
    }

    /** All of a ticket's score lines, narrowed by type and search. */
    @Test
    public void scoreLinesListAndFilter() {
        Activity detail = jump(host -> ViolationTicketJumpUtils.jumpToViolationTicketDetailActivity(host, "702"));
        shown(detail, "查看更多");
        Activity scores = tapAndFollow(detail, "查看更多");
        assertTrue(scores instanceof VTScoreListActivity);
        String text = shown(scores, "JF-2024-0605", "连带扣罚");
        assertTrue(text, text.contains("6分") && text.contains("安全文明施工"));
        // Both the score list and its condition query carry ticket id 702, so the filter counts
        // cover only this ticket's lines.
        assertEquals("702", sent("pzhgc-a/qaDeducte/appAssessmentScoreList", 0).get("qaDeducteId").getAsString());
        assertEquals("702", sent("pzhgc-a/qaAssessment/condition", 0).get("qaDeducteId").getAsString());
        // The filters count this ticket's lines, from 全部.
        assertTrue(offers(scores.findViewById(R.id.clsRule), "工程质量(0)") && offers(scores.findViewById(R.id.clsRule), "安全文明施工(5)"));
        assertEquals("全部", ((TextView) scores.findViewById(R.id.clsType).findViewById(R.id.tvName)).getText().toString());
        assertTrue(offers(scores.findViewById(R.id.clsType), "连带扣罚(2)"));
        choose(scores.findViewById(R.id.clsType), "连带扣罚");
        // Choosing 连带扣罚 sends type code 1126532 and leaves two rows. Going back to 全部 restores
        // five.
        assertEquals("1126532", sent("pzhgc-a/qaDeducte/appAssessmentScoreList", 1).get("scoreTypeCode").getAsString());
        RecyclerView rows = scores.findViewById(R.id.refresh_list_rv);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 2));
        choose(scores.findViewById(R.id.clsType), "全部");
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 5));
        // Searching 0604 leaves the single line JF-2024-0604.
        search(scores.findViewById(R.id.search), "0604");
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        assertShows(scores, "JF-2024-0604");
    }

    /** An audit is sent and appears among the ticket's reviews. */
    @Test
    public void ticketAuditIsSentAndListed() {
        // Ticket 703 offers the 审核 action, which opens CheckActivity.
        Activity detail = detail("703", "审核");
        Activity check = tapAndFollow(detail, "审核");
        assertTrue(check instanceof CheckActivity);
        type(check.findViewById(R.id.editCheck), "同意扣罚3000元");
        click(check.findViewById(R.id.tvCheckAgree));
        JsonObject body = sent("pzhgc-a/qaDeducte/appCheckPassBack", 0);
        assertEquals("703", body.get("qaDeducteId").getAsString());
        // The agree button sends status 1127511 for ticket 703. The typed remark is then checked
        // on the detail, not in the body.
        assertEquals("1127511", body.get("status").getAsString());
        assertTrue(waitFor(check::isFinishing));
        assertShows(detail, "同意扣罚3000元", "已审核");
    }

    /** Voiding needs an explanation, then is sent and the ticket shows as void with its reason. */
    @Test
    public void voidNeedsAnExplanationThenIsSent() {
        Activity detail = detail("701", "作废奖罚单");
        Activity cancel = tapAndFollow(detail, "作废奖罚单");
        assertTrue(cancel instanceof CancelTicketActivity);
        click(cancel.findViewById(R.id.tv_submit));
        // An empty explanation is refused before any invalid call, so body 0 is the one with the
        // typed reason.
        assertEquals("作废说明不能为空", toast());
        type(cancel.findViewById(R.id.editCancel), "承建商已整改");
        click(cancel.findViewById(R.id.tv_submit));
        JsonObject body = sent("pzhgc-a/qaDeducte/invalid", 0);
        assertEquals("701", body.get("qaDeducteId").getAsString());
        assertEquals("承建商已整改", body.get("cancelRemark").getAsString());
        assertTrue(waitFor(cancel::isFinishing));
        assertShows(detail, "承建商已整改", "已作废");
        // Once voided, the detail switches to the void track.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llCancelTrack).getVisibility());
    }

    /** Starting a manual ticket's audit needs the amount and auditors; the applied amount then shows. */
    @Test
    public void manualTicketAuditStartIsCheckedThenSent() {
        Activity detail = detail("701", "发起审核");
        Activity start = tapAndFollow(detail, "发起审核");
        assertTrue(start instanceof InitiateAuditActivity);
        EditText money = start.findViewById(R.id.etAuditMoney);
        // The amount starts with the ticket's 2000. Clearing it gives the first refusal, and a
        // missing auditor gives the second.
        assertEquals("2000", money.getText().toString());
        money.setText("");
        click(start.findViewById(R.id.tv_submit));
        assertEquals("奖罚金额不能为空", toast());
        money.setText("1800");
        click(start.findViewById(R.id.tv_submit));
        assertEquals("请选择审核人", toast());
        // Two auditor ids, 1002 and 1003, are supplied for the VT_SHR role, and both appear in
        // reviewUserIdList.
        pickUsers(SelectUserEnum.VT_SHR, 1002, 1003);
        click(start.findViewById(R.id.tv_submit));
        // This endpoint sits under pzhgc-p, unlike the other actions. A manual ticket's body
        // carries no ctContractId.
        JsonObject body = sent("pzhgc-p/qaDeducte/submitCheck", 0);
        assertEquals("701", body.get("qaDeducteId").getAsString());
        assertEquals("1800", body.get("deducteMoney").getAsString());
        assertEquals(2, body.getAsJsonArray("reviewUserIdList").size());
        assertFalse(body.has("ctContractId"));
        assertTrue(waitFor(start::isFinishing));
        // The detail then shows the applied 1800 and the 审核中 state.
        assertShows(detail, "1800", "审核中");
    }

    /** Starting a system ticket's audit also needs the contract. */
    @Test
    public void systemTicketAuditStartNeedsTheContract() {
        Activity start = tapAndFollow(detail("702", "发起审核"), "发起审核");
        // Ticket 702 opens InitiateAnditSystemActivity rather than InitiateAuditActivity, so the
        // ticket decides which start screen is used.
        assertTrue(start instanceof InitiateAnditSystemActivity);
        assertEquals("5000", ((EditText) start.findViewById(R.id.etAuditMoney)).getText().toString());
        pickUsers(SelectUserEnum.VT_SHR, 1002);
        click(start.findViewById(R.id.tv_submit));
        // With the amount preset and an auditor chosen, the contract is the one check left.
        assertEquals("请选择合同", toast());
        PublicSelectContractEntity contract = new PublicSelectContractEntity();
        contract.ctContractId = "302";
        contract.contractName = "一期机电安装合同";
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_CONTRACT, contract));
        // The posted event fills the contract label, and the body then carries contract 302 with
        // the unchanged 5000.
        assertEquals("一期机电安装合同", ((TextView) start.findViewById(R.id.tvAuditHt)).getText().toString());
        click(start.findViewById(R.id.tv_submit));
        JsonObject body = sent("pzhgc-p/qaDeducte/submitCheck", 0);
        assertEquals("302", body.get("ctContractId").getAsString());
        assertEquals("5000", body.get("deducteMoney").getAsString());
        assertEquals(1002, body.getAsJsonArray("reviewUserIdList").get(0).getAsInt());
    }

    /** Issuing needs notified people (copies optional); its notice explains the automatic push. */
    @Test
    public void issueNeedsNotifiedPeopleThenIsSent() {
        Activity detail = detail("704", "下发奖罚单");
        Activity issue = tapAndFollow(detail, "下发奖罚单");
        assertTrue(issue instanceof IssueTicketActivity);
        tap(issue, "下发须知");
        // The notice is an alert dialog whose message mentions the push after 3 days.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("3日后自动推送"));
        click(issue.findViewById(R.id.tv_submit));
        assertEquals("请选择通知人", toast());
        pickUsers(SelectUserEnum.VT_TZR, 1101);
        // Only the notified list is required. On this screen VT_TZR fills noticeUserIdList and
        // VT_SHR fills copyUserIdList, as the body shows.
        pickUsers(SelectUserEnum.VT_SHR, 1002);
        click(issue.findViewById(R.id.tv_submit));
        JsonObject body = sent("pzhgc-a/qaDeducte/qaDeducteNotice", 0);
        assertEquals("704", body.get("qaDeducteId").getAsString());
        assertEquals(1101, body.getAsJsonArray("noticeUserIdList").get(0).getAsInt());
        assertEquals(1002, body.getAsJsonArray("copyUserIdList").get(0).getAsInt());
        assertTrue(waitFor(issue::isFinishing));
        // After issuing, the detail shows 已下发 and the ticket's ￥1000 amount.
        assertShows(detail, "已下发", "奖罚金额：￥1000元");
    }

    /** The receiver's confirmation is sent and listed among the confirmations. */
    @Test
    public void confirmationIsSentAndListed() {
        Activity detail = detail("705", "确认奖罚单");
        // Before confirming, ticket 705 lists its people, with several names joined by 、.
        assertShows(detail, "赵六、钱七", "李四");
        Activity sure = tapAndFollow(detail, "确认奖罚单");
        assertTrue(sure instanceof SureTicketActivity);
        type(sure.findViewById(R.id.editSure), "已知悉，按期整改");
        click(sure.findViewById(R.id.tv_submit));
        JsonObject body = sent("pzhgc-a/qaDeducte/comfirm", 0);
        assertEquals("705", body.get("qaDeducteId").getAsString());
        assertEquals("已知悉，按期整改", body.get("comfirmRemark").getAsString());
        assertTrue(waitFor(sure::isFinishing));
        // The confirmation remark is listed on the detail and the state reads 已确认.
        assertShows(detail, "已知悉，按期整改", "已确认");
    }

    /** The track follows the ticket's node: a void ticket without audit shows the short void track; tapping a node moves the mark. */
    @Test
    public void trackFollowsTheTicketNode() {
        Activity voided = detail("706", "重复开单");
        // Ticket 706 is void without audit: the void track replaces the normal one, the llKfdSh2
        // row is hidden, the void node is ticked and the operate bar is gone.
        assertEquals(View.VISIBLE, voided.findViewById(R.id.llCancelTrack).getVisibility());
        assertEquals(View.GONE, voided.findViewById(R.id.llNormalTrack).getVisibility());
        assertEquals(View.GONE, voided.findViewById(R.id.llKfdSh2).getVisibility());
        assertEquals(R.mipmap.icon_kfd_gou, icon(voided, R.id.ivKfdZf));
        assertEquals(View.GONE, voided.findViewById(R.id.llOprate).getVisibility());

        Activity issued = detail("705", "确认奖罚单");
        // For ticket 705, ivKfdXf is enabled and ticked and the later ivKfdQr is disabled.
        // Clicking the earlier ivKfdSh moves the tick to it and unticks ivKfdXf.
        assertTrue(issued.findViewById(R.id.ivKfdXf).isEnabled());
        assertFalse(issued.findViewById(R.id.ivKfdQr).isEnabled());
        assertEquals(R.mipmap.icon_kfd_gou, icon(issued, R.id.ivKfdXf));
        assertEquals(R.mipmap.icon_kfd_gou_nor, icon(issued, R.id.ivKfdSh));
        click(issued.findViewById(R.id.ivKfdSh));
        assertEquals(R.mipmap.icon_kfd_gou, icon(issued, R.id.ivKfdSh));
        assertEquals(R.mipmap.icon_kfd_gou_nor, icon(issued, R.id.ivKfdXf));
    }

    /** List rows: the badge follows the status, the icon the reward/penalty type, the mark the department. */
    @Test
    public void rowsShowStatusTypeAndDepartment() {
        Activity list = openFromGrid(200802, "惩罚单管理");
        shown(list, "已作废");
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        // Expected badge for each list position 0 to 5 in the stub's order. Rows 0 and 1 share the
        // dark grey badge.
        int[] badges = {R.drawable.shape_soild_dark_grey_29, R.drawable.shape_soild_dark_grey_29, R.drawable.shape_change_blue_29,
                R.drawable.shape_change_green_29, R.drawable.shape_soild_pink_29, R.drawable.shape_soild_light_grey_29};
        for (int i = 0; i < badges.length; i++) {
            View row = rows.getLayoutManager().findViewByPosition(i);
            assertEquals("row " + i, badges[i], shadowOf(row.findViewById(R.id.tvState).getBackground()).getCreatedFromResId());
            // Only row 3 gets the reward icon, and only rows 2 and 3 get the icon_gcgx mark; every
            // other row gets icon_vt_deducte and icon_pkzx.
            assertEquals("row " + i, i == 3 ? R.mipmap.icon_vt_reward : R.mipmap.icon_vt_deducte, icon(row, R.id.ivIcon));
            assertEquals("row " + i, i == 2 || i == 3 ? R.mipmap.icon_gcgx : R.mipmap.icon_pkzx, icon(row, R.id.iv_dept));
        }
    }

    /** Opens a ticket's detail as the list, the score detail and the to-do list do, once it shows the text. */
    private static Activity detail(String id, String shows) {
        // Waiting for the given text makes sure the detail has loaded before the caller reads
        // views or taps actions.
        Activity detail = jump(host -> ViolationTicketJumpUtils.jumpToViolationTicketDetailActivity(host, id));
        shown(detail, shows);
        return detail;
    }

    private static int icon(Activity activity, int id) {
        // Looks the id up in the activity's whole decor view.
        return icon(activity.getWindow().getDecorView(), id);
    }

    private static int icon(View root, int id) {
        // Returns the resource id the ImageView's drawable was created from, read through
        // Robolectric's shadow. The cast requires the id to name an ImageView.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
