/*
 * Binds each draft question into a list row and keeps a selection list for batch deletion. A row
 * shows its check box only while isShow is set. Tapping the check box adds or removes that record
 * from changeList, matched by questionOrderId, and then every row is redrawn. The owning screen
 * reads the live selection with getChangeList, empties it with clearChange and toggles check boxes
 * with refreshShow.
 */
package com.solvitec.hs.hgc.app.scenecheck.qustion.shorttime;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenecheck.common.tab.question.SCQuestionTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题适配器
 */

public class SCShortTimeQuestionAdapter extends BaseRVAdapter<SCQuestionTab> {

    /**
     * Holds the selected records in tap order; getChangeList hands out this same list object.
     */
    private List<SCQuestionTab> changeList = new ArrayList<>();//被操作的数据
    /**
     * Optional listener told after each check box toggle; when null, no callback is made.
     */
    private OnClick click;//回调
    private boolean isShow = false;//是否显示勾选

    public SCShortTimeQuestionAdapter(Context context, List<SCQuestionTab> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sc_question_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final SCQuestionTab data, final int position) {
        holder.setText(R.id.tv_part_name, data.orderObjectName);
        holder.setText(R.id.tv_check_name, data.busCheckItemName);
        // ListUtils.listToString joins the question texts into one line.
        holder.setText(R.id.tv_qesc, ListUtils.listToString(data.busCheckItemQuestions));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        // Only the first attachment is shown as the row image; when there are none, an empty path
        // is given to GlideUtil in its place.
        if (ListUtils.isNotEmpty(data.attachs)) {
            GlideUtil.load(mContext, data.attachs.get(0), imageView);
        } else {
            GlideUtil.load(mContext, "", imageView);
        }
        CountView cvChao = (CountView) holder.getView(R.id.count_chao);
        // The count_chao badge and the state label are hidden on every bind, so they never show in
        // these rows.
        cvChao.setVisibility(View.GONE);
        TextView tvState = (TextView) holder.getView(R.id.tvState);
        tvState.setVisibility(View.GONE);
        // User name and time are set only when the draft has an inspect user.
        if (data.getInspectUser() != null) {
            holder.setText(R.id.tv_user_name, data.getInspectUser().inspectUserName);
            holder.setText(R.id.tv_time, DateUtils.getDetailTime(data.createTime));
        }
        CountView cvji = (CountView) holder.getView(R.id.count_ji);
        // The count_ji badge shows only for drafts with seriousFlag set.
        cvji.setVisibility(data.seriousFlag ? View.VISIBLE : View.GONE);
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_check);
        ivDelete.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The check image is reset to unchecked first because row views are reused; the loop below
        // then marks it checked if this record is in changeList.
        ivDelete.setBackgroundResource(R.drawable.checkbox);
        //判断是否选中
        for (int i = 0; i < changeList.size(); i++) {
            // Matching compares questionOrderId with == rather than comparing the record objects
            // themselves.
            if (data.questionOrderId == changeList.get(i).questionOrderId) {
                ivDelete.setBackgroundResource(R.drawable.checkbox_true);
            }
        }
        ivDelete.setTag(position);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postion = (int) v.getTag();
                // Index of the matching entry in changeList, or -1 if absent; if several entries
                // match, the last one wins.
                int isExist = -1;
                //判断是否选中
                for (int i = 0; i < changeList.size(); i++) {
                    if (data.questionOrderId == changeList.get(i).questionOrderId) {
                        isExist = i;
                    }
                }
                // Example: with changeList holding ids 5 and 7, tapping the row for 7 removes it
                // and leaves only 5, while tapping the row for 9 appends it.
                if (isExist != -1) {
                    changeList.remove(isExist);
                } else {
                    changeList.add(data);
                }
                // A full redraw updates this row's check image from the changed selection.
                notifyDataSetChanged();
                if (click != null) {
                    // Fired after the selection has changed, with the position captured at bind
                    // time and the record.
                    click.onClick(v, position, data);
                }
            }
        });
    }

    public void refreshShow(boolean isShow) {
        this.isShow = isShow;
        // Redraws all rows so every check box picks up the new visibility.
        notifyDataSetChanged();
    }


    public List<SCQuestionTab> getChangeList() {
        // Returns the adapter's own list, so later toggles or clearChange alter what the caller
        // holds.
        return changeList;
    }


    public void clearChange() {
        // Does not redraw the rows; the list screen calls refreshShow right after this, and that
        // call does.
        changeList.clear();
    }

    public void setOnClick(OnClick click) {
        this.click = click;
    }

    //监听函数
    public interface OnClick<T> {
        void onClick(View view, int position, T model);
    }
}
