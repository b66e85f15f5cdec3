/*
 * Lists the candidate approvers of one approval node as rows with an icon, a name and a check
 * mark. It keeps selection to a single row by writing isSelect on the shared beans, so the owning
 * screen sees the choice without any callback.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck.selectuser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck.NodeEntity;

import java.util.List;

public class AppealSelectUserAdapter extends BaseRVAdapter<NodeEntity.ApproverAllNodeListBean.ProcessNodeApproverListBean> {

	public AppealSelectUserAdapter(Context context, List<NodeEntity.ApproverAllNodeListBean.ProcessNodeApproverListBean> datas) {
		super(context, datas);
	}

	@Override
	protected void bindData(BaseViewHolder holder, NodeEntity.ApproverAllNodeListBean.ProcessNodeApproverListBean data, int position) {
		GlideUtil.load(mContext
				, ""
				, (ImageView) holder.getView(R.id.ivUserIcon)
				, R.mipmap.my_icon);

		holder.setText(R.id.tvName, StringUtils.nullToBar(data.processNodeApprovalUserName));
		holder.getView(R.id.ivCheck).setVisibility(data.isSelect ? View.VISIBLE : View.GONE);
		holder.getRootView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing every row first keeps at most one approver selected.
				for (int i = 0; i < datas.size(); i++) {
					datas.get(i).isSelect = false;
				}
				// When the clicked bean is one of datas, the loop has just cleared it, so this
				// toggle always leaves it selected; tapping a row that is already selected does
				// not deselect it.
				data.isSelect = !data.isSelect;
				notifyDataSetChanged();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_supervisor_check_select_people;
	}
}
