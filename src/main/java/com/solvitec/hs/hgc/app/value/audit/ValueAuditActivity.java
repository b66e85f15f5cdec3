/*
 * Lets a user approve or return a value declaration batch with a required remark. The launching
 * intent fixes the mode: isConfirm picks approve or return, and isNewData picks the process-engine
 * flow. That flow also allows photos and, for returns, a choice of the node to return to. Screen
 * state is gathered into one ValueAuditParam, which the presenter submits, and on success the
 * screen posts a refresh event and closes.
 */
package com.solvitec.hs.hgc.app.value.audit;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 产值审核页面
 */
public class ValueAuditActivity extends BaseActivity<ValueAuditPresenter> implements IValueAuditView {

  @BindView(R.id.backTV)
  TextView backTV;
  @BindView(R.id.backLL)
  LinearLayout backLL;
  @BindView(R.id.et_content)
  CountEditView etContent;
  @BindView(R.id.picGridView)
  PicGridView picGridView;

  private String declateBatchCode;

  private String ctVuDeclareBatchId;

  private boolean isNewData;//是否带流程引擎

  private boolean isConfirm;//是审核通过还是审核退回

  private String taskId;
  private ValueAuditParam param;
  private OptionsPickerView<String> optionsPickerView;

  /**
   * Return nodes from the last non-empty server reply; picker positions index into this list.
   */
  private List<ValueBackEntity> backList = new ArrayList<>();
  @Override
  protected boolean getData(Intent intent) {
    declateBatchCode = intent.getStringExtra("declarebatch_code");
    taskId = intent.getStringExtra("Task_Id");

    ctVuDeclareBatchId = intent.getStringExtra("declarebatch_id");
    isNewData = intent.getBooleanExtra("isNewData",false);

    isConfirm = intent.getBooleanExtra("isConfirm",false);

    // The old flow needs only the batch code, while the new flow also needs the task id and the
    // batch id; any other combination returns false.
    if((!isNewData && StringUtils.isNotEmpty(declateBatchCode))
        || (isNewData && StringUtils.isNotEmpty(declateBatchCode) && StringUtils.isNotEmpty(taskId) && StringUtils.isNotEmpty(ctVuDeclareBatchId))){   //原接口判断条件declateBatchCode有数据+isNewData
      return true;
    }

    return false;
  }

  @Override
  protected void execute() {

  }

  @Override
  protected void initView() {
    if(isConfirm){
      setTitleString("审批通过");
    }else {
      setTitleString("审批退回");
    }
    // The batch code is always set, but taskId is set only in the new flow, so the old flow sends
    // it as null.
    param = new ValueAuditParam();
    param.declateBatchCode = declateBatchCode;
    if(isNewData){
      if(!isConfirm){
        backLL.setVisibility(View.VISIBLE);
        // Return nodes are fetched only for new-flow returns, so the picker stays empty until
        // requestBackResult fills it.
        getPresenter().requestBackInfo(this,declateBatchCode,taskId);
      }
      picGridView.setVisibility(View.VISIBLE);
      param.taskId = taskId;
    }else {
      backLL.setVisibility(View.GONE);
      picGridView.setVisibility(View.GONE);
    }

    if(isConfirm){
      // Approval sends review type 1021421 and return sends 1021422.
      param.reviewType = 1021421;
    }else {
      param.reviewType = 1021422;
    }
    optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        if(ListUtils.isNotEmpty(backList)){
          backTV.setText(backList.get(options1).processNodeName);
          param.processNodeId = backList.get(options1).processNodeId;
        }
      }
    })
        .build();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_value_audit;
  }

  @Override
  protected ValueAuditPresenter createPresenter() {
    return new ValueAuditPresenter();
  }

  @OnClick({R.id.backTV, R.id.tv_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backTV:
        optionsPickerView.show();
        break;
      case R.id.tv_submit:
        String content = etContent.getText();
        // A new-flow return without a chosen node is stopped before the remark check, so this
        // message shows first.
        if(!isConfirm && isNewData && StringUtils.isEmpty(param.processNodeId)){
          ToastUtils.showShort("请选择退回环节");
          return;
        }

        if(StringUtils.isEmpty(content)){
          ToastUtils.showShort("请输入审批备注");
          return;
        }else {
          param.reviewExplain = content;
        }

        // New-flow submits go through the photo upload to the process endpoint, while old-flow
        // submits go straight to the older endpoint without photos.
        if(isNewData){
          getPresenter().submitProcessAudit(this,param,picGridView.getPicList());
        }else {
          getPresenter().submitAudit(this,param);
        }
        break;
    }
  }

  @Override
  public void requestBackResult(List<ValueBackEntity> valueBackEntities) {
    // An empty reply leaves the previous list and the picker unchanged.
    if(ListUtils.isNotEmpty(valueBackEntities)){
      backList = valueBackEntities;
      List<String> names = new ArrayList<>();
      for (int i=0; i<backList.size();i++){
        names.add(backList.get(i).processNodeName);
      }
      optionsPickerView.setPicker(names);
    }
  }

  @Override
  public void auditResult() {
    ToastUtils.showShort("提交成功");
    // Posts REFRESH_VALUE so subscribers can reload before this screen closes.
    EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_VALUE));
    finish();
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 10000 / 10001: photo picked from album or taken by camera
    if (requestCode == PicMgr.REQUEST_CODE_FINSH
        || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
      // Only successful results from the two photo request codes reach the grid, so cancelled
      // picks are dropped.
      if (resultCode == RESULT_OK) {
        picGridView.dealPhoto(requestCode,data);
      }
    }
  }
}
