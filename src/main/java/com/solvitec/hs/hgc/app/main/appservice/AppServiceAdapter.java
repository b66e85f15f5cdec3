/*
 * Binds one service tile, an icon and a name, for each permission entry in a grid. In home-page
 * mode, every position from 9 onward shows a fixed "more" tile instead of its entry. In
 * service-page mode, every entry is shown as itself, with icons resolved by UserPermisionMgr.
 */
package com.solvitec.hs.hgc.app.main.appservice;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import java.util.List;

/**
 * Grid adapter whose behaviour depends on the mode code passed in: HomePageCode or AppService.
 */
public class AppServiceAdapter extends BaseRVAdapter<UserPermisionTab> {
    public static final int HomePageCode = 1001;
    public static final int AppService = 1002;
    /**
     * Mode chosen at construction; it is compared only with HomePageCode.
     */
    private int moudleCode;

    public AppServiceAdapter(Context context, int moudleCode, List<UserPermisionTab> data) {
        super(context, data);
        this.moudleCode = moudleCode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_service_item_public;
    }

    @Override
    protected void bindData(BaseViewHolder holder, UserPermisionTab baseModel, int position) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_service_icon);
        TextView tvName = (TextView) holder.getView(R.id.tv_service_item);
        // Positions are zero-based, so in home mode the tenth item (position 9) and any after it
        // become "more"; in AppService mode this branch is never taken.
        if (moudleCode == HomePageCode && position >= 9) {
            tvName.setText("更多业务");
            ivIcon.setImageResource(R.mipmap.appservice_more);
        } else {
            // A null module name shows as empty text rather than failing.
            String serviceName = StringUtils.nullToEmpty(baseModel.moduleName);
            tvName.setText(serviceName);
            UserPermisionMgr.getInstance().setIcon(mContext, ivIcon, baseModel.iconName, baseModel.moduleCode);
        }
    }
}
