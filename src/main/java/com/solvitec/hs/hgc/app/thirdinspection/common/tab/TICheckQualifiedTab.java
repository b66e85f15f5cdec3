/*
 * Stores one check item marked qualified or excellent within a batch and project, with the content
 * and attachment ids for each case. excellenceFlag decides which pair applies. Apart from
 * busProjectId and its bookkeeping ids, its fields match CheckQualifiedBean. The constructor
 * stamps the current user and project ids.
 */
package com.solvitec.hs.hgc.app.thirdinspection.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.util.List;

/**
 * 描述：合格项（优良项）
 */
public class TICheckQualifiedTab extends LitePalSupport {
    public int id;
    public int cProjectId;
    public int cUserId;

    public String thirdInspectBatchId;  // 检查批次
    public String busCheckItemId;  // 检查项id
    public String busProjectId; // 项目id
    public int excellenceFlag;  // 0-合格 1-优良
    public String checkQualifiedContent;    // 合格项说明
    public List<String > checkQualifiedAttach;    // 合格项附件--string ',"连接 可以为空
    public String checkExcellenceContent;    // 优良项评语
    public List<String > checkExcellenceAttach;    // 优良项截图(string ',"）

    public TICheckQualifiedTab() {
        this.cUserId = UserMgr.getInstance().getUserId();
        this.cProjectId = UserMgr.getInstance().getProjectId();
    }
}
