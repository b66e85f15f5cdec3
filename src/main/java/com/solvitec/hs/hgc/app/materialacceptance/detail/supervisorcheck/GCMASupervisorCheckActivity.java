/*
 * Drives the supervisor's first inspection of incoming material: pass or fail, whether samples go
 * for testing, whether testing was witnessed, photos, remarks and the approvers for each process
 * node. execute asks the presenter for the process nodes, and getNodeInfoResult fills the node
 * list. Tapping a node opens user selection, and the picks come back as a SELECT_USER event that
 * updates both selectNodeList and the displayed rows. Submit checks the form in a fixed order,
 * builds a GCMASupervisorCheckParam and hands it to the presenter. saveResult then broadcasts
 * refresh events and closes the screen.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.dialog.bean.TieBean;
import com.cg.baseproject.dialog.listener.DialogUIItemListener;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GCMASupervisorCheckActivity extends BaseActivity<SupervisorCheckPresenter>
        implements ISupervisorCheckView {

    //tag
    private static String SJ = "sj";//送检
    /**
     * Together with SJ above, these tags are passed to showBottomDialog so that one sheet handler
     * knows whether a tap answered the testing question or the witness question.
     */
    private static String JZ = "jz";//见证

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    //是否通过
    @BindView(R.id.tvPass)
    TextView tvPass;
    @BindView(R.id.tvFail)
    TextView tvFail;
    @BindView(R.id.tvNeedCheck)
    TextView tvNeedCheck;
    @BindView(R.id.etUnit)
    EditText etUnit;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etSjr)
    EditText etSjr;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvWitness)
    TextView tvWitness;
    @BindView(R.id.cevCheckRemark)
    CountEditView cevCheckRemark;
    @BindView(R.id.llCheck)
    LinearLayout llCheck;
    @BindView(R.id.llAccept)
    LinearLayout llAccept;
    @BindView(R.id.cevAcceptRemark)
    CountEditView cevAcceptRemark;
    @BindView(R.id.pgvPic)
    PicGridView pgvPic;
    @BindView(R.id.revNode)
    RecyclerEmptyView revNode;
    @BindView(R.id.llAudit)
    LinearLayout llAudit;
    @BindView(R.id.pgvWitness)
    PicGridView pgvWitness;

    /**
     * Required: getData reports failure when it is empty.
     */
    private String acceptanceId;
    /**
     * Read from the intent, but replaced by the taskId in the node info response once that
     * arrives.
     */
    private String taskId;
    //是否需要送检 -1 默认 1需要 2不需要
    private int checkResult = -1;
    //是否需要见证 -1默认 1需要 2不需要
    private int witnessResult = -1;
    //验收是否合格 -1默认 1合格 2不合格
    private int acceptResult = -1;

    private TimePickerView timePickerView;
    /**
     * The order is fixed: index 0 means yes and index 1 means no, and showBottomDialog maps sheet
     * positions by that order. witnessList below follows the same order.
     */
    private List<TieBean> checkList;//需要送检数据集合
    private List<TieBean> witnessList;
    /**
     * Stays null until getNodeInfoResult receives a non-null response, and submit refuses to send
     * while it is null.
     */
    private NodeEntity nodeInfo;

    /**
     * Backs nodeAdapter. The same list object is cleared and refilled rather than replaced, so the
     * adapter keeps seeing it.
     */
    private List<NodeEntity.ApproverAllNodeListBean> nodeData;
    private CheckNodeAdapter nodeAdapter;

    /**
     * One entry per process node that has had approvers picked, matched by processNodeId. Each
     * entry holds only the selected approvers, and the list is sent as examinerList.
     */
    private List<NodeEntity.ApproverAllNodeListBean> selectNodeList = new ArrayList<>();

    @Override
    protected boolean getData(Intent intent) {
        acceptanceId = intent.getStringExtra("acceptance_id");
        taskId = intent.getStringExtra("task_id");
        // True only when an acceptance id arrived; taskId may still be null at this point.
        return StringUtils.isNotEmpty(acceptanceId);
    }

    @Override
    protected void initView() {
        setTitleString("材料进场初验");

        checkList = new ArrayList<>();
        TieBean need = new TieBean("需要送检");
        TieBean noNeed = new TieBean("不需要送检");
        checkList.add(need);
        checkList.add(noNeed);

        witnessList = new ArrayList<>();
        TieBean s = new TieBean("有");
        TieBean f = new TieBean("无");
        witnessList.add(s);
        witnessList.add(f);

        // The first three type flags are on and the last three off. The chosen date is written
        // into tvTime through DateUtils.getTime, and that text is what submit checks and sends as
        // checkTime.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(DateUtils.getTime(date.getTime()));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

        //1 见证图片 2 材料图片
        pgvWitness.setServiceCode(1);
        // These codes come back in onActivityResult as the "service_code" extra and choose which
        // grid handles the returned photo.
        pgvPic.setServiceCode(2);

        //给recycleView进行赋值
        nodeData =  new ArrayList<>();
        nodeAdapter = new CheckNodeAdapter(this, nodeData);
        // The tapped row's bean is passed on as is, including every approver with its isSelect
        // mark. The picks return through the SELECT_USER event handled in onReceiveEvent.
        nodeAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<NodeEntity.ApproverAllNodeListBean>() {
            @Override
            public void onItemClickListner(View view, int position, NodeEntity.ApproverAllNodeListBean data) {
                GCMaterialAcceptanceJumpUtils.jumpToGCMASupervisorCheckSelectUserActivity(GCMASupervisorCheckActivity.this,data);

            }
        });

        revNode.setAdapter(nodeAdapter);
    }

    @Override
    protected void execute() {
        // The answer arrives asynchronously in getNodeInfoResult, so submit must handle nodeInfo
        // still being null.
        getPresenter().getNodeInfo(this, acceptanceId);
    }

    @Override
    protected SupervisorCheckPresenter createPresenter() {
        return new SupervisorCheckPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @OnClick({R.id.tvFail, R.id.tvNeedCheck, R.id.tvPass, R.id.tvSubmit, R.id.tvTime, R.id.tvWitness})
    public void onClick(View view) {
        switch (view.getId()) {
            //通过
            case R.id.tvPass:
                // Passing reveals the testing and acceptance section and the approver node list,
                // both of which submit then validates.
                acceptResult = 1;
                //选择了通过流程节点可见
                llAccept.setVisibility(View.VISIBLE);
                llAudit.setVisibility(View.VISIBLE);
                tvPass.setTextColor(getResources().getColor(R.color.white));
                tvPass.setBackgroundResource(R.drawable.shape_solid_green_40);
                tvFail.setTextColor(getResources().getColor(R.color.red));
                tvFail.setBackgroundResource(R.drawable.shape_stroke_red_40);
                break;
            //不通过
            case R.id.tvFail:
                // Failing drops any testing and witness answers back to -1. As a result,
                // needCheckFlag and witnessFlag go out false, and the testing fields and witness
                // photos are left out of the request.
                acceptResult = 2;
                //送检信息置为默认
                checkResult = -1;
                witnessResult = -1;
                //选择了不通过流程不可选 不用选择节点
                llAccept.setVisibility(View.GONE);
                llAudit.setVisibility(View.GONE);
                tvPass.setTextColor(getResources().getColor(R.color.green));
                tvPass.setBackgroundResource(R.drawable.shape_stroke_green_40);
                tvFail.setTextColor(getResources().getColor(R.color.white));
                tvFail.setBackgroundResource(R.drawable.shape_solid_red_40);
                break;
            case R.id.tvNeedCheck:
                showBottomDialog(checkList, SJ);
                break;
            case R.id.tvWitness:
                showBottomDialog(witnessList, JZ);
                break;
            case R.id.tvTime:
                timePickerView.show();
                break;
            // Checks run top to bottom, and the first one that fails shows a toast and stops.
            case R.id.tvSubmit:
                //验证表单合法性
                if (acceptResult == -1) {
                    ToastUtils.showShort("请选择初验结果");
                    return;
                }
                //需要送检必输项目
                if (acceptResult == 1 && checkResult == -1) {
                    ToastUtils.showShort("请选择送检结果");
                    return;
                }
                // For example, with acceptResult 1 and checkResult 2, all of the testing checks
                // are skipped. With acceptResult 2, every check up to the node info check is
                // skipped.
                if (acceptResult == 1 && checkResult == 1 && StringUtils.isEmpty(etUnit.getText().toString())) {
                    ToastUtils.showShort("请输入检测单位");
                    return;
                }
                if (acceptResult == 1 && checkResult == 1 && StringUtils.isEmpty(tvTime.getText().toString())) {
                    ToastUtils.showShort("请选择送检时间");
                    return;
                }
                if (acceptResult == 1 && checkResult == 1 && StringUtils.isEmpty(etSjr.getText().toString())) {
                    ToastUtils.showShort("请输入送检人");
                    return;
                }
                if (acceptResult == 1 && checkResult == 1 && StringUtils.isEmpty(etAmount.getText().toString())) {
                    ToastUtils.showShort("请输入送检数量");
                    return;
                }
                if (acceptResult == 1 && checkResult == 1 && StringUtils.isEmpty(cevCheckRemark.getText())) {
                    ToastUtils.showShort("请输入送检说明");
                    return;
                }
                //需要送检未选择见证结果
                if (acceptResult == 1 && checkResult == 1 && witnessResult == -1) {
                    ToastUtils.showShort("请选择见证结果");
                    return;
                }
                //流程信息未加载完成
                if (nodeInfo == null) {
                    ToastUtils.showShort("流程信息加载中，请稍后再试");
                    return;
                }
                //选择通过是必要选择流程节点
                if (acceptResult == 1 && selectNodeList.size() != nodeInfo.approverAllNodeList.size()) {
                    ToastUtils.showShort("请选择审核人");
                    return;
                }
                // Required whether the result is pass or fail.
                if (StringUtils.isEmpty(cevAcceptRemark.getText())) {
                    ToastUtils.showShort("请输入验收说明");
                    return;
                }
                //组装入参
                GCMASupervisorCheckParam param = new GCMASupervisorCheckParam();
                param.materialAcceptanceId = acceptanceId;
                param.taskId = taskId;
                //初验结果
                param.acceptanceQualifiedFlag = acceptResult == 1;
                param.acceptanceExplain = cevAcceptRemark.getText();
                //相关附件
                param.attachList = pgvPic.getPicList();
                //送检
                param.needCheckFlag = checkResult == 1;
                //见证
                param.witnessFlag = witnessResult == 1;
                if (checkResult == 1) {
                    param.testingUnit = etUnit.getText().toString();
                    param.checkTime = tvTime.getText().toString();
                    param.checkPerson = etSjr.getText().toString();
                    param.checkNum = etAmount.getText().toString();
                    param.checkExplain = cevCheckRemark.getText();
                }
                if (witnessResult == 1) {
                    //见证相关附件
                    param.witnessAttachList = pgvWitness.getPicList();
                }
                //选择流程
                param.examinerList=selectNodeList;
                //流程id
                param.processInstanceId = nodeInfo.processInstanceId;

                //调接口
                getPresenter().saveData(this, param);
                break;
            default:
                break;
        }
    }

    /**
     * 弹出条件选择框
     */
    private void showBottomDialog(final List<TieBean> list, final String tag) {
        DialogUIUtils.showSheet(this, list, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // The sheet position indexes the list passed in, so position 0 is the yes entry
                // and position 1 is the no entry.
                if (position == 0) {
                    if (StringUtils.equalsStr(tag, SJ)) {
                        //需要送检
                        llCheck.setVisibility(View.VISIBLE);
                        checkResult = 1;
                        tvNeedCheck.setText(list.get(0).getTitle());
                    } else if (StringUtils.equalsStr(tag, JZ)) {
                        //有见证 显示见证图片
                        pgvWitness.setVisibility(View.VISIBLE);
                        witnessResult = 1;
                        tvWitness.setText(list.get(0).getTitle());
                    }
                } else if (position == 1) {
                    if (StringUtils.equalsStr(tag, SJ)) {
                        //不需要送检 重置见证结果 并不再显示送检信息
                        llCheck.setVisibility(View.GONE);

                        checkResult = 2;
                        // Not needing testing also clears the witness answer, so submit stops
                        // asking for one and witnessFlag goes out false.
                        witnessResult = -1;

                        tvNeedCheck.setText(list.get(1).getTitle());
                    } else if (StringUtils.equalsStr(tag, JZ)) {

                        pgvWitness.setVisibility(View.GONE);

                        witnessResult = 2;
                        tvWitness.setText(list.get(1).getTitle());

                    }
                }
            }

            // Cancelling the sheet leaves every answer and label as it was.
            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }


    @Override
    public void saveResult() {
        ToastUtils.showShort("提交成功");
        // Both refresh events are posted before finish so that the detail and list screens reload.
        EventBus.getDefault().post(new EventMessage(EventBusTag.GCMA.REFRESH_DETAIL));
        EventBus.getDefault().post(new EventMessage(EventBusTag.GCMA.REFRESH_LIST));
        finish();
    }

    @Override
    public void getNodeInfoResult(NodeEntity nodeInfo) {
        // A null response is ignored, so nodeInfo stays null and submit keeps showing the loading
        // message.
        if (nodeInfo == null) return;

        this.taskId = nodeInfo.taskId;
        this.nodeInfo = nodeInfo;
        // Clearing and refilling the same list keeps nodeAdapter's reference valid, and it also
        // drops rows from any earlier load.
        nodeData.clear();
        nodeData.addAll(this.nodeInfo.approverAllNodeList);

        revNode.setList(nodeData);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        //审核人选择结果
        if (event.code == EventBusTag.GCMA.SELECT_USER) {
            // This local nodeData is the node returned by the picker and shadows the field;
            // this.nodeData below is the adapter's list.
            NodeEntity.ApproverAllNodeListBean nodeData = (NodeEntity.ApproverAllNodeListBean) event.data;
            boolean isAdd = false;
            // Only approvers whose isSelect is true go into the list stored in selectNodeList.
            List<NodeEntity.ApproverAllNodeListBean.ProcessNodeApproverListBean> list = new ArrayList<>();
            for (int i = 0; i < nodeData.processNodeApproverList.size(); i++) {
                if (nodeData.processNodeApproverList.get(i).isSelect == true) {
                    list.add(nodeData.processNodeApproverList.get(i));
                }
            }
            // Looks for an earlier pick for the same processNodeId and overwrites its approvers.
            // isAdd becomes true when one is found and is never set back to false.
            for (int i = 0; i < selectNodeList.size(); i++) {
                if (StringUtils.equalsStr(selectNodeList.get(i).processNodeId, nodeData.processNodeId)) {
                    //更新此业务的人员选择
                    selectNodeList.get(i).processNodeApproverList.clear();
                    selectNodeList.get(i).processNodeApproverList.addAll(list);
                    isAdd = true;
                } else if (!isAdd) {
                    isAdd = false;
                }

            }
            // This is the first pick for this node, so a new bean copies the node fields and gets
            // only the selected approvers.
            if (!isAdd) {
                //该业务未进行过人员选择 新增
                NodeEntity.ApproverAllNodeListBean bean = new NodeEntity.ApproverAllNodeListBean();
                bean.processInstanceId = nodeData.processInstanceId;
                bean.processStartUserId = nodeData.processStartUserId;
                bean.processNodeName = nodeData.processNodeName;
                bean.processNodeId = nodeData.processNodeId;
                bean.processModelKey = nodeData.processModelKey;
                bean.createTime = nodeData.createTime;
                bean.processNodeApproverList.clear();
                bean.processNodeApproverList.addAll(list);
                selectNodeList.add(bean);
            }

            // Updates the matching displayed row so its text and its approver list reflect the new
            // choice.
            for (int i = 0; i < this.nodeData.size(); i++) {
                if (StringUtils.equalsStr(this.nodeData.get(i).processNodeId, nodeData.processNodeId)) {
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < list.size(); j++){
                        // The names are joined with "、" and no trailing separator. For example, A
                        // and B give "A、B", and a single A gives "A".
                        if (j == list.size() - 1) {
                            sb.append(list.get(j).processNodeApprovalUserName);
                        } else {
                            //、分割
                            sb.append(list.get(j).processNodeApprovalUserName);
                            sb.append("、");
                        }
                    }
                    //各节点人员维护
                    this.nodeData.get(i).approverName = StringUtils.nullToBar(sb.toString());
                    this.nodeData.get(i).processNodeApproverList.clear();
                    // The row keeps the full approver list with its isSelect marks, not just the
                    // filtered one. That full list is what the picker receives the next time this
                    // row is tapped.
                    this.nodeData.get(i).processNodeApproverList.addAll(nodeData.processNodeApproverList);


                }
            }

            //界面刷新
            nodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 图片选择回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only finished picks or doodles that came back with RESULT_OK are handled.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE)
                && resultCode == RESULT_OK) {
            // The code set on each grid in initView decides which grid takes the photo. A missing
            // extra reads as 0 and is ignored.
            int serviceCode = data.getIntExtra("service_code", 0);
            switch (serviceCode) {
                case 2:
                    pgvPic.dealPhoto(requestCode, data);
                    break;
                case 1:
                    pgvWitness.dealPhoto(requestCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_ma_supervisor_check;
    }
}
