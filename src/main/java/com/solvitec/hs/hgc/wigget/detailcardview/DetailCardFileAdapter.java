/*
 * Adds an optional delete button to each attachment row of DetailProcessFileAdapter. The base bind
 * draws the row first, then the button is shown or hidden by the flag fixed at construction.
 */
package com.solvitec.hs.hgc.wigget.detailcardview;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.model.bean.FileBean;
import com.solvitec.hs.hgc.wigget.processview.DetailProcessFileAdapter;

import java.util.List;

/**
 * 详情卡片里的附件列表：显示和打开文件都用DetailProcessFileAdapter，这里只加上可删除
 */
public class DetailCardFileAdapter extends DetailProcessFileAdapter {
    private boolean isDelete;

    /**
     * @param isDelete true时每个附件显示删除按钮，删除直接改传入的list
     */
    public DetailCardFileAdapter(Context context, List<FileBean> list, boolean isDelete) {
        super(context, list);
        this.isDelete = isDelete;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, FileBean data, int position) {
        super.bindData(holder, data, position);
        View deleteView = holder.getView(R.id.iv_file_delete);
        deleteView.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time, not taken from the bound
                // position, because earlier removals shift rows. It is negative while the row is
                // being removed, so the range check turns a stale or double tap into a no-op.
                int pos = holder.getAdapterPosition();
                if (pos >= 0 && pos < datas.size()) {
                    datas.remove(pos);
                    // notifyItemRemoved animates just that row away instead of rebinding the whole
                    // list.
                    notifyItemRemoved(pos);
                }
            }
        });
    }
}
