/*
 * Loads one page of batches in one of two ways. In add-question mode it builds a LitePal where
 * clause over the local SCBatechTab table for the current user and project with closeFlag 0, adds
 * the optional filters, runs it on the io scheduler and delivers the rows to loadDataResult on the
 * main thread. Otherwise it sends the param to the server and forwards the reply's list to
 * requestDataResult, or an error to dealNetError. Every callback checks hasView before touching
 * the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.batechlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCParaTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BatechListPresenter extends BasePresenter<IBatechListView> {
    /**
     * In this class only the local query reads the counter, as an offset of 10 rows per page.
     */
    private int pageIndex = 1;

    public void requestData(Context context, boolean isRefersh, boolean isAddQuestion, GetBatechListParam param) {
        if (isRefersh) {
            pageIndex = 1;
        } else {
            // Load-more advances the counter even if the previous page came back short.
            pageIndex++;
        }

        if(isAddQuestion){
            StringBuilder sql = new StringBuilder("cUserId = ? AND cProjectId = ? AND closeFlag = ?");
            // Each placeholder needs exactly one added value, in the same order as its clause.
            List<String> whereArgs = new ArrayList<>(Arrays.asList(UserMgr.getInstance().getUserIdStr(),
                    UserMgr.getInstance().getProjectIdStr(), "0"));
            // Skips the category clause both when no category is set and for the "all" id "0".
            if (StringUtils.isNotEmpty(param.busProjectParaId)
                    && !StringUtils.equalsStr("0", param.busProjectParaId)) {
                sql.append("AND busProjectParaId = ? ");
                whereArgs.add(param.busProjectParaId);
            }
            // Only strDt is checked; endDt is taken as it is, because the activity always sets
            // both together.
            if (StringUtils.isNotEmpty(param.strDt)) {
                sql.append("AND batchCreateTime between ? AND ?");
                whereArgs.add(param.strDt);
                whereArgs.add(param.endDt);
            }
            if (StringUtils.isNotEmpty(param.keyWord)) {
                sql.append("AND batchName like ? ");
                // The keyword is wrapped for a substring match, so "A1" becomes "%A1%".
                whereArgs.add("%" + param.keyWord + "%");
            }
            // The limit takes offset and count: pageIndex 3 gives offset 20 and count 10, which is
            // rows 21 to 30 newest first.
            sql.append(" order by batchCreateTime desc limit ?,?");
            whereArgs.add((pageIndex - 1) * 10 + "");
            whereArgs.add("10");

            // 第一个元素为条件语句，其后为参数
            whereArgs.add(0, sql.toString());
            final String[] sqlArr = whereArgs.toArray(new String[0]);

            Observable.create(new ObservableOnSubscribe<List<SCBatechTab>>() {
                @Override
                public void subscribe(ObservableEmitter<List<SCBatechTab>> e) throws Exception {
                    // Runs on the io scheduler because of subscribeOn, so the database read stays
                    // off the main thread.
                    List<SCBatechTab> proList =
                            LitePal.where(sqlArr).find(SCBatechTab.class);
                    e.onNext(proList);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<SCBatechTab>>() {
                        @Override
                        public void onNext(List<SCBatechTab> dataList) {
                            if (hasView()) {
                                getView().loadDataResult(isRefersh, dataList);
                            }
                        }
                    }, context));

        } else {
            RequestBusiness.getInstance()
                    .toSubscribe(RequestBusiness.getInstance().getAPI().getBatechList(param),
                            new ProgressSubscriber<>(new SubscriberOnNextListener<SCBatechListEntity>() {
                                @Override
                                public void onNext(SCBatechListEntity scBatechListEntity) {
                                    if (hasView()) {
                                        getView()
                                                .requestDataResult(isRefersh, scBatechListEntity == null ? null : scBatechListEntity.list);
                                    }
                                }

                                @Override
                                public void onError(int code, Throwable e) {
                                    // super.onError runs first, then the screen gets the code and
                                    // the throwable.
                                    super.onError(code, e);
                                    if (hasView()) {
                                        getView().dealNetError(code, e);
                                    }
                                }
                            }, context));
        }
    }

    /**
     * 获取类别列表
     */
    public void getParaList(Context context) {
        SceneCheckMgr.getInstance().getList(SCParaTab.class,
                true, new ProgressSubscriber<>(new SubscriberOnNextListener<List<SCParaTab>>() {
            @Override
            public void onNext(List<SCParaTab> scParaList) {
                if (hasView()) {
                    getView().getParaListResult(scParaList);
                }
            }
        }, context));
    }
}
