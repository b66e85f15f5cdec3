/*
 * Builds, off the main thread, the list of first-level check directories and their child items
 * that a batch can mark qualified, then hands it to the view. getList loads directory rows and
 * item rows for one batch and template and overlays flags from the template scores. It keeps
 * directories whose itemInvolveFlag is 0 and items whose checkFlag is 0, and nests each kept item
 * under the directory whose id equals its parentCheckItemId. The result is delivered on the main
 * thread through a ProgressSubscriber, and only to a view that is still attached.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckScoreBean;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GIBatchCQPresenter extends BasePresenter<IGIBatchCQView> {

    public void getList(Context context, String strType, String batchId, String templateId) {
        Observable.create(new ObservableOnSubscribe<List<GIBatchCheckEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GIBatchCheckEntity>> e) throws Exception {

                //拼装数据：一级参数 去掉组内合格，拼装每一个一级参数的子项
                List<GIBatchCheckEntity> resultList = new ArrayList<>();
                List<GICheckScoreBean> scoreList = new ArrayList<>();
                List<GICheckItemTab> dirList = new ArrayList<>();
                List<GICheckItemTab> itemList = new ArrayList<>();

                // Rows with itemDirectoryFlag "1" are directories and rows with "0" are items.
                // Both queries filter on the same batch and template, so the two lists belong
                // together.
                dirList = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1,
                        new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ? and itemDirectoryFlag = ?",
                                batchId, templateId, "1"});

                itemList = GroupInspectionMgr.getInstance().getList(GICheckItemTab.class, -1,
                        new String[]{"groupInspectBatchId = ? and groupInspectTemplateId = ? and itemDirectoryFlag = ?",
                                batchId, templateId, "0"});

                //用模板分数给dirList的itemInvolveFlag、itemList的checkFlag赋值
                scoreList = GroupInspectionMgr.getInstance().getTemplateScore(strType, templateId);
                // Overlays score flags onto the stored rows by matching busCheckItemId. A row with
                // no matching score keeps its stored flag, and if several scores share an id, the
                // last one in scoreList wins.
                for (int i = 0; i < scoreList.size(); i++) {
                    for (int j = 0; j < dirList.size(); j++) {
                        if (StringUtils.equalsStr(scoreList.get(i).busCheckItemId, dirList.get(j).busCheckItemId)) {
                            dirList.get(j).itemInvolveFlag = scoreList.get(i).itemInvolveFlag;
                        }
                    }
                    for (int j = 0; j < itemList.size(); j++) {
                        if (StringUtils.equalsStr(scoreList.get(i).busCheckItemId, itemList.get(j).busCheckItemId)) {
                            itemList.get(j).checkFlag = scoreList.get(i).checkFlag;
                        }
                    }
                }

                //从itemList中，获取checkFlag为0的项
                List<GICheckItemTab> checkList = new ArrayList<>();
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).checkFlag == 0) {
                        checkList.add(itemList.get(i));
                    }
                }

                //从dirList中，获取itemInvolveFlag为0的一级参数
                List<GICheckItemTab> itemInvolveTabList = new ArrayList<>();
                for (int i = 0; i < dirList.size(); i++) {
                    if (dirList.get(i).itemInvolveFlag == 0) {
                        itemInvolveTabList.add(dirList.get(i));
                    }
                }

                // Example: directories D1 (involve 0) and D2 (involve 1), plus items I1 under D1
                // with checkFlag 0, I2 under D1 with checkFlag 1 and I3 under D2 with checkFlag 0.
                // These give one entry, D1 with child I1; I3 is dropped because its parent was
                // filtered out.
                for (GICheckItemTab itemInvolveTab : itemInvolveTabList) {//遍历一级参数，得到其子项
                    GIBatchCheckEntity entity = new GIBatchCheckEntity();
                    entity.busCheckItemId = itemInvolveTab.busCheckItemId;
                    entity.busCheckItemName = itemInvolveTab.busCheckItemName;
                    // A kept directory with no unchecked child still becomes an entry, with an
                    // empty childList.
                    entity.childList = new ArrayList<>();

                    //给当前一级参数，组装子项
                    for (int m = 0; m < checkList.size(); m++) {
                        if (StringUtils.equalsStr(itemInvolveTab.busCheckItemId, checkList.get(m).parentCheckItemId)
                                && checkList.get(m).checkFlag == 0) {
                            GIBatchCheckEntity childEntity = new GIBatchCheckEntity();
                            childEntity.busCheckItemId = checkList.get(m).busCheckItemId;
                            childEntity.busCheckItemName = checkList.get(m).busCheckItemName;
                            entity.childList.add(childEntity);
                        }
                    }

                    resultList.add(entity);


                }
                // Exactly one list is emitted, possibly empty. An exception thrown by the queries
                // above ends the stream with an error instead.
                e.onNext(resultList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<GIBatchCheckEntity>>() {
                    @Override
                    public void onNext(List<GIBatchCheckEntity> data) {
                        // The view may have been detached while the work ran on the io scheduler,
                        // so the result is dropped in that case.
                        if (hasView()) {
                            getView().getListResult(data);
                        }
                    }
                }, context));
    }
}
