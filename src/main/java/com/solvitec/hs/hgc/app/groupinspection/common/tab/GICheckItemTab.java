package com.solvitec.hs.hgc.app.groupinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

public class GICheckItemTab extends LitePalSupport implements Serializable {
    public int id;
    public String groupInspectTemplateId;
    public String groupInspectBatchId;
    public String busCheckItemId;//检查项标准编号
    public String busCheckItemName;//检查项目名称
    /**
     * Score and rate fields are boxed Double and can be null, unlike the int flags, which default
     * to 0.
     */
    public Double directoryScoringRate;//标准目录折算率
    public Double directoryWeight;//标准权重
    public int checkFlag;
    public String checkItemContent;//检查项内容
    public String inspectTemplateType;//检查标准类型（集团专业标准 or 企业自定义）
    public String inspectTemplateContent;//检查标准内容
    public String parentCheckItemId;//父级检查项id
    public String parentCheckItemName;//父级检查项名称
    public Double itemDeservedScore;//应得分
    /**
     * questionNum is a String, unlike the int counts beside it.
     */
    public String questionNum;
    public String itemStageStr;
    public int itemScoreType;
    public int deductionType;//扣减方式:(0:总扣减，1:逐项扣减)
    public Double deductionScore;//扣减分
    public String itemWeightTypeId;
    /**
     * This field is separate from deductionType and uses its own coding. Here 0 means deduction by
     * count, while in deductionType 0 means total deduction.
     */
    public int deductType;//检查项扣分方式: 1：按分数扣减 0：按数量扣减
    public Double deductScore;//检查项得分
    public int excellenceFlag; //--设置检查项优良 0:否 1:是
    public int checkQualifiedFlag; //--设置检查项合格 0:否 1:是
    public int deservedScoreFlag; //应得分是否点击--设置推荐分 1:是 0:否
    public int itemDirectoryFlag;
    public boolean fixedFlag;
    public int itemSort;
    public int openPictureFlag; //是否开启巡检照片 0:关闭 1:开启
    public int questionMultipleFlag; //问题否可以选择多个模板 0不可选 1可选
    public int levelScoreSource; //2：等级
    public String itemGuideHTML;
    public int checkType;
    public int itemInvolveFlag;
    public int cUserId = UserMgr.getInstance().getUserId();
    public int cProjectId = UserMgr.getInstance().getProjectId();
}
