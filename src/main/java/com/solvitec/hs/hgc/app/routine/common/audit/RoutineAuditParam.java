/*
 * Request body shared by all audit endpoints; which id field is filled depends on the RoutineType,
 * and attachments starts as an empty list rather than null.
 */
package com.solvitec.hs.hgc.app.routine.common.audit;

import java.util.ArrayList;
import java.util.List;

public class RoutineAuditParam {
    public String spSuperviseProjectId;//监理报告，会议纪要
    public String spWorkRecordId;//监理，安全日志
    public String checkStatusCode;//审核状态
    public String checkRemark;//审核备注
    public List<String> attachments = new ArrayList<>();//业务附件
}
