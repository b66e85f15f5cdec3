/*
 * Drives the material acceptance approval screen: it reads the acceptance and task ids from the
 * launching intent, asks GCMAAuditPresenter for the nodes a rejection can go back to, and fills a
 * picker with their names. The user chooses one of three review codes, a return node, an extra
 * handler, a remark and pictures, all gathered in one GCMAAuditParam that onClick, the picker
 * callback and onReceiveEvent share. Submit checks the fields the chosen code needs and hands the
 * param to the presenter, whose saveResult callback posts refresh events and closes the screen.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.audit;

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
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.ProcessBackEntity;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 材料验收审批
 */
public class GCMAAuditActivity extends BaseActivity<GCMAAuditPresenter>
        implements IGCMAAuditView {

    @BindView(R.id.tvPass)
    TextView tvPass;
    @BindView(R.id.tvFail)
    TextView tvFail;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvNode)
    TextView tvNode;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.cevRemark)
    CountEditView cevRemark;
    @BindView(R.id.picPic)
    PicGridView picPic;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvAddPeople)
    TextView tvAddPeople;

    /**
     * Holds the return nodes from the last non-empty reply; it starts empty so the picker callback
     * has nothing to index before data arrives.
     */
    private List<ProcessBackEntity> backList = new ArrayList<>();
    private OptionsPickerView<String> optionsPickerView;
    private String acceptanceId;
    private String taskId;
    /**
     * Built in initView and read by onClick, the picker callback and onReceiveEvent, so initView
     * has to run before any of them.
     */
    private GCMAAuditParam param;

    @Override
    protected GCMAAuditPresenter createPresenter() {
        return new GCMAAuditPresenter();
    }

    @Override
    protected boolean getData(Intent bundle) {
        acceptanceId = bundle.getStringExtra("acceptance_id");
        taskId = bundle.getStringExtra("task_id");
        // True only when both extras are present and non-empty; if either one is missing the
        // result is false.
        return StringUtils.isNotEmpty(acceptanceId) && StringUtils.isNotEmpty(taskId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit_with_back;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("审批");

        tvAdd.setVisibility(View.VISIBLE);

        // The status starts as the same code tvPass sets, so submitting without touching the
        // buttons sends a pass.
        param = new GCMAAuditParam();
        param.materialAcceptanceId = acceptanceId;
        param.taskId = taskId;
        // 默认审批通过
        param.reviewStatusCode = "1229513";

        // options1 is the row index into the list given to setPicker, which follows backList
        // order; picking row 1 shows backList.get(1).processNodeName and stores its processNodeId.
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (ListUtils.isNotEmpty(backList)) {
                    tvNode.setText(backList.get(options1).processNodeName);
                    param.processNodeId = backList.get(options1).processNodeId;
                }
            }
        }).build();
    }

    @Override
    protected void execute() {
        // The node list comes back later through requestBackResult.
        getPresenter().requestBackInfo(this, acceptanceId, taskId);
    }

    @OnClick({R.id.tvPass, R.id.tvFail, R.id.tvAdd, R.id.tvNode, R.id.llAdd, R.id.tvSubmit})
    public void onClick(View v) {
        // tvPass, tvFail and tvAdd each set param.reviewStatusCode; pass hides both panels, fail
        // shows only llBack, add shows only llAdd. The other cases leave the code unchanged.
        switch (v.getId()) {
            case R.id.tvPass:
                param.reviewStatusCode = "1229513";
                llBack.setVisibility(View.GONE);
                llAdd.setVisibility(View.GONE);
                break;
            case R.id.tvFail:
                param.reviewStatusCode = "1229514";
                llBack.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.GONE);
                break;
            case R.id.tvAdd:
                param.reviewStatusCode = "1229517";
                llAdd.setVisibility(View.VISIBLE);
                llBack.setVisibility(View.GONE);
                break;
            case R.id.tvNode:
                optionsPickerView.show();
                break;
            case R.id.llAdd:
                List<Integer> has = new ArrayList<>();
                // A reviewerId of 0 means no handler is chosen yet; with reviewerId 57 the list
                // [57] is passed along as the current choice.
                if (param.reviewerId != 0) {
                    has.add(param.reviewerId);
                }
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.GCMA_JBR, has);
                break;
            case R.id.tvSubmit:
                // A rejection needs a return node, checked through tvNode's text, and then a
                // remark; each failure shows a toast and returns before the request and the
                // restyling below.
                if (StringUtils.equalsStr(param.reviewStatusCode, "1229514")) {
                    if (StringUtils.isEmpty(tvNode.getText().toString())) {
                        ToastUtils.showShort("请选择退回环节");
                        return;
                    } else {
                        if (StringUtils.isEmpty(cevRemark.getText())) {
                            ToastUtils.showShort("请填写审批说明");
                            return;
                        }
                    }
                }

                // An add needs a handler name shown in tvAddPeople.
                if (StringUtils.equalsStr(param.reviewStatusCode, "1229517")
                        && StringUtils.isEmpty(tvAddPeople.getText().toString())) {
                    ToastUtils.showShort("请选择加办人");
                    return;
                }

                // The remark and picture list are copied into param only at submit time.
                param.reviewExplain = cevRemark.getText();
                param.attachList = picPic.getPicList();
                getPresenter().saveData(this, param);
                break;
        }


        // Runs after every click that does not return early: the button whose code matches gets
        // white text on a solid background, and the other two get coloured text with an outline.
        // After tvFail, for example, tvFail is white on solid red, while tvPass and tvAdd show
        // green and blue outlines.
        tvPass.setTextColor(StringUtils.equalsStr(param.reviewStatusCode, "1229513") ?
                getResources().getColor(R.color.white) : getResources().getColor(R.color.green));
        tvPass.setBackgroundResource(StringUtils.equalsStr(param.reviewStatusCode, "1229513") ?
                R.drawable.shape_solid_green_40 : R.drawable.shape_stroke_green_40);

        tvFail.setTextColor(StringUtils.equalsStr(param.reviewStatusCode, "1229514") ?
                getResources().getColor(R.color.white) : getResources().getColor(R.color.red));
        tvFail.setBackgroundResource(StringUtils.equalsStr(param.reviewStatusCode, "1229514") ?
                R.drawable.shape_solid_red_40 : R.drawable.shape_stroke_red_40);

        tvAdd.setTextColor(StringUtils.equalsStr(param.reviewStatusCode, "1229517") ?
                getResources().getColor(R.color.white) : getResources().getColor(R.color.blue));
        tvAdd.setBackgroundResource(StringUtils.equalsStr(param.reviewStatusCode, "1229517") ?
                R.drawable.shape_solid_blue_40 : R.drawable.shape_stroke_blue_40);
    }

    @Override
    public void requestBackResult(List<ProcessBackEntity> backList) {
        // A reply that fails the non-empty check leaves the earlier list and picker unchanged;
        // otherwise the names are loaded in backList order so picker indexes map back to entries.
        if (ListUtils.isNotEmpty(backList)) {
            this.backList = backList;
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < this.backList.size(); i++) {
                strings.add(this.backList.get(i).processNodeName);
            }
            optionsPickerView.setPicker(strings);
        }
    }

    @Override
    public void saveResult() {
        // Both refresh events are posted before finish so their subscribers are told before this
        // screen closes.
        ToastUtils.showShort("提交成功");
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GCMA.REFRESH_DETAIL));
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GCMA.REFRESH_LIST));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // 选择加办人返回
        if (event.code == EventBusTag.SELECT_USER) {
            // Only SELECT_USER events are handled; the first selected user's id becomes
            // reviewerId, and tvAddPeople shows the names that the submit check tests.
            SelectUserInfo selectUserInfo = (SelectUserInfo) event.data;
            if (selectUserInfo != null) {
                tvAddPeople.setText(SelectUserInfo.getName(selectUserInfo.userList));
                param.reviewerId = selectUserInfo.userList.get(0).userId;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two PicMgr request codes with RESULT_OK reach picPic; cancels and other codes
        // are ignored.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                picPic.dealPhoto(requestCode, data);
            }
        }
    }
}
