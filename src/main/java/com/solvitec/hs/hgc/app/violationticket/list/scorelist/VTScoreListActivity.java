/*
 * Shows a paged, searchable list of score records for one violation ticket, whose id arrives as
 * the qaDeducteId intent extra. A single VTScoreListParam holds the current keyword, rule, score
 * type, date range and page. The search box, the three spinners and the pull-to-refresh list each
 * update it and call refreshList. refreshList asks VTScoreListPresenter for both the filter
 * options and the list data, and the presenter answers through requestListConditionResult and
 * requestDataResult, which fill the spinners and the list.
 */
package com.solvitec.hs.hgc.app.violationticket.list.scorelist;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractJumpUtils;
import com.solvitec.hs.hgc.app.breakcontract.entity.BCListConditionEntity;
import com.solvitec.hs.hgc.app.violationticket.entity.VTScoreListEntity;
import com.solvitec.hs.hgc.app.violationticket.param.VTScoreListParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSearchBean;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;
import com.solvitec.hs.hgc.wigget.spinner.OnListSpinnerListener;
import com.solvitec.hs.hgc.wigget.spinner.OnSpinnerDateListener;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 违章计分明细activity
 */
public class VTScoreListActivity extends BaseActivity<VTScoreListPresenter> implements IVTScoreListView
{
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.clsRule)
    CustomListSpinner clsRule;
    @BindView(R.id.clsType)
    CustomListSpinner clsType;
    @BindView(R.id.clsTime)
    DateSpinner clsTime;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    /**
     * Id of the ticket whose scores are shown. It is sent as the ticket id for filter conditions
     * and copied into param before the first load.
     */
    private String qaDeducteId;
    /**
     * Shared query state, created in initView, that every filter callback changes and the
     * presenter's paging advances.
     */
    private VTScoreListParam param;

    @Override
    protected boolean getData(Intent intent)
    {
        qaDeducteId = intent.getStringExtra("qaDeducteId");
        // Reports whether a non-empty ticket id was supplied.
        return StringUtils.isNotEmpty(qaDeducteId);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_violation_ticket_score;
    }

    @Override
    protected void initView()
    {
        setTitleString("计分明细");
        param = new VTScoreListParam();

        // The adapter starts with no data, and rows arrive later through setList. Pulling down
        // reloads from page 1, pulling up requests the next page, and tapping a row opens the
        // break-contract detail screen for that row's score id.
        rlvContent.setOnRefreshListenner(new VTScoreListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<VTScoreListEntity.ListBean>()
        {
            @Override
            public void onRefresh()
            {
                refreshList(true);
            }

            @Override
            public void onLoadMore()
            {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, VTScoreListEntity.ListBean data)
            {
                BreakContractJumpUtils.jumpToBreakContractDetailActivity(VTScoreListActivity.this, data.qaAssessmentScoreId);
            }
        });

        // 软键盘搜索回调
        search.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    // The keyword is read only when the keyboard's search action fires, not while
                    // typing. Returning true marks the action as handled; any other action falls
                    // through.
                    param.keyword = search.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        // All three filters use the same smaller text size; the date spinner sets it on its inner
        // text view.
        clsRule.setTextSize(getResources().getDimension(R.dimen.px12));
        clsType.setTextSize(getResources().getDimension(R.dimen.px12));
        clsTime.getTvContent().setTextSize(getResources().getDimension(R.dimen.px12));
        clsRule.setOnItemSelectedListener(llYinying, new OnListSpinnerListener()
        {
            @Override
            public void onItemSelected(View parentView, View selectedView, int position, SpinnerInfo data)
            {
                // Each filter change restarts from page 1, so the list under the new filter begins
                // at its first page.
                param.qaAssessmentRuleId = data.id;
                refreshList(true);
            }
        });
        clsType.setOnItemSelectedListener(llYinying, new OnListSpinnerListener()
        {
            @Override
            public void onItemSelected(View parentView, View selectedView, int position, SpinnerInfo data)
            {
                param.scoreTypeCode = data.id;
                refreshList(true);
            }
        });
        clsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener()
        {
            @Override
            public void getDate(DateSearchBean data)
            {
                // Both ends of the date range are replaced together with the picked values.
                param.scoreBeginTime = data.startTime;
                param.scoreEndTime = data.endTime;
                refreshList(true);
            }
        });
    }

    @Override
    protected void execute()
    {
        // Depends on initView having created param. The ticket id is set here so the first list
        // request and every later one carry it.
        param.qaDeducteId = qaDeducteId;
        refreshList(true);
    }

    private void refreshList(boolean isRefresh)
    {
        // The filter options are fetched again on every refresh and load-more, with the current
        // keyword and no extra condition, so they reflect the current search.
        getPresenter().getListCondition(this, qaDeducteId, param.keyword, null);
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    protected VTScoreListPresenter createPresenter()
    {
        return new VTScoreListPresenter();
    }

    @Override
    public void requestListConditionResult(BCListConditionEntity entity)
    {
        // A null entity or an empty option list leaves the matching spinner with the data it
        // already had.
        if (entity != null)
        {
            if (ListUtils.isNotEmpty(entity.qaAssessmentRuleDetails))
            {
                List<SpinnerInfo> ruleDetails = new ArrayList<>();
                // Each rule detail becomes a SpinnerInfo with its detail id, its rule type value
                // as the label, and its count. The selected id later goes into
                // param.qaAssessmentRuleId.
                for (int i = 0; i < entity.qaAssessmentRuleDetails.size(); i++)
                    ruleDetails.add(new SpinnerInfo(entity.qaAssessmentRuleDetails.get(i).qaAssessmentRuleDetailId, entity.qaAssessmentRuleDetails.get(i).scoreRuleTypeValue, entity.qaAssessmentRuleDetails.get(i).count));
                clsRule.attachDataSource(ruleDetails);
            }

            if (ListUtils.isNotEmpty(entity.scoreTypes))
            {
                List<SpinnerInfo> types = new ArrayList<>();
                // Score types map the same way, and the selected id goes into param.scoreTypeCode.
                for (int i = 0; i < entity.scoreTypes.size(); i++)
                    types.add(new SpinnerInfo(entity.scoreTypes.get(i).scoreType, entity.scoreTypes.get(i).scoreTypeName, entity.scoreTypes.get(i).count));
                clsType.attachDataSource(types);
            }
        }
    }

    @Override
    public void requestDataResult(boolean isRefresh, VTScoreListEntity entity)
    {
        // A null page shows the list's error view instead of changing its rows; otherwise the rows
        // and the refresh flag go to the list.
        if (entity != null)
            rlvContent.setList(isRefresh, entity.list);
        else
            rlvContent.showErrorView(true);
    }
}
