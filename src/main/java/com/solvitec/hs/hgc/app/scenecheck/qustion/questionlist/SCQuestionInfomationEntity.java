/*
 * Question-list summary figures, including a one-time pass rate, all held as strings.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist;

public class SCQuestionInfomationEntity {

    public String allQuestionQty;
    public String oneTimePassRate;
    public String seriousQuestionQty;
    public String remadeOnTimeQty;
    public String overdueAndNotRemadeQty;
    public String remadedQuestionQty;
}
