/*
 * Shows one safety log record: the id from the launching Intent drives a presenter request, and
 * the reply fills a base-info card and an audit history list. requestDataResult is the callback
 * the presenter invokes with that reply. execute is the single entry that starts a load. It runs
 * at start-up and again when a ROUTINE_APPLY event arrives, so the screen reloads after an audit.
 * The tv_operate button opens the audit screen for the same record id and is visible only to a
 * checking user.
 */
package com.solvitec.hs.hgc.app.routine.daywork.safe.detail;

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
import com.solvitec.hs.hgc.app.routine.common.RoutineType;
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

public class SafeLogDetailActivity extends BaseActivity<SafeLogPresenter> implements ISafeLogView {

    @BindView(R.id.dcvBase)
    DetailCardView dcvBase;
    @BindView(R.id.davAudit)
    DetailAcceptView davAudit;
    @BindView(R.id.tv_operate)
    TextView tvOperate;

    /**
     * Record id read from the "spworkrecordid" extra; the load request and the audit jump both use
     * it.
     */
    private String spWorkRecordId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safel_og_detail;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected SafeLogPresenter createPresenter() {
        return new SafeLogPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        spWorkRecordId = intent.getStringExtra("spworkrecordid");

        // The result is whether the id passes StringUtils.isNotEmpty; the request in execute needs
        // this id.
        return StringUtils.isNotEmpty(spWorkRecordId);
    }

    @Override
    protected void initView() {
        setTitleString("安全日志详情");

    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, spWorkRecordId);
    }

    @OnClick(R.id.tv_operate)
    public void onClick() {
        // Opens the audit screen for this same record under routine type AQRZ.
        RoutineJumpUtils.jumpToRoutineAuditActivity(this, spWorkRecordId, RoutineType.AQRZ);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.ROUTINE_APPLY) {
            execute();

        }
    }

    @Override
    public void requestDataResult(SafeLogEntity entity) {
        // A null entity leaves both views and the button untouched.
        if (entity != null) {
            if (entity.base != null) {
                // Eight fixed rows, always in this order, with each value passed through nullToBar
                // before display.
                DetailCardBean bean = new DetailCardBean();
                bean.dataList.add(new DetailCardItemBean("记录编号", StringUtils.nullToBar(entity.base.workNo)));
                bean.dataList.add(new DetailCardItemBean("施工单位", StringUtils.nullToBar(entity.base.unit)));
                bean.dataList.add(new DetailCardItemBean("施工阶段", StringUtils.nullToBar(entity.base.period)));
                bean.dataList.add(new DetailCardItemBean("天气情况", StringUtils.nullToBar(entity.base.weacher)));
                bean.dataList.add(new DetailCardItemBean("安全文明施工", StringUtils.nullToBar(entity.base.siteSituation)));
                bean.dataList.add(new DetailCardItemBean("总监巡查意见", StringUtils.nullToBar(entity.base.opinion)));
                bean.dataList.add(new DetailCardItemBean("创建人", StringUtils.nullToBar(entity.base.createUserName)));
                bean.dataList.add(new DetailCardItemBean("创建时间", StringUtils.nullToBar(entity.base.createTime)));
                dcvBase.setData(bean);

                // The button is shown only when the server flags the user as a checker; if base is
                // null, its visibility stays as the layout set it.
                tvOperate.setVisibility(entity.base.isCheckUser ? View.VISIBLE : View.GONE);

            }
            // With a null or empty approve list, the audit view gets no new data and keeps what it
            // showed before.
            if (ListUtils.isNotEmpty(entity.approve)) {
                DetailAcceptBean bean = new DetailAcceptBean();
                for (int i = 0; i < entity.approve.size(); i++) {
                    // Status colour: a code equal to SHTG gives green, SHTH gives red, SHZ gives
                    // blue, and any other code gives 0, meaning no colour resource. For example, a
                    // checkStatusCode matching RoutineEnum.SHTH.getCode() yields R.color.red.
                    int code = StringUtils.equalsStr(entity.approve.get(i).checkStatusCode, RoutineEnum.SHTG.getCode()) ? R.color.green :
                            (StringUtils.equalsStr(entity.approve.get(i).checkStatusCode, RoutineEnum.SHTH.getCode()) ? R.color.red :
                                    (StringUtils.equalsStr(entity.approve.get(i).checkStatusCode, RoutineEnum.SHZ.getCode()) ? R.color.blue : 0));

                    // Collects each attachment's fileHttpPath; a null or empty attachment list
                    // gives an empty list, not null.
                    List<String> list = new ArrayList<>();
                    if (ListUtils.isNotEmpty(entity.approve.get(i).attachments)) {
                        for (int j = 0; j < entity.approve.get(i).attachments.size(); j++) {
                            list.add(entity.approve.get(i).attachments.get(j).fileHttpPath);
                        }
                    }

                    // The row title is built as "userName(jobName)"; the displayed time comes from
                    // checkTimeLong through DateUtils.getDetailTime, not from the checkTime
                    // string.
                    bean.dataList.add(new DetailAcceptItemBean(entity.approve.get(i).checkUserName + "(" + entity.approve.get(i).jobName + ")", entity.approve.get(i).checkRemark, code, entity.approve.get(i).checkStatusName, DateUtils.getDetailTime(Long.valueOf(entity.approve.get(i).checkTimeLong)), list));
                }
                davAudit.setData(bean);
            }
        }
    }


}
