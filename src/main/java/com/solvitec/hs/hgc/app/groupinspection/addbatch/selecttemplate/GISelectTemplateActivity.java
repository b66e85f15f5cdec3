/*
 * Lets the user pick scoring templates from a server list and hands the picks back through
 * EventBus. The presenter delivers templates to requestResult. The adapter draws checkmarks from a
 * selection list that the activity takes from the intent, and both the activity and the adapter
 * edit that same list instance in place. The menu alternates between select-all and clear, and the
 * confirm button posts the matching entities and closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.addbatch.selecttemplate;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIAddBatchParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GISelectTemplateActivity extends BaseActivity<GISelectTemplatePresenter> implements IGISelectTemplateView {

    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    /**
     * True means the next menu press selects everything; it flips on every press and does not
     * follow single-row taps.
     */
    private boolean isSelectAll = true;
    /**
     * Copy of the last loaded templates, read by select-all and confirm; null until the first
     * requestResult.
     */
    private List<GITemplateEntity> data;
    /**
     * Selection shared by reference with the adapter; entries are matched to templates by
     * oldGroupInspectTemplateId.
     */
    private List<GIAddBatchParam.TemplateBean> selectedTemplateList;
    private GITemplateAdapter adapter;

    @Override
    protected GISelectTemplatePresenter createPresenter() {
        return new GISelectTemplatePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        selectedTemplateList = (List<GIAddBatchParam.TemplateBean>) intent.getSerializableExtra("selected_template");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择评分表");
        setMenuString("全选");
        // The adapter starts with no rows; rows arrive later through rlvContent.setList in
        // requestResult.
        adapter = new GITemplateAdapter(this, null, selectedTemplateList);

        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<GITemplateEntity>() {
            @Override
            public void onRefresh() {
                execute();
            }

            @Override
            public void onItemClick(int position, GITemplateEntity data) {
                GIAddBatchParam.TemplateBean templateBean = new GIAddBatchParam.TemplateBean();
                templateBean.oldGroupInspectTemplateId = data.groupInspectTemplateId;

                // The loop does not stop at a hit, so index ends at the last matching entry; a
                // selected row loses that one entry, otherwise a new bean is appended.
                int index = -1;
                for (int i = 0; i < selectedTemplateList.size(); i++) {
                    if (StringUtils.equalsStr(data.groupInspectTemplateId, selectedTemplateList.get(i).oldGroupInspectTemplateId)) {
                        index = i;
                    }
                }

                if (index != -1) {
                    selectedTemplateList.remove(index);
                } else {
                    selectedTemplateList.add(templateBean);
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_template;
    }

    /**
     * Select-all adds a bean only for templates not already present, keeping existing entries and
     * their order: with data [A,B,C] and selection [B] the list becomes [B,A,C]. The other branch
     * clears the list in place, which also empties the adapter's view because the adapter holds
     * the same instance.
     */
    @Override
    public void onTvMenuClick() {
        if (isSelectAll) {
            if (ListUtils.isNotEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    boolean b = false;
                    for (int j = 0; j < selectedTemplateList.size(); j++) {
                        if (StringUtils.equalsStr(data.get(i).groupInspectTemplateId, selectedTemplateList.get(j).oldGroupInspectTemplateId)) {
                            b = true;
                        }
                    }
                    if (!b) {
                        GIAddBatchParam.TemplateBean templateBean = new GIAddBatchParam.TemplateBean();
                        templateBean.oldGroupInspectTemplateId = data.get(i).groupInspectTemplateId;
                        selectedTemplateList.add(templateBean);
                    }
                }
            }
            adapter.setSelectedTemplateList(selectedTemplateList);
        } else {
            selectedTemplateList.clear();
        }
        isSelectAll = !isSelectAll;
        adapter.setSelectedTemplateList(selectedTemplateList);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        if (ListUtils.isEmpty(selectedTemplateList)) {
            ToastUtils.showShort("请选择评分表");
            return;
        }

        // Output follows selection order, not list order: selection [B,A] over data [A,B,C] gives
        // [B,A]. Each matched entity gets the bean's groupInspectTemplateId as localTemplateId;
        // beans created on this screen set only oldGroupInspectTemplateId. Selected ids absent
        // from the loaded list are dropped.
        List<GITemplateEntity> newData = new ArrayList<>();
        for (int i = 0; i < selectedTemplateList.size(); i++) {
            for (int j = 0; data != null && j < data.size(); j++) {
                if (StringUtils.equalsStr(selectedTemplateList.get(i).oldGroupInspectTemplateId, data.get(j).groupInspectTemplateId)) {
                    data.get(j).localTemplateId = selectedTemplateList.get(i).groupInspectTemplateId;
                    newData.add(data.get(j));
                }
            }
        }
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.GI_SELECT_TEMPLATE, newData));
        finish();
    }

    @Override
    public void requestResult(List<GITemplateEntity> datas) {
        // Stored as a separate copy while the received list goes to the view.
        this.data = new ArrayList<>();
        this.data.addAll(datas);
        rlvContent.setList(datas);
    }
}
