/*
 * Screen for picking several pending quality questions and dispatching them together. getData
 * reads a check id and a batch id from the intent. execute builds the request param from them and
 * loads the list. When a check id is present, it also fetches the check detail. That result
 * replaces the param with the server's ids and reloads the list. The next button forwards the
 * selected rows and the batch id. A REFRESH_QUALITY event closes the screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.todolist;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.question.addqustion.QICheckInfoEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.list.QIQuestionListEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc : 质量巡检 （批量）待办问题列表
 */

public class QIQuestionToDoListActivity extends BaseActivity<QIQuestionToDoListPresenter> implements IQIQuestionToDoListView {

    @BindView(R.id.refreshList)
    RefreshListView listView;
    private QIQuestionListAdapter adapter;
    /**
     * Values from the intent extras; 0 means the extra was missing.
     */
    private int checkId,batchId;
    @BindView(R.id.tableview)
    DetailTabView detailTabView;
    private QIAddNoticeListParam param;

    @Override
    protected QIQuestionToDoListPresenter createPresenter() {
        return new QIQuestionToDoListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkId = intent.getIntExtra("check_id",0);
        batchId = intent.getIntExtra("batech_info",0);
        // Returns false only when both extras are missing or zero.
        return checkId!=0||batchId!=0;
    }

    @Override
    protected void initView() {
        setTitleString("批量派单");
        // The adapter starts without data; rows arrive later through listView.setList.
        adapter = new QIQuestionListAdapter(this,null);
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<QIQuestionListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshData();
            }
            @Override
            public void onLoadMore() {
                refreshData();
            }
            @Override
            public void onItemClick(int position, QIQuestionListEntity.ListBean data) {

            }
        });

    }

    @Override
    protected void execute() {
        // The param is built here, before the first refreshData, so its null guard passes.
        param = new QIAddNoticeListParam();
        param.qaInspectBatchId = batchId;
        if(checkId!=0){
            detailTabView.setVisibility(View.VISIBLE);
            param.busCheckItemId = checkId;
            // With a check id the list loads twice. It loads once right away with the intent ids,
            // and again once getCheckInfoResult swaps in the ids from the detail.
            getPresenter().getCheckInfo(this,checkId);
        }
        refreshData();
    }

    private void refreshData() {
        // Skips the request while param has not been built yet.
        if(param!=null){
            getPresenter().loadData(this,param);
        }
    }

    @Override
    public void loadDataResult(List<QIQuestionListEntity.ListBean> list) {
        listView.setList(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_todo_question_list_public;
    }

    @Override
    public void getCheckInfoResult(QICheckInfoEntity entity) {
        // A null detail leaves the tab view, the param and the list unchanged.
        if(entity!=null){
            detailTabView.setVisibility(View.VISIBLE);
            DetailTabBean detailTabBean = new DetailTabBean();
            detailTabBean.name = entity.itemDirectoryName;
            detailTabBean.desc = entity.itemName;
            detailTabBean.itemGuideHTML = entity.itemGuideHTML;
            detailTabView.setData(detailTabBean);
            // A fresh param replaces the intent-based one. Later refreshes and the next button
            // therefore use the batch and check ids from the detail.
            param = new QIAddNoticeListParam();
            param.qaInspectBatchId = entity.qaInspectBatchId;
            param.busCheckItemId = entity.busCheckItemId;
            refreshData();
        }
    }

    @OnClick({R.id.tv_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // At least one row must be selected. The batch id comes from the current param,
                // which check info may have replaced.
                if(ListUtils.isNotEmpty(adapter.getSelectList())){
                    QualityInspectionJumpUtils.jumpToQINoticeWorkActivity(this,adapter.getSelectList(), param.qaInspectBatchId);

                }else{
                    ToastUtils.showShort("请选择工单");
                }
                break;

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        switch (msg.code) {
            // Only REFRESH_QUALITY is handled; it closes this screen, and other codes are ignored.
            case EventBusTag.Quality.REFRESH_QUALITY:
                finish();
                break;
        }
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
