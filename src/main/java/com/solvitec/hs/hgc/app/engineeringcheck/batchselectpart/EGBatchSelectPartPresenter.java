/*
 * Presenter for the part selection screen. It fetches project parameter rows and passes them to
 * the attached view.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.batchselectpart;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGProjectParaTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.List;

public class EGBatchSelectPartPresenter extends BasePresenter<IEGBatchSelectPartView> {

    /**
     * Requests `EGProjectParaTab` rows whose `busProjectParaId` equals `parentId`, passing the id
     * as a string argument. The list goes to the view only if one is still attached.
     */
    public void loadPara(int parentId) {
        EngineeringMgr.getInstance().getList(EGProjectParaTab.class, new CustomSubscriber<>(new SubscriberOnNextListener<List<EGProjectParaTab>>() {
            @Override
            public void onNext(List<EGProjectParaTab> list) {
                if (hasView()) getView().loadParaInfoResult(list);
            }
        }), "busProjectParaId = ?", parentId + "");
    }


}
