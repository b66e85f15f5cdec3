/*
 * Search screen for picking people. An empty search shows the saved keyword history; a non-empty
 * one saves the keyword and asks SearchUserPresenter for matching user groups. The running
 * selection lives in selectUserTabs, which is handed to SearchUserAdapter by reference, so taps in
 * the results and the 已选N人 counter work on the same list. Confirm posts the selection on EventBus
 * as SELECT_USER, saves it as recent choices and closes. onDestroy posts the current list as
 * SELECT_USER_FROM_SEARCH, and receiving that tag while open replaces the selection.
 */
package com.solvitec.hs.hgc.app.chooseuser.search;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserMgr;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SearchRecordTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.chooseuser.UserTreeEntity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserActivity extends BaseActivity<SearchUserPresenter> implements ISearchUserView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.revHistory)
    RecyclerEmptyView revHistory;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.revUser)
    RecyclerEmptyView revUser;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private SelectUserEnum selectUserEnum;
    private boolean isSingle;
    private boolean isContractor;
    private String moduleCode;
    /**
     * Current selection. The same list object is given to userAdapter through setChangeList, so
     * the checkmark toggling the adapter does on tap lands in this list.
     */
    private List<CommonUserTab> selectUserTabs;
    /**
     * Starts empty, so a refresh before any search sends an empty keyword.
     */
    private String keyWord = "";
    /**
     * Read from the select_user_type extra, 0 when absent, and sent with every presenter request.
     */
    private int organOrContractorTypeCode;
    private String organId;

    private SearchUserAdapter userAdapter;
    private SearchRecordAdapter recordAdapter;

    @Override
    protected SearchUserPresenter createPresenter() {
        return new SearchUserPresenter();
    }

    /**
     * Copies the launch extras into fields, and missing extras leave null, false or 0.
     * selectUserTabs may be null here; initView replaces it with an empty list.
     */
    @Override
    protected boolean getData(Intent intent) {
        selectUserEnum = (SelectUserEnum) intent.getSerializableExtra("select_user_code");
        isSingle = intent.getBooleanExtra("select_user_is_single",false);
        selectUserTabs = (List<CommonUserTab>) intent.getSerializableExtra("select_user_list");
        organOrContractorTypeCode = intent.getIntExtra("select_user_type",0);
        isContractor = intent.getBooleanExtra("search_contractor",false);
        moduleCode = intent.getStringExtra("select_user_module");
        organId = intent.getStringExtra("select_user_organ_id");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void initView() {
        setTitleString("搜索");
        // Guarantees a non-null list before the counter, the adapter and later add and remove
        // calls use it.
        if(ListUtils.isEmpty(selectUserTabs)){
            selectUserTabs = new ArrayList<>();
        }
        tvSelected.setText("已选"+selectUserTabs.size()+"人");

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    // An empty keyword switches back to the history panel without saving, while a
                    // non-empty one shows the results panel and records the keyword. refreshList
                    // runs in both cases, so an empty search still requests data with an empty
                    // keyword.
                    if(StringUtils.isEmpty(keyWord)){
                        llHistory.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                    } else {
                        llHistory.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        getPresenter().saveRecord(SearchUserActivity.this, moduleCode, keyWord, organOrContractorTypeCode);
                    }
                    refreshList();
                    return true;
                }
                return false;
            }
        });

        // Starts with no groups, and results arrive later through loadUserInfo.
        userAdapter = new SearchUserAdapter(this,null, isSingle);
        userAdapter.setChangeList(selectUserTabs);
        revUser.setAdapter(userAdapter);
        userAdapter.setChildClickListener(new SearchUserAdapter.childClickListener() {
            @Override
            public void childClick(CommonUserTab userEntity) {
                // Rows whose type code is not 6, 4 or 4031 open the unit screen through the jump
                // helper with the current selection. Rows with those codes are the selectable ones
                // and only refresh the count here.
                if (userEntity.organOrContractorTypeCode != 6 && userEntity.organOrContractorTypeCode != 4 && userEntity.organOrContractorTypeCode != 4031) {
                    SelectUserJumpUtils.jumpToCUnitUserActivity(
                            SearchUserActivity.this, isSingle
                            , selectUserEnum
                            , selectUserTabs
                            , userEntity.organOrUserId
                            , moduleCode);
                } else {
                    selectUserTabs.add(userEntity);

                    int index = -1;
                    for (int i = 0; i < selectUserTabs.size(); i++) {
                        if (StringUtils.equalsStr(userEntity.organOrUserId, selectUserTabs.get(i).organOrUserId)) {
                            index = i;
                        }
                    }

                    if (index != -1) {
                        selectUserTabs.remove(index);
                    } else {
                        selectUserTabs.add(userEntity);
                    }

                    tvSelected.setText("已选" + selectUserTabs.size() + "人");
                }
            }
        });

        recordAdapter = new SearchRecordAdapter(this, null);
        revHistory.setAdapter(recordAdapter);
        recordAdapter.setChildClickListener(new SearchRecordAdapter.childClickListener() {
            @Override
            public void childClick(SearchRecordTab item) {
                // The row leaves the visible list at once, before the presenter deletes the stored
                // record. deleteResult then reloads the history.
                recordAdapter.datas.remove(item);
                recordAdapter.notifyDataSetChanged();

                getPresenter().deleteRecord(SearchUserActivity.this, item);
            }

            @Override
            public void itemClick(SearchRecordTab item) {
                // Reruns a saved search directly; unlike the keyboard search, this path does not
                // save the keyword again.
                etSearch.setText(item.searchStr);
                keyWord = item.searchStr;
                llHistory.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                refreshList();
            }
        });
    }

    @Override
    protected void execute() {
        // Only the history loads on start, and results wait for a search.
        getPresenter().requestRecordData(this, moduleCode, organOrContractorTypeCode);
    }

    /**
     * 刷新列表
     */
    public void refreshList(){
        // Sends the current keyWord, and the groups come back through loadUserInfo.
        getPresenter().requestData(this, moduleCode, keyWord, organOrContractorTypeCode, isContractor, organId);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @OnClick({R.id.tvSelected, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSelected:
                SelectUserJumpUtils.jumpToSelectedUserActivity(this, selectUserEnum, selectUserTabs, moduleCode);
                break;
            case R.id.tvConfirm:
                // The selection is copied into SelectedUserInfo. This path relies on the
                // select_user_code extra having been supplied, and an empty selection shows a
                // toast and keeps the screen open.
                SelectedUserInfo data = new SelectedUserInfo();
                data.moudleCode = selectUserEnum.getCode();
                data.userList.addAll(selectUserTabs);
                if(ListUtils.isEmpty(data.userList)){
                    ToastUtils.showShort("请选择人员~");
                    return;
                }
                // Subscribers receive the selection first. The same list is then stored as recent
                // choices for moduleCode.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER, data));
                CommonUserMgr.getInstance().saveRecentSelect(selectUserTabs, moduleCode);
                finish();
                break;
        }
    }

    @Override
    public void loadUserInfo(List<UserTreeEntity> userTreeEntityList) {
        revUser.setList(userTreeEntityList);
    }

    @Override
    public void loadRecordInfo(List<SearchRecordTab> result) {
        revHistory.setList(result);


    }

    @Override
    public void deleteResult(Boolean result) {
        // Whatever the delete outcome, the history is reloaded from storage, replacing the
        // immediate removal made in the row click.
        getPresenter().requestRecordData(this, moduleCode, organOrContractorTypeCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // SELECT_USER from any screen closes this one too. SELECT_USER_FROM_SEARCH replaces the
        // selection in place, keeping the list object that userAdapter shares.
        if (msg.code == EventBusTag.SELECT_USER) {
            finish();
        } else if(msg.code == EventBusTag.SELECT_USER_FROM_SEARCH){
            // The incoming list is copied before clear() because it may be this very
            // selectUserTabs object, which onDestroy posts; clearing first would empty the source.
            List<CommonUserTab> dataList = new ArrayList<>((List<CommonUserTab>) msg.data);
            selectUserTabs.clear();
            selectUserTabs.addAll(dataList);

            tvSelected.setText("已选" + selectUserTabs.size() + "人");
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, so the final selection, even an unconfirmed one, reaches
        // subscribers.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_USER_FROM_SEARCH, selectUserTabs));
        super.onDestroy();
    }
}
