/*
 * Renders one group's recent users and marks a user as checked when any entry in the shared
 * selection list has the same organOrUserId. The selection list comes from the constructor or
 * setChangeList and is only read here, never changed.
 */
package com.solvitec.hs.hgc.app.chooseuser.recentselect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.RecentSelectTab;

import java.util.ArrayList;
import java.util.List;

public class RecentSelectItemAdapter extends BaseRVAdapter<RecentSelectTab> {

    /**
     * The constructor argument replaces this initial list, so bindData reads the caller's list.
     */
    private List<CommonUserTab> changeList = new ArrayList<>();

    public RecentSelectItemAdapter(Context context, List<RecentSelectTab> list, List<CommonUserTab> t) {
        super(context, list);
        this.changeList = t;
    }

    @Override
    protected void bindData(BaseViewHolder holder, RecentSelectTab item, int position) {
        CommonUserTab t = item.getUserTab();

        holder.setText(R.id.tvName, StringUtils.nullToBar(t.organOrUserName) + "   " + StringUtils.nullToEmpty(t.userDesc));
        TextView tvDept = (TextView) holder.getView(R.id.tvDept);
        ImageView ivUserIcon = (ImageView) holder.getView(R.id.ivUserIcon);
        ImageView ivMore = (ImageView) holder.getView(R.id.ivMore);
        ImageView ivCheck = (ImageView) holder.getView(R.id.ivCheck);
        // The more arrow is hidden on every bind.
        ivMore.setVisibility(View.GONE);
        tvDept.setText(StringUtils.nullToBar(t.postOrContractorName));

        // The check is reset to unchecked first, because a recycled holder may carry an earlier
        // row's checked state. Then any id match sets it: with selection ids [7, 9] and a row id
        // of 9, the second iteration sets checkbox_true.
        ivCheck.setBackgroundResource(R.drawable.checkbox);
        for (int i = 0; i < changeList.size(); i++) {
            if (StringUtils.equalsStr(t.organOrUserId, changeList.get(i).organOrUserId)) {
                ivCheck.setBackgroundResource(R.drawable.checkbox_true);
            }
        }
        GlideUtil.load(mContext, t.userHeadHttpPath, ivUserIcon, R.mipmap.my_icon);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_user_item;
    }

    /**
     * This replaces the reference and redraws. Because the list is not copied, later edits made by
     * its owner show on the next bind.
     */
    public void setChangeList(List<CommonUserTab> list) {
        this.changeList = list;
        notifyDataSetChanged();
    }
}
