/*
 * One rule row from the chooser list; the amount and score limit are kept as text and shown as-is
 * by the adapter.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.choossestandard;

/**
 * 扣分/奖励规则
 */
public class ATStandardEntity {
    public String qaDeducteRuleName;
    public String qaDeducteRuleId;
    public String deducteMoney;
    public String assessmentScoreLimit;

}
