/*
 * Binds one content item of an operation record, picking one of three row layouts by type. Type 4
 * shows a file group, type 2 an image grid, and type 1 a label and text line. Any other type
 * changes nothing, so the row keeps whatever state its view holder had from its previous binding.
 * For text rows, the text colour depends on the status name, and the layout's own colour is cached
 * in a tag so it can be restored.
 */
package com.solvitec.hs.hgc.app.routine.noticeprocessview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.operaterecord.OperateRecordInfo;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardFileAdapter;

import java.util.List;

/**
 * <pre>
 * desc :  详情操作流程的操作项
 * </pre>
 */

public class NoticeDetailProcessItemAdapter extends BaseRVAdapter<OperateRecordInfo.OperateContentBean> {


    public NoticeDetailProcessItemAdapter(Context context, List<OperateRecordInfo.OperateContentBean> data) {
        super(context, data);
    }

    @Override
    protected void bindData(BaseViewHolder holder, OperateRecordInfo.OperateContentBean data, int position) {

        // Type 4 shows only the file section and hides the text and image sections.
        if (data.type == 4) {
            holder.getView(R.id.ll_file).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_text).setVisibility(View.GONE);
            holder.getView(R.id.ll_ims).setVisibility(View.GONE);

            holder.setText(R.id.tv_filegroup_name, data.name + "：");

            TextView tvFileRemark = (TextView) holder.getView(R.id.tv_filegroup_remark);
            if(StringUtils.isNotEmpty(data.value)){
                tvFileRemark.setVisibility(View.VISIBLE);
                tvFileRemark.setText(data.value);
            }else {
                // INVISIBLE rather than GONE, so the empty remark still holds its space in the
                // row.
                tvFileRemark.setVisibility(View.INVISIBLE);
            }
            holder.setText(R.id.tv_filegroup_name, data.name + "：");
            RecyclerView rvFile = (RecyclerView) holder.getView(R.id.rv_file);
            // A fresh vertical layout manager and file adapter are set on each bind; items are
            // full width and wrap-content height.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvFile.setLayoutManager(layoutManager);
            rvFile.setAdapter(new DetailCardFileAdapter(mContext, data.attachList, false));

        } else if (data.type == 2) {
            holder.getView(R.id.ll_file).setVisibility(View.GONE);
            holder.getView(R.id.ll_text).setVisibility(View.GONE);
            holder.getView(R.id.ll_ims).setVisibility(View.VISIBLE);


            holder.setText(R.id.tv_title, data.name + ":");

            ImageGridView rvPic = (ImageGridView) holder.getView(R.id.rv_pic);
            rvPic.setVisibility(View.VISIBLE);

            rvPic.setImageList(data.imageList);
        } else if (data.type == 1) {
            holder.getView(R.id.ll_file).setVisibility(View.GONE);
            holder.getView(R.id.ll_ims).setVisibility(View.GONE);
            holder.getView(R.id.ll_text).setVisibility(View.VISIBLE);


            // The label is hidden when the name is empty, but its text is still set to name
            // followed by ":".
            holder.getView(R.id.tv_card_name).setVisibility(StringUtils.isNotEmpty(data.name) ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_card_name, data.name + ":");
            holder.setText(R.id.tv_content, data.value);
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            // The first bind of a given text view stores its original colours under the tv_content
            // tag key. A recycled row that was coloured earlier can then be reset later. Without
            // this, the else branch would have nothing to restore.
            if (tvContent.getTag(R.id.tv_content) == null) {
                tvContent.setTag(R.id.tv_content, tvContent.getTextColors());
            }
            tvContent.setText(data.value);
            // The colour follows the displayed name: SHTG green, SHTH red, SHZ or "待审核" blue. Any
            // other value restores the colour the text view had from its layout.
            if (StringUtils.equalsStr(data.value, RoutineEnum.SHTG.getName())) {
                tvContent.setTextColor(Color.GREEN);
            } else if (StringUtils.equalsStr(data.value, RoutineEnum.SHTH.getName())) {
                tvContent.setTextColor(Color.RED);
            } else if (StringUtils.equalsStr(data.value, RoutineEnum.SHZ.getName()) || StringUtils.equalsStr(data.value, "待审核")) {
                tvContent.setTextColor(Color.BLUE);
            } else {
                tvContent.setTextColor((ColorStateList) tvContent.getTag(R.id.tv_content));
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.operate_item_item;
    }
}
