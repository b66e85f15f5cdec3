/*
 * Click callback typed by T that passes the tapped View and its data.
 */
package com.solvitec.hs.hgc.common.listener;

import android.view.View;

public interface OnViewClickListener<T> {
    public void onClick(View view, T data);
}
