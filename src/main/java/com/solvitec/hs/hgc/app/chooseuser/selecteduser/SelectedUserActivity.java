/*
 * Shows the people already picked, split into construction, supervision and contractor lists that
 * the user can trim before confirming. The list arrives through the intent, and initView sorts it
 * into three lists by type code; each list backs its own adapter, whose delete callback removes
 * entries. Confirming rebuilds the shared list from the three lists, broadcasts it with EventBus
 * and saves it as recent contacts. Leaving the screen by any route rebuilds the list again and
 * posts it under a second tag, so the search screen can pick up the edits.
 */
package com.solvitec.hs.hgc.app.chooseuser.selecteduser;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 已选人员 界面
 */
public class SelectedUserActivity extends BaseActivity {
    @BindView(R.id.rlvBuild)
    RecyclerEmptyView rlvBuild;
    @BindView(R.id.llBuild)
    LinearLayout llBuild;
    @BindView(R.id.rlvSupervisor)
    RecyclerEmptyView rlvSupervisor;
    @BindView(R.id.llSupervisor)
    LinearLayout llSupervisor;
    @BindView(R.id.rlvContractor)
    RecyclerEmptyView rlvContractor;
    @BindView(R.id.llContractor)
    LinearLayout llContractor;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Per-type selections holding the working state that confirm and onDestroy merge back into
     * selectUserTabs.
     */
    private List<CommonUserTab> buildUserList = new ArrayList<>();
    private List<CommonUserTab> supervisorUserList = new ArrayList<>();
    private List<CommonUserTab> contractorUserList = new ArrayList<>();

    private SelectUserEnum selectUserEnum;
    /**
     * List taken from the intent; it is cleared and refilled in place both on confirm and on
     * destroy.
     */
    private List<CommonUserTab> selectUserTabs ;
    private String moduleCode;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_selected_user;
    }

    @Override
    protected boolean getData(Intent intent) {
        selectUserEnum = (SelectUserEnum) intent.getSerializableExtra("select_user_code");
        selectUserTabs = (List<CommonUserTab>) intent.getSerializableExtra("select_user_list");
        moduleCode = intent.getStringExtra("select_user_module");
        // Reports whether the intent carried any selected people.
        return ListUtils.isNotEmpty(selectUserTabs);
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen works only on the intent data.
        return null;
    }

    @Override
    protected void execute() {
    }

    @Override
    protected void initView() {
        setTitleString("已选人员");

        buildUserList = new ArrayList<>();
        supervisorUserList = new ArrayList<>();
        contractorUserList = new ArrayList<>();
        // Entries are sorted by type code 4, 4031 or 6. An entry with any other code lands in none
        // of the lists, so it is absent once selectUserTabs is rebuilt from them.
        for (CommonUserTab userTab : selectUserTabs) {
            if (userTab.organOrContractorTypeCode == 4) {//建设单位
                buildUserList.add(userTab);
            } else if (userTab.organOrContractorTypeCode == 4031) {//监理单位
                supervisorUserList.add(userTab);
            } else if (userTab.organOrContractorTypeCode == 6) {//承包单位
                contractorUserList.add(userTab);
            }
        }

        SeletctedUserAdapter buildAdapter = new SeletctedUserAdapter(this, buildUserList);
        rlvBuild.setAdapter(buildAdapter);
        // A delete removes the row from the list handed to this adapter and redraws it; the other
        // two lists are untouched.
        buildAdapter.setChildClickListener(new SeletctedUserAdapter.childClickListener() {
            @Override
            public void deleteClick(CommonUserTab userTab) {
                buildUserList.remove(userTab);
                buildAdapter.notifyDataSetChanged();
            }
        });

        SeletctedUserAdapter supervisorAdapter = new SeletctedUserAdapter(this, supervisorUserList);
        rlvSupervisor.setAdapter(supervisorAdapter);
        supervisorAdapter.setChildClickListener(new SeletctedUserAdapter.childClickListener() {
            @Override
            public void deleteClick(CommonUserTab userTab) {
                supervisorUserList.remove(userTab);
                supervisorAdapter.notifyDataSetChanged();
            }
        });

        SeletctedUserAdapter contractorAdapter = new SeletctedUserAdapter(this, contractorUserList);
        rlvContractor.setAdapter(contractorAdapter);
        contractorAdapter.setChildClickListener(new SeletctedUserAdapter.childClickListener() {
            @Override
            public void deleteClick(CommonUserTab userTab) {
                contractorUserList.remove(userTab);
                contractorAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        SelectedUserInfo selectedUserInfo = new SelectedUserInfo();
        // The module code sent with the event comes from the enum, while the recent-contacts save
        // below uses the module string from the intent.
        selectedUserInfo.moudleCode = selectUserEnum.getCode();

        // The lists are merged in the order construction, supervision, contractor, so the receiver
        // gets entries grouped that way.
        selectUserTabs.clear();
        selectUserTabs.addAll(buildUserList);//建设集团
        selectUserTabs.addAll(supervisorUserList);//监理单位
        selectUserTabs.addAll(contractorUserList);//承建商

        selectedUserInfo.userList.addAll(selectUserTabs);
        // If every entry was deleted, a toast asks the user to pick someone and the screen stays
        // open with nothing posted or saved.
        if (ListUtils.isEmpty(selectedUserInfo.userList)) {
            ToastUtils.showShort("请选择人员~");
            return;
        }

        //发送已选人员信息
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER, selectedUserInfo));

        //保存常联系人
        CommonUserMgr.getInstance().saveRecentSelect(selectUserTabs, moduleCode);
        // finish() leads to onDestroy, which posts the merged list once more under
        // SELECT_USER_FROM_SEARCH, so a confirm sends both events.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Runs on every exit, including back navigation, so the edited selection is returned even
        // without confirming; the event is posted before super.onDestroy().
        selectUserTabs.clear();
        selectUserTabs.addAll(buildUserList);//建设集团
        selectUserTabs.addAll(supervisorUserList);//监理单位
        selectUserTabs.addAll(contractorUserList);//承建商

        //把调整之后的已选人员信息返回
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER_FROM_SEARCH, selectUserTabs));

        super.onDestroy();
    }
}
