/*
 * Screen for reporting progress on one plan node. getData reads the node and attachment data from
 * the Intent, initView wires the status chooser, three date pickers and the progress clamp, and
 * execute fills the chooser and preselects a status. All of these write into one PlanReportParam.
 * onViewClick validates it and passes it to the presenter, and submitSucess hides the loading
 * state and, after a successful update, broadcasts a refresh and closes.
 */
package com.solvitec.hs.hgc.app.progressplan.report;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.HorizontalChooseView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.PlanPointTimeEnum;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.informationview.InformationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 * desc   : 计划的汇报
 * </pre>
 */

public class PlanReportActivity extends BaseActivity<PlanReportPresenter> implements IPlanReportView {

    @BindView(R.id.chooseView)
    HorizontalChooseView chooseView;
    @BindView(R.id.et_progress)
    EditText progressET;
    @BindView(R.id.et_content)
    CountEditView contentET;
    @BindView(R.id.infromationView)
    InformationView informationView;

    @BindView(R.id.ll_yjyq)
    LinearLayout yjyqLL;
    @BindView(R.id.tv_time)
    TextView timeTV;

    @BindView(R.id.ll_sjks)
    LinearLayout sjksLL;
    @BindView(R.id.ll_sjwc)
    LinearLayout sjwcLL;
    @BindView(R.id.tv_end_time)
    TextView sjwcTV;

    @BindView(R.id.tv_start_time)
    TextView sjksTV;
    @BindView(R.id.tv_progress)
    TextView progressTV;

    @BindView(R.id.tv_point_name)
    TextView pointNameTV;
    @BindView(R.id.tv_point_time)
    TextView pointTimeTV;

    /**
     * Collects every value sent on submit; the chooser callback, the date pickers and the submit
     * click all write into it.
     */
    private PlanReportParam param = new PlanReportParam();
    private String nodeName, nodeTime;
    private TimePickerView timePickerView, sjksTimePickerView, sjwcTimePickerView;

    /**
     * Decides whether the third option exists at all, and the chooser treats position 2 as
     * completion only while it is true.
     */
    private boolean isCanReportComplete;
    private int reportType;
    private String percentage;

    /**
     * Cards shown for the completion status; the other statuses use normalList, which holds a
     * single default card.
     */
    private List<DetailInformationCardItemBean> informationCardItemBeans;
    private List<DetailInformationCardItemBean> normalList = new ArrayList<>();


    /**
     * Returns false when the node_id extra is missing or 0, because getIntExtra falls back to 0.
     */
    @Override
    protected boolean getData(Intent intent) {
        param.nodeId = intent.getIntExtra("node_id", 0);
        nodeName = intent.getStringExtra("node_name");
        nodeTime = intent.getStringExtra("node_time");
        isCanReportComplete = intent.getBooleanExtra("isCanReportComplete", false);
        reportType = intent.getIntExtra("reportType", 0);
        percentage = intent.getStringExtra("percentage");
        informationCardItemBeans = (List<DetailInformationCardItemBean>) intent.getSerializableExtra("informations");
        // A missing or empty list is replaced by one card with id "0", so completion still shows
        // an attachment entry.
        if (ListUtils.isEmpty(informationCardItemBeans)) {
            informationCardItemBeans = new ArrayList<>();
            informationCardItemBeans.add(new DetailInformationCardItemBean("0", "相关附件"));
        }
        // Runs on every getData call, adding one more default card each time.
        normalList.add(new DetailInformationCardItemBean("0", "相关附件"));
        return param.nodeId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("汇报进展");
        if (StringUtils.isNotEmpty(percentage)) {
            progressET.setText(percentage);
        }
        // Every selection first clears all three dates, their texts and their rows, so a date
        // picked under one status never stays in param after switching to another.
        chooseView.setOnItemClick(new HorizontalChooseView.OnItemClick<KeyValue>() {
            @Override
            public void onClickItem(View view, Integer position, KeyValue item) {
                param.nodeActualEndTime = null;
                param.nodeActualBeginTime = null;
                param.predictFinishTime = null;
                sjwcTV.setText("");
                sjksTV.setText("");
                timeTV.setText("");
                yjyqLL.setVisibility(View.GONE);
                sjksLL.setVisibility(View.GONE);
                sjwcLL.setVisibility(View.GONE);
                progressTV.setVisibility(View.GONE);
                progressET.setVisibility(View.VISIBLE);

                // item.id is the PlanPointTimeEnum code put into the list by execute, and it
                // becomes the status sent on submit.
                param.nodeTimeStatusCode = item.id;
                //预计延期
                if (position == 1) {
                    // Position 1 is the predicted-delay option, because execute always adds it
                    // second.
                    informationView.setData(normalList);
                    yjyqLL.setVisibility(View.VISIBLE);
                } else if (isCanReportComplete && position == 2) {
                    //已完成
                    sjksLL.setVisibility(View.VISIBLE);
                    // Completion hides the editable progress in favour of fixed text, since submit
                    // forces the percentage to 100.
                    sjwcLL.setVisibility(View.VISIBLE);
                    progressTV.setVisibility(View.VISIBLE);
                    progressET.setVisibility(View.GONE);
                    // The actual end time defaults to today in yyyy-MM-dd format, and the end-date
                    // picker can still change it.
                    String today = DateUtils.format(DateUtils.getCurrentTimeMillis(), "yyyy-MM-dd");
                    param.nodeActualEndTime = today;
                    sjwcTV.setText(StringUtils.nullToEmpty(today));

                    // Only completion shows the full attachment cards, which the submit check then
                    // requires to have images.
                    informationView.setData(informationCardItemBeans);
                } else {
                    //正常进行
                    informationView.setData(normalList);
                }
            }
        });

        // Each of the three pickers shows only year, month and day (the first three type flags),
        // and writes a yyyy-MM-dd string both to its TextView and to param.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.format(date, "yyyy-MM-dd");
                timeTV.setText(StringUtils.nullToEmpty(time));
                param.predictFinishTime = time;
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();

        sjksTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.format(date, "yyyy-MM-dd");
                sjksTV.setText(StringUtils.nullToEmpty(time));
                param.nodeActualBeginTime = time;
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();

        // The end-date picker is limited to the span from nextDate(new Date(), -7) to now, fixed
        // when initView runs.
        Calendar end = Calendar.getInstance();
        Calendar start = DateUtils.Date2Calendar(DateUtils.nextDate(new Date(), -7));
        sjwcTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.format(date, "yyyy-MM-dd");
                sjwcTV.setText(StringUtils.nullToEmpty(time));
                param.nodeActualEndTime = time;
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(start, end)
                .build();
        // Keeps the typed progress within 0 to 100: typing 150 is replaced by "100". Text that
        // does not parse, including an empty field, throws and is left as typed. The replacement
        // text re-enters this watcher, but it is then in range, so it stops there.
        progressET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    int sign = Integer.parseInt(s.toString());
                    if (sign < 0) {
                        progressET.setText("0");
                    } else if (sign > 100) {
                        progressET.setText("100");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_report;
    }

    /**
     * Normal and predicted delay are always offered, and completion is added only when allowed.
     * Completion is preselected only when reportType asks for it and the list has 3 items, which
     * happens only when completion was added; otherwise predicted delay or normal is preselected.
     */
    @Override
    protected void execute() {
        pointNameTV.setText(StringUtils.nullToBar(nodeName));
        pointTimeTV.setText(StringUtils.nullToBar(nodeTime));
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue(PlanPointTimeEnum.NORMAL.getCode(), "正常进行"));
        list.add(new KeyValue(PlanPointTimeEnum.PREDICT_OVERTIME.getCode(), "预计延期"));
        if (isCanReportComplete) {
            list.add(new KeyValue(PlanPointTimeEnum.REPORT_FINISH.getCode(), "已完成"));
        }
        chooseView.setList(list);
        if (reportType == (PlanPointTimeEnum.REPORT_FINISH).getCode() && ListUtils.isNotEmpty(list) && list.size() == 3) {
            chooseView.setChooseItemId(2);
        } else if (reportType == PlanPointTimeEnum.PREDICT_OVERTIME.getCode()) {
            //默认选中预计延期
            chooseView.setChooseItemId(1);
        } else {
            //默认选中正常进行
            chooseView.setChooseItemId(0);
        }
    }

    /**
     * The three date rows open their pickers, and submit validates param before sending it.
     */
    @OnClick({R.id.tv_time, R.id.tv_end_time, R.id.tv_start_time, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                timePickerView.show();
                break;
            case R.id.tv_end_time:
                sjwcTimePickerView.show();
                break;
            case R.id.tv_start_time:
                sjksTimePickerView.show();
                break;
            case R.id.tv_submit:
                // The typed progress is read first, and completion then overwrites it with "100"
                // because its progress field is hidden.
                param.percentage = progressET.getText().toString();
                param.reportDesc = contentET.getText();
                List<DetailInformationCardItemBean> infromcards = informationView.getInformationFile();
                String msg = "";
                // Completion checks run in order: begin time present, end time present, begin not
                // after end, then attachments; only the first failure is kept.
                if (param.nodeTimeStatusCode == PlanPointTimeEnum.REPORT_FINISH.getCode()) {
                    param.percentage = "100";
                    if (StringUtils.isEmpty(param.nodeActualBeginTime)) {
                        msg = "实际开始时间不能为空~~";
                    } else if (StringUtils.isEmpty(param.nodeActualEndTime)) {
                        msg = "实际结束时间不能为空~~";
                    } else if (DateUtils.isDateOneBigger(param.nodeActualBeginTime, param.nodeActualEndTime)) {
                        msg = "开始时间不能大于结束时间";
                    } else if (ListUtils.isNotEmpty(informationCardItemBeans)) {
                        if (ListUtils.isNotEmpty(infromcards)) {
                            for (int i = 0; i < infromcards.size(); i++) {
                                if (!StringUtils.equalsStr(infromcards.get(i).id, "0") && ListUtils.isEmpty(infromcards.get(i).imgUrls)) {
                                    msg = "请上传相关附件~~";
                                    break;
                                }
                            }

                        } else {
                            msg = "请上传相关附件~~";
                        }

                    }
                }
                // Any completion failure is shown as a toast and stops the submit.
                if (StringUtils.isNotEmpty(msg)) {
                    ToastUtils.showShort(msg);
                    return;
                }
                // Checks for every status: the description and the percentage must be present, and
                // a predicted delay also needs a predicted finish time.
                if (StringUtils.isEmpty(param.reportDesc)) {
                    ToastUtils.showShort("汇报说明不能为空~");
                    return;
                } else if (StringUtils.isEmpty(param.percentage)) {
                    ToastUtils.showShort("节点进度不能为空~");
                    return;
                } else if (param.nodeTimeStatusCode == PlanPointTimeEnum.PREDICT_OVERTIME.getCode() && StringUtils.isEmpty(param.predictFinishTime)) {
                    ToastUtils.showShort("预计完成时间不能为空~");
                    return;
                }
                // The loading state begun here is dismissed in submitSucess; the presenter gets
                // param together with the attachment cards.
                showLoading();
                getPresenter().submitReport(this,param, infromcards);
                break;
            default:
                break;
        }
    }


    /**
     * Photo results for the two PicMgr request codes go to informationView only when the result is
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                informationView.dealPhoto(requestCode, data);
            }
        }
    }

    /**
     * The loading state is dismissed and the message shown every time. Only when isUpdate is true
     * is a REFRESH_PLAN event posted and the screen closed, otherwise the form stays open.
     */
    @Override
    public void submitSucess(boolean isUpdate, String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
        if (isUpdate) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_PLAN, true));
            this.finish();
        }
    }

    @Override
    protected PlanReportPresenter createPresenter() {
        return new PlanReportPresenter();
    }
}
