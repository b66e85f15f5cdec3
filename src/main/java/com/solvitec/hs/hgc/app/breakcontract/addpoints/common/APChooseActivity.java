/*
 * Picker screen for the add-point flow that shows contractors, scoring rules or penalty standards,
 * chosen by the type extra, with keyword search. Tapping an item posts it on EventBus and closes
 * the screen. getData reads the intent extras, initView sets up the views and the three adapters,
 * and execute triggers the first load. Each request goes through APChoosePresenter. Its result
 * callback installs the matching adapter and listener on the list and then fills it.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints.common;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.AddPointActivity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class APChooseActivity extends BaseActivity<APChoosePresenter> implements IAPChooseView {

    @BindView(R.id.rlv_content)
    RefreshListView rlvContent;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.search)
    EditText searchET;
    /**
     * Holds one of AddPointActivity's CONTRACT, RULE or STANDARD constants; 0 means the extra was
     * absent.
     */
    private int type;
    private boolean isFromVT;
    private String busContractorId;
    /**
     * Null until the first search, so the first load is sent with a null keyword.
     */
    private String keyWord;
    /**
     * Id of the currently chosen item, handed to each adapter so that row can be marked.
     */
    private String chooseId;
    private ChooseContractAdapter contractAdapter;
    private ChooseRuleAdapter ruleAdapter;
    private ChooseStandardAdapter standardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ap_choose;
    }

    @Override
    protected APChoosePresenter createPresenter() {
        return new APChoosePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        type = intent.getIntExtra("bcchoosetype", 0);
        busContractorId = intent.getStringExtra("bccontractorid");
        chooseId = intent.getStringExtra("bcchooseid");
        // isfromvt is passed only to the standard adapter.
        isFromVT = intent.getBooleanExtra("isfromvt", false);
        // Returns false when the type is missing or 0, so no supported picker type reaches
        // initView as valid.
        return type != 0;
    }

    @Override
    protected void initView() {
        if (type == AddPointActivity.CONTRACT) {
            setTitleString("选择承建商");
            searchET.setHint("按承建商名称搜索");
        } else if (type == AddPointActivity.RULE) {
            setTitleString("选择计分规则");
            searchET.setHint("按规则名称搜索");
        } else if (type == AddPointActivity.STANDARD) {
            setTitleString("选择扣罚规则");
            searchET.setHint("按扣罚规则名称搜索");
        }
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a reload. Other actions return false, so
                // their default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is read only here, so text typed without pressing search is not
                    // used by a pull-to-refresh.
                    keyWord = searchET.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });
        // The adapters start with null data; each list arrives through setList when its request
        // returns.
        contractAdapter = new ChooseContractAdapter(this, null, chooseId);
        ruleAdapter = new ChooseRuleAdapter(this, null, chooseId);
        standardAdapter = new ChooseStandardAdapter(this, null, chooseId, isFromVT);
    }

    @Override
    protected void execute() {
        refreshList(true);
    }

    /**
     * true reloads the list; false is handed back to setList unchanged, which appends. The
     * requests have no pages, so false would append the same whole list again; load-more passes
     * true.
     */
    private void refreshList(boolean finish) {
        // Any other type sends no request, which leaves the list empty.
        if (type == AddPointActivity.CONTRACT) {
            getPresenter().requestContractData(this, UserMgr.getInstance().getProjectIdStr(), keyWord, finish);
        } else if (type == AddPointActivity.RULE) {
            getPresenter().requestRuleData(this, UserMgr.getInstance().getProjectIdStr(), keyWord, busContractorId, finish);
        } else if (type == AddPointActivity.STANDARD) {
            getPresenter().requestStandardData(this, UserMgr.getInstance().getProjectIdStr(), keyWord, finish);
        }
    }

    @Override
    public void requestContractResult(boolean finish, List<APContractEntity> datas) {
        // The adapter and listener are set again on each result, so the callbacks follow the type
        // just loaded.
        rlvContent.setOnRefreshListenner(contractAdapter, new RefreshListView.OnRefreshListViewListenner<APContractEntity>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(true);
            }

            @Override
            public void onItemClick(int position, APContractEntity data) {
                // The chosen entity is posted under a per-type tag and then the picker closes. The
                // caller must be subscribed on EventBus to receive it.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.BreakContract.BC_CHOOSE_CONTRACT, data));
                finish();
            }
        });
        rlvContent.setList(finish, datas);
    }

    @Override
    public void requestRuleResult(boolean finish, List<APRuleEntity> datas) {
        rlvContent.setOnRefreshListenner(ruleAdapter, new RefreshListView.OnRefreshListViewListenner<APRuleEntity>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(true);
            }

            @Override
            public void onItemClick(int position, APRuleEntity data) {
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.BreakContract.BC_CHOOSE_RULE, data));
                finish();
            }
        });
        rlvContent.setList(finish, datas);
    }

    @Override
    public void requestStandardResult(boolean finish, List<APStandardEntity> datas) {
        rlvContent.setOnRefreshListenner(standardAdapter, new RefreshListView.OnRefreshListViewListenner<APStandardEntity>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(true);
            }

            @Override
            public void onItemClick(int position, APStandardEntity data) {
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.BreakContract.BC_CHOOSE_STANDARD, data));
                finish();
            }
        });
        rlvContent.setList(finish, datas);
    }
}
