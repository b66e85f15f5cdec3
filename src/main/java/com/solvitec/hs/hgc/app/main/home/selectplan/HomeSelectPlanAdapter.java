/*
 * Binds each plan row to its name and then to one of two states. If the row's plan id matches the
 * one given at construction, the row shows a current marker. Otherwise it shows a change button,
 * whose click hands that row's plan to the registered OnChangeClick listener. The row position is
 * stored on the button's tag and read back on click to fetch the plan from the adapter's data
 * list.
 */
package com.solvitec.hs.hgc.app.main.home.selectplan;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.home.bean.HomePlanInfo;

import java.util.List;

public class HomeSelectPlanAdapter extends BaseRVAdapter<HomePlanInfo> {

    private String planId;
    private OnChangeClick onChangeClick;

    public HomeSelectPlanAdapter(Context context, String planId, List<HomePlanInfo> datas) {
        super(context, datas);
        this.planId = planId;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, HomePlanInfo info, final int position) {
        final LinearLayout contentLL = viewHolder.getView(R.id.ll_content);
        final TextView nameTV = viewHolder.getView(R.id.tv_name);
        nameTV.setText(StringUtils.nullToBar(info.planName));
        contentLL.setTag(info);

        final TextView currentTV = viewHolder.getView(R.id.tv_current);
        final TextView changeTV = viewHolder.getView(R.id.tv_change);
        // Rows are reused, so visibility and the row's click listener are reset before the match
        // check picks the final state.
        currentTV.setVisibility(View.VISIBLE);
        changeTV.setVisibility(View.VISIBLE);
        contentLL.setOnClickListener(null);
        changeTV.setTag(position);

        // Goes through StringUtils.equalsStr: with planId "12", a row whose planId is "12" shows
        // only the current marker and gets no change listener.
        if(StringUtils.equalsStr(planId, info.planId)){
            currentTV.setVisibility(View.VISIBLE);
            changeTV.setVisibility(View.GONE);
        }else{
            currentTV.setVisibility(View.GONE);
            changeTV.setVisibility(View.VISIBLE);
            changeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the tag set at bind time; with no listener
                    // registered, the click does nothing.
                    int position = (int) v.getTag();
                    HomePlanInfo planInfo = datas.get(position);
                    if(onChangeClick != null){
                        onChangeClick.click(planInfo);
                    }
                }
            });
        }
    }

    public void setOnChangeClick(OnChangeClick onChangeClick){
        this.onChangeClick = onChangeClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_plan_list_item;
    }

    public interface OnChangeClick{
        void click(HomePlanInfo planInfo);
    }
}
