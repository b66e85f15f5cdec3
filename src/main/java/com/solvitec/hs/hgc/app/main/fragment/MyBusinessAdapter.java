/*
 * Binds each BusinessListBean to one row: the business name, a "current" label that shows only for
 * isCurrent, and a checkbox image chosen by isCheck. The adapter only reads these flags. Callers
 * change isCheck and refresh the list, as LoginBusinessActivity does.
 */
package com.solvitec.hs.hgc.app.main.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.login.LoginBusinessEntity;

import java.util.List;

/**
 * 企业列表：显示企业名称，当前企业带“当前”标记，选中的行显示勾选
 */
public class MyBusinessAdapter extends BaseRVAdapter<LoginBusinessEntity.BusinessListBean> {

    public MyBusinessAdapter(Context context, List<LoginBusinessEntity.BusinessListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_my_business_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, LoginBusinessEntity.BusinessListBean data, int position) {
        holder.setText(R.id.tv_name, StringUtils.nullToBar(data.busBusinessName));
        TextView currentTV = holder.getView(R.id.tv_current);
        // GONE rather than INVISIBLE, so the label takes no space on the other rows. Both branches
        // set visibility, so a reused row does not keep an old state.
        currentTV.setVisibility(data.isCurrent ? View.VISIBLE : View.GONE);
        ImageView checkIV = holder.getView(R.id.iv_check);
        // Both images are set explicitly, so a reused row never keeps an earlier checkmark.
        checkIV.setImageResource(data.isCheck ? R.drawable.checkbox_true : R.drawable.checkbox);
    }
}
