/*
 * Request body for the send-report call, filled at submit; the presenter may replace attachList
 * with uploaded paths before posting.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.sendreport;

import java.util.List;

/**
 * 材料验收模块，上传送检报告参数数据
 */
public class GCMASendReportParam {
    public String materialAcceptanceId;
    public String taskId;
    public boolean checkQualifiedFlag;
    public boolean needAgainCheckFlag;
    public String reportExplain;
    public List<String> attachList;
}
