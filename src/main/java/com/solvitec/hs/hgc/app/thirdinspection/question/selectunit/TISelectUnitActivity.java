/*
 * Screen for choosing a unit in a building, or a whole unit, during a third-party inspection.
 * execute and keyboard searches ask the presenter for the building's units filtered by keyword,
 * and loadUserInfo refills the list that the adapter shares. A row tap opens part selection. The
 * whole-unit button builds a room record from the unit and posts it as TI_SELECT_PART, and any
 * such event closes this screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectunit;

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
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBuildingTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRoomTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIUnitTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述:第三方检查选择单元
 */
public class TISelectUnitActivity extends BaseActivity<TISelectUnitPresenter> implements ITISelectUnitView {

    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.listview)
    RecyclerEmptyView contentRV;

    /**
     * Empty at first, so the first load searches with "%%" and matches every unit that has a
     * non-null name or full name.
     */
    private String keyword = "";

    private SelectUnitAdapter companyAdapter;

    /**
     * The adapter is given this same list object, so loadUserInfo must change it in place rather
     * than replace it.
     */
    private List<TIUnitTab> dataList = new ArrayList<>();

    private TIBuildingTab buildingTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_company_public;
    }

    @Override
    protected TISelectUnitPresenter createPresenter() {
        return new TISelectUnitPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // The extra under this key holds the whole building object, and its busBuildingId keys
        // every query.
        buildingTab = (TIBuildingTab) intent.getSerializableExtra("building_id");
        return buildingTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("选择单元");
        //键盘搜索
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, and the typed text is kept so that a later
                // execute repeats the same filter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    getPresenter().loadUnitInfo(TISelectUnitActivity.this, buildingTab.busBuildingId, keyword);
                    return true;
                }
                return false;
            }
        });

        //监听界面，返回数据
        companyAdapter = new SelectUnitAdapter(this, dataList);
        companyAdapter.setOnAllClick(new SelectUnitAdapter.OnAllClick() {
            @Override
            public void click(int position, TIUnitTab tab) {
                //整个单元
                TIRoomTab roomTab = new TIRoomTab();
                roomTab.busBuildingId = tab.busBuildingId;
                roomTab.busBuildingUnitId = tab.busBuildingUnitId;
                // The unit's names are used as the room's names, so the receiver sees the whole
                // unit as the selected part.
                roomTab.buildingRoomFullName = tab.buildingUnitFullName;
                roomTab.buildingRoomName = tab.buildingUnitName;
                roomTab.buildingType = 1037514;
                // This post also reaches onReceiveEvent on this screen, which then closes it.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.TI_SELECT_PART, roomTab));
            }
        });
        //选择某个部位
        companyAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<TIUnitTab>() {
            @Override
            public void onItemClickListner(View view, int position, TIUnitTab unitTab) {
                ThirdInspectionJumpUtils.jumpToTISelectPartActivity(TISelectUnitActivity.this, unitTab);
            }
        });
        contentRV.setAdapter(companyAdapter);
    }

    @Override
    protected void execute() {
        //加载数据
        getPresenter().loadUnitInfo(this, buildingTab.busBuildingId, keyword);
    }

    @Override
    public void loadUserInfo(List<TIUnitTab> dataList) {
        // The list is cleared before refilling, so a search with no hits empties it;
        // showContentView is called only when rows arrive.
        this.dataList.clear();
        if (ListUtils.isNotEmpty(dataList)) {
            contentRV.showContentView();
            this.dataList.addAll(dataList);
        }
        companyAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Any TI_SELECT_PART event closes this screen, whether it was posted here or elsewhere.
        if (eventMessage.code == EventBusTag.ThirdInspection.TI_SELECT_PART) {
            finish();
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
