/*
 * Lists the projects the user can switch to and switches to the tapped one. execute fetches the
 * project info once and renders it in contentLL, one block per organ, each holding a RecyclerView
 * of that organ's projects. A row shows iv_right only when its id equals the user's current
 * project id. Tapping a row calls saveProject. Only after the server accepts does it update the
 * cached UserInfo, re-key permissions, post CHANGE_PROJECT and close the screen. Request failures
 * on either call go to dealNetError, and nothing local changes.
 */
package com.solvitec.hs.hgc.app.myproject;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.myproject.modle.MyProejctEnt;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.network.RequestBusiness;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换项目：按单位分组列出项目，当前项目带标记；选中后保存到服务器并通知各页面（10002）
 */
public class MyProjectActivity extends BaseActivity {

    /**
     * Parent of every organ block; addOrgan inflates into it, so it has to be assigned in initView
     * before a response is rendered.
     */
    private LinearLayout contentLL;

    @Override
    protected boolean getData(Intent intent) {
        // No extras are read, so any intent lets the screen open.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_project;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: both requests are issued directly through RequestBusiness from this
        // activity.
        return null;
    }

    @Override
    protected void initView() {
        setTitleString("切换项目");
        contentLL = findViewById(R.id.ll_content);
    }

    @Override
    protected void execute() {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getProjectInfo(),
                new ProgressSubscriber<>(new SubscriberOnNextListener<MyProejctEnt>() {
                    @Override
                    public void onNext(MyProejctEnt entity) {
                        // A null body and an empty organ list are treated alike: the empty state
                        // is shown and no block is added.
                        if (entity == null || ListUtils.isEmpty(entity.organList)) {
                            showEmpty("暂无项目");
                            return;
                        }
                        // Blocks are appended in the order the server returns the organs.
                        for (MyProejctEnt.OrganListBean organ : entity.organList) {
                            addOrgan(organ);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        dealNetError(code, e);
                    }
                }, this));
    }

    /**
     * 一个单位一块：单位名称和它的项目列表
     */
    private void addOrgan(final MyProejctEnt.OrganListBean organ) {
        // Inflated against contentLL so it gets LinearLayout params, but not attached here;
        // addView at the end of this method attaches it after the adapter is set.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_myproject, contentLL, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(StringUtils.nullToBar(organ.organName));
        RecyclerView projectRV = view.findViewById(R.id.rv_project);
        projectRV.setLayoutManager(new LinearLayoutManager(this));
        BaseRVAdapter<MyProejctEnt.OrganListBean.ProjectListBean> adapter = new BaseRVAdapter<MyProejctEnt.OrganListBean.ProjectListBean>(this, organ.projectList) {
            @Override
            protected int getLayoutId() {
                return R.layout.layout_myproject_item;
            }

            @Override
            protected void bindData(BaseViewHolder holder, MyProejctEnt.OrganListBean.ProjectListBean data, int position) {
                holder.setText(R.id.tv_project_item, StringUtils.nullToBar(data.projectName));
                // Checked at bind time against the id held by UserMgr. For example, if the current
                // project id is 12, only the row whose busProjectId is 12 shows the marker.
                holder.getView(R.id.iv_right).setVisibility(data.busProjectId == UserMgr.getInstance().getProjectId() ? View.VISIBLE : View.GONE);
            }
        };
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<MyProejctEnt.OrganListBean.ProjectListBean>() {
            @Override
            public void onItemClickListner(View v, int position, MyProejctEnt.OrganListBean.ProjectListBean data) {
                // The organ name comes from the enclosing block because a project row does not
                // carry it; saveProject stores it as projectCompanyName.
                saveProject(organ.organName, data);
            }
        });
        projectRV.setAdapter(adapter);
        contentLL.addView(view);
    }

    /**
     * Sends the chosen busProjectId to the server. The local user state is changed only inside
     * onNext, so a failed save leaves the current project and this screen as they were.
     */
    private void saveProject(final String organName, final MyProejctEnt.OrganListBean.ProjectListBean project) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().saveProject(project.busProjectId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The cached UserInfo is changed in place and then handed back to
                        // setUserInfo, so the new project id, name and company are stored
                        // together.
                        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                        userInfo.projectId = project.busProjectId;
                        userInfo.projectName = project.projectName;
                        userInfo.projectCompanyName = organName;
                        UserMgr.getInstance().setUserInfo(userInfo);
                        // 权限按 用户id+项目id 保存，换项目后重新定位
                        UserPermisionMgr.getInstance().refreshSaveKey();
                        // Posted after the user info and the permission key are updated, so
                        // subscribers that reload on CHANGE_PROJECT already read the new project.
                        EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHANGE_PROJECT));
                        finish();
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        dealNetError(code, e);
                    }
                }, this));
    }
}
