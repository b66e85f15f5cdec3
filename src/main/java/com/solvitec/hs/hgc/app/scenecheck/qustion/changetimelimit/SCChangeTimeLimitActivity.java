/*
 * Screen for editing a question's rectification deadline. It takes the question from the
 * 'question_info' intent extra, shows its current limit, lets the user pick a new date and time,
 * and requires a remark before passing both to the presenter. The picked time is written straight
 * into the shared questionTab, and the presenter reads it from there. After a successful save the
 * screen broadcasts a refresh event and closes; after a failure it stays open.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.changetimelimit;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * @Class: SCChangeTimeLimitActivity
 * @Description: 修改整改时限
 */

public class SCChangeTimeLimitActivity extends BaseDetailActivity<SCChangeCopyPresenter> implements ISChangeCopyView {

    @BindView(R.id.edit_remark)
    CountEditView remarkET;

    @BindView(R.id.tv_time)
    TextView timeTV;

    private TimePickerView timePickerView;

    private SCQuestionTab questionTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_change_time_limit;
    }

    @Override
    protected SCChangeCopyPresenter createPresenter() {
        return new SCChangeCopyPresenter();
    }

    @Override
    protected boolean getData(Intent bundle) {
        questionTab = (SCQuestionTab) bundle.getSerializableExtra("question_info");
        // Reports whether the question arrived; the other methods use questionTab without null
        // checks.
        return null != questionTab;
    }

    @Override
    protected void initView() {
        setTitleString("修改整改时限");
        // Six wheel flags are passed with the last one off, which matches the minute-precision
        // format used when a time is chosen.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = DateUtils.format(date, "yyyy-MM-dd HH:mm");
                timeTV.setText(StringUtils.nullToEmpty(dateStr));
                // Stores epoch milliseconds directly on the question object, so the new time is
                // held in memory even if the user never submits or the save fails.
                questionTab.remadeLimitTime = date.getTime();
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }

    @Override
    protected void execute() {
        // Shows the stored limit through DateUtils.getTime, a different formatter from the one
        // used after a pick.
        timeTV.setText(DateUtils.getTime(questionTab.remadeLimitTime));
    }

    @OnClick({R.id.tv_submit, R.id.ll_time})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Only the remark is validated; the time may be left unchanged.
                if (StringUtils.isEmpty(remarkET.getText())) {
                    ToastUtils.showShort("请输入修改说明~");
                    return;
                }
                getPresenter().submitQuestion(this, remarkET.getText(), questionTab);
                break;
            case R.id.ll_time:
                timePickerView.show();
                break;
        }
    }

    @Override
    public void submitSuccess(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage(EventBusTag.REFRESH_SC));
            finish();
        } else {
            ToastUtils.showShort("更新失败~");
        }
    }
}
