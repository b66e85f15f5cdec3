/*
 * Shows one row per user with name, description, department and avatar, and marks a row as checked
 * when its organOrUserId appears in the selection list. Tapping a row edits that selection list:
 * single mode replaces it with the tapped user, multi mode adds or removes the user. Every row is
 * then redrawn and the registered childClickListener is told which user was tapped. setChangeList
 * stores the caller's list object itself, so the caller and the adapter work on one shared
 * selection.
 */
package com.solvitec.hs.hgc.app.chooseuser.supervisorunit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;

import java.util.ArrayList;
import java.util.List;

public class SelectUserAdapter extends BaseRVAdapter<CommonUserTab> {

    /**
     * Set once in the constructor; chooses between replacing the selection and toggling a user in
     * or out of it on a row tap.
     */
    private boolean isSingle;

    public SelectUserAdapter(Context context, List<CommonUserTab> list, boolean isSingle) {
        super(context, list);
        this.isSingle = isSingle;
    }

    /**
     * Fired on every row tap, after the adapter has already updated its selection list and
     * requested a redraw.
     */
    public interface childClickListener {
        void childClick(CommonUserTab userTab);
    }

    public childClickListener listener;

    @Override
    protected void bindData(BaseViewHolder holder, final CommonUserTab data, int position) {
        holder.setText(R.id.tvName, StringUtils.nullToBar( data.organOrUserName) + "   " + StringUtils.nullToEmpty(data.userDesc))
                .setText(R.id.tvDept, StringUtils.nullToBar(data.postOrContractorName));

        ImageView ivUserIcon = (ImageView) holder.getView(R.id.ivUserIcon);
        ImageView ivCheck = (ImageView) holder.getView(R.id.ivCheck);
        // The row is reset to unchecked before the match check, because a reused holder could
        // still show the checked image from the row it last displayed.
        ivCheck.setBackgroundResource(R.drawable.checkbox);
        // Matching is by organOrUserId through equalsStr rather than by object identity, so a
        // selected entry from another source still checks the row.
        for (int i =0; i< changeList.size(); i++) {
            if (StringUtils.equalsStr(data.organOrUserId, changeList.get(i).organOrUserId)) {
                ivCheck.setBackgroundResource(R.drawable.checkbox_true);
            }
        }

        GlideUtil.load(mContext, data.userHeadHttpPath, ivUserIcon, R.mipmap.my_icon);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSingle){
                    // In single mode, tapping the user who is already selected leaves that user
                    // selected, so the selection never becomes empty here.
                    changeList.clear();
                    changeList.add(data);
                    notifyDataSetChanged();
                }else {
                    // The loop keeps the last matching index, so one tap removes only one entry.
                    // Example: with selection [A, B], tapping B finds index 1 and leaves [A];
                    // tapping C finds nothing and gives [A, C].
                    int mDelectIndex = -1;
                    for (int i =0; i< changeList.size(); i++) {
                        if (StringUtils.equalsStr(data.organOrUserId, changeList.get(i).organOrUserId)) {
                            mDelectIndex = i;
                        }
                    }
                    if (mDelectIndex != -1) {
                        changeList.remove(mDelectIndex);
                    } else {
                        changeList.add(data);
                    }
                    // Every row is redrawn rather than one, since a newly checked row and any row
                    // that lost its check can both change.
                    notifyDataSetChanged();
                }

                if (listener != null) {
                    listener.childClick(data);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_user_supervisor_unit;
    }

    /**
     * Starts as an empty list, so rows bind unchecked until setChangeList supplies the shared
     * selection.
     */
    private List<CommonUserTab> changeList = new ArrayList<>();
    public void setChangeList(List<CommonUserTab> changeList){
        this.changeList = changeList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes to it show in the rows on the
     * next redraw.
     */
    public List<CommonUserTab> getChangeList(){
        return changeList;
    }

    public void setChildClickListener(childClickListener listener) {
        this.listener = listener;
    }
}
