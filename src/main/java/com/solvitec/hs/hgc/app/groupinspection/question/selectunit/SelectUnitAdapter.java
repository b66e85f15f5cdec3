/*
 * Shows each unit's short and full name and offers two kinds of tap. One is the row tap from the
 * base adapter; the other is a separate tap on the tv_all view, reported through OnAllClick with
 * the row's position and unit.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.selectunit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIUnitTab;

import java.util.List;

public class SelectUnitAdapter extends BaseRVAdapter<GIUnitTab> {

    private OnAllClick click;

    public SelectUnitAdapter(Context context, List<GIUnitTab> datas) {
        super(context,datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_qi_unit_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, GIUnitTab data, int position) {
        holder.setText(R.id.tv_name, data.buildingUnitName);
        holder.setText(R.id.tv_desc, data.buildingUnitFullName);
        TextView tv = (TextView) holder.getView(R.id.tv_all);
        // Storing the position as the view's tag at every bind means a recycled view reports the
        // row it currently shows.
        tv.setTag(position);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no OnAllClick is set, taps on tv_all are ignored.
                if (click != null) {
                    int tag = (int) view.getTag();
                    click.click(tag, datas.get(tag));
                }
            }
        });
    }

    public void setOnAllClick(OnAllClick click) {
        this.click = click;
    }

    public interface OnAllClick {
        void click(int position, GIUnitTab part);
    }

}
