/*
 * Builds, off the main thread, the list of floors in one building, each carrying only its rooms in
 * the given unit, and hands that list to the view. The floors come from one query by building id.
 * Each floor then needs its own room query, so the work grows with the number of floors. The
 * result is delivered on the main thread through a progress subscriber and is dropped if the view
 * has gone.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectpart;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIFloorTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRoomTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.CopyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GISelectPartPresenter extends BasePresenter<IGISelectPartView> {

    public void loadPart(final Context context, final String buildingId, final String unitId) {
        Observable.create(new ObservableOnSubscribe<List<GIFloorInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GIFloorInfo>> emitter) {
                List<GIFloorInfo> list = new ArrayList<>();
                // Floors are filtered by building only. The unit filter is applied to the rooms
                // below, so every floor of the building still yields an entry, even one with no
                // rooms in this unit.
                List<GIFloorTab> floors = GroupInspectionMgr.getInstance().getList(GIFloorTab.class, -1, new String[]{"busBuildingId = ?", buildingId});

                if (ListUtils.isNotEmpty(floors)) {
                    for (int i = 0; i < floors.size(); i++) {
                        List<GIRoomTab> rooms = GroupInspectionMgr.getInstance().getList(GIRoomTab.class, -1, new String[]{"busBuildingId = ? and busBuildingFloorId = ? and busBuildingUnitId = ?",
                                buildingId, floors.get(i).busBuildingFloorId, unitId});
                        // copyObject builds a new GIFloorInfo from the floor record's fields, and
                        // the room list is attached afterwards.
                        GIFloorInfo info = CopyUtil.copyObject(floors.get(i), GIFloorInfo.class);
                        info.roomTabs = rooms;
                        list.add(info);
                    }
                }
                // An empty list is emitted when no floors match, so the view still receives its
                // callback.
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIFloorInfo>>() {
                    @Override
                    public void onNext(List<GIFloorInfo> result) {
                        // Delivery is skipped when the view has detached, for example when the
                        // screen closed during the load.
                        if (hasView())
                            getView().loadParaInfoResult(result);
                    }
                }, context));
    }
}
