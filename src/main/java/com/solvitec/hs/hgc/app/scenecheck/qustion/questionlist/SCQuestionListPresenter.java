/*
 * Serves a scene-check question list screen: it reads locally stored questions and batches through
 * SceneCheckMgr, syncs data, asks the server whether local data is up to date, and counts
 * questions per tab. Most work runs on an RxJava io thread, and results come back on the Android
 * main thread. Each result is passed to the ISCQuestionListView only when hasView() is true, so a
 * detached view gets nothing. The one piece of shared state is pageNum, which loadQuestion keeps
 * in step with refreshes, load-more calls and failed loads.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGGetCheckUpdataParam;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionStateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;
import com.solvitec.hs.hgc.common.uploadmgr.DataLoadMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SCQuestionListPresenter extends BasePresenter<ISCQuestionListView> {

    /**
     * Page index for loadQuestion, starting at 1. A refresh resets it to 1, a load-more adds 1,
     * and a failed load-more takes the 1 back so that the next attempt asks for the same page
     * again.
     */
    private int pageNum=1;

    //同步当前数据
    public void sysData(int code){
        // Passes the code to synEngineering and reports both outcomes through downSuccess, as a
        // boolean, a status code and a message. Progress callbacks are ignored.
        SceneCheckMgr.getInstance().synEngineering(code, new DataLoadMgr.OnUpLoadResultListenner() {
            @Override
            public void onSuccess() {
                // The callback can arrive after the view has gone, so it is checked before each
                // use.
                if (hasView()){
                    getView().downSuccess(true,RequestBusiness.SUCCESS_CODE,"同步成功~");
                }
            }
            @Override
            public void onProgress(int progress) {

            }
            @Override
            public void onFail(int code, String error) {
                if (hasView()){
                    getView().downSuccess(false,code,"同步失败，错误信息："+error);
                }
            }
        });

    }


    public void loadPara() {
        // Reads every SCBatechTab row and gives the list to loadParaResult unchanged.
        SceneCheckMgr.getInstance().getList(SCBatechTab.class, new CustomSubscriber<List<SCBatechTab>>(new SubscriberOnNextListener<List<SCBatechTab>>() {
            @Override
            public void onNext(List<SCBatechTab> tabs) {
                if (hasView()) {
                    getView().loadParaResult(tabs);
                }
            }
        }));
    }


    public void requestTabInfo(Context context) {
        // Fetches question information for the current project id from UserMgr. The request runs
        // under a ProgressSubscriber tied to the given context, and errors are not passed on to
        // the view.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().SCGetQuestionInformation(UserMgr.getInstance().getProjectId()), new ProgressSubscriber<>(new SubscriberOnNextListener<SCQuestionInfomationEntity>() {
            @Override
            public void onNext(SCQuestionInfomationEntity data) {
                if (hasView()) {
                    getView().requestTabInfoResult(data);
                }
            }

            @Override
            public void onError(int code, Throwable t) {

            }
        }, context));
    }

    //加载分页Tab数据
    public void loadQuestion(Context mContent,boolean isRefresh,int queryType,int batchId,int state,int yzState,int timeOutState) {
        // Builds one SQL-style where clause from the filters and loads a single page of
        // SCQuestionTab rows. Each filter has a sentinel value that adds no condition: batchId 0,
        // state 0, yzState -1, and any timeOutState other than 0 or 1.
        if (isRefresh) {
            this.pageNum = 1;
        } else {
            this.pageNum++;
        }
        // The subscribe body runs later on the io thread. The page number is therefore captured
        // now, and later changes to pageNum do not affect this query.
        final int page = this.pageNum;
        Observable.create(new ObservableOnSubscribe<List<SCQuestionTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SCQuestionTab>> emitter) throws Exception {
                // Each ? needs exactly one value, added in the same order as it appears. At the
                // end the clause itself is put at index 0, so the list passed to getList has the
                // form [clause, value1, value2, ...].
                List<String> paramList = new ArrayList<>();
                StringBuilder whereBuilder = new StringBuilder();
                //拼装查询条件
                whereBuilder.append("isShortTime != ?");  //不显示
                paramList.add("1");
                // queryType 0 matches rows flagged for the current user: DZG or YTH with
                // remadeUserFlag 1, DFY with reviewUserFlag 1, or a pending delay with both delay
                // flags set to 1. That adds eight values. queryType 1 excludes YWC and YZF,
                // queryType 2 keeps only YWC, and any other value adds nothing.
                if (queryType == 0) {
                    whereBuilder.append(" and ((orderProgressCode = ? and remadeUserFlag = ?) or " +
                            "(orderProgressCode = ? and reviewUserFlag = ?) or " +
                            "(orderProgressCode = ? and remadeUserFlag = ?)" +
                            "or (hasDelayApplyFlag = ? and delayReviewFlag = ?))");
                    paramList.add(SCQuestionStateEnum.DZG.getCode() + "");  //待整改
                    paramList.add("1");
                    paramList.add(SCQuestionStateEnum.DFY.getCode() + ""); //待复验
                    paramList.add("1");

                    paramList.add(SCQuestionStateEnum.YTH.getCode() + ""); //已退回
                    paramList.add("1");
                    paramList.add("1");
                    paramList.add("1");
                } else if (queryType == 1){
                    whereBuilder.append(" and orderProgressCode != ? and orderProgressCode != ?");
                    paramList.add(SCQuestionStateEnum.YWC.getCode() + "");
                    paramList.add(SCQuestionStateEnum.YZF.getCode() + "");
                }else if (queryType == 2){
                    whereBuilder.append(" and orderProgressCode = ?");
                    paramList.add(SCQuestionStateEnum.YWC.getCode()+"");
                }
                if (batchId!=0){
                    whereBuilder.append(" and ckSceneInspectBatchId = ?");
                    paramList.add(batchId+"");
                }
                // A nonzero state matches orderProgressCode exactly. With queryType 2, any state
                // other than YWC can therefore match no rows.
                if (state != 0) {
                    whereBuilder.append(" and orderProgressCode = ?");
                    paramList.add(state + "");
                }
                if (yzState != -1) {
                    whereBuilder.append(" and seriousFlag = ?");
                    paramList.add(yzState + "");
                }
                // Adds five values: two codes, the current time in millis, and two more codes.
                // With timeOutState 0, a DZG row matches if its remadeLimitTime is later than now,
                // and a DFY row matches if remadeCompleteTime <= remadeLimitTime. timeOutState 1
                // reverses both comparisons.
                if (timeOutState == 0) {
                    whereBuilder.append(" and ((orderProgressCode in (?,?) and remadeLimitTime > ?) or (orderProgressCode in (?,?) and remadeCompleteTime <= remadeLimitTime))");
                    paramList.add(SCQuestionStateEnum.DZG.getCode() + "");
                    paramList.add(SCQuestionStateEnum.YZF.getCode()+ "");
                    paramList.add(DateUtils.getCurrentTimeMillis()+"");
                    paramList.add(SCQuestionStateEnum.DFY.getCode() + "");
                    paramList.add(SCQuestionStateEnum.YWC.getCode()+ "");
                }else if (timeOutState == 1){
                    whereBuilder.append(" and ((orderProgressCode in (?,?) and remadeLimitTime <= ?) or (orderProgressCode in (?,?) and remadeCompleteTime > remadeLimitTime))");
                    paramList.add(SCQuestionStateEnum.DZG.getCode() + "");
                    paramList.add(SCQuestionStateEnum.YZF.getCode()+ "");
                    paramList.add(DateUtils.getCurrentTimeMillis()+"");

                    paramList.add(SCQuestionStateEnum.DFY.getCode() + "");
                    paramList.add(SCQuestionStateEnum.YWC.getCode()+ "");

                }
                // The ordering is appended last so that it follows every condition: newest
                // createTime first.
                whereBuilder.append(" order by createTime desc");
                // Example: queryType 2, batchId 0, state 0, yzState -1, timeOutState -1 gives
                // ["isShortTime != ? and orderProgressCode = ? order by createTime desc", "1", YWC
                // code].
                paramList.add(0, whereBuilder.toString());
                emitter.onNext(SceneCheckMgr.getInstance().getList(SCQuestionTab.class, true,page, paramList));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<SCQuestionTab>>() {

            @Override
            public void onNext(List<SCQuestionTab> data) {
                if (hasView()) {
                    getView().loadQuestionResult(isRefresh,data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Only a load-more changed pageNum by +1, so only a load-more undoes it. A refresh
                // is left at page 1.
                if (!isRefresh) pageNum--;
            }
        }, mContent));

    }

    /**
     * Each entry's first argument is parsed back into loadQuestion's state. "0" adds no state
     * condition, and every other entry uses that status's code.
     */
    public List<SpinnerInfo> getStateList() {
        List<SpinnerInfo> list = new ArrayList<>();
        list.add(new SpinnerInfo("0","全部状态",""));
        list.add(new SpinnerInfo(SCQuestionStateEnum.DZG.getCode()+"",SCQuestionStateEnum.DZG.getName(),""));
        list.add(new SpinnerInfo(SCQuestionStateEnum.DFY.getCode()+"",SCQuestionStateEnum.DFY.getName(),""));
        list.add(new SpinnerInfo(SCQuestionStateEnum.YWC.getCode()+"",SCQuestionStateEnum.YWC.getName(),""));
        list.add(new SpinnerInfo(SCQuestionStateEnum.YTH.getCode()+"",SCQuestionStateEnum.YTH.getName(),""));
        list.add(new SpinnerInfo(SCQuestionStateEnum.YZF.getCode()+"",SCQuestionStateEnum.YZF.getName(),""));
        return list;
    }
    /**
     * The ids become yzState. "-1" skips the seriousFlag condition, while "1" and "0" are compared
     * with seriousFlag as strings.
     */
    public List<SpinnerInfo> getYanZhongList() {
        List<SpinnerInfo> list = new ArrayList<>();
        list.add(new SpinnerInfo("-1","全部",""));
        list.add(new SpinnerInfo(1+"","是",""));
        list.add(new SpinnerInfo("0","否",""));
        return list;
    }
    /**
     * The ids become timeOutState. "-1" adds no condition, "0" selects the first time clause in
     * loadQuestion, and "1" selects the reversed one.
     */
    public List<SpinnerInfo> getOutTimeList() {
        List<SpinnerInfo> list = new ArrayList<>();
        list.add(new SpinnerInfo("-1","全部",""));
        list.add(new SpinnerInfo(1+"","是",""));
        list.add(new SpinnerInfo("0","否",""));
        return list;
    }
    /**
     * @desction : 请求服务器判断是否是最新
     */
    public void requestCheckUpdata(boolean isRefresh) {
        // If any question has isAdd "1" or any SCQuestionOperateTab row exists, SCIsUpData is set
        // to 3 without a network call. Otherwise the stored load time is sent to the server, and
        // SCIsUpData becomes 0 when the server's updateTime equals it and 2 when it differs.
        Observable.create(new ObservableOnSubscribe<OutLineIsUpdataBean>() {
            @Override
            public void subscribe(ObservableEmitter<OutLineIsUpdataBean> emitter) throws Exception {
                OutLineIsUpdataBean bean = new OutLineIsUpdataBean();
                int isUpDataQuesionCount = SceneCheckMgr.getInstance().getCount(SCQuestionTab.class, "isAdd = ?", "1");
                int isUpDaseListCount = SceneCheckMgr.getInstance().getCount(SCQuestionOperateTab.class);
                if (isUpDataQuesionCount ==0 && isUpDaseListCount == 0){
                    long outLineTimeLoading = SceneCheckMgr.getInstance().getDataLoadTime(DaiBanType.SCENE_CHECK);
                    // execute() is a blocking call. It is allowed here only because
                    // subscribeOn(Schedulers.io()) moves the body off the main thread.
                    Response<BaseResponse<EGGetCheckUpdataParam>> response = RequestBusiness.getInstance().getAPI().scCheckUpdata1(new EGGetCheckUpdataParam(UserMgr.getInstance().getProjectId(), outLineTimeLoading)).execute();
                    // If the response, its body or its data is null, SCIsUpData is not assigned
                    // here, and the bean is still emitted.
                    if (response != null && response.body() != null && response.body().data != null) {
                        bean.SCIsUpData = outLineTimeLoading == response.body().data.updateTime ? 0 : 2;
                    }
                }else {
                    bean.SCIsUpData = 3;
                }
                emitter.onNext(bean);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<OutLineIsUpdataBean>() {
                    @Override
                    public void onNext(OutLineIsUpdataBean data) {
                        if(hasView()){
                            getView().isNeedUpdata(isRefresh,data);
                        }
                    }
                }));
    }

    /**
     * Fills five counts in a fixed order. Index 0 counts rows with isShortTime "1". Indexes 1 to 3
     * use the same conditions as loadQuestion with queryType 0, 1 and 2 and no other filters, and
     * index 4 counts every row where isShortTime is not "1". The view reads these positions by
     * index, so their order must not change.
     */
    public void loadCount() {
        Observable.create(new ObservableOnSubscribe<int[]>() {
            @Override
            public void subscribe(ObservableEmitter<int[]> emitter) throws Exception {
                int[] total = new int[5];
                int shortCount = SceneCheckMgr.getInstance().getCount(SCQuestionTab.class, "isShortTime = ?", "1");
                total[0] = shortCount;
                // Nine values: eight for the four state and flag pairs, and a last "1" for the
                // isShortTime condition at the end of the clause.
                int myList = SceneCheckMgr.getInstance().getCount(SCQuestionTab.class, "((orderProgressCode = ? and remadeUserFlag = ?) or " +
                        "(orderProgressCode = ? and reviewUserFlag = ?) or " +
                        "(orderProgressCode = ? and remadeUserFlag = ?) or (hasDelayApplyFlag = ? and delayReviewFlag = ?)) and isShortTime != ?", SCQuestionStateEnum.DZG.getCode() + "", "1",
                        SCQuestionStateEnum.DFY.getCode() + "", "1",
                        SCQuestionStateEnum.YTH.getCode() + "", "1", "1", "1", "1");
                total[1] = myList;
                int projectList = SceneCheckMgr.getInstance().getCount(SCQuestionTab.class, "orderProgressCode != ? and orderProgressCode != ? and isShortTime != ?", SCQuestionStateEnum.YWC.getCode() + "", SCQuestionStateEnum.YZF.getCode() + "", "1");
                total[2] = projectList;
                int dozCount = SceneCheckMgr.getInstance().getCount(SCQuestionTab.class, "orderProgressCode = ? and isShortTime != ?", SCQuestionStateEnum.YWC.getCode() + "", "1");
                total[3] = dozCount;
                int saveCount = SceneCheckMgr.getInstance().getCount(SCQuestionTab.class, "isShortTime != ?", "1");
                total[4] = saveCount;
                emitter.onNext(total);

                emitter.onNext(total);
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<int[]>() {
            @Override
            public void onNext(int[] data) {
                // Receives the whole five-element array. Any change to the array's length or order
                // must be matched in loadShortTimeCount.
                if (hasView()) {
                    getView().loadShortTimeCount(data);
                }
            }
        }));
    }
}
