/*
 * Lets the user browse organisations level by level and pick people, keeping the picks in
 * selectUserTabs. Intent extras set single or multi mode, the preselection and the root
 * organisation. execute loads the root, a click on an organisation or department row pushes a
 * breadcrumb and loads that level, and breadcrumb or back navigation returns to an earlier level.
 * Each load goes through the presenter, which answers in loadUserInfo. The adapters share the
 * selectUserTabs object, so their toggles change it directly, and confirm, search and the
 * selected-list screen all work from that list.
 */
package com.solvitec.hs.hgc.app.chooseuser.buildunit;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.chooseuser.UserTreeEntity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.tabstepview.TabStepView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuildUnitUserActivity extends BaseActivity<BuildUnitUserPresenter>
        implements IBuildUnitUserView {

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.step_view)
    TabStepView stepView;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvSelected)
    TextView tvSelected;

    private BUUserAdapter userAdapter;

    /**
     * 无组织ID时按一级组织查询
     */
    private boolean firstLevelFlag;

    /**
     * Organisation whose children are loaded next. The presenter ignores it while firstLevelFlag
     * is true.
     */
    private String parentId = "";
    private SelectUserEnum selectUserEnum;
    private List<CommonUserTab> selectUserTabs;
    private boolean isSingle;
    private String moduleCode;
    private String organName;
    private String organId;

    private List<UserTreeEntity> tmpData;

    @Override
    protected BuildUnitUserPresenter createPresenter() {
        return new BuildUnitUserPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        selectUserEnum = (SelectUserEnum) intent.getSerializableExtra("select_user_code");
        isSingle = intent.getBooleanExtra("select_user_is_single", false);
        selectUserTabs = (List<CommonUserTab>) intent.getSerializableExtra("select_user_list");
        moduleCode = intent.getStringExtra("select_user_module");
        organName = intent.getStringExtra("select_user_organ_name");
        organId = intent.getStringExtra("select_user_organ_id");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("建设单位");
        setMenuString("关闭");

        // A missing or empty preselection becomes a new list, so the count, the adapters and
        // confirm can all rely on a non-null list.
        if (ListUtils.isEmpty(selectUserTabs)) {
            selectUserTabs = new ArrayList<>();
        }

        tvSelected.setText("已选" + selectUserTabs.size() + "人");

        // The first breadcrumb stands for the root and falls back to a fixed label when no
        // organisation name was passed.
        CommonUserTab tab = new CommonUserTab();
        tab.name = StringUtils.isEmpty(organName) ? "集团" : organName;
        stepView.addItem(tab);

        stepView.setOnItemClick(new TabStepView.OnItemClick<CommonUserTab>() {
            @Override
            public void onItemClick(int position, CommonUserTab tab) {
                // Position 0 restarts from the root via execute. In this class, later breadcrumbs
                // are added only by the drill-down below, which already cleared firstLevelFlag, so
                // reloading by parentId is enough.
                if (position == 0) {
                    execute();
                } else {
                    parentId = tab.organOrUserId;
                    refreshList();
                }
            }
        }, new TabStepView.OnBackListener() {
            @Override
            public void backToFinish() {
                finish();
            }
        });

        userAdapter = new BUUserAdapter(this, null, isSingle);
        // Passing the list itself, not a copy, makes the adapters' toggles land in selectUserTabs.
        userAdapter.setChangeList(selectUserTabs);
        userAdapter.setChildClickListener(new BUUserAdapter.childClickListener() {
            @Override
            public void childClick(CommonUserTab tab) {
                if (tab.organOrContractorTypeCode == 4) {
                    selectUserTabs.add(tab);

                    int index = -1;
                    for (int i = 0; i < selectUserTabs.size(); i++) {
                        if (StringUtils.equalsStr(tab.organOrUserId,
                                selectUserTabs.get(i).organOrUserId)) {
                            index = i;
                        }
                    }

                    if (index != -1) {
                        selectUserTabs.remove(index);
                    } else {
                        selectUserTabs.add(tab);
                    }

                    // BUUserAdapter has already toggled the entry in the shared list before this
                    // callback runs; this refreshes the count.
                    tvSelected.setText("已选" + selectUserTabs.size() + "人");
                } else {
                    // Organisation and department rows drill down. The breadcrumb reads name, so
                    // it is filled from organOrUserName, as for the root breadcrumb.
                    tab.name = tab.organOrUserName;

                    stepView.addItem(tab);
                    firstLevelFlag = false;
                    parentId = tab.organOrUserId;
                    refreshList();
                }
            }
        });

        rlvContent.setOnRefreshListenner(userAdapter, new RefreshListView.OnRefreshListViewListenner<UserTreeEntity>() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onItemClick(int position, UserTreeEntity tab) {
            }

            @Override
            public void onLoadMore() {
            }
        });

        setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepView.back();
            }
        });
    }

    @Override
    protected void execute() {
        // An empty organId loads the first level instead of a parent's children. parentId is still
        // set, so the search screen receives it.
        firstLevelFlag = StringUtils.isEmpty(organId);
        parentId = organId;
        refreshList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bulid_unit_user;
    }

    public void refreshList() {
        getPresenter().requestData(this, moduleCode, firstLevelFlag, parentId);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the breadcrumb one step. Returning false without calling super keeps the
        // default back handling from closing the screen, so closing happens only through the step
        // view's back listener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stepView.back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onTvMenuClick() {
        finish();
    }

    @Override
    public void loadUserInfo(List<UserTreeEntity> tabs) {
        tmpData = new ArrayList<>();
        tmpData.addAll(tabs);

        rlvContent.setList(tabs);
    }

    @OnClick({R.id.tvSearch, R.id.tvConfirm, R.id.tvSelected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                // Search is opened with the current selection and the level being browsed.
                SelectUserJumpUtils.jumpToSearchUserActivity(this, isSingle, selectUserEnum,
                        selectUserTabs, 4, false, moduleCode, parentId);
                break;

            case R.id.tvConfirm:
                // Confirm copies the selection into a result and refuses an empty one with a
                // toast. Otherwise it broadcasts the result, records it as recent for the module
                // and closes.
                SelectedUserInfo info = new SelectedUserInfo();
                info.moudleCode = selectUserEnum.getCode();
                info.userList.addAll(selectUserTabs);
                if (ListUtils.isEmpty(info.userList)) {
                    ToastUtils.showShort("请选择人员~");
                } else {
                    EventBus.getDefault().post(new EventMessage(EventBusTag.SELECT_USER, info));
                    CommonUserMgr.getInstance().saveRecentSelect(selectUserTabs, moduleCode);
                    finish();
                }
                break;

            case R.id.tvSelected:
                SelectUserJumpUtils.jumpToSelectedUserActivity(this, selectUserEnum, selectUserTabs, moduleCode);
                break;
        }
    }

    /**
     * SELECT_USER from any sender closes this screen. SELECT_USER_FROM_SEARCH replaces the
     * selection with the posted list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.SELECT_USER) {
            finish();
        } else if (event.code == EventBusTag.SELECT_USER_FROM_SEARCH) {
            // Copied first so that clearing selectUserTabs cannot empty the posted list when both
            // are the same object.
            List<CommonUserTab> tabs = new ArrayList<>((List<CommonUserTab>) event.data);
            selectUserTabs.clear();
            selectUserTabs.addAll(tabs);
            // Set again so the adapters rebind with the new contents.
            userAdapter.setChangeList(selectUserTabs);
            tvSelected.setText("已选" + selectUserTabs.size() + "人");
        }
    }

    @Override
    protected void onDestroy() {
        // Hands the final selection to any subscriber of SELECT_USER_FROM_SEARCH as this screen
        // closes.
        EventBus.getDefault().post(new EventMessage(EventBusTag.SELECT_USER_FROM_SEARCH, selectUserTabs));
        super.onDestroy();
    }
}
