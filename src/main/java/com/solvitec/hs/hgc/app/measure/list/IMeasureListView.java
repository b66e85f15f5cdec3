/*
 * Callbacks from the list presenter: the part data after a query, the sync state after a check,
 * and the result of a sync.
 */
package com.solvitec.hs.hgc.app.measure.list;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.measure.list.info.MeasureListInfo;

/**
 * 实测实量列表页面的回调
 */
interface IMeasureListView extends BaseView {

    void loadPartInfoResult(MeasureListInfo info);

    /**
     * @param upDataState 0无需同步，2有新数据可下载，3有本地数据待上传
     */
    void isNeedUpdata(boolean isAutoCheck, int upDataState);

    void downSuccess(boolean isSuccess, int code, String msg);
}
