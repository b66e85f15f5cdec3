/*
 * Loads the third-inspection question list and its filter data from the local LitePal database for
 * the ITIQuestionListView screen. requestData and requestCheckItem run their queries inside an
 * Observable on the io scheduler and deliver the result on the main thread. getAppealCount and
 * getBatchInfo hand their queries to ThirdInspectionMgr. Every result reaches the view through a
 * ProgressSubscriber, and only while a view is still attached. requestData pages through question
 * rows ten at a time and keeps the current page in pageIndex, which is the only state shared
 * between calls.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.questionlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionAppealTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 问题列表
 */

public class TIQuestionListPresenter extends BasePresenter<ITIQuestionListView> {

    /**
     * 1-based page number. It is reset on refresh and advanced before each load-more (and put
     * back if that load fails); the query uses the copy taken then, so it names the page being
     * requested.
     */
    private int pageIndex = 1;

    /**
     * Refresh restarts at page 1, and load-more moves to the next page before querying. The page
     * is copied into page, so the query and the error rollback both refer to the page this call
     * asked for, even if another call changes pageIndex in the meantime.
     */
    public void requestData(final Context context, final boolean isRefresh, final TIQuestionListParam param) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        final int page = pageIndex;
        Observable.create(new ObservableOnSubscribe<List<TIQuestionTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TIQuestionTab>> emitter) throws Exception {
                // Status "-1" applies no progress filter. "-2" selects rows with noticeFlag 0. Any
                // other status selects rows with that orderProgressCode and noticeFlag 1.
                boolean isClear = StringUtils.equalsStr(param.status, "-1");
                boolean isNotice = StringUtils.equalsStr(param.status, "-2");
                // The clause and its argument values are built side by side. The values are joined
                // with commas and split back into separate arguments at the end, so every appended
                // value ends with a comma except the final limit value.
                StringBuilder where = new StringBuilder();
                StringBuilder whereValue = new StringBuilder();
                where.append("cUserId = ? AND cProjectId = ? ");
                whereValue.append(UserMgr.getInstance().getUserIdStr() + "," + UserMgr.getInstance().getProjectIdStr() + ",");
                if (!isClear) {
                    if (isNotice) {
                        where.append("AND noticeFlag = ?");
                        whereValue.append(0 + ",");
                    } else {
                        where.append("AND orderProgressCode = ? AND noticeFlag = ?");
                        whereValue.append(param.status + ",");
                        whereValue.append(1 + ",");
                    }
                }
                // With isAllCheck the rows are filtered by batch and template. Otherwise they are
                // filtered by an IN list with one placeholder per checkItemId entry, where the
                // last one closes the parenthesis; for example, three ids give in(?,?,?).
                if (param.isAllCheck) {
                    where.append("AND thirdInspectBatchId = ? AND thirdInspectTemplateId = ?");
                    whereValue.append(param.batchId + ",");
                    whereValue.append(param.templateId + ",");
                } else {
                    where.append("AND busCheckItemId in(");
                    for (int i = 0; i < param.checkItemId.size(); i++) {
                        if (i == param.checkItemId.size() - 1) {
                            where.append("?)");
                            whereValue.append(param.checkItemId.get(i) + ",");
                        } else {
                            where.append("?,");
                            whereValue.append(param.checkItemId.get(i) + ",");
                        }
                    }
                }
                where.append("order by createTime desc limit ?,?");
                // This supplies the offset and row count for limit ?,?. Page 1 gives 0,10 and page
                // 3 gives 20,10, so each page holds at most ten rows, newest createTime first.
                whereValue.append((page - 1) * 10 + "," + 10);

                // LitePal.where takes the clause as element 0, followed by its arguments in
                // placeholder order, so the split values are shifted one slot to the right.
                String[] wValues = whereValue.toString().split(",");
                String[] whereCondition = new String[wValues.length + 1];
                whereCondition[0] = where.toString();
                for (int i = 0; i < wValues.length; i++) {
                    whereCondition[i + 1] = wValues[i];
                }
                List<TIQuestionTab> problemTabs = new ArrayList<>();
                problemTabs = LitePal.where(whereCondition).find(TIQuestionTab.class);
                emitter.onNext(problemTabs);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The advance is undone only for a failed load-more, and only when no
                        // later call has moved pageIndex since. That way the next load-more asks
                        // for the same page again.
                        if (!isRefresh && pageIndex == page) {
                            pageIndex--;
                        }
                    }
                })
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<TIQuestionTab>>() {
                    @Override
                    public void onNext(List<TIQuestionTab> result) {
                        // hasView guards against the view having been detached while the query
                        // ran.
                        if (hasView()) {
                            getView().loadQuestionInfo(isRefresh, result);
                        }
                    }
                }, context));
    }


    /**
     * Builds a two-level tree for the batch and template. First-level rows are those with
     * itemDirectoryFlag 1, and their children are the rows whose parentCheckItemId matches one of
     * the first-level busCheckItemId values. With no first-level rows, the view gets an empty list
     * and no second query runs.
     */
    public void requestCheckItem(final Context context, final String batchId, final String templateId) {
        Observable.create(new ObservableOnSubscribe<List<TIQLCheckItemEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TIQLCheckItemEntity>> emitter) throws Exception {

                List<TIQLCheckItemEntity> resultList = new ArrayList<>();
                List<TICheckItemTab> firsts = new ArrayList<>();
                firsts = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1,
                        new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ? and itemDirectoryFlag = ?",
                                batchId, templateId, "1"});
                if (ListUtils.isNotEmpty(firsts)) {
                    StringBuilder where = new StringBuilder();
                    StringBuilder whereValue = new StringBuilder();
                    where.append("thirdInspectBatchId = ? and thirdInspectTemplateId = ? and parentCheckItemId in(");
                    whereValue.append(batchId + "," + templateId + ",");
                    // A single pass builds the IN placeholders and values for the child query. The
                    // same pass adds a result entry with an empty children list for each
                    // first-level row, keeping their order.
                    for (int i = 0; i < firsts.size(); i++) {
                        if (i == firsts.size() - 1) {
                            where.append("?)");
                            whereValue.append(firsts.get(i).busCheckItemId);
                        } else {
                            where.append("?,");
                            whereValue.append(firsts.get(i).busCheckItemId + ",");
                        }
                        TIQLCheckItemEntity entity = new TIQLCheckItemEntity();
                        entity.busCheckItemId = firsts.get(i).busCheckItemId;
                        entity.busCheckItemName = firsts.get(i).busCheckItemName;
                        List<TIQLCheckItemEntity.ChildrenBean> childrenBeans = new ArrayList<>();
                        entity.childrenList = childrenBeans;
                        resultList.add(entity);
                    }
                    List<TICheckItemTab> seconds = new ArrayList<>();
                    // Unlike the first query, the clause and values are passed as one comma-joined
                    // string inside a one-element array.
                    seconds = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1,
                            new String[]{where.toString() + "," + whereValue.toString()});

                    if (ListUtils.isNotEmpty(seconds)) {
                        // Every parent id is compared with every child's parentCheckItemId.
                        // Children appear under their matching parent in the order the child rows
                        // were returned.
                        for (TIQLCheckItemEntity entity : resultList) {
                            for (TICheckItemTab tab : seconds) {
                                if (StringUtils.equalsStr(entity.busCheckItemId, tab.parentCheckItemId)) {
                                    TIQLCheckItemEntity.ChildrenBean bean = new TIQLCheckItemEntity.ChildrenBean();
                                    bean.busCheckItemId = tab.busCheckItemId;
                                    bean.busCheckItemName = tab.busCheckItemName;
                                    entity.childrenList.add(bean);
                                }
                            }
                        }
                    }
                }
                emitter.onNext(resultList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProgressSubscriber(new SubscriberOnNextListener<List<TIQLCheckItemEntity>>() {
                            @Override
                            public void onNext(List<TIQLCheckItemEntity> result) {
                                if (hasView()) {
                                    getView().loadCheckItemInfo(result);
                                }
                            }
                        }, context)
                );
    }

    /**
     * Counts the appeal rows for the batch and template and passes the number to the view.
     */
    public void getAppealCount(Context context, String batchId, String templateId) {
        ThirdInspectionMgr.getInstance().getCount(TIQuestionAppealTab.class,
                new ProgressSubscriber<>(new SubscriberOnNextListener<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        if (hasView()) {
                            getView().appealCount(result);
                        }
                    }
                }, context), "thirdInspectBatchId = ? and thirdInspectTemplateId = ?", batchId, templateId);
    }

    public void getBatchInfo(Context context, String batchId) {
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> tiBatchTabs) {
                // Only the first matching batch row is used. An empty result leaves the view
                // untouched.
                if (ListUtils.isNotEmpty(tiBatchTabs) && hasView()) {
                    getView().getBatchInfoResult(tiBatchTabs.get(0));
                }
            }
        }, context), new String[]{"thirdInspectBatchId = ?", batchId});
    }
}
