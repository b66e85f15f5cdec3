/*
 * Callback through which the check-qualify screen hears whether saving succeeded.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkqualify;

import com.cg.baseproject.base.BaseView;

public interface ITICheckQualifyView extends BaseView {
    /**
     * 保存结果
     * @param isOk
     */
    void saveResult(Boolean isOk);
}
