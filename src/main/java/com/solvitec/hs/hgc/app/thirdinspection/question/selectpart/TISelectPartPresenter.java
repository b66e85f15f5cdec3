/*
 * Builds the floor-and-room list for one building unit from locally stored rows through
 * ThirdInspectionMgr. The query runs inside an Observable on the io scheduler. The finished list
 * is delivered on the main thread to the view's loadParaInfoResult, wrapped in a
 * ProgressSubscriber tied to the passed context.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectpart;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIFloorTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRoomTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.CopyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TISelectPartPresenter extends BasePresenter<ITISelectPartView> {

    public void loadPart(Context mContext, String busBuildingId, String busBuildingUnitId) {
        Observable.create(new ObservableOnSubscribe<List<TIFloorInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TIFloorInfo>> emitter) {
                List<TIFloorInfo> listParam = new ArrayList<>();
                // Floors are matched on building only; the unit filter is applied when rooms are
                // fetched.
                List<TIFloorTab> tabList = ThirdInspectionMgr.getInstance().getList(TIFloorTab.class, -1, new String[]{"busBuildingId = ?", busBuildingId});
                if (ListUtils.isNotEmpty(tabList)) {
                    for (int i = 0; i < tabList.size(); i++) {
                        // One room query per floor, filtered by building, that floor and the unit.
                        List<TIRoomTab> list = ThirdInspectionMgr.getInstance().getList(TIRoomTab.class, -1, new String[]{"busBuildingId = ? and busBuildingFloorId = ? and busBuildingUnitId = ?", busBuildingId, tabList.get(i).busBuildingFloorId, busBuildingUnitId});

                        // Copied into TIFloorInfo so the room list can be attached alongside the
                        // floor's fields.
                        TIFloorInfo info = CopyUtil.copyObject(tabList.get(i), TIFloorInfo.class);
                        info.roomTabs = list;

                        listParam.add(info);
                    }
                }

                // With no stored floors an empty list is still emitted, so the view still receives
                // a result.
                emitter.onNext(listParam);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIFloorInfo>>() {
                    @Override
                    public void onNext(List<TIFloorInfo> list) {
                        // Skips delivery when the view is gone by the time the query finishes.
                        if (hasView()) {
                            getView().loadParaInfoResult(list);
                        }
                    }
                }, mContext));


    }

}
