/*
 * Screen for marking several check items of one batch qualified at once. It reads the template
 * type, batch id and template id from the intent, asks the presenter for the directory tree on
 * refresh, and shows it through the directory adapter. The same entity objects that the adapter
 * toggles are kept in dataList. The save button reads the selections from them and passes the
 * selected child ids on to the qualify screen. A REFRESH event closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.batchcheckqualify;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.checkqualify.GICheckQualifyActivity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班组自检-》检查合格（批量检查合格）
 */
public class GIBatchCheckQualifyActivity extends BaseActivity<GIBatchCQPresenter> implements IGIBatchCQView {
    private String type;//模板类型
    private String batchId;//批次ID
    private String templateId;//模板
    private List<GIBatchCheckEntity> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_batch_check_qualify;
    }

    @Override
    protected boolean getData(Intent getIntent) {
        type = getIntent.getStringExtra("template_type");
        batchId = getIntent.getStringExtra("batch_id");
        templateId = getIntent.getStringExtra("template_id");
        // Succeeds only when all three extras are present and non-empty.
        return StringUtils.isNotEmpty(type) && StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected GIBatchCQPresenter createPresenter() {
        return new GIBatchCQPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("批量检查合格");
        // The adapter starts with no list; rows arrive only through setList, after the refresh
        // callback runs execute.
        GIBatchCheckAdapter adapter = new GIBatchCheckAdapter(this, null);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onItemClick(int position, Object itemEntity) {
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().getList(this, type, batchId, templateId);
    }

    @Override
    public void getListResult(List<GIBatchCheckEntity> list) {
        // Keeping this reference lets onClick read the isSelect flags that the adapters changed in
        // place.
        dataList = list;
        rlvContent.setList(true, list);
    }

    @OnClick(R.id.btSave)
    public void onClick() {
        if (ListUtils.isNotEmpty(dataList)) {
            List<String> dataForList = new ArrayList<>();
            int needResponseCount = 0;//子项总数
            for (int i = 0; i < dataList.size(); i++) {
                // Only child entries are counted and collected. A directory contributes the ids of
                // its selected children, never its own id.
                needResponseCount += dataList.get(i).childList.size();
                for (int j = 0; j < dataList.get(i).childList.size(); j++) {
                    if (dataList.get(i).childList.get(j).isSelect) {
                        dataForList.add(dataList.get(i).childList.get(j).busCheckItemId);
                    }
                }
            }
            if(ListUtils.isNotEmpty(dataForList)){
                // The mode tells whether every child was chosen. With directories of 3 and 2
                // children, selecting all five passes FROM_BATCH_NEED, and selecting four passes
                // FROM_BATCH_NONEED.
                GroupInspectionJumpUtils.jumpToGICheckQualifyActivity(this, type, dataForList, needResponseCount == dataForList.size() ?
                        GICheckQualifyActivity.FROM_BATCH_NEED : GICheckQualifyActivity.FROM_BATCH_NONEED);
            } else {
                ToastUtils.showShort("请选择检查项");
            }
        } else {
            ToastUtils.showShort("无数据");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.GroupInspection.REFRESH) {
            // Closes this screen when a group-inspection REFRESH event arrives; receiving it
            // depends on isUseEventBus returning true.
            finish();
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    //===================================控件=======================================
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

}
