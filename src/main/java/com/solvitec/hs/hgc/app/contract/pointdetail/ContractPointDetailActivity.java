/*
 * Shows the details of one contract node. The node id comes from the launching intent, and the
 * presenter is asked for the detail. When requestDataResult receives the entity, it rebuilds a
 * stack of cards: header tab, node, check items, information, report, report review, relief,
 * relief review and ERP review. It then picks the bottom action buttons from the page operate
 * code. Clicks on those buttons dispatch on the stored operateCode to other screens.
 * Pull-to-refresh, the two result callbacks and matching EventBus messages all reload the page by
 * calling execute again, so each reload redraws every card from the newest response.
 */
package com.solvitec.hs.hgc.app.contract.pointdetail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.ContractJumpUtils;
import com.solvitec.hs.hgc.app.contract.common.ContractNodeInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptItemBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.app.progressplan.common.checkitemview.DetailCheckCardView;
import com.solvitec.hs.hgc.app.progressplan.common.checkitemview.DetailCheckItemCardBean;
import com.solvitec.hs.hgc.app.progressplan.common.checkitemview.DetailCheckItemCardItemBean;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardBean;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardView;
import com.solvitec.hs.hgc.app.workstart.WorkStartJumpUtils;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.ApplyUserBean;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditItemBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 合同节点详情页面
 */
public class ContractPointDetailActivity extends BaseDetailActivity<ContractPointDetailPresenter> implements IContractPointDetailView {

    /**
     * Node id read from the "contract_id" extra. It is sent to the presenter on every request and
     * passed to most jump targets.
     */
    private int nodeId;

    @BindView(R.id.card_tab)
    DetailTabView cardTabView;

    @BindView(R.id.card_point)
    DetailCardView pointCardView;

    @BindView(R.id.card_checkitem)
    DetailCheckCardView checkCardView;

    @BindView(R.id.card_information)
    DetailInformationCardView informationCardView;

    @BindView(R.id.card_report_info)
    DetailCardView reportCardView;

    @BindView(R.id.card_audit)
    DetailAuditView auditCardView;

    @BindView(R.id.card_yqmz)
    DetailCardView yqmzCardView;

    /**
     * Review list shown next to yqmzCardView. Both cards depend on the same isShowYqmz status
     * check, so they appear or hide together when their data exists.
     */
    @BindView(R.id.card_yqmz_audit)
    DetailAcceptView yqmzAuditCardView;

    @BindView(R.id.card_erp_audit)
    DetailAuditView erpAuditCardView;

    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    @BindView(R.id.tv_operate_left)
    TextView leftOperateTV;

    @BindView(R.id.tv_operate_right)
    TextView rightOperateTV;

    @BindView(R.id.ivFzq)
    ImageView ivFzq;

    /**
     * The tag of this arrow holds a Boolean collapse flag for the node card. onViewClick toggles
     * it.
     */
    @BindView(R.id.ivNodeArrow)
    ImageView ivNodeArrow;

    /**
     * Node section of the latest response. It can be null, so every later card and click path
     * checks it before use.
     */
    private ContractNodeInfo nodeInfo;

    /**
     * Copied from pageOperateCode on each response. The same value picks the button labels and the
     * screen the right button opens, so the label and the destination always match.
     */
    private int operateCode;//操作状态码

    /**
     * Latest non-null response. It stays null until the first result arrives, and the click
     * handlers read reliefInfo and nodeInfo from it.
     */
    private ContractPointDetailEntity detailInfo;

    /**
     * Attachment prerequisite list from the latest response, passed as is to the report screen.
     */
    private List<ContractPointDetailEntity.AttachPreListBean> informationList;

    //状态码
    private final static int OPERATE_REPORT        = 1015621;
    /**
     * Values compared against pageOperateCode. Each one has its own branch both when labelling
     * buttons and when handling the right click. OPERATE_FINAL is the only one that also shows the
     * left button.
     */
    private final static int OPERATE_Re_REPORT     = 1015622;
    private final static int OPERATE_AUDIT_REPORT  = 1015623;
    private final static int OPERATE_WORK_START    = 1015624;
    private final static int OPERATE_AUDIT_WORK_START  = 1015625;
    private final static int OPERATE_RE_WORK_START = 1015626;
    private final static int OPERATE_SUBMIT_YQMZ  = 1016601;
    private final static int OPERATE_RE_YQMZ       = 1016602;
    private final static int OPERATE_AUDIT_YQMZ  = 1016604;
    private final static int OPERATE_FINAL  = 1016603;

    @Override
    protected boolean getData(Intent intent) {
        // getIntExtra falls back to 0 when the extra is absent.
        nodeId = intent.getIntExtra("contract_id", 0);

        // An absent or zero id is reported as invalid data, so zero never reaches the presenter
        // from here.
        return nodeId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("合同节点详情");

        // The refresh indicator is closed at once, before the reload is issued. It does not wait
        // for the network reply.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    @Override
    protected void execute() {
        // The reply comes back through requestDataResult, which rebuilds every card.
        getPresenter().requestDetail(this, nodeId);
    }

    @Override
    public void requestDataResult(ContractPointDetailEntity data) {
        // A null response leaves all cards and buttons exactly as the previous render left them.
        if (data != null) {
            this.detailInfo = data;
            // nodeInfo is overwritten even when it is null. Every later card condition tests
            // nodeInfo != null, so a missing node hides the report, report review, relief, relief
            // review and ERP cards.
            nodeInfo = data.nodeInfo;
            if (nodeInfo != null) {
                DetailTabBean detailTabBean = new DetailTabBean();
                detailTabBean.name = nodeInfo.contractNodeName;
                // Produces, for example, "计划工期:start 至 end(30天)". The day count is schedulePlan
                // from the server, not computed here.
                detailTabBean.desc = "计划工期:" + DateUtils.getTime(nodeInfo.contractNodePlanBegin) + " 至 " + DateUtils.getTime(nodeInfo.contractNodePlanEnd) + "(" + nodeInfo.schedulePlan + "天)";
                //非未汇报才展示
                if (nodeInfo.contractNodeStatus > ContractPointStatusEnum.HB_DHB.getCode()) {
                    // This visibility is provisional. The report section below sets reportCardView
                    // visibility again in both branches, so that later check decides what is
                    // finally shown.
                    reportCardView.setVisibility(View.VISIBLE);
                } else {
                    reportCardView.setVisibility(View.GONE);
                }

                // The status icon name is looked up in ContractPointStatusEnum from the node
                // status code.
                detailTabBean.stateIconName = ContractPointStatusEnum.getNameByCode(nodeInfo.contractNodeStatus);
                cardTabView.setData(detailTabBean);


                // Row order is content, contract name and code, then the optional mid-node rows,
                // with the value-declaration row always last.
                DetailCardBean detailCardBean = new DetailCardBean();
                detailCardBean.dataList.add(new DetailCardItemBean("节点内容", nodeInfo.contractNodeContent));
                detailCardBean.dataList.add(new DetailCardItemBean("合同名称", nodeInfo.contractName));
                detailCardBean.dataList.add(new DetailCardItemBean("合同编号", nodeInfo.contractCode));
                // With midNodeFlag the card gains the actual period, the main person and the
                // reviewers. Without it, ivFzq is made visible instead.
                if(nodeInfo.midNodeFlag){
                    // A zero begin or end time is treated as not yet known, so the actual period
                    // row appears only when both times are set.
                    if(nodeInfo.contractNodeActualBegin!=0 && nodeInfo.contractNodeActualEnd!=0){
                        detailCardBean.dataList.add(new DetailCardItemBean("实际工期", DateUtils.getTime(nodeInfo.contractNodeActualBegin) + " 至 " + DateUtils.getTime(nodeInfo.contractNodeActualEnd) + "(" + nodeInfo.scheduleDay + "天)"));
                    }

                    detailCardBean.dataList.add(new DetailCardItemBean("节点主责人", ApplyUserBean.getName(nodeInfo.mainChargePeo)));

                    detailCardBean.dataList.add(new DetailCardItemBean("节点审核人", CheckUserBean.getName(nodeInfo.examineList)));
                }else {
                    ivFzq.setVisibility(View.VISIBLE);
                }

                // Maps 1015651 to "未开始" in hint colour, 1015652 to "审核中" in blue and 1015653 to
                // "已完成" in green. Any other value still adds the row, with empty text in the
                // normal text colour.
                if (nodeInfo.valueDeclareStatus == 1015651) {
                    detailCardBean.dataList.add(new DetailCardItemBean("产值申报状态", "未开始", R.color.textHintColor));
                } else if (nodeInfo.valueDeclareStatus == 1015652) {
                    detailCardBean.dataList.add(new DetailCardItemBean("产值申报状态", "审核中", R.color.blue));
                } else if (nodeInfo.valueDeclareStatus == 1015653) {
                    detailCardBean.dataList.add(new DetailCardItemBean("产值申报状态", "已完成", R.color.green));
                } else {
                    detailCardBean.dataList.add(new DetailCardItemBean("产值申报状态", "", R.color.textColor));
                }
                pointCardView.setData(detailCardBean);
            }

            List<ContractPointDetailEntity.ProcessPreListBean> processPreList = data.processPreList;
            // The check item card is shown only when the list has entries. Otherwise it is hidden.
            if (ListUtils.isNotEmpty(processPreList)) {
                checkCardView.setVisibility(View.VISIBLE);
                DetailCheckItemCardBean checkItemCardBean = new DetailCheckItemCardBean();
                for (int i = 0; i < processPreList.size(); i++) {
                    // Each row shows the name and a progress count. For example, completedNum 3
                    // and totNum 5 give "(3/5)".
                    checkItemCardBean.dataList.add(new DetailCheckItemCardItemBean(processPreList.get(i).ndPreName, "(" + processPreList.get(i).completedNum + "/" + processPreList.get(i).totNum + ")", 0, ""));
                }
                checkCardView.setData(checkItemCardBean);

                //检查进入检查清单
                checkCardView.setOnItemClick(new BaseRVAdapter.OnItemClickListner2() {
                    @Override
                    public void onItemClickListner(View view, int i, Object o) {
                        // The listener captures this render's list, so the index is checked
                        // against that list before opening its check list screen.
                        if (i < processPreList.size()) {
                            ContractJumpUtils.jumpToContractCheckListActivity(ContractPointDetailActivity.this, processPreList.get(i));

                        }
                    }
                });
            } else {
                checkCardView.setVisibility(View.GONE);
            }



            List<ContractPointDetailEntity.AttachPreListBean> attachPreList = data.attachPreList;
            // Kept even when null or empty, so the report screen always receives the list from the
            // latest response.
            informationList = data.attachPreList;
            if (ListUtils.isNotEmpty(attachPreList)) {
                informationCardView.setVisibility(View.VISIBLE);
                DetailInformationCardBean detailInformationCardBean = new DetailInformationCardBean();
                for (int i = 0; i < attachPreList.size(); i++) {
                    // Each information row keeps the prerequisite id together with its name.
                    detailInformationCardBean.dataList.add(new DetailInformationCardItemBean(attachPreList.get(i).ndPreId, attachPreList.get(i).ndPreName));
                }

                informationCardView.setData(detailInformationCardBean);
            } else {
                informationCardView.setVisibility(View.GONE);
            }



            ContractPointDetailEntity.ReportInfoBean reportInfoBean = data.reportInfo;
            //有汇报信息且当前状态需展示汇报时才展示卡片
            if (reportInfoBean != null && nodeInfo != null && getPresenter().isShowReport(nodeInfo.contractNodeStatus)) {
                reportCardView.setVisibility(View.VISIBLE);
                DetailCardBean detailReportCardBean = new DetailCardBean();
                detailReportCardBean.dataList.add(new DetailCardItemBean("汇报时间", DateUtils.getDetailTime(reportInfoBean.reportTime)));
                detailReportCardBean.dataList.add(new DetailCardItemBean("实际完成", DateUtils.getDetailTime(reportInfoBean.nodeActualEt)));
                detailReportCardBean.dataList.add(new DetailCardItemBean("汇报说明", reportInfoBean.reportExplain));

                // Each no-check prerequisite becomes a FileGroupBean with its id, name and
                // attachments. It is appended as one attachment row after the three text rows.
                List<ContractPointDetailEntity.ReportInfoBean.NoCheckPreListBean> noCheckPreList = reportInfoBean.noCheckPreList;
                if (ListUtils.isNotEmpty(noCheckPreList)) {
                    for (int i = 0; i < noCheckPreList.size(); i++) {
                        FileGroupBean fileGroupBean = new FileGroupBean();
                        fileGroupBean.attachGroupId = noCheckPreList.get(i).ndPreId;
                        fileGroupBean.attachGroupName = noCheckPreList.get(i).ndPreName;
                        fileGroupBean.attachList = noCheckPreList.get(i).attachList;

                        detailReportCardBean.dataList.add(new DetailCardItemBean(fileGroupBean, false));
                    }
                }

                reportCardView.setData(detailReportCardBean);
            } else {
                reportCardView.setVisibility(View.GONE);
            }


            List<ContractPointDetailEntity.ReportReviewListBean> reportReviewList = data.reportReviewList;
            //有汇报审核信息且当前状态需展示汇报时才展示卡片
            if (ListUtils.isNotEmpty(reportReviewList) && nodeInfo != null && getPresenter().isShowReport(nodeInfo.contractNodeStatus)) {
                auditCardView.setVisibility(View.VISIBLE);
                DetailAuditBean auditBean = new DetailAuditBean();
                for (int i = 0; i < reportReviewList.size(); i++) {
                    DetailAuditItemBean detailAuditItemBean = new DetailAuditItemBean();
                    detailAuditItemBean.reviewUserName = reportReviewList.get(i).reviewUserName;
                    // The status description goes into reviewTypeName, and the raw status goes
                    // into reviewType.
                    detailAuditItemBean.reviewTypeName = reportReviewList.get(i).reviewStatusDesc;
                    detailAuditItemBean.reviewUserDesc = reportReviewList.get(i).reviewUserDesc;
                    detailAuditItemBean.reviewExplain = reportReviewList.get(i).reviewExplain;
                    detailAuditItemBean.reviewType = reportReviewList.get(i).reviewStatus;
                    detailAuditItemBean.reviewTime = reportReviewList.get(i).reviewTime;
                    auditBean.dataList.add(detailAuditItemBean);
                }

                auditCardView.setData(auditBean);
            } else {
                auditCardView.setVisibility(View.GONE);
            }

            ContractPointDetailEntity.ReliefInfoBean reliefInfo = data.reliefInfo;
            //有免责信息且当前状态需展示逾期免责时才展示卡片
            if (reliefInfo != null && nodeInfo != null && getPresenter().isShowYqmz(nodeInfo.contractNodeStatus)) {
                yqmzCardView.setVisibility(View.VISIBLE);
                DetailCardBean detailCardBean = new DetailCardBean();
                detailCardBean.dataList.add(new DetailCardItemBean("申请时间", DateUtils.getDetailTime(reliefInfo.applyReliefTime)));
                // Only a flag of 1 shows "是". Every other value shows "否".
                detailCardBean.dataList.add(new DetailCardItemBean("是否申请免责", reliefInfo.applyReliefFlag == 1 ? "是" : "否"));
                detailCardBean.dataList.add(new DetailCardItemBean("申请免责天数", reliefInfo.applyReliefDay + "天"));
                detailCardBean.dataList.add(new DetailCardItemBean("免责说明", reliefInfo.applyReason));

                // The overdue reason row is added only when the text is not empty. Attachment rows
                // follow after it.
                if (StringUtils.isNotEmpty(reliefInfo.overdueExplain)) {
                    detailCardBean.dataList.add(new DetailCardItemBean("逾期原因", reliefInfo.overdueExplain));
                }

                if (ListUtils.isNotEmpty(reliefInfo.comAttactList)) {
                    for (int i = 0; i < reliefInfo.comAttactList.size(); i++) {
                        detailCardBean.dataList.add(new DetailCardItemBean(reliefInfo.comAttactList.get(i), false));
                    }
                }

                yqmzCardView.setData(detailCardBean);
            } else {
                yqmzCardView.setVisibility(View.GONE);
            }

            List<ContractPointDetailEntity.ReviewListBean> reviewList = data.reviewList;
            //有审核信息且当前状态需展示逾期免责时才展示卡片
            if (ListUtils.isNotEmpty(reviewList) && nodeInfo != null && getPresenter().isShowYqmz(nodeInfo.contractNodeStatus)) {
                yqmzAuditCardView.setVisibility(View.VISIBLE);
                DetailAcceptBean cardBean = new DetailAcceptBean();

                for (int i = 0; i < reviewList.size(); i++) {
                    int reviewColor = 0;
                    // Review status picks the colour: 1033501 is green, 1033502 is red and 1033503
                    // is blue. Any other status leaves reviewColor at 0.
                    if (reviewList.get(i).reviewStatus == 1033501) {
                        reviewColor = R.color.green;
                    } else if (reviewList.get(i).reviewStatus == 1033502) {
                        reviewColor = R.color.red;
                    } else if (reviewList.get(i).reviewStatus == 1033503) {
                        reviewColor = R.color.blue;
                    }

                    // The title is built as "name(desc)", with both parts passed through
                    // StringUtils.nullToBar. The time is formatted with getDetailTime.
                    DetailAcceptItemBean itemBean = new DetailAcceptItemBean(StringUtils.nullToBar(reviewList.get(i).reviewUserName) + "(" + StringUtils.nullToBar(reviewList.get(i).reviewUserDesc) + ")",
                            reviewList.get(i).reviewExplain, reviewColor, reviewList.get(i).reviewStatusName, DateUtils.getDetailTime(reviewList.get(i).reviewTime));

                    cardBean.dataList.add(itemBean);
                }
                yqmzAuditCardView.setData(cardBean);
            } else {
                yqmzAuditCardView.setVisibility(View.GONE);
            }




            ContractPointDetailEntity.ErpReviewInfoBean erpReviewInfo = data.erpReviewInfo;
            // The ERP card holds a single item built from erpReviewInfo. It is gated by isShowErp
            // rather than the report or relief checks.
            if(erpReviewInfo!=null&&nodeInfo!=null&&getPresenter().isShowErp(nodeInfo.contractNodeStatus)){
                erpAuditCardView.setVisibility(View.VISIBLE);
            DetailAuditBean auditBean=new DetailAuditBean();
               DetailAuditItemBean itemBean=new DetailAuditItemBean();
                itemBean.reviewUserName=erpReviewInfo.erpReviewUserName;
                // reviewTypeName is built from the day fields. For example, reliefDay "5" and
                // finalDay "3" give "甲方免责天数:5\n最终免责天数:3". With only finalDay set, the text starts
                // with the line break.
                StringBuilder stringBuilder=new StringBuilder();
                if(StringUtils.isNotEmpty(erpReviewInfo.reliefDay)){
                    stringBuilder.append("甲方免责天数:"+erpReviewInfo.reliefDay);
                }
                if(StringUtils.isNotEmpty(erpReviewInfo.finalDay)){
                    stringBuilder.append("\n最终免责天数:"+erpReviewInfo.finalDay);
                }

                itemBean.reviewTypeName=stringBuilder.toString();
                itemBean.reviewUserDesc=erpReviewInfo.erpReviewUserDesc;
                itemBean.reviewExplain=erpReviewInfo.reviewExplain;
                itemBean.reviewTime=erpReviewInfo.reviewTime;

              auditBean.dataList.add(itemBean);
                erpAuditCardView.setData(auditBean);
            }else {
                erpAuditCardView.setVisibility(View.GONE);
            }


            //根据操作码展示操作按钮
            operateCode = data.pageOperateCode;
            // The left button is hidden first so that only the OPERATE_FINAL branch reveals it
            // again. The right button is hidden in the final else branch.
            leftOperateTV.setVisibility(View.GONE);

            //汇报
            if (operateCode == OPERATE_REPORT) {
                rightOperateTV.setVisibility(View.VISIBLE);
                rightOperateTV.setText("汇报完成");
            }
            //重新汇报
            else if (operateCode == OPERATE_Re_REPORT) {
                rightOperateTV.setVisibility(View.VISIBLE);
                rightOperateTV.setText("重新汇报");
            }
            //审核汇报
            else if (operateCode == OPERATE_AUDIT_REPORT) {
                rightOperateTV.setVisibility(View.VISIBLE);
                rightOperateTV.setText("审核汇报");
            } else if (operateCode == OPERATE_SUBMIT_YQMZ) {
                rightOperateTV.setVisibility(View.VISIBLE);
                rightOperateTV.setText("逾期免责申请");
            } else if (operateCode == OPERATE_RE_YQMZ) {
                rightOperateTV.setVisibility(View.VISIBLE);
                rightOperateTV.setText("逾期免责重新申请");
            }
            else if (operateCode == OPERATE_AUDIT_YQMZ) {
                rightOperateTV.setVisibility(View.VISIBLE);
                rightOperateTV.setText("审核逾期免责");
            }
            else if (operateCode == OPERATE_WORK_START) {
                rightOperateTV.setVisibility(View.VISIBLE);
                rightOperateTV.setText("开工申请");
            }
            //审核开工申请
            else if (operateCode == OPERATE_AUDIT_WORK_START) {
                rightOperateTV.setVisibility(View.VISIBLE);
                rightOperateTV.setText("审核开工申请");
            }
            //重新申请开工
            else if (operateCode == OPERATE_RE_WORK_START) {
                rightOperateTV.setVisibility(View.VISIBLE);
                rightOperateTV.setText("开工重新申请");
            }else if (operateCode == OPERATE_FINAL) {
                rightOperateTV.setVisibility(View.VISIBLE);
                leftOperateTV.setVisibility(View.VISIBLE);
                leftOperateTV.setText("填报最终确认时间");
                rightOperateTV.setText("同意甲方免责天数");
            }
            else {
                // Any code not listed above hides the right button, leaving no action available.
                rightOperateTV.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public void sureErpDayResult() {
        // After the success toast, the page reloads so the cards and buttons reflect the new node
        // state.
        ToastUtils.showShort("同意成功");
        //刷新数据
        execute();
    }

    @Override
    public void submitFinalDayResult() {
        // Same reload after a successful final-day submission.
        ToastUtils.showShort("提交成功~");
        //刷新数据
        execute();
    }

    /**
     * One handler serves the node title toggle and both action buttons.
     */
    @OnClick({R.id.llNodeTitle, R.id.tv_operate_right,R.id.tv_operate_left})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operate_left:
                // The left button is visible only under OPERATE_FINAL. It opens the audit screen
                // with true, while the right button under the same code passes false. Both read
                // reliefInfo from the latest response.
                ContractJumpUtils.jumpToCPDetailAuditActivity(ContractPointDetailActivity.this, nodeId, detailInfo.reliefInfo, true);
                break;
            case R.id.llNodeTitle:
                // The tag starts as null, and the first click sets it to false, meaning expanded.
                // False then hides the card, stores true and shows the up arrow. True shows the
                // card, stores false and shows the down arrow.
                if (ivNodeArrow.getTag() == null) {
                    ivNodeArrow.setTag(false);
                }
                if ((boolean) ivNodeArrow.getTag()) {
                    pointCardView.setVisibility(View.VISIBLE);
                    ivNodeArrow.setTag(false);
                    ivNodeArrow.setBackground(getResources().getDrawable(R.drawable.arrow_down));
                } else {
                    pointCardView.setVisibility(View.GONE);
                    ivNodeArrow.setTag(true);
                    ivNodeArrow.setBackground(getResources().getDrawable(R.drawable.arrow_up));
                }
                break;
            case R.id.tv_operate_right:
                //汇报、重新汇报
                if (operateCode == OPERATE_REPORT || operateCode == OPERATE_Re_REPORT) {
                    ContractJumpUtils.jumpToContractPointReportActivity(ContractPointDetailActivity.this, nodeId, informationList);
                }
                //审核汇报
                else if (operateCode == OPERATE_AUDIT_REPORT) {
                    ContractJumpUtils.jumpToContractPointReportAuditActivity(ContractPointDetailActivity.this, nodeId);
                }
                //逾期免责申请、逾期免责重新申请
                else if (operateCode == OPERATE_SUBMIT_YQMZ || operateCode == OPERATE_RE_YQMZ) {
                    if (detailInfo != null && detailInfo.nodeInfo != null) {
                        // Builds period strings in the same form as the header, but without the
                        // day count.
                        String planTime = DateUtils.getTime(detailInfo.nodeInfo.contractNodePlanBegin) + " 至 " + DateUtils.getTime(detailInfo.nodeInfo.contractNodePlanEnd);
                        String actualTime = DateUtils.getTime(detailInfo.nodeInfo.contractNodeActualBegin) + " 至 " + DateUtils.getTime(detailInfo.nodeInfo.contractNodeActualEnd);

                        // Passes the contract id, node id, planned and actual periods, overdue
                        // days and completeNodeFlag to the relief application screen.
                        ContractJumpUtils.jumpToContractPointOutDayActivity(ContractPointDetailActivity.this, detailInfo.nodeInfo.ctContractId, nodeId, planTime, actualTime, detailInfo.nodeInfo.overdueDay, nodeInfo.completeNodeFlag);
                    }

                }
                //审核逾期免责
                else if (operateCode == OPERATE_AUDIT_YQMZ) {
                    ContractJumpUtils.jumpToContractPointOutTimeAuditActivity(ContractPointDetailActivity.this, nodeId);
                }

                //开工申请
                else if (operateCode == OPERATE_WORK_START || operateCode == OPERATE_RE_WORK_START) {

                    // Applying and re-applying share one screen fed with the whole node. Without
                    // node data, the click does nothing.
                    if (nodeInfo != null) {
                        WorkStartJumpUtils.jumpToWorkStartApplyActivity(this, false, nodeInfo);
                    }
                }
                //审核开工申请
                else if (operateCode == OPERATE_AUDIT_WORK_START) {

                    if (nodeInfo != null) {
                        // The audit screen is opened by the start application id carried on the
                        // node.
                        WorkStartJumpUtils.jumpToWorkStartAuditActivity(this, false, nodeInfo.ctNodeStartApplyId);
                    }
                }
                else if (operateCode == OPERATE_FINAL) {
                    ContractJumpUtils.jumpToCPDetailAuditActivity(ContractPointDetailActivity.this, nodeId, detailInfo.reliefInfo, false);
                }

                break;
        }
    }



    @Override
    protected int getLayoutId() {
        // Layout that supplies every view bound above, including llNodeTitle, which is used only
        // as a click target.
        return R.layout.activity_ct_point_detail;
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true makes the activity take part in EventBus delivery to onReceiveEvent.
        return true;
    }

    /**
     * Delivered on the main thread because execute goes through the presenter to redraw views.
     * Three tags trigger a reload, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.REFRESH_CONTRACT_NODE_DETAIL || message.code == EventBusTag.REFRESH_CONTRACT || message.code == EventBusTag.SUBMIT_WORK_START) {
            execute();
        }
    }

    @Override
    protected ContractPointDetailPresenter createPresenter() {
        // A new presenter instance is created for this activity, and getPresenter then returns it
        // for requests and status checks.
        return new ContractPointDetailPresenter();
    }

}
