/*
 * Robolectric tests cover performance assessment: the score list with its tabs, filters and
 * search, adding a score through the chooser screens, the record detail, and the audit that can
 * lead on to generating a penalty ticket. Every test signs in, resets StubServer and waits for
 * permissions before any screen opens. The tests check both the screens and the JSON posted to
 * each endpoint, reading bodies by their index within the test. The pick helper carries the add
 * screen's round trip to APChooseActivity and back, which the add test repeats for the contractor,
 * rule and standard.
 */
package com.solvitec.hs.hgc.app.breakcontract;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.choose;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.deliverPhoto;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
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
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static com.solvitec.hs.hgc.app.CvTestSupport.waitForPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.breakcontract.adddeducte.BCAddDeducteActivity;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.AddPointActivity;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.common.APChooseActivity;
import com.solvitec.hs.hgc.app.breakcontract.audit.BreakContractAuditActivity;
import com.solvitec.hs.hgc.app.breakcontract.detail.BreakContractDetailActivity;
import com.solvitec.hs.hgc.app.breakcontract.list.BreakContractActivity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.violationticket.detail.ViolationTicketDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Performance assessment, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BreakContractTest {

    /**
     * Path of the score list query; the index given to sent counts the bodies posted to it in this
     * test.
     */
    private static final String LIST = "pzhgc-a/qaAssessment/record";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
        // Permissions for this id are awaited before any screen opens, so the screens start with
        // them loaded.
        waitForPermissions(20080102L);
    }

    /** The grid entry lists score records; tabs, filters and search narrow the list and its filter counts. */
    @Test
    public void gridEntryListsScoresByTabFilterAndSearch() {
        Activity list = openFromGrid(200801, "履约考核");
        assertTrue(list instanceof BreakContractActivity);
        String text = shown(list, "审核退回", "示范机电安装公司");
        assertTrue(text, text.contains("本次计分：3分") && text.contains("张三(工程部 工程师)") && text.contains("违法分包或转包"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_operate).getVisibility());
        JsonObject first = sent(LIST, 0);
        // The first tab sends pageStatus 0 and the second sends 1126501; ids are compared as
        // strings because that is how the body carries them.
        assertEquals("0", first.get("pageStatus").getAsString());
        assertEquals("101", first.get("busProjectId").getAsString());

        TabLayout tabs = list.findViewById(R.id.tablayout);
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        tabs.getTabAt(1).select();
        assertEquals("1126501", sent(LIST, 1).get("pageStatus").getAsString());
        // The adapter fills after the reply arrives, so row counts are polled with waitFor and not
        // read at once.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        // The rule filter labels each option with its count under the current tab.
        assertTrue(offers(list.findViewById(R.id.clsRule), "工程质量(0)"));
        // Choosing a rule posts its id, 902, and keeps the tab's pageStatus; in this data no row
        // matches, so the list empties.
        choose(list.findViewById(R.id.clsRule), "工程质量");
        JsonObject filtered = sent(LIST, 2);
        assertEquals("902", filtered.get("qaAssessmentRuleId").getAsString());
        assertEquals("1126501", filtered.get("pageStatus").getAsString());
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 0));
        // The standard filter stays at 全部 when a rule is chosen.
        assertEquals("全部", ((TextView) list.findViewById(R.id.clsStandard).findViewById(R.id.tvName)).getText().toString());
        // Choosing 全部 posts rule id 0, and the single row of the tab comes back.
        choose(list.findViewById(R.id.clsRule), "全部");
        assertEquals("0", sent(LIST, 3).get("qaAssessmentRuleId").getAsString());
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        assertTrue(offers(list.findViewById(R.id.clsRule), "全部(1)"));
        search(list.findViewById(R.id.search), "机电");
        assertEquals("机电", sent(LIST, 4).get("keyword").getAsString());
        // The search also refreshes the filter counts: the condition endpoint gets the same
        // keyword and pageStatus, and this is its fifth request of the test.
        JsonObject counts = sent("pzhgc-a/qaAssessment/condition", 4);
        assertEquals("机电", counts.get("keyword").getAsString());
        assertEquals("1126501", counts.get("pageStatus").getAsString());
        // Going back to the first tab keeps the keyword, so only the one matching row is listed.
        tabs.getTabAt(0).select();
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        assertShows(list, "示范机电安装公司", "本次计分：3分");
    }

    /** Adding a score asks for each field in turn, then saves it and the record heads the list. */
    @Test
    public void addScoreChecksEachFieldThenSavesIt() {
        Activity list = openFromGrid(200801, "履约考核");
        shown(list, "示范机电安装公司");
        click(list.findViewById(R.id.tv_operate));
        Activity add = next(list);
        assertTrue(add instanceof AddPointActivity);
        // Saving checks the fields in a fixed order (contractor, rule, standard, note, reviewer)
        // and shows the toast of the first one missing.
        click(add.findViewById(R.id.tv_operate));
        assertEquals("请选择承建商", toast());
        click(add.findViewById(R.id.tv_rule));
        // The rule chooser will not open before a contractor is chosen, because the rules are
        // listed for that contractor.
        assertEquals("请先选择承建商", toast());

        pick(add, R.id.tv_contractor, "示范建筑一公司");
        click(add.findViewById(R.id.tv_operate));
        assertEquals("请选择计分规则", toast());
        pick(add, R.id.tv_rule, "工程质量");
        // Choosing the rule fills the score field, here with 3, and the tip button explains how
        // that score was reached.
        assertEquals("3", ((TextView) add.findViewById(R.id.et_point)).getText().toString());
        click(add.findViewById(R.id.tv_rule_tip));
        assertEquals("该问题已出现2次本次需计3分", toast());
        click(add.findViewById(R.id.tv_operate));
        assertEquals("请选择扣罚规则", toast());
        pick(add, R.id.tv_standard, "违反安全文明施工规定");
        assertShows(add, "项目经理连带扣分", "违反安全文明施工规定");
        // The joint score typed here is posted as associatedRuleList entry 961 with score 1.
        type(add.findViewById(R.id.rev_ldkf), "1");
        click(add.findViewById(R.id.tv_operate));
        assertEquals("请填写计分说明", toast());
        type(add.findViewById(R.id.cev_note), "5号楼模板支撑不合格");
        click(add.findViewById(R.id.tv_operate));
        assertEquals("请选择审核人", toast());
        // pickUsers hands reviewer 1002 to the add screen as the result of the user selection.
        pickUsers(SelectUserEnum.BC_SHR, 1002);
        // No add request has been posted yet, which shows that none of the failed checks above
        // reached the server.
        assertEquals(0, count("pzhgc-a/qaAssessment/addScore"));
        click(add.findViewById(R.id.tv_operate));

        // Most ids and the score go as strings, while the reviewer ids in checkUserList go as
        // numbers.
        JsonObject body = sent("pzhgc-a/qaAssessment/addScore", 0);
        assertEquals("801", body.get("busContractorId").getAsString());
        assertEquals("902", body.get("qaAssessmentRuleId").getAsString());
        assertEquals("951", body.get("qaDeducteRuleId").getAsString());
        assertEquals("3", body.get("score").getAsString());
        assertEquals("101", body.get("busProjectId").getAsString());
        assertEquals(1002, body.getAsJsonArray("checkUserList").get(0).getAsInt());
        JsonObject associated = body.getAsJsonArray("associatedRuleList").get(0).getAsJsonObject();
        assertEquals("961", associated.get("associatedRuleId").getAsString());
        assertEquals("1", associated.get("associatedRuleScore").getAsString());
        assertTrue(waitFor(add::isFinishing));
        assertEquals("保存成功", toast());
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        // After saving, the list reloads with four rows, and the new record sits at position 0.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 4));
        // The list is laid out so that findViewByPosition can return the top row.
        layout(list);
        View top = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("本次计分：3分", ((TextView) top.findViewById(R.id.tvPoint)).getText().toString());
        assertEquals("审核中", ((TextView) top.findViewById(R.id.tvState)).getText().toString());
        assertEquals("示范建筑一公司", ((TextView) top.findViewById(R.id.tvContractorName)).getText().toString());
        click(top);
        Activity detail = next(list);
        assertTrue(detail instanceof BreakContractDetailActivity);
        assertShows(detail, "示范建筑一公司", "本次计分：3分", "工程质量", "违反安全文明施工规定", "5号楼模板支撑不合格");
    }

    /** The chooser lists the rules of the chosen contractor, searches, and a pick returns to the caller. */
    @Test
    public void chooserListsRulesOfTheContractorAndSearches() {
        // The chooser opens in rule mode for contractor 801, and its first query has no keyWord
        // field at all.
        Activity chooser = jump(host -> BreakContractJumpUtils.jumpToAPChooseActivity(host, AddPointActivity.RULE, "801", "901", false));
        assertShows(chooser, "安全文明施工", "工程质量", "选择计分规则");
        JsonObject query = sent("pzhgc-a/qaAssessment/qaAssessmentRuleList", 0);
        assertEquals("801", query.get("busContractorId").getAsString());
        assertFalse(query.has("keyWord"));
        search(chooser.findViewById(R.id.search), "质量");
        assertEquals("质量", sent("pzhgc-a/qaAssessment/qaAssessmentRuleList", 1).get("keyWord").getAsString());
        // The search posts keyWord and reloads the list, so rules that do not match disappear.
        assertTrue(hides(chooser, "安全文明施工"));

        // In contractor mode the ids are null, and tapping a row finishes the chooser, returning
        // the pick to the caller.
        Activity contractors = jump(host -> BreakContractJumpUtils.jumpToAPChooseActivity(host, AddPointActivity.CONTRACT, null, null, false));
        assertShows(contractors, "示范建筑一公司", "示范机电安装公司", "选择承建商");
        tap(contractors, "示范机电安装公司");
        assertTrue(waitFor(contractors::isFinishing));
    }

    /** Pulling the chooser up reloads its unpaged list, so each rule still shows once. */
    @Test
    public void chooserPullUpShowsEachRuleOnce() {
        Activity chooser = jump(host -> BreakContractJumpUtils.jumpToAPChooseActivity(host, AddPointActivity.RULE, "801", "901", false));
        assertShows(chooser, "安全文明施工", "工程质量");
        RecyclerView rows = chooser.findViewById(R.id.refresh_list_rv);
        int before = rows.getAdapter().getItemCount();
        // A pull-up posts a second query, index 1; once it has loaded, the row count is unchanged,
        // so the reply replaced the rows instead of being appended.
        RwTestSupport.loadMore(chooser.findViewById(R.id.rlv_content));
        sent("pzhgc-a/qaAssessment/qaAssessmentRuleList", 1);
        loaded();
        assertEquals(before, rows.getAdapter().getItemCount());
    }

    /** A record's detail shows its state, cards and reviews, and its ticket number opens the ticket. */
    @Test
    public void recordDetailShowsItsCardsAndOpensItsTicket() {
        Activity detail = tapAndFollow(openFromGrid(200801, "履约考核"), "违法分包或转包");
        assertTrue(detail instanceof BreakContractDetailActivity);
        String text = shown(detail, "JF-2024-0602", "情况属实");
        assertTrue(text, text.contains("审核通过") && text.contains("KF-2024-0702") && text.contains("新增")
                && text.contains("3号楼脚手架未挂安全网") && text.contains("现场照片.pdf"));
        // The operate button is gone for a record that has already passed review.
        assertEquals(View.GONE, detail.findViewById(R.id.tvOperate).getVisibility());
        assertEquals("602", sent("pzhgc-a/qaAssessment/detail", 0).get("qaAssessmentScoreId").getAsString());

        // Tapping the ticket number opens the ticket detail with qaDeducteId 702 as a string
        // extra.
        Activity ticket = tapAndFollow(detail, "KF-2024-0702");
        assertTrue(ticket instanceof ViolationTicketDetailActivity);
        assertEquals("702", ticket.getIntent().getStringExtra("qaDeducteId"));
    }

    /** An audit with a photo is sent; the reply's ticket sign leads to generating the ticket, which is sent too. */
    @Test
    public void auditWithPhotoLeadsToTicketGeneration() throws Exception {
        Activity detail = jump(host -> BreakContractJumpUtils.jumpToBreakContractDetailActivity(host, "601"));
        shown(detail, "审核中");
        click(detail.findViewById(R.id.tvOperate));
        Activity audit = next(detail);
        assertTrue(audit instanceof BreakContractAuditActivity);
        // deliverPhoto attaches site.jpg in slot 0 and returns the file name it delivered.
        String photo = deliverPhoto(audit, 0, "site.jpg");
        type(audit.findViewById(R.id.et_remark), "属实，生成扣罚单");
        click(audit.findViewById(R.id.tv_pass));

        JsonObject review = sent("pzhgc-a/qaAssessment/review", 0);
        assertEquals("601", review.get("qaAssessmentScoreId").getAsString());
        // The pass button sends reviewType 1126511, and the back button in the return test sends
        // 1126512.
        assertEquals("1126511", review.get("reviewType").getAsString());
        String uploaded = review.getAsJsonArray("attachList").get(0).getAsString();
        // The photo is uploaded before the review is posted, and the review lists the stub's
        // uploads URL ending in that file name.
        assertTrue(uploaded, uploaded.startsWith(StubServer.url() + "uploads/") && uploaded.endsWith("/" + photo));
        // The reply carries the ticket sign, so the audit screen opens the ticket generation
        // screen instead of just closing.
        Activity generate = next(audit);
        assertTrue(generate instanceof BCAddDeducteActivity);
        String text = shown(generate, "违反安全文明施工规定", "2000");
        assertTrue(text, text.contains("截止本次之前总计分") && text.contains("11") && text.contains("12"));
        click(generate.findViewById(R.id.tvPass));

        JsonObject ticket = sent("pzhgc-a/qaAssessment/addDeducte", 0);
        assertEquals("601", ticket.get("qaAssessmentScoreId").getAsString());
        // The ticket request reuses the URL uploaded for the review, with no second upload.
        assertEquals(uploaded, ticket.getAsJsonArray("attachList").get(0).getAsString());
        // Both screens close once the ticket is saved, and the detail underneath shows the review
        // text and 已审核.
        assertTrue(waitFor(() -> generate.isFinishing() && audit.isFinishing()));
        assertShows(detail, "属实，生成扣罚单", "已审核");
        Activity tickets = openFromGrid(200802, "奖罚管理");
        assertShows(tickets, "张三", "待处理");
        // The ticket list then holds seven rows, among them one for 张三 waiting to be handled.
        assertEquals(7, ((RecyclerView) tickets.findViewById(R.id.refresh_list_rv)).getAdapter().getItemCount());
    }

    /** A return without the ticket sign just closes the audit; the list badge follows the record's status. */
    @Test
    public void returnWithoutTicketSignClosesAndBadgesFollowStatus() {
        Activity audit = jump(host -> BreakContractJumpUtils.jumpToBreakContractAuditActivity(host, "603"));
        type(audit.findViewById(R.id.et_remark), "证据不足");
        click(audit.findViewById(R.id.tv_back));
        assertEquals("1126512", sent("pzhgc-a/qaAssessment/review", 0).get("reviewType").getAsString());
        assertTrue(waitFor(audit::isFinishing));
        assertEquals("提交成功", toast());
        // With no ticket sign in the reply, the audit starts no further screen, so follow finds
        // none.
        assertNull(follow(audit));

        Activity list = openFromGrid(200801, "履约考核");
        shown(list, "审核退回");
        // The list is settled and laid out before its rows are read by position.
        AppTestSupport.settle();
        layout(list);
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        int[] badges = {R.drawable.shape_change_yellow_29, R.drawable.shape_change_blue_29, R.drawable.shape_change_red_29};
        for (int i = 0; i < badges.length; i++) {
            View row = rows.getLayoutManager().findViewByPosition(i);
            assertEquals(badges[i], shadowOf(row.findViewById(R.id.tvState).getBackground()).getCreatedFromResId());
            // Only the second row shows the error icon.
            assertEquals(i == 1, row.findViewById(R.id.iv_error).getVisibility() == View.VISIBLE);
        }
    }

    /** Picks a row in the chooser that the view opens; the chooser closes and the add screen shows the pick. */
    private static void pick(Activity add, int view, String row) {
        // The chooser is taken as the next screen the add screen starts.
        click(add.findViewById(view));
        Activity chooser = next(add);
        assertTrue(chooser instanceof APChooseActivity);
        tap(chooser, row);
        assertTrue(waitFor(chooser::isFinishing));
        // shown waits until the add screen displays the picked row's text.
        assertTrue(shown(add, row).contains(row));
    }
}
