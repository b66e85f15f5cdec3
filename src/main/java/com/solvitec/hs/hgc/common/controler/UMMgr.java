package com.solvitec.hs.hgc.common.controler;

import android.content.Context;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.accounts.AccountsJumpUtils;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractJumpUtils;
import com.solvitec.hs.hgc.app.briefreport.BriefReportJumpUtils;
import com.solvitec.hs.hgc.app.communication.CommunicationJumpUtils;
import com.solvitec.hs.hgc.app.contract.ContractJumpUtils;
import com.solvitec.hs.hgc.app.designchange.DesignChangeJumpUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.EngineeringJumpUtils;
import com.solvitec.hs.hgc.app.feedback.FeedBackJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.inspectreport.InspectReportJumpUtils;
import com.solvitec.hs.hgc.app.main.home.bean.TodoModuleEnum;
import com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceJumpUtils;
import com.solvitec.hs.hgc.app.measure.MeasureJumpUtils;
import com.solvitec.hs.hgc.app.progressplan.ProgressPlanJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.routinework.RoutineWorkJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenevisa.SceneVisaJumpUtils;
import com.solvitec.hs.hgc.app.showplan.ShowPlanJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.value.ValueJumpUtils;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketJumpUtils;
import com.solvitec.hs.hgc.app.workcomplete.WorkCompleteJumpUtils;
import com.solvitec.hs.hgc.app.workdaily.WorkDailyJumpUtils;
import com.solvitec.hs.hgc.app.workstart.WorkStartJumpUtils;
import com.solvitec.hs.hgc.common.model.UMPushOrderInfo;
import com.solvitec.hs.hgc.utils.JsonHelper;
import com.solvitec.hs.hgc.utils.ToastUtils;

/**
 * Description 友盟推送管理
 */

public class UMMgr {

    /**
     * Lazily created shared instance. It is written only inside the synchronized getInstance, so
     * every caller gets the same object.
     */
    private static UMMgr mgr = null;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private UMMgr() {
    }

    /**
     * The method is synchronized on the class, so two threads calling it at the same moment cannot
     * each see null and create separate instances.
     */
    public synchronized static UMMgr getInstance() {
        // On the first call the field is still null, so the instance is created and stored here.
        if (mgr == null) {
            mgr = new UMMgr();
            return mgr;
        } else {
            // Every later call returns the stored instance unchanged.
            return mgr;
        }
    }

    /**
     * Opens the screen for one push payload, given as a JSON string in lparams, and returns
     * nothing; the only effect is starting an activity or showing a toast. The project check runs
     * first. The busType comparisons run top to bottom, and the first equal one wins, so
     * reordering branches only matters if two enum entries share a business type. Most detail
     * screens receive busId: some take it as is, and some convert it to a String first. Paired
     * types reuse one screen with a boolean flag: work-start application uses true and node
     * work-start application uses false. Site visa handling and settlement, and design change
     * handling and budget, follow the same pattern. Overdue exemption opens the same contract
     * point detail screen as contract node. Some types, such as site check, engineering check,
     * measure and quality, ignore busId and open a list screen instead.
     */
    public void dealData(Context context, String lparams) {

        // The payload supplies the three fields used below: busProjectId for the project check,
        // busType for choosing the branch, and busId to identify the record opened.
        UMPushOrderInfo umPushOrderInfo = JsonHelper.fromJson(lparams, UMPushOrderInfo.class);

        // A payload is rejected only when it carries a non-empty project id that differs from the
        // current user's project. If the id is empty, the check is skipped and routing continues.
        // For example, with the current project "12", a payload with busProjectId "12" or an empty
        // one is routed by busType. A payload with "13" gets the mismatch toast and opens nothing.
        if (!StringUtils.isEmpty(umPushOrderInfo.busProjectId) && !StringUtils.equalsStr(umPushOrderInfo.busProjectId, UserMgr.getInstance().getProjectIdStr())) {
            if (!StringUtils.equalsStr(umPushOrderInfo.busProjectId, UserMgr.getInstance().getProjectIdStr())) {
                // Shows a short "project mismatch" toast. Because this branch ends the chain, no
                // busType branch runs for a payload from another project.
                ToastUtils.showShort("项目不匹配");
            }
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.JIN_DU_JI_HUA.getBusinessType())) {
            // 进度计划详情
            ProgressPlanJumpUtils.jumpToPlanPointDetailActivity(context, umPushOrderInfo.busId);

        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.XIAN_CHANG_JIAN_CHA.getBusinessType())) {
            // 现场检查
            SceneCheckJumpUtils.jumpToSCQuestionListActivity(context);

        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.GONG_CHENG_YAN_SHOU.getBusinessType())) {
            // 工程验收
            EngineeringJumpUtils.jumpToEngineeringCheckListActivity(context);

        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.KAI_GONG_SHEN_QING.getBusinessType())) {
            // 开工申请
            WorkStartJumpUtils.jumpToWorkStartDetailActivity(context, true, String.valueOf(umPushOrderInfo.busId));

        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.JUN_GONG_YAN_SHOU.getBusinessType())) {
            // 竣工验收
            WorkCompleteJumpUtils.jumpToCompleteDetailActivity(context, umPushOrderInfo.busId);

        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.HE_TONG_JIE_DIAN.getBusinessType())) {
            // 合同节点
            ContractJumpUtils.jumpToContractPointDetailActivity(context, umPushOrderInfo.busId);

        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.CHAN_ZHI_SHEN_BAO.getBusinessType())) {
            // 产值申报
            ValueJumpUtils.jumpToValueDetailActivity(context, null, umPushOrderInfo.busId);

        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.JIE_SUAN_DUI_SHU.getBusinessType())) {
            // 结算对数
            AccountsJumpUtils.jumpToAccountsDetailActivity(context, umPushOrderInfo.busId);

        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.XIAN_CHANG_QIAN_ZHENG.getBusinessType())) {
            // 现场签证办理
            SceneVisaJumpUtils.jumpToSceneDetailActivity(context, true, umPushOrderInfo.busId);

        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.SHE_JI_BIAN_GENG.getBusinessType())) {
            // 设计变更办理
            DesignChangeJumpUtils.jumpToDesignChangeDetailActivity(context, true, umPushOrderInfo.busId + "");

        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.YU_QI_MIAN_ZE.getBusinessType())) {
            // 逾期免责
            ContractJumpUtils.jumpToContractPointDetailActivity(context, umPushOrderInfo.busId);

        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.JIE_DIAN_KAI_GONG_SHEN_QING.getBusinessType())) {
            // 节点开工申请
            WorkStartJumpUtils.jumpToWorkStartDetailActivity(context, false, String.valueOf(umPushOrderInfo.busId));
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.XIAN_CHANG_QIAN_ZHENG_JIE_SUAN.getBusinessType())) {
            // 现场签证结算
            SceneVisaJumpUtils.jumpToSceneDetailActivity(context, false, umPushOrderInfo.busId);
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.SHE_JI_BIAN_GENG_YU_SUAN.getBusinessType())) {
            // 设计变更预算
            DesignChangeJumpUtils.jumpToDesignChangeDetailActivity(context, false, umPushOrderInfo.busId + "");
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.DA_YI_GOU_TONG.getBusinessType())) {
            // 答疑沟通
            CommunicationJumpUtils.jumpToCommunicationDetailActivity(context, umPushOrderInfo.busId);
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.YANG_BAN_GUAN_LI.getBusinessType())) {
            // 样板管理
            ShowPlanJumpUtils.jumpToShowPlanDetailActivity(context, umPushOrderInfo.busId);
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.YANG_BAN_GUAN_LI_QUESTION.getBusinessType())) {
            // 样板管理问题
            ShowPlanJumpUtils.jumpToQuestionDetailActivity(context, umPushOrderInfo.busId);
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.SHI_GONG_RI_BAO.getBusinessType())) {
            // 施工日报
            WorkDailyJumpUtils.jumpToWorkDailyDetailActivity(context, umPushOrderInfo.busId);
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.SHI_CE_SHI_LIANG.getBusinessType())) {
            // 实测实量
            MeasureJumpUtils.jumpToMeasureListActivity(context);
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.KOU_FA_DAN_GUAN_LI.getBusinessType())) {
            // 扣罚单管理
            ViolationTicketJumpUtils.jumpToViolationTicketDetailActivity(context, String.valueOf(umPushOrderInfo.busId));
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.LV_YUE_KAO_HE.getBusinessType())) {
            // 履约考核
            BreakContractJumpUtils.jumpToBreakContractDetailActivity(context, String.valueOf(umPushOrderInfo.busId));
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.QUALITY.getBusinessType())) {
            // 质量检查
            QualityInspectionJumpUtils.jumpToQIListActivity(context);
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.SPECIAL.getBusinessType())) {
            // 第三方评估
            ThirdInspectionJumpUtils.jumpToThirdInspectionActivity(context, "第三方评估");
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.INSPECT_REPORT.getBusinessType())) {
            // 检查报告
            InspectReportJumpUtils.jumpToInspectReportDetailActivity(context, umPushOrderInfo.busId);
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.ROUTINE_WORK.getBusinessType())) {
            // 日常工作
            RoutineWorkJumpUtils.jumpToRoutineWorkDetailActivity(context, umPushOrderInfo.busId);
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.GCMA.getBusinessType())) {
            // 材料验收
            GCMaterialAcceptanceJumpUtils.jumpToGCMADetailActivity(context, String.valueOf(umPushOrderInfo.busId));
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.GROUP_INSPECTION.getBusinessType())) {
            // 集团检查
            GroupInspectionJumpUtils.jumpToGIQuestionDetailActivity(context, umPushOrderInfo.busId + "", true);
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.BRIEF_REPORT.getBusinessType())) {
            // 简报
            BriefReportJumpUtils.jumpToReportDetailActivity(context, String.valueOf(umPushOrderInfo.busId));
        } else if (StringUtils.equalsStr(umPushOrderInfo.busType, TodoModuleEnum.FEEDBACK_ANSWER.getBusinessType())) {
            // 反馈回复
            FeedBackJumpUtils.jumpToFeedbackDetailActivity(context, umPushOrderInfo.busId);

        } else {
            // Reached when busType equals none of the business types listed above. The toast tells
            // the user the message is not supported and to handle it on the PC side, and no screen
            // is opened. Supporting a new type means adding an else-if branch above this one.
            ToastUtils.showShort("不支持的消息，请去PC端操作");
        }
    }
}
