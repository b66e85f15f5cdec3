package com.solvitec.hs.hgc.app.contract.audit;

/**
 * Request body. Each request sets only one of reviewStatus and nodeReviewStatus, chosen by
 * isOutTime.
 */
public class CTNodeReportAuditParam {
    public int ctNodeId;	//是	int	合高节点ID
    public int reviewStatus;	//否	int	审核结果(1033501:确认；1033502:退单)
    public int nodeReviewStatus;	//否	int	审核结果：审批通过1015632；审批退回1015633
    public String reviewExplain;//No	String	原因说明

}
