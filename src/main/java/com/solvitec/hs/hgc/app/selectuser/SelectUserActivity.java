/*
 * Lets the user pick people from an inside list and an outside list, then posts the picks and
 * closes. Intent extras set the mode, whether only one person may be picked, and the ids picked
 * before. initView hides panels for some modes and wires two pick lists and two picked grids.
 * execute, a pull-to-refresh or a search submit calls the presenter, and results arrive through
 * one of four load callbacks; each refills the pick lists in place and, only when isRefresh is
 * true (as execute requests), rebuilds the picked grids from the passed ids. Every pick, deletion
 * and reload keeps the grids, the adapters' change lists and the counter in step, and the confirm
 * button hands the picks to EventBus.
 */
package com.solvitec.hs.hgc.app.selectuser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.measure.common.tab.MeasureUserTab;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCUserTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.CopyUtil;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectUserActivity extends BaseActivity<SelectUserPresenter> implements ISelectUserView {
    @BindView(R.id.search)
    EditText searchET;

    //内部已选择
    @BindView(R.id.rv_inside)
    RecyclerView insideSelectedRV;
    //外部已选择
    @BindView(R.id.rv_outside)
    RecyclerView outsideSelectedRV;
    //内部列表
    @BindView(R.id.rv_inside_list)
    RecyclerView insideRV;
    //外部列表
    @BindView(R.id.rv_outside_list)
    RecyclerView outsideRV;
    //已选人员数
    @BindView(R.id.tv_count)
    TagTextView countTV;
    //内部人员
    @BindView(R.id.ll_inside_select)
    LinearLayout selectInsideLL;
    //内部人员
    @BindView(R.id.ll_inside)
    LinearLayout insideLL;
    //外部人员
    @BindView(R.id.ll_outside_select)
    LinearLayout selectOutsideLL;
    //外部人员
    @BindView(R.id.ll_outside)
    LinearLayout outsideLL;
    //刷新加载动画
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    //当前搜索关键字
    private String keyword = "";
    //是否单选 默认为false
    private boolean isSingle;
    //数据源
    private SelectUserAdapter insideAdapter;
    private SelectUserAdapter outsideAdapter;
    private SelectedUserAdapter insideSelectAdapter;
    private SelectedUserAdapter outsideSelectedAdapter;

    /**
     * Pick and picked lists are only cleared and refilled in place, never reassigned, because the
     * adapters created in initView are built over these same list objects and are then just told
     * to redraw.
     */
    private List<EGUserTab> insideSelectedList = new ArrayList<>();
    private List<EGUserTab> outsideSelectedList = new ArrayList<>();
    private List<EGUserTab> insideList = new ArrayList<>();
    private List<EGUserTab> outsideList = new ArrayList<>();

    //传入的已选人员id
    private List<Integer> selectUserIdList;

    /**
     * Null unless the mode is VT_TZR or GCMA_JLYSR, which set it to 2; it goes unchanged into
     * every presenter request.
     */
    private Integer selectZon;//2=外部

    /**
     * Set only for GCMA_JLYSR; null otherwise and passed to every request as is.
     */
    private String contractorTypeCode;
    private String companyId;
    private Integer moudleCode;
    private Integer checkContract;

    /**
     * Read from the intent in getData; it chooses which panels initView hides and supplies the
     * module code in the confirm result.
     */
    private SelectUserEnum selectUserEnum;

    @Override
    protected SelectUserPresenter createPresenter() {
        return new SelectUserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_user;
    }


    @Override
    protected boolean getData(Intent intent) {
        // isSingle defaults to false, so picking is multiple unless the caller opts in; the id
        // list may be null, which the later matching tolerates through ListUtils.isNotEmpty.
        isSingle = intent.getBooleanExtra("select_user_is_single", false);
        selectUserIdList = (List<Integer>) intent.getSerializableExtra("select_user_list");
        selectUserEnum = (SelectUserEnum) intent.getSerializableExtra("select_user_code");
        // A missing contract extra yields 0, not null, so the presenter always receives a number
        // here.
        checkContract = intent.getIntExtra("contract_id",0);
        companyId = intent.getStringExtra("select_user_company_id");
        // Reports whether the mode extra was present; the rest of the class dereferences
        // selectUserEnum, for example getCode in onViewClick.
        return selectUserEnum != null;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        setTitleString("选择人员");

        // These modes keep only the outside panels visible; VT_TZR is also handled just below,
        // where it additionally sets selectZon to 2.
        if (selectUserEnum == SelectUserEnum.EG_JSR || selectUserEnum == SelectUserEnum.MEASURE_ZGR || selectUserEnum == SelectUserEnum.SHOWPLAN_MODIFY_ZGR
                || selectUserEnum == SelectUserEnum.SHOWPLAN_ADD_ZGR || selectUserEnum == SelectUserEnum.VT_TZR) {
            selectInsideLL.setVisibility(View.GONE);
            insideLL.setVisibility(View.GONE);
        }

        if (selectUserEnum == SelectUserEnum.VT_TZR) {
            selectZon = 2;
            selectInsideLL.setVisibility(View.GONE);
            insideLL.setVisibility(View.GONE);
        }

        // VT_SHR is the opposite case: only the inside panels stay visible.
        if (selectUserEnum == SelectUserEnum.VT_SHR) {
            selectOutsideLL.setVisibility(View.GONE);
            outsideLL.setVisibility(View.GONE);
        }
        // GCMA_JLYSR adds a contractor type code and selectZon 2 and hides the inside panels; both
        // fields are read by every later request, so they must be set before any request is made.
        if (selectUserEnum == SelectUserEnum.GCMA_JLYSR) {
            contractorTypeCode = "4031";
            selectZon = 2;
            selectInsideLL.setVisibility(View.GONE);
            insideLL.setVisibility(View.GONE);
        }


        //已选择内部
        GridLayoutManager insideSelectedLayoutManager = new GridLayoutManager(this, 2);
        insideSelectedRV.setLayoutManager(insideSelectedLayoutManager);
        insideSelectAdapter = new SelectedUserAdapter(this, insideSelectedList, true);
        insideSelectedRV.setAdapter(insideSelectAdapter);

        //已选择外部
        GridLayoutManager outsideSelectedLayoutManager = new GridLayoutManager(this, 2);
        outsideSelectedRV.setLayoutManager(outsideSelectedLayoutManager);
        outsideSelectedAdapter = new SelectedUserAdapter(this, outsideSelectedList, false);
        outsideSelectedRV.setAdapter(outsideSelectedAdapter);

        //选择内部
        LinearLayoutManager insideLayoutManager = new LinearLayoutManager(this) {
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        insideLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        insideRV.setLayoutManager(insideLayoutManager);
        //选择外部
        LinearLayoutManager outsideLayoutManager = new LinearLayoutManager(this) {
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        outsideLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        outsideRV.setLayoutManager(outsideLayoutManager);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner is stopped at once rather than when data returns, and the reload
                // passes isRefresh false, so current picks survive and the passed ids are not
                // reapplied; the last submitted keyword is reused.
                refreshLayout.finishRefresh();
                getPresenter().requestData(SelectUserActivity.this, false, selectUserEnum, keyword, selectZon,
                        moudleCode, companyId, checkContract, contractorTypeCode);
            }
        });

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Only the keyboard's search action runs a query and consumes the event; other
                // actions return false so default handling continues. Text typed without
                // submitting never reaches keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    getPresenter().requestData(SelectUserActivity.this, false, selectUserEnum, keyword,
                            selectZon, moudleCode, companyId, checkContract, contractorTypeCode);
                    return true;
                }
                return false;
            }
        });

        // Both pick lists share the isSingle flag; the click callbacks below empty the other panel
        // whenever the adapter passes clearOthers.
        insideAdapter = new SelectUserAdapter(this, isSingle, insideList);
        insideRV.setAdapter(insideAdapter);
        outsideAdapter = new SelectUserAdapter(this, isSingle, outsideList);
        outsideRV.setAdapter(outsideAdapter);

        // Each click rebuilds the inside grid wholesale from the adapter's getChangeUser list
        // rather than adding the clicked entity, so the grid mirrors the adapter's own state.
        insideAdapter.setOnItemClick(new SelectUserAdapter.OnUserItemCLick() {
            @SuppressLint("SetTextI18n")
            @Override
            public void click(View view, EGUserTab entity, boolean clearOthers) {
                // With clearOthers the outside picks are dropped from both the outside grid and
                // the outside adapter's change list; clearing only the grid would let them
                // reappear on the next outside click, which copies that change list back.
                if (clearOthers) {
                    outsideSelectedList.clear();
                    outsideSelectedAdapter.notifyDataSetChanged();

                    outsideAdapter.getChangeUser().clear();
                    outsideAdapter.notifyDataSetChanged();
                }

                insideSelectedList.clear();
                insideSelectedList.addAll(insideAdapter.getChangeUser());
                insideSelectAdapter.notifyDataSetChanged();

                // Counter example: two inside and one outside pick give the text 已选人员(3), with (3)
                // passed as the part to highlight.
                int count = insideSelectedList.size() + outsideSelectedList.size();
                countTV.setSpecifiedTextsColor("已选人员(" + count + ")", "(" + count + ")");
            }
        });

        // Mirror of the inside handler with the two panels swapped.
        outsideAdapter.setOnItemClick(new SelectUserAdapter.OnUserItemCLick() {
            @SuppressLint("SetTextI18n")
            @Override
            public void click(View view, EGUserTab entity, boolean clearOthers) {
                if (clearOthers) {
                    insideSelectedList.clear();
                    insideSelectAdapter.notifyDataSetChanged();

                    insideAdapter.getChangeUser().clear();
                    insideAdapter.notifyDataSetChanged();
                }

                outsideSelectedList.clear();
                outsideSelectedList.addAll(outsideAdapter.getChangeUser());
                outsideSelectedAdapter.notifyDataSetChanged();

                int count = insideSelectedList.size() + outsideSelectedList.size();
                countTV.setSpecifiedTextsColor("已选人员(" + count + ")", "(" + count + ")");
            }
        });

        insideSelectAdapter.setOnDeleteClick(new BaseRVAdapter.OnItemClickListner2<EGUserTab>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClickListner(View view, int position, EGUserTab model) {
                // Walking backwards lets remove(i) run without skipping the element that slides
                // into index i, and every entry with the deleted userId goes, duplicates included.
                // The adapter's change list must lose the user too, or the next inside click would
                // copy it back into the grid.
                for (int i = insideSelectedList.size() - 1; i >= 0; i--) {
                    if (insideSelectedList.get(i).userId == model.userId) {
                        insideSelectedList.remove(i);
                        insideSelectAdapter.notifyDataSetChanged();
                    }
                }
                for (int i = insideAdapter.getChangeUser().size() - 1; i >= 0; i--) {
                    if (insideAdapter.getChangeUser().get(i).userId == model.userId) {
                        insideAdapter.getChangeUser().remove(i);
                        insideAdapter.notifyDataSetChanged();
                    }
                }
                int count = insideSelectedList.size() + outsideSelectedList.size();
                countTV.setSpecifiedTextsColor("已选人员(" + count + ")", "(" + count + ")");
            }
        });

        outsideSelectedAdapter.setOnDeleteClick(new BaseRVAdapter.OnItemClickListner2<EGUserTab>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClickListner(View view, int position, EGUserTab model) {
                for (int i = outsideSelectedList.size() - 1; i >= 0; i--) {
                    if (outsideSelectedList.get(i).userId == model.userId) {
                        outsideSelectedList.remove(i);
                        outsideSelectedAdapter.notifyDataSetChanged();
                    }
                }
                // Same two-step removal for the outside side: grid first, then the outside
                // adapter's change list, then the shared counter.
                for (int i = outsideAdapter.getChangeUser().size() - 1; i >= 0; i--) {
                    if (outsideAdapter.getChangeUser().get(i).userId == model.userId) {
                        outsideAdapter.getChangeUser().remove(i);
                        outsideAdapter.notifyDataSetChanged();
                    }
                }
                int count = insideSelectedList.size() + outsideSelectedList.size();
                countTV.setSpecifiedTextsColor("已选人员(" + count + ")", "(" + count + ")");
            }
        });
    }

    /**
     * The first load asks with isRefresh true, the one call in this class that turns the passed
     * ids into picks.
     */
    @Override
    protected void execute() {
        //获取人员表
        getPresenter().requestData(this, true, selectUserEnum, keyword, selectZon, moudleCode, companyId, checkContract, contractorTypeCode);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void requestDataResult(boolean isRefresh, SelectUserEntity selectUserEntity) {
        // The pick lists are emptied before the null check, so a null result leaves both lists
        // blank while earlier picks stay.
        insideList.clear();
        outsideList.clear();

        if (selectUserEntity != null) {
            // Members are tagged 1 (inside) or 2 (outside) on the received objects themselves,
            // matching the userType test the other callbacks use.
            if (ListUtils.isNotEmpty(selectUserEntity.insideUserList)) {
                for (int i = 0; i < selectUserEntity.insideUserList.size(); i++) {
                    selectUserEntity.insideUserList.get(i).userType = 1;
                }
                insideList.addAll(selectUserEntity.insideUserList);
            }

            if (ListUtils.isNotEmpty(selectUserEntity.outsideUserList)) {
                for (int i = 0; i < selectUserEntity.outsideUserList.size(); i++) {
                    selectUserEntity.outsideUserList.get(i).userType = 2;
                }
                outsideList.addAll(selectUserEntity.outsideUserList);
            }

            // On a refresh, picks are rebuilt from the passed ids. The outer loop walks the ids in
            // order, so the grids follow that order: ids [7, 3], both inside users, give an inside
            // grid of [7, 3]. An id listed twice is added twice.
            if (isRefresh) {
                //clear选过的
                insideSelectedList.clear();
                outsideSelectedList.clear();

                //清除上次选择的
                insideAdapter.refreshData(selectUserIdList);
                outsideAdapter.refreshData(selectUserIdList);

                //找到选中的人
                if (ListUtils.isNotEmpty(selectUserIdList)) {
                    for (int i = 0; i < selectUserIdList.size(); i++) {
                        if (ListUtils.isNotEmpty(selectUserEntity.insideUserList)) {
                            for (int j = 0; j < selectUserEntity.insideUserList.size(); j++) {
                                if (selectUserIdList.get(i).intValue() == selectUserEntity.insideUserList.get(j).userId)
                                    insideSelectedList.add(selectUserEntity.insideUserList.get(j));
                            }
                        }

                        if (ListUtils.isNotEmpty(selectUserEntity.outsideUserList)) {
                            for (int j = 0; j < selectUserEntity.outsideUserList.size(); j++) {
                                if (selectUserIdList.get(i).intValue() == selectUserEntity.outsideUserList.get(j).userId)
                                    outsideSelectedList.add(selectUserEntity.outsideUserList.get(j));
                            }
                        }
                    }

                    outsideSelectedAdapter.notifyDataSetChanged();
                    insideSelectAdapter.notifyDataSetChanged();
                    countTV.setSpecifiedTextsColor("已选人员(" + (insideSelectedList.size() + outsideSelectedList.size()) + ")", "(" + (insideSelectedList.size() + outsideSelectedList.size()) + ")");
                }
            }
        }

        // Both pick lists are redrawn on every path, including a null result.
        insideAdapter.notifyDataSetChanged();
        outsideAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadUserInfo(boolean isRefresh, List<EGUserTab> list) {
        // Unlike requestDataResult, users arrive in one list and are split by userType: 1 goes
        // inside, any other value, 0 or 2 alike, goes outside.
        insideList.clear();
        outsideList.clear();

        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).userType == 1) {//内部
                    insideList.add(list.get(i));
                } else {//外部
                    outsideList.add(list.get(i));
                }
            }

            if (isRefresh) {
                //clear选过的
                insideSelectedList.clear();
                outsideSelectedList.clear();

                //清除上次选择的
                insideAdapter.refreshData(selectUserIdList);
                outsideAdapter.refreshData(selectUserIdList);

                if (ListUtils.isNotEmpty(selectUserIdList)) {
                    for (int i = 0; i < selectUserIdList.size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            // The else-if sends a matching id to the outside grid whenever
                            // userType is not 1, consistent with the split above.
                            if (list.get(j).userType == 1 && selectUserIdList.get(i).intValue() == list.get(j).userId) {
                                insideSelectedList.add(list.get(j));
                            } else if (selectUserIdList.get(i).intValue() == list.get(j).userId) {
                                outsideSelectedList.add(list.get(j));
                            }
                        }
                    }

                    outsideSelectedAdapter.notifyDataSetChanged();
                    insideSelectAdapter.notifyDataSetChanged();
                }
            }
        }
        insideAdapter.notifyDataSetChanged();
        outsideAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadSCUserInfo(boolean isRefresh, List<SCUserTab> list) {
        // Site-check users are copied into EGUserTab objects with CopyUtil and then take the
        // setData path; the split there reads userType from the copies.
        List<EGUserTab> egUserTabList = CopyUtil.copyList(list, EGUserTab.class);
        setData(isRefresh, egUserTabList);
    }

    @Override
    public void loadMeasureUserInfo(boolean isRefresh, List<MeasureUserTab> list) {
        // Measure users follow the same copy-then-setData route.
        List<EGUserTab> egUserTabList = CopyUtil.copyList(list, EGUserTab.class);
        setData(isRefresh, egUserTabList);
    }

    /**
     * Same as loadUserInfo, except the counter is also set, from the number of matched users.
     */
    @SuppressLint("SetTextI18n")
    private void setData(boolean isRefresh, List<EGUserTab> list) {
        insideList.clear();
        outsideList.clear();

        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).userType == 1) {//内部
                    insideList.add(list.get(i));
                } else {//外部
                    outsideList.add(list.get(i));
                }
            }

            if (isRefresh) {
                //clear选过的
                insideSelectedList.clear();
                outsideSelectedList.clear();

                //清除上次选择的
                insideAdapter.refreshData(selectUserIdList);
                outsideAdapter.refreshData(selectUserIdList);

                if (ListUtils.isNotEmpty(selectUserIdList)) {
                    for (int i = 0; i < selectUserIdList.size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).userType == 1 && selectUserIdList.get(i).intValue() == list.get(j).userId) {
                                insideSelectedList.add(list.get(j));
                            } else if (selectUserIdList.get(i).intValue() == list.get(j).userId) {
                                outsideSelectedList.add(list.get(j));
                            }
                        }
                    }

                    outsideSelectedAdapter.notifyDataSetChanged();
                    insideSelectAdapter.notifyDataSetChanged();
                    // Here the counter is recomputed after the rebuild; one inside and two outside
                    // matches show 已选人员(3).
                    int count = insideSelectedList.size() + outsideSelectedList.size();
                    countTV.setSpecifiedTextsColor("已选人员(" + count + ")", "(" + count + ")");
                }
            }
        }
        insideAdapter.notifyDataSetChanged();
        outsideAdapter.notifyDataSetChanged();
    }

    /**
     * Confirm button, wired by the view binder through a debouncing listener.
     */
    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                SelectUserInfo selectUserInfo = new SelectUserInfo();
                // The result carries the mode's code and the inside picks followed by the outside
                // picks, read from the grid adapters' data.
                selectUserInfo.moudleCode = selectUserEnum.getCode();
                selectUserInfo.userList.addAll(insideSelectAdapter.datas);
                selectUserInfo.userList.addAll(outsideSelectedAdapter.datas);
                // With nothing picked, a toast appears and the screen stays open.
                if (ListUtils.isEmpty(selectUserInfo.userList)) {
                    ToastUtils.showShort("请选择人员~");
                    return;
                }
                // The selection leaves through the default EventBus under the SELECT_USER tag,
                // reaching any subscriber for it; the screen closes right after posting.
                EventBus.getDefault().post(new EventMessage<SelectUserInfo>(EventBusTag.SELECT_USER, selectUserInfo));
                finish();
                break;
        }
    }
}
