/*
 * Shows candidate users in a list with avatar, "name   description" and company, and tracks which
 * ones are checked in changeList. A click either replaces the selection (single mode) or toggles
 * the clicked user in or out (multi mode), redraws every row, then tells the optional listener.
 * refreshData seeds changeList from user ids, and getChangeUser hands back that same live list, so
 * callers see every later change.
 */
package com.solvitec.hs.hgc.app.selectuser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;

import java.util.ArrayList;
import java.util.List;

public class SelectUserAdapter extends BaseRVAdapter<EGUserTab> {
    /**
     * When true a click replaces the selection with one user; when false clicks toggle users in
     * and out.
     */
    private boolean isSingle;
    private OnUserItemCLick  click;
    /**
     * Selected users. Membership is decided by userId, not by object identity, so entries picked
     * by refreshData still match rows bound later.
     */
    private List<EGUserTab> changeList = new ArrayList<>();

    public SelectUserAdapter(Context context, boolean isSingle, List<EGUserTab> datas) {
        super(context, datas);
        this.isSingle = isSingle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_user_item;
    }





    @Override
    protected void bindData(BaseViewHolder holder, final EGUserTab entity, int position) {
        ImageView imageView = holder.getView(R.id.iv_user);
        // The same drawable is shown while loading, when loading fails and when userUrl is null.
        RequestOptions options = new RequestOptions()
                .placeholder(mContext.getResources().getDrawable(R.mipmap.my_icon))  //占位符
                .error(mContext.getResources().getDrawable(R.mipmap.my_icon))      //错误占位图
                .fallback(mContext.getResources().getDrawable(R.mipmap.my_icon));   //地址为空时的占位图
        Glide.with(mContext)
                .load(entity.userUrl)
                .apply(options)
                .into(imageView);

        holder.setText(R.id.tv_name, StringUtils.nullToBar(entity.userName) + "   " + StringUtils.nullToEmpty(entity.userDesc));
        holder.setText(R.id.tv_role_name, entity.companyName);

        ImageView iv_check = holder.getView(R.id.iv_check);

        // Rows are reused, so the unchecked state is set first and only overridden when this
        // user's id is in changeList.
        iv_check.setBackgroundResource(R.drawable.checkbox);
        for (int i = 0; i < changeList.size(); i++) {
            if (entity.userId == (changeList.get(i).userId)) {
                iv_check.setBackgroundResource(R.drawable.checkbox_true);
            }
        }
        // The entity rides on the row's tag, so the click handler reads the item this row was last
        // bound to.
        holder.getRootView().setTag(entity);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EGUserTab e = (EGUserTab) v.getTag();//当前点击项

                // Clicking the already chosen user in single mode leaves it selected, since the
                // list is cleared and refilled with that same user.
                if (isSingle) {//单选
                    changeList.clear();
                    changeList.add(e);
                    notifyDataSetChanged();
                } else {//多选
                    // index stays -1 when the user is not yet selected. With selected ids [5, 8],
                    // a click on 8 gives index 1, which is removed and leaves [5]; a click on 3
                    // appends it and gives [5, 8, 3].
                    int index = -1;//判断是否选我过，不删除，选我过，删除
                    for (int l = 0; l < changeList.size(); l++) {
                        if (e.userId == (changeList.get(l).userId)) {//已选
                            index = l;
                        }
                    }
                    if (index != -1) {//改变集合删除已选
                        changeList.remove(index);
                    } else {
                        changeList.add(e);
                    }
                    notifyDataSetChanged();
                }
                // The listener runs after changeList is updated, so calling getChangeUser inside
                // it already reflects this click.
                if(SelectUserAdapter.this.click!=null){
                    SelectUserAdapter.this.click.click(v,e,isSingle);
                }
            }
        });
    }

    /**
     * 获取选择的用户
     * @return
     */
    public List<EGUserTab> getChangeUser(){
        return changeList;
    }

    /**
     * 条目点击
     */
    public void setOnItemClick(OnUserItemCLick  click) {
        this.click = click;
    }

    /**
     * 选项条目点击监听
     */
    public interface OnUserItemCLick {
        void click(View v,EGUserTab e,boolean isSingle);
    }

    /**
     * 刷新已选的用户
     */
    public void refreshData(List<Integer> userIds) {
        // Rebuilds the selection in the order of userIds, keeping only ids that have a row in
        // datas. An id with no matching row is dropped, and a null or empty input leaves the
        // selection empty.
        changeList.clear();

        if (ListUtils.isNotEmpty(userIds) && ListUtils.isNotEmpty(datas)) {
            for (int j = 0; j < userIds.size(); j++)  {
                for (int i = 0; i < datas.size(); i++) {
                    // The first row with a matching id wins. For ids [3, 7] and rows with ids 7
                    // then 3, changeList becomes [row 3, row 7].
                    if (userIds.get(j) == datas.get(i).userId) {
                        changeList.add(datas.get(i));
                        break;
                    }
                }
            }
        }
    }

}
