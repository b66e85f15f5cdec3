/*
 * Binds each DetailCardItemBean to one row layout that holds a name label, a content text, an
 * image grid and a nested file list. Each bind first resets the row to show only text, in the
 * content color. The item's type then decides which extra widget becomes visible and what the
 * content text shows. Any type other than image, person or file is drawn as plain text. File rows
 * get a DetailCardFileAdapter built over the group's attachList.
 */
package com.solvitec.hs.hgc.wigget.detailcardview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 描述: 详情卡片里的行。文字行显示内容，图片行显示图片，人员行显示人名，附件组行显示附件列表
 */
public class DetailCardAdapter extends BaseRVAdapter<DetailCardItemBean> {

    public DetailCardAdapter(Context context, List<DetailCardItemBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_card_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DetailCardItemBean data, int position) {
        // The label is the name plus a full-width colon, and nullToBar covers a null name.
        holder.setText(R.id.tv_card_name, StringUtils.nullToBar(data.name) + "：");
        TextView contentTV = holder.getView(R.id.tv_card_content);
        ImageGridView imageGridView = holder.getView(R.id.igv_card_img);
        RecyclerView fileRV = holder.getView(R.id.rv_card_file);
        // 复用的行先还原成只有文字
        contentTV.setVisibility(View.VISIBLE);
        // valueColor is a color resource id, and 0 means none was set, so R.color.textColor is
        // used. Setting the color on every bind keeps a recycled row's color off a plain row.
        contentTV.setTextColor(mContext.getResources().getColor(data.valueColor != 0 ? data.valueColor : R.color.textColor));
        imageGridView.setVisibility(View.GONE);
        fileRV.setVisibility(View.GONE);

        if (data.type == DetailCardItemBean.TYPE_IMAGE) {
            // 有说明才显示说明；没有图片时显示"-"
            if (ListUtils.isNotEmpty(data.list)) {
                imageGridView.setVisibility(View.VISIBLE);
                imageGridView.setImageList(data.list);
                contentTV.setVisibility(StringUtils.isNotEmpty(data.value) ? View.VISIBLE : View.GONE);
                contentTV.setText(StringUtils.nullToEmpty(data.value));
            } else {
                // Without images, the caption still shows when present. "-" appears only when both
                // the images and the caption are missing.
                contentTV.setText(StringUtils.isNotEmpty(data.value) ? data.value : "-");
            }
        } else if (data.type == DetailCardItemBean.TYPE_PERSON) {
            // 多个人名用顿号隔开，例如"张三、李四"
            StringBuilder names = new StringBuilder();
            if (ListUtils.isNotEmpty(data.list)) {
                for (int i = 0; i < data.list.size(); i++) {
                    // Null or empty names are skipped, and the separator is added only before a
                    // second or later name, e.g. ["A", "", "B"] gives "A、B".
                    if (StringUtils.isEmpty(data.list.get(i))) {
                        continue;
                    }
                    if (names.length() > 0) {
                        names.append("、");
                    }
                    names.append(data.list.get(i));
                }
            }
            // A null list, an empty list, or a list holding only empty names leaves the builder
            // empty, so "-" is shown.
            contentTV.setText(names.length() > 0 ? names.toString() : "-");
        } else if (data.type == DetailCardItemBean.TYPE_FILE) {
            // A null group and an empty attachList both fall back to "-" with the file list left
            // hidden.
            if (data.fileGroup != null && ListUtils.isNotEmpty(data.fileGroup.attachList)) {
                fileRV.setVisibility(View.VISIBLE);
                // A fresh layout manager and adapter are set on every bind, so a recycled row
                // never keeps the previous item's attachments. Nested scrolling is off so the
                // inner list does not scroll on its own.
                fileRV.setLayoutManager(new LinearLayoutManager(mContext));
                fileRV.setNestedScrollingEnabled(false);
                // 附件adapter直接用组里的attachList，删除后提交时读到的就是剩下的附件
                fileRV.setAdapter(new DetailCardFileAdapter(mContext, data.fileGroup.attachList, data.isDelete));
                // The group remark, which the file constructor copies into value, shows only when
                // it is non-empty.
                contentTV.setVisibility(StringUtils.isNotEmpty(data.value) ? View.VISIBLE : View.GONE);
                contentTV.setText(StringUtils.nullToEmpty(data.value));
            } else {
                contentTV.setText("-");
            }
        } else {
            // Text rows, including any unknown type value, show value through nullToBar.
            contentTV.setText(StringUtils.nullToBar(data.value));
        }
    }
}
