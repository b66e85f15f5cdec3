/*
 * Request body for a review submission; attachments starts as an empty list and later holds
 * uploaded paths.
 */
package com.solvitec.hs.hgc.app.routine.dayreview;

import java.util.ArrayList;
import java.util.List;

public class RoutineDayRevieweParam {

    /*实体的主键Id*/
    public String spWorkRecordId;
    /*审核说明*/
    public String checkRemark;
    /*审核状态*/
    public String checkStatusCode;
    /*图片*/
    public List<String> attachments = new ArrayList<>();

}
