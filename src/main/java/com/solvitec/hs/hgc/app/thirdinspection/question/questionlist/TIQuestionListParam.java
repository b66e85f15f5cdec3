/*
 * Filter sent with each list request: the status, the chosen check item ids or the all-check flag,
 * and the batch and template ids.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.questionlist;

import java.util.ArrayList;
import java.util.List;

public class TIQuestionListParam {
    public String status;
    public List<String> checkItemId = new ArrayList<>();
    public boolean isAllCheck;
    public String batchId;
    public String templateId;
}
