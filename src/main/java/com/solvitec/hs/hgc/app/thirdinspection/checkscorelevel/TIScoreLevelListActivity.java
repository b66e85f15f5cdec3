/*
 * Screen listing the deduction levels of one check item: it reads the item id from the launching
 * Intent, passes it to the presenter on each pull-to-refresh, and puts the presenter's result into
 * a RefreshListView.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkscorelevel;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;
import com.solvitec.hs.hgc.base.BaseActivity;

import java.util.List;

public class TIScoreLevelListActivity extends BaseActivity<TIScoreLevelListPresenter> implements ITIScoreLevelListView {

    @BindView(R.id.rlvContent) RefreshListView rlvContent;

    private String checkItemId;

    @Override
    protected TIScoreLevelListPresenter createPresenter() {
        return new TIScoreLevelListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_score_level_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returns true only when the "checkitem_id" extra is present and non-empty; the id is kept
        // for every later query.
        checkItemId = intent.getStringExtra("checkitem_id");
        if (StringUtils.isNotEmpty(checkItemId)) {
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {
        setTitleString("扣分等级");

        // The adapter starts with no list, and data arrives through getScoreLevelResult; refresh
        // reruns the query, while load-more and item clicks do nothing.
        rlvContent.setOnRefreshListenner(new TIScoreLevelAdapter(this, null), new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, Object data) {

            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().getScoreLevelData(this, checkItemId);
    }

    @Override
    public void getScoreLevelResult(List<TIScoreLevelTab> scoreLevelList) {
        rlvContent.setList(scoreLevelList);
    }
}
