/*
 * Loads the first-level contractor types for a module through CommonUserMgr and hands the
 * resulting list to the attached view. A ProgressSubscriber receives the result.
 */
package com.solvitec.hs.hgc.app.chooseuser.contractorunit.type;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

public class CUnitTypePresenter extends BasePresenter<ICUnitTypeView> {

    public void requestData(Context context, String moduleCode) {
        // The first element is a condition with four ? placeholders. The remaining four values
        // fill them in order: the module code, then the literals compared against organNature,
        // firstLevelFlag and the excluded organOrContractorTypeCode.
        String params[] = new String[]{"moduleCode = ? and organNature = ? and firstLevelFlag = ? and organOrContractorTypeCode != ?", moduleCode, "1", "1", "4031"};
        CommonUserMgr.getInstance().getList(CommonUserTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<CommonUserTab>>() {
            @Override
            public void onNext(List<CommonUserTab> list) {
                // Forwards the list only while a view is attached. A result that arrives after the
                // view is gone is dropped.
                if (hasView()) {
                    getView().loadUserInfo(list);
                }
            }
        }, context), params);
    }
}
