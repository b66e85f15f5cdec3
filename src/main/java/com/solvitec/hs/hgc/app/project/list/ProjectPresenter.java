/*
 * Fetches the file module list for a project id and hands the result, or the error, to the
 * attached IProjectListView.
 */
package com.solvitec.hs.hgc.app.project.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 项目文件
 */

public class ProjectPresenter extends BasePresenter<IProjectListView> {

    /**
     * 请求项目文件列表
     */
    public void requestData(Context context, String projectId) {
        // ProgressSubscriber receives the context. onNext may pass a null result, which the
        // activity ignores.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getProjectList(projectId), new ProgressSubscriber<>(new SubscriberOnNextListener<ProjectListEntity>() {
            @Override
            public void onNext(ProjectListEntity result) {
                if (hasView()) {
                    getView().requestDataResult(result);
                }
            }

            @Override
            public void onError(int errCode, Throwable e) {
                // The base handling runs before the view's dealNetError, and the view call is
                // skipped when hasView() is false.
                super.onError(errCode, e);
                if (hasView()) {
                    getView().dealNetError(errCode, e);
                }
            }
        }, context));
    }

}
