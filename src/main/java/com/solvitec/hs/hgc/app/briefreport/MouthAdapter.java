/*
 * RecyclerView adapter that shows one month label per row and highlights the chosen month.
 * setSelectMouth stores the choice and refreshes the whole list. bindData paints each label in the
 * default colour and then switches it to blue when its mouthId matches the stored selection.
 */
package com.solvitec.hs.hgc.app.briefreport;

import android.content.Context;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

public class MouthAdapter extends BaseRVAdapter<MouthEntity> {

    private MouthEntity selectMouth;

    public MouthAdapter(Context context, List<MouthEntity> listData){
        super(context, listData);
    }

    public void setSelectMouth(MouthEntity mouthEntity) {
        this.selectMouth = mouthEntity;
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(BaseViewHolder holder, MouthEntity entity, int position) {
        TextView tvMouth = (TextView) holder.getView(R.id.tvMouth);
        tvMouth.setText(entity.charMouth);
        // The default colour is reset on every bind because a recycled row may still be blue from
        // an earlier match.
        tvMouth.setTextColor(mContext.getResources().getColor(R.color.textQianColor));

        // Matching compares mouthId values through StringUtils.equalsStr rather than the entity
        // objects. With no selection set, every row keeps the default colour.
        if (selectMouth != null && StringUtils.equalsStr(selectMouth.mouthId, entity.mouthId)) {
            tvMouth.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_br_mouth;
    }
}
