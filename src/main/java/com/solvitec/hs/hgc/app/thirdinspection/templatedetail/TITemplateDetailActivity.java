/*
 * Shows the details of one inspection template taken from the local store through the presenter.
 * The intent supplies a template type and id, and execute requests the template rows. The first
 * row fills the summary card and starts a batch lookup. The type code picks the scoring formula
 * shown on the card, and decides which of the score-level, stage and risk-level sections are made
 * visible and queried. Each query answers through its own callback, which fills the matching list.
 * The batch result decides whether the operation buttons appear, and those buttons open further
 * screens with the template's ids. A refresh event closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.templatedetail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.ThirdInspectionJumpUtils;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIRiskLevelTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIScoreLevelTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIStageTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TITemplateTab;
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
 * describe:子表详情
 */
public class TITemplateDetailActivity extends BaseActivity<TITemplateDetailPresenter> implements ITITemplateDetailView {

    /**
     * Summary card holding the name, type and description rows, plus at most one formula row
     * chosen by type.
     */
    @BindView(R.id.dcvBase)
    DetailCardView dcvBase;
    @BindView(R.id.revLevel)
    RecyclerEmptyView revLevel;
    /**
     * Wraps the score-level list. It is made visible only for the types that also query score
     * levels.
     */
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
    /**
     * Holds the not-join and qualify buttons, toggled by getBatchInfoResult from the batch status.
     */
    @BindView(R.id.llOperate)
    LinearLayout llOperate;

    /**
     * Template type code from the intent. It is compared against the type enum codes to choose the
     * card formula and which sections load.
     */
    private String type;
    private String templateId;
    /**
     * First template row. It stays null until getTemplateDataResult receives a non-empty list, and
     * the button handlers read its batch and template ids.
     */
    private TITemplateTab templateTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_template_detail_public;
    }

    @Override
    protected TITemplateDetailPresenter createPresenter() {
        return new TITemplateDetailPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        type = intent.getStringExtra("template_type");
        templateId = intent.getStringExtra("template_id");
        // Returns true only when both extras are present and non-empty. The result is handed back
        // to the base activity.
        return StringUtils.isNotEmpty(type) && StringUtils.isNotEmpty(templateId);
    }

    @Override
    protected void initView() {
        setTitleString("子表详情");

        // Each list starts with an adapter holding null data. The result callbacks later pass
        // their rows to setList on the same view.
        revLevel.setAdapter(new TITDScoreAdapter(this, null));
        revStage.setAdapter(new TITDStageAdapter(this, null));
        revRisk.setAdapter(new TITDRiskAdapter(this, null));
    }

    @Override
    protected void execute() {
        // Only the template query starts here. Every other query is started from its result, so
        // nothing else loads when the template is missing.
        getPresenter().getTemplateData(this, templateId);
    }

    @Override
    public void getTemplateDataResult(List<TITemplateTab> data) {
        if (ListUtils.isNotEmpty(data)) {
            templateTab = data.get(0);
            // The batch lookup uses the batch id stored on the template row. Its answer arrives
            // later in getBatchInfoResult, independently of the card built below.
            getPresenter().getBatchInfo(this, templateTab.thirdInspectBatchId);

            DetailCardBean detailCard = new DetailCardBean();
            detailCard.dataList.add(new DetailCardItemBean("子表名称", templateTab.templateName));
            detailCard.dataList.add(new DetailCardItemBean("子表类型", templateTab.inspectTemplateTypeDesc));
            detailCard.dataList.add(new DetailCardItemBean("子表说明", templateTab.templateContent));

            // Type codes are matched in order and at most one branch runs. A section is made
            // visible and queried only inside its branch; for example, the risk-level type shows
            // and loads only the risk list.
            if (StringUtils.equalsStr(type, TITemplateTypeEnum.ZLFXJC.getCode())) {
                detailCard.dataList.add(new DetailCardItemBean("得分率", "1-(∑分项扣分值/∑分项应得分)"));
                llLevel.setVisibility(View.VISIBLE);
                llStage.setVisibility(View.VISIBLE);
                getPresenter().getScoreLevel(this, templateId);
                getPresenter().getStage(this, templateId);
            } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.AQSCJC.getCode())) {
                detailCard.dataList.add(new DetailCardItemBean("得分率", "1-(∑分项扣分值/∑分项应得分)"));
            } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.WMSG.getCode())) {
                detailCard.dataList.add(new DetailCardItemBean("得分率", "∑((目录实得分/目录应得分)*目录权重)-额外扣分项占比"));
            } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.ZBGLXW.getCode())) {
                detailCard.dataList.add(new DetailCardItemBean("得分率", "∑(分项实得分)/∑(分项应得分)"));
            } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.JLGLXW.getCode())) {
                detailCard.dataList.add(new DetailCardItemBean("得分率", "∑(分项实得分)/∑(分项应得分)"));
            } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.JFXMGL.getCode())) {
                // The score-level list is loaded for this type and the next, but with different
                // formula text.
                detailCard.dataList.add(new DetailCardItemBean("得分率", "∑(分项实得分)/∑(分项应得分)"));
                llLevel.setVisibility(View.VISIBLE);
                getPresenter().getScoreLevel(this, templateId);
            } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.JFDQGL.getCode())) {
                detailCard.dataList.add(new DetailCardItemBean("得分率", "1-(∑分项扣分值/∑分项应得分)"));
                llLevel.setVisibility(View.VISIBLE);
                getPresenter().getScoreLevel(this, templateId);
            } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.GCFXJC.getCode())) {
                // This is the only type that shows a deduction rate and the only one that queries
                // risk levels.
                detailCard.dataList.add(new DetailCardItemBean("扣分率", "∑(分项扣分值/100)"));
                llRisk.setVisibility(View.VISIBLE);
                getPresenter().getRiskLevel(this, templateId);
            } else if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
                // Bonus-rate type: it adds its formula line and loads no lists.
                detailCard.dataList.add(new DetailCardItemBean("加分率", "∑(分项加分值/100)"));
            }
            // An unmatched type still sets a card with just the three base rows.
            dcvBase.setData(detailCard);
        } else {
            // A null or empty result shows the empty state, leaves templateTab null and never
            // triggers the batch lookup.
            showEmpty("本地未找到对应数据");
        }
    }

    @Override
    public void getRiskLevelResult(List<TIRiskLevelTab> data) {
        revRisk.setList(data);
    }

    @Override
    public void getScoreLevelResult(List<TIScoreLevelTab> data) {
        // Rows arrive already filtered by the presenter to those without a check item id.
        revLevel.setList(data);
    }

    @Override
    public void getStageResult(List<TIStageTab> data) {
        revStage.setList(data);
    }

    @Override
    public void getBatchInfoResult(TIBatchTab batchTab) {
        // The buttons are shown only when the batch status equals one of the two enum codes and
        // the manager's isXJR check on the batch passes. Any other status hides them.
        if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode()) ||
                StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.JXZ.getCode())) {
            if (ThirdInspectionMgr.getInstance().isXJR(batchTab)) {
                llOperate.setVisibility(View.VISIBLE);
            }
        } else {
            llOperate.setVisibility(View.GONE);
        }
    }

    /**
     * Both buttons pass the type together with the batch id and template id from templateTab, so
     * they rely on the template query having filled it.
     */
    @OnClick({R.id.tvNotJoin, R.id.tvQualify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNotJoin:
                ThirdInspectionJumpUtils.jumpToTIBatchNotJoinActivity(this, type, templateTab.thirdInspectBatchId, templateTab.thirdInspectTemplateId);
                break;
            case R.id.tvQualify:
                ThirdInspectionJumpUtils.jumpToTIBatchCheckQualifyActivity(this, type, templateTab.thirdInspectBatchId, templateTab.thirdInspectTemplateId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Runs on the main thread. The screen closes only on the third-inspection refresh code;
        // every other event code is ignored.
        if (message.code == EventBusTag.ThirdInspection.REFRESH) {
            finish();
        }
    }
}
