/*
 * One approval node; each field feeds one part of a DetailAuditProcessAdapter row. It is
 * Serializable, so it can be put in an Intent or Bundle.
 */
package com.solvitec.hs.hgc.wigget.detailauditprocess;

import com.solvitec.hs.hgc.common.model.bean.FileBean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 审批流程的一个节点(接口返回)
 */
public class DetailAuditProcessEntity implements Serializable {
    public String reviewNodeName; // 审批节点
    public String reviewUserName; // 审批人
    public String reviewUserDesc; // 审批岗位
    public String reviewStatusName; // 审批结果
    /**
     * 0 means no time, and the adapter then shows "-".
     */
    public long reviewTime; // 审批时间
    public String reviewExplain; // 审批说明
    public List<FileBean> attachList; // 附件
}
