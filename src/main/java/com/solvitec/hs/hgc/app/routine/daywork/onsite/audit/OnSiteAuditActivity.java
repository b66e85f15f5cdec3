/*
 * Screen where a reviewer approves or returns a day-work record, attaching a remark and photos.
 * The record id arrives as an intent extra. Each button click fills one reused OnSiteAuditParam
 * and hands it to OnSiteAuditPresenter.submitData, which calls back reviewSuccess. On success the
 * screen posts a DAY_WROK_STAND event, which OnSiteDetailActivity handles by reloading its detail,
 * and then the screen closes. Photo results from the camera or picker come back through
 * onActivityResult into the picture grid.
 */
package com.solvitec.hs.hgc.app.routine.daywork.onsite.audit;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 日工复核
 */
public class OnSiteAuditActivity extends BaseActivity<OnSiteAuditPresenter> implements IOnSiteAuditView
{
    @BindView(R.id.tvTitle)
    TextView  tvTitle;
    @BindView(R.id.et_remark)
    CountEditView etRemark;
    @BindView(R.id.picGridView)
    PicGridView picGridView;
    @BindView(R.id.tv_back)      TextView tvBack;
    @BindView(R.id.tv_pass)      TextView tvPass;


    /**
     * Record id from the launching intent, sent as spWorkRecordId with every submission.
     */
    private String spNoticeOrderId;

    private OnSiteAuditParam param;

    @Override
    protected OnSiteAuditPresenter createPresenter()
    {
        return new OnSiteAuditPresenter();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_review;
    }

    @Override
    protected boolean getData(Intent intent)
    {
        // Returns false when the extra is null or empty, and true otherwise.
        spNoticeOrderId = intent.getStringExtra("spnoticeorderid");
        return StringUtils.isNotEmpty(spNoticeOrderId);
    }

    @Override
    protected void initView()
    {
        setTitleString("审核");
        // One param object is created here and reused for every click, so each click overwrites
        // all four of its fields.
        param=new OnSiteAuditParam();
    }

    @Override
    protected void execute()
    {
    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClicked(View view)
    {

        // Reset from the grid on every click, which also discards any server paths the presenter
        // wrote into attachments during an earlier attempt that failed.
        param.attachments=picGridView.getPicList();
        switch (view.getId())
        {
            case R.id.tv_back://退回
            {
                param.checkRemark=etRemark.getText();
                // The status code is the only difference between the two buttons: SHTH here for
                // returning, SHTG for passing.
                param.checkStatusCode= RoutineEnum.SHTH.getCode();
                param.spWorkRecordId=spNoticeOrderId;
                getPresenter().submitData(this,param);
                break;
            }
            case R.id.tv_pass://通过
            {
                param.checkRemark=etRemark.getText();
                param.checkStatusCode= RoutineEnum.SHTG.getCode();
                param.spWorkRecordId=spNoticeOrderId;
                getPresenter().submitData(this,param);
                break;
            }
            default:
                break;
        }

    }

    @Override
    public void reviewSuccess(boolean result, String message)
    {
        ToastUtils.showShort(message);
        // On failure the message is still shown and the screen stays open.
        if (!result)
        {
            return;
        }
        // Tells listeners such as OnSiteDetailActivity to reload before this screen finishes.
        EventBus.getDefault().post(new EventMessage(EventBusTag.DAY_WROK_STAND, true));

        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照或选图后返回的值
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE)
        {
            // Only successful results reach the grid; a cancelled camera or picker leaves the grid
            // unchanged.
            if (resultCode == RESULT_OK)
            {
                picGridView.dealPhoto(requestCode, data);
            }
        }
    }
}
