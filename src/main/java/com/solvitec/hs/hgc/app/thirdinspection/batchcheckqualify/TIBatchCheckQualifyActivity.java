/*
 * Screen where the user ticks parent and child check items of a batch and submits them in one
 * step. Intent extras supply type, batch and template. Refreshing the list asks the presenter to
 * rebuild the tree, which returns through getListResult. Submit collects the ids of ticked child
 * items and opens the qualify screen, with a mode saying whether every child was picked. A REFRESH
 * event closes this screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchcheckqualify;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.checkqualify.TICheckQualifyActivity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TIBatchCheckQualifyActivity extends BaseActivity<TIBatchCQPresenter> implements ITIBatchCQView{
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    private String type;
    private String batchId;
    private String templateId;

    private List<TIBatchCheckEntity> dataList;

    @Override
    protected TIBatchCQPresenter createPresenter() {
        return new TIBatchCQPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_batch_check_qualify;
    }

    /**
     * Returns true only when all three extras are present and non-empty.
     */
    @Override
    protected boolean getData(Intent intent) {
        this.type = intent.getStringExtra("template_type");
        this.batchId = intent.getStringExtra("batch_id");
        this.templateId = intent.getStringExtra("template_id");

        if(StringUtils.isNotEmpty(type) && StringUtils.isNotEmpty(batchId) && StringUtils.isNotEmpty(templateId)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void initView() {
        setTitleString("批量检查合格");
        // The adapter starts with a null list. Rows arrive later through rlvContent.setList in
        // getListResult.
        final TIBatchCheckAdapter adapter = new TIBatchCheckAdapter(this,null);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner() {
            public void onLoadMore() {

            }

            // Each pull-to-refresh rebuilds the whole tree, which drops any ticks made so far.
            public void onRefresh() {
                execute();
            }

            @Override
            public void onItemClick(int position, Object obj) {

            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().getList(this,type,batchId,templateId);
    }

    @Override
    public void getListResult(List<TIBatchCheckEntity> list) {
        // The same entity objects are shared with the adapters, so submit reads the current tick
        // state from dataList.
        this.dataList = list;
        rlvContent.setList(true, list);
    }

    @OnClick(R.id.tvSubmit)
    public void onClick() {

        if(ListUtils.isNotEmpty(dataList)){
            List<String> itemIdList = new ArrayList<>();
            int total = 0;
            // total counts every child row, ticked or not. Parents' own isSelect is never read;
            // only ticked children contribute ids.
            for (int i = 0; i < dataList.size();i++){
                total += dataList.get(i).childList.size();

                for (int c = 0; c < dataList.get(i).childList.size(); c++){
                    if(dataList.get(i).childList.get(c).isSelect){
                        itemIdList.add(dataList.get(i).childList.get(c).busCheckItemId);
                    }
                }
            }

            if(ListUtils.isNotEmpty(itemIdList)){
                // Example: parents with 2 and 3 children give total 5. Ticking all 5 picks
                // FROM_BATCH_NEED, while ticking 4 picks FROM_BATCH_NONEED.
                ThirdInspectionJumpUtils.jumpToTICheckQualifyActivity(this,type,itemIdList,total == itemIdList.size() ? TICheckQualifyActivity.FROM_BATCH_NEED : TICheckQualifyActivity.FROM_BATCH_NONEED);
            }else{
                // Data exists but no child is ticked, so a toast asks the user to select check
                // items.
                ToastUtils.showShort("请选择检查项");
            }
        }else{
            ToastUtils.showShort("无数据");
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
    /**
     * Delivered on the main thread. Only the REFRESH code closes the screen; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if(event.code == EventBusTag.ThirdInspection.REFRESH){
            finish();
        }
    }
}
