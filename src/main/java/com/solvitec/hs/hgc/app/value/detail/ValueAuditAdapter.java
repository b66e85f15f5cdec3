/*
 * Binds each review record of a value declaration into one row of a vertical timeline: a dot, a
 * connector line, the node name, the review time, the reviewer with status, an optional note and
 * an optional file list. The base adapter supplies the holder, the context and the item list,
 * which is read here as datas. bindData only reads from the record and its position. It shows or
 * hides each optional view on every bind, so recycled rows do not keep another record's state.
 */
package com.solvitec.hs.hgc.app.value.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardFileAdapter;

import java.util.List;

public class ValueAuditAdapter extends BaseRVAdapter<ValueDetailEntity.CheckInfoBean> {
  public ValueAuditAdapter(Context mContext, List<ValueDetailEntity.CheckInfoBean> mList) {
    super(mContext, mList);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_cp_yqmz_audit;
  }

  @Override
  protected void bindData(BaseViewHolder holder, ValueDetailEntity.CheckInfoBean checkInfoBean,
                          int position) {
    TextView pointTv = holder.getView(R.id.tv_point);
    TextView lineTv = holder.getView(R.id.tv_line);

    // Only position 0 gets the blue dot and every other row gets the other drawable, so the first
    // row of whatever list is passed in stands out.
    pointTv.setBackgroundResource(position == 0 ? R.drawable.cicle_change_blue : R.drawable.cicle_change_feise);
    // The connector is hidden on the last row only; with 3 records, rows 0 and 1 show a line and
    // row 2 ends the timeline.
    lineTv.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);

    holder.setText(R.id.tv_standing, StringUtils.nullToBar(checkInfoBean.reviewNodeName));
    holder.setText(R.id.tv_time, DateUtils.getDetailTime(checkInfoBean.reviewTime));
    // Reviewer and status are joined as name(status), and each null part becomes the bar
    // placeholder from nullToBar.
    holder.setText(R.id.tv_name, StringUtils.nullToBar(checkInfoBean.reviewUserName) +
        "(" + StringUtils.nullToBar(checkInfoBean.reviewStatusName) + ")");

    TextView approvalNoteTv = holder.getView(R.id.tv_note);
    // With no explanation the note view is removed from layout entirely instead of showing a
    // placeholder.
    if (StringUtils.isNotEmpty(checkInfoBean.reviewExplain)) {
      approvalNoteTv.setVisibility(View.VISIBLE);
      approvalNoteTv.setText(StringUtils.nullToBar(checkInfoBean.reviewExplain));
    } else {
      approvalNoteTv.setVisibility(View.GONE);
    }

    RecyclerEmptyView fileRecyclerView = holder.getView(R.id.rev_file);
    if (ListUtils.isNotEmpty(checkInfoBean.attachList)) {
      fileRecyclerView.setVisibility(View.VISIBLE);

      // A fresh file adapter is set on every bind, replacing whatever file list a recycled holder
      // showed before.
      DetailCardFileAdapter fileAdapter = new DetailCardFileAdapter(mContext, checkInfoBean.attachList, false);
      fileRecyclerView.setAdapter(fileAdapter);
    } else {
      fileRecyclerView.setVisibility(View.GONE);
    }
  }
}
