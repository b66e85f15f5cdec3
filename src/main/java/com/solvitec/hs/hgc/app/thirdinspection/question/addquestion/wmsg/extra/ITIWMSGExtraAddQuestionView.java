/*
 * Callbacks through which the presenter hands the add-question screen its loaded check items, its
 * loaded education standards and the outcome of submitting a question record.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.wmsg.extra;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;

import java.util.List;

public interface ITIWMSGExtraAddQuestionView extends BaseView {
    //获取检查项数据
    void getCheckItemDataResult(List<TICheckItemTab> tabs);

    //获取教育标准
    void getEductionStandardResult( List<TIEductionStandardTab> tabList);

    //提交问题台账
    void submitSuccess(Boolean aBoolean);
}
