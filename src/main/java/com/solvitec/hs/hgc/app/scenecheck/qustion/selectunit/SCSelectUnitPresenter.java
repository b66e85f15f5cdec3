/*
 * Queries the units of one building whose short or full name contains a keyword, and hands them to
 * the attached view.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectunit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUnitTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

class SCSelectUnitPresenter extends BasePresenter<ISCSelectUnitView> {

    /**
     * 加载主界面数据
     */
    public void loadUnitInfo(Context context, String busBuildingId, String keywords) {
        // An empty keyword gives "%%", which matches any non-null name; "A" gives "%A%".
        String likeKeyWord = "%" + keywords + "%";
        // The pattern is bound twice, once per LIKE placeholder, after the building id; the
        // argument order must follow the placeholders.
        SceneCheckMgr.getInstance().getList(SCUnitTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<SCUnitTab>>() {
            @Override
            public void onNext(List<SCUnitTab> scUnitTabs) {
                // Skips delivery when no view is attached.
                if (hasView()) {
                    getView().loadUserInfo(scUnitTabs);
                }
            }
        }, context), "busBuildingId = ? and (buildingUnitName like ? or buildingUnitFullName like ?)", busBuildingId, likeKeyWord, likeKeyWord);
    }
}
