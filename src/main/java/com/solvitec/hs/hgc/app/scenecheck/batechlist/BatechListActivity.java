/*
 * Lists inspection batches and lets the user narrow them by category, date range and batch-name
 * keyword. All three filters write into one shared GetBatechListParam and call refreshData(true),
 * which hands the param to the presenter. The presenter answers through requestDataResult with
 * server rows, or through loadDataResult with local rows that are first converted to list beans.
 * Both paths end in listView.setList. The "is_add_question" extra picks the mode: in that mode the
 * add button is hidden, row clicks do not open details, and picking a batch posts CHANGE_BATECH
 * and closes the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.batechlist;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCParaTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.DateSearchBean;
import com.solvitec.hs.hgc.wigget.spinner.DateSpinner;
import com.solvitec.hs.hgc.wigget.spinner.OnListSpinnerListener;
import com.solvitec.hs.hgc.wigget.spinner.OnSpinnerDateListener;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatechListActivity extends BaseActivity<BatechListPresenter> implements IBatechListView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.clsPara)
    CustomListSpinner clsPara;
    @BindView(R.id.dsTime)
    DateSpinner dsTime;

    @BindView(R.id.listView)
    RefreshListView listView;
    @BindView(R.id.tvAdd)
    TextView addTV;

    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    /**
     * One filter object is reused for every request, so filters add up: after choosing a category
     * and then searching, busProjectParaId stays set alongside keyWord.
     */
    private GetBatechListParam param;
    /**
     * Both this flag and batechInfo are handed to the adapter in initView, so they must already be
     * read from the intent by then.
     */
    private boolean isAddQuestion;
    private SCBatechTab batechInfo;

    private BatechListAdapter adapter;

    @Override
    protected BatechListPresenter createPresenter() {
        return new BatechListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        isAddQuestion = intent.getBooleanExtra("is_add_question", false);
        // The batch currently chosen in the shared manager, which the adapter uses to mark the
        // matching row as current; it may be null, and then no row is marked.
        batechInfo = SceneCheckMgr.getInstance().getSelectBatechInfo();
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("切换批次");

        param = new GetBatechListParam();
        adapter = new BatechListAdapter(this, isAddQuestion, batechInfo, null);
        adapter.setOnChangeClick(new BatechListAdapter.OnChangeClick() {
            @Override
            public void click() {
                // The adapter has already stored the new selection in SceneCheckMgr before this
                // callback runs, so any listener for this event sees the new batch.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHANGE_BATECH, true));
                finish();
            }
        });
        // Pull-to-refresh asks for the first page and load-more asks for the next one; the
        // presenter keeps the page counter.
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<SCBatechListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }

            @Override
            public void onLoadMore() {
                refreshData(false);
            }

            @Override
            public void onItemClick(int position, SCBatechListEntity.ListBean listBean) {
                if (!isAddQuestion) {//非添加问题界面进到详情
                    SceneCheckJumpUtils.jumpToSCBatechDetailActivity(BatechListActivity.this, listBean);
                }
            }
        });

        clsPara.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parent, View view, int position, SpinnerInfo spinnerInfo) {
                // The id "0" belongs to the "all" entry built in getParaListResult, and the
                // presenter's local query adds no category filter for it.
                param.busProjectParaId = spinnerInfo.id;
                refreshData(true);
            }
        });

        dsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean dateSearchBean) {
                // The picked days are widened to whole days, from 00:00:00 on the start day to
                // 23:59:59 on the end day, and stored as text of the converted long. A one-day
                // range therefore covers that day's first through last second.
                param.strDt = String.valueOf(DateUtils.date2long(dateSearchBean.startTime + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"));
                param.endDt = String.valueOf(DateUtils.date2long(dateSearchBean.endTime + " 23:59:59",
                        "yyyy-MM-dd HH:mm:ss"));
                refreshData(true);
            }
        });

        // 搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Returning false for any other
                // action leaves it to default handling. An empty box stores an empty keyword,
                // which the local query then ignores.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyWord = etSearch.getText().toString();
                    refreshData(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        // Also re-run when a REFRESH_BATECH event arrives, so it reloads the first page and the
        // category list each time.
        addTV.setVisibility(isAddQuestion ? View.GONE : View.VISIBLE);
        refreshData(true);
        getPresenter().getParaList(this);
    }

    private void refreshData(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, isAddQuestion, param);
    }

    @Override
    public void requestDataResult(boolean isRefresh, List<SCBatechListEntity.ListBean> dataList) {
        listView.setList(isRefresh, dataList);
    }

    @Override
    public void loadDataResult(boolean isRefresh, List<SCBatechTab> dataList) {
        // Only the shown fields and ids are copied. closeFlag keeps its default 0, which matches
        // the local query, since that query only returns rows with closeFlag 0.
        List<SCBatechListEntity.ListBean> listBeans = new ArrayList<>();
        if (ListUtils.isNotEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                SCBatechListEntity.ListBean listBean = new SCBatechListEntity.ListBean();
                listBean.batchName = dataList.get(i).batchName;
                listBean.ckSceneInspectBatchId = dataList.get(i).ckSceneInspectBatchId;
                listBean.busProjectParaId = dataList.get(i).busProjectParaId;
                listBean.busProjectParaFullName = dataList.get(i).paramName;
                listBean.remadeDayLimit = dataList.get(i).remadeDayLimit;
                listBean.batchCreateUserName = dataList.get(i).batchCreateUserName;
                listBean.batchCreateUserDesc = dataList.get(i).batchCreateUserDesc;
                listBean.batchCreateTime = dataList.get(i).batchCreateTime;
                listBeans.add(listBean);
            }
        }

        // A null or empty result still passes an empty list, so a refresh clears rows left from
        // earlier filters.
        listView.setList(isRefresh, listBeans);
    }

    @Override
    public void getParaListResult(List<SCParaTab> dataList) {
        // When no categories come back, the spinner keeps whatever source it had.
        if (ListUtils.isNotEmpty(dataList)) {
            List<SpinnerInfo> spinnerInfoList = new ArrayList<>();
            spinnerInfoList.add(new SpinnerInfo("0", "全部", "")); //模拟所有类别
            for (int i = 0; i < dataList.size(); i++) {
                spinnerInfoList.add(new SpinnerInfo(String.valueOf(dataList.get(i).busProjectParaId),
                        dataList.get(i).projectParaName, ""));
            }
            clsPara.attachDataSource(spinnerInfoList);
        }
    }

    @OnClick({R.id.tvAdd})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:// 新增批次
                SceneCheckJumpUtils.jumpToSCAddBatechActivity(this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        switch (msg.code) {
            // Any other event code is ignored; delivery happens on the main thread.
            case EventBusTag.REFRESH_BATECH:
                execute();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_batch_list;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

}
