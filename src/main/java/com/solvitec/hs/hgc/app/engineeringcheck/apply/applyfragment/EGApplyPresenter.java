/*
 * Loads data for the acceptance-application form and saves the tasks it builds. Both loaders query
 * local tables through EngineeringMgr with one parameterised condition, pass the id as a string,
 * and hand the result list to the view only while a view is attached. saveTask does its database
 * work on an io thread and delivers a single Boolean to the main thread. There an analytics event
 * is recorded and the view is told whether the save worked. A new application inserts every task,
 * while a reapply or short-time application updates only the first task.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply.applyfragment;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckPictureTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGProjectParaTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.EventUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class EGApplyPresenter extends BasePresenter<IEGApplyView> {

    //加载附件
    public void loadCheckPic(int id) {
        // Picture rows are matched on busCheckItemId; an id of 5 becomes the query argument "5".
        EngineeringMgr.getInstance().getList(EGCheckPictureTab.class, new CustomSubscriber<>(new SubscriberOnNextListener<List<EGCheckPictureTab>>() {
            @Override
            public void onNext(List<EGCheckPictureTab> egCheckPictureTabs) {
                if (hasView()) {
                    getView().loadCheckPicResult(egCheckPictureTabs);
                }
            }
        }), "busCheckItemId = ?", "" + id);
    }

    public void loadPara(int paraId) {
        // Same pattern as loadCheckPic, filtered on busProjectParaId. A paraId of 0, the default
        // when none was sent, queries the rows whose value is 0.
        EngineeringMgr.getInstance().getList(EGProjectParaTab.class, new CustomSubscriber<>(new SubscriberOnNextListener<List<EGProjectParaTab>>() {
            @Override
            public void onNext(List<EGProjectParaTab> egProjectParaTabs) {
                if (hasView()) {
                    getView().loadParaInfoResult(egProjectParaTabs);
                }
            }
        }), "busProjectParaId = ?", "" + paraId);
    }



    public void saveTask(Context context, boolean isSave, boolean isReApply, boolean isShortTime, List<EGengineeringTaskTab> taskTab) {

        // A null or empty list returns here, so no save runs and the view never gets a
        // saveTaskResult call.
        if(ListUtils.isEmpty(taskTab)){
            return;
        }

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // For each task, every nested user record that is present and has a non-zero id is
                // passed back through its own setter. The attachment group list is handled the
                // same way when it is non-empty. A null record or an id of 0 skips the setter and
                // leaves that field as it is.
                for (int i = 0; i < taskTab.size(); i ++){
                    if(taskTab.get(i).receiveUser != null && taskTab.get(i).receiveUser.receiveUserId != 0){
                        taskTab.get(i).setReceiveUser(taskTab.get(i).receiveUser);
                    }
                    if(taskTab.get(i).supervisionUser != null && taskTab.get(i).supervisionUser.supervisionUserId != 0){
                        taskTab.get(i).setSupervisionUser(taskTab.get(i).supervisionUser);
                    }
                    if(taskTab.get(i).contractorUser != null && taskTab.get(i).contractorUser.contractorUserId != 0){
                        taskTab.get(i).setContractorUser(taskTab.get(i).contractorUser);
                    }
                    if(taskTab.get(i).areaReceive != null && taskTab.get(i).areaReceive.areaReceiveUserId != 0){
                        taskTab.get(i).setAreaReceive(taskTab.get(i).areaReceive);
                    }
                    if(ListUtils.isNotEmpty(taskTab.get(i).attachGroupList)){
                        taskTab.get(i).setAttachGroupList(taskTab.get(i).attachGroupList);
                    }
                }
                boolean saveResult = false;
                // Example with three tasks: if both isReApply and isShortTime are false, all three
                // are saved and true is emitted once saveAll returns. If either flag is true, only
                // taskTab.get(0) is updated by its id, and true is emitted only when update
                // reports more than zero rows. The tasks at index 1 and 2 are then not written.
                if(!isReApply && !isShortTime){
                    LitePal.saveAll(taskTab);
                    emitter.onNext(true);
                }else{
                    saveResult = taskTab.get(0).update(taskTab.get(0).id) > 0;
                    emitter.onNext(saveResult);

                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean saveResult) {
                        // The event is recorded for every result that reaches onNext, including a
                        // false update result.
                        EventUtils.setEvent(context, "EG:申请验收");
                        if(hasView()){
                            // isSave is echoed back unchanged; it has no effect on which save path
                            // runs.
                            getView().saveTaskResult(isSave, saveResult);
                        }
                    }
                    @Override
                    public void onError(int codeHttp, Throwable e) {
                        super.onError(codeHttp, e);
                        // Failures are recorded under the same event name as successes, with the
                        // exception's message attached.
                        EventUtils.setError(context, "EG:申请验收", e.getMessage());
                    }
                }, context));
    }

}
