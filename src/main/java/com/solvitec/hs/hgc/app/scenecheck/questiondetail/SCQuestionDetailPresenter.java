/*
 * Loads a scene-check question for its detail screen and works out which actions the user can take
 * on it. loadQuestionInfo fetches question rows by questionOrderId and passes them to the view.
 * loadOperateInfo queries flow rows filtered by the user's roles on an io thread. On the main
 * thread it splits the result into one key action code and the remaining action codes.
 * transOperate maps an action code back to its enum, and both loaders check hasView before calling
 * the view.
 */
package com.solvitec.hs.hgc.app.scenecheck.questiondetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCQuestionOperateEnum;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionFlowTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SCQuestionDetailPresenter extends BasePresenter<ISCQuestionDetailView> {
    /**
     * The id is turned into a string to fill the single ? placeholder, and the whole result list,
     * which may hold several rows, goes to the view.
     */
    public void loadQuestionInfo(Context context, long questionOrderId) {
        SceneCheckMgr.getInstance().getList(SCQuestionTab.class, true, new ProgressSubscriber<>(new SubscriberOnNextListener<List<SCQuestionTab>>() {
            @Override
            public void onNext(List<SCQuestionTab> result) {
                if (hasView()) {
                    getView().loadQuestionInfoResult(result);
                }
            }
        }, context), "questionOrderId = ?", questionOrderId + "");
    }


    /**
     * Each true flag adds one role code to the filter, and several can be true at once, which
     * widens the in list.
     */
    public void loadOperateInfo(final boolean isJC, final boolean isZG, final boolean isFY, final boolean isCS, final int orderProgressCode, final SCQuestionTab questionTab) {
        Observable.create(new ObservableOnSubscribe<List<SCQuestionFlowTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SCQuestionFlowTab>> e) throws Exception {

                // role codes matching the current user's roles on this question
                List<String> list = new ArrayList<>();
                if (isJC) {
                    list.add("1037521");
                }

                if (isZG) {
                    list.add("1037522");
                }

                if (isFY) {
                    list.add("1037523");
                }

                if (isCS) {
                    list.add("1037524");
                }

                // The role codes are written into the clause and only the progress code is bound.
                // Example: isJC and isFY true with orderProgressCode 5 gives the clause
                // "orderProgressCode = ? and orderRoleCode in ('1037521','1037523') group by
                // orderActionCode order by orderRoleCode desc" followed by "5".
                List<String> conditions = new ArrayList<String>();
                StringBuilder conditionStr = new StringBuilder();
                if (ListUtils.isNotEmpty(list)) {
                    conditionStr.append(" and orderRoleCode in (");
                    for (int i = 0; i < list.size(); i++) {
                        // The last code gets no trailing comma, so the list is well formed before
                        // the closing parenthesis.
                        if (list.size() - 1 == i) {
                            conditionStr.append("'").append(list.get(i)).append("'");
                        } else {
                            conditionStr.append("'").append(list.get(i)).append("'").append(",");
                        }
                    }
                    conditionStr.append(")");

                    // Grouping by orderActionCode makes each action appear once even when several
                    // of the user's roles grant it. The descending role-code order sets the order
                    // in which rows arrive, and the key-action pick in onNext depends on that
                    // order.
                    conditionStr.append(" group by orderActionCode order by orderRoleCode desc");

                    conditions.add(orderProgressCode + "");
                    // Inserting at index 0 puts the where clause ahead of its bound value, so the
                    // list reads clause first, argument second.
                    conditions.add(0, "orderProgressCode = ?" + conditionStr.toString());

                    List<SCQuestionFlowTab> sCQuestionFlowTabs = SceneCheckMgr.getInstance().getList(SCQuestionFlowTab.class, false, -1, conditions);
                    // a delay was already applied for (or is pending review), so the apply-for-delay action is dropped
                    if (questionTab.hasDelayApplyFlag || SceneCheckMgr.getInstance().querySize(SCQuestionOperateTab.class, "operateCode = ? and ckSceneInspectBatchId = ? and questionCode = ?",
                            SCQuestionOperateEnum.YQSH.getCode() + "", questionTab.ckSceneInspectBatchId + "", "android" + questionTab.questionOrderId) != 0) {
                        // This branch also runs when a stored operate row has code YQSH, matches
                        // this batch, and has a questionCode of "android" followed by the
                        // questionOrderId, even if hasDelayApplyFlag is false.
                        if (ListUtils.isNotEmpty(sCQuestionFlowTabs)) {
                            for (int i = 0; i < sCQuestionFlowTabs.size(); i++) {
                                if (sCQuestionFlowTabs.get(i).orderActionCode == SCQuestionOperateEnum.SQYQ.getCode()) {
                                    sCQuestionFlowTabs.remove(i);
                                }
                            }
                        }
                    }

                    e.onNext(sCQuestionFlowTabs);
                } else {
                    e.onNext(null);
                }

                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<List<SCQuestionFlowTab>>() {
                    @Override
                    public void onNext(List<SCQuestionFlowTab> result) {
                        // Only the first row with keyFlag set becomes keyCode, and every other
                        // row, including later keyFlag rows, goes into resultList. Example: rows
                        // (3, key), (7, key), (9) give keyCode 3 and resultList [7, 9]. With no
                        // keyFlag row, keyCode stays 0.
                        List<Integer> resultList = new ArrayList<Integer>();
                        int keyCode = 0;
                        if (ListUtils.isNotEmpty(result)) {
                            for (int i = 0; i < result.size(); i++) {
                                if (keyCode == 0 && result.get(i).keyFlag) {
                                    keyCode = result.get(i).orderActionCode;
                                } else {
                                    resultList.add(result.get(i).orderActionCode);
                                }
                            }
                        }
                        if (hasView()) {
                            getView().operateResult(resultList, keyCode);
                        }
                    }
                }));
    }

    /**
     * 转化为操作的枚举类
     */
    public SCQuestionOperateEnum transOperate(int orderActionCode) {
        // Codes are compared in a fixed order and the first match wins. A code matching none of
        // the nine listed constants returns DEFUALT.
        if (orderActionCode == SCQuestionOperateEnum.FY.getCode()) {
            return SCQuestionOperateEnum.FY;
        } else if (orderActionCode == SCQuestionOperateEnum.WCZG.getCode()) {
            return SCQuestionOperateEnum.WCZG;
        } else if (orderActionCode == SCQuestionOperateEnum.XGCSR.getCode()) {
            return SCQuestionOperateEnum.XGCSR;
        } else if (orderActionCode == SCQuestionOperateEnum.XGFYR.getCode()) {
            return SCQuestionOperateEnum.XGFYR;
        } else if (orderActionCode == SCQuestionOperateEnum.XGZGR.getCode()) {
            return SCQuestionOperateEnum.XGZGR;
        } else if (orderActionCode == SCQuestionOperateEnum.XGZGSX.getCode()) {
            return SCQuestionOperateEnum.XGZGSX;
        } else if (orderActionCode == SCQuestionOperateEnum.XGZRDW.getCode()) {
            return SCQuestionOperateEnum.XGZRDW;
        } else if (orderActionCode == SCQuestionOperateEnum.ZF.getCode()) {
            return SCQuestionOperateEnum.ZF;
        } else if (orderActionCode == SCQuestionOperateEnum.SQYQ.getCode()) {
            return SCQuestionOperateEnum.SQYQ;
        }
        return SCQuestionOperateEnum.DEFUALT;
    }
}
