/*
 * Screen for reviewing a routine day record identified by the noticeOrderId intent extra. The user
 * enters a remark and optional pictures, then taps one of two buttons. onViewClicked validates the
 * remark, fills one shared RoutineDayRevieweParam with the remark, a RoutineEnum status code and
 * the record id, and hands it to the presenter. The presenter answers through reviewSuccess.
 * Picture results arrive through onActivityResult and are passed to the picture grid.
 */
package com.solvitec.hs.hgc.app.routine.dayreview;

import android.content.Intent;
import androidx.annotation.Nullable;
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
 * 日例行检查审核
 */
public class RoutineDayRevieweActivity extends BaseActivity<RoutineDayReviewePresenter> implements IRoutineDayRevieweView {

    /**
     * Record id read from the launching intent and sent as spWorkRecordId.
     */
    private String spNoticeOrderId;
    /**
     * Created once in initView and reused for every submit, so each click overwrites its fields.
     */
    private RoutineDayRevieweParam param;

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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_review;
    }

    @Override
    protected RoutineDayReviewePresenter createPresenter() {
        return new RoutineDayReviewePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        spNoticeOrderId = intent.getStringExtra("noticeOrderId");
        // True only when a non-empty noticeOrderId extra was passed.
        return StringUtils.isNotEmpty(spNoticeOrderId);
    }

    @Override
    protected void initView() {
        setTitleString("审核");

        param = new RoutineDayRevieweParam();
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClicked(View view) {
        // Attachments are reloaded from the grid on every click, before validation. This also
        // replaces any server paths the presenter wrote into this shared param during an earlier
        // attempt.
        param.attachments = picGridView.getPicList();

        switch (view.getId()) {
            case R.id.tv_back:
                // An empty remark shows a toast and stops here, so nothing is submitted.
                if (!reviewData()) {
                    break;
                }
                param.checkRemark = etRemark.getText();
                // Only the status code differs between the two buttons: SHTH here, SHTG for
                // tv_pass.
                param.checkStatusCode = RoutineEnum.SHTH.getCode();
                param.spWorkRecordId = spNoticeOrderId;
                getPresenter().submitData(this, param);
                break;
            case R.id.tv_pass:
                if (!reviewData()) {
                    break;
                }
                param.checkRemark = etRemark.getText();
                param.checkStatusCode = RoutineEnum.SHTG.getCode();
                param.spWorkRecordId = spNoticeOrderId;
                getPresenter().submitData(this, param);
                break;
        }
    }

    private boolean reviewData() {
        if (StringUtils.isEmpty(etRemark.getText().toString())) {
            ToastUtils.showShort("审核说明不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void reviewSuccess(boolean isSuccess, String msg) {
        // Always shows msg; only on success posts event 10069 with true and closes the
        // screen.
        ToastUtils.showShort(msg);
        if (!isSuccess) {
            return;
        }
        EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.DAY_WROK_STAND, true));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only PicMgr.REQUEST_CODE_FINSH or REQUEST_CODE_DOODLE results with RESULT_OK reach the
        // grid; other results are ignored.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                picGridView.dealPhoto(requestCode, data);
            }
        }
    }
}
