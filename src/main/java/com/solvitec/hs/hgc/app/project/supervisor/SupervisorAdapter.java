/*
 * Renders each supervisor file as three text rows: the file name, the creator with a description,
 * and the creation time.
 */
package com.solvitec.hs.hgc.app.project.supervisor;

import android.content.Context;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;

import java.util.List;

/**
 * 监理部组织
 */

public class SupervisorAdapter extends BaseRVAdapter<SupervisorEntity.ListBean> {

    public SupervisorAdapter(Context context, List<SupervisorEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_supervisor_item;
    }

    @Override
    protected void bindData(BaseViewHolder helper, SupervisorEntity.ListBean bean, int position) {
        helper.setText(R.id.tvName, bean.fileName);
        // Example: createUserName "Admin" and userDesc "Office" give "创建人：Admin(Office)". Null
        // parts go through StringUtils.nullToBar.
        helper.setText(R.id.tvPeople, "创建人：" + StringUtils.nullToBar(bean.createUserName) + "(" + StringUtils.nullToBar(bean.userDesc) + ")");
        // The time string is shown as received, without formatting.
        helper.setText(R.id.tvData, "创建时间：" + StringUtils.nullToBar(bean.createTime));
    }
}
