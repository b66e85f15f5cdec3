/*
 * Renders each part position of a sub-project with its name and a colored status label, and opens
 * the engineering check detail when a flagged position is tapped. The tap runs two chained lookups
 * through EngineeringMgr. The first finds task rows for the position's check id. The second finds
 * check items matching the first task's project parameter id and check item id, then jumps with
 * the first row of each result. A loading dialog covers the first lookup, and if it finds no
 * tasks, a toast asks the user to wait.
 */
package com.solvitec.hs.hgc.app.contract.checklist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.loading.CommonLoading;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.pointdetail.ContractPointDetailEntity;
import com.solvitec.hs.hgc.app.engineeringcheck.EngineeringJumpUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.List;

public class EngCheckItemAdapter
        extends BaseRVAdapter<ContractPointDetailEntity.ProcessPreListBean.ProcessListBean.ProcessPositionBean> {

    /**
     * Created once in the constructor with the adapter's context and shared by the taps on every
     * row.
     */
    private CommonLoading mCommonLoading;

    public EngCheckItemAdapter(Context mContext, List<ContractPointDetailEntity.ProcessPreListBean.ProcessListBean.ProcessPositionBean> list) {
        super(mContext,list);
        mCommonLoading = new CommonLoading(mContext, "数据同步中...");
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ContractPointDetailEntity.ProcessPreListBean.ProcessListBean.ProcessPositionBean data, int position) {
        final TextView tvName = holder.getView(R.id.tvName);
        TextView tvStatus = holder.getView(R.id.tvStatus);

        tvName.setText(StringUtils.nullToBar(data.partName));

        //分项工程部位名称颜色
        if (StringUtils.equalsStr(data.checkFlag,"1")) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.blue));
        }else{
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // Reset to visible on every bind because the fallback branch below hides it and holders
        // are reused.
        tvStatus.setVisibility(View.VISIBLE);

        if (StringUtils.equalsStr(data.checkStatus,EngCheckEnum.ZC.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.grey));
            tvStatus.setText("待发起");
        } else if (StringUtils.equalsStr(data.checkStatus,EngCheckEnum.DYS.getCode())) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.yellow));
            tvStatus.setText("待验收");
        } else if (StringUtils.equalsStr(data.checkStatus,EngCheckEnum.YYS.getCode())){
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
            tvStatus.setText("已验收");
        } else if (StringUtils.equalsStr(data.checkStatus,EngCheckEnum.YTH.getCode())){
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            tvStatus.setText("已退回");
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.equalsStr(data.checkFlag, "1")) {
                    showLoading();
                    // Looks up task rows whose engineeringCheckId equals this position's id; the
                    // numeric id is joined with an empty string to fill the single placeholder.
                    EngineeringMgr.getInstance().getList(EGengineeringTaskTab.class, true, new CustomSubscriber<>(new SubscriberOnNextListener<List<EGengineeringTaskTab>>() {
                        @Override
                        public void onNext(List<EGengineeringTaskTab> egengineeringTaskTabs) {
                            if (ListUtils.isNotEmpty(egengineeringTaskTabs)) {
                                // The dialog closes before the second lookup starts, so it is not
                                // shown while check items load.
                                dissMissLoading();
                                EngineeringMgr.getInstance().getList(EGCheckItemTab.class, new CustomSubscriber<>(new SubscriberOnNextListener<List<EGCheckItemTab>>() {
                                    @Override
                                    public void onNext(List<EGCheckItemTab> engCheckItemTabs) {
                                        if (ListUtils.isNotEmpty(engCheckItemTabs)) {
                                            // Only the first task and first matching check item
                                            // are used; if no check item matches, the tap does
                                            // nothing further.
                                            EngineeringJumpUtils.jumpToEGDetailActivity(mContext, egengineeringTaskTabs.get(0), engCheckItemTabs.get(0), egengineeringTaskTabs.get(0).engCheckPartName);
                                        }
                                    }
                                }), "busProjectParaId = ? and busCheckItemId = ?", "" + egengineeringTaskTabs.get(0).busProjectParaId, egengineeringTaskTabs.get(0).busCheckItemId + "");
                            } else {
                                dissMissLoading();
                                ToastUtils.showLong("数据加载中，请稍后...");
                            }
                        }
                    }), "engineeringCheckId = ?", data.ckEnginCheckId + "");
                }
            }
        });
    }

    /**
     * Null checks guard both helpers, though the constructor sets the field.
     */
    private void dissMissLoading() {
        if (null != mCommonLoading) {
            mCommonLoading.closeLoading();
        }
    }

    private void showLoading() {
        if (null != mCommonLoading) {
            mCommonLoading.showLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_eng_check_item_item;
    }
}
