/*
 * View contract for the add-point screen, adding a callback for save completion.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints;

import com.cg.baseproject.base.BaseView;

public interface IAddPointView extends BaseView {
    /**
     * 保存完成回调
     */
    void saveResult();
}
