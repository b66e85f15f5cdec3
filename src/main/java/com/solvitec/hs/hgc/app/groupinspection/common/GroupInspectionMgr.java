/*
 * Keeps the group-inspection data on the device in local tables and works out scores from them. A
 * lazily created singleton holds the selected batch through the inherited store, and its role
 * checks compare the current user with the user lists on a batch. Sync runs in a set order.
 * requestUpdataState reports whether changes are waiting, uploadData sends them together with
 * their attachments and polls the server until it has finished, and downLoadData then clears the
 * tables and refills them from the new package. For scoring, computeTemplate collects a template's
 * items, accreditations, qualifications, questions and score levels into ScoreItems, runs
 * computeScores on them, and then shapes the results for the views.
 */
package com.solvitec.hs.hgc.app.groupinspection.common;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.param.GetDownloadUrlParam;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGGetCheckUpdataParam;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckScoreBean;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckResultEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIDownLoadBean;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIUploadEntity;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIUploadParam;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIUploadParam.ProgressParamData;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBuildingTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckQualifiedTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIContractorTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIFloorTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIProgressTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionAppealTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionFlowTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRiskLevelTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRoomTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIStageTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIUnitTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIWeightTypeTab;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.common.controler.BaseInspectionMgr;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;
import com.solvitec.hs.hgc.common.uploadmgr.DataLoadMgr;
import com.solvitec.hs.hgc.common.uploadmgr.ThreadResultBean;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 集团巡检离线数据管理：GI*Tab表的查询（限定当前用户和项目）、选中批次、数据包的检查更新/下载/上传，
 * 以及检查表的得分计算。与三方巡检共用的部分在{@link BaseInspectionMgr}。
 */
public class GroupInspectionMgr extends BaseInspectionMgr {

    /**
     * Created on the first getInstance() call and kept for the life of the process.
     */
    private static GroupInspectionMgr instance;
    /**
     * The key under which the selected batch is stored and read. Changing it makes any earlier
     * stored selection unreachable.
     */
    private static final String SELECT_BATCH = "groupinspection_selectBatch";

    /**
     * Private, so getInstance() is the only way to get an instance.
     */
    private GroupInspectionMgr() {
    }

    /**
     * synchronized, so two threads making the first call cannot each create their own instance.
     */
    public static synchronized GroupInspectionMgr getInstance() {
        if (instance == null) {
            instance = new GroupInspectionMgr();
        }
        return instance;
    }

    /**
     * 当前选中的批次，没有时为空对象
     */
    public GIBatchTab getSelectBatchInfo() {
        // Callers such as the check-item screen read fields like batchName straight off the result
        // without a null check.
        return getSelectBatch(GIBatchTab.class, SELECT_BATCH);
    }

    /**
     * Written under the same key that getSelectBatchInfo() reads, so the next read returns this
     * batch.
     */
    public void setSelectBatchInfo(GIBatchTab batchTab) {
        setSelectBatch(batchTab, SELECT_BATCH);
    }

    /**
     * 当前用户是否为批次的区域负责人
     */
    public boolean isQYFZR(GIBatchTab batchTab) {
        // Returns at the first matching user. An empty list gives false. The list from
        // getAreaChargeUser() must not be null, because the enhanced for loop would throw on it.
        for (CheckUserBean user : batchTab.getAreaChargeUser()) {
            if (user.userId == UserMgr.getInstance().getUserId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前用户是否为批次中当前项目的巡检人
     */
    public boolean isXJR(GIBatchTab batchTab) {
        // Only entries for the current project that have a non-empty inspector list are searched,
        // so inspectors listed under other projects of the same batch do not count.
        for (GIBatchTab.BusProjectListBean project : batchTab.getBusProjectList()) {
            if (StringUtils.equalsStr(project.busProjectId, UserMgr.getInstance().getProjectIdStr())
                    && ListUtils.isNotEmpty(project.projectInspectUserList)) {
                for (CheckUserBean user : project.projectInspectUserList) {
                    if (user.userId == UserMgr.getInstance().getUserId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*=============================== 同步 ===============================*/

    /**
     * 3：有本地数据待上传；否则按服务端数据包时间与本地下载时间比较，2：有新数据，0：无更新
     */
    public OutLineIsUpdataBean requestUpdataState() throws IOException {
        // GIIsUpData is set only in the two branches below. If the server gives no body or no
        // data, the bean keeps its default value.
        OutLineIsUpdataBean result = new OutLineIsUpdataBean();
        // Counts the same rows that uploadData sends: check-operation and question-operation rows
        // without a condition, questions marked as added or updated, and appeals marked as
        // updated.
        int pending = getCount(GICheckOperateTab.class) + getCount(GIQuestionOperateTab.class)
                + getCount(GIQuestionTab.class, "(isAdd = ? or isUpdate = ?)", "1", "1")
                + getCount(GIQuestionAppealTab.class, "isUpdate = ?", "1");
        // Local changes take priority, so the server is not asked at all. setInfo would delete
        // these rows on the next download, which is why upload has to come first.
        if (pending > 0) {
            result.GIIsUpData = 3;
            return result;
        }
        // Retrofit's execute() blocks, so this must run off the main thread. A network failure
        // comes out as the declared IOException.
        Response<BaseResponse<EGGetCheckUpdataParam>> response = RequestBusiness.getInstance().getAPI()
                .groupInspectCheckUpdate(UserMgr.getInstance().getProjectId()).execute();
        if (response.body() != null && response.body().data != null) {
            // Equal times mean no update. For example, a server time of 1000 with a stored time of
            // 1000 gives 0, while a stored time of 900 gives 2.
            result.GIIsUpData = response.body().data.updateTime == getDataLoadTime(DaiBanType.GROUP_INSPECTION) ? 0 : 2;
        }
        return result;
    }

    /**
     * Fetches the package URL for the current project, downloads the package and rebuilds the
     * local tables from it. Any failure before the rebuild leaves the tables as they were.
     */
    @Override
    public ThreadResultBean downLoadData() throws IOException {
        // The last load time goes with the request, and it is the same value that
        // requestUpdataState compares.
        GetDownloadUrlParam param = new GetDownloadUrlParam(UserMgr.getInstance().getProjectId(), getDataLoadTime(DaiBanType.GROUP_INSPECTION));
        Response<BaseResponse<GIDownLoadBean>> response = RequestBusiness.getInstance().getAPI().getGIDownloadUrl(param).execute();
        GIDownLoadBean bean = (GIDownLoadBean) DataLoadMgr.getInstance().dealResponseResult(response);
        // Without a bean or URL, nothing has been deleted yet, so failing here keeps the local
        // data.
        if (bean == null || StringUtils.isEmpty(bean.resourceHttpUrl)) {
            return failResult(response, "请求下载地址出错");
        }
        // The returned path is the folder from which setInfo reads each table file.
        String path = downloadPackage(bean.resourceHttpUrl);
        // When startLoading() gives false, the rebuild is skipped but the method still reports
        // success. The finally block releases the loading state even if setInfo throws.
        if (startLoading()) {
            try {
                setInfo(bean, path);
            } finally {
                endLoading();
            }
        }
        ThreadResultBean result = new ThreadResultBean();
        result.code = RequestBusiness.SUCCESS_CODE;
        return result;
    }

    /**
     * 清空本地集团巡检数据（含未上传的操作记录），再从解压目录按bean.map中的文件名写入各表
     */
    private void setInfo(GIDownLoadBean bean, String path) {
        // Deleting the operation, question and appeal tables also removes changes that have not
        // been sent. For that reason uploadData calls this method only after a successful upload
        // or when nothing is waiting.
        deleteList(GIAccreditedCheckItemTab.class);
        deleteList(GIBatchTab.class);
        deleteList(GIBuildingTab.class);
        deleteList(GICheckItemTab.class);
        deleteList(GICheckOperateTab.class);
        deleteList(GICheckQualifiedTab.class);
        deleteList(GIContractorTab.class);
        deleteList(GIEductionStandardTab.class);
        deleteList(GIFloorTab.class);
        deleteList(GIQuestionAppealTab.class);
        deleteList(GIQuestionFlowTab.class);
        deleteList(GIQuestionOperateTab.class);
        deleteList(GIQuestionTab.class);
        deleteList(GIRiskLevelTab.class);
        deleteList(GIRoomTab.class);
        deleteList(GIScoreLevelTab.class);
        deleteList(GIStageTab.class);
        deleteList(GITemplateTab.class);
        deleteList(GIUnitTab.class);
        deleteList(GIWeightTypeTab.class);
        // Saved upload progress ids are cleared along with the rest.
        deleteList(GIProgressTab.class);
        // Only user rows with this module code are removed, so rows saved for other modules stay.
        // saveUsers below writes the same code.
        deleteList(CommonUserTab.class, "moduleCode = ?", "200902");
        // When the package has no map, the tables stay empty and the load time below is still
        // updated.
        if (bean.map != null) {
            GIDownLoadBean.Map map = bean.map;
            saveUsers(path, map.busUser, 200902L); // 人员选择（SelectUserEnum.GI_*）
            // Each readTable call reads the file that the map field names under path. The
            // anonymous TypeToken subclass keeps the generic list type so that Gson builds the
            // right element class.
            LitePal.saveAll(readTable(path, map.busContractor, new TypeToken<List<GIContractorTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.busBuilding, new TypeToken<List<GIBuildingTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.busBuildingUnit, new TypeToken<List<GIUnitTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.busBuildingFloor, new TypeToken<List<GIFloorTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.busBuildingRoom, new TypeToken<List<GIRoomTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.itemWeightTypeList, new TypeToken<List<GIWeightTypeTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.busCheckItemList, new TypeToken<List<GICheckItemTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.accreditedCheckItemList, new TypeToken<List<GIAccreditedCheckItemTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.checkQualifiedList, new TypeToken<List<GICheckQualifiedTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.groupInspectTemplateList, new TypeToken<List<GITemplateTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.groupTemplateStageList, new TypeToken<List<GIStageTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.inspectRiskLevelList, new TypeToken<List<GIRiskLevelTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.inspectScoreLevelList, new TypeToken<List<GIScoreLevelTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.groupEductionStandard, new TypeToken<List<GIEductionStandardTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.questionFlow, new TypeToken<List<GIQuestionFlowTab>>() {
            }.getType()));
            LitePal.saveAll(readTable(path, map.questionAppealList, new TypeToken<List<GIQuestionAppealTab>>() {
            }.getType()));

            // The nested lists are kept as JSON in the *Str columns that the getters read.
            List<GIBatchTab> batchList = readTable(path, map.groupInspectionBatchList, new TypeToken<List<GIBatchTab>>() {
            }.getType());
            // The null checks stop a field missing from the package from overwriting the stored
            // JSON. The template list is stored through setTemplateList.
            for (GIBatchTab batch : batchList) {
                if (batch.areaChargeUser != null) batch.setAreaChargeUser(batch.areaChargeUser);
                if (batch.finalReviewUser != null) batch.setFinalReviewUser(batch.finalReviewUser);
                if (batch.batchCopyUser != null) batch.setBatchCopyUser(batch.batchCopyUser);
                if (batch.busProjectList != null) batch.setBusProjectList(batch.busProjectList);
                if (batch.groupInspectTemplate != null) batch.setTemplateList(batch.groupInspectTemplate);
            }
            // Saved only after the loop, so that the JSON columns set above are written with the
            // rows.
            LitePal.saveAll(batchList);

            // Same handling as the batches. The inspecting user goes through setInspectUserBean.
            List<GIQuestionTab> questionList = readTable(path, map.questionOrderList, new TypeToken<List<GIQuestionTab>>() {
            }.getType());
            for (GIQuestionTab question : questionList) {
                if (question.reviewUserList != null) question.setReviewUserList(question.reviewUserList);
                if (question.finalReview != null) question.setFinalReview(question.finalReview);
                if (question.remadeUser != null) question.setRemadeUser(question.remadeUser);
                if (question.inspectUser != null) question.setInspectUserBean(question.inspectUser);
                if (question.copyUserList != null) question.setCopyUserList(question.copyUserList);
            }
            LitePal.saveAll(questionList);
        }
        // Recorded last, after all tables are saved. downLoadData sends this time on the next
        // request and requestUpdataState compares with it.
        setDataLoadTime(DaiBanType.GROUP_INSPECTION, bean.updateTime);
    }

    /**
     * 上传本地的问题、问题操作、检查项操作和申诉审核：先打包上传附件，再提交数据并等待服务端处理完成，
     * 最后下载最新数据包。没有本地数据时只下载。
     */
    @Override
    public ThreadResultBean uploadData() throws Exception {
        // Every pending change goes into this one parameter object and is sent in a single
        // request.
        GIUploadParam uploadParam = new GIUploadParam();
        ProgressParamData data = uploadParam.progressParamData;
        data.busProjectId = UserMgr.getInstance().getProjectId();
        // Local attachment paths from every source are gathered here and uploaded as one batch
        // before the data is sent.
        List<String> allFileName = new ArrayList<>();

        // A question added and then edited offline goes out as an addition and as an edit.
        for (GIQuestionTab question : getList(GIQuestionTab.class, -1, "(isAdd = ? or isUpdate = ?)", "1", "1")) {
            // A row flagged both ways produces two beans, and only the update bean carries a
            // server id (see toQuestionBean).
            if (question.isAdd == 1) {
                data.addQuestionList.add(toQuestionBean(question, false));
            }
            if (question.isUpdate == 1) {
                data.updateQuestionList.add(toQuestionBean(question, true));
            }
            // The attachments are added once per question, even when the question appears in both
            // lists.
            if (ListUtils.isNotEmpty(question.attachs)) {
                allFileName.addAll(question.attachs);
            }
        }

        // All question-operation rows are read without a condition. A row whose code
        // addQuestionOperate does not handle adds no bean, but its pictures are still collected.
        for (GIQuestionOperateTab operate : getList(GIQuestionOperateTab.class, -1)) {
            addQuestionOperate(data, operate);
            if (ListUtils.isNotEmpty(operate.picList)) {
                allFileName.addAll(operate.picList);
            }
        }

        // Check-operation rows are handled the same way, through addCheckOperate. Both the
        // qualified and the excellence attachments are collected.
        for (GICheckOperateTab operate : getList(GICheckOperateTab.class, -1)) {
            addCheckOperate(data, operate);
            if (ListUtils.isNotEmpty(operate.checkQualifiedAttach)) {
                allFileName.addAll(operate.checkQualifiedAttach);
            }
            if (ListUtils.isNotEmpty(operate.checkExcellenceAttach)) {
                allFileName.addAll(operate.checkExcellenceAttach);
            }
        }

        // questionCode is filled with questionOrderId as well, so both fields carry the same id.
        for (GIQuestionAppealTab appeal : getList(GIQuestionAppealTab.class, -1, "isUpdate = ?", "1")) {
            ProgressParamData.QuestionAppealReviewBean review = new ProgressParamData.QuestionAppealReviewBean();
            review.questionOrderId = appeal.questionOrderId;
            review.questionCode = appeal.questionOrderId;
            review.reviewStatus = appeal.reviewStatus;
            review.reviewContent = appeal.reviewContent;
            review.reviewAttachS = appeal.reviewAttach;
            data.questionAppealReviewList.add(review);
            if (ListUtils.isNotEmpty(appeal.reviewAttach)) {
                allFileName.addAll(appeal.reviewAttach);
            }
        }

        // Attachments alone do not make an upload necessary. At least one of the data lists has to
        // be non-empty.
        data.isNeedUpload = ListUtils.isNotEmpty(data.addQuestionList) || ListUtils.isNotEmpty(data.updateQuestionList)
                || ListUtils.isNotEmpty(data.groupBatchResList) || ListUtils.isNotEmpty(data.checkQualifiedList)
                || ListUtils.isNotEmpty(data.accreditedCheckItemList) || ListUtils.isNotEmpty(data.addNoticeQuestionList)
                || ListUtils.isNotEmpty(data.cancelQuestionList) || ListUtils.isNotEmpty(data.deleteQuestionList)
                || ListUtils.isNotEmpty(data.updateRemadeLimitDayList) || ListUtils.isNotEmpty(data.updateRemadeUserList)
                || ListUtils.isNotEmpty(data.updateReviewUserList) || ListUtils.isNotEmpty(data.remadeInfoList)
                || ListUtils.isNotEmpty(data.reviewInfoList) || ListUtils.isNotEmpty(data.finalReviewInfoList)
                || ListUtils.isNotEmpty(data.questionAppealList) || ListUtils.isNotEmpty(data.questionAppealReviewList);
        // With nothing to send, the method only refreshes the local data.
        if (!data.isNeedUpload) {
            return downLoadData();
        }

        // When this returns null, transUrl is skipped and the attachment fields are sent as they
        // are.
        String tmpPath = upLoadResource(allFileName);
        if (tmpPath != null) {
            transUrl(data, tmpPath);
        }

        Response<BaseResponse<GIUploadEntity>> response = RequestBusiness.getInstance().getAPI().uploadGIData(uploadParam).execute();
        GIUploadEntity entity = (GIUploadEntity) DataLoadMgr.getInstance().dealResponseResult(response);
        // Failing here returns before any local row is deleted, so the pending changes stay for
        // the next attempt.
        if (entity == null || StringUtils.isEmpty(entity.progressId)) {
            return failResult(response, "上传数据失败");
        }
        // The progress id is stored before polling starts and removed once polling ends.
        final GIProgressTab progressTab = new GIProgressTab();
        progressTab.progressId = entity.progressId;
        progressTab.save();
        // check() returns null while the server is still working. A non-null result ends the wait,
        // either as a failure or as success.
        ThreadResultBean result = waitProgress(new ProgressCheck() {
            @Override
            public ThreadResultBean check() throws IOException {
                Response<BaseResponse<GIUploadEntity>> progress = RequestBusiness.getInstance().getAPI().checkGIUploadProgress(progressTab.progressId).execute();
                GIUploadEntity state = (GIUploadEntity) DataLoadMgr.getInstance().dealResponseResult(progress);
                if (state == null) {
                    return failResult(progress, "查询上传进度失败");
                }
                // The server phase fills the second half of the bar. For example, 3 of 8 complete
                // gives 50 + 150 / 8 = 68 with integer division. The progressCount > 0 check keeps
                // the division from using zero.
                if (listenner != null && state.progressCount > 0) {
                    listenner.onProgress(50 + state.progressCompleteCount * 50 / state.progressCount);
                }
                // When the count is 0, 0 < 0 is false, so the server work is treated as done.
                if (state.progressCompleteCount < state.progressCount) {
                    return null;
                }
                ThreadResultBean done = new ThreadResultBean();
                done.code = RequestBusiness.SUCCESS_CODE;
                return done;
            }
        });
        // Removed whether the wait succeeded or failed.
        deleteList(GIProgressTab.class, "progressId = ?", progressTab.progressId);
        // A failed wait returns before the download, so the local changes are not wiped.
        if (result.code != RequestBusiness.SUCCESS_CODE) {
            return result;
        }
        // The download replaces the local tables, which also clears the operation rows that have
        // just been sent.
        return downLoadData();
    }

    /**
     * Builds the server-side question bean for either the add list or the update list. Only the
     * update bean may carry a server id.
     */
    private ProgressParamData.QuestionBean toQuestionBean(GIQuestionTab question, boolean isUpdate) {
        ProgressParamData.QuestionBean bean = new ProgressParamData.QuestionBean();
        // A question made on this device has an "android..." id the server does not know yet.
        if (isUpdate && !StringUtils.nullToEmpty(question.questionOrderId).startsWith("android")) {
            bean.questionOrderId = question.questionOrderId;
        }
        // questionCode always carries the local id, android-prefixed ones included, and it is the
        // only id an added question sends.
        bean.questionCode = question.questionOrderId;
        bean.groupInspectBatchId = question.groupInspectBatchId;
        bean.busCheckItemId = question.busCheckItemId;
        bean.orderObjectName = question.orderObjectName;
        bean.createTime = question.createTime;
        bean.responsibleUnitId = question.contractorId;
        bean.busPartPublicId = question.busPartPublicId;
        bean.busBuildingId = question.busBuildingId;
        bean.busBuildingFloorId = question.busBuildingFloorId;
        bean.busBuildingRoomId = question.busBuildingRoomId;
        bean.busBuildingUnitId = question.busBuildingUnitId;
        bean.score = question.score;
        bean.questionAttachs = question.attachs;
        bean.orderContent = question.orderContent;
        bean.groupInspectScoreLevelId = question.groupInspectScoreLevelId;
        bean.eductionStandardIdList = question.eductionStandardIdList;
        bean.eductionStandardStr = question.eductionStandardStr;
        bean.noticeFlag = question.noticeFlag;
        bean.questionNum = question.questionNum;
        bean.majorRiskFlag = question.majorRiskFlag;
        bean.riskLevelId = question.riskLevelId;
        // Sent as text.
        bean.seriousFlag = String.valueOf(question.seriousFlag);
        return bean;
    }

    /**
     * 问题操作记录按操作类型放入对应的上传列表
     */
    private void addQuestionOperate(ProgressParamData data, GIQuestionOperateTab operate) {
        // One if/else chain on operateCode. A code that matches none of the branches adds nothing
        // to any list.
        int code = operate.operateCode;
        // Notice-to-rectify. noticeTime is taken from the row's updateTime.
        if (code == GIQuestionOperateEnum.TZZG.getCode()) {
            ProgressParamData.NoticeQuestionBean bean = new ProgressParamData.NoticeQuestionBean();
            bean.groupInspectBatchId = operate.groupInspectBatchId;
            bean.questionOrderId = operate.questionOrderId;
            bean.questionCode = operate.questionCode;
            bean.responsibleUnitId = operate.responsibleUnitId;
            bean.busOrganId = operate.busOrganId;
            bean.remadeLimitDay = operate.remadeLimitDay;
            bean.remadeUserId = operate.remadeUserId;
            bean.reviewUserIds = operate.userIdList;
            bean.noticeTime = operate.updateTime;
            // The notice screens keep the rectifier and the initial reviewers on the question row.
            GIQuestionTab question = getFirstList(GIQuestionTab.class, "questionOrderId = ?",
                    StringUtils.isNotEmpty(operate.questionOrderId) ? operate.questionOrderId : StringUtils.nullToEmpty(operate.questionCode));
            if (question != null) {
                // Only blank values are filled from the question row, so values on the operation
                // row win.
                if (StringUtils.isEmpty(bean.remadeUserId)) bean.remadeUserId = question.getRemadeUserBean().remadeUserId;
                if (ListUtils.isEmpty(bean.reviewUserIds)) bean.reviewUserIds = GIQuestionTab.ReviewUserListBean.getId(question.getReviewUserList());
                if (StringUtils.isEmpty(bean.responsibleUnitId)) bean.responsibleUnitId = question.contractorId;
            }
            data.addNoticeQuestionList.add(bean);
        } else if (code == GIQuestionOperateEnum.WCZG.getCode()) {
            ProgressParamData.RemadeInfoBean bean = new ProgressParamData.RemadeInfoBean();
            bean.questionOrderId = operate.questionOrderId;
            bean.questionCode = operate.questionCode;
            bean.remadeTime = operate.updateTime;
            bean.remadeRemark = operate.updateRemark;
            bean.remadeAttachs = operate.picList;
            data.remadeInfoList.add(bean);
        } else if (code == GIQuestionOperateEnum.FY.getCode()) {
            ProgressParamData.ReviewInfoBean bean = new ProgressParamData.ReviewInfoBean();
            bean.questionOrderId = operate.questionOrderId;
            bean.questionCode = operate.questionCode;
            bean.reviewTypeCode = operate.reviewTypeCode;
            bean.reviewTime = operate.updateTime;
            bean.reviewRemark = operate.updateRemark;
            bean.reviewAttachs = operate.picList;
            // A final review ends in YWC or is returned with back type 2; the initial review
            // ends in CYTG or is returned with back type 1.
            if (operate.backTypeCode == 2 || String.valueOf(operate.orderProgressCode).equals(GIQuestionStatusEnum.YWC.getCode())) {
                data.finalReviewInfoList.add(bean);
            } else {
                data.reviewInfoList.add(bean);
            }
        } else if (code == GIQuestionOperateEnum.XGZGSX.getCode()) {
            ProgressParamData.UpdateRemadeLimitBean bean = new ProgressParamData.UpdateRemadeLimitBean();
            bean.questionOrderId = operate.questionOrderId;
            bean.questionCode = operate.questionCode;
            bean.remadeLimitDay = operate.remadeLimitTime;
            bean.updateRemark = operate.updateRemark;
            bean.updateTime = operate.updateTime;
            data.updateRemadeLimitDayList.add(bean);
        } else if (code == GIQuestionOperateEnum.XGCYR.getCode()) {
            ProgressParamData.UpdateReviewUserBean bean = new ProgressParamData.UpdateReviewUserBean();
            bean.questionOrderId = operate.questionOrderId;
            bean.questionCode = operate.questionCode;
            bean.reviewUserIds = operate.userIdList;
            bean.updateRemark = operate.updateRemark;
            bean.updateTime = operate.updateTime;
            data.updateReviewUserList.add(bean);
        } else if (code == GIQuestionOperateEnum.XGZGR.getCode()) {
            ProgressParamData.UpdateRemadeUserBean bean = new ProgressParamData.UpdateRemadeUserBean();
            bean.questionOrderId = operate.questionOrderId;
            bean.questionCode = operate.questionCode;
            bean.busOrganId = operate.busOrganId;
            bean.responsibleUnitId = operate.responsibleUnitId;
            bean.remadeUserId = operate.remadeUserId;
            bean.updateRemark = operate.updateRemark;
            bean.updateTime = operate.updateTime;
            data.updateRemadeUserList.add(bean);
        } else if (code == GIQuestionOperateEnum.ZFWT.getCode()) {
            ProgressParamData.CancelQuestionBean bean = new ProgressParamData.CancelQuestionBean();
            bean.questionOrderId = operate.questionOrderId;
            bean.questionCode = operate.questionCode;
            bean.cancelTime = operate.updateTime;
            bean.cancelRemark = operate.updateRemark;
            data.cancelQuestionList.add(bean);
        } else if (code == GIQuestionOperateEnum.SS.getCode()) {
            ProgressParamData.QuestionAppealBean bean = new ProgressParamData.QuestionAppealBean();
            bean.questionOrderId = operate.questionOrderId;
            bean.questionCode = operate.questionCode;
            bean.appealContent = operate.updateRemark;
            bean.appealAttachS = operate.picList;
            data.questionAppealList.add(bean);
        } else if (code == GIQuestionOperateEnum.DELETE.getCode()) {
            ProgressParamData.DeleteQuestionBean bean = new ProgressParamData.DeleteQuestionBean();
            bean.questionOrderId = operate.questionOrderId;
            bean.questionCode = operate.questionCode;
            bean.checkUserId = operate.updateUserId;
            bean.deleteTime = operate.updateTime;
            data.deleteQuestionList.add(bean);
        }
    }

    /**
     * 检查项操作记录：HG合格项，JC检查项结果，PC批次/模板结果
     */
    private void addCheckOperate(ProgressParamData data, GICheckOperateTab operate) {
        // Any operateCode other than these three adds nothing.
        if (operate.operateCode == GICheckResultEnum.HG.getCode()) {
            ProgressParamData.CheckQualifiedBean bean = new ProgressParamData.CheckQualifiedBean();
            bean.busCheckItemId = operate.busCheckItemId;
            bean.groupInspectBatchId = operate.groupInspectBatchId;
            bean.excellenceFlag = operate.excellenceFlag;
            bean.checkQualifiedContent = operate.checkQualifiedContent;
            bean.checkQualifiedAttach = operate.checkQualifiedAttach;
            bean.checkExcellenceContent = operate.checkExcellenceContent;
            bean.checkExcellenceAttach = operate.checkExcellenceAttach;
            data.checkQualifiedList.add(bean);
        } else if (operate.operateCode == GICheckResultEnum.JC.getCode()) {
            // Carries the item result and the directory scoring rate as they were stored on the
            // row.
            ProgressParamData.AccreditedBean bean = new ProgressParamData.AccreditedBean();
            bean.busCheckItemId = operate.busCheckItemId;
            bean.groupInspectBatchId = operate.groupInspectBatchId;
            bean.checkNum = operate.checkNum;
            bean.questionNum = operate.questionNum;
            bean.itemInvolveFlag = operate.itemInvolveFlag;
            bean.deductionScore = operate.deductionScore;
            bean.deservedScore = operate.deservedScore;
            bean.directoryScoringRate = operate.directoryScoringRate;
            data.accreditedCheckItemList.add(bean);
        } else if (operate.operateCode == GICheckResultEnum.PC.getCode()) {
            // Carries the template-level totals and statuses for one batch and template pair.
            ProgressParamData.GIBatchResBean bean = new ProgressParamData.GIBatchResBean();
            bean.groupInspectBatchId = operate.groupInspectBatchId;
            bean.groupInspectTemplateId = operate.groupInspectTemplateId;
            bean.scoringRate = operate.scoringRate;
            bean.deservedScore = operate.deservedScore;
            bean.deductionScore = operate.deductionScore;
            bean.realGainScore = operate.realGainScore;
            bean.checkAll = operate.checkAll;
            bean.checkNum = operate.checkNum;
            bean.batchStatus = operate.batchStatus;
            bean.inspectTemplateStatus = operate.inspectTemplateStatus;
            bean.templateStrDt = operate.templateStrDt;
            bean.templateEndDt = operate.templateEndDt;
            data.groupBatchResList.add(bean);
        }
    }

    /**
     * 附件本地路径换成上传后的服务器路径
     */
    private void transUrl(ProgressParamData data, String tmpPath) {
        // Every list that holds attachment paths is converted here. A new list with attachments
        // has to be added both here and to the path collection in uploadData.
        for (ProgressParamData.QuestionBean bean : data.addQuestionList) {
            bean.questionAttachs = FileUtils.transUrl(tmpPath, bean.questionAttachs);
        }
        for (ProgressParamData.QuestionBean bean : data.updateQuestionList) {
            bean.questionAttachs = FileUtils.transUrl(tmpPath, bean.questionAttachs);
        }
        for (ProgressParamData.RemadeInfoBean bean : data.remadeInfoList) {
            bean.remadeAttachs = FileUtils.transUrl(tmpPath, bean.remadeAttachs);
        }
        for (ProgressParamData.ReviewInfoBean bean : data.reviewInfoList) {
            bean.reviewAttachs = FileUtils.transUrl(tmpPath, bean.reviewAttachs);
        }
        for (ProgressParamData.ReviewInfoBean bean : data.finalReviewInfoList) {
            bean.reviewAttachs = FileUtils.transUrl(tmpPath, bean.reviewAttachs);
        }
        for (ProgressParamData.CheckQualifiedBean bean : data.checkQualifiedList) {
            bean.checkQualifiedAttach = FileUtils.transUrl(tmpPath, bean.checkQualifiedAttach);
            bean.checkExcellenceAttach = FileUtils.transUrl(tmpPath, bean.checkExcellenceAttach);
        }
        for (ProgressParamData.QuestionAppealBean bean : data.questionAppealList) {
            bean.appealAttachS = FileUtils.transUrl(tmpPath, bean.appealAttachS);
        }
        for (ProgressParamData.QuestionAppealReviewBean bean : data.questionAppealReviewList) {
            bean.reviewAttachS = FileUtils.transUrl(tmpPath, bean.reviewAttachS);
        }
    }

    /*=============================== 算分 ===============================*/

    /**
     * 得分率算法，按模板类型见GITemplateDetailActivity
     */
    private RateKind rateKind(String type) {
        // The check goes in order, and any other type, including one that matches none of the
        // codes, falls through to DEDUCTION.
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode()) || StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())) {
            return RateKind.DIRECTORY_GAIN;
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.JFXMGL.getCode()) || StringUtils.equalsStr(type, GITemplateTypeEnum.JFDQGL.getCode())) {
            return RateKind.GAIN;
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.WMSG.getCode())) {
            return RateKind.WEIGHTED;
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.GCFXJC.getCode()) || StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
            return RateKind.SUM;
        }
        return RateKind.DEDUCTION;
    }

    /**
     * 模板得分率（百分数）
     *
     * @param dirRate 各目录得分率之和
     */
    public Double getRate(String type, double deserved, double deduction, double realGain, double dirRate) {
        // Maps the type to a RateKind and hands the numbers to the inherited overload unchanged.
        return getRate(rateKind(type), deserved, deduction, realGain, dirRate);
    }

    /**
     * 一个模板的检查项（按itemSort排序）及其算分结果，两个列表一一对应
     */
    private static class TemplateScore {
        /**
         * Ordered by itemSort and matched to items by index, so both lists must be filled in the
         * same order.
         */
        List<GICheckItemTab> tabs;
        List<ScoreItem> items = new ArrayList<>();
        /**
         * Keyed by check item id. When several rows share an id, the first one read is kept.
         */
        Map<String, GICheckQualifiedTab> qualified = new HashMap<>();
    }

    private TemplateScore computeTemplate(String type, String templateId) {
        TemplateScore score = new TemplateScore();
        // Only this template's items are loaded, already sorted, and every later list follows this
        // order.
        score.tabs = getList(GICheckItemTab.class, -1, "groupInspectTemplateId = ? order by itemSort", templateId);
        Map<String, GIAccreditedCheckItemTab> accredited = new HashMap<>();
        // Accreditations are read without a template or batch filter. The first row per item id
        // wins.
        for (GIAccreditedCheckItemTab tab : getList(GIAccreditedCheckItemTab.class, -1)) {
            if (!accredited.containsKey(tab.busCheckItemId)) {
                accredited.put(tab.busCheckItemId, tab);
            }
        }
        for (GICheckQualifiedTab tab : getList(GICheckQualifiedTab.class, -1)) {
            if (!score.qualified.containsKey(tab.busCheckItemId)) {
                score.qualified.put(tab.busCheckItemId, tab);
            }
        }
        Map<String, List<GIQuestionTab>> questions = new HashMap<>();
        // In SQL a bare != is not true for NULL, so the explicit null test keeps questions that
        // have no status. Only cancelled (YZF) questions are left out.
        for (GIQuestionTab question : getList(GIQuestionTab.class, -1, "(orderProgressCode is null or orderProgressCode != ?)", GIQuestionStatusEnum.YZF.getCode())) {
            if (!questions.containsKey(question.busCheckItemId)) {
                questions.put(question.busCheckItemId, new ArrayList<>());
            }
            questions.get(question.busCheckItemId).add(question);
        }
        // Each level entry is {levelMinNum, levelScore}, keyed by item id, or by "" for
        // template-wide levels. levelScores maps a level id to its score for the question lookup
        // below.
        Map<String, List<double[]>> levels = new HashMap<>();
        Map<String, Double> levelScores = new HashMap<>();
        for (GIScoreLevelTab level : getList(GIScoreLevelTab.class, -1, "groupInspectTemplateId = ?", templateId)) {
            // 模板的扣分等级不挂检查项，放在""下
            String key = StringUtils.nullToEmpty(level.busCheckItemId);
            if (!levels.containsKey(key)) {
                levels.put(key, new ArrayList<>());
            }
            levels.get(key).add(new double[]{level.levelMinNum, toDouble(level.levelScore)});
            // If two rows share a level id, the later one overwrites the earlier.
            levelScores.put(level.inspectScoreLevelId, toDouble(level.levelScore));
        }

        for (GICheckItemTab tab : score.tabs) {
            ScoreItem item = new ScoreItem();
            item.id = tab.busCheckItemId;
            item.parentId = tab.parentCheckItemId;
            // Directory rows have flag 1. itemScoreType 2 marks an extra-score item.
            item.directory = tab.itemDirectoryFlag == 1;
            item.extra = tab.itemScoreType == 2;
            item.deserved = toDouble(tab.itemDeservedScore);
            item.weight = toDouble(tab.directoryWeight);
            // Any checkType other than the three listed gives CountMode.NONE.
            item.countMode = tab.checkType == GICheckTypeEnum.DJCS.getCode() ? CountMode.BY_COUNT
                    : tab.checkType == GICheckTypeEnum.FXSL.getCode() ? CountMode.BY_FOUND
                    : tab.checkType == GICheckTypeEnum.DJ.getCode() ? CountMode.BY_LEVEL : CountMode.NONE;
            GIAccreditedCheckItemTab accreditedTab = accredited.get(tab.busCheckItemId);
            // An item with no accreditation row counts as not accredited and gets involveFlag 0.
            item.accredited = accreditedTab != null;
            item.involveFlag = accreditedTab == null ? 0 : accreditedTab.itemInvolveFlag;
            item.qualified = score.qualified.containsKey(tab.busCheckItemId);
            List<GIQuestionTab> itemQuestions = questions.get(tab.busCheckItemId);
            if (itemQuestions != null) {
                // Example: two questions with questionNum 2 and 3 and scores 1.5 and 2 give
                // questionCount 2, findCount 5 and scoreSum 3.5.
                for (GIQuestionTab question : itemQuestions) {
                    item.questionCount++;
                    item.findCount += question.questionNum;
                    item.scoreSum += toDouble(question.score);
                    Double levelScore = levelScores.get(question.groupInspectScoreLevelId);
                    // A question whose level id is not among this template's levels leaves
                    // maxLevelScore unchanged.
                    if (levelScore != null && levelScore > item.maxLevelScore) {
                        item.maxLevelScore = levelScore;
                    }
                }
            }
            // 等级来源：1 模板，其它为检查项自己的等级
            String levelKey = tab.levelScoreSource == 1 ? "" : tab.busCheckItemId;
            // When the chosen key has no levels, item.levels keeps its initial value.
            if (levels.containsKey(levelKey)) {
                item.levels = levels.get(levelKey);
            }
            score.items.add(item);
        }
        // After this call, the results read later (checkFlag, deduction, rate, dirDeserved,
        // realGain, checkNum, children) are taken from the items.
        computeScores(rateKind(type), score.items);
        return score;
    }

    /**
     * 模板下全部目录和检查项的算分结果。目录行：应得分只在总包/监理类模板上有值，扣分为0，
     * 得分率为目录得分率；检查项行：不涉及时应得分和扣分为0，得分率为0。
     */
    public List<GICheckScoreBean> getTemplateScore(String type, String templateId) {
        // Recomputed from the database on every call, with no caching.
        return toScoreBeans(computeTemplate(type, templateId), rateKind(type));
    }

    private List<GICheckScoreBean> toScoreBeans(TemplateScore score, RateKind kind) {
        List<GICheckScoreBean> result = new ArrayList<>();
        // Reads tabs and items by the same index, which relies on computeTemplate having filled
        // both in one order.
        for (int i = 0; i < score.tabs.size(); i++) {
            GICheckItemTab tab = score.tabs.get(i);
            ScoreItem item = score.items.get(i);
            GICheckScoreBean bean = new GICheckScoreBean();
            bean.busCheckItemId = tab.busCheckItemId;
            bean.busCheckItemName = tab.busCheckItemName;
            bean.parentCheckItemId = tab.parentCheckItemId;
            bean.itemDirectoryFlag = tab.itemDirectoryFlag;
            bean.itemSort = tab.itemSort;
            bean.deservedScoreFlag = tab.deservedScoreFlag;
            bean.itemInvolveFlag = item.involveFlag;
            bean.checkFlag = item.checkFlag;
            GICheckQualifiedTab qualifiedTab = score.qualified.get(tab.busCheckItemId);
            bean.checkQualifiedFlag = qualifiedTab != null ? 1 : 0;
            bean.excellenceFlag = qualifiedTab != null ? qualifiedTab.excellenceFlag : 0;
            if (item.directory) {
                int questionNum = 0;
                // Sums only the direct children's question counts.
                for (ScoreItem child : item.children) {
                    questionNum += child.questionCount;
                }
                bean.questionNum = String.valueOf(questionNum);
                bean.itemDeservedScore = kind == RateKind.DIRECTORY_GAIN ? item.dirDeserved : 0.0;
                bean.deductionScore = 0.0;
                bean.directoryScoringRate = item.rate;
                bean.checkNum = item.checkNum;
            } else {
                bean.questionNum = String.valueOf(item.questionCount);
                // An item with involveFlag 1 reports a deserved score of 0. Its deduction is
                // passed through as computed.
                bean.itemDeservedScore = item.involveFlag == 1 ? 0.0 : item.deserved;
                bean.deductionScore = item.deduction;
                bean.directoryScoringRate = 0.0;
                // For a plain item, checkNum is its own checkFlag, so it is 0 or 1.
                bean.checkNum = item.checkFlag;
            }
            result.add(bean);
        }
        return result;
    }

    /**
     * 检查项列表：每个目录一行，子项为带检查结果的检查项；keyWord不为空时只保留名称包含它的目录
     * （及其全部检查项）或检查项。scoreBeanList为整个模板的算分结果。
     */
    public GICheckItemListBean getCheckItemListPublic(String type, String batchId, String templateId, String keyWord) {
        // Scores are computed once for the whole template. scoreBeanList below is filtered by
        // neither batch nor keyword.
        TemplateScore score = computeTemplate(type, templateId);
        DecimalFormat df = new DecimalFormat("#0.00");
        GICheckItemListBean result = new GICheckItemListBean();
        result.dataList = new ArrayList<>();
        result.scoreBeanList = toScoreBeans(score, rateKind(type));
        boolean isSearch = StringUtils.isNotEmpty(keyWord);
        for (int i = 0; i < score.tabs.size(); i++) {
            GICheckItemTab tab = score.tabs.get(i);
            ScoreItem dir = score.items.get(i);
            // Only directories of the given batch become rows. Plain items appear only as children
            // of such rows.
            if (!dir.directory || !StringUtils.equalsStr(tab.groupInspectBatchId, batchId)) {
                continue;
            }
            // A null or empty keyword makes every directory match. The || then short-circuits, so
            // contains(keyWord) is never called with null.
            boolean dirMatch = !isSearch || StringUtils.nullToEmpty(tab.busCheckItemName).contains(keyWord);
            GICheckItemListBean.ListBean bean = new GICheckItemListBean.ListBean();
            bean.busCheckItemId = tab.busCheckItemId;
            bean.busCheckItemName = tab.busCheckItemName;
            bean.inspectTemplateType = type;
            bean.itemInvolveFlag = dir.involveFlag;
            bean.itemDeservedScore = dir.dirDeserved;
            bean.deductionScore = dir.deduction;
            bean.realGainScore = dir.realGain;
            bean.directoryScoringRate = dir.rate;
            bean.checkNum = dir.checkNum;
            // Counts all children, including those the search hides.
            bean.allNum = dir.children.size();
            bean.childList = new ArrayList<>();
            StringBuilder deservedStr = new StringBuilder();
            StringBuilder deductionStr = new StringBuilder();
            StringBuilder realGainStr = new StringBuilder();
            // The three summary strings cover all children, not just the ones the search keeps.
            for (ScoreItem child : dir.children) {
                // indexOf finds the child's position in items to get its tab, so each child must
                // be one of the objects stored in items.
                GICheckItemTab childTab = score.tabs.get(score.items.indexOf(child));
                // Children with involveFlag 1 are left out of all three strings. Example: a
                // checked child A with deserved 10 and deduction 2 adds "A：10.00", "A：2.00" and
                // "A：8.00".
                if (child.involveFlag != 1) {
                    appendLine(deservedStr, childTab.busCheckItemName, df.format(child.deserved));
                    if (child.deduction != 0) {
                        appendLine(deductionStr, childTab.busCheckItemName, df.format(child.deduction));
                    }
                    if (child.checkFlag == 1) {
                        appendLine(realGainStr, childTab.busCheckItemName, df.format(child.deserved - child.deduction));
                    }
                }
                if (dirMatch || StringUtils.nullToEmpty(childTab.busCheckItemName).contains(keyWord)) {
                    GICheckQualifiedTab qualifiedTab = score.qualified.get(childTab.busCheckItemId);
                    // The results are written onto the tab objects in memory. Nothing is saved to
                    // the database here.
                    childTab.checkFlag = child.checkFlag;
                    childTab.itemInvolveFlag = child.involveFlag;
                    childTab.itemDeservedScore = child.deserved;
                    childTab.deductionScore = child.deduction;
                    childTab.questionNum = String.valueOf(child.questionCount);
                    childTab.checkQualifiedFlag = qualifiedTab != null ? 1 : 0;
                    childTab.excellenceFlag = qualifiedTab != null ? qualifiedTab.excellenceFlag : 0;
                    // A type already on the tab is kept.
                    if (StringUtils.isEmpty(childTab.inspectTemplateType)) {
                        childTab.inspectTemplateType = type;
                    }
                    bean.childList.add(childTab);
                }
            }
            bean.deservedStr = deservedStr.toString();
            bean.deductionStr = deductionStr.toString();
            bean.realGainStr = realGainStr.toString();
            // A directory that does not match stays only if at least one child matched. For
            // example, the keyword 墙 keeps directory 主体 with just its child 墙面.
            if (dirMatch || ListUtils.isNotEmpty(bean.childList)) {
                result.dataList.add(bean);
            }
        }
        return result;
    }

    /**
     * Entries are separated by newlines, with no trailing newline, each in the form name：value.
     */
    private void appendLine(StringBuilder builder, String name, String value) {
        if (builder.length() > 0) {
            builder.append("\n");
        }
        builder.append(name).append("：").append(value);
    }

    /**
     * 把该检查项算作已检查后，模板是否全部完成
     */
    public boolean isLastCheckItem(String itemId, String templateId) {
        // The template type is passed as null, so the rate kind is whatever rateKind gives for
        // null. The answer depends only on what isAllCheckedExcept reads from the items.
        return isAllCheckedExcept(computeTemplate(null, templateId).items, Collections.singletonList(itemId));
    }

    /**
     * 把该目录（含其检查项）或检查项算作已完成后，模板是否全部完成
     */
    public boolean isLastCheckDir(String itemId, String templateId) {
        // Wraps the single id and uses the list form.
        return isLastCheckDir(Collections.singletonList(itemId), templateId);
    }

    public boolean isLastCheckDir(List<String> itemIds, String templateId) {
        // Computes the template's items again from the database on each call.
        return isAllCheckedExcept(computeTemplate(null, templateId).items, itemIds);
    }
}
