/*
 * Screen that lets the user pick an inspection part inside one building unit, either a single room
 * or a whole floor. The unit arrives in the intent. The presenter loads that unit's floors with
 * their rooms off the main thread and hands them back through loadParaInfoResult, which builds the
 * list adapter. A choice is broadcast on EventBus under TI_SELECT_PART, and the screen also
 * listens for that tag and closes itself when it sees it.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectpart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRoomTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIUnitTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TISelectPartActivity extends BaseActivity<TISelectPartPresenter> implements ITISelectPartView {

    private TIUnitTab unitTab;


    @BindView(R.id.tv_part_name)
    TextView partNameTV;
    @BindView(R.id.rv_content)
    RecyclerEmptyView contentRV;
    @BindView(R.id.tv_sure)
    TextView sureTV;

    private TISelectRoomAdapter roomAdapter;

    @Override
    protected TISelectPartPresenter createPresenter() {
        return new TISelectPartPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returns false when the "unit_id" extra is absent; every later step dereferences unitTab
        // without a null check.
        unitTab = (TIUnitTab) intent.getSerializableExtra("unit_id");
        return unitTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("选择检查部位");
        // The floor list arrives later and asynchronously, through loadParaInfoResult.
        getPresenter().loadPart(this, unitTab.busBuildingId, unitTab.busBuildingUnitId);
    }

    @Override
    protected void execute() {
        partNameTV.setText(StringUtils.nullToBar(unitTab.buildingUnitFullName));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(manager);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_select_part;
    }

    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The adapter exists only once loading has finished, so a tap before that finds no
                // selection.
                List<TIRoomTab> selectList = roomAdapter != null ? roomAdapter.getSelectList() : null;
                if (ListUtils.isNotEmpty(selectList)) {
                    // Only the first entry is sent; the adapter replaces its selection on each
                    // room tap, so it holds one room at most.
                    EventMessage<TIRoomTab> eventMessage = new EventMessage<>(EventBusTag.ThirdInspection.TI_SELECT_PART, selectList.get(0));
                    EventBus.getDefault().post(eventMessage);
                }
                // Closes even when nothing was picked.
                finish();
                break;
        }

    }

    @Override
    public void loadParaInfoResult(List<TIFloorInfo> list) {

        roomAdapter = new TISelectRoomAdapter(this, list);
        roomAdapter.setOnAllClick(new TISelectRoomAdapter.OnAllClick() {
            @Override
            public void click(int pos, TIFloorInfo tab) {
                TIRoomTab roomTab = new TIRoomTab();
                roomTab.busBuildingId = tab.busBuildingId;
                roomTab.busBuildingUnitId = unitTab.busBuildingUnitId;
                roomTab.busBuildingFloorId = tab.busBuildingFloorId;
                // For unit "A-2" and floor "5" this yields "A-2-5".
                roomTab.buildingRoomFullName = unitTab.buildingUnitFullName + "-" + tab.buildingFloorName;
                roomTab.buildingRoomName = tab.buildingFloorName;
                // Same building type the adapter stamps on a single picked room.
                roomTab.buildingType = 1037514;
                EventMessage<TIRoomTab> eventMessage = new EventMessage<>(EventBusTag.ThirdInspection.TI_SELECT_PART, roomTab);
                // This post also reaches onReceiveEvent below, which closes the screen.
                EventBus.getDefault().post(eventMessage);
            }

        });
        contentRV.setAdapter(roomAdapter);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {

        // Any poster of TI_SELECT_PART, this screen included, makes it close.
        switch (event.code) {
            case EventBusTag.ThirdInspection.TI_SELECT_PART:
                finish();
                break;
        }
    }

}
