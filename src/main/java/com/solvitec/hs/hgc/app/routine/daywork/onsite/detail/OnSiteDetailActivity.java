/*
 * Shows one on-site record's detail: a card of base fields, an approval history list, and an audit
 * button when the user may approve. execute asks OnSiteDetialPresenter to load the record by the
 * id from the intent, and requestDataResult renders the returned entity. When a successful review
 * elsewhere posts DAY_WROK_STAND, onReceiveEvent reloads the same id so that the history and the
 * button state refresh.
 */
package com.solvitec.hs.hgc.app.routine.daywork.onsite.detail;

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
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 旁站记录详情
 */
public class OnSiteDetailActivity extends BaseActivity<OnSiteDetialPresenter> implements IOnSiteDetailView
{

    @BindView(R.id.tvNoticeDetailCheck)
    TextView         tvNoticeDetailCheck;
    @BindView(R.id.davAudit)
    DetailAcceptView davAudit;
    @BindView(R.id.dcv_base)
    DetailCardView   dcvBase;


    private String id;
    private String statueCode = "1186501";

    /**
     * Returning true opts this screen into the event bus that onReceiveEvent listens on.
     */
    @Override
    public boolean isUseEventBus()
    {
        return true;
    }


    @Override
    protected OnSiteDetialPresenter createPresenter()
    {
        return new OnSiteDetialPresenter();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected boolean getData(Intent intent)
    {
        // Returns false when the "checkstatueid" extra is null or empty.
        id = intent.getStringExtra("checkstatueid");
        return StringUtils.isNotEmpty(id);
    }

    @Override
    protected void initView()
    {
        setTitleString("旁站记录详情");
    }

    @Override
    protected void execute()
    {

        // Loads on every execute; onReceiveEvent repeats the same request later.
        getPresenter().requestData(this, id);
    }

    @Override
    public void requestDataResult(OnSiteDetailEntity entity)
    {
            // A null entity leaves the screen as it was.
            if(entity!=null)
            {
                // Only the exact string "0" hides the audit button; any other value shows it.
                if(StringUtils.equalsStr(entity.base.hasApprove,"0"))//无审核权限
                {
                    tvNoticeDetailCheck.setVisibility(View.GONE);
                }else//有审核权限
                {
                    tvNoticeDetailCheck.setVisibility(View.VISIBLE);
                }
                OnSiteDetailEntity.BaseBean baseBean=entity.base;
                // Eight rows are built from the base fields in this fixed order, and the values
                // are passed as received, without formatting.
                DetailCardBean detailCardBean=new DetailCardBean();
                detailCardBean.dataList.add(new DetailCardItemBean("记录编号", baseBean.workNo));
                detailCardBean.dataList.add(new DetailCardItemBean("关键部位/工序", baseBean.partProcedure));
                detailCardBean.dataList.add(new DetailCardItemBean("开始时间", baseBean.beginTime));
                detailCardBean.dataList.add(new DetailCardItemBean("结束时间", baseBean.endTime));
                detailCardBean.dataList.add(new DetailCardItemBean("施工情况", baseBean.partProcedureSituation));
                detailCardBean.dataList.add(new DetailCardItemBean("问题处理情况", baseBean.problemHandling));
                detailCardBean.dataList.add(new DetailCardItemBean("创建人", baseBean.createUserName));
                detailCardBean.dataList.add(new DetailCardItemBean("创建时间", baseBean.createTime));
                dcvBase.setData(detailCardBean);

                //审核信息
                List<OnSiteDetailEntity.ApproveBean>    listForm = entity.approve;
                // With no approval entries the history view is hidden rather than shown empty.
                if (ListUtils.isNotEmpty(listForm))
                {
                    davAudit.setVisibility(View.VISIBLE);
                    DetailAcceptBean detailHisBean=new DetailAcceptBean();
                    // Indexes entity.approve directly; listForm is the same list.
                    for (int i = 0; i < listForm.size(); i++)
                    {
                        // Stays 0 when the status code matches none of the three known codes. For
                        // example, a code equal to RoutineEnum.SHTH's code gives R.color.red.
                        int color=0;
                        if(StringUtils.equalsStr(entity.approve.get(i).checkStatusCode, RoutineEnum.SHTG.getCode()))
                        {
                            color=R.color.green;//通过
                        }else if(StringUtils.equalsStr(entity.approve.get(i).checkStatusCode, RoutineEnum.SHTH.getCode()))
                        {
                            color=R.color.red;//退回
                        }else if(StringUtils.equalsStr(entity.approve.get(i).checkStatusCode, RoutineEnum.SHZ.getCode()))
                        {
                            color=R.color.blue;
                        }
                        // Collects each attachment's fileHttpPath; an entry without attachments
                        // gets an empty list, never null.
                        List<String> oriFilePaths = new ArrayList<>();
                        if(ListUtils.isNotEmpty(entity.approve.get(i).attachments))
                        {
                            for (int a = 0; a < entity.approve.get(i).attachments.size(); a++)
                            {
                                oriFilePaths.add(entity.approve.get(i).attachments.get(a).fileHttpPath);
                            }
                        }
                        // The first argument joins name and job: checkUserName "A" with jobName
                        // "B" gives "A(B)", and a null jobName shows as "A(null)". The time comes
                        // from checkTimeLong, not from the checkTime string.
                        detailHisBean.dataList.add(new DetailAcceptItemBean
                                (entity.approve.get(i).checkUserName + "(" + entity.approve.get(i).jobName + ")",//审核人
                                        entity.approve.get(i).checkRemark,//审核意见
                                        color,
                                        entity.approve.get(i).checkStatusName,//审核状态
                                        DateUtils.getDetailTime(entity.approve.get(i).checkTimeLong),//审核时间
                                        oriFilePaths));//审核附件


                    }
                    // Set once, after the loop, with the full list.
                    davAudit.setData(detailHisBean);
                }else
                {
                    davAudit.setVisibility(View.GONE);
                    
                }

            }
    }

    @OnClick({R.id.tvNoticeDetailCheck})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tvNoticeDetailCheck:
                // Hands the same record id to RoutineJumpUtils for the check screen.
                RoutineJumpUtils.jumpToCheckDayActivity(this,id);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it triggers a reload that ends in view updates; event codes
     * other than DAY_WROK_STAND are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage)
    {
        switch (eventMessage.code)
        {
            case EventBusTag.DAY_WROK_STAND:
                getPresenter().requestData(this, id);
                break;
        }

    }

}
