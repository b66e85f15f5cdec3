/*
 * Screen for picking a check item from a locally stored tree, filtered by a search keyword. The
 * presenter loads the children of checkId under paraId, and loadResult passes them to the adapter
 * and list. The step view is a breadcrumb that starts with an "all" root, and tapping an entry
 * reloads that level. Tapping a row counts its children. With none, it posts a copy of the row as
 * SC_SELECT_CHECK_ITEM on EventBus and closes. Otherwise it appends the row to the breadcrumb and
 * loads its children.
 */
package com.solvitec.hs.hgc.app.scenecheck.selectcheckitem;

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
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.checkitem.SCCheckItemTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.CopyUtil;
import com.solvitec.hs.hgc.wigget.tabstepview.TabStepView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：选择检查项
 **/
public class SCSelectCheckItemActivity extends BaseActivity<SCSelectCheckItemPresenter> implements ISCSelectCheckItemView {

    @BindView(R.id.listview)
    RefreshListView listView;
    @BindView(R.id.search)
    EditText searchET;
    @BindView(R.id.step_view)
    TabStepView stepView;

    private SCSelectCheckItemAdapter adapter;
    /**
     * Project parameter id read from the intent. It defaults to 0 when absent and takes part in
     * every query this screen makes.
     */
    private int paraId;
    /**
     * Parent id of the level being shown, where 0 is the top level. Breadcrumb taps and row taps
     * update it, so a pull-to-refresh reloads whichever level is current.
     */
    private int checkId;

    /**
     * Starts empty, which the presenter turns into "%%" and so matches every non-null name. It is
     * only replaced when the search action fires.
     */
    private String keyword = "";

    @Override
    protected SCSelectCheckItemPresenter createPresenter() {
        return new SCSelectCheckItemPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_checkitem;
    }

    @Override
    protected boolean getData(Intent intent) {
        this.paraId = intent.getIntExtra("para_id", 0);
        this.checkId = intent.getIntExtra("check_id", 0);
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择检查项");

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchET.getText().toString();
                    // Passing the activity as context makes the presenter show a progress
                    // subscriber for this load.
                    getPresenter().loadCheckItem(SCSelectCheckItemActivity.this, paraId, checkId, keyword);
                    return true;
                }
                return false;

            }
        });
        // Starts with no data. Rows arrive through listView.setList in loadResult.
        adapter = new SCSelectCheckItemAdapter(this, null);

        // Synthetic root entry with no item id. Its label is set through name, the same field the
        // breadcrumb shows for every entry.
        SelectCheckItemInfo all = new SelectCheckItemInfo();
        all.name = "全部";
        stepView.addItem(all);
        stepView.setOnItemClick(new TabStepView.OnItemClick() {
            @Override
            public void onItemClick(int position, Object itemData) {
                SelectCheckItemInfo info = (SelectCheckItemInfo) itemData;
                // Position 0 is the "all" root, reloaded with parent 0. Breadcrumb reloads pass no
                // context, so no progress subscriber is used.
                if (position == 0) {
                    checkId = 0;
                    getPresenter().loadCheckItem(paraId, 0, keyword);
                } else {
                    checkId = info.busCheckItemId;
                    getPresenter().loadCheckItem(paraId, info.busCheckItemId, keyword);
                }
            }
        });
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<SelectCheckItemInfo>() {
            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, final SelectCheckItemInfo item) {

                // Set before the child count so that, if this row has children, later refreshes
                // reload its level.
                checkId = item.busCheckItemId;

                // Leaf item: hand it back; otherwise drill down into its children
                SceneCheckMgr.getInstance().getCount(SCCheckItemTab.class, new CustomSubscriber<Integer>(new SubscriberOnNextListener<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        if (count == 0) {
                            // Sends a copy converted to SCCheckItemTab, so receivers get the
                            // stored record type rather than this view model. The screen then
                            // finishes.
                            EventBus.getDefault().post(new EventMessage<SCCheckItemTab>(EventBusTag.SC_SELECT_CHECK_ITEM, CopyUtil.copyObject(item, SCCheckItemTab.class)));
                            finish();
                        } else {
                            // The breadcrumb labels entries by name, so it is filled from
                            // busCheckItemName before the row is appended.
                            item.name = item.busCheckItemName;
                            stepView.addItem(item);

                            getPresenter().loadCheckItem(paraId, item.busCheckItemId, keyword);

                        }
                    }
                }), "busProjectParaId = ? and parentCheckItemId = ?", "" + paraId, "" + item.busCheckItemId);
            }
        });
    }

    @Override
    protected void execute() {
        // Pull-to-refresh path. It reloads the current level with the current keyword and a
        // progress subscriber.
        getPresenter().loadCheckItem(this, paraId, checkId, keyword);
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void loadResult(List<SelectCheckItemInfo> list) {
        // The keyword goes to the adapter before the list, so the new rows bind with highlighting
        // for the keyword that produced them.
        adapter.refreshKeyword(keyword);
        listView.setList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Closes on any SC_SELECT_CHECK_ITEM event, including the one this screen posts itself
        // after a leaf is chosen.
        if (message.code == EventBusTag.SC_SELECT_CHECK_ITEM) {
            finish();
        }
    }
}
