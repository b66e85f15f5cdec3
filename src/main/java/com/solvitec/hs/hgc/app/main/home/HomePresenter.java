/*
 * Loads the data behind the home screen and hands each result to an attached IHomeView. Most
 * methods start one network request and, on success, call the matching view callback only if a
 * view is still attached, so a response arriving after detach is dropped. requestUserInfo runs a
 * chain on an IO thread instead: it fetches user and permission data, rewrites the stored module
 * rows for the current user and project while keeping their click counts, reads them back sorted,
 * fetches notices, and delivers everything in one HomePagerInfo on the main thread.
 */
package com.solvitec.hs.hgc.app.main.home;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.main.home.bean.BRPopEntity;
import com.solvitec.hs.hgc.app.main.home.bean.HomePagerInfo;
import com.solvitec.hs.hgc.app.main.home.notice.NoticeEntity;
import com.solvitec.hs.hgc.app.main.home.weather.WeatherEntity;
import com.solvitec.hs.hgc.app.main.main.PopEntity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;
import com.solvitec.hs.hgc.common.uploadmgr.DataLoadMgr;
import com.solvitec.hs.hgc.httpparam.ProjectIdParam;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 首页Presenter
 */

public class HomePresenter extends BasePresenter<IHomeView> {
    /* 获取天气信息 */
    public void requestWeatherDate() {
        // Weather comes from a separate base address passed to getAPI, with the location chosen
        // from the caller's IP through "auto_ip".
        RequestBusiness.getInstance().toSubscribeObject(
                RequestBusiness.getInstance().getAPI("https://free-api.heweather.net")
                        .requestWeather("auto_ip", "YOUR_HEWEATHER_KEY"),
                new CustomSubscriber<>(new SubscriberOnNextListener<WeatherEntity>() {
                    @Override
                    public void onNext(WeatherEntity result) {
                        if (hasView())
                            getView().requestWeatherInfoResult(result);
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Errors get only the base handling; requestWeatherInfoResult is not
                        // called.
                        super.onError(code, e);
                    }
                }));
    }

    /**
     * 获取用户信息
     */
    public void requestUserInfo() {
        // The body is synchronous: each execute() blocks until its response arrives, which is why
        // the chain is subscribed on Schedulers.io() and observed on the main thread; an exception
        // thrown here, such as a network failure, is routed by Observable.create to the
        // subscriber's error path instead of queryDataResult.
        Observable.create(new ObservableOnSubscribe<HomePagerInfo>() {
            @Override
            public void subscribe(ObservableEmitter<HomePagerInfo> emitter) throws Exception {
                HomePagerInfo result = new HomePagerInfo();
                Response<BaseResponse<UserPermisionInfo>> responseResponse;
                responseResponse = RequestBusiness.getInstance().getAPI().requestUserInfo1(new ProjectIdParam(UserMgr.getInstance().getProjectId())).execute();
                // If the user-info call returns nothing usable, the profile fields stay unset and
                // the stored module rows are not rewritten, but the query after this block still
                // reads whatever rows were saved earlier.
                if (responseResponse != null && responseResponse.body() != null && responseResponse.body().data != null){
                    result.projectCompanyName = responseResponse.body().data.projectCompanyName;
                    result.headImage = responseResponse.body().data.headImage;
                    result.userName = responseResponse.body().data.userName;
                    result.userDeptName = responseResponse.body().data.userDeptName;
                    result.userPostName = responseResponse.body().data.userPostName;
                    result.userCompanyName = responseResponse.body().data.userCompanyName;
                    // Hands the full permission data to UserPermisionMgr before the rows below are
                    // built.
                    UserPermisionMgr.getInstance().setData(responseResponse.body().data);

                    List<UserPermisionInfo.UserModuleListBean> moduleListBeans = responseResponse.body().data.userModuleList;
                    // The saved click counts are read before the delete further down; reversing
                    // that order would make getClickCount find nothing and give every module a
                    // count of 0.
                    List<UserPermisionTab> clickCountBeans = UserPermisionMgr.getInstance().queryList(UserPermisionTab.class, -1, "cUserId = ? and cProjectId = ?",
                            UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr());//获取点击数
                    List<UserPermisionTab> tabListTemps = new ArrayList<>();
                    if (ListUtils.isNotEmpty(moduleListBeans)){
                        // Builds a flat list: a new row for each top-level module with only its
                        // icon, code and name copied, followed by its children, which are stored
                        // as they are after being tagged with the parent's code and given their
                        // previous click count.
                        for (int i = 0; i < moduleListBeans.size(); i++) {
                            UserPermisionTab homeTabParentsTemp = new UserPermisionTab();
                            homeTabParentsTemp.iconName = moduleListBeans.get(i).iconName;
                            homeTabParentsTemp.moduleCode = moduleListBeans.get(i).moduleCode;
                            homeTabParentsTemp.moduleName = moduleListBeans.get(i).moduleName;
                            tabListTemps.add(homeTabParentsTemp);
                            if (ListUtils.isNotEmpty(moduleListBeans.get(i).children)){
                                for (int j = 0; j < moduleListBeans.get(i).children.size(); j++) {
                                    moduleListBeans.get(i).children.get(j).parentsModuleCode = moduleListBeans.get(i).moduleCode;
                                    // Example: if the stored rows hold moduleCode 12 with
                                    // clickCount 5, a child with moduleCode 12 gets 5 again; a
                                    // child with no stored row gets 0.
                                    moduleListBeans.get(i).children.get(j).clickCount = getClickCount(clickCountBeans, moduleListBeans.get(i).children.get(j).moduleCode);
                                    tabListTemps.add(moduleListBeans.get(i).children.get(j));
                                }
                            }
                        }
                    }
                    // Replaces only the rows of the current user and project, so rows for other
                    // users or projects in the same table stay.
                    LitePal.deleteAll(UserPermisionTab.class,"cUserId = ? and cProjectId = ?",
                            UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr());
                    LitePal.saveAll(tabListTemps);
                    // Created empty before the loop, so when this branch runs the view gets an
                    // empty list rather than null if no code matches.
                    result.ywkbPermisionList = new ArrayList<>();
                    // Each code string is checked in turn: one exact code turns on isShowYWKB,
                    // another turns on isShowCYYW, and seven listed codes are collected into
                    // ywkbPermisionList; any other code is ignored, and a repeated code is added
                    // again.
                    if (ListUtils.isNotEmpty(responseResponse.body().data.moduleCodeList)){
                        for (int i = 0; i < responseResponse.body().data.moduleCodeList.size(); i++) {
                            if (StringUtils.equalsStr(responseResponse.body().data.moduleCodeList.get(i), "2006"))
                                result.isShowYWKB = true;
                            else if (StringUtils.equalsStr(responseResponse.body().data.moduleCodeList.get(i), "2007"))
                                result.isShowCYYW = true;
                            else if (StringUtils.equalsStr(responseResponse.body().data.moduleCodeList.get(i), "200601")
                                    || StringUtils.equalsStr(responseResponse.body().data.moduleCodeList.get(i), "200602")
                                    || StringUtils.equalsStr(responseResponse.body().data.moduleCodeList.get(i), "200603")
                                    || StringUtils.equalsStr(responseResponse.body().data.moduleCodeList.get(i), "200604")
                                    || StringUtils.equalsStr(responseResponse.body().data.moduleCodeList.get(i), "200605")
                                    || StringUtils.equalsStr(responseResponse.body().data.moduleCodeList.get(i), "200606")
                                    || StringUtils.equalsStr(responseResponse.body().data.moduleCodeList.get(i), "200607"))
                                result.ywkbPermisionList.add(responseResponse.body().data.moduleCodeList.get(i));
                        }
                    }
                }
                // Reads back the module rows whose parentsModuleCode is not "0", one row per
                // moduleCode through group by, ordered by showType and then by click count,
                // highest first.
                result.userPermisionTabs = UserPermisionMgr.getInstance().queryList(UserPermisionTab.class, -1,
                        "cUserId = ? and cProjectId = ? and " + "parentsModuleCode != ?" + " group by moduleCode order by showType desc,clickCount desc",
                        UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), "0");
                // The notice list is fetched in the same chain, so queryDataResult carries notices
                // along with user data; DataLoadMgr unwraps the body and the result is cast to the
                // notice item list.
                Response<BaseResponse<List<NoticeEntity.ListBean>>> response = RequestBusiness.getInstance().getAPI().callNoticeResult(UserMgr.getInstance().getProjectIdStr()).execute();
                result.zxzxList = (List<NoticeEntity.ListBean>) DataLoadMgr.getInstance().dealResponseResult(response);
                // Exactly one HomePagerInfo is emitted, then the stream completes.
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<HomePagerInfo>() {
                    @Override
                    public void onNext(HomePagerInfo result) {
                        // Runs on the main thread because of observeOn, and is skipped when no
                        // view is attached.
                        if (hasView()) {
                            getView().queryDataResult(result);
                        }
                    }
                }));
    }

    //获取点击数
    private int getClickCount(List<UserPermisionTab> list, int modleCode){
        // Linear search that returns the click count of the first row whose moduleCode equals
        // modleCode, or 0 when the list is null, empty or has no match; a later duplicate row for
        // the same code is never read.
        int clickCount = 0;
        if (ListUtils.isNotEmpty(list)){
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).moduleCode == modleCode){
                    clickCount = list.get(i).clickCount;
                    break;
                }
            }
        }
        return clickCount;
    }

    //获取通知列表
    public void requestNoticeData(final Context context) {
        // Standalone notice request whose result goes to requestNoticeResult; it uses
        // requestNoticeResult on the API, not the callNoticeResult call made inside
        // requestUserInfo.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().requestNoticeResult(UserMgr.getInstance().getProjectIdStr()),
                new CustomSubscriber<>(new SubscriberOnNextListener<List<NoticeEntity.ListBean>>() {
                    @Override
                    public void onNext(List<NoticeEntity.ListBean> result) {
                        if (hasView())
                            getView().requestNoticeResult(result);
                    }
                    @Override
                    public void onError(int code, Throwable e) {
                        // On failure the view receives no callback.
                        super.onError(code, e);
                        if (hasView()) {
                        }
                    }
                }
        ));
    }

    /**
     * 首页Pop提示框数据
     * @param context
     */
    public void requestPopDialog(final Context context) {
        // Popup data for the home screen, delivered to requestPopResult.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().requestPopDialog(), new CustomSubscriber<>(new SubscriberOnNextListener<PopEntity>() {
            @Override
            public void onNext(PopEntity result) {
                if (hasView())
                    getView().requestPopResult(result);
            }
            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                if (hasView()) {
                }
            }
        }));
    }

    /**
     * 通知标记已读
     * @param noticeId
     */
    public void noticeRead(String noticeId) {
        // Marks one notice as read; sendNoticeReadResult carries no data and only signals that the
        // call succeeded.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().sendNoticeRead(noticeId),
                new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        if (hasView())
                            getView().sendNoticeReadResult();
                    }
                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                    }
                }
        ));
    }

    /**
     * 首页弹框标记已读
     * @param nid
     */
    public void popRead(String nid) {
        // Marks a home popup as read; neither success nor failure calls the view.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().sendPopRead(nid),
                new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        if (hasView()) {
                        }
                    }
                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                    }
                }
        ));
    }

    /**
     * 简报Pop提示框数据
     * @param context
     */
    public void requestBRPopDialog(final Context context) {
        // Brief-report popup data, delivered to requestBRPopResult.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().requestBriefReportPopDialog(), new CustomSubscriber<>(new SubscriberOnNextListener<BRPopEntity>() {
                    @Override
                    public void onNext(BRPopEntity result) {
                        if (hasView())
                            getView().requestBRPopResult(result);
                    }
                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                        if (hasView()) {
                        }
                    }
                }));
    }

    /**
     * 简报Pop提示框标记已读
     * @param nid
     */
    public void popBRRead(String nid) {
        // Marks a brief-report popup as read; neither success nor failure calls the view.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().sendBRPopRead(nid),
                new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        if (hasView()) {
                        }
                    }
                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                    }
                }
                ));
    }
}
