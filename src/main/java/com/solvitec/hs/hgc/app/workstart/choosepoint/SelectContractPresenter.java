/*
 * Loads either contracts or contract nodes for a picker and hands them to the view as one list of
 * SelectContractInfo. requestData picks one of four endpoints from two flags, isWorkStrart and
 * isContract. Contract queries send the project id from UserMgr plus the search key, while node
 * queries send only ctContractId. Each response is copied into SelectContractInfo objects, and the
 * result or the error reaches the view only while hasView is true.
 */
package com.solvitec.hs.hgc.app.workstart.choosepoint;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class SelectContractPresenter extends BasePresenter<ISelectContractView> {

    /**
     * 查询合同/合同节数据
     * @param context
     * @param isContract 合同/合同节
     * @param isWorkStrart 是否开工申请
     * @param searchKey 合同 模糊搜索字段
     * @param ctContractId 合同id 合同节查询时传入
     */
    public void requestData(Context context, boolean isContract, boolean isWorkStrart, String searchKey, int ctContractId) {
        // isWorkStrart only chooses which pair of API calls is made; all four branches map their
        // responses the same way. For example, isWorkStrart=false with isContract=false calls
        // getWorkStartPointSelectContractPointList(ctContractId).
        if (isWorkStrart) {
            // When isContract is true, searchKey is sent and ctContractId is not used; when it is
            // false, only ctContractId is sent and searchKey is not used.
            if (isContract) {
                RequestBusiness.getInstance().toSubscribe(
                        RequestBusiness.getInstance().getAPI().getContractList(
                                new SelectContractParam(UserMgr.getInstance().getProjectId(), searchKey)),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<SelectContractEntity>() {
                            @Override
                            public void onNext(SelectContractEntity selectContractEntity) {
                                // The list is created before any check, so a null or empty
                                // response still gives the view an empty list rather than null.
                                List<SelectContractInfo> list = new ArrayList<>();
                                // The entity is checked for null before contractInfo is read; an
                                // empty contractInfo skips the loop and leaves the list empty.
                                if (selectContractEntity != null && ListUtils.isNotEmpty(selectContractEntity.contractInfo)) {
                                    for (int i = 0; i < selectContractEntity.contractInfo.size(); i++) {
                                        // The five-argument constructor takes id, name, code,
                                        // planned begin and actual begin, and the argument order
                                        // must match that constructor.
                                        list.add(new SelectContractInfo(selectContractEntity.contractInfo.get(i).ctContractId,
                                                selectContractEntity.contractInfo.get(i).contractName,
                                                selectContractEntity.contractInfo.get(i).contractCode,
                                                        selectContractEntity.contractInfo.get(i).contractPlanBegin,
                                                        selectContractEntity.contractInfo.get(i).contractActualBegin));
                                    }
                                }
                                // The request is asynchronous, so the view may be gone by the time
                                // it finishes; without this guard getView would be called with no
                                // view attached.
                                if (hasView()) {
                                    getView().requestDataResult(list);
                                }
                            }

                            @Override
                            public void onError(int code, Throwable throwable) {
                                // The default error handling of the listener runs first, and then
                                // the view receives the same code and throwable.
                                super.onError(code, throwable);
                                if (hasView()) {
                                    getView().dealNetError(code, throwable);
                                }
                            }
                        }, context)
                );
            } else {
                // This is the node query for the isWorkStrart branch. It is keyed only by the
                // parent contract id from an earlier contract selection.
                RequestBusiness.getInstance().toSubscribe(
                        RequestBusiness.getInstance().getAPI().getSelectContractPointList(ctContractId),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<List<SelectCTPointEntity>>() {
                            @Override
                            public void onNext(List<SelectCTPointEntity> selectCTPointEntities) {
                                List<SelectContractInfo> list = new ArrayList<>();
                                // Here the response is the list itself, so isNotEmpty is the only
                                // check before looping.
                                if (ListUtils.isNotEmpty(selectCTPointEntities)) {
                                    for (int i = 0; i < selectCTPointEntities.size(); i++) {
                                        // Nodes use the four-argument constructor with node id,
                                        // node name, planned begin and node content. No code and
                                        // no actual begin are passed.
                                        list.add(new SelectContractInfo(selectCTPointEntities.get(i).contractNodeId,
                                                selectCTPointEntities.get(i).contractNodeName,
                                                selectCTPointEntities.get(i).contractNodePlanBegin,
                                                selectCTPointEntities.get(i).contractNodeContent));
                                    }
                                }
                                if (hasView()) {
                                    getView().requestDataResult(list);
                                }
                            }

                            @Override
                            public void onError(int code, Throwable throwable) {
                                super.onError(code, throwable);
                                if (hasView()) {
                                    getView().dealNetError(code, throwable);
                                }
                            }
                        }, context)
                );
            }
        } else {
            // When isWorkStrart is false, contracts come from getCTPointContractList. It takes the
            // same SelectContractParam of project id and search key.
            if (isContract) {
                RequestBusiness.getInstance().toSubscribe(
                        RequestBusiness.getInstance().getAPI().getCTPointContractList(
                                new SelectContractParam(UserMgr.getInstance().getProjectId(), searchKey)),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<SelectContractEntity>() {
                            @Override
                            public void onNext(SelectContractEntity selectContractEntity) {
                                List<SelectContractInfo> list = new ArrayList<>();
                                // The null and empty handling matches the work-start contract
                                // branch, so both contract endpoints produce the same kind of
                                // list.
                                if (selectContractEntity != null && ListUtils.isNotEmpty(selectContractEntity.contractInfo)) {
                                    for (int i = 0; i < selectContractEntity.contractInfo.size(); i++) {
                                        list.add(new SelectContractInfo(selectContractEntity.contractInfo.get(i).ctContractId,
                                                selectContractEntity.contractInfo.get(i).contractName,
                                                selectContractEntity.contractInfo.get(i).contractCode,
                                                selectContractEntity.contractInfo.get(i).contractPlanBegin,
                                                selectContractEntity.contractInfo.get(i).contractActualBegin));
                                    }
                                }
                                if (hasView()) {
                                    getView().requestDataResult(list);
                                }
                            }

                            @Override
                            public void onError(int code, Throwable throwable) {
                                super.onError(code, throwable);
                                if (hasView()) {
                                    getView().dealNetError(code, throwable);
                                }
                            }
                        }, context)
                );
            } else {
                // When isWorkStrart is false, nodes come from
                // getWorkStartPointSelectContractPointList, again keyed only by ctContractId.
                RequestBusiness.getInstance().toSubscribe(
                        RequestBusiness.getInstance().getAPI().getWorkStartPointSelectContractPointList(ctContractId),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<List<SelectCTPointEntity>>() {
                            @Override
                            public void onNext(List<SelectCTPointEntity> selectCTPointEntities) {
                                List<SelectContractInfo> list = new ArrayList<>();
                                if (ListUtils.isNotEmpty(selectCTPointEntities)) {
                                    for (int i = 0; i < selectCTPointEntities.size(); i++) {
                                        list.add(new SelectContractInfo(selectCTPointEntities.get(i).contractNodeId,
                                                selectCTPointEntities.get(i).contractNodeName,
                                                selectCTPointEntities.get(i).contractNodePlanBegin,
                                                selectCTPointEntities.get(i).contractNodeContent));
                                    }
                                }
                                if (hasView()) {
                                    getView().requestDataResult(list);
                                }
                            }

                            @Override
                            public void onError(int code, Throwable throwable) {
                                // The error path is the same in all four branches: default
                                // handling first, then dealNetError on the view if one is
                                // attached.
                                super.onError(code, throwable);
                                if (hasView()) {
                                    getView().dealNetError(code, throwable);
                                }
                            }
                        }, context)
                );
            }
        }
    }
}
