/*
 * Row holder for a header item; like the empty holder, it binds no child views.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HomeHeaderHolder extends RecyclerView.ViewHolder {

    public HomeHeaderHolder(@NonNull View itemView) {
        super(itemView);
    }
}
