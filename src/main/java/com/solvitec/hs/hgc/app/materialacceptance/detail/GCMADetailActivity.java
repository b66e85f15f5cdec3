/*
 * Shows the detail page for one material acceptance record, whose id comes from the
 * "acceptance_id" intent extra. execute asks the presenter to load a GCMADetailEntity, and
 * requestDataResult rebuilds the screen from it: the header tab, the info cards, the tab strip and
 * the operation buttons. Each part comes from one of the entity's optional sections: arrival,
 * acceptance and material check. Selecting a tab shows one of three section layouts by tab
 * position. Operation buttons either open follow-up screens, passing acceptanceId and the loaded
 * taskId, or ask to confirm a delete. After a delete the screen posts a list refresh and closes,
 * and it reloads itself when a detail refresh event arrives.
 */
package com.solvitec.hs.hgc.app.materialacceptance.detail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.flowchart.FLowChartJumpUtils;
import com.solvitec.hs.hgc.app.flowchart.FlowChartEntity;
import com.solvitec.hs.hgc.app.materialacceptance.AcceptanceStatusEnum;
import com.solvitec.hs.hgc.app.materialacceptance.CheckStatusEnum;
import com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.bean.FileGroupBean;
import com.solvitec.hs.hgc.common.model.bean.OperateBean;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.BaseDialog;
import com.solvitec.hs.hgc.wigget.detailauditprocess.DetailAuditProcessView;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IGCMADetailView so the presenter can hand back requestDataResult,
 * getProcessInfoResult and deleteResult; every UI change in this screen happens in those callbacks
 * or in click listeners set up inside them.
 */
public class GCMADetailActivity extends BaseActivity<GCMADetailPresenter> implements IGCMADetailView {


    /**
     * Header strip that shows the batch, the material name, the colored check status text and the
     * acceptance status badge, all filled from the arrival section.
     */
    @BindView(R.id.dtvTab)
    DetailTabView dtvTab;
    /**
     * The three section layouts below are switched by tab position: position 0 shows arrival, 1
     * shows acceptance and 2 shows material check.
     */
    @BindView(R.id.llArrive)
    LinearLayout llArrive;//到场
    @BindView(R.id.llAccept)
    LinearLayout llAccept;//验收
    @BindView(R.id.llCheck)
    LinearLayout llCheck;//送检

    /**
     * Starts with no tabs on each load; tabs are added only for the sections the loaded entity
     * contains, so a tab's position depends on which sections exist.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.dcvBase)
    DetailCardView dcvBase;
    @BindView(R.id.dcvArriveInfo)
    DetailCardView dcvArriveInfo;


    @BindView(R.id.dcvSupervisor)
    DetailCardView dcvSupervisor;
    @BindView(R.id.dapvAudit)
    DetailAuditProcessView dapvAudit;


    /**
     * Four cards for the first check, the first report, the second check and the second report;
     * each is shown only when its matching part of materialCheckDetail is non-null.
     */
    @BindView(R.id.dcvFirCheck)
    DetailCardView dcvFirCheck;
    @BindView(R.id.dcvFirReport)
    DetailCardView dcvFirReport;
    @BindView(R.id.dcvSecCheck)
    DetailCardView dcvSecCheck;
    @BindView(R.id.dcvSecReport)
    DetailCardView dcvSecReport;

    /**
     * Holds one button per recognised operation code; the grid gets as many columns as buttons, so
     * they all sit in a single row.
     */
    @BindView(R.id.rlvOperate)
    RecyclerView rlvOperate;//操作按钮列表


    /**
     * Set only in getData and used as the key for loading, deleting, the process chart request and
     * most navigation calls.
     */
    private String acceptanceId;
    /**
     * Copied from the loaded entity on each successful load; the buttons that pass it exist only
     * after a load, so it is already set when they are clicked.
     */
    private String taskId;
    /**
     * Keeps the most recent non-null entity; it is written only in requestDataResult.
     */
    private GCMADetailEntity detailInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_material_acceptance_detail;
    }

    @Override
    protected GCMADetailPresenter createPresenter() {
        return new GCMADetailPresenter();
    }

    /**
     * Reports whether a non-empty acceptance id was supplied, using StringUtils.isNotEmpty on the
     * extra; without the id no request can be made.
     */
    @Override
    protected boolean getData(Intent intent) {
        acceptanceId = intent.getStringExtra("acceptance_id");
        return StringUtils.isNotEmpty(acceptanceId);
    }

    @Override
    protected void initView() {
        setTitleString("详情");
        // Only onTabSelected does work: it makes exactly one section layout visible by tab index
        // and hides the other two. For example, selecting the tab at index 1 shows llAccept and
        // hides llArrive and llCheck.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                llArrive.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                llAccept.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
                llCheck.setVisibility(tab.getPosition() == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void execute() {
        // Also called from onReceiveEvent, so a detail refresh event repeats the full load and
        // rebuild.
        getPresenter().requestData(this, acceptanceId);
    }

    @Override
    public void requestDataResult(GCMADetailEntity successData) {
        // A null result is ignored, so whatever was shown before stays on screen unchanged.
        if (successData != null) {
            detailInfo = successData;
            taskId = detailInfo.taskId;
            // Hides every section and clears all tabs before rebuilding; on a reload this stops
            // tabs being added a second time and stops stale sections from a previous result
            // staying visible.
            llArrive.setVisibility(View.GONE);
            llAccept.setVisibility(View.GONE);
            llCheck.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            tabLayout.removeAllTabs();

            //材料到场详情
            if (successData.materialArriveDetail != null) {
                dcvBase.setVisibility(View.VISIBLE);
                dcvArriveInfo.setVisibility(View.VISIBLE);
                // Makes the arrival layout visible straight away, so its cards show even when no
                // acceptance section exists and the tab strip stays hidden.
                llArrive.setVisibility(View.VISIBLE);
                GCMADetailEntity.MaterialArriveDetailBean arriveInfo = successData.materialArriveDetail;
                //table1
                DetailTabBean tabBean = new DetailTabBean();
                //验收状态
                tabBean.tab2RemarkStr = arriveInfo.checkStatusName;
                // Maps the check status code to a text color: blue for YSJ and YZCSJ, red for
                // CCSJBHG and SJBHG, green for SJHG, and the default text color for any other
                // code, including null.
                if (StringUtils.equalsStr(arriveInfo.checkStatusCode, CheckStatusEnum.YSJ.getCode()))
                    tabBean.tab2TextColor = getResources().getColor(R.color.blue);
                else if (StringUtils.equalsStr(arriveInfo.checkStatusCode, CheckStatusEnum.CCSJBHG.getCode()))
                    tabBean.tab2TextColor = getResources().getColor(R.color.red);
                else if (StringUtils.equalsStr(arriveInfo.checkStatusCode, CheckStatusEnum.YZCSJ.getCode()))
                    tabBean.tab2TextColor = getResources().getColor(R.color.blue);
                else if (StringUtils.equalsStr(arriveInfo.checkStatusCode, CheckStatusEnum.SJBHG.getCode()))//送检不合格
                    tabBean.tab2TextColor = getResources().getColor(R.color.red);
                else if (StringUtils.equalsStr(arriveInfo.checkStatusCode, CheckStatusEnum.SJHG.getCode()))//送检合格
                    tabBean.tab2TextColor = getResources().getColor(R.color.green);
                else tabBean.tab2TextColor = getResources().getColor(R.color.textColor);

                tabBean.name = arriveInfo.acceptanceBatch;
                tabBean.desc = arriveInfo.materialName;

                tabBean.stateIconName = arriveInfo.acceptanceStatusName;
                // Picks the badge background from the acceptance status code; if no code matches,
                // stateBackground keeps whatever default DetailTabBean gives it.
                if (StringUtils.equalsStr(arriveInfo.acceptanceStatusCode, AcceptanceStatusEnum.XCDYS.getCode()))//现场待验收
                    tabBean.stateBackground = R.drawable.shape_soild_light_grey_29;
                else if (StringUtils.equalsStr(arriveInfo.acceptanceStatusCode, AcceptanceStatusEnum.XCYSZ.getCode()))//现场验收中
                    tabBean.stateBackground = R.drawable.shape_change_blue_29;
                else if (StringUtils.equalsStr(arriveInfo.acceptanceStatusCode, AcceptanceStatusEnum.XCYSTG.getCode()))//现场验收通过
                    tabBean.stateBackground = R.drawable.shape_green;
                else if (StringUtils.equalsStr(arriveInfo.acceptanceStatusCode, AcceptanceStatusEnum.XCYSTH.getCode()))//现场验收退回
                    tabBean.stateBackground = R.drawable.shape_red;
                else if (StringUtils.equalsStr(arriveInfo.acceptanceStatusCode, AcceptanceStatusEnum.CLYSTG.getCode()))//材料验收通过
                    tabBean.stateBackground = R.drawable.shape_green;
                else if (StringUtils.equalsStr(arriveInfo.acceptanceStatusCode, AcceptanceStatusEnum.CLYSTH.getCode()))//材料验收退回
                    tabBean.stateBackground = R.drawable.shape_red;

                dtvTab.setData(tabBean);
                dtvTab.setIcon(R.mipmap.icon_tab_title_no, R.drawable.add_so_material);

                //card1--基本信息
                DetailCardBean card1Bean = new DetailCardBean();
                card1Bean.dataList.add(new DetailCardItemBean("所属项目", arriveInfo.projectFullName));
                // Combines the first-arrival flag with the count. For example, firstArriveFlag
                // true with arriveCount 2 gives "是(2)"; nullToBar replaces a null count before the
                // text is joined.
                card1Bean.dataList.add(new DetailCardItemBean("首次进场", (arriveInfo.firstArriveFlag ? "是" : "否") + "(" + StringUtils.nullToBar(arriveInfo.arriveCount) + ")"));
                card1Bean.dataList.add(new DetailCardItemBean("到场时间", DateUtils.getTime(arriveInfo.arriveAppTime)));
                dcvBase.setData(card1Bean);

                //card2--进场信息
                DetailCardBean arriveCardBean = new DetailCardBean();
                // Each person row shows the name followed by the description in brackets, with
                // nullToBar applied to both so a missing part does not print as "null".
                arriveCardBean.dataList.add(new DetailCardItemBean("申请验收人", StringUtils.nullToBar(arriveInfo.applyUserName) + "(" + StringUtils.nullToBar(arriveInfo.applyUserDesc) + ")"));
                arriveCardBean.dataList.add(new DetailCardItemBean("申请验收单位", arriveInfo.applyOrganName));
                arriveCardBean.dataList.add(new DetailCardItemBean("申请验收时间", DateUtils.getDetailTime(Long.valueOf(arriveInfo.applyCheckAppTime))));
                arriveCardBean.dataList.add(new DetailCardItemBean("监理单位验收人", StringUtils.nullToBar(arriveInfo.supervisorUserName) + "(" + StringUtils.nullToBar(arriveInfo.supervisorUserDesc) + ")"));
                arriveCardBean.dataList.add(new DetailCardItemBean("监理单位名称", arriveInfo.supervisorUnitName));
                arriveCardBean.dataList.add(new DetailCardItemBean("进场数量", arriveInfo.arriveNum));
                arriveCardBean.dataList.add(new DetailCardItemBean("进场说明", arriveInfo.arriveExplain));
                arriveCardBean.dataList.add(new DetailCardItemBean("使用部位", arriveInfo.usedPart));
                // Each attachment group becomes its own card row after the text rows, in list
                // order; an empty or null list adds nothing.
                if (ListUtils.isNotEmpty(arriveInfo.attachGroupList)) {
                    int cnt = 0;
                    for (cnt = 0; cnt < arriveInfo.attachGroupList.size(); cnt++) {
                        arriveCardBean.dataList.add(new DetailCardItemBean(arriveInfo.attachGroupList.get(cnt)));
                    }
                }
                dcvArriveInfo.setData(arriveCardBean);

                // Turns the arrival card's action text into a blue link that opens the material
                // detail screen with the same arriveInfo bean the card was built from.
                TextView llClickTV = dcvArriveInfo.getOprateTV();
                llClickTV.setVisibility(View.VISIBLE);
                llClickTV.setTextColor(getResources().getColor(R.color.blue));
                llClickTV.setText("查看材料详细信息");
                llClickTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GCMaterialAcceptanceJumpUtils.jumpToGCMAMDetailActivity(GCMADetailActivity.this, arriveInfo);
                    }
                });

            } else {
                dcvBase.setVisibility(View.GONE);
                dcvArriveInfo.setVisibility(View.GONE);
            }

            //验收详情
            if (successData.acceptanceDetail != null) {
                // The acceptance section adds two tabs in order, so arrival lands at position 0
                // and on-site acceptance at position 1, matching the layout indices used by the
                // tab listener.
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout.addTab(tabLayout.newTab().setText("材料进场"));
                tabLayout.addTab(tabLayout.newTab().setText("现场验收"));
                //监理验收 checkInfo
                GCMADetailEntity.AcceptanceDetailBean.CheckInfoBean checkInfo = successData.acceptanceDetail.checkInfo;
                if (checkInfo != null) {
                    dcvSupervisor.setVisibility(View.VISIBLE);
                    DetailCardBean supervisorBean = new DetailCardBean();
                    supervisorBean.dataList.add(new DetailCardItemBean("操作人", StringUtils.nullToBar(checkInfo.operationUserName) + "(" + StringUtils.nullToBar(checkInfo.operationUserDesc) + ")"));
                    supervisorBean.dataList.add(new DetailCardItemBean("操作时间", DateUtils.getDetailTime(Long.valueOf(checkInfo.operationAppTime))));
                    // The result row is colored green when the flag is set and red otherwise. The
                    // "needs inspection" row is added only for a qualified result, so an
                    // unqualified result goes straight to the explanation.
                    supervisorBean.dataList.add(new DetailCardItemBean("初验结果", checkInfo.acceptanceQualifiedFlag ? "合格" : "不合格", checkInfo.acceptanceQualifiedFlag ? R.color.green : R.color.red));
                    if (checkInfo.acceptanceQualifiedFlag)
                        supervisorBean.dataList.add(new DetailCardItemBean("是否需要送检", checkInfo.needCheckFlag ? "需要送检" : "不需要送检"));
                    supervisorBean.dataList.add(new DetailCardItemBean("送检说明", checkInfo.acceptanceExplain));
                    // Copies the attachments into one new group named "相关附件" so the card shows
                    // them as a single attachment row.
                    if (ListUtils.isNotEmpty(checkInfo.attachList)) {
                        FileGroupBean fileGroupBean = new FileGroupBean();
                        fileGroupBean.attachGroupName = "相关附件";
                        fileGroupBean.attachList.addAll(checkInfo.attachList);
                        supervisorBean.dataList.add(new DetailCardItemBean(fileGroupBean));
                    }
                    dcvSupervisor.setData(supervisorBean);
                } else dcvSupervisor.setVisibility(View.GONE);
                //流程flowableCheckInfo
                if (ListUtils.isNotEmpty(successData.acceptanceDetail.flowableCheckInfo)) {
                    dapvAudit.setVisibility(View.VISIBLE);
                    dapvAudit.setData(successData.acceptanceDetail.flowableCheckInfo);
                    dapvAudit.setListener(new DetailAuditProcessView.AuditProcessClickListener() {
                        @Override
                        public void processLLClick() {
                            getPresenter().getProcessInfo(GCMADetailActivity.this, acceptanceId);
                        }
                    });
                } else dapvAudit.setVisibility(View.GONE);
            }


            //材料送检
            if (successData.materialCheckDetail != null) {
                // Appended after any tabs already added; when the acceptance section exists it
                // lands at position 2, which the tab listener maps to llCheck.
                TabLayout.Tab tab3 = tabLayout.newTab();
                tabLayout.addTab(tab3.setText("材料送检"));

                //材料送检-送检信息firstCheck
                GCMADetailEntity.MaterialCheckDetailBean.FirstCheckBean firstCheck = successData.materialCheckDetail.firstCheck;
                if (firstCheck != null) {//有送检信息
                    dcvFirCheck.setVisibility(View.VISIBLE);
                    DetailCardBean firCheckBean = new DetailCardBean();
                    firCheckBean.dataList.add(new DetailCardItemBean("检查单位", firstCheck.testingUnit));
                    firCheckBean.dataList.add(new DetailCardItemBean("送检时间", DateUtils.getTime(firstCheck.checkAppTime)));
                    firCheckBean.dataList.add(new DetailCardItemBean("送检人", firstCheck.checkPerson));
                    firCheckBean.dataList.add(new DetailCardItemBean("送检数量", firstCheck.checkNum + "组"));
                    firCheckBean.dataList.add(new DetailCardItemBean("有无见证", firstCheck.witnessFlag ? "有" : "无"));
                    // Attachments are shown only when a witness is recorded; if witnessFlag is
                    // false, any attachments on the first check are left out.
                    if (firstCheck.witnessFlag) {
                        if (ListUtils.isNotEmpty(firstCheck.attachList)) {
                            FileGroupBean fileGroupBean = new FileGroupBean();
                            fileGroupBean.attachGroupName = "相关附件";
                            fileGroupBean.attachList.addAll(firstCheck.attachList);
                            firCheckBean.dataList.add(new DetailCardItemBean(fileGroupBean));
                        }
                    }
                    dcvFirCheck.setData(firCheckBean);
                } else
                    dcvFirCheck.setVisibility(View.GONE);

                //材料送检-送检结果firstCheckReport
                GCMADetailEntity.MaterialCheckDetailBean.FirstCheckReportBean firstCheckReport = successData.materialCheckDetail.firstCheckReport;
                if (firstCheckReport != null) {
                    dcvFirReport.setVisibility(View.VISIBLE);
                    DetailCardBean firReportBean = new DetailCardBean();
                    firReportBean.dataList.add(new DetailCardItemBean("操作人", StringUtils.nullToBar(firstCheckReport.operationUserName) + "(" + StringUtils.nullToBar(firstCheckReport.operationUserDesc) + ")"));
                    firReportBean.dataList.add(new DetailCardItemBean("操作时间", DateUtils.getTime(firstCheckReport.operationAppTime)));
                    firReportBean.dataList.add(new DetailCardItemBean("是否合格", firstCheckReport.checkQualifiedFlag ? "合格" : "不合格", firstCheckReport.checkQualifiedFlag ? R.color.green : R.color.red));
                    // The "needs another inspection" row appears only for an unqualified result,
                    // since a retest question applies only after a failure.
                    if (!firstCheckReport.checkQualifiedFlag)
                        firReportBean.dataList.add(new DetailCardItemBean("是否需要再次送检", firstCheckReport.needAgainCheckFlag ? "需要" : "不需要"));
                    firReportBean.dataList.add(new DetailCardItemBean("说明", firstCheckReport.reportExplain));
                    if (ListUtils.isNotEmpty(firstCheckReport.attachList)) {
                        FileGroupBean fileGroupBean = new FileGroupBean();
                        fileGroupBean.attachGroupName = "相关附件";
                        fileGroupBean.attachList.addAll(firstCheckReport.attachList);
                        firReportBean.dataList.add(new DetailCardItemBean(fileGroupBean));
                    }
                    dcvFirReport.setData(firReportBean);
                } else
                    dcvFirReport.setVisibility(View.GONE);

                //材料送检-再送检信息againCheck
                GCMADetailEntity.MaterialCheckDetailBean.AgainCheckBean againCheck = successData.materialCheckDetail.againCheck;
                // The second check card puts operator and time first, then the same fields as the
                // first check card, including the rule that attachments need a witness.
                if (againCheck != null) {
                    dcvSecCheck.setVisibility(View.VISIBLE);
                    DetailCardBean secCheckBean = new DetailCardBean();
                    secCheckBean.dataList.add(new DetailCardItemBean("操作人", StringUtils.nullToBar(againCheck.operationUserName) + "(" + StringUtils.nullToBar(againCheck.operationUserDesc) + ")"));
                    secCheckBean.dataList.add(new DetailCardItemBean("操作时间", DateUtils.getTime(againCheck.operationAppTime)));
                    secCheckBean.dataList.add(new DetailCardItemBean("检测单位", againCheck.testingUnit));
                    secCheckBean.dataList.add(new DetailCardItemBean("送检时间", DateUtils.getTime(againCheck.checkAppTime)));
                    secCheckBean.dataList.add(new DetailCardItemBean("送检人", againCheck.checkPerson));
                    secCheckBean.dataList.add(new DetailCardItemBean("送检数量", againCheck.checkNum + "组"));
                    secCheckBean.dataList.add(new DetailCardItemBean("有无见证", againCheck.witnessFlag ? "有" : "无"));
                    if (againCheck.witnessFlag) {
                        if (ListUtils.isNotEmpty(againCheck.attachList)) {
                            FileGroupBean fileGroupBean = new FileGroupBean();
                            fileGroupBean.attachGroupName = "相关附件";
                            fileGroupBean.attachList.addAll(againCheck.attachList);
                            secCheckBean.dataList.add(new DetailCardItemBean(fileGroupBean));
                        }
                    }
                    dcvSecCheck.setData(secCheckBean);
                } else
                    dcvSecCheck.setVisibility(View.GONE);

                //材料送检-再送检结果againCheckReport
                GCMADetailEntity.MaterialCheckDetailBean.AgainCheckReportBean againCheckReport = successData.materialCheckDetail.againCheckReport;
                // The second report has no retest row, unlike the first report; it shows only the
                // result, the explanation and the attachments.
                if (againCheckReport != null) {
                    dcvSecReport.setVisibility(View.VISIBLE);
                    DetailCardBean secCheckReportBean = new DetailCardBean();
                    secCheckReportBean.dataList.add(new DetailCardItemBean("操作人", StringUtils.nullToBar(againCheckReport.operationUserName) + "(" + StringUtils.nullToBar(againCheckReport.operationUserDesc) + ")"));
                    secCheckReportBean.dataList.add(new DetailCardItemBean("操作时间", DateUtils.getTime(againCheckReport.operationAppTime)));
                    secCheckReportBean.dataList.add(new DetailCardItemBean("是否合格", againCheckReport.checkQualifiedFlag ? "合格" : "不合格", againCheckReport.checkQualifiedFlag ? R.color.green : R.color.red));
                    secCheckReportBean.dataList.add(new DetailCardItemBean("说明", againCheckReport.reportExplain));
                    if (ListUtils.isNotEmpty(againCheckReport.attachList)) {
                        FileGroupBean fileGroupBean = new FileGroupBean();
                        fileGroupBean.attachGroupName = "相关附件";
                        fileGroupBean.attachList.addAll(againCheckReport.attachList);
                        secCheckReportBean.dataList.add(new DetailCardItemBean(fileGroupBean));
                    }
                    dcvSecReport.setData(secCheckReportBean);
                } else
                    dcvSecReport.setVisibility(View.GONE);
            }


            //处理操作按钮
            //处理不需要展示的按钮
            if (ListUtils.isNotEmpty(successData.pageOperateCodeList)) {
                //只展示对应的
                List<OperateBean> dataList = new ArrayList<>();
                // Turns each code into a button labelled by GCMAOperateEnum.getName and drops
                // codes whose label is empty. For example, codes [SC, unknown, YS] give two
                // buttons, assuming the unknown code has an empty name.
                for (int i = 0; i < successData.pageOperateCodeList.size(); i++) {
                    OperateBean bean = new OperateBean();
                    bean.code = successData.pageOperateCodeList.get(i);
                    bean.content = GCMAOperateEnum.getName(successData.pageOperateCodeList.get(i));
                    if (StringUtils.isNotEmpty(bean.content))
                        dataList.add(bean);
                }
                //设置每行spanCount个item
                GridLayoutManager layoutManager = new GridLayoutManager(this, Math.max(1, dataList.size()));
                rlvOperate.setLayoutManager(layoutManager);
                rlvOperate.setVisibility(ListUtils.isNotEmpty(dataList) ? View.VISIBLE : View.GONE);
                GCMAOperateAdapter adapter = new GCMAOperateAdapter(this, dataList);
                rlvOperate.setAdapter(adapter);
                // Chooses the action by the clicked code; a code with no branch does nothing. CXFQ
                // reopens the add screen in resubmit mode with the arrival section from the same
                // result, and CCSC and ECSC share the report screen, told apart by true for the
                // first inspection and false for the second.
                adapter.setListener(new GCMAOperateAdapter.itemClick() {
                    @Override
                    public void itemClick(OperateBean bean) {
                        if (StringUtils.equalsStr(bean.code, GCMAOperateEnum.SC.getCode())) {//删除
                            showDelDialog();
                        } else if (StringUtils.equalsStr(bean.code, GCMAOperateEnum.YS.getCode())) {//验收
                            GCMaterialAcceptanceJumpUtils.jumpToGCMASupervisorCheckActivity(GCMADetailActivity.this, acceptanceId, taskId);
                        } else if (StringUtils.equalsStr(bean.code, GCMAOperateEnum.SP.getCode())) {//审批
                            GCMaterialAcceptanceJumpUtils.jumpToGCMAAuditActivity(GCMADetailActivity.this, acceptanceId, taskId);
                        } else if (StringUtils.equalsStr(bean.code, GCMAOperateEnum.CXFQ.getCode())) {//重新发起
                            GCMaterialAcceptanceJumpUtils.jumpToGCMAAddAcceptActivity(GCMADetailActivity.this, true, successData.materialArriveDetail, acceptanceId);
                        } else if (StringUtils.equalsStr(bean.code, GCMAOperateEnum.CCSC.getCode())) {
                            GCMaterialAcceptanceJumpUtils.jumpToGCMASendReportActivity(GCMADetailActivity.this, acceptanceId, taskId, true);
                        } else if (StringUtils.equalsStr(bean.code, GCMAOperateEnum.ECSC.getCode())) {//二次送检
                            GCMaterialAcceptanceJumpUtils.jumpToGCMASendReportActivity(GCMADetailActivity.this, acceptanceId, taskId, false);
                        } else if (StringUtils.equalsStr(bean.code, GCMAOperateEnum.ZCSJ.getCode())) {//再次送检
                            GCMaterialAcceptanceJumpUtils.jumpToGCMAAgainCheckActivity(GCMADetailActivity.this, acceptanceId);
                        }
                    }
                });
            } else rlvOperate.setVisibility(View.GONE);

        }
    }

    /**
     * Builds a yes/no confirmation from the shared dialog layout. The title is set to INVISIBLE
     * instead of GONE, so it still takes up its space.
     */
    private void showDelDialog() {
        BaseDialog dialog = new BaseDialog(this);
        View view = dialog.createView(GCMADetailActivity.this, R.layout.dialog_ti_public);
        TextView tvTop = (TextView) view.findViewById(R.id.tvTop);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);

        tvTop.setVisibility(View.INVISIBLE);
        tvContent.setText("您确定要删除该数据吗");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the delete and closes the dialog at once without waiting; success comes
                // back through deleteResult, which finishes the screen.
                getPresenter().delete(GCMADetailActivity.this, acceptanceId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the flowchart screen with the entity the presenter returned after the audit process
     * view was clicked.
     */
    @Override
    public void getProcessInfoResult(FlowChartEntity successData) {
        FLowChartJumpUtils.jumpToFlowChartActivity(GCMADetailActivity.this, successData);
    }

    /**
     * Posts REFRESH_LIST before finishing so a listening list screen can drop the deleted record,
     * then closes this detail screen.
     */
    @Override
    public void deleteResult() {
        ToastUtils.showShort("删除成功");
        EventBus.getDefault().post(new EventMessage(EventBusTag.GCMA.REFRESH_LIST));
        finish();
    }

    /**
     * Returns true to opt this screen into EventBus use, which onReceiveEvent depends on to
     * receive refresh events.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because the handler triggers a reload that updates views; any
     * event code other than REFRESH_DETAIL is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.GCMA.REFRESH_DETAIL)//重新加载
            execute();
    }
}
