/*
 * Builds, on a background thread, the three tabs of a measurement detail screen: one for the
 * construction side, one for the supervision side and one for the build side. It loads the check
 * item, the matching measurement records and the first measurement type row from local storage
 * through MeasureMgr. For each side it picks the latest qualifying record. The current user's
 * nature and contractor type then decide whether that side gets an editable apply fragment or a
 * read-only detail fragment. The fragment list is handed to the view on the main thread through a
 * ProgressSubscriber.
 */
package com.solvitec.hs.hgc.app.measure.detail;

import android.content.Context;
import android.os.Bundle;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.app.measure.apply.fangzheng.MeasureApplyFangZhengFragment;
import com.solvitec.hs.hgc.app.measure.apply.height.MeasureApplyHeightFragment;
import com.solvitec.hs.hgc.app.measure.apply.maxoffset.MeasureApplyMaxOffsetFragment;
import com.solvitec.hs.hgc.app.measure.apply.normalanddesign.MeasureApplyNormalAndDesignFragment;
import com.solvitec.hs.hgc.app.measure.apply.normalfragment.MeasureApplyNormalFragment;
import com.solvitec.hs.hgc.app.measure.apply.topfragment.MeasureTopApplyFragment;
import com.solvitec.hs.hgc.app.measure.apply.weiheithin.MeasureApplyWidthHeightThinFragment;
import com.solvitec.hs.hgc.app.measure.apply.widthheight.MeasureApplyWidthHeightFragment;
import com.solvitec.hs.hgc.app.measure.common.MeasureMgr;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureMethodEnum;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureRecordEnum;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureTypeEnum;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureBuildingTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureCheckItemTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureFloorTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureHouseTypeTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRoomTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureTypeTab;
import com.solvitec.hs.hgc.app.measure.detail.normal.MeasureNormalDetailFragment;
import com.solvitec.hs.hgc.app.measure.detail.topdetailfragment.MeasureTopDetailFragment;
import com.solvitec.hs.hgc.app.measure.detail.widhei.MeasureWidHeiDetailFragment;
import com.solvitec.hs.hgc.app.measure.detail.widheithin.MeasureWidHeiThinDetailFragment;
import com.solvitec.hs.hgc.app.measure.list.info.MeasureCheckTypeEnum;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the detail view; the view is only called while hasView() reports it attached.
 */
class MeasureDetailPresenter extends BasePresenter<IEGCheckDetailView> {
    //加载测量数据
    public void loadMeasureRecords(Context context, MeasureJumpDetailBean jumpDetailBean){
        // The whole query and fragment-building step runs inside the subscribe body, so it
        // executes on the io scheduler chosen below, never on the main thread.
        Observable.create(new ObservableOnSubscribe<List<BaseFragment>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BaseFragment>> e) throws Exception {

                // The check item is matched on the logged-in user and project as well as the
                // process and check item ids, so another user's copy of the same item is not
                // picked up.
                MeasureCheckItemTab checkItemTab = MeasureMgr.getInstance().queryFirstList(MeasureCheckItemTab.class, "cUserId = ? and cProjectId = ? and busProjectParaId = ? and busCheckItemId = ?", UserMgr.getInstance().getUserIdStr(), UserMgr.getInstance().getProjectIdStr(), jumpDetailBean.busProjectParaId+"", jumpDetailBean.busCheckItemId+"");

                // Records are sorted by measureTime ascending, and the loop below overwrites its
                // slots, so each slot ends up holding the most recent qualifying record.
                List<MeasureRecordsTab> resultLists = MeasureMgr.getInstance().getList(MeasureRecordsTab.class, -1, "busCheckItemId = ? and " +
                        "busProjectParaId = ? and busBuildingId = ? and busBuildingUnitId = ? and busBuildingFloorId = ? and busBuildingRoomId = ? " +
                        "order by measureTime asc", checkItemTab.busCheckItemId+"", checkItemTab.busProjectParaId+"", jumpDetailBean.busBuildingId,
                        jumpDetailBean.busBuildingUnitId+"",jumpDetailBean.busBuildingFloorId+"",jumpDetailBean.busBuildingRoomId+"");

                // If no measurement type row exists, the list stays empty and the view receives
                // zero fragments.
                MeasureTypeTab typeTab = MeasureMgr.getInstance().getFirstList(MeasureTypeTab.class);

                List<BaseFragment> fragments = new ArrayList<>();

                if(typeTab != null){
                    MeasureRecordsTab buildTab = null;
                    MeasureRecordsTab superTab = null;
                    MeasureRecordsTab conTab = null;
                    if(ListUtils.isNotEmpty(resultLists)){
                        for (int i = 0; i < resultLists.size(); i++) {
                            // A record qualifies when its status code is at or above YCL or equal
                            // to ZC. Flags are tested in the order build, supervise, construction,
                            // so a record with more than one flag set fills only the first
                            // matching slot. A record whose status fails the test fills none.
                            if(resultLists.get(i).buildMeasureFlag == 1 && (resultLists.get(i).measureStatusCode >= MeasureRecordEnum.YCL.getCode() || resultLists.get(i).measureStatusCode == MeasureRecordEnum.ZC.getCode())){
                                buildTab = resultLists.get(i);
                            }else if(resultLists.get(i).superviseMeasureFlag == 1 && (resultLists.get(i).measureStatusCode >= MeasureRecordEnum.YCL.getCode() || resultLists.get(i).measureStatusCode == MeasureRecordEnum.ZC.getCode())){
                                superTab = resultLists.get(i);
                            }else if(resultLists.get(i).constructionMeasureFlag == 1 && (resultLists.get(i).measureStatusCode >= MeasureRecordEnum.YCL.getCode() || resultLists.get(i).measureStatusCode == MeasureRecordEnum.ZC.getCode())){
                                conTab = resultLists.get(i);
                            }
                        }
                    }

                    int userNature = UserMgr.getInstance().getUserNature();
                    int contractorType = UserMgr.getInstance().getContractorType();

                    // The construction tab is editable only when there is no record yet or it is
                    // still in ZC status, and the user has nature 1 with a contractor type other
                    // than 4031. Every other case shows the detail view.
                    if((conTab == null || conTab.measureStatusCode == MeasureRecordEnum.ZC.getCode()) && userNature == 1 && contractorType != 4031){
                        fragments.add(createAppllyFragment(conTab, typeTab, checkItemTab, jumpDetailBean, userNature, contractorType));
                    }else {
                        fragments.add(createDetailFragment(conTab, userNature, contractorType));
                    }

                    // The supervision tab uses the same rule but requires contractor type 4031.
                    // For a nature 1 user, at most one of these two tabs can be editable.
                    if((superTab == null || superTab.measureStatusCode == MeasureRecordEnum.ZC.getCode()) && userNature == 1 && contractorType == 4031){
                        fragments.add(createAppllyFragment(superTab, typeTab, checkItemTab, jumpDetailBean, userNature, contractorType));
                    }else {
                        fragments.add(createDetailFragment(superTab, userNature, contractorType));
                    }

                    // The build tab is editable only for users of nature 0. The list order is
                    // always construction, supervision, build, and the view relies on that
                    // position.
                    if((buildTab == null || buildTab.measureStatusCode == MeasureRecordEnum.ZC.getCode()) && userNature == 0){
                        fragments.add(createAppllyFragment(buildTab, typeTab, checkItemTab, jumpDetailBean, userNature, contractorType));
                    }else {
                        fragments.add(createDetailFragment(buildTab, userNature, contractorType));
                    }
                }

                // Exactly one list is emitted, followed by completion.
                e.onNext(fragments);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())//后台线程取数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
                .subscribe(new ProgressSubscriber<List<BaseFragment>>(new SubscriberOnNextListener<List<BaseFragment>>() {
                    @Override
                    public void onNext(List<BaseFragment> resultLists) {
                        // The user values are read again here so the view receives the same pair
                        // the fragments were built with, unless the user changes in between.
                        int userNature = UserMgr.getInstance().getUserNature();
                        int contractorType = UserMgr.getInstance().getContractorType();
                        // Skipping the call when the view is gone avoids touching a destroyed
                        // screen after the background work finishes.
                        if (hasView()){
                            getView().loadResult(resultLists, userNature, contractorType);
                        }
                    }
                }, context));
    }

    //跳转详情页面
    private BaseFragment createDetailFragment(MeasureRecordsTab recordsTab, int userNature, int contractorType){
        // Picks a read-only fragment from the record's own measureTypeCode and goodRateType. A
        // null record, or any non-NORMAL type, falls back to MeasureTopDetailFragment.
        BaseFragment fragment;
        Bundle bundle = new Bundle();


        // For example, a NORMAL record with goodRateType KJJS gets the width/height detail
        // fragment, the same as WID_HEI.
        if(recordsTab != null && recordsTab.measureTypeCode == MeasureTypeEnum.NORMAL.getCode()){
            if(recordsTab.goodRateType == MeasureMethodEnum.WID_HEI.getCode() || recordsTab.goodRateType == MeasureMethodEnum.KJJS.getCode()){
                fragment = new MeasureWidHeiDetailFragment();
            }else if(recordsTab.goodRateType == MeasureMethodEnum.WID_HEI_THIN.getCode()){
                fragment = new MeasureWidHeiThinDetailFragment();
            }else {
                fragment = new MeasureNormalDetailFragment();
            }
        }else {
            fragment = new MeasureTopDetailFragment();
        }

        bundle.putInt("userNature", userNature);
        bundle.putInt("contractorType", contractorType);
        // Without a record the bundle carries only the two user values, so the detail fragment
        // must cope with a missing record_info.
        if(recordsTab != null) {
            bundle.putString("houseTypeUrl", recordsTab.busHouseTypeId);
            bundle.putSerializable("record_info", recordsTab);
        }

        fragment.setArguments(bundle);

        return fragment;
    }

    //跳转申请页面
    private BaseFragment createAppllyFragment(MeasureRecordsTab recordsTab, MeasureTypeTab typeTab, MeasureCheckItemTab checkItemTab, MeasureJumpDetailBean jumpDetailBean, int userNature, int contractorType){
        // Builds an editable fragment. A missing record is seeded from the check item and the jump
        // bean, and houseTypeUrl is resolved to a drawing id.
        BaseFragment fragment;
        String houseTypeUrl = "";
        // A new record takes its measure area count, tolerance range and type from the check item
        // and type row. Its location ids come from the jump bean.
        if(recordsTab == null){
            recordsTab = new MeasureRecordsTab();
            // The current time in milliseconds serves as the local id of the unsaved record.
            recordsTab.actualMeasureId = DateUtils.getCurrentTimeMillis();
            recordsTab.busCheckItemId = checkItemTab.busCheckItemId;
            recordsTab.busCheckItemName = checkItemTab.busCheckItemFullName;
            recordsTab.measurePositionName = jumpDetailBean.measurePositionName;
            recordsTab.busProjectParaId = checkItemTab.busProjectParaId;
            recordsTab.busBuildingId = jumpDetailBean.busBuildingId;
            recordsTab.busBuildingUnitId = jumpDetailBean.busBuildingUnitId;
            recordsTab.busBuildingFloorId = jumpDetailBean.busBuildingFloorId;
            recordsTab.busBuildingRoomId = jumpDetailBean.busBuildingRoomId;
            recordsTab.busPartPublicId = jumpDetailBean.busPartPublicId;
            recordsTab.goodMin = checkItemTab.goodMix;
            recordsTab.goodMax = checkItemTab.goodMax;
            recordsTab.measureAreaNum = checkItemTab.measureAreaNum;
            recordsTab.measureTypeCode = typeTab.measureTypeCode;
            // A zero contractor or rectifier id means none is assigned, so the record's fields
            // stay at their defaults.
            if(checkItemTab.resContractorId != 0){
                recordsTab.busContractorId = checkItemTab.resContractorId;
                recordsTab.busContractorName = checkItemTab.resContractorName;
            }
            if(checkItemTab.rectifierUserId != 0){
                recordsTab.rectifyUserId = checkItemTab.rectifierUserId;
                recordsTab.rectifyUserName = checkItemTab.rectifierUserName;
                recordsTab.rectifyUserDesc = checkItemTab.rectifierUserDesc;
            }
        }
        
        //获取图纸
        MeasureBuildingTab buildingTab = MeasureMgr.getInstance().getFirstList(MeasureBuildingTab.class,"busBuildingId = ? and busProjectParaId = ?",jumpDetailBean.busBuildingId, jumpDetailBean.busProjectParaId+"");
        // The drawing stays an empty string when the building or the depth-specific row is not
        // found. An itemBuildingDepth matching none of the listed codes also leaves it empty.
        if(buildingTab != null){
            // A buildingType of 2, or a check item at depth ZD, takes the drawing from the
            // building itself without a finer lookup.
            if(buildingTab.buildingType == 2 || checkItemTab.itemBuildingDepth == MeasureCheckTypeEnum.ZD.getCode()){
                houseTypeUrl = buildingTab.busHouseTypeId;
            }else {
                // Otherwise the depth code decides which table is used. FDY_ZC queries the house
                // type by unit and floor, BFDY_ZC queries the floor, and FHYS queries the room.
                if(checkItemTab.itemBuildingDepth == MeasureCheckTypeEnum.FDY_ZC.getCode()){
                    MeasureHouseTypeTab houseTypeTab = MeasureMgr.getInstance().getFirstList(MeasureHouseTypeTab.class, "busBuildingUnitId = ? and busBuildingFloorId = ?", jumpDetailBean.busBuildingUnitId+"", jumpDetailBean.busBuildingFloorId+"");
                    if(houseTypeTab != null){
                        houseTypeUrl = houseTypeTab.busHouseTypeId;
                    }
                }else if(checkItemTab.itemBuildingDepth == MeasureCheckTypeEnum.BFDY_ZC.getCode()){
                    MeasureFloorTab floorTab = MeasureMgr.getInstance().getFirstList(MeasureFloorTab.class, "busBuildingId = ? and busBuildingFloorId = ?",jumpDetailBean.busBuildingId, jumpDetailBean.busBuildingFloorId+"");
                    if(floorTab != null){
                        houseTypeUrl = floorTab.busHouseTypeId;
                    }
                }else if(checkItemTab.itemBuildingDepth == MeasureCheckTypeEnum.FHYS.getCode()){
                    MeasureRoomTab roomTab = MeasureMgr.getInstance().getFirstList(MeasureRoomTab.class, "busBuildingId = ? and busBuildingFloorId = ? and busBuildingRoomId = ?", jumpDetailBean.busBuildingId, jumpDetailBean.busBuildingFloorId+"", jumpDetailBean.busBuildingRoomId+"");
                    if(roomTab != null){
                        houseTypeUrl = roomTab.busHouseTypeId;
                    }
                }
            }
        }
        Bundle bundle = new Bundle();

        // The fragment is chosen from the type row and check item, not from an existing record.
        // goodRateType is overwritten even on a record loaded from storage.
        if(typeTab.measureTypeCode == MeasureTypeEnum.NORMAL.getCode()){
            recordsTab.goodRateType = checkItemTab.goodRateType;
            // Width/height-style methods need their width and height bounds copied onto the
            // record, and WID_HEI_THIN also needs the thickness bounds. Other methods rely only on
            // goodMin and goodMax.
            if(checkItemTab.goodRateType == MeasureMethodEnum.WID_HEI.getCode() || checkItemTab.goodRateType == MeasureMethodEnum.KJJS.getCode()){
                recordsTab.goodHeightMax = checkItemTab.goodHeightMax;
                recordsTab.goodHeightMin = checkItemTab.goodHeightMin;
                recordsTab.goodWidthMax = checkItemTab.goodWidthMax;
                recordsTab.goodWidthMin = checkItemTab.goodWidthMin;

                fragment = new MeasureApplyWidthHeightFragment();
            }else if(checkItemTab.goodRateType == MeasureMethodEnum.FZX.getCode()){
                fragment = new MeasureApplyFangZhengFragment();
            }else if(checkItemTab.goodRateType == MeasureMethodEnum.HEI.getCode()){
                fragment = new MeasureApplyHeightFragment();
            }else if(checkItemTab.goodRateType == MeasureMethodEnum.NORMAL_AND_DESIGN.getCode()){
                fragment = new MeasureApplyNormalAndDesignFragment();
            }else if(checkItemTab.goodRateType == MeasureMethodEnum.MAX_OFFSET.getCode()){
                fragment = new MeasureApplyMaxOffsetFragment();
            }else if(checkItemTab.goodRateType == MeasureMethodEnum.WID_HEI_THIN.getCode()){
                recordsTab.goodHeightMax = checkItemTab.goodHeightMax;
                recordsTab.goodHeightMin = checkItemTab.goodHeightMin;
                recordsTab.goodWidthMax = checkItemTab.goodWidthMax;
                recordsTab.goodWidthMin = checkItemTab.goodWidthMin;
                recordsTab.goodThickMin = checkItemTab.goodThickMin;
                recordsTab.goodThickMax = checkItemTab.goodThickMax;
                fragment = new MeasureApplyWidthHeightThinFragment();
            }else {
                fragment = new MeasureApplyNormalFragment();
            }
        }else {
            // Any non-NORMAL type row gets the top apply fragment, and the NORMAL-only bound
            // copying is skipped.
            fragment = new MeasureTopApplyFragment();
        }

        // Unlike the detail bundle, this one always carries both the check item and a non-null
        // record.
        bundle.putString("houseTypeUrl", houseTypeUrl);
        bundle.putInt("userNature", userNature);
        bundle.putInt("contractorType", contractorType);
        bundle.putSerializable("checkitem_info", checkItemTab);
        bundle.putSerializable("record_info", recordsTab);

        fragment.setArguments(bundle);

        return fragment;
    }
}
