/*
 * Holds the application block used by both detail entities. It has the applicant, time,
 * description, attachments, checker and report lists, plus contract and node ids, names and begin
 * times. The class implements Serializable because the contract-level entity is serialized with
 * it.
 */
package com.solvitec.hs.hgc.app.workstart.detail;

import com.solvitec.hs.hgc.common.model.bean.ApplyUserBean;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.ReportUserBean;

import java.io.Serializable;
import java.util.List;

public class WorkStartApplyInfo implements Serializable {
    public List<String> attachList;
    public String applyDes;
    public ApplyUserBean applyUserInfo;
    public long applyTime;
    public List<CheckUserBean> checkList;
    public List<ReportUserBean> reportList;

    public long contractActualBegin;
    public String contractName;
    public long actualBeginTime;
    public int ctContractId;
    public String contractNodeContent;
    public String contractNodeName;
    public int ctNodeId;
}
