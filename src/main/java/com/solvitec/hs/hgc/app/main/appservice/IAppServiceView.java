/*
 * Callback through which the presenter passes the module list to the service screen.
 */
package com.solvitec.hs.hgc.app.main.appservice;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;

import java.util.List;

public interface IAppServiceView extends BaseView {
    void makeDataResult(List<UserPermisionInfo.UserModuleListBean> mainPermisions);

}
