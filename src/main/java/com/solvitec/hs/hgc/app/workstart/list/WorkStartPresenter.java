/*
 * Fetches pages of the start-work list for the contract or node type and hands them to the list
 * view. A single pageNum field is shared by both types and all filters. A refresh resets it to 1,
 * a load-more increments it before the request, and a failed load-more decrements it again.
 * Contract rows are marked isContract before delivery so the adapter and item clicks can tell the
 * two kinds apart.
 */
package com.solvitec.hs.hgc.app.workstart.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

class WorkStartPresenter extends BasePresenter<IWorkStartView> {

	/**
	 * The last page requested. For example, after pages 1 and 2, a failed load-more moves 3 back
	 * to 2, so the next attempt asks for 3 again.
	 */
	private int pageNum;

	public void requestData(Context context, boolean isRefresh, int type, String stateCode, String keyword) {
		if (isRefresh) {
			pageNum = 1;
		} else {
			pageNum++;
		}

		if (type == 0) {
			RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getConstractWorkStartList(new WorkStartParam(pageNum, UserMgr.getInstance().getProjectId(), stateCode, keyword)), new ProgressSubscriber<>(new SubscriberOnNextListener<ConstractWorkStartListEntity>() {
				@Override
				public void onNext(ConstractWorkStartListEntity entity) {
					// Skips the marking loop for a null response or an empty list. The view still
					// receives the entity, including null.
					if (entity != null && ListUtils.isNotEmpty(entity.list)) {
						for (int i = 0; i < entity.list.size(); i++) {
							entity.list.get(i).isContract = true;
						}
					}
					if (hasView()) {
						getView().requestDataResult(isRefresh, entity);
					}
				}

				@Override
				public void onError(int code, Throwable e) {
					super.onError(code, e);
					if (!isRefresh) {
						pageNum--;
					}
					if (hasView()) {
						getView().dealNetError(code, e);
					}
				}
			}, context));
		} else {
			RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getPointWorkStartList(new GetPointWorkStartListParam(pageNum, UserMgr.getInstance().getProjectId(), stateCode, keyword)), new ProgressSubscriber<>(new SubscriberOnNextListener<PointWorkStartListEntity>() {
				@Override
				public void onNext(PointWorkStartListEntity entity) {
					if (hasView()) {
						getView().requestPointListResult(isRefresh, entity);
					}
				}

				@Override
				public void onError(int code, Throwable e) {
					super.onError(code, e);
					if (!isRefresh) {
						pageNum--;
					}
					if (hasView()) {
						getView().dealNetError(code, e);
					}
				}
			}, context));
		}

	}

}
