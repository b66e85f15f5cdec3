/*
 * Lists the routine modules of the current project with their counts. execute loads the list, and
 * pull-to-refresh reloads it with the same presenter call, using the project id from UserMgr.
 * Results arrive in requestDataResult and replace the shown list. Tapping a row opens that
 * module's own screen, chosen by its module code.
 */
package com.solvitec.hs.hgc.app.routine.list;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.routine.RoutineJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;

public class RoutineActivity extends BaseActivity<RoutinePresenter> implements IRoutineView {

    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_routine;
    }

    @Override
    protected RoutinePresenter createPresenter() {
        return new RoutinePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("工作记录");

        // The adapter starts with no data; setList fills it once the presenter replies.
        rlvContent.setOnRefreshListenner(new RoutineAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<RoutineEntity.ListBean>() {
            @Override
            public void onRefresh() {
                getPresenter().requestData(RoutineActivity.this, UserMgr.getInstance().getProjectIdStr());
            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onItemClick(int position, RoutineEntity.ListBean bean) {
                // Five known codes map to five screens; an unmatched or null code does nothing.
                if (StringUtils.equalsStr(bean.getModuleCode(), "HYJY")) {
                    RoutineJumpUtils.jumpToMeetingActivity(RoutineActivity.this);
                } else if (StringUtils.equalsStr(bean.getModuleCode(), "JLBG")) {
                    RoutineJumpUtils.jumpToReportActivity(RoutineActivity.this);
                } else if (StringUtils.equalsStr(bean.getModuleCode(), "JLTZD")) {
                    RoutineJumpUtils.jumpToNoticeActivity(RoutineActivity.this);
                } else if (StringUtils.equalsStr(bean.getModuleCode(), "RCGZ")) {
                    RoutineJumpUtils.jumpToDayActivity(RoutineActivity.this);
                } else if (StringUtils.equalsStr(bean.getModuleCode(), "WLWH")) {
                    RoutineJumpUtils.jumpToCorrespondenceActivity(RoutineActivity.this);
                }
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, UserMgr.getInstance().getProjectIdStr());
    }

    @Override
    public void requestDataResult(RoutineEntity entity) {
        // A null entity keeps the current list.
        if (entity != null) {
            rlvContent.setList(entity.getList());
        }
    }
}
