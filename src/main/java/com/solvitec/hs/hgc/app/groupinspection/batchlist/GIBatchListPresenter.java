/*
 * Loads one page of inspection batches from the local LitePal database on a background thread and
 * returns it to the view on the main thread. The filter fields of GIBatchListParam choose one of
 * eight SQL shapes; the current user, project and keyword pattern are always bound. The page
 * counter is presenter state shared across calls, so the view must request a refresh before any
 * load-more.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchlist;

import android.content.Context;
import android.database.Cursor;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.chooseuser.contractorunit.user.CUnitUserPresenter;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能: 切换检查批次p层
 */

public class GIBatchListPresenter extends BasePresenter<IGIBatchListView> {

    /**
     * The page number of the last request, starting at 1; refresh resets it and load-more advances
     * it, so it is only correct while requests arrive in order.
     */
    private int pageIndex = 1;

    /**
     * Reads param on a background thread when the query runs, so later changes to param before the
     * query starts can affect this request.
     */
    public void requestData(final Context context, final boolean isRefresh, final GIBatchListParam param) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            ++pageIndex;
        }
        // Copied into a final local so the background query uses the page number of this call even
        // if another call changes the field first.
        final int pageIndex = this.pageIndex;
        Observable.create(new ObservableOnSubscribe<List<GIBatchTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GIBatchTab>> e) throws Exception {
                // The string "-1" means "all", so that filter is left out of the WHERE clause.
                boolean isTypeAll = StringUtils.equalsStr(param.type, "-1");//是否选择全部
                boolean isStatusAll = StringUtils.equalsStr(param.status, "-1");//是否选择全部
                // Only beginTime is checked; when it is set, both beginTime and endTime are bound
                // as the between range.
                boolean isReportEmpty = StringUtils.isEmpty(param.beginTime);//是否未选择时间
                String[] sql;
                // sql[0] holds the statement and the following slots hold the bind values in
                // placeholder order; slots 1 to 3 are filled after the branches, so each branch
                // fills only slot 4 onward.
                if (isTypeAll) {
                    if (isStatusAll) {
                        if (isReportEmpty) {
                            sql = new String[6];
                            sql[0] = "select * from GIBatchTab WHERE cUserId = ? AND cProjectId = ? AND batchName like ? " +
                                    "limit ?,?";
                            // Pages hold 10 rows and the offset is (pageIndex - 1) * 10; for
                            // example page 3 gives offset 20, returning rows 21 to 30.
                            sql[4] = "" + ((pageIndex - 1) * 10);
                            sql[5] = "" + 10;
                        } else {
                            sql = new String[8];
                            sql[0] = "select * from GIBatchTab WHERE cUserId = ? AND cProjectId = ? AND batchName like ? " +
                                    "AND batchCreateTime between ? AND ?" +
                                    "limit ?,?";
                            sql[4] = "" + param.beginTime;
                            sql[5] = "" + param.endTime;
                            sql[6] = "" + ((pageIndex - 1) * 10);
                            sql[7] = "" + 10;
                        }
                    } else {
                        if (isReportEmpty) {
                            sql = new String[7];
                            sql[0] = "select * from GIBatchTab WHERE cUserId = ? AND cProjectId = ? AND batchName like ? " +
                                    "AND batchStatus = ?" +
                                    "limit ?,?";
                            sql[4] = "" + param.status;
                            sql[5] = "" + ((pageIndex - 1) * 10);
                            sql[6] = "" + 10;
                        } else {
                            sql = new String[9];
                            sql[0] = "select * from GIBatchTab WHERE cUserId = ? AND cProjectId = ? AND batchName like ? " +
                                    "AND batchStatus = ?" +
                                    "AND batchCreateTime between ? AND ?" +
                                    "limit ?,?";
                            sql[4] = "" + param.status;
                            sql[5] = "" + param.beginTime;
                            sql[6] = "" + param.endTime;
                            sql[7] = "" + ((pageIndex - 1) * 10);
                            sql[8] = "" + 10;
                        }
                    }
                } else {
                    if (isStatusAll) {
                        if (isReportEmpty) {
                            sql = new String[7];
                            sql[0] = "select * from GIBatchTab WHERE cUserId = ? AND cProjectId = ? AND batchName like ? " +
                                    "AND inspectType = ?" +
                                    "limit ?,?";
                            sql[4] = "" + param.type;
                            sql[5] = "" + ((pageIndex - 1) * 10);
                            sql[6] = "" + 10;
                        } else {
                            sql = new String[9];
                            sql[0] = "select * from GIBatchTab WHERE cUserId = ? AND cProjectId = ? AND batchName like ? " +
                                    "AND inspectType = ?" +
                                    "AND batchCreateTime between ? AND ?" +
                                    "limit ?,?";
                            sql[4] = "" + param.type;
                            sql[5] = "" + param.beginTime;
                            sql[6] = "" + param.endTime;
                            sql[7] = "" + ((pageIndex - 1) * 10);
                            sql[8] = "" + 10;
                        }
                    } else {
                        if (isReportEmpty) {
                            sql = new String[8];
                            sql[0] = "select * from GIBatchTab WHERE cUserId = ? AND cProjectId = ? AND batchName like ? " +
                                    "AND inspectType = ?" +
                                    "AND batchStatus = ?" +
                                    "limit ?,?";
                            sql[4] = "" + param.type;
                            sql[5] = "" + param.status;
                            sql[6] = "" + ((pageIndex - 1) * 10);
                            sql[7] = "" + 10;
                        } else {
                            sql = new String[10];
                            sql[0] = "select * from GIBatchTab WHERE cUserId = ? AND cProjectId = ? AND batchName like ? " +
                                    "AND inspectType = ?" +
                                    "AND batchStatus = ?" +
                                    "AND batchCreateTime between ? AND ?" +
                                    "limit ?,?";
                            sql[4] = "" + param.type;
                            sql[5] = "" + param.status;
                            sql[6] = "" + param.beginTime;
                            sql[7] = "" + param.endTime;
                            sql[8] = "" + ((pageIndex - 1) * 10);
                            sql[9] = "" + 10;
                        }
                    }
                }

                // These three values fill the same slots in every branch: user id, project id,
                // then the keyword pattern.
                sql[1] = UserMgr.getInstance().getUserIdStr();
                sql[2] = UserMgr.getInstance().getProjectIdStr();
                // The keyword is wrapped in % for a substring match, so an empty keyword gives
                // "%%", which puts no restriction on the name.
                sql[3] = "%" + param.keyWord + "%";//关键字
                // findBySQL takes the statement first and the bind values after it, which matches
                // the array layout built above.
                Cursor cursor = LitePal.findBySQL(sql);
                List<GIBatchTab> list = new ArrayList<>();
                // The cursor rows are mapped into GIBatchTab objects by the shared helper in
                // CUnitUserPresenter.
                list = CUnitUserPresenter.cursorToList(cursor, GIBatchTab.class);
                e.onNext(list);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<GIBatchTab>>(new SubscriberOnNextListener<List<GIBatchTab>>() {
                    // ProgressSubscriber is given the context passed into requestData.
                    @Override
                    public void onNext(List<GIBatchTab> list) {
                        // The query may finish after the screen has gone, so results are delivered
                        // only while a view is still attached.
                        if (hasView()) {
                            getView().loadBatchInfo(isRefresh, list);
                        }
                    }
                }, context));
    }
}
