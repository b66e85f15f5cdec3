/*
 * Shows the check-item list for one batch and template of the ZBGLXW inspection type, along with
 * checking progress and a score summary. Intent extras supply the batch and template ids. execute
 * asks the presenter for template info, the item list and batch info, and the presenter answers
 * through the three view callbacks. The keyWord field is shared by the search box and
 * pull-to-refresh, so both reload the list with the last searched text. Event-bus messages either
 * close the screen after a batch change or rerun execute.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemlist.zbgl;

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

public class GIZBGLActivity extends BaseActivity<GIZBGLPresenter> implements IGIZBGLView {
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
    private String moduleName;
    private String templateId;
    private GICheckItemAdapter adapter;
    /**
     * Null until getTemplateInfoResult arrives, so tapping the template name does nothing before
     * then.
     */
    private GITemplateTab templateTab;
    /**
     * Starts empty so the first load is unfiltered; only the search action changes it.
     */
    private String keyWord = "";

    @Override
    protected GIZBGLPresenter createPresenter() {
        return new GIZBGLPresenter();
    }

    /**
     * Returns true only when both batch id and template id are non-empty; the module name is
     * optional and only picks the title.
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
            setTitleString("三方巡检");
        }
        setMenuString("全部问题");

        // Created with no data; rows arrive through rlvContent.setList in getListResult, and
        // getBatchInfoResult later toggles score display on it, so this must run before that
        // callback.
        adapter = new GICheckItemAdapter(this, null,GITemplateTypeEnum.ZBGLXW.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the stored keyword, not with whatever is currently
                // typed but not yet searched.
                getPresenter().getList(GIZBGLActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int pos, Object data) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action updates keyWord and reloads; returning false for
                // other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(GIZBGLActivity.this, batchId, templateId, keyWord);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void execute() {
        // Also rerun as a whole on the REFRESH event, which reloads all three results rather than
        // just the list.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_checkitem_list_public;
    }

    @OnClick({R.id.ivChange, R.id.tvTemplateName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
                GroupInspectionJumpUtils.jumpToGIBatchListActivity(this);
                break;
            case R.id.tvTemplateName:
                if (templateTab != null) {
                    GroupInspectionJumpUtils.jumpToGITemplateDetailActivity(this, templateTab.inspectTemplateType,
                            templateId);
                }
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onTvMenuClick() {
        GroupInspectionJumpUtils.jumpToGIQuestionListActivity(this,
                GITemplateTypeEnum.ZBGLXW.getCode(), templateId,batchId );
    }

    @Override
    public void getListResult(GICheckItemListBean bean) {
        rlvContent.setList(bean.dataList);
        int totalNum = bean.dataList.size();

        Double shouldScoreTotal = 0d;
        Double realScoreTotal = 0d;
        Double deductionScore = 0d;
        int subjectiveTotalNum = 0;
        // First pass over scoreBeanList. Non-directory entries with checkFlag 1 are counted in
        // subjectiveTotalNum, which decides whether any rate is shown. Every directory entry adds
        // its itemDeservedScore to shouldScoreTotal, whether or not it is checked.
        for (int i = 0; i < bean.scoreBeanList.size(); i++) {
            if (bean.scoreBeanList.get(i).itemDirectoryFlag == 0) {
                if (bean.scoreBeanList.get(i).checkFlag == 1) {
                    subjectiveTotalNum++;
                }
            } else {
                // isAll turns false when any entry whose parentCheckItemId equals this entry's
                // busCheckItemId has checkFlag 1; only then is this entry's deductionScore added.
                boolean isAll = true;
                for (int j = 0; j < bean.scoreBeanList.size(); j++) {
                    if (StringUtils.equalsStr(bean.scoreBeanList.get(i).busCheckItemId,
                            bean.scoreBeanList.get(j).parentCheckItemId)
                            && bean.scoreBeanList.get(j).checkFlag == 1) {
                        isAll = false;
                    }
                }
                shouldScoreTotal = shouldScoreTotal + bean.scoreBeanList.get(i).itemDeservedScore;
                if (!isAll) {
                    deductionScore = deductionScore + bean.scoreBeanList.get(i).deductionScore;
                }
            }
        }
        int checkedNum = 0;
        double deest = 0d;
        // Second pass over dataList sets checkedNum and the real score. A row with children counts
        // as checked only when every child has checkFlag 1; a row without children counts when its
        // itemInvolveFlag is 1.
        for (int i = 0; i < bean.dataList.size(); i++) {
            if (ListUtils.isNotEmpty(bean.dataList.get(i).childList)) {
                boolean isAll = true;
                // is stays true until some child is checked, so rows with no checked child add
                // nothing to the real score.
                boolean is = true;
                double itemDeductionScore = 0;
                for (int j = 0; j < bean.dataList.get(i).childList.size(); j++) {
//                    项下面的点都检查了，算一个
                    if (bean.dataList.get(i).childList.get(j).checkFlag != 1) {
                        isAll = false;
                    } else {
                        is = false;
                    }
                    itemDeductionScore += bean.dataList.get(i).childList.get(j).deductionScore;
                }
                if(isAll){
                    checkedNum++;
                }
                if (!is) {
                    // Only a positive remainder is added. Example: deserved 10, child deductions 2
                    // and 3, one child checked, adds 5; deductions 8 and 4 would give -2 and add
                    // nothing.
                    if (bean.dataList.get(i).itemDeservedScore - itemDeductionScore > 0) {
                        deest += bean.dataList.get(i).itemDeservedScore - itemDeductionScore;
                    }
                }
            } else {
                if (bean.dataList.get(i).itemInvolveFlag == 1) {
                    checkedNum++;
                }
            }


        }
        tvCheckedNum.setText(checkedNum + "/" + totalNum);
        // Example: 3 of 4 rows checked gives 75.0 and progress 75. With an empty list this is 0/0,
        // which is NaN in double arithmetic, and intValue turns NaN into 0.
        Double cc = Double.valueOf(checkedNum) / Double.valueOf(totalNum) * 100;
        progressBarJindu.setProgress(cc.intValue());
        realScoreTotal = deest;
        tvTag.setText("应得/实得/得分率：");
        String rate = "";
        // Dashes are shown instead of numbers when no subjective entry is checked, or when the
        // deserved total is zero, which also keeps the division below from running on zero.
        if (subjectiveTotalNum == 0) {
            rate = "-/-/-";
            tvRate.setText(rate);
        } else {
            if(shouldScoreTotal ==0){
                rate = "-/-/-";
            }else{
                DecimalFormat df = new DecimalFormat("#0.00");
                Double cc2 = realScoreTotal / shouldScoreTotal * 100;
                // Example: deserved 20 and real 15 format as 20.00/15.00/75.00%.
                rate = df.format(shouldScoreTotal) + "/" + df.format(realScoreTotal) + "/" + df.format(cc2) + "%";
            }
            tvRate.setText(rate);
        }
    }

    @Override
    public void getTemplateInfoResult(GITemplateTab templateTab) {
        this.templateTab = templateTab;
        // The batch name comes from the manager's selected batch rather than from batchId, so it
        // relies on a batch being selected there.
        GIBatchTab batchTab = GroupInspectionMgr.getInstance().getSelectBatchInfo();
        tvBatchName.setText(batchTab.batchName);
        tvTemplateName.setText(templateTab.templateName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // A batch change ends this screen, since the screen is bound to one batch id.
        if (message.code == EventBusTag.CHANGE_BATECH) {
            finish();
        } else if (message.code == EventBusTag.GroupInspection.REFRESH) {
            execute();
        }
    }

    @Override
    public void getBatchInfoResult(GIBatchTab tab) {
        if (tab != null) {
            // The score row and the adapter's per-item scores follow the same flag; a null tab
            // leaves both unchanged.
            llScore.setVisibility(tab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(tab.isShowScore());
        }
    }
}
