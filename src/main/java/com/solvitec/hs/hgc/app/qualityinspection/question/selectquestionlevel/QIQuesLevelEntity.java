/*
 * Serializable question-level record. It is passed through Intent extras and EventBus, and the
 * selection logic compares records by qaQuestionLevelId.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestionlevel;

import java.io.Serializable;

public class QIQuesLevelEntity implements Serializable {
    public int qaQuestionLevelId;
    public String questionLevelName;
    public int questionLevelCode;
    public double specificScore;
    public double normalScore;
    public String questionLevelCodeDesc;
    public double fullScore;
}
