/*
 * Screen listing the nodes of one contract, opened with a ContractInfo passed under the
 * "contract_id" extra. initView shows the declared/total node ratio and animates the progress bar
 * up to that percentage, then wires the refresh list to the adapter. execute asks the presenter
 * for the node list, and the result comes back through requestDataResult, which replaces the rows.
 * Matching EventBus messages rerun execute, and onDestroy stops any running animation timer.
 */
package com.solvitec.hs.hgc.app.contract.pointlist;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.ContractJumpUtils;
import com.solvitec.hs.hgc.app.contract.common.ContractInfo;
import com.solvitec.hs.hgc.app.progressplan.common.progressview.CustomHorizontalProgresWithNum;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合同节点列表
 */
public class ContractPointListActivity extends BaseDetailActivity<ContractPointPresenter> implements IContractPointView {

    @BindView(R.id.refreshList)
    RefreshListView listView;

    @BindView(R.id.ll_tab)
    LinearLayout tabLL;
    @BindView(R.id.tv_plan_name)
    TextView planNameTV;
    @BindView(R.id.customPanel)
    CustomHorizontalProgresWithNum progressView;
    @BindView(R.id.tv_count)
    TagTextView countTV;

    private Timer timer;
    private ContractInfo contractInfo;

    @Override
    protected boolean getData(Intent intent) {
        // Returning false reports a missing ContractInfo. initView and execute dereference
        // contractInfo without checking it.
        contractInfo=(ContractInfo) intent.getSerializableExtra("contract_id");
        return contractInfo!=null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_point_list;
    }

    @Override
    protected ContractPointPresenter createPresenter() {
        return new ContractPointPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("合同节点");

        // The text reads declared/total, for example 3/8, with the declared part colored blue.
        countTV.setSpecifiedTextsColor(contractInfo.valueDeclareNodeNum+"/"+contractInfo.nodeAllNum,contractInfo.valueDeclareNodeNum+"",getResources().getColor(R.color.blue));

        // Both counts become doubles, so the division keeps its fraction. For example, 3 of 8
        // gives 37.5, which rounds to 38.
        double a = Double.parseDouble(contractInfo.valueDeclareNodeNum+"")/Double.parseDouble(contractInfo.nodeAllNum+"")*100;
        progressView.setProgress(new Long(Math.round(a)).intValue());

        // The target percentage is read back from the view before it is reset to 0, so the timer
        // knows where to stop.
        final int progress=progressView.getProgress();
        if (progress!=0) {
            progressView.setProgress(0);
            // After a 10 ms delay the task adds 1 every 30 ms and cancels itself once the target
            // is reached. A target of 38 takes 38 steps, about 1.1 s.
            timer = new Timer();
            // timer是从执行schedule开始计算时间
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    progressView.setProgress(progressView.getProgress() + 1);
                    if(progressView.getProgress() >= progress){
                        timer.cancel();
                    }
                }
            }, 10, 30);
        }


        // The adapter starts with no rows. Pull-to-refresh and load-more both send the same full
        // request, because no page number is passed. A tapped row opens the detail screen for its
        // ctNodeId.
        listView.setOnRefreshListenner(new ContractPointListAdapter(ContractPointListActivity.this, null), new RefreshListView.OnRefreshListViewListenner<ContractPointEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshData();
            }


            @Override
            public void onLoadMore() {
                refreshData();
            }

            @Override
            public void onItemClick(int i, ContractPointEntity.ListBean bean) {
                ContractJumpUtils.jumpToContractPointDetailActivity(ContractPointListActivity.this,bean.ctNodeId);
            }
        });

    }

    @Override
    protected void execute() {
        refreshData();
        planNameTV.setText(StringUtils.nullToBar(contractInfo.contractName));
    }

    private void refreshData(){
        if(contractInfo!=null){
            getPresenter().requestData(ContractPointListActivity.this,contractInfo.ctContractId);
        }

    }

    @Override
    public void requestDataResult(ContractPointEntity pointEntity) {
        if (pointEntity != null) {
            listView.setList(pointEntity.list);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // execute reloads the list and the plan name but does not rerun initView, so the count
        // text and progress bar keep their first values.
        if(message.code== EventBusTag.REFRESH_CONTRACT_NODE_DETAIL||message.code== EventBusTag.REFRESH_CONTRACT){
            execute();
        }
    }

    @Override
    protected void onDestroy() {
        // timer exists only when the progress was nonzero, hence the null check.
        if(timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }
}
