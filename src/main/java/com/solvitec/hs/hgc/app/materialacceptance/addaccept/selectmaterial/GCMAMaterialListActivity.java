/*
 * Shows a searchable, paged list of materials and lets the user pick one. initView connects the
 * search key and the list's refresh, load-more and click callbacks to refreshList, which passes
 * the shared MaterialListParam to the presenter. The presenter answers through requestDataResult,
 * which gives the page to the list view. Picking a row posts that row on the EventBus under the
 * material-info tag and closes the screen, so the screen that wants the choice must be subscribed
 * to that tag.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept.selectmaterial;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class GCMAMaterialListActivity extends BaseActivity<GCMAMaterialListPresenter> implements IGCMAMaterialListView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    /**
     * Holds the search keyword and page number for every request. It is null until initView runs,
     * and the presenter changes its page number on each call.
     */
    private MaterialListParam param;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_ma_material_list;
    }

    @Override
    protected GCMAMaterialListPresenter createPresenter() {
        return new GCMAMaterialListPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("选择材料");

        param = new MaterialListParam();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is read only when the search action fires, so typing alone does
                    // not reload the list. Returning true consumes the action.
                    param.materialNameOrNo = etSearch.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        // The adapter starts with no rows. Rows arrive later through setList in requestDataResult.
        rlvContent.setOnRefreshListenner(new MaterialListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<MaterialListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                // false tells the presenter to move on to the next page instead of going back to
                // page 1.
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, MaterialListEntity.ListBean data) {
                // 10600: selected material event
                EventMessage<MaterialListEntity.ListBean> eventMessage = new EventMessage<>(EventBusTag.GCMA.MATERIAL_INFO, data);
                EventBus.getDefault().post(eventMessage);

                finish();
            }
        });
    }

    @Override
    protected void execute() {
        refreshList(true);
    }

    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    public void requestDataResult(boolean isRefresh, MaterialListEntity result) {
        // A null result leaves the list as it is.
        if (null != result) {
            rlvContent.setList(isRefresh, result.list);
        }
    }
}
