/*
 * Screen where the user chooses the parts to include in a batch acceptance. The intent supplies
 * the check type, the check item, the building and a unit position. `initView` asks the presenter
 * for the project parameter, which comes back through `loadParaInfoResult` to fill the header.
 * `execute` picks one of three adapters based on the check type. The confirm button hands the
 * selection to the apply screen and closes.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.batchselectpart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.EngineeringJumpUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckTypeEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGProjectParaTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGBuildingInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGRoomInfo;
import com.solvitec.hs.hgc.base.BaseActivity;

import java.util.List;

public class EGBatchSelectPartActivity extends BaseActivity<EGBatchSelectPartPresenter> implements IEGBatchSelectPartView {

    @BindView(R.id.tv_part_name) TextView partNameTV;
    @BindView(R.id.rv_content) RecyclerEmptyView contentRV;
    @BindView(R.id.tv_sure) TextView sureTV;

    // 传过来的值
    private int checkType;
    /**
     * Check item passed unchanged to the apply screen together with the selection.
     */
    private EGCheckItemTab checkInfo;
    private EGBuildingInfo buildingInfo;
    /**
     * Index into `buildingInfo.unitInfos`, used only for the FDY_ZC check type.
     */
    private int currentUnitPosition;

    /**
     * At most one of these three adapters is created, depending on `checkType`. The others stay
     * null, which the confirm handler checks.
     */
    private EGBatchSelectFloorAdapter BFDYunitAdapter;
    private EGBatchSelectFloorAdapter FDYunitAdapter;
    private EGBatchSelectRoomAdapter roomAdapter;

    @Override
    protected EGBatchSelectPartPresenter createPresenter() {
        return new EGBatchSelectPartPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkType = intent.getIntExtra("check_type", 0);
        checkInfo = (EGCheckItemTab) intent.getSerializableExtra("check_item_info");
        currentUnitPosition = intent.getIntExtra("currentUnitPosition", 0);// 当前单元的位置

        buildingInfo = (EGBuildingInfo) intent.getSerializableExtra("building_Info");
        // The return value reports whether building info arrived. `initView` and `execute` read
        // `buildingInfo` without checking it for null.
        return buildingInfo != null;
    }

    @Override
    protected void initView() {
        setTitleString("选择验收部位");
        // The result arrives asynchronously through the presenter in `loadParaInfoResult`.
        getPresenter().loadPara(buildingInfo.busProjectParaId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_select_part;
    }

    @Override
    protected void execute() {
        // BFDY_ZC shows the building's own floors in a 4-column grid with unit id 0.
        if (checkType == EGCheckTypeEnum.BFDY_ZC.getCode()) {
            contentRV.setLayoutManager(new GridLayoutManager(this, 4));
            BFDYunitAdapter = new EGBatchSelectFloorAdapter(this, 0, buildingInfo.floorInfos);
            contentRV.setAdapter(BFDYunitAdapter);
        } else if (checkType == EGCheckTypeEnum.FDY_ZC.getCode()) {
            // If the position is out of range, no adapter is set. The confirm button then matches
            // no branch and does nothing.
            if (buildingInfo.unitInfos.size() > currentUnitPosition) {
                contentRV.setLayoutManager(new GridLayoutManager(this, 4));
                FDYunitAdapter = new EGBatchSelectFloorAdapter(
                        this, buildingInfo.unitInfos.get(currentUnitPosition).busBuildingUnitId,
                        buildingInfo.unitInfos.get(currentUnitPosition).floorInfos);
                contentRV.setAdapter(FDYunitAdapter);
            }

        } else if (checkType == EGCheckTypeEnum.FHYS.getCode()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contentRV.setLayoutManager(layoutManager);
            roomAdapter = new EGBatchSelectRoomAdapter(this, buildingInfo.floorInfos);
            contentRV.setAdapter(roomAdapter);
        }
    }

    @Override
    public void loadParaInfoResult(List<EGProjectParaTab> paraInfo) {
        // Only the first returned parameter is used. The header reads the parameter name, a dash,
        // then the building name.
        if (ListUtils.isNotEmpty(paraInfo)) {
            EGProjectParaTab para = paraInfo.get(0);
            partNameTV.setText(StringUtils.nullToBar(para.projectParaName + "-" + buildingInfo.buildingName));
        }
    }

    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // The screen closes even when nothing was picked, but the apply screen opens only for
            // a non-empty selection.
            if (this.checkType == EGCheckTypeEnum.BFDY_ZC.getCode() && BFDYunitAdapter != null) {
                List<EGRoomInfo> roomInfos = BFDYunitAdapter.getSelectList();
                if (ListUtils.isNotEmpty(roomInfos)) {
                    EngineeringJumpUtils.jumpToEGApplyActivity(EGBatchSelectPartActivity.this, checkInfo, roomInfos);

                }
                finish();
            } else if (this.checkType == EGCheckTypeEnum.FDY_ZC.getCode() && FDYunitAdapter != null) {
                List<EGRoomInfo> roomInfos = FDYunitAdapter.getSelectList();
                if (ListUtils.isNotEmpty(roomInfos)) {
                    EngineeringJumpUtils.jumpToEGApplyActivity(EGBatchSelectPartActivity.this, checkInfo, roomInfos);
                }
                finish();
            } else if (this.checkType == EGCheckTypeEnum.FHYS.getCode() && roomAdapter != null) {
                List<EGRoomInfo> roomInfos = roomAdapter.getSelectList();
                if (ListUtils.isNotEmpty(roomInfos)) {
                    EngineeringJumpUtils.jumpToEGApplyActivity(EGBatchSelectPartActivity.this, checkInfo, roomInfos);
                }
                finish();
            }
        }
    }
}
