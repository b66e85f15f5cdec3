/*
 * Shows a model's details in two tabs backed by a pager, with plan info first and questions
 * second. The list that feeds the adapter starts with only the detail fragment. The question
 * fragment is appended when the detail fragment reports the loaded plan info through its callback.
 * That callback also keeps the second tab's title count current. A missing model_id makes getData
 * return false.
 */
package com.solvitec.hs.hgc.app.showplan.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.main.MainPagerAdapter;
import com.solvitec.hs.hgc.app.showplan.detail.detailfragment.ShowPlanDetailFragment;
import com.solvitec.hs.hgc.app.showplan.detail.detailfragment.ShowPlanDetailInfo;
import com.solvitec.hs.hgc.app.showplan.detail.questionfragment.ShowPlanQuestionFragment;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShowPlanDetailActivity extends BaseDetailActivity<ShowPlanDetailPresenter> implements IShowPlanDetailView {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    private int modelId;

    private ShowPlanDetailFragment detailFragment;
    private ShowPlanQuestionFragment questionFragment;

    @Override
    protected ShowPlanDetailPresenter createPresenter() {
        return new ShowPlanDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        modelId = intent.getIntExtra("model_id", 0);

        return modelId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("样板详情");
    }

    @Override
    protected void execute() {
        final TabLayout.Tab tab1 = tabLayout.newTab().setText("样板信息");
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.addTab(tab1);
        // Kept as a final local so the callback below can update its title with the row count.
        final TabLayout.Tab tab = tabLayout.newTab();
        tabLayout.addTab(tab.setText("整改问题"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Sync runs from tabs to pager only, because no page-change listener updates the
                // selected tab.
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // With at most two pages, a limit of one keeps both pages alive.
        viewPager.setOffscreenPageLimit(1);
        // Fragments are appended to this list after the adapter is built, and each append is
        // followed by notifyDataSetChanged.
        final List list = new ArrayList<>();
        final MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), list);

        detailFragment = new ShowPlanDetailFragment();
        Bundle bundle = new Bundle();
        // The int id is boxed and stored as a Serializable under model_id.
        bundle.putSerializable("model_id", modelId);
        detailFragment.setArguments(bundle);
        list.add(detailFragment);

        // The question tab is added once the detail fragment has loaded the plan info
        detailFragment.setCallback(new ShowPlanDetailFragment.IPlanInfo() {
            @Override
            public void getData(ShowPlanDetailInfo.BasicInfoBean t, int totalRows) {
                if (questionFragment == null) { // 刷新详情时不再重复添加问题页
                questionFragment = new ShowPlanQuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("model_id", modelId);
                // The loaded basic info reaches the question fragment as plan_info.
                bundle.putSerializable("plan_info", t);
                questionFragment.setArguments(bundle);
                list.add(questionFragment);

                adapter.notifyDataSetChanged();
                }
                // The count is refreshed on every callback, including repeat calls that skip
                // creating the fragment.
                tab.setText("整改问题(" + totalRows + ")");
            }
        });

        adapter.notifyDataSetChanged();

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eg_check_detail_public;
    }
}
