/*
 * Loads the buildings of one project para whose full or short name contains a keyword, through
 * SceneCheckMgr with a progress subscriber, and hands the result to the attached view.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectbuilding;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBuildingTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

/**
 * 选择楼栋的P层
 */
class SCSelectBuildingPresenter extends BasePresenter<ISCSelectBuildingView> {


    public void loadBuildingInfo(Context context, int paraId,String keyword) {
        // Wrapped for LIKE: keyword A becomes %A%, which matches names containing A anywhere.
        String search = "%" + keyword + "%";
        SceneCheckMgr.getInstance().getList(SCBuildingTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<SCBuildingTab>>() {
                    @Override
                    public void onNext(List<SCBuildingTab> list) {
                        // The result may arrive after the view detaches, and in that case it is
                        // dropped.
                        if (hasView())
                            getView().loadUserInfo(list);
                    }
                },context),"busProjectParaId = ? and (buildingFullName like ? or buildingName like ?)",
                String.valueOf(paraId),search,search);
    }
}
