/*
 * Holder built by DateSpinner.report and handed to its listener.
 */
package com.solvitec.hs.hgc.wigget.spinner;

/**
 * DateSpinner选出的时间段，格式yyyy-MM-dd；重置时为空字符串
 */
public class DateSearchBean {
    public String startTime;
    public String endTime;
}
