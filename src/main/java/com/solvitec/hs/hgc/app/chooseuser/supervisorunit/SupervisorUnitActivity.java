/*
 * Screen for picking supervisor-unit users, one or several at a time. getData reads the selection
 * mode, an enum, the already selected users and a module code from the Intent. initView shares the
 * selected list with the adapter. execute and pull-to-refresh ask the presenter to load users,
 * which come back through loadUserInfo. Confirm posts the selection as a SELECT_USER event, saves
 * it as a recent pick and closes the screen. EventBus messages close the screen or replace its
 * selection, and the current selection is posted under SELECT_USER_FROM_SEARCH when the screen is
 * destroyed.
 */
package com.solvitec.hs.hgc.app.chooseuser.supervisorunit;

import android.content.Intent;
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

public class SupervisorUnitActivity extends BaseActivity<SupervisorUnitPresenter> implements ISupervisorUnitView {

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private SelectUserAdapter userAdapter;
    private SelectUserEnum selectUserEnum;
    private boolean isSingle;
    /**
     * The current selection. After initView it is the same object as the adapter's change list, so
     * edits made on either side appear in both.
     */
    private List<CommonUserTab> selectUserTabs;
    /**
     * Scopes the presenter's database queries and the recent-selection save.
     */
    private String moduleCode;

    @Override
    protected SupervisorUnitPresenter createPresenter() {
        return new SupervisorUnitPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
         selectUserEnum = (SelectUserEnum) intent.getSerializableExtra("select_user_code");
         isSingle = intent.getBooleanExtra("select_user_is_single", false);
         // An absent extra yields null here; initView replaces that with an empty list.
         selectUserTabs = (List<CommonUserTab>) intent.getSerializableExtra("select_user_list");
        moduleCode = intent.getStringExtra("select_user_module");
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_supervisor_unit_user;
    }

    @Override
    protected void initView() {
        setTitleString("监理单位");
        // A fresh list is made when none with entries came in, so the size label and the adapter
        // always get a list object.
        if (ListUtils.isEmpty(selectUserTabs)) {
            selectUserTabs = new ArrayList<>();
        }
        tvSelected.setText("已选" + selectUserTabs.size() + "人");
        // The adapter starts with no rows; rows arrive later through rlvContent.setList in
        // loadUserInfo.
        userAdapter = new SelectUserAdapter(this, null, isSingle);
        userAdapter.setChangeList(selectUserTabs);
        userAdapter.setChildClickListener(new SelectUserAdapter.childClickListener() {
            @Override
            public void childClick(CommonUserTab userTab) {
                // By the time this runs, the adapter has already added or removed userTab in this
                // same list object.
                selectUserTabs.add(userTab);
                int mDelectIndex = -1;
                for (int i =0; i< selectUserTabs.size(); i++) {
                    if (StringUtils.equalsStr(userTab.organOrUserId, selectUserTabs.get(i).organOrUserId)) {
                        mDelectIndex = i;
                    }
                }
                if (mDelectIndex != -1) {
                    selectUserTabs.remove(mDelectIndex);
                } else {
                    selectUserTabs.add(userTab);
                }
                // The label shows the selection count; for example, three selected users give
                // 已选3人.
                tvSelected.setText("已选" + selectUserTabs.size() + "人");
            }
        });

        // Only refresh is wired up. Load-more and item clicks do nothing here, because row taps
        // are handled inside the adapter.
        rlvContent.setOnRefreshListenner(userAdapter, new RefreshListView.OnRefreshListViewListenner<CommonUserTab>() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {

            }
            @Override
            public void onItemClick(int position, CommonUserTab t) {
            }
        });
    }

    @Override
    protected void execute() {
        // The first load takes the same path as a pull-to-refresh.
        refreshList();
    }

    public void refreshList() {
        getPresenter().requestData(SupervisorUnitActivity.this, moduleCode);
    }

    @OnClick({R.id.tvConfirm, R.id.tvSearch, R.id.tvSelected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                // The number passed here is the same 4031 that the presenter uses as
                // organOrContractorTypeCode in its first query.
                SelectUserJumpUtils.jumpToSearchUserActivity(this, isSingle, selectUserEnum, selectUserTabs, 4031, false, moduleCode);
                break;
            case R.id.tvConfirm:
                SelectedUserInfo data = new SelectedUserInfo();
                // The event's module code comes from the enum, while the recent-selection save
                // below uses the moduleCode string.
                data.moudleCode = selectUserEnum.getCode();
                data.userList.addAll(selectUserTabs);
                // The empty check runs on the copied list. With nothing selected, a toast is shown
                // and nothing is posted, saved or closed.
                if (ListUtils.isEmpty(data.userList)) {
                    ToastUtils.showShort("请选择人员~");
                    return;
                }
                // This activity also receives this event in onReceiveEvent, which calls finish as
                // well.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER, data));
                CommonUserMgr.getInstance().saveRecentSelect(selectUserTabs, moduleCode);

                finish();
                break;
            case R.id.tvSelected:
                SelectUserJumpUtils.jumpToSelectedUserActivity(this, selectUserEnum, selectUserTabs, moduleCode);
                break;
        }
    }

    @Override
    public void loadUserInfo(List<CommonUserTab> list) {
        // Hands the presenter's result to the list view. An empty result still arrives here.
        rlvContent.setList(list);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // A SELECT_USER event from any screen, including this one's own confirm, closes this
        // screen.
        if (message.code == EventBusTag.SELECT_USER) {
            finish();
        } else if (message.code == EventBusTag.SELECT_USER_FROM_SEARCH) {
            // The incoming list is copied before the clear. message.data can be selectUserTabs
            // itself, as posted from onDestroy, and clearing it first would empty the source
            // before addAll.
            List<CommonUserTab> tempList = new ArrayList<>((List<CommonUserTab>) message.data);
            selectUserTabs.clear();
            selectUserTabs.addAll(tempList);
            // Passes the list again so the adapter redraws its rows with the new checks.
            userAdapter.setChangeList(selectUserTabs);
            tvSelected.setText("已选" + selectUserTabs.size() + "人");
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, so every SELECT_USER_FROM_SEARCH subscriber receives the
        // selection as it stands when this screen goes away.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER_FROM_SEARCH, selectUserTabs));
        super.onDestroy();
    }
}
