/*
 * Shows a user's recently chosen people in groups and lets them pick one or many before
 * confirming. The starting selection, module and mode come from the launching Intent. One list
 * instance, selectUserTabs, is shared with RecentSelectAdapter, so toggles made in the rows and
 * the 已选 counter stay in step. execute and pull-to-refresh ask RecentSelectPresenter for data,
 * which comes back through loadRecentInfo. Confirming posts SELECT_USER and closes the screen.
 * Every destroy posts the current selection as SELECT_USER_FROM_SEARCH, and a selection received
 * under that tag replaces the list in place.
 */
package com.solvitec.hs.hgc.app.chooseuser.recentselect;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.chooseuser.UserTreeEntity;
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

public class RecentSelectActivity extends BaseActivity<RecentSelectPresenter> implements IRecentSelectView {

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;


    /**
     * This is the picker kind. It supplies the module code sent on confirm and decides whether
     * loadRecentInfo trims groups.
     */
    private SelectUserEnum selectUserEnum;
    private String moduleCode;
    private boolean isSingle;
    /**
     * This is the live selection. The adapter holds this same instance, so the list must be
     * refilled in place rather than reassigned.
     */
    private List<CommonUserTab> selectUserTabs;
    private RecentSelectAdapter userAdapter;


    @Override
    protected RecentSelectPresenter createPresenter() {
        return new RecentSelectPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        selectUserEnum = (SelectUserEnum) intent.getSerializableExtra("select_user_code");
        // Multiple selection is the default when select_user_is_single is absent.
        isSingle = intent.getBooleanExtra("select_user_is_single", false);
        selectUserTabs = (List<CommonUserTab>) intent.getSerializableExtra("select_user_list");
        moduleCode = intent.getStringExtra("select_user_module");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("最近选择");
        if (ListUtils.isEmpty(selectUserTabs)) {
            selectUserTabs = new ArrayList<>();
        }
        tvSelected.setText("已选" + selectUserTabs.size() + "人");
        // The adapter is created with no rows; groups reach it later through rlvContent.setList in
        // loadRecentInfo. setChangeList then hands it selectUserTabs itself, so the adapter's
        // toggles edit this activity's list directly.
        userAdapter = new RecentSelectAdapter(RecentSelectActivity.this, null, isSingle);
        userAdapter.setChangeList(selectUserTabs);
        userAdapter.setChildClickListener(new RecentSelectAdapter.childClickListener() {
            @Override
            public void childClick(CommonUserTab t) {
                // This runs after the adapter has already updated the shared list for this click.
                // The count set at the end reflects that list.
                if (isSingle) {
                    //单选
                    selectUserTabs.clear();
                    selectUserTabs.add(t);
                    userAdapter.notifyDataSetChanged();
                } else {
                    //多选
                    selectUserTabs.add(t);

                    int index = -1;
                    for (int i = 0; i < selectUserTabs.size(); i++) {
                        if (StringUtils.equalsStr(t.organOrUserId, selectUserTabs.get(i).organOrUserId)) {
                            index = i;
                        }
                    }

                    if (index != -1) {
                        selectUserTabs.remove(index);
                    } else {
                        selectUserTabs.add(t);
                    }
                }
                tvSelected.setText("已选" + selectUserTabs.size() + "人");
            }
        });

        // Pull-to-refresh reloads the groups; the load-more and item-click callbacks do nothing.
        rlvContent.setOnRefreshListenner(userAdapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onItemClick(int position, Object tag) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recent_select_user;
    }

    @Override
    protected void execute() {
        refreshList();
    }

    public void refreshList(){
        getPresenter().requestRecordData(RecentSelectActivity.this, moduleCode);
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }


    @OnClick({R.id.tvSearch, R.id.tvSelected, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                SelectUserJumpUtils.jumpToSearchUserActivity(this, isSingle, selectUserEnum, selectUserTabs, 4031, false, moduleCode);
                break;
            case R.id.tvSelected:
                SelectUserJumpUtils.jumpToSelectedUserActivity(this, selectUserEnum, selectUserTabs, moduleCode);
                break;
            case R.id.tvConfirm:
                SelectedUserInfo selectedUserInfo = new SelectedUserInfo();
                // The module code sent back comes from selectUserEnum, not from the moduleCode
                // extra.
                selectedUserInfo.moudleCode = selectUserEnum.getCode();
                selectedUserInfo.userList.addAll(selectUserTabs);

                // With nothing chosen, a toast asks for a selection and the screen stays open.
                if (ListUtils.isEmpty(selectedUserInfo.userList)) {
                    ToastUtils.showShort("请选择人员~");
                    return;
                }
                // The chosen users go out to every SELECT_USER subscriber before the screen
                // closes.
                EventBus.getDefault().post(new EventMessage<SelectedUserInfo>(EventBusTag.SELECT_USER, selectedUserInfo));
                finish();
                break;
        }
    }


    /**
     * ThreadMode.MAIN delivers on the UI thread, so views can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // A confirmation posted from any screen in the flow closes this one too.
        if (eventMessage.code == EventBusTag.SELECT_USER) {
            finish();
        } else if (eventMessage.code == EventBusTag.SELECT_USER_FROM_SEARCH) {
            // The list is refilled in place to keep the instance the adapter holds. The posted
            // list is copied first, so this same instance is not emptied by clear() before addAll.
            List<CommonUserTab> tempList = new ArrayList<>((List<CommonUserTab>) eventMessage.data);
            selectUserTabs.clear();
            selectUserTabs.addAll(tempList);

            // The adapter already holds this instance, so the call serves to redraw the rows with
            // the new checks.
            userAdapter.setChangeList(selectUserTabs);
            tvSelected.setText("已选" + selectUserTabs.size() + "人");
        }
    }

    @Override
    protected void onDestroy() {
        // 向前一个界面通信
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER_FROM_SEARCH, selectUserTabs));
        // The selection is posted on every destroy, whether the screen closed by confirm, by back
        // or by a received SELECT_USER, and it is sent as it stands at that moment.
        super.onDestroy();
    }

    @Override
    public void loadRecentInfo(List<UserTreeEntity> list) {

        // For these eight picker kinds, the groups at positions 2 and 1 are dropped. Removing
        // index 2 before index 1 keeps the second index pointing at the original group: [A, B, C,
        // D] becomes [A, B, D], then [A, D]. The list needs at least three groups, and the
        // caller's list is changed in place.
        if (selectUserEnum == SelectUserEnum.TI_PCFZR || selectUserEnum == SelectUserEnum.TI_XMFZR || selectUserEnum == SelectUserEnum.TI_CSR || selectUserEnum == SelectUserEnum.TI_DQZYR || selectUserEnum == SelectUserEnum.GI_PCFZR || selectUserEnum == SelectUserEnum.GI_JTFZR || selectUserEnum == SelectUserEnum.GI_DQZYR || selectUserEnum == SelectUserEnum.GI_CSR) {
            list.remove(2);
            list.remove(1);
        }

        rlvContent.setList(list);
    }
}
