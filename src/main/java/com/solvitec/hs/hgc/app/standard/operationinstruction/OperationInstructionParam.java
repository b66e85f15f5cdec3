/*
 * Request body for the instruction list, carrying the tab type, search text, project id and a page
 * cursor that the presenter advances.
 */
package com.solvitec.hs.hgc.app.standard.operationinstruction;

import com.solvitec.hs.hgc.common.base.PageParam;

public class OperationInstructionParam {

    public int type;    //操作分类（1常规作业，2安全作业）
    public String fileName;    //搜索字段
    public String busProjectId; //项目ID

    public PageParam page = new PageParam();
}
