package com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc;

// 选择问题描述 固定入参 Entity
public class QIDescParam {
    /**
     * Set once from the "check_id" extra; never 0, since the activity rejects that.
     */
    public int busCheckItemId; // 检查项id
    /**
     * Null until the first IME search; then the raw search text, possibly empty.
     */
    public String keyWord; // 搜索关键字
}
