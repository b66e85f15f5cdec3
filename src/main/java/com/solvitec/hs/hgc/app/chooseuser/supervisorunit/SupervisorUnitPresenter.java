/*
 * Loads supervisor-unit users from the local CommonUserMgr store off the main thread and hands
 * them to the view. requestData runs three chained queries. The first finds the module's
 * organisations with organNature 1 and type code 4031. The second finds records whose parentId is
 * one of those organisations, and the third finds records whose parentId is one of the
 * second-level results. Only the third level is emitted, and an empty level at any step yields an
 * empty list. The result is delivered on the main thread through a ProgressSubscriber, and only
 * while a view is attached.
 */
package com.solvitec.hs.hgc.app.chooseuser.supervisorunit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SupervisorUnitPresenter extends BasePresenter<ISupervisorUnitView> {

    public void requestData(final Context mContext, final String moduleCode) {
        Observable.create(new ObservableOnSubscribe<List<CommonUserTab>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CommonUserTab>> emitter) throws Exception {
                List<CommonUserTab> dataList = new ArrayList<>();
                List<CommonUserTab> temp = new ArrayList<>();
                List<CommonUserTab> mUserInfoList = CommonUserMgr.getInstance().getList(CommonUserTab.class, -1, "moduleCode = ? and organNature = ? and organOrContractorTypeCode = ?", moduleCode, "1", "4031");
                if (ListUtils.isNotEmpty(mUserInfoList)) {
                    // Builds one placeholder per parent id. Example: with ids 7 and 9, the text
                    // becomes "moduleCode = ? and parentId in(?,?)" and sIds becomes "7,9".
                    StringBuilder sb = new StringBuilder("moduleCode = ? ");
                    sb.append("and parentId in(");

                    StringBuilder sIds= new StringBuilder();
                    for (int i =0; i< mUserInfoList.size(); i++) {
                        if (i == mUserInfoList.size() - 1) {
                            sb.append("?)");
                            sIds.append(mUserInfoList.get(i).organOrUserId);
                        } else {
                            sb.append("?,");
                            sIds.append(mUserInfoList.get(i).organOrUserId + ",");
                        }
                    }
                    String ids[] = sIds.toString().split(",");
                    // getList receives the selection text and its arguments as one varargs array:
                    // the WHERE text in slot 0, moduleCode in slot 1 and the ids after that. With
                    // ids 7 and 9 this gives four entries.
                    String selectionArgs[] = new String[(2 + ids.length)];
                    selectionArgs[0] = sb.toString();
                    selectionArgs[1] = moduleCode;

                    for (int j = 0; j < ids.length; j++) {
                        selectionArgs[j + 2] = ids[j];
                    }

                    List<CommonUserTab> subUserList = CommonUserMgr.getInstance().getList(CommonUserTab.class, -1, selectionArgs);

                    // the "in(" clause only closes when there is at least one id
                    if (ListUtils.isNotEmpty(subUserList)) {
                        // Repeats the same placeholder and argument building for the second-level
                        // ids, to reach the third level.
                        StringBuilder sb1 = new StringBuilder("moduleCode = ? and parentId in(");
                        StringBuilder sIds1= new StringBuilder();
                        for (int i =0; i< subUserList.size(); i++) {
                            if (i == subUserList.size() - 1) {
                                sb1.append("?)");
                                sIds1.append(subUserList.get(i).organOrUserId);
                            } else {
                                sb1.append("?,");
                                sIds1.append(subUserList.get(i).organOrUserId + ",");
                            }
                        }
                        String ids1[] = sIds1.toString().split(",");
                        String selectionArgs1[] = new String[(2 + ids1.length)];
                        selectionArgs1[0] = sb1.toString();
                        selectionArgs1[1] = moduleCode;

                        for (int j = 0; j < ids1.length; j++) {
                            selectionArgs1[j + 2] = ids1[j];
                        }
                        // dataList is replaced only here, so it stays empty when either earlier
                        // query finds nothing.
                        dataList = CommonUserMgr.getInstance().getList(CommonUserTab.class, -1, selectionArgs1);
                    }
                }

                // An empty list is still emitted, so loadUserInfo is called and the view updates
                // even when nothing matched.
                emitter.onNext(dataList);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<CommonUserTab>>(new SubscriberOnNextListener<List<CommonUserTab>>() {
                    @Override
                    public void onNext(List<CommonUserTab> data) {
                        // The screen may have been detached by the time the query finishes, and in
                        // that case the result is dropped.
                        if (hasView()) {
                            getView().loadUserInfo(data);
                        }
                    }
                }, mContext));

    }
}
