/*
 * Renders each plan as a row with its name, a colored status text with done/total node counts, and
 * either a current-plan marker or a change button. Tapping change stores that plan's id as the
 * current one in shared preferences and posts a CHANGE_PLAN event carrying the plan. It then calls
 * the optional OnChangeClick callback, which the list screen uses to close itself.
 */
package com.solvitec.hs.hgc.app.progressplan.planlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.SharedPreferencesUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.PlanInfo;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlanListAdapter extends BaseRVAdapter<PlanInfo> {
    /**
     * Each row's planId is compared against this id. It is set once in the constructor and nothing
     * here changes it.
     */
    private String planId;
    private OnChangeClick onChangeClick;

    public PlanListAdapter(Context context, String planId, List<PlanInfo> dataList) {
        super(context, dataList);
        this.planId = planId;
    }

    @Override
    protected void bindData(BaseViewHolder holder, PlanInfo planInfo, int position) {
        holder.setText(R.id.tv_name, planInfo.planName);

        TextView tvPara = (TextView) holder.getView(R.id.tv_para);
        tvPara.setVisibility(View.VISIBLE);
        // Codes 1, 2 and 3 each pick a label and a color followed by the counts, so 3 done of 10
        // shows "(3/10)". Any other code hides the text.
        if (planInfo.statusCode == 1) {
            tvPara.setText("未开始(" + planInfo.nodeDone + "/" + planInfo.nodeAll + ")");
            tvPara.setTextColor(mContext.getResources().getColor(R.color.textColor));
        } else if (planInfo.statusCode == 2) {
            tvPara.setText("进行中(" + planInfo.nodeDone + "/" + planInfo.nodeAll + ")");
            tvPara.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else if (planInfo.statusCode == 3) {
            tvPara.setText("已完成(" + planInfo.nodeDone + "/" + planInfo.nodeAll + ")");
            tvPara.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            tvPara.setVisibility(View.GONE);
        }

        TextView tvCurrent = (TextView) holder.getView(R.id.tv_current);
        TextView tvChange = (TextView) holder.getView(R.id.tv_change);
        // The position is stored on the view and read back in the click handler, which looks up
        // the row in datas at click time.
        tvChange.setTag(position);

        // An empty planId matches no row, so every row then shows the change button.
        if (StringUtils.isNotEmpty(planId) && StringUtils.equalsStr(planId, planInfo.planId)) {
            tvCurrent.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.GONE);
        } else {
            tvCurrent.setVisibility(View.GONE);
            tvChange.setVisibility(View.VISIBLE);

            tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    PlanInfo planInfo = datas.get(position);

                    // The id is saved before the event is posted and before the callback runs.
                    SharedPreferencesUtils.setParam("plan_id", planInfo.planId);
                    EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHANGE_PLAN, planInfo));

                    if (onChangeClick != null) {
                        onChangeClick.click();
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_plan_list_item_public;
    }

    public interface OnChangeClick {
        void click();
    }

    public void setOnChangeClick(OnChangeClick onChangeClick) {
        this.onChangeClick = onChangeClick;
    }
}
