/*
 * Shows a refreshable list of sections and lets the user pick one. Both refresh and the first load
 * call execute, which asks the presenter for data and hands the result to the list. Tapping a row
 * posts the choice over EventBus and closes the screen.
 */
package com.solvitec.hs.hgc.app.scenecheck.addbatech.selectpara;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCParaTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SCSelectParaActivity extends BaseActivity<SCSelectParaPresenter> implements ISCSelectParaView {

    @BindView(R.id.listview)
    RefreshListView listView;

    private SCSelectParaAdapter adapter;
    /**
     * Nothing in this class changes this value, so the adapter always receives an empty keyword.
     */
    private String keyword = "";

    @Override
    protected SCSelectParaPresenter createPresenter() {
        return new SCSelectParaPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_para;
    }

    @Override
    protected boolean getData(Intent data) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择标段");

        // Starts with no data; rows arrive only through listView.setList in loadResult.
        adapter = new SCSelectParaAdapter(this, null);

        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<SCParaInfo>() {

            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, SCParaInfo data) {
                // The picked row is repackaged as an SCParaTab, with the name copied into
                // projectParaName.
                SCParaTab tab = new SCParaTab();
                tab.busProjectParaId = data.busProjectParaId;
                tab.projectParaName = data.busProjectParaName;

                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_PARA, tab));

                finish();
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().loadPara(this);
    }

    @Override
    public void loadResult(List<SCParaInfo> data) {
        // The keyword is set before the list, so the rows that setList binds already see it.
        adapter.refreshKeyword(keyword);
        listView.setList(data);
    }
}
