/*
 * Request body for saving an add-point record: contractor and rule ids, score, remark, linked fine
 * rules, auditor ids and attachment paths.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints;

import java.util.ArrayList;
import java.util.List;

public class AddPointParam {
    public String busContractorId;
    public String qaDeducteRuleId;
    public String qaAssessmentRuleId;
    public String score;
    public String remark;
    public String busProjectId;
    /**
     * The lists start empty, not null, so callers can add to them and isNotEmpty checks need no
     * null guard.
     */
    public List<AssociatedRuleBean> associatedRuleList = new ArrayList<>();
    public List<Integer> checkUserList = new ArrayList<>();
    public List<String> attachList = new ArrayList<>();

    /**
     * AssociatedAdapter creates one of these for each row that has been edited.
     */
    public static class AssociatedRuleBean {
        public String associatedRuleId;//联带规则：罚款规则ID
        public String associatedRuleScore;//联带规则：罚款规则扣减分数/元
    }
}
