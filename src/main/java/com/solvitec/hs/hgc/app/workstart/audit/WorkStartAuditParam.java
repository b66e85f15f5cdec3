/*
 * Request body for an audit: the application id, a status code and the review text.
 */
package com.solvitec.hs.hgc.app.workstart.audit;

public class WorkStartAuditParam {
    //开工申请id(合同或者合同节点)
    public String ctNodeStartApplyId;
    //权责状态：开工审核通过(1017402)\驳回(1017403)
    public int status;
    //审核说明
    public String reviewExplain;
}
