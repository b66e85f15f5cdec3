/*
 * Edits the rectification time limit of one third-party inspection question, which arrives as the
 * "Question_Info" intent extra. The screen shows the current limit. A date the user picks is
 * written straight into the shared question object. Submit requires a non-empty remark before the
 * remark and question go to the presenter, whose answer comes back through submitSuccess. On
 * success that broadcasts a refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.changetimelimit;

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
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方巡检整改时限界面修改
 *
 */
public class TIChangeTimeLimitActivity extends BaseDetailActivity<TIChangeTimePresenter> implements ITIChangeTimeView {

    @BindView(R.id.tv_title)
    TextView tvTagTitle;// Tag

    @BindView(R.id.tv_name_1)
    TextView tvTimeTag;// Tag

    @BindView(R.id.tv_time)
    TextView timeTV;

    @BindView(R.id.edit_remark)
    CountEditView remarkET;

    /**
     * The question being edited. The picker callback changes it in place, so the presenter later
     * saves the new limit from this same object.
     */
    private TIQuestionTab questionTab;//问题单

    private TimePickerView timePickerView;//时间控件

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_change_time_limit;
    }

    @Override
    protected boolean getData(Intent intent) {
        questionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");

        // Returns false when the extra is absent, since every later step reads questionTab without
        // a null check.
        return null != questionTab;
    }

    @Override
    protected void initView() {
        setTitleString("修改项目要求整改时限");
        tvTagTitle.setText("项目要求整改时限");
        tvTimeTag.setText("项目要求整改时限");

        // A pick updates both the label and questionTab.remadeLimitTime in epoch milliseconds.
        // Only the first three of the six type flags are on, matching the yyyy-MM-dd text shown.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.format(date, "yyyy-MM-dd");
                timeTV.setText(StringUtils.nullToEmpty(time));
                questionTab.remadeLimitTime = date.getTime();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @Override
    protected TIChangeTimePresenter createPresenter() {
        return new TIChangeTimePresenter();
    }

    @Override
    protected void execute() {
        // Shows the limit already stored on the question before any new pick.
        timeTV.setText(DateUtils.getTime(questionTab.remadeLimitTime));
    }

    @OnClick({R.id.tv_submit, R.id.ll_time})
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.ll_time:
                timePickerView.show();

                break;
            case R.id.tv_submit:

                // A blank remark stops the submit with a toast, so no record is written without an
                // explanation.
                if (StringUtils.isEmpty(remarkET.getText())) {
                    ToastUtils.showShort("请输入修改说明~");
                    return;
                }

                getPresenter().submitQuestion(this, remarkET.getText(), questionTab);

                break;
        }
    }

    /**
     * 提交结果
     *
     * @param status
     */
    @Override
    public void submitSuccess(boolean status) {

        // On success, the refresh event lets listening screens reload before this one closes. On
        // failure the screen stays open so the user can submit again.
        if (status) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("更新失败~");
        }
    }
}
