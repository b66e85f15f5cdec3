/*
 * Fetches the users that can be picked for a given SelectUserEnum screen and hands them to the
 * attached ISelectUserView. Engineering-acceptance, site-check and measurement roles are searched
 * in local tables through their manager singletons using a name-or-company LIKE filter. Each of
 * these delivers its own row type to a matching view callback. Every other role goes to the
 * network with a SelectUserParam built from the arguments and the current project id. Results are
 * dropped once the view is gone, and isFirst is passed back untouched to every view callback.
 */
package com.solvitec.hs.hgc.app.selectuser;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.measure.common.MeasureMgr;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureUserTab;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUserTab;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;

import java.util.List;

public class SelectUserPresenter extends BasePresenter<ISelectUserView> {

    /**
     * 请求可选择的用户
     *
     * @param context
     * @param isFirst
     * @param sue          页面类型 区分 本地，网络数据
     * @param keywords
     * @param selectZon
     * @param moudleCode
     * @param companyId
     * @param checkContract 为0时不传
     * @param contractorType
     */
    public void requestData(Context context, final boolean isFirst,
                            final SelectUserEnum sue,
                            String keywords,
                            Integer selectZon,
                            Integer moudleCode,
                            String companyId,
                            Integer checkContract,
                            String contractorType) {

        // Enum constants are singletons, so == compares identity. All four acceptance roles share
        // the EGUserTab table and the same callback.
        if (sue == SelectUserEnum.EG_JLDWYSR || sue == SelectUserEnum.EG_JSDWYSR
                || sue == SelectUserEnum.EG_JSR || sue == SelectUserEnum.EG_QYYSR) { //3.工程验收 接收人、参验人（监理验收人、建设单位验收人、区域验收人）

            // Wraps the keyword for a substring match: "Li" becomes "%Li%", which is bound twice
            // to test both userName and companyName. A % or _ typed in the keyword acts as a
            // wildcard.
            String str = "%" + keywords + "%";
            EngineeringMgr.getInstance().getList(EGUserTab.class, new ProgressSubscriber<List<EGUserTab>>(
                            new SubscriberOnNextListener<List<EGUserTab>>() {
                                @Override
                                public void onNext(List<EGUserTab> egUserTabs) {
                                    if (hasView()) {
                                        getView().loadUserInfo(isFirst, egUserTabs);
                                    }
                                }
                            }, context),
                    "(userName like ? or companyName like ?)", str, str);
        } else if (sue == SelectUserEnum.SC_FYR || sue == SelectUserEnum.SC_CSR //4.现场检查 整改人、抄送人、复验人
                || sue == SelectUserEnum.SC_ZGR) {
            String str = "%" + keywords + "%";

            SceneCheckMgr.getInstance().getList(SCUserTab.class, new ProgressSubscriber<List<SCUserTab>>(
                            new SubscriberOnNextListener<List<SCUserTab>>() {
                                @Override
                                public void onNext(List<SCUserTab> userTabs) {
                                    if (hasView()) {
                                        getView().loadSCUserInfo(isFirst, userTabs);
                                    }
                                }
                            }, context),
                    "(userName like ? or companyName like ?)", str, str);
        } else if (sue == SelectUserEnum.MEASURE_ZGR) {//整改人
            String str = "%" + keywords + "%";

            MeasureMgr.getInstance().getList(MeasureUserTab.class, new ProgressSubscriber<List<MeasureUserTab>>(
                            new SubscriberOnNextListener<List<MeasureUserTab>>() {
                                @Override
                                public void onNext(List<MeasureUserTab> userTabs) {
                                    if (hasView()) {
                                        getView().loadMeasureUserInfo(isFirst, userTabs);
                                    }
                                }
                            }, context),
                    "(userName like ? or companyName like ?)", str, str);
        } else {
            // A contract id of 0 is turned into null before the request is built, so 0 means no
            // contract filter.
            Integer keyWorks = checkContract;
            if (keyWorks == 0){
                keyWorks = null;
            }
            // The project filter is always the current project from UserMgr and is not taken from
            // the caller.
            SelectUserParam param = new SelectUserParam(selectZon, moudleCode,companyId,
                                                        UserMgr.getInstance().getProjectId(),
                                                        keyWorks,
                                                        keywords, contractorType);
            RequestBusiness.getInstance().toSubscribe(
                    RequestBusiness.getInstance().getAPI().selectUser(param),
                    new ProgressSubscriber<SelectUserEntity>(new SubscriberOnNextListener<SelectUserEntity>() {
                        @Override
                        public void onNext(SelectUserEntity selectUserEntity) {
                            if (hasView()) {
                                getView().requestDataResult(isFirst, selectUserEntity);
                            }
                        }

                        @Override
                        public void onError(int errorType, Throwable error) {
                            // The superclass handler runs first, then the view receives the error
                            // type and cause. Only this network branch forwards errors to the
                            // view; the three local lookups pass no onError override.
                            super.onError(errorType, error);

                            if (hasView()) {
                                getView().dealNetError(errorType, error);
                            }
                        }
                    }, context));
        }
    }

}
