/*
 * Builds the display model for one progress-plan node. requestData fetches the node detail by id.
 * When the response arrives, onNext turns it into four card beans: a summary card, a card of
 * process check items, a card of document conditions and a closing report card. It then hands
 * them, with the raw bean and its contractor conditions, to the attached view in a single
 * requestDataResult call. Failures go to the view's dealNetError instead. No state is kept between
 * requests, and each response builds fresh beans.
 */
package com.solvitec.hs.hgc.app.progressplan.detail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.app.progressplan.common.PlanPointAuditEnum;
import com.solvitec.hs.hgc.app.progressplan.common.checkitemview.DetailCheckItemCardBean;
import com.solvitec.hs.hgc.app.progressplan.common.checkitemview.DetailCheckItemCardItemBean;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardBean;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;

import java.util.List;

public class ProgressPlanDetailPresenter extends BasePresenter<IProgressPlanDetailView> {
    /**
     * The context goes to ProgressSubscriber together with the listener, and id selects the node
     * on the server. The call returns at once, and results arrive later through the listener
     * below.
     */
    public void requestData(final Context context, int id) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getPlanPointDetail(id),
                new ProgressSubscriber<ProgressPlanDetailInfo>(new SubscriberOnNextListener<ProgressPlanDetailInfo>() {
                    @Override
                    public void onNext(ProgressPlanDetailInfo bean) {
                        // Summary rows are added in a fixed order (level, source, progress, main
                        // duty users, reporter, auditors), so the view shows them in that order.
                        DetailCardBean cardBean = new DetailCardBean();
                        cardBean.dataList.add(new DetailCardItemBean("节点级别", bean.nodeLevelName));
                        cardBean.dataList.add(new DetailCardItemBean("节点来源", bean.nodeTypeName));
                        // The percent sign is appended even when the percentage is missing and
                        // passed through nullToBar.
                        cardBean.dataList.add(new DetailCardItemBean("节点进度", StringUtils.nullToBar(bean.percentage) + "%"));
                        // tuiStr stays unset unless the count is positive; a count of 2 gives
                        // "+2".
                        if (bean.nodeReturnCount > 0) {
                            cardBean.tuiStr = "+" + bean.nodeReturnCount;
                        }
                        long timeOutDay = DateUtils.getTimeOutDay(bean.nodeEndTime);
                        // chaoStr is set only for a node still in the not-started state whose
                        // timeOutDay value is positive, so 5 gives "+5". Nodes in any other state
                        // never get it.
                        if (bean.nodeStatusCode == PlanPointAuditEnum.NODE_NOT_START.getCode() && timeOutDay > 0) {
                            cardBean.chaoStr = "+" + timeOutDay;
                        }

                        StringBuilder mainDutyUser = new StringBuilder();
                        if (ListUtils.isNotEmpty(bean.mianDutyUser)) {
                            // Joins each user as name(desc) and puts "、" after every entry but the
                            // last, so users A/x and B/y give "A(x)、B(y)". An empty or null list
                            // leaves the row value as an empty string.
                            for (int i = 0; i < bean.mianDutyUser.size(); i++) {
                                if (i == bean.mianDutyUser.size() - 1) {
                                    mainDutyUser.append(StringUtils.nullToBar(bean.mianDutyUser.get(i).userName) + "(" + StringUtils.nullToBar(bean.mianDutyUser.get(i).userDesc) +")");
                                } else {
                                    mainDutyUser.append(StringUtils.nullToBar(bean.mianDutyUser.get(i).userName) + "(" + StringUtils.nullToBar(bean.mianDutyUser.get(i).userDesc) +")");
                                    mainDutyUser.append("、");
                                }
                            }
                        }
                        cardBean.dataList.add(new DetailCardItemBean("主责人", mainDutyUser.toString()));

                        // Without a reportUser the row still appears, showing the literal "-(-)",
                        // so the card keeps the same rows.
                        if (bean.reportUser != null) {
                            cardBean.dataList.add(new DetailCardItemBean("汇报人", StringUtils.nullToBar(bean.reportUser.userName) + "(" + StringUtils.nullToBar(bean.reportUser.userDesc) + ")"));
                        } else {
                            cardBean.dataList.add(new DetailCardItemBean("汇报人", "-(-)"));
                        }


                        StringBuilder checkUser = new StringBuilder();
                        if (ListUtils.isNotEmpty(bean.checkUser)) {
                            // Uses the same joining rule as the main duty users above.
                            for (int i = 0; i < bean.checkUser.size(); i++) {
                                if (i == bean.checkUser.size() - 1) {
                                    checkUser.append(StringUtils.nullToBar(bean.checkUser.get(i).userName) + "(" + StringUtils.nullToBar(bean.checkUser.get(i).userDesc) +")");
                                } else {
                                    checkUser.append(StringUtils.nullToBar(bean.checkUser.get(i).userName) + "(" + StringUtils.nullToBar(bean.checkUser.get(i).userDesc) +")");
                                    checkUser.append("、");
                                }
                            }
                        }
                        cardBean.dataList.add(new DetailCardItemBean("审核人", checkUser.toString()));

                        DetailCheckItemCardBean checkItemCardBean = new DetailCheckItemCardBean();
                        List<ProgressPlanDetailInfo.CheckConditionBean> checkCondition = bean.checkCondition;
                        // With no check conditions the card keeps an empty list and its title is
                        // never set.
                        if (ListUtils.isNotEmpty(checkCondition)) {
                            int finishNum = 0;
                            for (int i = 0; i < checkCondition.size(); i++) {
                                int engineeringCheckStatusCode = checkCondition.get(i).engineeringCheckStatusCode;

                                // Each item maps the server status to stateId 3, 2 or 1, where 1
                                // covers every code other than the two listed. The server's own
                                // status text goes into stateName unchanged.
                                DetailCheckItemCardItemBean detailCheckItemCardItemBean = new DetailCheckItemCardItemBean();
                                // status codes from the server: 1026553 = checked, 1026552 = checking
                                if (engineeringCheckStatusCode == 1026553) {
                                    detailCheckItemCardItemBean.stateId = 3;
                                    // Only finished items count, so three conditions with one
                                    // finished give the title count "(1/3)".
                                    finishNum++;
                                } else if (engineeringCheckStatusCode == 1026552){
                                    detailCheckItemCardItemBean.stateId = 2;
                                } else {
                                    detailCheckItemCardItemBean.stateId = 1;
                                }
                                detailCheckItemCardItemBean.name = checkCondition.get(i).checkItemName;
                                detailCheckItemCardItemBean.content = checkCondition.get(i).partName;
                                detailCheckItemCardItemBean.stateName = checkCondition.get(i).engineeringCheckStatus;

                                checkItemCardBean.dataList.add(detailCheckItemCardItemBean);
                            }
                            // The title is built after the loop, once finishNum is final.
                            checkItemCardBean.titleStr = "工序类完成条件(" + finishNum + "/" + checkCondition.size() + ")";
                        }

                        DetailInformationCardBean informationCardBean = new DetailInformationCardBean();
                        List<ProgressPlanDetailInfo.NonCheckConditionBean> nonCheckCondition = bean.nonCheckCondition;
                        // Each document condition keeps its id next to its name. The title shows
                        // only the total, so four conditions give "(4)".
                        if (ListUtils.isNotEmpty(nonCheckCondition)) {
                            for (int i = 0; i < nonCheckCondition.size(); i++) {
                                informationCardBean.dataList.add(new DetailInformationCardItemBean(nonCheckCondition.get(i).plNdnonEngineeringId,
                                        nonCheckCondition.get(i).completeConditionName));
                            }
                            informationCardBean.titleStr = "资料类完成条件(" + nonCheckCondition.size() + ")";
                        }

                        // Contractor conditions are not converted and reach the view as the raw
                        // list.
                        List<ProgressPlanDetailInfo.ContractorConditionBean> contractorCondition = bean.contractorCondition;

                        DetailCardBean endCardBean = new DetailCardBean();
                        ProgressPlanDetailInfo.CompleteConditionInfoBean completeConditionInfo = bean.completeConditionInfo;
                        // The closing card is filled only when completion info exists; otherwise
                        // the view receives an empty endCardBean.
                        if (completeConditionInfo != null) {
                            // The report time is formatted with getDetailTime, and the actual
                            // begin and end dates with getTime.
                            endCardBean.dataList.add(new DetailCardItemBean("汇报时间", DateUtils.getDetailTime(completeConditionInfo.nodeReportTime)));
                            endCardBean.dataList.add(new DetailCardItemBean("操作人", completeConditionInfo.operateUser.userName));
                            endCardBean.dataList.add(new DetailCardItemBean("实际开始", DateUtils.getTime(completeConditionInfo.nodeActualBeginTime)));
                            endCardBean.dataList.add(new DetailCardItemBean("实际完成", DateUtils.getTime(completeConditionInfo.nodeActualEndTime)));
                            endCardBean.dataList.add(new DetailCardItemBean("汇报说明", completeConditionInfo.nodeReportDesc));

                            // getFileGroup combines the attachment groups and the check files, and
                            // each resulting group becomes an extra row after the five text rows.
                            List<FileGroupBean> fileBeans = FileGroupBean.getFileGroup(completeConditionInfo.attachGroupList, completeConditionInfo.checkFile);
                            for (int i = 0; i < fileBeans.size(); i++) {
                                endCardBean.dataList.add(new DetailCardItemBean(fileBeans.get(i)));
                            }
                        }


                        // The response can arrive after the view has detached. In that case this
                        // check drops the already built beans.
                        if (hasView()) {
                            getView().requestDataResult(bean, cardBean, checkItemCardBean, informationCardBean, endCardBean, contractorCondition);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // The base subscriber's handling runs first, then the error is forwarded
                        // to the view if one is still attached.
                        super.onError(errorCode, e);
                        if (hasView()) {
                            getView().dealNetError(errorCode, e);
                        }
                    }
                }, context));
    }
}
