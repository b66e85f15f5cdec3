/*
 * Shows the questions of one inspection batch and template as a paged list, filtered by status and
 * check item. Intent extras supply the template type and the two ids. initView builds the
 * spinners, the adapter and a shared GIQuestionListParam. execute resets that param and asks the
 * presenter for the appeal count, the check-item tree and the batch info. Results return through
 * the IGIQuestionListView callbacks: the check-item tree fills the grid spinner and starts the
 * first list load, and the batch info decides whether scores show. Every spinner choice,
 * pull-to-refresh or load-more sends the same param object to the presenter.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.questionlist;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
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

public class GIQuestionListActivity extends BaseActivity<GIQuestionListPresenter> implements IGIQuestionListView {
    @BindView(R.id.clsStatus)
    CustomListSpinner clsStatus;
    @BindView(R.id.cgsCheckItem)
    CustomGridSpinner cgsCheckItem;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    /**
     * Handed to both spinners when their item listeners are set.
     */
    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    private GIQuestionAdapter adapter;
    /**
     * Read from intent extras in getData; type may be absent, while the two ids are required.
     */
    private String type;
    private String batchId;
    private String templateId;

    /**
     * Single filter object shared by the spinner listeners, execute and every list request. It is
     * created in initView, so execute must run after initView.
     */
    private GIQuestionListParam param;

    @Override
    protected boolean getData(Intent intent) {
        // The result is true only when both batch_id and template_id are non-empty; template_type
        // is not checked.
        type = intent.getStringExtra("template_type");
        batchId = intent.getStringExtra("batch_id");
        templateId = intent.getStringExtra("template_id");
        return StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        // PGJF gets the title 加分记录 and no status spinner, which matches the adapter hiding the
        // status badge for that type.
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
            setTitleString("加分记录");
            clsStatus.setVisibility(View.GONE);
        } else {
            setTitleString("全部问题");
        }

        // Created before the listeners below, which all write into it.
        param = new GIQuestionListParam();

        // One option per GIQuestionStatusEnum value, with the enum code as id, so param.status
        // carries the same codes the adapter matches against orderProgressCode.
        List<SpinnerInfo> sl = new ArrayList<>();
        GIQuestionStatusEnum[] statusEnums = GIQuestionStatusEnum.values();
        for (int i = 0; i < statusEnums.length; i++) {
            sl.add(new SpinnerInfo(statusEnums[i].getCode(), statusEnums[i].getName(), ""));
        }
        clsStatus.attachDataSource(sl);
        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parentView, View childView, int position, SpinnerInfo info) {
                // Any status choice restarts the list from the first page with the new code.
                param.status = info.id;
                refreshList(true);
            }
        });

        cgsCheckItem.setOnItemSelectedListener(llYinying, new OnSpinnerGridListener() {
            @Override
            public void onItemSelected(View parentView, View childView, MultiSpinnerInfo info, MultiSpinnerInfo sunInfo) {
                // info is the chosen group and sunInfo is its chosen child; id -1 marks the 全部
                // entries added in loadCheckItemInfo, and the top-level one sets isAllCheck.
                if (StringUtils.equalsStr(info.id, "-1")) {
                    param.isAllCheck = true;
                } else {
                    param.isAllCheck = false;
                    // Cleared so that only the newly chosen group's or child's ids are sent.
                    param.checkItemId.clear();
                    // A group's own 全部 entry selects every id in that group's child list; any
                    // other child selects only itself.
                    if (StringUtils.equalsStr(sunInfo.id, "-1")) {
                        if (ListUtils.isNotEmpty(info.child)) {
                            for (int i = 0; i < info.child.size(); i++) {
                                param.checkItemId.add(info.child.get(i).id);
                            }
                        }
                    } else {
                        param.checkItemId.add(sunInfo.id);
                    }
                }
                refreshList(true);
            }
        });

        // Starts with no list; rows arrive through loadQuestionInfo.
        adapter = new GIQuestionAdapter(this, null, type);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<GIQuestionTab>() {
            @Override
            public void onRefresh() {
                // Pull-down reloads from the first page, while load-more asks for the next page
                // with the same param.
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, GIQuestionTab result) {
                // Opens the detail screen for the tapped row's questionOrderId.
                GroupInspectionJumpUtils.jumpToGIQuestionDetailActivity(GIQuestionListActivity.this,
                        result.questionOrderId, false);
            }
        });
    }

    @Override
    protected void execute() {
        // Resets the filters each time this runs, including when the refresh event runs it again.
        param.isAllCheck = true;
        param.batchId = batchId;
        param.templateId = templateId;
        param.status = "-1";

        // The appeal count is skipped for PGJF. The question list is not requested here but from
        // loadCheckItemInfo, once check items arrive.
        if (!StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
            getPresenter().getAppealCount(this, batchId, templateId);
        }
        getPresenter().requestCheckItem(this, batchId, templateId);
        getPresenter().getBatchInfo(this, batchId);
    }

    @Override
    public void onTvMenuClick() {
        //申诉列表
        GroupInspectionJumpUtils.jumpToGIAppealListActivity(this, type, batchId, templateId);
    }

    /**
     * A true isRefresh starts over and false fetches the next page; the presenter reads the
     * current state of the shared param.
     */
    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_question_list_public;
    }

    @Override
    protected GIQuestionListPresenter createPresenter() {
        return new GIQuestionListPresenter();
    }

    @Override
    public void loadQuestionInfo(boolean isRefresh, List<GIQuestionTab> list) {
        // The refresh flag lets the list view tell a first page from a following one.
        rlvContent.setList(isRefresh, list);
    }

    @Override
    public void loadCheckItemInfo(List<GIQLCheckItemEntity> list) {
        // When no check items come back, the spinner is left unfilled and no question request is
        // made.
        if (ListUtils.isNotEmpty(list)) {
            List<MultiSpinnerInfo> checkItemList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MultiSpinnerInfo info
                        = new MultiSpinnerInfo(list.get(i).busCheckItemId, list.get(i).busCheckItemName);
                if (ListUtils.isNotEmpty(list.get(i).childrenList)) {
                    for (int j = 0; j < list.get(i).childrenList.size(); j++) {
                        MultiSpinnerInfo sunInfo = new MultiSpinnerInfo(list.get(i).childrenList.get(j).busCheckItemId,
                                list.get(i).childrenList.get(j).busCheckItemName);
                        info.child.add(sunInfo);
                    }
                }
                // Inserted after the children, so it lands at index 0, and a group with no
                // children still gets it. Example: G1 with c1 and c2, and G2 with no children,
                // become 全部, G1[全部, c1, c2], G2[全部].
                info.child.add(0, new MultiSpinnerInfo("-1", "全部"));
                checkItemList.add(info);
            }
            // Top-level 全部 at index 0, matched by the id -1 check in the grid listener.
            checkItemList.add(0, new MultiSpinnerInfo("-1", "全部"));
            cgsCheckItem.attachDataSource(checkItemList);
            cgsCheckItem.setNameText("全部");
            // The first question request after execute, made while isAllCheck is still true.
            refreshList(true);
        }
    }

    @Override
    public void appealCount(Integer integer) {

    }

    @Override
    public void getBatchInfoResult(GIBatchTab data) {
        // A null batch leaves isShowScore false, so score lines stay hidden.
        if (data != null) {
            adapter.setShowScore(data.isShowScore());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Rerunning execute resets the filters and reloads the check items, and that reloads the
        // list when any check items come back.
        if (message.code == EventBusTag.GroupInspection.REFRESH) {
            execute();
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Opts this screen into the base activity's event bus handling, which onReceiveEvent
        // relies on.
        return true;
    }
}
