/*
 * Loads appeal records and check item trees from the local LitePal database on an io thread and
 * hands them to the attached view on the main thread. requestData turns a GIQuestionListParam into
 * a where clause plus argument array and pages it ten rows at a time, keeping the page number
 * between calls. requestCheckItem builds a two-level tree: the batch and template's directory
 * items, each holding the items whose parent id points at it.
 */
package com.solvitec.hs.hgc.app.groupinspection.appeal.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.question.questionlist.GIQLCheckItemEntity;
import com.solvitec.hs.hgc.app.groupinspection.question.questionlist.GIQuestionListParam;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GIAppealListPresenter extends BasePresenter<IGIAppealListView> {

    /**
     * Page counter kept across calls: a refresh sets it to 1 and each load-more raises it by one.
     */
    private int pageIndex = 1;

    public void requestData(Context context,final boolean isRefresh, final GIQuestionListParam param) {
        if (isRefresh){
            pageIndex = 1;
        }else{
            pageIndex++;
        }
        // The background query reads this local copy, so its offset is fixed at call time even if
        // another request changes the field first.
        final int pageIndex = this.pageIndex;
        Observable.create(new ObservableOnSubscribe<List<GIQuestionTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GIQuestionTab>> e) throws Exception {
                // Status "-1" means all statuses and adds no status condition.
                boolean isStatusAll = StringUtils.equalsStr(param.status, "-1");
                StringBuilder sb;
                StringBuilder condition = new StringBuilder();
                // Values are gathered in condition as a comma-joined list in the same order as the
                // ? marks; rows are limited to the current user, the current project and
                // appealFlag 1.
                sb = new StringBuilder("cUserId = ? AND cProjectId = ? AND appealFlag = ? ");
                condition.append(UserMgr.getInstance().getUserIdStr() + ",");
                condition.append(UserMgr.getInstance().getProjectIdStr() + ",");
                condition.append("1,");
                if (!isStatusAll){
                    sb.append("AND appealStatus = ? ");
                    condition.append(param.status + ",");
                }
                // With all check items the rows are limited to the batch and template; otherwise
                // only to the chosen check item ids, with no batch or template condition.
                if (param.isAllCheck){
                    sb.append("AND groupInspectBatchId = ? AND groupInspectTemplateId = ?");
                    condition.append(param.batchId + ",");
                    condition.append(param.templateId + ",");
                }else{
                    sb.append("AND busCheckItemId in(");
                    for (int i = 0 ; i < param.checkItemId.size(); i++){
                        // The last id closes the list, e.g. ids [A, B] give "in(?,?)" and the
                        // arguments A, B.
                        if (i == param.checkItemId.size() - 1){
                            sb.append("?)");
                            condition.append(param.checkItemId.get(i) + ",");
                        }else{
                            sb.append("?,");
                            condition.append(param.checkItemId.get(i) + ",");
                        }
                    }
                }
                // Newest first, ten per page: page 3 gives offset (3 - 1) * 10 = 20 and limit 10.
                sb.append("order by createTime desc limit ?,?");
                condition.append(((pageIndex - 1) * 10) + ",");
                condition.append("10");
                // Splitting turns the joined values back into separate arguments, e.g. user U,
                // project P, all statuses, all check items and page 1 give [U, P, 1, batchId,
                // templateId, 0, 10].
                String[] mCon = condition.toString().split(",");
                // LitePal.where takes the clause first and its arguments after it, so every value
                // shifts right by one.
                String[] conditions = new String[mCon.length + 1];
                conditions[0] = sb.toString();
                for (int i = 0 ; i < mCon.length; i++){
                    conditions[(i + 1)] = mCon[i];
                }
                List<GIQuestionTab> list = LitePal.where(conditions).find(GIQuestionTab.class);
                e.onNext(list);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<List<GIQuestionTab>>(new SubscriberOnNextListener<List<GIQuestionTab>>() {
            @Override
            public void onNext(List<GIQuestionTab> giQuestionTabList) {
                // The result is dropped when no view is attached.
                if (hasView()){
                    getView().loadAppealInfo(isRefresh, giQuestionTabList);
                }
            }
        },context));
    }

    public void requestCheckItem(Context context, String batchId, String templateId){
        Observable.create(new ObservableOnSubscribe<List<GIQLCheckItemEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GIQLCheckItemEntity>> e) throws Exception {
                List<GIQLCheckItemEntity> mCheckItemEntityList = new ArrayList<>();
                List<GICheckItemTab> mCheckItemTabList2 = new ArrayList<>();
                // First level: directory items (itemDirectoryFlag "1") of this batch and template.
                List<GICheckItemTab> mCheckItemTabList = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, "groupInspectBatchId = ? and groupInspectTemplateId = ? and itemDirectoryFlag = ?", batchId, templateId, "1");
                if (ListUtils.isNotEmpty(mCheckItemTabList)){
                    StringBuilder boudle = new StringBuilder();
                    StringBuilder condition = new StringBuilder();
                    // Second query selects items of the same batch and template whose parent is
                    // one of the directory items, with one ? per directory item.
                    condition.append("groupInspectBatchId = ? and groupInspectTemplateId = ? and parentCheckItemId in(");
                    boudle.append(batchId + "," + templateId + ",");
                    for (int i = 0 ; i < mCheckItemTabList.size() ; i++){
                        if (i == mCheckItemTabList.size() - 1){
                            condition.append("?)");
                            boudle.append(mCheckItemTabList.get(i).busCheckItemId);
                        }else{
                            condition.append("?,");
                            boudle.append(mCheckItemTabList.get(i).busCheckItemId + ",");
                        }
                        // Each directory item becomes a parent entity with an empty child list, in
                        // the order of the first query.
                        GIQLCheckItemEntity mCheckItemEntity = new GIQLCheckItemEntity();
                        mCheckItemEntity.busCheckItemId = mCheckItemTabList.get(i).busCheckItemId;
                        mCheckItemEntity.busCheckItemName = mCheckItemTabList.get(i).busCheckItemName;
                        mCheckItemEntity.childrenList = new ArrayList<>();
                        mCheckItemEntityList.add(mCheckItemEntity);
                    }
                    // where 子句与参数分开传入
                    String[] args = boudle.toString().split(",");
                    String[] conditions = new String[args.length + 1];
                    conditions[0] = condition.toString();
                    System.arraycopy(args, 0, conditions, 1, args.length);
                    mCheckItemTabList2 = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class,-1,conditions);
                    if (ListUtils.isNotEmpty(mCheckItemTabList2)){
                        // Each child is attached to every parent whose id equals its
                        // parentCheckItemId; children keep the order of the second query.
                        for (GIQLCheckItemEntity mCheckItemEntity : mCheckItemEntityList){
                            for (GICheckItemTab mCheckItemTab : mCheckItemTabList2){
                                if (StringUtils.equalsStr(mCheckItemEntity.busCheckItemId,mCheckItemTab.parentCheckItemId)){
                                    GIQLCheckItemEntity.ChildrenBean mChildrenBean = new GIQLCheckItemEntity.ChildrenBean();
                                    mChildrenBean.busCheckItemId = mCheckItemTab.busCheckItemId;
                                    mChildrenBean.busCheckItemName = mCheckItemTab.busCheckItemName;
                                    mCheckItemEntity.childrenList.add(mChildrenBean);
                                }
                            }
                        }
                    }
                }
                // With no directory items this emits an empty list.
                e.onNext(mCheckItemEntityList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<List<GIQLCheckItemEntity>>(new SubscriberOnNextListener<List<GIQLCheckItemEntity>>() {
            @Override
            public void onNext(List<GIQLCheckItemEntity> mCheckItemEntityList) {
                if (hasView()){
                    getView().loadCheckItemInfo(mCheckItemEntityList);
                }
            }
        }, context));
    }
}
