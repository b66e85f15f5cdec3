/*
 * Shows the check items of one inspection template within one batch, with an inspected-count
 * progress bar and a deserved/earned/score-rate summary. The intent supplies the batch and
 * template ids, execute() asks the presenter for template info, the item list and batch info, and
 * each answer comes back through its own view callback. The search keyword is kept in a field so
 * pull-to-refresh and later reloads reuse it. Event bus messages either close the screen when the
 * batch changes or rerun every query on refresh.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jlgl;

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

public class GIJLGLActivity extends BaseActivity<GIJLGLPresenter> implements IGIJLGLView {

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
     * Set by getTemplateInfoResult and null until then, which is why the template-name click
     * checks it first.
     */
    private GITemplateTab templateTab;
    private String batchId;
    private String templateId;
    private GICheckItemAdapter adapter;
    /**
     * Starts empty so the first load is unfiltered; it changes only when the keyboard search
     * action fires.
     */
    private String keyWord = "";

    private String moduleName;

    @Override
    protected GIJLGLPresenter createPresenter() {
        return new GIJLGLPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // The result reports whether both batch and template ids are present; the module name is
        // optional and only affects the title.
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        moduleName = intent.getStringExtra("module_name");
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        // Falls back to the fixed title when the caller passed no module name.
        if (StringUtils.isNotEmpty(moduleName)) {
            setTitleString(moduleName);
        } else {
            setTitleString("三方巡检");
        }
        setMenuString("全部问题");
        // Starts with no rows; setList in getListResult fills the list once the query returns.
        adapter = new GICheckItemAdapter(this, null, GITemplateTypeEnum.JLGLXW.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the stored keyword, so an active search filter
                // survives a refresh.
                getPresenter().getList(GIJLGLActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, Object obj) {

            }
        });
        //点击键盘的 搜索键 进行搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; returning false lets other
                // editor actions keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored before querying so later refreshes and REFRESH events repeat the same
                    // filter.
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(GIJLGLActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // Three independent queries issued back to back; each fills its own part of the screen
        // through its callback, so they may finish in any order.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 选择批次
            case R.id.ivChange:
                GroupInspectionJumpUtils.jumpToGIBatchListActivity(this);
                break;
            // 模板详情
            case R.id.tvTemplateName:
                // Ignores taps until template info has loaded, because the detail screen needs the
                // template type.
                if (templateTab != null) {
                    GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(this, templateTab.inspectTemplateType, templateId);
                }
                break;
        }
    }

    @Override
    public void onTvMenuClick() {
        GroupInspectionJumpUtils.jumpToGIQuestionListActivity(this, GITemplateTypeEnum.JLGLXW.getCode(), templateId, batchId);
    }


    @Override
    public void getListResult(GICheckItemListBean bean) {
        rlvContent.setList(bean.dataList);

        // Progress counts top-level rows only; child rows are looked at below but not added to the
        // total.
        int total = bean.dataList.size();
        int checked = 0;

        Double shouldScore = 0d; //应得
        Double realScore = 0d; // 实得
        Double deductionScore = 0d; //扣分

        int deduction = 0;
        // First pass over the flat score list: leaf items (itemDirectoryFlag 0) with checkFlag 1
        // are counted in deduction, and every directory item adds its deserved score to
        // shouldScore.
        for (int i = 0; i < bean.scoreBeanList.size(); i++) {
            if (bean.scoreBeanList.get(i).itemDirectoryFlag == 0) {  //不是目录
                if (bean.scoreBeanList.get(i).checkFlag == 1) { //有问题
                    deduction++;
                }
            } else {
                //是目录
                int flag = 1;
                // Scans the whole list for children of this directory, matching child
                // parentCheckItemId to the directory's busCheckItemId; one child with checkFlag 1
                // is enough to clear flag.
                for (int i1 = 0; i1 < bean.scoreBeanList.size(); i1++) {
                    if (StringUtils.equalsStr(bean.scoreBeanList.get(i).busCheckItemId, bean.scoreBeanList.get(i1).parentCheckItemId) &&
                            bean.scoreBeanList.get(i1).checkFlag == 1) {
                        flag = 0;
                    }
                }
                // Added for every directory whether or not any of its children are flagged.
                shouldScore += bean.scoreBeanList.get(i).itemDeservedScore; //应得
                if (flag == 0) {
                    deductionScore += bean.scoreBeanList.get(i).deductionScore; //扣分
                }
            }
        }
        //一级列表
        for (int i = 0; i < bean.dataList.size(); i++) {
            if (ListUtils.isNotEmpty(bean.dataList.get(i).childList)) {

                // flag stays true only if every child has checkFlag 1; flag2 turns false as soon
                // as any child has checkFlag 1.
                boolean flag = true;
                boolean flag2 = true;
                double childDeductionScore = 0; //子项扣分
                for (int i1 = 0; i1 < bean.dataList.get(i).childList.size(); i1++) {
                    if (!(bean.dataList.get(i).childList.get(i1).checkFlag == 1)) {
                        flag = false;
                    } else {
                        flag2 = false;
                    }
                    childDeductionScore += bean.dataList.get(i).childList.get(i1).deductionScore;
                }
                // A parent counts as checked only when all its children are, e.g. children with
                // checkFlag 1 and 0 leave it unchecked.
                if (flag) {
                    checked++;
                }
                // Earned score is the parent's deserved score minus the sum of all child
                // deductions, floored at 0: deserved 10 with deductions 2 and 3 adds 5, with
                // deductions 8 and 4 adds 0. Parents with no flagged child add nothing.
                if (!flag2) {
                    realScore += //实得
                            bean.dataList.get(i).itemDeservedScore - childDeductionScore > 0 ?
                                    bean.dataList.get(i).itemDeservedScore - childDeductionScore : 0;
                }
            } else {
                // A row without children counts as checked when its itemInvolveFlag is 1.
                if (bean.dataList.get(i).itemInvolveFlag == 1) {
                    checked++;
                }
            }
        }

        tvCheckedNum.setText(checked + "/" + total);
        // Percentage of checked top-level rows, truncated for the bar: 3 of 4 gives 75.0 and
        // progress 75.
        Double rate = (double) checked / (double) total * 100; //巡检进度

        progressBarJindu.setProgress(rate.intValue());
        tvTag.setText("应得/实得/得分率：");
        // Dashes are shown when no leaf item is flagged or no deserved score exists, so no rate is
        // ever formed from a zero divisor here.
        if (deduction == 0) {
            tvRate.setText("-/-/-");
        } else {
            if (shouldScore == 0) {
                tvRate.setText("-/-/-");
            } else {
                DecimalFormat df = new DecimalFormat("#0.00");
                // For example shouldScore 20 and realScore 15 display as "20.00/15.00/75.00%".
                Double rate2 = realScore / shouldScore * 100;
                tvRate.setText(df.format(shouldScore) + "/" + df.format(realScore) + "/" + df.format(rate2) + "%");
            }
        }
    }

    @Override
    public void getTemplateInfoResult(GITemplateTab templateTab) {
        this.templateTab = templateTab;
        // The batch name comes from the manager's currently selected batch, not from the template
        // row or the batch query.
        tvBatchName.setText(GroupInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(templateTab.templateName);
    }

    @Override
    public void getBatchInfoResult(GIBatchTab tab) {
        if (tab != null) {
            // The score panel and the adapter's score display are switched together from the batch
            // setting; a null batch leaves both as they are.
            llScore.setVisibility(tab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(tab.isShowScore());
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // A batch change closes this screen since its ids belong to the old batch; a refresh
        // reruns all three queries with the current keyword.
        if (event.code == EventBusTag.CHANGE_BATECH) {
            finish();
        } else if (event.code == EventBusTag.GroupInspection.REFRESH) {
            execute();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_checkitem_list_public;
    }
}
