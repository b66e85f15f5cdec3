/*
 * Builds the floor list for the part picker off the main thread. For one building it reads every
 * floor, then reads the rooms of the given unit on each floor. It copies each floor's fields into
 * an SCFloorInfo, attaches those rooms and emits the whole list once. A ProgressSubscriber then
 * passes the list to the view.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectpart;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCFloorTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.utils.CopyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SCSelectPartPresenter extends BasePresenter<ISCSelectPartView>
{
    public void loadPart(Context context, final String buildingId, final int unitId)
    {
        // The query body runs on the io scheduler, and results are observed on the Android main
        // thread where the view is touched.
        Observable.create(new ObservableOnSubscribe<List<SCFloorInfo>>()
        {
            @Override
            public void subscribe(ObservableEmitter<List<SCFloorInfo>> e) throws Exception
            {
                List<SCFloorInfo> floorInfos = new ArrayList<>();
                // Floors are selected by building only; the unit filter applies only to rooms.
                List<SCFloorTab> floorTabs = SceneCheckMgr.getInstance().getList(SCFloorTab.class, -1,
                        new String[]{"busBuildingId = ?", buildingId});
                if (ListUtils.isNotEmpty(floorTabs))
                {
                    for (int i = 0; i < floorTabs.size(); i++)
                    {
                        // Numeric ids become string arguments; for example, floor 12 and unit 3
                        // give "12" and "3".
                        List<SCRoomTab> roomTabs = SceneCheckMgr.getInstance().getList(SCRoomTab.class, -1,
                                new String[]{"busBuildingId = ? and busBuildingFloorId = ? and busBuildingUnitId = ?",
                                buildingId, "" + floorTabs.get(i).busBuildingFloorId, "" + unitId});
                        // Copies the floor's fields; roomTabs is set right after.
                        SCFloorInfo floorInfo = CopyUtil.copyObject(floorTabs.get(i), SCFloorInfo.class);
                        floorInfo.roomTabs = roomTabs;
                        floorInfos.add(floorInfo);
                    }
                }
                // An empty list is still emitted when the building has no floors, so the view
                // still gets an adapter.
                e.onNext(floorInfos);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<SCFloorInfo>>()
                {
                    @Override
                    public void onNext(List<SCFloorInfo> initInfo)
                    {
                        if (hasView())
                        {
                            getView().loadParaInfoResult(initInfo);
                        }
                    }
                }, context));
    }
}
