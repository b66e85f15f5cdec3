/*
 * Callbacks the engineering-check list screen receives: the loaded project-part list, whether
 * offline data needs updating, a download outcome per task, and request errors by request code.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGListInfo;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;

public interface IEngineeringCheckListView extends BaseView {
    void loadPartInfoResult(int busProjectParaId, EGListInfo obj);

    void isNeedUpdata(boolean isNeed, OutLineIsUpdataBean data);

    void downSuccess(boolean isSuccess, int taskId, String msg);

    void errorMsg(int requestCode, Throwable e);
}
