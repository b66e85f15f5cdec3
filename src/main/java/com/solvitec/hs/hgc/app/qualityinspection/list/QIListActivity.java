/*
 * Screen showing the check-item tree and score summary of one inspection batch. On start it reads
 * the batch id last saved for the current project. A nonzero id loads that batch's details;
 * otherwise the batch list is fetched and its first entry is chosen and saved. Either path sets
 * selectBatchId and the two flags, then requests the check items, whose result fills the header
 * and the list. Event-bus messages switch or reload the batch, and pull-to-refresh reloads the
 * items of the selected batch.
 */
package com.solvitec.hs.hgc.app.qualityinspection.list;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatchDetailEntity;
import com.solvitec.hs.hgc.app.qualityinspection.batechlist.QIBatchListEntity;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QIListActivity extends BaseDetailActivity<QIListPresenter> implements IQIView {


    @BindView(R.id.listview)
    RefreshListView rlvContent;
    @BindView(R.id.tv_plan_name)
    TextView planNameTV;
    @BindView(R.id.cvTitle)
    CardView cvTitle;
    @BindView(R.id.rlNoBatch)
    RelativeLayout rlNoBatch;
    @BindView(R.id.tvAddBatch)
    TextView tvAddBatch;

    @BindView(R.id.tvDeductScore)
    TextView tvDeductScore;
    @BindView(R.id.tvDeserveScore)
    TextView tvDeserveScore;
    @BindView(R.id.tvAddScore)
    TextView tvAddScore;

    /**
     * Id of the batch on screen, where 0 means none is chosen yet. At 0 the all-questions menu
     * does nothing, and refresh events fall back to the batch list.
     */
    private int selectBatchId;
    private boolean isRemadeUser;//整改人是否可以上报（0：否；1：是）
    private boolean isReport;//是否出过检查报告，可以上报

    /**
     * Prefix of the preferences key that stores the last batch of each project. The project id
     * string is appended, so project "12" uses the key "qi_batch_id12".
     */
    public static String QI_BATCH_ID = "qi_batch_id";
    private QIListAdapter adapter;

    @Override
    protected QIListPresenter createPresenter() {
        return new QIListPresenter();

    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_list;
    }

    @Override
    protected void initView() {
        setTitleString("品质巡检");
        setMenuString("全部问题");

        // The adapter starts with no rows; loadResult fills it through the refresh list view.
        adapter = new QIListAdapter(this, null);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the check items of whatever batch selectBatchId names at
                // that moment.
                getPresenter().requestCheckItemList(QIListActivity.this, selectBatchId);
            }

            @Override
            public void onItemClick(int position, Object obj) {

            }

            @Override
            public void onLoadMore() {

            }
        });

        // The add-batch entry is shown only when the user holds the permission item checked here;
        // the click handler checks the same item again.
        tvAddBatch.setVisibility(UserPermisionMgr.getInstance().getItemPermision(20080301L) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void execute() {
        // The saved id is read as an int with a default of 0, so a project with nothing saved
        // takes the batch-list path.
        int batchId = (int) SharedPreferencesUtils.getInstance().get(QI_BATCH_ID + UserMgr.getInstance().getProjectIdStr(), 0);
        if (0 != batchId) {
            //最后一次缓存中有保存的ID
            getPresenter().getBatchDetail(this, batchId);
        } else {
            getPresenter().requestBatchData(this);
        }
    }


    /**
     * Opens all questions of the current batch, passing the two flags from the last batch result.
     * It does nothing until a batch is chosen.
     */
    @Override
    public void onMenuClick() {
        //所有问题
        if (selectBatchId != 0)
            QualityInspectionJumpUtils.jumpToQIQuestionListActivity(this, selectBatchId, isRemadeUser, isReport);
    }

    @Override
    public void loadResult(QIListBean resultEntity) {

        // A null result leaves the screen unchanged. Otherwise the header card and the list are
        // shown and the no-batch panel is hidden.
        if (null != resultEntity) {
            cvTitle.setVisibility(View.VISIBLE);
            rlvContent.setVisibility(View.VISIBLE);
            rlNoBatch.setVisibility(View.GONE);

            // Without batch info the header keeps its previous text. The adapter also receives the
            // batch info, because the nested adapters read its id and flags when rows are clicked.
            if (resultEntity.batchInfo != null) {
                planNameTV.setText(StringUtils.nullToBar(resultEntity.batchInfo.batchName));
                tvDeductScore.setText(StringUtils.nullToBar(resultEntity.batchInfo.totalDeductions));
                tvDeserveScore.setText(StringUtils.nullToBar(resultEntity.batchInfo.shouldScore));
                tvAddScore.setText(StringUtils.nullToBar(resultEntity.batchInfo.totalBonus));

                adapter.setBatchInfo(resultEntity.batchInfo);
            }
            rlvContent.setList(resultEntity.list);
        }
    }


    @Override
    public void loadBatchDataResult(QIBatchListEntity resultEntity) {
        // Only the first batch of the list is used, as the default choice. Its id is saved under
        // the project's key, so the next start goes straight to getBatchDetail.
        if (resultEntity != null && ListUtils.isNotEmpty(resultEntity.list)) {
            setMenuVisible(true);
            selectBatchId = resultEntity.list.get(0).qaInspectBatchId;
            // Both flags arrive as ints, and only 1 counts as true.
            isRemadeUser = resultEntity.list.get(0).noticeUserFlag == 1;
            isReport = resultEntity.list.get(0).reportFlag == 1;
            SharedPreferencesUtils.getInstance()
                    .set(QI_BATCH_ID + UserMgr.getInstance().getProjectIdStr(), selectBatchId);
            getPresenter().requestCheckItemList(QIListActivity.this, selectBatchId);
        } else {
            //set default empty
            cvTitle.setVisibility(View.GONE);
            // No batches: hide the header and the list, show the panel that offers to add a batch,
            // and hide the menu.
            rlvContent.setVisibility(View.GONE);
            rlNoBatch.setVisibility(View.VISIBLE);
            setMenuVisible(false);
        }
    }

    @Override
    public void getBatchDetailResult(QIBatchDetailEntity resultEntity) {
        // Takes the id and flags from the detail, then loads its check items; the saved preference
        // is left as it was. A null detail falls back to the batch list, which picks the first
        // batch and overwrites the saved id.
        if (resultEntity != null) {
            selectBatchId = resultEntity.qaInspectBatchId;
            isRemadeUser = resultEntity.noticeUserFlag == 1;
            isReport = resultEntity.reportFlag == 1;

            getPresenter().requestCheckItemList(QIListActivity.this, selectBatchId);
        } else {
            getPresenter().requestBatchData(this);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // A batch change that carries an Integer id selects that batch and loads its details,
        // which in turn load its items. The instanceof check keeps a message with other data from
        // being cast.
        if (message.code == EventBusTag.CHANGE_BATECH && message.data instanceof Integer) {
            selectBatchId = (int) message.data;
            getPresenter().getBatchDetail(this, selectBatchId);
        } else if (message.code == EventBusTag.Quality.REFRESH_BATECH || message.code == EventBusTag.Quality.REFRESH_QUALITY) {
            // Refresh events reload the current batch's details, or the batch list when no batch
            // is chosen yet.
            if (selectBatchId != 0) {
                getPresenter().getBatchDetail(this, selectBatchId);
            } else {
                getPresenter().requestBatchData(this);
            }
        }
    }


    @OnClick({R.id.tvAddBatch, R.id.llChange})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Adding a batch checks the same permission item as initView, at click time; without
            // it only a toast is shown.
            case R.id.tvAddBatch:
                //add check batch
                if (UserPermisionMgr.getInstance().getItemPermision(20080301L)) {
                    QualityInspectionJumpUtils.jumpToQIAddBatechActivity(this, false, 0);
                } else {
                    ToastUtils.showShort("无权限");
                }
                break;
            case R.id.llChange:
                //切换检查批次
                QualityInspectionJumpUtils.jumpToQIBatechListActivity(this, selectBatchId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
