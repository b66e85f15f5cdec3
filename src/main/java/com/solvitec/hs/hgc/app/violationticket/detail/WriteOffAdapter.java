/*
 * Lists a ticket's write-off records in a recycler view. getLayoutId supplies the row layout, and
 * bindData fills each row's time and note from the bean at that position.
 */
package com.solvitec.hs.hgc.app.violationticket.detail;

import android.content.Context;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.violationticket.entity.ViolationTicketDetailEntity;

import java.util.List;

/**
 * <pre>
 *     desc   : 作为单冲销情况
 * </pre>
 */

public class WriteOffAdapter extends BaseRVAdapter<ViolationTicketDetailEntity.WriteOffInfoListBean> {
    public WriteOffAdapter(Context context, List<ViolationTicketDetailEntity.WriteOffInfoListBean> data) {
        super(context, data);
    }


    @Override
    protected void bindData(BaseViewHolder holder, ViolationTicketDetailEntity.WriteOffInfoListBean writeOffInfoListBean, int position) {
        // operateTime is held as a String and parsed with Long.valueOf before formatting, so a
        // null or non-numeric value throws NumberFormatException while the row binds.
        holder.setText(R.id.tvTime, DateUtils.getDetailTime(Long.valueOf(writeOffInfoListBean.operateTime)));
        holder.setText(R.id.tvNote, writeOffInfoListBean.operateExplain);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_vt_writeoff;
    }
}
