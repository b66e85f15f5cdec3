/*
 * Queries the units of one building whose short or full name contains the filter text, and passes
 * the result to the view while one is attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectunit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIUnitTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

class GISelectUnitPresenter extends BasePresenter<IGISelectUnitView>{

    public void loadUnitInfo(Context mContext, String busBuildingId, String filter) {
        // Wrapping the filter in % makes LIKE a substring match. For example, "3" becomes "%3%"
        // and matches "unit 3" or "A3"; an empty filter becomes "%%" and matches any non-null
        // name.
        filter = "%" + filter+"%";
        GroupInspectionMgr.getInstance().getList(GIUnitTab.class, new ProgressSubscriber<List<GIUnitTab>>(new SubscriberOnNextListener<List<GIUnitTab>>() {
            @Override
            public void onNext(List<GIUnitTab> list) {
                if(hasView()) {
                    getView().loadUserInfo(list);
                }
            }
        }, mContext), new String[]{"busBuildingId = ? and (buildingUnitName like ? or buildingUnitFullName like ?)",
            busBuildingId, filter, filter});
    }
}
