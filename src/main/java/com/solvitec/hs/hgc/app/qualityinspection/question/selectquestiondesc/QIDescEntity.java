package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc;

import java.io.Serializable;

// 选择问题描述 Entity
public class QIDescEntity implements Serializable {

    public int qaCheckItemQuestionId; // ID
    public int qaQuestionLevelId; // 问题等级id
    public int questionLevelCode; // 问题等级编码
    public String questionLevelCodeDesc; // 问题等级编码描述
    public String questionName; // 问题描述
    public String questionLevelName; // 问题等级名称
    /**
     * When this equals 1128551, SelectRewardDescAdapter shows addScore read-only; otherwise the
     * user edits it.
     */
    public int addScoreType; // 加分类型
    /**
     * Edited in place by SelectRewardDescAdapter, clamped to 0..100 with at most one decimal
     * place.
     */
    public double addScore; // 加分分数
    public double fullScore; // 应得分分数
    public double specificScore; // 扣分分数
    public double normalScore; // 扣分分数

}
