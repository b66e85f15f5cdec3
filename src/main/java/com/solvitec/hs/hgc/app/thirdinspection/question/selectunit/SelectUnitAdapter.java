/*
 * Shows each building unit's short name and full name, with a separate whole-unit button in each
 * row. A row tap goes through the base adapter's item listener, while the button calls the
 * OnAllClick listener with the row's position and unit.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.selectunit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIUnitTab;

import java.util.List;

public class SelectUnitAdapter extends BaseRVAdapter<TIUnitTab> {

    /**
     * Optional: button clicks do nothing while it is null.
     */
    private OnAllClick click;

    public SelectUnitAdapter(Context context, List<TIUnitTab> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, TIUnitTab data, int position) {
        holder.setText(R.id.tv_name, data.buildingUnitName);
        holder.setText(R.id.tv_desc, data.buildingUnitFullName);
        TextView all = (TextView) holder.getView(R.id.tv_all);
        // The position is stored on the button and read back at click time.
        all.setTag(position);
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择整个单元
                if (click != null) {
                    int positionTag = (int) v.getTag();
                    // The unit is looked up in the adapter's current list by the tagged position.
                    click.click(positionTag, datas.get(positionTag));
                }
            }
        });
    }

    public void setOnAllClick(OnAllClick click) {
        this.click = click;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_qi_unit_item;
    }

    public interface OnAllClick {
        void click(int position, TIUnitTab tab);
    }
}
