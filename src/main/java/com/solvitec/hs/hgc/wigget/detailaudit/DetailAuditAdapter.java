/*
 * Binds each audit record into the item layout. Missing text fields get the placeholder from
 * nullToBar, and a zero time shows "-".
 */
package com.solvitec.hs.hgc.wigget.detailaudit;

import android.content.Context;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 描述: 审核记录：审核人(岗位)、结果、时间、说明
 */
public class DetailAuditAdapter extends BaseRVAdapter<DetailAuditItemBean> {

    public DetailAuditAdapter(Context context, List<DetailAuditItemBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_audit_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DetailAuditItemBean data, int position) {
        // The post appears in parentheses only when it is present, e.g. name Reviewer with post QA
        // shows Reviewer(QA), and without a post just Reviewer.
        String desc = StringUtils.isEmpty(data.reviewUserDesc) ? "" : "(" + data.reviewUserDesc + ")";
        holder.setText(R.id.tv_audit_name, StringUtils.nullToBar(data.reviewUserName) + desc);
        holder.setText(R.id.tv_audit_type, StringUtils.nullToBar(data.reviewTypeName));
        // 0 stands for no recorded time.
        holder.setText(R.id.tv_audit_time, data.reviewTime == 0 ? "-" : DateUtils.getDetailTime(data.reviewTime));
        holder.setText(R.id.tv_audit_explain, StringUtils.nullToBar(data.reviewExplain));
    }
}
