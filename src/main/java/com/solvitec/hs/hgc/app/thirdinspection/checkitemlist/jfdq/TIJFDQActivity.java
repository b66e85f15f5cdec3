/*
 * Shows the check items of one template within one inspection batch, with a checked count, a
 * progress bar and a score summary. Intent extras supply the batch and template ids, then execute
 * asks the presenter for the template, the item list and the batch. Each result returns through
 * its own view callback, which fills the header, the list or the score row. A search action or
 * pull-to-refresh reloads only the list with the last submitted keyword, while a refresh event
 * reloads all three.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jfdq;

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

public class TIJFDQActivity extends BaseActivity<TIJFDQPresenter> implements ITIJFDQView {
    @BindView(R.id.tvBatchName)
    TextView tvBatchName;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.tvTemplateName)
    TextView tvTemplateName;
    @BindView(R.id.tvCheckedNum)
    TextView tvCheckedNum;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.progressBar_jindu)
    CustomHorizontalProgresWithNum progressBarJindu;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvRate)
    TextView tvRate;
    private TICheckItemAdapter adapter;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llScore)
    LinearLayout llScore;
    /**
     * Holds the last text submitted from the search box; it starts empty and every list reload
     * passes it, pull-to-refresh included.
     */
    private String keyWord = "";

    private String batchId;
    private String templateId;
    private String moduleName;
    /**
     * Stays null until the template query returns, which keeps the template name click inert until
     * then.
     */
    private TITemplateTab templateTab;

    @Override
    protected TIJFDQPresenter createPresenter() {
        return new TIJFDQPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_checkitem_list_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        moduleName = intent.getStringExtra("module_name");
        // Both ids are required; the module name is optional and only changes the title.
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        if (StringUtils.isNotEmpty(moduleName)) {
            setTitleString(moduleName);
        } else {
            setTitleString("三方巡检");
        }

        setMenuString("全部问题");
        // Starts with no items; rows arrive later through setList in getListResult.
        adapter = new TICheckItemAdapter(this, null, TITemplateTypeEnum.JFDQGL.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {

            @Override
            public void onRefresh() {
                // Reloads only the list, reusing the current keyword, so the template and batch
                // are not queried again.
                getPresenter().getList(TIJFDQActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onItemClick(int position, Object item) {

            }

            @Override
            public void onLoadMore() {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard search action stores the text and reloads; returning true
                // consumes it, and any other action is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(TIJFDQActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // Issues the three queries in turn; getBatchInfoResult dereferences the adapter, so
        // initView must have run before any of them returns.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // A refresh event reruns every query; a batch change closes this screen, because batchId
        // is fixed for its whole life.
        if (message.code == EventBusTag.ThirdInspection.REFRESH) {
            execute();
        } else if (message.code == EventBusTag.CHANGE_BATECH) {
            finish();
        }
    }

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                //切换批次
                ThirdInspectionJumpUtils.jumpToTIBatchListActivity(this);
                break;
            case R.id.tvTemplateName:
                // Ignored until getTemplateInfoResult has stored the template, whose type the
                // detail screen needs.
                if (templateTab == null)
                    return;
                ThirdInspectionJumpUtils.jumpToTITemplateDetailActivity(this, templateTab.inspectTemplateType, templateId);
                break;
        }
    }

    @Override
    public void onTvMenuClick() {
        ThirdInspectionJumpUtils.jumpToTIQuestionListActivity(this, TITemplateTypeEnum.JFDQGL.getCode(), templateId, batchId);
    }

    @Override
    public void getListResult(TICheckItemListBean bean) {
        rlvContent.setList(bean.dataList);
        //检查项总数
        int size = bean.dataList.size();
        //目录项得分率合计
        Double directoryScoringRateSum = 0.0;
        //实得
        Double actualScore = 0.0;
        //应得
        Double deservedScore = 0.0;
        //参与检查的定量检查项
        int checkedItemCount = 0;
        //扣分合计
        Double deductionScore = 0.0;
        // Score totals come from scoreBeanList: an entry with itemDirectoryFlag 0 counts only when
        // checkFlag is 1, adding its deserved score and deserved minus deduction as actual score;
        // any other entry adds its directory rate instead. Example: two checked items deserving 10
        // each with deductions 2 and 3 give deserved 20 and actual 15.
        for (int i = 0; i < bean.scoreBeanList.size(); i++) {
            if (bean.scoreBeanList.get(i).itemDirectoryFlag == 0) {
                //参与检查的定量检查项个数
                if (bean.scoreBeanList.get(i).checkFlag == 1) {
                    checkedItemCount++;
                    actualScore = actualScore + bean.scoreBeanList.get(i).itemDeservedScore - bean.scoreBeanList.get(i).deductionScore;
                    deservedScore = deservedScore + bean.scoreBeanList.get(i).itemDeservedScore;
                    deductionScore = deductionScore + bean.scoreBeanList.get(i).deductionScore;
                }
            } else {
                directoryScoringRateSum = directoryScoringRateSum + bean.scoreBeanList.get(i).directoryScoringRate;
            }
        }
        // Progress is counted over dataList, not scoreBeanList: an item with children counts only
        // when every child has checkFlag 1, and a childless item counts when itemInvolveFlag is 1.
        // Example: children [1,1], children [1,0] and one involved leaf give 2 of 3.
        int checkedCount = 0;
        //已检查项
        for (int i = 0; i < bean.dataList.size(); i++) {
            //多选框
            if (ListUtils.isNotEmpty(bean.dataList.get(i).childList)) {
                Boolean isAllChildChecked = true;
                for (int j = 0; j < bean.dataList.get(i).childList.size(); j++) {
                    if (bean.dataList.get(i).childList.get(j).checkFlag != 1) {
                        //全部子选项选中才算通过
                        isAllChildChecked = false;
                    }
                }
                if (isAllChildChecked)
                    checkedCount++;
            } else if (bean.dataList.get(i).itemInvolveFlag == 1) {
                //单选框或文本框
                checkedCount++;
            }
        }
        tvCheckedNum.setText(checkedCount + "/" + size);
        // For 2 of 3 this is 66.67, truncated to 66 by intValue; an empty list divides 0 by 0.0,
        // giving NaN, which intValue turns into 0.
        Double rate = (checkedCount / Double.valueOf(size)) * 100;
        progressBarJindu.setProgress(rate.intValue());
        tvTag.setText("应得/实得/得分率：");
        // Dashes show when no quantitative item was checked or the checked ones deserve zero
        // points, so the rate never divides by zero.
        if (checkedItemCount == 0) {
            tvRate.setText("-/-/-");
        } else {
            if (deservedScore == 0) {
                tvRate.setText("-/-/-");
            } else {
                DecimalFormat df = new DecimalFormat("#0.00");
                //得分率 = 实得/应得*100
                Double rateFinal = (actualScore / deservedScore) * 100;
                tvRate.setText(df.format(deservedScore) + "/" + df.format(actualScore) + "/" + df.format(rateFinal) + "%");
            }
        }
    }

    @Override
    public void getTemplateInfoResult(TITemplateTab templateTab) {
        this.templateTab = templateTab;
        // The batch name comes from the manager's currently selected batch, not from the batchId
        // extra.
        tvBatchName.setText(ThirdInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(templateTab.templateName);
    }

    @Override
    public void getBatchInfoResult(TIBatchTab batchTab) {
        if (batchTab != null) {
            // The batch's showScore flag drives both the score row and the adapter's per-item
            // scores; a null batch leaves both unchanged.
            llScore.setVisibility(batchTab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(batchTab.isShowScore());
        }
    }
}
