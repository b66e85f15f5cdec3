/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation at runtime and resolves each path against the client's base URL, except that a
 * path starting with "/" resolves from the host root and @Url takes a full address. JSON requests
 * pass a parameter object through @Body and are serialized by the client's converter, while
 * lookups mostly use @GET with @Query values. Most replies are wrapped in BaseResponse<T>; the
 * weather call and the file transfers return their body directly. Many endpoints are declared
 * twice, once as an Observable and once as a Call, so callers can pick either style.
 */
package com.solvitec.hs.hgc.network;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.request.data.BaseResponse;
import com.solvitec.hs.hgc.app.accounts.audit.AccountsAuditParam;
import com.solvitec.hs.hgc.app.accounts.detail.AccountsDetailEntity;
import com.solvitec.hs.hgc.app.accounts.list.AccountsListEntity;
import com.solvitec.hs.hgc.app.accounts.list.AccountsParam;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.AddPointParam;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.common.APContractEntity;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.common.APRuleEntity;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.common.APStandardEntity;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCAuditEntity;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCDetailEntity;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListConditionEntity;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListEntity;
import com.solvitec.hs.hgc.app.breakcontract.param.BCAuditParam;
import com.solvitec.hs.hgc.app.breakcontract.param.BCListParam;
import com.solvitec.hs.hgc.app.briefreport.detail.BRDetailEntity;
import com.solvitec.hs.hgc.app.briefreport.detail.BROrganEntity;
import com.solvitec.hs.hgc.app.briefreport.detail.BRShareParam;
import com.solvitec.hs.hgc.app.briefreport.list.BriefReportEntity;
import com.solvitec.hs.hgc.app.briefreport.list.BriefReportParam;
import com.solvitec.hs.hgc.app.communication.answer.CommunicationAnswerParam;
import com.solvitec.hs.hgc.app.communication.detail.CommunicationDetailEntity;
import com.solvitec.hs.hgc.app.communication.list.CommunicationEntity;
import com.solvitec.hs.hgc.app.communication.list.CommunicationListParam;
import com.solvitec.hs.hgc.app.contract.audit.CTNodeReportAuditParam;
import com.solvitec.hs.hgc.app.contract.list.ContractListEntity;
import com.solvitec.hs.hgc.app.contract.list.GetContractListParam;
import com.solvitec.hs.hgc.app.contract.outtime.CTPointOutTimeParam;
import com.solvitec.hs.hgc.app.contract.pointdetail.ContractPointDetailEntity;
import com.solvitec.hs.hgc.app.contract.pointdetail.audit.CPDetailAuditParam;
import com.solvitec.hs.hgc.app.contract.pointlist.ContractPointEntity;
import com.solvitec.hs.hgc.app.contract.report.CTPointReportParam;
import com.solvitec.hs.hgc.app.designchange.audit.DesignChangeAuditParam;
import com.solvitec.hs.hgc.app.designchange.detail.DesignChangeCloseEntity;
import com.solvitec.hs.hgc.app.designchange.detail.DesignChangeWorkFinshDetailIInfo;
import com.solvitec.hs.hgc.app.designchange.list.DesignChangeListEntity;
import com.solvitec.hs.hgc.app.designchange.list.DesignChangeParam;
import com.solvitec.hs.hgc.app.engineeringcheck.batechaudit.EGBatechAuditParam;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGDownloadUrlBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.param.EGUploadParam;
import com.solvitec.hs.hgc.app.engineeringcheck.common.param.GetDownloadUrlParam;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGGetCheckUpdataParam;
import com.solvitec.hs.hgc.app.feedback.add.AddFeedbackEntity;
import com.solvitec.hs.hgc.app.feedback.add.AddFeedbackParam;
import com.solvitec.hs.hgc.app.feedback.detail.FeedbackDetailEntity;
import com.solvitec.hs.hgc.app.feedback.list.FeedbackListEntity;
import com.solvitec.hs.hgc.app.feedback.list.FeedbackListParam;
import com.solvitec.hs.hgc.app.feedback.setting.FeedbackSettingEntity;
import com.solvitec.hs.hgc.app.feedback.setting.FeedbackSettingParam;
import com.solvitec.hs.hgc.app.figureprogress.add.AddFigureProgressParam;
import com.solvitec.hs.hgc.app.figureprogress.list.FigureProgressConditionEntity;
import com.solvitec.hs.hgc.app.figureprogress.list.FigureProgressListEntity;
import com.solvitec.hs.hgc.app.figureprogress.list.GetFigureProgressListParam;
import com.solvitec.hs.hgc.app.figureprogress.selsectpart.FigureBuildingInfo;
import com.solvitec.hs.hgc.app.flowchart.FlowChartEntity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.GIBatchNameEntity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.GIBatchNameParam;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.GICheckUserEntity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selectcontractor.GIContractorEntity;
import com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate.GITemplateEntity;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIAddBatchParam;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIDownLoadBean;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIUploadEntity;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIUploadParam;
import com.solvitec.hs.hgc.app.inspectreport.audit.IRAuditParam;
import com.solvitec.hs.hgc.app.inspectreport.detail.IRDetailEntity;
import com.solvitec.hs.hgc.app.inspectreport.detail.question.IRQuesListEntity;
import com.solvitec.hs.hgc.app.inspectreport.list.IRBatchEntity;
import com.solvitec.hs.hgc.app.inspectreport.list.IRListEntity;
import com.solvitec.hs.hgc.app.inspectreport.list.IRListParam;
import com.solvitec.hs.hgc.app.main.changepassword.ChangePWParam;
import com.solvitec.hs.hgc.app.main.home.bean.BRPopEntity;
import com.solvitec.hs.hgc.app.main.home.bean.GetHomeParam;
import com.solvitec.hs.hgc.app.main.home.bean.HomeEntity;
import com.solvitec.hs.hgc.app.main.home.notice.NoticeConditionEntity;
import com.solvitec.hs.hgc.app.main.home.notice.NoticeEntity;
import com.solvitec.hs.hgc.app.main.home.notice.NoticeParam;
import com.solvitec.hs.hgc.app.main.home.selectcompany.SelectCompanyInfo;
import com.solvitec.hs.hgc.app.main.home.selectcompany.SelectCompanyParam;
import com.solvitec.hs.hgc.app.main.home.selectmodel.HomeSelectModelEntity;
import com.solvitec.hs.hgc.app.main.home.selectmodel.HomeSelectModelParam;
import com.solvitec.hs.hgc.app.main.home.selectproject.HomeSelectProjectInfo;
import com.solvitec.hs.hgc.app.main.home.weather.WeatherEntity;
import com.solvitec.hs.hgc.app.main.login.GetBusinessParam;
import com.solvitec.hs.hgc.app.main.login.GetSmsParam;
import com.solvitec.hs.hgc.app.main.login.LoginBusinessEntity;
import com.solvitec.hs.hgc.app.main.login.LoginCodeEntity;
import com.solvitec.hs.hgc.httpparam.LoginParam;
import com.solvitec.hs.hgc.app.main.login.choosebusiness.MobileLoginParam;
import com.solvitec.hs.hgc.app.main.main.PopEntity;
import com.solvitec.hs.hgc.app.main.main.PostUMParam;
import com.solvitec.hs.hgc.app.main.main.message.MessageEntity;
import com.solvitec.hs.hgc.app.main.main.message.MessageParam;
import com.solvitec.hs.hgc.app.main.myinfo.InfoResultEntity;
import com.solvitec.hs.hgc.app.main.myinfo.MyInfoParam;
import com.solvitec.hs.hgc.app.main.todo.detail.TodoDetailEntity;
import com.solvitec.hs.hgc.app.main.todo.detail.TodoDetailParam;
import com.solvitec.hs.hgc.app.main.todo.list.TodoEntity;
import com.solvitec.hs.hgc.app.main.todo.list.TodoParam;
import com.solvitec.hs.hgc.app.main.tongji.TongJiInfo;
import com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.detail.SendOrderEntity;
import com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list.SendOrderListEntity;
import com.solvitec.hs.hgc.app.makings.delivery.sendordermanage.list.SendOrderListParam;
import com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list.SupplyOrderListEntity;
import com.solvitec.hs.hgc.app.makings.delivery.supplyordermanage.list.SupplyOrderListParam;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.acceptanceapproval.AAConfigEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.acceptanceapproval.AcceptanceApprovalParam;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval.ApprovalEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.approval.ApprovalParam;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail.DetailBaseInfoEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancedetail.DetailEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist.MaterialAcceptanceEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.materialacceptancelist.MaterialAcceptanceListParam;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.addsupplyorder.PlanDetailEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.choosemateriallist.SubmitSupplyOrderParam;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.chooseplanlist.PlanEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.initiateapproval.InitiateApprovalParam;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist.SupplyListEntity;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplylist.SupplyListParam;
import com.solvitec.hs.hgc.app.makings.placeorder.supplylistmanager.supplyorderdetail.SupplyOrderDetailEntity;
import com.solvitec.hs.hgc.app.materialacceptance.addaccept.AddAcceptParam;
import com.solvitec.hs.hgc.app.materialacceptance.addaccept.selectmaterial.MaterialListEntity;
import com.solvitec.hs.hgc.app.materialacceptance.addaccept.selectmaterial.MaterialListParam;
import com.solvitec.hs.hgc.app.materialacceptance.detail.GCMADetailEntity;
import com.solvitec.hs.hgc.app.materialacceptance.detail.againcheck.GCMAAgainCheckParam;
import com.solvitec.hs.hgc.app.materialacceptance.detail.audit.GCMAAuditParam;
import com.solvitec.hs.hgc.app.materialacceptance.detail.sendreport.GCMASendReportParam;
import com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck.GCMASupervisorCheckParam;
import com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck.NodeEntity;
import com.solvitec.hs.hgc.app.materialacceptance.list.GCMAListEntity;
import com.solvitec.hs.hgc.app.materialacceptance.list.GCMAListParam;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureDownLoadBean;
import com.solvitec.hs.hgc.app.measure.common.bean.MeasureUploadParam;
import com.solvitec.hs.hgc.app.message.detail.MessageDetailEntity;
import com.solvitec.hs.hgc.app.message.list.MCEntity;
import com.solvitec.hs.hgc.app.message.list.MCParam;
import com.solvitec.hs.hgc.app.message.list.ReadParam;
import com.solvitec.hs.hgc.app.myproject.modle.MyProejctEnt;
import com.solvitec.hs.hgc.app.operaterecord.GetOperateRecordParam;
import com.solvitec.hs.hgc.app.operaterecord.OperateRecordEntity;
import com.solvitec.hs.hgc.app.progressplan.audit.PlanAuditParam;
import com.solvitec.hs.hgc.app.progressplan.common.PlanInfo;
import com.solvitec.hs.hgc.app.progressplan.detail.ProgressPlanDetailInfo;
import com.solvitec.hs.hgc.app.progressplan.pointlist.GetPlanDetailParam;
import com.solvitec.hs.hgc.app.progressplan.pointlist.GetPlanListParam;
import com.solvitec.hs.hgc.app.progressplan.pointlist.PlanConditionInfo;
import com.solvitec.hs.hgc.app.progressplan.pointlist.ProgressListEntity;
import com.solvitec.hs.hgc.app.progressplan.report.PlanReportParam;
import com.solvitec.hs.hgc.app.project.list.ProjectListEntity;
import com.solvitec.hs.hgc.app.project.supervisor.SupervisorEntity;
import com.solvitec.hs.hgc.app.project.supervisor.SupervisorParam;
import com.solvitec.hs.hgc.app.qualityinspection.addbatech.QIAddBatechParam;
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatchDetailEntity;
import com.solvitec.hs.hgc.app.qualityinspection.batechlist.QIBatchListEntity;
import com.solvitec.hs.hgc.app.qualityinspection.batechlist.QIGetBatechListParam;
import com.solvitec.hs.hgc.app.qualityinspection.list.QIListBean;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QIAddQuestionParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QICheckInfoEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.changecopy.QIChangeRemadeParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.changetimelimit.QIChangeTimeParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.checkquestion.QICheckParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.close.QICloseQuesParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.finshwork.QIQuesFinishParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.list.QIQuestionListEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.list.QIQuestionListParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIAddNoticeParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuesOperateEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectbuilding.QIBuildingEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectbuilding.QIBuildingParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectpart.QIPartRoomEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectpart.QIPartRoomParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc.QIDescEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestiondesc.QIDescParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectquestionlevel.QIQuesLevelEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectunit.QIUnitEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.selectunit.QIUnitParam;
import com.solvitec.hs.hgc.app.qualityinspection.question.todolist.QIAddNoticeListParam;
import com.solvitec.hs.hgc.app.qualityinspection.selecttemplate.QISelectTemParam;
import com.solvitec.hs.hgc.app.qualityinspection.selecttemplate.QITemplateInfo;
import com.solvitec.hs.hgc.app.routine.Correspondence.CorresPondenceEntity;
import com.solvitec.hs.hgc.app.routine.Correspondence.CorrespondenceParam;
import com.solvitec.hs.hgc.app.routine.addnotice.RoutineAddNoticeParam;
import com.solvitec.hs.hgc.app.routine.common.audit.RoutineAuditParam;
import com.solvitec.hs.hgc.app.routine.common.detail.RoutineDetailEntity;
import com.solvitec.hs.hgc.app.routine.daywork.DayEntity;
import com.solvitec.hs.hgc.app.routine.daywork.DayParam;
import com.solvitec.hs.hgc.app.routine.daywork.onsite.audit.OnSiteAuditParam;
import com.solvitec.hs.hgc.app.routine.daywork.onsite.detail.OnSiteDetailEntity;
import com.solvitec.hs.hgc.app.routine.daywork.safe.detail.SafeLogEntity;
import com.solvitec.hs.hgc.app.routine.list.RoutineEntity;
import com.solvitec.hs.hgc.app.routine.meeting.MeetingEntity;
import com.solvitec.hs.hgc.app.routine.meeting.MeetingParam;
import com.solvitec.hs.hgc.app.routine.noticeDetail.NoticeDetailEntity;
import com.solvitec.hs.hgc.app.routine.reviewe.RoutineRevieweParam;
import com.solvitec.hs.hgc.app.routine.stand.RoutineStandParam;
import com.solvitec.hs.hgc.app.routine.supervisionnotice.NoticeListEntity;
import com.solvitec.hs.hgc.app.routine.supervisionnotice.NoticeListParam;
import com.solvitec.hs.hgc.app.routine.supervisionreport.ReportEntity;
import com.solvitec.hs.hgc.app.routine.supervisionreport.ReportParam;
import com.solvitec.hs.hgc.app.routinework.audit.RoutineWorkAuditParam;
import com.solvitec.hs.hgc.app.routinework.detail.RountineWorkDetailEntity;
import com.solvitec.hs.hgc.app.routinework.list.RoutineWorkListEntity;
import com.solvitec.hs.hgc.app.routinework.list.RoutineWorkListParam;
import com.solvitec.hs.hgc.app.scenecheck.addbatech.SCAddBatechParam;
import com.solvitec.hs.hgc.app.scenecheck.addbatech.selectpara.SCParaInfo;
import com.solvitec.hs.hgc.app.scenecheck.batechlist.GetBatechListParam;
import com.solvitec.hs.hgc.app.scenecheck.batechlist.SCBatechListEntity;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCDownloadUrlBean;
import com.solvitec.hs.hgc.app.scenecheck.common.bean.SCUPloadParam;
import com.solvitec.hs.hgc.app.scenecheck.qustion.questionlist.SCQuestionInfomationEntity;
import com.solvitec.hs.hgc.app.scenevisa.audit.SceneWorkFinshAuditParam;
import com.solvitec.hs.hgc.app.scenevisa.detail.SceneCloseEntity;
import com.solvitec.hs.hgc.app.scenevisa.detail.SceneWorkFinshDetailIInfo;
import com.solvitec.hs.hgc.app.scenevisa.list.SceneListEntity;
import com.solvitec.hs.hgc.app.scenevisa.list.SceneListParam;
import com.solvitec.hs.hgc.app.selectcontract.PublicSelectContractEntity;
import com.solvitec.hs.hgc.app.selectcontract.PublicSelectContractParam;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEntity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserParam;
import com.solvitec.hs.hgc.app.showplan.apply.ShowPlanApplyParam;
import com.solvitec.hs.hgc.app.showplan.audit.ShowPlanAuditParam;
import com.solvitec.hs.hgc.app.showplan.detail.detailfragment.ShowPlanDetailInfo;
import com.solvitec.hs.hgc.app.showplan.detail.questiondetail.QDetailEntity;
import com.solvitec.hs.hgc.app.showplan.detail.questionfragment.ShowPlanQuestionListEntity;
import com.solvitec.hs.hgc.app.showplan.detail.questionoperate.ModifyParam;
import com.solvitec.hs.hgc.app.showplan.detail.registerquestion.RegisterQuestionParam;
import com.solvitec.hs.hgc.app.showplan.list.GetShowPlanListParam;
import com.solvitec.hs.hgc.app.showplan.list.ShowModelListEntity;
import com.solvitec.hs.hgc.app.showplan.list.ShowPlanInfo;
import com.solvitec.hs.hgc.app.standard.Regulations.RegulationEntity;
import com.solvitec.hs.hgc.app.standard.Regulations.RegulationsParam;
import com.solvitec.hs.hgc.app.standard.companysystem.CompanySystemEntity;
import com.solvitec.hs.hgc.app.standard.companysystem.CompanySystemParam;
import com.solvitec.hs.hgc.app.standard.generatext.GeneralTextEntity;
import com.solvitec.hs.hgc.app.standard.generatext.GeneralTextParam;
import com.solvitec.hs.hgc.app.standard.list.StandardListEntity;
import com.solvitec.hs.hgc.app.standard.operationinstruction.OperationInstructionEntity;
import com.solvitec.hs.hgc.app.standard.operationinstruction.OperationInstructionParam;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.TIBatchNameEntity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.TIBatchNameParam;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectcontractor.TIContractorEntity;
import com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate.TITemplateEntity;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.InspectionDownLoadBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIAddBatchParam;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIUploadEntity;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIUploadParam;
import com.solvitec.hs.hgc.app.value.audit.ValueAuditParam;
import com.solvitec.hs.hgc.app.value.audit.ValueBackEntity;
import com.solvitec.hs.hgc.app.value.detail.ValueDetailEntity;
import com.solvitec.hs.hgc.app.value.list.ValueListEntity;
import com.solvitec.hs.hgc.app.value.list.ValueParam;
import com.solvitec.hs.hgc.app.value.process.ValueProcessEntity;
import com.solvitec.hs.hgc.app.violationticket.addticket.AddTicketParam;
import com.solvitec.hs.hgc.app.violationticket.addticket.choossestandard.ATStandardEntity;
import com.solvitec.hs.hgc.app.violationticket.detail.cancelticket.CancelParam;
import com.solvitec.hs.hgc.app.violationticket.detail.checkticket.CheckParam;
import com.solvitec.hs.hgc.app.violationticket.detail.initiateaudit.InititateAuditParam;
import com.solvitec.hs.hgc.app.violationticket.detail.issueticket.IssueTicketParam;
import com.solvitec.hs.hgc.app.violationticket.detail.sureticket.SureTicketParam;
import com.solvitec.hs.hgc.app.violationticket.entity.VTListConditionEntity;
import com.solvitec.hs.hgc.app.violationticket.entity.VTScoreListEntity;
import com.solvitec.hs.hgc.app.violationticket.entity.ViolationTicketDetailEntity;
import com.solvitec.hs.hgc.app.violationticket.entity.ViolationTicketListEntity;
import com.solvitec.hs.hgc.app.violationticket.param.VTAuditParam;
import com.solvitec.hs.hgc.app.violationticket.param.VTListConditionParam;
import com.solvitec.hs.hgc.app.violationticket.param.VTScoreListParam;
import com.solvitec.hs.hgc.app.violationticket.param.ViolationTicketListParam;
import com.solvitec.hs.hgc.app.workcomplete.audit.WorkCompleteAuditParam;
import com.solvitec.hs.hgc.app.workcomplete.detail.WorkCompleteDetailEntity;
import com.solvitec.hs.hgc.app.workcomplete.list.WorkCompleteListEntity;
import com.solvitec.hs.hgc.app.workcomplete.list.WorkCompleteParam;
import com.solvitec.hs.hgc.app.workdaily.audit.WorkDailyAuditParam;
import com.solvitec.hs.hgc.app.workdaily.detail.WorkDailyDetailEntity;
import com.solvitec.hs.hgc.app.workdaily.list.WorkDailyEntity;
import com.solvitec.hs.hgc.app.workdaily.list.WorkDailyListParam;
import com.solvitec.hs.hgc.app.workstart.apply.WorkStartApplyParam;
import com.solvitec.hs.hgc.app.workstart.audit.WorkStartAuditParam;
import com.solvitec.hs.hgc.app.workstart.choosepoint.SelectCTPointEntity;
import com.solvitec.hs.hgc.app.workstart.choosepoint.SelectContractEntity;
import com.solvitec.hs.hgc.app.workstart.choosepoint.SelectContractParam;
import com.solvitec.hs.hgc.app.workstart.detail.ContractPointWorkStartDetailEntity;
import com.solvitec.hs.hgc.app.workstart.detail.ContractWorkStartDetailEntity;
import com.solvitec.hs.hgc.app.workstart.list.ConstractWorkStartListEntity;
import com.solvitec.hs.hgc.app.workstart.list.GetPointWorkStartListParam;
import com.solvitec.hs.hgc.app.workstart.list.PointWorkStartListEntity;
import com.solvitec.hs.hgc.app.workstart.list.WorkStartParam;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.common.model.Version;
import com.solvitec.hs.hgc.common.model.bean.ProcessBackEntity;
import com.solvitec.hs.hgc.httpparam.ProjectIdParam;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 数据请求接口
 */

public interface RequestApiInterface {

    /** 登录***********************************************************************************************/
    //登录
    @POST("pb-a/user/login")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<UserInfo>> login(@Body LoginParam param);

    //获取图形验证码
    @GET("pb-a/user/getImageCode")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<LoginCodeEntity>> getLoginImageCode();

    //获取短信验证码
    @POST("pb-a/user/getMsgCode")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<LoginCodeEntity>> getLoginSmsCode(@Body GetSmsParam param);

    //退出登录
    @GET("pb-a/user/logout")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> loginOut(@Query("deviceImei") String deviceImei);

    //修改手机号
    @POST("pb-a/user/updateMobile")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> changeMobile(@Body MyInfoParam param);

    //修改密码
    @POST("pb-a/user/updateUserPassword")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> changePW(@Body ChangePWParam param);

    //保存个人信息
    @POST("pb-a/user/updateUserInformation")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<InfoResultEntity>> saveMyInfo(@Body MyInfoParam param);

    //获取更新版本
    @GET("pb-a/sysAppVersion/androidVersion")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Version>> getVersion(@Query("currentVersion") String currentVersion);

    //获取个人信息验证码
    @GET("pb-a/user/getMsgCodeUpdateMobile")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getChangePhoneCode(@Query("updateMobile") String updateMobile);

    //供应商项目、单位工程列表
    @GET("pb-a/user/projectList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<MyProejctEnt>> getProjectInfo();

    //获取用户角色权限
    @POST("pb-a/user/infoV2")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<UserPermisionInfo>> requestUserInfo1(@Body ProjectIdParam projectIdParam);

    //保存项目id到base项目
    @GET("pb-a/user/saveProjectId")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> saveProject(@Query("busProjectId") int busProjectId);
    /**************************************************************************************************/
    //天气
    @GET("/s6/weather/now")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<WeatherEntity> requestWeather(@Query("location") String location, @Query("key") String key);
    /**************************************************************************************************/
    //选择人员列表
    @POST("/pb-a/common/choseUser/appUserListData")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SelectUserEntity>> selectUser(@Body SelectUserParam param);
    /**************************************************************************************************/

    //我的待办列表
    @POST("pzhgc-a/todo/queryMyTodo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<HomeEntity>> requestHomeList(@Body GetHomeParam param);
    /**************************************************************************************************/

    /** 选择公司***********************************************************/
    //选择公司
    @POST("pb-a/common/choseProject/projectTreeData")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<SelectCompanyInfo>>> getCompanyData(@Body SelectCompanyParam param);
    /**************************************************************************************************/


    /** 公告 *******************************************************************/
    //公告列表
    @POST("pzhgc-a/anNotice/lookMoreList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<NoticeEntity>> requestNoticeList(@Body NoticeParam param);

    //获取公告类型
    @GET("pzhgc-a/anNotice/queryAnNoticeType")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<NoticeConditionEntity>>> getNoticeCondition(@Query("busProjectId") String busProjectId);


    //增加公告已读数
    @GET("pzhgc-a/anNotice/addReadCount")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> sendNoticeRead(@Query("anNoticeId") String anNoticeId);

    //查询公告结果
    @GET("pzhgc-a/anNotice/queryList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<NoticeEntity.ListBean>>> requestNoticeResult(@Query("busProjectId") String busProjectId);

    //查询公告弹框
    @GET("pzhgc-a/anNotice/popUp")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<PopEntity>> requestPopDialog();

    //系统后台异步调用 (查询公告结果)
    @GET("pzhgc-a/anNotice/queryList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<List<NoticeEntity.ListBean>>> callNoticeResult(@Query("busProjectId") String busProjectId);


    //消息通知列表
    @POST("group/message/notice/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<MCEntity>> getMessageList(@Body MCParam param);

    // *********************************************************************************************
    //上传文件zip
    @Multipart
    @POST("pzhgc-p/system/uploadZip/resource/v2")
    Observable<ResponseBody> uploadFile(@Part("description") RequestBody description,
                                        @Part MultipartBody.Part file);

    @Multipart
    @POST("pzhgc-p/system/uploadZip/resource/v2")
    Call<ResponseBody> uploadFile1(@Part("description") RequestBody description,
                                   @Part MultipartBody.Part file);

    //上传两个文件
    @Multipart
    @POST("upload")
    Call<ResponseBody> uploadMultipleFiles(@Part("description") RequestBody description,
                                           @Part MultipartBody.Part firstFile, @Part MultipartBody.Part file);
    //流式下载 文件
    @Streaming
    @GET
    Call<ResponseBody> downLoadFile1(@Url String url);
    //流式下载 文件
    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url String url);

    // **********************************************************************************************

    /** 消息 ***********************************************************************/

    //消息模块
    @POST("group/a/message/unread")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<MessageEntity>> getMessageData(@Body MessageParam param);

    //消息列表
    @POST("group/message/module/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<TodoEntity>>> getTodoModuleData(@Body TodoParam param);

    //消息列表
    @POST("group/message/todo/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<TodoDetailEntity>> getTodoDetailData(@Body TodoDetailParam param);

    //消息详情
    @GET("group/message/info")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<MessageDetailEntity>> getMessageDetail(@Query("msgId") String msgId);

    /** 首页 **********************/
    //首页选择项目
    @GET("pzhgc-a/kanban/plan/all")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<HomeSelectProjectInfo>> getProjectData(@Query("organProjectId") String organProjectId,
                                                                 @Query("busProjectName") String busProjectName);

    //首页选择模板
    @POST("pzhgc-a/kanban/model/all")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<HomeSelectModelEntity>> getModelData(@Body HomeSelectModelParam param);

    /**
     * 上传用户设备信息
     */
    @POST("pb-a/user/ymDeviceToken")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> requestUMInfo(@Body PostUMParam postUMParam);

    /**
     * Posts a ReadParam to the message service's setRead path, which sits under the same "group/"
     * prefix as the other message endpoints. The result is typed BaseResponse<Object>, so any data
     * in the reply is left as a generic value. Callers can only inspect the wrapper's status
     * fields, not a typed payload. Nothing is sent until the Observable is subscribed.
     */
    @POST("group/message/setRead")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> readAllMessage(@Body ReadParam paramObj);


    //选择单位工程
    @POST("pb-a/user/chooseBusiness")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<LoginBusinessEntity>> getLoginBusiness(@Body GetBusinessParam getBusinessParam);

    //切换单位工程
    @GET("/pb-a/user/replaceBusiness")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<UserInfo>> replaceBusiness(@Query("busBusinessCode") String busBusinessCode);

    //获取单位工程列表
    @GET("pb-a/user/getBusinessListByMobile")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<LoginBusinessEntity.BusinessListBean>>> getBusinessList();

    //手机号登录
    @POST("pb-a/user/mobileLogin")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<UserInfo>> mobileLogin(@Body MobileLoginParam mobileLoginParam);

    //进度图 ****************************************************************************************
    //获取进度图项目建筑列表
    @GET("pzhgc-a/imageProgress/queryBuildingList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<FigureBuildingInfo>>> getFigureBuildingList(@Query("busProjectId") int busProjectId);

    //获取进度图列表条件
    @GET("pzhgc-a/imageProgress/queryPartBuildingList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<FigureProgressConditionEntity>>> getFigureProgressListCondition(@Query("busProjectId") int busProjectId);

    //获取进度图列表
    @POST("pzhgc-a/imageProgress/queryAllImageProgress")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<FigureProgressListEntity>> getFigureProgressList(@Body GetFigureProgressListParam paramObj);

    //新增进度图提交
    @POST("pzhgc-a/imageProgress/insert/submitProcessAudit")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitFigureProgress(@Body AddFigureProgressParam addFigureProgressParam);

    //标准知识库 ************************************************************************************
    //知识库列表
    @GET("zhjl/a/standard/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<StandardListEntity>> getStandardList(@Query("busProjectId") String busProjectId);
    //法规标准列表 regulations Standards
    @POST("zhjl/a/standard/RegulationsStandards/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<RegulationEntity>> getRegulationList(@Body RegulationsParam param);
    //公司制度
    @POST("zhjl/a/standard/CompanySystem/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<CompanySystemEntity>> getCompanySystemList(@Body CompanySystemParam param);
    //企业管控作业指导书
    @POST("zhjl/a/standard/OperationInstruction/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<OperationInstructionEntity>> getOperationInstructionList(@Body OperationInstructionParam param);
    //一般性文本指导书
    @POST("zhjl/a/standard/text/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<GeneralTextEntity>> geGeneralTextList(@Body GeneralTextParam param);
    //***************************************************************************************************

    /** 公共接口********************************************************************************************/
    @POST("pb-a/common/chooseContract/contractList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<PublicSelectContractEntity>>> getPublicContractList(@Body PublicSelectContractParam paramObj);

    /** 操作记录 ****************************************************************************************/
    @POST("plog-a/userOperate/listData")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<OperateRecordEntity>> getOperateRecord(@Body GetOperateRecordParam paramObj);

    /** 进度计划接口 ****************************************************************************************/
    //获取进度计划列表
    @GET("pzhgc-a/plPlan/list/planData")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<PlanInfo>>> getPlanList(@Query("busProjectId") int busProjectId);
    /**
     * Declares the same GET path, query name and return type as getPlanList, so the two methods
     * send identical requests. If that endpoint or its reply shape changes, both declarations need
     * the same edit, or their callers will drift apart. busProjectId is a primitive int, so it is
     * always sent. With a value of 0, the request carries busProjectId=0 rather than leaving the
     * query out, as Retrofit would for a null object.
     */
    @GET("pzhgc-a/plPlan/list/planData")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<PlanInfo>>> requestPlanListInfo(@Query("busProjectId") int busProjectId);

    //获取进度计划详情条件
    @POST("pzhgc-a/plPlan/list/nodeLevelAndCount")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<PlanConditionInfo>> getPlanDetail(@Body GetPlanDetailParam paramObj);


    //获取进度计划详情列表
    @POST("pzhgc-a/plPlan/list/nodeList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ProgressListEntity>> getPlanPointList(@Body GetPlanListParam paramObj);

    //获取进度计划详情
    @GET("pzhgc-a/plPlan/node/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ProgressPlanDetailInfo>> getPlanPointDetail(@Query("nodeId") int nodeId);

    //进度计划审核提交
    @POST("pzhgc-a/plPlan/nodeCheck/checkSubmit")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitPlanAudit(@Body PlanAuditParam paramObj);

    //进度计划上报提交
    @POST("pzhgc-a/plPlan/nodeReport/reportSubmit")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitPlanReport(@Body PlanReportParam paramObj);

    /** 工作开工 ****************************************************************************************/
    //获取合同
    @GET("pzhgc-a/contract/select/initData")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<KeyValue>>> getConstractCondition();

    //获取合同列表
    @POST("pzhgc-a/contract/select/contractList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ContractListEntity>> getConstractList(@Body GetContractListParam paramObj);

    //获取合同节点列表
    @GET("pzhgc-a/contract/select/nodeList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ContractPointEntity>> getContractPointList(@Query("ctContractId") String ctContractId);

    //获取合同节点详情
    @GET("pzhgc-a/contract/select/nodeInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ContractPointDetailEntity>> getConstractPointDetail(@Query("ctNodeId") int ctNodeId);

    //获取合同开工列表
    @POST("pzhgc-a/ctStartApply/appList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ConstractWorkStartListEntity>> getConstractWorkStartList(@Body WorkStartParam paramObj);
    //获取合同开工详情
    @GET("pzhgc-a/ctStartApply/appDetails")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ContractWorkStartDetailEntity>> getContractWorkStartDetail(@Query("ctNodeStartApplyId") String ctNodeStartApplyId);

    //选择合同列表
    @POST("pzhgc-a/ctStartApply/findContract")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SelectContractEntity>> getContractList(@Body SelectContractParam paramObj);

    //合同开工关闭
    @GET("pzhgc-a/ctStartApply/read")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> workStartRead(@Query("ctNodeStartApplyId") String ctNodeStartApplyId);

    //选择合同节点列表
    @GET("pzhgc-a/ctStartApply/findNodeInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<SelectCTPointEntity>>> getSelectContractPointList(@Query("ctContractId") int ctContractId);

    //点击开工
    @POST("pzhgc-a/ctStartApply/submitDeal")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitContractWorkStart(@Body WorkStartApplyParam paramObj);

    //合同开工详情审核
    @POST("pzhgc-a/ctStartApply/checkPassBack")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitWorkStartContract(@Body WorkStartAuditParam paramObj);

    //合同节点开工列表
    @POST("pzhgc-a/nodeStartApply/appList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<PointWorkStartListEntity>> getPointWorkStartList(@Body GetPointWorkStartListParam paramObj);

    //合同节点开工详情
    @GET("pzhgc-a/nodeStartApply/appDetails")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ContractPointWorkStartDetailEntity>> getContractPointWorkStartDetail(@Query("ctNodeStartApplyId") String ctNodeStartApplyId);

    //选择合同
    @POST("pzhgc-a/nodeStartApply/findContract")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SelectContractEntity>> getCTPointContractList(@Body SelectContractParam paramObj);

    //选择合同节点
    @GET("pzhgc-a/nodeStartApply/findNodeInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<SelectCTPointEntity>>> getWorkStartPointSelectContractPointList(@Query("ctContractId") int ctContractId);

    //合同节点开工提交
    @POST("pzhgc-a/nodeStartApply/submitDeal")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitContractPointWorkStart(@Body WorkStartApplyParam paramObj);

    //合同节点审核
    @POST("pzhgc-a/nodeStartApply/checkPassBack")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitWorkStartContractPoint(@Body WorkStartAuditParam paramObj);
    /** 编码拆分 ****************************************************************************************/
    //编码拆分列表
    @POST("pzhgc-a/construction/select/constructionList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<WorkDailyEntity>> getWorkDailyList(@Body WorkDailyListParam workDailyListParam);

    //编码拆分详情
    @GET("pzhgc-a/construction/select/constructionInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<WorkDailyDetailEntity>> getWorkDailyDetail(@Query("dayReportId") int dayReportId);

    //编码拆分审核
    @POST("pzhgc-a/construction/add/review")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitWorkDailyAudit(@Body WorkDailyAuditParam workDailyAuditParam);

    /** 竣工验收 ****************************************************************************************/
    //竣工验收列表
    @POST("pzhgc-a/completionAcceptance/appList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<WorkCompleteListEntity>> getWorkCompleteList(@Body WorkCompleteParam workCompleteParam);

    //竣工验收详情
    @GET("pzhgc-a/completionAcceptance/appDetails")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<WorkCompleteDetailEntity>> getCompleteDetailData(@Query("ctCompleteId") int ctCompleteId);

    //竣工验收审核
    @POST("pzhgc-a/completionAcceptance/checkPassBack")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitWorkCompleteAudit(@Body WorkCompleteAuditParam workCompleteAuditParam);

    /** 日常工作 ****************************************************************************************/
    //日常工作列表
    @POST("pzhgc-a/routineWork/appList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<RoutineWorkListEntity>> getRoutineWorkList(@Body RoutineWorkListParam param);

    //日常工作详情
    @GET("pzhgc-a/routineWork/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<RountineWorkDetailEntity>> getRoutineWorkDetail(@Query("routineWorkId") int routineWorkId);

    //删除日常工作
    @GET("pzhgc-a/routineWork/delete")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> deleteRoutineWork(@Query("routineWorkId") int routineWorkId);

    //日常工作审核
    @POST("pzhgc-a/routineWork/review")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> auditRoutineWork(@Body RoutineWorkAuditParam param);

    /**质安巡检*************************************************************************************/

    //批次列表
    @POST("pzhgc-a/inspect/batch/queryBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SCBatechListEntity>> getBatechList(@Body GetBatechListParam getBatechListParam);

    //添加批次
    @POST("pzhgc-a/inspect/batch/addBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> SCaddBatech(@Body SCAddBatechParam addBatechParam);

    //编辑批次
    @POST("pzhgc-a/inspect/batch/updateBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> SCEditBatech(@Body SCAddBatechParam addBatechParam);

    //删除批次
    @GET("pzhgc-a/inspect/batch/deleteBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> deleteBatech(@Query("ckSceneInspectBatchId") int ckSceneInspectBatchId);

    //打开批次
    @GET("pzhgc-a/inspect/batch/openBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> scOpenBatch(@Query("ckSceneInspectBatchId") int ckSceneInspectBatchId);

    //关闭批次
    @GET("pzhgc-a/inspect/batch/closeBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> SCCloseBatech(@Query("ckSceneInspectBatchId") int ckSceneInspectBatchId);

    //检查项列表
    @POST("pzhgc-a/inspect/batch/queryProjectParaList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<SCParaInfo>>> SCGetBatechList(@Query("busProjectId") int busProjectId);

    //获取质量文档信息
    @GET("pzhgc-a/inspect/question/queryQuestionRemadeInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SCQuestionInfomationEntity>> SCGetQuestionInformation(@Query("busProjectId") int busProjectId);

    /**
     * Asks the scene-inspection question service for a download address, using the same
     * GetDownloadUrlParam request type as the group, third-party, measure and engineering download
     * lookups. Each of those returns its own bean type, and this one returns SCDownloadUrlBean. It
     * returns a Call rather than an Observable, so the caller runs it with execute() on a
     * background thread or with enqueue(). It sits beside scCheckUpdata and scCheckUpdata1 under
     * the same path prefix. Those take and return EGGetCheckUpdataParam, so the check and the
     * address lookup are separate requests.
     */
    @POST("pzhgc-a/inspect/question/queryUpdateUrl")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<SCDownloadUrlBean>> getSCDownloadUrl(@Body GetDownloadUrlParam param);

    //文档版本检测接口
    @POST("pzhgc-a/inspect/question/checkUpdate")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<EGGetCheckUpdataParam>> scCheckUpdata1(@Body EGGetCheckUpdataParam param);
    //文档版本检测接口
    @POST("pzhgc-a/inspect/question/checkUpdate")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<EGGetCheckUpdataParam>> scCheckUpdata(@Body EGGetCheckUpdataParam param);

    //上传数据
    @POST("pzhgc-a/inspect/question/upLoad")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> uploadSCData(@Body SCUPloadParam param);

    /**
     * Call twin of uploadSCData, posting the same SCUPloadParam JSON body to the same upload path.
     * Unlike the Observable version, which sends when subscribed, nothing is sent until execute()
     * or enqueue() is called. A Call instance cannot be reused after it runs, so a repeated upload
     * needs a fresh call or clone(). The reply is typed BaseResponse<Object>, so success is read
     * from the wrapper rather than from a typed payload.
     */
    @POST("pzhgc-a/inspect/question/upLoad")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<Object>> uploadSCData1(@Body SCUPloadParam param);

    /** 反馈 **************************************************************************************************/
    //获取反馈设置
    @GET("pzhgc-a/question/getSetting")
    Observable<BaseResponse<FeedbackSettingEntity>> getFeedBackSetting();

    //保存反馈设置
    @POST("pzhgc-a/question/saveSetting")
    Observable<BaseResponse<Object>> saveFeedBackSetting(@Body FeedbackSettingParam param);

    //反馈列表
    @POST("pzhgc-a/question/pageQuestion")
    Observable<BaseResponse<FeedbackListEntity>> getFeedBackList(@Body FeedbackListParam param);

    //反馈详情
    @GET("pzhgc-a/question/detailQuestion")
    Observable<BaseResponse<FeedbackDetailEntity>> getFeedBackDetail(@Query("listId") int listId);
    //新增反馈
    @POST("pzhgc-a/question/addQuestion")
    Observable<BaseResponse<AddFeedbackEntity>> addFeedBack(@Body AddFeedbackParam param);
    //关闭反馈
    @GET("pzhgc-a/question/finishQuestion")
    Observable<BaseResponse<Object>> finishFeedBack(@Query("listId") int listId);
    /** 质量巡检********************************************************************/

    //质量巡检-批次列表
    @POST("pzhgc-a/quaTemplate/batchList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<QIBatchListEntity>> getQIBatchList(@Body QIGetBatechListParam getBatechListParam);

    //质量巡检-添加批次
    @POST("pzhgc-a/quaTemplate/addBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> addQIBatech(@Body QIAddBatechParam addBatechParam);

    //质量巡检-删除批次
    @GET("pzhgc-a/quaTemplate/deleteBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> deleteQIBatech(@Query("qaInspectBatchId") int qaInspectBatchId);

    //质量巡检-打开批次
    @GET("pzhgc-a/quaTemplate/openBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> openQIBatch(@Query("qaInspectBatchId") int qaInspectBatchId);

    //质量巡检-关闭批次
    @GET("pzhgc-a/quaTemplate/closeBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> closeQIBatech(@Query("qaInspectBatchId") int qaInspectBatchId);

    //质量巡检-获取质量模板条件
    @GET("pzhgc-a/quaTemplate/batchTemplateList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<String>>> getQIBatchListCondition(@Query("busProjectId") int busProjectId);


    //质量巡检-获取选择模板项目质量模板信息
    @POST("pzhgc-a/quaTemplate/templateList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<QITemplateInfo>> getQITemplateList(@Body QISelectTemParam getBatechListParam);

    //质量巡检-获取选择检测部位楼列表
    @POST("pzhgc-a/quaTemplate/busBuildingList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<QIBuildingEntity>>> getQIBuildingList(@Body QIBuildingParam getBatechListParam);

    //质量巡检-获取选择检测部位单元列表
    @POST("pzhgc-a/quaTemplate/busBuildingUnitList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<QIUnitEntity>>> getQIUnitList(@Body QIUnitParam getBatechListParam);

    //质量巡检-获取选择检测部位房间列表
    @POST("pzhgc-a/quaTemplate/busBuildingFloorList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<QIPartRoomEntity>>> getQIRoomList(@Body QIPartRoomParam getBatechListParam);

    //质量巡检-获取选择问题问题描述列表
    @POST("pzhgc-a/quaTemplate/checkItemQuestionList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<QIDescEntity>>> getQIDescList(@Body QIDescParam getBatechListParam);

    //质量巡检-获取新增问题含报验信息
    @GET("pzhgc-a/quaTemplate/busCheckItemInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<QICheckInfoEntity>> getQICheckInfoDetail(@Query("busCheckItemId") int busCheckItemId);

    //质量巡检-问题等级列表
    @GET("pzhgc-a/quaTemplate/questionLevelList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<QIQuesLevelEntity>>> getQILevelList(@Query("qaInspectBatchId") int qaInspectBatchId);

    //质量巡检-新增检查项
    @POST("pzhgc-a/quaTemplate/addQuestion")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitQIQuestion(@Body QIAddQuestionParam getBatechListParam);

    //质量巡检-获取快捷通知上报列表
    @POST("pzhgc-a/quaTemplate/addNoticeList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<QIQuestionListEntity.ListBean>>> getQIAddNoticeList(@Body QIAddNoticeListParam param);

    //质量巡检-选择快捷通知上报
    @POST("pzhgc-a/quaTemplate/addNoticeQuestion")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> qiAddNotice(@Body QIAddNoticeParam param);


    //质量巡检-更换复勘人
    @POST("pzhgc-a/quaTemplate/updateRemadeUser")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> qiChangeRemade(@Body QIChangeRemadeParam param);

    //质量巡检-更换复核人
    @POST("pzhgc-a/quaTemplate/updateReviewUser")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> qiChangeReview(@Body QIChangeRemadeParam param);

    //质量巡检-更换复勘时限
    @POST("pzhgc-a/quaTemplate/updateRemadeLimitDay")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> qiChangeRemadeTime(@Body QIChangeTimeParam param);


    //质量巡检-关闭问题
    @POST("pzhgc-a/quaTemplate/cancelQuestion")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> qiCloseQues(@Body QICloseQuesParam param);

    //质量巡检-终复查通过或不通过
    @POST("pzhgc-a/quaTemplate/finalReview")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> qiFinalReviewQues(@Body QICheckParam param);

    //质量巡检-完工
    @POST("pzhgc-a/quaTemplate/remadeQuestion")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> qiFinishQues(@Body QIQuesFinishParam param);

    //质量巡检-复查通过或不通过
    @POST("pzhgc-a/quaTemplate/reviewQuestion")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> qiReviewQues(@Body QICheckParam param);


    //质量巡检-问题列表
    @POST("pzhgc-a/quaTemplate/questionList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<QIQuestionListEntity>> getQIQuestionList(@Body QIQuestionListParam param);

    //质量巡检-问题详情
    @GET("pzhgc-a/quaTemplate/qoOrderInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<QIQuestionDetailEntity>> getQIQuesDetail(@Query("qoOrderId") int qoOrderId);

    //质量巡检-问题详情-流程说明
    @GET("pzhgc-a/quaTemplate/qoFlow")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<QIQuesOperateEntity>>> getQIQuesOperate(@Query("qoOrderId") int qoOrderId);

    //质量巡检-删除问题
    @GET("pzhgc-a/quaTemplate/deleteQuestion")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> deleteQIQues(@Query("qoOrderId") int qoOrderId);

    //质量巡检-批次详情
    @GET("pzhgc-a/quaTemplate/batchInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<QIListBean>> getQIMainData(@Query("qaInspectBatchId") int qaInspectBatchId);

    //质量巡检-批次详情
    @GET("pzhgc-a/quaTemplate/batchDetail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<QIBatchDetailEntity>> getQIBatchDetail(@Query("qaInspectBatchId") int qaInspectBatchId);

    /** 检测报告******************************************************************************/
    //检测报告批次列表
    @GET("pzhgc-a/quaInspectReport/batchList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<IRBatchEntity>>> getIRBatchList(@Query("busProjectId") int busProjectId);
    //检测报告列表
    @POST("pzhgc-a/quaInspectReport/appList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<IRListEntity>> getIRListData(@Body IRListParam param);
    //工程检测详情
    @GET("pzhgc-a/quaInspectReport/appDetails")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<IRDetailEntity>> getIRDetail(@Query("qaInspectReportId") int qaInspectReportId);
    //审核
    @POST("pzhgc-a/quaInspectReport/review")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> inspectReportAudit(@Body IRAuditParam param);
    //获取退回节点列表
    @GET("pzhgc-a/quaInspectReport/returnList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<ProcessBackEntity>>> getIRBackInfo(@Query("qaInspectReportId") int qaInspectReportId,
                                                                     @Query("taskId") String taskId);
    //检测报告关联质量巡检的问题列表
    @GET("pzhgc-a/quaInspectReport/getCheckQuestionTree")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<IRQuesListEntity>>> getIRQuesList(@Query("qaInspectReportId") int qaInspectReportId);

    //检测报告-获取流程进度
    @GET("pzhgc-a/quaInspectReport/pworkflow/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<FlowChartEntity>> getIRProcessInfo(@Query("qaInspectReportId") int qaInspectReportId);

    /** 分组巡检 **********************************************************************************/
    //获取项目下的所有第三方检测单位
    @GET("pzhgc-a/groupInspect/inspectContractorList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<GIContractorEntity>>> getGIProjectList();

    //获取所有的选择检测单位下的分组巡检模板
    @GET("pzhgc-a/groupInspect/templateList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<GITemplateEntity>>> getGITemplateList();

    //获取最新的下一个批次名称
    @POST("pzhgc-a/groupInspect/getNewBatchName")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<GIBatchNameEntity>> getGIBatchName(@Body GIBatchNameParam batchNameParam);

    //根据检测单位id检查是否是第一次登陆
    @GET("pzhgc-a/groupInspect/isFirstOrganUser")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<GICheckUserEntity>> giCheckUser();

    //添加批次
    @POST("pzhgc-a/groupInspect/addBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> addGIBatch(@Body GIAddBatchParam param);

    //关闭批次
    @GET("pzhgc-a/groupInspect/closeBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> closeGIBatch(@Query("groupInspectionBatchId") String groupInspectionBatchId);

    //提交上传的数据
    @POST("pb-p/progress/normalProgress")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<GIUploadEntity>> uploadGIData(@Body GIUploadParam param);

    //获取上传结果
    @GET("pb-p/progress/getProgressInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<GIUploadEntity>> checkGIUploadProgress(@Query("progressId") String progressId);

    //获取分组巡检下载文档地址
    @POST("pzhgc-a/groupInspect/downLoad")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<GIDownLoadBean>> getGIDownloadUrl(@Body GetDownloadUrlParam param);

    //分组巡检文档版本检测
    @GET("pzhgc-a/groupInspect/checkUpdate")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<EGGetCheckUpdataParam>> groupInspectCheckUpdate(@Query("busProjectId") int busProjectId);

    //删除分组巡检
    @GET("pzhgc-a/groupInspect/deleteBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> deleteGIBatch(@Query("groupInspectionBatchId") String groupInspectionBatchId);



    /**第三方检测********************************************************************/
    //获取最新的下一个批次名称
    @POST("pzhgc-a/thirdInspect/getNewBatchName")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<TIBatchNameEntity>> getTIBatchName(@Body TIBatchNameParam batchNameParam);
    //关闭批次
    @GET("pzhgc-a/thirdInspect/closeBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> closeTIBatch(@Query("thirdInspectionBatchId") String thirdInspectionBatchId);
    //删除批次
    @GET("pzhgc-a/thirdInspect/deleteBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> deleteTIBatch(@Query("thirdInspectionBatchId") String thirdInspectionBatchId);
    //获取项目下的所有第三方检测单位
    @GET("pzhgc-a/thirdInspect/inspectContractorList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<TIContractorEntity>>> getTIProjectList();
    //获取所有的选择检测单位下的第三方巡检模板
    @GET("pzhgc-a/thirdInspect/templateList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<TITemplateEntity>>> getTITemplateList();
    //添加批次
    @POST("pzhgc-a/thirdInspect/addBatch")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> addTIBatch(@Body TIAddBatchParam param);
    //提交上传的数据
    @POST("pb-p/progress/normalProgress")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<TIUploadEntity>> uploadTIData(@Body TIUploadParam param);
    //获取上传结果
    @GET("pb-p/progress/getProgressInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<TIUploadEntity>> checkTIUploadProgress(@Query("progressId") String progressId);
    //获取第三方检测下载文档地址
    @POST("pzhgc-a/thirdInspect/downLoad")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<InspectionDownLoadBean>> getInspectionDownloadUrl(@Body GetDownloadUrlParam param);
    //第三方检测文档版本检测
    @GET("pzhgc-a/thirdInspect/checkUpdate")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<EGGetCheckUpdataParam>> thirdInspectCheckUpdata1(@Query("busProjectId") int busProjectId);

    /** 材料验收 ****************************************************************************************/
    //材料验收列表
    @POST("pzhgc-a/materialAcceptance/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<GCMAListEntity>> getGCMAListData(@Body GCMAListParam param);

    //删除材料验收
    @GET("pzhgc-a/materialAcceptance/delete")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> deleteGCMA(@Query("materialAcceptanceId") String materialAcceptanceId);

    //添加材料验收-获取材料信息
    @POST("pzhgc-a/materialAcceptance/materialsList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<MaterialListEntity>> getGCMAMaterialList(@Body MaterialListParam param);

    //获取材料验收-获取详情
    @GET("pzhgc-a/materialAcceptance/info")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<GCMADetailEntity>> getGCMADetailData(@Query("materialAcceptanceId") String materialAcceptanceId);

    //添加材料验收
    @POST("pzhgc-a/materialAcceptance/add")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> addGCMAAccept(@Body AddAcceptParam param);

    //获取材料验收-流程列表
    @GET("pzhgc-a/materialAcceptance/workflow/Detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<FlowChartEntity>> getGCMAProcessInfo(@Query("materialAcceptanceId") String materialAcceptanceId);

    //获取材料验收-退回节点
    @GET("pzhgc-a/materialAcceptance/reviewReturnList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<ProcessBackEntity>>> getGCMABackInfo(@Query("materialAcceptanceId") String materialAcceptanceId,
                                                                       @Query("taskId") String taskId);

    //材料验收-初审流程温馨提示
    @GET("pzhgc-a/materialAcceptance/start")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<NodeEntity>> getGCMANodeInfo(@Query("materialAcceptanceId") String materialAcceptanceId);

    //材料验收-初审流程详情
    @POST("pzhgc-a/materialAcceptance/firstAcceptanceAndCheck")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> addGCMASupervisorCheck(@Body GCMASupervisorCheckParam param);

    //材料验收-重审流程详情
    @POST("pzhgc-a/materialAcceptance/reviewCheck")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> addGCMASendReport(@Body GCMASendReportParam param);

    //材料验收-再审流程详情
    @POST("pzhgc-a/materialAcceptance/againCheck")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> addGCMAAgainCheck(@Body GCMAAgainCheckParam param);

    //材料验收-审核
    @POST("pzhgc-a/materialAcceptance/review")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> auditGCMA(@Body GCMAAuditParam param);
    /** 变更签证 ****************************************************************************************/
    // 变更签证申请 - 预算
    @POST("pzhgc-a/dcBudget/queryRecord")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<DesignChangeListEntity>> getDesignChangeCloseList(@Body DesignChangeParam paramObj);

    //预算详情 ===》 关闭
    @GET("pzhgc-a/dcBudget/getdetail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<DesignChangeCloseEntity>> getDesignChangeCloseDetail(@Query("ctDcBudgetId") String ctDcBudgetId);

    //预算审核 ===》预算审核提交
    @POST("pzhgc-a/dcBudget/review")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitDesignChangeCloseAudit(@Body DesignChangeAuditParam paramObj);

    //变更签证申请 - 工程竣工
    @POST("pzhgc-a/dcComplete/queryRecord")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<DesignChangeListEntity>> getDesingChangeWorkFinshList(@Body DesignChangeParam paramObj);

    //工程竣工申请详情
    @GET("pzhgc-a/dcComplete/getDetail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<DesignChangeWorkFinshDetailIInfo>> getDesignChangeWorkEtcDetail(@Query("ctDcCompleteId") String ctDcCompleteId);

    //工程竣工申请 ===》 工程竣工申请审核
    @POST("pzhgc-a/dcComplete/review")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitDesignChangeWorkFinshAudit(@Body DesignChangeAuditParam paramObj);
    /** 场签证*/
    //场签证申请列表
    @POST("pzhgc-a/ctVaAccount/appList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SceneListEntity>> getSceneCloseList(@Body SceneListParam paramObj);
    //场签证申请列表详情 ===》 关闭
    @GET("pzhgc-a/ctVaAccount/appDetails")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SceneCloseEntity>> getSceneCloseDetail(@Query("ctVaAccountId") int ctVaAccountId);
    //场签证申请审核 ===》场签证申请审核提交
    @POST("pzhgc-a/ctVaAccount/checkPassBack")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitSceneCloseAudit(@Body SceneWorkFinshAuditParam paramObj);
    //场签证申请 - 工程竣工
    @POST("pzhgc-a/ctVaComplete/appList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SceneListEntity>> getSceneWorkEtcList(@Body SceneListParam paramObj);
    //工程竣工申请详情
    @GET("pzhgc-a/ctVaComplete/appDetails")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SceneWorkFinshDetailIInfo>> getSceneWorkEtcDetail(@Query("ctVaCompleteId") int ctVaCompleteId);
    //工程竣工申请 ===》 工程竣工申请审核
    @POST("pzhgc-a/ctVaComplete/checkPassBack")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitSceneWorkFinshAudit(@Body SceneWorkFinshAuditParam paramObj);

    /** 样板计划 ****************************************************************************************/
    //样板计划列表
    @POST("pzhgc-a/modelplan/queryRecord")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<ShowPlanInfo>>> getShowPlanList(@Body GetShowPlanListParam paramObj);

    //样板计划节点列表
    @GET("pzhgc-a/modelinfo/queryRecord")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ShowModelListEntity>> getShowPlanPointList(@Query("modelPlanId") String modelPlanId);

    //样板详情
    @GET("pzhgc-a/modelinfo/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ShowPlanDetailInfo>> getShowPlanDetail(@Query("modelId") int modelId);

    //样板申请提交
    @POST("pzhgc-a/modelinfo/submmit")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitShowPlanApply(@Body ShowPlanApplyParam paramObj);

    //样板审核
    @POST("pzhgc-a/modelinfo/review")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitShowPlanAudit(@Body ShowPlanAuditParam paramObj);

    //样板问题列表
    @GET("pzhgc-a/modelPlan/Question/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<ShowPlanQuestionListEntity>>> getShowPlanQustionList(@Query("modelId") int modelId);

    //样板问题详情
    @GET("pzhgc-a/modelPlan/question/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<QDetailEntity>> getModelPlanQuestionDetail(@Query("questionOrderId") Integer questionOrderId);

    //登记问题
    @POST("pzhgc-a/modelPlan/question/add")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> registerQuestion(@Body RegisterQuestionParam paramObj);

    //关闭问题
    @POST("pzhgc-a/modelPlan/Question/close")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> modelPlanCloseQuestion(@Body ModifyParam paramObj);

    //问题复查
    @POST("pzhgc-a/modelPlan/question/review")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> modelPlanQuestionReview(@Body ModifyParam paramObj);

    //修改整改时限
    @POST("pzhgc-a/modelPlan/question/updateLimitTime")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> modelPlanQuestionUpdateLimitTime(@Body ModifyParam paramObj);

    //修改整改人
    @POST("pzhgc-a/modelPlan/question/updateRamadeUser")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> modelPlanQuestionUpdateRamadeUser(@Body ModifyParam paramObj);

    //问题整改
    @POST("pzhgc-a/modelPlan/question/remade")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> modelPlanQuestionUpdateRemade(@Body ModifyParam paramObj);

    //修改责任单位
    @POST("pzhgc-a/modelPlan/question/updateResponsibleUnit")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> modelPlanQuestionUpdateResponsibleUnit(@Body ModifyParam paramObj);

    //修改复查人
    @POST("pzhgc-a/modelPlan/question/updateReviewUser")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> modelPlanQuestionUpdateReviewUser(@Body ModifyParam paramObj);

    /** 机构 ****************************************************************************************/
    @GET("zhjc/a/other/getCheckConfig")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<AAConfigEntity>> getMaterialAcceptanceApprovalConfig();

    //材料验收申报 - 获取机构申报信息
    @GET("zhjc/a/check/initiated/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<DetailEntity>> getMaterialAcceptanceDetail(@Query("mtCheckId") String mtCheckId);

    //材料验收申报 - 获取机构基础信息
    @GET("zhjc/a/common/initiated/card")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<DetailBaseInfoEntity>> getMaterialAcceptanceDetailBase(@Query("mtSupplyOrderId") String mtSupplyOrderId);

    //材料验收申报 - 获取回显信息
    @GET("zhjc/a/check/echo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ApprovalEntity>> getMaterialAcceptanceApprovalInfo(@Query("mtCheckId") String mtCheckId);

    //材料验收申报 - 在申请界面直接添加材料验收申报
    @POST("zhjc/a/check/saveOrUpdate")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> startMaterialAcceptanceApproval(@Body AcceptanceApprovalParam param);

    //材料验收申报 - 材料验收申报列表
    @POST("zhjc/a/check/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<MaterialAcceptanceEntity>> getMaterialAcceptanceList(@Body MaterialAcceptanceListParam param);

    //材料验收申报 - 材料验收申报申请提交保存
    @POST("zhjc/a/check/add")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> materialAcceptanceApproval(@Body ApprovalParam param);

    /** 材料验收 -- 结束 *******************************************************************************/
    /** 供应商模块 -- 开始 ****************************************************************************/
    //供应商 -- 获取供应申请列表
    @POST("zhjc/a/supplyOrder/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SupplyListEntity>> getSupplyOrderList(@Body SupplyListParam param);

    //供应商 -- 获取可供列表
    @POST("zhjc/a/supplyOrder/sendList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SupplyOrderListEntity>> deliveryGetSupplyOrderList(@Body SupplyOrderListParam param);

    //供应商 -- 删除供应申请
    @GET("zhjc/a/supplyOrder/delete")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> deleteOrder(@Query("mtSupplyOrderId") String mtSupplyOrderId);

    //供应商 -- 发起审批
    @POST("zhjc/a/supplyOrder/apply")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitApproval(@Body InitiateApprovalParam param);

    //供应商 -- 获取发货列表
    @POST("zhjc/a/sendOrder/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SendOrderListEntity>> getSendOrderList(@Body SendOrderListParam param);

    //供应商 -- 获取发货详情
    @GET("zhjc/a/sendOrder/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SendOrderEntity>> getSendOrderDetail(@Query("mtSendOrderId") String mtSendOrderId);

    //供应商 -- 下单
    @GET("zhjc/a/supplyOrder/order")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> placeOrder(@Query("mtSupplyOrderId") String mtSupplyOrderId);

    //供应商 -- 确认送达
    @GET("zhjc/a/sendOrder/send/submit")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> confirmSend(@Query("mtSendOrderId") String mtSendOrderId);

    //供应商 -- 接单
    @GET("zhjc/a/supplyOrder/accept")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> deliveryPlaceOrder(@Query("mtSupplyOrderId") String mtSupplyOrderId);

    //供应商 -- 供应申请完毕
    @GET("zhjc/a/supplyOrder/confirmFinish")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> finishOrder(@Query("mtSupplyOrderId") String mtSupplyOrderId);

    //供应商 -- 获取供应计划
    @GET("zhjc/a/supplyOrder/addUpdate/getPlanList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<PlanEntity>>> getSupplyPlanList(@Query("busProjectId") int busProjectId);


    //供应商 -- 获取详情基础信息
    @GET("zhjc/a/supplyOrder/addUpdate/info")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<PlanDetailEntity>> getSupplyPlanDetail(@Query("mtSupplyOrderId") String mtSupplyOrderId,
                                                                   @Query("mtPlanId") String mtPlanId);
    //供应商 -- 获取供应订单
    @GET("zhjc/a/supplyOrder/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SupplyOrderDetailEntity>> getSupplyOrderDetail(@Query("mtSupplyOrderId") String mtSupplyOrderId);

    //供应商 -- 提交供应申请
    @POST("zhjc/a/supplyOrder/addUpdate/submitProcessAudit")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitSupplyOrder(@Body SubmitSupplyOrderParam param);

    /** 供应商模块 -- 结束 ****************************************************************************/
    /** 安全日志 -- 开始 ****************************************************************************/
    //安全日志 -- 获取安全日志当前项目的列表
    @GET("zhjl/a/workRecord/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<RoutineEntity>> getRoutineList(@Query("busProjectId") String busProjectId);

    //安全日志 -- 安全日志详情
    @GET("zhjl/a/routineWork/securityLogs/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SafeLogEntity>> getAQRZDetail(@Query("spWorkRecordId") String spWorkRecordId);

    //安全日志 -- 工作记录
    @POST("zhjl/a/workRecord/day/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<DayEntity>> getDayList(@Body DayParam param);

    //安全日志 -- 工作记录详情
    @GET("zhjl/a/routineWork/record/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<OnSiteDetailEntity>> getDayDetial(@Query("spWorkRecordId") String spWorkRecordId);

    //安全日志 -- 工作记录详情
    @GET("zhjl/a/workRecord/day/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<RoutineDetailEntity>> getDayDetailList(@Query("spWorkRecordId") String spWorkRecordId);

    //安全日志 -- 工作记录审批
    @POST("zhjl/a/routineWork/day/approve")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getDayApprove(@Body OnSiteAuditParam param);

    //安全日志 -- 工作记录审核
    @POST("zhjl/a/routineWork/day/approve")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitDayAudit(@Body RoutineAuditParam param);

    //安全日志 -- 通知通报列表
    @POST("zhjl/a/workRecord/notice/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<NoticeListEntity>> getNoticeList(@Body NoticeListParam param);

    //安全日志 -- 通知通报详情
    @GET("zhjl/a/workRecord/notice/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<NoticeDetailEntity>> getNoticeDetial(@Query("spNoticeOrderId") String spNoticeOrderId);

    //安全日志 -- 通知通报新增/编辑保存草稿箱
    @POST("zhjl/a/workRecord/notice/storage")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getStorage(@Body RoutineAddNoticeParam param);

    //安全日志 -- 通知通报新增/编辑提交
    @POST("zhjl/a/workRecord/notice/add")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getNoticeAdd(@Body RoutineAddNoticeParam param);

    //安全日志 -- 审核
    @POST("zhjl/a/workRecord/notice/approve")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getNoticeApprove(@Body RoutineRevieweParam param);

    //安全日志 -- 周报列表
    @POST("zhjl/a/workRecord/report/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ReportEntity>> getReportList(@Body ReportParam param);

    //安全日志 -- 周报待办详情
    @GET("zhjl/a/workRecord/report/todoDetail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<RoutineDetailEntity>> getSuperviseReportDetail(@Query("spSuperviseProjectId") String spSuperviseProjectId);

    //安全日志 -- 审核
    @POST("zhjl/a/workRecord/report/approve")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitSuperviseReportAudit(@Body RoutineAuditParam param);

    //安全日志 -- 会议纪要待办详情
    @GET("zhjl/a/workRecord/meeting/todoDetail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<RoutineDetailEntity>> getMeetingDetail(@Query("spSuperviseProjectId") String spSuperviseProjectId);

    //安全日志 -- 往来文函列表
    @POST("zhjl/a/workRecord/projectGovernment/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<CorresPondenceEntity>> getCorresPondenceList(@Body CorrespondenceParam param);

    //安全日志 -- 往来文函待办详情
    @GET("zhjl/a/workRecord/projectGovernment/todoDetail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<RoutineDetailEntity>> getWLWHDetail(@Query("spSuperviseProjectId") String spSuperviseProjectId);

    //安全日志 -- 往来文函审核
    @POST("zhjl/a/workRecord/projectGovernment/approve")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitWLWHAudit(@Body RoutineAuditParam param);

    //安全日志 -- 会议纪要列表
    @POST("zhjl/a/workRecord/meeting/list")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<MeetingEntity>> getMeetingList(@Body MeetingParam param);

    //安全日志 -- 审核
    @POST("zhjl/a/workRecord/meeting/approve")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitMeetingAudit(@Body RoutineAuditParam param);

    //安全日志 -- 新增做标准
    @POST("zhjl/a/routineWork/record/add")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getStandAdd(@Body RoutineStandParam param);

    //安全日志 -- 新增存草稿箱
    @POST("zhjl/a/routineWork/record/storage")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getStandStorage(@Body RoutineStandParam param);

    //安全日志 -- 获取供应商项目、单位列表
    @GET("zhjl/a/projectFile/getSupervisionFileCount")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ProjectListEntity>> getProjectList(@Query("busProjectId") String busProjectId);

    //安全日志 -- 选择其它监理
    @POST("zhjl/a/supervision/getSupervisionFile")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<SupervisorEntity>> getSupervisorList(@Body SupervisorParam param);

    /** 安全日志 -- 结束 ****************************************************************************/
    /** 消息通知 -- 开始 ****************************************************************************/
    //获取弹框
    @GET("pzhgc-a/briefReport/reportPopUp")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<BRPopEntity>> requestBriefReportPopDialog();
    //获取简报组织机构
    @GET("pzhgc-a/briefReport/organList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<BROrganEntity>>> briefReportOrgan(@Query("brReportId") String brReportId);
    //获取简报内容
    @GET("pzhgc-a/briefReport/reportInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<BRDetailEntity>> briefReportDetail(@Query("brReportId") String brReportId,
                                                               @Query("channel") String channel,
                                                               @Query("busOrganId") int busOrganId);
    //提交简报内容
    @POST("pzhgc-a/briefReport/operation")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> briefReportOperation(@Body BRShareParam param);
    //简报列表
    @POST("pzhgc-a/briefReport/reportList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<BriefReportEntity>> getBriefReportListData(@Body BriefReportParam param);
    //弹框已读
    @GET("pzhgc-a/briefReport/readReport")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> sendBRPopRead(@Query("brReportId") String brReportId);
    //公告最新未读详情弹框
    @GET("pzhgc-a/anNotice/addReadUseAPP")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> sendPopRead(@Query("anNoticeId") String anNoticeId);
    /** 消息通知 -- 结束 ****************************************************************************/

    /** 统计 -- 开始 ********************************************************************************/
    @GET("pzhgc-a/report/app/reportList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<TongJiInfo>>> requestTongJiListData();
    /** 统计 -- 结束 *********************************************************************************/
    //测量数据版本检测接口
    @POST("pzhgc-a/measure/checkUpdate")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<EGGetCheckUpdataParam>> measureCheckUpdata1(@Body EGGetCheckUpdataParam param);

    //测量数据下载地址
    @POST("pzhgc-a/measure/downloadData")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<MeasureDownLoadBean>> getMeasureDownloadUrl(@Body GetDownloadUrlParam param);

    //计量上报
    @POST("pzhgc-a/measure/uploadData")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<Object>> measureUpLoadData(@Body MeasureUploadParam param);

    //计量上报
    @POST("pzhgc-a/measure/uploadData")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<Object>> measureUpLoadData1(@Body MeasureUploadParam param);

    //工程检测
    //文档版本检测接口 标记
    @POST("pzhgc-a/acceptance/update")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<EGGetCheckUpdataParam>> egCheckUpdata(@Body EGGetCheckUpdataParam param);
    //文档版本检测接口 标记
    @POST("pzhgc-a/acceptance/update")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<EGGetCheckUpdataParam>> egCheckUpdata1(@Body EGGetCheckUpdataParam param);
    //根据项目id获取文档下载地址
    @POST("pzhgc-a/acceptance/get/downloadUrl")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<EGDownloadUrlBean>> getEGDownloadUrl(@Body GetDownloadUrlParam param);
    //上传基础数据
    @POST("pzhgc-a/acceptance/upload")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> uploadEngineering(@Body EGUploadParam param);
    //上传基础数据
    @POST("pzhgc-a/acceptance/upload")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<BaseResponse<Object>> uploadEngineering1(@Body EGUploadParam param);
    //审核 修改
    @POST("pzhgc-a/acceptance/batchReview")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> EGBatechAudit(@Body EGBatechAuditParam param);

    /** 工程检测 -- 结束 **************************************************************************************/
    /** 援引与同意模块 ********************************************************************************************/
    //管控记录
    @POST("pzhgc-a/ctAcLogarithm/appList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<AccountsListEntity>> getAccountsListInfo(@Body AccountsParam accountsParam);

    //详情
    @GET("pzhgc-a/ctAcLogarithm/appDetails")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<AccountsDetailEntity>> getAccountsDetailData(@Query("ctAcLogarithmId") int ctAcLogarithmId);

    //审核
    @POST("pzhgc-a/ctAcLogarithm/checkPassBack")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitAccountsAudit(@Body AccountsAuditParam accountsAuditParam);

    /** 吐槽联络 ************************************************************************************/
    //列表数据
    @POST("pzhgc-a/qaTopical/queryRecord")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<CommunicationEntity>> getCommunicationList(@Body CommunicationListParam param);

    //详情数据
    @GET("pzhgc-a/qaTopical/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<CommunicationDetailEntity>> getCommunicationDetail(@Query("ctAqAnswerId") int ctAqAnswerId);

    //回复
    @POST("pzhgc-a/qaTopical/answer")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitCommunication(@Body CommunicationAnswerParam param);

    /** 合同工程量**********************************/
    //延期申报
    @POST("pzhgc-a/contract/add/reliefInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitCTPointReport(@Body CTPointReportParam ctPointParam);

    //延期审批
    @POST("pzhgc-a/contract/add/reviewNodeReport")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitCTPointAuditReport(@Body CTNodeReportAuditParam nodeParam);

    //同意节点日历天
    @GET("pzhgc-a/contract/add/agreeReliefDay")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> sureErpDay(@Query("ctNodeId") int ctNodeId);

    //超时申报
    @POST("pzhgc-a/contract/add/overdueReliefInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitCTPointOutTime(@Body CTPointOutTimeParam paramObj);

    //超时审批
    @POST("pzhgc-a/contract/add/overdueReviewInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitCTPointAuditOutTime(@Body CTNodeReportAuditParam nodeParam);

    //最终完工
    @POST("pzhgc-a/contract/add/finalDayV2")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitFinalDay(@Body CPDetailAuditParam paramObj);
    //同意延期
    @POST("pzhgc-a/contract/add/agreeReliefDayV2")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> agreeReliefDay(@Body CPDetailAuditParam paramObj);

    /** 合同工程量 -- 结束*************************************************/
    /** 扣分***********************************************************************************/
    //列表
    @POST("pzhgc-a/qaAssessment/record")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<BCListEntity>> getBCListData(@Body BCListParam param);

    //列表条件
    @GET("pzhgc-a/qaAssessment/condition")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<BCListConditionEntity>> getBCListCondition(@Query("busProjectId") String busProjectId,
                                                                       @Query("qaDeducteId") String qaDeducteId,
                                                                       @Query("keyword") String keyword,
                                                                       @Query("pageStatus") String pageStatus);

    //获取详情
    @GET("pzhgc-a/qaAssessment/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<BCDetailEntity>> getBCDetailData(@Query("qaAssessmentScoreId") String qaAssessmentScoreId);

    //获取供应商列表
    @GET("pzhgc-a/qaAssessment/busContractor")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<APContractEntity>>> getBCAPContractor(@Query("busProjectId") String busProjectId,
                                                                       @Query("keyWord") String keyWord);

    //获取供应商下的客扣扣分标准
    @GET("pzhgc-a/qaAssessment/qaDeducteRuleList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<APStandardEntity>>> getBCAPStandard(@Query("busProjectId") String busProjectId,
                                                                     @Query("keyWord") String keyWord);

    //获取分包单位下的要扣扣分标准
    @GET("pzhgc-a/qaAssessment/qaAssessmentRuleList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<APRuleEntity>>> getBCAPRule(@Query("busProjectId") String busProjectId,
                                                             @Query("keyWord") String keyWord,
                                                             @Query("busContractorId") String busContractorId);

    //扣分
    @POST("pzhgc-a/qaAssessment/addScore")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> saveAddPoint(@Body AddPointParam param);

    //获取数据
    @GET("pzhgc-a/qaAssessment/openRule")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> getBCOpenRule(@Query("busProjectId") String busProjectId);

    //审核
    @POST("pzhgc-a/qaAssessment/review")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<BCAuditEntity>> getBCAuditData(@Body BCAuditParam param);

    //增加
    @POST("pzhgc-a/qaAssessment/addDeducte")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> addBCDeducte(@Body BCAuditParam param);

    /** 扣分情况********************************************************************************/
    //列表
    @POST("pzhgc-a/qaDeducte/appList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ViolationTicketListEntity>> getViolationTicketList(@Body ViolationTicketListParam listParam);

    //条件
    @POST("pzhgc-a/qaDeducte/condition")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<VTListConditionEntity>> getVTListCondition(@Body VTListConditionParam listConditionParam);

    //是否开启扣分
    @GET("pzhgc-a/qaDeducte/openDeduct")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> getVTOpenRule(@Query("busProjectId") String busProjectId);

    //获取详情
    @GET("pzhgc-a/qaDeducte/appDetails")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ViolationTicketDetailEntity>> getViolationTicketDetailData(@Query("qaDeducteId") String qaDeducteId);

    //撤销
    @POST("pzhgc-a/qaDeducte/invalid")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getCancelTicket(@Body CancelParam cancelParam);

    //确认
    @POST("pzhgc-a/qaDeducte/comfirm")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getSureTicket(@Body SureTicketParam sureTicketParam);

    //审核
    @POST("pzhgc-a/qaDeducte/appCheckPassBack")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitVTAudit(@Body VTAuditParam VTAuditParam);

    //申请
    @POST("pzhgc-a/qaDeducte/appCheckPassBack")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getCheck(@Body CheckParam checkParam);

    //发起列表
    @POST("pzhgc-a/qaDeducte/appAssessmentScoreList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<VTScoreListEntity>> getVTScoreList(@Body VTScoreListParam param);

    //发起
    @POST("pzhgc-p/qaDeducte/submitCheck")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getSubmitCheck(@Body InititateAuditParam cancelParam);

    //扣分标准
    @GET("pzhgc-a/qaDeducte/findQaDeducteRuleList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<ATStandardEntity>>> getATStandard(@Query("busProjectId") String busProjectId,
                                                                   @Query("departmentType") String departmentType,
                                                                   @Query("keyWord") String keyWord);

    //发起扣分通知
    @POST("pzhgc-a/qaDeducte/qaDeducteNotice")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> getIssueTicket(@Body IssueTicketParam issueTicketParam);

    //新增扣分情况
    @POST("pzhgc-a/qaDeducte/addDeducte")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> saveAddTicket(@Body AddTicketParam AddTicketParam);


    /**值工程产值**********************************/
    //值工程款发起列表
    @POST("pzhgc-a/declar/recordV2")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ValueListEntity>> getValueListInfo(@Body ValueParam valueParam);

    //值工程款发起详情
    @GET("pzhgc-a/declar/detailV2")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ValueDetailEntity>> getValueDetailData(@Query("ctVuDeclareId") Integer ctVuDeclareId, @Query("ctVuDeclareBatchId") int ctVuDeclareBatchId);

    //值工程款发起审核
    @POST("pzhgc-a/declar/reviewV2")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitValueAudit(@Body ValueAuditParam valueAuditParam);

    //获取退回节点列表
    @GET("/pzhgc-a/declar/ReturnList")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<ValueBackEntity>>> getValueBackInfo(@Query("declateBatchCode") String declateBatchCode,
                                                                     @Query("taskId") String taskId);

    //获取流程进度
    @GET("pzhgc-a/declar/pworkflow/detail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<ValueProcessEntity>> getValueProcess(@Query("ctVuDeclareBatchId") int ctVuDeclareBatchId);

    //值工程款发起审核
    @POST("pzhgc-a/declar/flowableReview")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitProcessValueAudit(@Body ValueAuditParam valueAuditParam);

}
