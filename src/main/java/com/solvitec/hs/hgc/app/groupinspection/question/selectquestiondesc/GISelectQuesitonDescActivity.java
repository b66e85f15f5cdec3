/*
 * Screen for picking question descriptions (education standards) that belong to one check item. On
 * start it asks the presenter for the standards that match the check item and the current keyword.
 * It also asks separately for the standards whose ids the caller passed in as already selected.
 * Results come back through the view callbacks: the first fills the shared list and the second
 * sets the adapter's selection. Pressing the search key reruns the list query with the typed text,
 * and confirming posts the adapter's selection on the event bus under GI_SELECT_DESC and closes
 * the screen, or shows a toast when nothing is selected.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectquestiondesc;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIEductionStandardTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GISelectQuesitonDescActivity extends BaseActivity<GISelectQuesitonDescPresenter> implements IGISelectQuesitonDescView {
    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.rv_question_desc)
    RecyclerEmptyView contentRV;

    private SelectQuestionDescAdapter questionDescAdapter;
    private String keyword = "";
    /**
     * The adapter holds this same list by reference, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<GIEductionStandardTab> dataList = new ArrayList<>();
    private String checkId;
    private boolean isSingle;
    /**
     * Ids the caller has already selected, read from a serializable extra; the extra may be
     * absent.
     */
    private List<String> selectIds;

    @Override
    protected GISelectQuesitonDescPresenter createPresenter() {
        return new GISelectQuesitonDescPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkId = intent.getStringExtra("checkitem_id");
        isSingle = intent.getBooleanExtra("is_single", false);
        selectIds = (List<String>) intent.getSerializableExtra("select_ids");
        // Only a non-empty check item id counts as valid input; selection mode defaults to
        // multiple when is_single is missing.
        return StringUtils.isNotEmpty(checkId);
    }

    @Override
    protected void initView() {
        setTitleString("选择问题描述");
        // Overrides the default item layout params so rows without their own params span the full
        // width and wrap only their height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(layoutManager);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored in the field so later queries reuse the last searched text.
                    keyword = searchET.getText().toString();
                    getPresenter().requestData(GISelectQuesitonDescActivity.this, checkId, keyword);
                    return true;
                }
                return false;
            }
        });
        //适配器
        questionDescAdapter = new SelectQuestionDescAdapter(this, dataList, isSingle);
        contentRV.setAdapter(questionDescAdapter);
        questionDescAdapter.setOnItemClick(new SelectQuestionDescAdapter.OnUserItemCLick() {
            @Override
            public void click(View v, GIEductionStandardTab bean) {

            }
        });
    }

    @Override
    protected void execute() {
        // Sends the list query and the preselection lookup one after the other; the adapter marks
        // rows by id and redraws when the selection is set, so the preselected rows show as
        // checked whichever result arrives last.
        getPresenter().requestData(this, checkId, keyword);
        getPresenter().getSelectTabs(selectIds);
    }

    @Override
    public void requestDataResult(List<GIEductionStandardTab> list) {
        // An empty result leaves the list empty rather than keeping the previous rows.
        dataList.clear();
        if (ListUtils.isNotEmpty(list)) {
            dataList.addAll(list);
        }
        contentRV.refreshData();
    }

    @Override
    public void getSelectTabsResult(List<GIEductionStandardTab> list) {
        // An empty lookup keeps the adapter's current selection unchanged.
        if (ListUtils.isNotEmpty(list)) {
            questionDescAdapter.setChangeList(list);
        }
    }

    @OnClick(R.id.tv_sure)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            List<GIEductionStandardTab> changeQuestionDesc = questionDescAdapter.getChangeQuestionDesc();
            if (ListUtils.isNotEmpty(changeQuestionDesc)) {
                // Posts the adapter's own selection list to subscribers, and closes the screen
                // only after something was selected.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.GI_SELECT_DESC, changeQuestionDesc));
                finish();
            }else{
                ToastUtils.showShort("请选择一个问题描述");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_select_question_desc;
    }
}
