/*
 * Loads third-inspection batches and templates from local storage through ThirdInspectionMgr and
 * reports each result to the attached view. requestTemplateData picks a batch: the stored
 * selection, or else the first batch that is not DPZ. It counts that batch's templates by status
 * and loads a template list filtered by the chosen status tab. requestCheckUpdata, completeBatch
 * and getTemplateTip do their storage or network work on an IO thread and deliver results on the
 * main thread. Every view callback is guarded by hasView(), because results can arrive after the
 * view has detached.
 */
package com.solvitec.hs.hgc.app.thirdinspection.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TICheckResultEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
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

public class ThirdInspectionPresenter extends BasePresenter<IThirdInspectionView> {

    /**
     * 获取检查批次 加载模板
     * @param status
     */
    public void requestTemplateData(Context context,int status) {

        // One entity carries the outcome to the view. resultCode is 1 when there are no batches or
        // none could be chosen, 3 when the selection is finished, and 2 when templates are loaded.
        TIListEntity entity = new TIListEntity();

        // The -1 argument is passed through to the manager unchanged.
        List<TIBatchTab> methodList = ThirdInspectionMgr.getInstance().getList(TIBatchTab.class, -1);
        if (ListUtils.isNotEmpty(methodList)) {

            // The value 2 is provisional. It becomes 3 below if the selection is finished, or 1 if
            // no batch ends up chosen.
            entity.resultCode = 2;

            TIBatchTab selectData = ThirdInspectionMgr.getInstance().getSelectBatchInfo();
            // With no stored selection, the first batch that is not DPZ becomes the selection and
            // loading continues with it.
            if (StringUtils.isEmpty(selectData.thirdInspectBatchId)) {//没有选中过
                for (int m = 0; m < methodList.size(); m++) {
                    if (!StringUtils.equalsStr(methodList.get(m).batchStatus, TIBatchStatusEnum.DPZ.getCode())) {//判断是否已完成
                        entity.batchTab = methodList.get(m);
                        // selectData is updated as well, so the checks that follow test the newly
                        // chosen batch and not the empty stored one.
                        selectData = entity.batchTab;
                        ThirdInspectionMgr.getInstance().setSelectBatchInfo(entity.batchTab);//保存最新的选择记录
                        break;
                    }
                }
            }

            // With no stored selection, this matches only when every batch is DPZ, because the
            // loop above would have picked one otherwise.
            if (StringUtils.isEmpty(selectData.thirdInspectBatchId) || StringUtils.equalsStr(selectData.batchStatus, TIBatchStatusEnum.DPZ.getCode())) {//代表未选中，或者选中的批次已完成
                entity.resultCode = 3;
                if (hasView()) getView().loadTemplateResult(entity);
                return;
            }

            // Looks up the stored selection in the current list by id. entity.batchTab then holds
            // the listed instance, not the stored copy, so its fields reflect the latest batch
            // data.
            boolean showSelectBanner = false;
            for (int m = 0; m < methodList.size(); m++) {
                if (StringUtils.equalsStr(methodList.get(m).thirdInspectBatchId, selectData.thirdInspectBatchId)) {//判断是否有选中批次
                    entity.batchTab = methodList.get(m);
                    showSelectBanner = true;
                    break;
                }
            }

            // If the stored selection is no longer in the list, the first batch that is not DPZ
            // replaces it, and loading continues with it.
            if (!showSelectBanner) {//选中的批次不在列表中，重新选择
                for (int i = 0; i < methodList.size(); i++) {
                    if (!StringUtils.equalsStr(methodList.get(i).batchStatus, TIBatchStatusEnum.DPZ.getCode())) {//判断是否已完成
                        entity.batchTab = methodList.get(i);
                        ThirdInspectionMgr.getInstance().setSelectBatchInfo(entity.batchTab);//保存最新的选择记录
                        break;
                    }
                }
            }

            // batchTab stays null only when the stored selection is missing from the list and
            // every listed batch is DPZ.
            if (entity.batchTab != null) {

                //这里需要根据点击的按钮去计算显示的模板数据
                String [] param = null;
                // The status tab chooses the query. YWC shows completed templates only, WWC shows
                // WKS or PFZ templates, and any other value shows the whole batch. The first
                // element of the array is the where clause and the rest bind its "?" placeholders
                // in order.
                if (status == ThirdInspectionActivity.YWC){
                    param = new String[] {"thirdInspectBatchId = ? and templateStatus = ? ", entity.batchTab.thirdInspectBatchId, TITemplateStatusEnum.YWC.getCode() };
                } else if (status == ThirdInspectionActivity.WWC){
                    param = new String[] {"thirdInspectBatchId = ? and templateStatus in (?,?)", entity.batchTab.thirdInspectBatchId, TITemplateStatusEnum.WKS.getCode(), TITemplateStatusEnum.PFZ.getCode() };
                } else {
                    param = new String[] {"thirdInspectBatchId = ?", entity.batchTab.thirdInspectBatchId };
                }

               //获取截取集合时，其他模板状态的数量计算
                entity.allCount = ThirdInspectionMgr.getInstance().getCount(TITemplateTab.class,"thirdInspectBatchId = ?", entity.batchTab.thirdInspectBatchId);
                // The counts are always taken over the whole batch, whatever the status filter.
                // For example, a batch with 2 WKS, 1 PFZ and 3 YWC templates reports allCount 6
                // even when only the 3 YWC templates are listed.
                entity.wksCount = ThirdInspectionMgr.getInstance().getCount(TITemplateTab.class,"thirdInspectBatchId = ? and templateStatus = ?", entity.batchTab.thirdInspectBatchId, TITemplateStatusEnum.WKS.getCode());
                entity.pfzCount = ThirdInspectionMgr.getInstance().getCount(TITemplateTab.class,"thirdInspectBatchId = ? and templateStatus = ?", entity.batchTab.thirdInspectBatchId, TITemplateStatusEnum.PFZ.getCode());
                entity.ywcCount = ThirdInspectionMgr.getInstance().getCount(TITemplateTab.class,"thirdInspectBatchId = ? and templateStatus = ?", entity.batchTab.thirdInspectBatchId, TITemplateStatusEnum.YWC.getCode());

                //获取截取集合
                ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, new ProgressSubscriber<List<TITemplateTab>>(new SubscriberOnNextListener<List<TITemplateTab>>() {
                    @Override
                    public void onNext(List<TITemplateTab> list) {
                        // The template list arrives asynchronously through the ProgressSubscriber,
                        // so the view may have gone by then. The entity with its counts was filled
                        // before the query began.
                        if (hasView()) {
                            // The results go into a fresh list, so the entity does not share the
                            // list object returned by the manager.
                            entity.templateList = new ArrayList<>();
                            entity.templateList.addAll(list);
                            getView().loadTemplateResult(entity);
                        }
                    }
                },context),param);
            } else {
                // A batch list existed, but no batch qualified, so the caller is told there is
                // nothing to show.
                if (entity.resultCode == 2){
                    entity.resultCode = 1;
                }
                if (hasView()) getView().loadTemplateResult(entity);
            }
        } else {
            // No batches are stored at all.
            entity.resultCode = 1;
            if (hasView()) getView().loadTemplateResult(entity);
        }
    }

    /**
     * 检测是否更新
     * @param context
     * @param isRefresh 是否刷新
     */
    public void requestCheckUpdata(Context context,int status,boolean isRefresh){
        Observable.create(new ObservableOnSubscribe<OutLineIsUpdataBean>() {
            @Override
            public void subscribe(ObservableEmitter<OutLineIsUpdataBean> e) throws Exception {

                // requestUpdataState() blocks, which is why this runs on the IO scheduler.
                e.onNext(ThirdInspectionMgr.getInstance().requestUpdataState());

                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()) //指定subscribe()发生在IO线程。
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线程。
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<OutLineIsUpdataBean>() {
                    @Override
                    public void onNext(OutLineIsUpdataBean bean) {
                        // isRefresh is passed straight through, and the view decides what to do
                        // with the update state. This method does not load templates on success.
                        if (hasView()) getView().isNeedUpdata(isRefresh,bean);
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // If the update check fails, the templates are loaded from local data
                        // anyway, so the screen still fills. The same status tab is used.
                        requestTemplateData(context,status);
                    }
                }));
    }

    //同步检查数据
    public void sysData(int lastSyncTime){
        // lastSyncTime is passed through to the manager unchanged.
        ThirdInspectionMgr.getInstance().syncData(lastSyncTime,new DataLoadMgr.OnUpLoadResultListenner() {
            @Override
            public void onSuccess() {
                // The loading indicator is dismissed before the result is reported, in both the
                // success and failure paths.
                if (hasView()) getView().dismissLoading();
                if (hasView())getView().downSuccess(true,RequestBusiness.SUCCESS_CODE,"同步成功~");
            }

            @Override
            public void onFail(int code, String errMsg) {
                if (hasView()) getView().dismissLoading();
                if (hasView())getView().downSuccess(false,code,"同步失败，错误信息：" + errMsg);

            }

            // Progress reports are ignored.
            @Override
            public void onProgress(int allImageCount) {

            }
        });
    }

    //完成批次
    public void completeBatch(String batchId,String quizScore) {

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> adb) throws Exception {

                // Completion is recorded as a new operation row with the PC operate code, YWC
                // status and the offline score. The batch row itself is not touched here.
                TICheckOperateTab tab = new TICheckOperateTab();
                tab.operateCode = TICheckResultEnum.PC.getCode();
                tab.thirdInspectBatchId =  batchId;
                tab.batchStatus = TIBatchStatusEnum.YWC.getCode();
                tab.offLineScore =  quizScore;
                // The view receives whether the local save succeeded.
                adb.onNext(tab.save());
                adb.onComplete();
            }
        }).subscribeOn(Schedulers.io()) //指定subscribe()发生在IO线程。
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线程。
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean bool) {
                        if (hasView()) getView().completeBatchResult(bool);
                    }
                }));
    }


    /**
     * 获取模板状况提示语
     */
    public void getTemplateTip(String batchId) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> adb) throws Exception {

                // The tip lists WKS templates, then PFZ templates. For example, WKS [A, B] and PFZ
                // [C] give "A、B未开始,C进行中". If both lists are empty, the tip is an empty string.
                StringBuilder forRunBuilder = new StringBuilder();

                List<TITemplateTab> lstWks = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, "thirdInspectBatchId = ? and templateStatus = ?", batchId, TITemplateStatusEnum.WKS.getCode());
                List<TITemplateTab> lstPfz = ThirdInspectionMgr.getInstance().getList(TITemplateTab.class, -1, "thirdInspectBatchId = ? and templateStatus = ?", batchId, TITemplateStatusEnum.PFZ.getCode());

                if (ListUtils.isNotEmpty(lstWks)) {
                    for (int i = 0; i < lstWks.size(); i++) {
                        // Only the last name in a group gets the status suffix. Earlier names are
                        // separated with "、".
                        if (i == lstWks.size() - 1) {
                            forRunBuilder.append(lstWks.get(i).templateName + "未开始");
                        } else {
                            forRunBuilder.append(lstWks.get(i).templateName + "、");
                        }
                    }
                }

                if (ListUtils.isNotEmpty(lstPfz)) {
                    // The comma separates the two groups, so it is added only when both groups
                    // have entries.
                    if (ListUtils.isNotEmpty((lstWks))) {
                        forRunBuilder.append(",");
                    }
                    for (int i = 0; i < lstPfz.size(); i++) {
                        if (i == lstPfz.size() - 1) {
                            forRunBuilder.append(lstPfz.get(i).templateName + "进行中");
                        } else {
                            forRunBuilder.append(lstPfz.get(i).templateName + "、");
                        }
                    }
                }
                adb.onNext(forRunBuilder.toString());
                adb.onComplete();
            }
        }).subscribeOn(Schedulers.io()) //指定subscribe()发生在IO线程。
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线程。
                .subscribe(new CustomSubscriber<>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String str) {
                        if (hasView()) getView().getTemplateTipResult(str);
                    }
                }));
    }
}
