/*
 * Request body fields for a plan progress report, filled by the report screen; dates are
 * yyyy-MM-dd strings.
 */
package com.solvitec.hs.hgc.app.progressplan.report;

import java.util.List;

public class PlanReportParam {
    public List<String> reportAttachList;//附件列表
    public List<FileGroup> nonCheckList;//非检查录入附件列表
    /**
     * A PlanPointTimeEnum code set from the report screen's status chooser.
     */
    public int nodeTimeStatusCode;
    public String predictFinishTime;//预计完成时间
    public String nodeActualBeginTime;//实际开始时间
    public String nodeActualEndTime;//实际结束时间
    public String percentage;//节点进度
    public int nodeId;
    public String reportDesc;

    /**
     * Attachment paths grouped under one group id.
     */
    public static class FileGroup {
        public String attachGroupId;
        public List<String> attachList;
    }
}
