/*
 * Screen that creates or edits one quality-inspection batch. getData takes the edit flag and batch
 * id from the intent built by QualityInspectionJumpUtils.jumpToQIAddBatechActivity. execute then
 * defaults the charge user to the logged-in user, and either asks the presenter for the batch
 * detail or starts a new batch with a 7-day limit. User and template pickers open with the current
 * selection, and their results arrive as EventBus messages. onReceiveEvent writes those results
 * into both the shared param object and the id lists used to preselect next time. Saving copies
 * the name and day count into param and hands it to the presenter; submitSuccess broadcasts a
 * refresh and closes the screen.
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
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatchDetailEntity;
import com.solvitec.hs.hgc.app.qualityinspection.selecttemplate.QITemplateInfo;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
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
 * 日常质量检查 添加批次
 */
public class QIAddBatchActivity extends BaseDetailActivity<QIAddBatchPresenter> implements
        IQIAddBatchView {

    /**
     * Collects every value sent on save. It is filled from the session, the loaded batch, picker
     * events and, at save time, the name field and day counter.
     */
    private QIAddBatechParam param = new QIAddBatechParam();

    @Override
    protected QIAddBatchPresenter createPresenter() {
        return new QIAddBatchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_add_batech;
    }

    @Override
    protected boolean getData(Intent intent) {
        isEdit = intent.getBooleanExtra("is_Edit", false);
        // Defaults to 0 when the extra is absent. It is only used when isEdit is true.
        batchId = intent.getIntExtra("batech_info", 0);
        return true;
    }

    /**
     * 整改期限数量
     */
    @BindView(R.id.countView)
    AmountView amountView;

    @BindView(R.id.tv_name)
    EditText nameET;
    /**
     * 参数模板
     */
    @BindView(R.id.ll_para)
    LinearLayout paraLL;
    @BindView(R.id.tv_para)
    TextView paraTV;
    /**
     * 批次负责人
     */
    @BindView(R.id.tv_people)
    TextView pcfzrTV;
    /**
     * 问题处理人
     */
    @BindView(R.id.ll_wtclr)
    LinearLayout wtclrLL;
    @BindView(R.id.tv_wtclr)
    TextView wtclrTV;
    /**
     * 检查人
     */
    @BindView(R.id.tv_check_user)
    TextView checkUserTV;
    /**
     * 抄送人
     */
    @BindView(R.id.tv_copy_user)
    TextView copyUserTV;
    /**
     * 是否是编辑的页面
     */
    private boolean isEdit;
    private int batchId;
    /**
     * 负责人
     */
    private List<Integer> fzrList;
    /**
     * 处理人
     */
    private List<Integer> clrList;
    /**
     * 抄送人
     */
    private List<Integer> csrList;
    /**
     * 检查人
     */
    private List<Integer> jcrList;

    @Override
    protected void initView() {
        // The four lists must exist before any click or event uses them. onViewClick passes them
        // to the pickers as the current selection, and the event and detail handlers clear and
        // refill them.
        fzrList = new ArrayList<>();
        clrList = new ArrayList<>();
        csrList = new ArrayList<>();
        jcrList = new ArrayList<>();
    }

    @Override
    protected void execute() {

        // The project id comes from the session in both add and edit mode, and nothing later
        // overwrites it.
        param.busProjectId = UserMgr.getInstance().getProjectId();

        pcfzrTV.setText(UserMgr.getInstance().getUserName() + "("
                + StringUtils.nullToBar(UserMgr.getInstance().getUserDesc()) + ")");
        // The logged-in user is the default charge user. In edit mode getBatchDetailResult
        // replaces it with the batch's responsible user. fzrList stays empty until a pick or a
        // load, so the first picker opens with nobody preselected.
        param.batchChargeUserId = UserMgr.getInstance().getUserId();

        if (isEdit) {
            setTitleString("编辑批次");
            // The detail request completes asynchronously, and its result fills the form in
            // getBatchDetailResult.
            getPresenter().getBatchDetail(this, batchId);
        } else {
            setTitleString("新增批次");
            // A new batch starts with a 7-day rectification limit; edit mode takes the count from
            // the loaded batch instead.
            amountView.setCount("7");
        }
    }

    @OnClick({R.id.tv_save, R.id.ll_pcfzr, R.id.ll_wtclr, R.id.ll_check_user, R.id.ll_copy_user, R.id.ll_para})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Only the day count is validated: 0 shows the toast and nothing is sent. The name
                // is not checked, so an empty field is submitted as an empty string.
                if (amountView.getCount() > 0) {
                    param.batchName = nameET.getText().toString();
                    // The count is sent as text, for example 7 becomes "7".
                    param.remadeTimeLimit = amountView.getCount() + "";
                    getPresenter().submitBatech(this, isEdit, param);
                } else {
                    ToastUtils.showShort("整改时限天数必须大于0");
                }
                break;
            case R.id.ll_pcfzr:
                // The charge-user picker is the only one opened with true. Its result handler
                // keeps a single id whatever comes back.
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.QI_PCFZR, fzrList);
                break;
            case R.id.ll_wtclr:
                MainJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.QI_PCWTCLR, clrList);
                break;
            case R.id.ll_check_user:
                MainJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.QI_PCJCR, jcrList);
                break;
            case R.id.ll_copy_user:
                MainJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.QI_PCCSR, csrList);
                break;
            case R.id.ll_para:
                // In edit mode getBatchDetailResult disables paraLL, so this click cannot fire and
                // an existing batch keeps its template.
                QualityInspectionJumpUtils.jumpToSCSelectParaActivity(this, param.qaInspectTemplateId);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.Quality.SELECT_TEMPLATE) {
            // message.data is cast to the type that matches the code; a null payload is ignored
            // and leaves the form unchanged.
            QITemplateInfo.QITemplateInfoBran templateInfoBran = (QITemplateInfo.QITemplateInfoBran) message.data;
            if (templateInfoBran != null) {
                paraTV.setText(StringUtils.nullToBar(templateInfoBran.qaInspectTemplateName));
                param.qaInspectTemplateId = templateInfoBran.qaInspectTemplateId;
            }
        } else if (message.code == EventBusTag.SELECT_USER) {
            SelectUserInfo userInfo = (SelectUserInfo) message.data;
            if (userInfo != null) {
                List<EGUserTab> userTabs = userInfo.userList;
                if (userInfo.moudleCode == SelectUserEnum.QI_PCFZR.getCode()) {
                    pcfzrTV.setText(SelectUserInfo.getFirstName(userTabs));
                    // Only the id from getFirstId is stored, and fzrList is rebuilt to hold just
                    // that id.
                    param.batchChargeUserId = SelectUserInfo.getFirstId(userTabs);
                    fzrList.clear();
                    fzrList.add(param.batchChargeUserId);
                }

                // This starts a new if-chain after the charge-user check. The remaining three
                // codes are tested with else-if among themselves.
                if (userInfo.moudleCode == SelectUserEnum.QI_PCWTCLR.getCode()) {
                    wtclrTV.setText(SelectUserInfo.getName(userTabs));
                    param.questionCheckUserIds = SelectUserInfo.getId(userTabs);
                    clrList.clear();
                    // clrList gets a copy of the ids, so clearing it on a later pick does not
                    // empty the list stored in param. The same holds for jcrList and csrList
                    // below.
                    clrList.addAll(param.questionCheckUserIds);

                } else if (userInfo.moudleCode == SelectUserEnum.QI_PCJCR.getCode()) {
                    checkUserTV.setText(SelectUserInfo.getName(userTabs));
                    param.batchInspectUserIds = SelectUserInfo.getId(userTabs);
                    jcrList.clear();
                    jcrList.addAll(param.batchInspectUserIds);
                } else if (userInfo.moudleCode == SelectUserEnum.QI_PCCSR.getCode()) {
                    copyUserTV.setText(SelectUserInfo.getName(userTabs));
                    param.batchCopyUserIds = SelectUserInfo.getId(userTabs);
                    csrList.clear();
                    csrList.addAll(param.batchCopyUserIds);
                }

            }
        }
    }


    @Override
    public void submitSuccess() {
        // The refresh event is posted before finish, so screens listening for REFRESH_BATECH
        // reload with the saved batch.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.REFRESH_BATECH));
        ToastUtils.showShort("提交成功~");
        finish();

    }

    @Override
    public void getBatchDetailResult(QIBatchDetailEntity result) {
        if (result != null) {
            // The template is fixed once an existing batch is loaded, which blocks the ll_para
            // click.
            paraLL.setEnabled(false);
            amountView.setCount(result.remadeDayLimit + "");
            param.qaInspectBatchId = result.qaInspectBatchId;
            nameET.setText(StringUtils.nullToEmpty(result.qaBatchName));
            paraTV.setText(StringUtils.nullToEmpty(result.qaInspectTemplateName));
            param.qaInspectTemplateId = result.qaInspectTemplateId;
            pcfzrTV.setText(result.batchResponsibleUserName + "("
                    + StringUtils.nullToEmpty(result.batchResponsibleUserDesc) + ")");
            param.batchChargeUserId = result.batchResponsibleUserId;

            // The handler ids are assigned without a check, while the inspect and copy users below
            // are only set when their lists are non-empty.
            param.questionCheckUserIds = CheckUserBean.getId(result.batchRemadeUser);
            wtclrTV.setText(StringUtils.nullToEmpty(CheckUserBean.getName(result.batchRemadeUser)));

            if (ListUtils.isNotEmpty(result.batchInspectUser)) {
                checkUserTV.setText(CheckUserBean.getName(result.batchInspectUser));
                param.batchInspectUserIds = CheckUserBean.getId(result.batchInspectUser);
            }

            if (ListUtils.isNotEmpty(result.batchCopyUser)) {
                // The copy-user ids are gathered here from each entry's userId instead of through
                // CheckUserBean.getId.
                List<Integer> userIds = new ArrayList<>();
                for (int i = 0; i < result.batchCopyUser.size(); i++) {
                    userIds.add(result.batchCopyUser.get(i).userId);
                }
                copyUserTV.setText(CheckUserBean.getName(result.batchCopyUser));
                param.batchCopyUserIds = userIds;
            }
            // All four lists are rebuilt from param, so each picker opens with the loaded batch's
            // people preselected.
            fzrList.clear();
            fzrList.add(param.batchChargeUserId);
            clrList.clear();
            clrList.addAll(param.questionCheckUserIds);
            jcrList.clear();
            jcrList.addAll(param.batchInspectUserIds);
            csrList.clear();
            csrList.addAll(param.batchCopyUserIds);
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Opts this screen in to EventBus delivery, which onReceiveEvent relies on for the
        // template and user picker results.
        return true;
    }
}
