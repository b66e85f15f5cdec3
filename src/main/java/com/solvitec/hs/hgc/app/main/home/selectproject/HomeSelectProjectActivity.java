/*
 * Lists projects grouped by company, with a keyword search, and opens a project's progress list
 * when a project row is tapped. getData reads the organisation project id. execute and each search
 * action ask the presenter to fetch data for that id and keyword. requestProjectResult then
 * rebuilds one HomeMyProjectView per company inside the content layout.
 */
package com.solvitec.hs.hgc.app.main.home.selectproject;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.ProgressPlanJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;

import java.util.List;

public class HomeSelectProjectActivity extends BaseActivity<HomeSelectProjectPresenter> implements IHomeSelectView{

    @BindView(R.id.ll_content)
    LinearLayout contentLL;

    @BindView(R.id.search)
    EditText searchET;

    /**
     * Visible only when a result has no companies, and hidden otherwise.
     */
    @BindView(R.id.homeProjectView)
    View emptyView;

    private String organProjectId;
    /**
     * Null before the first search, and sent as is by the first request in execute.
     */
    private String keyWords;

    @Override
    protected HomeSelectProjectPresenter createPresenter() {
        return new HomeSelectProjectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_project;
    }

    @Override
    protected void initView() {
        setTitleString("全部");

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    keyWords = searchET.getText().toString();
                    // Searches within the same organProjectId; only the keyword changes between
                    // requests.
                    getPresenter().requestData(HomeSelectProjectActivity.this, organProjectId, keyWords);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, organProjectId, keyWords);
    }

    @Override
    protected boolean getData(Intent intent) {
        organProjectId = intent.getStringExtra("organProjectId");
        // A missing or empty extra falls back to "0", so every request sends an id.
        if(StringUtils.isEmpty(organProjectId)){
            organProjectId = "0";
        }
        return true;
    }

    @Override
    public void requestProjectResult(HomeSelectProjectInfo homeSelectProjectInfo) {
        // A null result, or one with no companies, shows the empty view. Old blocks are removed
        // on every result, so that a new search replaces them instead of appending.
        contentLL.removeAllViews();
        if(homeSelectProjectInfo == null || ListUtils.isEmpty(homeSelectProjectInfo.allInfo)){
            setTitleString("全部");
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
            // The title embeds the result's nodeCount; for example, nodeCount 4 puts 4 inside the
            // full-width parentheses.
            setTitleString("本月到期节点（"  + homeSelectProjectInfo.nodeCount + "）");
            // One block per company, in response order. A company with no projects still gets a
            // block, but HomeMyProjectView.setList returns early on its empty list, so its title
            // and rows stay unset.
            for(int i = 0; i < homeSelectProjectInfo.allInfo.size(); i++){
                setContent(homeSelectProjectInfo.allInfo.get(i), homeSelectProjectInfo.allInfo.get(i).busProjects);
            }
        }
    }

    private void setContent(HomeSelectProjectInfo.AllInfoBean allInfo, List<HomeSelectProjectInfo.AllInfoBean.BusProjectsBean> list){
        HomeMyProjectView homeMyProjectView = new HomeMyProjectView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same params object is passed again to addView below.
        homeMyProjectView.setLayoutParams(layoutParams);
        homeMyProjectView.setList(allInfo, list);
        homeMyProjectView.setOnItemClick(new HomeMyProjectView.OnItemClick() {
            @Override
            public void onClickItem(View v, String companyName, HomeSelectProjectInfo.AllInfoBean.BusProjectsBean projectInfo) {

                // HomeMyProjectView passes an element of its project list here; this check guards
                // against a null entry in that list.
                if(projectInfo == null) return;

                // Opens the progress list for the tapped project's busProjectId.
                ProgressPlanJumpUtils.jumpToProgressListActivity(HomeSelectProjectActivity.this, projectInfo.busProjectId);

            }
        });
        contentLL.addView(homeMyProjectView, layoutParams);
    }


}
