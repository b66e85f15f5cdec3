/*
 * Callbacks the presenter delivers on the main thread after it loads construction-process rows,
 * saves a record or deletes a draft.
 */
package com.solvitec.hs.hgc.app.measure.apply.normalfragment;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureParaTab;

import java.util.List;

/**
 * 实测实量录入页面的回调
 */
public interface IMeasureApplyNormalView extends BaseView {

    void loadParaInfoResult(List<MeasureParaTab> list);

    /**
     * @param isSubmit 是否提交（否则为暂存）
     */
    void saveTaskResult(boolean success, Boolean isSubmit);

    void deleteRecordsResult(Boolean result, String message);
}
