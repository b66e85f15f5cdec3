/*
 * Caches the four text views of a message row and the row root, which the adapter uses as the tap
 * target.
 */
package com.solvitec.hs.hgc.app.message.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvitec.hs.hgc.R;

public class MCHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView content;
    public TextView time;
    public TextView readFlag;
    public View allView;

    public MCHolder(View itemView) {
        super(itemView);
        // allView is the whole item view, so taps anywhere on the row count.
        allView = itemView;
        readFlag = itemView.findViewById(R.id.tv_readFlag);
        title = itemView.findViewById(R.id.tv_title);
        content = itemView.findViewById(R.id.tv_content);
        time = itemView.findViewById(R.id.tv_time);


    }
}
