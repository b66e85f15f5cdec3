/*
 * One scoring rule returned by the rule picker request, with its clause type and score per
 * occurrence.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints.common;

public class APRuleEntity {
    public String qaAssessmentRuleId;//计分评比规则ID
    public int scoreRuleType;//条款类型
    public String scoreRuleTypeValue;//条款类型
    public int score;//扣罚标准分数/次
    public int count;
    public int firstScore;
    public int limitScore;
}
