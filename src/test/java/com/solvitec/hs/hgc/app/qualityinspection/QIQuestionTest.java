/*
 * Robolectric tests for the questions of quality inspection. From batch 1's check-item tree they
 * open a check item's question list, register deduct, bonus and general questions through the
 * part, description and level pickers, and drive a question's detail through issuing a notice,
 * first and final review, completing rectification, changing people or deadline, voiding and batch
 * dispatch. The helpers at the top are the shared routes: openTree, openQuestions for check item
 * 9011, openDetail waiting for the detail's main button, and register for an unchecked item's
 * form. Each test signs in and resets StubServer data, then checks the JSON bodies posted under
 * pzhgc-a/quaTemplate/ along with the screens. Two tests instead call the detail presenter's code
 * mapping directly and check that an expired token leads back to login.
 */
package com.solvitec.hs.hgc.app.qualityinspection;

import static com.solvitec.hs.hgc.AppTestSupport.follow;
import static com.solvitec.hs.hgc.AppTestSupport.waitFor;
import static com.solvitec.hs.hgc.app.CvTestSupport.count;
import static com.solvitec.hs.hgc.app.CvTestSupport.deliverPhoto;
import static com.solvitec.hs.hgc.app.CvTestSupport.openFromGrid;
import static com.solvitec.hs.hgc.app.CvTestSupport.pressDialog;
import static com.solvitec.hs.hgc.app.CvTestSupport.search;
import static com.solvitec.hs.hgc.app.CvTestSupport.sent;
import static com.solvitec.hs.hgc.app.CvTestSupport.shown;
import static com.solvitec.hs.hgc.app.CvTestSupport.tap;
import static com.solvitec.hs.hgc.app.CvTestSupport.tapAndFollow;
import static com.solvitec.hs.hgc.app.CvTestSupport.toast;
import static com.solvitec.hs.hgc.app.CvTestSupport.type;
import static com.solvitec.hs.hgc.app.QsTestSupport.assertShown;
import static com.solvitec.hs.hgc.app.QsTestSupport.click;
import static com.solvitec.hs.hgc.app.QsTestSupport.dialogText;
import static com.solvitec.hs.hgc.app.QsTestSupport.longPressRow;
import static com.solvitec.hs.hgc.app.QsTestSupport.pastDoubleTapGuard;
import static com.solvitec.hs.hgc.app.QsTestSupport.popup;
import static com.solvitec.hs.hgc.app.QsTestSupport.row;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapExact;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapInDialog;
import static com.solvitec.hs.hgc.app.QsTestSupport.tapRow;
import static com.solvitec.hs.hgc.app.QsTestSupport.toastOnce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.utils.DateUtils;
import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.AppTestSupport;
import com.solvitec.hs.hgc.app.CvTestSupport;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.app.qualityinspection.common.bean.QIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.qualityinspection.list.QIListActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.adddeduct.QIAddDeductActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QIAddQustionActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.addreward.QIAddRewardActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.changecopy.QIChangeCopyActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.changetimelimit.QIChangeTimeLimitActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.checkquestion.QICheckQustionActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.close.QICloseQuestionActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.finshwork.QIQuestionFinshWorkActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.list.QIQuestionListActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.noticework.QINoticeWorkActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailPresenter;
import com.solvitec.hs.hgc.app.qualityinspection.question.rewarddetail.QIRewardDetailActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectbuilding.QISelectBuildingActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectpart.QISelectPartActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestionlevel.QISelectQuesLevelActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectunit.QISelectUnitActivity;
import com.solvitec.hs.hgc.app.qualityinspection.question.todolist.QIQuestionToDoListActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * 品质巡检（200803）的问题：问题列表，登记扣分/加分/一般问题，选部位、问题描述、等级，
 * 问题详情与发起整改，加分详情，初验/终验、完成整改、改人、改时限、作废，批量派单；
 * 以及两套操作码的对应和登录失效。
 */
@RunWith(RobolectricTestRunner.class)
public class QIQuestionTest {

    /**
     * Prefix shared by every endpoint here.
     */
    private static final String Q = "pzhgc-a/quaTemplate/";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        StubServer.resetData();
    }

    /**
     * Waits for batch 1's title and a check item, so the tree is loaded before any tap.
     */
    private static QIListActivity openTree() {
        QIListActivity list = (QIListActivity) openFromGrid(200803, "品质巡检");
        assertShown(list, "6月第一批次品质巡检", "楼层临边");
        return list;
    }

    /** 检查项“模板安装”的问题列表 */
    private static QIQuestionListActivity openQuestions() {
        QIListActivity tree = openTree();
        // The 2个问题 count row leads to the check item's list; waiting for a part label shows the
        // rows are bound.
        tapRow(tree, "2个问题");
        QIQuestionListActivity list = (QIQuestionListActivity) follow(tree);
        assertShown(list, "1号楼/1单元/2层");
        return list;
    }

    /** 从列表打开问题详情，等到主按钮（right 为 null 时等到工单编号） */
    private static QIQuestionDetailActivity openDetail(String part, String right) {
        QIQuestionListActivity list = openQuestions();
        tapRow(list, part);
        QIQuestionDetailActivity detail = (QIQuestionDetailActivity) follow(list);
        // With right null the question has no main button yet, so the order-number prefix PZ-2024-
        // marks the end of loading; otherwise the button must both carry the expected text and be
        // visible.
        assertTrue(waitFor(() -> right == null ? CvTestSupport.shown(detail).contains("PZ-2024-")
                : right.equals(text(detail, R.id.tv_right)) && detail.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE));
        return detail;
    }

    /** 检查项树中未检查的一项，点它的登记按钮 */
    private static Activity register(String item) {
        QIListActivity tree = openTree();
        // tvKF is each row's register button; the form it opens depends on the item: deduct for
        // 混凝土浇筑, bonus for 样板引路, general for 楼层临边.
        click(row(tree, item).findViewById(R.id.tvKF));
        return follow(tree);
    }

    /** 在选人页（SelectUserActivity）点一个人并确定 */
    private static void pickInPicker(Activity picker, String name) {
        // Asserting that the picker finished makes sure the choice reached the calling form before
        // the test goes on.
        tapRow(picker, name);
        tapExact(picker, "确定");
        assertTrue(picker.isFinishing());
    }

    private static String text(Activity a, int id) {
        // The cast fails if the view with this id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void questionListShowsStatesAndDeletesAnUnnoticedQuestion() {
        QIQuestionListActivity list = openQuestions();
        // The header shows the item, its path, the deduct and bonus totals and both actions.
        assertShown(list, "模板安装", "主体结构/混凝土工程", "-2.0分", "+3.0分", "新增问题", "批量发起整改");
        // Each state label is read from its own row: pending, awaiting rectification, awaiting
        // first review and first review passed.
        assertEquals("待处理", ((TextView) row(list, "1号楼/1单元/1层").findViewById(R.id.tv_state_name)).getText().toString());
        assertEquals("待整改", ((TextView) row(list, "1号楼/1单元/2层").findViewById(R.id.tv_state_name)).getText().toString());
        assertEquals("待初验", ((TextView) row(list, "2号楼/1单元/1层").findViewById(R.id.tv_state_name)).getText().toString());
        assertEquals("初验通过", ((TextView) row(list, "2号楼/1单元/2层").findViewById(R.id.tv_state_name)).getText().toString());
        // The bonus row 1号楼 hides the state label.
        assertEquals(View.GONE, row(list, "1号楼").findViewById(R.id.tv_state_name).getVisibility());

        // Long-pressing a question not yet noticed opens a popup whose delete action asks for
        // confirmation first.
        longPressRow(list, "1号楼/1单元/1层");
        View pop = popup();
        click(pop.findViewById(R.id.tvDelete));
        assertTrue(dialogText().contains("是否确定删除？"));
        // Counted before confirming, so the refresh after deletion can be awaited.
        int lists = count(Q + "questionList");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // deleteQuestion carries order id 3001 as a string.
        assertEquals("3001", sent(Q + "deleteQuestion", 0).get("qoOrderId").getAsString());
        assertEquals("删除成功~", toastOnce("删除成功~"));
        sent(Q + "questionList", lists); // 列表随之刷新
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing())); // 刷新的行显示后再长按，免得按到正被重绑的行
        longPressRow(list, "1号楼/1单元/2层"); // 已发起整改的问题不能改删
        // Long-pressing a noticed question opens no new popup, so popup() still returns the
        // earlier view.
        assertSame(pop, popup());

        // 菜单“全部问题”：整个批次的问题
        QIListActivity tree = openTree();
        int before = count(Q + "questionList");
        tap(tree, "全部问题");
        Activity all = follow(tree);
        assertTrue(all instanceof QIQuestionListActivity);
        // 全部问题 opens the list for batch 1 without a check_id extra.
        assertEquals(1, all.getIntent().getIntExtra("batech_info", 0));
        assertFalse(all.getIntent().hasExtra("check_id"));
        // Every request posted after the count is scanned for one with busCheckItemId 0, so the
        // match need not be the first one.
        assertTrue(waitFor(() -> StubServer.posted(Q + "questionList").stream().skip(before)
                .anyMatch(e -> e.getAsJsonObject().get("busCheckItemId").getAsInt() == 0)));
    }

    @Test
    public void deductIsRegisteredAfterItsChecksAndEditedBeforeNotice() {
        QIAddDeductActivity add = (QIAddDeductActivity) register("混凝土浇筑");
        assertShown(add, "登记问题", "模板安装");
        // Submit validates part, then description, then score; each following step fills what the
        // toast named.
        tapExact(add, "提交");
        assertEquals("请选择部位", toast());
        Activity buildings = tapAndFollow(add, "检查部位");
        tapRow(buildings, "地下车库"); // 公区直接选中
        tapExact(buildings, "确定");
        // A public area comes back as section/area, here 一标段/地下车库.
        assertEquals("一标段/地下车库", text(add, R.id.tv_part));
        tapExact(add, "提交");
        assertEquals("请选择问题描述", toast());
        Activity descs = tapAndFollow(add, "问题描述");
        tapRow(descs, "模板拼缝不严密");
        tapExact(descs, "确定");
        assertEquals("模板拼缝不严密", text(add, R.id.tv_desc));
        // Choosing a description also sets its level, here 一般.
        assertEquals("一般", text(add, R.id.tvLevel));
        tapExact(add, "提交");
        assertEquals("请选择扣分值", toast());
        // 问题类型 opens a dialog; 普遍问题 under this description and level gives 2.0, while 个别问题 gives
        // 1.0 in the level test.
        tap(add, "问题类型");
        tapInDialog("普遍问题");
        assertEquals("2.0", text(add, R.id.tvKf));
        ((CheckBox) add.findViewById(R.id.cbJi)).setChecked(true);
        ((CheckBox) add.findViewById(R.id.cbQuality)).setChecked(true);
        // With both boxes above ticked, submit first asks for confirmation, warning that the
        // inspection scores 0.
        type(add.findViewById(R.id.tv_remark), "车库顶板模板拼缝漏浆");
        pastDoubleTapGuard();
        tapExact(add, "提交");
        assertTrue(dialogText().contains("有严重质量缺陷，本次巡检为0分"));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The body has batch 1, check item 9011, description 9101, level 21, score type 1, score
        // 2.0 and both flags as 1.
        JsonObject p = sent(Q + "addQuestion", 0);
        assertEquals(1, p.get("qaInspectBatchId").getAsInt());
        assertEquals(9011, p.get("busCheckItemId").getAsInt());
        assertEquals(9101, p.get("quaCheckItemQuestionId").getAsInt());
        assertEquals(21, p.get("qaQuestionLevelId").getAsInt());
        assertEquals(1, p.get("questionScoreType").getAsInt());
        assertEquals(2.0, p.get("score").getAsDouble(), 0);
        assertEquals(1, p.get("leakageDangerFlag").getAsInt());
        assertEquals(1, p.get("orderUrgencyFlag").getAsInt());
        assertEquals("车库顶板模板拼缝漏浆", p.get("orderContent").getAsString());
        // The single part entry carries building 403 and part type code 1037515.
        JsonObject part = p.getAsJsonArray("partList").get(0).getAsJsonObject();
        assertEquals("403", part.get("busBuildingId").getAsString());
        assertEquals(1037515, part.get("orderTypeCode").getAsInt());
        assertEquals("提交成功~", toastOnce("提交成功~"));
        // Success finishes the form.
        assertTrue(add.isFinishing());

        // 未发起整改的问题长按“编辑”：带出原内容，提交时带上问题 id
        QIQuestionListActivity list = openQuestions();
        longPressRow(list, "1号楼/1单元/1层");
        click(popup().findViewById(R.id.tvEdit));
        QIAddDeductActivity edit = (QIAddDeductActivity) follow(list);
        // Edit mode shows 修改问题 and the saved part, description, type and remark.
        assertShown(edit, "修改问题", "1号楼/1单元/1层", "模板拼缝不严密", "个别问题", "顶板模板拼缝漏浆");
        pastDoubleTapGuard();
        tapExact(edit, "提交");
        // The edit is addQuestion's second request and carries order id 3001, the original score
        // and the full part name with the room, longer than the list label.
        JsonObject e = sent(Q + "addQuestion", 1);
        assertEquals(3001, e.get("qoOrderId").getAsInt());
        assertEquals(2.0, e.get("score").getAsDouble(), 0);
        assertEquals("1号楼/1单元/1层/101室", e.getAsJsonArray("partList").get(0).getAsJsonObject().get("orderTypeName").getAsString());
    }

    @Test
    public void bonusTakesSeveralStandardsWithFixedOrTypedScores() {
        QIAddRewardActivity add = (QIAddRewardActivity) register("样板引路");
        assertShown(add, "加分登记", "样板引路");
        tapExact(add, "提交");
        // Submit needs at least one standard.
        assertEquals("请选择加分标准", toast());
        Activity standards = tapAndFollow(add, "加分标准");
        // 工艺样板首件验收 shows a fixed 2.0; 新技术应用 is the standard whose score is typed below.
        assertShown(standards, "加分标准选择", "工艺样板首件验收", "2.0", "新技术应用");
        tapRow(standards, "工艺样板首件验收");
        tapRow(standards, "新技术应用");
        assertShown(standards, "新技术应用");
        tapExact(standards, "确定");
        // The form counts 已选2个 and lists both standards.
        assertShown(add, "已选2个", "工艺样板首件验收", "新技术应用");
        EditText typed = (EditText) row(add, "新技术应用").findViewById(R.id.etScore);
        typed.setText("150"); // 分值在 0-100 之间
        // 150 is capped to 100, so the total is the fixed 2.0 + 100 = 102.0.
        assertEquals("100", typed.getText().toString());
        assertEquals("102.0", text(add, R.id.tvTotalScore));
        // An empty typed score blocks submit.
        typed.setText("");
        tapExact(add, "提交");
        assertEquals("请输入分值", toast());
        typed.setText("1.5");
        // Typing 1.5 gives 2.0 + 1.5 = 3.5.
        assertEquals("3.5", text(add, R.id.tvTotalScore));
        pastDoubleTapGuard();
        tapExact(add, "提交");
        JsonObject p = sent(Q + "addQuestion", 0);
        // The body uses check item 9021, total 3.5 and one entry per standard with its id and
        // score, fixed and typed alike.
        assertEquals(9021, p.get("busCheckItemId").getAsInt());
        assertEquals(3.5, p.get("score").getAsDouble(), 0);
        assertEquals("[{\"quaCheckItemQuestionId\":9201,\"addScore\":2.0},{\"quaCheckItemQuestionId\":9202,\"addScore\":1.5}]",
                p.get("quaCheckItemQuestionList").toString());
        assertEquals("提交成功~", toastOnce("提交成功~"));
    }

    @Test
    public void generalQuestionNeedsAPhotoWhenTheItemAsksForOne() throws Exception {
        QIAddQustionActivity add = (QIAddQustionActivity) register("楼层临边");
        assertShown(add, "登记问题", "楼层临边");
        tapExact(add, "提交");
        // This item requires a photo, so submit is refused first on the configured photo.
        assertEquals("后台配置照片不能为空", toast());
        Activity descs = tapAndFollow(add, "问题描述");
        assertShown(descs, "选择问题描述");
        tapRow(descs, "临边防护栏杆缺失");
        tapExact(descs, "确定");
        assertEquals("临边防护栏杆缺失", text(add, R.id.tv_desc));
        deliverPhoto(add, 0, "edge.jpg");
        type(add.findViewById(R.id.tv_remark), "5层临边未设栏杆");
        pastDoubleTapGuard();
        tapExact(add, "提交");
        JsonObject p = sent(Q + "addQuestion", 0);
        // The photo is uploaded before posting, so the body carries a local stub server URL ending
        // in the file name.
        String photo = p.getAsJsonArray("questionAttachs").get(0).getAsString();
        assertTrue(photo, photo.startsWith("http://127.0.0.1") && photo.endsWith("/edge.jpg"));
        assertEquals(9301, p.get("quaCheckItemQuestionId").getAsInt());
        assertEquals("5层临边未设栏杆", p.get("orderContent").getAsString());
        assertEquals("提交成功~", toastOnce("提交成功~"));
    }

    /** 照片没能上传时，问题不带本机路径提交 */
    @Test
    public void generalQuestionIsNotSentWhenItsPhotoFailsToUpload() throws Exception {
        QIAddQustionActivity add = (QIAddQustionActivity) register("楼层临边");
        Activity descs = tapAndFollow(add, "问题描述");
        tapRow(descs, "临边防护栏杆缺失");
        tapExact(descs, "确定");
        String photo = deliverPhoto(add, 0, "edge.jpg");
        String zip = AppConfig.upLoadImgZip;
        // The original zip path is restored in finally, so later tests zip normally.
        AppConfig.upLoadImgZip = new File(add.getCacheDir(), photo + "/upload.zip").getPath(); // 压缩包写不出，上传失败
        try {
            pastDoubleTapGuard();
            tapExact(add, "提交");
            // The failure is shown on screen as 附件压缩失败.
            assertTrue(shown(add, "附件压缩失败").contains("附件压缩失败"));
        } finally {
            AppConfig.upLoadImgZip = zip;
        }
        // No addQuestion request was posted and the form stays open.
        assertEquals(0, count(Q + "addQuestion"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void partPickerWalksFromBuildingToUnitToFloorAndRoom() {
        QIAddDeductActivity add = (QIAddDeductActivity) register("混凝土浇筑");
        QISelectBuildingActivity buildings = (QISelectBuildingActivity) tapAndFollow(add, "检查部位");
        // The building list includes the public area 地下车库.
        assertShown(buildings, "1号楼", "2号楼", "地下车库");
        // A building leads to its units, and a unit to floors with their rooms beneath.
        tapRow(buildings, "1号楼");
        QISelectUnitActivity units = (QISelectUnitActivity) follow(buildings);
        tapRow(units, "1单元");
        QISelectPartActivity parts = (QISelectPartActivity) follow(units);
        assertShown(parts, "1号楼/1单元", "1层", "101室", "102室", "2层", "201室");
        // Single rooms and whole floors can both be picked; the bottom bar lists each as a full
        // path.
        tapRow(parts, "101室");
        row(parts, "2层").findViewById(R.id.cb_building).performClick(); // 整层
        assertShown(parts, "1号楼/1单元/101室", "1号楼/1单元/2层");
        row(parts, "1号楼/1单元/2层").findViewById(R.id.iv_butoom_delete).performClick(); // 底栏删掉一项
        assertFalse(shown(parts).contains("1号楼/1单元/2层"));
        // 确定 closes all three pickers and returns only the remaining room.
        tapExact(parts, "确定");
        assertTrue(parts.isFinishing() && units.isFinishing() && buildings.isFinishing());
        assertEquals("1号楼/1单元/101室", text(add, R.id.tv_part));
    }

    @Test
    public void descriptionPickerKeepsOneDeductButSeveralBonuses() {
        QIAddDeductActivity add = (QIAddDeductActivity) register("混凝土浇筑");
        Activity descs = tapAndFollow(add, "问题描述");
        // Each description shows its scores, e.g. -1.0/-2.0 and -3.0/-5.0.
        assertShown(descs, "选择问题描述", "模板拼缝不严密", "-1.0", "-2.0", "模板支撑体系不稳", "-3.0", "-5.0");
        int before = count(Q + "checkItemQuestionList");
        search(descs.findViewById(R.id.search), "支撑");
        JsonObject p = sent(Q + "checkItemQuestionList", before);
        assertEquals("支撑", p.get("keyWord").getAsString());
        // Search posts keyWord with check item 9012, the item whose register button opened the
        // form.
        assertEquals(9012, p.get("busCheckItemId").getAsInt());
        tapRow(descs, "模板拼缝不严密");
        // A second description replaces the first, so only 模板支撑体系不稳 comes back, with its level 严重.
        tapRow(descs, "模板支撑体系不稳");
        tapExact(descs, "确定");
        assertEquals("模板支撑体系不稳", text(add, R.id.tv_desc));
        assertEquals("严重", text(add, R.id.tvLevel));

        QIAddRewardActivity reward = (QIAddRewardActivity) register("样板引路");
        Activity standards = tapAndFollow(reward, "加分标准");
        tapRow(standards, "工艺样板首件验收");
        tapRow(standards, "新技术应用");
        // Bonus standards toggle, so one stays selected with total 2.0.
        tapRow(standards, "新技术应用"); // 再点取消
        tapExact(standards, "确定");
        assertShown(reward, "已选1个");
        assertEquals("2.0", text(reward, R.id.tvTotalScore));
    }

    @Test
    public void levelPickerChangesTheLevelAndResetsTheScore() {
        QIAddDeductActivity add = (QIAddDeductActivity) register("混凝土浇筑");
        Activity descs = tapAndFollow(add, "问题描述");
        tapRow(descs, "模板拼缝不严密");
        tapExact(descs, "确定");
        tap(add, "问题类型");
        tapInDialog("个别问题");
        // Under level 一般, 个别问题 gives 1.0.
        assertEquals("1.0", text(add, R.id.tvKf));
        QISelectQuesLevelActivity levels = (QISelectQuesLevelActivity) tapAndFollow(add, "问题等级");
        // Levels are requested for batch 1.
        assertEquals("1", sent(Q + "questionLevelList", 0).get("qaInspectBatchId").getAsString());
        assertShown(levels, "选择问题等级", "一般", "严重", "-3.0", "-5.0");
        tapRow(levels, "严重");
        tapExact(levels, "确定");
        assertEquals("严重", text(add, R.id.tvLevel));
        // Changing the level to 严重 clears the chosen score.
        assertEquals("", text(add, R.id.tvKf));
        tap(add, "问题类型");
        tapInDialog("个别问题");
        // Choosing 个别问题 again now gives 3.0, taken from the new level.
        assertEquals("3.0", text(add, R.id.tvKf));
    }

    @Test
    public void detailIssuesTheNoticeInPlaceAndOffersOperations() {
        // Question 3001 is not yet noticed, so it has no main button and openDetail waits for the
        // order number.
        QIQuestionDetailActivity detail = openDetail("1号楼/1单元/1层", null);
        assertShown(detail, "待处理", "PZ-2024-3001", "模板拼缝不严密", "一般", "个别问题", "-2.0分", "10.0分", "是否需要整改");
        ((CheckBox) detail.findViewById(R.id.cb_item)).setChecked(true);
        // Ticking the rectification box shows the notice form in place, with a time limit of 7.
        assertEquals("7", text(detail, R.id.tvRemarkDay));
        click(detail.findViewById(R.id.tv_save));
        // Save validates the rectifier, then the reviewer.
        assertEquals("整改人不能为空~", toast());
        pickInPicker(tapAndFollow(detail, "整改人"), "李四");
        // Picking the rectifier also fills the responsible unit.
        assertEquals("示范总包单位", text(detail, R.id.tv_zrdw));
        click(detail.findViewById(R.id.tv_save));
        assertEquals("复验人不能为空~", toast());
        // The reviewer picker is opened by clicking tv_fyr rather than by tapping a label.
        click(detail.findViewById(R.id.tv_fyr));
        pickInPicker(follow(detail), "张三");
        click(detail.findViewById(R.id.tv_save));
        JsonObject p = sent(Q + "addNoticeQuestion", 0);
        // The order ids go as a list even for one question, with rectifier 1002, unit 301,
        // reviewers [1001], batch 1 and notice user 1001.
        assertEquals("[3001]", p.get("qoOrderId").toString());
        assertEquals(1002, p.get("remadeUserId").getAsInt());
        assertEquals(301, p.get("responsibleUnitId").getAsInt());
        assertEquals("[1001]", p.get("reviewUserIds").toString());
        assertEquals(1, p.get("qaInspectBatchId").getAsInt());
        assertEquals(1001, p.get("noticeUserId").getAsInt());
        assertEquals("保存成功", toastOnce("保存成功"));

        QIQuestionDetailActivity noticed = openDetail("1号楼/1单元/2层", "完成整改");
        assertShown(noticed, "待整改", "发起人", "完成时限", "初验人", "李四", "是否有渗漏隐患", "完成整改");
        // A noticed question shows 完成整改 and hides the notice section ll_tzzg.
        assertEquals(View.GONE, noticed.findViewById(R.id.ll_tzzg).getVisibility());
        tapExact(noticed, "更多");
        String sheet = dialogText();
        // The 更多 sheet lists, in order, change deadline, change rectifier, change first reviewer
        // and void.
        assertTrue(sheet, sheet.contains("修改整改时限\n修改整改人\n修改初验人\n作废问题"));
    }

    @Test
    public void bonusDetailShowsStandardsTotalAndRemark() {
        QIQuestionListActivity list = openQuestions();
        tapRow(list, "1号楼");
        Activity detail = follow(list);
        // The 1号楼 row is a bonus, so it opens the reward detail with standards, total, remark and
        // 暂无图片 for no photos.
        assertTrue(detail instanceof QIRewardDetailActivity);
        assertShown(detail, "工艺创新", "张三", "1号楼", "工艺样板首件验收", "2.0", "新技术应用", "+3.0分", "首层样板间工艺优良", "暂无图片");
    }

    @Test
    public void firstAndFinalReviewPassOrReturn() {
        // Question 3004 awaits first review, so the main button reads 初验.
        QIQuestionDetailActivity detail = openDetail("2号楼/1单元/1层", "初验");
        assertShown(detail, "待初验", "已重新封堵拼缝");
        tapExact(detail, "初验");
        QICheckQustionActivity review = (QICheckQustionActivity) follow(detail);
        assertShown(review, "初验信息", "初验退回", "初验通过");
        type(review.findViewById(R.id.edit_remark), "拼缝仍有漏浆");
        pastDoubleTapGuard();
        tapExact(review, "初验退回");
        // Return posts reviewQuestion with order 3004, code 1037542 and the remark.
        JsonObject p = sent(Q + "reviewQuestion", 0);
        assertEquals(3004, p.get("qoOrderId").getAsInt());
        assertEquals(1037542, p.get("reviewTypeCode").getAsInt());
        assertEquals("拼缝仍有漏浆", p.get("reviewRemark").getAsString());
        assertEquals("提交成功~", toastOnce("提交成功~"));
        assertTrue(review.isFinishing());

        // 待办里打开初验通过的问题：终验
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Question 3005 is opened by id from a bare host; once its first review has passed, the
        // main button reads 终验.
        QualityInspectionJumpUtils.jumpToQIQuestionDetailActivity(host, 3005);
        Activity passed = follow(host);
        assertTrue(waitFor(() -> "终验".equals(text(passed, R.id.tv_right))));
        assertShown(passed, "初验通过", "符合要求");
        tapExact(passed, "终验");
        QICheckQustionActivity last = (QICheckQustionActivity) follow(passed);
        assertShown(last, "终验信息", "终验通过");
        pastDoubleTapGuard();
        tapExact(last, "终验通过");
        // Final pass goes to a separate finalReview endpoint with code 1037541.
        JsonObject f = sent(Q + "finalReview", 0);
        assertEquals(3005, f.get("qoOrderId").getAsInt());
        assertEquals(1037541, f.get("reviewTypeCode").getAsInt());
    }

    @Test
    public void rectificationIsCompletedWithRemarkAndPhotos() throws Exception {
        QIQuestionDetailActivity detail = openDetail("1号楼/1单元/2层", "完成整改");
        tapExact(detail, "完成整改");
        QIQuestionFinshWorkActivity finish = (QIQuestionFinshWorkActivity) follow(detail);
        tapExact(finish, "提交");
        // A rectification remark is required.
        assertEquals("整改说明不能为空~", toast());
        type(finish.findViewById(R.id.et_content), "已重新拼缝并打胶");
        deliverPhoto(finish, 0, "fix.jpg");
        // Counted before submitting, so the detail reload after success can be awaited.
        int details = count(Q + "qoOrderInfo");
        pastDoubleTapGuard();
        tapExact(finish, "提交");
        JsonObject p = sent(Q + "remadeQuestion", 0);
        assertEquals(3002, p.get("qoOrderId").getAsInt());
        assertEquals("已重新拼缝并打胶", p.get("remadeRemark").getAsString());
        // The photo is uploaded first; the body carries a stub server URL with a numeric folder
        // and the file name.
        assertTrue(p.get("remadeAttachs").toString(), p.getAsJsonArray("remadeAttachs").get(0).getAsString().matches("http://127.0.0.1:\\d+/uploads/\\d+/fix.jpg"));
        assertEquals("提交成功~", toastOnce("提交成功~"));
        sent(Q + "qoOrderInfo", details); // 详情随之刷新
    }

    @Test
    public void rectifierAndFirstReviewerAreChanged() {
        QIQuestionDetailActivity detail = openDetail("1号楼/1单元/2层", "完成整改");
        tapExact(detail, "更多");
        tapInDialog("修改整改人");
        // Both people changes reuse QIChangeCopyActivity with a single-choice picker labelled by
        // the role being changed.
        QIChangeCopyActivity change = (QIChangeCopyActivity) follow(detail);
        assertShown(change, "修改整改人", "整改人(单选)", "张三");
        pickInPicker(tapAndFollow(change, "整改人(单选)"), "李四");
        assertEquals("李四", text(change, R.id.tv_copy));
        type(change.findViewById(R.id.edit_remark), "改由总包整改");
        tapExact(change, "提交");
        // The body carries order 3002, new rectifier 1002, that person's unit 301 and the remark.
        JsonObject p = sent(Q + "updateRemadeUser", 0);
        assertEquals(3002, p.get("qoOrderId").getAsInt());
        assertEquals(1002, p.get("remadeUserId").getAsInt());
        assertEquals(301, p.get("responsibleUnitId").getAsInt());
        assertEquals("改由总包整改", p.get("updateRemark").getAsString());
        assertEquals("提交成功~", toastOnce("提交成功~"));

        // The same detail stays open for the second change; the reviewer change submits without
        // any remark.
        tapExact(detail, "更多");
        tapInDialog("修改初验人");
        QIChangeCopyActivity reviewer = (QIChangeCopyActivity) follow(detail);
        assertShown(reviewer, "修改初验人", "初验人(单选)", "李四");
        pickInPicker(tapAndFollow(reviewer, "初验人(单选)"), "张三");
        tapExact(reviewer, "提交");
        assertEquals("[1001]", sent(Q + "updateReviewUser", 0).get("reviewUserIdList").toString());
    }

    @Test
    public void deadlineIsChangedWithARemark() {
        QIQuestionDetailActivity detail = openDetail("1号楼/1单元/2层", "完成整改");
        tapExact(detail, "更多");
        tapInDialog("修改整改时限");
        QIChangeTimeLimitActivity change = (QIChangeTimeLimitActivity) follow(detail);
        // The form starts from the current deadline.
        assertEquals("2024-06-10", text(change, R.id.tv_time));
        tapExact(change, "提交");
        // A remark is required.
        assertEquals("请输入修改说明~", toast());
        // The date dialog opens on today, so confirming it unchanged sets today.
        click(change.findViewById(R.id.ll_time));
        tapInDialog("确定");
        String today = DateUtils.getCurrentDate();
        assertEquals(today, text(change, R.id.tv_time));
        type(change.findViewById(R.id.edit_remark), "材料延迟进场");
        tapExact(change, "提交");
        JsonObject p = sent(Q + "updateRemadeLimitDay", 0);
        assertEquals(3002, p.get("qoOrderId").getAsInt());
        // The deadline is sent as a number and is turned back into a date with DateUtils.getTime
        // before comparing it with today.
        assertEquals(today, DateUtils.getTime(p.get("remadeLimitDay").getAsLong()));
        assertEquals("材料延迟进场", p.get("updateRemark").getAsString());
    }

    @Test
    public void questionIsVoidedWithARemark() {
        QIQuestionDetailActivity detail = openDetail("1号楼/1单元/2层", "完成整改");
        tapExact(detail, "更多");
        tapInDialog("作废问题");
        QICloseQuestionActivity close = (QICloseQuestionActivity) follow(detail);
        tapExact(close, "确定作废");
        // A void remark is required.
        assertEquals("请输入作废说明", toast());
        type(close.findViewById(R.id.et_content), "重复登记");
        tapExact(close, "确定作废");
        // The void body carries order 3002 and the remark.
        JsonObject p = sent(Q + "cancelQuestion", 0);
        assertEquals(3002, p.get("qoOrderId").getAsInt());
        assertEquals("重复登记", p.get("cancelRemark").getAsString());
        assertEquals("提交成功~", toastOnce("提交成功~"));
    }

    @Test
    public void batchDispatchListsUnnoticedQuestionsToSelect() {
        QIQuestionListActivity list = openQuestions();
        QIQuestionToDoListActivity todo = (QIQuestionToDoListActivity) tapAndFollow(list, "批量发起整改");
        assertShown(todo, "批量派单", "模板安装", "1号楼/1单元/1层", "1号楼/2单元/1层");
        // The to-do list loads the unnoticed questions of batch 1, check item 9011, via
        // addNoticeList.
        JsonObject p = sent(Q + "addNoticeList", 0);
        assertEquals(1, p.get("qaInspectBatchId").getAsInt());
        assertEquals(9011, p.get("busCheckItemId").getAsInt());
        tapExact(todo, "下一步");
        // 下一步 needs at least one question selected.
        assertEquals("请选择工单", toast());
        tapRow(todo, "1号楼/1单元/1层");
        tapRow(todo, "1号楼/2单元/1层");
        tapExact(todo, "下一步");
        QINoticeWorkActivity notice = (QINoticeWorkActivity) follow(todo);
        // The notice form receives batch 1.
        assertEquals(1, notice.getIntent().getIntExtra("batech_info", 0));
    }

    @Test
    public void noticeIsSentForTheSelectedQuestions() {
        QIQuestionListActivity list = openQuestions();
        QIQuestionToDoListActivity todo = (QIQuestionToDoListActivity) tapAndFollow(list, "批量发起整改");
        tapRow(todo, "1号楼/1单元/1层");
        tapRow(todo, "1号楼/2单元/1层");
        tapExact(todo, "下一步");
        QINoticeWorkActivity notice = (QINoticeWorkActivity) follow(todo);
        assertShown(notice, "通知整改");
        // The default time limit 7 arrives after loading, hence waitFor.
        assertTrue(waitFor(() -> "7".equals(text(notice, R.id.tvRemarkDay))));
        tapExact(notice, "提交");
        // Submit validates the rectifier, then the reviewer.
        assertEquals("整改人不能为空~", toast());
        pickInPicker(tapAndFollow(notice, "整改人"), "李四");
        tapExact(notice, "提交");
        assertEquals("复验人不能为空~", toast());
        pickInPicker(tapAndFollow(notice, "复验人"), "张三");
        tapExact(notice, "提交");
        JsonObject p = sent(Q + "addNoticeQuestion", 0);
        // Both selected questions go in one request, ids 3001 and 3006.
        assertEquals("[3001,3006]", p.get("qoOrderId").toString());
        assertEquals(1, p.get("qaInspectBatchId").getAsInt());
        assertEquals(1002, p.get("remadeUserId").getAsInt());
        assertEquals(301, p.get("responsibleUnitId").getAsInt());
        assertEquals("[1001]", p.get("reviewUserIds").toString());
        assertEquals("提交成功~", toastOnce("提交成功~"));
        // Success closes both the notice form and the to-do list.
        assertTrue(notice.isFinishing() && todo.isFinishing());
    }

    /** 问题详情的操作码：品质巡检与专项巡检两套码都对到同一组操作，认不出的为“未识别操作” */
    @Test
    public void operationCodesOfBothFamiliesMapToTheDetailOperations() {
        // The presenter is created with no view attached, and transOperate is called on it
        // directly.
        QIQuestionDetailPresenter p = new QIQuestionDetailPresenter();
        // Codes from two families map to the same operation, e.g. 1128412 and 1130412 both to FY;
        // an unrecognised code such as 1001 gives DEFUALT.
        assertEquals(QIQuestionOperateEnum.FY, p.transOperate(1128412));
        assertEquals(QIQuestionOperateEnum.FY, p.transOperate(1130412));
        assertEquals(QIQuestionOperateEnum.WCZG, p.transOperate(1130411));
        assertEquals(QIQuestionOperateEnum.XGCYR, p.transOperate(1130414));
        assertEquals(QIQuestionOperateEnum.XGZGR, p.transOperate(1130415));
        assertEquals(QIQuestionOperateEnum.XGZGSX, p.transOperate(1128413));
        assertEquals(QIQuestionOperateEnum.ZFWT, p.transOperate(1128416));
        assertEquals(QIQuestionOperateEnum.DEFUALT, p.transOperate(1001));
    }

    /** 登录失效（3004）：回到登录页 */
    @Test
    public void expiredLoginGoesBackToTheLoginScreen() {
        // The stored token is replaced before opening, so the tree's first request is made with
        // it.
        UserInfo info = UserMgr.getInstance().getUserInfo();
        info.token = "expired";
        UserMgr.getInstance().setUserInfo(info);
        QIListActivity list = (QIListActivity) openFromGrid(200803, "品质巡检");
        // peekNextStartedActivity leaves the queued start in place for getNextStartedActivity
        // below.
        assertTrue(waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登陆失效，请重新登陆~", toast());
        // Afterwards the user is no longer logged in.
        assertFalse(UserMgr.getInstance().isLogin());
    }
}
