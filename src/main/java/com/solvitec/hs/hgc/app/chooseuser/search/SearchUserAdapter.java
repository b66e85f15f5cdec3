/*
 * Renders search results as one block per UserTreeEntity group, each block holding a nested
 * SearchUserItemAdapter for that group's userList. Every nested adapter gets the same changeList,
 * the shared selection. A tap on a selectable row toggles it there: single mode replaces the
 * selection with the tapped row, and otherwise the row is added or removed. Every tap, selectable
 * or not, is then forwarded to the childClickListener.
 */
package com.solvitec.hs.hgc.app.chooseuser.search;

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

public class SearchUserAdapter extends BaseRVAdapter<UserTreeEntity> {

    public childClickListener listener;

    /**
     * Shared selection; setChangeList replaces it with the caller's list object, so edits here are
     * visible to the caller.
     */
    private List<CommonUserTab> changeList = new ArrayList<>();

    private boolean isSingle;

    public SearchUserAdapter(Context context, List<UserTreeEntity> userTreeEntityList, boolean isSingle) {
        super(context, userTreeEntityList);
        this.isSingle = isSingle;
    }

    public void setChangeList(List<CommonUserTab> changeList) {
        this.changeList = changeList;
        notifyDataSetChanged();
    }

    public List<CommonUserTab> getChangeList() {
        return changeList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_user_build_unit;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final UserTreeEntity userTreeEntity, int position) {
        holder.setText(R.id.tvOrganName, userTreeEntity.groupName);
        RecyclerEmptyView revChild = holder.getView(R.id.revChild);
        // A fresh nested adapter is built on every bind with the current changeList, so rebinding
        // after notifyDataSetChanged redraws checkmarks in all groups.
        final SearchUserItemAdapter itemAdapter = new SearchUserItemAdapter(mContext, userTreeEntity.userList, changeList);
        revChild.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListner(new OnItemClickListner2<CommonUserTab>() {
            @Override
            public void onItemClickListner(View v, int position, CommonUserTab item) {
                if (item.organOrContractorTypeCode == 6 || item.organOrContractorTypeCode == 4 || item.organOrContractorTypeCode == 4031) {
                    // Single mode keeps at most one entry. The whole outer list is refreshed so a
                    // row checked earlier in another group loses its checkmark.
                    if (isSingle) {
                        changeList.clear();
                        changeList.add(item);
                        itemAdapter.setChangeList(changeList);
                        SearchUserAdapter.this.notifyDataSetChanged();

                    } else {
                        // Matches by organOrUserId rather than object identity. With ids [a,b], a
                        // tap on b leaves [a] and a tap on c gives [a,b,c].
                        int index = -1;
                        for (int i = 0; i < changeList.size(); i++) {
                            if (StringUtils.equalsStr(item.organOrUserId, changeList.get(i).organOrUserId)) {
                                index = i;
                            }
                        }

                        if (index != -1) {
                            changeList.remove(index);
                        } else {
                            changeList.add(item);
                        }

                        // In multi mode only this group's nested adapter is redrawn.
                        itemAdapter.setChangeList(changeList);
                    }
                }

                // Runs after the selection change, so the listener sees the updated list.
                if (listener != null) {
                    listener.childClick(item);
                }
            }
        });
    }

    public interface childClickListener {
        /**
         * @Description: 子item点击事件
         */
        void childClick(CommonUserTab userEntity);
    }

    public void setChildClickListener(SearchUserAdapter.childClickListener listener) {
        this.listener = listener;
    }
}
