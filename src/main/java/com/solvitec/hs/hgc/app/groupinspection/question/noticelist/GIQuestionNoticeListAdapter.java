/*
 * Renders question rows for the batch dispatch list and keeps a multi-selection of them. Each bind
 * resets the row's reused views and shows the first photo, a score or count text chosen by
 * template type and check type, the inspector, the creation time and a status label. It then marks
 * the row checked if its questionOrderId is in the selection. Tapping a row toggles it in the
 * selection and redraws all rows; the activity reads the selection through getSelectList.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.noticelist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GICheckTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 待处理 - 适配器
 */
public class GIQuestionNoticeListAdapter extends BaseRVAdapter<GIQuestionTab> {
	/**
	 * Selected questions, matched by questionOrderId rather than object identity, so a row
	 * reloaded by a refresh stays selected.
	 */
	List<GIQuestionTab> selectList=new ArrayList<>();
	private String type;
	/**
	 * False by default, so score text stays hidden until setShowScore(true).
	 */
	private boolean isShowScore;

	public GIQuestionNoticeListAdapter(Context context, List<GIQuestionTab> list,String type) {
		super(context, list);
		this.type=type;
	}
	public void setShowScore(boolean isShowScore) {
		this.isShowScore = isShowScore;
		notifyDataSetChanged();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_gi_notice;
	}

	@Override
	protected void bindData(BaseViewHolder holder, final GIQuestionTab data, int position) {
		ImageView ivPic = holder.getView(R.id.ivPic);
		// Only the first attachment is shown; with none, the loader is still called, with an empty
		// path.
		if (ListUtils.isNotEmpty(data.attachs)) {
			GlideUtil.load(mContext, data.attachs.get(0), ivPic);
		} else {
			GlideUtil.load(mContext, "", ivPic);
		}

		holder.setText(R.id.tvName, data.eductionStandardStr);
		TextView viewById = holder.getView(R.id.tvDesc);
		// Reset because a recycled holder may have been hidden by an earlier bind.
		viewById.setVisibility(View.VISIBLE);
		if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZLFXJC.getCode()) ||
				StringUtils.equalsStr(type, GITemplateTypeEnum.JFXMGL.getCode()) ||
				StringUtils.equalsStr(type, GITemplateTypeEnum.JFDQGL.getCode())
		) {
			// Under these three template types the text follows the check type: DJCS hides it,
			// FXSL shows a count (questionNum 3 gives 3处), and DJ shows the level name followed by
			// 类.
			if (data.checkType== GICheckTypeEnum.DJCS.getCode()) {
				viewById.setVisibility(View.INVISIBLE);
			} else if (data.checkType== GICheckTypeEnum.FXSL.getCode()) {
				viewById.setText(data.questionNum+"处");
			} else if (data.checkType== GICheckTypeEnum.DJ.getCode()) {
				viewById.setText(data.scoreLevelName+"类");
			}
		} else if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
			// PGJF scores read as gains in green, so score 5 gives +5分; every other template shows
			// a deduction in red, -5分.
			viewById.setText("+" + data.score + "分");
			viewById.setTextColor(mContext.getResources().getColor(R.color.green));
		} else {
			viewById.setText("-" + data.score + "分");
			viewById.setTextColor(mContext.getResources().getColor(R.color.red));
		}
		// Overrides every branch above: with scores off, the text is removed from the layout.
		if (!isShowScore) viewById.setVisibility(View.GONE);		// 是否显示分值

		holder.setText(R.id.tvPeople, StringUtils.nullToBar(data.getInspectUserBean().inspectUserName));
		holder.setText(R.id.tvTime, DateUtils.getDetailTime(data.createTime));

		// 状态标签
		TextView tvStatus = holder.getView(R.id.tvStatus);
		// For PGJF the label is hidden, and no branch below makes it visible again.
		if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
			tvStatus.setVisibility(View.GONE);
		} else {
			tvStatus.setVisibility(View.VISIBLE);
		}
		// A question not yet noticed shows the pending label whatever its progress code.
		if (data.noticeFlag == 0) {
			tvStatus.setBackgroundResource(R.drawable.shape_grey_left_20);
			tvStatus.setText("待处理");
		} else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.DZG.getCode())) {
			tvStatus.setBackgroundResource(R.drawable.shape_blue_left_20);
			tvStatus.setText(GIQuestionStatusEnum.DZG.getName());

		} else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.DCY.getCode())) {
			tvStatus.setBackgroundResource(R.drawable.shape_yellow_left_20);
			tvStatus.setText(GIQuestionStatusEnum.DCY.getName());

		} else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.CYTG.getCode())) {
			tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
			tvStatus.setText(GIQuestionStatusEnum.CYTG.getName());

		} else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.YWC.getCode())) {
			tvStatus.setBackgroundResource(R.drawable.shape_green_left_20);
			tvStatus.setText(GIQuestionStatusEnum.YWC.getName());

		} else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.YZF.getCode())) {
			tvStatus.setBackgroundResource(R.drawable.shape_grey_left_20);
			tvStatus.setText(GIQuestionStatusEnum.YZF.getName());

		} else if (StringUtils.equalsStr(data.orderProgressCode, GIQuestionStatusEnum.YTH.getCode())) {
			tvStatus.setBackgroundResource(R.drawable.shape_red_left_20);
			tvStatus.setText(GIQuestionStatusEnum.YTH.getName());

		} else {
			// An unrecognised progress code hides the label.
			tvStatus.setVisibility(View.GONE);
		}

		// 选择状态
		ImageView ivCheck = holder.getView(R.id.ivCheck);
		ivCheck.setVisibility(View.VISIBLE);

		// Starts unchecked and switches to checked only on a matching id, so recycled rows do not
		// keep an old check mark.
		ivCheck.setBackgroundResource(R.drawable.checkbox);
		for (int j = 0; j < selectList.size(); j++) {
			if (StringUtils.equalsStr(selectList.get(j).questionOrderId, data.questionOrderId)){
				ivCheck.setBackgroundResource(R.drawable.checkbox_true);
				break;
			}
		}
		holder.getRootView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggle: remove the first entry with this id if there is one, otherwise add the
				// row's question.
				int selectIndex = -1;
				for (int j = 0; j < selectList.size(); j++) {
					if (StringUtils.equalsStr(selectList.get(j).questionOrderId,data.questionOrderId)) {
						selectIndex = j;
						break;
					}
				}
				if (selectIndex != -1) {
					selectList.remove(selectIndex);
				} else {
					selectList.add(data);
				}
				notifyDataSetChanged();
			}
		});
	}

	public List<GIQuestionTab> getSelectList() {
		// Returns the live list, so a caller's changes alter the adapter's selection.
		return selectList;
	}
}
