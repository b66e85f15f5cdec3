/*
 * Shows the detail of one work-start application, loaded through either the contract path or the
 * node path depending on the is_contract extra, with one action button whose meaning comes from
 * the server's page operation code. execute asks the presenter for the detail. The presenter
 * answers through requestContractDetailResult or requestPointDetailResult, which fill the tab
 * header, the info cards, the audit list and the operate button, and also store applyInfo and
 * pageOperateCode. onViewClick later reads those two fields to choose between reapplying, auditing
 * and confirming as read. A successful submit, a pull to refresh and a SUBMIT_WORK_START event
 * each call execute again, so the screen is rebuilt from fresh data.
 */
package com.solvitec.hs.hgc.app.workstart.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.workstart.WorkStartJumpUtils;
import com.solvitec.hs.hgc.app.workstart.common.WorkStrartApplyEnum;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.BaseDialog;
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
 * The five operate codes below are matched against the server's pageOperateCode twice: when a
 * result method labels the button, and again in onViewClick. The two places must stay in step. The
 * contract path uses reReportCode, AuditCode and ReadCode; the node path uses PreReportCode and
 * PAuditCode.
 */
public class WorkStartDetailActivity extends BaseDetailActivity<WorkStartDetailPresenter> implements IWorkStartDetailView {

    //合同树形列表的重新申请(重上报)
    private static final int reReportCode = 1017523;
    //合同树形列表的已阅(操作)
    private static final int ReadCode = 1017525;
    //合同树形列表的审核（操作)
    private static final int AuditCode = 1017524;
    //节点列表的重新申请（ 重上报)
    private static final int PreReportCode = 1017533;
    //节点列表的审核(操作)
    private static final int PAuditCode = 1017534;

    /**
     * Holds contract info on the contract path; the node path reuses it for the node info card
     * with its own title and icon.
     */
    @BindView(R.id.card_htxx)
    DetailCardView HTXXCardView;
    /**
     * Application card; on the contract path it is hidden when dataSource is 2, and nothing in
     * this class shows it again.
     */
    @BindView(R.id.card_sqxx)
    DetailCardView SQXXCardView;
    /**
     * Shown only when the result carries a non-empty checkInfo list; otherwise set to GONE.
     */
    @BindView(R.id.card_audit)
    DetailAuditView auditView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    /**
     * Hidden at the start of every result and shown with a label only when the operate code
     * matches a branch; clicks reach onViewClick through the binding class.
     */
    @BindView(R.id.tv_operate)
    TextView operateTV;
    @BindView(R.id.card_tab)
    DetailTabView tabView;
    /**
     * Used only on the contract path: visible when syncInfo is present and filled with the sync
     * time, the actual start time and one attachment group.
     */
    @BindView(R.id.card_xfxx)
    DetailCardView cardXfxx;
    /**
     * Used only on the contract path: visible when readInfo is present, with the read time and the
     * reader.
     */
    @BindView(R.id.card_ydxx)
    DetailCardView cardYdxx;

    /**
     * Read once in getData; it picks the presenter request and is also forwarded to the reapply
     * and audit screens.
     */
    private boolean isContract;     //是否是合同列表进入
    private String startId;         //开工令Id

    /**
     * Copied from the latest result; it stays 0 until a result arrives, so a click before then
     * matches no branch and does nothing.
     */
    private int pageOperateCode;    //页面操作code
    /**
     * applyInfo from the latest result, with the entity's attachList copied into it; it is handed
     * to the reapply screen and may be null.
     */
    private WorkStartApplyInfo applyInfo;

    @Override
    protected WorkStartDetailPresenter createPresenter() {
        return new WorkStartDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_start_detail;
    }

    /**
     * Returns true only when a non-empty start_id extra is present; a missing is_contract extra
     * defaults to false, which selects the node path.
     */
    @Override
    protected boolean getData(Intent intent) {
        startId = intent.getStringExtra("start_id");
        isContract = intent.getBooleanExtra("is_contract", false);
        return StringUtils.isNotEmpty(startId);
    }

    @Override
    protected void initView() {
        setTitleString("开工申请详情");
        // A pull to refresh simply reloads the whole detail.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Stops the spinner first, so the reload runs without it and the views change only
                // when the presenter's result arrives.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    /**
     * Single load entry point, shared by the refresh listener, submitResult and onReceiveEvent.
     */
    @Override
    protected void execute() {
        getPresenter().requestDetail(this, isContract, startId);
    }

    /**
     * A null entity is ignored, so the views keep whatever the previous result put in them.
     */
    @Override
    public void requestContractDetailResult(ContractWorkStartDetailEntity entity) {
        if (entity != null) {
            // The attachments travel inside applyInfo so the reapply screen receives them along
            // with the other application fields.
            this.applyInfo = entity.applyInfo;
            if (applyInfo != null) {
                applyInfo.attachList = entity.attachList;
            }

            //合同信息
            ContractWorkStartDetailEntity.ContractInfoBean contractInfo = entity.contractInfo;
            if (contractInfo != null) {
                DetailTabBean tabBean = new DetailTabBean();
                tabBean.name = contractInfo.contractName;
                tabBean.desc = contractInfo.contractCode;
                // 此处状态区分颜色
                tabBean.stateIconName = contractInfo.applyStatusName;
                // Status codes from WorkStrartApplyEnum choose a background drawable: for example
                // NODE_BACK gives shape_red, while PASSED, QIAN_FA, NODE_INNER_FINISH and
                // NODE_READED all give shape_blue. Any other status sets no background and sets
                // stateIcon to 0.
                if (contractInfo.applyStatus == WorkStrartApplyEnum.WAIT_AUDIT.getCode()) {
                    tabBean.stateBackground = R.drawable.shape_green;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_BACK.getCode()) {
                    tabBean.stateBackground = R.drawable.shape_red;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.PASSED.getCode()) {
                    tabBean.stateBackground = R.drawable.shape_blue;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.QIAN_FA.getCode()) {
                    tabBean.stateBackground = R.drawable.shape_blue;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_INNER_NO_START.getCode()) {
                    tabBean.stateBackground = R.drawable.shape_soild_dark_grey_29;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_INNER_CHECK.getCode()) {
                    tabBean.stateBackground = R.drawable.shape_green;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_INNER_BACK.getCode()) {
                    tabBean.stateBackground = R.drawable.shape_red;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_INNER_FINISH.getCode()) {
                    tabBean.stateBackground = R.drawable.shape_blue;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_READED.getCode()) {
                    tabBean.stateBackground = R.drawable.shape_blue;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_UNREAD.getCode()) {
                    tabBean.stateBackground = R.drawable.shape_soild_dark_grey_29;
                } else {
                    tabBean.stateIcon = 0;
                }
                // The header is updated only when contractInfo is non-null; otherwise it keeps its
                // earlier content.
                tabView.setData(tabBean);

                DetailCardBean detailCardBean = new DetailCardBean();
                detailCardBean.dataList.add(new DetailCardItemBean("计划开工时间", DateUtils.getTime(contractInfo.contractNodePlanBegin)));
                HTXXCardView.setData(detailCardBean);
            }

            //申请信息
            WorkStartApplyInfo applyInfo = entity.applyInfo;
            if(applyInfo!=null){
                DetailCardBean applyCardBean = new DetailCardBean();
                // The application card is rebuilt from a new bean each time, so rows from an
                // earlier load are not carried over.
                applyCardBean.dataList.add(new DetailCardItemBean("申请时间", DateUtils.getDetailTime(Long.valueOf(applyInfo.applyTime))));
                applyCardBean.dataList.add(new DetailCardItemBean("实际开工时间", DateUtils.getTime(applyInfo.actualBeginTime)));
                // The node name and node content rows are added together, and only when the node
                // name is non-empty.
                if (StringUtils.isNotEmpty(applyInfo.contractNodeName)) {
                    applyCardBean.dataList.add(new DetailCardItemBean("开工节点", applyInfo.contractNodeName));
                    applyCardBean.dataList.add(new DetailCardItemBean("节点内容", applyInfo.contractNodeContent));
                }
                // The reviewer row shows the names taken from checkList by CheckUserBean.getName.
                applyCardBean.dataList.add(new DetailCardItemBean("审核人", CheckUserBean.getName(applyInfo.checkList)));
                applyCardBean.dataList.add(new DetailCardItemBean("申请说明", applyInfo.applyDes));
                applyCardBean.dataList.add(new DetailCardItemBean("相关图片", entity.attachList));
                SQXXCardView.setData(applyCardBean);

                //check审核详情
                List<ContractWorkStartDetailEntity.CheckinfoBean> checkInfo = entity.checkInfo;
                // A fresh audit bean per result keeps entries from an earlier load from piling up.
                DetailAuditBean auditBean = new DetailAuditBean();
                if (ListUtils.isNotEmpty(checkInfo)) {
                    auditView.setVisibility(View.VISIBLE);
                    // One audit item per check entry, in server order; the status fields are
                    // copied into the item's reviewType fields.
                    for (int i = 0; i < checkInfo.size(); i++) {
                        DetailAuditItemBean itemBean = new DetailAuditItemBean();
                        itemBean.reviewUserName = checkInfo.get(i).reviewUserName;
                        itemBean.reviewTypeName = checkInfo.get(i).reviewStatusName;
                        itemBean.reviewUserDesc = checkInfo.get(i).reviewUserDesc;
                        itemBean.reviewExplain = checkInfo.get(i).reviewExplain;
                        itemBean.reviewType = checkInfo.get(i).reviewStatus;
                        itemBean.reviewTime = checkInfo.get(i).reviewTime;
                        auditBean.dataList.add(itemBean);
                    }
                    auditView.setData(auditBean);
                } else {
                    auditView.setVisibility(View.GONE);
                }
            }

            // This runs after the application and audit blocks, so it overrides the VISIBLE those
            // blocks may have just set.
            if (entity.dataSource == 2) {
                //数据来源是同步的则隐藏申请信息
                SQXXCardView.setVisibility(View.GONE);
                // 去除审核信息展示
                auditView.setVisibility(View.GONE);
            }

            //同步信息
            ContractWorkStartDetailEntity.SyncInfoBean syncInfo = entity.syncInfo;
            if(syncInfo!=null){
                cardXfxx.setVisibility(View.VISIBLE);

                DetailCardBean cardBean = new DetailCardBean();
                // Sync time is shown with full date and time, while the actual start time uses the
                // date-only format.
                cardBean.dataList.add(new DetailCardItemBean("同步时间", DateUtils.getDetailTime(Long.valueOf(syncInfo.syncTime))));
                cardBean.dataList.add(new DetailCardItemBean("实际开工时间", DateUtils.getTime(syncInfo.actualBeginTime)));

                // The sync attachments are wrapped as a single named group so the card renders
                // them as one item.
                FileGroupBean groupBean = new FileGroupBean();
                groupBean.attachGroupName = "开工令";
                groupBean.attachList = syncInfo.attachList;
                cardBean.dataList.add(new DetailCardItemBean(groupBean));
                cardXfxx.setData(cardBean);
            }else{
                cardXfxx.setVisibility(View.GONE);
            }

            //阅读信息
            ContractWorkStartDetailEntity.ReadInfoBean readInfo = entity.readInfo;
            if(readInfo!=null){
                cardYdxx.setVisibility(View.VISIBLE);

                DetailCardBean cardBean = new DetailCardBean();
                cardBean.dataList.add(new DetailCardItemBean("阅读时间",DateUtils.getDetailTime(Long.valueOf(readInfo.readTime))));
                // Shows the reader as "name(desc)". nullToBar substitutes for either part when it
                // is null.
                cardBean.dataList.add(new DetailCardItemBean("阅读人",StringUtils.nullToBar(readInfo.readUserName)+"("+StringUtils.nullToBar(readInfo.readUserDesc)+")"));
                cardYdxx.setData(cardBean);
            }else{
                cardYdxx.setVisibility(View.GONE);
            }

            // The code is stored before the button is resolved, so onViewClick acts on the same
            // code the label was chosen from.
            this.pageOperateCode = entity.pageOperateCode;
            operateTV.setVisibility(View.GONE);
            //pageOperateCode操作按钮赋值
            if (UserPermisionMgr.getInstance().getItemPermision(20010403L) && entity.pageOperateCode == reReportCode){
                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("重新申请");
            } else if (entity.pageOperateCode == AuditCode) {//审核
                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("审  核");
            } else if (entity.pageOperateCode == ReadCode) {//已阅
                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("已阅");
            }
        }
    }

    /**
     * Node-path counterpart of requestContractDetailResult; it has no sync card, no read card and
     * no read action.
     */
    @Override
    public void requestPointDetailResult(ContractPointWorkStartDetailEntity entity) {
        if (entity != null) {
            this.applyInfo = entity.applyInfo;
            if (applyInfo != null) {
                applyInfo.attachList = entity.attachList;
            }

            //节点信息
            ContractPointWorkStartDetailEntity.ContractInfoBean contractInfo = entity.contractInfo;
            // Created outside the null checks because desc comes from contractInfo and name comes
            // from applyInfo. It is set once at the end, so the header is replaced even when both
            // are null.
            DetailTabBean tabBean = new DetailTabBean();

            if (contractInfo != null) {
                // For example, a begin and end of two dates reads "计划工期：<begin> 至 <end>", using
                // the date-only format.
                tabBean.desc = "计划工期：" + DateUtils.getTime(contractInfo.contractNodePlanBegin) + " 至 " + DateUtils.getTime(contractInfo.contractNodePlanEnd);

                // 此处状态区分图标
                if (contractInfo.applyStatus == WorkStrartApplyEnum.WAIT_AUDIT.getCode()) {
                    // This path marks status with an icon instead of a background. NODE_READED and
                    // NODE_UNREAD have no icon here and fall to 0, like unknown statuses.
                    tabBean.stateIcon = R.mipmap.plan_dsh;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_BACK.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_yth;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.PASSED.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_ywc;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.QIAN_FA.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_yqf;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_INNER_NO_START.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbwsh;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_INNER_CHECK.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbshz;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_INNER_BACK.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbyth;
                } else if (contractInfo.applyStatus == WorkStrartApplyEnum.NODE_INNER_FINISH.getCode()) {
                    tabBean.stateIcon = R.mipmap.plan_dcnbshwc;
                } else {
                    tabBean.stateIcon = 0;
                }

                DetailCardBean detailCardBean = new DetailCardBean();
                // The node path gives this card an explicit title and icon, which the contract
                // path leaves unset.
                detailCardBean.titleStr = "节点信息";
                detailCardBean.iconId = R.mipmap.plan_point;
                detailCardBean.dataList.add(new DetailCardItemBean("节点内容", contractInfo.contractNodeContent));
                detailCardBean.dataList.add(new DetailCardItemBean("所属合同", contractInfo.contractName));
                detailCardBean.dataList.add(new DetailCardItemBean("合同编号", contractInfo.contractCode));
                detailCardBean.dataList.add(new DetailCardItemBean("计划开工时间", DateUtils.getTime(contractInfo.contractNodePlanBegin)));
                String principalName = StringUtils.nullToBar(contractInfo.principalUserName);
                String principalDesc = StringUtils.nullToBar(contractInfo.principalUserDesc);

                // Full-width parentheses are used here, unlike the reader row on the contract
                // path; nullToBar substitutes for either null part.
                principalName = principalName + "（" + principalDesc + "）";
                detailCardBean.dataList.add(new DetailCardItemBean("主责人", principalName));

                HTXXCardView.setData(detailCardBean);
            }

            //申请信息
            WorkStartApplyInfo applyInfo = entity.applyInfo;
            if(applyInfo!=null){
                // Without applyInfo the header keeps only its desc and status icon, with no name.
                tabBean.name = applyInfo.contractNodeName;

                DetailCardBean applyCardBean = new DetailCardBean();
                applyCardBean.dataList.add(new DetailCardItemBean("申请时间", DateUtils.getDetailTime(Long.valueOf(applyInfo.applyTime))));
                applyCardBean.dataList.add(new DetailCardItemBean("实际开工时间", DateUtils.getTime(applyInfo.actualBeginTime)));
                applyCardBean.dataList.add(new DetailCardItemBean("审核人", CheckUserBean.getName(applyInfo.checkList)));
                applyCardBean.dataList.add(new DetailCardItemBean("申请说明", applyInfo.applyDes));
                // The attachments row is added only when the list is non-empty, whereas the
                // contract path always adds its pictures row.
                if (ListUtils.isNotEmpty(entity.attachList)) {
                    applyCardBean.dataList.add(new DetailCardItemBean("相关附件", entity.attachList));
                }
                SQXXCardView.setData(applyCardBean);

                //check审核详情
                List<ContractPointWorkStartDetailEntity.CheckinfoBean> checkInfo = entity.checkInfo;
                DetailAuditBean auditBean = new DetailAuditBean();
                if (ListUtils.isNotEmpty(checkInfo)) {
                    auditView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < checkInfo.size(); i++) {
                        DetailAuditItemBean itemBean = new DetailAuditItemBean();
                        itemBean.reviewUserName = checkInfo.get(i).reviewUserName;
                        itemBean.reviewTypeName = checkInfo.get(i).reviewStatusName;
                        itemBean.reviewUserDesc = checkInfo.get(i).reviewUserDesc;
                        itemBean.reviewExplain = checkInfo.get(i).reviewExplain;
                        itemBean.reviewType = checkInfo.get(i).reviewStatus;
                        itemBean.reviewTime = checkInfo.get(i).reviewTime;
                        auditBean.dataList.add(itemBean);
                    }
                    auditView.setData(auditBean);
                } else {
                    auditView.setVisibility(View.GONE);
                }
            }

            // Set only after both blocks have filled the bean, whichever of them ran.
            tabView.setData(tabBean);

            this.pageOperateCode = entity.pageOperateCode;
            operateTV.setVisibility(View.GONE);
            // Same rule as the contract path: without the permission, PreReportCode matches no
            // branch and the button stays hidden; there is no read action here.
            if (UserPermisionMgr.getInstance().getItemPermision(20010402L) && entity.pageOperateCode == PreReportCode) {   //重新申请
                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("重新申请");
            } else if (entity.pageOperateCode == PAuditCode) {//审核
                operateTV.setVisibility(View.VISIBLE);
                operateTV.setText("审  核");
            }
        }
    }

    /**
     * Dispatches on the stored pageOperateCode. Reapply passes applyInfo along with the ids, audit
     * passes only the ids, and read first asks for confirmation. Any other code does nothing.
     */
    @OnClick({R.id.tv_operate})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operate:
                if (pageOperateCode == reReportCode || pageOperateCode == PreReportCode) { //重新申请
                    WorkStartJumpUtils.jumpToWorkStartReApplyActivity(this, isContract, startId, applyInfo);
                } else if (pageOperateCode == AuditCode || pageOperateCode == PAuditCode) { //审核
                    WorkStartJumpUtils.jumpToWorkStartAuditActivity(this,isContract,startId);
                } else if (pageOperateCode == ReadCode) { //已阅
                    showDialog();
                }
                break;
        }
    }

    /**
     * The message is always toasted; the detail is reloaded only on success, so a failure leaves
     * the screen as it was.
     */
    @Override
    public void submitResult(boolean isSuccess, String msg) {
        ToastUtils.showShort(msg);
        if (isSuccess) {
            execute();
        }
    }

    private void showDialog() {
        // Declared final so the two anonymous listeners below can dismiss it.
        final BaseDialog dialog = new BaseDialog(this);
        View dialogView = dialog.createView(this, R.layout.dialog_content_public);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_confirm);

        tv_content.setText("您确定要将该合同开工申请置为已阅吗？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The read request is sent before the dialog closes; what follows depends on the
                // presenter.
                getPresenter().read(WorkStartDetailActivity.this, startId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns true to opt this screen into EventBus delivery, which onReceiveEvent relies on.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so execute may touch views. Events with any code other than
     * SUBMIT_WORK_START are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.SUBMIT_WORK_START){
            execute();
        }
    }

}
