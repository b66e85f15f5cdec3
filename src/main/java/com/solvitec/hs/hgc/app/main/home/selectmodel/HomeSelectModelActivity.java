/*
 * Shows the projects with samples due this month for one organization, grouped by company. The
 * activity reads organProjectId from the intent, then execute builds one HomeSelectModelParam and
 * asks the presenter to load data. The presenter calls back requestProjectResult, which fills
 * llContent with one HomeMyModelView per company. Pressing search on the keyboard reuses the same
 * param with the typed name filter and reloads. Tapping a project opens the show-plan list for
 * that project's busProjectId.
 */
package com.solvitec.hs.hgc.app.main.home.selectmodel;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.showplan.ShowPlanJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;

import java.util.List;

/**
 * 功能描述：选择样板Activity
 */
public class HomeSelectModelActivity extends BaseActivity<HomeSelectModelPresenter> implements IHomeSelectModelView {
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.tvEmtyHit)
    TextView tvEmtyHit;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    /**
     * Created in execute and reused by every search, so searches keep the organProjectId. The
     * search listener relies on it existing before the search key is pressed.
     */
    private HomeSelectModelParam param;
    private String organProjectId;//查看哪个组织的样板

    @Override
    protected HomeSelectModelPresenter createPresenter() {
        return new HomeSelectModelPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        organProjectId = intent.getStringExtra("organProjectId");
        // A missing or empty extra falls back to "0" as the organization id.
        if (StringUtils.isEmpty(organProjectId)) {
            organProjectId = "0";
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_model;
    }

    @Override
    protected void initView() {
        setTitleString("全部");
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a request and is consumed; other
                // actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.propjectFullName = search.getText().toString();
                    getPresenter().requestData(HomeSelectModelActivity.this, param);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        param = new HomeSelectModelParam();
        param.organProjectId = organProjectId;
        getPresenter().requestData(this, param);
    }

    @Override
    public void requestProjectResult(HomeSelectModelEntity result) {
        // A null result or an empty company list shows the empty layout. llContent is cleared on
        // every result; without this, each search would stack new company blocks under the old
        // ones.
        llContent.removeAllViews();
        if (result != null && ListUtils.isNotEmpty(result.dueMonthList)) {
            emptyLayout.setVisibility(View.GONE);
            // The title carries the response's total, e.g. modelCount 4 gives 本月到期样板（4）.
            setTitleString("本月到期样板（" + result.modelCount + "）");
            for (int i = 0; i < result.dueMonthList.size(); i++) {
                // Each company becomes its own block, appended in list order.
                setContent(result.dueMonthList.get(i), result.dueMonthList.get(i).projectModelList);
            }
        } else {
            // Resets the title that an earlier non-empty result may have replaced.
            setTitleString("全部");
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setContent(final HomeSelectModelEntity.DueMonthListBean companyInfo, List<HomeSelectModelEntity.DueMonthListBean.ProjectModelListBean> list) {
        // Builds a new block for each company. If that company's project list is empty, setList
        // leaves the block unfilled, but it is still added below.
        HomeMyModelView myModelView = new HomeMyModelView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        myModelView.setLayoutParams(params);
        myModelView.setList(companyInfo, list);
        myModelView.setOnItemClick(new HomeMyModelView.OnItemClick() {
            @Override
            public void onClickItem(View itemView, String cpName, HomeSelectModelEntity.DueMonthListBean.ProjectModelListBean bean) {
                if (bean == null) {
                    return;
                }
                // busProjectId is an int, so it is converted to a string before the plan list is
                // launched, e.g. 12 becomes "12".
                ShowPlanJumpUtils.jumpToShowPlanListActivity(HomeSelectModelActivity.this, bean.busProjectId + "");
            }
        });
        llContent.addView(myModelView, params);
    }
}
