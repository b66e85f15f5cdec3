/*
 * Loads the message center list page by page and flattens it for display. Each page is fetched on
 * an IO thread, merged by yearMonth into the month groups held in dataList and yearMonthMap, and
 * then rebuilt into header and message rows. The other methods mark all messages read and fetch
 * message data. requestCheckUpdata works out whether the offline module behind a tapped message
 * needs an upload or a download, and sysData then runs that sync from the resulting state. Every
 * result reaches the view on the main thread, and only while a view is attached.
 */
package com.solvitec.hs.hgc.app.message.list;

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
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.main.home.bean.TodoModuleEnum;
import com.solvitec.hs.hgc.app.main.main.message.MessageEntity;
import com.solvitec.hs.hgc.app.main.main.message.MessageParam;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.base.PageParam;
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

public class MessageCenterPresenter extends BasePresenter<IMessageCenterView> {
    /**
     * Holds one ListBean per distinct yearMonth, in the order first seen, built up across pages
     * until a refresh clears it.
     */
    private List<MCEntity.ListBean> dataList = new ArrayList<>();
    private Map<String, List<MCEntity.ListBean.TodoListBean>> yearMonthMap = new HashMap<>();


    public void requestData(Context context, final boolean isRefresh, final MCParam mMessageParam) {
        // Changes the caller's param before the request is made. A refresh resets pageNum to 1,
        // and a load-more raises it, for example from 3 to 4, even if the request later fails.
        mMessageParam.page.pageNum = isRefresh ? 1 : ++mMessageParam.page.pageNum;

        Observable.create(new ObservableOnSubscribe<MCInfo>() {
            @Override
            public void subscribe(ObservableEmitter<MCInfo> e) throws Exception {
                // The blocking execute() is fine here because this subscribe body runs on the
                // Schedulers.io() thread.
                Response<BaseResponse<MCEntity>> response = RequestBusiness.getInstance().getAPI()
                        .getMessageList(mMessageParam).execute();
                MCInfo mMCInfo = new MCInfo();
                mMCInfo.dataList = new ArrayList<>();
                // If the response is unusable, an MCInfo with an empty dataList is still emitted,
                // and the accumulated state is left untouched.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().data != null) {

                    // Clearing happens only after a good response, so a failed refresh keeps the
                    // pages loaded before it.
                    if (isRefresh) {
                        dataList.clear();
                        yearMonthMap.clear();
                    }

                    List<MCEntity.ListBean> remoteDatas = response.body().data.list;
                    mMCInfo.isLoadMore = true;

                    // An empty page marks the end of the data, which turns off further load-more.
                    if (ListUtils.isEmpty(remoteDatas)) {
                        mMCInfo.isLoadMore = false;
                    } else if (ListUtils.isNotEmpty(remoteDatas)) {
                        for (MCEntity.ListBean litem : remoteDatas) {
                            String yearMonth = litem.yearMonth;
                            // A month that continues across a page boundary is merged, not
                            // repeated. For example, if page 1 ends with month M holding 10 items
                            // and page 2 starts with M holding 5, the 5 are appended, giving one
                            // header over 15 rows.
                            if (yearMonthMap.containsKey(yearMonth)) {
                                if (ListUtils.isNotEmpty(litem.todoList)) {
                                    yearMonthMap.get(yearMonth).addAll(litem.todoList);
                                }
                            } else {
                                dataList.add(litem);
                                yearMonthMap.put(StringUtils.nullToEmpty(yearMonth), litem.todoList);
                            }
                        }
                    }

                    // Rebuilds the whole flattened list from every accumulated month, not only the
                    // new page, so the view always gets the full list. For example, months holding
                    // 3 and 2 items give 7 rows: header, 3 items, header, 2 items.
                    for (int i = 0; i < dataList.size(); i++) {
                        MCDetailInfo mMCDetailInfo = new MCDetailInfo();
                        // moduleType 1 marks a month header row, which carries only yearMonth;
                        // moduleType 2 marks a message row.
                        mMCDetailInfo.moduleType = 1;
                        mMCDetailInfo.yearMonth = dataList.get(i).yearMonth;
                        mMCInfo.dataList.add(mMCDetailInfo);

                        if (ListUtils.isNotEmpty(dataList.get(i).todoList)) {
                            for (int j = 0; j < dataList.get(i).todoList.size(); j++) {
                                MCDetailInfo mMCDetailInfo2 = new MCDetailInfo();
                                mMCDetailInfo2.moduleType = 2;
                                mMCDetailInfo2.title = dataList.get(i).todoList.get(j).title;
                                mMCDetailInfo2.content = dataList.get(i).todoList.get(j).content;
                                mMCDetailInfo2.sendTime = dataList.get(i).todoList.get(j).sendTime;
                                mMCDetailInfo2.linkType = dataList.get(i).todoList.get(j).linkType;
                                mMCDetailInfo2.androidRedirect = dataList.get(i).todoList.get(j).androidRedirect;
                                mMCDetailInfo2.busId = dataList.get(i).todoList.get(j).busId;//任务id
                                mMCDetailInfo2.todoType = dataList.get(i).todoList.get(j).busCode;
                                mMCDetailInfo2.msgId = dataList.get(i).todoList.get(j).msgId;//消息id
                                mMCDetailInfo2.busTypeName = dataList.get(i).todoList.get(j).busTypeName;//消息类型
                                mMCDetailInfo2.readState = dataList.get(i).todoList.get(j).readState;//是否已读
                                mMCDetailInfo2.projectId = dataList.get(i).todoList.get(j).projectId;//工程id
                                mMCDetailInfo2.projectName = dataList.get(i).todoList.get(j).projectName;//工程名称
                                mMCInfo.dataList.add(mMCDetailInfo2);
                            }
                        }
                    }
                }
                e.onNext(mMCInfo);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()) // 在子线程取数据
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线程
                .subscribe(new CustomSubscriber(new SubscriberOnNextListener<MCInfo>() {
                    @Override
                    public void onNext(MCInfo value) {
                        // Skips delivery when the view has detached while the request was in
                        // flight.
                        if (hasView()) {
                            getView().requestListResult(isRefresh, value);
                        }
                    }

                    @Override
                    public void onError(int type, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(type, e);
                        }
                    }
                }));
    }


    /**
     * 全部已读
     */
    public void readAll(Context context, ReadParam readParam) {
        // Only the server is told; the local list is not updated, so the view must reload to show
        // the new read states.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().readAllMessage(readParam),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        if (hasView()) {
                            getView().submitSucess(true, "提交成功");
                        }
                    }

                    @Override
                    public void onError(int type, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(type, e);
                        }
                    }
                }, context));
    }


    /**
     * 获取消息数据
     */
    public void getMessageData(Context context, MessageParam messageParam) {
        // The ProgressSubscriber is given the context, and the parsed MessageEntity is passed
        // straight to the view.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getMessageData(messageParam),
                new ProgressSubscriber(new SubscriberOnNextListener<MessageEntity>() {
                    @Override
                    public void onNext(MessageEntity result) {
                        if (hasView()) {
                            getView().getMessageDataResult(result);
                        }
                    }

                    @Override
                    public void onError(int type, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(type, e);
                        }
                    }
                }, context));
    }


    /**
     * 检查更新
     */
    public void requestCheckUpdata(final boolean isRefresh, final MCDetailInfo data) {
        // Builds a state for the tapped item's module only; the other modules' fields keep their
        // defaults. The codes used are 0 for up to date, 2 for newer server data to download and 3
        // for local offline changes to upload. sysData acts on these codes.
        Observable.create(new ObservableOnSubscribe<OutLineIsUpdataBean>() {
            @Override
            public void subscribe(ObservableEmitter<OutLineIsUpdataBean> e) throws Exception {
                OutLineIsUpdataBean mOutLineIsUpdataBean = new OutLineIsUpdataBean();
                if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.GONG_CHENG_YAN_SHOU.getBusinessType())) {
                    // Counts the local engineering task rows flagged as changed (isChange) and as
                    // added (isAudit) while offline.
                    int localSizeChange = EngineeringMgr.getInstance().getCount(EGengineeringTaskTab.class, "isChange = ?",
                            "1");   //本地离线修改数据
                    int localSizeAdd = EngineeringMgr.getInstance().getCount(EGengineeringTaskTab.class, "isAudit = ?",
                            "1"); //本地离线添加数据
                    // Pending local edits take priority: the server timestamp is checked only when
                    // nothing local is waiting to be uploaded.
                    if (localSizeChange == 0 && localSizeAdd == 0) { //本地无数据修改和添加
                        long localUpdataTime = EngineeringMgr.getInstance().getDataLoadTime(DaiBanType.ENGINEERING);
                        Response<BaseResponse<EGGetCheckUpdataParam>> responseUpdataCheck = RequestBusiness.getInstance().getAPI()
                                .egCheckUpdata1(new EGGetCheckUpdataParam(UserMgr.getInstance().getProjectId(),
                                        localUpdataTime)).execute();

                        // If the check request gives no body or data, EGIsUpData keeps its
                        // default.
                        if (responseUpdataCheck != null && responseUpdataCheck.body() != null && responseUpdataCheck.body().data != null) {
                            // The timestamps are compared for inequality only. Any difference from
                            // the stored load time, even an older server time, gives 2 (download).
                            mOutLineIsUpdataBean.EGIsUpData = (localUpdataTime != responseUpdataCheck.body().data.updateTime) ? 2 : 0;
                        }
                    } else { //本地有数据修改和添加
                        mOutLineIsUpdataBean.EGIsUpData = 3;
                    }
                } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.SPECIAL_3.getBusinessType())) { //第三方巡检工单
                    // For third-party and group inspections, the state comes from that module's
                    // manager, called on this same IO thread.
                    mOutLineIsUpdataBean.TIIsUpData = ThirdInspectionMgr.getInstance().requestUpdataState().TIIsUpData;
                } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.GROUP_INSPECTION_3.getBusinessType())) { //集团巡检工单
                    mOutLineIsUpdataBean.GIIsUpData = GroupInspectionMgr.getInstance().requestUpdataState().GIIsUpData;
                }
                e.onNext(mOutLineIsUpdataBean);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()) // 在子线程取数据
                .observeOn(AndroidSchedulers.mainThread())//指定Subscriber的回调发生在主线程
                .subscribe(new CustomSubscriber(new SubscriberOnNextListener<OutLineIsUpdataBean>() {
                    @Override
                    public void onNext(OutLineIsUpdataBean result) {
                        if (hasView()) {
                            // The original item is passed back along with isRefresh, so the view
                            // can go on with the message the user tapped.
                            getView().isNeedUpdata(isRefresh, result, data);
                        }
                    }
                }));
    }


    /**
     * 同步服务数据
     */
    public void sysData(Context context, final OutLineIsUpdataBean outLineState, final MCDetailInfo mItem) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Each module is checked on its own and in a fixed order: engineering, then
                // third-party, then group. A 3 uploads, a 2 downloads, and any other value does
                // nothing.
                if (outLineState.EGIsUpData == 3) {
                    EngineeringMgr.getInstance().uploadData();
                } else if (outLineState.EGIsUpData == 2) {
                    EngineeringMgr.getInstance().downLoadData();
                }
                if (outLineState.TIIsUpData == 3) {
                    ThirdInspectionMgr.getInstance().uploadData();
                } else if (outLineState.TIIsUpData == 2) {
                    ThirdInspectionMgr.getInstance().downLoadData();
                }
                if (outLineState.GIIsUpData == 3) {
                    GroupInspectionMgr.getInstance().uploadData();
                } else if (outLineState.GIIsUpData == 2) {
                    GroupInspectionMgr.getInstance().downLoadData();
                }
                // Emits true only after every sync step has returned. An exception from any
                // manager ends the chain in onError, and the later modules are skipped.
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()) // 在子线程取数据
                .observeOn(AndroidSchedulers.mainThread())//指定Subscriber的回调发生在主线程
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            // Returns the tapped item with the result, so the view can act on it
                            // after a successful sync.
                            getView().downSuccess(true, RequestBusiness.SUCCESS_CODE, "同步成功", mItem);
                        }
                    }

                    @Override
                    public void onError(int type, Throwable e) {
                        if (hasView()) {
                            // Passes the exception message and error type to the view, together
                            // with the same item.
                            getView().downSuccess(false, type, "同步失败，失败信息：" + e.getMessage(), mItem);
                        }
                    }
                }, context));
    }
}
