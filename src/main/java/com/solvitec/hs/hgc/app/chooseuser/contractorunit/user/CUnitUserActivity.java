/*
 * Lists the people of one contractor type through a SelectUserAdapter with selectable rows and
 * keeps the running selection in selectUserTabs, which it also hands to the adapter. execute
 * chooses the loading path. If no selection arrived but an id list did, the presenter first
 * resolves the ids into users, and loadUserInfoFromId fills the selection before loading the list.
 * Otherwise the list loads directly. Search, selected and confirm work like the type screen.
 * SELECT_USER closes this screen, SELECT_USER_FROM_SEARCH replaces the selection, and onDestroy
 * broadcasts it.
 */
package com.solvitec.hs.hgc.app.chooseuser.contractorunit.user;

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
import com.solvitec.hs.hgc.app.chooseuser.supervisorunit.SelectUserAdapter;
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
 * describe：施工单位人员
 */
public class CUnitUserActivity extends BaseActivity<CUnitUserPresenter> implements ICUnitUserView {

    private SelectUserEnum selectUserEnum;
    private boolean isSingle;
    private List<CommonUserTab> selectUserTabs;
    /**
     * The type id taken from the tapped row on the type screen. Every list request filters on it.
     */
    private String organOrUserId;
    private String moduleCode;

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private SelectUserAdapter userAdapter;
    //已选人员的id列表，用于回显
    private List<String> userIdList;
    //是否是从合同选择人员进入
    private boolean isFromOut;

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected CUnitUserPresenter createPresenter() {
        return new CUnitUserPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        selectUserEnum = (SelectUserEnum) intent.getSerializableExtra("select_user_code");
        isSingle = intent.getBooleanExtra("select_user_is_single", false);
        // This is the same selection the type screen had when it opened this one. It is replaced
        // by an empty list in initView when it is missing or empty.
        selectUserTabs = (List<CommonUserTab>) intent.getSerializableExtra("select_user_list");
        organOrUserId = intent.getStringExtra("select_user_type_id");
        moduleCode = intent.getStringExtra("select_user_module");

        userIdList = (List<String>) intent.getSerializableExtra("select_user_id_list");
        // Forwarded to the presenter on every refreshList call.
        isFromOut = intent.getBooleanExtra("select_contract_user_from", false);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contractor_unit_user;
    }

    @Override
    protected void initView() {
        setTitleString("承建商人员");

        if (ListUtils.isEmpty(selectUserTabs)) {
            selectUserTabs = new ArrayList<>();
        }
        tvSelected.setText("已选" + selectUserTabs.size() + "人");

        // isSingle is passed straight to the adapter.
        userAdapter = new SelectUserAdapter(this, null, isSingle);
        // Hands selectUserTabs to the adapter. onReceiveEvent calls this again after the list is
        // replaced.
        userAdapter.setChangeList(selectUserTabs);
        // The adapter reports a tapped user here, and the label is then recounted from
        // selectUserTabs.
        userAdapter.setChildClickListener(new SelectUserAdapter.childClickListener() {
            @Override
            public void childClick(CommonUserTab data) {
                selectUserTabs.add(data);
                int position = -1;
                for (int i = 0; i < selectUserTabs.size(); i++) {
                    if (StringUtils.equalsStr(data.organOrUserId, selectUserTabs.get(i).organOrUserId)) {
                        position = i;
                    }
                }
                if (position != -1) {
                    selectUserTabs.remove(position);
                } else {
                    selectUserTabs.add(data);
                }
                tvSelected.setText("已选" + selectUserTabs.size() + "人");
            }
        });
        rlvContent.setOnRefreshListenner(userAdapter, new RefreshListView.OnRefreshListViewListenner<CommonUserTab>() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {

            }

            // Left empty on purpose: row taps do nothing here, and selection goes through the
            // adapter's child click listener.
            @Override
            public void onItemClick(int pos, CommonUserTab data) {

            }
        });
    }

    @Override
    protected void execute() {
        // Example: opened with an empty selection and ids ["a", "b"], the screen looks up those
        // users first and loads the list afterwards. With a selection already present, or with no
        // ids, it goes straight to refreshList.
        if (ListUtils.isEmpty(selectUserTabs) && ListUtils.isNotEmpty(userIdList)) {
            getPresenter().requestData(this, moduleCode, userIdList);
        } else {
            refreshList();
        }
    }

    /**
     * Each list load sends the module code, the type id from the intent and isFromOut.
     */
    public void refreshList() {
        getPresenter().requestData(this, moduleCode, organOrUserId, isFromOut);
    }

    @OnClick({R.id.tvSearch, R.id.tvSelected, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                // Passes 4031 as the search's type code. The type presenter excludes this same
                // value with its != condition.
                SelectUserJumpUtils.jumpToSearchUserActivity(this, isSingle, selectUserEnum, selectUserTabs,
                        4031, true, moduleCode);
                break;
            case R.id.tvSelected:
                SelectUserJumpUtils.jumpToSelectedUserActivity(this, selectUserEnum, selectUserTabs, moduleCode);
                break;
            case R.id.tvConfirm:
                // Confirm behaves as on the type screen. An empty selection only shows a toast.
                // Otherwise SELECT_USER is posted, the recent selection is saved and the screen
                // finishes.
                SelectedUserInfo info = new SelectedUserInfo();
                info.moudleCode = selectUserEnum.getCode();
                info.userList.addAll(selectUserTabs);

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

    /**
     * Replaces the selection with the users resolved from userIdList and updates the count before
     * the list request, so the selection is in place first.
     */
    @Override
    public void loadUserInfoFromId(List<CommonUserTab> list) {
        selectUserTabs.clear();
        selectUserTabs.addAll(list);
        tvSelected.setText("已选" + selectUserTabs.size() + "人");
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Closes this screen on any SELECT_USER post, whether it came from this screen's confirm
        // or from another one.
        if (event.code == EventBusTag.SELECT_USER) {
            finish();
        } else if (event.code == EventBusTag.SELECT_USER_FROM_SEARCH) {
            // The copy comes before clear() because event.data may be selectUserTabs itself, which
            // onDestroy posts. Clearing first would lose every entry.
            List<CommonUserTab> list = new ArrayList<>((List<CommonUserTab>) event.data);
            selectUserTabs.clear();
            selectUserTabs.addAll(list);
            userAdapter.setChangeList(selectUserTabs);
            tvSelected.setText("已选" + selectUserTabs.size() + "人");
        }
    }

    @Override
    protected void onDestroy() {
        // Sends the current selection to the screen below, which adopts it in its own
        // onReceiveEvent.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER_FROM_SEARCH, selectUserTabs));
        super.onDestroy();
    }
}
