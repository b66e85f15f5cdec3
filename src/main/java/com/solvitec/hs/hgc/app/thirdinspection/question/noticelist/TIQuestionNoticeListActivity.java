/*
 * Lets the user pick several questions under one check item and move on to dispatch them together.
 * The check item id from the intent is looked up first. Only when that lookup returns does the
 * list load its first page and the batch lookup start; the batch's showScore flag then goes to the
 * adapter. Pull-to-refresh and load-more both call the presenter with the stored check item. Next
 * hands the adapter's selection to the next screen, and a REFRESH event closes this one.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.noticelist;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TIQuestionNoticeListActivity extends BaseActivity<TIQuestionNoticeListPresenter> implements ITIQuestionNoticeListView {

    @BindView(R.id.refreshList)
    RefreshListView listView;
    @BindView(R.id.tableview)
    DetailTabView detailTabView;

    private TIQuestionNoticeListAdapter adapter;
    private String checkItemId;
    private String type;
    /**
     * Stays null until getCheckItemDataResult finds a row. refreshData passes it to the presenter
     * as it is.
     */
    private TICheckItemTab checkItemTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_todo_question_list_public;
    }

    @Override
    protected TIQuestionNoticeListPresenter createPresenter() {
        return new TIQuestionNoticeListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemId = intent.getStringExtra("checkitem_id");
        type = intent.getStringExtra("template_type");
        // Only the check item id is required. The template type may be absent and is passed to the
        // adapter as it is.
        return StringUtils.isNotEmpty(checkItemId);
    }

    @Override
    protected void initView() {
        setTitleString("批量派单");

        // The adapter starts without data. Rows arrive through listView.setList.
        adapter = new TIQuestionNoticeListAdapter(this, null, type);
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<TIQuestionTab>() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }

            @Override
            public void onLoadMore() {
                refreshData(false);
            }

            @Override
            public void onItemClick(int position, TIQuestionTab data) {

            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().getCheckItemData(this, checkItemId);
    }

    private void refreshData(boolean isRefresh) {
        getPresenter().loadData(this, isRefresh, checkItemTab);
    }

    @Override
    public void loadDataResult(boolean isRefresh, List<TIQuestionTab> list) {
        // The refresh flag is passed through, so the list can tell a first page from a further
        // one.
        listView.setList(isRefresh, list);
    }

    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> list) {
        if (ListUtils.isNotEmpty(list)) {
            // Only the first row is used when the id matches more than one check item.
            checkItemTab = list.get(0);

            // The header is filled with the parent and item names but kept hidden.
            detailTabView.setVisibility(View.GONE);
            DetailTabBean tabBean = new DetailTabBean();
            tabBean.name = checkItemTab.parentCheckItemName;
            tabBean.desc = checkItemTab.busCheckItemName;
            detailTabView.setData(tabBean);

            // The list loads only now, because loadData needs the check item that was just set.
            refreshData(true);
            getPresenter().getBatchInfo(this, checkItemTab.thirdInspectBatchId);
        } else {
            // With no local check item, neither the list nor the batch is loaded.
            showEmpty("本地未找到数据");
        }
    }

    @Override
    public void getBatchInfoResult(TIBatchTab tabs) {
        // A missing batch leaves the adapter's score setting as it was.
        if (tabs != null) {
            adapter.setShowScore(tabs.isShowScore());
        }
    }

    @OnClick({R.id.tv_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next://下一步
                // At least one question must be selected before moving on.
                if (ListUtils.isNotEmpty(adapter.getSelectList())) {
                    ThirdInspectionJumpUtils.jumpToTINoticeWorkActivity(this, adapter.getSelectList());
                } else {
                    ToastUtils.showShort("请选择工单");
                }
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. TIQuestionFinshWorkActivity posts this REFRESH code after a
     * successful submit, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.ThirdInspection.REFRESH) {//问题处理完之后关闭当前页面
            finish();
        }
    }
}
