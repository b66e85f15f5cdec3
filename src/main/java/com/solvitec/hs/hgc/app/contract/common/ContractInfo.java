package com.solvitec.hs.hgc.app.contract.common;

import java.io.Serializable;
import java.util.List;

/**
 * One contract row in the list response. It is Serializable so it can be put into an Intent or
 * Bundle. The long times are formatted with DateUtils.getTime, and contractStatus is compared
 * against ContractStateEnum codes.
 */
public class ContractInfo implements Serializable {

    /**
     * contractCode : 合同编码
     * contractName : 合同名称
     * contractPlanBegin : 计划开始时间
     * contractPlanEnd : 计划结束时间
     * contractActualBegin : 实际开始时间
     * contractActualEnd : 实际结束时间
     * ctNodeNameList : 合同节点列表
     * schedulePlan : 历时天数计划百分比（展示判断条件）
     * scheduleDay : 历时天数实际百分比（展示判断条件）
     * ctBUnit : 合同所属公司
     * contractStatus : 合同状态（是否完成，进行中等颜色判断的标识）
     */

    public String contractCode;
    public String contractName;
    public long contractPlanBegin;
    public long contractPlanEnd;
    public long contractActualBegin;
    public long contractActualEnd;
    public List<String> ctNodeNameList;
    public int schedulePlan;
    public int scheduleDay;
    public String ctBUnit;
    public int contractStatus;
    public String contractStatusDesc;
    public String busProjectId;
    public String busProjectName;

    /**
     * 总的节点数量
     */
    public int nodeAllNum;

    /**
     * 结束的节点数
     */
    public int finishNodeNum;

    /**
     * 进行中的节点数
     */
    public int valueDeclareNodeNum;


    /**
     * Held as a String here, while ContractNodeInfo holds ctContractId as an int.
     */
    public String ctContractId;

}
