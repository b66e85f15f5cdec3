/*
 * Fetches the three picker lists for the add-point flow. Contractors and penalty standards are
 * filtered by project and keyword; scoring rules are also filtered by contractor. Each method
 * subscribes through RequestBusiness with a ProgressSubscriber. On success it hands the list to
 * the matching view callback along with the caller's finish flag, unchanged. On failure it runs
 * the base error handling and then calls dealNetError.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints.common;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class APChoosePresenter extends BasePresenter<IAPChooseView> {

    /**
     * The request does not use finish. It is passed through so the view can decide whether to
     * replace or append.
     */
    public void requestContractData(Context context, String projectId, String keyWord, boolean finish) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBCAPContractor(projectId, keyWord),
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<APContractEntity>>() {
                    @Override
                    public void onNext(List<APContractEntity> data) {
                        // hasView skips delivery when no view is attached by the time the response
                        // arrives.
                        if (hasView()) {
                            getView().requestContractResult(finish, data);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // super.onError runs first, so the subscriber's default error handling
                        // applies before the view is told.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    public void requestRuleData(Context context, String projectId, String keyWord, String busContractorId, boolean finish) {
        // Works like requestContractData but also passes busContractorId, so the rules listed
        // depend on the contractor given to the picker.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBCAPRule(projectId, keyWord, busContractorId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<APRuleEntity>>() {
                    @Override
                    public void onNext(List<APRuleEntity> data) {
                        if (hasView()) {
                            getView().requestRuleResult(finish, data);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    /**
     * Unlike the rule request, this one takes no contractor id.
     */
    public void requestStandardData(Context context, String projectId, String keyWord, boolean finish) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBCAPStandard(projectId, keyWord),
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<APStandardEntity>>() {
                    @Override
                    public void onNext(List<APStandardEntity> data) {
                        if (hasView()) {
                            getView().requestStandardResult(finish, data);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
