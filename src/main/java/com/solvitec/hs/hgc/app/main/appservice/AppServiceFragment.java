/*
 * Shows the logged-in user's project header and a list of permission modules, each holding a grid
 * of service tiles. requestData sets up the list and asks AppServicePresenter for data, and the
 * presenter hands the list back through makeDataResult, which rebuilds the adapter.
 * Pull-to-refresh and some EventBus messages ask the presenter to fetch permissions again. Other
 * messages update the project title, the unread-message marker, or rebuild the list from the data
 * already held.
 */
package com.solvitec.hs.hgc.app.main.appservice;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.StatusBarUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.common.model.tab.UserPermisionTab;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Service screen fragment that works as the view half of the AppServicePresenter pair.
 */
public class AppServiceFragment extends BaseFragment<AppServicePresenter> implements IAppServiceView {
    @BindView(R.id.rv_moudle)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.tv_project)
    TextView projectTV;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLL;
    @BindView(R.id.tv_messageIcon)
    TextView tvMessageIcon;
    @BindView(R.id.rv_header)
    RelativeLayout headRV;

    public AppServicePresenter createPresenter() {
        return new AppServicePresenter();
    }

    protected void initView(View mainView, @Nullable Bundle savedInstanceState) {
        // On KitKat and later, the top padding equal to the status bar height keeps the header
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            headRV.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        }
        // Shows project name and company name in full-width parentheses; nullToBar replaces
        // missing values, so the text never shows "null".
        projectTV.setText(StringUtils.nullToBar(UserMgr.getInstance().getProjectName()) + "（" + StringUtils.nullToBar(UserMgr.getInstance().getProjectCompanyName()) + "）");
    }

    protected void requestData() {
        // This layout manager gives each child full width and wrap-content height, so module rows
        // stretch across the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        getPresenter().makeData();
        // Only pull-down refresh is used; there is no paging.
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner is stopped at once rather than when the request finishes.
                refreshLayout.finishRefresh();
                getPresenter().requestPermision();
            }

        });
    }

    @Override
    public void makeDataResult(List<UserPermisionInfo.UserModuleListBean> mainPermisions) {
        // The empty view shows when the list is null or empty, but the adapter is still set, so
        // stale rows are replaced.
        emptyLL.setVisibility(ListUtils.isEmpty(mainPermisions) ? View.VISIBLE : View.GONE);
        MoudleAdapter moudleAdapter = new MoudleAdapter(getContext(), mainPermisions);
        moudleAdapter.setServiceItemClick(new MoudleAdapter.ServiceItemClick() {
            @Override
            public void onClick(long moudleCode, UserPermisionTab permisionTab) {
                // The module code passed by the adapter is not used; only the tapped entry decides
                // the action.
                UserPermisionMgr.dealClick(getContext(), permisionTab);
            }
        });
        recyclerView.setAdapter(moudleAdapter);
    }

    @OnClick({R.id.ll_project, R.id.rl_message, R.id.ivChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_project://项目
                MainJumpUtils.jumpMyProject(getContext());
                break;
            case R.id.ivChange:
                ((MainActivity) getActivity()).showBusinessPop();
                break;
            case R.id.rl_message:
                MainJumpUtils.jumpToMessageCenterActivity(getContext());
                break;
        }
    }

    // event codes are defined in EventMessage
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.CHANGE_PROJECT) {
            // Project and company text are read again from UserMgr, the same way initView builds
            // them.
            projectTV.setText(StringUtils.nullToBar(UserMgr.getInstance().getProjectName()) + "（" + StringUtils.nullToBar(UserMgr.getInstance().getProjectCompanyName()) + "）");

        } else if (message.code == EventBusTag.REFRESH_USER_INFO) {
            projectTV.setText(StringUtils.nullToBar(UserMgr.getInstance().getProjectName()) + "（" + StringUtils.nullToBar(UserMgr.getInstance().getProjectCompanyName()) + "）");
            // User info changed, so permissions are also fetched again, not just the header.
            getPresenter().requestPermision();

        } else if (message.code == EventBusTag.GET_MESSAGE_DATA) {
            // message.data must be a Boolean; a null value would throw when unboxed.
            tvMessageIcon.setVisibility(((Boolean) message.data) ? View.VISIBLE : View.GONE);

        } else if (message.code == EventBusTag.CHANGE_BUSINESS_FRAGMENT) {
            // Rebuilds from the presenter's data without a network request.
            getPresenter().makeData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_service;
    }

    @Override
    public boolean isUseEventBus() {
        // Returns true so this fragment reports that it takes EventBus messages, which
        // onReceiveEvent needs.
        return true;
    }
}
