/*
 * Plain data holder for one check item's result, combining a parent involvement flag, a 0/1 result
 * code, the item's base tab, its questions and a qualified tab; the list and tabs stay null until
 * assigned.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemdetail;

import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckQualifiedTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;

import java.util.List;

public class TICheckItemResultEntity {
    /**
     * 是否参与父类
     */
    public boolean parentItemInvolveFlag;
    /**
     * 是否合格采纳 0 否 1 是
     */
    public int checkResult;

    /**
     * 检查结果中问题的基础信息
     */
    public TIAccreditedCheckItemTab accreditedCheckItemTab;
    /**
     * 问题
     */
    public List<TIQuestionTab> questionTabList;
    public TICheckQualifiedTab qualifiedTab;
}
