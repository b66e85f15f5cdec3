/*
 * Shows a refreshable list of contractors fetched through the presenter. The tapped contractor is
 * posted on the event bus under GI_SELECT_CONTRACTOR, and then the screen closes. The previously
 * chosen id arrives in the launching intent and goes to the adapter so that row is marked. A
 * refresh calls execute, and the fetched list comes back through requestProjectResult.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selectcontractor;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GISelectContractorActivity extends BaseActivity<GISelectContractorPresenter>
        implements IGISelectContractorView {

    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    private String busContractorId;

    @Override
    protected boolean getData(Intent intent) {
        // Null when the intent carries no "selected_contractor" extra.
        busContractorId = (String) intent.getSerializableExtra("selected_contractor");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_contractor;
    }

    @Override
    protected void initView() {
        setTitleString("巡检单位");

        // The adapter starts with a null list. Rows appear only after requestProjectResult hands
        // the fetched list to rlvContent.
        rlvContent.setOnRefreshListenner(new GIContractorAdapter(this, null, busContractorId),
                new RefreshListView.OnRefreshListViewListenner<GIContractorEntity>() {
            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, GIContractorEntity o) {
                // The event is posted before finish so that the listening screen receives the
                // chosen entity as this one closes.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.GI_SELECT_CONTRACTOR, o));
                finish();
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this);
    }

    @Override
    public void requestProjectResult(List<GIContractorEntity> lStringEntity) {
        rlvContent.setList(lStringEntity);
    }

    @Override
    protected GISelectContractorPresenter createPresenter() {
        return new GISelectContractorPresenter();
    }
}
