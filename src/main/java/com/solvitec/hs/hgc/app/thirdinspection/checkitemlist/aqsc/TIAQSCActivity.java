/*
 * Shows one batch's safety production check list for one template, with a header of progress and
 * score totals and a keyword search. execute fires three independent presenter requests, for
 * template info, the item list and batch info, and each one is answered through an ITIAQSCView
 * callback. The batch info decides whether scores are shown at all. The list callback fills the
 * list and, only when no keyword is set, recomputes the done count and the deserved/deduction/rate
 * summary. EventBus messages close the screen when the batch changes and rerun all three requests
 * on refresh.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.aqsc;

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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 三方安全生产检查项目表
 */
public class TIAQSCActivity extends BaseActivity<TIAQSCPresenter> implements ITIAQSCView {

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
     * Created with a null list; the rows arrive through rlvContent.setList in getListResult.
     */
    private TICheckItemAdapter adapter;

    private String batchId;
    private String templateId;
    private String moduleName;//模块名称

    private TITemplateTab templateTab;
    /**
     * Empty by default; a non-empty value makes getListResult skip the header totals, so they keep
     * describing the full list.
     */
    private String keyWord = "";

    @Override
    protected TIAQSCPresenter createPresenter() {
        return new TIAQSCPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        moduleName = intent.getStringExtra("module_name");
        // Both ids are needed for every request, while the module name only sets the title.
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        if(StringUtils.isNotEmpty(moduleName)){
            setTitleString(moduleName);
        }else {
            setTitleString("三方巡检");
        }
        setMenuString("全部问题");
        // Fixed to the AQSC check type code, so child rows use the check wording and minus-signed
        // scores.
        adapter = new TICheckItemAdapter(this, null, TITemplateTypeEnum.AQSCJC.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the current keyword rather than clearing it.
                getPresenter().getList(TIAQSCActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int type, Object entity) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; other actions return false
                // so that default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(TIAQSCActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // The three requests are fired with no ordering between them; tvTemplateName clicks do
        // nothing until the template callback has set templateTab.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                ThirdInspectionJumpUtils.jumpToTIBatchListActivity(TIAQSCActivity.this);
                break;
            case R.id.tvTemplateName:
                // Still null until getTemplateInfoResult has run.
                if (templateTab != null){
                    ThirdInspectionJumpUtils.jumpToTITemplateDetailActivity(this, templateTab.inspectTemplateType, templateId);
                }
                break;
        }
    }

    @Override
    public void onTvMenuClick() {
        ThirdInspectionJumpUtils.jumpToTIQuestionListActivity(this, TITemplateTypeEnum.AQSCJC.getCode(), templateId, batchId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage){
        // A batch change ends this screen, because its ids were read only once from the launching
        // intent.
        if(eventMessage.code == EventBusTag.CHANGE_BATECH){
            finish();
        }else if(eventMessage.code == EventBusTag.ThirdInspection.REFRESH){
            // Reruns all three requests with the current keyword.
            execute();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_checkitem_list_public;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void getListResult(TICheckItemListBean data) {
        rlvContent.setList(data.dataList);
        // Header totals are computed only for the unfiltered list.
        if (StringUtils.isEmpty(keyWord)) {
            // Counts the top-level rows, which become the denominator of the progress.
            int dataNum = data.dataList.size();
            int checkNum = 0;
            BigDecimal realSum = BigDecimal.ZERO;
            BigDecimal deductionSum = BigDecimal.ZERO;
            BigDecimal directoryRateSum = BigDecimal.ZERO;
            for (int i = 0; i < data.scoreBeanList.size(); i++) {
                // Checked items (directory flag 0 and checkFlag 1) add to the deserved and
                // deduction sums, while directory rows add their rate to directoryRateSum.
                if (data.scoreBeanList.get(i).itemDirectoryFlag == 0) {//是否是检查项
                    if (data.scoreBeanList.get(i).checkFlag == 1) {//是否检查
                        checkNum++;
                        // valueOf unboxes the Double fields here, so they must be non-null for
                        // checked items.
                        BigDecimal b1 = BigDecimal.valueOf(data.scoreBeanList.get(i).itemDeservedScore);
                        BigDecimal b2 = BigDecimal.valueOf(data.scoreBeanList.get(i).deductionScore);
                        realSum = realSum.add(b1);
                        deductionSum = deductionSum.add(b2);
                    }
                } else {//是否是参考目录
                    BigDecimal b1 = BigDecimal.valueOf(data.scoreBeanList.get(i).directoryScoringRate);
                    directoryRateSum = directoryRateSum.add(b1);
                }
            }
            int doneToatal = 0;
            // 计算总完成数
            for (int i = 0; i < data.dataList.size(); i++) {
                // 存在子项的情况下，需要判断子项是否完成
                if(ListUtils.isNotEmpty(data.dataList.get(i).childList)){
                    boolean isAllDone = true;
                    for(int j = 0; j < data.dataList.get(i).childList.size(); j++){
                        if(data.dataList.get(i).childList.get(j).checkFlag != 1){
                            isAllDone = false;
                        }
                    }
                    if(isAllDone){
                        doneToatal++;
                    }
                }
                else if(data.dataList.get(i).itemInvolveFlag == 1){
                    // A row without children counts as done only when it is excluded from scoring,
                    // that is, itemInvolveFlag is 1.
                    doneToatal++;
                }
            }

            tvCheckedNum.setText(doneToatal + "/" + dataNum);
            // For example, 3 done out of 8 gives 37.5 and a progress of 37; with no rows, 0/0 is
            // NaN and intValue returns 0.
            Double rate = Double.valueOf(doneToatal) / Double.valueOf(dataNum) * 100;
            progressBarJindu.setProgress(rate.intValue());
            tvTag.setText("应得/扣分/得分率：");
            // Dashes are shown when nothing is checked or when the deserved sum is zero, which
            // also keeps the division below from dividing by zero.
            if (checkNum == 0) {
                tvRate.setText("-/-/-");
            } else {
                if (realSum.compareTo(BigDecimal.ZERO) == 0) {
                    tvRate.setText("-/-/-");
                } else {
                    DecimalFormat df = new DecimalFormat("#0.00");
                    // The rate is (1 − deduction/deserved) × 100, with the quotient rounded
                    // half-up to four places; for example, deserved 50 and deduction 5 give 0.1000
                    // and then 90.0000, shown as "50.00/5.00/90.00%".
                    BigDecimal rate1 = BigDecimal.ONE.subtract(deductionSum.divide(realSum, 4, RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(100));
                    tvRate.setText(df.format(realSum) + "/" + df.format(deductionSum) + "/" + df.format(rate1) + "%");
                }
            }
        }
    }

    @Override
    public void getTemplateInfoResult(TITemplateTab data) {
        templateTab = data;
        // The batch name comes from the batch cached in ThirdInspectionMgr, not from the
        // getBatchInfo response.
        TIBatchTab batchTab = ThirdInspectionMgr.getInstance().getSelectBatchInfo();
        tvBatchName.setText(batchTab.batchName);
        tvTemplateName.setText(data.templateName);
    }

    @Override
    public void getBatchInfoResult(TIBatchTab data) {
        if(data != null){
            // The header score block and the adapter's rates and child scores follow the same
            // batch flag; a null response leaves both as they were.
            llScore.setVisibility(data.isShowScore()?View.VISIBLE:View.GONE);
            adapter.setShowScore(data.isShowScore());
        }
    }
}
