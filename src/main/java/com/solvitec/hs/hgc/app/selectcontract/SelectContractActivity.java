/*
 * Shows a searchable, pageable list of contracts and returns the one the user taps to whoever is
 * listening on the event bus. getData reads the contract id and the currently chosen id from the
 * intent. initView wires the search box and list callbacks. execute then builds the shared request
 * parameters and loads the first page. Every load goes through refreshList to the presenter, which
 * calls back requestContractResult to fill the list.
 */
package com.solvitec.hs.hgc.app.selectcontract;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *    流程类型：选择合同
 */

public class SelectContractActivity extends BaseActivity<SelectContractPresenter> implements ISelectContractView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;


    /**
     * Created in execute and reused by every later load, so a keyword typed into search also
     * applies to later pull-to-refresh and load-more calls.
     */
    private PublicSelectContractParam param;
    private String busContractId;
    /**
     * Id of the contract already chosen; the adapter draws that row in blue.
     */
    private String chooseId;

    @Override
    protected SelectContractPresenter createPresenter() {
        return new SelectContractPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        busContractId = intent.getStringExtra("select_contract");
        chooseId  = intent.getStringExtra("select_contract_id");
        // Only the "select_contract" extra must be non-empty for this to return true;
        // "select_contract_id" may be absent, in which case no row is highlighted.
        return StringUtils.isNotEmpty(this.busContractId);
    }

    @Override
    protected void initView() {
        setTitleString("选择合同");

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search only updates the keyword and reloads from the start; other filter
                    // fields keep the values set in execute.
                    param.keyword = etSearch.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

        // The adapter starts with no list and is filled by setList once the first response
        // arrives.
        rlvContent.setOnRefreshListenner(new SelectContractAdapter(this, null,chooseId), new RefreshListView.OnRefreshListViewListenner<PublicSelectContractEntity>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, PublicSelectContractEntity model) {
                // The tapped contract goes back through the event bus under SELECT_CONTRACT rather
                // than an activity result, and the screen closes right after posting.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_CONTRACT, model));
                finish();
            }
        });
    }

    @Override
    protected void execute() {
        param = new PublicSelectContractParam();
        param.busContractId = busContractId;
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();
        // False means contracts are not filtered by the user's permissions, per the field's own
        // Javadoc.
        param.checkUserFlag = false;
        refreshList(true);
    }

    /**
     * isRefresh is passed to the presenter and comes back unchanged in requestContractResult,
     * where it tells setList whether this is a fresh load or a load-more.
     */
    private void refreshList(boolean isRefresh) {
        getPresenter().requestContractData(this, param, isRefresh);
    }

    @Override
    public void requestContractResult(boolean isRefresh, List<PublicSelectContractEntity> list) {
        rlvContent.setList(isRefresh, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contract_public;
    }
}
