package com.solvitec.hs.hgc.app.thirdinspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckScoreBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckResultEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.list.ThirdInspectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rules the scoring jobs rest on: each table type's rate formula, how items and directories of
 * the seeded tables score (deduction by count, by found number, by level, capped, not involved),
 * when a table is complete, and which upload list each check-result code goes to.
 */
@RunWith(RobolectricTestRunner.class)
public class TIScoreRulesTest {

    @Test
    public void eachTableTypesRateFollowsItsFormula() {
        ThirdInspectionMgr mgr = ThirdInspectionMgr.getInstance();
        // 1-(∑扣分/∑应得分): quality, safety, regional management
        for (String type : new String[]{"1130521", "1130522", "1130527"}) {
            assertEquals(90.0, mgr.getRate(type, 30.0, 3.0, 99.0, 99.0), 1e-9);
        }
        assertEquals(0.0, mgr.getRate("1130521", 0.0, 3.0, 0.0, 0.0), 1e-9);
        // ∑实得分/∑应得分: general contractor, supervisor, project management
        for (String type : new String[]{"1130524", "1130525", "1130526"}) {
            assertEquals(75.0, mgr.getRate(type, 40.0, 99.0, 30.0, 99.0), 1e-9);
        }
        // civilised construction: the directories' weighted rates, summed
        assertEquals(85.5, mgr.getRate("1130523", 40.0, 3.0, 30.0, 85.5), 1e-9);
        // engineering risk and bonus: the deduction (bonus) itself
        assertEquals(12.0, mgr.getRate("1130528", 0.0, 12.0, 0.0, 0.0), 1e-9);
        assertEquals(6.0, mgr.getRate("1130529", 0.0, 6.0, 0.0, 0.0), 1e-9);
    }

    @Test
    public void itemsAndDirectoriesScoreByTheirDeductionMode() throws Exception {
        TISupport.openSynced();
        ThirdInspectionMgr mgr = ThirdInspectionMgr.getInstance();
        // quality: item 1 has one question (by count: level 1 = 2.0), item 2 is qualified, item 3 unchecked
        List<TICheckScoreBean> zlfx = mgr.getTemplateScore("1130521", "tpl-zlfx");
        assertEquals(93.33, score(zlfx, "ci-zlfx-d").directoryScoringRate, 0.01);
        assertEquals(2.0, score(zlfx, "ci-zlfx-1").deductionScore, 1e-9);
        assertEquals(1, score(zlfx, "ci-zlfx-2").checkFlag);
        assertEquals(0, score(zlfx, "ci-zlfx-3").checkFlag);
        assertFalse(mgr.isLastCheckItem("ci-zlfx-1", "tpl-zlfx"));
        assertTrue(mgr.isLastCheckItem("ci-zlfx-3", "tpl-zlfx"));
        assertTrue(mgr.isLastCheckDir("ci-zlfx-d", "tpl-zlfx"));

        // a second question on item 1 is still below the 3-question level; three found items reach it
        question("ci-zlfx-1", "tpl-zlfx", "0", 1, null);
        assertEquals(2.0, score(mgr.getTemplateScore("1130521", "tpl-zlfx"), "ci-zlfx-1").deductionScore, 1e-9);
        question("ci-jfxm-1", "tpl-jfxm", "0", 3, null);
        assertEquals(5.0, score(mgr.getTemplateScore("1130526", "tpl-jfxm"), "ci-jfxm-1").deductionScore, 1e-9);
        // graded directly: the chosen level of the table's own library
        question("ci-jfdq-1", "tpl-jfdq", "0", 1, "tpl-jfdq-l2");
        assertEquals(3.0, score(mgr.getTemplateScore("1130527", "tpl-jfdq"), "ci-jfdq-1").deductionScore, 1e-9);
        // a deduction above the item's deserved score counts as the deserved score; the directory's
        // own deserved score then gives its real gain and rate
        question("ci-zbgl-1", "tpl-zbgl", "25", 1, null);
        List<TICheckScoreBean> zbgl = mgr.getTemplateScore("1130524", "tpl-zbgl");
        assertEquals(10.0, score(zbgl, "ci-zbgl-1").deductionScore, 1e-9);
        assertEquals(20.0, score(zbgl, "ci-zbgl-d").itemDeservedScore, 1e-9);
        assertEquals(50.0, score(zbgl, "ci-zbgl-d").directoryScoringRate, 1e-9);
        // civilised construction: (real / deserved) * the directory's weight
        question("ci-wmsg-1", "tpl-wmsg", "2", 1, null);
        assertEquals(90.0, score(mgr.getTemplateScore("1130523", "tpl-wmsg"), "ci-wmsg-d").directoryScoringRate, 1e-9);

        // an item not involved is checked, deserves nothing and loses nothing
        TIAccreditedCheckItemTab notJoined = new TIAccreditedCheckItemTab();
        notJoined.thirdInspectBatchId = "tib-1";
        notJoined.busCheckItemId = "ci-zlfx-3";
        notJoined.itemInvolveFlag = 1;
        notJoined.save();
        TICheckScoreBean item3 = score(mgr.getTemplateScore("1130521", "tpl-zlfx"), "ci-zlfx-3");
        assertEquals(1, item3.checkFlag);
        assertEquals(0.0, item3.itemDeservedScore, 1e-9);
        assertTrue(mgr.isLastCheckItem("ci-zlfx-1", "tpl-zlfx"));
    }

    @Test
    public void eachCheckResultCodeIsUploadedInItsOwnList() throws Exception {
        ThirdInspectionActivity main = TISupport.openSynced();
        for (TICheckResultEnum code : TICheckResultEnum.values()) {
            TICheckOperateTab op = new TICheckOperateTab();
            op.operateCode = code.getCode();
            op.thirdInspectBatchId = "tib-1";
            op.thirdInspectTemplateId = code == TICheckResultEnum.PC ? "tpl-gcfx" : null;
            op.busCheckItemId = code == TICheckResultEnum.PC ? null : "ci-gcfx-" + code.getCode();
            op.inspectTemplateStatus = "1130572";
            op.checkQualifiedContent = "合格";
            op.itemInvolveFlag = 1;
            op.save();
        }
        JsonObject data = TISupport.upload(main);
        assertEquals("ci-gcfx-" + TICheckResultEnum.HG.getCode(), TISupport.only(data, "checkQualifiedList").get("busCheckItemId").getAsString());
        assertEquals(1, TISupport.only(data, "accreditedCheckItemList").get("itemInvolveFlag").getAsInt());
        assertEquals("tpl-gcfx", TISupport.only(data, "thirdBatchResList").get("thirdInspectTemplateId").getAsString());
        // the server kept the table's new status
        assertEquals("评分中", ThirdInspectionMgr.getInstance().getFirstList(
                com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab.class, "thirdInspectTemplateId = ?", "tpl-gcfx").templateStatusDesc);
    }

    private static TICheckScoreBean score(List<TICheckScoreBean> scores, String id) {
        for (TICheckScoreBean bean : scores) {
            if (id.equals(bean.busCheckItemId)) {
                return bean;
            }
        }
        throw new AssertionError(id);
    }

    /** A question as the register screens leave it. */
    private static void question(String item, String template, String score, int num, String level) {
        TIQuestionTab q = new TIQuestionTab();
        q.questionOrderId = "android" + item + System.nanoTime();
        q.thirdInspectBatchId = "tib-1";
        q.thirdInspectTemplateId = template;
        q.busCheckItemId = item;
        q.score = score;
        q.questionNum = num;
        q.thirdInspectScoreLevelId = level;
        q.orderProgressCode = "1037531";
        q.isAdd = 1;
        q.save();
    }
}
