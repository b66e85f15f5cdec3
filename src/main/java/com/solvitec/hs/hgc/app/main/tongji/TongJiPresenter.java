/*
 * Requests the report list from the shared RequestBusiness API and forwards either the list or a
 * failure to the attached ITongJiView. Both outcomes are ignored if no view is attached.
 */
package com.solvitec.hs.hgc.app.main.tongji;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.Logger;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.JsonHelper;

import java.util.List;

public class TongJiPresenter extends BasePresenter<ITongJiView> {
  public void requestListData(){

    RequestBusiness.getInstance().toSubscribe(
        RequestBusiness.getInstance().getAPI().requestTongJiListData(),
        new CustomSubscriber<List<TongJiInfo>>(new SubscriberOnNextListener<List<TongJiInfo>>() {
          @Override
          public void onNext(List<TongJiInfo> list) {
            // Logs the whole list, serialized to JSON, at warning level before handing it to the
            // view.
            Logger.w("获取统计接口--" + JsonHelper.toJson(list));
            if (hasView()) {
              getView().requestDataResult(list);
            }
          }

          @Override
          public void onError(int errCode, Throwable e) {

            if (hasView()) {
              getView().onError();
            }
          }
        }));

  }
}
