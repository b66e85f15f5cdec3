/*
 * Binds each chosen QICommonPartEntity to a row that shows its buildingFullName and a delete icon.
 * A delete tap reads the row position stored in the icon's tag and looks the entity up in datas.
 * It then passes both to the single ButoomViewDeleteListenner, which decides what removal means.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 问题中底部已选择的房间
 */

public class ButoomViewAdapter extends BaseRVAdapter<QICommonPartEntity> {
    private ButoomViewDeleteListenner deleteListenner;

    public ButoomViewAdapter(Context context, List<QICommonPartEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_butoom_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, QICommonPartEntity value, int position) {
        holder.setText(R.id.tv_butoom, value.buildingFullName);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_butoom_delete);
        // The bind position is kept on the icon so the click handler can find the matching entity
        // in datas.
        imageView.setTag(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // With no listener set, delete taps do nothing.
                if (deleteListenner != null) {
                    deleteListenner.deleteListenner(position, datas.get(position));
                }
            }
        });
    }

    public void setDeleteListenner(ButoomViewDeleteListenner deleteListenner) {
        this.deleteListenner = deleteListenner;
    }

    public interface ButoomViewDeleteListenner {
        void deleteListenner(int position, QICommonPartEntity value);
    }
}
