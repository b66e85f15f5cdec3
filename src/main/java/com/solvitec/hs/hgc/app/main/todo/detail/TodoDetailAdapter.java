package com.solvitec.hs.hgc.app.main.todo.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.loading.CommonLoading;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.accounts.AccountsJumpUtils;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractJumpUtils;
import com.solvitec.hs.hgc.app.communication.CommunicationJumpUtils;
import com.solvitec.hs.hgc.app.contract.ContractJumpUtils;
import com.solvitec.hs.hgc.app.designchange.DesignChangeJumpUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.EngineeringJumpUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.inspectreport.InspectReportJumpUtils;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.home.bean.DayViewHolder;
import com.solvitec.hs.hgc.app.main.home.bean.ToDoInfo;
import com.solvitec.hs.hgc.app.main.home.bean.TodoModuleEnum;
import com.solvitec.hs.hgc.app.main.home.bean.TodoViewHolder;
import com.solvitec.hs.hgc.app.main.home.bean.YearMonthViewHolder;
import com.solvitec.hs.hgc.app.main.todo.ToDoTypeEnum;
import com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceJumpUtils;
import com.solvitec.hs.hgc.app.measure.MeasureJumpUtils;
import com.solvitec.hs.hgc.app.measure.common.MeasureMgr;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.measure.detail.MeasureJumpDetailBean;
import com.solvitec.hs.hgc.app.progressplan.ProgressPlanJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.routine.RoutineJumpUtils;
import com.solvitec.hs.hgc.app.routine.common.RoutineType;
import com.solvitec.hs.hgc.app.routinework.RoutineWorkJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.scenevisa.SceneVisaJumpUtils;
import com.solvitec.hs.hgc.app.showplan.ShowPlanJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.value.ValueJumpUtils;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketJumpUtils;
import com.solvitec.hs.hgc.app.workcomplete.WorkCompleteJumpUtils;
import com.solvitec.hs.hgc.app.workdaily.WorkDailyJumpUtils;
import com.solvitec.hs.hgc.app.workstart.WorkStartJumpUtils;
import com.solvitec.hs.hgc.utils.CopyUtil;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps no per-row state of its own beyond the selection list. Every row is rebuilt
 * from dataList on each bind, so changing batch mode or the selection only needs a rebind.
 */
public class TodoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext; // 上下文对象
    /**
     * The list is stored as passed in, not copied, so the caller's list and this adapter share the
     * same items. It may be null, which getItemCount reports as zero rows.
     */
    private List<ToDoInfo> dataList; // 首页代办列表

    private static int YEAR = 1;
    private static int MONTH = 2;
    private static int DAY = 3;
    private int todoTypeCode; // 待办类型
    /**
     * Selected entries, matched by businessRecordId rather than by object or position.
     * setChooseList replaces this reference with the caller's own list, so later toggles and
     * clearChoose change that list too.
     */
    private List<ToDoInfo> chooseList = new ArrayList<>(); // 选择展示工程质量检查列表
    /**
     * When true, and only together with the EG type code, to-do rows show their checkbox area.
     */
    private boolean isShowBatech = false;
    /**
     * A single loading dialog is shared by every click that queries local data. showLoading and
     * dissMissLoading open and close it around those queries.
     */
    private CommonLoading mCommonLoading;

    public TodoDetailAdapter(Context context, int todoTypeCode, boolean isShowBatech, List<ToDoInfo> dataList) {
        mContext = context;
        this.dataList = dataList;
        this.todoTypeCode = todoTypeCode;
        this.isShowBatech = isShowBatech;
        // The dialog is built once here with the adapter's context. That context is the one all
        // jump calls also use to start screens, so it must be able to host a dialog.
        mCommonLoading = new CommonLoading(mContext, "数据同步中...");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if(viewType == YEAR) {
            view = inflater.inflate(R.layout.layout_home_item, parent, false);
            holder = new YearMonthViewHolder(view);
        } else if (viewType == MONTH) {
            view = inflater.inflate(R.layout.layout_home_item_item, parent, false);
            holder = new DayViewHolder(view);
        } else if (viewType == DAY) {
            view = inflater.inflate(R.layout.layout_home_item_item_item, parent, false);
            holder = new TodoViewHolder(view);
        }
        return holder;
    }

    /**
     * Fills a row according to its holder class, which follows from the view type chosen in
     * getItemViewType. Header rows only set text. To-do rows also attach the click routing and, in
     * batch mode, the checkbox toggle.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ToDoInfo info = dataList.get(position);
        if(holder instanceof YearMonthViewHolder) {
            YearMonthViewHolder holder1 = (YearMonthViewHolder) holder;
            String moudleName = info.moudleName;
            // A dashed moudleName such as X-Y is shown as X年Y月, using only the first two parts. A
            // name with no dash is shown unchanged.
            if(moudleName != null && moudleName.contains("-")) {
                String[] ss = moudleName.split("-");
                moudleName = ss[0] + "年" + ss[1] + "月";
            }
            holder1.yearTV.setText(StringUtils.nullToBar(moudleName));
        } else if(holder instanceof DayViewHolder) {
            DayViewHolder holder1 = (DayViewHolder) holder;
            holder1.dayTV.setText(StringUtils.nullToBar(info.moudleName) + "日");
            // The connector line above a day header is hidden only at adapter position 1. With a
            // year-month header at position 0, that is the first day row. Every other day row
            // shows the line.
            holder1.lineUpTV.setVisibility(position == 1 ? View.INVISIBLE : View.VISIBLE);
        } else if(holder instanceof TodoViewHolder) {
            TodoViewHolder holder1 = (TodoViewHolder) holder;
            holder1.homeNameTV.setText(StringUtils.nullToBar(info.todoTitle));
            holder1.contentTV.setText(StringUtils.nullToBar(info.todoContent));
            holder1.timeTV.setText(StringUtils.nullToBar(info.busTypeName) + ": " + StringUtils.nullToBar(info.sendTime));
            // An empty overTimeDetail means the item is not overdue. The overdue block is then
            // hidden and the side marker uses shape_feise. Any value shows the block with "已逾期"
            // plus that text, and the marker uses shape_red.
            holder1.timeLL.setVisibility(StringUtils.isEmpty(info.overTimeDetail)? View.GONE: View.VISIBLE);
            holder1.outDayTV.setText("已逾期" + info.overTimeDetail);
            holder1.lineStateTV.setBackgroundResource(StringUtils.isEmpty(info.overTimeDetail)? R.drawable.shape_feise : R.drawable.shape_red);
            // The bound item is stored as the view's tag, and the listener reads it back on click.
            // Because holders are recycled, each bind overwrites the tag, so a click always acts
            // on the item currently shown in that row.
            holder1.allView.setTag(info);
            holder1.allView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object o = v.getTag();
                    if(o != null) {
                        ToDoInfo info = (ToDoInfo) o;
                        if(info.linkType == 1) {
                            ToastUtils.showShort("请去PC端操作");
                        } else if(info.linkType == 2) {
                            // 项目检查台账:项目进度计划
                            if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.JIN_DU_JI_HUA.getBusinessType())) {
                                // Most branches pass businessRecordId straight to a jump helper.
                                // Only the scene-check, engineering-acceptance and measurement
                                // branches look up local rows first.
                                ProgressPlanJumpUtils.jumpToPlanPointDetailActivity(mContext, info.businessRecordId);
                            }
                            // 项目检查台账:现场检查问题确认单
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.XIAN_CHANG_JIAN_CHA.getBusinessType())) {
                                // The scene-check question row is looked up by questionOrderId
                                // equal to businessRecordId, passed as a string argument. The
                                // loading dialog is closed on both outcomes. A non-empty result
                                // opens the question detail, and an empty one shows a "still
                                // loading" toast instead.
                                showLoading();
                                SceneCheckMgr.getInstance().getList(SCQuestionTab.class, true, new CustomSubscriber<>(new SubscriberOnNextListener<List<SCQuestionTab>>() {
                                    @Override
                                    public void onNext(List<SCQuestionTab> list) {
                                        if(ListUtils.isNotEmpty(list)) {
                                            dissMissLoading();
                                            SceneCheckJumpUtils.jumpToSCQuestionDetailActivity(mContext, info.businessRecordId);
                                        } else {
                                            dissMissLoading();
                                            ToastUtils.showLong("数据加载中，请稍后...");
                                        }
                                    }
                                }), "questionOrderId = ?", info.businessRecordId + "");
                            }
                            // 工程检查:工程验收
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.GONG_CHENG_YAN_SHOU.getBusinessType())) {
                                showLoading();
                                // This is a two-step lookup. First the task row is fetched by
                                // engineeringCheckId. If one exists, its busProjectParaId and
                                // busCheckItemId select the check-item rows. The first task, the
                                // first check item and the task's engCheckPartName are then passed
                                // to the detail screen.
                                EngineeringMgr.getInstance().getList(EGengineeringTaskTab.class, true, new CustomSubscriber<>(new SubscriberOnNextListener<List<EGengineeringTaskTab>>() {
                                    @Override
                                    public void onNext(List<EGengineeringTaskTab> o) {
                                        if(ListUtils.isNotEmpty(o)) {
                                            dissMissLoading();
                                            // The loading dialog is already closed before this
                                            // second query starts. If this query returns an empty
                                            // list, nothing opens and no toast appears.
                                            EngineeringMgr.getInstance().getList(EGCheckItemTab.class, new CustomSubscriber<>(new SubscriberOnNextListener<List<EGCheckItemTab>>() {
                                                @Override
                                                public void onNext(List<EGCheckItemTab> list) {
                                                    if(ListUtils.isNotEmpty(list)) {
                                                        EngineeringJumpUtils.jumpToEGDetailActivity(mContext, o.get(0), list.get(0), o.get(0).engCheckPartName);
                                                    }
                                                }
                                            }), "busProjectParaId = ? and busCheckItemId = ?", o.get(0).busProjectParaId + "", o.get(0).busCheckItemId + "");
                                        } else {
                                            dissMissLoading();
                                            ToastUtils.showLong("数据加载中，请稍后...");
                                        }
                                    }
                                }), "engineeringCheckId = ?", info.businessRecordId + "");
                            }
                            // 指令-开工申请
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.KAI_GONG_SHEN_QING.getBusinessType())) {
                                // The same detail screen serves both the work-start application
                                // and the node work-start application further down. The boolean is
                                // true here and false there, and that flag is what tells the two
                                // apart.
                                WorkStartJumpUtils.jumpToWorkStartDetailActivity(mContext, true, String.valueOf(info.businessRecordId));
                            }
                            // 质量-竣工报验
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.JUN_GONG_YAN_SHOU.getBusinessType())) {
                                WorkCompleteJumpUtils.jumpToCompleteDetailActivity(mContext, info.businessRecordId);
                            }
                            // 项目检查台账:合同节点
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.HE_TONG_JIE_DIAN.getBusinessType())) {
                                // The contract-node and overdue-exemption types both open the
                                // contract point detail with only the record id. The screen gets
                                // nothing else that tells which type was tapped.
                                ContractJumpUtils.jumpToContractPointDetailActivity(mContext, info.businessRecordId);
                            }
                            // 计量-产值申报
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.CHAN_ZHI_SHEN_BAO.getBusinessType())) {
                                // Only the record id is passed here; the second argument is given
                                // as null.
                                ValueJumpUtils.jumpToValueDetailActivity(mContext, null, info.businessRecordId);
                            }
                            // 计量-结算对数
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.JIE_SUAN_DUI_SHU.getBusinessType())) {
                                AccountsJumpUtils.jumpToAccountsDetailActivity(mContext, info.businessRecordId);
                            }
                            // 指令-现场签证
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.XIAN_CHANG_QIAN_ZHENG.getBusinessType())) {
                                // The site-visa detail screen is shared with site-visa settlement,
                                // which is told apart by passing false instead of true. Design
                                // change and its budget follow the same pattern with a string id.
                                SceneVisaJumpUtils.jumpToSceneDetailActivity(mContext, true, info.businessRecordId);
                            }
                            // 指令-设计变更
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.SHE_JI_BIAN_GENG.getBusinessType())) {
                                DesignChangeJumpUtils.jumpToDesignChangeDetailActivity(mContext, true, info.businessRecordId + "");
                            }
                            // 项目检查台账：逾期免责
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.YU_QI_MIAN_ZE.getBusinessType())) {
                                ContractJumpUtils.jumpToContractPointDetailActivity(mContext, info.businessRecordId);
                            }
                            // 计量-节点开工申请
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.JIE_DIAN_KAI_GONG_SHEN_QING.getBusinessType())) {
                                WorkStartJumpUtils.jumpToWorkStartDetailActivity(mContext, false, String.valueOf(info.businessRecordId));
                            }
                            // 计量-现场签证结算
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.XIAN_CHANG_QIAN_ZHENG_JIE_SUAN.getBusinessType())) {
                                SceneVisaJumpUtils.jumpToSceneDetailActivity(mContext, false, info.businessRecordId);
                            }
                            // 计量-设计变更预算
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.SHE_JI_BIAN_GENG_YU_SUAN.getBusinessType())) {
                                DesignChangeJumpUtils.jumpToDesignChangeDetailActivity(mContext, false, info.businessRecordId + "");
                            }
                            // 答疑沟通
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.DA_YI_GOU_TONG.getBusinessType())) {
                                CommunicationJumpUtils.jumpToCommunicationDetailActivity(mContext, info.businessRecordId);
                            }
                            // 样板实测实量-样板管理
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.YANG_BAN_GUAN_LI.getBusinessType())) {
                                ShowPlanJumpUtils.jumpToShowPlanDetailActivity(mContext, info.businessRecordId);
                            }
                            // 样板管理-问题
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.YANG_BAN_GUAN_LI_QUESTION.getBusinessType())) {
                                ShowPlanJumpUtils.jumpToQuestionDetailActivity(mContext, info.businessRecordId);
                            }
                            // 质量:施工日报
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.SHI_GONG_RI_BAO.getBusinessType())) {
                                WorkDailyJumpUtils.jumpToWorkDailyDetailActivity(mContext, info.businessRecordId);
                            }
                            // 实测实量-实测实量
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.SHI_CE_SHI_LIANG.getBusinessType())) {
                                showLoading();
                                // Measurement records are matched by actualMeasureId. The first
                                // matching row is copied field by field into a
                                // MeasureJumpDetailBean, which is what the measure detail screen
                                // receives. An empty result shows the "still loading" toast.
                                MeasureMgr.getInstance().getList(MeasureRecordsTab.class, false, new CustomSubscriber<>(new SubscriberOnNextListener<List<MeasureRecordsTab>>() {
                                    @Override
                                    public void onNext(List<MeasureRecordsTab> list) {
                                        if(ListUtils.isNotEmpty(list)) {
                                            dissMissLoading();
                                            MeasureJumpDetailBean bean = CopyUtil.copyObject(list.get(0), MeasureJumpDetailBean.class);
                                            MeasureJumpUtils.jumpToMeasureDetailActivity(mContext, bean);
                                        } else {
                                            dissMissLoading();
                                            ToastUtils.showLong("数据加载中，请稍后...");
                                        }
                                    }
                                }), "actualMeasureId = ?", info.businessRecordId + "");
                            }
                            // 质量-扣罚单管理
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.KOU_FA_DAN_GUAN_LI.getBusinessType())) {
                                ViolationTicketJumpUtils.jumpToViolationTicketDetailActivity(mContext, String.valueOf(info.businessRecordId));
                            }
                            // 质量-履约考核
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.LV_YUE_KAO_HE.getBusinessType())) {
                                BreakContractJumpUtils.jumpToBreakContractDetailActivity(mContext, String.valueOf(info.businessRecordId));
                            }
                            // 质量-质量检查
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.QUALITY.getBusinessType())) {
                                QualityInspectionJumpUtils.jumpToQIQuestionDetailActivity(mContext, info.businessRecordId);
                            }
                            // 质量-第三方检查
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.SPECIAL.getBusinessType())) {
                                // Third-party and group inspection both pass the id as a string
                                // plus a trailing true flag to their question detail screens.
                                ThirdInspectionJumpUtils.jumpToTIQuestionDetailActivity(mContext, info.businessRecordId + "", true);
                            }
                            // 质量-受检报告
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.INSPECT_REPORT.getBusinessType())) {
                                InspectReportJumpUtils.jumpToInspectReportDetailActivity(mContext, info.businessRecordId);
                            }
                            // 质量-日常工作
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.ROUTINE_WORK.getBusinessType())) {
                                RoutineWorkJumpUtils.jumpToRoutineWorkDetailActivity(mContext, info.businessRecordId);
                            }
                            // 质量-工程及材料验收
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.GCMA.getBusinessType())) {
                                GCMaterialAcceptanceJumpUtils.jumpToGCMADetailActivity(mContext, String.valueOf(info.businessRecordId));
                            }
                            // 质量-群检
                            else if(StringUtils.equalsStr(info.todoType, TodoModuleEnum.GROUP_INSPECTION.getBusinessType())) {
                                GroupInspectionJumpUtils.jumpToGIQuestionDetailActivity(mContext, info.businessRecordId + "", true);
                            }
                            // 安全-安全检查、安全隐患、安全通知单
                            else if (StringUtils.equalsStr(info.todoType, TodoModuleEnum.AQGL_AQJC.getBusinessType())
                                    || StringUtils.equalsStr(info.todoType, TodoModuleEnum.AQGL_GCAQJC.getBusinessType())
                                    || StringUtils.equalsStr(info.todoType, TodoModuleEnum.AQGL_AQTZD.getBusinessType())
                                    || StringUtils.equalsStr(info.todoType, TodoModuleEnum.AQGL_GCZGTZD.getBusinessType())
                                    || StringUtils.equalsStr(info.todoType, TodoModuleEnum.ZHJC_GSNB_JCDJ.getBusinessType())
                                    || StringUtils.equalsStr(info.todoType, TodoModuleEnum.ZHJC_GSNB_ZGHF.getBusinessType())) {
                                // All six safety and inspection types open a shared bridge screen
                                // titled "详情". They are driven by the item's androidRedirect value
                                // rather than by businessRecordId, so that field must be set for
                                // these types.
                                MainJumpUtils.jumpToBridgeActivity(mContext, "详情", info.androidRedirect, 1);
                            }
                            // 巡检/见证-例会/专题会议
                            else if (StringUtils.equalsStr(info.todoType, TodoModuleEnum.MEETING_LH.getBusinessType())
                                    || StringUtils.equalsStr(info.todoType, TodoModuleEnum.MEETING_ZT.getBusinessType())) {
                                // Regular and topic meetings, supervision reports, supervision
                                // diaries and correspondence numbers all use one routine detail
                                // screen. The RoutineType value passed in selects which of these
                                // the screen shows.
                                RoutineJumpUtils.jumpToRoutineDetailActivity(mContext, "详情", String.valueOf(info.businessRecordId), RoutineType.HYJY);
                            }
                            // 监理周报
                            else if (StringUtils.equalsStr(info.todoType, TodoModuleEnum.SUPERVISION_REPORT.getBusinessType())) {
                                RoutineJumpUtils.jumpToRoutineDetailActivity(mContext, "详情", String.valueOf(info.businessRecordId), RoutineType.JLBG);
                            }
                            // 监理通知单
                            else if (StringUtils.equalsStr(info.todoType, TodoModuleEnum.SUPERVISION_NOTICE.getBusinessType())) {
                                RoutineJumpUtils.jumpToNoticeDetailActivity(mContext, String.valueOf(info.businessRecordId));
                            }
                            // 监理日记
                            else if (StringUtils.equalsStr(info.todoType, TodoModuleEnum.DAY_JLRZ.getBusinessType())) {
                                RoutineJumpUtils.jumpToRoutineDetailActivity(mContext, "详情", String.valueOf(info.businessRecordId), RoutineType.JLRZ);
                            }
                            // 工作日志
                            else if (StringUtils.equalsStr(info.todoType, TodoModuleEnum.DAY_PZJL.getBusinessType())) {
                                RoutineJumpUtils.jumpToDayDetailActivity(mContext, String.valueOf(info.businessRecordId));
                            }
                            // 安全日志
                            else if (StringUtils.equalsStr(info.todoType, TodoModuleEnum.DAY_AQRZ.getBusinessType())) {
                                RoutineJumpUtils.jumpToSafeLogDetailActivity(mContext, String.valueOf(info.businessRecordId));
                            }
                            // 函件文号
                            else if (StringUtils.equalsStr(info.todoType, TodoModuleEnum.CORRESPONDENCE_XMWH.getBusinessType())
                                    || StringUtils.equalsStr(info.todoType, TodoModuleEnum.CORRESPONDENCE_ZFWH.getBusinessType())) {
                                RoutineJumpUtils.jumpToRoutineDetailActivity(mContext, "详情", String.valueOf(info.businessRecordId), RoutineType.WLWH);
                            }
                            else {
                                ToastUtils.showShort("请去PC端操作");
                            }
                        }
                    }
                }
            });

            // The checkbox area appears only for the engineering-check to-do type with batch mode
            // on. Otherwise it is hidden, so recycled rows never carry a checkbox into other
            // lists.
            if (todoTypeCode == ToDoTypeEnum.EG.getCode() && isShowBatech) {
                holder1.checkLL.setVisibility(View.VISIBLE);
                // The checkbox is reset to unchecked before the selection is searched. A recycled
                // holder may still show another item's checked state, and this reset prevents
                // that.
                holder1.checkBoxIV.setBackgroundResource(R.drawable.checkbox);
                for (int i = 0; i < chooseList.size(); i++) {
                    // An entry counts as selected when any chooseList item has the same
                    // businessRecordId. The search stops at the first match.
                    if (info.businessRecordId == chooseList.get(i).businessRecordId) {
                        holder1.checkBoxIV.setBackgroundResource(R.drawable.checkbox_true);
                        break;
                    }
                }
                // The position is stored as the tag so the click handler can look up dataList at
                // that index. The tag is refreshed on every bind, which keeps it in step with the
                // row shown.
                holder1.checkLL.setTag(position);
                holder1.checkLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        int index = -1;
                        // Clicking toggles the selection. An entry already in chooseList (matched
                        // by businessRecordId) is removed at its index, and otherwise the dataList
                        // item is appended. For example, with two chosen ids, tapping the second
                        // one removes index 1, leaving one.
                        for (int i = 0; i < chooseList.size(); i++) {
                            if(dataList.get(position).businessRecordId == chooseList.get(i).businessRecordId) {
                                index = i;
                                break;
                            }
                        }
                        if(index != -1) {
                            chooseList.remove(index);
                        } else {
                            chooseList.add(dataList.get(position));
                        }
                        // A full rebind redraws every checkbox from the updated chooseList. Only
                        // this tapped row changed, but all rows are redrawn.
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder1.checkLL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both loading helpers skip the call when the dialog is null. The constructor always creates
     * it, so the guard only matters if that field were ever cleared.
     */
    private void dissMissLoading() {
        if (mCommonLoading != null) {
            mCommonLoading.closeLoading();
        }
    }

    private void showLoading() {
        if (mCommonLoading != null) {
            mCommonLoading.showLoading();
        }
    }

    @Override
    public int getItemCount() {
        // A null dataList yields zero rows, so the RecyclerView asks for no positions. The other
        // methods index dataList directly and need it to be non-null.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // moudleType 1, 2 and 3 map to YEAR, MONTH and DAY, and any other value yields -1.
        if (dataList.get(position).moudleType == 1) {
            return YEAR;
        } else if(dataList.get(position).moudleType == 2) {
            return MONTH;
        } else if(dataList.get(position).moudleType == 3) {
            return DAY;
        } else {
            return -1;
        }
    }

    /**
     * Only the visibility flag changes here; chooseList is kept. Turning batch mode off and on
     * again therefore shows the earlier selection still checked.
     */
    public void refreshShowBatech(boolean isShow) {
        this.isShowBatech = isShow;
        notifyDataSetChanged();
    }

    /**
     * 获取选择展示工程质量检查的条目
     */
    public List<Integer> getChangeList() {
        // Collects the chosen businessRecordId values in selection order. The result is a new
        // list, empty when nothing is chosen.
        List<Integer> list = new ArrayList<>();
        if (ListUtils.isNotEmpty(chooseList)) {
            for (int i = 0; i < chooseList.size(); i++) {
                list.add(chooseList.get(i).businessRecordId);
            }
        }
        return list;
    }

    /**
     * 清空选择展示工程质量检查的条目
     */
    public void clearChoose() {
        // Empties the current selection list in place. This clears the caller's own list if one
        // was installed with setChooseList. No rebind is triggered, so rows keep their checkmarks
        // until the next bind.
        chooseList.clear();
    }

    /**
     * 外部设置工程质量检查列表
     *
     * @param chooseList
     */
    public void setChooseList(List<ToDoInfo> chooseList) {
        // The caller's list itself becomes the selection, without a copy. Later toggles add to and
        // remove from it directly, and the rebind shows its entries as checked.
        this.chooseList = chooseList;
        notifyDataSetChanged();
    }
}
