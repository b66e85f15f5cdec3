/*
 * Shows a searchable, filterable list of project briefs with unread, read and all tabs, a
 * year-and-month popup and a week spinner. Every filter control writes into one shared
 * BriefReportParam and then calls requestData, which hands that param to the presenter; results
 * come back through requestDataResult, which refreshes the tab counts and feeds the paged list.
 * The popup and its handlers share selectMouth and dataList with the MouthAdapter, so they must
 * exist before the popup is built. A read event on the event bus triggers a fresh first-page load
 * so flags and counts stay current.
 */
package com.solvitec.hs.hgc.app.briefreport.list;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.briefreport.BriefReportJumpUtils;
import com.solvitec.hs.hgc.app.briefreport.MouthAdapter;
import com.solvitec.hs.hgc.app.briefreport.MouthEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.spinner.CustomListSpinner;
import com.solvitec.hs.hgc.wigget.spinner.OnListSpinnerListener;
import com.solvitec.hs.hgc.wigget.spinner.SpinnerInfo;
import com.solvitec.hs.hgc.wigget.tabview.CustomTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智慧工程简报
 */
public class BriefReportActivity extends BaseActivity<BriefReportPresenter> implements IBriefReportView {

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.ctv_tab)
    CustomTabView ctvTab;

    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.ivYearDrop)
    ImageView ivYearDrop;
    @BindView(R.id.clsWeek)
    CustomListSpinner clsWeek;
    @BindView(R.id.llYinying)
    LinearLayout llYinying;

    /**
     * Single filter object reused by every request; each control changes only its own field, so
     * the other filters stay in force.
     */
    private BriefReportParam param;
    private PopupWindow yearPop;
    private MouthAdapter adapter;
    /**
     * Month list owned here and handed to the MouthAdapter; the year arrows clear and refill this
     * same list instead of creating a new one.
     */
    private List<MouthEntity> dataList;/*数据源*/
    /**
     * Shared current year and month; the popup handlers copy values into it rather than replacing
     * it, so everything holding it sees the change.
     */
    private MouthEntity selectMouth;/*选中的月*/

    /**
     * Backing list for the three status tabs, rebuilt with counts whenever a response carries
     * stateCount.
     */
    private List<KeyValue> keyValueList;/*已读未读数量*/

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brief_report;
    }

    @Override
    protected BriefReportPresenter createPresenter() {
        return new BriefReportPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("智慧工程简报");

        param = new BriefReportParam();
        dataList = new ArrayList<>();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query; other actions return false so the
                // default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyWord = v.getText().toString();
                    requestData(true);
                    return true;
                }
                return false;
            }
        });

        // Initial labels carry no counts; requestDataResult later replaces them with labels such
        // as the unread label followed by (5).
        keyValueList = new ArrayList<>();/*已读未读数量*/
        keyValueList.add(new KeyValue("未读", ""));
        keyValueList.add(new KeyValue("已读", ""));
        keyValueList.add(new KeyValue("全部", ""));
        ctvTab.setList(keyValueList);
        ctvTab.setOnItemClick(new BaseRVAdapter.OnItemClickListner2() {
            @Override
            public void onItemClickListner(View childView, int position, Object o) {
                // The tab position is used directly as the status code, so the tab order must
                // match the param's 0 unread, 1 read, 2 all.
                param.reportStatus = position;
                requestData(true);
            }
        });

        // Local adapter, separate from the MouthAdapter field, created with no data; the refresh
        // list fills it through setList.
        BriefReportAdapter adapter = new BriefReportAdapter(this, null);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<BriefReportEntity.ListBean>() {
            @Override
            public void onRefresh() {
                // Pull to refresh asks for page 1 again, while load more asks for the next page.
                requestData(true);
            }

            @Override
            public void onLoadMore() {
                requestData(false);
            }

            @Override
            public void onItemClick(int position, BriefReportEntity.ListBean entity) {
                // Opens the detail screen for the tapped brief by its id.
                BriefReportJumpUtils.jumpToReportDetailActivity(BriefReportActivity.this, entity.brReportId);
            }
        });


        // selectMouth must be set before initYearPop, which reads its year for the popup title and
        // the month grid.
        selectMouth = new MouthEntity();
        selectMouth.year = DateUtils.getCurrYear();
        tvYear.setText("简报年月");
        initYearPop();

        // Local list of week choices, separate from the dataList field; the first entry has an
        // empty id, so choosing it sends an empty week filter.
        List<SpinnerInfo> dataList = new ArrayList<>();
        dataList.add(new SpinnerInfo("", "全部", ""));
        dataList.add(new SpinnerInfo("第一周", "第一周", ""));
        dataList.add(new SpinnerInfo("第二周", "第二周", ""));
        dataList.add(new SpinnerInfo("第三周", "第三周", ""));
        dataList.add(new SpinnerInfo("第四周", "第四周", ""));
        dataList.add(new SpinnerInfo("第五周", "第五周", ""));
        clsWeek.attachDataSource(dataList);
        clsWeek.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View lastSelectView, View selectView, int position, SpinnerInfo entity) {
                // The chosen entry's id becomes the week filter and the list reloads from page 1.
                param.reportWeek = entity.id;
                requestData(true);
            }
        });

    }

    /**
     * 初始化选择年份月份的popupWindow
     */
    private void initYearPop() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_pop_br_year, null, false);
        // Full-width popup; being focusable lets it take input while open.
        yearPop = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        yearPop.setFocusable(true);
        // 透明背景
        yearPop.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));

        TextView tvLeft = rootView.findViewById(R.id.tvLeft);
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        TextView tvRight = rootView.findViewById(R.id.tvRight);
        TextView tvClear = rootView.findViewById(R.id.tvClear);
        tvLeft.setText("<<");
        tvRight.setText(">>");

        RecyclerView rvMonth = rootView.findViewById(R.id.rvMonth);/*年月列表*/

        tvTitle.setText(selectMouth.year + "年");
        // Four columns, so the twelve months show as three rows.
        rvMonth.setLayoutManager(new GridLayoutManager(this, 4));
        dataList.clear();
        dataList.addAll(getPresenter().getData(selectMouth));
        adapter = new MouthAdapter(this, dataList);
        adapter.setSelectMouth(selectMouth);
        rvMonth.setAdapter(adapter);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<MouthEntity>() {
            @Override
            public void onItemClickListner(View childView, int position, MouthEntity entity) {
                // Field-by-field copy keeps selectMouth the same object the arrow and clear
                // handlers later change.
                selectMouth.year = entity.year;
                selectMouth.numMouth = entity.numMouth;
                selectMouth.charMouth = entity.charMouth;
                selectMouth.mouthId = entity.mouthId;
                tvYear.setText(selectMouth.year + "年" + selectMouth.numMouth + "月");
                tvTitle.setText(selectMouth.year + "年");

                adapter.setSelectMouth(selectMouth);

                // Month is zero-padded to two digits: month 3 gives the year, 年, 03, 月, while
                // month 11 stays 11.
                param.reportYear = selectMouth.year + "年" + (selectMouth.numMouth < 10 ? "0" + selectMouth.numMouth : selectMouth.numMouth) + "月";
                yearPop.dismiss();
                requestData(true);
            }
        });

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one year and rebuilds the twelve months for it; the month filter is
                // cleared but no request is sent until another filter or refresh runs.
                selectMouth.year--;
                dataList.clear();
                dataList.addAll(getPresenter().getData(selectMouth));
                adapter.setSelectMouth(selectMouth);
                tvTitle.setText(selectMouth.year + "年");

                param.reportYear = "";
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the left arrow, one year forward.
                selectMouth.year++;

                dataList.clear();
                dataList.addAll(getPresenter().getData(selectMouth));
                adapter.setSelectMouth(selectMouth);
                tvTitle.setText(selectMouth.year + "年");

                param.reportYear = "";
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty mouthId leaves no month selected while keeping the year shown in the
                // popup.
                selectMouth.mouthId = "";
                adapter.setSelectMouth(selectMouth);
                tvYear.setText("简报年月");

                param.reportYear = "";

                yearPop.dismiss();
                requestData(true);
            }
        });

        yearPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides llYinying whenever the popup closes, however it was closed.
                llYinying.setVisibility(View.GONE);
            }
        });

    }

    @OnClick({R.id.llYear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llYear:
                // llYinying is shown together with the popup and hidden again by the dismiss
                // listener.
                llYinying.setVisibility(View.VISIBLE);
                yearPop.showAsDropDown(tvYear);
                break;
        }
    }

    @Override
    protected void execute() {
        // The first load starts on status 0, the first tab.
        param.reportStatus = 0;
        requestData(true);
    }

    private void requestData(boolean isRefresh) {
        // The presenter sets the page number from isRefresh before sending param.
        getPresenter().requestData(this, isRefresh, param);
    }


    @Override
    public void requestDataResult(boolean isRefresh, BriefReportEntity entity) {
        // A null result is ignored, leaving the list and tabs unchanged.
        if (entity == null) {
            return;
        }

        // Without stateCount the tabs keep their previous labels.
        if (entity.stateCount != null) {
            keyValueList.clear();
            keyValueList.add(new KeyValue("未读(" + entity.stateCount.unRead + ")", ""));
            keyValueList.add(new KeyValue("已读(" + entity.stateCount.alreadyRead + ")", ""));
            keyValueList.add(new KeyValue("全部(" + entity.stateCount.allNum + ")", ""));
            ctvTab.setList(keyValueList);
        }

        // The refresh flag goes along so the list can tell a first page from a following one.
        rlvContent.setList(isRefresh, entity.list);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so it can reload the list directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code) {
            case EventBusTag.BRIEFREPORT_READ:
                requestData(true);
                break;
        }
    }

}
