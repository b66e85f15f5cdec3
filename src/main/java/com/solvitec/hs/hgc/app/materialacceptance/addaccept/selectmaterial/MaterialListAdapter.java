/*
 * Binds one material row. It fills the name and the labelled fields, shows the first picture with
 * a count badge when there are more, and opens an image browser over all the pictures when the
 * picture is tapped.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept.selectmaterial;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.utils.BrowseImageUtils;

import java.util.List;

public class MaterialListAdapter extends BaseRVAdapter<MaterialListEntity.ListBean> {
    public MaterialListAdapter(Context context, List<MaterialListEntity.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gc_ma_material;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MaterialListEntity.ListBean data, int position) {
        holder.setText(R.id.tvName, data.materialName);
        // The labels are fixed Chinese prefixes. Each value goes through StringUtils.nullToBar
        // before it is shown, but the name above is shown as it is.
        holder.setText(R.id.tvClassify, "分类: " + StringUtils.nullToBar(data.baseClassifyName));
        holder.setText(R.id.tvNo, "编号: " + StringUtils.nullToBar(data.materialNo));
        holder.setText(R.id.tvSpecification, "规格: " + StringUtils.nullToBar(data.materialSpecification));
        holder.setText(R.id.tvBrand, "品牌: " + StringUtils.nullToBar(data.brandName));
        holder.setText(R.id.tvContractor, "供应商: " + StringUtils.nullToBar(data.busContractorName));

        ImageView ivPic = (ImageView) holder.getView(R.id.ivPic);
        TextView tvPicSize = (TextView) holder.getView(R.id.tvPicSize);

        // Only the first path is loaded into the thumbnail. The badge appears only for two or more
        // pictures: three paths show the badge with the text 3 followed by the unit character, and
        // one path hides it.
        if (ListUtils.isNotEmpty(data.materialIconPath)) {
            GlideUtil.load(mContext, data.materialIconPath.get(0), ivPic);

            if (data.materialIconPath.size() > 1) {
                tvPicSize.setVisibility(View.VISIBLE);
                tvPicSize.setText(data.materialIconPath.size() + "张");
            } else {
                tvPicSize.setVisibility(View.GONE);
            }
        } else {
            // With no pictures, the image view still gets a load call with an empty path rather
            // than keeping whatever it showed before.
            GlideUtil.load(mContext, "", ivPic);
            tvPicSize.setVisibility(View.GONE);
        }

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a row without pictures does nothing. Otherwise the browser opens on the
                // whole path list, starting at the first picture.
                if (ListUtils.isNotEmpty(data.materialIconPath)) {
                    BrowseImageUtils.lookBigImg(mContext, data.materialIconPath, 0);
                }
            }
        });
    }
}
