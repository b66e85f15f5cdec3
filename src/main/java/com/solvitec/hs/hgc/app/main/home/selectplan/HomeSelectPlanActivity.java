/*
 * Shows a searchable list of plans passed in by the caller and lets the user switch to another
 * one. getData reads the current plan id and the plan list from the intent. execute hands that
 * list to the presenter and asks for it unfiltered, and the presenter returns each result through
 * requestPlanListResult into the list view. Tapping a plan's change button posts that plan on the
 * default EventBus under HOME_SELECT_PLAN and closes the screen.
 */
package com.solvitec.hs.hgc.app.main.home.selectplan;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.home.bean.HomePlanInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeSelectPlanActivity extends BaseActivity<HomeSelectPlanPresenter> implements IHomeSelectPlanView {

    private String planId;

    private List<HomePlanInfo> planList;

    /**
     * Last submitted search text, kept so that a pull-to-refresh reruns the same filter; it is
     * null until the first search.
     */
    private String keywords;

    @BindView(R.id.listview)
    RefreshListView listView;

    @BindView(R.id.search)
    EditText searchET;

    private HomeSelectPlanAdapter adapter;

    @Override
    protected HomeSelectPlanPresenter createPresenter() {
        return new HomeSelectPlanPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_plan_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        planId = intent.getStringExtra("plan_id");
        // Unchecked cast of the serialized extra; a missing extra leaves this null, and the
        // presenter then delivers an empty list.
        planList = (List<HomePlanInfo>) intent.getSerializableExtra("plan_list");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("切换计划");
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = searchET.getText().toString();
                    getPresenter().requestData(keywords);
                    return true;
                }
                return false;
            }
        });

        // Created with no data list; the current plan id decides which row shows the current
        // marker instead of a change button.
        adapter = new HomeSelectPlanAdapter(this, planId, null);
        adapter.setOnChangeClick(new HomeSelectPlanAdapter.OnChangeClick() {
            @Override
            public void click(HomePlanInfo planInfo) {
                EventMessage<HomePlanInfo> message = new EventMessage<HomePlanInfo>(EventBusTag.HOME_SELECT_PLAN, planInfo);
                EventBus.getDefault().post(message);
                finish();
            }
        });

        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<HomePlanInfo>() {
            @Override
            public void onItemClick(int position, HomePlanInfo obj) {

            }

            @Override
            public void onRefresh() {
                getPresenter().requestData(keywords);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void execute() {
        // The presenter filters only its own planList field, so it must be set before requestData;
        // otherwise every request returns an empty list.
        getPresenter().planList = planList;
        getPresenter().requestData(keywords);
    }

    @Override
    public void requestPlanListResult(List<HomePlanInfo> planList) {
        listView.setList(planList);
    }
}
