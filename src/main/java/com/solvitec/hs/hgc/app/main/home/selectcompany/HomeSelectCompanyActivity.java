/*
 * Lets the user walk down an organization tree and pick one node, which is posted on the EventBus
 * as SELECT_COMPANY before the screen closes. The presenter fetches the tree and passes the top
 * level back through requestData, which shows a list and records it as the presenter's
 * currentList. Tapping a row that has children pushes it onto the step view and shows its
 * children. Tapping a step jumps back to that level, and position 0 returns to the presenter's
 * allList. The search key filters only the level now shown, because the presenter filters its
 * currentList.
 */
package com.solvitec.hs.hgc.app.main.home.selectcompany;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.tabstepview.TabStepView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSelectCompanyActivity extends BaseActivity<HomeSelectCompanyPresenter> implements IHomeSelectCompanyView {

    //    用来存储当前的关键字
    private String keyword = "";
    /**
     * Created later in initView than the search listener, but that listener only reads it when a
     * search action fires.
     */
    private SelectHomeCompanyItemAdapter adapter;

    @BindView(R.id.listview)
    RefreshListView listView;

    @BindView(R.id.search)
    EditText searchET;

    @BindView(R.id.step_view)
    TabStepView stepView;

    @Override
    protected HomeSelectCompanyPresenter createPresenter() {
        return new HomeSelectCompanyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_checkitem;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        SelectCompanyInfo info;
        setTitleString("选择组织");
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false and
                // is left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is kept in the field so that requestData can reapply the
                    // highlight whenever another level is shown.
                    keyword = searchET.getText().toString();
                    adapter.refreshKeyword(keyword);
                    // loadCheckItem filters the presenter's currentList, so the search stays
                    // within the current level of the tree.
                    listView.setList(getPresenter().loadCheckItem(keyword));
                    return true;
                }
                return false;
            }
        });

        adapter = new SelectHomeCompanyItemAdapter(HomeSelectCompanyActivity.this, null);
        adapter.setOnSelectClick(new BaseRVAdapter.OnItemClickListner2<SelectCompanyInfo>() {
            @Override
            public void onItemClickListner(View view, int position, SelectCompanyInfo selectCompanyInfo) {
                // The adapter shows the select button only on rows that have children, so this
                // path returns a parent node instead of opening it.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_COMPANY, selectCompanyInfo));
                finish();
            }
        });

        //        向步骤视图加入预设的项目
        info = new SelectCompanyInfo();
        // Root step with no children of its own; the step click handler maps position 0 to the
        // presenter's full top-level list.
        info.name = "集团";
        stepView.addItem(info);

        stepView.setOnItemClick(new TabStepView.OnItemClick() {
            @Override
            public void onItemClick(int position, Object data) {
                SelectCompanyInfo clickItem = (SelectCompanyInfo) data;
                if (position == 0) {
                    requestData(getPresenter().allList);
                }else {
                    requestData(clickItem.children);
                }
            }
        });

        // Row clicks reach onItemClick with the tapped item, and pull-to-refresh reaches
        // onRefresh.
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<SelectCompanyInfo>() {
            @Override
            public void onRefresh() {
                // Re-fetches the whole tree; the presenter then calls requestData with the top
                // level.
                execute();
            }

            @Override
            public void onItemClick(int id, SelectCompanyInfo info) {
                // A null or empty children list marks a leaf, which is returned at once.
                if (ListUtils.isEmpty(info.children)) {
//                        不再有下层数据表名该item为子项，点击后返回。添加到消息总线中
                    EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_COMPANY, info));
                    finish();
                } else {
//                        还有下层数据，点击后继续刷新
                    info.name = info.organProjectName;
                    stepView.addItem(info);
                    requestData(info.children);
                }
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Also closes when an SC_SELECT_CHECK_ITEM event arrives on the main thread.
        if (event.code == EventBusTag.SC_SELECT_CHECK_ITEM) {
            finish();
        }
    }

    @Override
    public void requestData(List<SelectCompanyInfo> infos) {
        // currentList is reassigned even for a null or empty list, but setList is skipped in that
        // case, so the rows on screen stay as they were.
        getPresenter().currentList = infos;
        if (ListUtils.isNotEmpty(infos)) {
            adapter.refreshKeyword(keyword);
            listView.setList(infos);
        }
    }
}
