/*
 * Screen that lists the check items of one batch and template, with a progress bar of checked rows
 * and a deserved/deducted/rate summary. The intent supplies the ids. initView wires
 * pull-to-refresh and keyboard search to the presenter. execute starts three independent loads,
 * and their results come back through the view callbacks in any order. getBatchInfoResult relies
 * on initView having built the adapter. EventBus messages either close the screen when the batch
 * changes or rerun execute to reload everything.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zlfx;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemAdapter;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TIZLFXActivity extends BaseActivity<TIZLFXPresenter> implements ITIZLFXView {

    @BindView(R.id.tvBatchName)
    TextView                     tvBatchName;
    @BindView(R.id.ivChange)
    ImageView                    ivChange;
    @BindView(R.id.tvTemplateName)
    TextView                     tvTemplateName;
    @BindView(R.id.tvCheckedNum)
    TextView                     tvCheckedNum;
    @BindView(R.id.tvTotalNum)
    TextView                     tvTotalNum;
    @BindView(R.id.progressBar_jindu)
    CustomHorizontalProgresWithNum     progressBarJindu;
    @BindView(R.id.rlvContent)
    RefreshListView              rlvContent;
    @BindView(R.id.tvTag)
    TextView                     tvTag;
    @BindView(R.id.tvRate)
    TextView                     tvRate;
    @BindView(R.id.etSearch)
    EditText                     etSearch;

    @BindView(R.id.llScore)
    LinearLayout llScore;

    private TICheckItemAdapter adapter;

    private String batchId;
    private String templateId;
    /**
     * Starts empty so the first load and pull-to-refresh send an empty filter instead of null; it
     * is replaced only when the user presses the search key.
     */
    private String keyWord = "";
    private String moduleName;

    /**
     * Set by getTemplateInfoResult and null until then, so a tap on the template name does nothing
     * before the template record has loaded.
     */
    private TITemplateTab templateTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_checkitem_list_public;
    }

    @Override
    protected TIZLFXPresenter createPresenter() {
        return new TIZLFXPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        moduleName = intent.getStringExtra("module_name");
        // Only batch_id and template_id are required; module_name may be missing, and then
        // initView falls back to a fixed title.
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        if(StringUtils.isNotEmpty(moduleName))setTitleString(moduleName);
        else setTitleString("三方巡检");

        setMenuString("全部问题");

        // The adapter starts with no rows; they arrive through setList in getListResult. It is
        // given the ZLFXJC template type code.
        adapter = new TICheckItemAdapter(this, null, TITemplateTypeEnum.ZLFXJC.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // Refresh reuses the last searched keyword, so a pulled list stays filtered.
                getPresenter().getList(TIZLFXActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, Object obj) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索功能
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(TIZLFXActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        //获取模块信息
        getPresenter().getTemplateInfo(this, batchId, templateId);
        //获取列表
        getPresenter().getList(TIZLFXActivity.this, batchId, templateId, keyWord);
        //获取批次信息
        getPresenter().getBatchInfo(this, batchId);
    }

    @OnClick({R.id.tvTemplateName, R.id.ivChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                //切换批次
                ThirdInspectionJumpUtils.jumpToTIBatchListActivity(this);
                break;
            case R.id.tvTemplateName:
                // Guarded because the template record loads asynchronously and may not have
                // arrived yet.
                if (templateTab != null) {
                    //模块详情
                    ThirdInspectionJumpUtils.jumpToTITemplateDetailActivity(TIZLFXActivity.this, templateTab.inspectTemplateType, templateId);
                }
                break;
        }
    }

    @Override
    public void getListResult(TICheckItemListBean result) {

        rlvContent.setList(result.dataList);

        //已检查的评分项数
        int checkedNum = 0;
        //总数(包含未检查的和已检查的)
        int totalNum = result.dataList.size();
        //应得分
        Double deservedScoreSum = 0.0;
        //扣分
        Double deductionSum = 0.0;
        //目录得分率，暂无用
        Double directoryRate = 0.0;
        // Entries with itemDirectoryFlag 0 are scoring items and add their deserved score, checked
        // or not; those with checkFlag 1 also count as checked and add their deduction. Directory
        // entries only feed directoryRate, which is never displayed. Example: two items deserving
        // 10 each, only the first checked with 5 deducted, give deserved 20, deduction 5 and
        // checkedNum 1.
        for (int i = 0; i < result.scoreBeanList.size(); i++) {
            if (result.scoreBeanList.get(i).itemDirectoryFlag == 0) {
                deservedScoreSum += result.scoreBeanList.get(i).itemDeservedScore;//应得分
                if (result.scoreBeanList.get(i).checkFlag == 1) {
                    checkedNum++;
                    deductionSum += result.scoreBeanList.get(i).deductionScore;//扣分
                }
            } else {
                directoryRate += result.scoreBeanList.get(i).directoryScoringRate;
            }
        }

        //已检查的检查项数
        int checkedNum1 = 0;

        // A top-level row counts as checked when it has children and every child has checkFlag 1,
        // or when it has no children and its itemInvolveFlag is 1. Example: children flagged 1,1,0
        // leave the row uncounted; 1,1,1 count it once.
        for (int i = 0; i < result.dataList.size(); i++) {
            int temp = 1;

            if (ListUtils.isNotEmpty(result.dataList.get(i).childList)) {
                for (int j = 0; j < result.dataList.get(i).childList.size(); j++) {
                    if (result.dataList.get(i).childList.get(j).checkFlag != 1) {
                        temp = 0;
                    }
                }
                if (temp == 1) {
                    checkedNum1++;
                }
            } else if (result.dataList.get(i).itemInvolveFlag == 1) {
                checkedNum1++;
            }
        }

        tvCheckedNum.setText(checkedNum1 + "/" + totalNum);

        // Percentage of checked rows, truncated by intValue: 3 of 4 rows gives 75.0, shown as 75.
        Double checkedNumDouble = Double.valueOf(checkedNum1) / Double.valueOf(totalNum) * 100;

        progressBarJindu.setProgress(checkedNumDouble.intValue());
        tvTag.setText("应得/扣分/得分率：");

        // The score summary appears only when at least one scoring item is checked and the
        // deserved total is non-zero; otherwise placeholders are shown.
        if (checkedNum == 0) {
            tvRate.setText("-/-/-");
        } else {
            if(deservedScoreSum.doubleValue() == 0d){
                tvRate.setText("-/-/-");
            }else {
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                // The rate is the share of deserved points not deducted: deserved 20 and deduction
                // 5 give (1 - 0.25) * 100 = 75, displayed as 20.00/5.00/75.00%.
                double temp = (1 - (deductionSum / deservedScoreSum)) * 100;
                //应得分
                String directoryRateStr = decimalFormat.format(deservedScoreSum);
                //扣分
                String deductionSumStr = decimalFormat.format(deductionSum);
                //得分率
                String deductionSumStr2 = decimalFormat.format(temp);
                tvRate.setText(directoryRateStr + "/" + deductionSumStr + "/" + deductionSumStr2 + "%");
            }
        }
    }

    @Override
    public void getTemplateInfoResult(TITemplateTab templateTab) {
        this.templateTab = templateTab;
        // The batch name comes from the manager's currently selected batch, not from the template
        // record.
        tvBatchName.setText(ThirdInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(templateTab.templateName);
    }

    @Override
    public void getBatchInfoResult(TIBatchTab templateTab) {
        if (templateTab != null) {
            // The batch's isShowScore flag drives both the summary row and the adapter, so they
            // stay consistent; a null batch leaves both unchanged.
            llScore.setVisibility(templateTab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(templateTab.isShowScore());
        }
    }

    /**
     * 跳转全部问题列表
     */
    @Override
    public void onTvMenuClick() {
        // Passes this screen's template type code, template id and batch id, so the question list
        // covers the same scope.
        ThirdInspectionJumpUtils.jumpToTIQuestionListActivity(this, TITemplateTypeEnum.ZLFXJC.getCode(), templateId, batchId);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(final EventMessage eventMsg) {
        if (eventMsg.code == EventBusTag.CHANGE_BATECH) {
            this.finish();
        } else if (eventMsg.code == EventBusTag.ThirdInspection.REFRESH) {
            //刷新数据
            execute();
        }
    }
}
