/*
 * Shows the questions of one inspection batch, optionally narrowed to one check item, and lets the
 * user open, add, edit or delete entries. Intent extras supply the batch and item ids, which
 * initView copies into one QIQuestionListParam reused by every request. execute, pull-to-refresh
 * and load-more all go through refreshData to the presenter, which reports back through
 * loadDataResult. Each response also sets the header and the two action buttons. A successful
 * delete posts REFRESH_QUALITY over EventBus, and this activity subscribes to that tag too, so its
 * list reloads from the first page.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.android.DialogUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QIQuestionType;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：质检问题列表页
 */

public class QIQuestionListActivity extends BaseActivity<QIQuestionListPresenter> implements IQIQuestionListView {

    @BindView(R.id.refreshList)
    RefreshListView listView;   //数据列表
    @BindView(R.id.tableview)
    DetailTabView detailTabView;
    @BindView(R.id.tv_add)
    TextView addTV;
    @BindView(R.id.tv_batech)
    TextView batechTV;
    /**
     * Shared request state: the presenter changes its page number in place, so the same instance
     * must serve every refresh and load-more.
     */
    private QIQuestionListParam param;

    private int batechId;//批次Id
    private int checkItemId;//检查项
    /**
     * Starts from the intent extra but is overwritten by each response's reportFlag; while true, a
     * long press offers no edit or delete.
     */
    private boolean isReport;
    private boolean isRemadeUser;
    /**
     * Set from the response only when checkItemId is nonzero, otherwise it stays at its default of
     * 0; it picks the add button's label and the category passed on to the add screen.
     */
    private int itemClassify;//质检类型 区分 奖惩或者问题

    @Override
    protected QIQuestionListPresenter createPresenter() {
        return new QIQuestionListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Missing extras fall back to 0 or false, and the result is true only when a nonzero batch
        // id arrived.
        batechId = intent.getIntExtra("batech_info", 0);
        checkItemId = intent.getIntExtra("check_id", 0);
        isRemadeUser = intent.getBooleanExtra("is_remade_user", false);
        isReport = intent.getBooleanExtra("is_report", false);
        return batechId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("全部问题");
        param = new QIQuestionListParam();
        param.qaInspectBatchId = batechId;
        param.busCheckItemId = checkItemId;

        // The adapter starts without data and rows arrive through listView.setList in
        // loadDataResult; refresh asks for page 1, load-more for the next page.
        listView.setOnRefreshListenner(new QIQuestionListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<QIQuestionListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }

            @Override
            public void onLoadMore() {
                refreshData(false);
            }

            @Override
            public void onItemClick(int position, QIQuestionListEntity.ListBean t) {
                // Reward entries open the reward detail screen and every other classification
                // opens the question detail screen, both keyed by qoOrderId.
                if (t.itemClassify == QIQuestionType.REWARD) {//加分
                    QualityInspectionJumpUtils.jumpToQIRewardDetailActivity(QIQuestionListActivity.this, t.qoOrderId);
                } else {
                    QualityInspectionJumpUtils.jumpToQIQuestionDetailActivity(QIQuestionListActivity.this, t.qoOrderId);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, QIQuestionListEntity.ListBean t) {
                // Edit and delete are offered only for rows whose noticeFlag is 0, which the
                // adapter labels 待处理, and only while the batch is not reported.
                if (t != null && t.noticeFlag == 0 && !isReport) {
                    setPopupWindow(view, t);
                }
            }
        });


    }

    /**
     * Builds a small edit/delete popup for one row and anchors it below that row's own tv_qesc
     * view.
     */
    public void setPopupWindow(View view, final QIQuestionListEntity.ListBean qiQuestionTab) {
        View item = LayoutInflater.from(this).inflate(R.layout.layout_pop_qi_queslist, null, false);
        final PopupWindow window = new PopupWindow(item, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0xffffff);
        window.setBackgroundDrawable(cd);
        TextView editTV = item.findViewById(R.id.tvEdit);
        TextView deleteTV = item.findViewById(R.id.tvDelete);
        editTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen in edit mode (true) with the row's order id, check item and
                // classification, then closes the popup.
                QualityInspectionJumpUtils.jumpToQIAddQuestionActivity(QIQuestionListActivity.this, qiQuestionTab.qoOrderId, qiQuestionTab.busCheckItemId,true,qiQuestionTab.itemClassify);
                window.dismiss();
            }
        });
        deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion starts only from the alert's listener, while the popup is dismissed at
                // once without waiting for the answer.
                DialogUtils.showAlert(QIQuestionListActivity.this, "是否确定删除？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().deleteQuestion(QIQuestionListActivity.this, qiQuestionTab.qoOrderId);
                    }
                });
                window.dismiss();
            }
        });
        // view is the long-pressed row, so findViewById finds that row's tv_qesc, not one from
        // another row.
        window.showAsDropDown(view.findViewById(R.id.tv_qesc));
    }


    @Override
    protected void execute() {
        refreshData(true);
    }

    /**
     * true asks the presenter for page 1 and false for the next page, and the flag is passed on to
     * setList with the result.
     */
    private void refreshData(boolean isRefresh) {
        getPresenter().loadData(this, isRefresh, param);
    }

    @Override
    public void loadDataResult(boolean isRefresh, QIQuestionListEntity result) {
        // A null result leaves the screen unchanged.
        if (result == null) {
            return;
        }
        if (result.itemInfo != null) {
            // The item header appears only when the screen was opened for a single check item.
            if (checkItemId != 0) {
                itemClassify = result.itemInfo.itemClassify;
                detailTabView.setVisibility(View.VISIBLE);
                DetailTabBean bean = new DetailTabBean();
                bean.name = result.itemInfo.itemDirectoryName;
                bean.desc = result.itemInfo.itemName;
                bean.itemGuideHTML = result.itemInfo.itemGuide;
                detailTabView.setData(bean);
            }
            isReport = (result.itemInfo.reportFlag == 1);
            // The batch button needs noticeUserFlag 1 and a DEDUCT classification; with
            // checkItemId 0 the classification is still the default 0.
            batechTV.setVisibility((result.itemInfo.noticeUserFlag == 1 && itemClassify == QIQuestionType.DEDUCT) ? View.VISIBLE : View.GONE);
            addTV.setText(itemClassify == QIQuestionType.REWARD ? "新增加分" : "新增问题");
            // Adding needs an inspecting user on an item that is neither reported nor closed, so
            // inspectUserFlag 1, reportFlag 0 and closeFlag 1 hides the button.
            if (result.itemInfo.inspectUserFlag == 1 && result.itemInfo.reportFlag != 1 && result.itemInfo.closeFlag != 1) {
                addTV.setVisibility(View.VISIBLE);
            } else {
                addTV.setVisibility(View.GONE);
            }
        } else {
            // Without item info, only the is_remade_user intent extra decides whether the batch
            // button shows.
            batechTV.setVisibility(isRemadeUser ? View.VISIBLE : View.GONE);
        }
        listView.setList(isRefresh, result.list);
    }

    @Override
    public void deleteQuestionResult() {
        ToastUtils.showShort("删除成功~");
        // Every subscriber to REFRESH_QUALITY reloads after the delete, and onReceiveEvent makes
        // this activity one of them.
        EventBus.getDefault().post(new EventMessage(EventBusTag.Quality.REFRESH_QUALITY, true));
    }

    @OnClick({R.id.tv_add, R.id.tv_batech})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Order id 0 with false opens the add screen for a new entry rather than for
                // editing.
                QualityInspectionJumpUtils.jumpToQIAddQuestionActivity(this, 0, checkItemId,false,itemClassify);
                break;
            case R.id.tv_batech:
                QualityInspectionJumpUtils.jumpToQIToDoQusitionActivity(this, checkItemId, batechId);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_question_list;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // A refresh message reloads from page 1, so pages loaded before it are replaced.
        if (msg.code == EventBusTag.Quality.REFRESH_QUALITY) {
            execute();
        }
    }
}
