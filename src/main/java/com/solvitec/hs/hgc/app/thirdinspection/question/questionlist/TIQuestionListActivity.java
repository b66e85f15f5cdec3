/*
 * Shows the questions of one batch and template as a refreshable list, filtered by status and by a
 * two-level check item spinner. Both spinners write into one shared TIQuestionListParam, and every
 * refresh or load-more sends that param to the presenter. Startup order matters: execute fills the
 * param and requests the check item tree and batch info, and the first page is requested only once
 * loadCheckItemInfo receives a non-empty tree. Batch info toggles score display in the adapter,
 * and a REFRESH event reruns execute.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.questionlist;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.spinner.CustomGridSpinner;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.MultiSpinnerInfo;
import com.solvitec.hs.hgc.wigget.spinner.OnListSpinnerListener;
import com.solvitec.hs.hgc.wigget.spinner.OnSpinnerGridListener;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TIQuestionListActivity extends BaseActivity<TIQuestionListPresenter> implements ITIQuestionListView {
    @BindView(R.id.cgsCheckItem)
    CustomGridSpinner cgsCheckItem;
    @BindView(R.id.clsStatus)
    CustomListSpinner clsStatus;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    /**
     * Filter state shared by both spinner listeners and the refresh callbacks; it is changed in
     * place and never replaced after initView.
     */
    private TIQuestionListParam param;
    private TIQuestionAdapter adapter;

    private String type;
    private String batchId;
    private String templateId;

    @Override
    protected TIQuestionListPresenter createPresenter() {
        return new TIQuestionListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        type = intent.getStringExtra("template_type");
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        // Returns true only when both the batch id and the template id are non-empty; the template
        // type may be missing.
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        // PGJF lists hide the status filter, so param.status keeps the value set in execute.
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
            setTitleString("加分记录");
            clsStatus.setVisibility(View.GONE);
        } else {
            setTitleString("全部问题");
        }
        param = new TIQuestionListParam();
        List<SpinnerInfo> statusList = new ArrayList<>();
        TIQuestionStatusEnum[] statusArr = TIQuestionStatusEnum.values();
        // One status entry per TIQuestionStatusEnum value, with the enum code as the id written to
        // param.status.
        for (int i = 0; i < statusArr.length; i++) {
            statusList.add(new SpinnerInfo(statusArr[i].getCode(), statusArr[i].getName(), ""));
        }
        clsStatus.attachDataSource(statusList);
        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parentView, View view, int position, SpinnerInfo spinnerInfo) {
                // A new status restarts the list from the first page.
                param.status = spinnerInfo.id;
                refreshList(true);
            }
        });
        cgsCheckItem.setOnItemSelectedListener(llYinying, new OnSpinnerGridListener() {
            @Override
            public void onItemSelected(View parentView, View view, MultiSpinnerInfo groupSpinnerInfo, MultiSpinnerInfo multiSpinnerInfo) {
                // id "-1" stands for "all"
                if (StringUtils.equalsStr(groupSpinnerInfo.id, "-1")) {
                    // Only the flag changes here; checkItemId keeps its previous contents.
                    param.isAllCheck = true;
                } else {
                    param.isAllCheck = false;
                    // Cleared before refilling so that ids from a previously chosen group do not
                    // carry over.
                    param.checkItemId.clear();
                    // Choosing a group's own -1 entry selects the id of every entry in that
                    // group's child list; choosing any other child selects just that one id.
                    if (StringUtils.equalsStr(multiSpinnerInfo.id, "-1")) {
                        if (ListUtils.isNotEmpty(groupSpinnerInfo.child)) {
                            for (int i = 0; i < groupSpinnerInfo.child.size(); i++) {
                                param.checkItemId.add(groupSpinnerInfo.child.get(i).id);
                            }
                        }
                    } else {
                        param.checkItemId.add(multiSpinnerInfo.id);
                    }
                }
                refreshList(true);
            }
        });
        // Starts with no data; rows arrive later through rlvContent.setList.
        adapter = new TIQuestionAdapter(this, null, type);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<TIQuestionTab>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, TIQuestionTab bean) {
                ThirdInspectionJumpUtils.jumpToTIQuestionDetailActivity(TIQuestionListActivity.this, bean.questionOrderId, false);
            }
        });
    }

    @Override
    protected void execute() {
        // Resets the filters to all check items and all statuses (-1). checkItemId is not cleared
        // here, so ids from an earlier group choice stay in the list.
        param.isAllCheck = true;
        param.batchId = batchId;
        param.templateId = templateId;
        param.status = "-1";
        StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode());
        // No list request is made here; the list loads once the check item tree arrives.
        getPresenter().requestCheckItem(this, batchId, templateId);
        getPresenter().getBatchInfo(this, batchId);
    }

    private void refreshList(boolean isRequestFromHeader) {
        getPresenter().requestData(this, isRequestFromHeader, param);
    }

    @Override
    public void loadQuestionInfo(boolean isRequestFromHeader, List<TIQuestionTab> data) {
        // The header flag lets the list tell a fresh first page from a load-more page.
        rlvContent.setList(isRequestFromHeader, data);
    }

    @Override
    public void appealCount(Integer appealNum) {
        // The menu shows the count in parentheses, so a count of 3 becomes 申诉(3).
        setMenuString("申诉(" + appealNum + ")");
    }

    @Override
    public void loadCheckItemInfo(List<TIQLCheckItemEntity> checkItemInfo) {
        // An empty or null tree leaves the spinner untouched and starts no list request.
        if (ListUtils.isNotEmpty(checkItemInfo)) {
            List<MultiSpinnerInfo> data = new ArrayList<>();
            for (int i = 0; i < checkItemInfo.size(); i++) {
                MultiSpinnerInfo bean = new MultiSpinnerInfo(checkItemInfo.get(i).busCheckItemId, checkItemInfo.get(i).busCheckItemName);
                if (ListUtils.isNotEmpty(checkItemInfo.get(i).childrenList)) {
                    for (int j = 0; j < checkItemInfo.get(i).childrenList.size(); j++) {
                        MultiSpinnerInfo childBean = new MultiSpinnerInfo(checkItemInfo.get(i).childrenList.get(j).busCheckItemId, checkItemInfo.get(i).childrenList.get(j).busCheckItemName);
                        bean.child.add(childBean);
                    }
                }
                // Each group gets a child with id -1 at the front, which the grid listener treats
                // as the whole group.
                bean.child.add(0, new MultiSpinnerInfo("-1", "全部"));
                data.add(bean);
            }
            // A top-level entry with id -1 goes first, and the grid listener maps it to
            // isAllCheck; two groups therefore give three entries.
            data.add(0, new MultiSpinnerInfo("-1", "全部"));
            cgsCheckItem.attachDataSource(data);
            cgsCheckItem.setNameText("全部");
            refreshList(true);
        }
    }

    @Override
    public void getBatchInfoResult(TIBatchTab batchInfo) {
        // Null batch info leaves scores hidden, which is the adapter's default.
        if (batchInfo != null) {
            adapter.setShowScore(batchInfo.isShowScore());
        }
    }

    /**
     * Runs on the main thread, so execute and the view updates it triggers stay on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        switch (msg.code) {
            case EventBusTag.ThirdInspection.REFRESH:
                // Reruns the full startup: the param reset, then the check item and batch
                // requests, which in turn reload the list.
                execute();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the four view ids bound above.
        return R.layout.activity_ti_question_list_public;
    }
}
