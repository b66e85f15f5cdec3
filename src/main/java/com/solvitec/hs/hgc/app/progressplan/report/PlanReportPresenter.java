/*
 * Submits a plan report. Image URLs from the detail cards are sorted into report-level attachments
 * or per-group attachment lists on the shared PlanReportParam, uploaded together as one zip
 * through FileTransMgr, and the param is then posted with submitPlanReport. The upload callback
 * rewrites the attachment paths in that same param object before uploadJson sends it, so the JSON
 * request must wait for the upload to finish. The view hears the outcome only through
 * submitSucess, and each call is guarded by hasView().
 */
package com.solvitec.hs.hgc.app.progressplan.report;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.HttpEntity_UploadResource;
import com.solvitec.hs.hgc.network.FileTransMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.EventUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇报
 */
public class PlanReportPresenter extends BasePresenter<IPlanReportView> {

    /**
     * Mutates param in place. When items is null or empty, nonCheckList and reportAttachList stay
     * as the caller set them and the report is sent at once. Example: cards {id "0", [a,b]} and
     * {id "7", [c]} give reportAttachList [a,b], nonCheckList [{attachGroupId "7", attachList
     * [c]}], and one zip of a, b and c.
     */
    public void submitReport(Context context, PlanReportParam param, List<DetailInformationCardItemBean> items) {
        if (ListUtils.isNotEmpty(items)) {//先上传图片
            // Both lists are replaced with fresh ones, so images from an earlier call on the same
            // param do not carry over.
            param.nonCheckList = new ArrayList<>();
            param.reportAttachList = new ArrayList<>();

            List<String> img = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                List<String> urlList = items.get(i).imgUrls;
                // The card with id "0" holds the report-level attachments; every other id is kept
                // as a separate group.
                if (StringUtils.equalsStr(items.get(i).id, "0")) {
                    param.reportAttachList.addAll(urlList);
                    img.addAll(urlList);
                } else {
                    PlanReportParam.FileGroup reportAttachGroup = new PlanReportParam.FileGroup();
                    reportAttachGroup.attachGroupId = items.get(i).id;
                    // The group shares the card's imgUrls list object rather than a copy.
                    reportAttachGroup.attachList = items.get(i).imgUrls;
                    param.nonCheckList.add(reportAttachGroup);
                    img.addAll(urlList);
                }
            }
            // When cards exist but carry no images, the upload is skipped and the report goes out
            // with no image paths.
            if (ListUtils.isNotEmpty(img)) {
                FileTransMgr.uploadZip(img, new FileTransMgr.UpLoadCompleteListenner() {
                    @Override
                    public void onComplecte(boolean success, String error, HttpEntity_UploadResource result) {
                        // A failed upload ends the submit. Paths are rewritten against tmpPath
                        // only when the upload succeeded and returned data.
                        if (!success) {
                            if (hasView()) {
                                getView().submitSucess(false, "提交失败：图片上传失败");
                            }
                            return;
                        }
                        // If the upload succeeds but returns no data, the paths are sent as
                        // originally given.
                        if (result != null && result.data != null) {
                            if (ListUtils.isNotEmpty(param.nonCheckList)) {
                                for (int j = 0; j < param.nonCheckList.size(); j++) {
                                    param.nonCheckList.get(j).attachList = FileUtils.dealHttpPath(result.data.tmpPath, param.nonCheckList.get(j).attachList);
                                }
                            }
                            param.reportAttachList = FileUtils.dealHttpPath(result.data.tmpPath, param.reportAttachList);
                        }
                        // Reached only after a successful upload, so each submit call ends in at
                        // most one report request.
                        uploadJson(context, param);
                    }

                    // Upload progress is not reported to the view.
                    @Override
                    public void onProgress(int progress) {

                    }
                }, context);
            } else {
                uploadJson(context, param);
            }

        } else {
            uploadJson(context, param);
        }
    }

    /**
     * Posts param with submitPlanReport through a CustomSubscriber, and both success and error end
     * in one submitSucess call. Errors are also recorded through EventUtils under the plan report
     * label, and the failure text shown includes the exception message.
     */
    private void uploadJson(Context context, PlanReportParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitPlanReport(param),
                new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().submitSucess(true, "提交成功");
                        }
                    }

                    @Override
                    public void onError(int errCode, Throwable e) {
                        EventUtils.setError(context, "进度计划:汇报", e.getMessage());
                        if (hasView()) {
                            getView().submitSucess(false, "提交失败：" + e.getMessage());
                        }
                    }
                }));
    }

}
