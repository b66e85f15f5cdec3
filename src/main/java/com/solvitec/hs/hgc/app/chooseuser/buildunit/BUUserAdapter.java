/*
 * Shows grouped rows, each with a title and a nested list whose BUUserItemAdapter is rebuilt on
 * every bind and given the same changeList object, so all nested lists read and change one
 * selection. Clicks on user entries (type code 4) update that shared list in place. Every click,
 * user or not, is then passed to the child-click listener, which the hosting activity uses both to
 * count picks and to drill down. Replacing the list through setChangeList rebinds all groups so
 * new nested adapters pick up the new reference.
 */
package com.solvitec.hs.hgc.app.chooseuser.buildunit;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.UserTreeEntity;

import java.util.ArrayList;
import java.util.List;

public class BUUserAdapter extends BaseRVAdapter<UserTreeEntity> {

    public childClickListener listener;

    private boolean isSingle;

    /**
     * Selected entries, matched by organOrUserId. A caller that passes its own list through
     * setChangeList shares it, so changes made here show up in the caller's list.
     */
    private List<CommonUserTab> changeList = new ArrayList<>();

    public BUUserAdapter(Context context, List<UserTreeEntity> list, boolean isSingle) {
        super(context, list);
        this.isSingle = isSingle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_user_build_unit;
    }

    @Override
    protected void bindData(BaseViewHolder holder, UserTreeEntity tab, int position) {
        holder.setText(R.id.tvOrganName, tab.groupName);

        // A fresh nested adapter per bind means a recycled row never keeps the previous group's
        // adapter or selection reference.
        final BUUserItemAdapter itemAdapter = new BUUserItemAdapter(mContext, tab.userList, changeList);
        RecyclerEmptyView childRV = (RecyclerEmptyView) holder.getView(R.id.revChild);

        childRV.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<CommonUserTab>() {
            @Override
            public void onItemClickListner(View view, int position, CommonUserTab tab) {
                if (tab.organOrContractorTypeCode == 4) {
                    if (isSingle) {
                        changeList.clear();
                        changeList.add(tab);
                        itemAdapter.setChangeList(changeList);
                        // In single mode a check may still show in another group's nested adapter,
                        // so the whole outer list is rebound to clear it. Multi mode only
                        // refreshes this group.
                        notifyDataSetChanged();
                    } else {
                        int index = -1;
                        // Toggles by id: with changeList ids [a, b], clicking b removes it and
                        // clicking c appends it.
                        for (int i = 0; i < changeList.size(); i++) {
                            if (StringUtils.equalsStr(tab.organOrUserId,
                                    changeList.get(i).organOrUserId)) {
                                index = i;
                            }
                        }

                        if (index != -1) {
                            changeList.remove(index);
                        } else {
                            changeList.add(tab);
                        }

                        itemAdapter.setChangeList(changeList);
                    }
                }

                if (listener != null) {
                    listener.childClick(tab);
                }
            }
        });
    }

    public List<CommonUserTab> getChangeList() {
        return changeList;
    }

    public void setChangeList(List<CommonUserTab> changeList) {
        this.changeList = changeList;
        notifyDataSetChanged();
    }

    public interface childClickListener {
        void childClick(CommonUserTab tab);
    }

    public void setChildClickListener(childClickListener listener) {
        this.listener = listener;
    }
}
