/*
 * Screen that lists the question descriptions of one check item, lets the user filter them by a
 * search term, and lets the user tick several of them. It reads the check id from the launching
 * intent and asks the presenter for matching rows at start and after each keyboard search. The
 * presenter answers through loadUserInfo. The adapter works on the same dataList and keeps the
 * ticked set itself. The confirm button posts that set on the event bus under
 * SC_SELECT_QUESTION_DESC and closes the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectquestiondesc;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCQuestionDescTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectQuesitonDescActivity extends BaseActivity<SCSelectQuesitonDescPresenter> implements ISelectQuesitonDescView {

    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.rv_question_desc)
    RecyclerEmptyView contentRV;


    /**
     * Id of the check item whose descriptions are listed; it is set in getData and used by every
     * query.
     */
    private int checkId;
    private SelectQuestionDescAdapter questionDescAdapter;

    // ======================================================================
    // Fields
    // ======================================================================
    private List<SCQuestionDescTab> dataList = new ArrayList<>();
    /**
     * Last submitted search term; it is empty at start, so the first load is not narrowed by name.
     */
    private String keyword = "";


    // ======================================================================
    // Methods for/from SuperClass/Interfaces
    // ======================================================================
    @Override
    protected boolean getData(Intent data) {
        // A missing extra reads as 0, so an absent id and an id of 0 both make getData return
        // false.
        checkId = data.getIntExtra("check_id", 0);
        if (checkId == 0) {
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择问题描述");

        // Replaces the default wrap_content width, so rows created without layout params span the
        // full list width.
        LinearLayoutManager lm = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(lm);

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reruns the query; other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    getPresenter().requestData(SelectQuesitonDescActivity.this, checkId, keyword);
                    return true;
                }
                return false;
            }
        });

        // The adapter keeps this same list instance, so loadUserInfo must refill it in place and
        // never replace it.
        questionDescAdapter = new SelectQuestionDescAdapter(this, dataList);
        contentRV.setAdapter(questionDescAdapter);
        questionDescAdapter.setOnItemClick(new SelectQuestionDescAdapter.OnUserItemCLick() {
            @Override
            public void click(View v, SCQuestionDescTab tab) {

            }
        });
    }

    @Override
    protected void execute() {
        // The first load runs with the empty keyword.
        getPresenter().requestData(this, checkId, keyword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_select_question_desc;
    }

    @Override
    protected SCSelectQuesitonDescPresenter createPresenter() {
        return new SCSelectQuesitonDescPresenter();
    }

    // ======================================================================
    // Listeners when event
    // ======================================================================
    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // This is the adapter's live selection list, not a copy.
                List<SCQuestionDescTab> selectList = questionDescAdapter.getChangeQuestionDesc();
                // With an empty selection the screen shows a hint and stays open; otherwise it
                // posts the list and closes.
                if (ListUtils.isNotEmpty(selectList)) {
                    EventBus.getDefault().post(new EventMessage(EventBusTag.SC_SELECT_QUESTION_DESC, selectList));
                    finish();
                } else {
                    ToastUtils.showShort("请选择一个问题描述");
                }
                break;
        }
    }

    @Override
    public void loadUserInfo(List<SCQuestionDescTab> list) {
        // Cleared first, so a null or empty result leaves no rows instead of keeping the old ones.
        dataList.clear();
        if (ListUtils.isNotEmpty(list)) {
            dataList.addAll(list);
        }
        contentRV.refreshData();
    }
}
