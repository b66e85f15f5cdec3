/*
 * Hosts the acceptance-application form for one check item over a set of rooms, shown in a one-tab
 * pager. getData pulls the room list, the check item and the project parameter id from the
 * launching Intent. initView then copies those same three values into an EGApplyFragment's
 * arguments under the same keys, and execute selects the first page. Photo-capture and doodle
 * results come back to this activity and are forwarded to that fragment's dealPic. The header menu
 * opens a knowledge-base page in the bridge screen.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.utils.ListUtils;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.apply.applyfragment.EGApplyFragment;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGRoomInfo;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.main.MainPagerAdapter;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EGCheckDetailActivity extends BaseDetailActivity<EGCheckDetailPresenter> implements IEGCheckDetailView {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    /**
     * Kept so that onActivityResult can forward picture results; it stays null until initView
     * creates it.
     */
    private EGApplyFragment applyFragment;
    private List<EGRoomInfo> roomInfos;
    private EGCheckItemTab checkItemTab;

    /**
     * Defaults to 0 when the launching Intent has no "busProjectParaId" extra, as happens with
     * EngineeringJumpUtils.jumpToEGApplyActivity.
     */
    private int paraId;


    @Override
    protected EGCheckDetailPresenter createPresenter() {
        return new EGCheckDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        roomInfos = (List<EGRoomInfo>) intent.getSerializableExtra("room_info");
        checkItemTab = (EGCheckItemTab) intent.getSerializableExtra("check_item_info");
        paraId = intent.getIntExtra("busProjectParaId", 0);
        // Returns true only when a check item arrived and ListUtils reports the room list as not
        // empty. The int extra can never make this fail.
        return checkItemTab != null  && ListUtils.isNotEmpty(roomInfos);
    }

    @Override
    protected void initView() {
        setTitleString("工程验收");
        setMenuString("项目知识库");
        TabLayout.Tab tab1 = tabLayout.newTab().setText("工程信息");
        tabLayout.addTab(tab1);
        // Tab positions map straight to pager page indexes, so tabs and fragments must be added in
        // the same order.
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
        List<BaseFragment> fragments = new ArrayList();
        applyFragment = new EGApplyFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the values that getData stored, under the same keys the activity
        // read from its Intent.
        bundle.putSerializable("room_info", (Serializable)roomInfos);
        bundle.putSerializable("check_item_info", checkItemTab);
        bundle.putInt("busProjectParaId", paraId);
        applyFragment.setArguments(bundle);
        fragments.add(applyFragment);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));

    }

    @Override
    protected void execute() {
        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eg_check_detail_public;
    }

    @Override
    public void onMenuClick() {
        // Opens the bridge screen with an empty title and a page path appended to the configured
        // network base address. The trailing 1 is passed to MainJumpUtils unchanged.
        MainJumpUtils.jumpToBridgeActivity(this, "", AppConfig.Network_Url + "lbxyahtml/luban/proKnow/collect", 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // media capture results are handed on to the apply form
        if((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == Activity.RESULT_OK){
            // applyFragment is only set in initView, so a result that arrives before then is
            // dropped.
            if (applyFragment != null){
                applyFragment.dealPic(requestCode, data);
            }
        }
    }
}
