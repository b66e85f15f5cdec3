/*
 * Loads one plan's detail and turns it into the beans the detail screen draws. requestDetailData
 * subscribes to the detail API, and onNext builds the tab bean, the basic card, the apply card and
 * the review list from the response. It then passes the raw response and all four beans to the
 * view in one call. Errors go to the view's dealNetError, and both callbacks skip the view when
 * none is attached.
 */
package com.solvitec.hs.hgc.app.showplan.detail.detailfragment;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptItemBean;
import com.solvitec.hs.hgc.app.showplan.ShowPlanEnum;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.bean.ReviewUsersBean;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;

import java.util.List;

class ShowPlanDetailPresenter extends BasePresenter<IShowPlanDetaillView> {
    public void requestDetailData(Context context, int modelId) {
        // The ProgressSubscriber wraps the listener together with the context, and results reach
        // onNext or onError.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getShowPlanDetail(modelId),
                new ProgressSubscriber<ShowPlanDetailInfo>(new SubscriberOnNextListener<ShowPlanDetailInfo>() {
                    @Override
                    public void onNext(ShowPlanDetailInfo detailInfo) {
                        // The beans are created even for a null response, so the view always
                        // receives non-null, possibly empty beans.
                        DetailTabBean tabBean = new DetailTabBean();
                        DetailCardBean basicCard = new DetailCardBean();
                        if (detailInfo != null && detailInfo.basicInfo!=null) {
                            tabBean.name = detailInfo.basicInfo.modelName;
                            tabBean.desc = detailInfo.basicInfo.modelPlanName;
                            tabBean.itemGuideHTML = detailInfo.basicInfo.itemGuideHTML;
                            //有状态
                            if (detailInfo.basicInfo.modelStatusCode != ShowPlanEnum.NOT_START.getCode()) {
                                tabBean.stateIconName = detailInfo.basicInfo.modelStatusName;
                            }
                            //待验、退回、通过的状态背景
                            if (detailInfo.basicInfo.modelStatusCode == ShowPlanEnum.WAIT_AUDIT.getCode()) {
                                tabBean.stateBackground = R.drawable.shape_blue;
                            } else if (detailInfo.basicInfo.modelStatusCode == ShowPlanEnum.NODE_BACK.getCode()) {
                                tabBean.stateBackground = R.drawable.shape_red;
                            } else if (detailInfo.basicInfo.modelStatusCode == ShowPlanEnum.PASSED.getCode()) {
                                tabBean.stateBackground = R.drawable.shape_green;
                            }

                            // A count of 0 leaves tuiStr unset, so nothing is shown for tasks
                            // never sent back.
                            if (detailInfo.basicInfo.modelBackNum > 0) {
                                basicCard.tuiStr = detailInfo.basicInfo.modelBackNum + "";
                            }
                            //超期
                            long timeOutDay = DateUtils.getTimeOutDay(detailInfo.basicInfo.modelPlanEndTime);
                            long timeOutDay1 = DateUtils.getTimeOutDay(detailInfo.basicInfo.modelPlanEndTime, detailInfo.basicInfo.modelActualEndTime);
                            // Tasks not started or sent back use the first value, and waiting or
                            // passed ones use the second. Only a positive count is shown, so for a
                            // PASSED task with a result of 2 chaoStr becomes "2", while 0 leaves
                            // it unset.
                            if ((detailInfo.basicInfo.modelStatusCode == ShowPlanEnum.NOT_START.getCode()
                                    || detailInfo.basicInfo.modelStatusCode == ShowPlanEnum.NODE_BACK.getCode()) && timeOutDay > 0) {
                                basicCard.chaoStr = timeOutDay + "";
                            } else if ((detailInfo.basicInfo.modelStatusCode == ShowPlanEnum.WAIT_AUDIT.getCode()
                                    || detailInfo.basicInfo.modelStatusCode == ShowPlanEnum.PASSED.getCode())
                                    && timeOutDay1 > 0) {
                                basicCard.chaoStr = timeOutDay1 + "";
                            }

                            basicCard.dataList.add(new DetailCardItemBean("样板类型", detailInfo.basicInfo.modelTypeName));
                            basicCard.dataList.add(new DetailCardItemBean("施工单位", detailInfo.basicInfo.busContractorName));

                            // The role is appended in full-width brackets only when present, e.g.
                            // user A with role B gives A（B）, and an empty role gives just A.
                            String exfStr = detailInfo.basicInfo.mainUser + (StringUtils.isEmpty(detailInfo.basicInfo.mainUserDesc) ? "" : "（" + detailInfo.basicInfo.mainUserDesc + "）");
                            basicCard.dataList.add(new DetailCardItemBean("主责人", exfStr));
                            String planTime = DateUtils.getTime(detailInfo.basicInfo.modelPlanStartTime) + "-" + DateUtils.getTime(detailInfo.basicInfo.modelPlanEndTime);
                            basicCard.dataList.add(new DetailCardItemBean("计划周期", planTime));
                            basicCard.dataList.add(new DetailCardItemBean("验收人", ReviewUsersBean.getName(detailInfo.basicInfo.reviewUsers)));
                        }

                        DetailCardBean applyCard = new DetailCardBean();
                        if (detailInfo != null && detailInfo.applyInfo != null) {
                            // Uses the same name-with-role pattern as the main user row.
                            String applyNameStr = detailInfo.applyInfo.applyUser + (StringUtils.isEmpty(detailInfo.applyInfo.applyUserDesc) ? "" : "（" + detailInfo.applyInfo.applyUserDesc + "）");
                            applyCard.dataList.add(new DetailCardItemBean("申请人", applyNameStr));
                            applyCard.dataList.add(new DetailCardItemBean("申请提交时间", DateUtils.getDetailTime(detailInfo.applyInfo.applyTime)));
                            applyCard.dataList.add(new DetailCardItemBean("申请验收说明", detailInfo.applyInfo.applyExplain));

                            // Each applied check point adds one row after the three fixed rows,
                            // keeping its position, standard and attachments; an absent or empty
                            // list adds none.
                            List<ShowPlanDetailInfo.ApplyInfoBean.ModelChecksBeanX> applyPointList = detailInfo.applyInfo.modelChecks;
                            if (ListUtils.isNotEmpty(applyPointList)) {
                                for (int i = 0; i < applyPointList.size(); i++) {
                                    applyCard.dataList.add(new DetailCardItemBean(applyPointList.get(i).modelCheckPosition, applyPointList.get(i).modelCheckStandard, applyPointList.get(i).attachList));
                                }
                            }
                        }

                        DetailAcceptBean acceptBean = new DetailAcceptBean();
                        // The null check on detailInfo is repeated here because the earlier blocks
                        // are only skipped, not exited, for a null response.
                        List<ShowPlanDetailInfo.CheckInfoBean> list = detailInfo != null ? detailInfo.checkInfo : null;
                        if (ListUtils.isNotEmpty(list)) {
                            for (int i = 0; i < list.size(); i++) {
                                ShowPlanDetailInfo.CheckInfoBean data = list.get(i);
                                // Review codes 1033501, 1033502 and 1033503 give green, red and
                                // blue; any other code keeps the hint colour.
                                int resultColor = R.color.textHintColor;
                                if (data.reviewStatus == 1033501) {
                                    resultColor = R.color.green;
                                } else if (data.reviewStatus == 1033502) {
                                    resultColor = R.color.red;
                                } else if (data.reviewStatus == 1033503) {
                                    resultColor = R.color.blue;
                                }
                                // Unlike the cards above, the reviewer role uses ASCII
                                // parentheses, e.g. A(B).
                                acceptBean.dataList.add(new DetailAcceptItemBean(data.reviewUserName + (StringUtils.isEmpty(data.reviewUserDesc) ? "" : "(" + data.reviewUserDesc + ")"),
                                        data.reviewStatusName, resultColor, data.reviewExplain, DateUtils.getDetailTime(data.reviewTime), data.attachList));
                            }
                        }
                        // The view may have gone while the request ran, so the result is dropped
                        // when none is attached.
                        if (hasView()) {
                            getView().requestDataResult(detailInfo, tabBean, basicCard, applyCard, acceptBean);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().dealNetError(code, e);
                        }
                    }
                }, context));
    }
}
