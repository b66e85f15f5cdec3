/*
 * Lets the user pick a question level from a searchable list. Searches and the first load go
 * through the presenter, which returns the rows to loadUserInfo. Tapping a row posts the chosen
 * level on EventBus and closes the screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.qusitionlevel;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.common.tabble.QIQustionLevelTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *描述: 选择问题等级描述
 */
public class QISelectQusitionLevelActivity extends BaseActivity<QISelectQusitionLevelPresenter> implements IQISelectQusitionLevelView {

    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.listview)
    RecyclerEmptyView contentRV;


    /**
     * The empty start value makes the first load in execute use the pattern "%%", which lists
     * every level.
     */
    private String keyword = "";
    private SelectQusitionLevelAdapter companyAdapter;
    private List<QIQustionLevelTab> dataList = new ArrayList<>();
    /**
     * Read from the launching intent and passed to every query; when false, only levels with score
     * 0 are listed.
     */
    private boolean evaluatFlag;


    @Override
    protected QISelectQusitionLevelPresenter createPresenter() {
        return new QISelectQusitionLevelPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        evaluatFlag = intent.getBooleanExtra("evaluatFlag", false);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_company_public;
    }

    @Override
    protected void initView() {
        setTitleString("选择问题级别");
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    // The highlight keyword is updated before the reload, so rows bound from the
                    // new result already highlight the new search text.
                    companyAdapter.refreshKeyWords(keyword);
                    getPresenter().loadUnitInfo(QISelectQusitionLevelActivity.this, keyword, evaluatFlag);
                    return true;
                }
                return false;
            }
        });
        companyAdapter = new SelectQusitionLevelAdapter(this, dataList);
        companyAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<QIQustionLevelTab>() {
            @Override
            public void onItemClickListner(View view, int position, QIQustionLevelTab tab) {
                // 10306: event code for the selected question level
                EventBus.getDefault().post(new EventMessage(10306, tab));
                finish();
            }
        });
        contentRV.setAdapter(companyAdapter);
    }

    @Override
    protected void execute() {
        getPresenter().loadUnitInfo(this, keyword, evaluatFlag);
    }

    @Override
    public void loadUserInfo(List<QIQustionLevelTab> list) {
        // dataList is the same list the adapter was built with, so clearing and refilling it in
        // place is what the adapter shows after notifyDataSetChanged.
        dataList.clear();
        // A null or empty result just leaves the list cleared; showContentView is only called when
        // rows arrive.
        if (ListUtils.isNotEmpty(list)) {
            contentRV.showContentView();
            dataList.addAll(list);
        }
        companyAdapter.notifyDataSetChanged();
    }
}
