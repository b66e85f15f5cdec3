/*
 * Screen that walks the check-item tree of one project part level by level and returns the chosen
 * leaf. The step bar starts with an "all" root entry. Tapping a row asks the local store whether
 * the row has children. If it does, the row is pushed as a step and its children are loaded
 * through the presenter. If it does not, the row is copied into an EGCheckItemTab, stored in
 * EngineeringMgr and posted as SELECT_CHECK_ITEM, and the screen closes. Searches, refreshes and
 * step taps all reload with the shared keyword, and results return through loadResult.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.selectcheckitem;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.scenecheck.selectcheckitem.SelectCheckItemInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.CopyUtil;
import com.solvitec.hs.hgc.wigget.tabstepview.TabStepView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EGSelectCheckItemActivity extends BaseActivity<EGSelectCheckItemPresenter>
        implements IEGSelectCheckItemView {
    @BindView(R.id.step_view)
    TabStepView stepView;
    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.listview)
    RefreshListView listView;

    private EGSelectCheckItemAdapter adapter;

    /**
     * Project part whose items are listed; stays 0 when the extra is absent.
     */
    private int busProjectParaId = 0;
    /**
     * Starting parent level from the intent, used by execute and by search; step navigation passes
     * its own parent id instead.
     */
    private int checkItemId = 0;

    @Override
    protected EGSelectCheckItemPresenter createPresenter() {
        return new EGSelectCheckItemPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_checkitem;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Missing extras fall back to 0, which the presenter query turns into the root parent
        // level "0".
        busProjectParaId = intent.getIntExtra("busProjectParaId", 0);
        checkItemId = intent.getIntExtra("check_item_id", 0);
        // Always true, so the screen opens even without extras.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择检查项");
        initSearchEt();
        // Starts with no data; rows arrive later through listView.setList in loadResult.
        adapter = new EGSelectCheckItemAdapter(this, null);
        // The root entry is added first so step position 0 always means the top level; it is a
        // SelectCheckItemInfo, not an EGSelctCheckInfo, which is why the cast below is done only
        // for later positions.
        SelectCheckItemInfo allItem = new SelectCheckItemInfo();
        allItem.name = "全部";
        stepView.addItem(allItem);
        stepView.setOnItemClick(new TabStepView.OnItemClick() {
            @Override
            public void onItemClick(int position, Object object) {
                if (position == 0) {
                    // Top level: parent id 0 with the current keyword, loaded without a Context,
                    // so no progress subscriber is used.
                    getPresenter().loadCheckItem(busProjectParaId, 0, keyword);
                } else {
                    // Later steps are rows pushed by the item click handler, so the object is the
                    // EGSelctCheckInfo whose children should be shown.
                    EGSelctCheckInfo info = (EGSelctCheckInfo) object;
                    if (info != null) {
                        getPresenter().loadCheckItem(busProjectParaId, info.busCheckItemId, keyword);
                    }
                }
            }
        });

        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<EGSelctCheckInfo>() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the intent's starting level (checkItemId), not the step
                // currently shown.
                execute();
            }

            // Nothing to page: each load returns a whole level in one list.
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onItemClick(int position, final EGSelctCheckInfo item) {
                // An item without children is the final selection; otherwise descend into its children
                EngineeringMgr.getInstance().getCount(EGCheckItemTab.class, new CustomSubscriber<>(new
                        SubscriberOnNextListener<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                                // No stored row has this item as its parent, so it is a leaf. For
                                // example, item 12 with zero rows matching parentCheckItemId = 12
                                // is selected instead of opened.
                                if (integer == 0) {
                                    // Converted to the table type because setSelectCheckItemId and
                                    // the posted event carry EGCheckItemTab.
                                    EGCheckItemTab info = CopyUtil.copyObject(item, EGCheckItemTab.class);
                                    EngineeringMgr.getInstance().setSelectCheckItemId(info);
                                    // This event also reaches onReceiveEvent on any open instance
                                    // of this screen, and each of them finishes.
                                    EventBus.getDefault().post(new EventMessage<EGCheckItemTab>(EventBusTag.SELECT_CHECK_ITEM, info));
                                    finish();
                                } else {
                                    // The step label field name is filled from busCheckItemName
                                    // before pushing, as it is for the root entry.
                                    item.name = item.busCheckItemName;
                                    stepView.addItem(item);
                                    // Children load with the same keyword, so an active search
                                    // keeps filtering the deeper levels.
                                    getPresenter().loadCheckItem(busProjectParaId, item.busCheckItemId, keyword);
                                }
                            }
                        }), "busProjectParaId = ? and parentCheckItemId = ?", "" + busProjectParaId,
                        "" + item.busCheckItemId);
            }
        });

    }

    /**
     * Shared filter text for every load path. It starts empty, which makes the LIKE pattern "%%",
     * so no non-null name is filtered out.
     */
    private String keyword = "";

    private void initSearchEt() {
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a query; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    // Search reloads from checkItemId rather than the open step, and passes the
                    // Context, so the progress subscriber is used.
                    getPresenter().loadCheckItem(EGSelectCheckItemActivity.this, busProjectParaId, checkItemId,
                            keyword);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().loadCheckItem(this, busProjectParaId, checkItemId, keyword);
    }

    @Override
    public void loadResult(List<EGSelctCheckInfo> list) {
        // The keyword goes to the adapter before the list is set, so highlighting matches the
        // query that produced these rows.
        adapter.refreshKeyword(keyword);
        listView.setList(list);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessge) {
        // Only SELECT_CHECK_ITEM is handled: when a leaf is picked, every open picker instance
        // closes.
        switch (eventMessge.code) {
            case EventBusTag.SELECT_CHECK_ITEM:
                finish();
        }
    }
}
