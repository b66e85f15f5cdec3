/*
 * Shows project parts as an outer list whose rows each hold a nested vertical list of buildings.
 * One selected building is tracked as a pair of positions: the part's index and the building's
 * index within that part. Clicking a building updates both positions and stores a copy of it as
 * EngineeringMgr's selected part. It then rebinds the outer list so the highlight moves, and
 * forwards the building to the OnChildItemClick callback. refreshSelect restores a selection from
 * a stored building tab, and the two getters read back the ids behind the stored positions.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.EngineeringMgr;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGBuildingTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGBuildingInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGParaInfo;
import com.solvitec.hs.hgc.utils.CopyUtil;

import java.util.List;

public class EGParaAdapter extends BaseRVAdapter<EGParaInfo> {

    /**
     * Index into datas of the part that holds the selected building. Together with selectBuildingP
     * it decides which nested row is highlighted.
     */
    public int selectParaP = 0;
    public int selectBuildingP = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_egpara_item;
    }

    public EGParaAdapter(Context context, List<EGParaInfo> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(BaseViewHolder holder, EGParaInfo item, int position) {
        holder.setText(R.id.tv_para, item.projectParaName);
        final BuildingAdapter adapter;
        RecyclerView rv = holder.getView(R.id.rv_building);
        rv.setFocusableInTouchMode(false);
        rv.setFocusable(false);
        // The override makes each nested row default to full width and wrap-content height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // A new inner adapter is built on every bind. It is tagged with this row's position so its
        // rows can compare themselves against selectParaP.
        adapter = new BuildingAdapter(mContext, position, item.buildingInfos);
        adapter.setOnItemClickListner(new OnItemClickListner2<EGBuildingInfo>() {
            @Override
            public void onItemClickListner(View v, int p1, EGBuildingInfo info) {
                // parentsId is the outer position captured when this inner adapter was built.
                selectParaP = adapter.parentsId;
                selectBuildingP = p1;
                EngineeringMgr.getInstance().setSelectPartId(CopyUtil.copyObject(info, EGBuildingTab.class));
                // Rebinding the outer list recreates every inner adapter, which clears the old
                // highlight and draws the new one.
                notifyDataSetChanged();
                if (onChildItemClick != null)
                    onChildItemClick.click(v, info);
            }
        });
        rv.setAdapter(adapter);
    }

    private OnChildItemClick onChildItemClick;

    public interface OnChildItemClick {
        void click(View view, EGBuildingInfo info);
    }

    public void setChildItemClick(OnChildItemClick click) {
        this.onChildItemClick = click;
    }

    /**
     * Searches for the part whose busProjectParaId matches, then for the building with an equal
     * busBuildingId. For example, a match at datas[1].buildingInfos[2] sets the positions to 1 and
     * 2 and sends that building to the callback with a null view. If nothing matches, nothing
     * changes. If the tab is null or its building id is empty, the first part's first building is
     * stored in EngineeringMgr and sent to the callback, but the positions are left unchanged.
     */
    public void refreshSelect(EGBuildingTab buildingId) {
        if (buildingId != null && StringUtils.isNotEmpty(buildingId.busBuildingId)) {
            if (ListUtils.isNotEmpty(datas)) {
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).busProjectParaId == buildingId.busProjectParaId) {
                        List<EGBuildingInfo> buildingInfos = datas.get(i).buildingInfos;
                        if (ListUtils.isNotEmpty(buildingInfos)) {
                            for (int j = 0; j < buildingInfos.size(); j++) {
                                if (StringUtils.equalsStr(buildingInfos.get(j).busBuildingId, buildingId.busBuildingId)) {
                                    this.selectParaP = i;
                                    this.selectBuildingP = j;
                                    if (onChildItemClick != null)
                                        onChildItemClick.click(null, buildingInfos.get(j));
                                    // Stops at the first match, so a duplicate building id further
                                    // on is never selected.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } else if (ListUtils.isNotEmpty(datas)) {
            if (ListUtils.isNotEmpty(datas.get(0).buildingInfos)) {
                EGBuildingTab tab = CopyUtil.copyObject(datas.get(0).buildingInfos.get(0), EGBuildingTab.class);
                EngineeringMgr.getInstance().setSelectPartId(tab);
                if (onChildItemClick != null)
                    onChildItemClick.click(null, datas.get(0).buildingInfos.get(0));
            }
        }


    }

    /**
     * Returns 0 when the list is empty or the stored part position lies past its end.
     */
    public int getSelectParaId() {
        if (ListUtils.isNotEmpty(datas) && selectParaP < datas.size())
            return datas.get(selectParaP).busProjectParaId;
        return 0;
    }

    /**
     * Returns an empty string in the same cases, and also when the building position lies past
     * that part's building list.
     */
    public String getSelectBuildingId() {
        if (ListUtils.isNotEmpty(datas) && selectParaP < datas.size()) {
            EGParaInfo paraInfo = datas.get(selectParaP);
            if (paraInfo != null && selectBuildingP < paraInfo.buildingInfos.size())
                return paraInfo.buildingInfos.get(selectBuildingP).busBuildingId;
        }
        return "";
    }


    /**
     * Being a non-static inner class, each building row can read the outer adapter's selection
     * fields directly.
     */
    public class BuildingAdapter extends BaseRVAdapter<EGBuildingInfo> {

        public int parentsId = 0;

        public BuildingAdapter(Context context, int parentsID, List<EGBuildingInfo> datas) {
            super(context, datas);
            this.parentsId = parentsID;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_building_item;
        }

        @Override
        protected void bindData(BaseViewHolder holder, EGBuildingInfo item, int position) {
            TextView selectView = holder.getView(R.id.tv_select_tab);
            TextView name = holder.getView(R.id.tv_buidingName);
            // A row is highlighted only when both indices match, so the same building index in
            // another part stays plain.
            if (parentsId == selectParaP && position == selectBuildingP) {
                selectView.setVisibility(View.VISIBLE);
                name.setTextColor(mContext.getResources().getColor(R.color.blue));
                name.setBackgroundColor(Color.parseColor("#fff1f5fb"));
            } else {
                name.setTextColor(mContext.getResources().getColor(R.color.textHintColor));
                name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                selectView.setVisibility(View.GONE);
            }
            name.setText(StringUtils.nullToBar(item.buildingName));
        }

    }

}
