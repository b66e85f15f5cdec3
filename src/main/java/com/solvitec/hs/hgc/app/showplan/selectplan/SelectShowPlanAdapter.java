/*
 * Binds each plan to a row showing its name, model progress and either a current-plan marker or a
 * change button. The current plan id is read once from shared preferences when the adapter is
 * built. Tapping change on another row writes that row's id under the same key and then notifies
 * the registered OnChangeClick listener.
 */
package com.solvitec.hs.hgc.app.showplan.selectplan;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.showplan.list.ShowPlanInfo;

import java.util.List;

public class SelectShowPlanAdapter extends BaseRVAdapter<ShowPlanInfo> {

    private OnChangeClick onChangeClick;
    /**
     * Snapshot of the stored plan id, empty when none is saved; rows are compared against this
     * value, not against later writes.
     */
    private String planId;

    public SelectShowPlanAdapter(Context context, List<ShowPlanInfo> list) {
        super(context, list);
        planId = (String) SharedPreferencesUtils.getInstance().get("show_plan_id", "");
    }

    @Override
    protected void bindData(BaseViewHolder vh, ShowPlanInfo data, int position) {

        TextView tv_para = (TextView) vh.getView(R.id.tv_para);//参数显示处
        // Equal counts, including zero of zero, mark the plan complete and colour it blue. For the
        // percentage below, a zero total gives 0 and avoids dividing by zero. Otherwise both
        // counts are turned into doubles before dividing, so 3 of 8 gives 0.375 × 100 = 37.5
        // before StringUtils.doubleKeepPoint is applied with 0.
        if (data.allModelCount == data.completeModelCount) {
            tv_para.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tv_para.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
        }

        //完成度
        double comPer = data.allModelCount == 0 ? 0 : StringUtils.doubleKeepPoint(Double.parseDouble(data.completeModelCount + "") / Double.parseDouble(data.allModelCount + "") * 100 + "", 0);
        //进度描述
        tv_para.setText(StringUtils.nullToBar("进度：" + data.completeModelCount + "/" + data.allModelCount + "(" + comPer + "%)"));

        LinearLayout ll_content = (LinearLayout) vh.getView(R.id.ll_content);
        TextView tv_name = (TextView) vh.getView(R.id.tv_name);
        tv_name.setText(StringUtils.nullToBar(data.modelPlanName));
        ll_content.setTag(data);

        TextView tv_current = (TextView) vh.getView(R.id.tv_current);
        TextView tv_change = (TextView) vh.getView(R.id.tv_change);
        // Rows are reused, so both labels are reset to visible and the row's click listener is
        // cleared before the branch below picks one label.
        tv_current.setVisibility(View.VISIBLE);
        tv_change.setVisibility(View.VISIBLE);
        ll_content.setOnClickListener(null);
        // The click listener reads the position back from this tag to look up the row's plan in
        // datas.
        tv_change.setTag(position);
        if (StringUtils.equalsStr(planId, data.modelPlanId)) {
            tv_current.setVisibility(View.VISIBLE);
            tv_change.setVisibility(View.GONE);
        } else {
            tv_current.setVisibility(View.GONE);
            tv_change.setVisibility(View.VISIBLE);
            tv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // The id is written before the listener runs, so anything reacting to the
                    // callback reads the new selection.
                    SharedPreferencesUtils.setParam("show_plan_id", datas.get(position).modelPlanId);
                    if (onChangeClick != null) onChangeClick.click();
                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_plan_list_item_public;
    }

    public void setOnChangeClick(OnChangeClick onChangeClick) {
        this.onChangeClick = onChangeClick;
    }

    public interface OnChangeClick {
        void click();
    }
}
