/*
 * Lets the user pick a building or public area for a group-inspection question, with a search by
 * name, and reports the pick over EventBus as a GIRoomTab posted with GI_SELECT_PART. initView
 * wires up the search box and the two adapter callbacks, execute runs the first load with an empty
 * keyword, and the presenter returns its results through loadUserInfo. Type 2 rows and the all
 * button post the pick at once, while other buildings open the unit picker. When a GI_SELECT_PART
 * event arrives, from this screen or any other sender, the activity closes.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectbuilding;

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
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择楼栋界面
 */
public class GISelectBuildingActivity extends BaseActivity<GISelectBuildingPresenter> implements IGISelectBuildingView {


    @BindView(R.id.search)
    EditText searchET;

    @BindView(R.id.listview)
    RecyclerEmptyView contentRV;

    private SelectBuildingAdapter companyAdapter;

    /**
     * Last submitted search text. When empty it matches every building, because the presenter
     * wraps it in %.
     */
    private String keyword = "";

    private List<GIBuildingTab> dataList = new ArrayList<>();

    @Override
    protected GISelectBuildingPresenter createPresenter() {
        return new GISelectBuildingPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("选择楼栋/公区");

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query. Returning true consumes that
                // action, and every other action falls through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    getPresenter().loadBuildingInfo(GISelectBuildingActivity.this, keyword);

                    return true;
                }
                return false;
            }
        });


        companyAdapter = new SelectBuildingAdapter(this, dataList);
        // The all button is shown only on type 1 rows, and it selects the whole building instead
        // of one of its units.
        companyAdapter.setOnAllClick(new SelectBuildingAdapter.OnAllClick() {
            @Override
            public void click(int position, GIBuildingTab item) {
                GIRoomTab tab = new GIRoomTab();
                tab.busBuildingId = item.busBuildingId;
                tab.buildingRoomFullName = item.buildingFullName;
                tab.buildingRoomName = item.buildingName;
                // Type 2 maps to 1037515 and every other type to 1037514; the item click below
                // uses 1037515 for type 2 as well.
                if (item.buildingType == 2) {
                    tab.buildingType = 1037515;
                } else {
                    tab.buildingType = 1037514;
                }

                EventBus.getDefault().post(new EventMessage(EventBusTag.GroupInspection.GI_SELECT_PART, tab));
            }
        });
        contentRV.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<GIBuildingTab>() {
            @Override
            public void onItemClickListner(View view, int position, GIBuildingTab entity) {
                // A public area is reported directly, while other buildings go on to the unit
                // picker with the tapped entity.
                if (entity.buildingType == 2) {//公区工作区域
                    GIRoomTab tab = new GIRoomTab();
                    tab.busBuildingId = entity.busBuildingId;
                    tab.buildingRoomFullName = entity.buildingFullName;
                    tab.buildingRoomName = entity.buildingName;
                    tab.buildingType = 1037515;

                    EventBus.getDefault().post(new EventMessage(EventBusTag.GroupInspection.GI_SELECT_PART, tab));
                } else {
                    GroupInspectionJumpUtils.jumpToGISelectUnitActivity(GISelectBuildingActivity.this, entity);
                }
            }
        });
    }


    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    /**
     * Runs with the empty keyword, so the screen opens listing all buildings.
     */
    @Override
    protected void execute() {
        //加载楼栋信息
        getPresenter().loadBuildingInfo(GISelectBuildingActivity.this, keyword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_company_public;
    }

    @Override
    public void loadUserInfo(List<GIBuildingTab> data) {
        // dataList is refilled in place rather than replaced. On a null or empty result it stays
        // cleared and showContentView is not called.
        dataList.clear();
        if (ListUtils.isNotEmpty(data)) {
            contentRV.showContentView();
            dataList.addAll(data);
        }
        companyAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // The event this screen posts also finishes it, so making a choice closes the picker.
        if (eventMessage.code == EventBusTag.GroupInspection.GI_SELECT_PART) {
            finish();
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
