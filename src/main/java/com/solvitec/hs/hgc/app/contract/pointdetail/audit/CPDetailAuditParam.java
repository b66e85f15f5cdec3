/*
 * Holds the values submitted for one contract node; attachList starts empty, so callers can add
 * paths without checking for null.
 */
package com.solvitec.hs.hgc.app.contract.pointdetail.audit;

import java.util.ArrayList;
import java.util.List;

public class CPDetailAuditParam {

    public List<String> attachList;       //附件列表
    public int ctNodeId;                  //当前节点ID
    public String finalDay;               //最终确认天数
    public String applyReason;            //免责原因
    public String overdueExplain;         //逾期原因

    public CPDetailAuditParam(){
        this.attachList = new ArrayList<>();
    }

}
