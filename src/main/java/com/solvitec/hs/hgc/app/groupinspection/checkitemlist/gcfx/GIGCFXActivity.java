/*
 * Shows the check-item list for one batch and template of type GCFXJC, with a checked-count
 * progress bar, a deduction summary and keyword search. getData reads the ids from the launching
 * intent, initView wires up the list adapter and the search box, and execute asks the presenter
 * for template, list and batch data. Those results come back through the IGIGCFXView callbacks.
 * getBatchInfoResult uses the adapter created in initView, so initView must run before batch info
 * arrives. EventBus messages either close the screen on a batch change or rerun execute to reload
 * everything.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.gcfx;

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

public class GIGCFXActivity extends BaseActivity<GIGCFXPresenter> implements IGIGCFXView {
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
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llScore)
    LinearLayout llScore;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvRate)
    TextView tvRate;

    private String moduleName;
    private String batchId;
    private String templateId;
    /**
     * Holds the current search text. It starts empty and is reused by pull-to-refresh, so a
     * refresh keeps the last search.
     */
    private String keyWord = "";
    /**
     * Set by getTemplateInfoResult and null until then. onViewClicked ignores taps on the template
     * name while it is null.
     */
    private GITemplateTab templateTab;
    private GICheckItemAdapter adapter;

    @Override
    protected GIGCFXPresenter createPresenter() {
        return new GIGCFXPresenter();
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
        // Returns true only when both the batch_id and template_id extras are non-empty.
        // module_name is optional and only chooses the title.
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
        // The adapter starts with no data; rows arrive later through rlvContent.setList in
        // getListResult.
        adapter = new GICheckItemAdapter(this, null, GITemplateTypeEnum.GCFXJC.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // Reloads with the saved keyWord, not the box's current text, which is read only
                // on the search action.
                getPresenter().getList(GIGCFXActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, Object bean) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a query, and returning true consumes it. Any
                // other action returns false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(GIGCFXActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // Sends three separate requests. Each result fills a different part of the screen, so none
        // of them depends on another having arrived.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @Override
    public void onTvMenuClick() {
        // Opens the question list for this template and batch, with type GCFXJC.
        GroupInspectionJumpUtils.jumpToGIQuestionListActivity(this,
                GITemplateTypeEnum.GCFXJC.getCode(),
                templateId,
                batchId);
    }

    @Override
    public void getListResult(GICheckItemListBean beans) {
        rlvContent.setList(beans.dataList);
        Double totalRate = 0d;
        Double totalScore = 0d;
        Double deductionScore = 0d;

        int k = 0;
        // Walks scoreBeanList. An entry with itemDirectoryFlag 0 adds its itemDeservedScore to
        // totalScore; if its checkFlag is also 1, it increments k and adds its deductionScore.
        // Every other entry adds its directoryScoringRate to totalRate.
        for(int i = 0; i < beans.scoreBeanList.size(); i++){
            if (beans.scoreBeanList.get(i).itemDirectoryFlag == 0){
                totalScore = totalScore + beans.scoreBeanList.get(i).itemDeservedScore;
                if (beans.scoreBeanList.get(i).checkFlag ==1){
                    k++;
                    deductionScore = deductionScore + beans.scoreBeanList.get(i).deductionScore;
                }
            } else {
                totalRate = totalRate + beans.scoreBeanList.get(i).directoryScoringRate;
            }
        }
        int checkedNum = 0;
        // An entry counts as checked in two cases: it has children and every child has checkFlag
        // 1, or it has no children and its itemInvolveFlag is 1. Example: entries with children
        // flags [1,1], children flags [1,0], and a childless entry with itemInvolveFlag 1 give
        // checkedNum 2 and the text 2/3.
        for (int i = 0; i < beans.dataList.size(); i++) {
            if (ListUtils.isNotEmpty(beans.dataList.get(i).childList)) {
                boolean isAll = true;
                for (int j = 0; j < beans.dataList.get(i).childList.size(); j++) {
                    if (beans.dataList.get(i).childList.get(j).checkFlag != 1) {
                        isAll = false;
                    }
                }
                if (!isAll) {
                    continue;
                }
            } else {
                if (beans.dataList.get(i).itemInvolveFlag != 1) {
                    continue;
                }
            }
            checkedNum++;
        }
        tvCheckedNum.setText(checkedNum + "/" + beans.dataList.size());
        // Computes the percentage as a double, so 2 of 3 gives 66.67 and intValue() truncates it
        // to 66. With an empty dataList, 0/0.0 is NaN and intValue() yields 0.
        Double rate = (checkedNum / Double.valueOf(beans.dataList.size())) * 100;
        progressBarJindu.setProgress(rate.intValue());
        tvTag.setText("扣分/扣分率：");
        // Shows -/- when no scored entry has checkFlag 1 or the summed deduction is exactly zero.
        // Otherwise it formats the deduction with the pattern #0.00, so 3.5 becomes 3.50.
        if (k == 0){
            tvRate.setText("-/-");
        } else {
            if (deductionScore == 0d) {
                tvRate.setText("-/-");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                tvRate.setText(decimalFormat.format(deductionScore) + "/" + decimalFormat.format(deductionScore) + "%");
            }
        }
    }

    @Override
    public void getTemplateInfoResult(GITemplateTab tab) {
        this.templateTab = tab;
        // Takes the batch name from the batch currently selected in GroupInspectionMgr, not from
        // the template row.
        tvBatchName.setText(GroupInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(tab.templateName);
    }

    @Override
    public void getBatchInfoResult(GIBatchTab tab) {
        // llScore visibility and the adapter's score display both follow the same isShowScore
        // flag.
        if (tab != null) {
            llScore.setVisibility(tab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(tab.isShowScore());
        }
    }

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTemplateName:
                // Template detail needs inspectTemplateType from the loaded row, so a tap before
                // getTemplateInfoResult does nothing.
                if (templateTab != null) {
                    GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(this, templateTab.inspectTemplateType, templateId);
                }
                break;
            case R.id.ivChange:
                // Opens the batch list; a later CHANGE_BATECH event closes this screen in
                // onReceiveEvent.
                GroupInspectionJumpUtils.jumpToGIBatchListActivity(this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // Runs on the main thread. A batch change finishes this screen. REFRESH reruns execute,
        // which reloads template, list and batch data with the current keyWord.
        if (msg.code == EventBusTag.CHANGE_BATECH) {
            finish();
        } else if (msg.code == EventBusTag.GroupInspection.REFRESH) {
            execute();
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
