/*
 * Screen that lists the check items of one batch and template, with a progress bar and a
 * deserved/actual/rate score line. The intent must carry both ids. execute starts three
 * independent loads through the presenter: template, list and batch. Each result callback updates
 * only its own views. Searching, pull-to-refresh and a refresh event all call the presenter's
 * getList again. A refresh event also repeats the template and batch loads, while a batch change
 * event closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.jlgl;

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

/**
 * 检查项列表
 */
public class TIJLGLActivity extends BaseActivity<TIJLGLPresenter> implements ITIJLGLView {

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
    EditText etSearch; //搜索
    @BindView(R.id.llScore)
    LinearLayout llScore;

    /**
     * The batchId and templateId come from the intent and are passed unchanged to every presenter
     * call.
     */
    private String batchId;
    private String templateId;
    private String moduleName;
    private TICheckItemAdapter adapter;
    /**
     * Starts empty and changes only when the keyboard's search action fires, so pull-to-refresh
     * reuses the last submitted keyword rather than any unsubmitted text in the box.
     */
    private String keyWord = "";
    /**
     * Stays null until getTemplateInfoResult arrives, and the template-name click checks it before
     * jumping.
     */
    private TITemplateTab templateTab;

    @Override
    protected TIJLGLPresenter createPresenter() {
        return new TIJLGLPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        moduleName = intent.getStringExtra("module_name");
        // Returns true only when both batch_id and template_id are non-empty; module_name is
        // optional and only affects the title.
        return StringUtils.isNotEmpty(batchId)&&StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        if (StringUtils.isNotEmpty(moduleName)) {
            setTitleString(moduleName);
        } else {
            setTitleString("三方巡检");
        }

        setMenuString("全部问题");
        // The adapter starts with no rows; rows arrive through rlvContent.setList in
        // getListResult, and score display is switched later by getBatchInfoResult.
        adapter = new TICheckItemAdapter(this, null, TITemplateTypeEnum.JLGLXW.getCode());
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onItemClick(int position, Object obj) {
                //没有跳转
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the stored keyWord, not the current text of
                // etSearch.
                getPresenter().getList(TIJLGLActivity.this, batchId, templateId, keyWord);
            }

            @Override
            public void onLoadMore() {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; other actions return false so the editor
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    getPresenter().getList(TIJLGLActivity.this, batchId, templateId, keyWord);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_checkitem_list_public;
    }

    @Override
    protected void execute() {
        // The three loads run independently and none of their callbacks reads another's result, so
        // they may complete in any order.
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
            case R.id.ivChange: //批次 切换
                ThirdInspectionJumpUtils.jumpToTIBatchListActivity(this);
                break;
            case R.id.tvTemplateName: //模板详情
                // Taps made before the template record has loaded do nothing.
                if (null != templateTab) {
                    ThirdInspectionJumpUtils.jumpToTITemplateDetailActivity(this, templateTab.inspectTemplateType, templateId);
                }
                break;
        }
    }

    @Override
    public void onTvMenuClick() {
        ThirdInspectionJumpUtils.jumpToTIQuestionListActivity(this, TITemplateTypeEnum.JLGLXW.getCode(), templateId, batchId);
    }

    /*列表返回*/
    @Override
    public void getListResult(TICheckItemListBean checkItemListBean) {
        rlvContent.setList(checkItemListBean.dataList);
        //进度
        int totalNum = checkItemListBean.dataList.size();
        int checkedNum = 0; //已检查数量
        double deductScore = 0.00D; //扣分
        double deservedScore = 0.00D; //应得分
        double actualScore = 0.00d; //实得分

        //算应得分
        int checkedItemNum = 0; //已检查的非目录项数量
        // First pass over scoreBeanList counts checked leaf items and sums the deserved and
        // deduction scores of directory items that have at least one checked child.
        for (int i = 0; i < checkItemListBean.scoreBeanList.size(); i++) {
            if (checkItemListBean.scoreBeanList.get(i).itemDirectoryFlag == 0) { //不是目录, 就是直接判断
                if (checkItemListBean.scoreBeanList.get(i).checkFlag == 1){ //已检查
                    checkedItemNum++;
                }
            } else { //是目录
                //判断所有子节点, 看是否有已检查的
                boolean checked = true; //子只要都没勾选就是true
                for (int j = 0; j < checkItemListBean.scoreBeanList.size(); j++) {
                    if (StringUtils.equalsStr(checkItemListBean.scoreBeanList.get(i).busCheckItemId, checkItemListBean.scoreBeanList.get(j).parentCheckItemId)) { //找儿子
                        if (checkItemListBean.scoreBeanList.get(j).checkFlag ==  1) { //只要儿子中有勾选了,就是false
                            checked = false;
                        }
                    }
                }
                if (!checked) { //有儿子已勾选就算上应得分
                    deservedScore = deservedScore + checkItemListBean.scoreBeanList.get(i).itemDeservedScore;
                    deductScore = deductScore + checkItemListBean.scoreBeanList.get(i).deductionScore; //顺便算扣分
                }

            }
        }
        // Second pass over dataList computes the progress count and the actual score from each
        // row's own childList.
        for (int i = 0; i < checkItemListBean.dataList.size(); i++) {
            //如果是目录  儿子都检查了  就算已检查
            if (ListUtils.isNotEmpty(checkItemListBean.dataList.get(i).childList)) {
                //儿子是否都已检查
                boolean childAllChecked = true;
                //儿子是否都未检查
                boolean childAllNotChecked = true;
                //儿子的扣分和
                double sumsonscore = 0.0d;
                for (int i1 = 0; i1 < checkItemListBean.dataList.get(i).childList.size(); i1++) {
                    if (checkItemListBean.dataList.get(i).childList.get(i1).checkFlag != 1) {
                        childAllChecked = false;
                    } else {
                        childAllNotChecked = false;
                    }
                    sumsonscore += checkItemListBean.dataList.get(i).childList.get(i1).deductionScore;
                }
                // A directory row counts as checked only when every child has checkFlag 1, e.g. 2
                // of 3 checked children do not count.
                if (childAllChecked) {
                    checkedNum++;//代表已检查了一个检查项
                }
                // Example: itemDeservedScore 10 and child deductions 2 and 3, with one child
                // checked, adds 10 - 5 = 5 to actualScore; all deductions are summed whether
                // checked or not.
                if (!childAllNotChecked) { //有勾选一个自己应得分减去儿子打分 知道有多少分

                    double remainScore = checkItemListBean.dataList.get(i).itemDeservedScore - sumsonscore;
                    // A remainder of zero or less is skipped, so deductions of 12 against 10 add
                    // nothing instead of lowering the total.
                    if (remainScore > 0) {
                        actualScore += remainScore;  //应得分 - 子列表的打分
                    }
                }
            } else {
                // Leaf rows count toward progress by itemInvolveFlag, not by checkFlag.
                if (checkItemListBean.dataList.get(i).itemInvolveFlag == 1) { //算进度的
                    checkedNum++;
                }
            }
        }

        //进度显示
        tvCheckedNum.setText(checkedNum + "/" + totalNum);
        // Example: 3 of 4 checked gives 75. With no rows, 0/0 is NaN and intValue turns it into 0.
        Double jindu = Double.valueOf(checkedNum) / Double.valueOf(totalNum) * 100; //换算
        progressBarJindu.setProgress(jindu.intValue());

        //得分显示
        tvTag.setText("应得/实得/得分率：");
        // Dashes are shown when no leaf item is checked or when the deserved sum is zero, which
        // also keeps the rate division from running with a zero divisor.
        if (checkedItemNum == 0) { //没有已检查的非目录项
            tvRate.setText("-" + "/" + "-" + "/" + "-");
        } else  if (deservedScore == 0) { //如果所有根目录 的应得分结果是0
            tvRate.setText("-" + "/" + "-" + "/" + "-");
        } else {
            DecimalFormat dc = new DecimalFormat("#0.00");
            // Example: deserved 20 and actual 15 show "20.00/15.00/75.00%".
            double rate = actualScore / deservedScore * 100;
            tvRate.setText(dc.format(deservedScore) + "/" + dc.format(actualScore) + "/" + dc.format(rate) +"%");
        }
    }

    @Override
    public void getTemplateInfoResult(TITemplateTab templateTab) {
        this.templateTab = templateTab;
        // The batch name comes from the manager's selected batch, not from a lookup by batchId.
        tvBatchName.setText(ThirdInspectionMgr.getInstance().getSelectBatchInfo().batchName);
        tvTemplateName.setText(templateTab.templateName);
    }

    /*获取批次*/
    @Override
    public void getBatchInfoResult(TIBatchTab tiBatchTab) {
        if (null != tiBatchTab) {
            // The score row and the adapter's score columns both follow the same isShowScore
            // value; a null batch leaves both unchanged.
            llScore.setVisibility(tiBatchTab.isShowScore()?View.VISIBLE: View.GONE);
            adapter.setShowScore(tiBatchTab.isShowScore());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // A batch change closes this screen. A refresh repeats all three loads, and the list load
        // uses the stored keyWord.
        if (event.code == EventBusTag.CHANGE_BATECH) {
            finish();
        } else if (event.code == EventBusTag.ThirdInspection.REFRESH) { //执行重新加载操作
            execute();
        }
    }
}
