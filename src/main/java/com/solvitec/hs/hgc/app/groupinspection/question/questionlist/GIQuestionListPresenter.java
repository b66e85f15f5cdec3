/*
 * Loads group-inspection questions, check items, batch details and appeal counts for the question
 * list screen, and hands each result to the attached IGIQuestionListView. requestData and
 * requestCheckItem build LitePal queries inside an Observable that runs on the io scheduler and
 * delivers on the main thread. getBatchInfo and getAppealCount delegate the query to
 * GroupInspectionMgr with a ProgressSubscriber. Every callback checks hasView before touching the
 * view. pageIndex is the only state shared between calls: requestData resets or advances it, and
 * rolls it back if a load fails.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.questionlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionAppealTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GIQuestionListPresenter extends BasePresenter<IGIQuestionListView> {

    /**
     * Page requested by the last requestData call, 1-based; each page holds 10 rows.
     */
    private int pageIndex = 1;


    /**
     * 获取问题列表
     *
     * @param isRefresh 是否下拉刷新
     */
    public void requestData(final Context context, final boolean isRefresh, final GIQuestionListParam param) {
        //刷新时页码置为1，否则翻页
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Captured so the query offset and the error rollback use the page this call asked for,
        // even if a later call changes pageIndex in the meantime.
        final int page = pageIndex;

        Observable.create(new ObservableOnSubscribe<List<GIQuestionTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GIQuestionTab>> emitter) throws Exception {
                //状态为-1时不按状态筛选，-2时只查未通知的
                boolean flag1 = StringUtils.equalsStr(param.status, "-1");
                boolean flag2 = StringUtils.equalsStr(param.status, "-2");

                // Conditions and their arguments are built side by side: each ? appended to where
                // gets one comma-terminated value in values, and the two are paired by position
                // after the split below. The first two arguments are the current user id and
                // project id.
                String where = "cUserId = ? AND cProjectId = ? ";
                String values = UserMgr.getInstance().getUserIdStr() + "," + UserMgr.getInstance().getProjectIdStr() + ",";
                if (!flag1) {
                    // Status -2 keeps only questions with noticeFlag 0. Any status other than -1
                    // or -2 filters on that progress code among questions with noticeFlag 1.
                    if (flag2) {
                        where = where + "AND noticeFlag = ?";
                        values = values + "0" + ",";
                    } else {
                        where = where + "AND orderProgressCode = ? AND noticeFlag = ?";
                        values = values + param.status + ",";
                        values = values + "1" + ",";
                    }
                }

                //如果是全部检查项
                if (param.isAllCheck) {
                    where = where + "AND groupInspectBatchId = ? AND groupInspectTemplateId = ?";
                    values = values + param.batchId + ",";
                    values = values + param.templateId + ",";
                } else {
                    where = where + "AND busCheckItemId in(";
                    // Adds one placeholder per selected check item and closes the in( list at the
                    // last one; for ids a and b this appends ?,?) to where and a,b, to values.
                    for (int i = 0; i < param.checkItemId.size(); i++) {
                        if (i == param.checkItemId.size() - 1) {
                            where = where + "?)";
                            values = values + param.checkItemId.get(i) + ",";
                        } else {
                            where = where + "?,";
                            values = values + param.checkItemId.get(i) + ",";
                        }
                    }
                }
                where = where + "order by createTime desc limit ?,?";
                // Offset, then row count: page 3 gives 20,10, which is rows 21 to 30, newest
                // first.
                values = values + (page - 1) * 10 + "," + 10;

                // Splits values back into one argument per placeholder, in the same order the
                // placeholders were appended.
                String[] valueArr = values.split(",");
                //第一个元素为查询条件，其后为参数
                String[] conditions = new String[valueArr.length + 1];
                // LitePal.where takes the condition string first and its arguments after it, so
                // every argument is shifted one slot to the right.
                conditions[0] = where;
                for (int i = 0; i < valueArr.length; i++) {
                    conditions[i + 1] = valueArr[i];
                }
                // The list may be empty; it reaches the view together with isRefresh, so a reload
                // can be told apart from a further page.
                emitter.onNext(LitePal.where(conditions).find(GIQuestionTab.class));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed load-more undoes its increment, so the next attempt asks for
                        // the same page. The pageIndex == page check leaves the counter alone if a
                        // newer call has already moved it, and a failed refresh keeps page 1.
                        if (!isRefresh && pageIndex == page) {
                            pageIndex--;
                        }
                    }
                })
                .subscribe(new ProgressSubscriber<List<GIQuestionTab>>(new SubscriberOnNextListener<List<GIQuestionTab>>() {
                    @Override
                    public void onNext(List<GIQuestionTab> data) {
                        // The view may have detached while the query was running.
                        if (hasView()) {
                            getView().loadQuestionInfo(isRefresh, data);
                        }
                    }
                }, context));

    }

    /**
     * 获取检查项及子检查项
     */
    public void requestCheckItem(final Context context, final String batchId, final String templateId) {
        // Builds a two-level tree: the directory check items (itemDirectoryFlag 1) of the batch
        // and template, each holding the items whose parentCheckItemId points at it.
        Observable.create(new ObservableOnSubscribe<List<GIQLCheckItemEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GIQLCheckItemEntity>> emitter) throws Exception {
                List<GIQLCheckItemEntity> checkItemEntityList = new ArrayList<>();

                //检查项
                String where = "groupInspectBatchId = ? and groupInspectTemplateId = ? and itemDirectoryFlag = ?";
                List<GICheckItemTab> tabList = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, where, batchId, templateId, "1");

                // With no directory items, the child query is skipped and an empty list is
                // emitted.
                if (ListUtils.isNotEmpty(tabList)) {
                    String values = batchId + "," + templateId + ",";

                    String whereChild = "groupInspectBatchId = ? and groupInspectTemplateId = ? and parentCheckItemId in(";
                    // A single pass appends a placeholder and an id for each parent and also
                    // creates that parent's entity, so the entities keep tabList order.
                    for (int i = 0; i < tabList.size(); i++) {
                        if (i == tabList.size() - 1) {
                            whereChild = whereChild + "?)";
                            // The last id gets no trailing comma, so values ends on an id.
                            values = values + tabList.get(i).busCheckItemId;
                        } else {
                            whereChild = whereChild + "?,";
                            values = values + tabList.get(i).busCheckItemId + ",";
                        }

                        GIQLCheckItemEntity entity = new GIQLCheckItemEntity();
                        entity.busCheckItemId = tabList.get(i).busCheckItemId;
                        entity.busCheckItemName = tabList.get(i).busCheckItemName;
                        entity.childrenList = new ArrayList<>();
                        checkItemEntityList.add(entity);
                    }

                    //子检查项，条件与参数以逗号拼成一个字符串传入
                    List<GICheckItemTab> tabListChild = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1, whereChild + "," + values);
                    // Each child is attached to every parent whose id equals its
                    // parentCheckItemId. Children with no matching parent are dropped, and within
                    // a parent they keep tabListChild order.
                    if (ListUtils.isNotEmpty(tabListChild)) {
                        for (GIQLCheckItemEntity checkItemEntityTemp : checkItemEntityList) {
                            for (GICheckItemTab childTab : tabListChild) {
                                if (StringUtils.equalsStr(checkItemEntityTemp.busCheckItemId, childTab.parentCheckItemId)) {
                                    GIQLCheckItemEntity.ChildrenBean childrenBean = new GIQLCheckItemEntity.ChildrenBean();
                                    childrenBean.busCheckItemId = childTab.busCheckItemId;
                                    childrenBean.busCheckItemName = childTab.busCheckItemName;
                                    checkItemEntityTemp.childrenList.add(childrenBean);
                                }
                            }
                        }
                    }
                }
                emitter.onNext(checkItemEntityList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<GIQLCheckItemEntity>>(new SubscriberOnNextListener<List<GIQLCheckItemEntity>>() {
                    @Override
                    public void onNext(List<GIQLCheckItemEntity> data) {
                        if (hasView()) {
                            getView().loadCheckItemInfo(data);
                        }
                    }
                }, context));
    }

    /**
     * 获取批次数据
     */
    public void getBatchInfo(final Context context, final String batchId) {
        // Only the first matching batch row reaches the view; an empty result makes no view call.
        GroupInspectionMgr.getInstance().getList(GIBatchTab.class, new ProgressSubscriber<List<GIBatchTab>>(new SubscriberOnNextListener<List<GIBatchTab>>() {
            @Override
            public void onNext(List<GIBatchTab> data) {
                if (ListUtils.isNotEmpty(data)) {
                    if (hasView()) {
                        getView().getBatchInfoResult(data.get(0));
                    }
                }
            }
        }, context), "groupInspectBatchId = ?", batchId);
    }

    /**
     * 获取列表是否出现申诉
     */
    public void getAppealCount(final Context context, String batchId, String templateId) {
        String where = "groupInspectBatchId = ? and groupInspectTemplateId = ?";
        // The appeal count for the batch and template is passed on as it is, including zero.
        GroupInspectionMgr.getInstance().getCount(GIQuestionAppealTab.class, new ProgressSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer data) {
                if (hasView()) {
                    getView().appealCount(data);
                }
            }
        }, context), where, batchId, templateId);
    }
}
