/*
 * Lists the units of one building, filtered by a search keyword, and lets the user either pick a
 * whole unit or open its parts. The building arrives as a serialized extra. execute and the search
 * action both call the presenter, which answers through loadUserInfo into dataList, the same list
 * the adapter draws. Picking a whole unit posts a GI_SELECT_PART event that carries a room record
 * built from the unit.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectunit;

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
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBuildingTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRoomTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIUnitTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择单元
 */
public class GISelectUnitActivity extends BaseActivity<GISelectUnitPresenter> implements IGISelectUnitView {

    private GIBuildingTab buildingTab;

    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.listview)
    RecyclerEmptyView contentRV;

    /**
     * Starts empty, so the first load matches every unit; the search action replaces it.
     */
    private String keyword = "";
    private SelectUnitAdapter companyAdapter;
    /**
     * The adapter holds this same list, so it is refilled in place and never reassigned.
     */
    private List<GIUnitTab> dataList = new ArrayList<>();

    @Override
    protected GISelectUnitPresenter createPresenter() {
        return new GISelectUnitPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        buildingTab = (GIBuildingTab) intent.getSerializableExtra("building_id");
        return buildingTab != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_company_public;
    }

    @Override
    protected void initView() {
        setTitleString("选择单元");

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a new query; other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {//按了搜索之后按关键字重新查询
                    keyword = searchET.getText().toString();
                    getPresenter().loadUnitInfo(GISelectUnitActivity.this, buildingTab.busBuildingId, keyword);
                    return true;
                }
                return false;
            }
        });

        companyAdapter = new SelectUnitAdapter(this, dataList);
        companyAdapter.setOnAllClick(new SelectUnitAdapter.OnAllClick() {
            @Override
            public void click(int position, GIUnitTab unitTab) {
                // Copies the unit's ids and names into a room record so the receiver can treat the
                // whole unit as the selected part; buildingType is set to a fixed code.
                GIRoomTab roomTab = new GIRoomTab();
                roomTab.busBuildingId = unitTab.busBuildingId;
                roomTab.busBuildingUnitId = unitTab.busBuildingUnitId;
                roomTab.buildingRoomFullName = unitTab.buildingUnitFullName;
                roomTab.buildingRoomName = unitTab.buildingUnitName;
                roomTab.buildingType = 1037514;
                EventBus.getDefault().post(new EventMessage(EventBusTag.GroupInspection.GI_SELECT_PART, roomTab));
            }
        });
        companyAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<GIUnitTab>() {
            @Override
            public void onItemClickListner(View view, int position, GIUnitTab data) {
                // A plain row tap passes the unit on to part selection instead of choosing it.
                GroupInspectionJumpUtils.jumpToGISelectPartActivity(GISelectUnitActivity.this, data);
            }
        });

        contentRV.setAdapter(companyAdapter);
    }

    @Override
    protected void execute() {
        getPresenter().loadUnitInfo(this, buildingTab.busBuildingId, keyword);
    }

    @Override
    public void loadUserInfo(List<GIUnitTab> list) {
        dataList.clear();
        // On an empty result the list is still cleared and redrawn, but showContentView is not
        // called.
        if(ListUtils.isNotEmpty(list)) {
            contentRV.showContentView();
            dataList.addAll(list);
        }
        companyAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        switch (eventMessage.code) {
            case EventBusTag.GroupInspection.GI_SELECT_PART:
                // Any GI_SELECT_PART event closes this screen, whether it is this screen's own
                // whole-unit post or a part chosen on the next screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

}
