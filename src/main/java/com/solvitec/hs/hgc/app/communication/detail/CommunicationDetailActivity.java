/*
 * Shows one communication thread. getData takes the thread id from the intent, execute asks the
 * presenter to load it, and requestDetailResult fills the header tab, the basic-info card and,
 * when present, the reply-record card. Pull-to-refresh and a REFRESH_COMMUNICATION event, which
 * the answer screen posts after a successful reply, both rerun execute. The reply button opens the
 * answer screen with the reply id saved from the last loaded entity, not the thread id.
 */
package com.solvitec.hs.hgc.app.communication.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.communication.CommunicationJumpUtils;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 答疑沟通详情
 */
public class CommunicationDetailActivity extends BaseDetailActivity<CommunicationDetailPresenter> implements ICommunicationDetailView {

    @BindView(R.id.card_tab)
    DetailTabView tabCard;
    @BindView(R.id.card_jcxx)
    DetailCardView jcxxCard;
    @BindView(R.id.card_gtjl)
    DetailCardView gtjlCard;
    @BindView(R.id.tv_operate)
    TextView operateTV;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    /**
     * Thread id from the intent, used for every load.
     */
    private int completeId;
    /**
     * Stays 0 until a detail has loaded; it is the id handed to the answer screen.
     */
    private int ctAqAnswerId;

    @Override
    public boolean isUseEventBus() {
        // Tells the base activity to use EventBus, which the @Subscribe handler below depends on.
        return true;
    }

    @Override
    protected CommunicationDetailPresenter createPresenter() {
        return new CommunicationDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        completeId = intent.getIntExtra("communication_id", 0);
        return completeId != 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_communication_detail;
    }

    @Override
    protected void initView() {
        setTitleString("答疑沟通详情");
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The pull indicator is closed immediately, before the reload starts, not when the
                // data arrives.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, completeId);
    }

    @Override
    public void requestDetailResult(CommunicationDetailEntity entity) {
        // A null entity leaves whatever was shown before on screen.
        if (entity == null) {
            return;
        }
        //记录回复ID
        this.ctAqAnswerId = entity.ctAqAnswerId;
        
        //投票、流程状态
        DetailTabBean tabBean = new DetailTabBean();
        tabBean.name = entity.contractName;            //标题
        tabBean.desc = entity.contractCode;  //描述
        // Only these two status codes are handled: 1025401 shows the reply button with the
        // in-progress icon, and 1025402 hides it with the closed icon. Any other value leaves the
        // button as it was and sets no state icon on the new bean.
        if (entity.answerStatus == 1025401) {     //进行中
            //添加按钮的显示
            operateTV.setVisibility(View.VISIBLE);
            //状态icon
            tabBean.stateIcon = R.mipmap.plan_jxz;
        } else if (entity.answerStatus == 1025402) { //已结贴
            //添加按钮的显示
            operateTV.setVisibility(View.GONE);
            //状态icon
            tabBean.stateIcon = R.mipmap.plan_yjt;
        }
        tabCard.setData(tabBean);

        //基础信息
        DetailCardBean jcxxBean = new DetailCardBean();
        //典型位置
        jcxxBean.dataList.add(new DetailCardItemBean("", entity.tipicalName));
        //问题描述
        jcxxBean.dataList.add(new DetailCardItemBean("", entity.tipicalContent));
        //图片
        FileGroupBean jcxxAttach = new FileGroupBean();
        // Basic-info items appear in the order added: two unlabelled text items, this attachment
        // group, then the labelled fields. The publish and deadline times are long values boxed
        // and formatted by DateUtils.getDetailTime.
        jcxxAttach.attachGroupId = 0;
        jcxxAttach.attachGroupName = "附件";
        jcxxAttach.attachList = entity.attachList;
        jcxxBean.dataList.add(new DetailCardItemBean(jcxxAttach));

        //项目名称
        jcxxBean.dataList.add(new DetailCardItemBean("项目名称", entity.busProjectName));
        //对数阶段
        jcxxBean.dataList.add(new DetailCardItemBean("对数阶段", entity.logarithmLevel));
        //对数场景
        jcxxBean.dataList.add(new DetailCardItemBean("对数场景", entity.logarithmType));
        //发起人
        jcxxBean.dataList.add(new DetailCardItemBean("发起人", entity.publishUseName));
        //发起时间
        jcxxBean.dataList.add(new DetailCardItemBean("发起时间", DateUtils.getDetailTime(Long.valueOf(entity.publishTime))));
        //答复人
        jcxxBean.dataList.add(new DetailCardItemBean("答复人", entity.answerUser));
        //结帖时限
        jcxxBean.dataList.add(new DetailCardItemBean("结帖时限", DateUtils.getDetailTime(Long.valueOf(entity.endTimeLimit))));

        jcxxCard.setData(jcxxBean);


        //沟通记录
        DetailCardBean gtjlBean = new DetailCardBean();
        // The record card is shown only when the entity has an answerRecord, and a later load
        // without one hides it again. The reply person shown comes from the entity's answerUser,
        // not the record's own field.
        if (entity.answerRecord != null) {
            gtjlCard.setVisibility(View.VISIBLE);

            //答复人
            gtjlBean.dataList.add(new DetailCardItemBean("答复人", entity.answerUser));
            //答复时间
            gtjlBean.dataList.add(new DetailCardItemBean("答复时间", DateUtils.getDetailTime(Long.valueOf(entity.answerRecord.answerTime))));
            //答复说明
            gtjlBean.dataList.add(new DetailCardItemBean("答复说明", entity.answerRecord.answerContent));
            //图片
            FileGroupBean gtjlAttach = new FileGroupBean();
            gtjlAttach.attachGroupId = 0;
            gtjlAttach.attachGroupName = "附件";
            gtjlAttach.attachList = entity.answerRecord.attachList;
            gtjlBean.dataList.add(new DetailCardItemBean(gtjlAttach));

            gtjlCard.setData(gtjlBean);
        } else {
            gtjlCard.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_operate})
    public void onViewClick(View view){
        int i = view.getId();
        // Passes ctAqAnswerId from the loaded entity; before any load it is 0, which the answer
        // screen's getData rejects.
        if (i == R.id.tv_operate) {
            //答复
            CommunicationJumpUtils.jumpToCommunicationAnswerActivity(this, ctAqAnswerId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Codes other than REFRESH_COMMUNICATION are ignored.
        switch (message.code) {
            //答复提交后刷新
            case EventBusTag.REFRESH_COMMUNICATION:
                // Reloads by the same path as the first load and pull-to-refresh.
                execute();
                break;
        }
    }
}
