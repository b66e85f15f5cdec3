/*
 * Lets the user move a question's rectification deadline and submit the change with an explanatory
 * remark. The question arrives as a serializable intent extra, and its current deadline is shown
 * on start. A picker overwrites that deadline on the same in-memory question object. Submit needs
 * a non-empty remark and hands the remark and the edited question to GIChangeTimePresenter, which
 * reports back through submitSuccess. On success a group-inspection refresh event is broadcast and
 * the screen closes.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.changetimelimit;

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
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class GIChangeTimeLimitActivity extends BaseDetailActivity<GIChangeTimePresenter>
        implements IGIChangeTimeView {

    @BindView(R.id.tv_title)
    TextView tvTagTitle;
    @BindView(R.id.tv_name_1)
    TextView tvTimeTag;

    @BindView(R.id.edit_remark)
    CountEditView remarkET;
    @BindView(R.id.tv_time)
    TextView timeTV;

    /**
     * 选择时间
     */
    private TimePickerView timePickerView;

    /**
     * 需要修改时间的question
     */
    private GIQuestionTab questionTab;

    @Override
    protected GIChangeTimePresenter createPresenter() {
        return new GIChangeTimePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra yields null, so getData returns false; initView, execute and the click
        // handler all use questionTab without a null check.
        questionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
        return questionTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("修改项目要求整改时限");

        tvTagTitle.setText("项目要求整改时限");
        tvTimeTag.setText("项目要求整改时限");

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String str = DateUtils.format(date, "yyyy-MM-dd");
                timeTV.setText(StringUtils.nullToEmpty(str));
                // The picked date is stored as epoch milliseconds on the shared question object,
                // so whatever was picked last is what submit saves. The label is refreshed to the
                // yyyy-MM-dd form of the same date.
                questionTab.remadeLimitTime = date.getTime();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    @Override
    protected void execute() {
        // Shows the deadline the question already carries; until the user picks a date, submit
        // saves this same value.
        timeTV.setText(DateUtils.getTime(questionTab.remadeLimitTime));
    }

    @OnClick({R.id.tv_submit, R.id.ll_time})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                timePickerView.show();
                break;
            case R.id.tv_submit:
                // An empty remark blocks submission: the toast is shown and break leaves the
                // switch before the presenter is called.
                if (StringUtils.isEmpty(remarkET.getText())) {
                    ToastUtils.showShort("请输入修改说明~");
                    break;
                }
                getPresenter().submitQuestion(this, remarkET.getText(), questionTab);
                break;
        }
    }

    @Override
    public void submitSuccess(boolean success) {
        if (success) {
            ToastUtils.showShort("提交成功~");
            // The event is posted before finish, so any subscriber listening for this tag can
            // reload the changed deadline.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            // On failure the screen stays open with the edited date and remark, so the user can
            // tap submit again.
            ToastUtils.showShort("更新失败~");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_change_time_limit;
    }

}
