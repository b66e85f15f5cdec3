/*
 * Request body for a review decision: the review screen fills it and the presenter posts it;
 * attachments start as an empty list.
 */
package com.solvitec.hs.hgc.app.routine.reviewe;

import java.util.ArrayList;
import java.util.List;

public class RoutineRevieweParam {
    /**
     * 附件 List
     */
    public List<String> attachments = new ArrayList<>();
    /**
     * 审核结果编码  数据来源 RoutineEnum
     */
    public String checkStatusCode;
    /**
     * 审核备注
     */
    public String checkRemark;
    /**
     * 审批记录ID
     */
    public String spNoticeOrderId;
}
