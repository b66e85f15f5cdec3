/*
 * Lets the presenter hand the assembled directory list back to the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface IGIBatchCQView extends BaseView {
    /**
     * 得到请求的列表
     * @param data
     */
    void getListResult(List<GIBatchCheckEntity> data);
}
