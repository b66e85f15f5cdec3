package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;

/**
 * 描述：第三方 批次检查项
 */
public class TICheckItemTab extends LitePalSupport implements Serializable {
    public int id;
    public int cProjectId;
    public int cUserId;

    public String thirdInspectBatchId;  // 检查批次
    public String thirdInspectTemplateId; // 模板id
    public String busCheckItemId;  // 检查项id
    public String busCheckItemName;  // 检查项名称
    public String parentCheckItemId;    // 父id
    public String parentCheckItemName;  // 父名称
    public int itemDirectoryFlag;       // 是否为指引: 0:非指引, 1:是指引
    public int itemSort;  // 排序
    /**
     * The score fields are boxed Double and may be null, so check before unboxing.
     */
    public Double directoryWeight; // 记分权重
    public Double directoryScoringRate;  // 记分加权分
    public Double deductionScore;  // 单项扣分
    public Double itemDeservedScore;  // 单项应得分
    public int itemInvolveFlag;     //是否参与计分:0:不参与计分，1:参与计分
    public String itemWeightTypeId;    // 权重类别（R1,R0,R2）
    public int itemScoreType;     // 扣分类型:0:项扣分，1:检查项下分项扣分
    public String itemStageStr;     // 适用阶段 多选
    public int questionMultipleFlag;  // 问题多选
    public int excellenceFlag;  // 是否选中优良
    public int checkQualifiedFlag;  // 是否选中合格
    public int checkType;   //  该条目是三级还是一二级
    public String inspectTemplateContent; // 检查内容
    /**
     * These codes are TITemplateTypeEnum's, and TITemplateTypeEnum.getName turns one into its
     * display name.
     */
    public String inspectTemplateType; //检查表格类型  详见数据字典 1130521 质量风险 1130522 1130523 1130524 1130525 1130526 1130527 安全文明生产
    public String checkItemContent; // 检查内容
    public String itemGuideHTML; // 检查指引
    public String questionNum; // 和后端一样  存在
    public int openPictureFlag; // 允许图片
    public int deservedScoreFlag; // 应得分是否合格
    public int levelScoreSource; // 应得分 扣分得分来源 0 默认 1上级同步
    /**
     * deductionType (1 to 3) and itemScoreType (0 or 1) use different codings and are not
     * interchangeable.
     */
    public int deductionType; // 扣分方式 1 项扣分 2 单项扣分 3按照扣分标准扣分

    public int checkFlag;  // 是否检查 0-否 1-是

    /**
     * cUserId and cProjectId come from UserMgr at construction.
     */
    public TICheckItemTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
