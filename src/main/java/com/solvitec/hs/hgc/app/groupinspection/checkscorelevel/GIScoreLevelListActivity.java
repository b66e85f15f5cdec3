/*
 * Lists the score levels of one check item. The screen needs a non-empty "checkitem_id" extra. It
 * attaches a GIScoreLevelAdapter to a refreshable list, and each refresh asks the presenter to
 * load levels for that id. The presenter answers through getScoreLevelResult, which replaces the
 * list contents with the rows it delivers.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkscorelevel;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;
import com.solvitec.hs.hgc.base.BaseActivity;

import java.util.List;

/**
 * 集团巡检-扣分等级列表Activity
 */
public class GIScoreLevelListActivity extends BaseActivity<GIScoreLevelListPresenter> implements IGIScoreLevelListView {

    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;       // 列表

    private String checkItemId;

    @Override
    protected GIScoreLevelListPresenter createPresenter() {
        return new GIScoreLevelListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_score_level_list;
    }

    @Override
    protected boolean getData(Intent data) {
        // Returns false when the extra is missing or empty, so checkItemId is non-empty whenever
        // this reports success.
        checkItemId = data.getStringExtra("checkitem_id");

        return StringUtils.isNotEmpty(checkItemId);
    }

    @Override
    protected void initView() {
        setTitleString("扣分等级");

        // The adapter starts with null data. Rows arrive only later, through setList in
        // getScoreLevelResult.
        GIScoreLevelAdapter scoreLevelAdapter = new GIScoreLevelAdapter(this, null);
        rlvContent.setOnRefreshListenner(scoreLevelAdapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                // Refresh simply reruns execute, so every pull reloads the full list for the same
                // item. Load-more and item clicks do nothing.
                execute();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, Object obj) {

            }
        });
    }

    @Override
    protected void execute() {
        // Uses the stored checkItemId, so every reload targets the item the screen was opened for.
        getPresenter().getScoreLevelData(this, checkItemId);
    }

    @Override
    public void getScoreLevelResult(List<GIScoreLevelTab> datas) {
        rlvContent.setList(datas);
    }
}
