/*
 * Shows one batch's check-item list for the JFXMGL template type, with a checked-count progress
 * bar and a score summary. getData reads the batch, template and module name from the intent, and
 * execute then asks GIJFXMPresenter for the template, the item list and the batch. The presenter
 * answers through the IGIJFXMView callbacks, which fill the header, the list and the score row.
 * The list is reloaded with the current keyword on pull-to-refresh and on a search key press. The
 * refresh event reruns all three loads. templateTab and keyWord are the state kept between these
 * calls.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.jfxm;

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
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemAdapter;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GIJFXMActivity extends BaseActivity<GIJFXMPresenter> implements IGIJFXMView {

    @BindView(R.id.tvBatchName)
    TextView tvBatchName;//批次名称
    @BindView(R.id.ivChange)
    ImageView ivChange;//切换批次
    @BindView(R.id.tvTemplateName)
    TextView tvTemplateName;//模板名称
    @BindView(R.id.tvCheckedNum)
    TextView tvCheckedNum;//已检查数
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;//总数
    @BindView(R.id.progressBar_jindu)
    CustomHorizontalProgresWithNum progressBarJindu;//进度条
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
     * Set only from the intent in getData, and every later load reuses these ids.
     */
    private String batchId, templateId, moduleName;

    private GICheckItemAdapter adapter;
    /**
     * Starts empty, so the first load is unfiltered. Only a search key press replaces it; after
     * that, refreshes and the refresh event keep the same filter.
     */
    private String keyWord = "";//关键字

    /**
     * Null until getTemplateInfoResult runs, so until then a tap on the template name does
     * nothing.
     */
    private GITemplateTab templateTab;

    @Override
    protected GIJFXMPresenter createPresenter() {
        return new GIJFXMPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_checkitem_list_public;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Returns true only when both batch_id and template_id are non-empty; module_name may be
     * missing.
     */
    @Override
    protected boolean getData(Intent intent) {
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        moduleName = intent.getStringExtra("module_name");
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        if (StringUtils.isNotEmpty(moduleName)) {
            setTitleString(moduleName);
        } else {
            // Fallback title used when no module name was passed.
            setTitleString("三方巡检");
        }
        setMenuString("全部问题");

        //列表
        adapter = new GICheckItemAdapter(this, null, GITemplateTypeEnum.JFXMGL.getCode());
        // The adapter starts with no data and is handed to the list view. Only pull-to-refresh
        // triggers a reload here; load-more and item taps do nothing.
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                getPresenter().getList(GIJFXMActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, Object item) {

            }
        });

        //搜索框
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Typing alone does not filter; the keyword is taken only on the IME search
                // action. Other editor actions return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(GIJFXMActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // The three loads are started one after another, and each result is handled by its own
        // view callback.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange://切换批次
                GroupInspectionJumpUtils.jumpToGIBatchListActivity(this);
                break;
            case R.id.tvTemplateName://模板详情
                // templateTab supplies the template type the detail screen needs, so the jump
                // waits until the template info has loaded.
                if (templateTab != null) {
                    GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(this, templateTab.inspectTemplateType, templateId);
                }
                break;
        }
    }

    /** 去问题列表 */
    @Override
    public void onTvMenuClick() {
        GroupInspectionJumpUtils.jumpToGIQuestionListActivity(this, GITemplateTypeEnum.JFXMGL.getCode(), templateId, batchId);
    }

    @Override
    public void getListResult(GICheckItemListBean result) {
        rlvContent.setList(result.dataList);
        // totalNum counts the top-level rows, which are the denominator of the progress shown
        // below.
        int totalNum = result.dataList.size();

        //得分率
        Double flag = 0.0;//目录得分率合计
        Double shouldScore = 0.0;//应得分
        Double realScore = 0.0;//实得分
        Double deductScore = 0.0;//扣分
        int checkedItemCount = 0;//实际检查项
        // Only leaf rows (itemDirectoryFlag 0) that were checked (checkFlag 1) count toward the
        // score; directory rows add only their rate to flag. Example: checked leaves with deserved
        // 10, deducted 2 and deserved 5, deducted 0 give shouldScore 15 and realScore 13.
        for (int i = 0; i < result.scoreBeanList.size(); i++) {
            if (result.scoreBeanList.get(i).itemDirectoryFlag == 0) {
                if (result.scoreBeanList.get(i).checkFlag == 1) {
                    checkedItemCount++;
                    realScore += result.scoreBeanList.get(i).itemDeservedScore - result.scoreBeanList.get(i).deductionScore;
                    shouldScore += result.scoreBeanList.get(i).itemDeservedScore;
                    deductScore += result.scoreBeanList.get(i).deductionScore;
                }
            } else {
                flag += result.scoreBeanList.get(i).directoryScoringRate;
            }
        }
        //已检查数 --- 仅涉及使用，不用分值判断
        int checkedNum = 0;
        // A row with children counts as checked only when every child has checkFlag 1; a row
        // without children counts when itemInvolveFlag is 1. Example: children with flags 1, 1, 0
        // leave the row unchecked.
        for (int i = 0; i < result.dataList.size(); i++) {
            boolean checked = false;
            if (ListUtils.isNotEmpty(result.dataList.get(i).childList)) {
                checked = true;
                for (int j = 0; j < result.dataList.get(i).childList.size(); j++) {
                    if (result.dataList.get(i).childList.get(j).checkFlag != 1) {
                        checked = false;
                    }
                }
            } else {
                if (result.dataList.get(i).itemInvolveFlag == 1) {
                    checked = true;
                }
            }
            if (checked) {
                checkedNum++;
            }
        }
        //已检查数据
        tvCheckedNum.setText(checkedNum + "/" + totalNum);
        //进度
        Double percent = Double.valueOf(checkedNum) / Double.valueOf(totalNum) * 100;
        // Example: 3 of 8 rows checked gives 37.5, and intValue truncates it to 37. With no rows,
        // 0.0 / 0.0 is NaN, whose intValue is 0.
        progressBarJindu.setProgress(percent.intValue());

        tvTag.setText("应得/实得/得分率：");
        // Dashes are shown when no leaf was checked, or when the deserved total is zero, which
        // would make the rate a division by zero.
        if (checkedItemCount == 0) {
            tvRate.setText("-/-/-");
        } else if (shouldScore == 0) {
            tvRate.setText("-/-/-");
        } else {
            // Each value is shown with two decimals; the score example above gives
            // "15.00/13.00/86.67%".
            DecimalFormat df = new DecimalFormat("#0.00");
            Double rate = realScore / shouldScore * 100;
            tvRate.setText(df.format(shouldScore) + "/" + df.format(realScore) + "/" + df.format(rate) + "%");
        }
    }

    @Override
    public void getTemplateInfoResult(GITemplateTab result) {
        templateTab = result;
        // The batch name comes from the manager's selected batch, not from the template result or
        // from batchId.
        tvBatchName.setText(GroupInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(result.templateName);
    }

    @Override
    public void getBatchInfoResult(GIBatchTab result) {
        if (result != null) {
            // The batch decides whether both the score row and the adapter's score display are
            // shown; a null batch leaves both as they were.
            llScore.setVisibility(result.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(result.isShowScore());
        }
    }

    /**
     * Delivered on the main thread because both branches act on the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // 10027 closes this screen. 10705 reruns all three loads with the current keyword.
        if (message.code == EventBusTag.CHANGE_BATECH) {
            finish();
        } else if (message.code == EventBusTag.GroupInspection.REFRESH) {
            execute();
        }
    }
}
