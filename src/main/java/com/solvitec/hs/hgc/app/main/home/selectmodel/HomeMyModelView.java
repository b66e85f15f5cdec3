/*
 * Renders one company block: a title with the company name above a vertical list of its projects,
 * each row showing plan and sample counts and a mark on the project that matches UserMgr's current
 * project id. The owning screen creates the view, calls setList with a company and its projects,
 * and registers an OnItemClick. Tapping a row reports the company name and that row's project bean
 * through the listener. The adapter reads projectList and companyInfo directly, so setList
 * replaces both before it notifies the adapter.
 */
package com.solvitec.hs.hgc.app.main.home.selectmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.RecycleViewDivider;
import com.solvitec.hs.hgc.R;

import java.util.ArrayList;
import java.util.List;

public class HomeMyModelView extends LinearLayout {

    private TextView titleTV;
    RecyclerView projectRV;
    private MyAdapter adapter;
    /**
     * Backing list for the adapter; setList clears and refills this same instance, so the adapter
     * never needs a new reference.
     */
    private List<HomeSelectModelEntity.DueMonthListBean.ProjectModelListBean> projectList = new ArrayList<>();
    Context mContext;
    private OnItemClick onItemClick;
    /**
     * Kept from the last accepted setList so row clicks can pass its companyName.
     */
    private HomeSelectModelEntity.DueMonthListBean companyInfo;

    public HomeMyModelView(Context context) {
        this(context,null);
    }

    public HomeMyModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public void setList(HomeSelectModelEntity.DueMonthListBean companyInfo, List<HomeSelectModelEntity.DueMonthListBean.ProjectModelListBean> list){
        // An empty project list or a null company is ignored, which leaves the title and rows from
        // any earlier call in place.
        if (ListUtils.isEmpty(list)||companyInfo == null){
            return;
        }
        this.companyInfo = companyInfo;
        titleTV.setText(StringUtils.nullToEmpty(companyInfo.companyName));
        projectList.clear();
        projectList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void init(){
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search this view's tree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_myproject,this);
        titleTV = view.findViewById(R.id.tv_title);
        projectRV = view.findViewById(R.id.rv_project);
        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        projectRV.setLayoutManager(manager);

        RecycleViewDivider divider = new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL);
        projectRV.addItemDecoration(divider);

        adapter = new MyAdapter();
        projectRV.setAdapter(adapter);

        ButterKnife.bind(this,view);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHodler>{

        @Override
        public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_myproject_item,null,false);
            // view type equals the position, see getItemViewType
            view.setTag(viewType);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the index stored at creation. Because each index has its own view
                    // type, this holder is only rebound to that same index, so the stored value
                    // stays correct: the row created at position 2 reports projectList.get(2).
                    int position = (int) view.getTag();
                    if (onItemClick!=null){
                        onItemClick.onClickItem(v,companyInfo.companyName,projectList.get(position));
                    }
                }
            });
            return new MyHodler(view);
        }

        @Override
        public void onBindViewHolder(MyHodler hodler, int i) {
            // Forces full width and content height on rootLL, since the item was inflated without
            // a parent.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            hodler.rootLL.setLayoutParams(params);

            // Shows the right-hand mark only on the row whose busProjectId equals UserMgr's
            // project id, and hides it on every other row.
            if (projectList.get(i).busProjectId == UserMgr.getInstance().getProjectId()){
                hodler.rightIV.setVisibility(View.VISIBLE);
            }else {
                hodler.rightIV.setVisibility(View.GONE);
            }
            // For name A, modelPlanCount 3 and modelCount 5 the row reads A(3个计划  5个样板). The name
            // goes through StringUtils.nullToBar first.
            hodler.textView.setText(StringUtils.nullToBar(projectList.get(i).projectFullName)+"("
                    +projectList.get(i).modelPlanCount+"个计划  "+projectList.get(i).modelCount+"个样板)");
        }

        @Override
        public int getItemCount() {
            return projectList == null?0:projectList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class MyHodler extends RecyclerView.ViewHolder{

            TextView textView;
            LinearLayout rootLL;
            ImageView rightIV;
            public MyHodler(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_project_item);
                rootLL = itemView.findViewById(R.id.ll_root);
                rightIV = itemView.findViewById(R.id.iv_right);
            }
        }
    }

    /**
     * Callback for row taps; it receives the tapped item view, the company name of this block and
     * the project bean of that row.
     */
    interface OnItemClick {
        void onClickItem(View itemView, String companyName, HomeSelectModelEntity.DueMonthListBean.ProjectModelListBean bean);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
