/*
 * Binds one content entry of an operation record according to its type. Type 1 shows a labelled
 * text, type 2 an image grid, and type 4 a vertical list of attachments drawn by
 * DetailCardFileAdapter. Rows are recycled, so each bind sets the visibility of every block again
 * and rebuilds the type-specific content.
 */
package com.solvitec.hs.hgc.app.operaterecord;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardFileAdapter;

import java.util.List;

public class OperateRecordItemAdapter extends BaseRVAdapter<OperateRecordInfo.OperateContentBean> {
    public OperateRecordItemAdapter(Context context, List<OperateRecordInfo.OperateContentBean> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, OperateRecordInfo.OperateContentBean item, int postion) {

        // Only the block of the row's type is shown; any other type hides all three.
        holder.getView(R.id.ll_file).setVisibility(item.type == 4 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_text).setVisibility(item.type == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_ims).setVisibility(item.type == 2 ? View.VISIBLE : View.GONE);
        // Attachment rows get a label from name and a fresh vertical file list on each bind,
        // because a reused row may have held another entry's attachments.
        if (item.type == 4) {//附件
            holder.setText(R.id.tv_filegroup_name, item.name + "：");
            //设置附件列表
            RecyclerView recyclerView = holder.getView(R.id.rv_file);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    // The overridden default params make each file row fill the width and wrap its
                    // height.
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(new DetailCardFileAdapter(mContext, item.attachList, false));
        } else if (item.type == 2) {//图片

            holder.setText(R.id.tv_title, item.name + ":");
            ImageGridView imageGridView = holder.getView(R.id.rv_pic);
            // The grid is made visible explicitly before its image list is replaced with this
            // entry's imageList.
            imageGridView.setVisibility(View.VISIBLE);
            imageGridView.setImageList(item.imageList);

        } else if (item.type == 1) {
            // The label is hidden when name is empty, yet its text is still set. An entry with a
            // null name therefore shows no label, though the text would read "null:".
            holder.getView(R.id.tv_card_name).setVisibility(StringUtils.isNotEmpty(item.name) ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_card_name, item.name + ":");
            holder.setText(R.id.tv_content, item.value);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.operate_item_item;
    }
}
