/*
 * Screen for reviewing several engineering-check records at once. The ids arrive in the launching
 * Intent, and the reviewer types a remark and attaches pictures. Either button sends these through
 * EGBatechAuditPresenter. The shared EGBatechAuditParam keeps the ids from getData and is refilled
 * on every click. When the presenter reports success, a refresh event goes out on EventBus and the
 * screen closes. Results from picking or doodling on a picture come back through onActivityResult
 * into the picture grid.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.batechaudit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EGBatechAuditAcitity extends BaseActivity<EGBatechAuditPresenter> implements IEGBatechAuditView {

    @BindView(R.id.et_content)
    CountEditView countEditView;
    @BindView(R.id.picGridView)
    PicGridView picGridView;

    /**
     * Created once per screen and reused. Each submit overwrites its status code, remark and
     * attachment list but keeps the ids.
     */
    private EGBatechAuditParam param = new EGBatechAuditParam();

    @Override
    protected EGBatechAuditPresenter createPresenter() {
        return new EGBatechAuditPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Unchecked cast: the "task_id" extra must hold a serializable List<Integer>. The boolean
        // returned tells the base class whether any id arrived.
        param.ckEngineeringCheckIds = (List<Integer>) intent.getSerializableExtra("task_id");
        return ListUtils.isNotEmpty(param.ckEngineeringCheckIds);
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void initView() {
        setTitleString("审核");
    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back: {
                //退回
                param.reivewTypeCode = EGCheckStatusEnum.YTH.getCode();
                param.reviewRemark = countEditView.getText();
                param.attachList = picGridView.getPicList();
                getPresenter().submitBatechAudit(this, param);
                break;
            }
            case R.id.tv_pass: {
                //通过
                param.reivewTypeCode = EGCheckStatusEnum.YYS.getCode();
                param.reviewRemark = countEditView.getText();
                param.attachList = picGridView.getPicList();
                getPresenter().submitBatechAudit(this, param);
                break;
            }
        }
    }

    @Override
    public void submitBatechAuditResult() {
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_EG));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful pick-finish or doodle results reach the grid. Cancelled results and
        // other request codes are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH
                || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == Activity.RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitity_eg_batech_audit;
    }
}
