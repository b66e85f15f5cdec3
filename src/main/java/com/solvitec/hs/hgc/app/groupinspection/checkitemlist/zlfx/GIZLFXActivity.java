/*
 * Shows the checklist of one inspection batch and template for the ZLFXJC template type, together
 * with a progress bar and a score summary. The batch and template ids come from the launching
 * intent. execute() then asks GIZLFXPresenter for the template row, the item list and the batch
 * row, and each answer comes back through its own IGIZLFXView callback. The search box,
 * pull-to-refresh and a REFRESH event all re-run the list query with the last submitted keyword,
 * and a CHANGE_BATECH event closes the screen. templateTab stays null until the template query
 * answers.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.zlfx;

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
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemAdapter;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GIZLFXActivity extends BaseActivity<GIZLFXPresenter> implements IGIZLFXView {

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
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llScore)
    LinearLayout llScore;


    /**
     * Read in getData() and passed to every presenter query.
     */
    private String batchId;
    private String templateId;
    private String moduleName;
    /**
     * Holds the last submitted search text. It starts empty, so the first load is unfiltered, and
     * pull-to-refresh reuses it rather than reading the box again.
     */
    private String keyWord = "";
    private GICheckItemAdapter adapter;

    @Override
    protected GIZLFXPresenter createPresenter() {
        return new GIZLFXPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_checkitem_list_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        this.batchId = intent.getStringExtra("batch_id");
        this.templateId = intent.getStringExtra("template_id");
        this.moduleName = intent.getStringExtra("module_name");
        // Only batchId and templateId must be non-empty; a missing moduleName just falls back to
        // the fixed title in initView().
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        if (StringUtils.isNotEmpty(moduleName)) {
            setTitleString(moduleName);
        } else {
            setTitleString("\u4e09\u65b9\u5de1\u68c0");
        }
        setMenuString("\u5168\u90e8\u95ee\u9898");

        // Starts with no rows; rows arrive through rlvContent.setList() in getListResult().
        adapter = new GICheckItemAdapter(GIZLFXActivity.this, null, GITemplateTypeEnum.ZLFXJC.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onItemClick(int position, Object item) {

            }

            @Override
            public void onRefresh() {
                // Reloads with the stored keyWord, not the current text of the search box.
                getPresenter().getList(GIZLFXActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored so later refreshes keep the same filter. Returning true consumes the
                    // search action, and any other action falls through.
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(GIZLFXActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // These are three independent queries whose results can arrive in any order, each updating
        // only its own views.
        getPresenter().getTemplateInfo(GIZLFXActivity.this, batchId, templateId);
        getPresenter().getList(GIZLFXActivity.this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(GIZLFXActivity.this, batchId);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                GroupInspectionJumpUtils.jumpToGIBatchListActivity(GIZLFXActivity.this);
                break;
            case R.id.tvTemplateName:
                // Null until getTemplateInfoResult() has run, so an early tap does nothing.
                if (templateTab != null) {
                    GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(GIZLFXActivity.this, templateTab.inspectTemplateType, templateId);
                }
                break;
        }
    }

    @Override
    public void onTvMenuClick() {
        GroupInspectionJumpUtils.jumpToGIQuestionListActivity(GIZLFXActivity.this, GITemplateTypeEnum.ZLFXJC.getCode(), templateId, batchId);
    }

    @Override
    public void getListResult(GICheckItemListBean bean) {
        rlvContent.setList(bean.dataList);

        int totalNum = bean.dataList.size();//所有问题
        int checkedNum = 0;//所有巡检项 已巡检数量
        int totalCheckedNum = 0;//已巡检的评分项数量
        Double itemSum = 0.0;//巡检项应得分数
        Double diretoryCheckSum = 0.0;//目录得分率之和
        Double itemCheckSum = 0.0;//巡检项扣分总数

        // Rows with itemDirectoryFlag 0 are items. Every item adds its deserved score, and items
        // with checkFlag 1 also add to the checked count and the deduction total.
        for (int i = 0; i < bean.scoreBeanList.size(); i++) {
            if (bean.scoreBeanList.get(i).itemDirectoryFlag == 0) {//巡检项
                itemSum += bean.scoreBeanList.get(i).itemDeservedScore; //应得分数

                if (bean.scoreBeanList.get(i).checkFlag == 1) { //已巡检
                    totalCheckedNum++;
                    itemCheckSum += bean.scoreBeanList.get(i).deductionScore;//扣分总数
                }
            } else {
                diretoryCheckSum += bean.scoreBeanList.get(i).directoryScoringRate;//目录得分率之和
            }
        }

        // A row with children counts as checked only when every child has checkFlag 1; a row
        // without children counts when itemInvolveFlag is 1. For example, 3 checked rows out of 4
        // give "3/4" and progress 75.
        for (int i = 0; i < bean.dataList.size(); i++) {
            boolean checked = false;
            if (ListUtils.isNotEmpty(bean.dataList.get(i).childList)) {
                boolean childChecked = true;
                for (int j = 0; j < bean.dataList.get(i).childList.size(); j++) {
                    if (bean.dataList.get(i).childList.get(j).checkFlag != 1) {
                        childChecked = false;
                    }
                }
                if (childChecked)
                    checked = true;
            } else {
                if (bean.dataList.get(i).itemInvolveFlag == 1)
                    checked = true;
            }

            if (checked) {
                checkedNum++;
            }
        }

        tvCheckedNum.setText("" + checkedNum + "/" + totalNum);
        // With an empty dataList, 0/0 gives NaN, and intValue() turns that into 0.
        Double progress = 100 * (Double.valueOf(checkedNum) / Double.valueOf(totalNum));
        progressBarJindu.setProgress(progress.intValue());

        tvTag.setText("\u5e94\u5f97/\u6263\u5206/\u5f97\u5206\u7387\uff1a");

        // Placeholders show when no scored item is checked yet or the deserved total is zero,
        // which also keeps the rate from dividing by zero.
        if (totalCheckedNum == 0) {
            tvRate.setText("-/-/-");
        } else {
            if (itemSum == 0) {
                tvRate.setText("-/-/-");
            } else {
                DecimalFormat df = new DecimalFormat("#0.00");//保留两位小数
                // For example, itemSum 50 and itemCheckSum 5 give (1 - 5/50) * 100 = 90, shown as
                // 50.00/5.00/90.00%.
                double itemScoreRate = (1 - itemCheckSum / itemSum) * 100;//得分率
                tvRate.setText(df.format(itemSum) + "/" + df.format(itemCheckSum) + "/" + df.format(itemScoreRate) + "%");
            }
        }
    }

    /**
     * Set by the template query and read by onViewClicked() for the detail jump.
     */
    private GITemplateTab templateTab;

    @Override
    public void getTemplateInfoResult(GITemplateTab templateTab) {
        this.templateTab = templateTab;

        // The batch name comes from the manager's selected batch, not from the template row.
        tvBatchName.setText(GroupInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(templateTab.templateName);
    }

    @Override
    public void getBatchInfoResult(GIBatchTab tab) {
        if (tab != null) {
            // The same flag shows or hides both the summary row and the per-item scores in the
            // adapter.
            llScore.setVisibility(tab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(tab.isShowScore());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Changing batch closes this screen; a refresh re-runs all three queries through
        // execute().
        if (eventMessage.code == EventBusTag.CHANGE_BATECH) {
            finish();
        } else if (eventMessage.code == EventBusTag.GroupInspection.REFRESH) {
            execute();
        }
    }
}
