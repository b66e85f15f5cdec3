/*
 * Shows the safety-production check list for one batch and template. It has a header with the
 * batch and template names, a progress bar, a score summary, a searchable list of directories that
 * can be pulled to refresh, and a menu link to all problems. getData needs both batch_id and
 * template_id. execute then asks the presenter for template info, the list and batch info, and
 * each answer arrives in the matching Result callback. The summary and progress are recomputed
 * only while no keyword is set. A REFRESH event reruns execute, and a batch-change event closes
 * the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.aqsc;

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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全生产巡检
 */
public class GIAQSCActivity extends BaseActivity<GIAQSCPresenter> implements IGIAQSCView{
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

    private String batchId;
    private String templateId;
    private GITemplateTab templateTab;
    private GICheckItemAdapter adapter;
    /**
     * Empty means unfiltered; getListResult recomputes the totals only while it stays empty, so a
     * filtered list cannot skew them.
     */
    private String keyWord = "";
    private String moduleName;

    @Override
    protected GIAQSCPresenter createPresenter() {
        return new GIAQSCPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        moduleName = intent.getStringExtra("module_name");

        // Returns false when either id is missing or empty.
        return StringUtils.isEmpty(batchId) || StringUtils.isEmpty(templateId) ? false : true;
    }

    @Override
    protected void initView() {
        if(StringUtils.isNotEmpty(moduleName)){
            setTitleString(moduleName);
        }else{
            setTitleString("三方巡检");

        }
        setMenuString("全部问题");

        // Starts with no list and with scores hidden until getBatchInfoResult arrives; the type is
        // fixed to the AQSCJC code.
        adapter = new GICheckItemAdapter(this, null, GITemplateTypeEnum.AQSCJC.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the stored keyword, so a refresh keeps the current
                // filter.
                getPresenter().getList(GIAQSCActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onItemClick(int i, Object o) {

            }

            @Override
            public void onLoadMore() {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored before the request, so later refreshes and
                    // getListResult see the same filter; an empty search brings the totals back.
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(GIAQSCActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_checkitem_list_public;
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                GroupInspectionJumpUtils.jumpToGIBatchListActivity(this);
                break;
            case R.id.tvTemplateName:
                // templateTab is null until getTemplateInfoResult has run, so taps before then do
                // nothing.
                if(templateTab != null){
                    GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(this,
                            templateTab.inspectTemplateType, templateId);
                }
                break;
        }
    }

    @Override
    public void onTvMenuClick() {
        GroupInspectionJumpUtils.jumpToGIQuestionListActivity(this,
                GITemplateTypeEnum.AQSCJC.getCode(),
                templateId, batchId);
    }

    /**
     * Sets the list, then, with no keyword, derives progress from dataList and the score summary
     * from scoreBeanList.
     */
    @Override
    public void getListResult(GICheckItemListBean tab) {
        rlvContent.setList(tab.dataList);
        if(StringUtils.isEmpty(keyWord)){
            int totalTjx = tab.dataList.size();
            BigDecimal yingdefen = BigDecimal.ZERO, koufen = BigDecimal.ZERO, lv = BigDecimal.ZERO;
            int zhixingdefenshuliang = 0;
            for (int i = 0; i < tab.scoreBeanList.size(); i++) {
                // itemDirectoryFlag 0 marks a leaf item: its deserved score is always summed, and
                // its deduction only once it is checked.
                if(tab.scoreBeanList.get(i).itemDirectoryFlag == 0){
                    // itemDeservedScore and deductionScore must be non-null here, because
                    // BigDecimal.valueOf takes a double and unboxing null throws.
                    yingdefen = yingdefen.add(BigDecimal.valueOf(tab.scoreBeanList.get(i).itemDeservedScore));
                    if(tab.scoreBeanList.get(i).checkFlag == 1){    //检查项检查
                        zhixingdefenshuliang++;
                        koufen = koufen.add(BigDecimal.valueOf(tab.scoreBeanList.get(i).deductionScore));
                    }
                }else{
                    lv = lv.add(BigDecimal.valueOf(tab.scoreBeanList.get(i).directoryScoringRate));
                }
            }
            int defKouFen = 0;
            // A directory counts as done when every child is checked, or, if it has no children,
            // when it is not counted. For example, children with flags 1, 1, 0 leave it undone.
            for (int i = 0; i < tab.dataList.size(); i++) {
                if(ListUtils.isNotEmpty(tab.dataList.get(i).childList)){
                    boolean isCheck = true;
                    for (int j = 0; j < tab.dataList.get(i).childList.size(); j++) {
                        if(tab.dataList.get(i).childList.get(j).checkFlag != 1){
                            isCheck = false;
                        }
                    }
                    if(isCheck){
                        defKouFen++;
                    }else{
                        continue;
                    }
                }else if(tab.dataList.get(i).itemInvolveFlag == 1){
                    defKouFen++;
                }else{
                    continue;
                }
            }

            tvCheckedNum.setText(defKouFen + "/" + totalTjx);
            // Three of four done gives 75.0, shown as 75. An empty dataList divides zero by zero,
            // giving NaN, whose intValue is 0.
            Double jindu = (Double.valueOf(defKouFen)/Double.valueOf(totalTjx)) * 100;
            progressBarJindu.setProgress(jindu.intValue());

            tvTag.setText("应得/扣分/得分率：");
            DecimalFormat df = null;
            // With no checked leaf items the summary shows dashes.
            if (zhixingdefenshuliang == 0) {
                tvRate.setText("-/-/-");
            } else {
                //排除分母为零的错误
                if (yingdefen.compareTo(BigDecimal.ZERO) == 0) {
                    tvRate.setText("-/-/-");
                } else {
                    df = new DecimalFormat("#0.00");
                    // The rate is one minus deductions over deserved, rounded to four places,
                    // times 100. Deserved 50 and deductions 5 give 0.1000, which shows as
                    // 50.00/5.00/90.00%.
                    BigDecimal divide = BigDecimal.ONE.subtract(koufen.divide(yingdefen, 4, RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(100));
                    tvRate.setText(df.format(yingdefen) + "/" + df.format(koufen) + "/" + df.format(divide) + "%");
                }
            }
        }
    }

    @Override
    public void getTemplateInfoResult(GITemplateTab tab) {
        // Kept for the template-name tap.
        templateTab = tab;
        // The batch name comes from the batch selected in GroupInspectionMgr, not from
        // getBatchInfoResult.
        tvBatchName.setText(GroupInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(tab.templateName);
    }

    @Override
    public void getBatchInfoResult(GIBatchTab tab) {
        if(tab != null){
            // The batch decides whether both the summary and the per-row scores appear.
            llScore.setVisibility(tab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(tab.isShowScore());
        }
    }

    /**
     * Runs on the main thread, so it may touch views and call execute directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event){
        switch (event.code){
            case EventBusTag.GroupInspection.REFRESH: //刷新
                execute();
                break;
            case EventBusTag.CHANGE_BATECH:
                finish();
                break;
        }
    }
}
