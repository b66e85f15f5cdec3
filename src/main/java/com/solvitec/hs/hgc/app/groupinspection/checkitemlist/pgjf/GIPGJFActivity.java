/*
 * Shows the check-item list of one 评估加分 template within an inspection batch, with a completion
 * count, a progress bar and a score rate. getData reads the batch and template ids from the
 * Intent, and execute() asks the presenter for three things: the template, the item list and the
 * batch. Each result comes back on its own IGIPGJFView callback, in no fixed order. The search box
 * and pull-to-refresh query the list again with the stored keyword. EventBus messages either close
 * the page or run all three queries again.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.pgjf;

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

/**
 * 三方巡检 - - - 评估加分 模板的题目列表
 */
public class GIPGJFActivity extends BaseActivity<GIPGJFPresenter> implements IGIPGJFView {

    //========================= 控件 ================================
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

    //========================= 变量 ================================
    private String batchId;
    private String templateId;
    private String moduleName;
    private GICheckItemAdapter adapter;
    private GITemplateTab templateTab;
    /** 题目搜索框关键字 */
    private String keyWord = "";

    //========================= 系统方法区 ================================

    @Override
    protected GIPGJFPresenter createPresenter() {
        return new GIPGJFPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_checkitem_list_public;
    }


    @Override
    protected boolean getData(Intent intent) {
        // The extras are read before initView and execute, which rely on these fields.
        this.batchId = intent.getStringExtra("batch_id");
        this.templateId = intent.getStringExtra("template_id");
        this.moduleName = intent.getStringExtra("module_name");
        // Returns true only when both ids are non-empty. moduleName is optional, because initView
        // falls back to a default title.
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        //设置抬头标题、按钮
        if (StringUtils.isNotEmpty(this.moduleName)) {
            setTitleString(this.moduleName);
        } else {
            setTitleString("三方巡检");
        }

        this.setMenuString("加分记录");

        //初始化列表
        adapter = new GICheckItemAdapter(this, null, GITemplateTypeEnum.PGJF.getCode());
        // Pull-to-refresh queries the list again with the current keyWord, so an active search
        // filter survives a refresh. Load-more and item clicks do nothing here.
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                getPresenter().getList(GIPGJFActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, Object object) {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Any other action returns
                // false, so it is not consumed and default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored so that later refreshes and REFRESH events keep the
                    // same filter.
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(GIPGJFActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }});
    }

    @Override
    protected void execute() {
        // The three requests run independently. Until getTemplateInfoResult arrives, templateTab
        // stays null, which is why the template-name click checks it.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    //========================= 数据请求回调区 ================================

    @Override
    public void getListResult(GICheckItemListBean bean) {
        // The list shows bean.dataList, while the score figures come from bean.scoreBeanList.
        rlvContent.setList(bean.dataList);

        Integer allItemsNum = bean.dataList.size();
        Double dirTotalRate = 0.0;
        Integer checkedItemNum = 0;
        Double totalDeservedScore = 0.0;
        Double totalDeductionScore = 0.0;

        // Only detail entries (itemDirectoryFlag 0) with checkFlag 1 add to checkedItemNum and the
        // score sums. Directory entries only add their scoring rate.
        for (int i = 0; i < bean.scoreBeanList.size(); i++) {
            if (bean.scoreBeanList.get(i).itemDirectoryFlag == 0) {//是细项
                if (bean.scoreBeanList.get(i).checkFlag == 1) {//已检查
                    checkedItemNum++;
                    totalDeservedScore += bean.scoreBeanList.get(i).itemDeservedScore;
                    totalDeductionScore += bean.scoreBeanList.get(i).deductionScore;
                }
            } else {//是大项
                dirTotalRate += bean.scoreBeanList.get(i).directoryScoringRate;
            }
        }

        Integer checkedNum = 0;
        for (int i = 0; i < bean.dataList.size(); i++) {
            if (ListUtils.isNotEmpty(bean.dataList.get(i).childList)) {//有细项，要判断所有细项都检查才算完成
                // This works as a flag. It starts at 1 and drops to 0 if any child has checkFlag
                // other than 1, so an item counts as done only when every one of its children is
                // checked.
                Integer checkedChildItemNum = 1;
                for (int j = 0; j < bean.dataList.get(i).childList.size(); j++) {
                    if (bean.dataList.get(i).childList.get(j).checkFlag != 1) {
                        checkedChildItemNum = 0;//有细项未巡检
                    }
                }
                if (checkedChildItemNum == 0) {
                    continue;
                }
            } else {//没有细项
                // An item without children counts as done only when itemInvolveFlag is 1.
                if (bean.dataList.get(i).itemInvolveFlag != 1) {
                    continue;
                }
            }

            //执行了该条目
            checkedNum++;
        }

        tvCheckedNum.setText(checkedNum + "/" + allItemsNum);
        // Example: 2 done out of 3 gives 66.67, and intValue shows 66. With an empty list, 0.0/0.0
        // is NaN, whose intValue is 0.
        Double progress = (Double.valueOf(checkedNum) / Double.valueOf(allItemsNum)) * 100;
        progressBarJindu.setProgress(progress.intValue());

        //加分/得分率
        tvTag.setText("加分/得分率：");
        // The rate shows "-/-" when no detail entry is checked, or when the summed deductionScore
        // is exactly 0.0.
        if (checkedItemNum == 0) {
            tvRate.setText("-/-");
        } else if (totalDeductionScore == 0.0) {
            tvRate.setText("-/-");
        } else {
            // The "#0.00" pattern always shows two decimals and at least one integer digit, so 2.5
            // becomes "2.50".
            DecimalFormat df   = new DecimalFormat("#0.00");
            tvRate.setText(df.format(totalDeductionScore) + "/" + df.format(totalDeductionScore) + "%");
        }
    }

    @Override
    public void getTemplateInfoResult(GITemplateTab templateTab) {
        GIPGJFActivity.this.templateTab = templateTab;

        // 绘制UI
        tvBatchName.setText(GroupInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(templateTab.templateName);
    }

    @Override
    public void getBatchInfoResult(GIBatchTab bean) {
        if (bean != null) {
            // The score area and the adapter's score display are switched together. A null batch
            // leaves both unchanged.
            llScore.setVisibility(bean.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(bean.isShowScore());
        }
    }

    //========================= 框架点击等事件区 ================================

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                // Opens the batch list. Choosing another batch there is expected to send
                // CHANGE_BATECH, which closes this page.
                GroupInspectionJumpUtils.jumpToGIBatchListActivity(this);
                break;
            case R.id.tvTemplateName:
                // The click is ignored until the template info has loaded.
                if (this.templateTab != null) {
                    GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(this, this.templateTab.inspectTemplateType, this.templateId);
                }
                break;
        }
    }

    /**
     * 菜单点击事件
     */
    @Override
    public void onTvMenuClick() {
        // Opens the 评估加分 question list for this template and batch.
        GroupInspectionJumpUtils.jumpToGIQuestionListActivity(this, GITemplateTypeEnum.PGJF.getCode(), this.templateId, this.batchId);
    }

    //========================= EventBus事件区 ================================

    /**
     * 监听到事件触发，关闭页面或刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message){
        // CHANGE_BATECH closes the page. REFRESH runs execute again, which re-fetches the
        // template, the list and the batch.
        if (message.code == EventBusTag.CHANGE_BATECH) {
            finish();
        } else if (message.code == EventBusTag.GroupInspection.REFRESH) {
            execute();
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Opts this page into EventBus, so onReceiveEvent gets messages on the main thread.
        return true;
    }
}
