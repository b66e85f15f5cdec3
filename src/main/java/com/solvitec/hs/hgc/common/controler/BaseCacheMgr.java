/*
 * Reads and clears the app's local cache. It offers LitePal queries with optional where-conditions
 * and fixed 10-row pages, load timestamps kept per user and project in SharedPreferences, and a
 * full wipe of both. The query methods are synchronous and run on the caller's thread. clearCache
 * instead runs its work on an IO thread and reports to the subscriber on the main thread.
 * setDataLoadTime and getDataLoadTime share the loadStatePath preference file with clearCache, so
 * a wipe resets every stored timestamp to the 0 default.
 */
package com.solvitec.hs.hgc.common.controler;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.RecentSelectTab;
import com.solvitec.hs.hgc.app.chooseuser.SearchRecordTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingFloorTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingRoomTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingUnitTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemQuestionTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckPictureTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGContractorTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGDefaultContractorTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGProjectParaTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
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
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureBuildingTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureCheckItemTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureContractorTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureParaTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRecordsTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureRoomTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureTypeTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureUnitTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureUserTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBuildingTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCContractorTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCFloorTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCParaTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionDescTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionFlowTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionOperateTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUnitTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUserTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemCopyUserListTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemRemadeUserTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemResponsibleUnitTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemReviewUserTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIAccreditedCheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBuildingTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckQualifiedTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIContractorTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIEductionStandardTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIFloorTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIProgressTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionAppealTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionFlowTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRiskLevelTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRoomTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIStageTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIUnitTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIWeightTypeTab;
import com.solvitec.hs.hgc.common.model.constant.DaiBanType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/*
 * base缓存数据管理
 */
public class BaseCacheMgr {
    /**
     * Preference file name emptied by clearCache; nothing else in this class reads or writes it.
     */
    private static final String cachePath = "hegongchengcaheInfo";
    /**
     * Preference file holding the timestamps written by setDataLoadTime; once clearCache empties
     * it, getDataLoadTime falls back to 0.
     */
    private static final String loadStatePath = "hegongchengloadState";

    /**
     * Loads rows of tClass. position is a 1-based page number with a fixed page size of 10,
     * independent of PageParam.pageSize, and any negative position returns every matching row.
     * conditions follow LitePal's where form: the SQL clause first, then its placeholder values. A
     * null or empty array means no filter.
     */
    public <T> List<T> queryList(Class<T> tClass, int position, String... conditions) {
        // Both null and a zero-length varargs array take the unfiltered branch, so callers may
        // omit conditions entirely.
        if (null != conditions && conditions.length >= 1) {
            if (position < 0) {
                return LitePal.where(conditions).find(tClass);
            } else {
                // Page-to-offset example: position 3 gives offset (3 - 1) * 10 = 20 with limit 10,
                // so rows 21 to 30 of the filtered result; position 1 gives offset 0.
                return LitePal.where(conditions).offset((position - 1) * 10).limit(10).find(tClass);
            }
        } else {
            if (position < 0) {
                // A negative position with no conditions returns the whole table in one list.
                return LitePal.findAll(tClass);
            } else {
                // Same 10-row paging as the filtered branch, applied to the whole table; position
                // 2 yields offset 10, so rows 11 to 20.
                return LitePal.offset((position - 1) * 10).limit(10).find(tClass);
            }
        }
    }

    //级联查询
    public <T> List<T> queryList(Class<T> tClass, boolean isEager, int position, String... conditions) {
        // Same branching and paging as the overload above, but it passes isEager to LitePal. When
        // true, LitePal also loads the associated models; with false it matches the non-eager
        // overload.
        if (null != conditions && conditions.length >= 1) {
            if (position < 0) {
                return LitePal.where(conditions).find(tClass, isEager);
            } else {
                return LitePal.where(conditions).offset((position - 1) * 10).limit(10).find(tClass, isEager);
            }
        } else {
            if (position < 0) {
                return LitePal.findAll(tClass, isEager);
            } else {
                return LitePal.offset((position - 1) * 10).limit(10).find(tClass, isEager);
            }
        }
    }

    /**
     * Returns the first row of tClass that matches conditions, or the first row of the table when
     * conditions is null or empty; no paging applies.
     */
    public <T> T queryFirstList(Class<T> tClass, String... conditions) {
        if (null != conditions && conditions.length >= 1) {
            return LitePal.where(conditions).findFirst(tClass);
        } else {
            return LitePal.findFirst(tClass);
        }
    }

    /**
     * Counts rows of tClass using the same condition rule as queryList, ignoring paging, so it can
     * size a list of 10-row pages: 25 rows means 3 pages.
     */
    public <T> int querySize(Class<T> tClass, String... conditions) {
        if (null != conditions && conditions.length >= 1) {
            return LitePal.where(conditions).count(tClass);
        } else {
            return LitePal.count(tClass);
        }
    }

    /**
     * Stores datatime under a key made of the type id, the current user id and the current project
     * id, followed by _dataUpdateTime, so each type, user and project keeps its own timestamp. For
     * type id 2, user 15 and project 7 the key is 2157_dataUpdateTime.
     */
    public void setDataLoadTime(DaiBanType type, long datatime) {
        SharedPreferencesUtils.setParam(loadStatePath, type.getId() + UserMgr.getInstance().getUserIdStr() + UserMgr.getInstance().getProjectIdStr() + "_dataUpdateTime", datatime);
    }

    /**
     * Reads the timestamp stored by setDataLoadTime under the same key. It returns 0 when none
     * exists, as after clearCache or before the first save for this type, user and project.
     */
    public long getDataLoadTime(DaiBanType type) {
        return (long) SharedPreferencesUtils.getParam(loadStatePath, type.getId() + UserMgr.getInstance().getUserIdStr() + UserMgr.getInstance().getProjectIdStr() + "_dataUpdateTime", 0L);
    }

    /**
     * Empties the cached preferences and the LitePal tables of every inspection module and of user
     * selection, then emits true once and completes. The deletions run on an IO scheduler thread,
     * and the subscriber receives the result on the main thread.
     */
    public void clearCache(ProgressSubscriber subscriber) {
        // Observable.create routes any exception thrown inside subscribe to the subscriber's
        // onError, so a failing delete skips the remaining steps. Nothing here restores work
        // already done, including the cleared preferences.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Preferences are cleared before any table, so getDataLoadTime returns 0
                // afterwards even if a later table delete fails.
                SharedPreferencesUtils.clear(loadStatePath);
                SharedPreferencesUtils.clear(cachePath);
                // A third preference file, named only here, is emptied as well.
                SharedPreferencesUtils.clear("hegongchengshare_date");

                //工程检查
                LitePal.deleteAll(EGengineeringTaskTab.class);
                // Each deleteAll call without conditions removes every row of that model's table,
                // for all users and projects, not only the current ones.
                LitePal.deleteAll(EGBuildingFloorTab.class);
                LitePal.deleteAll(EGBuildingRoomTab.class);
                LitePal.deleteAll(EGBuildingTab.class);
                LitePal.deleteAll(EGBuildingUnitTab.class);
                LitePal.deleteAll(EGCheckItemQuestionTab.class);
                LitePal.deleteAll(EGCheckItemTab.class);
                LitePal.deleteAll(EGCheckPictureTab.class);
                LitePal.deleteAll(EGContractorTab.class);
                LitePal.deleteAll(EGDefaultContractorTab.class);
                LitePal.deleteAll(EGProjectParaTab.class);
                LitePal.deleteAll(EGUserTab.class);


                //现场检查
                LitePal.deleteAll(SCCheckItemCopyUserListTab.class);
                // The tables from the checkitem package are emptied together with SCCheckItemTab
                // and SCQuestionTab in this block.
                LitePal.deleteAll(SCCheckItemRemadeUserTab.class);
                LitePal.deleteAll(SCCheckItemResponsibleUnitTab.class);
                LitePal.deleteAll(SCCheckItemReviewUserTab.class);
                LitePal.deleteAll(SCCheckItemTab.class);
                LitePal.deleteAll(SCQuestionTab.class);
                LitePal.deleteAll(SCBatechTab.class);
                LitePal.deleteAll(SCBuildingTab.class);
                LitePal.deleteAll(SCContractorTab.class);
                LitePal.deleteAll(SCFloorTab.class);
                LitePal.deleteAll(SCParaTab.class);
                LitePal.deleteAll(SCQuestionDescTab.class);
                LitePal.deleteAll(SCQuestionFlowTab.class);
                LitePal.deleteAll(SCRoomTab.class);
                LitePal.deleteAll(SCUnitTab.class);
                LitePal.deleteAll(SCUserTab.class);
                LitePal.deleteAll(SCQuestionOperateTab.class);

                //实测实量
                LitePal.deleteAll(MeasureRecordsTab.class);
                // The remaining measurement tables, after the records table just above.
                LitePal.deleteAll(MeasureBuildingTab.class);
                LitePal.deleteAll(MeasureCheckItemTab.class);
                LitePal.deleteAll(MeasureContractorTab.class);
                LitePal.deleteAll(MeasureParaTab.class);
                LitePal.deleteAll(MeasureRoomTab.class);
                LitePal.deleteAll(MeasureTypeTab.class);
                LitePal.deleteAll(MeasureUnitTab.class);
                LitePal.deleteAll(MeasureUserTab.class);


                //第三方
                LitePal.deleteAll(TIAccreditedCheckItemTab.class);
                // Third-party inspection tables; the group inspection block below clears GI tables
                // with the same set of names.
                LitePal.deleteAll(TIBatchTab.class);
                LitePal.deleteAll(TIBuildingTab.class);
                LitePal.deleteAll(TICheckItemTab.class);
                LitePal.deleteAll(TICheckOperateTab.class);
                LitePal.deleteAll(TICheckQualifiedTab.class);
                LitePal.deleteAll(TIContractorTab.class);
                LitePal.deleteAll(TIEductionStandardTab.class);
                LitePal.deleteAll(TIFloorTab.class);
                LitePal.deleteAll(TIQuestionAppealTab.class);
                LitePal.deleteAll(TIQuestionFlowTab.class);
                LitePal.deleteAll(TIQuestionOperateTab.class);
                LitePal.deleteAll(TIQuestionTab.class);
                LitePal.deleteAll(TIRiskLevelTab.class);
                LitePal.deleteAll(TIRoomTab.class);
                LitePal.deleteAll(TIScoreLevelTab.class);
                LitePal.deleteAll(TIStageTab.class);
                LitePal.deleteAll(TITemplateTab.class);
                LitePal.deleteAll(TIUnitTab.class);
                LitePal.deleteAll(TIWeightTypeTab.class);
                LitePal.deleteAll(TIProgressTab.class);

                //集团检查
                LitePal.deleteAll(GIAccreditedCheckItemTab.class);
                // Group inspection tables, matching the third-party block one for one, so a table
                // added to either module needs its own line here.
                LitePal.deleteAll(GIBatchTab.class);
                LitePal.deleteAll(GIBuildingTab.class);
                LitePal.deleteAll(GICheckItemTab.class);
                LitePal.deleteAll(GICheckOperateTab.class);
                LitePal.deleteAll(GICheckQualifiedTab.class);
                LitePal.deleteAll(GIContractorTab.class);
                LitePal.deleteAll(GIEductionStandardTab.class);
                LitePal.deleteAll(GIFloorTab.class);
                LitePal.deleteAll(GIQuestionAppealTab.class);
                LitePal.deleteAll(GIQuestionFlowTab.class);
                LitePal.deleteAll(GIQuestionOperateTab.class);
                LitePal.deleteAll(GIQuestionTab.class);
                LitePal.deleteAll(GIRiskLevelTab.class);
                LitePal.deleteAll(GIRoomTab.class);
                LitePal.deleteAll(GIScoreLevelTab.class);
                LitePal.deleteAll(GIStageTab.class);
                LitePal.deleteAll(GITemplateTab.class);
                LitePal.deleteAll(GIUnitTab.class);
                LitePal.deleteAll(GIWeightTypeTab.class);
                LitePal.deleteAll(GIProgressTab.class);

                //选择人员
                LitePal.deleteAll(CommonUserTab.class);
                // Person-picker data, including search history and recent selections, is dropped
                // too, so the wipe reaches beyond inspection data.
                LitePal.deleteAll(SearchRecordTab.class);
                LitePal.deleteAll(RecentSelectTab.class);

                // A single true is the only value emitted; failures reach the subscriber only
                // through onError.
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
