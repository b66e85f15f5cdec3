/*
 * Filter options for the score list in three groups: assessment rule details, deduction rules and
 * score types. Each entry carries an id, a label and a count, all strings, which
 * BreakContractActivity copies into SpinnerInfo items for its three drop-downs.
 */
package com.solvitec.hs.hgc.app.breakcontract.entity;

import java.util.List;

public class BCListConditionEntity {
    public List<QaAssessmentRuleDetailsBean> qaAssessmentRuleDetails;
    public List<QaDeducteRulesBean> qaDeducteRules;
    public List<ScoreTypesBean> scoreTypes;

    public static class ScoreTypesBean {

        /**
         * count : 11
         * scoreType : 1
         * scoreTypeName : 减分
         */

        public String count;
        public String scoreType;
        /**
         * Label shown in the type drop-down; scoreType is the id written into the list request
         * when it is chosen.
         */
        public String scoreTypeName;
    }

    public static class QaDeducteRulesBean {

        /**
         * count : 2
         * deducteRuleName : 违法分包或转包。
         * qaDeducteRuleId : 34
         */

        public String count;
        public String deducteRuleName;
        public String qaDeducteRuleId;
    }

    public static class QaAssessmentRuleDetailsBean {

        /**
         * count : 35
         * qaAssessmentRuleDetailId : 182
         * scoreRuleTypeValue : 工程质量
         */

        public String count;
        public String qaAssessmentRuleDetailId;
        public String scoreRuleTypeValue;
    }
}
