/*
 * Holds every value the apply screen submits and is Serializable. A ctContractId of 0 means no
 * contract is chosen and a null ctNodeId means no node, while both user lists start empty, never
 * null.
 */
package com.solvitec.hs.hgc.app.workstart.apply;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 开工申请提交需要的参数类
 */
public class WorkStartApplyParam implements Serializable {

    public String ctNodeStartApplyId;           // 开工申请id

    public Integer ctNodeId;                    // 节点id，可为null

    public int ctContractId;                    // 合同id

    // 实际开工时间
    public String actualBeginTime;

    //　备注
    public String applyExplain;

    // 附件列表
    public List<String> attachList;

    // 审核人
    public List<Integer> checkUserList = new ArrayList<>();

    // 抄送人
    public List<Integer> reportUserList = new ArrayList<>();

}
