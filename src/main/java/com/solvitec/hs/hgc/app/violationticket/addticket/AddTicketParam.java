/*
 * Gathers the values for adding a ticket: ids of contractor, project, target and rule, a
 * department code, the amount kept as a string, a note, and attachments either as a flat list or
 * grouped by name.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket;

import java.util.List;

public class AddTicketParam {
    public String busContractorId;  //承建商id
    public String busProjectId;  //项目ID
    public String ctContractId;  //处罚对象ID
    public String departmentTypeCode;  //使用部门
    public String qaDeducteRuleId;  //扣罚规则ID
    public String rewardPunishType;  //奖罚方式
    public String deducteMoney;  //罚款金额
    public String applyExplain;  //备注
    public List<String> attachList;  //附件

    public List<AttachGroupBean> attachGroupList;

    /**
     * Attachments under one group name; attachGroupRequire carries whether that group is flagged
     * as required.
     */
    public static class AttachGroupBean {
        public boolean attachGroupRequire;
        public String attachGroupName;
        public List<String> attachList;
    }

}
