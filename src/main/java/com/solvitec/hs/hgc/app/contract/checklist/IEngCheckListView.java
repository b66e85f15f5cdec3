/*
 * Callbacks for the engineering check screen: the sync-state bean, and the result of syncing with
 * a code and message.
 */
package com.solvitec.hs.hgc.app.contract.checklist;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;

interface IEngCheckListView extends BaseView {
    void isNeedUpdata(OutLineIsUpdataBean isUpdata);
    void downResult(boolean isSuccess, int code, String msg);
}
