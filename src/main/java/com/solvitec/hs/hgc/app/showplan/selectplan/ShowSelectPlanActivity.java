/*
 * Screen for switching the active plan. It loads the project's plans through the presenter, lists
 * them with SelectShowPlanAdapter, and filters them by a keyword entered with the keyboard's
 * search action. The last searched keyword is kept in a field and reused by pull-to-refresh. When
 * a row's change button is tapped, the adapter has already stored the new plan id, and this screen
 * then posts an EventBus message tagged SELECT_SHOW_PLAM and closes.
 */
package com.solvitec.hs.hgc.app.showplan.selectplan;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.showplan.list.ShowPlanInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowSelectPlanActivity extends BaseActivity<ShowSelectPlanPresenter> implements IShowSelectPlanView {

    @BindView(R.id.listview)
    RefreshListView listView;

    @BindView(R.id.search)
    EditText searchET;

    private SelectShowPlanAdapter adapter;
    /**
     * Null until the first search, so the first load and any refresh before a search send a null
     * keyword.
     */
    private String keywords;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_plan_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected ShowSelectPlanPresenter createPresenter() {
        return new ShowSelectPlanPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("切换批次");
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The typed text also becomes the keyword for later refreshes.
                    keywords = searchET.getText().toString();
                    getPresenter().requestData(ShowSelectPlanActivity.this,keywords);
                    return true; // 返回true，保持键盘不消失，并且进行搜索操作。
                }
                return false;
            }
        });


        // Built with no rows; results arrive later through requestPlanListResult.
        this.adapter = new SelectShowPlanAdapter(this, null);
        adapter.setOnChangeClick(new SelectShowPlanAdapter.OnChangeClick() {
            @Override
            public void click() {
                // Other screens learn of the switch from this message, and then this screen
                // closes.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_SHOW_PLAM, true));
                finish();
            }
        });
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<ShowPlanInfo>() {
            @Override
            public void onRefresh() {
                getPresenter().requestData(ShowSelectPlanActivity.this,keywords);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, ShowPlanInfo obj) {
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(ShowSelectPlanActivity.this,keywords);
    }

    @Override
    public void requestPlanListResult(List<ShowPlanInfo> list) {
        listView.setList(list);
    }
}
