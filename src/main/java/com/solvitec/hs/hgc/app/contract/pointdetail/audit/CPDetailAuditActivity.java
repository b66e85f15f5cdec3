/*
 * Screen for one contract node that either records the final confirmed relief day count or agrees
 * to the other party's relief days, depending on the isConfirm extra. getData reads the node id,
 * the optional relief info and the mode from the Intent. initView then picks the title and shows
 * or hides the day row, the two reason editors and the attachment card. Pressing the operate
 * button validates the inputs and fills a CPDetailAuditParam with the node id, text and existing
 * attachment paths. It then hands that param and the picked pictures to the presenter, which calls
 * saveResult on success to close the screen.
 */
package com.solvitec.hs.hgc.app.contract.pointdetail.audit;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.DialogUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.pointdetail.ContractPointDetailEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

/**
 * 功能：合同节点详情-免责天数填报
 */
public class CPDetailAuditActivity extends BaseActivity<CPDetailAuditPresenter> implements ICPDetailAuditView {

    @BindView(R.id.dayET)
    EditText dayET;
    @BindView(R.id.mzyyCev)
    CountEditView mzyyCev;
    @BindView(R.id.attachDcv)
    DetailCardView attachDcv;
    @BindView(R.id.pgv_pic)
    PicGridView pgvPic;
    @BindView(R.id.dayLL)
    LinearLayout dayLL;
    @BindView(R.id.yqyyCev)
    CountEditView yqyyCev;

    /**
     * Contract node id from the node_id extra; 0 is both the default and the value that makes
     * getData reject the Intent.
     */
    private int nodeId;

    /**
     * Selects the mode: it decides the title, whether the day row is shown and required, and which
     * request the presenter sends.
     */
    private boolean isConfirm;
    /**
     * Created once in initView and reused on every submit click, so its attachList is cleared
     * before each refill.
     */
    private CPDetailAuditParam param;
    /**
     * May be null when the extra is absent; then all three optional sections are hidden and their
     * validation is skipped.
     */
    private ContractPointDetailEntity.ReliefInfoBean reliefInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cp_detail_audit;
    }

    @Override
    protected CPDetailAuditPresenter createPresenter() {
        return new CPDetailAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        nodeId = intent.getIntExtra("node_id", 0);
        reliefInfoBean = (ContractPointDetailEntity.ReliefInfoBean) intent.getSerializableExtra("reliefInfo");
        //是否为填报最终确认天数
        isConfirm = intent.getBooleanExtra("isConfirm", false);
        // Reports the Intent as unusable when node_id is missing or 0.
        return nodeId != 0;
    }

    @Override
    protected void initView() {
        // Relies on getData having already set isConfirm and reliefInfoBean.
        param = new CPDetailAuditParam();
        if (isConfirm) {
            setTitleString("填报最终确认时间");
            dayLL.setVisibility(View.VISIBLE);
        } else {
            setTitleString("同意甲方免责天数");
            dayLL.setVisibility(View.GONE);
        }
        if (reliefInfoBean != null) {
            //逾期原因不存在时隐藏此项
            if (StringUtils.isEmpty(reliefInfoBean.overdueExplain)) {
                yqyyCev.setVisibility(View.GONE);
            } else {
                yqyyCev.setContentText(reliefInfoBean.overdueExplain);
            }
            //免责原因不存在时隐藏此项
            if (StringUtils.isEmpty(reliefInfoBean.applyReason)) {
                mzyyCev.setVisibility(View.GONE);
            } else {
                mzyyCev.setContentText(reliefInfoBean.applyReason);
            }
            //相关附件字段为空时，隐藏相关附件一行
            if (ListUtils.isNotEmpty(reliefInfoBean.comAttactList)) {
                DetailCardBean cardBean = new DetailCardBean();
                for (int i = 0; i < reliefInfoBean.comAttactList.size(); i++) {
                    // Overwrites each group's name in place with a fixed label, so every
                    // attachment shows under the same heading.
                    reliefInfoBean.comAttactList.get(i).attachGroupName = "相关附件";
                    cardBean.dataList.add(new DetailCardItemBean(reliefInfoBean.comAttactList.get(i), true));
                }
                attachDcv.setData(cardBean);
            } else {
                attachDcv.setVisibility(View.GONE);
            }
        } else {
            yqyyCev.setVisibility(View.GONE);
            mzyyCev.setVisibility(View.GONE);
            attachDcv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void execute() {

    }


    @OnClick({R.id.tipTV, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tipTV:
                DialogUtils.showPrompt(this, "此处请填写线下沟通免责天数最终结果，最后一次填写机会，如果未按线下沟通结果填写，甲方会重新修改", "确定");
                break;
            case R.id.tv_operate:
                //获取填写的值
                String statusStr = dayET.getText().toString();
                String reasonStr = mzyyCev.getText();
                String yqyyStr = yqyyCev.getText();
                //非空验证   判断是免责天数还是同意甲方免责天数
                if (isConfirm) {
                    if (StringUtils.isEmpty(statusStr)) {
                        ToastUtils.showShort("请输入最终确认天数");
                        return;
                    }
                }

                if (reliefInfoBean != null) {
                    // A reason is required only when the relief info already had text for it. The
                    // checks stop at the first gap, so if both are missing only the overdue prompt
                    // appears.
                    if (StringUtils.isNotEmpty(reliefInfoBean.overdueExplain) && StringUtils.isEmpty(yqyyStr)) {
                        ToastUtils.showShort("请输入逾期原因");
                        return;
                    } else if (StringUtils.isNotEmpty(reliefInfoBean.applyReason) && StringUtils.isEmpty(reasonStr)) {
                        ToastUtils.showShort("请输入免责原因");
                        return;
                    }
                    //相关附件最外层循环   第二层循环是相关附件的集合进行取值插入
                    param.attachList.clear();
                    // Flattens every group's files. For example, groups holding 2 and 1 files give
                    // 3 fileHttpPath entries in attachList.
                    for (int j = 0; reliefInfoBean.comAttactList != null && j < reliefInfoBean.comAttactList.size(); j++) {
                        for (int i = 0; i < reliefInfoBean.comAttactList.get(j).attachList.size(); i++) {
                            param.attachList.add(reliefInfoBean.comAttactList.get(j).attachList.get(i).fileHttpPath);
                        }
                    }
                }
                //设置最终值
                param.ctNodeId = nodeId;
                param.finalDay = statusStr;
                param.applyReason = reasonStr;
                param.overdueExplain = yqyyStr;
                // Local pictures go separately; the presenter uploads them and appends the
                // resulting paths to this same attachList.
                getPresenter().submit(this, param, isConfirm, pgvPic.getPicList());
                break;
        }
    }


    @Override
    public void saveResult() {
        // Called by the presenter after the server accepts either request.
        ToastUtils.showShort("提交成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picture request codes with RESULT_OK reach the grid; any other result is
        // ignored.
        switch (requestCode) {
            case PicMgr.REQUEST_CODE_FINSH:
            case PicMgr.REQUEST_CODE_DOODLE: //图片返回结果交给图片控件处理
                if (resultCode == RESULT_OK) {
                    pgvPic.dealPhoto(requestCode, data);
                }
                break;
        }
    }

}
