/*
 * Fills one batch row with its name, category, "creator(description)", creation time, and a closed
 * icon when closeFlag is 1. In add-question mode a row shows either a "current" mark, when its id
 * matches the selected batch, or a "switch" label. Tapping such a row builds an SCBatechTab from
 * it, stores that in SceneCheckMgr as the selected batch, and then calls the OnChangeClick set by
 * the activity. Outside that mode both labels are hidden and no row listener is set here.
 */
package com.solvitec.hs.hgc.app.scenecheck.batechlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.SceneCheckMgr;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCBatechTab;

import java.util.List;

public class BatechListAdapter extends BaseRVAdapter<SCBatechListEntity.ListBean> {
    private SCBatechTab batechInfo;
    private boolean isAddQuestion = false;

    public BatechListAdapter(Context context, boolean isAddQuestion, SCBatechTab batechInfo,
        List<SCBatechListEntity.ListBean> listBeans) {
        super(context, listBeans);
        this.batechInfo = batechInfo;
        this.isAddQuestion = isAddQuestion;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SCBatechListEntity.ListBean data, int pos) {
        holder.setText(R.id.tvBatchName, data.batchName);
        holder.setText(R.id.tvParaName, data.busProjectParaFullName);
        // nullToBar fills in whichever part is missing, so the brackets always show.
        holder.setText(R.id.tvCreateName, StringUtils.nullToBar(data.batchCreateUserName)
            + "(" + StringUtils.nullToBar(data.batchCreateUserDesc) + ")");
        holder.setText(R.id.tvCreateTime, DateUtils.getDetailTime(data.batchCreateTime));

        TextView tvCurrent = holder.getView(R.id.tvCurrent); // 当前选中
        TextView tvChange = holder.getView(R.id.tvChange); // 切换
        holder.getView(R.id.ivClose).setVisibility(data.closeFlag == 1 ?
            View.VISIBLE : View.GONE);
        if (isAddQuestion) {
            tvCurrent.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.VISIBLE);
            tvChange.setTag(pos);

            // Ids are compared as ints. When batechInfo is null, every row shows the switch label.
            if (batechInfo != null && batechInfo.ckSceneInspectBatchId == data.ckSceneInspectBatchId) {
                tvCurrent.setVisibility(View.VISIBLE);
                tvChange.setVisibility(View.GONE);
            } else {
                tvCurrent.setVisibility(View.GONE);
                tvChange.setVisibility(View.VISIBLE);
            }

            // 点击切换
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    SCBatechListEntity.ListBean entity = datas.get(pos);
                    // Only the name, the two ids, the day limit and the category name are copied;
                    // creator and time fields are not carried into the selection.
                    SCBatechTab batechTab = new SCBatechTab();
                    batechTab.batchName = entity.batchName;
                    batechTab.ckSceneInspectBatchId = entity.ckSceneInspectBatchId;
                    batechTab.busProjectParaId = entity.busProjectParaId;
                    batechTab.remadeDayLimit = entity.remadeDayLimit;
                    batechTab.paramName = entity.busProjectParaFullName;
                    // The selection is stored before the callback, so the activity's event is
                    // posted after SceneCheckMgr already holds the new batch.
                    SceneCheckMgr.getInstance().setSelectBatechInfo(batechTab);
                    if (onChangeClick != null) {
                        onChangeClick.click();
                    }
                }
            });
        } else {
            // Holders can be reused between rows, so this branch must hide both labels explicitly.
            tvCurrent.setVisibility(View.GONE);
            tvChange.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sc_batch_list;
    }

    public interface OnChangeClick {
        void click();
    }

    /**
     * Null until setOnChangeClick is called; the row click checks for null before calling it.
     */
    private OnChangeClick onChangeClick;

    public void setOnChangeClick(OnChangeClick onChangeClick) {
        this.onChangeClick = onChangeClick;
    }
}
