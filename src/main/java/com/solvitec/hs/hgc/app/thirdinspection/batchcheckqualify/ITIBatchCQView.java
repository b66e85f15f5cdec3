/*
 * View contract through which the presenter hands back the built check-item tree.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify;

import com.cg.baseproject.base.BaseView;

import java.util.List;

public interface ITIBatchCQView extends BaseView{
    void getListResult(List<TIBatchCheckEntity> list);
}
