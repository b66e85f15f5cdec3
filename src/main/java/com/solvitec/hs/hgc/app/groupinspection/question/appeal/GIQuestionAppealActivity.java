/*
 * Lets the user appeal an inspection question, which must arrive as a GIQuestionTab in the
 * "Question_Info" extra. The user writes an explanation and can attach pictures. On submit, a
 * non-empty explanation, the picture grid's list and the question are passed to the presenter. The
 * presenter reports back through submitSucess. On success this posts a group-inspection refresh
 * event and closes the screen. Picture-picker and doodle results come back through
 * onActivityResult and are routed into the picture grid.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.appeal;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 申诉
 */
public class GIQuestionAppealActivity extends BaseActivity<GIQuestionPresenter> implements IGIQuestionAppealView {
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_content)
    CountEditView etContent;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * The question being appealed. It is read once from the intent, and the presenter later
     * changes it and saves it.
     */
    private GIQuestionTab questionTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit_2;
    }

    @Override
    protected GIQuestionPresenter createPresenter() {
        return new GIQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
        // Reports whether the question extra was present. Submitting hands questionTab to the
        // presenter, which writes to it, so a null value must not get past this point.
        return questionTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("申诉");
        tvTag.setText("申");
        tvTitle.setText("申诉信息");
        etContent.setHintText("申诉说明");
    }

    @Override
    protected void execute() {

    }


    @OnClick({R.id.tv_submit})
    public void onViewClicked() {
        // An empty explanation shows a toast and nothing is submitted. Pictures are optional, so
        // an empty grid still submits.
        if (StringUtils.isNotEmpty(etContent.getText())) {
            getPresenter().submitAppeal(this, etContent.getText(), picGridView.getPicList(),
                    questionTab);
        } else {
            ToastUtils.showShort("请填写申诉说明~");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker-finish and doodle request codes with RESULT_OK reach the grid. Cancelled
        // or unrelated results leave the picture list unchanged.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                picGridView.dealPhoto(requestCode, data);
            }
        }
    }

    @Override
    public void submitSucess(Boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showShort("提交成功~");
            // The refresh event is posted before finish(), so screens subscribed to the
            // group-inspection refresh tag can reload the changed question.
            EventBus.getDefault().post(new EventMessage(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("提交失败~");
        }
    }
}
