package com.solvitec.hs.hgc.app.message.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.cg.baseproject.view.loading.CommonLoading;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.accounts.AccountsJumpUtils;
import com.solvitec.hs.hgc.app.communication.CommunicationJumpUtils;
import com.solvitec.hs.hgc.app.contract.ContractJumpUtils;
import com.solvitec.hs.hgc.app.designchange.DesignChangeJumpUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.EngineeringJumpUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.inspectreport.InspectReportJumpUtils;
import com.solvitec.hs.hgc.app.main.home.bean.TodoModuleEnum;
import com.solvitec.hs.hgc.app.main.home.bean.YearMonthViewHolder;
import com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceJumpUtils;
import com.solvitec.hs.hgc.app.measure.MeasureJumpUtils;
import com.solvitec.hs.hgc.app.measure.common.MeasureMgr;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.measure.detail.MeasureJumpDetailBean;
import com.solvitec.hs.hgc.app.message.MessageJumpUtils;
import com.solvitec.hs.hgc.app.progressplan.ProgressPlanJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.list.QIListActivity;
import com.solvitec.hs.hgc.app.routinework.RoutineWorkJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.scenevisa.SceneVisaJumpUtils;
import com.solvitec.hs.hgc.app.showplan.ShowPlanJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.value.ValueJumpUtils;
import com.solvitec.hs.hgc.app.workcomplete.WorkCompleteJumpUtils;
import com.solvitec.hs.hgc.app.workdaily.WorkDailyJumpUtils;
import com.solvitec.hs.hgc.app.workstart.WorkStartJumpUtils;
import com.solvitec.hs.hgc.common.activity.WebViewActivity;
import com.solvitec.hs.hgc.common.uploadmgr.DataLoadMgr;
import com.solvitec.hs.hgc.utils.CopyUtil;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

/**
 * 消息中心列表adapter
 */
public class MCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used for inflating layouts, for building the loading dialog and as the starting context of
     * every jump.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear here once the
     * caller notifies the adapter.
     */
    private List<MCDetailInfo> dataList;

    /**
     * View type ids returned by getItemViewType: moduleType 1 maps to TIME (0) and moduleType 2
     * maps to CONTENT (1).
     */
    private static int TIME = 0;
    private static int CONTENT = 1;
    /**
     * One loading dialog shared by every row; each lookup started from a click shows it, and each
     * outcome shown in the callbacks closes it.
     */
    private CommonLoading mCommonLoading;

    public MCAdapter(Context context, List<MCDetailInfo> data) {
        mContext = context;

        dataList = data;

        mCommonLoading = new CommonLoading(mContext, "数据同步中...");
    }


    /**
     * Set through setListener; the click handler calls it without a null check, so it has to be
     * set before rows can be tapped.
     */
    private MCAdapter.OnItemListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // getItemViewType yields TIME, CONTENT or -1, and only the first two are given a holder by
        // the two separate checks below.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TIME) {
            View view = inflater.inflate(R.layout.layout_message_center_yearmonth, parent, false);
            holder = new YearMonthViewHolder(view);
        }
        if (viewType == CONTENT) {
            View view = inflater.inflate(R.layout.layout_message_center, parent, false);
            holder = new MCHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Headers and messages share one list, so a header row is itself an MCDetailInfo whose
        // moduleType is 1 and whose yearMonth is shown.
        final MCDetailInfo data = dataList.get(position);

        if (holder instanceof YearMonthViewHolder) {
            ((YearMonthViewHolder) holder).yearTV.setText(StringUtils.nullToBar(data.yearMonth));
        } else if (holder instanceof MCHolder) {
            MCHolder mcHolder = (MCHolder) holder;
            mcHolder.title.setText(StringUtils.nullToBar(data.title));
            mcHolder.content.setText(StringUtils.nullToBar(data.content));
            mcHolder.time.setText(StringUtils.nullToBar(data.sendTime));

            // readState is a string: "0" gives the red shape, "1" the grey circle drawable.
            if (StringUtils.equalsStr("0", data.readState)) { //未读
                mcHolder.readFlag.setBackgroundResource(R.drawable.shape_red);
            } else if (StringUtils.equalsStr("1", data.readState)) { //已读
                mcHolder.readFlag.setBackgroundResource(R.drawable.shape_grey_circle);
            }
            // A new click listener is set on every bind, so a recycled holder always acts on the
            // row it currently shows, captured here as data.
            mcHolder.allView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A message from a project other than the currently selected one goes to
                    // diffProject and nothing else happens: no read report and no jump.
                    if(!StringUtils.equalsStr(data.projectId,  UserMgr.getInstance().getProjectIdStr())){
                        listener.diffProject();
                        return;
                    }

                    // Only unread rows are reported; the report comes before the jump and does not
                    // stop it, and readState itself is not changed here.
                    if (StringUtils.equalsStr("0", data.readState)) {
                        listener.onItemClick(view, data.msgId);
                    }
                    if (data.linkType == 1) {
                        MessageJumpUtils.jumpToMessageDetailActivity(mContext, data.msgId);
                    } else if (data.linkType == 2) {
                        if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.JIN_DU_JI_HUA.getBusinessType())) { //进度计划节点   调取对应模块详情页
                            ProgressPlanJumpUtils.jumpToPlanPointDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.XIAN_CHANG_JIAN_CHA.getBusinessType())) { //现场检查
                            // Scene-check questions are looked up in local storage first; the
                            // dialog stays up until the lookup finds a row or the sync ends.
                            showLoading();
                            // The query selects the question whose questionOrderId equals busId;
                            // busId is an int, so it is appended to an empty string to become the
                            // argument.
                            SceneCheckMgr.getInstance().getList(SCQuestionTab.class, new CustomSubscriber<List<SCQuestionTab>>(
                                    new SubscriberOnNextListener<List<SCQuestionTab>>() {
                                        @Override
                                        public void onNext(List<SCQuestionTab> scQuestionTabs) {
                                            // A local hit closes the dialog and opens the question
                                            // detail straight away.
                                            if (ListUtils.isNotEmpty(scQuestionTabs)) {
                                                dissMissLoading();
                                                SceneCheckJumpUtils.jumpToSCQuestionDetailActivity(mContext, data.busId);
                                            } else {
                                                // With no local row a sync is started with argument
                                                // 2; on success or failure only the dialog is closed
                                                // and no jump follows in this call, so the detail
                                                // opens only on a later tap.
                                                SceneCheckMgr.getInstance().synEngineering(2, new DataLoadMgr.OnUpLoadResultListenner() {
                                                    @Override
                                                    public void onSuccess() {
                                                        dissMissLoading();
                                                    }

                                                    @Override
                                                    public void onProgress(int progress) {

                                                    }

                                                    @Override
                                                    public void onFail(int code, String info) {
                                                        dissMissLoading();
                                                    }
                                                });
                                            }
                                        }
                                    }), "questionOrderId = ?", data.busId + "");
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.GONG_CHENG_YAN_SHOU.getBusinessType())) {

                            showLoading();
                            // Engineering acceptance needs two lookups: the task whose
                            // engineeringCheckId equals busId, then the check item belonging to
                            // that task.
                            EngineeringMgr.getInstance().getList(EGengineeringTaskTab.class, true, new CustomSubscriber<List<EGengineeringTaskTab>>(new SubscriberOnNextListener<List<EGengineeringTaskTab>>() {
                                @Override
                                public void onNext(List<EGengineeringTaskTab> mEGTaskTabList) {
                                    if (ListUtils.isNotEmpty(mEGTaskTabList)) {
                                        // The dialog is closed before the second lookup starts, so
                                        // that lookup runs without it.
                                        dissMissLoading();

                                        // The check item is matched on busProjectParaId and
                                        // busCheckItemId of the first task found; if several tasks
                                        // match, only the first is used, and its engCheckPartName
                                        // is passed along.
                                        EngineeringMgr.getInstance().getList(EGCheckItemTab.class, new CustomSubscriber<List<EGCheckItemTab>>(new SubscriberOnNextListener<List<EGCheckItemTab>>() {
                                            @Override
                                            public void onNext(List<EGCheckItemTab> list) {
                                                // With no matching check item nothing opens and no
                                                // message is shown.
                                                if (ListUtils.isNotEmpty(list)) {

                                                    EngineeringJumpUtils.jumpToEGDetailActivity(mContext, mEGTaskTabList.get(0), list.get(0), mEGTaskTabList.get(0).engCheckPartName);
                                                }

                                            }
                                        }), "busProjectParaId = ? and busCheckItemId = ?", mEGTaskTabList.get(0).busProjectParaId + "", mEGTaskTabList.get(0).busCheckItemId + "");

                                    } else {
                                        // No task is stored yet: the dialog closes and a long
                                        // toast says data is still loading; unlike the scene-check
                                        // and measure branches, no sync is started.
                                        dissMissLoading();
                                        ToastUtils.showLong("数据加载中，请稍后...");
                                    }
                                }
                            }), "engineeringCheckId = ?", data.busId + "");
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.KAI_GONG_SHEN_QING.getBusinessType())) {
                            // KAI_GONG_SHEN_QING and JIE_DIAN_KAI_GONG_SHEN_QING open the same
                            // work-start detail and differ only in the true or false flag; the two
                            // scene visa types and the two design change types pair up the same
                            // way.
                            WorkStartJumpUtils.jumpToWorkStartDetailActivity(mContext, true, String.valueOf(data.busId));
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.JUN_GONG_YAN_SHOU.getBusinessType())) {
                            WorkCompleteJumpUtils.jumpToCompleteDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.HE_TONG_JIE_DIAN.getBusinessType())) {
                            ContractJumpUtils.jumpToContractPointDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.CHAN_ZHI_SHEN_BAO.getBusinessType())) {
                            ValueJumpUtils.jumpToValueDetailActivity(mContext, null, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.JIE_SUAN_DUI_SHU.getBusinessType())) {
                            AccountsJumpUtils.jumpToAccountsDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.XIAN_CHANG_QIAN_ZHENG.getBusinessType())) {
                            SceneVisaJumpUtils.jumpToSceneDetailActivity(mContext, true, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.SHE_JI_BIAN_GENG.getBusinessType())) {
                            DesignChangeJumpUtils.jumpToDesignChangeDetailActivity(mContext, true, data.busId + "");
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.YU_QI_MIAN_ZE.getBusinessType())) {
                            // YU_QI_MIAN_ZE opens the same contract point detail as
                            // HE_TONG_JIE_DIAN.
                            ContractJumpUtils.jumpToContractPointDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.JIE_DIAN_KAI_GONG_SHEN_QING.getBusinessType())) {
                            WorkStartJumpUtils.jumpToWorkStartDetailActivity(mContext, false, String.valueOf(data.busId));
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.XIAN_CHANG_QIAN_ZHENG_JIE_SUAN.getBusinessType())) {
                            SceneVisaJumpUtils.jumpToSceneDetailActivity(mContext, false, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.SHE_JI_BIAN_GENG_YU_SUAN.getBusinessType())) {
                            DesignChangeJumpUtils.jumpToDesignChangeDetailActivity(mContext, false, data.busId + "");
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.DA_YI_GOU_TONG.getBusinessType())) {
                            CommunicationJumpUtils.jumpToCommunicationDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.YANG_BAN_GUAN_LI.getBusinessType())) {
                            ShowPlanJumpUtils.jumpToShowPlanDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.YANG_BAN_GUAN_LI_QUESTION.getBusinessType())) {
                            ShowPlanJumpUtils.jumpToQuestionDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.SHI_GONG_RI_BAO.getBusinessType())) {
                            WorkDailyJumpUtils.jumpToWorkDailyDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.SHI_CE_SHI_LIANG.getBusinessType())) {
                            showLoading();
                            // Measure records are matched on actualMeasureId equal to busId; this
                            // busId still comes from the clicked row, because the argument sits
                            // outside the callback.
                            MeasureMgr.getInstance().getList(MeasureRecordsTab.class, new CustomSubscriber<List<MeasureRecordsTab>>(new SubscriberOnNextListener<List<MeasureRecordsTab>>() {
                                @Override
                                public void onNext(List<MeasureRecordsTab> data) {
                                    if (ListUtils.isNotEmpty(data)) {
                                        dissMissLoading();
                                        // The first record is copied into the bean type that the
                                        // measure detail screen takes.
                                        MeasureJumpDetailBean copyBean = CopyUtil.copyObject(data.get(0), MeasureJumpDetailBean.class);
                                        MeasureJumpUtils.jumpToMeasureDetailActivity(mContext, copyBean);
                                    } else {
                                        // Same fallback as scene check: sync with argument 2,
                                        // close the dialog on either outcome, open nothing.
                                        MeasureMgr.getInstance().synData(2, new DataLoadMgr.OnUpLoadResultListenner() {
                                            @Override
                                            public void onSuccess() {
                                                dissMissLoading();
                                            }

                                            @Override
                                            public void onProgress(int progress) {

                                            }

                                            @Override
                                            public void onFail(int code, String info) {
                                                dissMissLoading();
                                            }
                                        });
                                    }
                                }
                            }), "actualMeasureId = ?", data.busId + "");
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.QUALITY.getBusinessType())) {
                                QualityInspectionJumpUtils.jumpToQIQuestionDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.QUALITY_REPORT.getBusinessType())) {
                            // The batch id reaches the list screen through shared preferences,
                            // under QI_BATCH_ID joined with the current project id, not as a jump
                            // argument, so it is written before the jump.
                            SharedPreferencesUtils.getInstance().set(QIListActivity.QI_BATCH_ID + UserMgr.getInstance().getProjectIdStr(), data.busId);
                            QualityInspectionJumpUtils.jumpToQIListActivity(mContext);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.SPECIAL_2.getBusinessType())) {//第三方巡检专业部位
                            // SPECIAL_2 and GROUP_INSPECTION_2 open their screens by busTypeName
                            // rather than busId.
                            ThirdInspectionJumpUtils.jumpToThirdInspectionActivity(mContext, data.busTypeName);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.SPECIAL_3.getBusinessType())) {//第三方巡检专业版本号
                            // Version-number messages are not opened here; the whole row goes to
                            // the listener's checkUpdate, which decides what follows.
                            listener.checkUpdate(data);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.INSPECT_REPORT.getBusinessType())) {  //巡检报告
                            InspectReportJumpUtils.jumpToInspectReportDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.ROUTINE_WORK.getBusinessType())) {  //日常工作
                            RoutineWorkJumpUtils.jumpToRoutineWorkDetailActivity(mContext, data.busId);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.GCMA.getBusinessType())) {  //工程材料验收
                            GCMaterialAcceptanceJumpUtils.jumpToGCMADetailActivity(mContext, String.valueOf(data.busId));
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.GROUP_INSPECTION_2.getBusinessType())) {  //分部分项抽检部位模块
                            GroupInspectionJumpUtils.jumpToGroupInspectionActivity(mContext, data.busTypeName);
                        } else if (StringUtils.equalsStr(data.todoType, TodoModuleEnum.GROUP_INSPECTION_3.getBusinessType())) {  //分部分项抽检版本号
                            listener.checkUpdate(data);
                        } else {
                            // Any business type not listed above only shows a short toast telling
                            // the user to work on the PC side.
                            ToastUtils.showShort("请去PC端操作");
                        }

                    } else if (data.linkType == 3) {
                        // Types 3 and 4 both pass androidRedirect with the title 详情; 3 goes to the
                        // native office document preview, 4 to the plain web view.
                        WebViewActivity.jumpToWebViewLoadNativeOffice(mContext, data.androidRedirect, "详情");
                    } else if (data.linkType == 4) {
                        WebViewActivity.jumpToWebView(mContext, data.androidRedirect, "详情");
                    }
                }
            });


        }

    }

    /**
     * Both helpers act on the one shared dialog and skip the call if it is absent.
     */
    private void dissMissLoading() {
        if (mCommonLoading != null)
            mCommonLoading.closeLoading();
    }

    private void showLoading() {
        if (mCommonLoading != null)
            mCommonLoading.showLoading();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no position and the unguarded
        // dataList.get calls elsewhere are not reached.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // moduleType 1 is a year-month header and 2 a message; any other value yields -1.
        if (dataList.get(position).moduleType == 1) {
            return TIME;
        } else if (dataList.get(position).moduleType == 2) {
            return CONTENT;
        }
        return -1;
    }

    /**
     * Replaces any earlier listener; rows bound before this call also use the new one, since
     * handlers read the field at click time.
     */
    public void setListener(MCAdapter.OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * All three are called from the row click handler; diffProject ends the tap on its own, while
     * onItemClick can be followed by a jump or by checkUpdate in the same tap.
     */
    public interface OnItemListener {
        void onItemClick(View view,String msgId); //点击未读消息

        void checkUpdate(MCDetailInfo detailInfo); //检查版本，第三方巡检，分部分项抽检

        void diffProject();//不同的项目
    }

}
