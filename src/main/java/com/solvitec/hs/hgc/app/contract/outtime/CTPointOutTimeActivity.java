/*
 * Screen for filing an overdue-exemption request on a contract node. It reads the node and its
 * timing from the launching intent and shows the planned time, actual time and overdue days. It
 * collects an optional exemption with a day count and reason, remarks, photos, reviewers and copy
 * recipients. All input goes into one CTPointOutTimeParam, and reviewer choices arrive as EventBus
 * events from the user picker. On submit it validates, asks for confirmation on completion nodes,
 * shows loading and passes the param to the presenter; success posts a contract refresh event and
 * closes the screen.
 */
package com.solvitec.hs.hgc.app.contract.outtime;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.HorizontalChooseView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 逾期免责申请提交界面
 */

public class CTPointOutTimeActivity extends BaseActivity<CTPointOutTimePresenter> implements
        ICTPointOutTimeView {
    @BindView(R.id.tv_plan_time)
    TextView planTimeTV;
    @BindView(R.id.tv_real_time)
    TextView realTimeTV;
    @BindView(R.id.tv_out_day)
    TextView outDayTV;
    @BindView(R.id.et_yqremark)
    CountEditView yqRemarkET;
    @BindView(R.id.et_mzremark)
    CountEditView mzRemarkET;
    @BindView(R.id.tv_isOut)
    TextView isOutTV;
    @BindView(R.id.chooseView)
    HorizontalChooseView chooseView;
    @BindView(R.id.ll_day)
    LinearLayout dayLL;
    @BindView(R.id.et_day)
    EditText dayET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.tv_audit_people)
    TextView auditPeopleTV;
    @BindView(R.id.tv_copy_people)
    TextView copyPeopleTV;

    /**
     * Contract id from the intent, passed to the user picker so reviewers are chosen for this
     * contract.
     */
    private int contractId;
    private int nodeId;
    private String planTime;
    private String realTime;
    /**
     * Overdue days from the intent; zero hides the exemption choice and shows the not-overdue text
     * instead.
     */
    private long outDay;
    /**
     * When true, submit first shows a warning dialog and sends the request only from that dialog's
     * listener.
     */
    private boolean completeNodeFlag;

    /**
     * Single request object shared by the click handler, the chooser callback and the event
     * subscriber; it accumulates every choice until submit.
     */
    private CTPointOutTimeParam param = new CTPointOutTimeParam();


    @Override
    protected CTPointOutTimePresenter createPresenter() {
        return new CTPointOutTimePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ct_point_outtime;
    }

    @Override
    protected boolean getData(Intent intent) {
        contractId = intent.getIntExtra("contract_id", 0);
        nodeId = intent.getIntExtra("node_id", 0);
        planTime = intent.getStringExtra("planTime");
        realTime = intent.getStringExtra("realTime");
        outDay = intent.getLongExtra("outDay", 0);
        completeNodeFlag = intent.getBooleanExtra("isCompleteNode", false);
        // Missing extras default to 0, so this is true only when a nonzero node_id was supplied.
        return nodeId != 0;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("逾期免责申请");
        chooseView.setOnItemClick(new HorizontalChooseView.OnItemClick<KeyValue>() {
            @Override
            public void onClickItem(View v, Integer id, KeyValue obj) {
                // The flag takes the chosen KeyValue's id; with the list built in execute, 1 is 是
                // (apply for exemption) and 0 is 否.
                param.applyReliefFlag = obj.id;
                // Only the 是 choice shows the day row and the exemption-reason box; hiding them
                // does not clear what was already typed.
                if (id == 1) {
                    dayLL.setVisibility(View.VISIBLE);
                    mzRemarkET.setVisibility(View.VISIBLE);
                } else {
                    dayLL.setVisibility(View.GONE);
                    mzRemarkET.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void execute() {
        param.ctNodeId = nodeId;
        // intValue keeps only the low 32 bits of the long day count.
        param.overdueDay = new Long(outDay).intValue();

        planTimeTV.setText(StringUtils.nullToBar(planTime));
        realTimeTV.setText(StringUtils.nullToBar(realTime));
        outDayTV.setText(outDay + "天");
        // Example: outDay 0 hides the chooser, leaving applyReliefFlag at its default 0; outDay 5
        // shows "5天" and lets the user pick.
        if (outDay == 0) {
            isOutTV.setVisibility(View.VISIBLE);
            chooseView.setVisibility(View.GONE);
        } else {
            isOutTV.setVisibility(View.GONE);
            chooseView.setVisibility(View.VISIBLE);
        }
        List<KeyValue> dataList = new ArrayList<>();
        dataList.add(new KeyValue(0, "否"));
        dataList.add(new KeyValue(1, "是"));
        chooseView.setList(dataList);
        // Preselects 否, matching applyReliefFlag's default of 0.
        chooseView.setChooseItemId(0);
    }

    @OnClick({R.id.tv_submit, R.id.tv_audit_people, R.id.tv_copy_people})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_audit_people:
                MainJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.OUT_TIME_AUDIT, contractId);

                break;
            case R.id.tv_copy_people:
                MainJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.OUT_TIME_COPY, contractId);

                break;
            case R.id.tv_submit:
                String day = dayET.getText().toString();
                param.attachList = picGridView.getPicList();
                param.overdueExplain = yqRemarkET.getText();
                param.applyReason = mzRemarkET.getText();
                // Checks run in order: a day count is required only when exemption is chosen, then
                // at least one reviewer; copy recipients are optional.
                if (param.applyReliefFlag == 1 && StringUtils.isEmpty(day)) {
                    ToastUtils.showShort("请输入申请免责天数~");
                } else if (ListUtils.isEmpty(param.examineList)) {
                    ToastUtils.showShort("请选择审核人~");
                } else {
                    // Any non-empty day text is parsed, even with 否 selected, because the hidden
                    // row keeps its text.
                    if (StringUtils.isNotEmpty(day)) {
                        param.applyReliefDay = Integer.valueOf(day);
                    }
                    if(completeNodeFlag){
                        // Loading is shown and the request sent only inside this listener, so
                        // closing the dialog any other way sends nothing.
                        showDialog("温馨提示", "竣工节点逾期免责流程结束后会自动触发竣工待办，将无法在明源成本系统该合同下新增工程签证和设计变更。", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading();
                                getPresenter().submitReport(CTPointOutTimeActivity.this, param);
                            }
                        });
                    }else{
                        showLoading();
                        getPresenter().submitReport(this, param);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful photo or doodle results reach the grid, which updates the picture list
        // read at submit.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == Activity.RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }

    @Override
    public void submitResult(boolean isSuccess, String error) {
        if (isSuccess) {
            ToastUtils.showShort("提交成功~");
            // Tells other subscribers to refresh contract data before this screen closes.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_CONTRACT, true));
            finish();
        } else {
            ToastUtils.showShort(error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // moudleCode tells which button opened the picker, matching the enum passed in
        // onViewClick; each selection replaces the previous ids and label.
        if (event.code == EventBusTag.SELECT_USER) {
            SelectUserInfo info = (SelectUserInfo) event.data;
            if (info != null) {
                List<EGUserTab> users = info.userList;
                if (info.moudleCode == SelectUserEnum.OUT_TIME_AUDIT.getCode()) {
                    param.examineList = SelectUserInfo.getId(users);
                    auditPeopleTV.setText(SelectUserInfo.getName(users));

                } else if (info.moudleCode == SelectUserEnum.OUT_TIME_COPY.getCode()) {
                    param.ccList = SelectUserInfo.getId(users);
                    copyPeopleTV.setText(SelectUserInfo.getName(users));

                }
            }
        }
    }
}
