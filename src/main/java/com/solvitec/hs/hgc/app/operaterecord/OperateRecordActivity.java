/*
 * Shows a paged list of operation records for the object named in the intent. Intent extras fill
 * one shared request param. Refresh and load-more both go through the presenter, which sets the
 * page number on that param before each request. Results come back through requestDataResult and
 * are handed to the RefreshListView.
 */
package com.solvitec.hs.hgc.app.operaterecord;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;

public class OperateRecordActivity extends BaseActivity<OperateRecordPresenter> implements IOperateRecordView {


    @BindView(R.id.listview)
    RefreshListView listView;


    /**
     * Shared by every request; the presenter changes its page number in place, so refresh and
     * load-more calls build on each other.
     */
    private GetOperateRecordParam param = new GetOperateRecordParam();

    @Override
    protected OperateRecordPresenter createPresenter() {
        return new OperateRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operater_record;

    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing "operate_code" extra reads as 0, which makes getData return false.
        param.objectTableCode = intent.getIntExtra("operate_code", 0);
        param.objectTableId = intent.getStringExtra("operate_id");
        return param.objectTableCode != 0;
    }


    @Override
    protected void initView() {
        setTitleString("操作记录");


        listView.setOnRefreshListenner(new OperateRecordAdapter(this, null), new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onItemClick(int position, Object o) {

            }

            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onLoadMore() {
                // Passing false makes the presenter advance to the next page rather than reset to
                // page 1.
                getPresenter().requestInfo(OperateRecordActivity.this, false, param);
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestInfo(this, true, param);
    }

    @Override
    public void requestDataResult(boolean isRefresh, OperateRecordEntity list) {
        if (list != null) {
            // A null response is ignored; otherwise isRefresh is passed on so the list can tell a
            // refresh from a load-more page.
            listView.setList(isRefresh, list.list);
        }
    }


}
