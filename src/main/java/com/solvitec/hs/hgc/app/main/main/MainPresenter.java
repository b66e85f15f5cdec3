/*
 * Presenter for the main screen that sends its requests through the shared RequestBusiness API and
 * passes results to an IMainView. Most methods hand a Retrofit call to RequestBusiness.toSubscribe
 * with a CustomSubscriber whose onNext forwards the result only when hasView() reports an attached
 * view, so a response that arrives after the view is gone is dropped. initAppInfo instead runs a
 * blocking call on the io scheduler, merges the returned permission data into the UserInfo held by
 * UserMgr, and then announces the refresh over EventBus. replaceBusiness also writes to that
 * shared UserInfo, but changes only its token.
 */
package com.solvitec.hs.hgc.app.main.main;

import android.content.Context;
import android.os.Build;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.solvitec.hs.hgc.app.main.login.LoginBusinessEntity;
import com.solvitec.hs.hgc.app.main.main.message.MessageEntity;
import com.solvitec.hs.hgc.app.main.main.message.MessageParam;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.common.model.Version;
import com.solvitec.hs.hgc.httpparam.ProjectIdParam;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class MainPresenter extends BasePresenter<IMainView> {


    /**
     * Fetches permission info for the project id stored in UserMgr and merges it into the cached
     * UserInfo. The request runs synchronously through execute() inside Observable.create, so
     * subscribeOn(Schedulers.io()) is what keeps the network call off the main thread; observeOn
     * moves the result back to the main thread.
     */
    public void initAppInfo(Context context) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                Response<BaseResponse<UserPermisionInfo>> response = RequestBusiness.getInstance().getAPI().requestUserInfo1(
                        new ProjectIdParam(UserMgr.getInstance().getProjectId())).execute();
                // A missing response, body or data leaves the cached UserInfo untouched, but true
                // is still emitted below, so the refresh event is posted in both cases.
                if (response != null && response.body() != null && response.body().data != null) {
                    UserPermisionInfo tmp = response.body().data;
                    // Fields are copied one by one onto the existing UserInfo instead of replacing
                    // it, so fields not listed here, such as token, keep their old values.
                    UserInfo info = UserMgr.getInstance().getUserInfo();
                    info.userCompanyName = tmp.userCompanyName;
                    info.projectCompanyName = tmp.projectCompanyName;
                    info.mobile = tmp.userMobile;
                    info.projectId = tmp.busProjectId;
                    info.projectName = tmp.projectName;
                    info.userId = tmp.busUserId;
                    info.userName = tmp.userName;
                    info.userDesc = tmp.userDesc;
                    info.userNature = tmp.userNature;
                    info.contractorType = tmp.contractorType;
                    info.busUserUuid = tmp.busUserUuid;
                    info.userPostName = tmp.userPostName;
                    info.businessName = tmp.businessName;
                    info.userDeptName = tmp.userDeptName;
                    info.busBusinessId = tmp.busBusinessId;
                    info.busContractorId = tmp.busContractorId;
                    //抖一抖参数
                    info.shakeFlag = tmp.shakeFlag;
                    UserMgr.getInstance().setUserInfo(info);
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Runs on the main thread because of observeOn; it tells subscribers of
                        // REFRESH_USER_INFO that the cached user info may have changed.
                        EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_USER_INFO, true));
                    }
                }));

    }

    /**
     * Registers the device push token, sending platform "Android", an empty system name, the OS
     * release, the Android id from UserMgr and a device name of brand and model joined by "*",
     * e.g. brand B and model M give "B*M". The response is ignored.
     */
    public void requestUMInfo(Context context, String deviceToken) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .requestUMInfo(new PostUMParam
                                (deviceToken,
                                        "Android",
                                        "",
                                        Build.VERSION.RELEASE,
                                        UserMgr.getInstance().getAndroidId(context),
                                        Build.BRAND + "*" + Build.MODEL)),
                new CustomSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object object) {

                    }
                }));
    }


    /**
     * Requests message counts for the given filter and hands the MessageEntity to the view's
     * getMessageDataResult.
     */
    public void getMessageData(Context context, MessageParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .getMessageData(param),
                new CustomSubscriber<MessageEntity>(new SubscriberOnNextListener<MessageEntity>() {
                    @Override
                    public void onNext(MessageEntity messageEntity) {
                        if (hasView()) {
                            getView().getMessageDataResult(messageEntity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        hasView();
                    }
                }));
    }

    /**
     * Loads the business list and passes it to getBusinessListResult; errors go to the listener's
     * inherited onError through super.
     */
    public void getBusinessList() {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBusinessList(),
                new CustomSubscriber<List<LoginBusinessEntity.BusinessListBean>>(new SubscriberOnNextListener<List<LoginBusinessEntity.BusinessListBean>>() {
                    @Override
                    public void onNext(List<LoginBusinessEntity.BusinessListBean> businessEntity) {
                        if (hasView()) {
                            getView().getBusinessListResult(businessEntity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                    }
                }));
    }

    /**
     * Switches the active business to busBusinessId. On success only the token from the returned
     * UserInfo is copied into the cached one, so every other cached field keeps its old value; the
     * view is then told through replaceBusinessResult.
     */
    public void replaceBusiness(String busBusinessId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().replaceBusiness(busBusinessId),
                new CustomSubscriber<UserInfo>(new SubscriberOnNextListener<UserInfo>() {
                    @Override
                    public void onNext(UserInfo info) {
                        UserInfo localInfo = UserMgr.getInstance().getUserInfo();
                        localInfo.token = info.token;
                        UserMgr.getInstance().setUserInfo(localInfo);
                        if (hasView()) {
                            getView().replaceBusinessResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                    }
                }));
    }

    /**
     * Sends the installed app version, read by QMUIPackageHelper, to the version endpoint and
     * passes the returned Version to checkVersionResult.
     */
    public void checkVersion(Context context) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getVersion(QMUIPackageHelper.getAppVersion(context)),
                new CustomSubscriber<Version>(new SubscriberOnNextListener<Version>() {
                    @Override
                    public void onNext(Version version) {
                        if (hasView()) {
                            getView().checkVersionResult(version);
                        }
                    }
                }));
    }


}
