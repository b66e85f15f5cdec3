/*
 * Screen that lists buildings so the user can pick one. execute asks the presenter for the current
 * project's buildings, and the presenter hands them back through requestBuildingInfoResult, which
 * fills the recycler. Tapping a row posts the chosen item on the default EventBus under
 * SELECT_FIGURE_PART and closes the screen, so the choice reaches subscribers rather than
 * returning as an activity result.
 */
package com.solvitec.hs.hgc.app.figureprogress.selsectpart;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：选择部位
 */
public class FigureProgressSelectBuildingActivity extends BaseActivity<FigureProgressSelectBuildingPresenter> implements IFigureSelectBuildingView {

    @BindView(R.id.rv_content)
    RecyclerEmptyView contentRV;
    private FigureProgressSelectBuildingAdapter companyAdapter;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_figure_part;
    }

    @Override
    protected FigureProgressSelectBuildingPresenter createPresenter() {
        return new FigureProgressSelectBuildingPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("选择部位");
        // The adapter starts with a null list; rows come later, when requestBuildingInfoResult
        // passes the fetched data to contentRV.setList.
        companyAdapter = new FigureProgressSelectBuildingAdapter(this, null);
        contentRV.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<FigureBuildingInfo>() {
            @Override
            public void onItemClickListner(View view, int position, FigureBuildingInfo item) {
                // The whole FigureBuildingInfo is the event payload, so a subscriber gets both
                // buildingName and buildingType.
                EventBus.getDefault().post(new EventMessage(EventBusTag.SELECT_FIGURE_PART, item));
                // Finishing right after posting means the user leaves the screen with one tap; a
                // second pick is not possible here.
                finish();
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestBuildingInfo(this);
    }

    @Override
    public void requestBuildingInfoResult(List<FigureBuildingInfo> result) {
        // Called from the presenter's success callback, and only while this view is attached.
        contentRV.setList(result);
    }
}
