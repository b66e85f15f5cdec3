/*
 * Binds SceneEtcInfo rows into layout_scene_etc_item, showing a time, names, a code number and a
 * status badge. A boolean mode set through refreshType picks which label and code field each row
 * shows. The activity must therefore set the mode before the rows are bound again.
 */
package com.solvitec.hs.hgc.app.scenevisa.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.scenevisa.common.SceneStatus;

import java.util.List;

class SceneEtcListAdapter extends BaseRVAdapter<SceneEtcInfo> {
    /**
     * Defaults to true, which matches the first top tab selected at start.
     */
    private boolean isWorkFinsh = true;

    public SceneEtcListAdapter(Context context, List<SceneEtcInfo> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, SceneEtcInfo data, int position) {
        // applyStatusTime is formatted by DateUtils, and nullToBar replaces null text fields so
        // the views always get a value.
        holder.setText(R.id.tv_time, DateUtils.getDetailTime(data.applyStatusTime));
        holder.setText(R.id.tv_subject_name, StringUtils.nullToBar(data.projectName));
        holder.setText(R.id.tv_contract_name, StringUtils.nullToBar(data.contractName));
        holder.setText(R.id.tv_bg_name, StringUtils.nullToBar(data.completeName));
        // The first kind shows completeCode and the second shows visaCode, each under its own
        // label.
        if (isWorkFinsh) {
            holder.setText(R.id.tv_number_name, "确认单单号：");
            holder.setText(R.id.tv_number, StringUtils.nullToBar(data.completeCode));
        } else {
            holder.setText(R.id.tv_number_name, "结算单单号：");
            holder.setText(R.id.tv_number, StringUtils.nullToBar(data.visaCode));
        }

        ImageView imageView = (ImageView) holder.getView(R.id.iv_state);
        // Visibility is reset to VISIBLE on every bind because a recycled holder may have been
        // hidden by the final else.
        imageView.setVisibility(View.VISIBLE);
        // The status code is checked against each SceneStatus in turn. The first match picks the
        // badge image, and a code that matches none hides the badge.
        if (data.visaCompleteStatus == SceneStatus.NODE_NOT_START.getCode()) {
            imageView.setBackgroundResource(R.mipmap.plan_dcl);
        } else if (data.visaCompleteStatus == SceneStatus.TODO_AUDIT.getCode()) {
            imageView.setBackgroundResource(R.mipmap.plan_dsh);
        } else if (data.visaCompleteStatus == SceneStatus.NODE_BACK.getCode()) {
            imageView.setBackgroundResource(R.mipmap.plan_yth);
        } else if (data.visaCompleteStatus == SceneStatus.NODE_FINISH.getCode()) {
            imageView.setBackgroundResource(R.mipmap.plan_ywc);
        } else if (data.visaCompleteStatus == SceneStatus.YQF.getCode()) {
            imageView.setBackgroundResource(R.mipmap.plan_yqf);
        }
        else if (data.visaCompleteStatus == SceneStatus.NODE_INNER_NO_START.getCode()) {
            imageView.setBackgroundResource(R.mipmap.plan_dcnbwsh);
        }
        else if (data.visaCompleteStatus == SceneStatus.NODE_INNER_CHECK.getCode()) {
            imageView.setBackgroundResource(R.mipmap.plan_dcnbshz);
        }
        else if (data.visaCompleteStatus == SceneStatus.NODE_INNER_BACK.getCode()) {
            imageView.setBackgroundResource(R.mipmap.plan_dcnbyth);
        }
        else if (data.visaCompleteStatus == SceneStatus.NODE_INNER_FINISH.getCode()) {
            imageView.setBackgroundResource(R.mipmap.plan_dcnbshwc);
        }

        else if (data.visaCompleteStatus == SceneStatus.CAO_GAO.getCode()) {
            imageView.setBackgroundResource(R.mipmap.plan_caogao);
        }
        else {
            imageView.setVisibility(View.GONE);
        }

    }

    public void refreshType(boolean isWorkFinsh){
        // Only stores the flag; rows already drawn keep their old labels until they are bound
        // again. The activity refreshes the list right after calling this.
        this.isWorkFinsh = isWorkFinsh;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_scene_etc_item;
    }
}
