/*
 * Robolectric tests drive the settlement reconciliation screens against StubServer and check both
 * what each screen shows and the JSON bodies it posts. Every test starts signed in with freshly
 * reset stub data, so the request index given to sent counts from zero within each test. Screens
 * are reached either through the home grid entry or directly through AccountsJumpUtils. The tests
 * follow the path from list to detail to audit, and they check that the detail reflects a finished
 * audit and that the list badges follow each record's status.
 */
package com.solvitec.hs.hgc.app.accounts;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.jump;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.accounts.audit.AccountsAuditActivity;
import com.solvitec.hs.hgc.app.accounts.detail.AccountsDetailActivity;
import com.solvitec.hs.hgc.app.accounts.list.AccountsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Settlement reconciliation. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Path of the list query; sent(LIST, n) reads the n-th body posted to it during the current
     * test.
     */
    private static final String LIST = "pzhgc-a/ctAcLogarithm/appList";

    @Before
    public void setUp() throws Exception {
        // Signing in first and then resetting the stub data gives every test the same server
        // state, which the fixed counts such as 全部(3) and the request indices depend on.
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /** The grid entry lists settlements under the fixed tabs with the server's counts; a tab and a search narrow them. */
    @Test
    public void gridEntryListsSettlementsUnderCountedTabs() {
        // The list opens on the to-do tab, so its first request carries pageStatus myToDo and
        // project id 101, and the rows outside that tab are not shown.
        Activity list = openFromGrid(200204, "结算对账");
        assertTrue(list instanceof AccountsListActivity);
        assertShows(list, "我的待办(1)", "处理中(2)", "全部(3)", "一期主体结构施工合同", "示范建筑一公司");
        assertTrue(hides(list, "一期机电安装合同", "临建工程合同"));
        JsonObject first = sent(LIST, 0);
        assertEquals("myToDo", first.get("pageStatus").getAsString());
        assertEquals(101, first.get("busProjectId").getAsInt());
        // Changing the tab posts a new query, index 1, instead of filtering the rows already
        // loaded.
        tap(list, "全部(3)");
        assertEquals("all", sent(LIST, 1).get("pageStatus").getAsString());
        assertShows(list, "一期机电安装合同", "临建工程合同");
        // The search keeps the current tab: the third request carries the keyword and pageStatus
        // all together, and the tab counts come back from that filtered query, so 全部 drops from 3
        // to 1 and 我的待办 to 0.
        search(list.findViewById(R.id.search), "机电");
        JsonObject query = sent(LIST, 2);
        assertEquals("机电", query.get("contractInfo").getAsString());
        assertEquals("all", query.get("pageStatus").getAsString());
        assertShows(list, "全部(1)", "我的待办(0)", "一期机电安装合同");
        assertTrue(hides(list, "临建工程合同"));
    }

    /** A settlement's detail shows the reported amounts, files and trail; applying is left to the PC. */
    @Test
    public void settlementDetailShowsAmountsAndApplyGoesToThePc() {
        Activity detail = tapAndFollow(openFromGrid(200204, "结算对账"), "一期主体结构施工合同");
        assertTrue(detail instanceof AccountsDetailActivity);
        // Amounts are shown as two-decimal strings, and a negative amount keeps its sign.
        assertShows(detail, "上报总金额(元)", "1293000.00", "违约付款上报金额(元)", "-5000.00", "结算书.pdf", "王工", "王五", "审  核");
        // The detail request carries the record id as the string 1001.
        assertEquals("1001", sent("pzhgc-a/ctAcLogarithm/appDetails", 0).get("ctAcLogarithmId").getAsString());

        // Record 1002 is returned in the stub data, so its detail offers 重新申请 and shows the return
        // reason instead of the audit button.
        Activity back = jump(host -> AccountsJumpUtils.jumpToAccountsDetailActivity(host, 1002));
        assertShows(back, "重新申请", "维修扣款金额有误");
        // Reapplying does not happen in the app; the operate button only raises the toast below.
        click(back.findViewById(R.id.tv_operate));
        assertEquals("该申请需要附件，请到电脑端进行操作~", toast());
    }

    /** The audit is sent with its result; the detail then lists it and offers no more action. */
    @Test
    public void settlementAuditIsSentAndListed() {
        // The detail is opened directly, so the audit screen started from it can be checked
        // against it afterwards.
        Activity detail = jump(host -> AccountsJumpUtils.jumpToAccountsDetailActivity(host, 1001));
        Activity audit = tapAndFollow(detail, "审  核");
        assertTrue(audit instanceof AccountsAuditActivity);
        type(audit.findViewById(R.id.et_content), "金额核对无误");
        click(audit.findViewById(R.id.tv_pass));
        // The pass button posts the record id, the status code tied to passing and the typed text
        // as reviewExplain; the return test below sends 1023403 from the back button instead.
        JsonObject body = sent("pzhgc-a/ctAcLogarithm/checkPassBack", 0);
        assertEquals(1001, body.get("ctAcLogarithmId").getAsInt());
        assertEquals(1023402, body.get("status").getAsInt());
        assertEquals("金额核对无误", body.get("reviewExplain").getAsString());
        // The detail is checked only once the audit screen has finished, and by then it must show
        // the new review and hide its operate button.
        assertTrue(waitFor(audit::isFinishing));
        assertShows(detail, "金额核对无误", "已审核");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_operate).getVisibility());
    }

    /** A return is sent with its own code; the list's badge follows each settlement's status. */
    @Test
    public void returnCodeAndStatusBadges() {
        // jumpToAuditActivity opens the audit directly for record 1002, with no detail behind it.
        Activity audit = jump(host -> AccountsJumpUtils.jumpToAuditActivity(host, 1002));
        click(audit.findViewById(R.id.tv_back));
        assertEquals(1023403, sent("pzhgc-a/ctAcLogarithm/checkPassBack", 0).get("status").getAsInt());

        Activity list = openFromGrid(200204, "结算对账");
        tap(list, "全部(3)");
        // findViewByPosition only returns rows that are laid out, so the test first waits for the
        // third row's text.
        shown(list, "临建工程合同");
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        // Badge resources in row order, which follows the order of the stub records.
        int[] badges = {R.mipmap.plan_dsh, R.mipmap.plan_yth, R.mipmap.plan_caogao};
        for (int i = 0; i < badges.length; i++) {
            View row = rows.getLayoutManager().findViewByPosition(i);
            assertEquals(badges[i], shadowOf(row.findViewById(R.id.iv_state).getBackground()).getCreatedFromResId());
        }
    }
}
