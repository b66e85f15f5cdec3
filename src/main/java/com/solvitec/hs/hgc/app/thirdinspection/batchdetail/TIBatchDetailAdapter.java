/*
 * Binds each project of a batch into one row that shows either its inspectors or its inspection
 * time. The isUser flag chosen at construction picks the mode, and an unconfigured value is shown
 * as a red warning instead.
 */
package com.solvitec.hs.hgc.app.thirdinspection.batchdetail;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.common.model.bean.CheckUserBean;

import java.util.List;

/**
 * 批次详情中巡检项目的巡检人或巡检时间列表
 */
public class TIBatchDetailAdapter extends BaseRVAdapter<TIBatchTab.BusProjectListBean> {
  /**
   * Fixed per adapter instance: true lists inspectors, false lists inspection times.
   */
  public boolean isUser;

  public TIBatchDetailAdapter(Context context, List<TIBatchTab.BusProjectListBean> list, boolean isUser) {
    super(context, list);
    this.isUser = isUser;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_ti_batch_detail;
  }

  @Override
  protected void bindData(BaseViewHolder holder, TIBatchTab.BusProjectListBean busProjectListBean, int position) {
    holder.setText(R.id.tvName, busProjectListBean.busProjectName);
    TextView textView = holder.getView(R.id.tvContent);
    if (isUser) {
      // An empty or null inspector list counts as not configured and shows the red "not yet
      // configured" text.
      if (ListUtils.isNotEmpty(busProjectListBean.projectInspectUserList)) {
        textView.setText("巡检人:" + CheckUserBean.getName(busProjectListBean.projectInspectUserList));
        textView.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
      } else {
        textView.setText("尚未配置巡检人");
        textView.setTextColor(mContext.getResources().getColor(R.color.red));
      }
    } else {
      // A time of 0 counts as not set; any other value is formatted by DateUtils.getTime.
      if (busProjectListBean.inspectTime != 0) {
        textView.setText("巡检时间:" + DateUtils.getTime(busProjectListBean.inspectTime));
        textView.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
      } else {
        textView.setText("尚未配置巡检时间");
        textView.setTextColor(mContext.getResources().getColor(R.color.red));
      }
    }
  }
}
