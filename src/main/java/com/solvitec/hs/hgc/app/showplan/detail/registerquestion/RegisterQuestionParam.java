/*
 * Request body for registering a question, filled by the activity and the presenter, then sent to
 * the registerQuestion API.
 */
package com.solvitec.hs.hgc.app.showplan.detail.registerquestion;

import java.util.List;

/**
 * 登记问题 RegisterQuestionParam
 */
public class RegisterQuestionParam {
    public int modelId;
    public List<String> questionAttachs;
    public String orderContent;
    public int remadeLimitDay;
    public int remadeUserId;
    public String responsibleUnitId;
    public List<Integer> reviewUserIds;
    public int seriousFlag;
}
