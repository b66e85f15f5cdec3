/*
 * Finds the stored buildings whose name or full name contains the keyword and hands them to the
 * attached view.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectbuilding;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBuildingTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

class TISelectBuildingPresenter extends BasePresenter<ITISelectBuildingView> {

    public void loadBuildingInfo(Context context, String keyword) {
        // Wrapping the keyword in % makes LIKE match it anywhere in the text; for example, A
        // becomes %A%. The same pattern fills both placeholders, and an empty keyword gives %%.
        keyword = "%" + keyword + "%";
        ThirdInspectionMgr.getInstance().getList(TIBuildingTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIBuildingTab>>() {
                    @Override
                    public void onNext(List<TIBuildingTab> result) {
                        // The view may have been detached while the query ran.
                        if (hasView()) {
                            getView().loadUserInfo(result);
                        }
                    }
                }, context),
                new String[]{"(buildingFullName like ? or buildingName like ?)", keyword, keyword});
    }
}
