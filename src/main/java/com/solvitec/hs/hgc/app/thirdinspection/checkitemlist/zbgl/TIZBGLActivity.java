/*
 * Shows the check items of one template within one batch, with a checked-count progress bar and an
 * optional deserved/actual/rate score line. On start it reads the batch and template ids from the
 * launching intent. execute then asks the presenter for template info, the item list and batch
 * info, and each answer comes back through its own view callback, which fills the header, list or
 * score fields. Pull-to-refresh and the search key re-request only the list, using the stored
 * keyWord. Event-bus messages either close the screen on a batch change or rerun all three loads.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.zbgl;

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

public class TIZBGLActivity extends BaseActivity<TIZBGLPresenter> implements ITIZBGLView {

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
     * Created in initView; getBatchInfoResult toggles its score display, so it must exist before
     * batch info arrives.
     */
    private TICheckItemAdapter adapter;
    /**
     * Starts empty and changes only when the search action fires, so later pull-to-refresh calls
     * reuse the last searched text.
     */
    private String keyWord = "";
    private String batchId;
    private String templateId;
    private String moduleName;
    /**
     * Null until getTemplateInfoResult runs; until then, clicks on the template name do nothing.
     */
    private TITemplateTab templateTab;

    @Override
    protected TIZBGLPresenter createPresenter() {
        return new TIZBGLPresenter();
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
        // Both ids feed every presenter query, so the result is false when either is missing or
        // empty, while a missing module name only changes the title.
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

        // Built with no initial rows and the same template-type code the presenter queries with.
        adapter = new TICheckItemAdapter(this, null, TITemplateTypeEnum.ZBGLXW.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // Refresh reloads only the list, not the template or batch info, using the current
                // keyWord.
                getPresenter().getList(TIZBGLActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onItemClick(int position, Object itemData) {

            }
        });

        // 设置搜索键相应事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; other editor actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    // 搜索按键action
                    getPresenter().getList(TIZBGLActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // Each result is applied by its own callback, so none of these steps relies on another
        // having finished.
        getPresenter().getTemplateInfo(this, batchId, templateId);
        getPresenter().getList(this, batchId, templateId, keyWord);
        getPresenter().getBatchInfo(this, batchId);
    }

    @OnClick({R.id.tvTemplateName, R.id.ivChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTemplateName:
                if (templateTab != null) {
                    ThirdInspectionJumpUtils.jumpToTITemplateDetailActivity(this, templateTab.inspectTemplateType, templateId);
                }
                break;
            case R.id.ivChange:
                ThirdInspectionJumpUtils.jumpToTIBatchListActivity(this);
                break;
        }
    }

    @Override
    public void onTvMenuClick() {
        ThirdInspectionJumpUtils.jumpToTIQuestionListActivity(this, TITemplateTypeEnum.ZBGLXW.getCode(), templateId, batchId);
    }

    @Override
    public void getListResult(TICheckItemListBean publicBean) {
        // The list uses dataList (the displayed items with their childList), which drives the
        // checked count and the actual score. The flat scoreBeanList, linked by parentCheckItemId,
        // drives the deserved score and whether a rate is shown at all.
        rlvContent.setList(publicBean.dataList);
        int totalNum = publicBean.dataList.size();
        int checkedNum;

        //统计得分率
        Double actual = 0.0, deserve = 0.0, deducted = 0.0;

        //已检查的非目录项数量，为0时不显示得分率
        int unshow = 0;
        // A non-directory entry with checkFlag 1 bumps unshow. A directory entry adds its deserved
        // score only if some entry naming it as parent is checked. Example: directory D with
        // deserved score 10 and children C1 unchecked and C2 checked adds 10 to deserve. The inner
        // scan makes this pass quadratic in the list size.
        for (int i = 0; i < publicBean.scoreBeanList.size(); i++) {
            if (publicBean.scoreBeanList.get(i).itemDirectoryFlag == 0) {
                if (publicBean.scoreBeanList.get(i).checkFlag == 1)
                    unshow++;
            } else {
                boolean hasChild = false;
                for (int b = 0; b < publicBean.scoreBeanList.size(); b++) {
                    if (StringUtils.equalsStr(publicBean.scoreBeanList.get(i).busCheckItemId, publicBean.scoreBeanList.get(b).parentCheckItemId)) {
                        if (publicBean.scoreBeanList.get(b).checkFlag == 1) {
                            hasChild = true;
                        }
                    }
                }
                if (hasChild) {
                    deserve += publicBean.scoreBeanList.get(i).itemDeservedScore;
                    deducted += publicBean.scoreBeanList.get(i).deductionScore;
                }
            }
        }

        checkedNum = 0;
        // An item with children counts as checked only when every child has checkFlag 1, and
        // contributes to actual when at least one child does. deduct sums every child's
        // deductionScore, checked or not, and the contribution is clamped at zero. Example:
        // deserved 10 with deductions 3 and 4 adds 3; deductions 8 and 5 add 0. An item without
        // children counts as checked when itemInvolveFlag is 1 and adds nothing to actual.
        for (int i = 0; i < publicBean.dataList.size(); i++) {
            if (ListUtils.isNotEmpty(publicBean.dataList.get(i).childList)) {
                boolean allChecked = true;
                boolean anyChecked = false;
                Double deduct = 0.0;
                for (int a = 0; a < publicBean.dataList.get(i).childList.size(); a++) {
                    if (publicBean.dataList.get(i).childList.get(a).checkFlag != 1) {
                        allChecked = false;
                    } else {
                        anyChecked = true;
                    }
                    deduct += publicBean.dataList.get(i).childList.get(a).deductionScore;
                }
                if (allChecked)
                    checkedNum++;
                if (anyChecked) {
                    actual += publicBean.dataList.get(i).itemDeservedScore - deduct > 0 ? (publicBean.dataList.get(i).itemDeservedScore - deduct) : 0.0;
                }
            } else {
                if (publicBean.dataList.get(i).itemInvolveFlag == 1) {
                    checkedNum++;
                }
            }
        }
        tvCheckedNum.setText(checkedNum + "/" + totalNum);

        // Percentage of items checked, truncated by intValue: 3 of 8 gives 37.5 and shows 37. With
        // an empty list, 0.0/0.0 is NaN, whose intValue is 0.
        Double jindu = Double.valueOf(checkedNum) / Double.valueOf(totalNum) * 100d;
        progressBarJindu.setProgress(jindu.intValue());

        tvTag.setText("应得/实得/得分率：");

        // The rate line stays as dashes when no non-directory entry is checked or the deserved
        // total is zero, which also avoids dividing by zero. Example: deserve 20 and actual 15
        // print 20.00/15.00/75.00%.
        if (unshow == 0) {
            tvRate.setText("-/-/-");
        } else {
            if (deserve == 0.0) {
                tvRate.setText("-/-/-");
            } else {
                DecimalFormat df = new DecimalFormat("#0.00");
                Double score = actual / deserve * 100;
                tvRate.setText(df.format(deserve) + "/" + df.format(actual) + "/" + df.format(score) + "%");
            }
        }
    }

    @Override
    public void getTemplateInfoResult(TITemplateTab tab) {
        templateTab = tab;
        // The batch name comes from the batch held by ThirdInspectionMgr, not from the loaded
        // template row.
        tvBatchName.setText(ThirdInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(tab.templateName);
    }

    @Override
    public void getBatchInfoResult(TIBatchTab tab) {
        if (tab != null) {
            // The batch's isShowScore flag controls both the score line and per-row scores in the
            // adapter; a null tab leaves both as they were.
            llScore.setVisibility(tab.isShowScore() ? View.VISIBLE : View.GONE);
            adapter.setShowScore(tab.isShowScore());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Runs on the main thread because both branches touch the activity. A batch change closes
        // this screen rather than reloading it with its old batchId, while REFRESH reruns all
        // three loads.
        if (event.code == EventBusTag.CHANGE_BATECH) {
            finish();
        } else if (event.code == EventBusTag.ThirdInspection.REFRESH) {
            execute();
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
