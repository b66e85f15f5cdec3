/*
 * Screen where a reviewer approves a quality inspection report or sends it back. getData reads the
 * report id, task id and pass flag from the launching intent. initView builds one IRAuditParam
 * from them and sets up the return-node picker. execute then asks the presenter for the nodes the
 * report can return to, and requestBackResult loads their names into the picker. On submit, the
 * review text and the chosen node go to the presenter. On success the screen posts an event and
 * closes.
 */
package com.solvitec.hs.hgc.app.inspectreport.audit;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.ProcessBackEntity;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 质量巡检报告管理-质量巡检审批
 */
public class InspectReportAuditActivity extends BaseActivity<IRAuditPresenter> implements IIRAuditView {

    @BindView(R.id.et_content) CountEditView etContent;
    @BindView(R.id.backTV) TextView backTV;
    @BindView(R.id.backLL) LinearLayout backLL;

    /**
     * The picker has no options until requestBackResult fills it with node names, so opening it
     * earlier shows an empty list.
     */
    private OptionsPickerView<String> optionsPickerView;
    private boolean isPass;
    private int qaInspectReportId;
    private String taskId;

    /**
     * Created once in initView and filled in over time: the picker sets processNodeId and the
     * submit click sets reviewContent, so later clicks send the same object again.
     */
    private IRAuditParam param;
    /**
     * Starts as an empty list so that the picker callback's isNotEmpty guard never sees null. It
     * is replaced only when the server returns a non-empty list.
     */
    private List<ProcessBackEntity> backList = new ArrayList<>();

    @Override
    protected IRAuditPresenter createPresenter() {
        return new IRAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A default of 0 stands for a missing id, and getData treats it as invalid together with
        // an empty task id.
        qaInspectReportId = intent.getIntExtra("qaInspectReportId", 0);
        taskId = intent.getStringExtra("task_id");
        isPass = intent.getBooleanExtra("auditpass", false);
        return qaInspectReportId != 0 && StringUtils.isNotEmpty(taskId);
    }

    @Override
    protected void initView() {
        setTitleString("审批");

        param = new IRAuditParam();
        param.qaInspectReportId = qaInspectReportId;
        param.taskId = taskId;

        backLL.setVisibility(isPass ? View.GONE : View.VISIBLE);
        // For example, isPass true gives 1131504 (the approved code in ReportStatusEnum) and false
        // gives 1131503 (the returned code).
        param.reviewStatus = isPass ? 1131504 : 1131503;

        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (ListUtils.isNotEmpty(backList)) {
                    backTV.setText(backList.get(options1).processNodeName);
                    param.processNodeId = backList.get(options1).processNodeId;
                }
            }
        }).build();
    }

    @Override
    protected void execute() {
        //请求退回信息
        getPresenter().requestBackInfo(this, qaInspectReportId, taskId);
    }

    @OnClick({R.id.backTV, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTV:
                optionsPickerView.show();
                break;
            case R.id.tv_submit:
                String reason = etContent.getText();
                // A return needs a chosen node. An approval skips this check and leaves
                // processNodeId null.
                if (!isPass) {
                    if (StringUtils.isEmpty(param.processNodeId)){
                        ToastUtils.showShort("请选择退回环节");
                        return;
                    }
                }
                // The review text is not checked, so an empty comment is sent as it is.
                param.reviewContent = reason;
                getPresenter().submitAudit(this, param);
                break;
        }
    }

    @Override
    public void submitSucess() {
        ToastUtils.showShort("提交成功");
        // Posts IR_AUDIT on the default EventBus before finishing, so subscribers to that tag hear
        // of the submission.
        EventBus.getDefault().post(new EventMessage(EventBusTag.IR_AUDIT));
        finish();
    }

    @Override
    public void requestBackResult(List<ProcessBackEntity> backList) {
        // A null or empty response keeps the previous list and picker options.
        if (ListUtils.isNotEmpty(backList)) {
            this.backList = backList;
            List<String> backNames = new ArrayList<>();
            for (int i = 0; i < this.backList.size(); i++) {
                backNames.add(this.backList.get(i).processNodeName);
            }
            optionsPickerView.setPicker(backNames);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ir_audit;
    }

}
