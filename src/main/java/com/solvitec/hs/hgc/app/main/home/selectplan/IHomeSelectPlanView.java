/*
 * Callback through which the plan presenter hands the filtered plan list to its screen.
 */
package com.solvitec.hs.hgc.app.main.home.selectplan;

import com.cg.baseproject.base.BaseView;
import com.solvitec.hs.hgc.app.main.home.bean.HomePlanInfo;

import java.util.List;

public interface IHomeSelectPlanView extends BaseView {

    void requestPlanListResult(List<HomePlanInfo> planList);
}
