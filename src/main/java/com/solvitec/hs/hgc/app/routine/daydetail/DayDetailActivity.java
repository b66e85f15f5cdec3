/*
 * Opens a record named by two intent extras, asks the presenter to load it, and fills a
 * base-information card and an approval-history card from the result. The steps run in order:
 * getData checks the extras, initView sets the title, and execute starts the request. The
 * presenter then calls requestDataResult with the loaded data. The check button opens the review
 * screen for the same id. An event-bus message with the matching tag loads the record again, so
 * the screen shows the latest review state.
 */
package com.solvitec.hs.hgc.app.routine.daydetail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.operaterecord.OperateRecordInfo;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;
import com.solvitec.hs.hgc.app.routine.RoutineJumpUtils;
import com.solvitec.hs.hgc.app.routine.noticeprocessview.NoticeDetailProcessCardView;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：旁站记录详情
 */
public class DayDetailActivity extends BaseActivity<DayDetialPresenter> implements IDayDetailView {

    /**
     * The binding class fills these annotated fields from the layout and sets them back to null in
     * unbind, so they are usable only while the activity is bound.
     */
    @BindView(R.id.detial_ggtzd)
    NoticeDetailProcessCardView ggtzdAuditCard;
    @BindView(R.id.ll_ghdtzsp)
    LinearLayout ghdtzspLL;
    @BindView(R.id.dcv_base)
    DetailCardView dcvBase;
    @BindView(R.id.tvNoticeDetailCheck)
    TextView tvNoticeDetailCheck;
    TextView tvNoticeDetailData;

    /**
     * Record id taken from the intent; every load and the review screen both use it.
     */
    private String id;
    /**
     * Check-status extra; it is required to be non-empty but is not read again in this class.
     */
    private String code;

    //待审核状态码
    private String statueCode = "1186501";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected DayDetialPresenter createPresenter() {
        return new DayDetialPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returns true only when both extras are present and non-empty; the base activity decides
        // what a false result means.
        code = intent.getStringExtra("check_statue");
        id = intent.getStringExtra("check_statue_id");
        return StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(id);
    }

    @Override
    protected void initView() {
        setTitleString("旁站记录详情");
    }

    @Override
    protected void execute() {
        // Starts the load; the result arrives later through requestDataResult, or through
        // dealNetError on failure.
        getPresenter().requestData(this, id);
    }

    @Override
    public void requestDataResult(DayDetailEntity dayDetailEntity) {
        // A null result leaves the screen as it was.
        if (dayDetailEntity != null) {
            // Only a hasApprove value equal to "0" hides the check button; every other value shows
            // it.
            if (StringUtils.equalsStr(dayDetailEntity.base.hasApprove, "0")) {
                tvNoticeDetailCheck.setVisibility(View.GONE);
            } else {
                tvNoticeDetailCheck.setVisibility(View.VISIBLE);
            }
            //基本信息
            DayDetailEntity.BaseBean baseBean = dayDetailEntity.base;
            // Items are added as label and value pairs, and the card shows them in this order.
            DetailCardBean baseCardbean = new DetailCardBean();
            baseCardbean.dataList.add(new DetailCardItemBean("记录编号", baseBean.workNo));
            baseCardbean.dataList.add(new DetailCardItemBean("关键部位/工序", baseBean.partProcedure));
            baseCardbean.dataList.add(new DetailCardItemBean("开始时间", baseBean.beginTime));
            baseCardbean.dataList.add(new DetailCardItemBean("结束时间", baseBean.endTime));
            baseCardbean.dataList.add(new DetailCardItemBean("施工情况", baseBean.partProcedureSituation));
            baseCardbean.dataList.add(new DetailCardItemBean("问题处理情况", baseBean.problemHandling));
            baseCardbean.dataList.add(new DetailCardItemBean("创建人", baseBean.createUserName));
            baseCardbean.dataList.add(new DetailCardItemBean("创建时间", baseBean.createTime));
            dcvBase.setData(baseCardbean);

            //审核信息
            List<DayDetailEntity.ApproveBean> list = dayDetailEntity.approve;
            // With no approval records, the whole approval section is hidden instead of showing an
            // empty card.
            if (ListUtils.isNotEmpty(list)) {
                ghdtzspLL.setVisibility(View.VISIBLE);
                List<OperateRecordInfo> operateRecordList = new ArrayList<>();
                // Builds one OperateRecordInfo per approval, in list order, and every row uses
                // type 1 except the attachment row.
                for (int k = 0; k < list.size(); k++) {
                    OperateRecordInfo operateRecordInfo = new OperateRecordInfo();
                    operateRecordInfo.operateContent = new ArrayList<>();
                    // The operator row joins the name and the job, for example name "A" with job
                    // "B" gives "A(B)".
                    operateRecordInfo.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "操作人", StringUtils.nullToBar(list.get(k).checkUserName + "(" + list.get(k).jobName + ")")));
                    operateRecordInfo.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "操作时间", StringUtils.nullToBar(list.get(k).checkTime)));
                    // The first matching code sets the status label. A code that matches none of
                    // the four adds no status row, so that entry shows one row fewer.
                    if (StringUtils.equalsStr(list.get(k).checkStatusCode, statueCode)) {
                        operateRecordInfo.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "状态", "待审核"));
                    } else if (StringUtils.equalsStr(list.get(k).checkStatusCode, RoutineEnum.SHZ.getCode())) {
                        operateRecordInfo.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "状态", "审核中"));
                    } else if (StringUtils.equalsStr(list.get(k).checkStatusCode, RoutineEnum.SHTG.getCode())) {
                        operateRecordInfo.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "状态", "审核通过"));
                    } else if (StringUtils.equalsStr(list.get(k).checkStatusCode, RoutineEnum.SHTH.getCode())) {
                        operateRecordInfo.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "状态", "审核退回"));
                    }
                    operateRecordInfo.operateContent.add(new OperateRecordInfo.OperateContentBean(1, "说明", StringUtils.nullToEmpty(list.get(k).checkRemark)));
                    // The attachment row uses type 4 with an empty value and carries the
                    // approval's attachment list.
                    OperateRecordInfo.OperateContentBean operateContentBean = new OperateRecordInfo.OperateContentBean();
                    operateContentBean.type = 4;
                    operateContentBean.name = "相关附件";
                    operateContentBean.value = "";
                    operateContentBean.attachList = list.get(k).attachments;
                    operateRecordInfo.operateContent.add(operateContentBean);
                    operateRecordList.add(operateRecordInfo);
                }
                // The card receives the complete list built on this call.
                ggtzdAuditCard.setData(operateRecordList);
            } else {
                ghdtzspLL.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Turns on event-bus registration so that onReceiveEvent receives messages.
        return true;
    }

    @OnClick({R.id.tvNoticeDetailCheck})
    public void onViewClicked(View view) {
        // Only the check button is handled here.
        switch (view.getId()) {
            // Passes the same record id so the review screen acts on this record.
            case R.id.tvNoticeDetailCheck:
                //审核
                RoutineJumpUtils.jumpToCheckDayActivity(this, id);
                break;
        }
    }

    /**
     * Delivered on the main thread; only the day work-stand tag reloads the record, and other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage.code == EventBusTag.DAY_WROK_STAND) {
            getPresenter().requestData(this, id);
        }
    }
}
