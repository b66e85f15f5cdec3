/*
 * Collects a repeat inspection submission for one material acceptance record and hands it to the
 * presenter. The record id comes from the launching intent in getData, and initView creates the
 * request object, the two witness options and a date picker. On submit, onClick checks every field
 * in turn, copies the values into that object and calls saveData. The presenter answers through
 * saveResult, which announces the change and closes the screen. Photos coming back from the picker
 * or doodle screens reach the photo grid through onActivityResult.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.againcheck;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.dialog.bean.TieBean;
import com.cg.baseproject.dialog.listener.DialogUIItemListener;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：材料验收-再次送检<br>
 */
public class GCMAAgainCheckActivity extends BaseActivity<GCMAAgainCheckPresenter> implements IGCMAAgainCheckView {
    /**
     * Stays -1 until the bottom sheet is used, then holds 1 for the first option or 2 for the
     * second; submit is refused while it is still -1.
     */
    private int witnessResult = -1;
    /**
     * The order matters, because showBottomDialog turns sheet position 0 into 1 and position 1
     * into 2.
     */
    private List<TieBean> witnessList;
    private String acceptanceId;
    private TimePickerView timePickerView;
    /**
     * Created once in initView and reused on every submit click, so a retry after a failed request
     * overwrites the same object.
     */
    private GCMAAgainCheckParam param;

    @BindView(R.id.etUnit)
    EditText etUnit;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etSjr)
    EditText etSjr;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.cevCheckRemark)
    CountEditView cevCheckRemark;
    @BindView(R.id.tvWitness)
    TextView tvWitness;
    @BindView(R.id.pgvWitness)
    PicGridView pgvWitness;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected GCMAAgainCheckPresenter createPresenter() {
        return new GCMAAgainCheckPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        acceptanceId = intent.getStringExtra("acceptance_id");
        // Returns false when the "acceptance_id" extra is missing or empty.
        return StringUtils.isNotEmpty(acceptanceId);
    }

    @Override
    protected void execute() {
    }

    @Override
    protected void initView() {
        setTitleString("再次送检");
        param = new GCMAAgainCheckParam();
        // Relies on getData having stored acceptanceId before this runs; otherwise the request
        // would carry a null id.
        param.materialAcceptanceId = acceptanceId;

        witnessList = new ArrayList<>();
        TieBean yesBean = new TieBean("有");
        TieBean noBean = new TieBean("无");
        witnessList.add(yesBean);
        witnessList.add(noBean);

        // The selected date is kept only as label text, and submit later reads tvTime back as
        // checkTime.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(DateUtils.getTime(date.getTime()));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_ma_again_check;
    }

    @OnClick({R.id.tvSubmit, R.id.tvTime, R.id.tvWitness})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // The checks run in a fixed order, and the first empty value shows its own message
                // and stops the submit, so one click shows at most one message.
                if (StringUtils.isEmpty(etUnit.getText().toString())) {
                    ToastUtils.showShort("请输入检测单位");
                    return;
                }
                if (StringUtils.isEmpty(tvTime.getText().toString())) {
                    ToastUtils.showShort("请选择送检时间");
                    return;
                }
                if (StringUtils.isEmpty(etSjr.getText().toString())) {
                    ToastUtils.showShort("请输入送检人");
                    return;
                }
                if (StringUtils.isEmpty(etAmount.getText().toString())) {
                    ToastUtils.showShort("请输入送检数量");
                    return;
                }
                if (StringUtils.isEmpty(cevCheckRemark.getText())) {
                    ToastUtils.showShort("请输入送检说明");
                    return;
                }
                // The witness choice is required even though the photo grid may be left empty.
                if (witnessResult == -1) {
                    ToastUtils.showShort("请选择见证结果");
                    return;
                }

                // Values are copied only after every check has passed, so a rejected click leaves
                // param unchanged.
                param.testingUnit = etUnit.getText().toString();
                param.checkTime = tvTime.getText().toString();
                param.checkPerson = etSjr.getText().toString();
                param.checkNum = etAmount.getText().toString();
                param.checkExplain = cevCheckRemark.getText();
                // For example, picking the second option stores 2, and 2 == 1 is false, so
                // witnessFlag is sent as false.
                param.witnessFlag = witnessResult == 1;
                // This may be an empty list, which makes the presenter skip the file upload.
                param.witnessAttachList = pgvWitness.getPicList();

                getPresenter().saveData(this, param);
                break;
            case R.id.tvTime:
                timePickerView.show();
                break;
            case R.id.tvWitness:
                showBottomDialog(witnessList);
                break;
            default:
                break;
        }
    }

    /**
     * The sheet position is translated into witnessResult, and the label shows the chosen title;
     * picking position 1 shows "无" and stores 2.
     */
    private void showBottomDialog(final List<TieBean> list) {
        DialogUIUtils.showSheet(this, list, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                switch (position) {
                    case 0:
                        witnessResult = 1;
                        break;
                    case 1:
                        witnessResult = 2;
                        break;
                    default:
                        break;
                }
                tvWitness.setText(list.get(position).getTitle());
            }

            // Cancelling the sheet keeps any earlier choice and leaves the label unchanged.
            @Override
            public void onBottomBtnClick() {
            }
        }).show();
    }

    @Override
    public void saveResult() {
        ToastUtils.showShort("提交成功");
        // Both events are posted before finish so that the detail and list screens reload with the
        // new check.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GCMA.REFRESH_DETAIL));
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GCMA.REFRESH_LIST));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two photo request codes with RESULT_OK are passed to the grid; cancelled or
        // other results are ignored.
        switch (requestCode) {
            case PicMgr.REQUEST_CODE_FINSH:
            case PicMgr.REQUEST_CODE_DOODLE:
                if (resultCode == Activity.RESULT_OK)
                    pgvWitness.dealPhoto(requestCode, data);
                break;
        }
    }
}
