/*
 * Issues the add-batch screen's server requests and one local user lookup, and passes each result
 * to the attached view. Four methods subscribe an API call through RequestBusiness.toSubscribe;
 * getUserDept instead queries stored CommonUserTab rows through CommonUserMgr. Every success
 * callback first checks hasView(), so a result that arrives after the view has gone is dropped.
 * Error callbacks only defer to the listener's default handling, so the view is never told about a
 * failure.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate.GITemplateEntity;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIAddBatchParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class GIAddBatchPresenter extends BasePresenter<IGIAddBatchView> {

  /**
   * Sends the filled batch parameters; the response body is ignored, and success only triggers
   * addBatchResult on the view.
   */
  public void requestData(Context context, GIAddBatchParam param) {
    RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().addGIBatch(param)
            , new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
              @Override
              public void onNext(Object object) {
                if (hasView()) {
                  getView().addBatchResult();
                }
              }

              @Override
              public void onError(int code, Throwable e) {
                // Only defers to the default error handling, so a failed save leaves the screen
                // waiting for an addBatchResult that never arrives.
                super.onError(code, e);
              }
            }, context));
  }

  /**
   * The template list from the server is passed to the view unchanged, with no filtering or empty
   * check.
   */
  public void requestTemplateData(Context context) {
    RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getGITemplateList()
            , new ProgressSubscriber(new SubscriberOnNextListener<List<GITemplateEntity>>() {
              @Override
              public void onNext(List<GITemplateEntity> list) {
                if (hasView()) {
                  getView().requestTemplateResult(list);
                }
              }

              @Override
              public void onError(int code, Throwable e) {
                super.onError(code, e);
              }
            }, context));
  }

  /**
   * The server picks the batch name from the request's project id and inspection type; the view
   * receives the returned entity as is.
   */
  public void getBatchName(Context context, GIBatchNameParam param) {
    RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getGIBatchName(param)
            , new ProgressSubscriber(new SubscriberOnNextListener<GIBatchNameEntity>() {
              @Override
              public void onNext(GIBatchNameEntity data) {
                if (hasView()) {
                  getView().getBatchNameResult(data);
                }
              }

              @Override
              public void onError(int code, Throwable e) {
                super.onError(code, e);
              }
            }, context));
  }

  /**
   * The only request here that uses CustomSubscriber, which takes no Context, so it can be started
   * without one.
   */
  public void giCheckUser() {
    RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().giCheckUser()
            , new CustomSubscriber(new SubscriberOnNextListener<GICheckUserEntity>() {
              @Override
              public void onNext(GICheckUserEntity data) {
                if (hasView()) {
                  getView().giCheckUserResult(data);
                }
              }

              @Override
              public void onError(int code, Throwable e) {
                super.onError(code, e);
              }
            }));
  }

  public void getUserDept(Context context) {
    // The selection array holds the where clause first and its argument second, matching rows
    // whose organOrUserId equals the current user id.
    CommonUserMgr.getInstance().getList(CommonUserTab.class, new ProgressSubscriber(new SubscriberOnNextListener<List<CommonUserTab>>() {
      @Override
      public void onNext(List<CommonUserTab> data) {
        if (hasView()) {
          // If there are rows, only the first is reported as success; otherwise the view gets
          // false and a null user.
          if (ListUtils.isNotEmpty(data)) {
            getView().getUserDeptResult(true, data.get(0));
          } else {
            getView().getUserDeptResult(false, null);
          }
        }
      }
    }, context), new String[] {"organOrUserId = ?", UserMgr.getInstance().getUserIdStr()});
  }
}
