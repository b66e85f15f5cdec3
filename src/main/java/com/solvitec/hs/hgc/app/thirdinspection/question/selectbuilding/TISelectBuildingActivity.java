/*
 * Screen for picking a building or public area, listing buildings from TISelectBuildingPresenter
 * filtered by the search keyword. A choice is turned into a TIRoomTab and posted on EventBus under
 * TI_SELECT_PART. Non-public buildings can instead be opened in the unit picker. Any
 * TI_SELECT_PART event, including the ones this screen posts, closes it.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectbuilding;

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
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TISelectBuildingActivity extends BaseActivity<TISelectBuildingPresenter> implements ITISelectBuildingView {

    @BindView(R.id.search)
    EditText searchET;

    @BindView(R.id.listview)
    RecyclerEmptyView contentRV;

    /**
     * Starts empty, so the first load in execute uses the pattern %%, which matches every non-null
     * name.
     */
    private String keyword = "";

    private SelectBuildingAdapter companyAdapter;
    private List<TIBuildingTab> dataList = new ArrayList<>();

    @Override
    protected TISelectBuildingPresenter createPresenter() {
        return new TISelectBuildingPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择楼栋/公区");

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads the list; typing alone does not filter
                // it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    getPresenter().loadBuildingInfo(TISelectBuildingActivity.this, keyword);
                    return true;
                }
                return false;
            }
        });

        companyAdapter = new SelectBuildingAdapter(this, dataList);
        // The all label picks the whole building. Its id and names are copied into a TIRoomTab,
        // and buildingType 2 is sent as 1037515 while any other type is sent as 1037514.
        companyAdapter.setOnAllClick(new SelectBuildingAdapter.OnAllClick() {
            @Override
            public void click(int position, TIBuildingTab item) {
                TIRoomTab tab = new TIRoomTab();
                tab.busBuildingId = item.busBuildingId;
                tab.buildingRoomFullName = item.buildingFullName;
                tab.buildingRoomName = item.buildingName;
                if (item.buildingType == 2) {
                    //公共区域
                    tab.buildingType = 1037515;
                } else {
                    //非公共区域
                    tab.buildingType = 1037514;
                }
                EventBus.getDefault().post(new EventMessage<TIRoomTab>(EventBusTag.ThirdInspection.TI_SELECT_PART, tab));
            }
        });
        contentRV.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<TIBuildingTab>() {
            @Override
            public void onItemClickListner(View v, int position, TIBuildingTab item) {
                // A public area is chosen directly, using the same mapping as the all label. Other
                // buildings go on to the unit picker instead.
                if (item.buildingType == 2) {
                    //公共区域
                    TIRoomTab tab = new TIRoomTab();
                    tab.busBuildingId = item.busBuildingId;
                    tab.buildingRoomFullName = item.buildingFullName;
                    tab.buildingRoomName = item.buildingName;
                    tab.buildingType = 1037515;
                    EventBus.getDefault().post(new EventMessage<TIRoomTab>(EventBusTag.ThirdInspection.TI_SELECT_PART, tab));
                } else {
                    //非公共区域
                    ThirdInspectionJumpUtils.jumpToTISelectUnitActivity(TISelectBuildingActivity.this, item);
                }
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().loadBuildingInfo(this, keyword);
    }

    @Override
    public void loadUserInfo(List<TIBuildingTab> result) {
        // The list is cleared before new results are added, so an empty or null result leaves it
        // empty. showContentView is called only when rows came back.
        dataList.clear();
        if (ListUtils.isNotEmpty(result)) {
            contentRV.showContentView();
            dataList.addAll(result);
        }
        companyAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Any TI_SELECT_PART event closes the picker, whether this screen posted it or another one
        // did.
        if (message.code == EventBusTag.ThirdInspection.TI_SELECT_PART) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_company_public;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
