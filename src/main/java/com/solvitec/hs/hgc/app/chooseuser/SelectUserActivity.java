/*
 * Hub screen for picking people. It reads the target SelectUserEnum, the single-choice flag and
 * any preselected users from the Intent. It then sends the user to the build unit, supervisor
 * unit, contractor unit, recent or selected-list screens, each given selectUserTabs. When only ids
 * were passed, the presenter loads the matching users and loadUserInfo fills the list. Updates
 * from the search flow arrive over EventBus and replace the list in place. Confirm posts the
 * selection as a SELECT_USER event and closes the screen.
 */
package com.solvitec.hs.hgc.app.chooseuser;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.R;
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
 * 选择人员
 */
public class SelectUserActivity extends BaseActivity<SelectUserPresenter> implements ISelectUserView {

    @BindView(R.id.llBuildUnit)
    LinearLayout llBuildUnit;
    @BindView(R.id.llSupervisorUnit)
    LinearLayout llSupervisorUnit;
    @BindView(R.id.llContractorUnit)
    LinearLayout llContractorUnit;
    @BindView(R.id.llRecentSelect)
    LinearLayout llRecentSelect;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private boolean isSingle; //是否单选

    private SelectUserEnum selectUserEnum;

    /**
     * After getData this list is only refilled in place, never reassigned, so every holder of the
     * reference sees the current selection.
     */
    private List<CommonUserTab> selectUserTabs;

    private List<String> userIdList;

    private String moduleCode;

    @Override
    protected SelectUserPresenter createPresenter() {
        return new SelectUserPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returning false when select_user_code is missing reports that the Intent lacks the
        // required code; select_user_list must be present as well, since initView and the handlers
        // call methods on it.
        selectUserEnum = (SelectUserEnum) intent.getSerializableExtra("select_user_code");
        isSingle = intent.getBooleanExtra("select_user_is_single", false);
        selectUserTabs = (List<CommonUserTab>) intent.getSerializableExtra("select_user_list");
        userIdList = (List<String>) intent.getSerializableExtra("select_user_id_list");
        return selectUserEnum != null;
    }

    @Override
    protected void initView() {
        setTitleString("选择人员");
        tvSelected.setText("已选" + selectUserTabs.size() + "人");
        // moduleCode is derived once here and passed to every jump and to requestData.
        moduleCode = getPresenter().getModuleCode(selectUserEnum);
        // For these nine codes, only the build unit and recent-select entries stay visible.
        if (selectUserEnum == SelectUserEnum.TI_PCFZR || selectUserEnum == SelectUserEnum.TI_XMFZR
                || selectUserEnum == SelectUserEnum.TI_CSR || selectUserEnum == SelectUserEnum.TI_DQZYR
                || selectUserEnum == SelectUserEnum.GI_PCFZR || selectUserEnum == SelectUserEnum.GI_JTFZR
                || selectUserEnum == SelectUserEnum.GI_CSR || selectUserEnum == SelectUserEnum.GI_XJR
                || selectUserEnum == SelectUserEnum.GI_DQZYR) {
            llContractorUnit.setVisibility(View.GONE);
            llSupervisorUnit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void execute() {
        // Skipped when user objects were already passed in; the result comes back through
        // loadUserInfo.
        if (ListUtils.isEmpty(selectUserTabs) && ListUtils.isNotEmpty(userIdList)) {//根据用户id加载已选人员
            getPresenter().requestData(this, moduleCode, userIdList);
        }
    }

    @OnClick({R.id.llBuildUnit, R.id.llSupervisorUnit, R.id.llContractorUnit, R.id.llRecentSelect, R.id.tvSelected, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBuildUnit:
                SelectUserJumpUtils.jumpToBuildUnitUserActivity(this, isSingle, selectUserEnum, selectUserTabs, moduleCode);
                break;
            case R.id.llSupervisorUnit:
                SelectUserJumpUtils.jumpToSupervisorUnitActivity(this, isSingle, selectUserEnum, selectUserTabs, moduleCode);
                break;
            case R.id.llContractorUnit:
                SelectUserJumpUtils.jumpToContractorUnitTypeActivity(this, isSingle, selectUserEnum, selectUserTabs, moduleCode);
                break;
            case R.id.llRecentSelect:
                SelectUserJumpUtils.jumpToRecentSelectActivity(this, isSingle, selectUserEnum, selectUserTabs, moduleCode);
                break;
            case R.id.tvSelected:
                SelectUserJumpUtils.jumpToSelectedUserActivity(this, selectUserEnum, selectUserTabs, moduleCode);
                break;
            case R.id.tvConfirm:
                // The selection is copied into SelectedUserInfo with the enum code as module code;
                // an empty selection shows a toast and keeps the screen open.
                SelectedUserInfo selectedUserInfo = new SelectedUserInfo();
                selectedUserInfo.moudleCode = selectUserEnum.getCode();
                selectedUserInfo.userList.addAll(selectUserTabs);
                if (ListUtils.isEmpty(selectedUserInfo.userList)) {
                    ToastUtils.showShort("请选择人员~");
                    return;
                }
                EventBus.getDefault().post(new EventMessage(EventBusTag.SELECT_USER, selectedUserInfo));
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        int code = eventMessage.code;
        // Any SELECT_USER event closes this screen, whichever screen posted it.
        if (code == EventBusTag.SELECT_USER) { //选择成功后关闭界面
            finish();
        } else if (code == EventBusTag.SELECT_USER_FROM_SEARCH) { //同步已选列表人员
            // Copied before clear so that, if the event carries this same list object, clearing it
            // does not also wipe the source.
            List<CommonUserTab> list = new ArrayList<>((List<CommonUserTab>) eventMessage.data);
            selectUserTabs.clear();
            selectUserTabs.addAll(list);
            tvSelected.setText("已选" + selectUserTabs.size() + "人");
        }
    }

    @Override
    public void loadUserInfo(List<CommonUserTab> list) {
        // Replaced in place, like the event path above, so the field keeps referring to the same
        // list object.
        selectUserTabs.clear();
        selectUserTabs.addAll(list);
        tvSelected.setText("已选" + selectUserTabs.size() + "人");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_user_new;
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true marks this screen as an EventBus user, which onReceiveEvent depends on.
        return true;
    }

}
