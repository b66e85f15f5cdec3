/*
 * Contract list screen with status tabs, a search box and a paged pull-to-refresh list. Loading
 * runs in a fixed order. execute asks the presenter for the status conditions.
 * requestConditionResult turns them into tabs, selects the first status and loads page 1. Each
 * requestDataResult then relabels the tabs with per-status counts and fills or extends the list.
 * Tab taps and the search key change stateCode or keyword and reload from page 1, while the two
 * contract refresh events restart from the conditions.
 */
package com.solvitec.hs.hgc.app.contract.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.ContractJumpUtils;
import com.solvitec.hs.hgc.app.contract.common.ContractInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractListActivity extends BaseActivity<ContractPresenter> implements IContractView {

    @BindView(R.id.tablayout_material)
    CustomTabView tabLayout;
    @BindView(R.id.refreshList)
    RefreshListView listView;
    @BindView(R.id.search)
    EditText searchET;

    /**
     * These are the current filters sent with every list request. keyword stays null until the
     * first search, and both values persist across tab taps and searches.
     */
    private String stateCode;
    private String keyword;

    /**
     * Holds the tabs with their plain names, kept apart from the labelled copies so counts never
     * pile up as "name(3)(3)".
     */
    private List<KeyValue> tabList = new ArrayList<>();

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_list;
    }

    @Override
    protected ContractPresenter createPresenter() {
        return new ContractPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("合同列表");
        tabLayout.setOnItemClick(new BaseRVAdapter.OnItemClickListner2<KeyValue>() {
            @Override
            public void onItemClickListner(View view, int position, KeyValue data) {
                stateCode = data.value;
                refreshList(true);
            }
        });
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box searches with an empty keyword, which clears the previous text
                    // filter while keeping the current tab.
                    keyword = searchET.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });
        // Pull-down reloads page 1, and reaching the end asks the presenter for the next page. A
        // tap opens that contract's node list.
        listView.setOnRefreshListenner(new ContractListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<ContractInfo>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int pos, ContractInfo pointInfo) {
                ContractJumpUtils.jumpToContractPointListActivity(ContractListActivity.this, pointInfo);
            }
        });
    }

    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, stateCode, keyword);
    }

    @Override
    protected void execute() {
        getPresenter().requestCondition(this);
    }

    @Override
    public void requestDataResult(boolean isRefresh, ContractListEntity data) {
        if (data != null) {
            // Counts are applied only once tabs exist, because the labels are built from tabList.
            if (data.stateCount != null && ListUtils.isNotEmpty(tabList)) {
                List<KeyValue> valueList = new ArrayList<>();
                for (int i = 0; i < tabList.size(); i++) {
                    // Keys are status codes held as strings. For example, tab value "1014201" with
                    // stateCount {"1014201":2} becomes "name(2)", and a missing key shows "(0)".
                    Integer count = data.stateCount.get(tabList.get(i).value);
                    if (count == null) {
                        count = 0;
                    }
                    String name = tabList.get(i).name + "(" + count + ")";
                    valueList.add(new KeyValue(name, tabList.get(i).value));
                }
                tabLayout.setList(valueList);
            }
            // The isRefresh flag echoed back by the presenter tells the list whether to replace
            // its rows or append to them.
            listView.setList(isRefresh, data.list);
        }
    }

    @Override
    public void requestConditionResult(List<KeyValue> data) {
        if (ListUtils.isNotEmpty(data)) {
            // Cleared first so a reload triggered by a refresh event does not duplicate tabs.
            tabList.clear();
            for (int i = 0; i < data.size(); i++) {
                tabList.add(new KeyValue(data.get(i).name, data.get(i).value));
            }
            tabLayout.setList(tabList);
            // Always restarts on the first status, so a refresh event also drops the user's tab
            // choice while keeping the keyword.
            stateCode = tabList.get(0).value;
            refreshList(true);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        switch (msg.code) {
            case EventBusTag.REFRESH_CONTRACT_NODE_DETAIL:
            case EventBusTag.REFRESH_CONTRACT:
                // Reloads the conditions, which resets to the first tab and page 1.
                execute();
                break;
            default:
                break;
        }
    }
}
