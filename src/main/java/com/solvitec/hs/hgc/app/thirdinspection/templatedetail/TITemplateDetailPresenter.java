/*
 * Runs the detail screen's local queries through ThirdInspectionMgr.getList. Each query uses a
 * progress subscriber and a where array holding a clause followed by its argument. A result
 * reaches the view only while hasView reports an attached view, so results that arrive after the
 * screen detaches are dropped. Template, risk-level and stage rows are forwarded as returned.
 * Score levels are filtered first, and the batch query forwards only its first row.
 */
package com.solvitec.hs.hgc.app.thirdinspection.templatedetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRiskLevelTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIStageTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TITemplateDetailPresenter extends BasePresenter<ITITemplateDetailView> {

    public void getTemplateData(Context context, String templateId){
        // The trailing array pairs the selection clause with its bound value and matches rows by
        // template id.
        ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, new ProgressSubscriber<List<TITemplateTab>>(new SubscriberOnNextListener<List<TITemplateTab>>() {
            @Override
            public void onNext(List<TITemplateTab> data) {
                // The result is passed on unchanged, including null or empty lists; the activity
                // handles empty ones itself.
                if(hasView()){
                    getView().getTemplateDataResult(data);
                }
            }
        }, context), new String[]{"thirdInspectTemplateId = ?", templateId});
    }

    public void getRiskLevel(Context context, String templateId){
        // Risk levels are matched by the same template id clause and forwarded without filtering.
        ThirdInspectionMgr.getInstance().getList(TIRiskLevelTab.class, new ProgressSubscriber<List<TIRiskLevelTab>>(new SubscriberOnNextListener<List<TIRiskLevelTab>>() {
            @Override
            public void onNext(List<TIRiskLevelTab> data) {
                if(hasView()){
                    getView().getRiskLevelResult(data);
                }
            }
        }, context), new String[]{"thirdInspectTemplateId = ?", templateId});
    }

    public void getScoreLevel(Context context, String templateId){
        ThirdInspectionMgr.getInstance().getList(TIScoreLevelTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<TIScoreLevelTab>>() {
            @Override
            public void onNext(List<TIScoreLevelTab> data) {
                if(hasView()){
                    // A fresh list is built so the view always receives a non-null list, which is
                    // empty when the query returns null or no rows.
                    List<TIScoreLevelTab> list = new ArrayList<>();
                    if(ListUtils.isNotEmpty(data)){
                        // Keeps only the rows with an empty busCheckItemId. For example, three
                        // rows of which one carries an item id yield two.
                        for (int i = 0; i < data.size(); i++) {
                            //如果是等级，busCheckItemId为空
                            if(StringUtils.isEmpty(data.get(i).busCheckItemId)){
                                list.add(data.get(i));
                            }
                        }
                    }
                    getView().getScoreLevelResult(list);
                }
            }
        }, context), new String[]{"thirdInspectTemplateId = ?", templateId});
    }

    public void getStage(Context context, String templateId){
        // Stage rows for the template are forwarded as returned.
        ThirdInspectionMgr.getInstance().getList(TIStageTab.class, new ProgressSubscriber<List<TIStageTab>>(new SubscriberOnNextListener<List<TIStageTab>>() {
            @Override
            public void onNext(List<TIStageTab> data) {
                if(hasView()){
                    getView().getStageResult(data);
                }
            }
        }, context), new String[]{"thirdInspectTemplateId = ?", templateId});
    }

    public void getBatchInfo(Context context, String batchId){
        ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, new ProgressSubscriber<List<TIBatchTab>>(new SubscriberOnNextListener<List<TIBatchTab>>() {
            @Override
            public void onNext(List<TIBatchTab> data) {
                // Unlike the other callbacks, an empty result sends nothing, so the operation
                // buttons keep their current state. Only the first batch row is used.
                if(ListUtils.isNotEmpty(data) && hasView()){
                    getView().getBatchInfoResult(data.get(0));
                }
            }
        }, context), new String[]{"thirdInspectBatchId = ? ", batchId});
    }

}
