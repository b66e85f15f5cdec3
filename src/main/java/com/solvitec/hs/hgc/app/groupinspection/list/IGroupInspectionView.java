/*
 * Callbacks through which GroupInspectionPresenter delivers template data, update-check, sync,
 * batch-completion and tip results to the list screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.list;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;

public interface IGroupInspectionView extends BaseView {
    void loadTemplateResult (GIListEntity entity);
    void completeBatchResult(Boolean data);
    void               isNeedUpdata(boolean isRefresh,OutLineIsUpdataBean bean);
    void downSuccess(boolean isSuccess,int ErrorCode,String msg);
    void getTemplateTipResult(String data);
}
