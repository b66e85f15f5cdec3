/*
 * Loads group inspection data for the list screen from the local store held by GroupInspectionMgr
 * and passes each result to the attached IGroupInspectionView. requestTemplateData works out which
 * batch is selected, counts that batch's templates by status and loads the template list filtered
 * by the visible tab. requestCheckUpdata first asks whether local data still needs uploading, and
 * calls requestTemplateData only when that query fails. The other methods start a data sync,
 * record a batch completion and build a text summary of unfinished templates. The Rx-based methods
 * query the store on the io scheduler and deliver results on the main thread, and view callbacks
 * are skipped when no view is attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckResultEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.uploadmgr.DataLoadMgr;
import com.solvitec.hs.hgc.network.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Each view callback is guarded by hasView(), so a result that arrives after the view has detached
 * is dropped.
 */
public class GroupInspectionPresenter extends BasePresenter<IGroupInspectionView> {

    /**
     *
     * @param tabType 当前显示的页数
     */
    public void requestTemplateData (final Context context,final int tabType) {
        // One entity carries both the outcome code and the loaded data; resultCode ends as 1 when
        // no usable batch exists, 3 when the selection is empty or DPZ, and stays 2 when templates
        // are loaded.
        final GIListEntity entity = new GIListEntity();
        // The local batches are read synchronously on the calling thread, unlike the template list
        // below, which arrives through a subscriber callback.
        List<GIBatchTab> batchTabList = GroupInspectionMgr.getInstance().getList(GIBatchTab.class,-1);
        //本地有数据的情况
        if(ListUtils.isNotEmpty(batchTabList)){
            entity.resultCode = 2;
            //获取选择批次
            GIBatchTab batchTab = GroupInspectionMgr.getInstance().getSelectBatchInfo();
            // With no stored selection, the first local batch that is not DPZ becomes the stored
            // selection and loading continues with it.
            if (StringUtils.isEmpty(batchTab.groupInspectBatchId)){
                for(int i = 0 ; i < batchTabList.size() ; i++){
                    if(!StringUtils.equalsStr(batchTabList.get(i).batchStatus, GIBatchStatusEnum.DPZ.getCode())){
                        batchTab = batchTabList.get(i);
                        GroupInspectionMgr.getInstance().setSelectBatchInfo(batchTab);
                        break;
                    }
                }
            }

            //没有选择批次
            if (StringUtils.isEmpty(batchTab.groupInspectBatchId) || StringUtils.equalsStr(batchTab.batchStatus ,GIBatchStatusEnum.DPZ.getCode())){
                entity.resultCode = 3;
                if(hasView()){
                    getView().loadTemplateResult(entity);
                }
                return;
            }
            //选择了批次
            boolean isFind = false;
            // The stored selection may be stale, so it is matched by id against the current local
            // list, and the local row is used instead of the stored copy.
            for (int j = 0; j < batchTabList.size(); j++) {
                if(StringUtils.equalsStr(batchTabList.get(j).groupInspectBatchId ,batchTab.groupInspectBatchId)){
                    entity.batchTab = batchTabList.get(j);
                    isFind = true;
                    break;
                }
            }
            // If the stored id no longer exists locally, the first non-DPZ batch replaces it; when
            // every local batch is DPZ, entity.batchTab stays null and the else branch reports
            // resultCode 1.
            if(!isFind){
                for(int i = 0 ; i < batchTabList.size() ; i++){
                    if(!StringUtils.equalsStr(batchTabList.get(i).batchStatus, GIBatchStatusEnum.DPZ.getCode())){
                        batchTab = batchTabList.get(i);
                        entity.batchTab = batchTab;
                        GroupInspectionMgr.getInstance().setSelectBatchInfo(batchTab);
                        break;
                    }
                }
            }
            //有批次并且不是待配置
            if (entity.batchTab != null) {
                //查询条件
                String[] whereCondition = tabType == GroupInspectionActivity.YWC ? new String[]{"groupInspectBatchId = ? and templateStatus = ? ", entity.batchTab.groupInspectBatchId, GITemplateStatusEnum.YWC.getCode()}
                        : tabType == GroupInspectionActivity.WWC ? new String[]{"groupInspectBatchId = ? and templateStatus in (?,?)", entity.batchTab.groupInspectBatchId, GITemplateStatusEnum.WKS.getCode(), GITemplateStatusEnum.PFZ.getCode()}
                        : new String[]{"groupInspectBatchId = ?", entity.batchTab.groupInspectBatchId};
                //全部模板数
                entity.allCount = GroupInspectionMgr.getInstance().getCount(GITemplateTab.class, "groupInspectBatchId = ?", entity.batchTab.groupInspectBatchId);
                // 未开始模板数
                entity.wksCount = GroupInspectionMgr.getInstance().getCount(GITemplateTab.class, "groupInspectBatchId = ? and templateStatus = ?", entity.batchTab.groupInspectBatchId, GITemplateStatusEnum.WKS.getCode());
                // 进行中模板数
                entity.pfzCount = GroupInspectionMgr.getInstance().getCount(GITemplateTab.class, "groupInspectBatchId = ? and templateStatus = ?", entity.batchTab.groupInspectBatchId, GITemplateStatusEnum.PFZ.getCode());
                // 已完成模板数
                entity.ywcCount = GroupInspectionMgr.getInstance().getCount(GITemplateTab.class, "groupInspectBatchId = ? and templateStatus = ?", entity.batchTab.groupInspectBatchId, GITemplateStatusEnum.YWC.getCode());

                // The counts above cover the whole batch whatever the tab, while this list uses
                // whereCondition, whose first element is the SQL clause and the rest its
                // arguments; for example tab WWC yields only templates with status WKS or PFZ. The
                // entity reaches the view only once this list arrives.
                GroupInspectionMgr.getInstance().getList(GITemplateTab.class, -1, new ProgressSubscriber<>(new SubscriberOnNextListener<List<GITemplateTab>>() {
                    @Override
                    public void onNext(List<GITemplateTab> gITemplateTabs) {
                        if (hasView()) {
                            entity.templateList = new ArrayList<>();
                            entity.templateList.addAll(gITemplateTabs);
                            getView().loadTemplateResult(entity);
                        }
                    }
                }, context), whereCondition);
            } else {
                if (entity.resultCode == 2) {
                    entity.resultCode = 1;
                }
                if (hasView()) {
                    getView().loadTemplateResult(entity);
                }
            }

        }else{//没有数据
            // With no local batches at all, resultCode 1 is reported and the stored selection is
            // left untouched.
            entity.resultCode = 1;
            if(hasView()){
                getView().loadTemplateResult(entity);
            }
        }
    }

    /**
     * isRefresh is only handed back to the view; context and tabType are kept for the error path,
     * which loads the templates directly.
     */
    public void requestCheckUpdata(final Context context,final int tabType,final boolean isRefresh){
        //查询数据库是否有未上传数据
        Observable.create(new ObservableOnSubscribe<OutLineIsUpdataBean>() {
            @Override
            public void subscribe(ObservableEmitter<OutLineIsUpdataBean> emitter) throws Exception {
                // This runs on the io scheduler, so the store query does not block the main
                // thread.
                OutLineIsUpdataBean bean = GroupInspectionMgr.getInstance().requestUpdataState();
                emitter.onNext(bean);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<OutLineIsUpdataBean>() {
                    @Override
                    public void onNext(OutLineIsUpdataBean data) {
                        if (hasView()) {
                            getView().isNeedUpdata(isRefresh,data);
                        }
                    }
                    @Override
                    public void onError(int code, Throwable ex) {
                        // When the query fails, the templates for the current tab are loaded
                        // instead of passing a result to isNeedUpdata; requestTemplateData does
                        // its own hasView checks.
                        requestTemplateData(context,tabType);
                    }
                }));
    }

    /**
     * 数据下载
     */
    public void sysData (int type){
        // type is forwarded unchanged to syncData; progress updates are ignored, and the loading
        // indicator is dismissed only on success or failure.
        GroupInspectionMgr.getInstance().syncData(type, new DataLoadMgr.OnUpLoadResultListenner() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess() {
                if(hasView()){
                    getView().dismissLoading();
                    getView().downSuccess(true,RequestBusiness.SUCCESS_CODE,"同步成功~");
                }
            }

            @Override
            public void onFail(int ErrorCode, String msg) {
                if(hasView()){
                    getView().dismissLoading();
                    // The sync's error code is passed through as is, and its message is appended
                    // to a fixed failure prefix.
                    getView().downSuccess(false,ErrorCode,"同步失败，错误信息："+msg);
                }
            }
        });

    }

    /**
     * 完成批次
     */
    public void completeBatch(final String batchId) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Completion is recorded as a new operation row with operate code PC and batch
                // status YWC for the given batch; the batch rows themselves are not edited here.
                GICheckOperateTab checkOperateTab = new GICheckOperateTab();
                checkOperateTab.operateCode = GICheckResultEnum.PC.getCode();
                checkOperateTab.groupInspectBatchId = batchId;
                checkOperateTab.batchStatus = GIBatchStatusEnum.YWC.getCode();
                // The boolean returned by save() is what the view receives in completeBatchResult.
                e.onNext(checkOperateTab.save());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        if (hasView()) {
                            getView().completeBatchResult(data);
                        }
                    }
                }));
    }


    public void getTemplateTip(final String batchId){
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The tip is built on the io thread; if the batch has no WKS or PFZ templates, the
                // emitted string is empty.
                StringBuilder tip = new StringBuilder();
                List<GITemplateTab> templateList = GroupInspectionMgr.getInstance().getList(GITemplateTab.class,-1,"groupInspectBatchId = ? and templateStatus = ?", batchId,GITemplateStatusEnum.WKS.getCode());
                List<GITemplateTab> templateListPfz = GroupInspectionMgr.getInstance().getList(GITemplateTab.class,-1,"groupInspectBatchId = ? and templateStatus = ?", batchId,GITemplateStatusEnum.PFZ.getCode());
                if(ListUtils.isNotEmpty(templateList)){
                    for(int i = 0 ; i < templateList.size() ; i++){
                        // Names are joined with 、 and the last one takes the status suffix; for
                        // example WKS templates A and B with PFZ template C give A、B未开始,C进行中.
                        if(i == templateList.size() - 1){
                            tip.append(templateList.get(i).templateName+"未开始");
                        }else{
                            tip.append(templateList.get(i).templateName+"、");
                        }
                    }
                }
                if(ListUtils.isNotEmpty(templateListPfz)){
                    // The comma separator is added only when both groups are non-empty.
                    if(ListUtils.isNotEmpty(templateList)){
                        tip.append(",");
                    }
                    for(int i = 0 ; i < templateListPfz.size() ; i++){
                        if(i == templateListPfz.size() - 1){
                            tip.append(templateListPfz.get(i).templateName+"进行中");
                        }else{
                            tip.append(templateListPfz.get(i).templateName+"、");
                        }
                    }
                }
                e.onNext(tip.toString());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if(hasView()){
                            getView().getTemplateTipResult(s);
                        }
                    }
                }));
    }

}
