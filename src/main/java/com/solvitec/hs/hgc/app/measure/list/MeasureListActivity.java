/*
 * Every change of check item, building or sync result calls loadPartInfo with the current
 * checkItemId and buildingId. loadPartInfoResult then writes back the ids the presenter actually
 * chose. Two MeasurePartAdapter instances are used: the building list picks buildingId, and the
 * part grid opens the detail screen. On each resume the presenter checks for pending uploads or
 * newer server data. isNeedUpdata then hides the banner, starts a sync, or shows a banner whose
 * click starts the sync. A finished sync reloads the parts, and a refresh event does the same.
 */
package com.solvitec.hs.hgc.app.measure.list;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.measure.MeasureJumpUtils;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureCheckItemTab;
import com.solvitec.hs.hgc.app.measure.list.info.MeasureListInfo;
import com.solvitec.hs.hgc.app.measure.list.info.MeasurePartInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.NetworkUtil;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 实测实量列表：选择检查项和楼栋，列出按检查项测量深度划分的部位（整栋/楼层/单元楼层/房间）及其测量状态，
 * 点部位进入实测实量明细。离线数据在进入页面时检查，有更新时自动或点击提示条同步。
 */
public class MeasureListActivity extends BaseActivity<MeasureListPresenter> implements IMeasureListView {

    private TextView updataTV;
    private TextView checkItemTV;
    private RecyclerEmptyView partRV;

    private MeasurePartAdapter buildingAdapter;
    private final List<MeasurePartInfo> buildingList = new ArrayList<>();
    private MeasurePartAdapter partAdapter;
    private final List<MeasurePartInfo> partList = new ArrayList<>();

    /**
     * Filled only by loadPartInfoResult, so it stays empty until the first query returns.
     */
    private List<MeasureCheckItemTab> checkItems = new ArrayList<>();
    /**
     * At first checkItemId is 0 and buildingId is null, so the first query falls back to the first
     * check item and the first building.
     */
    private int checkItemId;
    private String buildingId;
    //当前网络状态下是否自动更新
    private boolean isAutoUpdata;
    /**
     * The last state from isNeedUpdata (0, 2 or 3). It is passed unchanged to the presenter's
     * sysData.
     */
    private int upDataState;

    @Override
    protected MeasureListPresenter createPresenter() {
        return new MeasureListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("实测实量");
        updataTV = findViewById(R.id.tv_updata);
        checkItemTV = findViewById(R.id.tv_checkItem);
        RecyclerView buildingRV = findViewById(R.id.rv_building);
        partRV = findViewById(R.id.rv_part);

        buildingRV.setLayoutManager(new LinearLayoutManager(this));
        buildingAdapter = new MeasurePartAdapter(this, buildingList, false);
        buildingAdapter.setOnItemClickListner((BaseRVAdapter.OnItemClickListner2<MeasurePartInfo>) (view, position, data) -> {
            // Picking a building changes only buildingId. The check item stays the same, and the
            // parts are reloaded for the new building.
            buildingId = data.bean.busBuildingId;
            loadPartInfo();
        });
        buildingRV.setAdapter(buildingAdapter);

        partRV.setLayoutManager(new GridLayoutManager(this, 3));
        partAdapter = new MeasurePartAdapter(this, partList, true);
        partAdapter.setOnItemClickListner((BaseRVAdapter.OnItemClickListner2<MeasurePartInfo>) (view, position, data) ->
                MeasureJumpUtils.jumpToMeasureDetailActivity(this, data.bean));
        partRV.setAdapter(partAdapter);

        checkItemTV.setOnClickListener(v -> selectCheckItem());
        updataTV.setOnClickListener(v -> sysData());
    }

    @Override
    protected void execute() {
        // Auto sync on a check is allowed only when the network state read here equals 1. It is
        // read once when the screen starts, not on each resume.
        isAutoUpdata = NetworkUtil.getNetWorkStates(this) == 1;
        loadPartInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just at start. Coming back from any other screen therefore
        // rechecks for local records to upload or newer server data.
        getPresenter().requestCheckUpdata(true);
    }

    private void loadPartInfo() {
        getPresenter().loadPartInfo(this, checkItemId, buildingId);
    }

    private void selectCheckItem() {
        // Until a query has returned, or when no check items are stored locally, the dialog is
        // refused.
        if (ListUtils.isEmpty(checkItems)) {
            ToastUtils.showShort("没有可选的检查项，请先同步数据~");
            return;
        }
        String[] names = new String[checkItems.size()];
        for (int i = 0; i < checkItems.size(); i++) {
            names[i] = checkItems.get(i).busCheckItemFullName;
        }
        new AlertDialog.Builder(this).setTitle("选择检查项").setItems(names, (dialog, which) -> {
            // which is the row index in the dialog. It matches checkItems because names was built
            // in the same order.
            checkItemId = checkItems.get(which).busCheckItemId;
            loadPartInfo();
        }).show();
    }

    private void sysData() {
        // The progress dialog is closed again in downSuccess, for both success and failure.
        showProgressDialog();
        getPresenter().sysData(upDataState);
    }

    @Override
    public void loadPartInfoResult(MeasureListInfo info) {
        // The lists are cleared and refilled in place, because both adapters hold these same list
        // objects.
        checkItems = info.checkItems;
        buildingList.clear();
        buildingList.addAll(info.buildings);
        partList.clear();
        partList.addAll(info.parts);
        // No check item exists locally: the building list comes back empty, and the part grid
        // shows a hint instead of parts.
        if (info.checkItem == null) {
            checkItemTV.setText("");
            buildingAdapter.notifyDataSetChanged();
            partRV.showEmpty("暂无检查项，请先同步数据~");
            return;
        }
        // Keeps the ids the presenter fell back to, so later reloads, such as after a sync or a
        // refresh event, ask for the same item and building.
        checkItemId = info.checkItem.busCheckItemId;
        buildingId = info.buildingId;
        checkItemTV.setText(StringUtils.nullToBar(info.checkItem.busCheckItemFullName));
        buildingAdapter.selectBuildingId = buildingId;
        buildingAdapter.notifyDataSetChanged();
        partRV.showContentView();
        partRV.refreshData();
    }

    @Override
    public void isNeedUpdata(boolean isAutoCheck, int upDataState) {
        this.upDataState = upDataState;
        // State 0 hides the banner. Otherwise the sync starts at once if this is an automatic
        // check and the network allows auto sync, or if the user's Wi-Fi auto setting is on. In
        // every other case the banner shows upload text for 3 and download text for anything else.
        if (upDataState == 0) {
            updataTV.setVisibility(View.GONE);
        } else if ((isAutoCheck && isAutoUpdata) || UserMgr.getInstance().getIsWifiAuto()) {
            sysData();
        } else {
            updataTV.setVisibility(View.VISIBLE);
            updataTV.setText(upDataState == 3 ? "您有新的本地数据更新，点击上传" : "有新的数据需要更新，点击更新");
        }
    }

    @Override
    public void downSuccess(boolean isSuccess, int code, String msg) {
        dismissProgressDialog();
        if (isSuccess) {
            updataTV.setVisibility(View.GONE);
            loadPartInfo();
        } else if (code == 3004 || code == 3006) {
            dealNetError(code, null);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // 明细里暂存、提交或删除后刷新部位状态
        if (message.code == EventBusTag.Measure.REFRESH_MEASURE) {
            loadPartInfo();
        }
    }
}
