/*
 * Holds the day label and line-status text views of one day row in a RecyclerView, looked up once
 * by id so binding code can set them directly.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvitec.hs.hgc.R;

public class DayViewHolder extends RecyclerView.ViewHolder {

    public TextView dayTV;//12日
    public TextView lineUpTV;//线上待处理

    public DayViewHolder(@NonNull View itemView) {
        super(itemView);
        dayTV = itemView.findViewById(R.id.tv_day);
        lineUpTV = itemView.findViewById(R.id.tv_line_up);
    }
}
