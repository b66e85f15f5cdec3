/*
 * Shows the check items of one inspection batch and template for the PGJF template type, with a
 * progress bar, a score summary and a keyword search. getData reads the ids from the intent, and
 * initView wires pull-to-refresh and search to TIPGJFPresenter.getList. execute asks the presenter
 * for template info, the item list and batch info, and each result comes back through its
 * ITIPGJFView callback. keyWord is shared state: the search box sets it and each later list query
 * reuses it. EventBus messages close the screen on a batch change or rerun execute on a refresh.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.pgjf;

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

public class TIPGJFActivity extends BaseActivity<TIPGJFPresenter> implements ITIPGJFView {
    /**
     * Read from the launching intent in getData; batchId and templateId are required, moduleName
     * only sets the title.
     */
    private String batchId, templateId, moduleName;
    /**
     * Set by getTemplateInfoResult and null until that query returns, which gates the
     * template-detail jump.
     */
    private TITemplateTab templateTab;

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
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.llScore)
    LinearLayout llScore;

    private TICheckItemAdapter adapter;
    /**
     * Current search text; starts empty and is passed to every list query, so a refresh keeps the
     * last search.
     */
    private String keyWord = "";

    @Override
    protected TIPGJFPresenter createPresenter() {
        return new TIPGJFPresenter();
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
        // Returns true only when both ids are non-empty; a missing moduleName does not block the
        // screen.
        if (StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId))
            return true;

        return false;
    }

    @Override
    protected void initView() {
        // Falls back to a fixed title when no module name was passed.
        if (StringUtils.isNotEmpty(moduleName))
            setTitleString(moduleName);
        else
            setTitleString("三方巡检");
        setMenuString("加分记录");
        // The adapter starts with no list; rows arrive through rlvContent.setList in
        // getListResult.
        adapter = new TICheckItemAdapter(this, null, TITemplateTypeEnum.PGJF.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onItemClick(int position, Object item) {

            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the saved keyWord; item clicks and load-more do
                // nothing.
                getPresenter().getList(TIPGJFActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击搜索
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(TIPGJFActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // Three independent queries, each answered through its own callback below; the whole set
        // reruns on a refresh event.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                //批次切换
                ThirdInspectionJumpUtils.jumpToTIBatchListActivity(this);
                break;
            case R.id.tvTemplateName:
                //跳转模板详情
                if (templateTab != null)
                    ThirdInspectionJumpUtils.jumpToTITemplateDetailActivity(this, templateTab.inspectTemplateType, templateId);
                break;
        }
    }

    @Override
    public void onTvMenuClick() {
        // The menu entry opens the question list for the PGJF type, the current template and the
        // batch.
        ThirdInspectionJumpUtils.jumpToTIQuestionListActivity(this, TITemplateTypeEnum.PGJF.getCode(), templateId, batchId);
    }

    @Override
    public void getListResult(TICheckItemListBean bean) {
        rlvContent.setList(bean.dataList);

        //计算进度条
        int total = bean.dataList.size();
        int checked = 0;

        //计算总得分， 总扣分
        Double total_score = 0.0, total_deser_score = 0.0, total_deduction_score = 0.0;
        int checkedNum = 0;
        // Only non-directory entries (itemDirectoryFlag 0) with checkFlag 1 raise checkedNum and
        // add to the summed deduction score; directory entries add their scoring rate instead.
        for (int i = 0; i < bean.scoreBeanList.size(); i++) {
            if (bean.scoreBeanList.get(i).itemDirectoryFlag == 0) {
                if (bean.scoreBeanList.get(i).checkFlag == 1) {
                    checkedNum++;
                    total_deser_score+=bean.scoreBeanList.get(i).itemDeservedScore;
                    total_deduction_score+=bean.scoreBeanList.get(i).deductionScore;
                }
            } else {
                total_score += bean.scoreBeanList.get(i).directoryScoringRate;
            }
        }

        //获取进度
        for (int i = 0; i < bean.dataList.size(); i++) {
            if (ListUtils.isNotEmpty(bean.dataList.get(i).childList)) {
                boolean allChecked = true;
                for (int j = 0; j < bean.dataList.get(i).childList.size(); j++) {
                    if (bean.dataList.get(i).childList.get(j).checkFlag != 1)
                        allChecked = false;
                }

                if (allChecked)
                    checked++;
            } else {
                if (bean.dataList.get(i).itemInvolveFlag == 1)
                    checked++;
            }
        }
        tvCheckedNum.setText(checked + "/" + total);

        // For 2 of 3 rows the rate is 66.67 and the bar shows 66, as intValue truncates; an empty
        // list gives 0/0, which is NaN, and its intValue is 0.
        Double rate = Double.valueOf(checked) / Double.valueOf(total) * 100;
        progressBarJindu.setProgress(rate.intValue());

        //设置总得分，总扣分
        tvTag.setText("加分/得分率：");
        // Shows -/- when no leaf entry is checked or the checked entries deduct nothing in total.
        if (checkedNum == 0)
            tvRate.setText("-/-");
        else{
            if (total_deduction_score==0)
                tvRate.setText("-/-");
            else{
                // Two decimals, so a sum of 3.5 prints as 3.50.
                DecimalFormat format = new DecimalFormat("#0.00");
                tvRate.setText(format.format(total_deduction_score)+ "/" + format.format(total_deduction_score) + "%");
            }
        }
    }

    @Override
    public void getTemplateInfoResult(TITemplateTab templateTab) {
        this.templateTab = templateTab;

        // The batch name comes from the batch selected in ThirdInspectionMgr, not from the
        // template row.
        tvBatchName.setText(ThirdInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(templateTab.templateName);
    }

    @Override
    public void getBatchInfoResult(TIBatchTab batchTab) {
        // A null batch leaves the score row and adapter unchanged; otherwise one flag drives both.
        if (batchTab != null) {
            llScore.setVisibility(batchTab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(batchTab.isShowScore());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // Runs on the main thread; a batch change closes this screen, and a refresh reruns all
        // three queries with the current keyWord.
        if (msg.code == EventBusTag.CHANGE_BATECH) {
            finish();
        } else if (msg.code == EventBusTag.ThirdInspection.REFRESH) {// 刷新
            execute();
        }
    }

}
