package com.solvitec.hs.hgc.app.routinework.audit;

/**
 * 文件描述：提交审核的参数类
 */
public class RoutineWorkAuditParam {
    /**
     * Copied from the launch intent in initView; the whole object is passed to auditRoutineWork.
     */
    public int routineWorkId;
    public String reviewExplain;//审核说明
    public int reviewStatus;//审核结果 1132503:驳回 1132504:通过
}
