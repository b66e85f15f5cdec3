/*
 * Form screen for creating or editing a quality-inspection batch. execute fills the form from the
 * signed-in user or, when editing, from the passed QIBatchTab, and keeps every chosen id in one
 * QIAddBatechParam. Tapping a row opens a template or user picker, whose result comes back as an
 * EventBus message and is written into both the label and param. Save copies the name and day
 * limit into param and hands it to the presenter, which calls submitSuccess to post an event and
 * close the screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.addbatech;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIBatchTab;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QITemplateTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 质量检查-新增/编辑批次
 */

public class QIAddBatechActivity extends BaseDetailActivity<SCAddBatechPresenter> implements ISCAddBatechView {

    /**
     * True only when the caller passed is_Edit; edit mode also needs batechInfo, otherwise execute
     * falls back to add mode.
     */
    private boolean isEdit;


    @Override
    protected SCAddBatechPresenter createPresenter() {
        return new SCAddBatechPresenter();
    }

    @BindView(R.id.tv_name)
    EditText nameET;
    @BindView(R.id.countView)
    AmountView amountView;
    @BindView(R.id.tv_para)
    TextView paraTV;
    @BindView(R.id.tv_people)
    TextView pcfzrTV;
    @BindView(R.id.tv_wtclr)
    TextView wtclrTV;
    @BindView(R.id.tv_check_user)
    TextView checkUserTV;
    @BindView(R.id.tv_copy_user)
    TextView copyUserTV;

    @BindView(R.id.ll_para)
    LinearLayout paraLL;
    @BindView(R.id.ll_wtclr)
    LinearLayout wtclrLL;

    /**
     * Single request object shared by execute, the event handler and save; each picker result
     * overwrites only its own id field.
     */
    private QIAddBatechParam param = new QIAddBatechParam();

    private QIBatchTab batechInfo;

    @Override
    protected boolean getData(Intent intent) {
        this.isEdit = intent.getBooleanExtra("is_Edit", false);
        this.batechInfo = (QIBatchTab) intent.getSerializableExtra("batech_info");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_add_batech;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void execute() {
        // The charge user defaults to the signed-in user, shown as name(desc) with nullToBar
        // filling a missing description; edit mode overwrites both below.
        param.busProjectId = UserMgr.getInstance().getProjectId();
        this.pcfzrTV.setText(UserMgr.getInstance().getUserName() + "(" + StringUtils.nullToBar(UserMgr.getInstance().getUserDesc()) + ")");
        this.param.batchChargeUserId = UserMgr.getInstance().getUserId();
        if (!isEdit || batechInfo == null) {
            setTitleString("新增批次");
            // New batches start with a day limit of 7.
            amountView.setCount("7");
        } else {
            setTitleString("编辑批次");
            // The template row is disabled so its picker cannot be opened and the template stays
            // fixed while editing.
            paraLL.setEnabled(false);
            amountView.setCount(batechInfo.remadeDayLimit+"");
            param.qaInspectBatchId = batechInfo.qaInspectionBatchId;
            this.nameET.setText(StringUtils.nullToEmpty(batechInfo.batchName));
            this.paraTV.setText(StringUtils.nullToEmpty(batechInfo.qaInspectTemplateName));
            this.param.qaInspectTemplateId = batechInfo.qaInspectionTemplateId;
            this.pcfzrTV.setText(batechInfo.batchResponsibleUserName+"(" + StringUtils.nullToEmpty(batechInfo.batchResponsibleUserDesc) + ")");
            this.param.batchChargeUserId = batechInfo.batchResponsibleUserId;
            // Existing problem handlers, inspectors and copy recipients are loaded into param, so
            // saving without touching those pickers keeps them; inspectors and copy recipients are
            // set only when their lists are non-empty.
            this.param.questionCheckUserIds = CheckUserBean.getId(batechInfo.getBatchRemadeUserIds());
            this.wtclrTV.setText(StringUtils.nullToEmpty(CheckUserBean.getName(batechInfo.getBatchRemadeUserIds())));
            List<CheckUserBean> inspectUser = batechInfo.getInspectUserBean();
            if (ListUtils.isNotEmpty(inspectUser)) {
                this.checkUserTV.setText(CheckUserBean.getName(inspectUser));
                this.param.batchInspectUserIds = CheckUserBean.getId(inspectUser);
            }
            List<CheckUserBean> copyUser = batechInfo.getCopyUserBean();
            if (ListUtils.isNotEmpty(copyUser)) {
                // Copy user ids are parsed with Integer.valueOf, so each userId must be a decimal
                // integer string, for example "15" becomes 15.
                List<Integer> copy = new ArrayList<>();
                for (int i = 0; i < copyUser.size(); i++) {
                    copy.add(Integer.valueOf(copyUser.get(i).userId));
                }
                this.copyUserTV.setText(CheckUserBean.getName(copyUser));
                this.param.batchCopyUserIds = copy;
            }
        }
    }

    /**
     * Each picker row opens a selection screen tagged with a SelectUserEnum; only the charge-user
     * picker passes true, the others false, and results return through onReceiveEvent.
     */
    @OnClick({R.id.ll_para, R.id.ll_pcfzr, R.id.ll_wtclr, R.id.tv_save, R.id.ll_copy_user, R.id.ll_check_user})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_para:
                QualityInspectionJumpUtils.jumpToSCSelectParaActivity(this);
                break;
            case R.id.ll_pcfzr:
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.QI_PCFZR);
                break;
            case R.id.ll_wtclr:
                MainJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.QI_PCWTCLR);
                break;
            case R.id.ll_check_user:
                MainJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.QI_PCJCR);
                break;
            case R.id.ll_copy_user:
                MainJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.QI_PCCSR);
                break;
            case R.id.tv_save:
                // Name and day limit are read only at save time, for example a count of 7 becomes
                // the string "7"; all other fields were filled earlier, and validation happens in
                // the presenter.
                param.batchName = nameET.getText().toString();
                param.remadeTimeLimit = amountView.getCount()+"";
                getPresenter().submitBatech(this, isEdit, param);
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread so it can update labels. Code 10301 carries a QITemplateTab and code
     * 10020 carries a SelectUserInfo whose moudleCode tells which picker answered; a null payload
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == 10301) {
            QITemplateTab para = (QITemplateTab) event.data;
            if (para != null) {
                this.paraTV.setText(StringUtils.nullToBar(para.qaInspectionTemplateName));
                this.param.qaInspectTemplateId = para.qaInspectionTemplateId; //模板id
            }
        } else if (event.code == 10020) {
            SelectUserInfo info = (SelectUserInfo) event.data;
            if (info != null) {
                List<EGUserTab> user = info.userList;
                // The charge-user check is a separate if and takes only the first selected user's
                // name and id; the other three codes share one else-if chain and take the whole
                // list.
                if (info.moudleCode == SelectUserEnum.QI_PCFZR.getCode()) {
                    this.pcfzrTV.setText(SelectUserInfo.getFirstName(user));
                    this.param.batchChargeUserId = SelectUserInfo.getFirstId(user);
                }
                if (info.moudleCode == SelectUserEnum.QI_PCWTCLR.getCode()) {
                    this.wtclrTV.setText(SelectUserInfo.getName(user));
                    this.param.questionCheckUserIds = SelectUserInfo.getId(user);
                } else if (info.moudleCode == SelectUserEnum.QI_PCJCR.getCode()) {
                    this.checkUserTV.setText(SelectUserInfo.getName(user));
                    this.param.batchInspectUserIds = SelectUserInfo.getId(user);
                } else if (info.moudleCode == SelectUserEnum.QI_PCCSR.getCode()) {
                    this.copyUserTV.setText(SelectUserInfo.getName(user));
                    this.param.batchCopyUserIds = SelectUserInfo.getId(user);
                }
            }
        }
    }

    /**
     * Posts an event with code 10305 and value true for any subscribers, shows a toast and closes
     * the screen.
     */
    @Override
    public void submitSuccess() {
        EventBus.getDefault().post(new EventMessage(10305,true));
        ToastUtils.showShort("提交成功~");
        finish();
    }

}
