/*
 * Integer codes for routine document types; activities read them from the "sourcetype" extra, and
 * presenters switch on them to pick an endpoint.
 */
package com.solvitec.hs.hgc.app.routine.common;

public class RoutineType {
    public static final int HYJY = 111;//会议纪要
    public static final int JLBG = 112;//监理报告
    public static final int JLRZ = 113;//监理日志
    public static final int AQRZ = 114;//安全日志
    public static final int WLWH = 115;//物联网环境
}
