/*
 * Checks on a background thread whether the offline engineering-approval data needs syncing, then
 * runs the chosen upload or download and reports to the view on the main thread.
 * requestCheckUpdata counts local task rows flagged isChange or isAudit. Any flagged row yields
 * state 3, meaning there are local edits to upload. Otherwise the server's updateTime is compared
 * with the last local load time, giving 2 when they differ and 0 when they match. sysData takes
 * such a bean, uploads for 3, downloads for 2, and does nothing for other values before reporting
 * success.
 */
package com.solvitec.hs.hgc.app.contract.checklist;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGGetCheckUpdataParam;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * 工程审批的presenter
 */
public class EngCheckListPresenter extends BasePresenter<IEngCheckListView> {

    public void requestCheckUpdata() {
        Observable.create(new ObservableOnSubscribe<OutLineIsUpdataBean>() {
            @Override
            public void subscribe(ObservableEmitter<OutLineIsUpdataBean> emitter) throws Exception {
                // Fields left unset keep the bean's defaults, and those defaults are what the view
                // receives if the server reply carries no data.
                OutLineIsUpdataBean outLineIsUpdataBean = new OutLineIsUpdataBean();
                //工程审批的数据
                int EGTaskStartChange = EngineeringMgr.getInstance().getCount(EGengineeringTaskTab.class,
                        new String[]{"isChange = ?", 1 + ""});
                int EGTaskStartAudit = EngineeringMgr.getInstance().getCount(EGengineeringTaskTab.class,
                        new String[]{"isAudit = ?", 1 + ""});
                // Local edits take priority: the server is asked only when no task row is flagged,
                // so pending changes produce 3 rather than a download state.
                if (EGTaskStartChange == 0 && EGTaskStartAudit == 0) {
                    //工程审核上次请求时间
                    long EGLoadTime = EngineeringMgr.getInstance().getDataLoadTime(DaiBanType.ENGINEERING);
                    // A blocking execute() works here because subscribe runs on the io scheduler.
                    // A thrown exception ends the stream with an error instead of emitting a bean.
                    Response<BaseResponse<EGGetCheckUpdataParam>> EGUpdataResponse = RequestBusiness.getInstance()
                            .getAPI().egCheckUpdata1(new EGGetCheckUpdataParam(UserMgr.getInstance().getProjectId(), EGLoadTime))
                            .execute();
                    if (EGUpdataResponse != null && EGUpdataResponse.body() != null && EGUpdataResponse.body().data != null) {
                        // Any difference counts, not only a newer server time. For example, a load
                        // time of 1000 against an updateTime of 2000 gives 2, and equal values
                        // give 0.
                        if (EGLoadTime != EGUpdataResponse.body().data.updateTime) {
                            outLineIsUpdataBean.EGIsUpData = 2;
                        } else {
                            outLineIsUpdataBean.EGIsUpData = 0;
                        }
                    }
                } else {                 //有提交未同步的数据  需要同步数据
                    outLineIsUpdataBean.EGIsUpData = 3;
                }
                emitter.onNext(outLineIsUpdataBean);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new CustomSubscriber<>(new SubscriberOnNextListener<OutLineIsUpdataBean>() {
                    @Override
                    public void onNext(OutLineIsUpdataBean isUpdata) {
                        // hasView guards against the view having detached while the background
                        // work ran.
                        if (hasView()) {
                            getView().isNeedUpdata(isUpdata);
                        }
                    }
                }));
    }

    /**
     * Only one value is emitted, and it is true. Failures thrown by uploadData or downLoadData
     * reach the caller only through onError.
     */
    public void sysData(final OutLineIsUpdataBean outLineState) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (outLineState.EGIsUpData == 3) {
                    EngineeringMgr.getInstance().uploadData();
                } else if (outLineState.EGIsUpData == 2) {
                    EngineeringMgr.getInstance().downLoadData();
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new CustomSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (hasView()) {
                            // Success is reported even when the state was neither 2 nor 3 and
                            // nothing was synced.
                            getView().downResult(true, RequestBusiness.SUCCESS_CODE, "同步成功");
                        }
                    }

                    @Override
                    public void onError(int errorType, Throwable error) {
                        if (hasView()) {
                            // The exception message is appended to the failure text, and errorType
                            // is passed as the code.
                            getView().downResult(false, errorType, "同步失败，失败信息：" + error.getMessage());
                        }
                    }
                }));
    }
}
