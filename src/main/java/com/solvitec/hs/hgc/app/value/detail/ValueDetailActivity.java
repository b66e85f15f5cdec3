/*
 * Shows the detail screen of one value declaration: the contract header with a status icon, a
 * draft or declaration card, contract node cards, attachment groups, the review history and the
 * operation buttons. getData reads the two ids from the intent, and execute asks the presenter for
 * data. The presenter answers through requestDetailResult, which fills every section and stores
 * the operate code, task id, data flag, cost flag, status and batch code. The node click listener,
 * setNodeData and the click handler read these stored values later. Pull-to-refresh and an event
 * with code REFRESH_VALUE both run execute again, which reloads the whole screen.
 */
package com.solvitec.hs.hgc.app.value.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.value.ValueJumpUtils;
import com.solvitec.hs.hgc.app.value.ValueStateEnum;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditItemBean;
import com.solvitec.hs.hgc.wigget.detailaudit.DetailAuditView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ValueDetailActivity extends BaseDetailActivity<ValueDetailPresenter> implements IValueDetailView {
  /*申报栏目*/
  private static final int ReportCode = 1021441;
  /*重新申报*/
  private static final int reReportCode = 1021442;
  /*审核操作*/
  private static final int AuditCode = 1021443;
  /**
   * Clicking this row opens the process screen for the current batch id.
   */
  @BindView(R.id.ll_process)
  LinearLayout llProcess;
  @BindView(R.id.refresh)
  MaterialRefreshLayout refreshLayout;
  @BindView(R.id.iv_status)
  ImageView ivStatus;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_note)
  TextView tvNote;

  //产值信息
  @BindView(R.id.card_cgxx)
  DetailCardView cgxxCardView; //草稿提示

  @BindView(R.id.card_czsb)
  DetailCardView czsbCardView; //产值申报

  //节点信息
  @BindView(R.id.card_jdxx)
  DetailCardView cardJdxx; //节点信息
  @BindView(R.id.rev_jie)
  RecyclerEmptyView revJie;
  @BindView(R.id.tv_jieTitle)
  TextView tvJieTitle;

  //附件信息
  @BindView(R.id.card_attach)
  DetailCardView cardAttach; //附件信息


  // 审批信息
  @BindView(R.id.ll_audit)
  LinearLayout llAudit; //审核信息，审批流
  @BindView(R.id.card_audit)
  DetailAuditView auditCardView; //  审核信息，卡片
  @BindView(R.id.rev_audit)
  RecyclerEmptyView revAudit; //审核信息，审批流

  @BindView(R.id.ll_operate)
  LinearLayout llOperate; //操作按钮
  @BindView(R.id.tv_operate_left)
  TextView tvOperateLeft; //操作按钮
  @BindView(R.id.tv_operate_right)
  TextView tvOperateRight;

  /**
   * Boxed because it is read with getSerializableExtra; it stays null if the extra is absent and
   * is passed to the presenter as is.
   */
  private Integer ctVuDeclareId;
  /**
   * Defaults to 0 when the intent has no batch extra; it is also sent to the process and audit
   * screens.
   */
  private int ctVuDeclareBatchId;

  /**
   * Copied from pageOperateCode on each load; onViewClicked compares it with the report, re-report
   * and audit codes.
   */
  private int operateCode; //操作code
  private String taskId;
  /**
   * A value of 1 shows the review history as an audit card, and 0 shows it as a timeline; any
   * other value leaves both views as they were. The audit jumps receive it as dataFlag == 0.
   */
  private int dataFlag;
  private String declateBatchCode; //申请批次编号
  /**
   * Holds the contract status from the last load and keeps its previous value when contractInfo is
   * null; setNodeData reads it to choose rows and card visibility.
   */
  private int valueDeclareStatus;
  /**
   * When this is 1, node attachments are replaced by a single fixed text row and no file lists are
   * built.
   */
  private int costSystemFlag; //节点维护在成本中标识

  /**
   * Feeds the horizontal node chooser; its selected position is kept in step with the node shown
   * in the node card.
   */
  private ValueDetailNodeAdapter nodeAdapter;

  @Override
  protected ValueDetailPresenter createPresenter() {
    return new ValueDetailPresenter();
  }

  @Override
  protected boolean getData(Intent intent) {
    // A missing extra gives null here; an extra that is not an Integer would throw
    // ClassCastException at the cast.
    ctVuDeclareId = (Integer) intent.getSerializableExtra("declare_id");
    ctVuDeclareBatchId = intent.getIntExtra("declarebatch_id", 0);

    // Returns true whatever extras are present.
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_value_detail;
  }


  @Override
  protected void initView() {
    setTitleString("产值申报详情");

    //刷新
    refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
      @Override
      public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // The spinner is stopped right away, before the reload is sent, so it does not wait for
        // the response.
        refreshLayout.finishRefresh();
        execute();
      }
    });

    //节点信息
    LinearLayoutManager jieLayoutManager =
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    revJie.setLayoutManager(jieLayoutManager);
    // Starts with a null list; the items are given later through revJie.setList when a load
    // returns more than one node.
    nodeAdapter = new ValueDetailNodeAdapter(this, null);
    revJie.setAdapter(nodeAdapter);
    nodeAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<ValueDetailEntity.ContractNodeInfoBean>() {
      @Override
      public void onItemClickListner(View view, int position, ValueDetailEntity.ContractNodeInfoBean bean) {
        // Choosing a node rebuilds the node and attachment cards for that node, then moves the
        // highlight to it.
        setNodeData(bean);
        nodeAdapter.setSelectPosition(position);
      }
    });
  }

  @Override
  public boolean isUseEventBus() {
    return true;
  }

  @Override
  protected void execute() {
    // The result arrives through requestDetailResult.
    getPresenter().requestData(this, ctVuDeclareId, ctVuDeclareBatchId);
  }

  @Override
  public void requestDetailResult(ValueDetailEntity data) {
    // A null response leaves every view and stored field exactly as it was.
    if (data != null) {
      operateCode = data.pageOperateCode;
      taskId = data.taskId;
      dataFlag = data.dataFlag;
      costSystemFlag = data.costSystemFlag;

      //操作
      llOperate.setVisibility(View.VISIBLE);

      // Report and re-report show only the right button. The audit code shows both, left for
      // returning and right for passing.
      if (data.pageOperateCode == ReportCode) {
        tvOperateRight.setVisibility(View.VISIBLE);
        tvOperateLeft.setVisibility(View.GONE);
        tvOperateRight.setText("立即申报");
      } else if (data.pageOperateCode == reReportCode) {
        tvOperateRight.setVisibility(View.VISIBLE);
        tvOperateLeft.setVisibility(View.GONE);
        tvOperateRight.setText("重新申报");
      } else if (data.pageOperateCode == AuditCode) {
        tvOperateRight.setVisibility(View.VISIBLE);
        tvOperateLeft.setVisibility(View.VISIBLE);
        tvOperateLeft.setText("审批退回");
        tvOperateRight.setText("审批通过");
      } else {
        llOperate.setVisibility(View.GONE);
      }

      // 合同信息
      ValueDetailEntity.ContractInfoBean contractInfo = data.contractInfo;
      if (contractInfo != null) {
        tvName.setText(contractInfo.contractName);
        tvNote.setText(contractInfo.contractCode);

        valueDeclareStatus = contractInfo.valueDeclareStatus;

        // A status with no matching ValueStateEnum entry sets no icon, so the previous icon stays.
        if (valueDeclareStatus == ValueStateEnum.NODE_NOT_START.getCode()) {
          ivStatus.setBackgroundResource(R.mipmap.plan_dcl);
        } else if (valueDeclareStatus == ValueStateEnum.WAIT_AUDIT.getCode()) {
          ivStatus.setBackgroundResource(R.mipmap.plan_dsh);
        } else if (valueDeclareStatus == ValueStateEnum.NODE_BACK.getCode()) {
          ivStatus.setBackgroundResource(R.mipmap.plan_yth);
        } else if (valueDeclareStatus == ValueStateEnum.PASSED.getCode()) {
          ivStatus.setBackgroundResource(R.mipmap.plan_ywc);
        } else if (valueDeclareStatus == ValueStateEnum.QIAN_FA.getCode()) {
          ivStatus.setBackgroundResource(R.mipmap.plan_yqf);
        } else if (valueDeclareStatus == ValueStateEnum.NODE_INNER_NO_START.getCode()) {
          ivStatus.setBackgroundResource(R.mipmap.plan_dcnbwsh);
        } else if (valueDeclareStatus == ValueStateEnum.NODE_INNER_CHECK.getCode()) {
          ivStatus.setBackgroundResource(R.mipmap.plan_dcnbshz);
        } else if (valueDeclareStatus == ValueStateEnum.NODE_INNER_BACK.getCode()) {
          ivStatus.setBackgroundResource(R.mipmap.plan_dcnbyth);
        } else if (valueDeclareStatus == ValueStateEnum.NODE_INNER_FINISH.getCode()) {
          ivStatus.setBackgroundResource(R.mipmap.plan_dcnbshwc);
        } else if (valueDeclareStatus == ValueStateEnum.CAO_GAO.getCode()) {
          ivStatus.setBackgroundResource(R.mipmap.plan_cg);
        }

      }

      // 产值申报
      ValueDetailEntity.ApplyInfoBean applyInfo = data.applyInfo;
      if (applyInfo != null) {
        declateBatchCode = applyInfo.declateBatchCode;

        DetailCardBean cardBean = new DetailCardBean();
        cardBean.dataList.add(new DetailCardItemBean("批次编号", applyInfo.declateBatchCode));
        // The stored status picks the card. Draft fills the draft card, not-started hides both
        // cards, and any other status fills the declaration card with the declaration code and the
        // submitter. If contractInfo was null, this is the status from the previous load, or 0 on
        // the first load.
        if (valueDeclareStatus == ValueStateEnum.CAO_GAO.getCode()) {
          cardBean.dataList.add(new DetailCardItemBean("乙方单位", applyInfo.ctBUnit));
          cardBean.dataList.add(new DetailCardItemBean("本次累计申报产值(元)", applyInfo.batchNewMoney));

          cardBean.dataList.add(
              new DetailCardItemBean("最后更新人"
                  , applyInfo.applyUserInfo != null
                  ? applyInfo.applyUserInfo.userName + "(" +
                  applyInfo.applyUserInfo.userDesc + ")" : "-"));
          cardBean.dataList.add(
              new DetailCardItemBean("最后更新时间"
                  , DateUtils.getDetailTime(applyInfo.applyTime)));
          cardBean.dataList.add(new DetailCardItemBean("申报概述", applyInfo.applyExplain));

          cgxxCardView.setData(cardBean);

          cgxxCardView.setVisibility(View.VISIBLE);
        } else if (valueDeclareStatus == ValueStateEnum.NODE_NOT_START.getCode()) {
          cgxxCardView.setVisibility(View.GONE);
          czsbCardView.setVisibility(View.GONE);
        } else {
          cardBean.dataList.add(new DetailCardItemBean("产值申报编号", applyInfo.declateCode));
          cardBean.dataList.add(new DetailCardItemBean("乙方单位", applyInfo.ctBUnit));
          cardBean.dataList.add(new DetailCardItemBean("本次累计申报产值(元)", applyInfo.batchNewMoney));

          cardBean.dataList.add(
              new DetailCardItemBean("提交人"
                  , applyInfo.applyUserInfo != null
                  ? applyInfo.applyUserInfo.userName + "(" +
                  applyInfo.applyUserInfo.userDesc + ")" : "-"));
          cardBean.dataList.add(
              new DetailCardItemBean("提交时间"
                  , DateUtils.getDetailTime(applyInfo.applyTime)));
          cardBean.dataList.add(new DetailCardItemBean("申报概述", applyInfo.applyExplain));

          czsbCardView.setData(cardBean);
          czsbCardView.setVisibility(View.VISIBLE);
        }
      } else {
        cgxxCardView.setVisibility(View.GONE);
        czsbCardView.setVisibility(View.GONE);
      }

      // 节点信息
      List<ValueDetailEntity.ContractNodeInfoBean> contractNodeInfo = data.contractNodeInfo;
      // With no nodes, the node card keeps whatever visibility and data it had.
      if (ListUtils.isNotEmpty(contractNodeInfo)) {
        cardJdxx.setVisibility(View.VISIBLE);

        // With one node, the horizontal chooser is hidden and that node is shown directly. With
        // more, the list is filled, position 0 is highlighted and the title shows the count, so 3
        // nodes give 节点信息(3个节点).
        if (contractNodeInfo.size() == 1) {
          revJie.setVisibility(View.GONE);
          tvJieTitle.setText("节点信息");
        } else {
          revJie.setVisibility(View.VISIBLE);
          revJie.setList(contractNodeInfo);
          nodeAdapter.setSelectPosition(0);

          tvJieTitle.setText("节点信息(" + contractNodeInfo.size() + "个节点)");
        }
        // After a load the first node is shown, which matches the highlight set at position 0.
        setNodeData(contractNodeInfo.get(0));
      }


      // 审核信息
      List<ValueDetailEntity.CheckInfoBean> checkInfo = data.checkInfo;
      if (ListUtils.isNotEmpty(checkInfo)) {
        // Both branches set the visibility of both review views, so switching the flag between
        // loads does not leave both views shown.
        if (dataFlag == 1) {
          // 审批卡片
          llAudit.setVisibility(View.GONE);
          auditCardView.setVisibility(View.VISIBLE);

          DetailAuditBean auditCardBean = new DetailAuditBean();

          for (int i = 0; i < checkInfo.size(); i++) {
            DetailAuditItemBean detailAuditItemBean = new DetailAuditItemBean();

            detailAuditItemBean.reviewUserName = checkInfo.get(i).reviewUserName;
            // The status name goes into reviewTypeName and the status into reviewType, because the
            // audit card uses its own field names.
            detailAuditItemBean.reviewTypeName = checkInfo.get(i).reviewStatusName;
            detailAuditItemBean.reviewUserDesc = checkInfo.get(i).reviewUserDesc;
            detailAuditItemBean.reviewExplain = checkInfo.get(i).reviewExplain;
            detailAuditItemBean.reviewType = checkInfo.get(i).reviewStatus;
            detailAuditItemBean.reviewTime = checkInfo.get(i).reviewTime;

            auditCardBean.dataList.add(detailAuditItemBean);
          }

          auditCardView.setData(auditCardBean);
        } else if (dataFlag == 0) {
          // 审批流信息
          llAudit.setVisibility(View.VISIBLE);
          auditCardView.setVisibility(View.GONE);

          // Reverses the entity's list in place rather than a copy, so rows run from its last
          // entry to its first, and that entry gets the highlighted dot.
          Collections.reverse(checkInfo);// 反转list
          // A new adapter on each load replaces the previous history.
          ValueAuditAdapter mAdapter = new ValueAuditAdapter(this, checkInfo);
          revAudit.setAdapter(mAdapter);
        }
      } else {
        llAudit.setVisibility(View.GONE);
        auditCardView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Builds the node card for one node and, unless the cost flag is 1, its attachments. Grouped
   * files become rows in the node card plus a group summary in the attachment card, and ungrouped
   * files become one 相关附件 row. It reads valueDeclareStatus and costSystemFlag, so it depends on
   * requestDetailResult having stored them first, as both of its callers do.
   */
  private void setNodeData(ValueDetailEntity.ContractNodeInfoBean bean) {
    DetailCardBean detailCardBean = new DetailCardBean();
    detailCardBean.dataList.add(new DetailCardItemBean("节点名称", bean.contractNodeName));

    detailCardBean.dataList.add(new DetailCardItemBean("节点内容", bean.contractNodeContent));

    detailCardBean.dataList.add(new DetailCardItemBean("节点产值(元)", bean.newMoney));
    // The contractor row appears only for the not-started status, the case where the declaration
    // card carrying it is hidden.
    if (valueDeclareStatus == ValueStateEnum.NODE_NOT_START.getCode()) {
      detailCardBean.dataList.add(new DetailCardItemBean("乙方单位", bean.ctBUnit));
    }

    detailCardBean.dataList.add(new DetailCardItemBean("下发时间", DateUtils.getDetailTime(bean.syncTime)));


    // With cost flag 1, cardAttach is neither shown, hidden nor given new data.
    if (costSystemFlag == 1) {
      detailCardBean.dataList.add(new DetailCardItemBean("附件", "由成本系统上传"));

    } else {
      if (ListUtils.isNotEmpty(bean.attachGroupList)) {

        // The attachment card is made visible here only for the not-started status. In other
        // statuses it keeps its current visibility but still receives the new data.
        if (valueDeclareStatus == ValueStateEnum.NODE_NOT_START.getCode()) {
          cardAttach.setVisibility(View.VISIBLE);
        }

        DetailCardBean cardBean2 = new DetailCardBean();
        // The title counts every group, including empty ones. With 3 groups where one is empty, it
        // reads 附件组(3) but the node card gets only 2 file rows.
        cardBean2.titleStr = "附件组(" + bean.attachGroupList.size() + ")";
        for (int i = 0; i < bean.attachGroupList.size(); i++) {
          // Groups without files get no row in the node card, but they still get a summary row in
          // the attachment card below.
          if (ListUtils.isNotEmpty(bean.attachGroupList.get(i).attachList)) {
            FileGroupBean itemBean = new FileGroupBean();
            // Every group built here gets id 0.
            itemBean.attachGroupId = 0;
            itemBean.attachGroupName = bean.attachGroupList.get(i).attachGroupName + (bean.attachGroupList.get(i).attachGroupRequire ? "(必填)" : "(非必填)");
            itemBean.attachList = bean.attachGroupList.get(i).attachList;

            detailCardBean.dataList.add(new DetailCardItemBean(itemBean));
          }

          // Summary rows put the required label in the title slot and the group name in the value
          // slot, one row per group.
          cardBean2.dataList.add(
              new DetailCardItemBean(bean.attachGroupList.get(i).attachGroupRequire ? "(必填)" : "(非必填)"
                  , bean.attachGroupList.get(i).attachGroupName));
        }

        cardAttach.setData(cardBean2);
      } else {
        if (ListUtils.isNotEmpty(bean.attachList)) {
          // Ungrouped files hide the attachment card and show as a single row in the node card.
          // With neither groups nor files, the card is left untouched.
          cardAttach.setVisibility(View.GONE);

          FileGroupBean itemBean = new FileGroupBean();
          itemBean.attachGroupId = 0;
          itemBean.attachGroupName = "相关附件";
          itemBean.attachList = bean.attachList;

          detailCardBean.dataList.add(new DetailCardItemBean(itemBean));
        }
      }
    }

    // Replaces the node card contents on each call.
    cardJdxx.setData(detailCardBean);
  }

  /**
   * The left button opens the audit screen with a final flag of false and no check of the operate
   * code. The right button opens it with true only for the audit code, while report and re-report
   * only show a toast.
   */
  @OnClick({R.id.ll_process
      , R.id.tv_operate_left
      , R.id.tv_operate_right})
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.ll_process:
        // 流程按钮
        ValueJumpUtils.jumpToValueProcessActivity(this, ctVuDeclareBatchId);
        break;
      case R.id.tv_operate_left:
        // 操作按钮
        ValueJumpUtils.jumpToAuditActivity(this
            , declateBatchCode
            , String.valueOf(ctVuDeclareBatchId)
            , dataFlag == 0, taskId, false);
        break;
      case R.id.tv_operate_right:
        // 操作按钮
        if (operateCode == ReportCode || operateCode == reReportCode) {
          // Declaring is not done on this screen; it only shows a message pointing to the
          // computer.
          ToastUtils.showLong("该申请需要附件，请到电脑端进行操作~");
        } else if (operateCode == AuditCode) {
          ValueJumpUtils.jumpToAuditActivity(this
              , declateBatchCode
              , String.valueOf(ctVuDeclareBatchId)
              , dataFlag == 0, taskId, true);
        }
        break;
    }
  }


  /**
   * Runs on the main thread. Only REFRESH_VALUE triggers a reload, and other codes are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveEvent(EventMessage message) {
    switch (message.code) {
      case EventBusTag.REFRESH_VALUE:
        execute();
        break;
    }
  }
}
