/*
 * Lists start-work applications. A pair of type tabs switches between contract and node
 * applications, and a second strip of tabs filters by state. Tab picks, state picks, search
 * submission, pull-to-refresh and load-more all call refreshList, which passes typeId, stateCode
 * and keyword to the presenter. Results come back through requestDataResult or
 * requestPointListResult, which rewrite the tab counts and fill the list. Tapping a row opens its
 * detail screen, the apply button opens the form for the current type, and a SUBMIT_WORK_START
 * event reloads page 1.
 */
package com.solvitec.hs.hgc.app.workstart.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.workstart.WorkStartJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkStartListActivity extends BaseActivity<WorkStartPresenter> implements IWorkStartView {

	@BindView(R.id.tablayout_material)
	CustomTabView tabLayout;
	@BindView(R.id.refreshList)
	RefreshListView listView;
	@BindView(R.id.search)
	EditText searchET;
	@BindView(R.id.tablayout)
	TabLayout typeTabLayout;
	@BindView(R.id.tv_apply)
	TextView applyTV;

	/**
	 * State filter sent with each request. It starts at myToDo to match the first state tab, and
	 * only the four codes set in the state-tab click handler are ever assigned to it.
	 */
	private String stateCode = "myToDo";
	/**
	 * Position of the selected type tab, 0 for contract and 1 for node; the presenter treats 0 as
	 * contract and any other value as node.
	 */
	private int typeId = 0;
	private String keyword;
	/**
	 * Mirrors typeId for the apply button, so the apply screen opens in the matching mode.
	 */
	private boolean isContract = true;
	private List<KeyValue> tabList;
	private TabLayout.Tab contractTab;
	private TabLayout.Tab pointTab;

	@Override
	protected boolean getData(Intent intent) {
		return true;
	}

	@Override
	protected WorkStartPresenter createPresenter() {
		return new WorkStartPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_work_start;
	}

	@Override
	protected void initView() {
		setTitleString("开工申请");
		contractTab = typeTabLayout.newTab().setText("合同开工申请");
		pointTab = typeTabLayout.newTab().setText("节点开工申请");
		typeTabLayout.addTab(contractTab);
		typeTabLayout.addTab(pointTab);

		typeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Both tabs were added in order above, so position 0 is contract and 1 is node.
				typeId = typeTabLayout.getSelectedTabPosition();
				if (typeId == 0) {//合同开工申请列表
					isContract = true;
					// For contracts the apply button needs permission 20010403 and a business id
					// other than 8; for nodes it needs only permission 20010402. This is
					// recomputed on every type switch.
					applyTV.setVisibility(UserPermisionMgr.getInstance().getItemPermision(20010403L)
							&& UserMgr.getInstance().getUserInfo().busBusinessId != 8 ? View.VISIBLE : View.GONE);
				} else {//节点开工申请列表
					isContract = false;
					applyTV.setVisibility(UserPermisionMgr.getInstance().getItemPermision(20010402L) ? View.VISIBLE : View.GONE);
				}
				// Switching type restarts at page 1 and keeps the current state filter and
				// keyword.
				refreshList(true);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		typeTabLayout.getTabAt(0).select();

		// State tabs start without counts. Responses replace these labels with counted ones in the
		// same 0 to 3 order that the click handler maps to state codes.
		tabList = new ArrayList<>();
		tabList.add(new KeyValue(0, "我的待办"));
		tabList.add(new KeyValue(1, "处理中"));
		tabList.add(new KeyValue(2, "已完成"));
		tabList.add(new KeyValue(3, "全  部"));
		tabLayout.setList(tabList);

		// Applies the contract rule to the apply button for the initial tab.
		applyTV.setVisibility(UserPermisionMgr.getInstance().getItemPermision(20010403L)
				&& UserMgr.getInstance().getUserInfo().busBusinessId != 8? View.VISIBLE : View.GONE);

		tabLayout.setOnItemClick(new BaseRVAdapter.OnItemClickListner2() {
			@Override
			public void onItemClickListner(View view, int position, Object item) {
				// Maps each position to the server state code. An unexpected position keeps the
				// previous code but still reloads.
				switch (position) {
					case 0:
						stateCode = "myToDo";
						break;
					case 1:
						stateCode = "process";
						break;
					case 2:
						stateCode = "complete";
						break;
					case 3:
						stateCode = "all";
						break;
					default:
						break;
				}
				refreshList(true);
			}
		});

		searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search key of the soft keyboard submits. The keyword is captured at
				// that moment, so text typed without submitting is not used by later refreshes.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					keyword = searchET.getText().toString();
					refreshList(true);
					return true;
				}
				return false;
			}
		});

		// The adapter starts with no data; rows arrive through setList in the result callbacks.
		listView.setOnRefreshListenner(new WorkStartAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<WorkStartInfo>() {

			@Override
			public void onRefresh() {
				refreshList(true);
			}

			@Override
			public void onLoadMore() {
				refreshList(false);
			}

			@Override
			public void onItemClick(int i, WorkStartInfo workStartInfo) {
				// The row's own isContract flag decides which detail screen opens, not the
				// selected tab; ctNodeStartApplyId is passed as the id.
				WorkStartJumpUtils.jumpToWorkStartDetailActivity(WorkStartListActivity.this, workStartInfo.isContract, workStartInfo.ctNodeStartApplyId);
			}
		});

	}

	@Override
	protected void execute() {
		refreshList(true);
	}

	/**
	 * Every reload path passes the current filters. isRefresh true asks for page 1, and false asks
	 * for the next page.
	 */
	private void refreshList(boolean isRefresh) {
		getPresenter().requestData(this, isRefresh, typeId, stateCode, keyword);
	}

	@Override
	public void requestDataResult(boolean isRefresh, ConstractWorkStartListEntity entity) {
		// A null response leaves both the list and the tabs unchanged.
		if (entity != null) {
			if (entity.stateCount != null) {
				tabList.clear();
				tabList.add(new KeyValue(0, "我的待办(" + entity.stateCount.myToDo + ")"));
				tabList.add(new KeyValue(1, "处理中(" + entity.stateCount.process + ")"));
				tabList.add(new KeyValue(2, "已完成(" + entity.stateCount.complete + ")"));
				tabList.add(new KeyValue(3, "全部(" + entity.stateCount.all + ")"));
				tabLayout.setList(tabList);
				// For a contract response, all labels the contract tab and nodeApplyNum labels the
				// node tab. For example, all 12 and nodeApplyNum 5 give "(12)" and "(5)".
				contractTab.setText("合同开工申请(" + entity.stateCount.all + ")");
				pointTab.setText("节点开工申请(" + entity.stateCount.nodeApplyNum + ")");
			}
			listView.setList(isRefresh, entity.list);
		}
	}

	@Override
	public void requestPointListResult(boolean isRefresh, PointWorkStartListEntity entity) {
		if (entity != null) {
			if (entity.stateCount != null) {
				tabList.clear();
				tabList.add(new KeyValue(0, "我的待办(" + entity.stateCount.myToDo + ")"));
				tabList.add(new KeyValue(1, "处理中(" + entity.stateCount.process + ")"));
				tabList.add(new KeyValue(2, "已完成(" + entity.stateCount.complete + ")"));
				tabList.add(new KeyValue(3, "全部(" + entity.stateCount.all + ")"));
				tabLayout.setList(tabList);
				// The mirror of the contract case: ctApplyNum labels the contract tab and all
				// labels the node tab.
				contractTab.setText("合同开工申请(" + entity.stateCount.ctApplyNum + ")");
				pointTab.setText("节点开工申请(" + entity.stateCount.all + ")");
			}
			listView.setList(isRefresh, entity.list);
		}
	}

	@OnClick({R.id.tv_apply})
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.tv_apply:
				WorkStartJumpUtils.jumpToWorkStartApplyActivity(this, isContract);
				break;
			default:
				break;
		}
	}

	@Override
	public boolean isUseEventBus() {
		return true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveEvent(EventMessage message) {
		if (message.code == EventBusTag.SUBMIT_WORK_START) {
			execute();
		}
	}

	@Override
	public void dealNetError(int code, Throwable e) {
		// Every request failure, including a failed load-more, shows the error view of the list.
		listView.showErrorView(true);
	}
}
