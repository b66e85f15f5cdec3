/*
 * Records an operation on one check item within a batch and template. It stores an operation code,
 * the qualified or excellent details, the template time window, batch status and the score fields.
 * Many of its fields share names with ThirdBatchResBean, CheckQualifiedBean and AccreditedBean in
 * the upload request. The constructor stamps the current user and project ids.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.util.List;

/**
 * 描述：检查项操作
 */
@SuppressWarnings("ALL")
public class TICheckOperateTab extends LitePalSupport {
    public int id;
    public int cProjectId;
    public int cUserId;

    public String thirdInspectBatchId;  // 检查批次
    public String thirdInspectTemplateId; // 模板id
    public String busCheckItemId;  // 检查项id
    public int operateCode; // 执行操作

    public int checkAll;  // 检查项数量
    public int itemInvolveFlag;     //是否参与计分:0:不参与计分，1:参与计分
    public int excellenceFlag;  // 0-合格 1-优良
    public String checkQualifiedContent;    // 合格项说明
    public List<String> checkQualifiedAttach;    // 合格项附件--string ',"连接 可以为空
    public String checkExcellenceContent;    // 优良项评语
    public List<String> checkExcellenceAttach;    // 优良项截图(string ',"）

    public long templateStrDt;  // 模板时间
    public long templateEndDt;

    public String batchStatus;
    public String inspectTemplateStatus;
    public String offLineScore;
    public Double deservedScore;  // 应得分
    public Double deductionScore;  // 扣分
    public Double realGainScore;  // 实得分
    public Double scoringRate;  // 权重分
    public Double directoryScoringRate; //记分加权分

    public int checkNum;  // 检查次数
    /**
     * A String, as in TICheckItemTab and AccreditedBean, whereas TIAccreditedCheckItemTab stores
     * questionNum as an int.
     */
    public String questionNum;  // 和后台主键一样，不存在 记录问题次数 新增问题 、删除新增问题 、增加次数保存都要修改

    public TICheckOperateTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
