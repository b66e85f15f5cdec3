/*
 * Shows building units as a list with one highlighted entry, tracked by position in selectP, which
 * starts at 0. Tapping a row moves the highlight, redraws the list and passes the unit to
 * onItemClickListner2 from BaseRVAdapter. refreshData moves the highlight back to the first row.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGUnitInfo;

import java.util.List;

public class EGUnitAdapter extends BaseRVAdapter<EGUnitInfo> {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_unit_item;
    }

    private int selectP=0;

    public EGUnitAdapter(Context context, List<EGUnitInfo> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, EGUnitInfo item, int position) {
        TextView textView=holder.getView(R.id.tv_unit_name);
        textView.setText(StringUtils.nullToBar(item.buildingUnitName));
        if (selectP==position){
            textView.setBackgroundResource(R.drawable.shape_blue_10);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            textView.setBackgroundResource(R.drawable.shape_white_10);
            textView.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
        }
        // The click handler reads the position from the row view's tag, so it always uses the
        // value from that view's latest bind.
        View view=holder.getRootView();
        view.setTag(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position=(int)view.getTag();
                selectP=position;
                EGUnitAdapter.this.notifyDataSetChanged();
                // The bounds check skips the callback if the tagged position is no longer inside
                // datas. The highlight still moves in that case.
                if (onItemClickListner2!=null && position<EGUnitAdapter.this.datas.size())
                    onItemClickListner2.onItemClickListner(view,position,EGUnitAdapter.this.datas.get(position));
            }
        });
    }

    /**
     * Resets only the highlight, for example after datas has been replaced. No click callback is
     * sent.
     */
    public void refreshData(){
        selectP=0;
        this.notifyDataSetChanged();
    }

}
