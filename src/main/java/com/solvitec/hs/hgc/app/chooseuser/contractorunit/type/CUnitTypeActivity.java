/*
 * Shows the contractor unit types for one module and passes the running selection of people
 * between screens. getData reads the intent extras, initView prepares the count label and the
 * list, and execute asks the presenter to load, which answers through loadUserInfo. Tapping a type
 * opens that type's people screen, passing selectUserTabs along with it. SELECT_USER_FROM_SEARCH
 * events replace selectUserTabs, and SELECT_USER closes this screen. Confirm posts SELECT_USER
 * itself, and onDestroy broadcasts the current selection.
 */
package com.solvitec.hs.hgc.app.chooseuser.contractorunit.type;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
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
 * describe：施工单位类型
 */
public class CUnitTypeActivity extends BaseActivity<CUnitTypePresenter> implements ICUnitTypeView {

    /**
     * Its code goes into SelectedUserInfo on confirm, and it is passed unchanged to every screen
     * opened from here.
     */
    private SelectUserEnum selectUserEnum;
    private boolean isSingle;
    /**
     * Holds the selection shared with later screens. A null or empty list from the intent becomes
     * a fresh ArrayList in initView, so no method may use it before initView runs.
     */
    private List<CommonUserTab> selectUserTabs;
    private String moduleCode;

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private CUnitTypeAdapter adapter;

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected CUnitTypePresenter createPresenter() {
        return new CUnitTypePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // These keys have to match the ones the sender used when it built this intent. The method
        // always returns true.
        selectUserEnum = (SelectUserEnum) intent.getSerializableExtra("select_user_code");
        isSingle = intent.getBooleanExtra("select_user_is_single", false);
        selectUserTabs = (List<CommonUserTab>) intent.getSerializableExtra("select_user_list");
        moduleCode = intent.getStringExtra("select_user_module");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contractor_unit_type;
    }

    @Override
    protected void initView() {
        setTitleString("承建商类型");

        // ListUtils.isEmpty also covers a missing extra. This keeps the size() call below and all
        // later add and clear calls off null.
        if (ListUtils.isEmpty(selectUserTabs)) {
            selectUserTabs = new ArrayList<>();
        }
        tvSelected.setText("已选" + selectUserTabs.size() + "人");

        // The adapter starts with no rows. Data arrives only through rlvContent.setList in
        // loadUserInfo.
        adapter = new CUnitTypeAdapter(this, null);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<CommonUserTab>() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int pos, CommonUserTab data) {
                // The tapped row's organOrUserId becomes the type id that the people screen
                // filters on.
                SelectUserJumpUtils.jumpToCUnitUserActivity(CUnitTypeActivity.this, isSingle, selectUserEnum,
                        selectUserTabs, data.organOrUserId, moduleCode);
            }
        });
    }

    @Override
    protected void execute() {
        refreshList();
    }

    /**
     * Both execute and pull-to-refresh come here. The result arrives later in loadUserInfo, not as
     * a return value.
     */
    public void refreshList() {
        getPresenter().requestData(this, moduleCode);
    }

    @OnClick({R.id.tvSearch, R.id.tvSelected, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                // Passes -1 as the search's type code, where CUnitUserActivity passes 4031.
                SelectUserJumpUtils.jumpToSearchUserActivity(this, isSingle, selectUserEnum, selectUserTabs, -1, true, moduleCode);
                break;
            case R.id.tvSelected:
                SelectUserJumpUtils.jumpToSelectedUserActivity(this, selectUserEnum, selectUserTabs, moduleCode);
                break;
            case R.id.tvConfirm:
                // Copies the selection into a new SelectedUserInfo so the posted event carries its
                // own list.
                SelectedUserInfo info = new SelectedUserInfo();
                info.moudleCode = selectUserEnum.getCode();
                info.userList.addAll(selectUserTabs);

                // With nothing selected, the method shows a toast and returns, and the screen
                // stays open. Otherwise it posts, saves the selection as recent, and finishes, in
                // that order.
                if (ListUtils.isEmpty(info.userList)) {
                    ToastUtils.showShort("请选择人员~");
                    return;
                }
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER, info));
                CommonUserMgr.getInstance().saveRecentSelect(selectUserTabs, moduleCode);
                finish();
                break;
        }
    }

    @Override
    public void loadUserInfo(List<CommonUserTab> list) {
        rlvContent.setList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Any SELECT_USER post, including one from a deeper people screen, closes this screen too,
        // so one confirm closes the whole chain.
        if (event.code == EventBusTag.SELECT_USER) {
            finish();
        } else if (event.code == EventBusTag.SELECT_USER_FROM_SEARCH) {
            // The copy is taken before clear() because event.data may be this very list, since
            // onDestroy posts selectUserTabs itself. Clearing first would empty the source.
            List<CommonUserTab> list = new ArrayList<>((List<CommonUserTab>) event.data);
            selectUserTabs.clear();
            selectUserTabs.addAll(list);
            tvSelected.setText("已选" + selectUserTabs.size() + "人");
        }
    }

    @Override
    protected void onDestroy() {
        // Hands the current selection to other subscribers, such as the screen below, which
        // replaces its list and count as onReceiveEvent does here.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER_FROM_SEARCH, selectUserTabs));
        super.onDestroy();
    }
}
