/*
 * Shows a refreshable list of contractors and returns the one the user taps. The id of the current
 * choice arrives in the launching intent and is passed to the adapter, so that row shows a check
 * mark. A refresh calls execute, which asks the presenter to load the list, and the presenter
 * calls back requestProjectResult to fill it. A tap posts the chosen entity on the default
 * EventBus and closes the screen, so the caller must be registered for that event to receive it.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selectcontractor;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 签约单位
 */
public class TISelectContractorActivity extends BaseActivity<TISelectContractorPresenter> implements ITISelectContractorView {
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    /**
     * 选择的签约单位
     */
    private String busContractorId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_contractor;
    }

    @Override
    protected TISelectContractorPresenter createPresenter() {
        return new TISelectContractorPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Read from a serializable extra; when the intent carries no "selected_contractor" extra
        // the field becomes null.
        busContractorId = (String) intent.getSerializableExtra("selected_contractor");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("巡检单位");
        // The adapter starts with no list, and rows appear only once requestProjectResult hands
        // data to the list view. Load-more is left empty, so the whole list comes from a single
        // request.
        rlvContent.setOnRefreshListenner(new TIContractorAdapter(this, null, busContractorId), new RefreshListView.OnRefreshListViewListenner<TIContractorEntity>() {
            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int i, TIContractorEntity data) {
                // The result travels as an event tagged TI_SELECT_CONTRACTOR carrying the tapped
                // entity, not as an activity result. The screen then finishes, so the picker
                // closes after one choice.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.TI_SELECT_CONTRACTOR, data));
                finish();

            }
        });

    }

    @Override
    protected void execute() {
        getPresenter().requestData(TISelectContractorActivity.this);
    }

    @Override
    public void requestProjectResult(List<TIContractorEntity> data) {
        rlvContent.setList(data);
    }
}
