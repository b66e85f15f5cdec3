/*
 * Shows the batch's selected inspection projects, lets the user delete unchecked ones or open a
 * project picker, and returns the edited list over EventBus on confirm. The list comes from the
 * selected_project extra and is mutated in place by the adapter's delete callback. The add-project
 * menu hands the current project ids to the selection screen, and this screen finishes as soon as
 * a TI_SELECT_PROJECT event arrives.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.modifyproject;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TIModifyProjectActivity extends BaseActivity<TIModifyProjectPresenter> implements ITIModifyProjectView {
    @BindView(R.id.revContent)
    RecyclerEmptyView revContent;

    private List<TIBatchTab.BusProjectListBean> projectListBeans;

    @Override
    protected TIModifyProjectPresenter createPresenter() {
        return new TIModifyProjectPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Unchecked cast from the Intent; getData gives false for a null or empty list.
        projectListBeans = (List<TIBatchTab.BusProjectListBean>) intent.getSerializableExtra("selected_project");
        return ListUtils.isNotEmpty(projectListBeans);
    }

    @Override
    protected void initView() {
        setTitleString("巡检项目");
        setMenuString("新增项目");
        TIModifyProjectAdapter adapter = new TIModifyProjectAdapter(TIModifyProjectActivity.this, projectListBeans);
        adapter.setChildClickListener(new TIModifyProjectAdapter.childClickListener() {
            @Override
            public void deleteClick(TIBatchTab.BusProjectListBean projectListBean) {
                // List.remove(Object) drops the first element equal to the bean, then the whole
                // list is redrawn.
                projectListBeans.remove(projectListBean);
                adapter.notifyDataSetChanged();
            }
        });
        revContent.setAdapter(adapter);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void onTvMenuClick() {
        // The ids of the projects still listed are passed along as already selected.
        List<String> selectedProjectIdData = new ArrayList<>();
        for (int i = 0; i < projectListBeans.size(); i++) {
            selectedProjectIdData.add(projectListBeans.get(i).busProjectId);
        }
        ThirdInspectionJumpUtils.jumpToTISelectProjectActivity(TIModifyProjectActivity.this, selectedProjectIdData);
    }

    @OnClick({R.id.tvConfirm})
    public void onViewClicked() {
        // Deleting every row leaves an empty list; confirm then only shows a toast and the screen
        // stays open.
        if (ListUtils.isEmpty(projectListBeans)) {
            ToastUtils.showShort("请选择巡检项目");
            return;
        }
        EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.TI_MODIFY_PROJECT, projectListBeans));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_modify_project;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Closes without reading the message data; other event codes are ignored.
        if (message.code == EventBusTag.ThirdInspection.TI_SELECT_PROJECT) {
            finish();
        }
    }
}
