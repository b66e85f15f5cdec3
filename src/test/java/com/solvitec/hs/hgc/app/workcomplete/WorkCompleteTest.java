/*
 * Checks the completion acceptance list, detail and audit screens against the requests they make
 * under the path prefix held in C. Each step reads how many requests a path has had, performs an
 * action, then passes that count to sent to get the JSON the action produced and asserts its
 * fields, before checking the texts on screen. The detail helper reaches a detail screen by
 * opening grid 200105, switching to the 全部 tab and tapping a contract row. Audit tests follow the
 * audit screen from that detail and expect the detail to refresh once the audit screen finishes.
 */
package com.solvitec.hs.hgc.app.workcomplete;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.RwTestSupport.click;
import static com.solvitec.hs.hgc.app.RwTestSupport.showing;
import static com.solvitec.hs.hgc.app.RwTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.workcomplete.audit.WorkCompleteAuditActivity;
import com.solvitec.hs.hgc.app.workcomplete.detail.WorkCompleteDetailActivity;
import com.solvitec.hs.hgc.app.workcomplete.list.WorkCompleteEnum;
import com.solvitec.hs.hgc.app.workcomplete.list.WorkCompleteListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Completion acceptance (竣工验收) list, detail and audit. */
@RunWith(RobolectricTestRunner.class)
public class WorkCompleteTest {

    /**
     * Shared prefix; the tests append appList and checkPassBack to it.
     */
    private static final String C = "pzhgc-a/completionAcceptance/";

    @Before
    public void setUp() throws Exception {
        RwTestSupport.signedIn();
    }

    /** Grid 200105 lists the acceptances under 我的待办 with counts; the tabs and the search keep their rows. */
    @Test
    public void browseCompletionAcceptances() {
        // The count is read before the grid opens, so sent returns the query the list makes on
        // opening.
        int before = count(C + "appList");
        Activity list = openFromGrid(200105, "竣工验收");
        assertTrue(list instanceof WorkCompleteListActivity);
        JsonObject query = sent(C + "appList", before);
        // Opening selects the to-do tab (the DB code) and asks for page 1.
        assertEquals(WorkCompleteEnum.DB.getCode(), query.get("pageStatus").getAsString());
        assertEquals(1, query.getAsJsonObject("page").get("pageNum").getAsInt());
        // Each tab label joins the tab name with the count that came back with the list, such as
        // 我的待办(2).
        showing(list, "我的待办(2)", "草稿(1)", "处理中(3)", "已完成(1)", "全部(5)",
                "1号楼主体结构施工合同", "示范项目一期", "2024-01-01至2024-05-31", "2024-01-05至2024-05-28", "2024-05-28");
        before = count(C + "appList");
        // Switching to 草稿 sends the CG code and replaces the rows, so a to-do contract disappears
        // and a draft one appears.
        tap(list, "草稿(1)");
        assertEquals(WorkCompleteEnum.CG.getCode(), sent(C + "appList", before).get("pageStatus").getAsString());
        assertTrue(hides(list, "1号楼主体结构施工合同"));
        assertShows(list, "幕墙工程合同");
        before = count(C + "appList");
        // Search keeps the selected tab: the query carries both contractInfo "幕墙" and the CG
        // status.
        search(list.findViewById(R.id.search), "幕墙");
        query = sent(C + "appList", before);
        assertEquals("幕墙", query.get("contractInfo").getAsString());
        assertEquals(WorkCompleteEnum.CG.getCode(), query.get("pageStatus").getAsString());
        // The tab counts are taken from the searched reply, so they shrink along with the rows.
        showing(list, "我的待办(0)", "全部(1)"); // the counts follow the search
    }

    /** A passed acceptance shows contract, application with file groups (a file opens in the PDF viewer) and history; re-apply only points to the PC. */
    @Test
    public void viewCompletionAcceptance() throws Exception {
        WorkCompleteDetailActivity passed = detail("景观绿化工程合同");
        showing(passed, "合同名称：", "景观绿化工程合同", "HT-2024-033", "示范建设公司", "王经理(项目经理)",
                "审核人：", "李工", "抄送人：", "王经理", "申报概述：", "绿化工程竣工验收申请", "竣工图纸", "总平面竣工图.pdf", "验收合格");
        // A passed acceptance offers no operate button.
        assertEquals(View.GONE, passed.findViewById(R.id.tv_operate).getVisibility());
        // A tapped file opens a viewer whose URL starts with the server's PDF viewer page.
        // assertViewerGets then checks that the viewer fetches the attachment path.
        String viewer = RwTestSupport.loadedUrl(tapAndFollow(passed, "总平面竣工图.pdf").findViewById(R.id.webView));
        assertTrue(viewer, viewer.startsWith(AppTestSupport.pointAtServer() + "resources/pdf/web/index.html?file="));
        RwTestSupport.assertViewerGets(viewer, "files/attach/attach.pdf");

        WorkCompleteDetailActivity returned = detail("室外管网施工合同");
        showing(returned, "重新申请", "闭水试验记录缺失");
        // On a returned acceptance the operate button (重新申请) only shows a toast sending the user
        // to the PC, so no activity is started.
        click(returned.findViewById(R.id.tv_operate));
        assertEquals("该申请需要附件，请到电脑端进行操作~", toast());
        assertNull(shadowOf(returned).getNextStartedActivity());
        WorkCompleteDetailActivity draft = detail("幕墙工程合同");
        // The draft's button label has a double space between its two characters, and the match
        // needs it.
        showing(draft, "申  请");
    }

    /** An acceptance is passed with a remark; the detail reloads with it in the history. */
    @Test
    public void auditCompletionAcceptance() {
        WorkCompleteDetailActivity detail = detail("1号楼主体结构施工合同");
        showing(detail, "审  核", "主体结构已完工，申请竣工验收");
        // On an auditable acceptance the operate button opens WorkCompleteAuditActivity.
        click(detail.findViewById(R.id.tv_operate));
        WorkCompleteAuditActivity audit = (WorkCompleteAuditActivity) follow(detail);
        type(audit, R.id.et_content, "资料齐全，验收通过");
        int before = count(C + "checkPassBack");
        click(audit.findViewById(R.id.tv_pass));
        JsonObject sent = sent(C + "checkPassBack", before);
        // 31 is the id of the tapped acceptance. The pass button sends status 1018402 and the
        // typed text as reviewExplain.
        assertEquals(31, sent.get("ctCompleteId").getAsInt());
        assertEquals(1018402, sent.get("status").getAsInt());
        assertEquals("资料齐全，验收通过", sent.get("reviewExplain").getAsString());
        // waitFor polls until the audit screen finishes. The detail then reloads, shows the remark
        // in its history and hides the operate button.
        assertTrue(waitFor(audit::isFinishing));
        showing(detail, "资料齐全，验收通过");
        assertTrue(waitFor(() -> detail.findViewById(R.id.tv_operate).getVisibility() == View.GONE));
    }

    /** 退回 sends 1018403; the five tabs send WorkCompleteEnum's codes in order. */
    @Test
    public void returnCodeAndTabCodes() {
        WorkCompleteDetailActivity detail = detail("2号楼主体结构施工合同");
        showing(detail, "审  核");
        click(detail.findViewById(R.id.tv_operate));
        WorkCompleteAuditActivity audit = (WorkCompleteAuditActivity) follow(detail);
        int before = count(C + "checkPassBack");
        click(audit.findViewById(R.id.tv_back));
        JsonObject sent = sent(C + "checkPassBack", before);
        assertEquals(35, sent.get("ctCompleteId").getAsInt());
        assertEquals(1018403, sent.get("status").getAsInt());

        Activity list = openFromGrid(200105, "竣工验收");
        // The list opens on 我的待办, so starting at 全部 and ending there makes every tap a change of
        // tab. Each tap must send its own appList request with the code at the same index.
        String[] tabs = {"全部(5)", "已完成(1)", "处理中(3)", "草稿(1)", "我的待办(2)"};
        String[] codes = {"all", "complete", "process", "storage", "myToDo"};
        for (int i = 0; i < tabs.length; i++) {
            before = count(C + "appList");
            tap(list, tabs[i]);
            assertEquals(codes[i], sent(C + "appList", before).get("pageStatus").getAsString());
        }
    }

    /**
     * Always goes through the 全部 tab, so any acceptance can be reached whatever its state.
     */
    private static WorkCompleteDetailActivity detail(String contract) {
        Activity list = openFromGrid(200105, "竣工验收");
        tap(list, "全部(5)");
        return (WorkCompleteDetailActivity) tapAndFollow(list, contract);
    }
}
