/*
 * Request body for the batch list query: project, name, template and date filters, plus a
 * PageParam that the constructor creates so the presenter can write pageNum without a null check.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechlist;

import com.solvitec.hs.hgc.common.base.PageParam;

public class QIGetBatechListParam {
    public String busProjectId;    //项目id

    public String batchName;    //批次名称

    public String qaInspectTemplateName;    //模版名称

    public String startDate;    //开始时间

    public String endDate;  //结束时间

    public PageParam page;

    public QIGetBatechListParam(){
        page = new PageParam();
    }
}
