/*
 * Queues a question operation whose kind is given by operateCode. initData copies a question's
 * batch id and places its id according to whether the question is new.
 */
package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GIQuestionOperateTab extends LitePalSupport implements Serializable {
    public int id;
    public int operateCode; //添加/删除/修改/推送问题_01 编辑整改人_03 编辑复查人_04 编辑抄送人_43 编辑整改时限_02 回退_07 复查通过_08 申诉_09 同意申诉_10 不同意申诉_11 整改完成_12 闭环/终检简化流程通过_14 终检不通过_13 上传过程记录_41 分包管控 检查项上传巡检照片_88
    public String questionOrderId;//问题Id
    public long updateTime;//操作时间
    public String updateRemark;//操作说明
    public String updateUserId;//操作人ID
    public String groupInspectBatchId;
    public String questionCode;
    public int orderProgressCode;//当前状态
    public String busOrganId;//当前单位id
    public String responsibleUnitId;
    public String remadeUserId;
    public String remadeLimitTime;
    public int organOrContractorTypeCode;
    public int backTypeCode;
    public int reviewTypeCode;
    public List<String> userIdList; //抄送 或 复核
    public List<String> picList;//图片
    public String remadeLimitDay;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();

    /**
     * An empty batch id becomes null, as judged by StringUtils.isEmpty. When isAdd is 1 the
     * question's id goes into questionCode, otherwise into questionOrderId, and the other field
     * keeps its prior value. For example, a fresh record built from a new question "Q1" ends with
     * questionCode "Q1" and questionOrderId null.
     */
    public void initData(GIQuestionTab questionTab) {
        groupInspectBatchId = StringUtils.isEmpty(questionTab.groupInspectBatchId) ? null : questionTab.groupInspectBatchId;
        if (questionTab.isAdd == 1) {
            questionCode = questionTab.questionOrderId; //新增
        } else {
            questionOrderId = questionTab.questionOrderId; //修改 废除
        }
    }
}
