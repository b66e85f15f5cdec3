/*
 * Shows one engineering acceptance task. It has a header card built from the check item in the
 * arguments, a card with submission details and photos, and a card listing each party's acceptance
 * status. It then decides whether the operate button offers acceptance, resubmission or nothing.
 * requestData fills the header and asks the presenter to load the task by id. The presenter calls
 * back loadResult, which builds both cards and sets opreateCode, and onViewClick acts on that
 * code. Pull-to-refresh and an EventBus REFRESH_EG message both run requestData again.
 */
package com.solvitec.hs.hgc.app.engineeringcheck.detail.apply;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.EngineeringJumpUtils;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGCheckStatusEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.bean.EGUserRoloEnum;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptItemBean;
import com.solvitec.hs.hgc.app.engineeringcheck.common.detailacceptview.DetailAcceptView;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGCheckItemTab;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTAreaReceiveInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTAttachGroupInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTContractorUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTReceiveUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGTSupervisionUserInfo;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.task.EGengineeringTaskTab;
import com.solvitec.hs.hgc.app.engineeringcheck.list.info.EGRoomInfo;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EGApplyDetailFragment extends BaseFragment<EGApplyDetailPresenter> implements IEGApplyDetaillView {

    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    @BindView(R.id.tv_operate)
    TextView opreateTV;

    @BindView(R.id.card_tab)
    DetailTabView tabCardView;
    @BindView(R.id.card_gcysxx)
    DetailCardView gcysxxCard;
    @BindView(R.id.card_ysf)
    DetailAcceptView ysfCard;

    /**
     * The id received under task_id, or 0 when that argument is missing; it is the value the
     * presenter queries by.
     */
    private long taskId;
    /**
     * Stays null until loadResult receives a non-empty list, which is why onViewClick checks it
     * before leaving the screen.
     */
    private EGengineeringTaskTab taskTab;
    private EGCheckItemTab checkItemTab;
    private String tabDesc;

    /**
     * Role codes taken from the loaded task and tested against EGUserRoloEnum values to choose
     * opreateCode.
     */
    private List<String> userRoleList;
    private int opreateCode = 0;//0无操作，1重新申请验收，2验收

    @Override
    protected EGApplyDetailPresenter createPresenter() {
        return new EGApplyDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eg_detail;
    }

    @Override
    protected void initView(View mRootView, Bundle savedInstanceState) {
        // getArguments() is read without a null check, so the fragment must be created with the
        // bundle the activity builds.
        taskId = getArguments().getLong("task_id", 0);
        checkItemTab = (EGCheckItemTab) getArguments().getSerializable("check_item_info");
        tabDesc = getArguments().getString("tab_desc");

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner is stopped before the reload starts, so it does not wait for
                // loadResult.
                refreshLayout.finishRefresh();
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        // The header card uses only the arguments and is set before the task loads; checkItemTab
        // must be non-null here.
        DetailTabBean tabBean = new DetailTabBean();
        tabBean.name = tabDesc;
        tabBean.desc = checkItemTab.busCheckItemFullName;
        tabBean.itemGuideHTML = checkItemTab.itemGuideHTML;
        tabCardView.setData(tabBean);


        getPresenter().loadTask(taskId);
    }

    @OnClick(R.id.tv_operate)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operate:
                // Code 1 wraps the task's building, unit, floor and room ids in one EGRoomInfo and
                // passes a one-element list to the apply screen. Code 2 opens the audit screen
                // with the whole task. Any other code shows only a no-permission toast.
                if (opreateCode == 1) {
                    if (taskTab != null) {
                        EGRoomInfo roomInfo = new EGRoomInfo();
                        roomInfo.busBuildingId = taskTab.busBuildingId;
                        roomInfo.busBuildingUnitId = taskTab.busBuildingUnitId;
                        roomInfo.busBuildingFloorId = taskTab.busBuildingFloorId;
                        roomInfo.busBuildingRoomId = taskTab.busBuildingRoomId;
                        // engCheckPartName serves as the room's full name, and the task itself
                        // travels along on roomInfo.taskTab.
                        roomInfo.buildingRoomFullName = taskTab.engCheckPartName;
                        roomInfo.taskTab = taskTab;

                        List<EGRoomInfo> roomInfoList = new ArrayList<>();
                        roomInfoList.add(roomInfo);

                        EngineeringJumpUtils.jumpToEGApplyActivity(getContext(), checkItemTab, roomInfoList);
                    } else {
                        ToastUtils.showShort("未查询到该任务信息");
                    }
                } else if (opreateCode == 2) {
                    if (taskTab != null) {
                        EngineeringJumpUtils.jumpToEGAuditActivity(getContext(), taskTab);
                    } else {
                        ToastUtils.showShort("未查询到该任务信息");
                    }
                } else {
                    ToastUtils.showShort("该用户没有权限，请联系管理员~");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Only REFRESH_EG messages trigger a reload; others are ignored. ThreadMode.MAIN keeps the
        // view updates made by requestData on the main thread.
        if (message.code == EventBusTag.REFRESH_EG) {
            requestData();
        }
    }

    @Override
    public void loadResult(List<EGengineeringTaskTab> taskTabList) {
        // An empty list leaves the cards, the button and opreateCode as they were. Only the first
        // element is shown.
        if (ListUtils.isNotEmpty(taskTabList)) {
            taskTab = taskTabList.get(0);
            if (taskTab != null) {

                DetailCardBean gcysCardBean = new DetailCardBean();
                gcysCardBean.dataList.add(new DetailCardItemBean("提交验收时间", DateUtils.getDetailTime(taskTab.engCheckTime)));
                gcysCardBean.dataList.add(new DetailCardItemBean("责任单位", taskTab.busContractorName));
                gcysCardBean.dataList.add(new DetailCardItemBean("施工负责人", taskTab.responsibleUserName));
                gcysCardBean.dataList.add(new DetailCardItemBean("验收说明", taskTab.engCheckRemark));

                // When the task has attachment groups, each group becomes its own row with its
                // name, remark and files. Otherwise all attachments go into a single pictures row.
                List<EGTAttachGroupInfo> attachGroupInfoList = taskTab.getAttachGroupList();
                if (ListUtils.isNotEmpty(attachGroupInfoList)) {
                    for (int i = 0; i < attachGroupInfoList.size(); i++) {
                        gcysCardBean.dataList.add(new DetailCardItemBean(attachGroupInfoList.get(i).attachGroupName, attachGroupInfoList.get(i).attachGroupRemark, attachGroupInfoList.get(i).attachList));
                    }
                } else {
                    gcysCardBean.dataList.add(new DetailCardItemBean("相关图片", taskTab.getAttachList()));
                }
                gcysxxCard.setData(gcysCardBean);

                DetailAcceptBean acceptBean = new DetailAcceptBean();
                // Each of the four parties gets a row only when its info object exists and its
                // user id is non-zero, so unassigned parties are left out. The receiver also gets
                // a separate row with the receiving unit name above its own row.
                EGTReceiveUserInfo receiveUserInfo = taskTab.getReceiveUser();
                if (receiveUserInfo != null && receiveUserInfo.receiveUserId != 0) {
                    acceptBean.dataList.add(new DetailAcceptItemBean("接收单位", taskTab.receiveContractorName, 0, "", ""));
                    // The name and remark are each passed through StringUtils.nullToBar and joined
                    // with a colon. The row colour comes from translateColor on the party's status
                    // code.
                    acceptBean.dataList.add(new DetailAcceptItemBean("接收人", StringUtils.nullToBar(receiveUserInfo.receiveUserName) + ":" + StringUtils.nullToBar(receiveUserInfo.receiveRemark), translateColor(receiveUserInfo.receiveStatusCode), receiveUserInfo.receiveStatusName, DateUtils.getDetailTime(receiveUserInfo.receiveTime), receiveUserInfo.attachList));
                }
                EGTSupervisionUserInfo supervisionUserInfo = taskTab.getSupervisionUser();
                if (supervisionUserInfo != null && supervisionUserInfo.supervisionUserId != 0) {
                    acceptBean.dataList.add(new DetailAcceptItemBean("监理单位验收人", StringUtils.nullToBar(supervisionUserInfo.supervisionName) + ":" + StringUtils.nullToBar(supervisionUserInfo.supervisionRemark), translateColor(supervisionUserInfo.supervisionStatusCode), supervisionUserInfo.supervisionStatusName, DateUtils.getDetailTime(supervisionUserInfo.supervisionTime), supervisionUserInfo.attachList));
                }

                EGTContractorUserInfo contractorUserInfo = taskTab.getContractorUser();
                if (contractorUserInfo != null && contractorUserInfo.contractorUserId != 0) {
                    acceptBean.dataList.add(new DetailAcceptItemBean("建设单位验收人", StringUtils.nullToBar(contractorUserInfo.contractorUserName) + ":" + StringUtils.nullToBar(contractorUserInfo.contractorRemark), translateColor(contractorUserInfo.contractorUserStatusCode), contractorUserInfo.contractorUserStatusName, DateUtils.getDetailTime(contractorUserInfo.contractorUserTime), contractorUserInfo.attachList));
                }

                EGTAreaReceiveInfo areaReceiveInfo = taskTab.getAreaReceive();
                if (areaReceiveInfo != null && areaReceiveInfo.areaReceiveUserId != 0) {
                    acceptBean.dataList.add(new DetailAcceptItemBean("区域验收人", StringUtils.nullToBar(areaReceiveInfo.areaReceiveUserName) + ":" + StringUtils.nullToBar(areaReceiveInfo.areaReceiveRemark), translateColor(areaReceiveInfo.areaReceiveStatusCode), areaReceiveInfo.areaReceiveStatusName, DateUtils.getDetailTime(areaReceiveInfo.areaReceiveUserTime), areaReceiveInfo.attachList));
                }
                ysfCard.setData(acceptBean);

                // The button is hidden and the code reset before the role checks, so a reload
                // after the user has acted removes a stale button.
                opreateTV.setVisibility(View.GONE);
                userRoleList = taskTab.getUserRole();
                opreateCode = 0;
                // While the task is pending acceptance, each of four roles is checked against its
                // own party's status. The accept button appears when the role list holds any role
                // whose party status is 1032502, the code translateColor colours blue. Several
                // matches just set the same values again.
                if (taskTab.engCheckStatusCode == EGCheckStatusEnum.DYS.getCode()) {//待验收
                    //区域验收人监理也可验收 监理验收人 建设单位验收人
                    if (EGUserRoloEnum.isHasRolo(EGUserRoloEnum.MRJLR, userRoleList) && supervisionUserInfo != null && supervisionUserInfo.supervisionStatusCode == 1032502) {//是否有监理单位验收人权限，并且该验收人状态为待验收
                        opreateCode = 2;
                        opreateTV.setVisibility(View.VISIBLE);
                        opreateTV.setText("验收");
                    }
                    if (EGUserRoloEnum.isHasRolo(EGUserRoloEnum.MRJSDWFZR, userRoleList) && contractorUserInfo != null && contractorUserInfo.contractorUserStatusCode == 1032502) {
                        opreateCode = 2;
                        opreateTV.setVisibility(View.VISIBLE);
                        opreateTV.setText("验收");
                    }
                    if (EGUserRoloEnum.isHasRolo(EGUserRoloEnum.MRQYYSR, userRoleList) && areaReceiveInfo != null && areaReceiveInfo.areaReceiveStatusCode == 1032502) {
                        opreateCode = 2;
                        opreateTV.setVisibility(View.VISIBLE);
                        opreateTV.setText("验收");
                    }
                    if (EGUserRoloEnum.isHasRolo(EGUserRoloEnum.HXDWYSR, userRoleList) && receiveUserInfo != null && receiveUserInfo.receiveStatusCode == 1032502) {
                        opreateCode = 2;
                        opreateTV.setVisibility(View.VISIBLE);
                        opreateTV.setText("验收");
                    }
                } else if (taskTab.engCheckStatusCode == EGCheckStatusEnum.YTH.getCode() && EGUserRoloEnum.isHasRolo(EGUserRoloEnum.ZRDW, userRoleList)) {//责任单位重新申请验收
                    opreateCode = 1;
                    opreateTV.setVisibility(View.VISIBLE);
                    opreateTV.setText("重新申请验收");
                }
            }
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Maps a party status code to a colour resource id: 1032502 gives blue, 1032503 green and
     * 1032504 red. Any other code returns 0, which is not a valid resource id.
     */
    private int translateColor(int statusCode) {
        if (statusCode == 1032502) {//待验收
            return R.color.blue;
        } else if (statusCode == 1032503) {//已通过
            return R.color.green;
        } else if (statusCode == 1032504) {//已拒绝
            return R.color.red;
        } else {
            return 0;
        }
    }
}
