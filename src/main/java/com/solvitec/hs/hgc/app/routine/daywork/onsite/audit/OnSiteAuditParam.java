/*
 * Request body for an audit submission: record id, status code, remark and photo paths.
 * attachments starts as an empty list rather than null.
 */
package com.solvitec.hs.hgc.app.routine.daywork.onsite.audit;

import java.util.ArrayList;
import java.util.List;

public class OnSiteAuditParam
{

    /**
     * 现场记录单编号
     */
    public String      spWorkRecordId;

    /**
     * 审核状态
     */
    public String      checkStatusCode;

    /**
     * 审核意见
     */
    public String      checkRemark;

    /**
     * 审核图片
     */
    public List<String> attachments  = new ArrayList<>();
}
