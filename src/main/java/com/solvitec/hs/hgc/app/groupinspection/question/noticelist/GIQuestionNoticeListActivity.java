/*
 * Lists the questions of one check item so several can be selected and dispatched together in a
 * notice. Startup needs a check item id. execute loads that check item, and its result fills the
 * header and triggers the first page load; later pulls and load-more calls go through refreshData.
 * Selection lives in the adapter, and the next button passes the selected questions on to the
 * notice-filling screen. A group-inspection REFRESH event closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.noticelist;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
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
 * 待处理- 列表
 */
public class GIQuestionNoticeListActivity extends BaseActivity<GIQuestionNoticeListPresenter> implements IGIQuestionNoticeListView {
	@BindView(R.id.refreshList)
	RefreshListView listView;
	@BindView(R.id.tableview)
	DetailTabView detailTabView;

	/**
	 * checkItemId is required by getData; type is the template type, which the adapter uses for
	 * the score and status display.
	 */
	private String checkItemId,type;
	/**
	 * First check item found for checkItemId; null until getCheckItemDataResult succeeds, and
	 * refreshData needs it.
	 */
	private GICheckItemTab checkItemTab;
	private GIQuestionNoticeListAdapter adapter;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_qi_todo_question_list_public;
	}
	
	@Override
	protected GIQuestionNoticeListPresenter createPresenter() {
		return new GIQuestionNoticeListPresenter();
	}
	
	@Override
	protected boolean getData(Intent intent) {
		checkItemId = intent.getStringExtra("checkitem_id");
		type = intent.getStringExtra("template_type");		// 模板类型

		// Only the check item id is required; a missing template type is still accepted.
		return StringUtils.isNotEmpty(checkItemId);
	}
	
	@Override
	protected void initView() {
		setTitleString("批量派单");

		adapter = new GIQuestionNoticeListAdapter(this, null,type);
		listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<GIQuestionTab>() {

			@Override
			public void onRefresh() {
				refreshData(true);
			}

			@Override
			public void onLoadMore() {
				refreshData(false);
			}

			// Row taps do nothing here; the adapter's own row listener toggles selection.
			@Override
			public void onItemClick(int i, GIQuestionTab issueTab) {}

		});
	}
	
	@Override
	protected void execute() {
		getPresenter().getCheckItemData(this, checkItemId);		// 获取checkItem
	}
	private void refreshData(boolean isRefresh) {
		// If the check item never loaded, a pull or load-more retries that lookup instead of
		// loading questions; once found, it starts a fresh load.
		if (checkItemTab == null) {
			getPresenter().getCheckItemData(this, checkItemId);
			return;
		}
		getPresenter().loadData(this, isRefresh, checkItemTab);
	}
	@Override
	public void loadDataResult(boolean isRefresh, List<GIQuestionTab> data) {
		listView.setList(isRefresh, data);
	}

	@Override
	public void getCheckItemDataResult(List<GICheckItemTab> checkItemTabs) {
		if (ListUtils.isNotEmpty(checkItemTabs)) {
			checkItemTab = checkItemTabs.get(0);

			// The header is filled with the parent and item names while it is kept hidden.
			detailTabView.setVisibility(View.GONE);
			DetailTabBean bean=new DetailTabBean();
			bean.name=checkItemTab.parentCheckItemName;
			bean.desc=checkItemTab.busCheckItemName;
			detailTabView.setData(bean);

			refreshData(true);
		} else {
			showEmpty("本地未找到数据");
		}
	}

	@Override
	public void getBatchInfoResult(GIBatchTab batchtab) {
		// Null batch info leaves scores hidden, which is the adapter's default.
		if (batchtab!=null)adapter.setShowScore(batchtab.isShowScore());
	}

	@Override
	public boolean isUseEventBus() {
		return true;
	}

	@OnClick({R.id.tv_next})
	public void onViewClick(View v) {
		if (v.getId() == R.id.tv_next) {
			// The list handed on is the adapter's own selection list object.
			if (ListUtils.isNotEmpty(adapter.getSelectList())) {
				GroupInspectionJumpUtils.jumpToGINoticeWorkActivity(this, adapter.getSelectList());// 到填写通知单
			} else {
				ToastUtils.showShort("请选择工单");
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveEvent(EventMessage eventMessage) {
		switch (eventMessage.code) {
			// Finishing on REFRESH removes this screen, for example after the finish-work screen
			// submits successfully.
			case EventBusTag.GroupInspection.REFRESH:
				finish();
				break;
		}
	}
}
