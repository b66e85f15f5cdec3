/*
 * Holds the filters sent with each question list request; the list screen's spinners change them
 * in place.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.questionlist;

import java.util.ArrayList;
import java.util.List;

public class GIQuestionListParam {
    public boolean isAllCheck;
    public String batchId;   //排查批次id
    public String templateId;   //清单模板id
    public String status;
    public List<String> checkItemId = new ArrayList<>();
}
