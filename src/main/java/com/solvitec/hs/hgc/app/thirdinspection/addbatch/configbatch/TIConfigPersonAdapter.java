/*
 * Renders one row per TIConfigEntity with its project name and inspector names, showing a red
 * placeholder when none are set, and reports row clicks with their position to the listener.
 */
package com.solvitec.hs.hgc.app.thirdinspection.addbatch.configbatch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;

import java.util.List;

public class TIConfigPersonAdapter extends BaseRVAdapter<TIConfigEntity> {
    private ItemClickListener listener;

    public TIConfigPersonAdapter(Context context, List<TIConfigEntity> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ti_config_person;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIConfigEntity data, int position) {
        holder.setText(R.id.tvProjectName, data.projectName);
        // The listener is read at click time, so setting it after binding still works; position is
        // the value captured when the row was bound.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(position, data);
                }
            }
        });
        TextView tvUserName = (TextView) holder.getView(R.id.tvUserName);
        // Null or empty user lists fall to the red placeholder branch; both branches set text and
        // colour so recycled rows carry nothing over.
        if (ListUtils.isNotEmpty(data.userList)) {
            tvUserName.setText(SelectedUserInfo.getName(data.userList));
            tvUserName.setTextColor(mContext.getResources().getColor(R.color.textColor));
        } else {
            tvUserName.setText("尚未设置巡检人");
            tvUserName.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void itemClick(int position, TIConfigEntity entity);
    }
}
