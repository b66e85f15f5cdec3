/*
 * Gives RecyclerView a single-layout adapter: onCreateViewHolder inflates the subclass's layout
 * into a BaseViewHolder, and onBindViewHolder installs click and long-click handlers on each row's
 * root before handing the row's item to bindData. The handlers look up the holder's current
 * adapter position at tap time and forward it to whichever listeners are set. resetData rewrites
 * the contents of the datas list in place and refreshes every row.
 */
package com.cg.baseproject.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通用适配器：子类只给出条目布局(getLayoutId)和绑定数据(bindData)
 * 条目根布局的点击、长按回调给设置的监听；子类在bindData里给根布局设置的点击会覆盖它
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    /**
     * 数据源：构造时传入的同一个list(传null时新建)，resetData只改它的内容
     */
    public List<T> datas;

    protected OnItemClickListner onItemClickListner;
    protected OnItemClickListner2 onItemClickListner2;
    protected OnItemLongClickListner onItemLongClickListner;

    public BaseRVAdapter(Context context, List<T> datas) {
        this.mContext = context;
        // A non-null list is kept as is, not copied, so resetData's clear and addAll change the
        // caller's list too.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * 条目布局
     */
    protected abstract int getLayoutId();

    /**
     * 绑定条目数据
     */
    protected abstract void bindData(BaseViewHolder holder, T data, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the root's layout params are honored.
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // 根布局的tag存条目位置，子类点击时可从tag取
        holder.getRootView().setTag(position);
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time so rows moved after binding report their current position;
                // NO_POSITION means the row is no longer in the adapter and the tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Both click listeners may be set and both run, the plain one first.
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClickListner(v, pos);
                }
                if (onItemClickListner2 != null) {
                    onItemClickListner2.onItemClickListner(v, pos, datas.get(pos));
                }
            }
        });
        holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemLongClickListner == null || pos == RecyclerView.NO_POSITION) {
                    // Returning false leaves the long press unconsumed, so a normal click can
                    // still follow.
                    return false;
                }
                onItemLongClickListner.onItemLongClickListner(v, pos);
                return true;
            }
        });
        bindData(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 用新数据替换当前数据并刷新，传null即清空
     */
    public void resetData(List<T> list) {
        // Skipped when the adapter's own list is passed back, because clearing it first would also
        // empty the source of addAll; e.g. resetData(datas) only refreshes.
        if (list != datas) {
            datas.clear();
            if (list != null) {
                datas.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public void setOnItemClickListner(OnItemClickListner2<T> onItemClickListner2) {
        this.onItemClickListner2 = onItemClickListner2;
    }

    public void setOnItemLongClickListner(OnItemLongClickListner onItemLongClickListner) {
        this.onItemLongClickListner = onItemLongClickListner;
    }

    public OnItemLongClickListner getOnItemLongClickListner() {
        return onItemLongClickListner;
    }

    /**
     * 条目点击：点击的view、位置
     */
    public interface OnItemClickListner {
        void onItemClickListner(View v, int position);
    }

    /**
     * 条目点击：点击的view、位置、该位置的数据
     */
    public interface OnItemClickListner2<T> {
        void onItemClickListner(View v, int position, T data);
    }

    /**
     * 条目长按：长按的view、位置
     */
    public interface OnItemLongClickListner {
        void onItemLongClickListner(View v, int position);
    }
}
