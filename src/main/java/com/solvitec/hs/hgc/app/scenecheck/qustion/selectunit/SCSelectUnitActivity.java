/*
 * Screen that lists the units of one building, filtered by a search term, and lets the user build
 * a selection of parts shown in a bottom bar. Ticking a unit's box, or deleting an entry from the
 * bar, posts an SC_SELECT_PART_2 event. This screen receives that event and adds or removes the
 * part in the bar's list. Tapping a unit row opens part selection inside that unit. Confirming
 * posts the bar's list as SC_SELECT_PART and closes the screen, and receiving SC_SELECT_PART from
 * any sender also closes it.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectunit;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBuildingTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUnitTab;
import com.solvitec.hs.hgc.app.scenecheck.common.view.ButoomChooseView;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择单元板块
 */
public class SCSelectUnitActivity extends BaseActivity<SCSelectUnitPresenter> implements ISCSelectUnitView {


    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.listview)
    RecyclerEmptyView contentRV;
    @BindView(R.id.butoom_view_unit)
    ButoomChooseView butoomChooseView;

    // ======================================================================  
    // Fields
    // ======================================================================
    private SelectUnitAdapter companyAdapter;
    /**
     * Shared with the adapter and refilled in place by loadUserInfo.
     */
    private List<SCUnitTab> dataList = new ArrayList<>();
    /**
     * Building whose units are listed; getData returns false when it is absent.
     */
    private SCBuildingTab buildingTab;
    /**
     * Parts chosen before this screen opened; may be null.
     */
    private List<SCRoomTab> selectList;


    /**
     * Last search term; empty for the first load.
     */
    private String keyword = "";

    // ======================================================================
    // Methods for/from SuperClass/Interfaces
    // ======================================================================

    @Override
    protected boolean getData(Intent data) {
        buildingTab = (SCBuildingTab) data.getSerializableExtra("building_id");
        // Unchecked cast; a missing extra gives null, which initView tolerates.
        selectList = (List<SCRoomTab>) data.getSerializableExtra("select_part");
        return buildingTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("选择单元");

        // Seeds the bar with the earlier choices before the adapter is given that list.
        if (ListUtils.isNotEmpty(selectList)) {
            butoomChooseView.getChooseList().addAll(selectList);
            butoomChooseView.notifyData();
        }
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    getPresenter().loadUnitInfo(SCSelectUnitActivity.this, buildingTab.busBuildingId, keyword);
                    return true;
                }
                return false;
            }
        });

        butoomChooseView.setButoomViewClick(new ButoomChooseView.ButoomSureClick() {
            @Override
            public void sureClick() {
                // Posts the bar's own list, not a copy, and then closes.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SC_SELECT_PART, butoomChooseView.getChooseList()));
                finish();
            }

            @Override
            public void deleteClick(SCRoomTab tab) {
                // The deleted entry is already in the bar's list, so the toggle in onReceiveEvent
                // removes it.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SC.SC_SELECT_PART_2, tab));
            }
        });
        // The adapter draws ticks from the list handed here, so toggles show only while
        // getChooseList keeps returning that same list.
        companyAdapter = new SelectUnitAdapter(this, dataList, butoomChooseView.getChooseList());
        companyAdapter.setOnAllClick(new SelectUnitAdapter.OnAllClick() {
            @Override
            public void click(int pos, SCUnitTab tab) {
                // Builds a part that stands for the whole unit; the floor and room ids are left
                // unset.
                SCRoomTab selectRoom = new SCRoomTab();
                selectRoom.busBuildingId = tab.busBuildingId;
                selectRoom.busBuildingUnitId = tab.busBuildingUnitId;
                selectRoom.buildingRoomFullName = tab.buildingUnitFullName;
                selectRoom.buildingRoomName = tab.buildingUnitName;
                selectRoom.buildingType = 1037514;
                // Posted instead of changed directly, so ticking and deleting share one toggle
                // path in onReceiveEvent.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SC.SC_SELECT_PART_2, selectRoom));
            }
        });
        companyAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<SCUnitTab>() {
            @Override
            public void onItemClickListner(View v, int pos, SCUnitTab data) {
                // Opens part selection for the tapped unit and passes the current choices along.
                SceneCheckJumpUtils.jumpToSCSelectPartActivity(SCSelectUnitActivity.this, data, butoomChooseView.getChooseList());

            }
        });
        contentRV.setAdapter(companyAdapter);
    }

    @Override
    protected void execute() {
        getPresenter().loadUnitInfo(this, buildingTab.busBuildingId, keyword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sc_unit;
    }

    @Override
    protected SCSelectUnitPresenter createPresenter() {
        return new SCSelectUnitPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        // Registers this screen for the events handled in onReceiveEvent.
        return true;
    }
    // ======================================================================
    // Listeners when event
    // ======================================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage.code == EventBusTag.SC_SELECT_PART) {
            // Closes this screen whenever a final selection is posted, including one from a screen
            // opened from here.
            finish();
        } else if (eventMessage.code == EventBusTag.SC.SC_SELECT_PART_2) {
            // toggle the part in the bottom selection list
            SCRoomTab selectPart = (SCRoomTab) eventMessage.data;
            int pos = -1;
            for (int i = 0; i < butoomChooseView.getChooseList().size(); i++) {
                SCRoomTab scPartTab = butoomChooseView.getChooseList().get(i);
                // Matches with isOnePart instead of by reference, so a freshly built part can
                // match a stored entry.
                if (SceneCheckMgr.getInstance().isOnePart(scPartTab, selectPart)) {
                    pos = i;
                    break;
                }
            }
            if (pos != -1) {
                butoomChooseView.getChooseList().remove(pos);
            } else {
                butoomChooseView.getChooseList().add(selectPart);
            }
            butoomChooseView.notifyData();
            // Refreshes the unit list too, so the whole-unit tick boxes follow the change.
            companyAdapter.notifyDataSetChanged();
        }
    }

    // ======================================================================
    // Methods
    // ======================================================================
    @Override
    public void loadUserInfo(List<SCUnitTab> list) {
        dataList.clear();
        if (ListUtils.isNotEmpty(list)) {
            // The content view is switched on only for a non-empty result.
            contentRV.showContentView();
            dataList.addAll(list);
        }
        companyAdapter.notifyDataSetChanged();
    }
}
