/*
 * Shows the detail screen for one engineering acceptance task. getData reads the task and check
 * item from the launching Intent. execute then builds a single tab and a pager that holds one
 * EGApplyDetailFragment, and the menu opens a project knowledge page. execute reads
 * taskTab.engineeringCheckId, so it needs getData to have run first and returned true.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.detail;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.cg.baseproject.model.AppConfig;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.detail.apply.EGApplyDetailFragment;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.main.MainPagerAdapter;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class EGDetailActivity extends BaseDetailActivity<EGDetailPresenter> implements IEGDetailView {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    private EGengineeringTaskTab taskTab;
    private EGCheckItemTab checkItemTab;
    private String tabDesc;

    private EGApplyDetailFragment applyFragment;

    @Override
    protected EGDetailPresenter createPresenter() {
        return new EGDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eg_check_detail_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        taskTab = (EGengineeringTaskTab) intent.getSerializableExtra("task_id");
        checkItemTab = (EGCheckItemTab) intent.getSerializableExtra("check_item_info");
        tabDesc = intent.getStringExtra("tab_desc");
        return taskTab != null && checkItemTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("工程验收");
        setMenuString("项目知识库");
    }

    @Override
    protected void execute() {
        TabLayout.Tab tab = tabLayout.newTab().setText("工程信息");
        tabLayout.addTab(tab);

        // The listener maps the selected tab's position straight to a pager page, so tabs and
        // fragments must be added in the same order.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.setOffscreenPageLimit(1);
        List<BaseFragment> list = new ArrayList<>();
        applyFragment = new EGApplyDetailFragment();
        Bundle bundle = new Bundle();
        // The fragment receives only the task's engineeringCheckId under task_id and reloads the
        // task itself by that id. check_item_info and tab_desc are passed through as received.
        bundle.putSerializable("task_id", taskTab.engineeringCheckId);
        bundle.putSerializable("check_item_info", checkItemTab);
        bundle.putString("tab_desc", tabDesc);
        applyFragment.setArguments(bundle);
        list.add(applyFragment);
        viewPager.setAdapter(new MainPagerAdapter(this.getSupportFragmentManager(), list));
        viewPager.setCurrentItem(0);
    }

    /**
     * Opens the knowledge page through MainJumpUtils with an empty title argument and a URL built
     * on AppConfig.Network_Url.
     */
    @Override
    public void onMenuClick() {
        //项目知识库
        MainJumpUtils.jumpToBridgeActivity(this, "", AppConfig.Network_Url + "lbxyahtml/luban/proKnow/collect", 1);
    }
}
