/*
 * Fetches the to-do module list for a project through the shared RequestBusiness API and passes
 * either the list or the network error to the attached IToDoView.
 */
package com.solvitec.hs.hgc.app.main.todo.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class ToDoPresenter extends BasePresenter<IToDoView> {

  /**
   * 请求列表数据
   */
  public void requestData(Context context, TodoParam param) {
    // Both callbacks check hasView first, so a response that arrives after the view has detached
    // is dropped instead of being sent to a missing view.
    RequestBusiness.getInstance().toSubscribe(
        RequestBusiness.getInstance().getAPI().getTodoModuleData(param),
        new CustomSubscriber<List<TodoEntity>>(new SubscriberOnNextListener<List<TodoEntity>>() {
          @Override
          public void onNext(List<TodoEntity> module) {
            if (hasView()) {
              getView().requestResult(module);
            }
          }

          @Override
          public void onError(int errCode, Throwable e) {
            if (hasView()) {
              getView().dealNetError(errCode, e);
            }
          }
        }));
  }
}
