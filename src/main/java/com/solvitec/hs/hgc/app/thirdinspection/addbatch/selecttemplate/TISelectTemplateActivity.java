/*
 * Lets the user pick one or more inspection score templates, starting from a selection passed in
 * by the caller, and posts the chosen templates back over EventBus. The presenter fetches the
 * template list and returns it through requestResult, which fills both the list view and the local
 * data copy. The selection list is one object shared with the adapter. Row taps, the item-click
 * callback and the select-all menu all edit that same list. Submit matches the selection against
 * the loaded data, so it only works once data has arrived.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.selecttemplate;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIAddBatchParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TISelectTemplateActivity extends BaseActivity<TISelectTemplatePresenter> implements ITISelectTemplateView {
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    /**
     * Holds beans keyed by oldThirdInspectTemplateId; it is taken from the intent and handed by
     * reference to the adapter, so both sides see every change.
     */
    private List<TIAddBatchParam.TemplateBean> selectedTemplateList;//选中的模板数据
    private TITemplateAdapter adapter;
    /**
     * True means the next menu press selects all; each press flips it, so presses alternate
     * between select-all and clear.
     */
    private boolean isSelectAll = true;//是否全选
    private List<TITemplateEntity> data;//模板列表

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_template;
    }

    @Override
    protected TISelectTemplatePresenter createPresenter() {
        return new TISelectTemplatePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        selectedTemplateList = (List<TIAddBatchParam.TemplateBean>) intent.getSerializableExtra("selected_template");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择评分表");
        setMenuString("全选");
        // The adapter is built with no rows; rows are supplied once requestResult runs.
        adapter = new TITemplateAdapter(this, null, selectedTemplateList);
        rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<TITemplateEntity>() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh re-runs the same fetch as execute.
                execute();
            }

            @Override
            public void onItemClick(int position, TITemplateEntity entity) {
                TIAddBatchParam.TemplateBean templateBean = new TIAddBatchParam.TemplateBean();
                templateBean.oldThirdInspectTemplateId = entity.thirdInspectTemplateId;
                // If the id is already present, one matching entry (the last found) is removed;
                // otherwise a new bean carrying only the id is appended, toggling the row.
                int index = -1;
                for (int i = 0; i < selectedTemplateList.size(); i++) {
                    if (StringUtils.equalsStr(entity.thirdInspectTemplateId, selectedTemplateList.get(i).oldThirdInspectTemplateId)) {
                        index = i;
                    }
                }

                if (index != -1) {//已经选择
                    selectedTemplateList.remove(index);
                } else { //未选择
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
    public void onTvMenuClick() {
        if (isSelectAll) {
            // Adds a bean only for ids not already selected; e.g. with loaded ids A, B, C and B
            // already selected, the list becomes B, A, C.
            if (ListUtils.isNotEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    boolean had = false;
                    for (int j = 0; j < selectedTemplateList.size(); j++) {
                        had = had || StringUtils.equalsStr(data.get(i).thirdInspectTemplateId,
                                selectedTemplateList.get(j).oldThirdInspectTemplateId);
                    }

                    if (!had) {
                        TIAddBatchParam.TemplateBean templateBean = new TIAddBatchParam.TemplateBean();
                        templateBean.oldThirdInspectTemplateId = data.get(i).thirdInspectTemplateId;
                        selectedTemplateList.add(templateBean);
                    }
                }
            }

            adapter.setSelectedTemplateList(selectedTemplateList);
        } else {
            // Empties the shared list in place, so the adapter's reference to it stays valid.
            selectedTemplateList.clear();
        }
        isSelectAll = !isSelectAll;
        adapter.setSelectedTemplateList(selectedTemplateList);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // An empty selection shows a hint; if the template list has not loaded yet (data is null),
        // the press does nothing.
        if (ListUtils.isEmpty(selectedTemplateList)) {
            ToastUtils.showShort("请选择评分表");
        } else if (data != null) {
            List<TITemplateEntity> list = new ArrayList<>();
            // Result order follows selection order, and each matched entity gets localTemplateId
            // copied from the bean's thirdInspectTemplateId; beans whose id is not in data are
            // dropped.
            for (int i = 0; i < selectedTemplateList.size(); i++) {
                for (int j = 0; j < data.size(); j++) {
                    if (StringUtils.equalsStr(selectedTemplateList.get(i).oldThirdInspectTemplateId,
                            data.get(j).thirdInspectTemplateId)) {
                        data.get(j).localTemplateId = selectedTemplateList.get(i).thirdInspectTemplateId;
                        list.add(data.get(j));
                    }
                }
            }

            EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.TI_SELECT_TEMPLATE, list));
            finish();
        }
    }

    @Override
    public void requestResult(List<TITemplateEntity> list) {
        // Keeps a separate copy in data for the select-all and submit lookups, while the list view
        // gets the list as returned.
        data = new ArrayList<>();
        data.addAll(list);
        rlvContent.setList(list);
    }
}
