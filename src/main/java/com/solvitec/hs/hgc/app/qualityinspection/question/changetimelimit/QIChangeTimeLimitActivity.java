/*
 * Lets the user change a quality issue's rectification deadline, with a required explanation.
 * getData reads the issue id and current deadline from the Intent. initView seeds a
 * QIChangeTimeParam with both values and builds the date picker. execute shows the current
 * deadline, and picking a date updates both the label and the param. Submitting hands the param to
 * QIChangeTimePresenter, which calls back changeRemadeTimeResult on success.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.changetimelimit;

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
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 质量问题-整改时限的修改界面
 */
public class QIChangeTimeLimitActivity extends BaseDetailActivity<QIChangeTimePresenter> implements IQIChangeTimeView {
    @BindView(R.id.edit_remark)
    CountEditView remarkET;
    @BindView(R.id.tv_time)
    TextView timeTV;


    /**
     * Issue id from the "question_id" extra; 0 means it was absent.
     */
    private int questionId;
    /**
     * Current deadline in milliseconds from the "remade_time" extra, or 0 if absent.
     */
    private long remadeTime;
    /**
     * Built in initView and changed by both the picker and the submit click, so submit sends
     * whichever date was picked last.
     */
    private QIChangeTimeParam param;
    private TimePickerView timePickerView;

    @Override
    protected QIChangeTimePresenter createPresenter() {
        return new QIChangeTimePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        questionId = intent.getIntExtra("question_id",0);
        remadeTime = intent.getLongExtra("remade_time",0);
        // Returns false when the id extra is missing or 0.
        return questionId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("修改整改时限");

        param = new QIChangeTimeParam();
        param.qoOrderId = questionId;
        // Seeding with the old deadline means that a submit without opening the picker sends the
        // original value back unchanged.
        param.remadeLimitDay = remadeTime;

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.format(date,"yyyy-MM-dd");
                timeTV.setText(StringUtils.nullToEmpty(time));
                // Stores the full millisecond value of the picked Date, not the formatted day
                // string shown in the label.
                param.remadeLimitDay = date.getTime();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

    }

    @Override
    protected void execute() {
        timeTV.setText(DateUtils.getTime(remadeTime));
    }

    @OnClick({R.id.tv_submit,R.id.ll_time})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit://提交
                // An empty remark shows a toast and returns, so no request is sent.
                if (StringUtils.isEmpty(remarkET.getText())) {
                    ToastUtils.showShort("请输入修改说明~");
                    return;
                }
                param.updateRemark = remarkET.getText();
                getPresenter().changeRemadeTime(this,param);
                break;
            case R.id.ll_time://修改时间
                timePickerView.show();
                break;
        }
    }

    @Override
    public void changeRemadeTimeResult() {
        ToastUtils.showShort("提交成功~");
        //通知上一层刷新数据
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Quality.REFRESH_QUALITY,true));
        // The screen closes only after a successful request; errors go to dealNetError in the
        // presenter and never reach this method.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_change_time_limit;
    }
}
