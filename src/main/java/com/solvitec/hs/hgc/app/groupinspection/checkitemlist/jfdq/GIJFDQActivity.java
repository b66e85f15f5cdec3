/*
 * Shows the check items of one batch for the template named by the launching intent, together with
 * progress and score summaries. The intent extras supply the ids, and execute fires three
 * independent presenter queries. Their callbacks fill the header, the list with its derived
 * totals, and the visibility of the score columns. Search and pull-to-refresh reuse getList with
 * the stored keyWord. Event-bus messages either close the screen or rerun all three queries.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfdq;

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

public class GIJFDQActivity extends BaseActivity<GIJFDQPresenter> implements IGIJFDQView {
    /**
     * batchId and templateId are read once from the intent and passed unchanged to every presenter
     * query.
     */
    private String batchId;
    private String templateId;
    /**
     * Stays null until getTemplateInfoResult runs, so a tap on the template name does nothing
     * before the template query answers.
     */
    private GITemplateTab templateTab;
    /**
     * Starts empty so the first load runs without a filter. Only a search action changes it, so
     * later refreshes repeat the last searched word.
     */
    private String keyWord = "";
    /**
     * Optional extra; when it is empty the title falls back to a fixed default string.
     */
    private String moduleName;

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
     * Created in initView with a null list and the JFDQGL type code. Rows reach it through
     * rlvContent.setList, and getBatchInfoResult toggles its score columns.
     */
    private GICheckItemAdapter adapter;

    @Override
    protected GIJFDQPresenter createPresenter() {
        return new GIJFDQPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_checkitem_list_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        moduleName = intent.getStringExtra("module_name");
        return StringUtils.isNotEmpty(batchId)
                && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        if (StringUtils.isNotEmpty(moduleName)) {
            setTitleString(moduleName);
        } else {
            setTitleString("三方巡检");
        }
        setMenuString("全部问题");
        adapter = new GICheckItemAdapter(this, null, GITemplateTypeEnum.JFDQGL.getCode());
        // Only refresh reloads data; load-more and item clicks are left as no-ops.
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {

            @Override
            public void onRefresh() {
                // Reloads with the current keyWord, so a filtered list stays filtered after a
                // pull.
                getPresenter().getList(GIJFDQActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int i, Object o) {

            }

        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false lets other
                // actions take their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is stored before querying so later refreshes and event-driven
                    // reloads reuse it; an empty box clears the filter.
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(GIJFDQActivity.this, batchId, templateId, keyWord);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void execute() {
        // The three queries may answer in any order, and each callback updates only its own part
        // of the screen.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @OnClick({
            R.id.ivChange
            , R.id.tvTemplateName
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                GroupInspectionJumpUtils.jumpToGIBatchListActivity(this);
                break;

            case R.id.tvTemplateName:
                if (null != templateTab) {
                    GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(this, templateTab.inspectTemplateType, templateId);
                }
                break;
        }
    }

    @Override
    public void onTvMenuClick() {
        //全部问题
        GroupInspectionJumpUtils.jumpToGIQuestionListActivity(this, GITemplateTypeEnum.JFDQGL.getCode(), templateId, batchId);
    }

    @Override
    public void getListResult(GICheckItemListBean bean) {
        rlvContent.setList(bean.dataList);
        int total = bean.dataList.size();//总项
        //评分统计
        Double deservedScore = 0d;//应得分总分
        Double actualScore = 0d;//实得分
        Double deductionScore = 0d;//扣分
        Double directoryScoringRate = 0d;//目录得分率求和
        int scoreCheckItemNum = 0;//有评分项的已检查项
        // Entries with itemDirectoryFlag 0 always add their deserved score, but add to the actual
        // score and the deduction only when checkFlag is 1. Directory entries only add to
        // directoryScoringRate.
        for (int i = 0; i < bean.scoreBeanList.size(); i++) {
            if (bean.scoreBeanList.get(i).itemDirectoryFlag == 0) {
                //非目录求和
                deservedScore += bean.scoreBeanList.get(i).itemDeservedScore;
                if (bean.scoreBeanList.get(i).checkFlag == 1) {
                    scoreCheckItemNum++;
                    // For a checked entry the actual score is the deserved score minus the
                    // deduction; for example, 10 deserved with 2 deducted adds 8.
                    actualScore += (bean.scoreBeanList.get(i).itemDeservedScore - bean.scoreBeanList.get(i).deductionScore);

                    deductionScore += bean.scoreBeanList.get(i).deductionScore;
                }
            } else {
                //目录求和
                directoryScoringRate += bean.scoreBeanList.get(i).directoryScoringRate;
            }
        }
        //已检查项计算
        int checked = 0;
        // A row with children counts as checked only if every child has checkFlag 1. A row without
        // children counts when its own itemInvolveFlag is 1.
        for (int i = 0; i < bean.dataList.size(); i++) {
            if (ListUtils.isNotEmpty(bean.dataList.get(i).childList)) {
                int status = 1;
                for (int j = 0; j < bean.dataList.get(i).childList.size(); j++) {
                    if (bean.dataList.get(i).childList.get(j).checkFlag != 1) {
                        status = 0;
                    }
                }
                //有子项,子项都检查才算检查
                if (status == 1) {
                    checked++;
                }
            } else {
                //无子项,自身flag=1才算已检查
                if (bean.dataList.get(i).itemInvolveFlag == 1) {
                    checked++;
                }
            }
        }

        tvCheckedNum.setText(checked + "/" + total);
        // For example, 3 checked of 4 rows gives 75.0, and intValue truncates, so 2 of 3 shows 66.
        // With no rows the 0/0 double division yields NaN, whose intValue is 0.
        Double rate = Double.valueOf(checked) / Double.valueOf(total) * 100;

        progressBarJindu.setProgress(rate.intValue());

        //得分率展示
        tvTag.setText("应得/实得/得分率：");
        // Dashes appear when no scored item is checked or the deserved total is zero, which also
        // keeps the division below from dividing by zero.
        if (scoreCheckItemNum == 0) {
            tvRate.setText("-/-/-");
        } else if (deservedScore == 0) {
            tvRate.setText("-/-/-");
        } else {
            DecimalFormat df = new DecimalFormat("#0.00");
            // The deserved total includes unchecked items. For example, deserved 40 and actual 34
            // give 85, shown as 40.00/34.00/85.00%.
            double rateReal = (double) actualScore / (double) deservedScore * 100;//得分率
            tvRate.setText(df.format(deservedScore) + "/" + df.format(actualScore) + "/" + df.format(rateReal) + "%");
        }

    }

    @Override
    public void getTemplateInfoResult(GITemplateTab tab) {
        templateTab = tab;
        // The batch name comes from the manager's selected batch rather than from the returned
        // tab, so a batch must already be selected there.
        tvBatchName.setText(GroupInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(templateTab.templateName);
    }

    @Override
    public void getBatchInfoResult(GIBatchTab tab) {
        if (tab != null) {
            // A null tab leaves both unchanged. Otherwise the score header and the adapter's score
            // columns follow the same isShowScore flag.
            llScore.setVisibility(tab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(tab.isShowScore());
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        if (msg.code == EventBusTag.CHANGE_BATECH) {
            finish();
        } else if (msg.code == EventBusTag.GroupInspection.REFRESH) {
            execute();
        }
    }
}
