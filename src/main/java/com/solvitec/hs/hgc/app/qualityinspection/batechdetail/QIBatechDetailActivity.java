/*
 * Shows one inspection batch and lets a user with manage rights edit, delete, close or reopen it.
 * getData reads the batch id from the "batech_info" extra and returns false when it is missing or
 * zero. execute asks the presenter for the detail, and getBatchDetailResult stores it in
 * batechInfo and fills two cards. Each action reads batechInfo, so it depends on a detail having
 * been loaded. Delete, close and open successes broadcast REFRESH_BATECH and finish. The activity
 * also listens for that event itself and reloads the detail when it arrives.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QIBatechDetailActivity extends BaseActivity<QIBatechDetailPresenter> implements IQIBatechView {

    @BindView(R.id.card_info)
    DetailCardView infoCard;

    @BindView(R.id.card_cjxx)
    DetailCardView cjxxCard;

    @BindView(R.id.ll_operate)
    LinearLayout operateLL;

    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * Batch key taken from the intent extra, where 0 means none was supplied.
     */
    private int batchId;

    /**
     * Null until the first non-null detail arrives, and replaced on each reload. Every click
     * action reads it.
     */
    private QIBatchDetailEntity batechInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_batech_detail;
    }

    @Override
    protected QIBatechDetailPresenter createPresenter() {
        return new QIBatechDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // getIntExtra returns 0 when the extra is absent, and that case is rejected below.
        batchId = intent.getIntExtra("batech_info", 0);
        return batchId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("批次详情");
    }

    @Override
    protected void execute() {
        // Also called from onReceiveEvent to reload after a refresh broadcast.
        getPresenter().getBatchDetail(this, batchId);
    }

    @Override
    public boolean isUseEventBus() {
        // Opts in to EventBus delivery, which onReceiveEvent relies on.
        return true;
    }

    @OnClick({R.id.tv_edit, R.id.tv_delete, R.id.tv_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // The delete request is sent from the dialog's listener, not from the click
                // itself, so the user confirms first.
                showDialog("您确定要删除该批次吗?", "批次删除后，该批次以及该批次下登记的问题将全部删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().deleteBatech(QIBatechDetailActivity.this, batechInfo.qaInspectBatchId);
                    }
                });
                break;
            case R.id.tv_close:
                // A closeFlag of 1 means closed, so this button reopens the batch. This matches
                // the "开启" label set in getBatchDetailResult.
                if (batechInfo.closeFlag == 1) {
                    // 已关闭 开启
                    showDialog("您确定要开启该批次吗?", "批次开启后，检查项可以继续在该批次下登记问题", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPresenter().openBatech(QIBatechDetailActivity.this, batechInfo.qaInspectBatchId);
                        }
                    });
                } else {
                    // 未关闭 关闭
                    showDialog("您确定要关闭该批次吗?", "批次关闭后，该批次将不能在登记问题，需再次开启后继续登记问题", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPresenter().closeBatech(QIBatechDetailActivity.this, batechInfo.qaInspectBatchId);
                        }
                    });
                }

                break;
            case R.id.tv_edit:
                // Passes true for edit mode together with this batch's id.
                QualityInspectionJumpUtils.jumpToQIAddBatechActivity(QIBatechDetailActivity.this, true, batechInfo.qaInspectBatchId);
                break;
        }
    }

    @Override
    public void getBatchDetailResult(QIBatchDetailEntity result) {
        // A null result leaves both batechInfo and the cards as they were.
        if (result != null) {
            batechInfo = result;

            // 基本信息
            DetailCardBean basicInfo = new DetailCardBean();
            basicInfo.dataList.add(new DetailCardItemBean("批次名称", batechInfo.qaBatchName));
            basicInfo.dataList.add(new DetailCardItemBean("检查模板", batechInfo.qaInspectTemplateName));
            basicInfo.dataList.add(new DetailCardItemBean("巡检报告审批完成时间", DateUtils.getDetailTime(batechInfo.reportReviewTime)));
            // Shows the day count with a day suffix, for example a remadeDayLimit of 7 displays as
            // "7天".
            basicInfo.dataList.add(new DetailCardItemBean("整改时限", batechInfo.remadeDayLimit + "天"));
            basicInfo.dataList.add(new DetailCardItemBean("批次负责人", batechInfo.batchResponsibleUserName));
            // Unlike the inspector and copy rows below, this row has no empty-list fallback to
            // "-".
            basicInfo.dataList.add(new DetailCardItemBean("问题处理人", CheckUserBean.getName(batechInfo.batchRemadeUser)));

            // A null or empty list shows "-" instead of names.
            if (ListUtils.isNotEmpty(batechInfo.batchInspectUser)) {
                basicInfo.dataList.add(new DetailCardItemBean("检查人", CheckUserBean.getName(batechInfo.batchInspectUser)));
            } else {
                basicInfo.dataList.add(new DetailCardItemBean("检查人", "-"));
            }

            if (ListUtils.isNotEmpty(batechInfo.batchCopyUser)) {
                basicInfo.dataList.add(new DetailCardItemBean("抄送人", CheckUserBean.getName(batechInfo.batchCopyUser)));
            } else {
                basicInfo.dataList.add(new DetailCardItemBean("抄送人", "-"));
            }
            infoCard.setData(basicInfo);

            // 创建信息
            DetailCardBean cjxx = new DetailCardBean();
            cjxx.dataList.add(new DetailCardItemBean("创建人", batechInfo.batchCreateUserName));
            cjxx.dataList.add(new DetailCardItemBean("创建时间", DateUtils.getDetailTime(batechInfo.batchCreateTime)));
            cjxxCard.setData(cjxx);

            // Edit, delete and close are shown only when manageFlag is 1 and hidden completely
            // otherwise.
            operateLL.setVisibility(batechInfo.manageFlag == 1 ? View.VISIBLE : View.GONE);
            // The label follows closeFlag: "开启" (open) for a closed batch, "关闭" (close) otherwise.
            tvClose.setText(batechInfo.closeFlag == 1 ? "开启" : "关闭");
        }
    }

    @Override
    public void deleteBatechSuccess() {
        // Tells other listening screens to refresh. This activity receives the event too, but it
        // finishes right after.
        EventBus.getDefault().post(new EventMessage(EventBusTag.Quality.REFRESH_BATECH));
        finish();
    }

    @Override
    public void closeBatechSuccess() {
        ToastUtils.showShort("关闭成功~");
        batechInfo.manageFlag = 0;
        EventBus.getDefault().post(new EventMessage(EventBusTag.Quality.REFRESH_BATECH));
        finish();
    }

    @Override
    public void openBatchSuccess() {
        ToastUtils.showShort("开启成功~");
        EventBus.getDefault().post(new EventMessage(EventBusTag.Quality.REFRESH_BATECH));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Only REFRESH_BATECH is handled; all other event codes are ignored.
        switch (eventMessage.code) {
            case EventBusTag.Quality.REFRESH_BATECH:
                // Reloads the detail, for example after another screen broadcasts the tag once an
                // edit is saved.
                execute();
                break;
        }
    }
}
