/*
 * Queries the local store for the units of one building whose name or full name contains a
 * keyword, and passes them to the view through a progress subscriber.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectunit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIUnitTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

class TISelectUnitPresenter extends BasePresenter<ITISelectUnitView> {
    /**
     * 获取单元信息
     *
     * @param context context
     */
    public void loadUnitInfo(Context context, String buildId, String keyword) {
        // Wraps the keyword for a contains match, so "A" becomes "%A%" and an empty keyword gives
        // "%%", which matches any non-null name.
        keyword = "%" + keyword + "%";
        ThirdInspectionMgr.getInstance().getList(TIUnitTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<TIUnitTab>>() {
            @Override
            public void onNext(List<TIUnitTab> dataList) {
                // Delivers the result only while the view is still attached.
                if (hasView()) {
                    getView().loadUserInfo(dataList);
                }
            }
        }, context), new String[]{"busBuildingId = ? and (buildingUnitName like ? or buildingUnitFullName like ?)", buildId, keyword, keyword});
    }
}
