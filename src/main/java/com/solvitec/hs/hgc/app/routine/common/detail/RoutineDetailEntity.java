package com.solvitec.hs.hgc.app.routine.common.detail;

import java.io.Serializable;

/**
 * Serializable detail returned by each detail endpoint. canApply controls whether auditing is
 * offered.
 */
public class RoutineDetailEntity implements Serializable {
    public String fileName;//文件名
    public String httpPath;//	String	文件路径
    public String spSuperviseProjectId;//	String	监理项目ID
    public boolean canApply;//	Boolean	是否可申请 true=是 false=否
}
