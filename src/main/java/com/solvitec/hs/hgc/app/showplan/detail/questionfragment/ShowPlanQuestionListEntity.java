/*
 * Holds one question row as received from the question-list request; the adapter reads its fields
 * for display and the fragment uses questionOrderId to open the detail.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questionfragment;

public class ShowPlanQuestionListEntity {

    public int questionOrderId;
    public String orderNo;
    public String orderContent;
    public long remadeLimitTime;
    public String attachmentAddress;
    public int orderProgressCode;
    public String orderProgressCodeName;
    public String inspectUserName;
    public long inspectTime;
    public boolean seriousFlag;
    public int returnCount;
    public boolean overTimeFlag;
}
