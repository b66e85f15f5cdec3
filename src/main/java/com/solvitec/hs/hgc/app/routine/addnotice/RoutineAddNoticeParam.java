/*
 * Request body for storing or applying a notice. The activity fills it, and the presenter appends
 * uploaded photo paths to attachments before sending.
 */
package com.solvitec.hs.hgc.app.routine.addnotice;

import java.util.ArrayList;
import java.util.List;

public class RoutineAddNoticeParam {
    public String busProjectId;
    public List<Integer> approveIds = new ArrayList<>();
    public List<String> attachments = new ArrayList<>();
    public String noticeNo;
    public String noticeReason;
    public String noticeContent;
    public String noteDepartment;
    public String spNoticeOrderId;

}
