/*
 * Binds one row per entry of a group, choosing icons, text and a check mark by
 * organOrContractorTypeCode. Entries with code 2 or 3 show name plus user count and a drill-in
 * arrow, differing only in flag icon. Code 4 shows name, description, post or contractor name,
 * avatar and a check box. The selection list is supplied by the owning adapter and only read here,
 * and a user row counts as checked purely by id equality against it.
 */
package com.solvitec.hs.hgc.app.chooseuser.buildunit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 建设单位
 */
public class BUUserItemAdapter extends BaseRVAdapter<CommonUserTab> {

    /**
     * Overwritten by the constructor with the caller's list, which is held by reference rather
     * than copied.
     */
    private List<CommonUserTab> changeList = new ArrayList<>();

    public BUUserItemAdapter(Context context, List<CommonUserTab> list, List<CommonUserTab> changeList) {
        super(context, list);
        this.changeList = changeList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_user_build_unit_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, CommonUserTab commonUsertab, int position) {
        ImageView ivFlag = (ImageView) holder.getView(R.id.ivFlag);
        ImageView ivUserIcon = (ImageView) holder.getView(R.id.ivUserIcon);
        ImageView ivMore = (ImageView) holder.getView(R.id.ivMore);
        ImageView ivCheck = (ImageView) holder.getView(R.id.ivCheck);
        TextView tvDept = (TextView) holder.getView(R.id.tvDept);

        // Every optional view is hidden first because holders are recycled and would otherwise
        // keep the visibility of the entry they showed before. Each branch turns on only what it
        // needs, and any other type code leaves them all hidden.
        ivFlag.setVisibility(View.GONE);
        ivUserIcon.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        ivCheck.setVisibility(View.GONE);
        tvDept.setVisibility(View.GONE);

        if (commonUsertab.organOrContractorTypeCode == 2) {
            holder.setText(R.id.tvName,
                    StringUtils.nullToBar(commonUsertab.organOrUserName)
                            + "(" + StringUtils.nullToEmpty(commonUsertab.userCount) + ")");
            ivFlag.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(R.mipmap.icon_organ_blue).into(ivFlag);
        } else if (commonUsertab.organOrContractorTypeCode == 3) {
            holder.setText(R.id.tvName,
                    StringUtils.nullToBar(commonUsertab.organOrUserName)
                            + "(" + StringUtils.nullToEmpty(commonUsertab.userCount) + ")");
            ivFlag.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(R.mipmap.icon_dept).into(ivFlag);
        } else if (commonUsertab.organOrContractorTypeCode == 4) {
            holder.setText(R.id.tvName,
                    StringUtils.nullToBar(commonUsertab.organOrUserName) + "   " + StringUtils.nullToEmpty(commonUsertab.userDesc));
            tvDept.setVisibility(View.VISIBLE);
            tvDept.setText(StringUtils.nullToBar(commonUsertab.postOrContractorName));
            ivUserIcon.setVisibility(View.VISIBLE);
            ivCheck.setVisibility(View.VISIBLE);
            // Reset to unchecked before the loop, since a recycled holder may still carry the
            // checked drawable.
            ivCheck.setBackgroundResource(R.drawable.checkbox);

            // Checked if any selected entry has the same organOrUserId, e.g. selected ids [a, b]
            // check row b and leave row c unchecked.
            for (int i = 0; i < changeList.size(); i++) {
                if (StringUtils.equalsStr(commonUsertab.organOrUserId, changeList.get(i).organOrUserId)) {
                    ivCheck.setBackgroundResource(R.drawable.checkbox_true);
                }
            }

            GlideUtil.load(mContext, commonUsertab.userHeadHttpPath, ivUserIcon, R.mipmap.my_icon);
        }
    }

    /**
     * Swaps in a new selection reference and rebinds every row so the check marks follow it.
     */
    public void setChangeList(List<CommonUserTab> changeList) {
        this.changeList = changeList;
        notifyDataSetChanged();
    }
}
