/*
 * Lets the user pick an inspection location within one building unit, which arrives as a
 * serialized object in the launching intent. On start it asks the presenter to load the unit's
 * floors and rooms, and the result arrives in loadParaInfoResult, which builds the list adapter. A
 * room tap only records a selection inside the adapter, and the confirm button later posts that
 * room as a GI_SELECT_PART event. A floor's "all" tap posts a floor-level tab straight away. The
 * screen also listens for that same event and closes itself when one arrives.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectpart;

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
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRoomTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIUnitTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 - 【模块】 集团督查  按楼栋和单元获取当前单元下所有的楼层房间的信息列表，选择检查部位。<br/>
 */
public class GISelectPartActivity extends BaseActivity<GISelectPartPresenter>
        implements IGISelectPartView {

    @BindView(R.id.tv_part_name)
    TextView partNameTV;
    @BindView(R.id.rv_content)
    RecyclerEmptyView contentRV;
    @BindView(R.id.tv_sure)
    TextView sureTV;

    /** 单元查询条件 **/
    private GIUnitTab unitTab;
    private GISelectRoomAdapter roomAdapter;

    @Override
    protected GISelectPartPresenter createPresenter() {
        return new GISelectPartPresenter();
    }

    @Override
    protected boolean getData(Intent getIntent) {
        // The "unit_id" extra carries the whole unit object, and returning false reports that it
        // is absent.
        unitTab = (GIUnitTab) getIntent.getSerializableExtra("unit_id");
        return unitTab != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_select_part;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择检查部位");
        // The load runs in the background, and its result comes back later through
        // loadParaInfoResult on the main thread.
        getPresenter().loadPart(this, unitTab.busBuildingId, unitTab.busBuildingUnitId);
    }

    @Override
    protected void execute() {
        partNameTV.setText(StringUtils.nullToBar(unitTab.buildingUnitFullName));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(manager);
    }

    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // roomAdapter stays null until the load has finished, so a tap before then closes
                // the screen without posting anything.
                List<GIRoomTab> selectList = roomAdapter != null ? roomAdapter.getSelectList() : null;
                if (ListUtils.isNotEmpty(selectList)) {
                    // Only the first entry is sent. The adapter holds at most one entry because
                    // every room tap clears the list first.
                    EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.GI_SELECT_PART, selectList.get(0)));
                }
                // Runs whether or not anything was selected, so confirming with nothing chosen
                // simply leaves the screen.
                finish();
                break;
        }
    }

    @Override
    public void loadParaInfoResult(List<GIFloorInfo> result) {
        // Each result builds a new adapter and replaces any earlier one.
        roomAdapter = new GISelectRoomAdapter(this, result);
        roomAdapter.setOnAllClick(new GISelectRoomAdapter.OnAllClick() {
            @Override
            public void click(int position, GIFloorInfo item) {
                GIRoomTab tab = new GIRoomTab();
                tab.busBuildingId = item.busBuildingId;
                // The unit id comes from the unit passed in, because GIFloorInfo has no unit
                // field.
                tab.busBuildingUnitId = unitTab.busBuildingUnitId;
                tab.busBuildingFloorId = item.busBuildingFloorId;
                // The floor's names fill the room name fields, so receivers show the floor where a
                // room name would go.
                tab.buildingRoomFullName = item.buildingFloorFullName;
                tab.buildingRoomName = item.buildingFloorName;
                // This is the same type code the adapter sets when a single room is tapped.
                tab.buildingType = 1037514;
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.GI_SELECT_PART, tab));
            }
        });
        contentRV.setAdapter(roomAdapter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Any GI_SELECT_PART event closes the screen, including this screen's own floor post, and
        // that is how an "all" tap ends the selection.
        switch (message.code) {
            case EventBusTag.GroupInspection.GI_SELECT_PART:
                finish();
                break;
        }
    }
}
