/*
 * Robolectric tests drive the design-change screens against a stub server and check two things:
 * the text on screen and the JSON bodies the app posted, read back with sent(path, index). Screens
 * are opened from the grid entry, from a list row, from a push payload or through
 * DesignChangeJumpUtils. Detail screens are also fed entities directly through requestSceneClose
 * and requestDataResult, so operate codes and status codes can be checked without a network round
 * trip. The badge helpers compare drawable resource ids rather than pixels.
 */
package com.solvitec.hs.hgc.app.designchange;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
import static com.solvitec.hs.hgc.app.CvTestSupport.hides;
import static com.solvitec.hs.hgc.app.CvTestSupport.jump;
import static com.solvitec.hs.hgc.app.CvTestSupport.layout;
import static com.solvitec.hs.hgc.app.CvTestSupport.next;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.designchange.audit.DesignChangeAuditActivity;
import com.solvitec.hs.hgc.app.designchange.detail.DesignChangeCloseEntity;
import com.solvitec.hs.hgc.app.designchange.detail.DesignChangeDetailActivity;
import com.solvitec.hs.hgc.app.designchange.detail.DesignChangeWorkFinshDetailIInfo;
import com.solvitec.hs.hgc.app.designchange.list.DesignChangeListActivity;
import com.solvitec.hs.hgc.common.controler.UMMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Design changes, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class DesignChangeTest {

    /**
     * The list posts each tab's query to one of these two paths. sent(path, n) picks the n-th body
     * sent there, so the indexes count the list's queries in order.
     */
    private static final String FINISH_LIST = "pzhgc-a/dcComplete/queryRecord";
    private static final String BUDGET_LIST = "pzhgc-a/dcBudget/queryRecord";

    @Before
    public void setUp() throws Exception {
        // Sign-in comes first and the stub data is then reset, so sheet states changed by an audit
        // in one test don't leak into the next.
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /** The grid entry lists work-finish sheets under counted tabs; the budget tab, a state tab and a search narrow them. */
    @Test
    public void gridEntryListsSheetsUnderCountedTabs() {
        // The grid opens the list on the to-do state. Its first work-finish query therefore
        // carries pageStatus myToDo and project id 101.
        Activity list = openFromGrid(200206, "设计变更");
        assertTrue(list instanceof DesignChangeListActivity);
        assertShows(list, "地下室外墙防水做法变更", "SJBG-2024-011", "我的待办(1)", "已完成(1)");
        // This sheet is not in the to-do state, so it only appears once another state tab is
        // chosen; the last test reaches it under 全部(2).
        assertTrue(hides(list, "外立面石材改真石漆"));
        TabLayout tabs = list.findViewById(R.id.tablayout);
        // The type tabs count every sheet of their type, two each here, whatever state tab is
        // active.
        assertEquals("完工确认单(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("变更预算单(2)", tabs.getTabAt(1).getText().toString());
        JsonObject query = sent(FINISH_LIST, 0);
        assertEquals("myToDo", query.get("pageStatus").getAsString());
        assertEquals(101, query.get("busProjectId").getAsInt());

        // Selecting the budget tab sends budget query 0. Tapping 草稿(1) then sends query 1, which
        // is why the draft check reads index 1 and the search reads index 2.
        tabs.getTabAt(1).select();
        assertShows(list, "地下室外墙防水变更预算", "草稿(1)");
        tap(list, "草稿(1)");
        assertEquals("draft", sent(BUDGET_LIST, 1).get("pageStatus").getAsString());
        assertShows(list, "外立面真石漆变更预算");
        assertTrue(hides(list, "地下室外墙防水变更预算"));
        // The search keeps the chosen state, so the body carries both keyword and the draft
        // pageStatus.
        search(list.findViewById(R.id.search), "防水");
        query = sent(BUDGET_LIST, 2);
        assertEquals("防水", query.get("keyword").getAsString());
        assertEquals("draft", query.get("pageStatus").getAsString());
        // Only the waterproofing sheets match: none a draft, one of each type.
        assertShows(list, "草稿(0)", "我的待办(1)", "完工确认单(1)", "变更预算单(1)");
        assertTrue(hides(list, "外立面真石漆变更预算"));
    }

    /** A row opens its work-finish sheet; the budget push opens the budget sheet. */
    @Test
    public void rowAndPushOpenTheSheetDetails() {
        // tapAndFollow taps the row and returns the detail activity it started. The sheet id 2101
        // travels in the getDetail body as a string.
        Activity detail = tapAndFollow(openFromGrid(200206, "设计变更"), "地下室外墙防水做法变更");
        assertTrue(detail instanceof DesignChangeDetailActivity);
        assertShows(detail, "完工确认单详情", "一期总包施工合同", "外墙防水卷材由3mm改为4mm", "地下水位高于设计值",
                "李四(示范总包单位 项目经理)", "已完工", "防水卷材已按变更完成施工", "防水施工照片.pdf", "王五(成本部 经理)", "工程量属实");
        assertEquals("2101", sent("pzhgc-a/dcComplete/getDetail", 0).get("ctDcCompleteId").getAsString());

        // The push payload's busType and busId go through UMMgr.dealData, which opens the same
        // detail activity on the budget sheet 2201.
        Activity budget = jump(host -> UMMgr.getInstance().dealData(host, "{\"busType\":\"1020306\",\"busId\":2201}"));
        assertTrue(budget instanceof DesignChangeDetailActivity);
        assertShows(budget, "变更预算单详情", "变更预算单信息", "YS-2024-003", "186000.00", "128000.00", "92000.00", "预算书", "防水变更预算书.pdf");
        assertEquals("2201", sent("pzhgc-a/dcBudget/getdetail", 0).get("ctDcBudgetId").getAsString());
    }

    /** A work-finish sheet is approved and a budget sheet returned; each decision is read back in its detail. */
    @Test
    public void auditsAreSentAndReadBack() {
        Activity detail = jump(host -> DesignChangeJumpUtils.jumpToDesignChangeDetailActivity(host, true, "2101"));
        shown(detail, "工程量属实");
        TextView operate = detail.findViewById(R.id.tv_operate);
        assertEquals("审核", operate.getText().toString());
        click(operate);
        Activity audit = next(detail);
        assertTrue(audit instanceof DesignChangeAuditActivity);
        type(audit.findViewById(R.id.et_content), "防水做法符合变更");
        click(audit.findViewById(R.id.tv_pass));
        // A pass on a work-finish sheet posts reviewType 1020421. The return on a budget sheet
        // further down posts 1020522 to its own review path.
        JsonObject body = sent("pzhgc-a/dcComplete/review", 0);
        assertEquals("2101", body.get("ctDcCompleteId").getAsString());
        assertEquals(1020421, body.get("reviewType").getAsInt());
        assertEquals("防水做法符合变更", body.get("reviewExplain").getAsString());
        // The audit screen closes and the detail reloads asynchronously. Hence the waits before
        // the decision text shows and the operate button goes GONE.
        assertTrue(waitFor(audit::isFinishing));
        assertShows(detail, "防水做法符合变更", "审核通过");
        assertTrue(waitFor(() -> operate.getVisibility() == View.GONE));

        Activity budget = jump(host -> DesignChangeJumpUtils.jumpToDesignChangeDetailActivity(host, false, "2201"));
        shown(budget, "128000.00");
        click(budget.findViewById(R.id.tv_operate));
        Activity back = next(budget);
        type(back.findViewById(R.id.et_content), "税率应为3%");
        click(back.findViewById(R.id.tv_back));
        body = sent("pzhgc-a/dcBudget/review", 0);
        assertEquals("2201", body.get("ctDcBudgetId").getAsString());
        assertEquals(1020522, body.get("reviewType").getAsInt());
        assertShows(budget, "税率应为3%", "审核退回");
    }

    /** Each sheet type answers only its own operate codes; report codes send the user to the PC; status codes pick the badge. */
    @Test
    public void operateCodesAndStatusesFollowTheSheetType() {
        // The cast is needed because requestSceneClose and requestDataResult are called on the
        // detail activity itself.
        DesignChangeDetailActivity budget = (DesignChangeDetailActivity) jump(host -> DesignChangeJumpUtils.jumpToDesignChangeDetailActivity(host, false, "2202"));
        shown(budget, "外立面真石漆变更预算");
        TextView operate = budget.findViewById(R.id.tv_operate);
        assertEquals("提交", operate.getText().toString());
        click(operate);
        // Submitting a budget draft is not done on the phone: the click only toasts, and the draft
        // badge stays.
        assertEquals("请移步到电脑端PC操作~", toast());
        assertEquals(R.mipmap.plan_caogao, badge(budget));

        // A work-finish audit code on a budget sheet hides the button; the budget re-report code shows 重新申请.
        budget.requestSceneClose(new Gson().fromJson("{\"pageOperateCode\":1020453,\"contractInfo\":{\"changeBudgetStatus\":1020509}}", DesignChangeCloseEntity.class));
        assertEquals(View.GONE, operate.getVisibility());
        assertEquals(R.mipmap.plan_dcnbshwc, badge(budget));
        // Each call replaces the last state. The button text and the badge follow only the newest
        // entity: this code gives 重新申请 and plan_yth.
        budget.requestSceneClose(new Gson().fromJson("{\"pageOperateCode\":1020542,\"contractInfo\":{\"changeBudgetStatus\":1020503}}", DesignChangeCloseEntity.class));
        assertEquals("重新申请", operate.getText().toString());
        assertEquals(R.mipmap.plan_yth, badge(budget));
        // A work-finish info entity pushed into the budget detail hides the button. Its remadeFlag
        // 2 shows as 否 beside 是否引起返工.
        budget.requestDataResult(new Gson().fromJson("{\"pageOperateCode\":1020543,\"contractInfo\":{\"dcCompleteStatusCode\":1020405,\"remadeFlag\":2}}", DesignChangeWorkFinshDetailIInfo.class));
        assertEquals(View.GONE, operate.getVisibility());
        assertEquals(R.mipmap.plan_yqf, badge(budget));
        assertShows(budget, "是否引起返工", "否");

        // List rows: a work-finish status and a budget status each get their badge, an unknown code none.
        Activity list = openFromGrid(200206, "设计变更");
        // 全部(2) shows both sheets. layout forces the RecyclerView to lay out its rows, because
        // findViewByPosition returns null for a row that has not been laid out.
        tap(list, "全部(2)");
        shown(list, "外立面石材改真石漆");
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        layout(list);
        assertEquals(R.mipmap.plan_dsh, rowBadge(rows, 0));
        assertEquals(R.mipmap.plan_ywc, rowBadge(rows, 1));
    }

    /**
     * Returns 0 when the state image is not VISIBLE, so 0 means no badge. Otherwise it returns the
     * mipmap id the drawable was created from.
     */
    private static int badge(Activity detail) {
        View state = detail.findViewById(R.id.card_tab).findViewById(R.id.iv_tab_state);
        return state.getVisibility() == View.VISIBLE ? shadowOf(((android.widget.ImageView) state).getDrawable()).getCreatedFromResId() : 0;
    }

    /**
     * Row badges are read from the state view's background, not from an image drawable.
     */
    private static int rowBadge(RecyclerView rows, int position) {
        return shadowOf(rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_state).getBackground()).getCreatedFromResId();
    }
}
