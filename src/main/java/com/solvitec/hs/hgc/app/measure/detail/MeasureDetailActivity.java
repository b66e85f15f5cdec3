/*
 * A detail screen with three fixed tabs over a non-swipeable ViewPager: 施工单位, 监理单位 and 建设单位.
 * getData reads the serialized record from the "record_info" extra, and execute asks the presenter
 * to load records for it. The presenter answers through loadResult, which installs the fragments
 * and picks the starting tab. Photo results are passed on to each loaded fragment, and either
 * measure-refresh event closes the screen.
 */
package com.solvitec.hs.hgc.app.measure.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.main.MainPagerAdapter;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 实测实量明细主页
 */
public class MeasureDetailActivity extends BaseDetailActivity<MeasureDetailPresenter> implements IEGCheckDetailView {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    /**
     * 当前行Tab
     */
    private MeasureJumpDetailBean measureRecordTab;

    /**
     * Stays null until loadResult gets a non-empty list; onActivityResult checks for that before
     * looping.
     */
    private List<BaseFragment> fragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eg_check_detail_public;
    }

    @Override
    protected MeasureDetailPresenter createPresenter() {
        return new MeasureDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        measureRecordTab = (MeasureJumpDetailBean) intent.getSerializableExtra("record_info");
        // A missing or null extra makes this return false.
        return measureRecordTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("实测实量");
        tabLayout.setVisibility(View.VISIBLE);
        // A limit of 3 keeps every page of the three tabs alive, so switching tabs does not
        // recreate fragments.
        viewPager.setOffscreenPageLimit(3);
        //头部 Tab 设置
        Tab tab = tabLayout.newTab().setText("施工单位");
        tabLayout.addTab(tab);

        tab = tabLayout.newTab().setText("监理单位");
        tabLayout.addTab(tab);

        tab = tabLayout.newTab().setText("建设单位");
        tabLayout.addTab(tab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tab position is used directly as the page index, so the fragment order must
                // match the tab order set above.
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {

            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().loadMeasureRecords(this, measureRecordTab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the finish and doodle picture request codes are handled, and only with RESULT_OK.
        // Each fragment receives the same intent and decides in dealPic whether it applies.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH
                || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == Activity.RESULT_OK) {
                if (ListUtils.isNotEmpty(fragmentList)) {
                    for (int i = 0; i < fragmentList.size(); i++) {
                        fragmentList.get(i).dealPic(requestCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void loadResult(List<BaseFragment> fragmentList, int type, int index) {
        if (ListUtils.isNotEmpty(fragmentList)) {
            this.fragmentList = fragmentList;
            viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragmentList));
            // For example, type 0 opens 建设单位 at tab 2. A non-zero type with index 4031 opens 监理单位
            // at tab 1, and any other index opens 施工单位 at tab 0.
            if (type == 0) {
                // getTabAt relies on the three tabs added in initView; with fewer tabs it would
                // return null here.
                tabLayout.getTabAt(2).select();
            } else {
                if (index == 4031) {
                    tabLayout.getTabAt(1).select();
                } else {
                    tabLayout.getTabAt(0).select();
                }
            }

        } else {
            // Both a null list and an empty list show this message, and the previous fragments and
            // adapter stay as they were.
            showEmpty("请清楚缓存后重新打开~");
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.Measure.REFRESH_MEASURE ||
                event.code == EventBusTag.Measure.REFRESH_Short_Time) {
            // Either refresh code finishes the screen instead of reloading it.
            finish();
        }
    }


}
