/*
 * Binds each selected person to a row showing avatar, name with description and department. Taps
 * on the row's delete icon go to a listener set by the owning screen; the adapter does not change
 * its data itself, and the listener decides what a delete does.
 */
package com.solvitec.hs.hgc.app.chooseuser.selecteduser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;

import java.util.List;

/**
 * description: 已选人员的适配器
 */
public class SeletctedUserAdapter extends BaseRVAdapter<CommonUserTab> {

    public SeletctedUserAdapter(Context context, List<CommonUserTab> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_selected_user;
    }

    @Override
    protected void bindData(BaseViewHolder holder, CommonUserTab userTab, int position) {
        // my_icon is the fallback image passed to GlideUtil for the avatar.
        GlideUtil.load(mContext, userTab.userHeadHttpPath, (ImageView)holder.getView(R.id.ivUserIcon), R.mipmap.my_icon);

        // Shown as "name(desc)"; null values are passed through the StringUtils helpers first.
        holder.setText(R.id.tvName, StringUtils.nullToBar(userTab.organOrUserName) + "(" + StringUtils.nullToEmpty(userTab.userDesc) + ")");
        holder.setText(R.id.tvDept, userTab.postOrContractorName);
        // The click listener is set on every bind and captures this row's item, so a reused view
        // reports the item it currently shows. With no listener set, taps do nothing.
        holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.deleteClick(userTab);
                }
            }
        });
    }



    private childClickListener listener;
    public void setChildClickListener(childClickListener listener) {
        this.listener = listener;
    }

    public interface childClickListener {
        void deleteClick(CommonUserTab userTab);
    }
}
