/*
 * Screen for picking buildings or public areas of one project para as inspection parts, filtered
 * by a search keyword. The presenter queries the rows and returns them through loadUserInfo into
 * dataList, which the adapter displays. Choosing works through events: the row checkbox and the
 * bottom view's delete both post SC_SELECT_PART_2, and onReceiveEvent toggles that part in the
 * bottom view's choose list and redraws both views. Confirming posts the whole choose list under
 * SC_SELECT_PART and closes, and receiving that code also closes this screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectbuilding;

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
import com.solvitec.hs.hgc.app.scenecheck.common.view.ButoomChooseView;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择楼栋/公区
 */
public class SCSelectBuildingActivity extends BaseActivity<SCSelectBuildingPresenter> implements ISCSelectBuildingView {

    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.listview)
    RecyclerEmptyView contentRV;
    @BindView(R.id.butoom_view)
    ButoomChooseView butoomChooseView;

    private SelectBuildingAdapter companyAdapter;


    /**
     * Project para id taken from the intent; zero means none was given.
     */
    private int paraId;
    /**
     * Last submitted search text; it starts empty and is reused by execute.
     */
    private String keyword = "";
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the current rows.
     */
    private List<SCBuildingTab> dataList = new ArrayList<>();
    /**
     * Parts already chosen on the previous screen, copied into the bottom view in initView; may be
     * null.
     */
    private List<SCRoomTab> selectList;


    @Override
    protected SCSelectBuildingPresenter createPresenter() {
        return new SCSelectBuildingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sc_building;
    }

    @Override
    protected boolean getData(Intent intent) {
        paraId = intent.getIntExtra("para_id", 0);
        selectList = (List<SCRoomTab>) intent.getSerializableExtra("select_part");
        // getIntExtra falls back to 0 when para_id is missing, so a missing id yields false.
        return paraId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("选择楼栋/公区");
        // Seed the bottom view with earlier choices before the adapter is built, so rows render
        // checked from the first bind.
        if (ListUtils.isNotEmpty(selectList)) {
            butoomChooseView.getChooseList().addAll(selectList);
            butoomChooseView.notifyData();
        }
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; other actions return false and
                // are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    getPresenter().loadBuildingInfo(SCSelectBuildingActivity.this, paraId, keyword);
                    return true;
                }
                return false;
            }
        });

        butoomChooseView.setButoomViewClick(new ButoomChooseView.ButoomSureClick() {
            @Override
            public void sureClick() {
                // Confirm: the whole choose list goes out under SC_SELECT_PART, then this screen
                // closes.
                EventBus.getDefault().post(new EventMessage<List<SCRoomTab>>(
                        EventBusTag.SC_SELECT_PART, butoomChooseView.getChooseList()));
                finish();
            }

            @Override
            public void deleteClick(SCRoomTab partTab) {
                // Removing a chip goes through the same toggle event as a row checkbox; because
                // the part is already chosen, onReceiveEvent removes it.
                EventBus.getDefault().post(new EventMessage<SCRoomTab>(EventBusTag.SC.SC_SELECT_PART_2, partTab));
            }
        });

        // The adapter reads getChooseList() to mark checked rows; onReceiveEvent edits
        // getChooseList() and then refreshes this adapter.
        companyAdapter = new SelectBuildingAdapter(this, dataList, butoomChooseView.getChooseList());
        companyAdapter.setOnAllClick(new SelectBuildingAdapter.OnAllClick() {
            @Override
            public void click(int position, SCBuildingTab buildingTab) {
                // Only building fields are copied, so the part stands for the whole building
                // rather than a unit, floor or room.
                SCRoomTab roomTab = new SCRoomTab();
                roomTab.busBuildingId = buildingTab.busBuildingId;
                roomTab.buildingRoomName = buildingTab.buildingName;
                roomTab.buildingRoomFullName = buildingTab.buildingFullName;
                // public area vs. ordinary building
                if(buildingTab.buildingType==2){
                    roomTab.buildingType = 1037515;
                }else{
                    roomTab.buildingType = 1037514;
                }
                // Posting instead of editing the list here routes the click through the shared
                // toggle: a first click on building X adds it, a second click removes it.
                EventBus.getDefault().post(new EventMessage<SCRoomTab>(EventBusTag.SC.SC_SELECT_PART_2, roomTab));
            }
        });
        contentRV.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<SCBuildingTab>() {
            @Override
            public void onItemClickListner(View itemView, int position, SCBuildingTab data) {
                // Public areas have no units to drill into, so only a toast is shown; other
                // buildings open unit selection with the current choose list.
                if (data.buildingType == 2) {
                    ToastUtils.showShort("当前楼栋为公区~");
                } else {
                    SceneCheckJumpUtils.jumpToSCSelectUnitActivity(SCSelectBuildingActivity.this,data,
                            butoomChooseView.getChooseList());
                }
            }
        });
    }

    @Override
    protected void execute() {
        // The first load uses the empty starting keyword.
        getPresenter().loadBuildingInfo(this, paraId, keyword);
    }

    @Override
    public void loadUserInfo(List<SCBuildingTab> list) {
        // Cleared first so a new search replaces the old rows; an empty or null result leaves the
        // list empty.
        dataList.clear();
        if (ListUtils.isNotEmpty(list)) {
            contentRV.showContentView();
            dataList.addAll(list);
        }
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * MAIN thread mode is needed because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage){
        // Confirmation closes this screen whether it was posted from here or from elsewhere.
        if(eventMessage.code==EventBusTag.SC_SELECT_PART){
            finish();
        }else if (eventMessage.code==EventBusTag.SC.SC_SELECT_PART_2){
            // toggle the part in the chosen list
            SCRoomTab partTab = (SCRoomTab)eventMessage.data;
            // Index of the first chosen part that isOnePart matches, or -1 when none does;
            // clicking building X a second time finds it at its index and removes it.
            int mark = -1;
            for (int i = 0; i < butoomChooseView.getChooseList().size(); i++) {
                if (SceneCheckMgr.getInstance().isOnePart(butoomChooseView.getChooseList().get(i), partTab)) {
                    mark = i;
                    break;
                }
            }
            if (mark != -1) {
                butoomChooseView.getChooseList().remove(mark);
            } else {
                butoomChooseView.getChooseList().add(partTab);
            }
            butoomChooseView.notifyData();
            // Both views must be refreshed: the bottom view shows the chips and the adapter
            // redraws row checkboxes from the same choice data.
            companyAdapter.notifyDataSetChanged();
        }
    }
}
