/*
 * Holds the views of one to-do row in a RecyclerView, looked up once by id from the row layout,
 * plus the row itself so click handlers can be attached to the whole item.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvitec.hs.hgc.R;

public class TodoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Points to the same row view as the inherited itemView; it is kept as a separate public field
     * for callers.
     */
    public View allView;

    public ImageView checkBoxIV;//复选
    public TextView homeNameTV;//名称
    public TextView contentTV;//首页内容
    public TextView timeTV;//发送时间
    public TextView outDayTV;//逾期时间
    /**
     * Typed as a plain View, so callers can only change its visibility or layout, not set text on
     * it.
     */
    public View timeLL;//逾期布局 默认隐藏
    public TextView lineStateTV;//是否线上处理
    public LinearLayout checkLL;


    public TodoViewHolder(View allView) {
        super(allView);
        this.allView = allView;
        checkBoxIV = allView.findViewById(R.id.iv_check);
        homeNameTV = allView.findViewById(R.id.tv_home_name);
        contentTV = allView.findViewById(R.id.tv_content);
        timeTV = allView.findViewById(R.id.tv_time);
        outDayTV = allView.findViewById(R.id.tv_out_day);
        timeLL = allView.findViewById(R.id.ll_time);
        lineStateTV = allView.findViewById(R.id.tv_line_state);
        checkLL = allView.findViewById(R.id.ll_check);
    }
}
