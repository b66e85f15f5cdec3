/*
 * Loads the detail of one start-work application and marks an application as read, passing each
 * result to the attached detail view. requestDetail picks one of two endpoints by isContract and
 * sends the parsed entity to the matching view callback. read reports success or failure through
 * submitResult with a message. Each callback checks hasView first, because the response can arrive
 * after the view has gone.
 */
package com.solvitec.hs.hgc.app.workstart.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class WorkStartDetailPresenter extends BasePresenter<IWorkStartDetailView> {

	/**
	 * When isContract is true this fetches a ContractWorkStartDetailEntity and calls
	 * requestContractDetailResult. When it is false it fetches a
	 * ContractPointWorkStartDetailEntity and calls requestPointDetailResult. In both cases errors
	 * go to dealNetError after the base handling.
	 */
	public void requestDetail(Context context, boolean isContract, String id) {
		if (isContract) {
			RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getContractWorkStartDetail(id), new ProgressSubscriber<>(new SubscriberOnNextListener<ContractWorkStartDetailEntity>() {
				@Override
				public void onNext(ContractWorkStartDetailEntity entity) {
					if (hasView()) {
						getView().requestContractDetailResult(entity);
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
		} else {
			RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getContractPointWorkStartDetail(id), new ProgressSubscriber<>(new SubscriberOnNextListener<ContractPointWorkStartDetailEntity>() {
				@Override
				public void onNext(ContractPointWorkStartDetailEntity entity) {
					if (hasView()) {
						getView().requestPointDetailResult(entity);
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

	public void read(Context context, String id) {
		RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().workStartRead(id), new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
			@Override
			public void onNext(Object result) {
				if (hasView()) {
					getView().submitResult(true, "提交成功");
				}
			}

			@Override
			public void onError(int code, Throwable e) {
				// This failure path does not call super.onError. It reports false, with the
				// exception message appended to the failure text.
				if (hasView()) {
					getView().submitResult(false, "提交失败：" + e.getMessage());
				}
			}
		}, context));
	}

}
