/*
 * Binds one operation content entry into a row that holds three alternative sections, and picks
 * the visible section by the entry's type. Type 4 shows an attachment group with a nested file
 * list, type 2 shows a titled image grid, and type 1 shows a labelled text value. In each of these
 * branches the other two sections are hidden, so a reused row does not keep a section from an
 * earlier entry of another type. DetailProcessViewAdapter creates one instance of this adapter per
 * record and feeds it that record's content list.
 */
package com.solvitec.hs.hgc.wigget.processview;

import android.content.Context;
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
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardFileAdapter;

import java.util.List;

public class DetailProcessItemAdapter extends BaseRVAdapter<OperateRecordInfo.OperateContentBean> {

    public DetailProcessItemAdapter(Context context, List<OperateRecordInfo.OperateContentBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.operate_item_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, OperateRecordInfo.OperateContentBean bean, int position) {
        // In the attachment branch the name gets a full-width colon, while the image and text
        // branches append an ASCII colon.
        if (bean.type == 4) {
            //附件
            holder.getView(R.id.ll_file).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_text).setVisibility(View.GONE);
            holder.getView(R.id.ll_ims).setVisibility(View.GONE);
            holder.setText(R.id.tv_filegroup_name, bean.name + "：");
            TextView tvFileapName = (TextView) holder.getView(R.id.tv_filegroup_remark);
            if (StringUtils.isNotEmpty(bean.value)) {
                tvFileapName.setVisibility(View.VISIBLE);
                tvFileapName.setText(bean.value);
            } else {
                // INVISIBLE rather than GONE, so an empty remark still keeps its space in the
                // row's layout.
                tvFileapName.setVisibility(View.INVISIBLE);
            }
            holder.setText(R.id.tv_filegroup_name, bean.name + "：");
            RecyclerView rvFileList = (RecyclerView) holder.getView(R.id.rv_file);

            // A new layout manager and file adapter are built on each bind, so the nested list is
            // rebuilt from bean.attachList whenever the row is rebound.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvFileList.setLayoutManager(layoutManager);
            DetailCardFileAdapter adapter = new DetailCardFileAdapter(mContext, bean.attachList, false);
            rvFileList.setAdapter(adapter);
        } else if (bean.type == 2) {
            //图片
            holder.getView(R.id.ll_file).setVisibility(View.GONE);
            holder.getView(R.id.ll_text).setVisibility(View.GONE);
            holder.getView(R.id.ll_ims).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title, bean.name + ":");
            ImageGridView imageGridView = (ImageGridView) holder.getView(R.id.rv_pic);
            // The grid itself is made visible as well as its enclosing section.
            imageGridView.setVisibility(View.VISIBLE);
            imageGridView.setImageList(bean.imageList);

        } else if (bean.type == 1) {
            //文字
            holder.getView(R.id.ll_file).setVisibility(View.GONE);
            holder.getView(R.id.ll_ims).setVisibility(View.GONE);
            holder.getView(R.id.ll_text).setVisibility(View.VISIBLE);
            // When the name is empty the label is hidden but its text is still set; a nonempty
            // name such as "Note" shows as "Note:".
            holder.getView(R.id.tv_card_name).setVisibility(StringUtils.isNotEmpty(bean.name) ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_card_name, bean.name + ":");
            holder.setText(R.id.tv_content, bean.value);
        }
    }
}
