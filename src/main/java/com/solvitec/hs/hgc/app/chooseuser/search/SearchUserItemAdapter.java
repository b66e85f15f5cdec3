/*
 * Draws the rows of one result group. Each row first hides its department text, avatar, more arrow
 * and checkbox, then shows what its organOrContractorTypeCode calls for. Codes 6, 4 and 4031 get a
 * name with description, department, avatar and a checkbox, ticked when changeList holds the same
 * organOrUserId. Code 5 gets a name with count, department and the arrow. Other codes show a name
 * with count and the arrow only when firstLevelFlag is set, and otherwise a blank name.
 */
package com.solvitec.hs.hgc.app.chooseuser.search;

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

import java.util.ArrayList;
import java.util.List;

public class SearchUserItemAdapter extends BaseRVAdapter<CommonUserTab> {

    /**
     * Used only to decide checkmarks; the constructor and setChangeList replace it with the
     * caller's list.
     */
    private List<CommonUserTab> changeList = new ArrayList<>();

    public SearchUserItemAdapter(Context context, List<CommonUserTab> userEntities, List<CommonUserTab> changeList) {
        super(context, userEntities);
        this.changeList = changeList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_user_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final CommonUserTab userEntity, int position) {
        TextView tvDept = holder.getView(R.id.tvDept);
        ImageView ivUserIcon = holder.getView(R.id.ivUserIcon);
        ImageView ivMore = holder.getView(R.id.ivMore);
        ImageView ivCheck = holder.getView(R.id.ivCheck);

        // Row views are recycled, so each one is reset to hidden before this row decides what to
        // show. Without the reset, a row could keep another row's avatar or checkbox.
        tvDept.setVisibility(View.GONE);
        ivUserIcon.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        ivCheck.setVisibility(View.GONE);

        if (userEntity.organOrContractorTypeCode == 6 || userEntity.organOrContractorTypeCode == 4 || userEntity.organOrContractorTypeCode == 4031) {
            holder.setText(R.id.tvName, StringUtils.nullToBar(userEntity.organOrUserName) + "   " + StringUtils.nullToEmpty(userEntity.userDesc));
            tvDept.setVisibility(View.VISIBLE);
            tvDept.setText(StringUtils.nullToBar(userEntity.postOrContractorName));
            ivUserIcon.setVisibility(View.VISIBLE);
            ivCheck.setVisibility(View.VISIBLE);
            // The unchecked image is set first and replaced when any entry shares this row's
            // organOrUserId, compared with equalsStr.
            ivCheck.setBackgroundResource(R.drawable.checkbox);

            for (int i = 0; i < changeList.size(); i++) {
                if (StringUtils.equalsStr(userEntity.organOrUserId, changeList.get(i).organOrUserId)) {
                    ivCheck.setBackgroundResource(R.drawable.checkbox_true);
                }

            }

            GlideUtil.load(mContext, userEntity.userHeadHttpPath, ivUserIcon, R.mipmap.my_icon);
        } else if (userEntity.organOrContractorTypeCode == 5) {
            holder.setText(R.id.tvName, StringUtils.nullToBar(userEntity.organOrUserName) + "(" + StringUtils.nullToEmpty(userEntity.userCount) + ")");
            tvDept.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);
            tvDept.setText(StringUtils.nullToBar(userEntity.postOrContractorName));
        } else {
            if (userEntity.firstLevelFlag) {
                holder.setText(R.id.tvName, StringUtils.nullToBar(userEntity.organOrUserName) + "(" + StringUtils.nullToEmpty(userEntity.userCount) + ")");
                ivMore.setVisibility(View.VISIBLE);
            } else {
                // Rows that are not first-level get an empty name instead of keeping text from a
                // recycled row.
                holder.setText(R.id.tvName, "");
            }
        }
    }

    /**
     * Replaces the selection used for checkmarks and redraws every row.
     */
    public void setChangeList(List<CommonUserTab> changeList) {
        this.changeList = changeList;
        notifyDataSetChanged();
    }
}
