/*
 * Fetches the process data for a declare batch id through the shared RequestBusiness API, using a
 * ProgressSubscriber bound to the given context. A result reaches the view only if a view is still
 * attached.
 */
package com.solvitec.hs.hgc.app.value.process;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 项目简介 审批流程-流程图 P
 */

public class ValueProcessPresenter extends BasePresenter<IValueProcessView>
{

    public void getProcess(Context mContext, int declarebatch_id)
    {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getValueProcess(declarebatch_id), new ProgressSubscriber<>(new SubscriberOnNextListener<ValueProcessEntity>()
        {
            @Override
            public void onNext(ValueProcessEntity data)
            {
                if (hasView())
                {
                    getView().processResult(data);
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable)
            {
                // On failure only the listener's default error handling runs. processResult is not
                // called, so the screen keeps what it already showed.
                super.onError(errCode, throwable);

            }
        }, mContext));
    }
}
