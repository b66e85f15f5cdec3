/*
 * Screen for choosing one approver of an approval node. It reads a Serializable
 * ApproverAllNodeListBean from the Intent and shows its approvers through AppealSelectUserAdapter,
 * which edits their isSelect flags on the same list. On submit it posts that bean with EventBus
 * under EventBusTag.GCMA.SELECT_USER and closes; if nothing is chosen it shows a toast instead.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck.selectuser;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.materialacceptance.detail.supervisorcheck.NodeEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class GCMASupervisorCheckSelectUserActivity extends BaseActivity {

	@BindView(R.id.tv_submit)
	TextView tvSubmit;
	@BindView(R.id.revPeople)
	RecyclerEmptyView revPeople;

	private NodeEntity.ApproverAllNodeListBean nodeListBean;
	private AppealSelectUserAdapter adapter;

	@Override
	protected boolean getData(Intent data) {
		nodeListBean = (NodeEntity.ApproverAllNodeListBean) data.getSerializableExtra("supervisor_check_user_info");
		// Returns false when the extra is missing or has no approvers. initView and the submit
		// handler dereference nodeListBean and its list with no further checks.
		return nodeListBean != null && ListUtils.isNotEmpty(nodeListBean.processNodeApproverList);
	}

	@Override
	protected BasePresenter createPresenter() {
		// No presenter, since this screen makes no network calls.
		return null;
	}

	@Override
	protected void execute() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_supervisor_check_select_people;
	}

	@Override
	protected void initView() {
		setTitleString(nodeListBean.processNodeName);
		// The adapter gets this same list, so its selection changes are exactly what the submit
		// check reads and what the posted bean carries.
		adapter = new AppealSelectUserAdapter(this, nodeListBean.processNodeApproverList);
		revPeople.setAdapter(adapter);
	}

	@OnClick({R.id.tv_submit})
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.tv_submit:
				boolean hasSelect = false;
				for (int i = 0; i < nodeListBean.processNodeApproverList.size(); i++) {
					if (nodeListBean.processNodeApproverList.get(i).isSelect) {
						hasSelect = true;
					}
				}
				if(hasSelect){
					EventBus.getDefault().post(new EventMessage<>(EventBusTag.GCMA.SELECT_USER,nodeListBean));
					finish();
				}else{
					ToastUtils.showShort("请选择审批人");
				}
				break;
		}
	}
}
