/*
 * Lists contracts or contract nodes and returns the user's pick to other screens through EventBus.
 * The Intent decides the mode. Searches and pull-to-refresh both call the presenter with the same
 * flags, keyword and contractId, and the result is shown through requestDataResult. In contract
 * mode a tap on a row posts SELECT_CONTRACT and closes the screen. In node mode taps only toggle a
 * check mark in the adapter, and the confirm button posts SELECT_CONTRACT_POINT with whatever the
 * adapter holds.
 */
package com.solvitec.hs.hgc.app.workstart.choosepoint;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc : 选择合同和合同节点
 */
public class SelectContractActivity extends BaseActivity<SelectContractPresenter> implements ISelectContractView {

    @BindView(R.id.listview)
    RefreshListView listView;

    @BindView(R.id.search)
    EditText searchET;

    @BindView(R.id.tv_sure)
    TextView sureTV;
    private SelectContractAdapter adapter;

    /**
     * Stays null until the first search, so the first load and refreshes before any search send a
     * null keyword.
     */
    private String keyword;
    private boolean isContract;
    private boolean isCTWorkStart;
    private int contractId;
    /**
     * A previously chosen node passed in by the caller, used to pre-check that row.
     */
    private SelectContractInfo selectNodeInfo;

    @Override
    protected SelectContractPresenter createPresenter() {
        return new SelectContractPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        isContract = intent.getBooleanExtra("is_contract", false);
        isCTWorkStart = intent.getBooleanExtra("is_contract_work_start", false);
        // Defaults to 0 when the caller does not pass contract_id.
        contractId = intent.getIntExtra("contract_id", 0);
        Serializable serializableExtra = intent.getSerializableExtra("node_info");
        if (serializableExtra!=null){
            selectNodeInfo = (SelectContractInfo)serializableExtra;
        }
        // Always true: every extra is optional, so the screen never refuses to open.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString(isContract ? "选择合同" : "选择合同节点");
        // The confirm button is only needed in node mode, where rows are toggled rather than
        // picked on tap.
        sureTV.setVisibility(isContract ? View.GONE  : View.VISIBLE);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; other editor actions are
                // left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    getPresenter().requestData(SelectContractActivity.this, isContract, isCTWorkStart, keyword, contractId);
                    return true;
                }
                return false;
            }
        });

        // The list starts empty (null) and is filled later through listView.setList.
        adapter = new SelectContractAdapter(this, isContract,selectNodeInfo, null);
        adapter.setOnContractClick(new BaseRVAdapter.OnItemClickListner2<SelectContractInfo>() {
            @Override
            public void onItemClickListner(View itemView, int pos, SelectContractInfo bean) {
                // The adapter calls this listener only in contract mode, so the check here repeats
                // that rule; finish runs after every call.
                if (isContract){
                    EventBus.getDefault().post(new EventMessage<SelectContractInfo>(EventBusTag.SELECT_CONTRACT, bean));
                }
                finish();
            }
        });
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<SelectContractInfo>() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the current keyword.
                execute();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, SelectContractInfo bean) {

            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, isContract, isCTWorkStart, keyword, contractId);
    }

    @Override
    public void requestDataResult(List<SelectContractInfo> list) {
        listView.setList(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contract;
    }

    @OnClick({R.id.tv_sure}) public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_sure:
                if (adapter!=null){
                    // Posts the adapter's current selection, which is null if the user unchecked
                    // every row, so receivers must handle a null payload.
                    EventBus.getDefault().post(new EventMessage<SelectContractInfo>(EventBusTag.SELECT_CONTRACT_POINT, adapter.selectContractInfo));
                    finish();
                }
                break;
        }
    }
}
