/*
 * Holds one appeal against a quality question together with its review. It records who appealed
 * and when, the reason and attachments, then the reviewer, review time, opinion, attachments and
 * the status codes with their descriptions. The constructor stamps the current user and project
 * ids from UserMgr.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：质量问题申诉
 */
public class TIQuestionAppealTab extends LitePalSupport implements Serializable {
    public int id;
    public int cProjectId;
    public int cUserId;

    public String thirdInspectBatchId;
    public String thirdInspectTemplateId;
    public String questionOrderId;

    public String createUserId;//申诉人id
    public String createUserName;//申诉人
    public String createUserDesc;//申诉人部门

    public long createTime;//申诉时间
    public String appealContent;//申诉理由
    public List<String> appealAttach;//申诉附件


    public String reviewUserName;//审核人
    public String reviewUserDesc;//审核人部门
    public long reviewTime;//审核时间
    public String reviewContent;//审核意见
    public List<String> reviewAttach;//审核附件

    public String reviewStatus;//申诉审核状态:通过:1011750 不通过:1011751
    public String reviewStatusDesc;//申诉审核状态:通过:1011750 不通过:1011751


    public String appealStatus; // 申诉状态:处理中:2000112 已审核:2000113
    public String appealStatusDesc; // 申诉状态:处理中:2000112 已审核:2000113
    /**
     * An int field starts at 0, which the comment reads as edit. A record that must not be
     * modified needs -1 set explicitly.
     */
    public int isUpdate; // 用来判断是不是要修改 -1 不修改 0编辑 1草稿

    public TIQuestionAppealTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
