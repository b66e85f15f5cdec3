/*
 * Binds each WorkStartInfo row into the start-work list item layout. The isContract flag chooses
 * the node label and whether the node row may be hidden. Timestamps go through DateUtils for
 * display. applyStatus is matched against WorkStrartApplyEnum codes to pick the background of the
 * status badge.
 */
package com.solvitec.hs.hgc.app.workstart.list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.workstart.common.WorkStrartApplyEnum;

import java.util.List;

public class WorkStartAdapter extends BaseRVAdapter<WorkStartInfo> {

	public WorkStartAdapter(Context context, List<WorkStartInfo> dataList) {
		super(context, dataList);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_work_start_item;
	}

	@Override
	protected void bindData(BaseViewHolder holder, WorkStartInfo t, int position) {
		TextView tv_point_title = holder.getView(R.id.tv_point_title);
		LinearLayout ll_point = holder.getView(R.id.ll_point);
		// Contract rows label the node as the start node and hide the node row when
		// contractNodeName is empty; node rows label it as the node name and always show it.
		if (t.isContract) {
			tv_point_title.setText("开工节点：");
			ll_point.setVisibility(StringUtils.isEmpty(t.contractNodeName) ? View.GONE : View.VISIBLE);
		} else {
			tv_point_title.setText("节点名称：");
			ll_point.setVisibility(View.VISIBLE);
		}
		holder.setText(R.id.tv_time, DateUtils.getDetailTime(t.applyStatusTime));
		holder.setText(R.id.tv_constract_name, t.contractName);
		holder.setText(R.id.tv_begin_name, DateUtils.getTime(t.contractNodePlanBegin));
		holder.setText(R.id.tv_sjkg, DateUtils.getTime(t.actualBeginTime));
		holder.setText(R.id.tv_point_name, t.contractNodeName);
		holder.setText(R.id.tv_point_content, t.contractNodeContent);
		TextView tv_state = holder.getView(R.id.tvState);

		// The badge is made visible first because rows are recycled, and a row with an unmatched
		// status may have left it GONE.
		tv_state.setVisibility(View.VISIBLE);
		tv_state.setText(StringUtils.nullToEmpty(t.applyStatusName));
		// Colours by status: waiting for review is green, returned is red, and passed, issued,
		// inner finish and read are blue. Inner not started and unread are dark grey. Only
		// visibility was reset above, so each matched branch must set its own background.
		if (t.applyStatus == WorkStrartApplyEnum.WAIT_AUDIT.getCode()) {//待审核
			tv_state.setBackgroundResource(R.drawable.shape_green);
		} else if (t.applyStatus == WorkStrartApplyEnum.NODE_BACK.getCode()) {//审核退回
			tv_state.setBackgroundResource(R.drawable.shape_red);
		} else if (t.applyStatus == WorkStrartApplyEnum.PASSED.getCode()) {//审核通过
			tv_state.setBackgroundResource(R.drawable.shape_blue);
		} else if (t.applyStatus == WorkStrartApplyEnum.QIAN_FA.getCode()) {//已签发
			tv_state.setBackgroundResource(R.drawable.shape_blue);

		} else if (t.applyStatus == WorkStrartApplyEnum.NODE_INNER_NO_START.getCode()) {
			tv_state.setBackgroundResource(R.drawable.shape_soild_dark_grey_29);
		} else if (t.applyStatus == WorkStrartApplyEnum.NODE_INNER_CHECK.getCode()) {//待审核
			tv_state.setBackgroundResource(R.drawable.shape_green);
		} else if (t.applyStatus == WorkStrartApplyEnum.NODE_INNER_BACK.getCode()) {//审核退回
			tv_state.setBackgroundResource(R.drawable.shape_red);
		} else if (t.applyStatus == WorkStrartApplyEnum.NODE_INNER_FINISH.getCode()) {//审核完成
			tv_state.setBackgroundResource(R.drawable.shape_blue);
		} else if (t.applyStatus == WorkStrartApplyEnum.NODE_READED.getCode()) {//签发收到通知
			tv_state.setBackgroundResource(R.drawable.shape_blue);
		} else if (t.applyStatus == WorkStrartApplyEnum.NODE_UNREAD.getCode()) {//签发未读通知
			tv_state.setBackgroundResource(R.drawable.shape_soild_dark_grey_29);
		} else {
			// A code matching none of the ten checked above hides the badge, even when
			// applyStatusName has text.
			tv_state.setVisibility(View.GONE);
		}
	}
}
