/*
 * Lists the inspection batches of the current project, lets the user filter them by template, date
 * range and name, and lets the user switch the active batch. A single QIGetBatechListParam is
 * built in initView and changed by each filter control; each filter change then calls
 * refreshData(true), so the presenter reloads page one, while the list's load-more asks for the
 * next page. Choosing another batch through the adapter stores its id in SharedPreferences under a
 * per-project key, posts a CHANGE_BATECH event and finishes the screen. A REFRESH_BATECH event
 * reruns execute.
 */
package com.solvitec.hs.hgc.app.qualityinspection.batechlist;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.QualityInspectionJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.list.QIListActivity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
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

public class QIBatechListActivity extends BaseActivity<BatechListPresenter> implements IBatechListView {
    /**
     * The id of the active batch, taken from the batech_info extra. The adapter uses it to mark
     * that row.
     */
    private int selectBatchId;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.clsTemplate)
    CustomListSpinner clsTemplate;

    @BindView(R.id.dsTime)
    DateSpinner dsTime;

    @BindView(R.id.listView)
    RefreshListView listView;

    @BindView(R.id.tvAdd)
    TextView addTV;

    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    private QIGetBatechListParam param;
    private QIBatechListAdapter adapter;

    @Override
    protected BatechListPresenter createPresenter() {
        return new BatechListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_batch_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Defaults to 0 when the intent has no batech_info extra.
        selectBatchId = intent.getIntExtra("batech_info",0);
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("切换批次");

        // The param must exist before any listener below fires, because each of them writes into
        // it. The project id is set once here for the life of the screen.
        param = new QIGetBatechListParam();
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();

        // The adapter starts with no data; rows reach it through listView.setList.
        adapter = new QIBatechListAdapter(this,selectBatchId,null);
        adapter.setOnChangeClick(new QIBatechListAdapter.OnChildClick() {
            @Override
            public void changeClick(QIBatchListEntity.ListBean bean) {
                // The key joins QIListActivity.QI_BATCH_ID with the project id, so each project
                // keeps its own selected batch.
                SharedPreferencesUtils.getInstance().set(QIListActivity.QI_BATCH_ID+ UserMgr.getInstance().getProjectIdStr(),bean.qaInspectBatchId);
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHANGE_BATECH,bean.qaInspectBatchId));
                finish();
            }
        });
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<QIBatchListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }

            @Override
            public void onLoadMore() {
                refreshData(false);
            }

            @Override
            public void onItemClick(int position, QIBatchListEntity.ListBean data) {
                // A row tap only opens that batch's detail screen; switching happens through the
                // adapter's change button.
                QualityInspectionJumpUtils.jumpToQIBatechDetailActivity(QIBatechListActivity.this,data.qaInspectBatchId);
            }
        });

        clsTemplate.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View itemView, int position, SpinnerInfo selectKey) {
                // Position 0 is the leading entry with key -1 that getTemplateListResult adds, so
                // selecting it clears the template filter with an empty string instead of sending
                // that entry's name.
                if (position == 0){
                    param.qaInspectTemplateName = "";
                }else {
                    param.qaInspectTemplateName = selectKey.name;
                }
                refreshData(true);
            }
        });

        dsTime.setOnItemSelectedListener(llYinying, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean date) {
                // The spinner gives day strings. Appending 00:00:00 to the start and 23:59:59 to
                // the end makes the range cover both end days completely, and the long results of
                // date2long are sent as strings.
                param.startDate = String.valueOf(DateUtils.date2long(date.startTime + " 00:00:00","yyyy-MM-dd HH:mm:ss"));
                param.endDate = String.valueOf(DateUtils.date2long(date.endTime + " 23:59:59","yyyy-MM-dd HH:mm:ss"));
                refreshData(true);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action applies the typed name. Returning true consumes
                // that action; any other action returns false and falls through.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    param.batchName = etSearch.getText().toString();
                    refreshData(true);
                    return true;
                }
                return false;
            }
        });

        // The add button is visible only with item permission 20080301L, and onViewClick checks
        // the same permission again before navigating.
        addTV.setVisibility(UserPermisionMgr.getInstance().getItemPermision(20080301L) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void execute() {
        // Reloads page one and the template names. The REFRESH_BATECH handler reuses this method.
        refreshData(true);
        getPresenter().getTemplateList(this);
    }

    private void refreshData(boolean isRefresh){
        getPresenter().requestData(this,isRefresh,param);
    }

    @Override
    public void loadDataResult(boolean isRefresh, QIBatchListEntity entity) {
        // A null entity leaves the list unchanged; otherwise the rows go to setList together with
        // isRefresh.
        if (null != entity){
            listView.setList(isRefresh,entity.list);
        }
    }

    @Override
    public void getTemplateListResult(List<String> list) {
        // The spinner is rebuilt only when names came back. Index 0 is the entry with key -1, and
        // name i sits at index i+1, which the position 0 check in the template listener relies on.
        if (ListUtils.isNotEmpty(list)){
            List<SpinnerInfo> sourceList = new ArrayList<>();
            sourceList.add(new SpinnerInfo("-1","全部",""));
            for (int i = 0; i < list.size(); i++) {
                sourceList.add(new SpinnerInfo("",list.get(i),""));
            }
            clsTemplate.attachDataSource(sourceList);
        }
    }

    @OnClick({R.id.tvAdd})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tvAdd:
                //添加
                if (UserPermisionMgr.getInstance().getItemPermision(20080301L)){
                    QualityInspectionJumpUtils.jumpToQIAddBatechActivity(this,false,0);
                }
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // The handler runs on the main thread, so execute can touch views directly.
        if (message.code == EventBusTag.Quality.REFRESH_BATECH){
            execute();
        }
    }
}
