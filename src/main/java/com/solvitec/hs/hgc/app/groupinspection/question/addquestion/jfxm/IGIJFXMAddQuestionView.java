/*
 * Callbacks the add-question presenter uses to return loaded check items, rectification standards,
 * and the boolean outcome of submitting a question, which is false when any checked save fails.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.addquestion.jfxm;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;

import java.util.List;

public interface IGIJFXMAddQuestionView extends BaseView{
    //获取检查项数据返回
    void getCheckItemDataResult(List<GICheckItemTab> checkItemTabList);

    //获取整改要求返回
    void getEductionStandardResult(List<GIEductionStandardTab> eductionStandardTabs);

    //提交成功
    void submitSuccess(Boolean isSuccess);
}
