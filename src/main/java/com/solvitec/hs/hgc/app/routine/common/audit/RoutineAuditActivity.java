/*
 * Collects an audit decision for one routine document, with a remark and photos, and hands it to
 * RoutineAuditPresenter. The launching intent supplies the document id and a RoutineType code.
 * initView stores the id in the param field that matches the type. Each button click fills in the
 * remark, the attachments and the status before submitting. On success the presenter calls
 * submitResult, which posts ROUTINE_APPLY on EventBus so the detail screen reloads, and then
 * closes the screen.
 */
package com.solvitec.hs.hgc.app.routine.common.audit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;
import com.solvitec.hs.hgc.app.routine.common.RoutineType;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;

public class RoutineAuditActivity extends BaseActivity<RoutineAuditPresenter>implements IRoutineAuditView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_remark)
    CountEditView etRemark;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_pass)
    TextView tvPass;

    /**
     * Built once in initView and reused for every click, so the id field set there stays in place
     * across repeated submissions.
     */
    private RoutineAuditParam param;
    private String fileId;//关联ID
    private int type;//RoutineType

    @Override
    protected RoutineAuditPresenter createPresenter() {
        return new RoutineAuditPresenter();
    }


    /**
     * The result is true only when a non-empty id and a nonzero type were passed; the missing-type
     * default is 0, which no RoutineType code uses.
     */
    @Override
    protected boolean getData(Intent intent) {
        fileId = intent.getStringExtra("fileid");
        this.type = intent.getIntExtra("sourcetype", 0);

        return StringUtils.isNotEmpty(fileId) && type != 0;
    }

    @Override
    protected void execute() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit_img;
    }

    @Override
    protected void initView() {
        setTitleString("审核");

        tvTitle.setText("审核信息");
        etRemark.setHintText("审核说明");

        param = new RoutineAuditParam();
        // JLRZ and AQRZ are identified by spWorkRecordId; every other type, including HYJY, JLBG
        // and WLWH, uses spSuperviseProjectId.
        if(type == RoutineType.JLRZ||type == RoutineType.AQRZ){
            param.spWorkRecordId = fileId;
        }else {
            param.spSuperviseProjectId = fileId;
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onClick(View view) {
        // The remark and picture list are read again on every click, so changes made after a
        // failed submit are sent on the next try.
        param.checkRemark = etRemark.getText();
        param.attachments = picGridView.getPicList();
        // Only the two bound buttons call this method, so one of the two cases always sets the
        // status code.
        switch (view.getId()) {
            case R.id.tv_back://审核回退
                param.checkStatusCode = RoutineEnum.SHTH.getCode();

                break;
            case R.id.tv_pass://审核通过
                param.checkStatusCode = RoutineEnum.SHTG.getCode();
                break;
        }
        getPresenter().submitData(this, type, param);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from PicMgr's finish and doodle requests reach the grid; cancelled picks
        // and other request codes are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == Activity.RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }

    @Override
    public void submitResult() {
        ToastUtils.showShort("提交成功");
        // Posted before finish so that RoutineDetailActivity, which listens for ROUTINE_APPLY,
        // requests its data again and can update its audit button.
        EventBus.getDefault().post(new EventMessage(EventBusTag.ROUTINE_APPLY, true));
        finish();
    }
}
