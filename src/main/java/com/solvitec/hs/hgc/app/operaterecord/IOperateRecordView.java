package com.solvitec.hs.hgc.app.operaterecord;

import com.cg.baseproject.base.BaseView;

/**
 * A null operateRecordEntity can reach the activity, and the activity ignores it.
 */
interface IOperateRecordView extends BaseView {
    /**
     * 获取操作记录回调
     *
     * @param isRefresh       是否为刷新，false加载更多
     * @param operateRecordEntity 操作记录
     */
    void requestDataResult(boolean isRefresh, OperateRecordEntity operateRecordEntity);
}
