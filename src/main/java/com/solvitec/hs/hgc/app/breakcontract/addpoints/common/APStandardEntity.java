/*
 * One penalty standard from the picker request, carrying its fine amount, score cap and the linked
 * rules that AssociatedAdapter lists for scoring.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints.common;

import java.util.List;

public class APStandardEntity {
    public String qaDeducteRuleId;//扣罚规则ID
    public String deducteMoney;//定罚金额
    public String deducteRuleName;//违反的规则
    public String assessmentScoreLimit;//计分上限值
    public List<AssociatedRuleListBean> associatedRuleList;//联带规则

    public static class AssociatedRuleListBean {
        public String associatedRuleId;//联带规则ID
        public String associatedRuleName;//联带规则名称
    }
}
