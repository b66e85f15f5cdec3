/*
 * Robolectric tests that walk material acceptance through its screens: listing and filtering,
 * reporting an arrival, picking a material, the detail and flow chart, and the check, approval,
 * report and re-testing steps. Each test drives the views, reads the JSON the app posted to
 * StubServer with last, and uses waitFor wherever loading is asynchronous. The static helpers at
 * the bottom are shared with GCMaterialAcceptanceRulesTest. openList and openDetail reach screens
 * as a user does, follow starts the next screen with copied extras, and layout sizes the view tree
 * so lists bind their rows before their text is read.
 */
package com.solvitec.hs.hgc.app.materialacceptance;

import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.RwTestSupport;
import com.solvitec.hs.hgc.app.flowchart.FlowChartActivity;
import com.solvitec.hs.hgc.app.materialacceptance.list.GCMAListActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;
import com.zhihu.matisse.Matisse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * Material acceptance (GCMA) — the list, reporting an arrival, picking its material, a record's
 * detail with its approval flow and chart, and the steps its buttons lead to. Seeded records (pzhgc-a/materialAcceptance):
 * 1 钢筋 awaits approval (审批, first report), 2 水泥 awaits the supervisor's check (验收, delete), 3 卷材 awaits the second
 * report, 4 砌块 failed its first test (再次送检).
 */
@RunWith(RobolectricTestRunner.class)
public class GCMaterialAcceptanceTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
    }

    @Test
    public void gridEntryListsTheRecordsAndFiltersThem() {
        GCMAListActivity list = openList();
        // shown lays the list out first, so the rows of the first page are bound before their text
        // is read.
        String rows = shown(list, R.id.rlvContent);
        assertTrue(rows, rows.contains("GCMA-20240520-01") && rows.contains("热轧带肋钢筋HRB400") && rows.contains("现场验收中")
                && rows.contains("GCMA-20240510-01") && rows.contains("初次送检不合格"));
        EditText search = list.findViewById(R.id.etSearch);
        search.setText("GCMA-20240521");
        // The search fires from the keyboard's search action, which the test sends by hand.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The list request goes out asynchronously; once the last one has acceptanceBatch, the
        // search request has been made.
        assertTrue(waitFor(() -> last("pzhgc-a/materialAcceptance/list").has("acceptanceBatch")));
        assertEquals("GCMA-20240521", last("pzhgc-a/materialAcceptance/list").get("acceptanceBatch").getAsString());
        assertTrue(waitFor(() -> shown(list, R.id.rlvContent).contains("GCMA-20240521-01") && !shown(list, R.id.rlvContent).contains("GCMA-20240520-01")));
        // pick opens the status spinner's popup and chooses the entry by its name.
        pick(list, R.id.clsAccept, "现场验收中");
        assertTrue(waitFor(() -> last("pzhgc-a/materialAcceptance/list").has("acceptanceStatus")));
        JsonObject asked = last("pzhgc-a/materialAcceptance/list");
        // The status filter is sent as AcceptanceStatusEnum's code for the chosen entry.
        assertEquals(AcceptanceStatusEnum.XCYSZ.getCode(), asked.get("acceptanceStatus").getAsString());
        assertTrue(waitFor(() -> shown(list, R.id.rlvContent).contains("暂无数据"))); // the batch is waiting, not under acceptance
        assertEquals("GCMA-20240521", asked.get("acceptanceBatch").getAsString()); // the filters add up
        assertEquals("101", asked.get("busProjectId").getAsString());
    }

    @Test
    public void arrivalIsReportedWithItsPhotosAndSupervisor() throws IOException {
        GCMAListActivity list = openList();
        tap(list.findViewById(R.id.tvOperate)); // shown: the user holds 20011002
        Activity add = follow(list);
        // Submitting step by step shows the checks in order: material first, then files, then the
        // supervisor.
        tap(add.findViewById(R.id.tvSubmit));
        assertEquals("请选择进场材料", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.tvMaterial));
        Activity materials = follow(add);
        assertTrue(waitFor(() -> shown(materials, R.id.rlvContent).contains("热轧带肋钢筋HRB400")));
        // Picking a material closes the picker at once and fills the add form, including the
        // brand.
        click(materials, "热轧带肋钢筋HRB400");
        assertTrue(materials.isFinishing());
        assertEquals("示范钢铁", ((EditText) add.findViewById(R.id.etBrand)).getText().toString());
        assertTrue(!add.findViewById(R.id.etBrand).isEnabled()); // the brand is signed for this material
        ((EditText) add.findViewById(R.id.etAmount)).setText("25.456");
        // The amount field keeps at most two decimals, cutting 25.456 to 25.45, and that value is
        // what arriveNum carries.
        assertEquals("25.45", ((EditText) add.findViewById(R.id.etAmount)).getText().toString());
        tap(add.findViewById(R.id.tvSubmit));
        assertEquals("请上传文件", ShadowToast.getTextOfLatestToast());
        // Each of the five picture grids needs one photo before the files check passes; the five
        // groups come back as attachGroupList.
        for (int id : new int[]{R.id.pgvAmount, R.id.pgvProve, R.id.pgvCheck, R.id.pgvScene, R.id.pgvDesign}) {
            takePhoto(add, add.findViewById(id));
        }
        tap(add.findViewById(R.id.tvSubmit));
        assertEquals("请选择监理验收人", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.tvSupervisor));
        Activity users = follow(add);
        assertTrue(waitFor(() -> shown(users, R.id.rv_outside_list).contains("李四")));
        // clickRow matches by prefix because the row text may go on past the user's name.
        clickRow(users, "李四");
        // tv_sure confirms the choice and writes the name into tvSupervisor.
        tap(users.findViewById(R.id.tv_sure));
        assertEquals("李四", ((TextView) add.findViewById(R.id.tvSupervisor)).getText().toString());
        tap(add.findViewById(R.id.tvSubmit));
        assertTrue(waitFor(add::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = last("pzhgc-a/materialAcceptance/add");
        // baseMaterialId and checkUserId are the ids of the picked material and supervisor.
        assertEquals("M1", sent.get("baseMaterialId").getAsString());
        assertEquals("1002", sent.get("checkUserId").getAsString());
        assertEquals("25.45", sent.get("arriveNum").getAsString());
        assertEquals(5, sent.getAsJsonArray("attachGroupList").size());
        // Attachments are sent as URLs under StubServer's uploads path, not as local file paths.
        assertTrue(sent.getAsJsonArray("attachGroupList").get(0).getAsJsonObject().getAsJsonArray("attachList").get(0)
                .getAsString().startsWith(StubServer.url() + "uploads/"));
    }

    @Test
    public void materialIsPickedBySearch() {
        // A bare FragmentActivity hosts the jump so the add screen starts without the list.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GCMaterialAcceptanceJumpUtils.jumpToGCMAAddAcceptActivity(host, false, null, null);
        Activity add = follow(host);
        tap(add.findViewById(R.id.tvMaterial));
        Activity materials = follow(add);
        assertTrue(waitFor(() -> shown(materials, R.id.rlvContent).contains("普通硅酸盐水泥P.O42.5")));
        EditText search = materials.findViewById(R.id.etSearch);
        search.setText("水泥");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The material search is sent as materialNameOrNo.
        assertTrue(waitFor(() -> last("pzhgc-a/materialAcceptance/materialsList").has("materialNameOrNo")));
        assertEquals("水泥", last("pzhgc-a/materialAcceptance/materialsList").get("materialNameOrNo").getAsString());
        assertTrue(waitFor(() -> !shown(materials, R.id.rlvContent).contains("热轧带肋钢筋HRB400")));
        click(materials, "普通硅酸盐水泥P.O42.5");
        assertTrue(materials.isFinishing());
        assertEquals("普通硅酸盐水泥P.O42.5", ((TextView) add.findViewById(R.id.tvMaterial)).getText().toString());
        // Cement has no signed brand, so unlike the steel its brand field stays editable.
        assertTrue(add.findViewById(R.id.etBrand).isEnabled()); // no signed brand: the user types it
    }

    @Test
    public void detailShowsTheApprovalFlowAndItsChart() {
        Activity detail = openDetail("GCMA-20240520-01");
        String arrival = text(detail.findViewById(R.id.llArrive));
        assertTrue(arrival, arrival.contains("示范项目一期") && arrival.contains("李四(总监理工程师)") && arrival.contains("数量清单"));
        // Tapping the attachment's file name opens the image viewer, which must show the stored
        // photo.
        RwTestSupport.assertImageShows(clickAndFollow(detail, "清单.jpg"), "files/attach/photo.jpg");
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(1).select();
        String flow = shown(detail, R.id.llAccept);
        assertTrue(flow, flow.contains("监理初验") && flow.contains("外观合格，需送检") && flow.contains("建设单位审批"));
        // Tapping the process row fetches the workflow for record 1 and starts the chart, so the
        // request is checked once a screen has been started.
        tap(detail.findViewById(R.id.ll_process));
        assertTrue(waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        assertEquals("1", last("pzhgc-a/materialAcceptance/workflow/Detail").get("materialAcceptanceId").getAsString());
        FlowChartActivity chart = (FlowChartActivity) follow(detail);
        String nodes = shown(chart, R.id.rev_content);
        assertTrue(nodes, nodes.contains("施工单位报验") && nodes.contains("监理验收"));
        tabs.getTabAt(2).select();
        assertTrue(shown(detail, R.id.llCheck).contains("示范检测中心"));
        // Record 1 offers approval and the report upload, in that order.
        assertEquals("审批\n上传送检报告\n", shown(detail, R.id.rlvOperate));

        // Record 2 is opened afresh; delete asks through a dialog and, once confirmed, posts its
        // id and closes the detail.
        Activity other = openDetail("GCMA-20240521-01"); // awaiting the supervisor: it may still be deleted
        click(other, "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除该数据吗", ((TextView) confirm.findViewById(R.id.tvContent)).getText().toString());
        tap(confirm.findViewById(R.id.tvConfirm));
        assertTrue(waitFor(other::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", last("pzhgc-a/materialAcceptance/delete").get("materialAcceptanceId").getAsString());
    }

    @Test
    public void materialDetailOpensFromTheArrivalCard() {
        Activity detail = openDetail("GCMA-20240520-01");
        click(detail, "查看材料详细信息");
        Activity material = follow(detail);
        assertTrue(waitFor(() -> screen(material).contains("GJ-400-20")));
        String shown = screen(material);
        assertTrue(shown, shown.contains("热轧带肋钢筋HRB400") && shown.contains("GJ-400-20") && shown.contains("示范钢铁") && shown.contains("钢材"));
    }

    @Test
    public void supervisorChecksTheArrivalAndNamesTheApprovers() {
        Activity detail = openDetail("GCMA-20240521-01");
        click(detail, "验收");
        Activity check = follow(detail);
        // Opening the check screen posts start once, and the test waits for that before acting.
        assertTrue(waitFor(() -> StubServer.posted("pzhgc-a/materialAcceptance/start").size() == 1));
        tap(check.findViewById(R.id.tvSubmit));
        assertEquals("请选择初验结果", ShadowToast.getTextOfLatestToast());
        tap(check.findViewById(R.id.tvPass)); // passed: the approvers of the next steps are asked for
        // equals rather than contains: exactly the two approval steps are listed, each followed by
        // a newline.
        assertTrue(waitFor(() -> shown(check, R.id.revNode).equals("建设单位审批\n项目经理审批\n")));
        tap(check.findViewById(R.id.tvNeedCheck));
        // tvNeedCheck opens a choice dialog, and clickIn taps the entry by its exact text.
        clickIn(ShadowDialog.getLatestDialog(), "不需要送检");
        tap(check.findViewById(R.id.tvSubmit));
        // Each listed step still needs an approver before the check can be sent.
        assertEquals("请选择审核人", ShadowToast.getTextOfLatestToast());
        chooseApprover(check, "建设单位审批", "王五");
        chooseApprover(check, "项目经理审批", "赵六");
        type(check.findViewById(R.id.cevAcceptRemark), "外观合格");
        tap(check.findViewById(R.id.tvSubmit));
        assertTrue(waitFor(check::isFinishing));
        // The check request carries the record, its process instance, the pass and no-testing
        // choices, and examinerList with one entry per step.
        JsonObject sent = last("pzhgc-a/materialAcceptance/firstAcceptanceAndCheck");
        assertEquals("2", sent.get("materialAcceptanceId").getAsString());
        assertEquals("P-2002", sent.get("processInstanceId").getAsString());
        assertTrue(sent.get("acceptanceQualifiedFlag").getAsBoolean());
        assertEquals(false, sent.get("needCheckFlag").getAsBoolean());
        assertEquals("1003", sent.getAsJsonArray("examinerList").get(0).getAsJsonObject().getAsJsonArray("processNodeApproverList")
                .get(0).getAsJsonObject().get("processNodeApprovalUserId").getAsString());
        assertEquals(2, sent.getAsJsonArray("examinerList").size());
    }

    @Test
    public void approversOfANodeAreChosen() {
        Activity detail = openDetail("GCMA-20240521-01");
        click(detail, "验收");
        Activity check = follow(detail);
        tap(check.findViewById(R.id.tvPass));
        assertTrue(waitFor(() -> shown(check, R.id.revNode).contains("建设单位审批")));
        // Tapping the step's name opens its approver screen.
        Activity people = clickAndFollow(check, "建设单位审批");
        assertTrue(waitFor(() -> screen(people).contains("王五")));
        tap(people.findViewById(R.id.tv_submit));
        // Submitting with no approver picked is refused with a toast.
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
        click(people, "张三");
        click(people, "王五"); // one approver a step: the later choice replaces the earlier
        tap(people.findViewById(R.id.tv_submit));
        assertTrue(people.isFinishing());
        // The chosen approver is listed under its step; the step without one shows only its name.
        assertTrue(waitFor(() -> shown(check, R.id.revNode).equals("建设单位审批\n王五\n项目经理审批\n")));
    }

    @Test
    public void approvalPassesOrReturnsToAChosenStep() {
        Activity detail = openDetail("GCMA-20240520-01");
        click(detail, "审批");
        Activity audit = follow(detail);
        // As soon as it opens, the audit screen fetches the steps it may return to, for the
        // record's task T-1001.
        assertTrue(waitFor(() -> StubServer.posted("pzhgc-a/materialAcceptance/reviewReturnList").size() == 1));
        assertEquals("T-1001", last("pzhgc-a/materialAcceptance/reviewReturnList").get("taskId").getAsString());
        // Choosing fail makes a return step required.
        tap(audit.findViewById(R.id.tvFail));
        tap(audit.findViewById(R.id.tvSubmit));
        assertEquals("请选择退回环节", ShadowToast.getTextOfLatestToast());
        tap(audit.findViewById(R.id.tvNode));
        // The picker is confirmed without moving, so tvNode takes the entry it opened on, 发起验收.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        assertEquals("发起验收", ((TextView) audit.findViewById(R.id.tvNode)).getText().toString());
        tap(audit.findViewById(R.id.tvSubmit));
        // With a return step chosen, a remark is required next.
        assertEquals("请填写审批说明", ShadowToast.getTextOfLatestToast());
        // tvAdd switches to adding a handler, who must then be chosen.
        tap(audit.findViewById(R.id.tvAdd));
        tap(audit.findViewById(R.id.tvSubmit));
        assertEquals("请选择加办人", ShadowToast.getTextOfLatestToast());
        // With pass chosen, only the remark is still needed; neither the return step nor the added
        // handler is asked for.
        tap(audit.findViewById(R.id.tvPass));
        type(audit.findViewById(R.id.cevRemark), "同意进场");
        tap(audit.findViewById(R.id.tvSubmit));
        assertTrue(waitFor(audit::isFinishing));
        JsonObject sent = last("pzhgc-a/materialAcceptance/review");
        // reviewStatusCode carries the pass choice as a code, next to the task and the remark.
        assertEquals("1229513", sent.get("reviewStatusCode").getAsString());
        assertEquals("T-1001", sent.get("taskId").getAsString());
        assertEquals("同意进场", sent.get("reviewExplain").getAsString());
        assertTrue(waitFor(() -> StubServer.posted("pzhgc-a/materialAcceptance/info").size() >= 2)); // the detail reloads
    }

    @Test
    public void testingReportIsUploaded() {
        Activity detail = openDetail("GCMA-20240520-01");
        click(detail, "上传送检报告");
        Activity report = follow(detail);
        tap(report.findViewById(R.id.tvSubmit));
        // The report result must be chosen first; pass with a remark is enough to send it.
        assertEquals("请选择验收结果", ShadowToast.getTextOfLatestToast());
        tap(report.findViewById(R.id.tvPass));
        type(report.findViewById(R.id.cevRemark), "复试合格");
        tap(report.findViewById(R.id.tvSubmit));
        assertTrue(waitFor(report::isFinishing));
        JsonObject sent = last("pzhgc-a/materialAcceptance/reviewCheck");
        assertEquals("1", sent.get("materialAcceptanceId").getAsString());
        assertTrue(sent.get("checkQualifiedFlag").getAsBoolean());
        assertEquals("复试合格", sent.get("reportExplain").getAsString());
    }

    @Test
    public void aCancelledRecheckChoiceMustBePickedAgainBeforeAFailedFirstReportIsSent() {
        Activity detail = openDetail("GCMA-20240520-01");
        click(detail, "上传送检报告");
        Activity report = follow(detail);
        // The number of reviewCheck posts is noted so that the end can prove nothing was sent.
        int sent = StubServer.posted("pzhgc-a/materialAcceptance/reviewCheck").size();
        tap(report.findViewById(R.id.tvFail));
        tap(report.findViewById(R.id.tvNeedCheck));
        clickIn(ShadowDialog.getLatestDialog(), "需要");
        tap(report.findViewById(R.id.tvNeedCheck));
        clickIn(ShadowDialog.getLatestDialog(), "取消"); // the sheet is left without a choice
        type(report.findViewById(R.id.cevRemark), "复试不合格");
        tap(report.findViewById(R.id.tvSubmit));
        // Failing with a remark is not enough: the recheck choice is required, and the field was
        // left empty.
        assertEquals("请选择是否需要复检", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) report.findViewById(R.id.tvNeedCheck)).getText().toString());
        assertEquals(sent, StubServer.posted("pzhgc-a/materialAcceptance/reviewCheck").size());
    }

    @Test
    public void samplesAreSentAgain() {
        Activity detail = openDetail("GCMA-20240510-01");
        // Record 4, which failed its first test, offers only 再次送检.
        assertEquals("再次送检\n", shown(detail, R.id.rlvOperate));
        click(detail, "再次送检");
        Activity again = follow(detail);
        tap(again.findViewById(R.id.tvSubmit));
        assertEquals("请输入检测单位", ShadowToast.getTextOfLatestToast());
        ((EditText) again.findViewById(R.id.etUnit)).setText("示范检测中心");
        tap(again.findViewById(R.id.tvTime));
        // The time picker is confirmed unchanged; whatever it puts in tvTime is what checkTime
        // carries.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).performClick();
        ((EditText) again.findViewById(R.id.etSjr)).setText("张三");
        ((EditText) again.findViewById(R.id.etAmount)).setText("2");
        type(again.findViewById(R.id.cevCheckRemark), "加倍取样");
        tap(again.findViewById(R.id.tvSubmit));
        // The witness result is checked after the text fields and is chosen from a dialog.
        assertEquals("请选择见证结果", ShadowToast.getTextOfLatestToast());
        tap(again.findViewById(R.id.tvWitness));
        clickIn(ShadowDialog.getLatestDialog(), "无");
        tap(again.findViewById(R.id.tvSubmit));
        assertTrue(waitFor(again::isFinishing));
        JsonObject sent = last("pzhgc-a/materialAcceptance/againCheck");
        assertEquals("4", sent.get("materialAcceptanceId").getAsString());
        assertEquals("示范检测中心", sent.get("testingUnit").getAsString());
        assertEquals(false, sent.get("witnessFlag").getAsBoolean());
        assertEquals(((TextView) again.findViewById(R.id.tvTime)).getText().toString(), sent.get("checkTime").getAsString());
    }

    // ---- steps shared by the material-acceptance tests ----

    /** Taps the grid entry 200110 as the app-service tab does, and waits for the first page. */
    static GCMAListActivity openList() {
        // A bare host and a permission tab with module code 200110 reproduce the grid tap;
        // dealClick starts the screen for that code.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserPermisionTab tab = new UserPermisionTab();
        tab.moduleCode = 200110;
        tab.moduleName = "工程材料验收";
        UserPermisionMgr.dealClick(host, tab);
        GCMAListActivity list = (GCMAListActivity) follow(host);
        assertNotNull(list);
        // GCMA-20240510-01 is on the first page, so seeing it means the list has loaded.
        assertTrue(waitFor(() -> shown(list, R.id.rlvContent).contains("GCMA-20240510-01")));
        return list;
    }

    /** The detail of the listed record with this batch, opened from the list. */
    static Activity openDetail(String batch) {
        // Opens a fresh list each time and taps the batch's row.
        Activity detail = clickAndFollow(openList(), batch);
        // dtvTab shows the batch once the detail has loaded.
        assertTrue(waitFor(() -> shown(detail, R.id.dtvTab).contains(batch)));
        return detail;
    }

    /** Opens the node's approver screen from the check, picks the user and confirms. */
    static void chooseApprover(Activity check, String node, String user) {
        Activity people = clickAndFollow(check, node);
        assertTrue(waitFor(() -> screen(people).contains(user)));
        click(people, user);
        tap(people.findViewById(R.id.tv_submit));
        assertTrue(waitFor(() -> shown(check, R.id.revNode).contains(user)));
    }

    /**
     * The next screen the given one started, opened with the intent as Android delivers it: its extras marshalled
     * into a copy (the screens pass beans by intent and change them).
     */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        // Only an intent aimed at a component is rewritten; anything else goes to
        // AppTestSupport.follow as is.
        if (next != null && next.getComponent() != null) {
            // Writing the intent into a Parcel and reading it back gives extras that are copies,
            // so the next screen cannot change the sender's beans.
            Parcel parcel = Parcel.obtain();
            next.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent sent = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            // The app's Parcelable beans need the test's class loader to be read back from the
            // copied extras.
            sent.setExtrasClassLoader(GCMaterialAcceptanceTest.class.getClassLoader());
            // The peeked intent is kept and only its extras are swapped before
            // AppTestSupport.follow starts the screen from it.
            next.replaceExtras(sent);
        }
        return AppTestSupport.follow(from);
    }

    /** The last request the server got on this path. */
    static JsonObject last(String path) {
        List<com.google.gson.JsonElement> all = StubServer.posted(path);
        // An empty object when nothing was posted lets waitFor poll with has() instead of failing
        // on a missing request.
        return all.isEmpty() ? new JsonObject() : all.get(all.size() - 1).getAsJsonObject();
    }

    /** Chooses an entry of the filter spinner. */
    static void pick(Activity screen, int spinner, String entry) {
        // The spinner opens through its ll_all_spinner child, and its entries show in the latest
        // PopupWindow.
        screen.findViewById(spinner).findViewById(R.id.ll_all_spinner).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) find(pop.getContentView(), v -> v instanceof ListView);
        // Entries are SpinnerInfo beans matched by name; the click passes the position as the id
        // too.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((SpinnerInfo) items.getAdapter().getItem(i)).name.equals(entry)) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                return;
            }
        }
        // Asking for an entry the spinner does not offer fails the test with that entry's name.
        throw new AssertionError(entry);
    }

    /**
     * The user takes one photo for the picture grid: the camera returns it, the doodle screen the app opens then
     * returns the marked copy.
     */
    static void takePhoto(Activity screen, View grid) throws IOException {
        tap(grid.findViewById(R.id.iv_pic));
        // The tap starts the camera or picker for a result; the test waits until that intent is
        // there.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A tiny file in the cache directory is the photo the camera returns.
        File f = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getAbsolutePath());
        // The request's service_code is echoed back in both results so the screen can route them
        // to this grid.
        int code = camera.getIntExtra("service_code", 0);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths).putExtra("service_code", code));
        // The first result makes the screen start the doodle screen, whose result returns the
        // marked path, here the same file.
        Intent doodle = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(doodle, Activity.RESULT_OK,
                new Intent().putExtra("key_image_path", f.getAbsolutePath()).putExtra("service_code", code));
        // Laid out again so the grid shows the new picture before the next step.
        layout(screen);
    }

    /** A tap on a view: the app's click handlers ignore a second tap until the main looper has run. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        // The second idle runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user types into the (count) edit box. */
    static void type(View box, String text) {
        ((EditText) find(box, v -> v instanceof EditText)).setText(text);
    }

    static Activity clickAndFollow(Activity from, String label) {
        // Waits until the click has started a screen, then opens it and lays it out so its lists
        // are bound.
        click(from, label);
        assertTrue(label, waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Activity next = follow(from);
        layout(next);
        return next;
    }

    /** Clicks the (nearest clickable parent of the) view showing exactly this text. */
    static void click(Activity in, String label) {
        layout(in);
        // Searches the whole decor view for visible text equal to the label.
        clickView(find(in.getWindow().getDecorView(), x -> x instanceof TextView && ((TextView) x).getText().toString().equals(label)), label);
        layout(in);
    }

    /** Clicks the row whose text starts with the label. */
    static void clickRow(Activity in, String label) {
        layout(in);
        clickView(find(in.getWindow().getDecorView(), x -> x instanceof TextView && ((TextView) x).getText().toString().startsWith(label)), label);
        layout(in);
    }

    static void clickIn(Dialog dialog, String label) {
        // The same exact-text match, but inside the dialog's own window.
        clickView(find(dialog.getWindow().getDecorView(), x -> x instanceof TextView && ((TextView) x).getText().toString().equals(label)), label);
    }

    private static void clickView(View v, String label) {
        assertNotNull(label, v);
        // Climbs from the text view to the nearest ancestor with a click listener, the row or
        // button a user would hit.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** All text the screen shows, after a layout pass. */
    static String screen(Activity a) {
        layout(a);
        return text(a.getWindow().getDecorView());
    }

    /** The text of a view of the screen after a layout pass. */
    static String shown(Activity screen, int id) {
        layout(screen);
        return text(screen.findViewById(id));
    }

    static void layout(Activity activity) {
        // Three rounds let work posted during one pass, such as adapter updates, be laid out by
        // the next.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View root = activity.getWindow().getDecorView();
            // Width 480 exactly and height up to 4000, laid out at least 800 tall, so lists have
            // room to bind many rows.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 480, Math.max(root.getMeasuredHeight(), 800));
        }
    }

    static View find(View root, Predicate<View> test) {
        // A view that is GONE or INVISIBLE is skipped with all its children, so only what a user
        // could see can match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first: a matching view is returned before its children are searched, and the first
        // match in child order wins.
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
