/*
 * Shows the check-item list of one batch and template of the WMSG inspection type, with a
 * completion counter, a progress bar and a score summary. The ids come from the launching intent,
 * then execute() asks the presenter for template, list and batch data, and each answer arrives in
 * its own result callback. The list result drives the counters and the score line, the template
 * result enables the tap to template detail, and the batch result decides whether scores are
 * shown. Pull-to-refresh and the search box reload the list with the last submitted keyword, a
 * refresh event re-runs all three requests, and a batch-change event closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.wmsg;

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

public class TIWMSGActivity extends BaseActivity<TIWMSGPresenter> implements ITIWMSGView {

    @BindView(R.id.tvBatchName)
    TextView tvBatchName;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.tvTemplateName)
    TextView tvTemplateName;
    @BindView(R.id.tvCheckedNum)
    TextView tvCheckedNum;
    @BindView(R.id.progressBar_jindu)
    CustomHorizontalProgresWithNum progressBarJindu;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Both ids are required by getData, and every presenter request is keyed on them.
     */
    private String batchId;
    private String templateId;
    private String moduleName;
    private TICheckItemAdapter adapter;
    /**
     * Holds the last submitted search term and starts empty; pull-to-refresh and execute() reuse
     * it, so a reload keeps the current filter.
     */
    private String keyWord = "";
    /**
     * Set only when the template result arrives, so a tap on the template name does nothing until
     * then.
     */
    private TITemplateTab templateTab;

    @BindView(R.id.llScore)
    LinearLayout llScore;

    @Override
    protected TIWMSGPresenter createPresenter() {
        return new TIWMSGPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        moduleName = intent.getStringExtra("module_name");
        // Returns false when either id is missing or empty; moduleName is optional and only
        // changes the title.
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_checkitem_list_public;
    }

    @Override
    protected void initView() {
        if (StringUtils.isNotEmpty(moduleName)) {
            setTitleString(moduleName);
        } else {
            setTitleString("三方巡检");
        }
        setMenuString("全部问题");
        // The adapter starts with no rows; rows are supplied later through rlvContent.setList in
        // getListResult.
        adapter = new TICheckItemAdapter(this, null, TITemplateTypeEnum.WMSG.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the list, with the current keyword; template and
                // batch info are not asked for again.
                getPresenter().getList(TIWMSGActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onItemClick(int index, Object bean) {
            }

            @Override
            public void onLoadMore() {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is read only when the search action fires, not on each
                    // keystroke; returning true marks the action as handled.
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(TIWMSGActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // The three requests do not depend on each other, and each result is handled by its own
        // callback.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                ThirdInspectionJumpUtils.jumpToTIBatchListActivity(this);
                break;
            case R.id.tvTemplateName:
                if (templateTab != null) {
                    ThirdInspectionJumpUtils.jumpToTITemplateDetailActivity(this, templateTab.inspectTemplateType, templateId);
                }
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onTvMenuClick() {
        // Opens the question list filtered by the WMSG type code and the current template and
        // batch.
        ThirdInspectionJumpUtils.jumpToTIQuestionListActivity(this, TITemplateTypeEnum.WMSG.getCode(), templateId, batchId);
    }

    @Override
    public void getListResult(TICheckItemListBean bean) {
        // The list shows dataList, while the score figures come from scoreBeanList; totalCode
        // counts top-level rows only.
        rlvContent.setList(bean.dataList);
        //实体数量
        int totalCode = bean.dataList.size();
        //巡检实体
        int checkCode = 0;
        //实体总得分率
        Double totalScoringRate = (double) 0;
        //实体总实际评分
        Double totalActualDeservedScore = (double) 0;
        //实体总应得评分
        Double totalDeservedScore = (double) 0;
        //总扣分
        Double totalDeductionScore = (double) 0;

        // Rows with itemDirectoryFlag 0 count as items and add to the scores only when checkFlag
        // is 1; any other flag value marks a directory row whose directoryScoringRate is added up.
        // Example: checked items with deserved 10 and 5 and deductions 2 and 0 give deserved 15,
        // actual 13 and checkCode 2.
        for (int i = 0; i < bean.scoreBeanList.size(); i++) {
            if (bean.scoreBeanList.get(i).itemDirectoryFlag == 0) {
                if (bean.scoreBeanList.get(i).checkFlag == 1) {
                    checkCode += 1;
                    //实体得分 = 检查项打分总和
                    totalActualDeservedScore = totalActualDeservedScore + bean.scoreBeanList.get(i).itemDeservedScore - bean.scoreBeanList.get(i).deductionScore;
                    //总应得评分
                    totalDeservedScore += bean.scoreBeanList.get(i).itemDeservedScore;
                    //总扣分
                    totalDeductionScore += bean.scoreBeanList.get(i).deductionScore;
                }
            } else {
                //目录得分率 = 指标得分的总和
                totalScoringRate += bean.scoreBeanList.get(i).directoryScoringRate;
            }
        }
        //是否已巡检
        boolean completeCheck = true;
        // A row counts as done when all its children have checkFlag 1 (children flags 1, 1, 0
        // leave it uncounted), or, when it has no children, when its itemInvolveFlag is 1.
        int completeCheckCode = 0;
        //是否巡检过并记录巡检过的数量
        for (int i = 0; i < bean.dataList.size(); i++) {
            completeCheck = true;
            if (ListUtils.isNotEmpty(bean.dataList.get(i).childList)) {
                for (int j = 0; j < bean.dataList.get(i).childList.size(); j++) {
                    if (bean.dataList.get(i).childList.get(j).checkFlag != 1) {
                        completeCheck = false;
                    }
                }
                if (completeCheck) {
                    completeCheckCode = completeCheckCode + 1;
                }
            } else {
                //该条巡检项不涉及
                if (bean.dataList.get(i).itemInvolveFlag == 1) {
                    completeCheckCode = completeCheckCode + 1;
                }
            }
        }
        tvCheckedNum.setText(completeCheckCode + "/" + totalCode);
        // Done rows as a share of all rows: 3 done of 4 gives 75.0, and intValue() truncates, so 2
        // of 3 (66.67) shows as 66.
        Double progress = ((double) completeCheckCode) / ((double) totalCode) * 100;
        progressBarJindu.setProgress(progress.intValue());

        tvTag.setText("应得/实得/得分率：");
        // With no checked item the summary shows dashes instead of zeros.
        if (checkCode == 0) {
            tvRate.setText("-/-/-");
        } else {
            // The pattern forces two decimals and at least one integer digit: 15 prints as 15.00
            // and 0.5 as 0.50.
            String str = "#0.00";
            DecimalFormat df = new DecimalFormat(str);
            tvRate.setText(df.format(totalDeservedScore) + "/" + df.format(totalActualDeservedScore) + "/" + df.format(totalScoringRate) + "%");
        }
    }

    @Override
    public void getTemplateInfoResult(TITemplateTab tab) {
        templateTab = tab;
        // The batch name is read from the manager's currently selected batch, not from the
        // template record.
        tvBatchName.setText(ThirdInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(tab.templateName);
    }

    @Override
    public void getBatchInfoResult(TIBatchTab tab) {
        if (tab != null) {
            // The same flag hides the score row and tells the adapter whether to show per-item
            // scores.
            llScore.setVisibility(tab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(tab.isShowScore());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // A batch change closes this screen; a refresh re-runs all three requests with the current
        // keyword.
        switch (eventMessage.code) {
            case EventBusTag.CHANGE_BATECH:
                finish();
                break;
            case EventBusTag.ThirdInspection.REFRESH:
                execute();
                break;
        }
    }
}
