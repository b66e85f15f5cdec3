/*
 * Binds each DetailInformationCardItemBean to one row that holds a PicGridView, and wires image
 * deletion back into the bean. The grid first removes the path from its own list and then calls
 * back here, so the same path also leaves data.imgUrls and the bean matches what the user sees.
 */
package com.solvitec.hs.hgc.wigget.informationview;

import android.content.Context;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.List;

public class InformationAdapter extends BaseRVAdapter<DetailInformationCardItemBean> {
    public InformationAdapter(Context context, List<DetailInformationCardItemBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_information_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DetailInformationCardItemBean data, int position) {
        PicGridView picGridView = (PicGridView) holder.getView(R.id.picGridView);
        // An empty id or an id of "0" shows the bare name. Any other id adds a suffix to the
        // title.
        if (StringUtils.isEmpty(data.id) || StringUtils.equalsStr(data.id, "0")) {
            picGridView.setTitleStr(data.name);
        } else {
            picGridView.setTitleStr(data.name + "(必传)");
        }
        picGridView.setList(data.imgUrls);
        picGridView.setRemarkStr(data.remark);
        // The row position goes to the grid as its service code. InformationView.dealPhoto uses
        // the service_code extra as an index into its dataList, so this is how a returned photo
        // finds its row.
        picGridView.setServiceCode(position);
        // Searches this row's item, removes only the first entry equal to url, then stops.
        picGridView.setOnDeleteClick((url) -> {
            if (ListUtils.isNotEmpty(datas)) {
                if (ListUtils.isNotEmpty(data.imgUrls)) {
                    for (int j = 0; j < data.imgUrls.size(); j++) {
                        if (StringUtils.equalsStr(data.imgUrls.get(j), url)) {
                            data.imgUrls.remove(j);
                            return;
                        }
                    }
                }
            }
        });
    }
}
