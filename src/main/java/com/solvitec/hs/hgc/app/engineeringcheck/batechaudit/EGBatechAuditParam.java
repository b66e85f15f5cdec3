/*
 * Request body for the batch review: which checks, the result code, the remark and the attachment
 * paths.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.batechaudit;

import java.util.List;

public class EGBatechAuditParam {

    // 待验收ID
    public List<Integer> ckEngineeringCheckIds;
    // 审核字典 退回：1032504、已验收：1032503
    public int reivewTypeCode;
    // 审核意见
    public String reviewRemark;
    // 附件
    public List<String> attachList;
}
