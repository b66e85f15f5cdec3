/*
 * Screen for creating or continuing a stand (旁站) record. When an id arrives in the intent, execute
 * asks the presenter to load that record, and requestDataResult fills the form and approver ids.
 * Approvers picked on the user selection screen come back as a SELECT_USER EventBus message, which
 * rewrites the approver label and param.approveIds. The save and apply buttons both go through
 * checkData into one shared RoutineStandParam. The presenter answers through storageSuccess or
 * addSuccess, which broadcast DAY_WROK_STAND and close the screen on success.
 */
package com.solvitec.hs.hgc.app.routine.stand;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.routine.daywork.onsite.detail.OnSiteDetailEntity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoutineStandActivity extends BaseActivity<RoutineStandPresenter> implements IRoutineStandView {
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etAddNoticeNo)
    EditText etAddNoticeNo;
    @BindView(R.id.etvStand)
    CountEditView etvStand;
    @BindView(R.id.etvContent)
    CountEditView etvContent;
    @BindView(R.id.etvQuestion)
    CountEditView etvQuestion;
    @BindView(R.id.tvAddNoticePeople)
    TextView tvAddNoticePeople;
    @BindView(R.id.tvAddNoticeApply)
    TextView tvAddNoticeApply;
    @BindView(R.id.tvAddNoticeStorage)
    TextView tvAddNoticeStorage;
    /**
     * One picker serves both time fields; the clicked view decides which field it fills.
     */
    private TimePickerView timePickerView;
    private RoutineStandParam param;
    // 0 暂存  1  申请
    private int type;
    //已选择的审核人
    private List<EGUserTab> userTable = new ArrayList<>();
    /**
     * Read from the "spnoticeorderid" extra; when non-empty, an existing record is loaded and its
     * id goes into the param.
     */
    private String spWorkRecordId;

    @Override
    protected RoutineStandPresenter createPresenter() {
        return new RoutineStandPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_stand_activity;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Always returns true, so the extra is optional and a new record can start with no id.
        spWorkRecordId = intent.getStringExtra("spnoticeorderid");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("新增旁站记录");
        // Built once. It takes the current user's project id and the record id (null for a new
        // record), so both save and apply carry them.
        param = new RoutineStandParam();
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();
        param.spWorkRecordId = spWorkRecordId;
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.format(date, "yyyy-MM-dd HH:mm");
                // The switch on v's id decides which field receives the formatted time; a view
                // with any other id is ignored.
                switch (v.getId()) {
                    case R.id.tvStartTime:
                        tvStartTime.setText(StringUtils.nullToEmpty(time));
                        break;
                    case R.id.tvEndTime:
                        tvEndTime.setText(StringUtils.nullToEmpty(time));
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }


    @Override
    protected void execute() {
        // Nothing is loaded for a new record, so the form starts blank.
        if (StringUtils.isNotEmpty(spWorkRecordId)) {
            getPresenter().requestData(this, spWorkRecordId);
        }
    }

    @OnClick({R.id.tvStartTime, R.id.tvEndTime, R.id.tvAddNoticePeople, R.id.tvAddNoticeApply, R.id.tvAddNoticeStorage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStartTime:
                timePickerView.show(tvStartTime);
                break;
            case R.id.tvEndTime:
                timePickerView.show(tvEndTime);
                break;
            //选择人员
            case R.id.tvAddNoticePeople:
                MainJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.ADD_STAND);
                break;
            //申请
            case R.id.tvAddNoticeApply:
                type = 1;
                checkData(type);
                break;
            //暂存
            case R.id.tvAddNoticeStorage:
                type = 0;
                checkData(type);
                break;
        }
    }

    /**
     * Only apply (type 1) validates, field by field in screen order, and stops at the first empty
     * one with a toast. For example, an apply with the number filled but the key-part field blank
     * shows "旁站的关键部位、关键工序不能为空" and sends nothing. Save (type 0) skips every check and sends
     * whatever is there, empty strings included. Approvers are checked only through the label
     * text; their ids were already put on param by onReceiveEvent or requestDataResult.
     */
    private void checkData(int type) {
        String addNoticeNo = etAddNoticeNo.getText().toString();
        String standKeyWork = etvStand.getText();
        String standKeyProject = etvContent.getText().toString();
        String standQuestion = etvQuestion.getText().toString();
        String standPeople = tvAddNoticePeople.getText().toString();
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();

        if (type == 1) {
            if (StringUtils.isEmpty(addNoticeNo)) {
                ToastUtils.showShort("通知单编号不能为空");
                return;
            }
            if (StringUtils.isEmpty(standKeyWork)) {
                ToastUtils.showShort("旁站的关键部位、关键工序不能为空");
                return;
            }
            if (StringUtils.isEmpty(standKeyProject)) {
                ToastUtils.showShort("旁站的关键部位、关键工程施工不能为空");
                return;
            }
            if (StringUtils.isEmpty(standQuestion)) {
                ToastUtils.showShort("旁站的问题及处理情况不能为空");
                return;
            }
            if (StringUtils.isEmpty(standPeople)) {
                ToastUtils.showShort("审核人不能为空");
                return;
            }
            if (StringUtils.isEmpty(startTime)) {
                ToastUtils.showShort("开始时间不能为空");
                return;
            }
            if (StringUtils.isEmpty(endTime)) {
                ToastUtils.showShort("结束时间不能为空");
                return;
            }
        }
        // Both paths copy the same fields, and approveIds is left as it is on param.
        param.workNo = addNoticeNo;
        param.beginTime = startTime;
        param.endTime = endTime;
        param.partProcedure = standKeyWork;
        param.partProcedureSituation = standKeyProject;
        param.problemHandling = standQuestion;
        if (type == 0) {

            getPresenter().getStorageStandData(this, param);
        } else {
            getPresenter().getapplyStandData(this, param);
        }
    }

    @Override
    public void storageSuccess(boolean result, String message) {
        // The message always shows; on failure the screen stays open with its input intact.
        ToastUtils.showShort(message);
        // Save and apply end the same way: a toast and, on success only, event 10069, then finish().
        if (!result) {
            return;
        }
        EventBus.getDefault().post(new EventMessage(EventBusTag.DAY_WROK_STAND, true));
        finish();
    }

    //申请
    @Override
    public void addSuccess(boolean result, String message) {
        ToastUtils.showShort(message);
        if (!result) {
            return;
        }
        EventBus.getDefault().post(new EventMessage(EventBusTag.DAY_WROK_STAND, true));
        finish();
    }

    @Override
    public void requestDataResult(OnSiteDetailEntity data) {
        // A null result leaves the form untouched. Each text field is overwritten only when the
        // loaded value is non-empty, so blank server values keep what the form already shows.
        if (data != null) {
            OnSiteDetailEntity.BaseBean baseBean = data.base;
            if (StringUtils.isNotEmpty(baseBean.beginTime)) {
                tvStartTime.setText(baseBean.beginTime);
            }
            if (StringUtils.isNotEmpty(baseBean.endTime)) {
                tvEndTime.setText(baseBean.endTime);
            }
            if (StringUtils.isNotEmpty(baseBean.workNo)) {
                etAddNoticeNo.setText(baseBean.workNo);
            }
            if (StringUtils.isNotEmpty(baseBean.partProcedure)) {
                etvStand.setContentText(baseBean.partProcedure);
            }
            if (StringUtils.isNotEmpty(baseBean.partProcedureSituation)) {
                etvContent.setContentText(baseBean.partProcedureSituation);
            }
            if (StringUtils.isNotEmpty(baseBean.problemHandling)) {
                etvQuestion.setContentText(baseBean.problemHandling);
            }

            List<Integer> approveIds = baseBean.approveIds;
            // approveIds is replaced by the loaded list, so saving or applying without picking
            // again keeps the record's approvers.
            param.approveIds.clear();
            for (int i = 0; i < approveIds.size(); i++) {
                param.approveIds.add(approveIds.get(i));
            }
            List<OnSiteDetailEntity.BaseBean.ApproveInfoBean> approveInfo = baseBean.approveInfo;
            tvAddNoticePeople.setText(getName(approveInfo));
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Only SELECT_USER messages are handled. The label and userTable change only for the ADD_STAND
     * module code, but approveIds is rebuilt from userTable for any non-null selection. For
     * example, picking users whose ids are "12" and "7" yields approveIds [12, 7].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.SELECT_USER) {
            SelectUserInfo selectUserInfo = (SelectUserInfo) message.data;
            if (selectUserInfo != null) {
                List<EGUserTab> tabList = selectUserInfo.userList;
                if (selectUserInfo.moudleCode == SelectUserEnum.ADD_STAND.getCode()) {
                    tvAddNoticePeople.setText(SelectUserInfo.getName(tabList));
                    userTable.clear();
                    userTable.addAll(tabList);
                }
                param.approveIds.clear();
                for (int i = 0; i < userTable.size(); i++) {
                    param.approveIds.add(Integer.valueOf(userTable.get(i).userId));
                }
            }
        }
    }


    /**
     * Joins entries as name(post), with "、" between entries and none after the last. Two entries
     * u1/p1 and u2/p2 give "u1(p1)、u2(p2)"; an empty list gives "".
     */
    public static String getName(List<OnSiteDetailEntity.BaseBean.ApproveInfoBean> list) {
        StringBuilder textBuilder = new StringBuilder();
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.size() - 1 == i) {
                    textBuilder.append(list.get(i).userName + "(" + list.get(i).userPost + ")");
                } else {
                    textBuilder.append(list.get(i).userName + "(" + list.get(i).userPost + ")");
                    textBuilder.append("、");
                }
            }
        }
        return textBuilder.toString();
    }
}
