/*
 * Callbacks the add-question screen implements so its presenter can return the loaded check items,
 * the deduction standards for an edited question, and whether a submit succeeded.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.addquestion.jlgl;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;

import java.util.List;

public interface ITIJLGLAddQuestionView extends BaseView {
    //获取数据回调
    void getCheckItemDataResult(List<TICheckItemTab> list);

    //提交数据回调
    void submitSuccess(Boolean aBoolean);

    void getEductionStandardResult(List<TIEductionStandardTab> list);
}
