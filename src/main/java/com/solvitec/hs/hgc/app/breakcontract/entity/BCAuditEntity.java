/*
 * Serializable holder for one score audit entry, read and written through public fields without
 * accessors; ids and the score type are ints, scores and money are strings, and deducteSign is a
 * boolean flag.
 */
package com.solvitec.hs.hgc.app.breakcontract.entity;

import java.io.Serializable;

/**
 * 审核入参
 */

public class BCAuditEntity implements Serializable {

    /**
     * assessmentScoreLimit : 1
     * busContractorId : 1347043991
     * deducteMoney : 5
     * deducteRuleName : 违反工程建设法规或工程建设强制性规范
     * deducteSign : true
     * qaAssessmentScoreId : 52
     * qaDeducteRuleId : 33
     * scoreBefore : 99
     * scoreNow : 88
     * scoreType : 1
     */

    public String assessmentScoreLimit;
    public int busContractorId;
    public String deducteMoney;
    public String deducteRuleName;
    public boolean deducteSign;
    public int qaAssessmentScoreId;
    public int qaDeducteRuleId;
    public String scoreBefore;
    public String scoreNow;
    public int scoreType;
}
