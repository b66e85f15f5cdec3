/*
 * Shows the engineering acceptance list. Project parts with their buildings go in the top list,
 * and the selected building's floors, units or rooms go in the lower panel, laid out according to
 * the chosen check item's building depth. execute reads the current check item from EngineeringMgr
 * and asks the presenter for part data, which comes back through loadPartInfoResult. Each resume
 * asks the presenter for an update check, answered in isNeedUpdata, which either syncs at once or
 * shows the update banner. A successful sync posts REFRESH_EG, and onReceiveEvent turns that into
 * another part reload. Click handlers share selectCheckItemInfo, buildingInfo and
 * currentUnitPosition, and every part tap is handed to the presenter's clickParatDeal.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.EngineeringJumpUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckTypeEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGUserRoloEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGBuildingInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGFloorInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGListInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGParaInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGRoomInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGUnitInfo;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.NetworkUtil;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.EventUtils;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EGListActivity extends BaseActivity<EngineeringCheckListPresenter> implements IEngineeringCheckListView {

    @BindView(R.id.tv_checkItem)
    TextView checkItemTV;
    @BindView(R.id.tv_money)
    TextView moneyTV;

    @BindView(R.id.rv_part)
    RecyclerView partRV;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.rv_room)
    RecyclerEmptyView roomRV;
    @BindView(R.id.rv_unit)
    RecyclerView unitRV;
    @BindView(R.id.tv_updata)
    TextView updataTV;

    private EGParaAdapter paraAdapter;
    /**
     * The adapter holds this same list instance, so loadPartInfoResult clears and refills it in
     * place instead of replacing it; reassigning it would leave the adapter showing stale data.
     */
    private List<EGParaInfo> paraInfoList = new ArrayList<>();
    //楼栋
    private EGBuildingInfo buildingInfo;
    //选中的单元索引
    private int currentUnitPosition;

    private EGUnitAdapter unitAdapter;
    //单元
    private List<EGUnitInfo> unitList = new ArrayList<>();

    /**
     * The active check item, or null when none is chosen. It is set from EngineeringMgr in
     * execute, from the presenter result and from the SELECT_CHECK_ITEM event. Its
     * itemBuildingDepth decides both the lower panel layout and the batch acceptance path.
     */
    private EGCheckItemTab selectCheckItemInfo;
    /**
     * Hint text reused whenever the selection is cleared, both on the label and as the empty
     * message of the room panel.
     */
    private String checkHitStr = "请选择检查项";
    //当前网络状态下是否自动更新
    private boolean isAutoUpdata;
    /**
     * Last answer from the update check. sysEGData reads its EGIsUpData, so isNeedUpdata must have
     * run before the update banner can be tapped.
     */
    private OutLineIsUpdataBean isNeedUploadOrUpdata;

    @Override
    protected EngineeringCheckListPresenter createPresenter() {
        return new EngineeringCheckListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("工程验收");
        // The override makes items without their own layout params fill the width and wrap their
        // height.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        partRV.setLayoutManager(manager);
        paraAdapter = new EGParaAdapter(this, paraInfoList);
        paraAdapter.setChildItemClick(new EGParaAdapter.OnChildItemClick() {
            @Override
            public void click(View view, EGBuildingInfo buildingInfo) {
                // The unit row is hidden on every building tap; only the FDY_ZC branch of
                // showContent makes it visible again.
                unitRV.setVisibility(View.GONE);

                // Without both a check item and a building, the screen falls back to the
                // no-selection state and also clears the manager's stored item, so later reads of
                // it get null.
                if (selectCheckItemInfo == null || buildingInfo == null) {
                    selectCheckItemInfo = null;
                    checkItemTV.setText(checkHitStr);
                    roomRV.showEmpty(checkHitStr);
                    EngineeringMgr.getInstance().setSelectCheckItemId(null);

                    return;
                }

                // A building under a different part than the current check item needs a check that
                // the same check item exists for that part before anything is shown. For example,
                // an item on part 5 and a tapped building on part 7 trigger a count of
                // EGCheckItemTab rows where busProjectParaId is 7 and busCheckItemId is the item's
                // id.
                if (selectCheckItemInfo.busProjectParaId != buildingInfo.busProjectParaId) {
                    //先验证是否有可选的检查项
                    EngineeringMgr.getInstance().getCount(EGCheckItemTab.class, new CustomSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            // A null or zero count means no matching check item, so the selection
                            // is cleared. Otherwise the shared item object is moved to the new
                            // part id and stored in the manager before the content is drawn.
                            if (integer == null || integer <= 0) {
                                //说明没有可选的检查项
                                selectCheckItemInfo = null;
                                checkItemTV.setText(checkHitStr);
                                roomRV.showEmpty(checkHitStr);
                                EngineeringMgr.getInstance().setSelectCheckItemId(null);
                            } else {
                                selectCheckItemInfo.busProjectParaId = buildingInfo.busProjectParaId;
                                EngineeringMgr.getInstance().setSelectCheckItemId(selectCheckItemInfo);
                                showContent(buildingInfo);//说明有可选的
                            }
                        }
                    }), new String[]{"busProjectParaId = ? and busCheckItemId = ?", buildingInfo.busProjectParaId + "", selectCheckItemInfo.busCheckItemId + ""});
                } else {
                    showContent(buildingInfo);
                }
            }
        });
        partRV.setAdapter(paraAdapter);


        // Units are shown four per row.
        unitRV.setLayoutManager(new GridLayoutManager(this, 4));
        unitAdapter = new EGUnitAdapter(this, unitList);
        unitAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<EGUnitInfo>() {
            @Override
            public void onItemClickListner(View view, int position, EGUnitInfo data) {
                // Remembered so the batch acceptance jump opens on the unit last tapped;
                // showContent resets it to 0.
                currentUnitPosition = position;
                // A fresh floor adapter is built per unit tap and given the unit id, so each floor
                // click can report which unit it belongs to.
                EGFloorAdapter floorAdapter = new EGFloorAdapter(EGListActivity.this, data.busBuildingUnitId, data.floorInfos);
                floorAdapter.setOnFloorItemClick(new EGFloorAdapter.OnFloorClick<EGFloorInfo>() {
                    @Override
                    public void click(View view, int position, int unitId, EGFloorInfo floorInfo) {
                        // The floor is sent as a room record with no room id; the floor's full
                        // name serves as the display name and the unit id comes from the adapter.
                        EGRoomInfo roomInfo = new EGRoomInfo();
                        roomInfo.buildingRoomFullName = floorInfo.buildingFloorFullName;
                        roomInfo.busBuildingId = floorInfo.busBuildingId;
                        roomInfo.busBuildingUnitId = unitId;
                        roomInfo.busBuildingFloorId = floorInfo.busBuildingFloorId;
                        roomInfo.taskTab = floorInfo.taskTab;
                        getPresenter().clickParatDeal(EGListActivity.this, roomInfo, selectCheckItemInfo);
                    }
                });
                roomRV.setAdapter(floorAdapter);
            }
        });
        unitRV.setAdapter(unitAdapter);


        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner is closed at once, and execute then rereads the selection from the
                // manager and reloads the parts.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    /**
     * Fills the lower panel for one building. The layout depends on the check item's depth: the
     * whole building as one tile, floors without units, units then floors, or rooms per floor.
     * Every tile click builds or passes an EGRoomInfo to clickParatDeal with the current check
     * item. It reads selectCheckItemInfo without a null check, so callers reach it only after
     * confirming the item is set.
     */
    private void showContent(EGBuildingInfo buildingInfo) {
        roomRV.showContentView();
        this.buildingInfo = buildingInfo;
        // Reset to 0 to match the FDY_ZC branch, which shows the first unit's floors by default.
        currentUnitPosition = 0;
        int itemBuildingDepth = selectCheckItemInfo.itemBuildingDepth;
        // Depth ZD, or a building of type 2, shows a single tile for the whole building, whichever
        // depth the item has.
        if (itemBuildingDepth == EGCheckTypeEnum.ZD.getCode() || buildingInfo.buildingType == 2){
            //只显示楼栋
            roomRV.setLayoutManager(new GridLayoutManager(this, 4));
            List<EGBuildingInfo> otherList = new ArrayList<>();
            otherList.add(buildingInfo);
            EGBuildingAdapter otherAdapter = new EGBuildingAdapter(this, otherList);
            otherAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<EGBuildingInfo>() {
                @Override
                public void onItemClickListner(View view, int position, EGBuildingInfo data) {
                    EGRoomInfo roomInfo = new EGRoomInfo();
                    // The list holds only this building, so the captured buildingInfo and the
                    // clicked data are the same object.
                    roomInfo.buildingRoomFullName = buildingInfo.buildingFullName;
                    roomInfo.busBuildingId = data.busBuildingId;
                    roomInfo.taskTab = data.taskTab;
                    getPresenter().clickParatDeal(EGListActivity.this, roomInfo, selectCheckItemInfo);
                }
            });
            roomRV.setAdapter(otherAdapter);
        }else if (itemBuildingDepth == EGCheckTypeEnum.BFDY_ZC.getCode()){
            //按楼层显示，不分单元
            roomRV.setLayoutManager(new GridLayoutManager(this, 4));
            // Unit id 0 is passed because floors here are not grouped by unit; the click handler
            // does not copy it into the room record.
            EGFloorAdapter fAdapter = new EGFloorAdapter(this, 0, buildingInfo.floorInfos);
            fAdapter.setOnFloorItemClick(new EGFloorAdapter.OnFloorClick<EGFloorInfo>() {
                @Override
                public void click(View view, int position, int unitId, EGFloorInfo floorInfo) {
                    EGRoomInfo roomInfo = new EGRoomInfo();
                    roomInfo.buildingRoomFullName = floorInfo.buildingFloorFullName;
                    roomInfo.busBuildingId = floorInfo.busBuildingId;
                    roomInfo.busBuildingFloorId = floorInfo.busBuildingFloorId;
                    roomInfo.taskTab = floorInfo.taskTab;
                    getPresenter().clickParatDeal(EGListActivity.this, roomInfo, selectCheckItemInfo);
                }
            });
            roomRV.setAdapter(fAdapter);
        }else if (itemBuildingDepth == EGCheckTypeEnum.FDY_ZC.getCode()){
            //先显示单元，再按楼层显示
            unitRV.setVisibility(View.VISIBLE);
            // A null unitInfos leaves the unit row visible but empty.
            unitList.clear();
            if (buildingInfo.unitInfos != null) {
                unitList.addAll(buildingInfo.unitInfos);
            }
            unitAdapter.refreshData();
            //默认选中第一个
            if (ListUtils.isNotEmpty(buildingInfo.unitInfos)) {
                roomRV.setLayoutManager(new GridLayoutManager(this, 4));
                EGFloorAdapter fAdapter2 = new EGFloorAdapter(this, buildingInfo.unitInfos.get(0).busBuildingUnitId, buildingInfo.unitInfos.get(0).floorInfos);
                fAdapter2.setOnFloorItemClick(new EGFloorAdapter.OnFloorClick<EGFloorInfo>() {
                    @Override
                    public void click(View view, int position, int unitId, EGFloorInfo floorInfo) {
                        EGRoomInfo roomInfo = new EGRoomInfo();
                        roomInfo.buildingRoomFullName = floorInfo.buildingFloorFullName;
                        roomInfo.busBuildingId = floorInfo.busBuildingId;
                        roomInfo.busBuildingUnitId = unitId;
                        roomInfo.busBuildingFloorId = floorInfo.busBuildingFloorId;
                        roomInfo.taskTab = floorInfo.taskTab;
                        getPresenter().clickParatDeal(EGListActivity.this, roomInfo, selectCheckItemInfo);
                    }
                });
                roomRV.setAdapter(fAdapter2);
            }else {
                roomRV.showEmpty("空空如也");
            }
        }else if (itemBuildingDepth == EGCheckTypeEnum.FHYS.getCode()){
            //按房号显示
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            roomRV.setLayoutManager(linearLayoutManager);
            EGRoomAdapter roomAdapter = new EGRoomAdapter(this, buildingInfo.floorInfos);
            roomAdapter.setOnSonItemClick(new BaseRVAdapter.OnItemClickListner2<EGRoomInfo>() {
                @Override
                public void onItemClickListner(View view, int position, EGRoomInfo data) {
                    getPresenter().clickParatDeal(EGListActivity.this, data, selectCheckItemInfo);
                }
            });
            roomRV.setAdapter(roomAdapter);
        }else {
            // Any depth value not matched above shows a message that the check item has no check
            // method configured.
            roomRV.showEmpty("该检查项没有配置检查方式~");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_engineer_check_list;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void execute() {

        // Order matters: the selection is read before showBatechYanShou uses it, and isAutoUpdata
        // is set before the update check answered in isNeedUpdata can read it.
        selectCheckItemInfo = EngineeringMgr.getInstance().getSelectCheckItemInfo();
        showBatechYanShou(selectCheckItemInfo);
        // Auto update is allowed only when the network state is exactly 1.
        isAutoUpdata = (NetworkUtil.getNetWorkStates(this) == 1);
        getPresenter().loadPartInfo(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen asks for an update check with the automatic flag set; the
        // answer arrives in isNeedUpdata.
        getPresenter().requestCheckUpdata(true);
    }

    /**
     * 显示 批量验收
     */
    private void showBatechYanShou(EGCheckItemTab info) {
        // The batch acceptance button is shown only when a check item is selected and its userRole
        // includes ZRDW.
        if (info != null) {
            if (EGUserRoloEnum.isHasRolo(EGUserRoloEnum.ZRDW, info.userRole)) {
                moneyTV.setVisibility(View.VISIBLE);
            } else {
                moneyTV.setVisibility(View.GONE);
            }
        } else {
            moneyTV.setVisibility(View.GONE);
        }
    }

    /**
     * 更新完毕
     */
    @Override
    public void downSuccess(boolean isSuccess, int code, String errorMsg) {
        // Closes the progress dialog opened by sysEGData, whatever the outcome.
        dismissProgressDialog();
        if (isSuccess) {
            EventUtils.setEvent(EGListActivity.this, "EG:更新数据");
            updataTV.setVisibility(View.GONE);
            // This activity also subscribes to the bus, so the posted REFRESH_EG comes back to
            // onReceiveEvent and reloads the parts.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_EG));
        } else if (code == 3004 || code == 3006) {
            EventUtils.setError(EGListActivity.this, "EG:更新数据", "token失效");
            ActivityStackManager.getActivityStackManager().popAllActivity();
            UserMgr.getInstance().setIsLogin(false);
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showShort("登陆失效，请重新登陆~");
        } else {
            EventUtils.setError(EGListActivity.this, "EG:更新数据", errorMsg);
            ToastUtils.showShort(errorMsg);
        }
    }

    @OnClick({R.id.tv_checkItem, R.id.tv_money, R.id.tv_updata})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_checkItem:
                //切换检查项
                if (paraAdapter != null) {
                    // Opens check item selection for the part currently selected in the adapter;
                    // the chosen item returns as a SELECT_CHECK_ITEM event.
                    EngineeringJumpUtils.jumpToEGSelectCheckItemActivity(this, paraAdapter.getSelectParaId(), 0);
                }
                break;

            case R.id.tv_money:
                //批量验收
                if (selectCheckItemInfo == null) {
                    ToastUtils.showShort("请先选择检查项~");
                    return;
                }
                if (buildingInfo == null) {
                    ToastUtils.showShort("请先选择楼栋~");
                    return;
                }
                // Whole-building items, decided by the same rule as in showContent, either open
                // the detail page when the task status is YTH or YYS, or open the apply page with
                // a single room record for the building.
                if (buildingInfo.buildingType == 2 || selectCheckItemInfo.itemBuildingDepth == EGCheckTypeEnum.ZD.getCode()) {
                    //按整栋验收
                    if (buildingInfo.taskTab != null && (buildingInfo.taskTab.engCheckStatusCode == EGCheckStatusEnum.YTH.getCode() || buildingInfo.taskTab.engCheckStatusCode == EGCheckStatusEnum.YYS.getCode())) {
                        //跳转到详情
                        EngineeringJumpUtils.jumpToEGDetailActivity(this, buildingInfo.taskTab, selectCheckItemInfo, buildingInfo.buildingFullName);
                    } else {
                        //跳转到申请
                        EGRoomInfo roomInfo = new EGRoomInfo();
                        roomInfo.taskTab = buildingInfo.taskTab;
                        roomInfo.buildingRoomFullName = buildingInfo.buildingFullName;
                        roomInfo.busBuildingId = buildingInfo.busBuildingId;
                        List<EGRoomInfo> buildingInfos = new ArrayList<>();
                        buildingInfos.add(roomInfo);
                        EngineeringJumpUtils.jumpToEGApplyActivity(this, selectCheckItemInfo, buildingInfos);
                    }
                    return;
                }

                // Layered depths open batch part selection with the last unit index; any other
                // depth value does nothing here.
                if (selectCheckItemInfo.itemBuildingDepth == EGCheckTypeEnum.BFDY_ZC.getCode() ||
                        selectCheckItemInfo.itemBuildingDepth == EGCheckTypeEnum.FDY_ZC.getCode() ||
                        selectCheckItemInfo.itemBuildingDepth == EGCheckTypeEnum.FHYS.getCode()) {
                    //分层级的检查项进入批量选择部位
                    EngineeringJumpUtils.jumpToEGBatchSelectPartActivity(this, selectCheckItemInfo.itemBuildingDepth, currentUnitPosition,
                            selectCheckItemInfo, buildingInfo);
                }
                break;

            case R.id.tv_updata:
                sysEGData();
                break;
        }
    }

    private void sysEGData() {
        showProgressDialog();
        // Passes the pending flag from the last update check to the presenter's sync.
        getPresenter().sysData(isNeedUploadOrUpdata.EGIsUpData);
    }

    @Override
    public void errorMsg(int requestCode, Throwable e) {
        // Query errors are shown as the room panel's empty message along with the throwable's
        // text.
        roomRV.showEmpty("查询失败:" + e.getMessage());
    }

    @Override
    public void loadPartInfoResult(int requestCode, EGListInfo info) {
        // A result without a check item keeps the previous selectCheckItemInfo and only shows the
        // hint.
        if (info.selectCheckItemInfo != null) {
            selectCheckItemInfo = info.selectCheckItemInfo;
            checkItemTV.setText(StringUtils.nullToBar(selectCheckItemInfo.busCheckItemFullName));
        } else {
            checkItemTV.setHint("请选择检查项");
            roomRV.showEmpty("请选择检查项");
        }


        // The unit row is hidden on every reload until a building tap picks a layout again.
        unitRV.setVisibility(View.GONE);

        // An empty or null part list leaves the previous parts on screen.
        if (ListUtils.isNotEmpty(info.paraInfoList)) {
            paraInfoList.clear();
            paraInfoList.addAll(info.paraInfoList);
            // The building stored in the manager is restored as the adapter's selection before the
            // list is redrawn.
            paraAdapter.refreshSelect(EngineeringMgr.getInstance().getSelectBuildingInfo());
            paraAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param isAutoCheck  是否自动
     * @param isNeedUpdata 是否需要更新数据
     */
    @Override
    public void isNeedUpdata(boolean isAutoCheck, OutLineIsUpdataBean isNeedUpdata) {
        this.isNeedUploadOrUpdata = isNeedUpdata;
        // Any nonzero EGIsUpData means something is pending. It syncs at once when the check was
        // automatic and the network allowed auto update, or when Wi-Fi auto update is switched on.
        // Otherwise a value of 3 shows the upload banner and 2 shows the update banner; other
        // nonzero values leave the banner unchanged.
        if (isNeedUploadOrUpdata.EGIsUpData != 0) {
            //说明需要更新
            if ((isAutoCheck && isAutoUpdata) || UserMgr.getInstance().getIsWifiAuto()) {
                //自动检查且允许自动更新，或开启了WiFi自动更新时直接开始更新
                sysEGData();
            } else {
                if (isNeedUpdata.EGIsUpData == 3) {
                    updataTV.setVisibility(View.VISIBLE);
                    updataTV.setText("您有新的本地数据更新，点击上传");
                } else if (isNeedUpdata.EGIsUpData == 2) {
                    updataTV.setVisibility(View.VISIBLE);
                    updataTV.setText("有新的数据需要更新，点击更新");
                }
            }
        } else {
            updataTV.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Runs on the main thread, since every branch changes views or starts a presenter load.
        if (message.code == EventBusTag.SELECT_CHECK_ITEM) {
            EGCheckItemTab info = (EGCheckItemTab) message.data;
            // A null item shows the hint but keeps the previous selectCheckItemInfo.
            if (info != null) {
                selectCheckItemInfo = info;
                checkItemTV.setText(StringUtils.nullToBar(selectCheckItemInfo.busCheckItemFullName));
                getPresenter().loadPartInfo(this, true);
                showBatechYanShou(selectCheckItemInfo);
            } else {
                checkItemTV.setHint("请选择检查项");
                roomRV.showEmpty("请选择检查项");
            }
        } else if (message.code == EventBusTag.REFRESH_EG) {
            // Both refresh tags trigger the same full part reload.
            getPresenter().loadPartInfo(this, true);
        } else if (message.code == EventBusTag.REFRESH_EG_Short_Time) {
            getPresenter().loadPartInfo(this, true);
        }
    }
}
