/*
 * Loads contractors whose name contains the keyword through SceneCheckMgr and delivers them to the
 * view while a progress subscriber runs.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectcompany;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCContractorTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

class SCSelectCompanyPresenter extends BasePresenter<ISCSelectCompanyView> {
    public void loadCompanyInfo(Context context, String keyWord) {
        String companyWhere = "contractorName like ?";
        // Wraps the keyword for a contains match: "abc" becomes "%abc%".
        String keyWordString = "%" + keyWord + "%";
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<List<SCContractorTab>>() {
            @Override
            public void onNext(List<SCContractorTab> list) {
                // The view may be detached by the time the data arrives.
                if (hasView()) {
                    getView().loadUserInfo(list);
                }
            }
        }, context);
        // The first array element is the where clause; the rest fill its placeholders.
        SceneCheckMgr.getInstance().getList(SCContractorTab.class, subscriber, new String[]{companyWhere, keyWordString});
    }
}
