/*
 * Keeps the signed-in user's module permissions as one JSON string in shared preferences, under a
 * key built from the user and project ids, and answers permission questions from that string or
 * from an in-memory list of module codes. It also routes a tapped module tile to its screen or web
 * page, counts taps in the local tab table and picks each tile's icon. setData stores the JSON,
 * then refreshSaveKey rebuilds the key and reloads functionList on a background thread, handing
 * the result to the main thread. The static key and code list are shared by every caller, so
 * getItemPermision answers false until that reload has finished.
 */
package com.solvitec.hs.hgc.common.controler;

import android.content.Context;
import android.widget.ImageView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.accounts.AccountsJumpUtils;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractJumpUtils;
import com.solvitec.hs.hgc.app.communication.CommunicationJumpUtils;
import com.solvitec.hs.hgc.app.contract.ContractJumpUtils;
import com.solvitec.hs.hgc.app.designchange.DesignChangeJumpUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.EngineeringJumpUtils;
import com.solvitec.hs.hgc.app.figureprogress.FigureProgressJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.inspectreport.InspectReportJumpUtils;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.makings.MakingsJumpUtils;
import com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceJumpUtils;
import com.solvitec.hs.hgc.app.measure.MeasureJumpUtils;
import com.solvitec.hs.hgc.app.progressplan.ProgressPlanJumpUtils;
import com.solvitec.hs.hgc.app.project.ProjectJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.routine.RoutineJumpUtils;
import com.solvitec.hs.hgc.app.routinework.RoutineWorkJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenevisa.SceneVisaJumpUtils;
import com.solvitec.hs.hgc.app.showplan.ShowPlanJumpUtils;
import com.solvitec.hs.hgc.app.standard.StandardJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.value.ValueJumpUtils;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketJumpUtils;
import com.solvitec.hs.hgc.app.workcomplete.WorkCompleteJumpUtils;
import com.solvitec.hs.hgc.app.workdaily.WorkDailyJumpUtils;
import com.solvitec.hs.hgc.app.workstart.WorkStartJumpUtils;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;
import com.solvitec.hs.hgc.utils.EventUtils;
import com.solvitec.hs.hgc.utils.JsonHelper;
import com.solvitec.hs.hgc.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The queryList inherited from BaseCacheMgr is how saveClickCount reads the stored tabs.
 */
public class UserPermisionMgr extends BaseCacheMgr {
    /**
     * Created lazily by getInstance; the constructor is private, so this is the only instance.
     */
    private static UserPermisionMgr userMgr;

    /**
     * Module codes as decimal strings, from moduleCodeList of the stored info. refreshSaveKey
     * clears and refills it on the main thread, and getItemPermision reads it.
     */
    private static List<String> functionList = new ArrayList<>();

    private UserPermisionMgr() {
    }

    /**
     * synchronized so two threads making the first call at once cannot both create an instance.
     */
    public static synchronized UserPermisionMgr getInstance() {
        if (userMgr == null) {
            userMgr = new UserPermisionMgr();
        }
        return userMgr;
    }

    /**
     * Starts the background tap-count update, logs an event, then tests moduleCode against a fixed
     * chain of codes. Order matters: codes tested before the moduleHttpUrl check always open their
     * native screen, while 201101 to 201106 and 200110/200902 open natively only when
     * moduleHttpUrl is empty. For example, code 201102 with a non-empty moduleHttpUrl opens that
     * URL in the bridge page, not the project list.
     */
    public static void dealClick(Context context, UserPermisionTab userPermisionTab) {
        long moduleCode = userPermisionTab.moduleCode;

        //保存点击次数
        getInstance().saveClickCount(moduleCode);

        // The event is logged for every tap, including taps that end in the no-permission toast.
        EventUtils.setEvent(context, "点击应用服务", userPermisionTab.moduleName);
        // Codes 200207 and 200503 match branches that open nothing, so they show no toast either.
        if (moduleCode == 200101) {
            //进度计划
            ProgressPlanJumpUtils.jumpToProgressListActivity(context, UserMgr.getInstance().getProjectId());
        } else if (moduleCode == 200102) {
            //现场检查
            SceneCheckJumpUtils.jumpToSCQuestionListActivity(context);
        } else if (moduleCode == 200207) {
            //签证管理
        } else if (moduleCode == 200208) {
            //沟通台
            CommunicationJumpUtils.jumpToCommunicationListActivity(context);
        } else if (moduleCode == 200103) {
            //工程验收
            EngineeringJumpUtils.jumpToEngineeringCheckListActivity(context);
        } else if (moduleCode == 200301) {
            //工点管理
            FigureProgressJumpUtils.jumpToFigureProgressListActivity(context);
        } else if (moduleCode == 200302) {
            //外包队长
            WorkDailyJumpUtils.jumpToWorkDailyListActivity(context);
        } else if (moduleCode == 200205) {
            //现场签证
            SceneVisaJumpUtils.jumpToSceneListActivity(context);
        } else if (moduleCode == 200201) {
            //合同谈签
            ContractJumpUtils.jumpToContractActivity(context);
        } else if (moduleCode == 200202) {
            //产值申报
            ValueJumpUtils.jumpToValueListActivity(context);
        } else if (moduleCode == 200204) {
            //结算对账
            AccountsJumpUtils.jumpToAccountsListActivity(context);
        } else if (moduleCode == 200206) {
            //设计变更
            DesignChangeJumpUtils.jumpToDesignChangeListActivity(context);
        } else if (moduleCode == 200105) {
            //竣工验收
            WorkCompleteJumpUtils.jumpToCompleteListActivity(context);
        } else if (moduleCode == 200104) {
            //开工申请
            WorkStartJumpUtils.jumpToWorkStartListActivity(context);
        } else if (moduleCode == 200501) {
            //材料验收
            MakingsJumpUtils.jumpToMaterialAcceptanceActivity(context);
        } else if (moduleCode == 200502) {
            //材料配送
            MakingsJumpUtils.jumpToDeliveryGuideActivity(context);
        } else if (moduleCode == 200504) {
            //供货通知单
            MakingsJumpUtils.jumpToSupplyListActivity(context);
        } else if (moduleCode == 200503) {
            //领材审批
        } else if (moduleCode == 200106) {
            //形象进度
            FigureProgressJumpUtils.jumpToFigureProgressListActivity(context);
        } else if (moduleCode == 200107) {
            //施工日志
            WorkDailyJumpUtils.jumpToWorkDailyListActivity(context);
        } else if (moduleCode == 200108) {
            //实测实量
            MeasureJumpUtils.jumpToMeasureListActivity(context);
        } else if (moduleCode == 200109) {
            //样板管理
            ShowPlanJumpUtils.jumpToShowPlanListActivity(context, UserMgr.getInstance().getProjectIdStr());
        } else if (moduleCode == 200801) {
            //履约考核
            BreakContractJumpUtils.jumpToBreakContractActivity(context);
        } else if (moduleCode == 200802) {
            //惩罚单管理（扣分单）
            ViolationTicketJumpUtils.jumpToViolationTicketListActivity(context);
        } else if (moduleCode == 200803) {
            //品质巡检
            QualityInspectionJumpUtils.jumpToQIListActivity(context);
        } else if (moduleCode == 200901) {
            //重点巡查
            ThirdInspectionJumpUtils.jumpToThirdInspectionActivity(context, userPermisionTab.moduleName);
        } else if (moduleCode == 200804) {
            //巡检报告
            InspectReportJumpUtils.jumpToInspectReportListActivity(context);
        } else if (moduleCode == 200805) {
            //日常工作
            RoutineWorkJumpUtils.jumpToRoutineWorkListActivity(context);
        } else if (moduleCode == 200704) {
            //鲁班系统
            MainJumpUtils.jumpToBridgeActivity(context, "", AppConfig.Network_Url + "lbxyahtml/luban", 1);
        } else if (StringUtils.isNotEmpty(userPermisionTab.moduleHttpUrl)) {
            //moduleHttpUrl 为http服务拿到具体h5服务站点
            MainJumpUtils.jumpToBridgeActivity(context, "", userPermisionTab.moduleHttpUrl, 1);
        } else if (moduleCode == 201101) {
            //标准管理
            StandardJumpUtils.jumpToStandardListActivity(context);
        } else if (moduleCode == 201102) {
            //项目文件管理
            ProjectJumpUtils.jumpToProjectListActivity(context);
        } else if (moduleCode == 201103) {
            //工作记录
            RoutineJumpUtils.jumpToRoutineActivity(context);
        } else if (moduleCode == 200110) {//gcma
            //工程材料验收
            GCMaterialAcceptanceJumpUtils.jumpToGCMAListActivity(context);
        } else if (moduleCode == 200902) {
            //集团巡检
            GroupInspectionJumpUtils.jumpToGroupInspectionActivity(context, userPermisionTab.moduleName);
        } else if (moduleCode == 201104) {
            //智造生产
            MainJumpUtils.jumpToBridgeActivity(context, "", AppConfig.Network_Url + "zhjlahtml/qualityCheck", 1);
        } else if (moduleCode == 201105) {
            //进入工作台-施工界面
            if (UserMgr.getInstance().getUserInfo().userNature == 1)
                MainJumpUtils.jumpToBridgeActivity(context, "", AppConfig.Network_Url + "zhjlahtml/constructor", 1);
            else
                //安监
                MainJumpUtils.jumpToBridgeActivity(context, "", AppConfig.Network_Url + "zhjlahtml/safeManage", 1);
        } else if (moduleCode == 201106) {
            //综合检查
            MainJumpUtils.jumpToBridgeActivity(context, "", AppConfig.Network_Url + "zhjlahtml/compreAudit", 1);
        } else {
            // Reached only when the code matches no branch and moduleHttpUrl is empty.
            ToastUtils.showShort("抱歉，暂无授权，请联系管理员~");
        }
    }

    /**
     * Starts as a fixed default. setData and refreshSaveKey replace it with the per-user,
     * per-project key. Any read before either runs uses the default key.
     */
    private static String Permision_Key = "ywg_permision";

    /**
     * The key is rebuilt here, before the write, so the data lands under the current user and
     * project even though refreshSaveKey sets the key again later on a background thread.
     */
    public void setData(UserPermisionInfo userMoudleInfo) {
        Permision_Key = "hegongcheng_permision" + UserMgr.getInstance().getUIdAndProjectId();
        // The whole info object is stored as one JSON string. Every getter below parses it again
        // on each call.
        SharedPreferencesUtils.setParam(Permision_Key, JsonHelper.toJson(userMoudleInfo));
        // Needed so functionList, and so getItemPermision, reflects the newly stored codes.
        refreshSaveKey();
    }

    /**
     * Returns null when nothing is stored under the current key.
     */
    public UserPermisionInfo getData() {
        String userMsg = (String) SharedPreferencesUtils.getParam(Permision_Key, "");
        if (StringUtils.isNotEmpty(userMsg)) {
            return JsonHelper.fromJson(userMsg, UserPermisionInfo.class);
        }
        return null;
    }

    /**
     * 获取主页权限
     */
    public List<UserPermisionInfo.UserModuleListBean> getMainPermision() {
        // Null when nothing is stored. It can also be null when the stored JSON has no
        // userModuleList.
        String userMsg = (String) SharedPreferencesUtils.getParam(Permision_Key, "");
        if (StringUtils.isNotEmpty(userMsg)) {
            UserPermisionInfo userMoudleInfo = JsonHelper.fromJson(userMsg, UserPermisionInfo.class);
            // The stored info is parsed again here instead of reusing getData.
            return userMoudleInfo.userModuleList;
        }
        return null;
    }

    /**
     * 主页模块是否有对应子项的权限
     */
    public boolean getChildItemPermision(long childItemCode) {
        // Searches only the children of each top-level module, not the top-level codes themselves.
        // The first child with an equal code gives true. For example, with one module whose
        // children are 200101 and 200102, asking for 200102 gives true, but asking for that
        // module's own code gives false unless it also appears as a child.
        String userMsg = (String) SharedPreferencesUtils.getParam(Permision_Key, "");
        if (StringUtils.isNotEmpty(userMsg)) {
            UserPermisionInfo userMoudleInfo = JsonHelper.fromJson(userMsg, UserPermisionInfo.class);
            List<UserPermisionInfo.UserModuleListBean> userModuleList = userMoudleInfo.userModuleList;
            // Empty or null module or child lists are skipped, so missing data gives false rather
            // than an exception.
            if (ListUtils.isNotEmpty(userModuleList)) {
                for (int i = 0; i < userModuleList.size(); i++) {
                    List<UserPermisionTab> list = userModuleList.get(i).children;
                    if (ListUtils.isNotEmpty(list)) {
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).moduleCode == childItemCode)
                                return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * 根据子项模块code获取当前子项在http服务的站点地址
     */
    public String getChildItemModuleUrl(long childItemCode) {
        // Walks the children the same way as getChildItemPermision and returns the first match's
        // moduleHttpUrl, which may itself be empty or null. The result is "" when nothing matches
        // or nothing is stored, so a caller cannot tell "no such child" from "child with an empty
        // URL".
        String userMsg = (String) SharedPreferencesUtils.getParam(Permision_Key, "");
        if (StringUtils.isNotEmpty(userMsg)) {
            UserPermisionInfo userMoudleInfo = JsonHelper.fromJson(userMsg, UserPermisionInfo.class);
            List<UserPermisionInfo.UserModuleListBean> userModuleList = userMoudleInfo.userModuleList;
            if (ListUtils.isNotEmpty(userModuleList)) {
                for (int i = 0; i < userModuleList.size(); i++) {
                    List<UserPermisionTab> list = userModuleList.get(i).children;
                    if (ListUtils.isNotEmpty(list)) {
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).moduleCode == childItemCode)
                                return list.get(j).moduleHttpUrl;
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Turns the code into its decimal string (200101 becomes "200101") and compares it with each
     * entry of functionList. The result depends on refreshSaveKey having already filled the list.
     * An empty list always gives false.
     */
    public boolean getItemPermision(long moduleCode) {
        boolean isPermission = false;
        if (ListUtils.isNotEmpty(functionList)) {
            for (int i = 0; i < functionList.size(); i++) {
                if (StringUtils.equalsStr(functionList.get(i), moduleCode + "")) {
                    isPermission = true;
                    break;
                }
            }
        }
        return isPermission;
    }


    /**
     * 记录当前点击次数
     */
    public void saveClickCount(long moduleCode) {
        // Runs on the IO thread: loads every stored tab, adds one to clickCount of the first tab
        // whose code matches, and writes that row back by its id. When no tab matches, nothing is
        // written. The caller gets no result, and the main-thread onNext does nothing.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Reads the whole tab table each time, then scans it in memory for the code.
                List<UserPermisionTab> permisionTabList = UserPermisionMgr.getInstance().queryList(UserPermisionTab.class, -1);
                if (ListUtils.isNotEmpty(permisionTabList)) {
                    for (int i = 0; i < permisionTabList.size(); i++) {
                        if (permisionTabList.get(i).moduleCode == moduleCode) {
                            permisionTabList.get(i).clickCount += 1;
                            // update is passed the row id, so only that tab's record changes.
                            permisionTabList.get(i).update(permisionTabList.get(i).id);
                            break;
                        }
                    }
                }
                // Emits true in every case, only so the stream completes.
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                }));
    }


    /**
     * On the IO thread, rebuilds the key from the current user and project ids and reads the
     * stored string. On the main thread it then refills functionList. Until the background step
     * runs, getData and the other readers still use the previous key.
     */
    public void refreshSaveKey() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The key is replaced on the background thread, so readers on other threads see
                // the new key only after this step has run.
                Permision_Key = "hegongcheng_permision" + UserMgr.getInstance().getUIdAndProjectId();
                String userMsg = (String) SharedPreferencesUtils.getParam(Permision_Key, "");
                e.onNext(userMsg);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String userMsg) {
                        // Cleared before parsing, so codes from an earlier user or project never
                        // survive. A missing or empty string leaves the list empty.
                        functionList.clear();
                        if (StringUtils.isNotEmpty(userMsg)) {
                            UserPermisionInfo userPermisionInfo = JsonHelper.fromJson(userMsg, UserPermisionInfo.class);
                            // A null or empty moduleCodeList also leaves the list empty after the
                            // clear.
                            if (ListUtils.isNotEmpty(userPermisionInfo.moduleCodeList)) {
                                functionList.addAll(userPermisionInfo.moduleCodeList);
                            }
                        }
                    }
                }));
    }

    /**
     * Any non-empty url containing "http" (which also covers "https") is loaded remotely and
     * overrides the code. Otherwise each known code maps to a bundled image. Codes 200203 and
     * 200701 have icons here but no branch in dealClick.
     */
    public void setIcon(Context context, ImageView iconView, String url, int moudleCode) {
        if (StringUtils.isNotEmpty(url) && url.contains("http")) {
            // The remote branch wins even for codes that also have a bundled image.
            GlideUtil.load(context, url, iconView);
        } else if (moudleCode == 200101) {
            //进度计划
            iconView.setImageResource(R.mipmap.service_jindujihua);
        } else if (moudleCode == 200102) {
            //现场检查
            iconView.setImageResource(R.mipmap.service_xcjc);
        } else if (moudleCode == 200207) {
            //签证管理
            iconView.setImageResource(R.mipmap.service_dzgl);
        } else if (moudleCode == 200208) {
            //沟通台
            iconView.setImageResource(R.mipmap.service_dygt);
        } else if (moudleCode == 200103) {
            //工程验收
            iconView.setImageResource(R.mipmap.service_gcys);
        } else if (moudleCode == 200301) {
            //工点管理
            iconView.setImageResource(R.mipmap.service_gdgl);
        } else if (moudleCode == 200302) {
            //外包队长
            iconView.setImageResource(R.mipmap.serice_wbdz);
        } else if (moudleCode == 200205) {
            //现场签证
            iconView.setImageResource(R.mipmap.service_xcqz);
        } else if (moudleCode == 200201) {
            //合同谈签
            iconView.setImageResource(R.mipmap.service_htgq);
        } else if (moudleCode == 200202) {
            //产值申报
            iconView.setImageResource(R.mipmap.service_czsb);
        } else if (moudleCode == 200203) {
            //合同结算
            iconView.setImageResource(R.mipmap.service_htjs);
        } else if (moudleCode == 200204) {
            //结算对账
            iconView.setImageResource(R.mipmap.service_jsds);
        } else if (moudleCode == 200104) {
            //开工申请
            iconView.setImageResource(R.mipmap.service_kgsq);
        } else if (moudleCode == 200105) {
            //竣工验收
            iconView.setImageResource(R.mipmap.service_jgys);
        } else if (moudleCode == 200206) {
            //设计变更
            iconView.setImageResource(R.mipmap.service_sjbg);
        } else if (moudleCode == 200502) {
            //材料配送
            iconView.setImageResource(R.mipmap.appservice_clps);
        } else if (moudleCode == 200501) {
            //材料验收
            iconView.setImageResource(R.mipmap.icon_service_clys);
        } else if (moudleCode == 200504) {
            //供货通知单
            iconView.setImageResource(R.mipmap.icon_service_ghtzd);
        } else if (moudleCode == 200503) {
            //领材审批
            iconView.setImageResource(R.mipmap.appservice_lcsp);
        } else if (moudleCode == 200106) {
            //形象进度
            iconView.setImageResource(R.mipmap.service_xxjd);
        } else if (moudleCode == 200107) {
            //施工日志
            iconView.setImageResource(R.mipmap.service_sggl);
        } else if (moudleCode == 200108) {
            //实测实量
            iconView.setImageResource(R.mipmap.service_scsl);
        } else if (moudleCode == 200109) {
            //样板管理
            iconView.setImageResource(R.mipmap.service_ybgl);
        } else if (moudleCode == 200701) {
            //进度分析
            iconView.setImageResource(R.mipmap.appservice_jyfx);
        } else if (moudleCode == 200801) {
            //履约考核
            iconView.setImageResource(R.mipmap.icon_service_lykh);
        } else if (moudleCode == 200802) {
            //惩罚单管理（扣分单）
            iconView.setImageResource(R.mipmap.icon_service_kfdgl);
        } else if (moudleCode == 200803) {
            //品质巡检
            iconView.setImageResource(R.mipmap.appservice_pzxj);
        } else if (moudleCode == 200901) {
            //重点巡查
            iconView.setImageResource(R.mipmap.appservice_zxxc);
        } else if (moudleCode == 200804) {
            //巡检报告
            iconView.setImageResource(R.mipmap.appservice_xjbg);
        } else if (moudleCode == 200805) {
            //日常工作
            iconView.setImageResource(R.mipmap.appservice_rcgz);
        } else if (moudleCode == 200704) {
            //鲁班系统
            iconView.setImageResource(R.mipmap.appservice_lbxy);
        } else if (moudleCode == 201101) {
            //标准管理
            iconView.setImageResource(R.mipmap.appservice_zdbz);
        } else if (moudleCode == 201102) {
            //项目文件管理
            iconView.setImageResource(R.mipmap.appservice_xmwj);
        } else if (moudleCode == 201103) {
            //工作记录
            iconView.setImageResource(R.mipmap.appservice_gzjl);
        } else if (moudleCode == 200110) {//gcma
            //工程材料验收
            iconView.setImageResource(R.mipmap.appservice_gcclys);
        } else if (moudleCode == 200902) {
            //集团巡检
            iconView.setImageResource(R.mipmap.appservice_jtxj);
        } else if (moudleCode == 201104) {
            //智造生产
            iconView.setImageResource(R.mipmap.appservice_zzsc);
        } else if (moudleCode == 201105) {
            //安全管理
            iconView.setImageResource(R.mipmap.appservice_aqgl);
        } else if (moudleCode == 201106) {
            //综合检查
            iconView.setImageResource(R.mipmap.appservice_zhjc);
        } else {
            // Any unlisted code, and an empty or non-http url for it, gets the generic image.
            iconView.setImageResource(R.mipmap.appservice_more);
        }

    }
}
