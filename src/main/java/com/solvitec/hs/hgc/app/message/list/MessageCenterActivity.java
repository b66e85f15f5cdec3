/*
 * Lists messages through MessageCenterPresenter and shows unread counts. Marking as read and
 * offline sync are reached from MCAdapter's item callbacks. refreshData asks for the first page
 * and the counts together. Pull-down and a successful read both call it, while pull-up asks for
 * more with the same param. Reading works on an id list: the menu collects unread ids from the
 * loaded rows, and a row click sends a single id. A row's update check either reports that data is
 * current or starts a sync, and the outcome is shown as a toast.
 */
package com.solvitec.hs.hgc.app.message.list;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.home.bean.OutLineIsUpdataBean;
import com.solvitec.hs.hgc.app.main.main.message.MessageEntity;
import com.solvitec.hs.hgc.app.main.main.message.MessageParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：按月分组的消息列表、未读数量、全部已读；点击消息由MCAdapter跳转
 */
public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements IMessageCenterView, MCAdapter.OnItemListener {

    private TextView countTV;
    private MaterialRefreshLayout refreshView;
    private View emptyView;
    private MCAdapter adapter;
    private List<MCDetailInfo> dataList = new ArrayList<>();
    /**
     * The same param instance is passed to every list request, both the first page and load more.
     */
    private MCParam param = new MCParam();

    @Override
    protected MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("消息中心");
        setMenuString("全部已读");
        countTV = findViewById(R.id.tv_count);
        refreshView = findViewById(R.id.refresh);
        emptyView = findViewById(R.id.rl_empty);
        RecyclerView contentRV = findViewById(R.id.rv_content);
        contentRV.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MCAdapter(this, dataList);
        adapter.setListener(this);
        contentRV.setAdapter(adapter);
        refreshView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The refresh indicator is closed at once, not when the data returns.
                refreshView.finishRefresh();
                refreshData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                getPresenter().requestData(MessageCenterActivity.this, false, param);
            }
        });
    }

    @Override
    protected void execute() {
        refreshData();
    }

    /**
     * 重新加载第一页和未读数量
     */
    private void refreshData() {
        getPresenter().requestData(this, true, param);
        // The counts come from a separate request with a fresh MessageParam, independent of the
        // list paging.
        getPresenter().getMessageData(this, new MessageParam());
    }

    @Override
    public void onTvMenuClick() {
        // 标记当前已加载的全部未读消息
        List<String> idList = new ArrayList<>();
        for (MCDetailInfo info : dataList) {
            // Only rows with moduleType 2 and readState "0" count as unread, and only rows already
            // loaded. Unread messages on pages not yet loaded are left as they are.
            if (info.moduleType == 2 && StringUtils.equalsStr("0", info.readState)) {
                idList.add(info.msgId);
            }
        }
        if (idList.isEmpty()) {
            ToastUtils.showShort("没有未读消息");
            return;
        }
        read(idList);
    }

    private void read(List<String> idList) {
        ReadParam readParam = new ReadParam();
        readParam.messageIdList = idList;
        // readState 1 is sent both for the menu action and for a single row click.
        readParam.readState = 1;
        getPresenter().readAll(this, readParam);
    }

    @Override
    public void getMessageDataResult(MessageEntity entity) {
        if (entity == null) {
            return;
        }
        // For example, counts of 5, 2, 1 and 2 read "未读消息 5 条（通知 2，提醒 1，待阅 2）".
        countTV.setText("未读消息 " + entity.totalCount + " 条（通知 " + entity.noticeCount + "，提醒 "
                + entity.remindCount + "，待阅 " + entity.toReadCount + "）");
    }

    @Override
    public void submitSucess(boolean success, String msg) {
        if (success) {
            // After a successful read, the first page and the counts reload, so read states and
            // totals update. A failed read changes nothing.
            refreshData();
        }
    }

    @Override
    public void requestListResult(boolean isRefresh, MCInfo info) {
        refreshView.finishRefreshLoadMore();
        // The presenter sends every row loaded since the last refresh, so the list is replaced.
        dataList.clear();
        if (info != null && ListUtils.isNotEmpty(info.dataList)) {
            dataList.addAll(info.dataList);
        }
        // Load more stays enabled only while the result says more rows exist. A null result turns
        // it off.
        refreshView.setLoadMore(info != null && info.isLoadMore);
        emptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void isNeedUpdata(boolean isUpData, OutLineIsUpdataBean bean, MCDetailInfo detailInfo) {
        // All three update flags at 0 means there is nothing to sync, so no sync request is made.
        if (bean.EGIsUpData == 0 && bean.TIIsUpData == 0 && bean.GIIsUpData == 0) {
            ToastUtils.showShort("数据已是最新");
            return;
        }
        getPresenter().sysData(this, bean, detailInfo);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void downSuccess(boolean sucess, int errorCode, String message, MCDetailInfo detailInfo) {
        // Codes 3004 and 3006 go to the base class error handling. Every other result, success or
        // failure, is only shown as a toast.
        if (!sucess && (errorCode == 3004 || errorCode == 3006)) {
            dealNetError(errorCode, null);
            return;
        }
        ToastUtils.showShort(message);
    }

    /**
     * 点击未读消息：标记为已读
     */
    @Override
    public void onItemClick(View view, String msgId) {
        List<String> idList = new ArrayList<>();
        idList.add(msgId);
        read(idList);
    }

    @Override
    public void checkUpdate(MCDetailInfo detailInfo) {
        // Passes true as the check flag, together with the row, so the result can be tied back to
        // that message.
        getPresenter().requestCheckUpdata(true, detailInfo);
    }

    @Override
    public void diffProject() {
        ToastUtils.showShort("该消息不属于当前项目，请切换项目后查看");
    }
}
