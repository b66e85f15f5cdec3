/*
 * Holds a problem's delay request: the days, the period, the remark and the attachments. It also
 * holds the review of that request: the reviewer, the time, the result code, the remark and the
 * attachments.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.tab.question;

import java.io.Serializable;
import java.util.List;

/**
 * 场地检查--问题的延期申请及延期审核
 */
public class SCQuestionDelayApplyInfo implements Serializable {

    /**
     * Requested number of days, stored as sent alongside applyTimeBegin and applyTimeEnd; nothing
     * here derives one from the other.
     */
    public int delayApplyDay;                    //申请延期天数
    public long applyTimeBegin;                  //延期周期开始
    public long applyTimeEnd;                    //延期周期结束
    public String delayApplyRemark;              //延期说明
    public List<String> delayApplyAttachments;   //延期申请附件
    public String delayReviewName;               //审核人
    public long delayReviewTime;                 //审核时间
    public int delayReviewTypeCode;              //审核结果代码 1037561：通过；1037562：退回
    public String delayReviewRemark;             //审核说明
    public List<String> delayReviewAttachments;  //延期审核附件
}
