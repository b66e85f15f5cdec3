/*
 * Row holder for an empty-state item; it keeps no child view references, only the row passed to
 * its parent.
 */
package com.solvitec.hs.hgc.app.main.home.bean;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HomeEmptyHolder extends RecyclerView.ViewHolder {

    public HomeEmptyHolder(@NonNull View itemView) {
        super(itemView);
    }
}
