/*
 * Queries buildings whose full or short name contains the keyword, and passes the list to the
 * selection view if it is still attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectbuilding;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBuildingTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

class GISelectBuildingPresenter extends BasePresenter<IGISelectBuildingView> {
    public void loadBuildingInfo(Context ctx, String keyword) {
        // The same pattern is bound to both name columns. Keyword A3 becomes %A3%, and an empty
        // keyword becomes %%, which matches any name.
        String params = "%" + keyword + "%";
        //按名称模糊查询，不分页
        GroupInspectionMgr.getInstance().getList(GIBuildingTab.class, new ProgressSubscriber<List<GIBuildingTab>>(new SubscriberOnNextListener<List<GIBuildingTab>>() {
            @Override
            public void onNext(List<GIBuildingTab> data) {
                if (hasView()) {
                    getView().loadUserInfo(data);
                }
            }
        }, ctx), "(buildingFullName like ? or buildingName like ?)", params, params);
    }
}
