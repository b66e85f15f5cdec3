/*
 * Runs a paged, filtered query for the current user's batches in the local database and hands each
 * page to the view. requestData first updates the page counter. It then builds an SQL statement
 * whose optional clauses depend on which filters are set, and binds user, project and keyword
 * first, then the filter values, then the paging values. The query runs on an IO thread and the
 * rows are delivered on the main thread. A result that arrives after the view has detached is
 * dropped.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchlist;

import android.content.Context;
import android.database.Cursor;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.chooseuser.contractorunit.user.CUnitUserPresenter;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TIBatchListPresenter extends BasePresenter<ITIBatchListView> {


    /**
     * Shared across calls: a refresh resets it to 1 and each load-more adds 1, so a new filter set
     * must start with a refresh to begin again at page one.
     */
    private int pageIndex = 1;

    public void requestData(Context context, final boolean isRefresh, final TIBatchListParam param) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Copied into a final local so the background task uses this call's page number even if a
        // later request changes the field meanwhile.
        final int pageIndex = this.pageIndex;
        Observable.create(new ObservableOnSubscribe<List<TIBatchTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TIBatchTab>> e) throws Exception {
                // "-1" for type or status means no filter on that column, and an empty beginTime
                // means no date range; endTime is expected to be set whenever beginTime is.
                boolean isType = StringUtils.equalsStr(param.type, "-1");
                boolean isStatus = StringUtils.equalsStr(param.status, "-1");
                boolean isTime = StringUtils.isEmpty(param.beginTime);
                // Element 0 is the base statement, and elements 1 to 3 are its first three
                // arguments, copied into sql after the branch.
                String[] str = new String[]{
                        "select * from TIBatchTab WHERE cUserId = ? AND cProjectId = ? AND batchName like ? ",
                        UserMgr.getInstance().getUserIdStr(),
                        UserMgr.getInstance().getProjectIdStr(),
                        "%" + param.keyWord + "%"};
                // The argument array must hold exactly one value per placeholder
                String[] sql;
                // Each branch sizes the array as one statement plus three base arguments plus one
                // slot per added placeholder. It fills from index 4 in clause order and ends with
                // offset and page size. For page 3 the offset is (3-1)*10 = 20, so rows 21 to 30
                // are returned.
                if (isType && isStatus && isTime) {
                    sql = new String[6];
                    sql[0] = str[0] + "limit ?,?";
                    sql[4] = ((pageIndex - 1) * 10) + "";
                    sql[5] = "10";
                } else if (!isType && isStatus && isTime) {
                    sql = new String[7];
                    sql[0] = str[0] + "AND inspectType = ?" + "limit ?,?";
                    sql[4] = param.type;
                    sql[5] = ((pageIndex - 1) * 10) + "";
                    sql[6] = "10";
                } else if (isType && !isStatus && isTime) {
                    sql = new String[7];
                    sql[0] = str[0] + "AND batchStatus = ?" + "limit ?,?";
                    sql[4] = param.status;
                    sql[5] = ((pageIndex - 1) * 10) + "";
                    sql[6] = "10";
                } else if (isType && isStatus && !isTime) {
                    sql = new String[8];
                    sql[0] = str[0] + "AND batchCreateTime between ? AND ?" + "limit ?,?";
                    sql[4] = param.beginTime;
                    sql[5] = param.endTime;
                    sql[6] = ((pageIndex - 1) * 10) + "";
                    sql[7] = "10";
                } else if (!isType && !isStatus && isTime) {
                    sql = new String[8];
                    sql[0] = str[0] + "AND inspectType = ?" + "AND batchStatus = ?" + "limit ?,?";
                    sql[4] = param.type;
                    sql[5] = param.status;
                    sql[6] = ((pageIndex - 1) * 10) + "";
                    sql[7] = "10";
                } else if (!isType && isStatus && !isTime) {
                    sql = new String[9];
                    sql[0] = str[0] + "AND inspectType = ?" + "AND batchCreateTime between ? AND ?" + "limit ?,?";
                    sql[4] = param.type;
                    sql[5] = param.beginTime;
                    sql[6] = param.endTime;
                    sql[7] = ((pageIndex - 1) * 10) + "";
                    sql[8] = "10";
                } else if (isType && !isStatus && !isTime) {
                    sql = new String[9];
                    sql[0] = str[0] + "AND batchStatus = ?" + "AND batchCreateTime between ? AND ?" + "limit ?,?";
                    sql[4] = param.status;
                    sql[5] = param.beginTime;
                    sql[6] = param.endTime;
                    sql[7] = ((pageIndex - 1) * 10) + "";
                    sql[8] = "10";
                } else if (isType && isStatus && !isTime) {
                    sql = new String[8];
                    sql[0] = str[0] + "AND batchCreateTime between ? AND ?" + "limit ?,?";
                    sql[4] = param.beginTime;
                    sql[5] = param.endTime;
                    sql[6] = ((pageIndex - 1) * 10) + "";
                    sql[7] = "10";
                } else if (!isType && !isStatus && !isTime) {
                    // With all three filters, the slots are statement, three base arguments, type,
                    // status, two time bounds and two paging values, ten in total.
                    sql = new String[10];
                    sql[0] = str[0] + "AND inspectType = ?" + "AND batchStatus = ?" + "AND batchCreateTime between ? AND ?" + "limit ?,?";
                    sql[4] = param.type;
                    sql[5] = param.status;
                    sql[6] = param.beginTime;
                    sql[7] = param.endTime;
                    sql[8] = ((pageIndex - 1) * 10) + "";
                    sql[9] = "10";
                } else {
                    sql = null;
                }
                // Fills the base arguments in the order their placeholders appear: user id,
                // project id, then the keyword wrapped in % for a substring match.
                for (int i = 1; i < 4; i++) {
                    sql[i] = str[i];
                }
                // The statement and its arguments are passed as one array, in placeholder order.
                Cursor cursor = LitePal.findBySQL(sql);
                List<TIBatchTab> data = new ArrayList<>();
                // The rows come back as TIBatchTab objects; this list is emitted once and then the
                // stream completes.
                data = CUnitUserPresenter.cursorToList(cursor, TIBatchTab.class);
                e.onNext(data);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<TIBatchTab>>(new SubscriberOnNextListener<List<TIBatchTab>>() {
                    @Override
                    public void onNext(List<TIBatchTab> batchTabs) {
                        // Skips delivery when the view is gone, for example when the screen closed
                        // during the query.
                        if (hasView()) {
                            getView().loadBatchInfo(isRefresh, batchTabs);
                        }
                    }
                }, context));
    }
}
