/*
 * Screen for picking inspection parts of one building unit, either single rooms or whole floors.
 * It reads the unit and any earlier selection from the intent, then asks the presenter for the
 * unit's floors with their rooms and shows them through SCSelectRoomAdapter. A tap on a floor
 * checkbox, a room, or a delete in the bottom chooser is posted as SC_SELECT_PART_2 and toggled in
 * onReceiveEvent. The chooser's list therefore holds the selection that both views draw from.
 * Confirming posts that list under SC_SELECT_PART and closes the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectpart;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUnitTab;
import com.solvitec.hs.hgc.app.scenecheck.common.view.ButoomChooseView;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCSelectPartActivity extends BaseActivity<SCSelectPartPresenter> implements ISCSelectPartView
{
    @BindView(R.id.tv_part_name)    TextView partNameTV;
    @BindView(R.id.rv_content)      RecyclerEmptyView contentRV;
    @BindView(R.id.butoom_view3)    ButoomChooseView butoomChooseView;

    private SCUnitTab unitTab;
    private SCSelectRoomAdapter roomAdapter;

    /**
     * Parts chosen before this screen opened; they are copied into the chooser in initView.
     */
    private List<SCRoomTab> selectList;

    @Override
    public boolean isUseEventBus()
    {
        return true;
    }

    @Override
    protected SCSelectPartPresenter createPresenter()
    {
        return new SCSelectPartPresenter();
    }

    @Override
    protected boolean getData(Intent intent)
    {
        unitTab = (SCUnitTab) intent.getSerializableExtra("unit_id");
        selectList = (List<SCRoomTab>) intent.getSerializableExtra("select_part");
        // Returns false when the intent carries no unit, because execute and the floor click
        // handler dereference unitTab.
        return unitTab != null;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_sc_select_part;
    }

    @Override
    protected void initView()
    {
        setTitleString("选择检查部位");
        butoomChooseView.setButoomViewClick(new ButoomChooseView.ButoomSureClick()
        {
            @Override
            public void sureClick()
            {
                EventBus.getDefault().post(new EventMessage<List<SCRoomTab>>(EventBusTag.SC_SELECT_PART,
                        butoomChooseView.getChooseList()));
                finish();
            }

            @Override
            public void deleteClick(SCRoomTab roomTab)
            {
                // Deletion reuses the toggle event: the part is already chosen, so onReceiveEvent
                // removes it.
                EventBus.getDefault().post(new EventMessage<SCRoomTab>(EventBusTag.SC.SC_SELECT_PART_2, roomTab));
            }
        });
        if (ListUtils.isNotEmpty(selectList))
        {
            // Seeds the chooser before the floors load, so the checkmarks show the earlier
            // selection on the first bind.
            butoomChooseView.getChooseList().addAll(selectList);
            butoomChooseView.notifyData();
        }
    }


    @Override
    protected void execute()
    {
        // Loading is asynchronous; the adapter is attached only later in loadParaInfoResult, after
        // the layout manager set below.
        getPresenter().loadPart(this, unitTab.busBuildingId, unitTab.busBuildingUnitId);
        partNameTV.setText(StringUtils.nullToBar(unitTab.buildingUnitFullName));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(manager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event)
    {
        if (event.code == EventBusTag.SC_SELECT_PART)
        {
            finish();
        } else if (event.code == EventBusTag.SC.SC_SELECT_PART_2)
        {
            // Toggles one part by searching the chooser with isOnePart, dropping the part when
            // found and appending it otherwise. For example, with [A, B] chosen, an event for B
            // finds index 1 and leaves [A]. An event for C leaves [A, B, C].
            SCRoomTab roomTab = (SCRoomTab) event.data;
            int part = -1;
            for (int i = 0; i < butoomChooseView.getChooseList().size(); i++)
            {
                if (SceneCheckMgr.getInstance().isOnePart(butoomChooseView.getChooseList().get(i), roomTab))
                {
                    part = i;
                    break;
                }
            }
            if (part != -1)
            {
                butoomChooseView.getChooseList().remove(part);
            } else
            {
                butoomChooseView.getChooseList().add(roomTab);
            }
            butoomChooseView.notifyData();
            // Null until the floors have loaded.
            if (roomAdapter != null)
            {
                roomAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadParaInfoResult(List<SCFloorInfo> floorInfos)
    {
        // The adapter reads the chooser's list for its checkmarks, so after each toggle it only
        // needs notifyDataSetChanged.
        roomAdapter = new SCSelectRoomAdapter(this, unitTab.busBuildingUnitId, floorInfos, butoomChooseView.getChooseList());
        roomAdapter.setOnAllClick(new SCSelectRoomAdapter.OnAllClick()
        {
            @Override
            public void click(int pos, SCFloorInfo floorInfo)
            {
                // A whole floor is posted as a room entry with no room id set. SCSelectRoomAdapter
                // treats such an entry as the floor's own when drawing its checkbox.
                SCRoomTab roomTab = new SCRoomTab();
                roomTab.busBuildingId = floorInfo.busBuildingId;
                roomTab.busBuildingUnitId = unitTab.busBuildingUnitId;
                roomTab.busBuildingFloorId = floorInfo.busBuildingFloorId;
                roomTab.buildingRoomFullName = floorInfo.buildingFloorFullName;
                roomTab.buildingRoomName = floorInfo.buildingFloorName;
                // Same type value that SCSelectRoomAdapter sets on tapped rooms.
                roomTab.buildingType = 1037514;
                EventBus.getDefault().post(new EventMessage<SCRoomTab>(EventBusTag.SC.SC_SELECT_PART_2, roomTab));
            }

            @Override
            public void roomItemClick(SCRoomTab roomTab)
            {
                EventBus.getDefault().post(new EventMessage<SCRoomTab>(EventBusTag.SC.SC_SELECT_PART_2, roomTab));
            }
        });
        contentRV.setAdapter(roomAdapter);
    }
}
