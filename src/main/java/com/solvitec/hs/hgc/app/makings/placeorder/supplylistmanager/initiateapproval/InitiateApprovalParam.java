/*
 * Request body for submitting one supply order for approval; supplyAmount is null when the amount
 * text fails to parse.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.initiateapproval;

import java.math.BigDecimal;

/**
 * 类说明：供货单发起审批-请求参数
 */
public class InitiateApprovalParam {
    public String mtSupplyOrderId;   // 供货单id
    public String supplyNo;          // 供货单编号
    public BigDecimal supplyAmount;  // 供应数量
    public String processRemark;     // 审批备注
}
