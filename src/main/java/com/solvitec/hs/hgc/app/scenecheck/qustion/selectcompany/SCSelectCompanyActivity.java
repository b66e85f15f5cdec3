/*
 * Screen that lists contractor companies, filters them by a name keyword and returns the tapped
 * one to whoever listens on the event bus. On start, and on each keyboard search action, it asks
 * the presenter to load matching contractors. The presenter calls back into loadUserInfo, which
 * refills the list the adapter was built with. Tapping a row posts that contractor under the
 * SC_SELECT_CONTRCTOR tag and closes the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.selectcompany;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCContractorTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 选择公司
 */
public class SCSelectCompanyActivity extends BaseActivity<SCSelectCompanyPresenter> implements ISCSelectCompanyView
{
    @BindView(R.id.search) EditText     searchET;
    @BindView(R.id.listview) RecyclerEmptyView contentRV;

    /**
     * Last searched text. It starts empty, so the first load in execute sends the pattern "%%",
     * which as a LIKE pattern matches any name.
     */
    private String keyword = "";

    private SelectCompanyAdapter companyAdapter;
    /**
     * Handed to the adapter in initView and refilled in place by loadUserInfo; this field is never
     * reassigned.
     */
    private List<SCContractorTab> dataList = new ArrayList<>();

    @Override
    protected SCSelectCompanyPresenter createPresenter()
    {
        return new SCSelectCompanyPresenter();
    }

    @Override
    protected boolean getData(Intent intent)
    {
        return true;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_select_company_public;
    }

    @Override
    protected void initView()
    {
        setTitleString("选择公司");
        LinearLayoutManager manager = new LinearLayoutManager(this)
        {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams()
            {
                // Rows fill the list width and take the height of their content.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        contentRV.setLayoutManager(manager);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the search key triggers a query; other editor actions return false so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    keyword = searchET.getText().toString();
                    getPresenter().loadCompanyInfo(SCSelectCompanyActivity.this, keyword);
                    return true;
                }
                return false;
            }
        });
        companyAdapter = new SelectCompanyAdapter(this, dataList);
        contentRV.setAdapter(companyAdapter);

        companyAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<SCContractorTab>()
        {
            @Override
            public void onItemClickListner(View view, int pos, SCContractorTab contractorTab)
            {
                // The choice goes back through the event bus rather than through an activity
                // result.
                EventBus.getDefault().post(new EventMessage<SCContractorTab>(EventBusTag.SC_SELECT_CONTRCTOR, contractorTab));
                finish();
            }
        });
    }

    @Override
    protected void execute()
    {
        getPresenter().loadCompanyInfo(SCSelectCompanyActivity.this, keyword);
    }

    @Override
    public void loadUserInfo(List<SCContractorTab> list)
    {
        // Cleared first, so an empty or null result shows an empty list instead of stale rows.
        dataList.clear();
        if (ListUtils.isNotEmpty(list))
        {
            dataList.addAll(list);
        }
        contentRV.refreshData();
    }

}
