/*
 * Holds a check item's result: an involvement flag for the parent item, an integer result code, a
 * qualified tab, an accredited-item tab and a list of question tabs.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemdetail;

import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckQualifiedTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;

import java.util.List;

/**
 * 检查项目情况信息.
 */

public class GICheckItemResultEntity {
    public boolean parentItemInvolveFlag;
    public int checkResult;
    // 合格tab
    public GICheckQualifiedTab qualifiedTab;
    public GIAccreditedCheckItemTab accreditedCheckItemTab;
    //问题tab
    public List<GIQuestionTab> questionTabList;
}
