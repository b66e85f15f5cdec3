/*
 * Loads appeal records and the check-item tree from the local LitePal database on an io thread and
 * hands the results to the view on the main thread. requestData pages through records ten at a
 * time, building the SQL condition and its arguments from the shared filter object.
 * requestCheckItem builds a two-level tree of directory items and their children. The page counter
 * is the only state kept between calls: each refresh resets it and each load-more advances it.
 */
package com.solvitec.hs.hgc.app.thirdinspection.appeal.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.question.questionlist.TIQLCheckItemEntity;
import com.solvitec.hs.hgc.app.thirdinspection.question.questionlist.TIQuestionListParam;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TIAppealListPresenter extends BasePresenter<ITIAppealListView> {
    /**
     * 1-based page number of the latest request; the offset is derived as (pageIndex - 1) * 10.
     */
    private int pageIndex = 1;

    public void requestData(Context context, boolean isRefresh, TIQuestionListParam param){
        if (isRefresh){
            pageIndex = 1;
        }else {
            pageIndex ++;
        }
        // A local copy is captured so the background query uses this call's page number even if
        // another call changes the field before the query runs.
        final int pageIndex = this.pageIndex;

        Observable.create(new ObservableOnSubscribe<List<TIQuestionTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TIQuestionTab>> e) throws Exception {
                boolean isAllStatus = StringUtils.equalsStr(param.status,"-1");
                StringBuilder builderQuery1 = new StringBuilder();
                // builderQuery1 holds the where-clause with ? placeholders, and builderQuery2
                // holds the matching arguments as one comma-joined string; both are appended in
                // the same order so the split below lines them up.
                builderQuery1.append("cUserId = ? AND cProjectId = ? AND appealFlag = ? ");

                StringBuilder builderQuery2 = new StringBuilder();
                // Results are always limited to the current user and project and to records whose
                // appealFlag is 1.
                builderQuery2.append(UserMgr.getInstance().getUserIdStr() + ","
                        + UserMgr.getInstance().getProjectIdStr() + ",1,");

                // Status "-1" means all statuses, so the condition is left out.
                if (!isAllStatus){
                    builderQuery1.append("AND appealStatus = ? ");
                    builderQuery2.append(param.status + ",");
                }

                if (param.isAllCheck){//全部
                    //查全部检查项
                    builderQuery1.append("AND thirdInspectBatchId = ? AND thirdInspectTemplateId = ?");
                    builderQuery2.append(param.batchId + ",");
                    builderQuery2.append(param.templateId + ",");
                } else {

                    // Otherwise one placeholder is added per selected id; with ids a and b the
                    // clause becomes "busCheckItemId in(?,?)" and the arguments gain "a,b,".
                    builderQuery1.append("AND busCheckItemId in(");
                    for (int i = 0; i < param.checkItemId.size(); i++) {
                        if (i == param.checkItemId.size() - 1){
                            builderQuery1.append("?)");
                            builderQuery2.append(param.checkItemId.get(i) + ",");
                        }else {
                            builderQuery1.append("?,");
                            builderQuery2.append(param.checkItemId.get(i) + ",");
                        }
                    }

                }
                // Newest first, ten per page: page 3 gives offset (3 - 1) * 10 = 20 and limit 10.
                builderQuery1.append("order by createTime desc limit ?,?");
                builderQuery2.append((pageIndex - 1) * 10 + "," + 10);

                // Splitting the joined arguments yields one value per placeholder, and the
                // condition goes at index 0 ahead of them, the array form LitePal.where takes.
                // Example: all statuses, all items and page 1 give the arguments user, project, 1,
                // batch, template, 0, 10 for seven placeholders.
                String[] arr = builderQuery2.toString().split(",");
                String[] arr1 = new String[arr.length + 1];
                arr1[0] = builderQuery1.toString();
                for (int i = 0; i < arr.length; i++) {
                    arr1[i + 1] = arr[i];
                }

                List<TIQuestionTab> tabList = LitePal.where(arr1).find(TIQuestionTab.class);
                e.onNext(tabList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIQuestionTab>>() {
                    @Override
                    public void onNext(List<TIQuestionTab> tabList) {
                        // The view may be detached by the time the query finishes, in which case
                        // the results are dropped.
                        if (hasView()) {
                            getView().loadAppealInfo(isRefresh, tabList);
                        }
                    }
                },context));
    }

    /**
     * Builds the check-item filter tree for one batch and template and delivers it through
     * loadCheckItemInfo; an empty list is delivered when no directory items exist.
     */
    public void requestCheckItem(Context context, String batchId, String templateId) {
        Observable.create(new ObservableOnSubscribe<List<TIQLCheckItemEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TIQLCheckItemEntity>> e) throws Exception {
                List<TIQLCheckItemEntity> entityList = new ArrayList<>();
                List<String> checkItemIdList = new ArrayList<>();
                // First pass: the directory items (itemDirectoryFlag "1") of the batch and
                // template become the tree's parents, each with an empty children list.
                List<TICheckItemTab> tabList1 = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1,
                        new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ? and itemDirectoryFlag = ?",
                                batchId, templateId, "1"});
                if (ListUtils.isNotEmpty(tabList1)) {
                    StringBuilder builder = new StringBuilder();
                    // While walking the parents, one placeholder and one argument are added per
                    // parent id, so the second query fetches the children of all parents at once.
                    builder.append("thirdInspectBatchId = ? and thirdInspectTemplateId = ? and parentCheckItemId in(");
                    StringBuilder builder1 = new StringBuilder();
                    builder1.append(batchId + "," + templateId + ",");

                    for (int i = 0; i < tabList1.size(); i++) {
                        if (i == (tabList1.size() - 1)) {
                            builder.append("?)");
                            builder1.append(tabList1.get(i).busCheckItemId);
                        } else {
                            builder.append("?,");
                            builder1.append(tabList1.get(i).busCheckItemId + ",");
                        }

                        TIQLCheckItemEntity entity = new TIQLCheckItemEntity();
                        entity.busCheckItemId = tabList1.get(i).busCheckItemId;
                        entity.busCheckItemName = tabList1.get(i).busCheckItemName;
                        entity.childrenList = new ArrayList<>();
                        entityList.add(entity);
                    }

                    // Unlike the first call, the condition and its arguments are joined into one
                    // comma-separated string in a single array element.
                    List<TICheckItemTab> tabList2 = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class,
                            -1, new String[]{builder.toString() + "," + builder1.toString()});

                    if (ListUtils.isNotEmpty(tabList2)) {
                        // Children are attached by matching parentCheckItemId to a parent id, and
                        // a child that matches no parent is dropped; each parent is compared with
                        // every child, so the work grows with parents times children.
                        for (TIQLCheckItemEntity entity : entityList) {
                            for (TICheckItemTab tab : tabList2) {
                                if (StringUtils.equalsStr(entity.busCheckItemId, tab.parentCheckItemId)) {
                                    TIQLCheckItemEntity.ChildrenBean childrenBean = new TIQLCheckItemEntity.ChildrenBean();
                                    childrenBean.busCheckItemId = tab.busCheckItemId;
                                    childrenBean.busCheckItemName = tab.busCheckItemName;
                                    entity.childrenList.add(childrenBean);
                                }
                            }
                        }
                    }
                }
                e.onNext(entityList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIQLCheckItemEntity>>() {
                    @Override
                    public void onNext(List<TIQLCheckItemEntity> entityList) {
                        // Skipped when the view is gone; otherwise the activity fills the grid
                        // spinner and loads page one.
                        if (hasView()) {
                            getView().loadCheckItemInfo(entityList);
                        }
                    }
                },context));
    }
}
