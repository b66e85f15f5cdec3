/*
 * Binds each chosen room's full name to one row and reports taps on that row's delete icon,
 * together with the row's position and item. The position is saved as the icon's tag when the row
 * is bound and read back when it is tapped.
 */
package com.solvitec.hs.hgc.app.scenecheck.common.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.SCRoomTab;

import java.util.List;

/**
 * 功能描述: 底部 已选择历史 适配器
 **/
public class ButoomViewAdapter extends BaseRVAdapter<SCRoomTab> {
    private ButoomViewDeleteListenner deleteListenner;

    public ButoomViewAdapter(Context context, List<SCRoomTab> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_butoom_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SCRoomTab data, int position) {
        holder.setText(R.id.tv_butoom, data.buildingRoomFullName);
        ImageView deleteIv = (ImageView) holder.getView(R.id.iv_butoom_delete);
        // The tag is reset on every bind, so a reused view carries the position of the item it now
        // shows. For example, a row bound at position 2 sends 2 and datas.get(2).
        deleteIv.setTag(Integer.valueOf(position));
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (Integer) v.getTag();

                // With no listener set, a tap does nothing.
                if (deleteListenner != null) {
                    deleteListenner.deleteListenner(pos, datas.get(pos));
                }

            }
        });
    }

    public void setDeleteListenner(ButoomViewDeleteListenner deleteListenner) {
        this.deleteListenner = deleteListenner;
    }

    /**
     * 删除监听器
     */
    public interface ButoomViewDeleteListenner {
        void deleteListenner(int position, SCRoomTab tab);
    }
}
