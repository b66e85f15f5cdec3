/*
 * Builds the data behind the engineering-check list screen. It syncs engineering data through
 * EngineeringMgr and builds a tree of project paras, buildings and their units, floors or rooms,
 * attaching each node's local task for the selected check item. It also routes a tapped room to
 * the detail or report screen and decides whether local or server data needs syncing. Database and
 * network work runs inside Observable.create on the io scheduler, and results arrive on the main
 * thread, where every callback checks hasView() first because the view may be detached by then.
 * The selected building and check item are shared state held by the EngineeringMgr singleton, and
 * every task query is filtered by the user id and project id read from UserMgr.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.EngineeringJumpUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckTypeEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGUserRoloEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingFloorTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingRoomTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingUnitTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGProjectParaTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGBuildingInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGFloorInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGGetCheckUpdataParam;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGListInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGParaInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGRoomInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGUnitInfo;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;
import com.solvitec.hs.hgc.common.uploadmgr.DataLoadMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.CopyUtil;
import com.solvitec.hs.hgc.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Holds no fields of its own; each method reads its inputs from the manager singletons and reports
 * through the attached IEngineeringCheckListView.
 */
public class EngineeringCheckListPresenter extends BasePresenter<IEngineeringCheckListView> {
    public EngineeringCheckListPresenter() {
    }

    /**
     * 同步数据
     */
    public void sysData(int isFirst){
        // isFirst is passed through unchanged. Both outcomes reach the view through the same
        // downSuccess callback: success with true and SUCCESS_CODE, failure with false and the
        // manager's own code.
        EngineeringMgr.getInstance().synEngineering(isFirst, new DataLoadMgr.OnUpLoadResultListenner() {
            @Override
            public void onSuccess() {
                if (hasView()){
                    getView().downSuccess(true, RequestBusiness.SUCCESS_CODE, "同步成功~");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (hasView()){
                    // The manager's message is appended to the failure text, so the view shows it
                    // without building its own.
                    getView().downSuccess(false, code, "同步失败，失败信息：" + msg);
                }
            }

            // Progress is ignored, so the view learns only the final outcome of the sync.
            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Both subscriber branches deliver to the same view callbacks. hasProgress only chooses
     * between ProgressSubscriber, the only one given the context, and CustomSubscriber, which
     * takes no context.
     */
    public void loadPartInfo(Context context, boolean hasProgress){
        // Start at 0 so that, when no valid check item is selected, the view receives 0. Each
        // load keeps its own value, read in onNext after subscribe() has set it from the selected item.
        final int[] loadCheckType = {0};
        // Declared with the raw Observer type so that either subscriber class can be assigned; the
        // emitted value is always a single EGListInfo.
        Observer observer = null;
        if (hasProgress) {
            observer = new ProgressSubscriber<>(new SubscriberOnNextListener<EGListInfo>() {
                @Override
                public void onNext(EGListInfo egListInfo) {
                    if (hasView()) {
                        getView().loadPartInfoResult(loadCheckType[0], egListInfo);
                    }
                }

                @Override
                public void onError(int code, Throwable e) {
                    if (hasView()) {
                        getView().errorMsg(code, e);
                    }
                }
            }, context);
        }else {
            observer = new CustomSubscriber<>(new SubscriberOnNextListener<EGListInfo>() {
                @Override
                public void onNext(EGListInfo egListInfo) {
                    if (hasView()) {
                        getView().loadPartInfoResult(loadCheckType[0], egListInfo);
                    }
                }

                @Override
                public void onError(int code, Throwable e) {
                    if (hasView()) {
                        getView().errorMsg(code, e);
                    }
                }
            });
        }
        // The tree is built on the io scheduler because it can issue many database queries: one
        // per building, per unit-floor pair or per room, depending on the depth of the check item.
        Observable.create(new ObservableOnSubscribe<EGListInfo>() {
            @Override
            public void subscribe(ObservableEmitter<EGListInfo> emitter) throws Exception {
                // Starts empty, and paraInfoList is still filled below when no check item is
                // selected, so the view always gets the para and building lists.
                EGListInfo egListInfo = new EGListInfo();
                EGBuildingTab selectBuildingInfo = EngineeringMgr.getInstance().getSelectBuildingInfo();
                //获取已选的检查项
                egListInfo.selectCheckItemInfo = EngineeringMgr.getInstance().getSelectCheckItemInfo();
                // Validation runs only when a building with a non-empty busBuildingId is selected.
                // Otherwise the stored check item is used as it stands, and the loop below still
                // sets loadCheckType from it.
                if (selectBuildingInfo != null && StringUtils.isNotEmpty(selectBuildingInfo.busBuildingId) && egListInfo.selectCheckItemInfo != null){
                    // Looks for a check item row with the same id under the selected building's
                    // para. For example, para 5 and item 12 query busProjectParaId "5" and
                    // busCheckItemId "12".
                    List<EGCheckItemTab> items = EngineeringMgr.getInstance().getList(EGCheckItemTab.class, -1, "busProjectParaId = ? and busCheckItemId = ?",
                            selectBuildingInfo.busProjectParaId + "", egListInfo.selectCheckItemInfo.busCheckItemId + "");
                    // With no matching row, the selection is cleared both locally and in
                    // EngineeringMgr, so later loads also start without a check item.
                    if (ListUtils.isEmpty(items)) {
                        egListInfo.selectCheckItemInfo = null;
                        EngineeringMgr.getInstance().setSelectCheckItemId(null);
                    }else if (selectBuildingInfo.busProjectParaId != egListInfo.selectCheckItemInfo.busProjectParaId){
                        //如果当前项目没有此检查项的配置，则清空所选的检查内容
                        egListInfo.selectCheckItemInfo = null;
                        EngineeringMgr.getInstance().setSelectCheckItemId(null);
                    }else {
                        // The depth of a valid item tells the view which tree shape is built
                        // below: building-level tasks, floors, units with floors, or floors with
                        // rooms.
                        loadCheckType[0] = egListInfo.selectCheckItemInfo.itemBuildingDepth;
                    }
                }
                // Every cached para is walked, not only the selected building's para, so the tree
                // covers every para that has building rows.
                List<EGParaInfo> cacheParaInfoList = CopyUtil.copyList(EngineeringMgr.getInstance().getList(EGProjectParaTab.class, -1), EGParaInfo.class);
                if (ListUtils.isNotEmpty(cacheParaInfoList)){
                    for (int i = 0; i < cacheParaInfoList.size(); i++) {
                        int busProjectParaId = cacheParaInfoList.get(i).busProjectParaId;
                        List<EGBuildingInfo> cacheBuildingInfos = CopyUtil.copyList(EngineeringMgr.getInstance().getList(EGBuildingTab.class, -1, "busProjectParaId = ?",
                                busProjectParaId + ""), EGBuildingInfo.class);
                        // Without a selected check item, buildings are attached bare, with no task
                        // and no child lists.
                        if (egListInfo.selectCheckItemInfo != null) {
                            int checkType = egListInfo.selectCheckItemInfo.itemBuildingDepth;
                            // Set again for each para with the same value. This matters when the
                            // validation step above was skipped because no building was selected.
                            loadCheckType[0] = checkType;
                            int busCheckItemId = egListInfo.selectCheckItemInfo.busCheckItemId;
                            if (ListUtils.isNotEmpty(cacheBuildingInfos)) {
                                for (int j = 0; j < cacheBuildingInfos.size(); j++) {
                                    String busBuildingId = cacheBuildingInfos.get(j).busBuildingId;
                                    // 整栋验收到这一步，直接结束
                                    if (checkType == EGCheckTypeEnum.ZD.getCode() || checkType == 0) {
                                        // Depth 0 is handled like ZD, with only a building-level
                                        // task matched by unit, floor and room ids of "0".
                                        // Ordering by engCheckStatusCode ascending and taking the
                                        // first row keeps the lowest status: rows with codes 3 and
                                        // 1 yield the one with 1.
                                        List<EGengineeringTaskTab> taskTabs = LitePal.where("cUserId = ? and cProjectId = ? and busProjectParaId = ? and busBuildingId = ? and busBuildingUnitId = ? and busBuildingFloorId = ? and busBuildingRoomId = ? and busCheckItemId = ? order by engCheckStatusCode asc",
                                                UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), busProjectParaId + "", busBuildingId, "0", "0", "0", busCheckItemId +"")
                                                .find(EGengineeringTaskTab.class, true);
                                        if (ListUtils.isNotEmpty(taskTabs)) {
                                            cacheBuildingInfos.get(j).taskTab = taskTabs.get(0);
                                        }
                                        continue;
                                    } else if (checkType == EGCheckTypeEnum.BFDY_ZC.getCode()) {
                                        //如果为别墅
                                        if (cacheBuildingInfos.get(j).buildingType == 2) {
                                            // Buildings with buildingType 2 get the same
                                            // building-level task query as the ZD case and no
                                            // floor list, then skip to the next building.
                                            List<EGengineeringTaskTab> taskTabs = LitePal.where("cUserId = ? and cProjectId = ? and busProjectParaId = ? and busBuildingId = ? and busBuildingUnitId = ? and busBuildingFloorId = ? and busBuildingRoomId = ? and busCheckItemId = ? order by engCheckStatusCode asc",
                                                    UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), busProjectParaId + "", busBuildingId, "0", "0", "0", busCheckItemId +"")
                                                    .find(EGengineeringTaskTab.class, true);
                                            if (ListUtils.isNotEmpty(taskTabs)) {
                                                cacheBuildingInfos.get(j).taskTab = taskTabs.get(0);
                                            }
                                            continue;
                                        }
                                        // 地面有楼层数据
                                        List<EGFloorInfo> cacheFloorInfos = CopyUtil.copyList(EngineeringMgr.getInstance().getList(EGBuildingFloorTab.class, -1, "busBuildingId = ?", busBuildingId),
                                                EGFloorInfo.class);
                                        if (ListUtils.isNotEmpty(cacheFloorInfos)) {
                                            for (int k = 0; k < cacheFloorInfos.size(); k++) {
                                                // 如果字段为数字，则添加F进行拼接
                                                cacheFloorInfos.get(k).buildingFloorName = StringUtils.isAllNum(cacheFloorInfos.get(k).buildingFloorName) ? cacheFloorInfos.get(k).buildingFloorName + "F" : cacheFloorInfos.get(k).buildingFloorName;
                                                // Floor-level task: the unit and room ids stay "0"
                                                // while the floor id is this floor's. The name has
                                                // already been suffixed, so "3" became "3F" while
                                                // "B1" stays unchanged.
                                                List<EGengineeringTaskTab> taskTabs = LitePal.where("cUserId = ? and cProjectId = ? and busProjectParaId = ? and busBuildingId = ? and busBuildingUnitId = ? and busBuildingFloorId = ? and busBuildingRoomId = ? and busCheckItemId = ? order by engCheckStatusCode asc",
                                                        UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), busProjectParaId + "", busBuildingId + "", "0", cacheFloorInfos.get(k).busBuildingFloorId + "", "0", busCheckItemId + "")
                                                        .find(EGengineeringTaskTab.class, true);
                                                if (ListUtils.isNotEmpty(taskTabs)) {
                                                    cacheFloorInfos.get(k).taskTab = taskTabs.get(0);
                                                }
                                            }
                                        }
                                        // Attached only after every floor has its task, so the
                                        // view receives floors with their tasks already set.
                                        cacheBuildingInfos.get(j).floorInfos = cacheFloorInfos;
                                    } else if (checkType == EGCheckTypeEnum.FDY_ZC.getCode()) {
                                        //如果为别墅
                                        if (cacheBuildingInfos.get(j).buildingType == 2) {
                                            // Same building-level shortcut as in the floor branch:
                                            // buildingType 2 buildings get one task and no units.
                                            List<EGengineeringTaskTab> taskTabs = LitePal.where("cUserId = ? and cProjectId = ? and busProjectParaId = ? and busBuildingId = ? and busBuildingUnitId = ? and busBuildingFloorId = ? and busBuildingRoomId = ? and busCheckItemId = ? order by engCheckStatusCode asc",
                                                    UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), busProjectParaId + "", busBuildingId, "0", "0", "0", busCheckItemId +"")
                                                    .find(EGengineeringTaskTab.class, true);
                                            if (ListUtils.isNotEmpty(taskTabs)) {
                                                cacheBuildingInfos.get(j).taskTab = taskTabs.get(0);
                                            }
                                            continue;
                                        }
                                        // unitTabList is kept next to its copy because the task
                                        // query below reads busBuildingUnitId from the source rows
                                        // at the same index k.
                                        List<EGBuildingUnitTab> unitTabList = EngineeringMgr.getInstance().getList(EGBuildingUnitTab.class, -1, "busBuildingId = ?", busBuildingId + "");
                                        List<EGUnitInfo> cacheUnitinfos = CopyUtil.copyList((unitTabList), EGUnitInfo.class);
                                        if (ListUtils.isNotEmpty(cacheUnitinfos)) {
                                            for (int k = 0; k < cacheUnitinfos.size(); k++) {
                                                // Numeric unit names gain the 单元 suffix, so "2"
                                                // becomes "2单元"; other names are kept.
                                                cacheUnitinfos.get(k).buildingUnitName = StringUtils.isAllNum(cacheUnitinfos.get(k).buildingUnitName) ? cacheUnitinfos.get(k).buildingUnitName + "单元" : cacheUnitinfos.get(k).buildingUnitName;
                                                // Floors are loaded per building, not per unit, so
                                                // each unit receives its own fresh copy of the same
                                                // floor list. Tasks are told apart by the unit id in
                                                // the query.
                                                List<EGBuildingFloorTab> floorTabList = EngineeringMgr.getInstance().getList(EGBuildingFloorTab.class, -1, "busBuildingId = ?", busBuildingId + "");
                                                List<EGFloorInfo> cacheFloorInfos = CopyUtil.copyList(floorTabList, EGFloorInfo.class);
                                                for (int m = 0; m < cacheFloorInfos.size(); m++) {
                                                    cacheFloorInfos.get(m).buildingFloorName = StringUtils.isAllNum(cacheFloorInfos.get(m).buildingFloorName) ? cacheFloorInfos.get(m).buildingFloorName + "F" : cacheFloorInfos.get(m).buildingFloorName;
                                                    // The unit id comes from unitTabList and the floor
                                                    // id from floorTabList at the same indexes as their
                                                    // copies. This relies on CopyUtil.copyList keeping
                                                    // the order and size of its source.
                                                    int busBuildingUnitId = unitTabList.get(k).busBuildingUnitId;
                                                    List<EGengineeringTaskTab> taskTabs = LitePal.where("cUserId = ? and cProjectId = ? and busProjectParaId = ? and busBuildingId = ? and busBuildingUnitId = ? and busBuildingFloorId = ? and busBuildingRoomId = ? and busCheckItemId = ? order by engCheckStatusCode asc",
                                                            UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), busProjectParaId + "", busBuildingId + "", busBuildingUnitId + "", floorTabList.get(m).busBuildingFloorId + "", "0", busCheckItemId + "")
                                                            .find(EGengineeringTaskTab.class, true);
                                                    if (ListUtils.isNotEmpty(taskTabs)) {
                                                        cacheFloorInfos.get(m).taskTab = taskTabs.get(0);
                                                    }
                                                }
                                                cacheUnitinfos.get(k).floorInfos = cacheFloorInfos;
                                            }
                                        }
                                        // At this depth the building's floorInfos stays unset; the
                                        // floors live under each unit instead.
                                        cacheBuildingInfos.get(j).unitInfos = cacheUnitinfos;
                                    } else if (checkType == EGCheckTypeEnum.FHYS.getCode()) {
                                        //如果为别墅
                                        if (cacheBuildingInfos.get(j).buildingType == 2) {
                                            // Same building-level shortcut for buildingType 2 at
                                            // room depth: the building gets one task and no floor
                                            // or room lists.
                                            List<EGengineeringTaskTab> taskTabs = LitePal.where("cUserId = ? and cProjectId = ? and busProjectParaId = ? and busBuildingId = ? and busBuildingUnitId = ? and busBuildingFloorId = ? and busBuildingRoomId = ? and busCheckItemId = ? order by engCheckStatusCode asc",
                                                    UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), busProjectParaId + "", busBuildingId, "0", "0", "0", busCheckItemId +"")
                                                    .find(EGengineeringTaskTab.class, true);
                                            if (ListUtils.isNotEmpty(taskTabs)) {
                                                cacheBuildingInfos.get(j).taskTab = taskTabs.get(0);
                                            }
                                            continue;
                                        }
                                        // Room depth: floors are listed per building, and each
                                        // floor gets its rooms, with a task looked up for every
                                        // room.
                                        List<EGBuildingFloorTab> floorTabList = EngineeringMgr.getInstance().getList(EGBuildingFloorTab.class, -1, "busBuildingId = ?", busBuildingId + "");
                                        List<EGFloorInfo> cacheFloorInfos = CopyUtil.copyList(floorTabList, EGFloorInfo.class);
                                        if (ListUtils.isNotEmpty(cacheFloorInfos)) {
                                            for (int k = 0; k < cacheFloorInfos.size(); k++) {
                                                cacheFloorInfos.get(k).buildingFloorName = StringUtils.isAllNum(cacheFloorInfos.get(k).buildingFloorName) ? cacheFloorInfos.get(k).buildingFloorName + "F" : cacheFloorInfos.get(k).buildingFloorName;
                                                // Rooms are matched by building and floor only. The
                                                // unit id for the task query is taken from each room
                                                // row itself.
                                                List<EGBuildingRoomTab> buildingRoomTabs = EngineeringMgr.getInstance().getList(EGBuildingRoomTab.class, -1, "busBuildingId = ? and busBuildingFloorId = ?",
                                                        busBuildingId + "", floorTabList.get(k).busBuildingFloorId + "");
                                                List<EGRoomInfo> cacheRoomInfos = CopyUtil.copyList(((buildingRoomTabs)), EGRoomInfo.class);
                                                if (ListUtils.isNotEmpty(cacheRoomInfos)) {
                                                    for (int m = 0; m < cacheRoomInfos.size(); m++) {
                                                        // All three sub-ids come from the room row, so each
                                                        // room's task is matched exactly. For example, unit
                                                        // 4, floor 7 and room 31 are sent as "4", "7" and
                                                        // "31".
                                                        List<EGengineeringTaskTab> taskTabs = LitePal.where("cUserId = ? and cProjectId = ? and busProjectParaId = ? and busBuildingId = ? and busBuildingUnitId = ? and busBuildingFloorId = ? and busBuildingRoomId = ? and busCheckItemId = ? order by engCheckStatusCode asc",
                                                                UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), busProjectParaId + "", busBuildingId + "", cacheRoomInfos.get(m).busBuildingUnitId + "", cacheRoomInfos.get(m).busBuildingFloorId + "", cacheRoomInfos.get(m).busBuildingRoomId + "", busCheckItemId + "")
                                                                .find(EGengineeringTaskTab.class, true);
                                                        if (ListUtils.isNotEmpty(taskTabs)) {
                                                            cacheRoomInfos.get(m).taskTab = taskTabs.get(0);
                                                        }
                                                    }
                                                }
                                                cacheFloorInfos.get(k).roomInfos = cacheRoomInfos;
                                            }
                                        }
                                        // The building's floor list here holds rooms nested under
                                        // each floor rather than tasks on the floors.
                                        cacheBuildingInfos.get(j).floorInfos = cacheFloorInfos;
                                    }
                                }
                            }
                        }
                        // Attached for every para whether or not a check item is selected, so each
                        // para carries its building list as loaded.
                        cacheParaInfoList.get(i).buildingInfos = cacheBuildingInfos;
                    }
                }
                egListInfo.paraInfoList = cacheParaInfoList;
                // Exactly one value is emitted before completion. An exception thrown above is
                // routed by Observable.create to the observer's error path, which reaches
                // errorMsg.
                emitter.onNext(egListInfo);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Decides where a tapped room goes from its task status, the check item and the user's role. A
     * null checkItem opens nothing when the room has a task, and shows the toast when it has none.
     */
    public void clickParatDeal(Context context, EGRoomInfo roomInfo, EGCheckItemTab checkItem){
        // A room with a task is routed only by its status. Statuses other than YYS, DYS, YTH, DSB
        // and ZC open nothing.
        if (roomInfo.taskTab != null){
            //如果已完成工序或待修改或已退回，都跳转到到验收汇总界面，查看历史记录
            if(roomInfo.taskTab.engCheckStatusCode == EGCheckStatusEnum.YYS.getCode() ||
                    roomInfo.taskTab.engCheckStatusCode == EGCheckStatusEnum.DYS.getCode() ||
                    roomInfo.taskTab.engCheckStatusCode == EGCheckStatusEnum.YTH.getCode()){
                if (checkItem != null){
                    // The room's full name is passed along with the task and check item, so the
                    // detail screen can show which room the history belongs to.
                    EngineeringJumpUtils.jumpToEGDetailActivity(context, roomInfo.taskTab, checkItem, roomInfo.buildingRoomFullName);
                }

            }else if (roomInfo.taskTab.engCheckStatusCode == EGCheckStatusEnum.DSB.getCode() ||
                    roomInfo.taskTab.engCheckStatusCode == EGCheckStatusEnum.ZC.getCode()) {
                //如果待汇报或再次汇报，则可以直接汇报
                if (checkItem != null){
                    // The apply screen takes a list of rooms, so the single tapped room is wrapped
                    // in a new list.
                    List<EGRoomInfo> roomInfos = new ArrayList<>();
                    roomInfos.add(roomInfo);
                    EngineeringJumpUtils.jumpToEGApplyActivity(context, checkItem,roomInfos);
                }
            }
        }else {
            //如果是责任单位角色，则直接跳转汇报页
            if (checkItem != null && EGUserRoloEnum.isHasRolo(EGUserRoloEnum.ZRDW, checkItem.userRole)) {
                // Without a task, only a user whose role on the check item includes ZRDW can start
                // a report, with the room wrapped in a one-element list.
                List<EGRoomInfo> roomInfos = new ArrayList<>();
                roomInfos.add(roomInfo);
                EngineeringJumpUtils.jumpToEGApplyActivity(context, checkItem,roomInfos);
            } else {
                //如果是其他角色点击，则toast
                ToastUtils.showShort("该工序无需您汇报~如需汇报请联系管理员配置~");
            }
        }
    }

    /**
     * Works out whether engineering data needs syncing and passes the result to the view, with
     * isRefresh forwarded unchanged. EGIsUpData becomes 3 when any task row has isChange or
     * isAudit set to "1". Otherwise it becomes 0 when the server's updateTime equals the stored
     * load time and 2 when it differs: stored 1000 against server 1000 gives 0, and against 1200
     * gives 2.
     */
    public void requestCheckUpdata(final boolean isRefresh) {
        Observable.create(new ObservableOnSubscribe<OutLineIsUpdataBean>() {
            @Override
            public void subscribe(ObservableEmitter<OutLineIsUpdataBean> emitter) throws Exception {
                OutLineIsUpdataBean outLineIsUpdataBean = new OutLineIsUpdataBean();
                /**
                 * 先判断工程验收是否有数据改变
                 */
                int countChanges = EngineeringMgr.getInstance().getCount(EGengineeringTaskTab.class, "isChange = ?", "1");
                int countAudit = EngineeringMgr.getInstance().getCount(EGengineeringTaskTab.class, "isAudit = ?", "1");
                if (countChanges == 0 && countAudit == 0) {
                    // 本地无待上传数据时，判断服务端数据是否有更新
                    long busEngineeringId = EngineeringMgr.getInstance().getDataLoadTime(DaiBanType.ENGINEERING);
                    int projectId = UserMgr.getInstance().getProjectId();
                    // execute() blocks the calling thread; subscribeOn(Schedulers.io()) keeps this
                    // request off the main thread.
                    Response<BaseResponse<EGGetCheckUpdataParam>> response1 = RequestBusiness.getInstance().getAPI()
                            .egCheckUpdata1(new EGGetCheckUpdataParam(projectId, busEngineeringId)).execute();
                    // With no body or no data, EGIsUpData keeps the value the new bean was created
                    // with.
                    if (response1 != null && response1.body() != null
                            && response1.body().data != null) {
                        outLineIsUpdataBean.EGIsUpData = busEngineeringId == response1.body().data.updateTime
                                ? 0 : 2;
                    }
                } else {
                    // 需要上传
                    outLineIsUpdataBean.EGIsUpData = 3;
                }
                emitter.onNext(outLineIsUpdataBean);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<OutLineIsUpdataBean>() {
                    // No onError is overridden here, so isNeedUpdata is called only when a result
                    // is emitted.
                    @Override
                    public void onNext(OutLineIsUpdataBean outLineIsUpdataBean) {
                        if (hasView()) {
                            getView().isNeedUpdata(isRefresh, outLineIsUpdataBean);
                        }
                    }
                }));
    }


}
