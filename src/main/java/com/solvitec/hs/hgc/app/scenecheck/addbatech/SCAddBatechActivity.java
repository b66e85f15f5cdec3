/*
 * Lets the user create or edit an inspection batch. getData reads the edit flag and the batch from
 * the intent, initView sets the title and the name hint, and execute fills SCAddBatechParam and
 * the form from the logged-in user and, when editing, from the batch. Tapping a row opens the
 * parameter or user picker; the choices come back as EventBus messages, and onReceiveEvent updates
 * both the labels and param. Save copies the name and deadline into param and hands it to the
 * presenter, and submitSuccess broadcasts refresh events and closes the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.addbatech;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.batechlist.SCBatechListEntity;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCParaTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.AmountView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 现场检查-新增批次
 */
public class SCAddBatechActivity extends BaseDetailActivity<SCAddBatechPresenter> implements ISCAddBatechView {

    /**
     * SCAddBatechActivity_ViewBinding assigns these fields directly from the layout and nulls them
     * in unbind, which is why they are package-private rather than private.
     */
    @BindView(R.id.et_name)
    EditText nameET;
    @BindView(R.id.countView)
    AmountView amountView;
    @BindView(R.id.tv_para)
    TextView paraTV;
    @BindView(R.id.tv_people)
    TextView pcfzrTV;
    @BindView(R.id.tv_check_user) //检查人员
            TextView checkUserTV;
    @BindView(R.id.tv_copy_user)   //抄送人
            TextView copyUserTV;


    /**
     * param collects the whole form state as it changes and is sent as one object when Save is
     * tapped.
     */
    private SCAddBatechParam param = new SCAddBatechParam();
    private boolean isEdit;
    /**
     * batechInfo is null when the screen is opened through the add overload.
     */
    private SCBatechListEntity.ListBean batechInfo;

    /**
     * These lists hold the last result from each user picker and are passed back into that picker
     * every time it opens.
     */
    private List<CommonUserTab> fzrUserList = new ArrayList<>();
    private List<CommonUserTab> csrUserList = new ArrayList<>();
    private List<CommonUserTab> jcrUserList = new ArrayList<>();
    /**
     * fzrUserId is seeded in execute with the current user's id and is passed only to the
     * batch-leader picker; no event handler updates it.
     */
    private List<String> fzrUserId = new ArrayList<>();

    @Override
    protected SCAddBatechPresenter createPresenter() {
        return new SCAddBatechPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // getBooleanExtra returns false when the key is absent, so any intent without the flag
        // gives add mode.
        isEdit = intent.getBooleanExtra("is_Edit", false);
        batechInfo = (SCBatechListEntity.ListBean) intent.getSerializableExtra("batech_info");
        // It returns true even when batch_info is missing, so the screen always opens.
        return true;
    }

    @Override
    protected void initView() {
        if(isEdit){
            setTitleString("编辑批次");
        }else{
            setTitleString("新增批次");
        }
        // The hint is built from DateUtils.getWeeksInMonthOfDate applied to today's date.
        nameET.setHint("如" + DateUtils.getWeeksInMonthOfDate(new Date()) + "检查，必填");
    }

    @Override
    protected void execute() {
        // The logged-in user is the default project and batch leader. The id in param comes from
        // getUserId()+"", while fzrUserId uses getUserIdStr().
        param.busProjectId = UserMgr.getInstance().getProjectId();
        pcfzrTV.setText(UserMgr.getInstance().getUserName());
        param.batchChargeUserId = UserMgr.getInstance().getUserId() + "";
        fzrUserId.add(UserMgr.getInstance().getUserIdStr());
        // Both conditions are required. With is_Edit true but no batch, the else branch runs, the
        // count becomes 7 and ckSceneInspectBatchId stays 0.
        if(isEdit&&batechInfo!=null){ //为编辑部分填充数据
            // remadeDayLimit is turned into a String because setCount takes text.
            amountView.setCount(batechInfo.remadeDayLimit + "");
            param.ckSceneInspectBatchId = batechInfo.ckSceneInspectBatchId;
            nameET.setText(StringUtils.nullToEmpty(batechInfo.batchName));
            paraTV.setText(StringUtils.nullToEmpty(batechInfo.busProjectParaFullName));
            param.busProjectParaId = batechInfo.busProjectParaId;

            // The default leader is replaced only when the batch names a responsible user.
            if(batechInfo.batchResponsibleUser!=null){
                pcfzrTV.setText(batechInfo.batchResponsibleUser.batchResponsibleUserName);
                param.batchChargeUserId = batechInfo.batchResponsibleUser.batchResponsibleUserId+"";
            }
            List<SCBatechListEntity.ListBean.BatchInspectUserBean> inspectUser = batechInfo.batchInspectUser;
            // Example: two inspectors with ids 12 and 34 and descriptions A and B give
            // batchInspectUserIds ["12","34"] and the label "A;B;", with a trailing semicolon.
            if( ListUtils.isNotEmpty(inspectUser)){
                StringBuilder userName = new StringBuilder();
                List<String> userIds = new ArrayList();
                for(int i=0;i<inspectUser.size();i++){
                    userIds.add(inspectUser.get(i).batchInspectUserId+"");
                    userName.append(inspectUser.get(i).batchInspectUserDesc+";");
                }
                // Only the label and param are filled here. jcrUserList and csrUserList stay empty
                // until a picker result arrives, so the first picker opened while editing receives
                // empty lists.
                checkUserTV.setText(userName.toString());
                param.batchInspectUserIds = userIds;
            }

            List<SCBatechListEntity.ListBean.BatchCopyUserBean> copyUser = batechInfo.batchCopyUser;
            if( ListUtils.isNotEmpty(copyUser)){
                StringBuilder userName = new StringBuilder();
                List<String> userIds = new ArrayList();
                for(int i=0;i<copyUser.size();i++){
                    userIds.add(copyUser.get(i).batchCopyUserId+"");
                    userName.append(copyUser.get(i).batchCopyUserDesc+";");
                }
                copyUserTV.setText(userName.toString());
                param.batchCopyUserIds = userIds;
            }
        }else{
            // In add mode the rectification deadline starts at 7 days.
            amountView.setCount("7");
        }
    }

    @OnClick({R.id.tv_save, R.id.ll_para, R.id.ll_pcfzr,R.id.ll_check_user,R.id.ll_copy_user})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pcfzr://批次负责人
                SelectUserJumpUtils.jumpToSelectUserActivity(this,true, SelectUserEnum.SC_PCFZR,fzrUserList,fzrUserId);
                break;

            case R.id.ll_para://参数
                // In edit mode the parameter cannot be changed, so busProjectParaId keeps the
                // value copied from the batch.
                if(!isEdit){ //仅在添加下有效
                    SceneCheckJumpUtils.jumpToSCSelectParaActivity(this);
                }
                break;
            case R.id.ll_check_user://检查人员
                SelectUserJumpUtils.jumpToSelectUserActivity(this,false, SelectUserEnum.SC_JCR,jcrUserList);
                break;
            case R.id.ll_copy_user://抄送人
                SelectUserJumpUtils.jumpToSelectUserActivity(this,false, SelectUserEnum.SC_CSR,csrUserList);
                break;

            case R.id.tv_save:
                // The name and deadline are read from the widgets only at save time. Every other
                // field is already in param from execute or from picker events, and no validation
                // happens here.
                param.batchName = nameET.getText().toString();
                param.remadeTimeLimit = amountView.getCount()+"";
                getPresenter().submitBatech(this,isEdit,param);

                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // message.data is cast according to the tag, so a message with this tag must carry an
        // SCParaTab.
        if (message.code == EventBusTag.SELECT_PARA) { //选择参数
            SCParaTab selectedPara = (SCParaTab) message.data;
            if (selectedPara != null) {
                // nullToBar is used for the parameter name, whereas execute uses nullToEmpty for
                // the same label.
                paraTV.setText(StringUtils.nullToBar(selectedPara.projectParaName));
                param.busProjectParaId = selectedPara.busProjectParaId;
            }
        } else if (message.code == EventBusTag.SELECT_USER) { //选择人员
            SelectedUserInfo selectedUserInfo = (SelectedUserInfo) message.data;
            if (selectedUserInfo != null) {
                List<CommonUserTab> list = selectedUserInfo.userList;
                // moudleCode decides which field the result updates; a code that matches none of
                // the three is ignored.
                if (selectedUserInfo.moudleCode == SelectUserEnum.SC_PCFZR.getCode()) { //批次负责人
                    // The list is cleared and refilled in place rather than replaced, so the
                    // object passed to the picker next time holds exactly this selection.
                    fzrUserList.clear();
                    fzrUserList.addAll(list);
                    pcfzrTV.setText(SelectedUserInfo.getFirstName(list));
                    // Only the first chosen user becomes batch leader.
                    param.batchChargeUserId = SelectedUserInfo.getFirstId(list);
                }else if (selectedUserInfo.moudleCode == SelectUserEnum.SC_JCR.getCode()) { //检查人
                    jcrUserList.clear();
                    jcrUserList.addAll(list);
                    checkUserTV.setText(SelectedUserInfo.getName(list));
                    // This replaces the whole inspector id list, including ids loaded from the
                    // batch being edited.
                    param.batchInspectUserIds = SelectedUserInfo.getId(list);
                }else if (selectedUserInfo.moudleCode == SelectUserEnum.SC_CSR.getCode()) { //抄送人
                    csrUserList.clear();
                    csrUserList.addAll(list);
                    copyUserTV.setText(SelectedUserInfo.getName(list));
                    param.batchCopyUserIds = SelectedUserInfo.getId(list);
                }
            }
        }
    }

    @Override
    public boolean isUseEventBus() {
        // This opts the screen into EventBus, which onReceiveEvent relies on to receive picker
        // results.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_add_batech;
    }

    @Override
    public void submitSuccess() {
        // The refresh events are posted before finish so listening screens reload. REFRESH_BATECH
        // carries true, and REFRESH_SC carries no data.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_BATECH, true));
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SC));
        ToastUtils.showShort("提交成功~");
        finish();
    }
}
