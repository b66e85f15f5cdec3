/*
 * Binds each correspondence entry to a row of layout_company_system: the file name, a "文件路径：" line
 * built from filePath through StringUtils.nullToBar, and a status badge. The badge is blue for
 * RoutineEnum.SHZ, green for SHTG and hidden for every other checkStatusCode.
 */
package com.solvitec.hs.hgc.app.routine.Correspondence;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineEnum;

import java.util.List;

/**
 * 往来函件 适配器
 */
public class CorresPondenceAdapter extends BaseRVAdapter<CorresPondenceEntity.ListBean> {

    public CorresPondenceAdapter(Context mContext, List<CorresPondenceEntity.ListBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected void bindData(BaseViewHolder vh, CorresPondenceEntity.ListBean item, int position) {
        vh.setText(R.id.tvName, item.fileName);
        vh.setText(R.id.tvPath, "文件路径：" + StringUtils.nullToBar(item.filePath));
        TextView tvState = (TextView) vh.getView(R.id.tvState);
        // Made visible on every bind because rows are reused and an earlier item may have left the
        // badge GONE.
        tvState.setVisibility(View.VISIBLE);
        if (StringUtils.equalsStr(item.checkStatusCode, RoutineEnum.SHZ.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_blue_29);
            tvState.setText(RoutineEnum.SHZ.getName());
        } else if (StringUtils.equalsStr(item.checkStatusCode, RoutineEnum.SHTG.getCode())) {
            tvState.setBackgroundResource(R.drawable.shape_change_green_29);
            tvState.setText(RoutineEnum.SHTG.getName());
        } else {
            // Draft, returned or any other code, e.g. 1186505, falls through to here.
            tvState.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_company_system;
    }
}
