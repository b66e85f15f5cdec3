/*
 * Contract through which the plan-selection presenter delivers the fetched plan list to its
 * screen.
 */
package com.solvitec.hs.hgc.app.showplan.selectplan;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.showplan.list.ShowPlanInfo;

import java.util.List;

public interface IShowSelectPlanView extends BaseView{

    //计划列表结果
    void requestPlanListResult(List<ShowPlanInfo> list);
}
