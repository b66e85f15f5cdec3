/*
 * Checks question registration and the screens around it. Questions are registered on every table
 * type's add form and edited from a detail. The location, description and deduction-level pickers
 * are exercised, along with the question lists, sending a notice from a finished batch's detail,
 * and deletion with rescoring. addForm reaches an add form through a check item's detail. describe
 * posts the description picker's answer as an EventBus message instead of opening the picker.
 * submit makes sure a photo is present and waits for the success toast. After an upload, the
 * returned JSON lists are compared with the stored TIQuestionTab rows, where the isAdd and
 * isUpdate flags mark local changes that the server's copies no longer carry.
 */
package com.solvitec.hs.hgc.app.thirdinspection;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.text;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.assertShows;
import static com.solvitec.hs.hgc.app.CvTestSupport.loaded;
import static com.solvitec.hs.hgc.app.CvTestSupport.pressDialog;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.click;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.jump;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.only;
import static com.solvitec.hs.hgc.app.thirdinspection.TISupport.pickUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cg.baseproject.view.CountEditView;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
import com.solvitec.hs.hgc.app.thirdinspection.list.ThirdInspectionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.aqsc.TIAQSCAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.gcfx.TIGCFXAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jfdq.TIJFDQAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jfxm.TIJFXMAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jlgl.TIJLGLAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.pgjf.TIPGJFAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.wmsg.template.TIWMSGTemplateAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zbgl.TIZBGLAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.zlfx.TIZLFXAddQuestionActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.questiondetail.TIQuestionDetailActivity;
import com.solvitec.hs.hgc.app.thirdinspection.question.questionlist.TIQuestionListActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Registering a question on each table type's screen, editing it,
 * the location, description and level pickers, the question list, a question's detail with its
 * notice, and deleting it.
 */
@RunWith(RobolectricTestRunner.class)
public class TIQuestionTest {

    /**
     * Registers one question on each of eight table types, each with its own add screen. Every
     * form checks the description before the photo. Eight rows are saved with isAdd 1, and one
     * upload sends all eight. After that, the server's rows replace the local ones.
     */
    @Test
    public void aQuestionIsRegisteredOnEachTableTypesScreenAndUploaded() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Object[][] types = {{"1130521", "ci-zlfx-1", TIZLFXAddQuestionActivity.class}, {"1130522", "ci-aqsc-1", TIAQSCAddQuestionActivity.class},
                {"1130523", "ci-wmsg-1", TIWMSGTemplateAddQuestionActivity.class}, {"1130524", "ci-zbgl-1", TIZBGLAddQuestionActivity.class},
                {"1130525", "ci-jlgl-1", TIJLGLAddQuestionActivity.class}, {"1130526", "ci-jfxm-1", TIJFXMAddQuestionActivity.class},
                {"1130528", "ci-gcfx-1", TIGCFXAddQuestionActivity.class}, {"1130529", "ci-pgjf-2", TIPGJFAddQuestionActivity.class}};
        for (Object[] t : types) {
            Activity form = addForm(main, (String) t[0], (String) t[1]);
            // The message carries the item id, so a wrong screen class points at the table type
            // that failed.
            assertEquals(t[1] + "", t[2], form.getClass());
            click(form, R.id.tvSubmit);
            assertEquals("问题描述不能为空~", toast());
            // Posts the picker's answer straight to the open form, so the next submit gets past
            // the description check.
            describe((String) t[1]);
            click(form, R.id.tvSubmit);
            assertEquals("请选择相关图片", toast());
            submit(form);
        }
        assertEquals(8, ThirdInspectionMgr.getInstance().getCount(TIQuestionTab.class, "isAdd = ?", "1"));
        // batch 1 was in progress at 1; the six tables after 安全生产 were not started yet
        assertEquals(7, TISupport.startedTables());
        // Registering a question on the gcfx table also changes its template's stored status.
        assertEquals("1130572", ThirdInspectionMgr.getInstance().getFirstList(com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab.class,
                "thirdInspectTemplateId = ?", "tpl-gcfx").templateStatus);

        JsonObject data = TISupport.upload(main);
        assertEquals(8, data.getAsJsonArray("addQuestionList").size());
        JsonObject first = data.getAsJsonArray("addQuestionList").get(0).getAsJsonObject();
        assertEquals("ci-zlfx-1", first.get("busCheckItemId").getAsString());
        // Questions made on the device have codes starting with android. Their attachments are
        // sent as server URLs, not as local paths.
        assertTrue(first.get("questionCode").getAsString().startsWith("android"));
        assertTrue(first.getAsJsonArray("questionAttachs").get(0).getAsString().startsWith("http://127.0.0.1"));
        // the server's copies came back with its own ids
        assertEquals(0, ThirdInspectionMgr.getInstance().getCount(TIQuestionTab.class, "isAdd = ?", "1"));
        TIQuestionTab back = ThirdInspectionMgr.getInstance().getFirstList(TIQuestionTab.class, "busCheckItemId = ?", "ci-gcfx-1");
        assertEquals("tpl-gcfx", back.thirdInspectTemplateId);
        assertEquals("1037531", back.orderProgressCode);
        // The row that comes back carries the item's template id, the progress code and the
        // inspecting user, none of which the form set directly.
        assertEquals("1001", back.getInspectUserBean().inspectUserId);
    }

    /**
     * Checks the jfdq table. Besides the description it needs a deduction level. The level picker
     * lists its levels, and the chosen level is stored by id. The item detail then shows the
     * question's deduction.
     */
    @Test
    public void aQuestionOnARegionalManagementTableNeedsItsLevel() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity form = addForm(main, "1130527", "ci-jfdq-1");
        assertEquals(TIJFDQAddQuestionActivity.class, form.getClass());
        click(form, R.id.tvSubmit);
        assertEquals("问题描述不能为空~", toast());
        describe("ci-jfdq-1");
        click(form, R.id.tvSubmit);
        assertEquals("扣分等级不能为空~", toast());
        click(form, R.id.tvScoreLevel);
        Activity levels = follow(form);
        String s = shown(levels, "严重");
        assertTrue(s, s.contains("轻微"));
        tap(levels, "严重");
        click(levels, R.id.tv_submit);
        // The form shows the level's name, while the row below keeps its id.
        assertEquals("严重", ((TextView) form.findViewById(R.id.tvScoreLevel)).getText().toString());
        submit(form);
        TIQuestionTab saved = ThirdInspectionMgr.getInstance().getFirstList(TIQuestionTab.class, "busCheckItemId = ?", "ci-jfdq-1");
        assertEquals("tpl-jfdq-l2", saved.thirdInspectScoreLevelId);
        assertEquals(2, TISupport.startedTables());
        // a directly graded item loses the level's score
        Activity item = jump(main, a -> ThirdInspectionJumpUtils.jumpToTICheckItemDetailActivity(a, "1130527", "ci-jfdq-1"));
        shown(item, "1个问题", "-3.0分");
    }

    /**
     * Checks editing q-101. Its detail reopens the zlfx form with the saved text, and the new text
     * is saved with isUpdate 1. After updateQuestionList is uploaded, the row keeps the new text
     * and isUpdate is back to 0.
     */
    @Test
    public void editingAQuestionSavesItAsChangedAndUploadsTheEdit() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity detail = jump(main, a -> ThirdInspectionJumpUtils.jumpToTIQuestionDetailActivity(a, "q-101", false));
        shown(detail, "钢筋绑扎不符合要求");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llAddOprate).getVisibility());
        click(detail, R.id.tvEdit);
        TIZLFXAddQuestionActivity form = (TIZLFXAddQuestionActivity) follow(detail);
        shown(form, "钢筋绑扎不符合要求", "1号楼3层");
        assertEquals("钢筋绑扎不符合要求，需整改", ((CountEditView) form.findViewById(R.id.cevContent)).getText());
        ((CountEditView) form.findViewById(R.id.cevContent)).setContentText("钢筋间距超标，需返工");
        // A photo is added explicitly. submit would add one only if the grid were empty.
        TISupport.photo(form, 0);
        submit(form);
        TIQuestionTab edited = ThirdInspectionMgr.getInstance().getFirstList(TIQuestionTab.class, "questionOrderId = ?", "q-101");
        assertEquals(1, edited.isUpdate);
        assertEquals("钢筋间距超标，需返工", edited.orderContent);

        JsonObject update = only(TISupport.upload(main), "updateQuestionList");
        assertEquals("q-101", update.get("questionOrderId").getAsString());
        assertEquals("钢筋间距超标，需返工", update.get("orderContent").getAsString());
        TIQuestionTab back = ThirdInspectionMgr.getInstance().getFirstList(TIQuestionTab.class, "questionOrderId = ?", "q-101");
        assertEquals("钢筋间距超标，需返工", back.orderContent);
        assertEquals(0, back.isUpdate);
    }

    /**
     * Checks that resubmitting an edit without changes keeps the question's orderNo.
     */
    @Test
    public void editingAQuestionKeepsItsWorkOrderNumber() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity detail = jump(main, a -> ThirdInspectionJumpUtils.jumpToTIQuestionDetailActivity(a, "q-101", false));
        shown(detail, "钢筋绑扎不符合要求");
        click(detail, R.id.tvEdit);
        Activity form = follow(detail);
        shown(form, "钢筋绑扎不符合要求");
        submit(form);
        assertEquals("ZX101", ThirdInspectionMgr.getInstance().getFirstList(TIQuestionTab.class, "questionOrderId = ?", "q-101").orderNo);
    }

    /**
     * Checks the location picker. It goes through building, unit and room screens, and one confirm
     * closes all three. The form then joins building, unit and room. Picking the public area
     * closes the building list at once and uses the project name followed by the area.
     */
    @Test
    public void theLocationIsPickedByBuildingUnitAndRoomOrAsAPublicArea() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity form = addForm(main, "1130521", "ci-zlfx-2");
        click(form, R.id.tvPart);
        Activity buildings = follow(form);
        assertTrue(shown(buildings, "地下车库", "公共区域").contains("1号楼"));
        Activity units = tapAndFollow(buildings, "1号楼");
        assertTrue(shown(units, "2单元").contains("1单元"));
        Activity part = tapAndFollow(units, "1单元");
        String rooms = shown(part, "202");
        assertTrue(rooms, rooms.contains("1层") && rooms.contains("101"));
        tap(part, "101");
        click(part, R.id.tv_sure);
        // All three picker screens finish from the single confirm on the room screen.
        assertTrue(part.isFinishing() && units.isFinishing() && buildings.isFinishing());
        assertEquals("1号楼1单元101", ((TextView) form.findViewById(R.id.tvPart)).getText().toString());

        click(form, R.id.tvPart);
        buildings = follow(form);
        tap(buildings, "公共区域");
        assertTrue(buildings.isFinishing());
        // Public area skips the unit and room steps. The text becomes the project name plus the
        // area label.
        assertEquals("示范项目一期公共区域", ((TextView) form.findViewById(R.id.tvPart)).getText().toString());
    }

    /**
     * Checks the multi-select description picker on a zlfx item. An empty confirm is refused, a
     * search narrows the list, and clearing the search restores it. Two picks are joined on the
     * form.
     */
    @Test
    public void oneOrMoreDescriptionsArePickedFromTheItemsStandards() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity form = addForm(main, "1130521", "ci-zlfx-1");
        assertEquals("问题描述(多选)：", ((TextView) form.findViewById(R.id.tvDescTag)).getText().toString());
        click(form, R.id.tvDesc);
        Activity picker = follow(form);
        shown(picker, "钢筋绑扎存在明显缺陷");
        click(picker, R.id.tv_sure);
        assertEquals("请选择一个问题描述", toast());
        search(picker.findViewById(R.id.search), "缺陷");
        // Searching 缺陷 removes the description that lacks that word.
        assertTrue(waitFor(() -> !text(picker.findViewById(R.id.rv_question_desc)).contains("钢筋绑扎不符合要求")));
        search(picker.findViewById(R.id.search), "");
        tap(picker, "钢筋绑扎不符合要求");
        tap(picker, "钢筋绑扎存在明显缺陷");
        click(picker, R.id.tv_sure);
        assertTrue(picker.isFinishing());
        // Each chosen name ends with a semicolon, including the last one.
        assertEquals("钢筋绑扎不符合要求;钢筋绑扎存在明显缺陷;", ((TextView) form.findViewById(R.id.tvDesc)).getText().toString());
    }

    /**
     * Checks the jlgl form. It joins picked names with 、 and no trailing separator, unlike the
     * zlfx form. It keeps both the joined text and the standards' ids.
     */
    @Test
    public void aSupervisionQuestionKeepsEveryChosenDescription() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity form = addForm(main, "1130525", "ci-jlgl-1");
        assertEquals("问题描述(多选)：", ((TextView) form.findViewById(R.id.tvDescTag)).getText().toString());
        click(form, R.id.tvDesc);
        Activity picker = follow(form);
        shown(picker, "旁站记录存在明显缺陷");
        tap(picker, "旁站记录不符合要求");
        tap(picker, "旁站记录存在明显缺陷");
        click(picker, R.id.tv_sure);
        assertTrue(picker.isFinishing());
        assertEquals("旁站记录不符合要求、旁站记录存在明显缺陷", ((TextView) form.findViewById(R.id.tvDesc)).getText().toString());
        submit(form);
        TIQuestionTab saved = ThirdInspectionMgr.getInstance().getFirstList(TIQuestionTab.class, "busCheckItemId = ? and isAdd = ?", "ci-jlgl-1", "1");
        assertEquals("旁站记录不符合要求、旁站记录存在明显缺陷", saved.eductionStandardStr);
        // The ids are stored in the same order as the joined names.
        assertEquals(Arrays.asList("ci-jlgl-1-s1", "ci-jlgl-1-s2"), saved.eductionStandardIdList);
    }

    /**
     * Checks that a graded zlfx item shows its level row. The picker lists only that item's levels
     * (轻微 is not among them), and submitting with nothing chosen is refused.
     */
    @Test
    public void aGradedItemsLevelIsPickedFromItsOwnLevels() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity form = addForm(main, "1130521", "ci-zlfx-3");
        assertEquals(View.VISIBLE, form.findViewById(R.id.llScoreLevel).getVisibility());
        click(form, R.id.tvScoreLevel);
        Activity picker = follow(form);
        String s = shown(picker, "较重");
        assertTrue(s, s.contains("一般") && !s.contains("轻微"));
        click(picker, R.id.tv_submit);
        assertEquals("请选择扣分等级", toast());
        tap(picker, "较重");
        click(picker, R.id.tv_submit);
        assertTrue(picker.isFinishing());
        assertEquals("较重", ((TextView) form.findViewById(R.id.tvScoreLevel)).getText().toString());
    }

    /**
     * Checks reopening the level picker after a choice. The choice is already selected, and
     * submitting without a tap posts exactly one level-selection event with that level.
     */
    @Test
    public void reopeningTheLevelPickerAndSubmittingPostsThePreselectedLevel() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity form = addForm(main, "1130521", "ci-zlfx-3");
        click(form, R.id.tvScoreLevel);
        Activity picker = follow(form);
        shown(picker, "较重");
        tap(picker, "较重");
        click(picker, R.id.tv_submit);
        click(form, R.id.tvScoreLevel);
        Activity again = follow(form);
        shown(again, "较重");
        // The catcher is registered only around this submit, so it sees only this post. It is
        // unregistered before the assertions, so it cannot catch events from later tests.
        LevelCatcher catcher = new LevelCatcher();
        EventBus.getDefault().register(catcher);
        click(again, R.id.tv_submit);
        EventBus.getDefault().unregister(catcher);
        assertTrue(again.isFinishing());
        // EventBus's default POSTING mode delivers on the posting thread, so the event is already
        // recorded when click returns.
        assertEquals(1, catcher.levels.size());
        assertEquals("较重", ((TIScoreLevelTab) catcher.levels.get(0)).levelName);
    }

    /**
     * EventBus subscriber that keeps the data of every level-selection message and ignores
     * messages with other codes.
     */
    public static class LevelCatcher {
        final List<Object> levels = new java.util.ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage event) {
            if (event.code == EventBusTag.ThirdInspection.TI_SELECT_SCORE_LEVEL) {
                levels.add(event.data);
            }
        }
    }

    /**
     * Checks the question lists. A table's menu opens its question list, which shows only that
     * table's questions with status and person, and a row opens the question's detail. The bonus
     * table's menu opens a list headed as bonus records.
     */
    @Test
    public void aTablesQuestionsAreListedAndFilteredByStatus() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity table = tapAndFollow(main, "质量风险检查表");
        shown(table, "主体结构");
        ((com.solvitec.hs.hgc.base.BaseActivity<?>) table).onTvMenuClick();
        Activity list = follow(table);
        assertTrue(list instanceof TIQuestionListActivity);
        String s = shown(list, "主体结构-钢筋绑扎\n待处理\n张三");
        assertTrue(s, s.contains("全部问题") && !s.contains("混凝土浇筑"));
        Activity detail = tapAndFollow(list, "主体结构-钢筋绑扎");
        assertTrue(detail instanceof TIQuestionDetailActivity);

        Activity bonus = tapAndFollow(main, "评估加分表");
        shown(bonus, "创新加分");
        ((com.solvitec.hs.hgc.base.BaseActivity<?>) bonus).onTvMenuClick();
        assertTrue(shown(follow(bonus), "创新加分-新工艺应用").contains("加分记录"));
    }

    /**
     * Checks sending a notice from the detail of a question in a finished batch (opened with
     * true). Checking the box reveals the rectifier fields. Save needs a rectifier and then a
     * first verifier. After saving, the notice section hides, and the upload sends the notice with
     * those users and a limit of 7 days.
     */
    @Test
    public void theDetailOfAFinishedBatchsQuestionSendsItsNotice() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        TIQuestionDetailActivity detail = (TIQuestionDetailActivity) jump(main, a -> ThirdInspectionJumpUtils.jumpToTIQuestionDetailActivity(a, "q-201", true));
        String s = shown(detail, "待处理", "钢筋绑扎不符合要求");
        assertTrue(s, s.contains("主体结构") && s.contains("钢筋绑扎") && s.contains("张三"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llTzzg).getVisibility());
        ((CheckBox) detail.findViewById(R.id.cbItem)).setChecked(true);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llZg).getVisibility());
        click(detail, R.id.tvSave);
        assertEquals("整改人不能为空~", toast());
        click(detail, R.id.llZgr);
        // The rectifier is picked by driving the real picker, screen by screen, through the unit
        // tree. The first verifier below comes from pickUser instead.
        Activity picker = TISupport.followParceled(detail);
        Activity build = tapAndFollow(picker, "建设单位");
        tap(build, "示范建设公司(1)");
        tap(build, "集团质量部(1)");
        // Opening a unit and then a department lists its people as name and post.
        assertShows(build, "王五   集团质量部");
        assertShows(tapAndFollow(picker, "监理单位"), "赵六   总监理工程师");
        Activity people = tapAndFollow(tapAndFollow(picker, "施工单位"), "总承包单位(1)");
        tap(people, "李四   质量部");
        // Confirm on the people screen sends the chosen rectifier back to the detail.
        click(people, R.id.tvConfirm);
        click(detail, R.id.tvSave);
        assertEquals("初验人不能为空~", toast());
        pickUser(SelectUserEnum.TI_CYR, "1002", "李四", "c-0", "质量部");
        // The rectifier's unit fills tvZrdw once both users are set.
        assertEquals("示范总包公司", ((TextView) detail.findViewById(R.id.tvZrdw)).getText().toString());
        click(detail, R.id.tvSave);
        assertTrue(waitFor(() -> "保存成功".equals(toast())));
        assertTrue(shown(detail, "发起人").contains("李四"));
        assertEquals(View.GONE, detail.findViewById(R.id.llTzzg).getVisibility());

        JsonObject notice = only(TISupport.upload(main), "addNoticeQuestionList");
        assertEquals("q-201", notice.get("questionOrderId").getAsString());
        assertEquals("1002", notice.get("remadeUserId").getAsString());
        // reviewUserIds is a JSON array even with one verifier.
        assertEquals("[\"1002\"]", notice.get("reviewUserIds").toString());
        // The test never sets a limit, yet 7 is what is sent.
        assertEquals("7", notice.get("remadeLimitDay").getAsString());
        TIQuestionTab back = ThirdInspectionMgr.getInstance().getFirstList(TIQuestionTab.class, "questionOrderId = ?", "q-201");
        assertEquals(1, back.noticeFlag);
        assertEquals("1037531", back.orderProgressCode);
        assertEquals("李四", back.getRemadeUserBean().remadeUserName);
    }

    /**
     * Checks deleting q-101. The confirm dialog is accepted, the success toast shows, and the row
     * is removed locally at once. It stays absent after the deleteQuestionList upload.
     */
    @Test
    public void deletingAQuestionIsConfirmedAndUploaded() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        Activity detail = jump(main, a -> ThirdInspectionJumpUtils.jumpToTIQuestionDetailActivity(a, "q-101", false));
        shown(detail, "钢筋绑扎不符合要求");
        click(detail, R.id.tvDelete);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("删除成功~", toast());
        assertNull(ThirdInspectionMgr.getInstance().getFirstList(TIQuestionTab.class, "questionOrderId = ?", "q-101"));

        JsonObject deleted = only(TISupport.upload(main), "deleteQuestionList");
        assertEquals("q-101", deleted.get("questionOrderId").getAsString());
        assertNull(ThirdInspectionMgr.getInstance().getFirstList(TIQuestionTab.class, "questionOrderId = ?", "q-101"));
        // The sync stored 7 questions, and one was deleted.
        assertEquals(6, ThirdInspectionMgr.getInstance().getCount(TIQuestionTab.class));
    }

    /** 总包管理行为 scores each directory once: its deserved score minus its items' deductions. */
    @Test
    public void aContractorTableIsRescoredPerDirectoryOnDelete() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        // Saves two local questions on the same zbgl item, 2 points each. Deleting one leaves the
        // other to be scored against its directory.
        for (String id : new String[]{"android-zbgl-1", "android-zbgl-2"}) {
            TIQuestionTab q = new TIQuestionTab();
            q.questionOrderId = id;
            q.thirdInspectBatchId = "tib-1";
            q.thirdInspectTemplateId = "tpl-zbgl";
            q.busCheckItemId = "ci-zbgl-1";
            q.score = "2";
            q.questionNum = 1;
            q.orderProgressCode = "1037531";
            q.isAdd = 1;
            q.save();
        }
        Activity detail = jump(main, a -> ThirdInspectionJumpUtils.jumpToTIQuestionDetailActivity(a, "android-zbgl-1", false));
        shown(detail, "质量制度");
        click(detail, R.id.tvDelete);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(detail::isFinishing));
        // One 2-point question is left on 质量管理体系 (20): 18.
        assertEquals("18.0", ThirdInspectionMgr.getInstance().getFirstList(TITemplateTab.class, "thirdInspectTemplateId = ?", "tpl-zbgl").realGainScore);
    }

    /** The item's detail (as its list row opens it) and its register button's form. */
    private static Activity addForm(ThirdInspectionActivity main, String type, String itemId) {
        Activity item = jump(main, a -> ThirdInspectionJumpUtils.jumpToTICheckItemDetailActivity(a, type, itemId));
        // The pgjf type (1130529) registers through tvCheckAdd, and every other type through
        // tvAdd.
        int button = "1130529".equals(type) ? R.id.tvCheckAdd : R.id.tvAdd;
        // The item id in the message tells which item's button never appeared.
        assertTrue(itemId, waitFor(() -> item.findViewById(button).getVisibility() == View.VISIBLE));
        click(item, button);
        Activity form = follow(item);
        // Waits until the add form has loaded before the caller clicks on it.
        loaded();
        return form;
    }

    /** The description picker's answer (event 10507): the item's first standard. */
    private static void describe(String itemId) {
        // Looks up the item's first standard, whose id is the item id plus -s1.
        List<TIEductionStandardTab> standards = ThirdInspectionMgr.getInstance().getList(TIEductionStandardTab.class, -1,
                "thirdEductionStandardId = ?", itemId + "-s1");
        // The message carries a list, the same shape the picker posts for one or more chosen
        // descriptions.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.TI_SELECT_DESC, standards));
    }

    /** Adds a photo and submits the form, which closes with its success message. */
    private static void submit(Activity form) throws Exception {
        PicGridView pics = form.findViewById(R.id.pgvPic);
        // A photo is added only when the grid is empty, so forms that already show pictures are
        // submitted as they are.
        if (pics.getPicList().isEmpty()) {
            TISupport.photo(form, 0);
            assertTrue(waitFor(() -> !pics.getPicList().isEmpty()));
        }
        click(form, R.id.tvSubmit);
        // On failure the message shows the form's class and the toast that kept it open.
        assertTrue(form.getClass().getSimpleName() + " " + toast(), waitFor(form::isFinishing));
        assertEquals("提交成功~", toast());
    }
}
