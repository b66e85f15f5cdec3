/*
 * Holds the single text view of a month heading row in the to-do list, found by id when the holder
 * is built.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvitec.hs.hgc.R;

public class YearMonthViewHolder extends RecyclerView.ViewHolder {

    public TextView yearTV;

    public YearMonthViewHolder(@NonNull View itemView) {
        super(itemView);
        yearTV = itemView.findViewById(R.id.tv_year);
    }
}
