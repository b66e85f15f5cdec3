/*
 * Shows one supervision notice in detail. getData reads the notice id from the launching intent,
 * execute asks NoticeDetialPresenter to fetch it, and requestDataResult fills the base info card
 * and the approval history from the returned NoticeDetailEntity. The id field is shared by the
 * fetch, the check-button jump and later reloads. An event-bus message with code ROUTINE_APPLY
 * calls execute again, so the screen reloads each time that message is posted.
 */
package com.solvitec.hs.hgc.app.routine.noticeDetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptItemBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;
import com.solvitec.hs.hgc.app.routine.RoutineJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * desc   : 通知单详情
 * </pre>
 */
public class NoticeDetailActivity extends BaseActivity<NoticeDetialPresenter> implements INoticeDetailView {

    @BindView(R.id.davAudit)
    DetailAcceptView davAudit;
    @BindView(R.id.dcv_base)
    DetailCardView dcvBase;
    @BindView(R.id.tvNoticeDetailCheck)
    TextView tvNoticeDetailCheck;

    /**
     * Notice id taken from the "checkstatueid" extra; it is sent with the fetch and handed on when
     * the check screen is opened.
     */
    private String id;

    private int noticeStatusCode;
    private String statueCode = "1186501";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected NoticeDetialPresenter createPresenter() {
        return new NoticeDetialPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        // The returned boolean reports whether a non-empty id arrived.
        id=intent.getStringExtra("checkstatueid");
        return StringUtils.isNotEmpty(id);
    }

    @Override
    protected void initView() {
        setTitleString("监理通知单详情");
    }

    @Override
    protected void execute() {
        // Also called from onReceiveEvent, so each call issues a fresh request and its result
        // overwrites what the views already show.
        getPresenter().requestData(this,id);
    }

    @Override
    public void requestDataResult(NoticeDetailEntity data) {
        // A null result leaves every view as it was.
        if (data != null) {

            // The check button is shown unless hasApprove is exactly "0"; any other value, such as
            // "1", makes it visible.
            if (StringUtils.equalsStr(data.base.hasApprove, "0")) {
                tvNoticeDetailCheck.setVisibility(View.GONE);
            } else {

                tvNoticeDetailCheck.setVisibility(View.VISIBLE);
            }

            NoticeDetailEntity.BaseBean baseBean = data.base;


            // Six fixed rows in this order, each label paired with the matching field of the base
            // block.
            DetailCardBean detailCardBean = new DetailCardBean();
            detailCardBean.dataList.add(new DetailCardItemBean("通知单编号",baseBean.noticeNo));
            detailCardBean.dataList.add(new DetailCardItemBean("施工项目经理部",baseBean.noteDepartment));
            detailCardBean.dataList.add(new DetailCardItemBean("事由",baseBean.noticeReason));
            detailCardBean.dataList.add(new DetailCardItemBean("内容",baseBean.noticeContent));
            detailCardBean.dataList.add(new DetailCardItemBean("创建人",baseBean.createUserName));
            detailCardBean.dataList.add(new DetailCardItemBean("创建时间",baseBean.createTime));

            // The attachment group is added only when the list has entries, as one extra row after
            // the six fixed ones; three files, for example, give a seventh row holding all three.
            if (ListUtils.isNotEmpty(baseBean.attachments)){

                FileGroupBean fileGroupBean = new FileGroupBean();
                fileGroupBean.attachGroupName = "相关附件";
                for (int i = 0; i < baseBean.attachments.size(); i++) {
                    fileGroupBean.attachList.add(baseBean.attachments.get(i));
                }
                detailCardBean.dataList.add(new DetailCardItemBean(fileGroupBean,false));
            }

            dcvBase.setData(detailCardBean);

            List<NoticeDetailEntity.ApproveBean> approve = data.approve;
            // A null or empty approval list hides the audit view entirely.
            if (ListUtils.isNotEmpty(approve)) {
                davAudit.setVisibility(View.VISIBLE);
                DetailAcceptBean entity = new DetailAcceptBean();
                for (int i = 0; i < approve.size(); i++) {

                    //审核状态颜色：通过（绿色）、驳回（红色）、审核中（蓝色）
                    int rid = 0;
                    // rid stays 0 when the status code matches none of the three statuses, so that
                    // entry is built with 0 as its colour id.
                    if (StringUtils.equalsStr(data.approve.get(i).checkStatusCode, RoutineEnum.SHTG.getCode())) {
                        rid = R.color.green;
                    } else if (StringUtils.equalsStr(data.approve.get(i).checkStatusCode, RoutineEnum.SHTH.getCode())) {
                        rid = R.color.red;
                    }else if (StringUtils.equalsStr(data.approve.get(i).checkStatusCode, RoutineEnum.SHZ.getCode())){
                        rid= R.color.blue;
                    }

                    List<String> stringList = new ArrayList<>();

                    // Only the HTTP path of each attachment is kept; two files, for example, yield
                    // two URL strings for this entry.
                    if (ListUtils.isNotEmpty(data.approve.get(i).attachments)) {

                        for (int j = 0; j < data.approve.get(i).attachments.size(); j++) {
                            stringList.add(data.approve.get(i).attachments.get(j).fileHttpPath);
                        }
                    }

                    // The title joins user name and job as name(job), so user A with job B reads
                    // "A(B)"; the time shown is checkTimeLong formatted by
                    // DateUtils.getDetailTime.
                    entity.dataList.add(new DetailAcceptItemBean(data.approve.get(i).checkUserName + "(" + data.approve.get(i).jobName + ")",
                            data.approve.get(i).checkRemark, rid, data.approve.get(i).checkStatusName, DateUtils.getDetailTime(Long.valueOf(data.approve.get(i).checkTimeLong)), stringList));
                }
                davAudit.setData(entity);
            } else {
                davAudit.setVisibility(View.GONE);
            }

        }
    }
    @OnClick(R.id.tvNoticeDetailCheck)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNoticeDetailCheck:
                // Opens the check screen for the same notice id that was loaded.
                RoutineJumpUtils.jumpToCheckNoticeActivity(this,id);
                break;
        }
    }
    /**
     * Delivered on the main thread, so the reload starts from there; codes other than
     * ROUTINE_APPLY are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        switch (eventMessage.code) {
            case EventBusTag.ROUTINE_APPLY:
                execute();
                break;
            default:
                break;
        }
    }
}
