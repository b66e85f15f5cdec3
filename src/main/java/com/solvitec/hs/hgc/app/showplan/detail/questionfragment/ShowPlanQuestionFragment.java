/*
 * Shows the question list of one plan model. initView reads model_id and plan_info from the
 * arguments and wires the list to an adapter. A pull refresh, the first requestData call and two
 * event-bus codes all ask the presenter for the list by modelId. The presenter's answer arrives in
 * requestDataResult, which replaces the list contents. Tapping a row opens that question's detail,
 * and the add button opens question registration with the same plan info and model id.
 */
package com.solvitec.hs.hgc.app.showplan.detail.questionfragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.showplan.ShowPlanJumpUtils;
import com.solvitec.hs.hgc.app.showplan.detail.detailfragment.ShowPlanDetailInfo;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowPlanQuestionFragment extends BaseFragment<ShowPlanQuestionPresenter> implements IShowPlanQuestionView {

    @BindView(R.id.listview) RefreshListView listView;

    private int modelId;

    private ShowPlanDetailInfo.BasicInfoBean basicInfo;

    @Override
    protected ShowPlanQuestionPresenter createPresenter() {
        return new ShowPlanQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments must be set before this runs; a missing model_id falls back to 0, which is
        // still sent as the request id.
        this.modelId = getArguments().getInt("model_id", 0);
        this.basicInfo = (ShowPlanDetailInfo.BasicInfoBean) getArguments().getSerializable("plan_info");

        // Starts with no data; rows only appear once requestDataResult passes a list to the
        // RefreshListView.
        SPQuestionAdapter adapter = new SPQuestionAdapter(getContext(), null);
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<ShowPlanQuestionListEntity>() {
            @Override
            public void onRefresh() {
                getPresenter().requestDetailData(getContext(), modelId);
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onItemClick(int position, ShowPlanQuestionListEntity data) {
                ShowPlanJumpUtils.jumpToQuestionDetailActivity(getContext(), data.questionOrderId);
            }
        });
    }

    @Override
    protected void requestData() {
        getPresenter().requestDetailData(getContext(), modelId);
    }

    @OnClick({R.id.tv_add}) public void onViewClick(View view) {
        if (view.getId() == R.id.tv_add) {
            //新增问题
            ShowPlanJumpUtils.jumpToRegisterQuestionActivity(getContext(), basicInfo, modelId);
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Opting in to the event bus is what lets onReceiveEvent receive refresh messages.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Both event codes lead to the same full reload of the list.
        if (eventMessage.code == EventBusTag.REFRESH_EG) {
            requestData();
        } else if (eventMessage.code == EventBusTag.REFRESH_SHOW_PLAN) {
            requestData();
        }
    }

    @Override
    public void requestDataResult(List<ShowPlanQuestionListEntity> entityList) {
        listView.setList(entityList);
    }
}
