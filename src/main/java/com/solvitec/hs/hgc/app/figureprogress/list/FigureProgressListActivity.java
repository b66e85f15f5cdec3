/*
 * Lists progress records with paging and filters. One shared GetFigureProgressListParam holds the
 * search name, building type and date range. Every filter change writes its field and then asks
 * the presenter for page 1. Pull-to-refresh also reloads the building options, and load-more
 * requests the next page. The presenter calls back into requstDataResult and
 * requstDataConditionResult. A list row opens the detail screen, and the add button opens the add
 * screen with the selected building type. A REFRESH_FIGURE event reloads page 1.
 */
package com.solvitec.hs.hgc.app.figureprogress.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.figureprogress.FigureProgressJumpUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FigureProgressListActivity extends BaseActivity<FigureProgressListPresenter> implements IFigureProgressListView {

    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.spinner_1)
    CustomListSpinner partSpinner;
    @BindView(R.id.ll_yinying)
    LinearLayout yinYingLL;
    @BindView(R.id.spinner_2)
    DateSpinner dateSpinner;
    @BindView(R.id.refreshList)
    RefreshListView listView;
    private FigureProgressListEntity.ListBean detailInfo;
    /**
     * Created once per activity and mutated in place by each filter listener. Its page counter is
     * advanced or reset by the presenter, so the paging state persists across requests.
     */
    private GetFigureProgressListParam param=new GetFigureProgressListParam();

    @Override
    protected FigureProgressListPresenter createPresenter() {
        return new FigureProgressListPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("形象进度");

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action applies the typed name. Returning true
                // consumes that action, and any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.createName = searchET.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        partSpinner.setOnItemSelectedListener(yinYingLL, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View dropdownView, int position, SpinnerInfo item) {
                // Picking the "全部" entry sets buildingType to null, because that entry is built
                // with a null id.
                param.buildingType = item.id;
                refreshList(true);
            }
        });

        dateSpinner.setOnItemSelectedListener(yinYingLL, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean bean) {
                // Both ends of the range are copied before refreshing, so the request carries the
                // pair together.
                param.beginTime = bean.startTime;
                param.endTime = bean.endTime;
                refreshList(true);
            }
        });

        // The adapter starts with no data. Rows arrive through listView.setList when results come
        // back.
        listView.setOnRefreshListenner(new FigureProgressListAdapter(this, null)
                , new RefreshListView.OnRefreshListViewListenner<FigureProgressListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                // A refresh also reloads the building options, so the spinner reflects the latest
                // conditions.
                getPresenter().getConditionData();
                refreshList(true);

            }

            @Override
            public void onLoadMore() {
                // Passes false so the presenter increments the page number instead of resetting
                // it.
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, FigureProgressListEntity.ListBean data) {
                FigureProgressJumpUtils.jumpToFigureProgressDetailActivity(FigureProgressListActivity.this,data);
            }
        });
    }

    @Override
    protected boolean getData(Intent intent) {
        // This screen needs no extras, so it always reports its data as ready.
        return true;
    }

    @Override
    protected void execute() {
        // The first load requests the spinner options and page 1 of the list in parallel, using
        // the param's initial empty filters.
        getPresenter().getConditionData();
        refreshList(true);
    }

    /**
     * isrefresh true means restart at page 1 and replace the list. false means fetch the next page
     * and append.
     */
    private void refreshList(boolean isrefresh) {
        getPresenter().requestList(this, isrefresh, param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_figure_progress_list;
    }

    @Override
    public void requstDataResult(boolean isrefresh, FigureProgressListEntity data) {
        // A null response shows the empty view. Otherwise the list is replaced or appended
        // according to isrefresh.
        if (data==null){
            listView.showEmptyView(true);
        }else
            listView.setList(isrefresh, data.list);
    }

    @Override
    public void requstDataConditionResult(List<FigureProgressConditionEntity> data) {
        // Null or empty data leaves the spinner as it was. Otherwise a leading "全部" entry is
        // prepended, so for three buildings the spinner gets four entries, and index 0 is
        // selected.
        if (ListUtils.isNotEmpty(data)) {
            List<SpinnerInfo> dateList = new ArrayList<>();
            dateList.add(new SpinnerInfo(null, "全部", ""));
            for (int i = 0; i < data.size(); i++) {
                dateList.add(new SpinnerInfo(data.get(i).buildingType, data.get(i).buildingName, ""));
            }
            partSpinner.attachDataSource(dateList);
            partSpinner.setSelectedIndex(0);
        }
    }

    /**
     * Opts in to event bus delivery, which onReceiveEvent below relies on.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @OnClick({R.id.tv_add})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add://新增
                // Passes the currently filtered building type, which is null when none or "全部" is
                // chosen.
                FigureProgressJumpUtils.jumpToFigureProgressAddActivity(this,param.buildingType);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Any other event code is ignored. Only REFRESH_FIGURE reloads, starting again from page 1
        // with the current filters.
        if (event.code == EventBusTag.REFRESH_FIGURE){
            refreshList(true);
        }
    }
}
