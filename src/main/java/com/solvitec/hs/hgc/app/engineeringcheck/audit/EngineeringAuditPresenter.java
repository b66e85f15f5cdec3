/*
 * Writes an audit decision onto an engineering task. The current user's entry among up to four
 * role records (contractor, supervision, area receive, receive) gets the pass or reject status,
 * time, remark and attachments. The task's overall status follows only when no present role is
 * still at DYS, and the task is then saved through update by id. The work runs on an IO thread,
 * and the boolean outcome is delivered on the main thread to the audit view, if it is still
 * attached.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.audit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTAreaReceiveInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTContractorUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTReceiveUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTSupervisionUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.EventUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EngineeringAuditPresenter extends BasePresenter<IEngineeringAuditView> {

    /**
     * isPass picks YYS or YTH, and remarkStr and attachList are written onto whichever roles
     * belong to the current user.
     */
    public void submitAudit(final Context context, final boolean isPass, final String remarkStr, final EGengineeringTaskTab taskTab, final List<String> attachList) {

        // The body runs on the IO scheduler when subscribed, and results are delivered on the main
        // thread, where the view can be touched.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Starts true and is cleared by any present role whose status is DYS after this
                // user's changes, which leaves the task-level status unchanged.
                boolean isCanStatus = true;//判断记录状态是否要修改

                EGTContractorUserInfo contractorUser = taskTab.getContractorUser();
                EGTSupervisionUserInfo supervisionUser = taskTab.getSupervisionUser();
                EGTAreaReceiveInfo areaReceive = taskTab.getAreaReceive();
                EGTReceiveUserInfo receiveUser = taskTab.getReceiveUser();


                EGCheckStatusEnum engCheckStatusCode = isPass ? EGCheckStatusEnum.YYS : EGCheckStatusEnum.YTH;
                // A missing role is skipped and cannot block the task status.
                if (contractorUser != null) {
                    // Only a role whose user id matches the logged-in user is overwritten; if the
                    // same user holds several roles, each of them is updated. The other three
                    // roles below follow the same pattern.
                    if (contractorUser.contractorUserId == UserMgr.getInstance().getUserId()) {
                        contractorUser.contractorUserStatusCode = engCheckStatusCode.getCode();
                        contractorUser.contractorUserStatusName = engCheckStatusCode.getName();
                        contractorUser.contractorUserTime = DateUtils.getCurrentTimeMillis();
                        contractorUser.contractorRemark = remarkStr;
                        contractorUser.attachList = attachList;
                        taskTab.setContractorUser(contractorUser);
                    }
                    // Checked after the write, so it sees this user's new status. Example: the
                    // contractor is the current user and passes while supervision is still DYS, so
                    // only the contractor entry changes and the task status stays as it was; once
                    // supervision is no longer DYS, the same pass sets the task to YYS.
                    if (contractorUser.contractorUserStatusCode == EGCheckStatusEnum.DYS.getCode()) {
                        isCanStatus = false;
                    }
                }

                if (supervisionUser != null) {
                    if (supervisionUser.supervisionUserId == UserMgr.getInstance().getUserId()) {
                        supervisionUser.supervisionStatusCode = engCheckStatusCode.getCode();
                        supervisionUser.supervisionStatusName = engCheckStatusCode.getName();
                        supervisionUser.supervisionTime = DateUtils.getCurrentTimeMillis();
                        supervisionUser.supervisionRemark = remarkStr;
                        supervisionUser.attachList = attachList;
                        taskTab.setSupervisionUser(supervisionUser);
                    }

                    if (supervisionUser.supervisionStatusCode == EGCheckStatusEnum.DYS.getCode()) {
                        isCanStatus = false;
                    }
                }

                if (areaReceive != null) {
                    if (areaReceive.areaReceiveUserId == UserMgr.getInstance().getUserId()) {
                        areaReceive.areaReceiveStatusCode = engCheckStatusCode.getCode();
                        areaReceive.areaReceiveStatusName = engCheckStatusCode.getName();
                        areaReceive.areaReceiveUserTime = DateUtils.getCurrentTimeMillis();
                        areaReceive.areaReceiveRemark = remarkStr;
                        areaReceive.attachList = attachList;
                        taskTab.setAreaReceive(areaReceive);
                    }

                    if (areaReceive.areaReceiveStatusCode == EGCheckStatusEnum.DYS.getCode()) {
                        isCanStatus = false;
                    }
                }

                if (receiveUser != null) {
                    if (receiveUser.receiveUserId == UserMgr.getInstance().getUserId()) {
                        receiveUser.receiveStatusCode = engCheckStatusCode.getCode();
                        receiveUser.receiveStatusName = engCheckStatusCode.getName();
                        receiveUser.receiveTime = DateUtils.getCurrentTimeMillis();
                        receiveUser.receiveRemark = remarkStr;
                        receiveUser.attachList = attachList;
                        taskTab.setReceiveUser(receiveUser);
                    }

                    if (receiveUser.receiveStatusCode == EGCheckStatusEnum.DYS.getCode()) {
                        isCanStatus = false;
                    }
                }

                // The task-level code is only ever set to the YYS or YTH value the user chose, not
                // derived from the other roles.
                if (isCanStatus) {
                    taskTab.engCheckStatusCode = engCheckStatusCode.getCode();
                }
                // update returns a count, and more than zero means the row with this id was
                // written; that boolean is the only value emitted before completion. An exception
                // thrown in this body goes to onError instead.
                emitter.onNext(taskTab.update(taskTab.id) > 0);
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean isSucess) {
                        // The audit event is logged for every delivered result, including a false
                        // one.
                        EventUtils.setEvent(context,"EG:审核验收");
                        // The activity may have finished while the update ran, so the view is
                        // called only if it is still attached.
                        if (hasView()) {
                            getView().submitSucess(isSucess);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Errors never reach submitSucess, so neither of its toasts appears; the
                        // error message is logged under the same event name.
                        super.onError(code, e);
                        EventUtils.setError(context,"EG:审核验收",e.getMessage());
                    }
                }, context));

    }






}
