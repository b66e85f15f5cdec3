/*
 * Request body naming one ticket, a review note and the target status.
 */
package com.solvitec.hs.hgc.app.violationticket.param;

/**
 * 奖罚单审核请求参数（与CheckParam同一接口）
 */
public class VTAuditParam {
    public String qaDeducteId;
    public String reviewExplain;
    public String status;
}
