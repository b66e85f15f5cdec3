/*
 * Builds the two-level check-item list for the batch screen off the main thread and hands it to
 * the attached view. Items flagged as directories become parent rows and the rest become candidate
 * children. Flags from the template scores are first copied onto both sets. Parents and children
 * whose copied flag is 0 are kept, and each child is grouped under the parent whose busCheckItemId
 * equals its parentCheckItemId. The finished list is delivered on the main thread through
 * getListResult.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckScoreBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TIBatchCQPresenter extends BasePresenter<ITIBatchCQView> {

    /**
     * The query runs on Schedulers.io and the result is observed on the Android main thread, so
     * callers may invoke this from the UI.
     */
    public void getList(Context mContext, final String type, final String batchId, final String templateId) {
        Observable.create(new ObservableOnSubscribe<List<TIBatchCheckEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TIBatchCheckEntity>> e) throws Exception {
                List<TIBatchCheckEntity> result = new ArrayList<>();
                List<TIBatchCheckEntity> bigList = new ArrayList<>();
                List<TIBatchCheckEntity> smallList = new ArrayList<>();

                // Parents are the rows with itemDirectoryFlag "1"; the next query takes the "0"
                // rows as children, both limited to this batch and template.
                List<TICheckItemTab> bigs = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1,
                        new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ? and itemDirectoryFlag = ?",batchId,templateId,"1"});

                List<TICheckItemTab> smalls = ThirdInspectionMgr.getInstance().getList(TICheckItemTab.class, -1,
                        new String[]{"thirdInspectBatchId = ? and thirdInspectTemplateId = ? and itemDirectoryFlag = ?",batchId,templateId,"0"});


                //获取模板强制检查
                List<TICheckScoreBean> templateScores = ThirdInspectionMgr.getInstance().getTemplateScore(type, templateId);
                // Each score is matched to items by busCheckItemId; if two scores share an id, the
                // later one's flag wins. Items with no matching score keep the flag value they
                // were loaded with.
                for (int i = 0; i < templateScores.size(); i++){
                    for (int s = 0; s < bigs.size(); s++){
                        if(StringUtils.equalsStr(templateScores.get(i).busCheckItemId,bigs.get(s).busCheckItemId)){
                            bigs.get(s).itemInvolveFlag =templateScores.get(i).itemInvolveFlag;
                        }
                    }

                    for (int s = 0; s < smalls.size(); s++){
                        if(StringUtils.equalsStr(templateScores.get(i).busCheckItemId,smalls.get(s).busCheckItemId)){
                            smalls.get(s).checkFlag =templateScores.get(i).checkFlag;
                        }
                    }
                }

                // Worked case: parent A (itemInvolveFlag 0) with children A1 (checkFlag 0) and A2
                // (checkFlag 1) yields A with childList [A1]. A parent whose children are all
                // filtered out is still added, with an empty childList.
                for (TICheckItemTab big : bigs) {
                    if(big.itemInvolveFlag == 0){
                        TIBatchCheckEntity bigInfo = new TIBatchCheckEntity();
                        bigInfo.busCheckItemId = big.busCheckItemId;
                        bigInfo.busCheckItemName = big.busCheckItemName;
                        bigInfo.childList = new ArrayList<>();

                        for (int a = 0; a < smalls.size(); a++) {
                            if (StringUtils.equalsStr(big.busCheckItemId, smalls.get(a).parentCheckItemId)) {
                                if(smalls.get(a).checkFlag == 0){
                                    TIBatchCheckEntity smallInfo = new TIBatchCheckEntity();
                                    smallInfo.busCheckItemId = smalls.get(a).busCheckItemId;
                                    smallInfo.busCheckItemName = smalls.get(a).busCheckItemName;

                                    bigInfo.childList.add(smallInfo);
                                }
                            }
                        }
                        result.add(bigInfo);
                    }
                }


                // Exactly one list is emitted, then the stream completes.
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<TIBatchCheckEntity>>() {
            @Override
            public void onNext(List<TIBatchCheckEntity> list) {
                // The list is only passed on while hasView() reports an attached view.
                if(hasView()){
                    getView().getListResult(list);
                }
            }
        },mContext));
    }
}
