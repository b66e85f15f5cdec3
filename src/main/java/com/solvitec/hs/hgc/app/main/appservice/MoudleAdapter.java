/*
 * Shows one row per permission module, with the module name above a four-column grid of its child
 * services. Each row creates a nested AppServiceAdapter in AppService mode, so no "more" tile
 * appears. Taps on grid tiles are sent to a single listener with the module code and the tapped
 * child entry.
 */
package com.solvitec.hs.hgc.app.main.appservice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import java.util.List;

/**
 * Outer list adapter for AppServiceFragment; its click callback is set through
 * setServiceItemClick.
 */
class MoudleAdapter extends BaseRVAdapter<UserPermisionInfo.UserModuleListBean> {
    /**
     * Read when a tile is tapped, not when a row is bound, so it can be set after the adapter is
     * attached.
     */
    private ServiceItemClick itemClick;
    public MoudleAdapter(Context context, List<UserPermisionInfo.UserModuleListBean> data) {
        super(context, data);
    }

    /**
     * Receives the parent module code and the tapped child permission.
     */
    interface ServiceItemClick{
        void onClick(long moudleCode, UserPermisionTab permisionTab);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_appservice_moudle_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final UserPermisionInfo.UserModuleListBean mainPermision, int position) {
        RecyclerView recyclerView=(RecyclerView)holder.getView(R.id.rv_service);
        // A new grid layout manager and adapter are created each time a row is bound, replacing
        // whatever a recycled row held.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        TextView textView=(TextView)holder.getView(R.id.tv_moudle_name);
        textView.setText(StringUtils.nullToEmpty(mainPermision.moduleName));
        AppServiceAdapter appServiceAdapter = new AppServiceAdapter(mContext, AppServiceAdapter.AppService, mainPermision.children);
        appServiceAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int pos) {
                if(itemClick!=null){
                    // The inner position indexes mainPermision.children directly, the same list
                    // given to the inner adapter, so the two stay in step.
                    itemClick.onClick(mainPermision.moduleCode,mainPermision.children.get(pos));
                }
            }
        });
        recyclerView.setAdapter(appServiceAdapter);
    }

    public void setServiceItemClick(ServiceItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
