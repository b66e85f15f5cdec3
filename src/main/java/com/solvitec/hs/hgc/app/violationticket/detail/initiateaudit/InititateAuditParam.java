/*
 * Request body for starting a review; reviewUserIdList starts empty, never null, so callers clear
 * and add directly.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.initiateaudit;

import java.util.ArrayList;
import java.util.List;

public class InititateAuditParam {
    public String ctContractId;//合同ID
    public String qaDeducteId;//违章违规单ID
    public String deducteMoney;//争议奖罚金额
    public List<Integer> reviewUserIdList = new ArrayList<>();//审核人
}
