/*
 * Shows one inspection sub-table read from local storage: a summary card, a scoring formula chosen
 * by template type, and up to three level, stage or risk lists. Both ids come from the launching
 * Intent, then execute asks the presenter for the template row. That result stores templateTab,
 * requests the batch, fills the card and, depending on type, requests the level lists, each
 * arriving through its own callback. The batch callback decides whether the two operate buttons
 * appear; tapping them opens the qualify or not-join screens with the template's ids. A REFRESH
 * event closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.templatedetail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.GroupInspectionJumpUtils;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIRiskLevelTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIScoreLevelTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIStageTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GITemplateTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用途： 排查 子表详情
 *
 */

public class GITemplateDetailActivity extends BaseActivity<GITemplateDetailPresenter> implements IGITemplateDetailView {
    @BindView(R.id.dcvBase)
    DetailCardView dcvBase;
    @BindView(R.id.revLevel)
    RecyclerEmptyView revLevel;
    @BindView(R.id.llLevel)
    LinearLayout llLevel;
    @BindView(R.id.revStage)
    RecyclerEmptyView revStage;
    @BindView(R.id.llStage)
    LinearLayout llStage;
    @BindView(R.id.revRisk)
    RecyclerEmptyView revRisk;
    @BindView(R.id.llRisk)
    LinearLayout llRisk;
    @BindView(R.id.llOperate)
    LinearLayout llOperate;

    /**
     * Template type code from the Intent, compared against GITemplateTypeEnum codes to pick the
     * formula and sections.
     */
    private String type;
    private String templateId;
    /**
     * First matching template row; it stays null until getTemplateDataResult runs, and the click
     * handler reads it.
     */
    private GITemplateTab templateTab;

    @Override
    protected GITemplateDetailPresenter createPresenter() {
        return new GITemplateDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_template_detail_public;
    }

    @Override
    protected boolean getData(Intent intent) {
        this.type = intent.getStringExtra("template_type");
        this.templateId = intent.getStringExtra("template_id");
        // Both extras must be non-empty for this to return true; a blank type or id gives false.
        return StringUtils.isNotEmpty(type) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        setTitleString("子表详情");

        // The adapters start with null lists; the data arrives later through setList in the result
        // callbacks.
        revLevel.setAdapter(new GITDScoreAdapter(this, null));
        revStage.setAdapter(new GITDStageAdapter(this, null));
        revRisk.setAdapter(new GITDRiskAdapter(this, null));
    }

    @Override
    protected void execute() {
        // Starts the chain: every other query is issued from getTemplateDataResult once this one
        // returns.
        getPresenter().getTemplateData(this, templateId);
    }

    @Override
    public void getTemplateDataResult(List<GITemplateTab> result) {
        if (ListUtils.isNotEmpty(result)) {
            // Only the first row is used when several rows share the template id.
            this.templateTab = result.get(0);

            // The batch is requested before the card is built, and only here after templateTab is
            // set, so the operate buttons it may reveal never run with a null templateTab.
            getPresenter().getBatchInfo(this, templateTab.groupInspectBatchId);

            DetailCardBean dataBean = new DetailCardBean();
            dataBean.dataList.add(new DetailCardItemBean("子表名称", templateTab.templateName));
            dataBean.dataList.add(new DetailCardItemBean("子表类型", templateTab.inspectTemplateTypeDesc));
            dataBean.dataList.add(new DetailCardItemBean("子表说明", templateTab.templateContent));

            // Exactly one branch runs per type; an unknown code adds no formula row and makes no
            // section visible. For example, ZLFXJC gives four card rows, shows the level and stage
            // sections and issues two more queries.
            if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZLFXJC.getCode())) {
                // 质量风险排查
                dataBean.dataList.add(new DetailCardItemBean("得分率", "1-(∑分项扣分值/∑分项应得分)"));

                // These sections, like llRisk, are made visible only in their branches; other
                // types leave them as the layout sets them.
                llLevel.setVisibility(View.VISIBLE);
                llStage.setVisibility(View.VISIBLE);

                getPresenter().getScoreLevel(this, templateId);
                getPresenter().getStage(this, templateId);
            } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.AQSCJC.getCode())) {
                // 安全生产检查
                dataBean.dataList.add(new DetailCardItemBean("得分率", "1-(∑分项扣分值/∑分项应得分)"));
            } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.WMSG.getCode())) {
                // 文明施工
                dataBean.dataList.add(new DetailCardItemBean("得分率", "∑((目录实得分/目录应得分)*目录权重)-额外扣分项占比"));
            } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode())) {
                // 质保管理行为检查
                dataBean.dataList.add(new DetailCardItemBean("得分率", "∑(分项实得分)/∑(分项应得分)"));
            } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())) {
                // 监理管理行为检查
                dataBean.dataList.add(new DetailCardItemBean("得分率", "∑(分项实得分)/∑(分项应得分)"));
            } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.JFXMGL.getCode())) {
                // 建方项目管理检查
                dataBean.dataList.add(new DetailCardItemBean("得分率", "∑(分项实得分)/∑(分项应得分)"));

                // JFXMGL and JFDQGL share the same formula and both show only the score-level
                // section.
                llLevel.setVisibility(View.VISIBLE);
                getPresenter().getScoreLevel(this, templateId);
            } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.JFDQGL.getCode())) {
                dataBean.dataList.add(new DetailCardItemBean("得分率", "∑(分项实得分)/∑(分项应得分)"));

                llLevel.setVisibility(View.VISIBLE);
                getPresenter().getScoreLevel(this, templateId);
            } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.GCFXJC.getCode())) {
                // 工程风险检查
                dataBean.dataList.add(new DetailCardItemBean("扣分率", "∑(分项扣分值/100)"));

                // Only the GCFXJC branch uses the risk section and asks for risk levels.
                llRisk.setVisibility(View.VISIBLE);
                getPresenter().getRiskLevel(this, templateId);
            } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
                // 评估加分
                dataBean.dataList.add(new DetailCardItemBean("加分率", "∑(分项加分值/100)"));
            }

            // The card is filled after all the type-specific rows are added, so the formula row
            // comes last.
            dcvBase.setData(dataBean);
        } else {
            // Reached when no local row matches templateId or the result is null; no batch or
            // level queries are made then.
            showEmpty("本地未找到对应数据");
        }
    }

    @Override
    public void getRiskLevelResult(List<GIRiskLevelTab> result) {
        revRisk.setList(result);
    }

    @Override
    public void getScoreLevelResult(List<GIScoreLevelTab> result) {
        // The presenter has already dropped score levels tied to a check item before this list
        // arrives.
        revLevel.setList(result);
    }

    @Override
    public void getStageResult(List<GIStageTab> result) {
        revStage.setList(result);
    }

    @Override
    public void getBatchInfoResult(GIBatchTab batchTab) {
        // Statuses WKS and JXZ are the only ones that may reveal the buttons; any other status
        // hides them.
        if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode())
                || StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.JXZ.getCode())
                ) {
            //未开始和进行中，巡检人可操作
            if (GroupInspectionMgr.getInstance().isXJR(batchTab)) {
                // If the status allows it but the user fails isXJR, visibility is left unchanged
                // rather than set to GONE.
                llOperate.setVisibility(View.VISIBLE);
            }
        } else {
            llOperate.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvQualify, R.id.tvNotJoin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvQualify:
                // Passes the type plus the batch and template ids taken from templateTab, which is
                // set before this button can be shown.
                GroupInspectionJumpUtils.jumpToGIBatchCheckQualifyActivity(this,
                        type, templateTab.groupInspectBatchId, templateTab.groupInspectTemplateId);
                break;

            case R.id.tvNotJoin:
                GroupInspectionJumpUtils.jumpToGIBatchNotJoinActivity(this,
                        type, templateTab.groupInspectBatchId, templateTab.groupInspectTemplateId);
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        switch (eventMessage.code) {
            case EventBusTag.GroupInspection.REFRESH:
                // Any REFRESH message closes this detail screen; other codes are ignored.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}
