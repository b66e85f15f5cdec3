/*
 * Serializable data holder for one contract node. It carries ids, status codes with their
 * descriptions, planned and actual dates as long values, schedule figures, an overdue day count,
 * two flags, and lists of reviewers and initiators.
 */
package com.solvitec.hs.hgc.app.contract.common;

import com.solvitec.hs.hgc.common.model.bean.ApplyUserBean;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;

import java.io.Serializable;
import java.util.List;

public class ContractNodeInfo implements Serializable {
    /**
     * ctContractId is an int here, while ContractInfo holds it as a String, so moving it between
     * the two needs a conversion.
     */
    public int ctContractId;
    public int contractNodeStatus;
    public int ctNodeId;

    public int overdueDay;

    public String contractCode;
    public String contractName;
    public String contractNodeName;
    public String contractNodeStatusDesc;
    public String ctNodeStartApplyId;
    public String contractNodeContent;
    public long contractActualBegin;
    public long contractNodePlanBegin;
    public long contractNodePlanEnd;
    public long contractNodeActualBegin;
    public long contractNodeActualEnd;
    public int schedulePlan;
    public int scheduleDay;
    public int valueDeclareStatus;
    public boolean midNodeFlag;
    public boolean completeNodeFlag;
    public List<CheckUserBean> examineList;
    public List<ApplyUserBean> mainChargePeo;//发起人

}
