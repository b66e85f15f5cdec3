/*
 * Filter and paging state sent with each meeting list request.
 */
package com.solvitec.hs.hgc.app.routine.meeting;

import com.solvitec.hs.hgc.common.base.PageParam;

public class MeetingParam {

    public int busProjectId;
    public String tabCode;
    public PageParam page = new PageParam();
    public String checkStatusCode;
    public String fileName;
    public String createStartTime;
    public String createEndTime;
}
