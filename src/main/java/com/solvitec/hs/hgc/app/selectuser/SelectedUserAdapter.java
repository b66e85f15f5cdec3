/*
 * Lists users already chosen, one line each as name followed by company and description in
 * full-width parentheses, with StringUtils.nullToBar applied to every part. Each row has a delete
 * icon that reports the row's position and user to an optional listener. The adapter itself does
 * not remove the item, which leaves removal to that listener.
 */
package com.solvitec.hs.hgc.app.selectuser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;

import java.util.List;

public class SelectedUserAdapter extends BaseRVAdapter<EGUserTab> {
    private boolean isInside;
    private OnItemClickListner2 onDeleteClick;


    public SelectedUserAdapter(Context context, List<EGUserTab> datas, boolean isInside) {
          super(context, datas  );
        this.isInside = isInside;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_inside_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, EGUserTab p, int position) {
        //姓名（公司-描述）
        holder.setText(R.id.tv_name, StringUtils.nullToBar(p.userName) + "（"+StringUtils.nullToBar(p.companyName)+"-"+StringUtils.nullToBar(p.userDesc)+")");

        ImageView  iv_delete = holder.getView(R.id.iv_delete);

        // The position is stored on the icon at bind time and read back on click, where it is used
        // to index datas.
        iv_delete.setTag(position);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();

                // If no listener has been set through setOnDeleteClick, tapping the icon does
                // nothing.
                if(onDeleteClick != null){
                    onDeleteClick.onItemClickListner(v,position,datas.get(position));
                }
            }
        });
    }


    public void setOnDeleteClick(OnItemClickListner2 onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }
}
