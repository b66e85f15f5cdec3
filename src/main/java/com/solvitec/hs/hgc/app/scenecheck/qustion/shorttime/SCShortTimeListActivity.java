/*
 * Shows the locally saved draft questions in a refreshable list. The user can open a draft, delete
 * one with a long press, or delete several in a batch mode. User actions go to
 * SCShortTimeListPresenter, which answers through loadReuslt and deleteResult. After a successful
 * delete, the screen posts an EventBus message that it also subscribes to, so the list reloads
 * through execute. Batch-mode state lives in the isShowDelete flag and the adapter's selection
 * list, and the title menu toggles it.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.shorttime;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.SceneCheckJumpUtils;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCShortTimeListActivity extends BaseActivity<SCShortTimeListPresenter> implements ISCShortTimeListView {

    @BindView(R.id.listView)
    RefreshListView listView;
    @BindView(R.id.tv_delete)
    TextView deleteTV;
    /**
     * This is the backing list handed to the adapter at construction; loaded results go to
     * listView.setList, not into this field.
     */
    private List<SCQuestionTab> dataList = new ArrayList<>();
    private SCShortTimeQuestionAdapter adapter;
    /**
     * True when the next menu tap should enter batch-delete mode; showDelete always stores the
     * opposite of the mode it just applied.
     */
    private boolean isShowDelete = true;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_shorttime_list;
    }

    @Override
    protected SCShortTimeListPresenter createPresenter() {
        return new SCShortTimeListPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("草稿");
        setMenuString("批量删除");
        adapter = new SCShortTimeQuestionAdapter(this, dataList);
        // A long press deletes one draft after confirmation, whether or not batch mode is on and
        // whatever is selected.
        adapter.setOnItemLongClickListner(new BaseRVAdapter.OnItemLongClickListner() {
            @Override
            public void onItemLongClickListner(View view, final int position) {
                showDialog("提示", "确定删除该条草稿？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<SCQuestionTab> selectList = new ArrayList<>();
                        // The item is looked up by its adapter position when the dialog button is
                        // pressed. It is wrapped in a one-element list so single and batch
                        // deletion share the same presenter path.
                        selectList.add(adapter.datas.get(position));
                        getPresenter().deleteQuestionInfo(SCShortTimeListActivity.this, selectList);
                    }
                });
            }
        });
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<SCQuestionTab>() {
            @Override
            public void onRefresh() {
                getPresenter().loadQuestionInfo(SCShortTimeListActivity.this);
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, SCQuestionTab model) {
                // Passes the tapped draft to the add-question screen.
                SceneCheckJumpUtils.jumpToSCAddQuestioActivity(SCShortTimeListActivity.this, model);
            }
        });
    }


    @Override
    protected void execute() {
        // This is the initial load; the event handler also calls it to reload after deletes or
        // other refresh events.
        getPresenter().loadQuestionInfo(this);
    }

    @Override
    public void loadReuslt(List<SCQuestionTab> reuslt) {
        listView.setList(reuslt);
    }

    @Override
    public void deleteResult(Boolean result) {
        if (result) {
            ToastUtils.showShort("删除成功~");
            // Leaving batch mode here clears the selection, so deleted records do not stay
            // selected in the reloaded list.
            showDelete(false);
            // This screen receives its own event in onReceiveEvent and reloads; any other
            // subscriber to the tag gets it as well.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.SC_REFRESH_SHORT_TIME_QUESTION, true));
        } else {
            ToastUtils.showShort("删除失败~");
        }
    }


    /**
     * When isShow is true, enters batch mode: check boxes shown, menu reads 取消, delete button
     * visible. Otherwise it clears the selection before hiding the check boxes, because
     * refreshShow redraws the rows and clearChange alone does not.
     */
    private void showDelete(boolean isShow) {
        if (isShow) {
            adapter.refreshShow(true);
            setMenuString("取消");
            deleteTV.setVisibility(View.VISIBLE);
        } else {
            adapter.clearChange();
            adapter.refreshShow(false);
            setMenuString("批量删除");
            deleteTV.setVisibility(View.GONE);
        }
        isShowDelete = !isShow;
    }

    @Override
    public void onTvMenuClick() {
        // Example: with isShowDelete true, the first tap enters batch mode and sets the flag to
        // false. The second tap leaves batch mode and sets it back to true.
        showDelete(isShowDelete);
    }

    @OnClick({R.id.tv_delete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // The adapter's own selection list is passed on directly; an empty selection stops
                // here with a prompt instead of calling the presenter.
                List<SCQuestionTab> selectList = adapter.getChangeList();
                if (ListUtils.isEmpty(selectList)) {
                    ToastUtils.showShort("请选择一个草稿删除~");
                    return;
                }
                getPresenter().deleteQuestionInfo(this, selectList);

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // The draft-changed tag and the general scene-check refresh tag both trigger a full
        // reload; other codes are ignored.
        switch (event.code) {
            case EventBusTag.SC_REFRESH_SHORT_TIME_QUESTION:
            case EventBusTag.REFRESH_SC:
                execute();
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
