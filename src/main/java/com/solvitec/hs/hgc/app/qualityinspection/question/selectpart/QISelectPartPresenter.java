/*
 * Loads the floor-and-room list for the select-part screen through RequestBusiness and hands the
 * outcome to the attached view. A success goes to getRoomListResult, and a failure goes to
 * dealNetError together with its status.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.selectpart;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class QISelectPartPresenter extends BasePresenter<IQISelectPartView> {


     /**
      * 选择部位页面左侧的数据
      */
     public void getRoomList(Context context, QIPartRoomParam param) {
          RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getQIRoomList(param),
                  new ProgressSubscriber<>(new SubscriberOnNextListener<List<QIPartRoomEntity>>() {
                       @Override
                       public void onNext(List<QIPartRoomEntity> data) {
                            // Both callbacks check hasView, so a response that arrives when no
                            // view is attached is dropped instead of calling into it.
                            if (hasView()) {
                                 getView().getRoomListResult(data);
                            }
                       }

                       @Override
                       public void onError(int status, Throwable data) {
                            if (hasView()) {
                                 getView().dealNetError(status, data);
                            }
                       }
                  }, context));
     }

}
