/*
 * Builds the list screen's data from the local MeasureMgr tables on an io thread and hands it to
 * the view on the main thread. It also checks for offline updates and runs the sync. queryPartInfo
 * resolves the check item and the building from the requested ids, falling back to the first row,
 * then builds the parts according to the item's itemBuildingDepth. Each part carries a
 * MeasureJumpDetailBean for the detail screen and the newest record, matched by a unit_floor_room
 * key. View callbacks run only when hasView is true.
 */
package com.solvitec.hs.hgc.app.measure.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGGetCheckUpdataParam;
import com.solvitec.hs.hgc.app.measure.common.MeasureMgr;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureBuildingTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureCheckItemTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureFloorTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRoomTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureUnitTab;
import com.solvitec.hs.hgc.app.measure.detail.MeasureJumpDetailBean;
import com.solvitec.hs.hgc.app.measure.list.info.MeasureCheckTypeEnum;
import com.solvitec.hs.hgc.app.measure.list.info.MeasureListInfo;
import com.solvitec.hs.hgc.app.measure.list.info.MeasurePartInfo;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;
import com.solvitec.hs.hgc.common.uploadmgr.DataLoadMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 实测实量列表：按检查项的测量部位深度列出选中楼栋的测量部位及其测量状态，检查并执行离线数据同步
 */
class MeasureListPresenter extends BasePresenter<IMeasureListView> {

    /**
     * @param checkItemId 选中的检查项，找不到时取第一个
     * @param buildingId  选中的楼栋，找不到时取第一个
     */
    public void loadPartInfo(Context context, final int checkItemId, final String buildingId) {
        // The query reads database tables, so it runs on the io scheduler. The result is delivered
        // on the main thread.
        Observable.create((ObservableOnSubscribe<MeasureListInfo>) e -> {
            e.onNext(queryPartInfo(checkItemId, buildingId));
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<MeasureListInfo>(new SubscriberOnNextListener<MeasureListInfo>() {
                    @Override
                    public void onNext(MeasureListInfo info) {
                        if (hasView()) {
                            getView().loadPartInfoResult(info);
                        }
                    }
                }, context));
    }

    private MeasureListInfo queryPartInfo(int checkItemId, String buildingId) {
        MeasureMgr mgr = MeasureMgr.getInstance();
        MeasureListInfo info = new MeasureListInfo();
        info.checkItems = mgr.getList(MeasureCheckItemTab.class, -1);
        // There is no break, so if an id appears more than once, the last matching item is used.
        for (MeasureCheckItemTab item : info.checkItems) {
            if (item.busCheckItemId == checkItemId) {
                info.checkItem = item;
            }
        }
        // An unknown id, including the initial 0, falls back to the first check item.
        if (info.checkItem == null && !info.checkItems.isEmpty()) {
            info.checkItem = info.checkItems.get(0);
        }
        if (info.checkItem == null) {
            return info;
        }
        MeasureCheckItemTab item = info.checkItem;
        MeasureBuildingTab building = null;
        // Buildings are filtered by the item's project id, so switching check items can change the
        // building list.
        List<MeasureBuildingTab> buildings = mgr.getList(MeasureBuildingTab.class, -1, "busProjectParaId = ?", item.busProjectParaId + "");
        for (MeasureBuildingTab tab : buildings) {
            // Each building becomes an entry with zero unit, floor and room ids and no record map,
            // so its record is always null.
            info.buildings.add(createPart(item, tab, tab.buildingFullName, 0, 0, 0, null));
            // The first building is kept until a row with the requested id appears. An unknown or
            // null buildingId therefore ends on the first building.
            if (building == null || StringUtils.equalsStr(tab.busBuildingId, buildingId)) {
                building = tab;
            }
        }
        if (building == null) {
            return info;
        }
        info.buildingId = building.busBuildingId;

        // 同一部位有多条记录时，按测量时间取最后一条显示状态
        Map<String, MeasureRecordsTab> records = new HashMap<>();
        for (MeasureRecordsTab tab : mgr.getList(MeasureRecordsTab.class, -1, "busCheckItemId = ? and busProjectParaId = ? and busBuildingId = ? order by measureTime asc",
                item.busCheckItemId + "", item.busProjectParaId + "", building.busBuildingId)) {
            // The keys use the same format as createPart. For example, a whole-floor part on floor
            // 12 uses "0_12_0", so the zero ids have to line up on both sides.
            records.put(tab.busBuildingUnitId + "_" + tab.busBuildingFloorId + "_" + tab.busBuildingRoomId, tab);
        }
        String name = StringUtils.nullToEmpty(building.buildingFullName);
        // A building with buildingType 2 is always shown as one whole-building part, whatever the
        // item's depth.
        if (building.buildingType == 2 || item.itemBuildingDepth == MeasureCheckTypeEnum.ZD.getCode()) {
            info.parts.add(createPart(item, building, name, 0, 0, 0, records));
        } else if (item.itemBuildingDepth == MeasureCheckTypeEnum.BFDY_ZC.getCode()) {
            // One part per floor, with unit and room ids left at 0.
            for (MeasureFloorTab floor : mgr.getList(MeasureFloorTab.class, -1, "busBuildingId = ?", building.busBuildingId)) {
                info.parts.add(createPart(item, building, name + floor.buildingFloorName, 0, floor.busBuildingFloorId, 0, records));
            }
        } else if (item.itemBuildingDepth == MeasureCheckTypeEnum.FDY_ZC.getCode()) {
            // Floors are read once, outside the unit loop. The result is every unit times every
            // floor, for example 2 units and 10 floors give 20 parts.
            List<MeasureFloorTab> floors = mgr.getList(MeasureFloorTab.class, -1, "busBuildingId = ?", building.busBuildingId);
            for (MeasureUnitTab unit : mgr.getList(MeasureUnitTab.class, -1, "busBuildingId = ?", building.busBuildingId)) {
                for (MeasureFloorTab floor : floors) {
                    info.parts.add(createPart(item, building, name + unit.buildingUnitName + floor.buildingFloorName,
                            unit.busBuildingUnitId, floor.busBuildingFloorId, 0, records));
                }
            }
        } else if (item.itemBuildingDepth == MeasureCheckTypeEnum.FHYS.getCode()) {
            for (MeasureRoomTab room : mgr.getList(MeasureRoomTab.class, -1, "busBuildingId = ?", building.busBuildingId)) {
                // Rooms take their unit and floor ids from the room row, so each room's key
                // matches the records measured for that room.
                info.parts.add(createPart(item, building, room.buildingRoomFullName, room.busBuildingUnitId,
                        room.busBuildingFloorId, room.busBuildingRoomId, records));
            }
        }
        // A depth that matches no enum code leaves the parts list empty.
        return info;
    }

    private MeasurePartInfo createPart(MeasureCheckItemTab item, MeasureBuildingTab building, String name, int unitId,
                                       int floorId, int roomId, Map<String, MeasureRecordsTab> records) {
        MeasurePartInfo partInfo = new MeasurePartInfo();
        MeasureJumpDetailBean bean = new MeasureJumpDetailBean();
        bean.measurePositionName = name;
        bean.busProjectParaId = item.busProjectParaId;
        bean.busCheckItemId = item.busCheckItemId;
        bean.busBuildingId = building.busBuildingId;
        bean.buildingType = building.buildingType;
        bean.busBuildingUnitId = unitId;
        bean.busBuildingFloorId = floorId;
        bean.busBuildingRoomId = roomId;
        partInfo.bean = bean;
        // Building entries pass a null map, so they never get a record.
        partInfo.record = records == null ? null : records.get(unitId + "_" + floorId + "_" + roomId);
        return partInfo;
    }

    /**
     * 有本地提交的记录时为3（待上传）；否则与服务端数据版本比较，不同为2（可更新），相同为0
     */
    public void requestCheckUpdata(final boolean isAutoCheck) {
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            int state = 0;
            // Local changes win: when any record has isChange set to 1, the state is 3 and the
            // server is not asked.
            if (MeasureMgr.getInstance().getCount(MeasureRecordsTab.class, "isChange = ?", "1") > 0) {
                state = 3;
            } else {
                long loadTime = MeasureMgr.getInstance().getDataLoadTime(DaiBanType.MEASURE);
                Response<BaseResponse<EGGetCheckUpdataParam>> response = RequestBusiness.getInstance().getAPI()
                        .measureCheckUpdata1(new EGGetCheckUpdataParam(UserMgr.getInstance().getProjectId(), loadTime)).execute();
                // A missing response, body or data leaves the state at 0, so a failed check is
                // reported the same way as "up to date".
                if (response != null && response.body() != null && response.body().data != null) {
                    // Only equality is compared. Any server updateTime that differs from the local
                    // load time, earlier or later, gives 2.
                    state = loadTime == response.body().data.updateTime ? 0 : 2;
                }
            }
            e.onNext(state);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
                    @Override
                    public void onNext(Integer state) {
                        if (hasView()) {
                            getView().isNeedUpdata(isAutoCheck, state);
                        }
                    }
                }));
    }

    public void sysData(int upDataState) {
        // Passes the state to MeasureMgr.synData and maps the outcome to downSuccess. Success
        // always reports SUCCESS_CODE, and failure messages get a prefix in front of the server
        // text.
        MeasureMgr.getInstance().synData(upDataState, new DataLoadMgr.OnUpLoadResultListenner() {
            @Override
            public void onSuccess() {
                if (hasView()) {
                    getView().downSuccess(true, RequestBusiness.SUCCESS_CODE, "同步成功~");
                }
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFail(int code, String msg) {
                if (hasView()) {
                    getView().downSuccess(false, code, "同步失败，失败信息：" + msg);
                }
            }
        });
    }
}
