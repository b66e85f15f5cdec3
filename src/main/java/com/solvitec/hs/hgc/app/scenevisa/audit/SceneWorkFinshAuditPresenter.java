/*
 * Sends an audit through RequestBusiness with a ProgressSubscriber bound to the given Context.
 * isWorkFinsh picks the completion-acceptance or the close-audit endpoint. When the request emits
 * a value, the presenter tells the attached view that submission succeeded. Only that success path
 * is handled here.
 */
package com.solvitec.hs.hgc.app.scenevisa.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

public class SceneWorkFinshAuditPresenter extends BasePresenter<ISceneWorkFinshAuditView> {

    /**
     * 现场签证审核提交
     * @param isWorkFinsh true :完工验收 false：签证变更
     */
    public void submitAudit(final Context context, boolean isWorkFinsh, SceneWorkFinshAuditParam param){
        // Both branches send the same param object and differ only in the API method called.
        if(isWorkFinsh){
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitSceneWorkFinshAudit(param),
                    new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // The view is called only when hasView() is true; otherwise the
                            // response is dropped.
                            if(hasView()){
                                getView().submitSucess(true);
                            }
                        }
                    },context));
        }else{
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitSceneCloseAudit(param),
                    new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                        @Override
                        public void onNext(Object o) {
                            if(hasView()){
                                getView().submitSucess(true);
                            }
                        }
                    },context));
        }
    }
}
