/*
 * Plain data holder exposing one public string field, httpPath.
 */
package com.solvitec.hs.hgc.app.routine.daywork;

public class DayReportEntity {
    public String httpPath;//上传成功后的服务器图片地址
}
