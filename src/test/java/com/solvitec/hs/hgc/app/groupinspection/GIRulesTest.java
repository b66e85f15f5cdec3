/*
 * Robolectric tests that write local group-inspection rows and then check what GroupInspectionMgr
 * computes from them: directory scores from getCheckItemListPublic, overall rates from getRate,
 * and the sync flag from requestUpdataState. Questions are saved through made and check operations
 * through operate, all in batch GB1. Upload tests record how many requests the progress endpoint
 * already had, run GITestSupport.sync, read the next request through sent, and then check which
 * local rows were cleared or replaced. dir picks one directory row out of a computed list or fails
 * the test.
 */
package com.solvitec.hs.hgc.app.groupinspection;

import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.count;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.sent;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.GB1;
import static com.solvitec.hs.hgc.app.groupinspection.GITestSupport.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckResultEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.network.RequestBusiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The rules the jobs rest on: the score rate of each template type, the check-operation codes and the
 * upload lists they feed, the sync state, and the stand-in server keeping an upload for the next download.
 */
@RunWith(RobolectricTestRunner.class)
public class GIRulesTest {

    /**
     * Used both to count earlier upload requests and to fetch the body sent by the next sync.
     */
    private static final String UPLOAD = "pb-p/progress/normalProgress";
    private final GroupInspectionMgr mgr = GroupInspectionMgr.getInstance();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the signed-in, synced state and adds
        // its own rows on top of it.
        GITestSupport.signInAndSync();
    }

    @Test
    public void scoreRatesFollowEachTemplateType() {
        // 质量风险 (1 - deduction/deserved): 钢筋工程 registered 3 times ("3处及以上" 5), 混凝土工程 graded 严重 (6).
        made("R1", "GT11", "C1101", null, null, 1);
        made("R2", "GT11", "C1101", null, null, 1);
        made("R3", "GT11", "C1102", null, "L4", 1);
        GICheckItemListBean zlfx = mgr.getCheckItemListPublic("1246521", GB1, "GT11", "");
        // From the stated formula, 11 deducted (5 + 6) of 20 deserved gives (1 − 11/20) × 100 =
        // 45.
        assertEquals(45.0, dir(zlfx, "C1100").directoryScoringRate, 0.001);
        assertEquals(11.0, dir(zlfx, "C1100").deductionScore, 0.001);
        // C1110 has no question here, so it keeps the full rate.
        assertEquals(100.0, dir(zlfx, "C1110").directoryScoringRate, 0.001);
        // The expected 63.33 is 19 over 30 as a percentage, the third argument over the first.
        assertEquals(63.33, mgr.getRate("1246521", 30, 11, 19, 145), 0.01);

        // 文明施工 (Σ directory gain/deserved × weight − extra deductions): 60 × 16/20 − 2.
        made("R4", "GT13", "C1301", "4", null, 1);
        made("R5", "GT13", "C1311", "2", null, 1);
        GICheckItemListBean wmsg = mgr.getCheckItemListPublic("1246523", GB1, "GT13", "");
        assertEquals(48.0, dir(wmsg, "C1300").directoryScoringRate, 0.001);
        // The extra-deduction directory shows R5's score of 2 as a negative rate rather than a
        // share of a deserved score.
        assertEquals(-2.0, dir(wmsg, "C1310").directoryScoringRate, 0.001);
        // 46 is the 48 earned in C1300 minus the 2 extra deduction, and equals the fourth
        // argument.
        assertEquals(46.0, mgr.getRate("1246523", 20, 6, 14, 46), 0.001);

        // 总包管理 (deserved on the directory; its gain never goes below 0).
        made("R6", "GT14", "C1401", "15", null, 1);
        made("R7", "GT14", "C1402", "10", null, 1);
        GICheckItemListBean zbgl = mgr.getCheckItemListPublic("1246524", GB1, "GT14", "");
        // R6 and R7 together take 15 + 10 = 25, and both the gain and the rate stay at 0.
        assertEquals(0.0, dir(zbgl, "C1400").realGainScore, 0.001);
        assertEquals(0.0, dir(zbgl, "C1400").directoryScoringRate, 0.001);

        // 甲方项目 (Σ gain / Σ deserved): 开发计划 registered once ("1次" 2) of 20 deserved.
        made("R8", "GT16", "C1601", null, null, 1);
        GICheckItemListBean jfxm = mgr.getCheckItemListPublic("1246526", GB1, "GT16", "");
        assertEquals(8.0, dir(jfxm, "C1600").realGainScore, 0.001);
        // 8 earned over 20 deserved gives 40, the third argument over the first.
        assertEquals(40.0, mgr.getRate("1246526", 20, 2, 8, 0), 0.001);

        // 甲方地区 by found count: 3 found of one registration reach "1项及以上" (3).
        made("R9", "GT17", "C1702", null, null, 3);
        // One question with questionNum 3 is enough to reach the 3-point grade.
        assertEquals(3.0, dir(mgr.getCheckItemListPublic("1246527", GB1, "GT17", ""), "C1700").deductionScore, 0.001);

        // 工程风险 and 评估加分 add the scores up, uncapped.
        made("R10", "GT18", "C1801", "15", null, 1);
        made("R11", "GT18", "C1802", "3", null, 1);
        // 15 + 3 = 18, with no cap and no division by a deserved score.
        assertEquals(18.0, dir(mgr.getCheckItemListPublic("1246528", GB1, "GT18", ""), "C1800").directoryScoringRate, 0.001);
        assertEquals(18.0, mgr.getRate("1246528", 0, 18, 0, 18), 0.001);
        // No question is added for this id, and the rate equals the passed sum of 5.
        assertEquals(5.0, mgr.getRate("1246529", 0, 5, 0, 5), 0.001);

        // A voided question no longer counts.
        GIQuestionTab voided = question("R10");
        // Any progress code other than the "1037531" that made sets drops R10, leaving only R11's
        // 3; update persists the change by id.
        voided.orderProgressCode = "1037535";
        voided.update(voided.id);
        assertEquals(3.0, dir(mgr.getCheckItemListPublic("1246528", GB1, "GT18", ""), "C1800").directoryScoringRate, 0.001);
    }

    /** 甲方项目: a directory's rate is its earned over deserved score too, so an unchecked item earns nothing (8 of 20). */
    @Test
    public void gainDirectoryRateIsEarnedOverDeserved() {
        made("R8", "GT16", "C1601", null, null, 1);
        assertEquals(40.0, dir(mgr.getCheckItemListPublic("1246526", GB1, "GT16", ""), "C1600").directoryScoringRate, 0.001);
    }

    @Test
    public void checkOperationCodesFeedTheirOwnUploadLists() {
        // The three codes must differ, or the operations could not be told apart into separate
        // upload lists.
        assertEquals(3, new HashSet<>(Arrays.asList(GICheckResultEnum.HG.getCode(), GICheckResultEnum.JC.getCode(), GICheckResultEnum.PC.getCode())).size());
        operate(GICheckResultEnum.HG, "C1102", null);
        operate(GICheckResultEnum.JC, "C1201", null);
        // A template-level operation: no check item, and operate then also sets
        // inspectTemplateStatus.
        operate(GICheckResultEnum.PC, null, "GT12");
        // Relies on setUp leaving no pending check operations.
        assertEquals(3, mgr.getCount(GICheckOperateTab.class));
        // Counted before syncing so sent(UPLOAD, uploads) returns the first upload made by this
        // sync.
        int uploads = count(UPLOAD);
        GITestSupport.sync(3);
        JsonObject data = sent(UPLOAD, uploads).getAsJsonObject("progressParamData");
        assertEquals("1011417", sent(UPLOAD, uploads).get("progressBusinessCode").getAsString());
        assertEquals("C1102", data.getAsJsonArray("checkQualifiedList").get(0).getAsJsonObject().get("busCheckItemId").getAsString());
        assertEquals("C1201", data.getAsJsonArray("accreditedCheckItemList").get(0).getAsJsonObject().get("busCheckItemId").getAsString());
        assertEquals("GT12", data.getAsJsonArray("groupBatchResList").get(0).getAsJsonObject().get("groupInspectTemplateId").getAsString());
        // A successful sync deletes the uploaded operation rows.
        assertEquals(0, mgr.getCount(GICheckOperateTab.class));
        // The server kept them: 混凝土工程 is qualified, and 安全生产 is being scored.
        assertEquals(1, mgr.getCount(com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckQualifiedTab.class, "busCheckItemId = ?", "C1102"));
        assertEquals("评分中", mgr.getFirstList(com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab.class,
                "groupInspectTemplateId = ?", "GT12").templateStatusDesc);
    }

    @Test
    public void syncStateIsUploadFirstThenNewerServerDataThenNothing() throws Exception {
        assertEquals(0, mgr.requestUpdataState().GIIsUpData);
        // Closing GB2 on the server makes server data newer than the local copy.
        RequestBusiness.getInstance().getAPI().closeGIBatch(GITestSupport.GB2).blockingFirst();
        assertEquals(OutLineIsUpdataBean.Need_Updata, mgr.requestUpdataState().GIIsUpData);
        operate(GICheckResultEnum.PC, null, "GT12");
        // A pending local operation outranks newer server data, so the flag reports an upload even
        // though GB2's change is still not downloaded.
        assertEquals(OutLineIsUpdataBean.Need_Upload, mgr.requestUpdataState().GIIsUpData);
        GITestSupport.sync(3);
        // One sync uploads the operation and downloads the newer data, clearing both states.
        assertEquals(0, mgr.requestUpdataState().GIIsUpData);
    }

    @Test
    public void aQuestionMadeAndNoticedOfflineComesBackWithTheServersId() {
        // A question created offline carries a local id, and isAdd = 1 marks it for
        // addQuestionList.
        GIQuestionTab made = made("android1", "GT11", "C1102", null, "L3", 1);
        made.isAdd = 1;
        made.eductionStandardStr = "混凝土蜂窝麻面";
        made.update(made.id);
        // initData copies the question's keys into the notice, which asks user 1002 to rectify
        // within 5 days and lists 1001 to review.
        GIQuestionOperateTab notice = new GIQuestionOperateTab();
        notice.initData(made);
        notice.operateCode = GIQuestionOperateEnum.TZZG.getCode();
        notice.remadeUserId = "1002";
        notice.userIdList = Arrays.asList("1001");
        notice.remadeLimitDay = "5";
        notice.updateTime = System.currentTimeMillis();
        notice.save();
        int uploads = count(UPLOAD);
        GITestSupport.sync(3);
        JsonObject data = sent(UPLOAD, uploads).getAsJsonObject("progressParamData");
        assertEquals("android1", data.getAsJsonArray("addQuestionList").get(0).getAsJsonObject().get("questionCode").getAsString());
        // The upload sends the local id as questionCode and leaves out questionOrderId.
        assertFalse(data.getAsJsonArray("addQuestionList").get(0).getAsJsonObject().has("questionOrderId"));

        // After sync the local row is gone, so the server's copy is found by its content and check
        // item instead.
        assertNull(question("android1"));
        GIQuestionTab back = mgr.getFirstList(GIQuestionTab.class, "eductionStandardStr = ? and busCheckItemId = ?", "混凝土蜂窝麻面", "C1102");
        assertTrue(back.questionOrderId.startsWith("Q"));
        assertEquals(0, back.isAdd);
        assertEquals(1, back.noticeFlag);
        assertEquals("李四", back.getRemadeUserBean().remadeUserName);
        assertEquals("张三", back.getReviewUserList().get(0).reviewUserName);
        assertEquals("一般缺陷", back.scoreLevelName);
        // remadeLimitDay "5" becomes 5 × 86,400,000 = 432,000,000 ms between noticeTime and
        // remadeLimitTime.
        assertEquals(5 * 86400000L, back.remadeLimitTime - back.noticeTime);
        assertEquals("张三", back.getInspectUserBean().inspectUserName);
    }

    /**
     * Saves a question in GB1 with progress code "1037531" so it counts; score and level may be
     * null, and found sets questionNum. The save must succeed.
     */
    private static GIQuestionTab made(String id, String template, String item, String score, String level, int found) {
        GIQuestionTab q = new GIQuestionTab();
        q.questionOrderId = id;
        q.groupInspectBatchId = GB1;
        q.groupInspectTemplateId = template;
        q.busCheckItemId = item;
        q.score = score;
        q.groupInspectScoreLevelId = level;
        q.questionNum = found;
        q.orderProgressCode = "1037531";
        q.createTime = System.currentTimeMillis();
        assertTrue(q.save());
        return q;
    }

    /**
     * Saves one check operation, either item-level (template null) or template-level (item null);
     * inspectTemplateStatus is set only with a template.
     */
    private static void operate(GICheckResultEnum code, String item, String template) {
        GICheckOperateTab op = new GICheckOperateTab();
        op.operateCode = code.getCode();
        op.groupInspectBatchId = GB1;
        op.busCheckItemId = item;
        op.groupInspectTemplateId = template;
        op.inspectTemplateStatus = template == null ? null : "1246572";
        op.checkQualifiedContent = "合格";
        assertTrue(op.save());
    }

    /**
     * Linear search by busCheckItemId; a missing directory throws an AssertionError carrying the
     * id.
     */
    private static GICheckItemListBean.ListBean dir(GICheckItemListBean list, String id) {
        for (GICheckItemListBean.ListBean bean : list.dataList) {
            if (id.equals(bean.busCheckItemId)) {
                return bean;
            }
        }
        throw new AssertionError(id);
    }
}
