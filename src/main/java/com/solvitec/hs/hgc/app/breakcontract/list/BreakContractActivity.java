/*
 * Shows the project's score records as a searchable, pageable list with status tabs and four
 * filter drop-downs, plus a button that leads to adding a score. One BCListParam holds every
 * filter; each tab, search action, drop-down choice, pull-to-refresh, load-more or matching
 * EventBus message updates that object and calls refreshList. refreshList asks
 * BreakContractPresenter for both the filter options and the list page. Results return through the
 * IBreakContractView callbacks, which fill the drop-downs and the list. execute relies on the
 * param object created in initView.
 */
package com.solvitec.hs.hgc.app.breakcontract.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractEnum;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractJumpUtils;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListConditionEntity;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListEntity;
import com.solvitec.hs.hgc.app.breakcontract.param.BCListParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSearchBean;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;
import com.solvitec.hs.hgc.wigget.spinner.OnListSpinnerListener;
import com.solvitec.hs.hgc.wigget.spinner.OnSpinnerDateListener;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 失信考核
 */

public class BreakContractActivity extends BaseActivity<BreakContractPresenter> implements IBreakContractView {
    @BindView(R.id.search)
    EditText etSearch;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.clsRule)
    CustomListSpinner clsRule;
    @BindView(R.id.clsStandard)
    CustomListSpinner clsStandard;
    @BindView(R.id.clsType)
    CustomListSpinner clsType;
    @BindView(R.id.clsTime)
    DateSpinner clsTime;
    @BindView(R.id.tv_operate)
    TextView operateTV;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;
    /**
     * Single mutable request object shared by all listeners; a filter persists across refreshes
     * until its own control overwrites it.
     */
    private BCListParam param;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_contract;
    }

    @Override
    protected boolean getData(Intent intent) {
        // No extras are read from the launching intent.
        return true;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected BreakContractPresenter createPresenter() {
        return new BreakContractPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("履约考核");

        param = new BCListParam();

        // The add button appears only when the user holds permission item 20080102; otherwise it
        // is GONE, so onViewClicked cannot fire.
        operateTV.setVisibility(UserPermisionMgr.getInstance().getItemPermision(20080102L) ? View.VISIBLE : View.GONE);

        //状态栏
        final BreakContractEnum[] enums = BreakContractEnum.values();
        // Tabs are created for all but the last two enum constants, in enum order, so tab position
        // i maps straight to enums[i] in the listener below; e.g. with six constants, tabs 0 to 3
        // exist and the last two never become tabs.
        for (int i = 0; i < enums.length - 2; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(enums[i].getName()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs keeps the other filters and restarts paging from page one.
                param.pageStatus = enums[tab.getPosition()].getCode();
                refreshList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 初始化列表
        rlvContent.setOnRefreshListenner(new BreakContractAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<BCListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page one; onLoadMore asks for the next page with the
                // same filters.
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, BCListEntity.ListBean data) {
                BreakContractJumpUtils.jumpToBreakContractDetailActivity(BreakContractActivity.this, data.qaAssessmentScoreId);
            }

        });

        //列表搜索框
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action applies the keyword; text typed but not
                // submitted stays out of param, so later refreshes from tabs or drop-downs still
                // use the last submitted keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyword = etSearch.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        clsRule.setTextSize(getResources().getDimension(R.dimen.px14));
        clsType.setTextSize(getResources().getDimension(R.dimen.px14));
        clsStandard.setTextSize(getResources().getDimension(R.dimen.px14));
        clsTime.getTvContent().setTextSize(getResources().getDimension(R.dimen.px14));

        // Each drop-down receives llYinying along with its listener. On a choice it stores the
        // SpinnerInfo id in its own param field and reloads from page one; the ids are those
        // copied in requestListConditionResult.
        clsRule.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parent, View view, int position, SpinnerInfo itemData) {
                param.qaAssessmentRuleId = itemData.id;
                refreshList(true);
            }
        });
        clsStandard.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parent, View view, int position, SpinnerInfo itemData) {
                param.qaDeducteRuleId = itemData.id;
                refreshList(true);
            }
        });
        clsType.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parent, View view, int position, SpinnerInfo itemData) {
                param.scoreType = itemData.id;
                refreshList(true);
            }
        });
        clsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean searchBean) {
                // Both ends of the chosen range are stored together, so a new range fully replaces
                // the old one.
                param.scoreStartTime = searchBean.startTime;
                param.scoreEndTime = searchBean.endTime;
                refreshList(true);
            }
        });

    }

    @Override
    protected void execute() {
        // Project id and initial status are set before the first load; the first request uses
        // status "0" whatever code enums[0] carries.
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();
        param.pageStatus = "0";

        refreshList(true);
    }

    /**
     * Every reload sends two requests: the filter options, recomputed for the current keyword and
     * status, and the list page itself. isRefresh true asks for page one and false for the next
     * page; the presenter keeps the page number inside param.
     */
    private void refreshList(boolean isRefresh) {
        //获取筛选条件
        getPresenter().getListCondition(this, param.keyword, param.pageStatus);
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    public void requestListConditionResult(BCListConditionEntity result) {
        // A null result leaves all three drop-downs as they were.
        if (result != null) {
            // Each group is applied on its own, so an empty or missing group keeps that
            // drop-down's previous options rather than clearing them. Entries map to SpinnerInfo
            // as (id, label, count), e.g. rule detail 182 labelled 工程质量 with count 35.
            if (ListUtils.isNotEmpty(result.qaAssessmentRuleDetails)) {
                List<SpinnerInfo> qaAssessmentRuleDetails = new ArrayList<>();
                for (int i = 0; i < result.qaAssessmentRuleDetails.size(); i++) {
                    qaAssessmentRuleDetails.add(new SpinnerInfo(result.qaAssessmentRuleDetails.get(i).qaAssessmentRuleDetailId, result.qaAssessmentRuleDetails.get(i).scoreRuleTypeValue, result.qaAssessmentRuleDetails.get(i).count));
                }
                clsRule.attachDataSource(qaAssessmentRuleDetails);
            }
            if (ListUtils.isNotEmpty(result.qaDeducteRules)) {
                List<SpinnerInfo> qaDeducteRules = new ArrayList<>();
                for (int i = 0; i < result.qaDeducteRules.size(); i++) {
                    qaDeducteRules.add(new SpinnerInfo(result.qaDeducteRules.get(i).qaDeducteRuleId, result.qaDeducteRules.get(i).deducteRuleName, result.qaDeducteRules.get(i).count));
                }
                clsStandard.attachDataSource(qaDeducteRules);
            }
            if (ListUtils.isNotEmpty(result.scoreTypes)) {
                List<SpinnerInfo> scoreTypes = new ArrayList<>();
                for (int i = 0; i < result.scoreTypes.size(); i++) {
                    scoreTypes.add(new SpinnerInfo(result.scoreTypes.get(i).scoreType, result.scoreTypes.get(i).scoreTypeName, result.scoreTypes.get(i).count));
                }
                clsType.attachDataSource(scoreTypes);
            }
        }
    }

    /**
     * 更新列表
     */
    @Override
    public void requestDataResult(boolean isRefresh, BCListEntity list) {
        // A null page shows the list's error view; otherwise the rows go to RefreshListView
        // together with isRefresh, so it can tell a first page from a further one.
        if (list != null) {
            rlvContent.setList(isRefresh, list.list);
        } else {
            rlvContent.showErrorView(true);
        }
    }

    /**
     * 项目已开启计分淘汰制时进入计分页，否则提示
     * @param openRule
     */
    @Override
    public void isOpenRule(Boolean openRule){
        // The server answer decides whether the add screen opens; no local state changes either
        // way.
        if(openRule){
            BreakContractJumpUtils.jumpToAddPointActivity(this);
        }else{
            ToastUtils.showShort("该项目尚未开启计分淘汰制功能，请先去开启");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Only these three break-contract codes trigger a reload from page one; any other event
        // code is ignored.
        if (event.code == EventBusTag.BreakContract.BC_ADD_DEDUCTE || event.code == EventBusTag.BreakContract.BC_AUDIT_BACK || event.code == EventBusTag.BreakContract.BC_ADD_POINT) {
            refreshList(true);
        }
    }

    /**
     * 查询项目是否开启计分淘汰制
     */
    @OnClick(R.id.tv_operate)
    public void onViewClicked() {
        // Asks the server first; the add screen opens only from isOpenRule once the answer
        // arrives.
        getPresenter().getBCOpenRule(this,UserMgr.getInstance().getProjectIdStr());
    }


}
