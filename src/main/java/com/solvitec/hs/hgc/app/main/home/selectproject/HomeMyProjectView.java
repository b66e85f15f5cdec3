/*
 * Shows one company block: the company name as a title above a vertical RecyclerView of its
 * projects. setList fills the block and the inner adapter binds one row per project. Row clicks go
 * to the OnItemClick listener along with the company name and the tapped project. The row whose
 * project id equals UserMgr's current project id shows the right-hand icon.
 */
package com.solvitec.hs.hgc.app.main.home.selectproject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class HomeMyProjectView extends LinearLayout {

    Context mContext;

    private TextView titleTV;

    /**
     * Kept for the click handler, which reads its company name; only a setList call that passes
     * its checks assigns it.
     */
    private HomeSelectProjectInfo.AllInfoBean companyInfo;

    /**
     * Never null; setList replaces its contents in place, so the adapter keeps reading the same
     * list.
     */
    private List<HomeSelectProjectInfo.AllInfoBean.BusProjectsBean> projectList = new ArrayList<>();

    RecyclerView projectRV;

    private MyAdapter adapter;

    public HomeMyProjectView(Context context) {
        this(context, null);
    }

    public HomeMyProjectView(Context context, AttributeSet attrs){
        super(context, attrs);
        mContext = context;
        init();
    }

    public void setList(HomeSelectProjectInfo.AllInfoBean company, List<HomeSelectProjectInfo.AllInfoBean.BusProjectsBean> list){
        // An empty list or a null company returns early and leaves the previous title and rows
        // unchanged.
        if(ListUtils.isEmpty(list) || company == null) return;
        companyInfo = company;
        titleTV.setText(StringUtils.nullToEmpty(company.company));
        projectList.clear();
        projectList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void init(){
        // Inflating with this as parent attaches the layout's views to this LinearLayout, so the
        // lookups below search them.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_myproject, this);
        titleTV = rootView.findViewById(R.id.tv_title);
        projectRV = rootView.findViewById(R.id.rv_project);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        projectRV.setLayoutManager(linearLayoutManager);
        projectRV.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        adapter = new MyAdapter();
        projectRV.setAdapter(adapter);

        ButterKnife.bind(this, rootView);
    }


    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHodler>{

        @Override
        public MyHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the item root loses its XML layout params;
            // onBindViewHolder sets them again.
            View myView = LayoutInflater.from(mContext).inflate(R.layout.layout_myproject_item, null);
            // the view type equals the item position, so the tag holds the position
            myView.setTag(i);
            myView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = (int) v.getTag();
                    if(onItemClick != null){
                        // companyInfo is set whenever rows exist, since setList fills projectList
                        // only after assigning it.
                        onItemClick.onClickItem(v, companyInfo.company, projectList.get(i));
                    }
                }
            });
            return new MyHodler(myView);
        }

        @Override
        public void onBindViewHolder(MyHodler myHolder, int i) {
            // Makes each row fill the list's width and wrap its height, replacing the params
            // dropped at inflation.
            ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            myHolder.rootLL.setLayoutParams(mParams);

            // The matching row shows the right icon and every other row hides it, so a state left
            // over from an earlier bind is overwritten.
            if(projectList.get(i).busProjectId ==  UserMgr.getInstance().getProjectId()){
                myHolder.rightIV.setVisibility(VISIBLE);
            }else{
                myHolder.rightIV.setVisibility(GONE);
            }

            // The project name is followed by its plan count and node count in parentheses; for
            // example, planCount 3 and nodeCount 5 put 3 before the plan label and 5 before the
            // node label.
            myHolder.textView.setText(StringUtils.nullToBar(projectList.get(i).busProjectName) + "(" + projectList.get(i).planCount + "个计划  " + projectList.get(i).nodeCount + "个节点)");

        }

        @Override
        public int getItemCount() {
            return projectList == null ? 0 : projectList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // RecyclerView only reuses a holder for items of the same view type, so a holder made
            // for position i is only rebound to position i.
            return position;
        }

        class MyHodler extends RecyclerView.ViewHolder{

            TextView textView;
            LinearLayout rootLL;
            ImageView rightIV;

            public MyHodler(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_project_item);
                rootLL = itemView.findViewById(R.id.ll_root);
                rightIV = itemView.findViewById(R.id.iv_right);
            }
        }
    }

    /**
     * Null until set; clicks are ignored while it is null.
     */
    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    interface OnItemClick{
        void onClickItem(View v, String companyName, HomeSelectProjectInfo.AllInfoBean.BusProjectsBean projectInfo);
    }
}
