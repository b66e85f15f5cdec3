package com.solvitec.hs.hgc.app.project.supervisor;

import com.cg.baseproject.base.BaseView;

/**
 * 监理部
 */

public interface ISupervisorView extends BaseView {

    /**
     * 请求回调
     *
     * @param result
     */
    void requestDataResult(boolean isRefresh, SupervisorEntity result);
}
