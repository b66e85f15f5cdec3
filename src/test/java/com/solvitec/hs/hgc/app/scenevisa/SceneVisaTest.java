/*
 * Drives the scene-visa screens under Robolectric against a stub server, and checks both the
 * rendered text and the request bodies the screens sent. Each test signs in, resets the stub data,
 * and opens screens through the grid entry, a push payload or the jump utility. The index given to
 * `sent` follows the order of requests to one path within a test. For example, selecting the
 * settlement tab is request 0 to the settlement list, the state tab is request 1 and the search is
 * request 2. The last test feeds detail payloads straight into the detail activity to check which
 * operate codes show the button and which status picks each badge.
 */
package com.solvitec.hs.hgc.app.scenevisa;

import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.click;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenevisa.audit.SceneWorkFinshAuditActivity;
import com.solvitec.hs.hgc.app.scenevisa.detail.SceneCloseEntity;
import com.solvitec.hs.hgc.app.scenevisa.detail.SceneVisaDetailActivity;
import com.solvitec.hs.hgc.app.scenevisa.detail.SceneWorkFinshDetailIInfo;
import com.solvitec.hs.hgc.app.scenevisa.list.SceneEtcListActivity;
import com.solvitec.hs.hgc.common.controler.UMMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Scene visas, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SceneVisaTest {

    /**
     * List endpoints for quantity visas and settlement sheets; tests read their query bodies
     * through `sent` to check the filter, keyword and project sent.
     */
    private static final String FINISH_LIST = "pzhgc-a/ctVaComplete/appList";
    private static final String CLOSE_LIST = "pzhgc-a/ctVaAccount/appList";

    /**
     * Stub data is reset after sign-in, so every test starts from the same seeded records that the
     * asserted tab counts and row texts depend on.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /** The grid entry lists quantity visas under counted tabs; the settlement tab, state tabs and search re-query. */
    @Test
    public void gridEntryListsVisasUnderCountedTabs() {
        // The grid item is found by its id and label; the list it opens starts on the to-do
        // filter, as the first query's `pageStatus` of "myToDo" shows.
        Activity list = openFromGrid(200205, "现场签证");
        assertTrue(list instanceof SceneEtcListActivity);
        assertShows(list, "二层砌体增设构造柱", "确认单单号：", "GCQZ-2024-008", "我的待办(1)");
        TabLayout tabs = list.findViewById(R.id.tablayout);
        assertEquals("工程量签证单(3)", tabs.getTabAt(0).getText().toString());
        assertEquals("签证结算单(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("myToDo", sent(FINISH_LIST, 0).get("pageStatus").getAsString());

        // Selecting the second tab switches to settlement sheets and queries CLOSE_LIST, which is
        // why the state tab below reads index 1 rather than 0.
        tabs.getTabAt(1).select();
        assertShows(list, "结算单单号：", "QZJS-2024-003");
        tap(list, "全部(1)");
        assertEquals("all", sent(CLOSE_LIST, 1).get("pageStatus").getAsString());
        search(list.findViewById(R.id.search), "降水");
        JsonObject query = sent(CLOSE_LIST, 2);
        assertEquals("降水", query.get("keyword").getAsString());
        // The search query carries project id 101 alongside the keyword, not the keyword alone.
        assertEquals(101, query.get("busProjectId").getAsInt());
    }

    /** A row opens its quantity visa; the settlement push opens the settlement sheet. */
    @Test
    public void rowAndPushOpenTheVisaDetails() {
        Activity detail = tapAndFollow(openFromGrid(200205, "现场签证"), "二层砌体增设构造柱");
        assertTrue(detail instanceof SceneVisaDetailActivity);
        assertShows(detail, "工程量签证单详情", "HT-2024-001", "二层砌体墙增设构造柱12处", "李四(示范总包单位 项目经理)",
                "按监理指令增设构造柱", "签证资料", "构造柱签证单.pdf");
        // The detail request carries the id of the tapped row, 3101, under the quantity-visa key.
        assertEquals(3101, sent("pzhgc-a/ctVaComplete/appDetails", 0).get("ctVaCompleteId").getAsInt());

        // A push payload handed to `UMMgr.dealData` with busType 1019421 and busId 3201 opens the
        // same detail activity class, here in its settlement form, as the settlement endpoint
        // request shows.
        Activity close = jump(host -> UMMgr.getInstance().dealData(host, "{\"busType\":\"1019421\",\"busId\":3201}"));
        assertTrue(close instanceof SceneVisaDetailActivity);
        assertShows(close, "签证结算单详情", "签证结算单信息", "QZJS-2024-003", "56800.00", "9%", "23800.00", "降水台班记录.pdf");
        assertEquals(3201, sent("pzhgc-a/ctVaAccount/appDetails", 0).get("ctVaAccountId").getAsInt());
    }

    /** A quantity visa is approved and a settlement returned; each decision is read back in its detail. */
    @Test
    public void auditsAreSentAndReadBack() {
        // The boolean picks the sheet kind: true loads through the quantity-visa endpoints (3101)
        // and false through the settlement ones (3201), as the paths checked below show.
        Activity detail = jump(host -> SceneVisaJumpUtils.jumpToSceneDetailActivity(host, true, 3101));
        shown(detail, "按监理指令增设构造柱");
        TextView operate = detail.findViewById(R.id.tv_operate);
        assertEquals("审核", operate.getText().toString());
        click(operate);
        Activity audit = next(detail);
        assertTrue(audit instanceof SceneWorkFinshAuditActivity);
        type(audit.findViewById(R.id.et_content), "构造柱数量核实无误");
        // The pass button posts status 1019412 with the typed remark; the back button below posts
        // 1019423 to the settlement endpoint instead.
        click(audit.findViewById(R.id.tv_pass));
        JsonObject body = sent("pzhgc-a/ctVaComplete/checkPassBack", 0);
        assertEquals(3101, body.get("ctVaCompleteId").getAsInt());
        assertEquals(1019412, body.get("status").getAsInt());
        assertEquals("构造柱数量核实无误", body.get("reviewExplain").getAsString());
        // After the audit activity finishes, the detail shows the remark and result, and its
        // operate button becomes GONE, so each visa is audited once from this screen.
        assertTrue(waitFor(audit::isFinishing));
        assertShows(detail, "构造柱数量核实无误", "审核通过");
        assertTrue(waitFor(() -> operate.getVisibility() == View.GONE));

        Activity close = jump(host -> SceneVisaJumpUtils.jumpToSceneDetailActivity(host, false, 3201));
        shown(close, "23800.00");
        click(close.findViewById(R.id.tv_operate));
        Activity back = next(close);
        type(back.findViewById(R.id.et_content), "台班数量不符");
        click(back.findViewById(R.id.tv_back));
        body = sent("pzhgc-a/ctVaAccount/checkPassBack", 0);
        assertEquals(3201, body.get("ctVaAccountId").getAsInt());
        assertEquals(1019423, body.get("status").getAsInt());
        assertShows(close, "台班数量不符", "审核退回");
    }

    /** The state tab and the search keep their rows, counted after the search; the list reloads its to-do filter after an audit; each sheet answers only its own codes; statuses pick badges. */
    @Test
    public void operateCodesStatusesAndReloadFollowTheSheet() {
        Activity list = openFromGrid(200205, "现场签证");
        // The to-do filter shows only two rows, "处理中(2)", so the third visa appears only after
        // switching to "全部(3)".
        assertFalse(shown(list, "二层砌体增设构造柱", "处理中(2)").contains("基坑降水延期"));
        tap(list, "全部(3)");
        assertEquals("all", sent(FINISH_LIST, 1).get("pageStatus").getAsString());
        shown(list, "基坑降水延期", "三层卫生间降板调整");
        // Rows must be laid out before `findViewByPosition`, which returns null for views a
        // RecyclerView has not yet placed.
        layout(list);
        RecyclerView rows = list.findViewById(R.id.refresh_list_rv);
        assertEquals(R.mipmap.plan_dsh, rowBadge(rows, 0));
        assertEquals(R.mipmap.plan_ywc, rowBadge(rows, 1));
        search(list.findViewById(R.id.search), "降水");
        // The state tab count is recomputed from the search result, dropping from 3 to 1.
        assertFalse(shown(list, "基坑降水延期", "全部(1)").contains("二层砌体增设构造柱"));
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SCENEVISA, true));
        // The refresh event makes the list re-query with its to-do filter, even though the "all"
        // tab was selected; this is the fourth list request in the test (initial, all, search,
        // refresh), hence index 3.
        assertEquals("myToDo", sent(FINISH_LIST, 3).get("pageStatus").getAsString());

        SceneVisaDetailActivity detail = (SceneVisaDetailActivity) jump(host -> SceneVisaJumpUtils.jumpToSceneDetailActivity(host, true, 3102));
        shown(detail, "降水井延长运行20天");
        TextView operate = detail.findViewById(R.id.tv_operate);
        assertEquals(View.GONE, operate.getVisibility());
        assertEquals(R.mipmap.plan_ywc, badge(detail));
        // Code 1019512 with status 1019510 turns the button into "提交", whose tap only shows a
        // toast pointing to the PC, and switches the badge to plan_caogao.
        detail.requestDataResult(new Gson().fromJson("{\"pageOperateCode\":1019512,\"contractInfo\":{\"ctVaCompleteId\":3102,\"visaCompleteStatus\":1019510}}", SceneWorkFinshDetailIInfo.class));
        assertEquals("提交", operate.getText().toString());
        click(operate);
        assertEquals("请移步到电脑端PC操作~", toast());
        assertEquals(R.mipmap.plan_caogao, badge(detail));
        // A settlement audit code on a quantity visa hides the button.
        detail.requestDataResult(new Gson().fromJson("{\"pageOperateCode\":1019524,\"contractInfo\":{\"visaCompleteStatus\":1019509}}", SceneWorkFinshDetailIInfo.class));
        assertEquals(View.GONE, operate.getVisibility());
        assertEquals(R.mipmap.plan_dcnbyth, badge(detail));
        // The settlement audit code shows the audit button.
        detail.requestSceneClose(new Gson().fromJson("{\"pageOperateCode\":1019524,\"contractInfo\":{\"ctVaAccountId\":3201,\"visaAccountStatus\":1019508}}", SceneCloseEntity.class));
        assertEquals("审核", operate.getText().toString());
        // Status 1019508 picks the plan_dcnbshwc badge.
        assertEquals(R.mipmap.plan_dcnbshwc, badge(detail));
    }

    /**
     * Returns the resource id that the detail card's state image was created from, or 0 when the
     * image is not VISIBLE, so a hidden badge never equals a mipmap id.
     */
    private static int badge(Activity detail) {
        View state = detail.findViewById(R.id.card_tab).findViewById(R.id.iv_tab_state);
        return state.getVisibility() == View.VISIBLE ? shadowOf(((ImageView) state).getDrawable()).getCreatedFromResId() : 0;
    }

    /**
     * Reads the row's state view background, not an image drawable, and needs the row laid out,
     * otherwise `findViewByPosition` yields null and this throws.
     */
    private static int rowBadge(RecyclerView rows, int position) {
        return shadowOf(rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_state).getBackground()).getCreatedFromResId();
    }
}
