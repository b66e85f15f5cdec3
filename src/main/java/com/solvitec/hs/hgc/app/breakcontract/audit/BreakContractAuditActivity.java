/*
 * Screen for auditing one assessment score: it needs the qaAssessmentScoreId intent extra, builds
 * a BCAuditParam from it in initView, and on either the reject or pass button copies the remark
 * and picked photos into that param, sets the review type code and hands it to the presenter. The
 * presenter calls submitResult back; when the result carries the deduction sign the user is sent
 * on to the add-deduction screen, otherwise a success event is posted and the screen closes. It
 * also closes itself when the add-deduction event arrives over EventBus.
 */
package com.solvitec.hs.hgc.app.breakcontract.audit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractJumpUtils;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCAuditEntity;
import com.solvitec.hs.hgc.app.breakcontract.param.BCAuditParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BreakContractAuditActivity extends BaseActivity<BreakContractAuditPresenter> implements IBreakContractAuditView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_remark)
    CountEditView etRemark;
    @BindView(R.id.picGridView)
    PicGridView picGridView;

    private String qaAssessmentScoreId;
    private BCAuditParam param;

    @Override
    protected boolean getData(Intent intent) {
        qaAssessmentScoreId = intent.getStringExtra("qaAssessmentScoreId");
        // The result reports whether a usable id arrived; initView relies on this id to build
        // param.
        return StringUtils.isNotEmpty(qaAssessmentScoreId);
    }
    @Override
    public boolean isUseEventBus() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit_img;
    }

    @Override
    protected BreakContractAuditPresenter createPresenter() {
        return new BreakContractAuditPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("审核");
        tvTitle.setText("审核说明");
        etRemark.setHintText("请输入审核说明");

        // param is created once and reused across clicks, so a second submission overwrites the
        // fields set by the first.
        param = new BCAuditParam();
        param.qaAssessmentScoreId = qaAssessmentScoreId;
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClicked(View view) {
        // Remark and photos are read before the switch so both buttons submit the same content and
        // differ only in reviewType.
        param.reviewExplain = etRemark.getText();
        param.attachList = picGridView.getPicList();

        switch (view.getId()) {
            case R.id.tv_back:
                //审核不通过
                param.reviewType = "1126512";
                break;
            case R.id.tv_pass:
                //审核通过
                param.reviewType = "1126511";
                break;
        }

        getPresenter().submitData(this,param);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the photo-finish or doodle requests that came back OK are handed to
        // the grid.
        if((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == Activity.RESULT_OK){
            picGridView.dealPhoto(requestCode,data);
        }
    }

    @Override
    public void submitResult(BCAuditEntity body) {
        // A null body leaves the screen open and shows no message.
        if(body != null){
            if(body.deducteSign){
                BreakContractJumpUtils.jumpToAddDeducteActivity(this,param,body);
            } else {
                ToastUtils.showLong("提交成功");
                EventBus.getDefault().post(new EventMessage<String>(EventBusTag.BreakContract.BC_AUDIT_BACK));
                this.finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        switch (event.code) {
            case EventBusTag.BreakContract.BC_ADD_DEDUCTE:
                this.finish();
                break;
        }
    }

}
