/*
 * Lists project names with a delete icon and forwards the icon's click, with the bound bean, to
 * the listener.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.modifyproject;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;

import java.util.List;

public class TIModifyProjectAdapter extends BaseRVAdapter<TIBatchTab.BusProjectListBean> {
    private childClickListener listener;

    public TIModifyProjectAdapter(Context context, List<TIBatchTab.BusProjectListBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_modify_project;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIBatchTab.BusProjectListBean data, int position) {
        holder.setText(R.id.tvName, data.busProjectName);
        ImageView ivDelete = (ImageView) holder.getView(R.id.ivDelete);
        // The delete icon shows only when alreadyCheckFlag is 0; any other value hides it with
        // GONE, so a project with that flag cannot be removed from this screen.
        if (data.alreadyCheckFlag == 0) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        // The click handler is attached for every row, but a GONE icon receives no clicks; the
        // listener is looked up when the click happens.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.deleteClick(data);
                }
            }
        });
    }

    public void setChildClickListener(childClickListener listener) {
        this.listener = listener;
    }

    public interface childClickListener {
        void deleteClick(TIBatchTab.BusProjectListBean busProjectTab);
    }
}
