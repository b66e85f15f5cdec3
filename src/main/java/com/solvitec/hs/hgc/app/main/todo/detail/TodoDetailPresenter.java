/*
 * Loads the to-do list page by page into one flat row list for the view, and checks and runs data
 * sync for several modules. requestList fetches on an io thread and merges each page into three
 * caches (dataList, yearMonthMap, dayMap), which persist until a refresh clears them. It then
 * rebuilds all rows from dataList and delivers them on the main thread. requestCheckUpdata yields
 * per-module flags: 3 for local changes to upload and 2 for newer server data. sysData acts on
 * such flags. Results reach the view only while one is attached.
 */
package com.solvitec.hs.hgc.app.main.todo.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGGetCheckUpdataParam;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.main.home.bean.HomeToDoInfo;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.main.home.bean.ToDoInfo;
import com.solvitec.hs.hgc.app.main.todo.ToDoTypeEnum;
import com.solvitec.hs.hgc.app.measure.common.MeasureMgr;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class TodoDetailPresenter extends BasePresenter<ITodoDetailView> {

    /**
     * Months accumulated over all pages since the last refresh, in first-seen order; the flat row
     * list is always rebuilt from it.
     */
    private List<TodoDetailEntity.ListBean> dataList = new ArrayList<>();
    /**
     * Maps a month to the same day list object held by its bean in dataList, so adding to a list
     * here grows dataList directly.
     */
    private Map<String, List<TodoDetailEntity.ListBean.DayListBean>> yearMonthMap = new HashMap<>();
    /**
     * Keyed by yearMonth plus day, mapping to the same item list object held by that day bean, so
     * later pages' items are appended in place.
     */
    private Map<String, List<TodoDetailEntity.ListBean.DayListBean.TodoListBean>> dayMap = new HashMap<>();

    /**
     * Fetches the first or next page, merges it into the caches and passes the whole flattened
     * list to requestListResult; failures, including exceptions from the blocking call, reach
     * dealNetError.
     */
    public void requestList(final Context context, final boolean isRefresh, final TodoDetailParam param) {
        if (isRefresh) {
            // A refresh restarts at page 1; otherwise the counter is advanced before the request,
            // e.g. from 3 to 4.
            param.page.pageNum = 1;
        } else {
            param.page.pageNum += 1;
        }
        Observable.create(new ObservableOnSubscribe<HomeToDoInfo>() {
            @Override
            public void subscribe(ObservableEmitter<HomeToDoInfo> emitter) throws Exception {
                // A blocking call; it runs on the io scheduler chosen below, off the main thread.
                Response<BaseResponse<TodoDetailEntity>> request = RequestBusiness.getInstance().getAPI().getTodoDetailData(param).execute();
                HomeToDoInfo info = new HomeToDoInfo();
                info.dataList = new ArrayList<>();
                // A null or unsuccessful response, or one without data, still emits an info with
                // an empty row list; counts and isLoadMore are left unset here.
                if (request != null) {
                    if (request.isSuccessful() && request.body() != null && request.body().data != null) {
                        // Caches are cleared only after a usable response, so a failed refresh
                        // keeps the earlier pages in memory.
                        if (isRefresh) {
                            dataList.clear();
                            dayMap.clear();
                            yearMonthMap.clear();
                        }
                        List<TodoDetailEntity.ListBean> temp = request.body().data.list;
                        info.count = new HomeToDoInfo.CountBean();
                        // Counts come from the latest page's response and replace, rather than add
                        // to, earlier ones.
                        info.count.readCount = request.body().data.stateCount.readCount;
                        info.count.unReadCount = request.body().data.stateCount.unReadCount;
                        info.count.totalCount = request.body().data.stateCount.totalCount;
                        // An empty page is taken to mean there are no further pages, so load-more
                        // is switched off.
                        info.isLoadMore = true;
                        if (ListUtils.isEmpty(temp)) {
                            info.isLoadMore = false;
                        } else {
                            if (ListUtils.isNotEmpty(temp)) {
                                for (TodoDetailEntity.ListBean bean : temp) {
                                    String yearMonth = bean.yearMonth;
                                    List<TodoDetailEntity.ListBean.DayListBean> dayList = bean.dayList;
                                    // Known month: each incoming day is either merged into the
                                    // cached day with the same key or appended to the month's day
                                    // list.
                                    if (yearMonthMap.containsKey(yearMonth)) {
                                        if (ListUtils.isNotEmpty(dayList)) {
                                            for (TodoDetailEntity.ListBean.DayListBean dayBean : dayList) {
                                                String date = dayBean.day;
                                                if (dayMap.containsKey(yearMonth + date)) {
                                                    if (ListUtils.isNotEmpty(dayBean.todoList)) {
                                                        // Appends to the list object already inside
                                                        // dataList, so the earlier day entry now shows the
                                                        // items from both pages.
                                                        dayMap.get(yearMonth + date).addAll(dayBean.todoList);
                                                    }
                                                } else {
                                                    // A day not seen before is added to the month's
                                                    // shared day list; its items are cached only if it
                                                    // has any.
                                                    yearMonthMap.get(yearMonth).add(dayBean);
                                                    if (ListUtils.isNotEmpty(dayBean.todoList)) {
                                                        dayMap.put(yearMonth + date, dayBean.todoList);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // New month: its day list becomes the merge target for
                                        // later pages.
                                        dataList.add(bean);
                                        // A null day list is replaced by an empty one, so the map
                                        // holds a list that later pages can add to.
                                        if (bean.dayList == null) {
                                            bean.dayList = new ArrayList<>();
                                        }
                                        yearMonthMap.put(StringUtils.nullToEmpty(yearMonth), bean.dayList);
                                        for (TodoDetailEntity.ListBean.DayListBean dayBean : bean.dayList) {
                                            String date = StringUtils.nullToEmpty(dayBean.day);
                                            if (ListUtils.isNotEmpty(dayBean.todoList)) {
                                                dayMap.put(yearMonth + date, dayBean.todoList);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Rebuilds every row from dataList, not just the new page: moudleType 1 is
                        // a month header, 2 a day header and 3 an item. Example: page 1 gives
                        // month M with day D1 (one item); page 2 gives M with D1 (one item) and D2
                        // (two items). After page 2 the rows are M, D1, item, item, D2, item,
                        // item, seven in all.
                        for (int i = 0; i < dataList.size(); i++) {
                            ToDoInfo yearMonthInfo = new ToDoInfo();
                            yearMonthInfo.moudleType = 1;
                            yearMonthInfo.moudleName = dataList.get(i).yearMonth;
                            info.dataList.add(yearMonthInfo);
                            if (ListUtils.isNotEmpty(dataList.get(i).dayList)) {
                                for (int n = 0; n < dataList.get(i).dayList.size(); n++) {
                                    ToDoInfo yearMonthInfo1 = new ToDoInfo();
                                    yearMonthInfo1.moudleType = 2;
                                    yearMonthInfo1.moudleName = dataList.get(i).dayList.get(n).day;
                                    info.dataList.add(yearMonthInfo1);
                                    if (ListUtils.isNotEmpty(dataList.get(i).dayList.get(n).todoList)) {
                                        for (int m = 0; m < dataList.get(i).dayList.get(n).todoList.size(); m++) {
                                            ToDoInfo yearMonthInfo2 = new ToDoInfo();
                                            yearMonthInfo2.moudleType = 3;
                                            yearMonthInfo2.todoType = dataList.get(i).dayList.get(n).todoList.get(m).busCode;
                                            yearMonthInfo2.todoTitle = dataList.get(i).dayList.get(n).todoList.get(m).title;
                                            yearMonthInfo2.todoContent = dataList.get(i).dayList.get(n).todoList.get(m).content;
                                            yearMonthInfo2.busTypeName = dataList.get(i).dayList.get(n).todoList.get(m).busTypeName;
                                            yearMonthInfo2.sendTime = dataList.get(i).dayList.get(n).todoList.get(m).sendTime;
                                            yearMonthInfo2.overTimeDetail = dataList.get(i).dayList.get(n).todoList.get(m).overTimeDetail;
                                            yearMonthInfo2.businessRecordId = dataList.get(i).dayList.get(n).todoList.get(m).busId;
                                            yearMonthInfo2.linkType = dataList.get(i).dayList.get(n).todoList.get(m).linkType;
                                            yearMonthInfo2.androidRedirect = dataList.get(i).dayList.get(n).todoList.get(m).androidRedirect;
                                            info.dataList.add(yearMonthInfo2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached whenever no exception is thrown, even when the response was unusable.
                emitter.onNext(info);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<HomeToDoInfo>() {
                    @Override
                    public void onNext(HomeToDoInfo info) {
                        // Skips delivery when the view has detached before the response arrives.
                        if (hasView()) {
                            getView().requestListResult(isRefresh, info);
                        }
                    }
                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }

    /**
     * Same check with isFirst set to false.
     */
    public void requestCheckUpdata(boolean isRefresh, int toDoType) {
        requestCheckUpdata(isRefresh, toDoType, false);
    }

    public void requestCheckUpdata(boolean isRefresh, int toDoType, boolean isFirst) {
        Observable.create(new ObservableOnSubscribe<OutLineIsUpdataBean>() {
                @Override
                public void subscribe(ObservableEmitter<OutLineIsUpdataBean> emitter) throws Exception {
                    OutLineIsUpdataBean bean = new OutLineIsUpdataBean();
                    // 获取对应模块的本地数据最新时间，与服务端比较

                    // 1、工程检查
                    if (toDoType == ToDoTypeEnum.EG.getCode()) {
                        // 是否有变化
                        int isChange = EngineeringMgr.getInstance().getCount(EGengineeringTaskTab.class, "isChange = ?", "1");
                        int isAudit = EngineeringMgr.getInstance().getCount(EGengineeringTaskTab.class, "isAudit = ?", "1");
                        // Pending local edits or audits take priority: the server time is checked
                        // only when both counts are 0.
                        if (isChange == 0 && isAudit == 0) {
                            long loadTime = EngineeringMgr.getInstance().getDataLoadTime(DaiBanType.ENGINEERING);
                            // Sends the project id and the local load time; the reply carries the
                            // server's updateTime.
                            Response<BaseResponse<EGGetCheckUpdataParam>> response = RequestBusiness.getInstance().getAPI().egCheckUpdata1(new EGGetCheckUpdataParam(UserMgr.getInstance().getProjectId(), loadTime)).execute();
                            if (response != null && response.body() != null && response.body().data != null) {
                                // Equal times mean the local copy is current (0); any difference
                                // means there is server data to download (2). If the response or
                                // its data is null, the flag stays unset.
                                if (loadTime == response.body().data.updateTime) {
                                    bean.EGIsUpData = 0;
                                } else {
                                    bean.EGIsUpData = 2;
                                }
                            }
                        } else {
                            // Local changes exist, so the flag asks for an upload (3) instead of a
                            // download check.
                            bean.EGIsUpData = 3;
                        }
                    } else if (toDoType == ToDoTypeEnum.SC.getCode()) {
                        // 判断是否有上传
                        int isChange = SceneCheckMgr.getInstance().getCount(SCQuestionTab.class, "isAdd = ?", "1");
                        // Every row in the operate table counts as pending, with no condition,
                        // alongside questions flagged isAdd.
                        int isChange1 = SceneCheckMgr.getInstance().getCount(SCQuestionOperateTab.class);
                        if (isChange == 0 && isChange1 == 0) {
                                long loadTime = SceneCheckMgr.getInstance().getDataLoadTime(DaiBanType.SCENE_CHECK);
                                Response<BaseResponse<EGGetCheckUpdataParam>> response = RequestBusiness.getInstance().getAPI().scCheckUpdata1(new EGGetCheckUpdataParam(UserMgr.getInstance().getProjectId(), loadTime)).execute();
                                if (response != null && response.body() != null && response.body().data != null) {
                                    if (loadTime == response.body().data.updateTime) {
                                        bean.SCIsUpData = 0;
                                    } else {
                                        bean.SCIsUpData = 2;
                                    }
                                }
                        } else {
                            bean.SCIsUpData = 3;
                        }
                    } else if (toDoType == ToDoTypeEnum.Measure.getCode()) {
                        // Only changed measure records block the download check; there is no audit
                        // count as in the engineering case.
                        int isChange = MeasureMgr.getInstance().getCount(MeasureRecordsTab.class, "isChange = ?", "1");
                        if (isChange == 0) {
                            long loadTime = MeasureMgr.getInstance().getDataLoadTime(DaiBanType.MEASURE);
                            Response<BaseResponse<EGGetCheckUpdataParam>> response = RequestBusiness.getInstance().getAPI().measureCheckUpdata1(new EGGetCheckUpdataParam(UserMgr.getInstance().getProjectId(), loadTime)).execute();
                            if (response != null && response.body() != null && response.body().data != null) {
                                if (loadTime == response.body().data.updateTime) {
                                    bean.MeasureIsUpData = 0;
                                } else {
                                    bean.MeasureIsUpData = 2;
                                }
                            }
                        } else {
                            bean.MeasureIsUpData = 3;
                        }
                    } else if (toDoType == ToDoTypeEnum.THIRD_INSPECTION.getCode()) {
                        // 1、判断下载或上传
                        OutLineIsUpdataBean temp = ThirdInspectionMgr.getInstance().requestUpdataState();
                        // These managers work out the state themselves; only their own module's
                        // flag is copied.
                        bean.TIIsUpData = temp.TIIsUpData;
                    } else if (toDoType == ToDoTypeEnum.GROUP_INSPECTION.getCode()) {
                        // 1、判断下载或上传
                        OutLineIsUpdataBean temp = GroupInspectionMgr.getInstance().requestUpdataState();
                        bean.GIIsUpData = temp.GIIsUpData;
                    }
                    // The bean carries at most one module's flag, since only one branch runs.
                    emitter.onNext(bean);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CustomSubscriber(new SubscriberOnNextListener<OutLineIsUpdataBean>() {
                @Override
                public void onNext(OutLineIsUpdataBean outRequest) {
                    if (hasView()) {
                        // isRefresh and isFirst are passed back unchanged so the view can decide
                        // what to do with the flag.
                        getView().isNeedUpdata(isRefresh, outRequest, isFirst);
                    }
                }
            }));
    }

    /**
     * Runs each module's sync in turn on an io thread: flag 3 uploads, 2 downloads, and any other
     * value does nothing for that module. The order is engineering, scene check, measure,
     * third-party inspection, then group inspection.
     */
    public void sysData(final Context context, final OutLineIsUpdataBean outLineState) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (outLineState.EGIsUpData == 3) {
                    // 上传
                    EngineeringMgr.getInstance().uploadData();
                } else if (outLineState.EGIsUpData == 2) {
                    // 下载
                    EngineeringMgr.getInstance().downLoadData();
                }

                // 1、场景检查同步
                if (outLineState.SCIsUpData == 3) {
                    // 上传
                    SceneCheckMgr.getInstance().uploadData();
                } else if (outLineState.SCIsUpData == 2) {
                    // 下载
                    SceneCheckMgr.getInstance().downLoadData();
                }

                // 2、实测实量同步
                if (outLineState.MeasureIsUpData == 3) {
                    // 上传
                    MeasureMgr.getInstance().uploadData();
                } else if (outLineState.MeasureIsUpData == 2) {
                    // 下载
                    MeasureMgr.getInstance().downLoadData();
                }

                // 3、第三方巡检同步
                if (outLineState.TIIsUpData == 3) {
                    ThirdInspectionMgr.getInstance().uploadData();
                } else if (outLineState.TIIsUpData == 2) {
                    ThirdInspectionMgr.getInstance().downLoadData();
                }

                // 4、集团巡检同步
                if (outLineState.GIIsUpData == 3) {
                    GroupInspectionMgr.getInstance().uploadData();
                } else if (outLineState.GIIsUpData == 2) {
                    GroupInspectionMgr.getInstance().downLoadData();
                }
                // Reached only if none of the sync calls threw; an exception skips the remaining
                // modules and goes to onError.
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (hasView()) {
                            // Success is reported without checking the emitted value, which is
                            // always true here.
                            getView().downSuccess(true, RequestBusiness.SUCCESS_CODE, "同步成功");
                        }
                    }
                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            // The failure text includes the exception's message, whichever module
                            // raised it.
                            getView().downSuccess(false, code, "同步失败，失败信息：" + e.getMessage());
                        }
                    }
                }, context));
    }
}
