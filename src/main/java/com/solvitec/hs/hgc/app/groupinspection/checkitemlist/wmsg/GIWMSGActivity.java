/*
 * Shows the check items of one batch and template for the WMSG inspection type, together with
 * header figures for progress and score. getData reads the batch, template and module ids from the
 * launching Intent. execute then asks the presenter for three things: template info, the item list
 * and batch info. The presenter answers through the IGIWMSGView callbacks, which fill the header,
 * the list, the progress bar and the totals. A pull-to-refresh or a search runs the list query
 * again, and EventBus messages either close the screen or run execute again.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.wmsg;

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
 * 三方巡检-检查项列表
 */

public class GIWMSGActivity extends BaseActivity<GIWMSGPresenter> implements IGIWMSGView {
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
     * Read from the Intent in getData and passed unchanged into every presenter query.
     */
    private String batchId;
    private String templateId;
    private String moduleName;  // 本模块的名字
    /**
     * Holds the last submitted search term, so a pull-to-refresh repeats the current filter
     * instead of clearing it.
     */
    private String keyWord = "";
    /**
     * Created in initView; getBatchInfoResult calls setShowScore on it, so initView must run
     * before the batch result is delivered.
     */
    private GICheckItemAdapter adapter;

    /**
     * Stays null until getTemplateInfoResult runs; until then a tap on the template name does
     * nothing.
     */
    private GITemplateTab templateTab;

    @Override
    protected GIWMSGPresenter createPresenter() {
        return new GIWMSGPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        moduleName = intent.getStringExtra("module_name");

        // Gives false when either id is missing or empty; a missing module name does not fail this
        // check.
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        if (StringUtils.isNotEmpty(moduleName)) {
            setTitleString(moduleName);
        } else{
            setTitleString("三方巡检");
        }

        setMenuString("全部问题");

        // Starts with no data; rows arrive later when getListResult calls rlvContent.setList.
        adapter = new GICheckItemAdapter(this, null, GITemplateTypeEnum.WMSG.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // Reloads with the stored keyWord, so the list stays filtered by the last search.
                getPresenter().getList(GIWMSGActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onItemClick(int position, Object object) {
            }

            @Override
            public void onLoadMore() {    // 不需要加载更多
            }
        });

        // 搜索框点击搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action updates keyWord and reloads. Returning true consumes
                // that action, and any other action returns false so the default handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(GIWMSGActivity.this, batchId, templateId, keyWord);
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // These three queries are independent and asynchronous, so their callbacks may arrive in
        // any order.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange: // 切换批次
                GroupInspectionJumpUtils.jumpToGIBatchListActivity(this);
                break;

            case R.id.tvTemplateName:   // 查看模板详情
                if (this.templateTab != null) {
                    GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(this, this.templateTab.inspectTemplateType,
                            this.templateId);
                }
                break;
        }
    }

    // 全部问题
    @Override
    public void onTvMenuClick() {
        GroupInspectionJumpUtils.jumpToGIQuestionListActivity(this, GITemplateTypeEnum.WMSG.getCode(), this.templateId,
                this.batchId);
    }

    /**
     * 初始化检查项列表结果
     *
     * @param giCheckItemListBean
     */
    @Override
    public void getListResult(GICheckItemListBean giCheckItemListBean) {
        rlvContent.setList(giCheckItemListBean.dataList);
        // 计算应得/实得/得分率.
        int checkFlagCount = 0;
        Double fullScoreCount = 0.00;
        Double directoryScoringRateCount = 0.00;
        Double realScoreCount = 0.00;
        Double deductionScoreCount = 0.00;

        // Non-directory entries (flag 0) add their deserved score to the full total; checked ones
        // also add deserved minus deduction to the real total. Directory entries add only their
        // rate. Example: items 10 checked with 2 deducted, 5 unchecked, and directories at 40 and
        // 30 give 15, 8 and 70.
        for (int i = 0; i < giCheckItemListBean.scoreBeanList.size(); i++) {
            if (giCheckItemListBean.scoreBeanList.get(i).itemDirectoryFlag == 0) {// 非目录项，算分.
                // 应得（目录项无）
                fullScoreCount = fullScoreCount +
                        giCheckItemListBean.scoreBeanList.get(i).itemDeservedScore;
                // 如果是已检查的才需要算扣分.
                if (giCheckItemListBean.scoreBeanList.get(i).checkFlag == 1) {
                    checkFlagCount++; // 计算已检查数量.
                    // 实得
                    realScoreCount = realScoreCount +
                            giCheckItemListBean.scoreBeanList.get(i).itemDeservedScore -
                            giCheckItemListBean.scoreBeanList.get(i).deductionScore;

                    // 扣分
                    deductionScoreCount = deductionScoreCount +
                            giCheckItemListBean.scoreBeanList.get(i).deductionScore;
                }
            } else {
                // 得分率（目录项相加）
                directoryScoringRateCount = directoryScoringRateCount +
                        giCheckItemListBean.scoreBeanList.get(i).directoryScoringRate;
            }
        }

        // 计算全部检查项的个数, 计算已检查的检查项个数
        int allItemCount = 0;
        int allItemCheckCount = 0;
        // Each top-level entry counts once. An entry with children counts as checked only if every
        // child has checkFlag 1; an entry without children counts as checked when itemInvolveFlag
        // is 1. Example: entries with children [1,1], [1,0] and one childless entry with involve
        // flag 1 give 2/3.
        for (int i = 0; i < giCheckItemListBean.dataList.size(); i++) {
            if (ListUtils.isNotEmpty(giCheckItemListBean.dataList.get(i).childList)) {  // 判断最内层是否有数据
                boolean isAllCheck = true;

                for (int j = 0; j < giCheckItemListBean.dataList.get(i).childList.size(); j++) {
                    if (giCheckItemListBean.dataList.get(i).childList.get(j).checkFlag != 1) {
                        isAllCheck = false;
                    }
                }
                if (isAllCheck) {
                    allItemCheckCount++;
                }
            } else {
                if (giCheckItemListBean.dataList.get(i).itemInvolveFlag == 1) {
                    allItemCheckCount++;
                }
            }
            allItemCount++; // 先统计最内层目录的总数合计
        }

        // 修改已检查/总数.
        tvCheckedNum.setText(allItemCheckCount + "/" + allItemCount);
        // 检查进度条.
        Double progress = (Double.valueOf(allItemCheckCount) / Double.valueOf(allItemCount)) * 100;
        progressBarJindu.setProgress(progress.intValue());

        // 应得/实得/得分率.
        tvTag.setText("应得/实得/得分率：");
        // When nothing has been checked, placeholders are shown even if the full score is above
        // zero.
        if (checkFlagCount == 0) {
            tvRate.setText("-/-/-");
        } else {
            // Always shows two decimals and at least one integer digit, e.g. 15 becomes "15.00"
            // and 0.5 becomes "0.50".
            DecimalFormat format = new DecimalFormat("#0.00");
            String text = format.format(fullScoreCount) + "/" +
                    format.format(realScoreCount) + "/" +
                    format.format(directoryScoringRateCount) + "%";
            tvRate.setText(text);
        }
    }

    @Override
    public void getTemplateInfoResult(GITemplateTab templateTab) {
        this.templateTab = templateTab;

        // 获取批次名称
        tvBatchName.setText(GroupInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        // 获取模板名称
        tvTemplateName.setText(templateTab.templateName);
    }

    @Override
    public void getBatchInfoResult(GIBatchTab tab) {
        if (tab != null) {
            // One flag controls both the header score row and the adapter's score display.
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
        // A batch change closes this screen; a refresh runs all three queries of execute again.
        if (event.code == EventBusTag.CHANGE_BATECH) {
            finish();
        } else if (event.code == EventBusTag.GroupInspection.REFRESH) {  // 刷新
            execute();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_checkitem_list_public;
    }

}
