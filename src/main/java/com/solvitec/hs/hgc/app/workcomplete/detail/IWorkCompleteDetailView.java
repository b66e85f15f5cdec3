package com.solvitec.hs.hgc.app.workcomplete.detail;

import com.cg.baseproject.base.BaseView;

/**
 * 竣工验收申请详情View
 */

public interface IWorkCompleteDetailView extends BaseView {

    /**
     * 请求数据结果
     */
    void requestDetailResult(WorkCompleteDetailEntity entity);
}
