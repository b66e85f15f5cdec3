/*
 * Filters an in-memory plan list by name and pushes the result to the view; it makes no network
 * call.
 */
package com.solvitec.hs.hgc.app.main.home.selectplan;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.main.home.bean.HomePlanInfo;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectPlanPresenter extends BasePresenter<IHomeSelectPlanView> {

    public List<HomePlanInfo> planList;

    /**
     * Builds a new list on each call, so the view never receives planList itself, and nothing is
     * delivered while no view is attached. With names "Alpha", null and "Beta" and keywords "lp",
     * only "Alpha" is kept: null names are skipped and String.contains is case-sensitive. When
     * StringUtils.isNotEmpty(keywords) is false, every plan is copied.
     */
    public void requestData(String keywords){
        List<HomePlanInfo> newPlanList = new ArrayList<>();
        if(hasView()){
            if(ListUtils.isEmpty(planList)){
                getView().requestPlanListResult(newPlanList);
            }else{
                if(StringUtils.isNotEmpty(keywords)){
                    for(int i = 0; i < planList.size(); i++){
                        if(StringUtils.isNotEmpty(planList.get(i).planName)){
                            if(planList.get(i).planName.contains(keywords)){
                                newPlanList.add(planList.get(i));
                            }
                        }
                    }
                }else{
                    newPlanList.addAll(planList);
                }
                getView().requestPlanListResult(newPlanList);
            }
        }
    }
}
