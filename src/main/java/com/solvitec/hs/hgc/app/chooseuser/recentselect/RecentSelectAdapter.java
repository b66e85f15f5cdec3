/*
 * Lists recent selections as groups, and each row shows a group name and a nested
 * RecentSelectItemAdapter of its users. All nested adapters read one selection list, changeList,
 * which the activity replaces with its own list through setChangeList. A click in a nested row
 * updates that list and redraws the nested adapter. Single mode keeps only the clicked user, and
 * multi mode toggles the user by organOrUserId. The clicked user is then reported through
 * childClickListener.
 */
package com.solvitec.hs.hgc.app.chooseuser.recentselect;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.RecentSelectTab;
import com.solvitec.hs.hgc.app.chooseuser.UserTreeEntity;

import java.util.ArrayList;
import java.util.List;

public class RecentSelectAdapter extends BaseRVAdapter<UserTreeEntity> {

    /**
     * This list is shared with every nested adapter built in bindData and, after setChangeList,
     * with the caller.
     */
    private List<CommonUserTab> changeList = new ArrayList<>();
    private boolean isSingle;
    public childClickListener listener;

    public RecentSelectAdapter(Context context, List<UserTreeEntity> list, boolean isSingle) {
        super(context, list);
        this.isSingle = isSingle;
    }

    @Override
    protected void bindData(BaseViewHolder holder, UserTreeEntity item, int position) {

        holder.setText(R.id.tvOrganName, item.groupName);
        // A fresh nested adapter is made on each bind and given the current changeList reference.
        // A later list replacement reaches it only through the rebind that setChangeList triggers.
        RecentSelectItemAdapter userAdapter = new RecentSelectItemAdapter(mContext, item.recentList, changeList);
        ((RecyclerEmptyView) holder.getView(R.id.revChild)).setAdapter(userAdapter);
        userAdapter.setOnItemClickListner(new OnItemClickListner2<RecentSelectTab>() {
            @Override
            public void onItemClickListner(View view, int position, RecentSelectTab tab) {
                CommonUserTab t = tab.getUserTab();
                if (isSingle) {
                    //单选
                    changeList.clear();
                    changeList.add(t);
                    userAdapter.setChangeList(changeList);
                } else {
                    //多选
                    int index = -1;
                    // The loop keeps the last index with a matching id. If the list holds the same
                    // id twice, one click removes only the later entry.
                    for (int i = 0; i < changeList.size(); i++) {
                        if (StringUtils.equalsStr(t.organOrUserId, changeList.get(i).organOrUserId)) {
                            index = i;
                        }
                    }

                    if (index != -1) {
                        changeList.remove(index);
                    } else {
                        changeList.add(t);
                    }

                    userAdapter.setChangeList(changeList);
                }
                // The listener runs after the list is updated, so it sees the new selection.
                if (listener != null) {
                    listener.childClick(t);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_user_build_unit;
    }

    public void setChangeList(List<CommonUserTab> list) {
        // The list is held, not copied. notifyDataSetChanged rebinds the groups so new nested
        // adapters pick it up.
        this.changeList = list;
        notifyDataSetChanged();
    }

    public List<CommonUserTab> getChangeList() {
        return changeList;
    }

    public interface childClickListener {
        void childClick(CommonUserTab t);
    }

    public void setChildClickListener(childClickListener listener) {
        this.listener = listener;
    }
}
