/*
 * Shows the GCFX check-item list for one batch and template, with keyword search, a
 * completed-items progress bar and a deduction summary. The ids arrive as intent extras, and
 * execute() then asks TIGCFXPresenter for template info, the item list and batch info, each
 * answered through an ITIGCFXView callback. Pull-to-refresh and the search key reload only the
 * list with the current keyword. An EventBus REFRESH message re-runs all three loads, while a
 * batch-change message closes the screen. The loaded batch record decides whether the score area
 * and the per-item scores are visible.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.gcfx;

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

public class TIGCFXActivity extends BaseActivity<TIGCFXPresenter> implements ITIGCFXView {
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
     * Starts empty, so the first load in execute() searches with an empty key; it changes only
     * when the search action fires, and later refreshes reuse the last value.
     */
    private String keyWord = "";
    private TICheckItemAdapter adapter;
    private String batchId;
    private String templateId;
    private String moduleName;
    /**
     * Set by getTemplateInfoResult and null until that callback arrives, which is why
     * template-name clicks are ignored before then.
     */
    private TITemplateTab templateTab;

    @Override
    protected TIGCFXPresenter createPresenter() {
        return new TIGCFXPresenter();
    }

    @Override
    protected boolean getData(Intent bundle) {
        batchId = bundle.getStringExtra("batch_id");
        templateId = bundle.getStringExtra("template_id");
        moduleName = bundle.getStringExtra("module_name");
        // Only batch_id and template_id must be present and non-empty; module_name is optional and
        // only affects the title.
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
        // The adapter starts with no rows and the GCFXJC type code; rows are supplied later by
        // rlvContent.setList in getListResult.
        adapter = new TICheckItemAdapter(this, null, TITemplateTypeEnum.GCFXJC.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // A refresh keeps the last searched keyword rather than clearing the filter.
                getPresenter().getList(TIGCFXActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int index, Object item) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; every other editor action
                // returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(TIGCFXActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().getTemplateInfo(this, batchId, templateId);
        // The list query runs on an io thread, so its result may arrive after the template and
        // batch results.
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }


    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                //切换批次
                ThirdInspectionJumpUtils.jumpToTIBatchListActivity(this);
                break;
            case R.id.tvTemplateName:
                //跳转模板详情
                if (templateTab == null)
                    return;
                ThirdInspectionJumpUtils.jumpToTITemplateDetailActivity(this, templateTab.inspectTemplateType, templateId);
                break;
        }
    }

    @Override
    public void onTvMenuClick() {
        // Opens the full question list for this template type, passing the template id before the
        // batch id.
        ThirdInspectionJumpUtils.jumpToTIQuestionListActivity(this, TITemplateTypeEnum.GCFXJC.getCode(), templateId, batchId);
    }

    @Override
    public void getListResult(TICheckItemListBean checkItemListBean) {
        //设置条目数量
        rlvContent.setList(checkItemListBean.dataList);
        // itemNum counts top-level rows only; child items are not counted separately.
        int itemNum = checkItemListBean.dataList.size();

        //应得分与扣分合计
        Double deservedAll = 0.0;
        Double deductionAll = 0.0;
        //校验了的分值项
        int num_checked_score = 0;
        //大项得分比率总和
        Double totalScoringRateAll = 0.0;
        //遍历分值项列表
        for (int j = 0; j < checkItemListBean.scoreBeanList.size(); j++) {
            // Entries with itemDirectoryFlag 0 are leaf score items and count only when checkFlag
            // is 1; all other entries add their directory scoring rate. For example, checked
            // leaves with deductions 2.5 and 1.0 plus one unchecked leaf give num_checked_score 2
            // and deductionAll 3.5.
            if (checkItemListBean.scoreBeanList.get(j).itemDirectoryFlag == 0) {
                if (checkItemListBean.scoreBeanList.get(j).checkFlag == 1) {
                    ++num_checked_score;
                    deservedAll += checkItemListBean.scoreBeanList.get(j).itemDeservedScore;
                    deductionAll += checkItemListBean.scoreBeanList.get(j).deductionScore;
                }
            } else {
                totalScoringRateAll += checkItemListBean.scoreBeanList.get(j).directoryScoringRate;
            }
        }

        int num_checked;//已完成数量
        num_checked = 0;
        for (int i = 0; i < checkItemListBean.dataList.size(); i++) {
            // A row with children counts as done only when every child has checkFlag 1; a row
            // without children counts when itemInvolveFlag is 1. For example, a childless involved
            // row plus a row whose children have flags 1 and 0 give num_checked 1.
            if (ListUtils.isNotEmpty(checkItemListBean.dataList.get(i).childList)) {
                //有子项目，检测是否已全部检查
                boolean isCheckedAll = true;
                for (int j = 0; j < checkItemListBean.dataList.get(i).childList.size(); j++) {
                    if (checkItemListBean.dataList.get(i).childList.get(j).checkFlag != 1) {
                        isCheckedAll = false;
                    }
                }
                if (isCheckedAll) {
                    //全被检查，已完成
                    ++num_checked;
                }
            } else {
                //没有子项目，检测是否被检查
                if (checkItemListBean.dataList.get(i).itemInvolveFlag == 1) {
                    //已检查
                    ++num_checked;
                }
            }
        }
        tvCheckedNum.setText(num_checked + "/" + itemNum);
        //检查进度
        Double progress = Double.valueOf(num_checked) / Double.valueOf(itemNum) * 100;
        // intValue truncates the percentage, so 2 of 3 completed rows gives 66.66… and the bar is
        // set to 66.
        progressBarJindu.setProgress(progress.intValue());
        //扣分/扣分率
        tvTag.setText("扣分/扣分率：");
        // "-/-" is shown both when no leaf score item has been checked and when the checked items'
        // deductions add up to zero.
        if (num_checked_score == 0) {
            tvRate.setText("-/-");
        } else {
            if (deductionAll.doubleValue() == 0.0) {
                tvRate.setText("-/-");

            } else {
                // The "#0.00" pattern keeps at least one integer digit and exactly two decimals,
                // so 3.5 is shown as "3.50".
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                //格式化小数
                String deductionAll_str = decimalFormat.format(deductionAll);//返回的是String类型
                tvRate.setText(deductionAll_str + "/" + decimalFormat.format(deductionAll) + "%");
            }

        }
    }

    @Override
    public void getTemplateInfoResult(TITemplateTab thirdInspectionTATab) {
        templateTab = thirdInspectionTATab;
        // The batch name comes from the manager's currently selected batch, not from the template
        // record that was just loaded.
        tvBatchName.setText(ThirdInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(thirdInspectionTATab.templateName);
    }

    @Override
    public void getBatchInfoResult(TIBatchTab thirdInspectBatchTab) {
        if (thirdInspectBatchTab != null) {
            // A single isShowScore value drives both the summary area and the adapter's per-item
            // scores, so the two always agree; GONE also frees the area's layout space.
            llScore.setVisibility(thirdInspectBatchTab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(thirdInspectBatchTab.isShowScore());
        }
    }

    /**
     * 事件处理
     *
     * @param message    事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // The batch and template ids are fixed from the intent, so a batch change closes this
        // screen instead of reloading it.
        if (message.code == EventBusTag.CHANGE_BATECH) {
            //切换了批次
            finish();
        } else if (message.code == EventBusTag.ThirdInspection.REFRESH) {
            //刷新检查列表
            execute();
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true opts this activity into EventBus delivery; without it onReceiveEvent
        // would never be called.
        return true;
    }
}
