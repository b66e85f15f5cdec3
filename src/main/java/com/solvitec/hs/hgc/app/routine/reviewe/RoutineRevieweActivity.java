/*
 * Review screen for a routine work record: the user writes a remark, may attach photos, and taps
 * reject or approve. Each tap fills one shared RoutineRevieweParam and hands it to
 * RoutineReviewePresenter.submitData. The presenter answers through reviewSuccess, which on
 * success broadcasts ROUTINE_APPLY on EventBus and closes the screen. Photo results arriving in
 * onActivityResult are forwarded to the picture grid so they join the attachment list.
 */
package com.solvitec.hs.hgc.app.routine.reviewe;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe 【日常工作审核】
 *
 */
public class RoutineRevieweActivity extends BaseActivity<RoutineReviewePresenter> implements IRoutineRevieweView {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_remark)
    CountEditView etRemark;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_pass)
    TextView tvPass;

    private String spNoticeOrderId;
    private RoutineRevieweParam param;

    @Override
    protected RoutineReviewePresenter createPresenter() {
        return new RoutineReviewePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review;
    }


    @Override
    protected void execute() {
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returns false when the "spnoticeorderid" extra is missing or empty; every submit sends
        // this id.
        spNoticeOrderId = intent.getStringExtra("spnoticeorderid");
        return StringUtils.isNotEmpty(spNoticeOrderId);
    }


    @Override
    protected void initView() {
        setTitleString("审核");
        // One param object serves every tap, and the presenter may replace its attachments list.
        param = new RoutineRevieweParam();
    }


    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClicked(View view) {
        // Attachments are reread from the grid on each tap, so a retry after a failure starts from
        // the grid's local list again, not from paths the presenter rewrote.
        param.attachments = picGridView.getPicList();
        // Both branches fill the same fields and differ only in status code: SHTH for reject, SHTG
        // for approve.
        switch (view.getId()) {
            //不通过
            case R.id.tv_back:
                param.checkRemark = etRemark.getText();
                param.checkStatusCode = RoutineEnum.SHTH.getCode();
                param.spNoticeOrderId = spNoticeOrderId;
                getPresenter().submitData(this, param);
                break;
            //通过
            case R.id.tv_pass:
                param.checkRemark = etRemark.getText();
                param.checkStatusCode = RoutineEnum.SHTG.getCode();
                param.spNoticeOrderId = spNoticeOrderId;
                getPresenter().submitData(this, param);
                break;
        }
    }

    @Override
    public void reviewSuccess(boolean b, String msg) {
        // The message always shows; on failure the screen stays open for another try.
        ToastUtils.showShort(msg);
        if (b) {
            EventBus.getDefault().post(new EventMessage(EventBusTag.ROUTINE_APPLY, true));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only photo and doodle request codes with RESULT_OK reach the grid; cancelled results are
        // dropped.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                picGridView.dealPhoto(requestCode, data);
            }
        }
    }
}
