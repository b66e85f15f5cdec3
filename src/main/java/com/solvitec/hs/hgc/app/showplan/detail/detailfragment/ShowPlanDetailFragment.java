/*
 * Shows one plan's detail and reloads it on pull-to-refresh and on two refresh events. initView
 * reads the model id from the arguments, requestData asks the presenter for it, and the presenter
 * answers through requestDataResult. That method stores the response, fills the tab and cards,
 * shows the check-point list and sets the action button. The stored response and operate code then
 * drive onViewClick, which opens the apply or audit screen.
 */
package com.solvitec.hs.hgc.app.showplan.detail.detailfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.app.showplan.ShowPlanEnum;
import com.solvitec.hs.hgc.app.showplan.ShowPlanJumpUtils;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.collectionview.CollectionView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowPlanDetailFragment extends BaseFragment<ShowPlanDetailPresenter> implements IShowPlanDetaillView {
    @BindView(R.id.card_tab)
    DetailTabView tabCardView;
    @BindView(R.id.card_gcysxx)
    DetailCardView jcxxCard;
    @BindView(R.id.card_ysxx)
    DetailCardView ysfCard;
    @BindView(R.id.card_sh)
    DetailAcceptView shCard;


    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.tv_operate)
    TextView opreateTV;
    @BindView(R.id.collectView)
    CollectionView collectionView;
    @BindView(R.id.rv_point)
    RecyclerView pointRV;


    //任务id
    private int modelId;
    private ShowPlanDetailInfo detailInfo;
    /**
     * Copied from pageOperateCode only when the response has basic info; otherwise it keeps its
     * earlier value.
     */
    private int opreateCode = 0;

    /**
     * Optional listener set through setCallback; it only receives responses that arrive after it
     * is set, since earlier ones are not replayed.
     */
    private IPlanInfo iPlanInfo;

    public interface  IPlanInfo{
        void getData(ShowPlanDetailInfo.BasicInfoBean basicInfoBean,int modelQuestionCount);
    }

    @Override
    protected ShowPlanDetailPresenter createPresenter() {
        return new ShowPlanDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_showplan_detail;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        collectionView.setChildView(pointRV, false);
        // Bundle.getInt yields 0 when "model_id" is absent; the arguments bundle itself must be
        // set or this line throws.
        modelId = getArguments().getInt("model_id");

        //预验收项列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        pointRV.setLayoutManager(linearLayoutManager);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner is closed at once and the reload runs afterwards, so the refresh
                // indicator does not wait for the response.
                refreshLayout.finishRefresh();
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        getPresenter().requestDetailData(getContext(), modelId);
    }

    @OnClick({R.id.tv_operate})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operate:
                // A click before any response, or after a null one, only asks the user to refresh.
                if (detailInfo == null) {
                    ToastUtils.showShort("请刷新重试~");
                    return;
                }
                //申请验收
                if (opreateCode == 1052304
                        || opreateCode == 1052306) {
                    ShowPlanJumpUtils.jumpToShowPlanApplyActivity(getContext(), detailInfo.modelId, detailInfo.basicInfo.modelChecks);
                }
                //验收
                else if (opreateCode == 1052305) {
                    ShowPlanJumpUtils.jumpToShowPlanAuditActivity(getContext(), detailInfo.modelId);
                } else {
                    ToastUtils.showShort("该用户没有权限，请联系管理员~");
                }
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Either refresh event reloads the detail; ThreadMode.MAIN delivers it on the main thread.
        if(eventMessage.code == EventBusTag.REFRESH_EG || eventMessage.code == EventBusTag.REFRESH_SHOW_PLAN){
            requestData();
        }
    }

    @Override
    public void requestDataResult(ShowPlanDetailInfo detailInfo, DetailTabBean tabBean, DetailCardBean basicCard, DetailCardBean applyCard, DetailAcceptBean acceptBean) {
        // Stored before the null check, so a null response clears the old detail and later clicks
        // show the refresh prompt.
        this.detailInfo = detailInfo;
        if (detailInfo == null || detailInfo.basicInfo == null) {
            return;
        }
        if(iPlanInfo!=null){
            iPlanInfo.getData(detailInfo.basicInfo,detailInfo.modelQuestionCount);
        }
        opreateCode = detailInfo.pageOperateCode;
        int state = detailInfo.basicInfo.modelStatusCode;
        // The title shows the check-point count, e.g. three checks give 验收点（3）; a fresh adapter
        // replaces the old one on every response.
        collectionView.setTitleString("验收点（" + ListUtils.getListSize(detailInfo.basicInfo.modelChecks) + "）");
        pointRV.setAdapter(new PointAdapter(getContext(), detailInfo.basicInfo.modelChecks));

        tabCardView.setData(tabBean);
        jcxxCard.setData(basicCard);

        // Both cards are hidden first, so a refresh that moves back to an earlier status hides
        // cards that an earlier response showed.
        ysfCard.setVisibility(View.GONE);
        shCard.setVisibility(View.GONE);
        // NOT_START shows neither card, PASSED and NODE_BACK show both, and any other status shows
        // only the apply card.
        if (state !=ShowPlanEnum.NOT_START.getCode()) {
            //预验收
            ysfCard.setVisibility(View.VISIBLE);
            ysfCard.setData(applyCard);

            if(state== ShowPlanEnum.PASSED.getCode() || state == ShowPlanEnum.NODE_BACK.getCode()){
                //验收环节
                shCard.setVisibility(View.VISIBLE);
                shCard.setData(acceptBean);
            }
        }

        // Each of the three known codes sets its own label; any other code, including 0, hides the
        // button.
        opreateTV.setVisibility(View.VISIBLE);
        if (opreateCode == 1052304) {
            opreateTV.setText("申请验收");
        } else if (opreateCode == 1052305) {
            opreateTV.setText("验收");
        } else if (opreateCode == 1052306) {
            opreateTV.setText("重新申请验收");
        } else {
            opreateTV.setVisibility(View.GONE);
        }
    }

    public void setCallback(IPlanInfo iPlanInfo){
        this.iPlanInfo=iPlanInfo;
    }
}
