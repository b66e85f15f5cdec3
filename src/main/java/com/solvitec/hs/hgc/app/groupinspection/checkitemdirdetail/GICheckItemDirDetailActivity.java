/*
 * Shows the detail of one check item in a group inspection batch and lets the inspector mark it as
 * not involved or restore it. The item arrives serialized in the launching intent. Its id drives a
 * presenter lookup whose first result row is kept in checkItemTab, after which the presenter is
 * asked both for scores and for the batch. Score results fill two detail cards with rows chosen by
 * template type, and batch results decide whether the score card and the action button show. A
 * successful involve change posts a refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkitemdirdetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.batchdetail.GIBatchDetailDialog;
import com.solvitec.hs.hgc.app.groupinspection.checkitemlist.GICheckItemListBean;
import com.solvitec.hs.hgc.app.groupinspection.common.GroupInspectionMgr;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIBatchStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckItemTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardItemBean;
import com.solvitec.hs.hgc.wigget.detailcardview.DetailCardView;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 分项详情页
 */

public class GICheckItemDirDetailActivity extends BaseActivity<GICheckItemDirDetailPresenter> implements IGICheckItemDirDetailView {

    /**
     * dcvBase holds descriptive rows such as names and formula text, and dcvRate holds the score
     * figures; dcvRate is hidden when the batch says scores are not shown.
     */
    @BindView(R.id.dcvBase)
    DetailCardView dcvBase;
    @BindView(R.id.dcvRate)
    DetailCardView dcvRate;
    @BindView(R.id.tvOperate)
    TextView tvOperate;
    @BindView(R.id.tvNotJoin)
    TextView tvNotJoin;

    //分项信息
    private GICheckItemListBean.ListBean listBean;
    //分项数据
    private GICheckItemTab checkItemTab;

    /**
     * Template type code that picks the branch in countScoreResult and is passed on to the join
     * and notJoin calls; it is copied from listBean in initView.
     */
    private String type;
    /**
     * Id that execute uses to load the item, so initView must have run before execute.
     */
    private String checkItemId;

    @Override
    protected GICheckItemDirDetailPresenter createPresenter() {
        return new GICheckItemDirDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_checkitem_dir_detail_public;
    }

    @Override
    protected boolean getData(Intent savedInstanceState) {
        // Despite its name the parameter is the launching Intent; returning false reports that no
        // item was passed under the key checkitemdir_info.
        listBean = (GICheckItemListBean.ListBean) savedInstanceState.getSerializableExtra("checkitemdir_info");
        if (listBean == null)
            return false;
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("分项详情");
        type = listBean.inspectTemplateType;
        checkItemId = listBean.busCheckItemId;

        // The button label is the action on offer: flag 0 offers excluding the item and hides
        // tvNotJoin, and any other value offers restoring it and shows tvNotJoin.
        if (listBean.itemInvolveFlag == 0) {
            tvOperate.setText("不涉及该分项");
            tvNotJoin.setVisibility(View.GONE);
        } else {
            tvOperate.setText("涉及该分项");
            tvNotJoin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void execute() {
        // The result comes back through getCheckItemDataResult, which sets checkItemTab and starts
        // the follow-up requests.
        getPresenter().getCheckItemData(this, checkItemId);
    }

    @OnClick(R.id.tvOperate)
    public void onViewClicked() {
        showDialog();
    }

    private void showDialog() {
        GIBatchDetailDialog dialog = new GIBatchDetailDialog(this);
        View dialogView = dialog.createView(this, R.layout.dialog_gi_public);

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView valueView = dialogView.findViewById(R.id.tvContent);
        TextView cancelView = dialogView.findViewById(R.id.tvCancel);
        TextView okView = dialogView.findViewById(R.id.tvConfirm);

        tvTitle.setText("提示");
        // The warning follows the same flag as the button label; for excluding, it tells the user
        // that the item no longer counts toward the deserved score and that its records are
        // removed.
        if (listBean.itemInvolveFlag == 0) {
            valueView.setText("不涉及该分项后，该分项将不在计入应得分，分项下检查记录将被移除！");
        } else {
            valueView.setText("您确定要恢复该分项的检查吗？");
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkItemTab is still null if the lookup has not yet returned a non-empty list.
                // The dialog closes at once and the outcome arrives later in notJoinResult or
                // joinResult. notJoin takes type before the tab, while join takes it after.
                if (listBean.itemInvolveFlag == 0) {
                    getPresenter().notJoin(GICheckItemDirDetailActivity.this, type, checkItemTab);
                } else {
                    getPresenter().join(GICheckItemDirDetailActivity.this, checkItemTab, type);
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void getCheckItemDataResult(List<GICheckItemTab> checkItemTabList) {
        if (ListUtils.isNotEmpty(checkItemTabList)) {
            // Only the first row is used; a null or empty list leaves checkItemTab null and
            // requests nothing further.
            checkItemTab = checkItemTabList.get(0);
            // Both follow-up requests read checkItemTab, which is why they are issued only after
            // it has been set.
            getPresenter().countScore(type, checkItemTab);

            getPresenter().getBatchInfo(GICheckItemDirDetailActivity.this, checkItemTab.groupInspectBatchId);
        }
    }

    @Override
    public void countScoreResult(GICDDEntity gicddEntity) {
        // The pattern #0.00 prints at least one integer digit and exactly two decimals, e.g. 85.5
        // becomes 85.50 and 0.5 becomes 0.50. Apart from the weight list, every shown value comes
        // from listBean, not from gicddEntity.
        DecimalFormat df = new DecimalFormat("#0.00");
        DetailCardBean dc1 = new DetailCardBean();
        DetailCardBean dc2 = new DetailCardBean();

        // These two rows are added for every type, so a type that matches no branch ends with only
        // them in dc1 and nothing in dc2.
        dc1.dataList.add(new DetailCardItemBean("分项名称", checkItemTab.busCheckItemName));
        dc1.dataList.add(new DetailCardItemBean("子表说明", checkItemTab.inspectTemplateContent));

        if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZLFXJC.getCode())) {
            //质量目录
            dc1.dataList.add(new DetailCardItemBean("得分率", "1-分项扣分值/分项应得分"));

            // The rate is formatted and suffixed with %, e.g. 92.5 shows as 92.50%. The deduction
            // reason is appended on a new line only when the deduction is non-zero, so 0 shows
            // just 0.00.
            dc2.dataList.add(new DetailCardItemBean("分项得分率", df.format(listBean.directoryScoringRate) + "%"));
            dc2.dataList.add(new DetailCardItemBean("应得分", df.format(listBean.itemDeservedScore) + "\n" + listBean.deservedStr));
            dc2.dataList.add(new DetailCardItemBean("扣分值", df.format(listBean.deductionScore) + (listBean.deductionScore != 0 ? "\n" + listBean.deductionStr : "")));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.AQSCJC.getCode())) {
            //安全目录
            dc1.dataList.add(new DetailCardItemBean("得分率", "1-分项扣分值/分项应得分"));

            dc2.dataList.add(new DetailCardItemBean("分项得分率", df.format(listBean.directoryScoringRate) + "%"));
            dc2.dataList.add(new DetailCardItemBean("应得分", df.format(listBean.itemDeservedScore) + "\n" + listBean.deservedStr));
            dc2.dataList.add(new DetailCardItemBean("扣分值", df.format(listBean.deductionScore) + (listBean.deductionScore != 0 ? "\n" + listBean.deductionStr : "")));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.WMSG.getCode())) {
            // itemScoreType 2 marks an extra deduction item, which is shown with a deduction rate;
            // any other value is treated as a weighted item.
            if (checkItemTab.itemScoreType == 2) {
                //扣分项
                dc1.dataList.add(new DetailCardItemBean("目录类型", "额外扣分项"));
                dc1.dataList.add(new DetailCardItemBean("扣分率", "分项扣分值/100"));

                dc2.dataList.add(new DetailCardItemBean("分项扣分率", df.format(listBean.directoryScoringRate) + "%"));
                dc2.dataList.add(new DetailCardItemBean("扣分值", df.format(listBean.deductionScore) + (listBean.deductionScore != 0 ? "\n" + listBean.deductionStr : "")));
            } else {
                dc1.dataList.add(new DetailCardItemBean("目录类型", "权重项"));
                dc1.dataList.add(new DetailCardItemBean("目录权重", checkItemTab.directoryWeight + ""));
                dc1.dataList.add(new DetailCardItemBean("得分率", "(分项实得分/分项应得分)*权重"));
                //检查项权重
                StringBuilder sb = new StringBuilder();
                // Joins the child weights with 、 and puts no separator after the last one, e.g.
                // children A with 30 and B with 70 give A(30)%、B(70)%. An empty child list yields
                // an empty string.
                for (int i = 0; i < gicddEntity.childItemList.size(); i++) {
                    if (gicddEntity.childItemList.size() - 1 == i) {//最后一个
                        sb.append(gicddEntity.childItemList.get(i).busCheckItemName + "(" + gicddEntity.childItemList.get(i).weightPercent + ")%");
                    } else {
                        sb.append(gicddEntity.childItemList.get(i).busCheckItemName + "(" + gicddEntity.childItemList.get(i).weightPercent + ")%");
                        sb.append("、");
                    }
                }
                dc1.dataList.add(new DetailCardItemBean("检查项权重", sb.toString()));

                dc2.dataList.add(new DetailCardItemBean("分项得分率", df.format(listBean.directoryScoringRate) + "%"));
                dc2.dataList.add(new DetailCardItemBean("应得分", df.format(listBean.itemDeservedScore) + "\n" + listBean.deservedStr));
                // The reason for the real score is appended only when the real score is non-zero.
                dc2.dataList.add(new DetailCardItemBean("实得分", df.format(listBean.realGainScore) + (listBean.realGainScore != 0 ? "\n" + listBean.realGainStr : "")));
            }
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.ZBGLXW.getCode())) {
            // For this type and the next, the deserved score appears in both cards, and without
            // its reason text.
            dc1.dataList.add(new DetailCardItemBean("应得分", df.format(listBean.itemDeservedScore)));
            dc1.dataList.add(new DetailCardItemBean("得分率", "分项实得分/分项应得分"));

            dc2.dataList.add(new DetailCardItemBean("分项得分率", df.format(listBean.directoryScoringRate) + "%"));
            dc2.dataList.add(new DetailCardItemBean("应得分", df.format(listBean.itemDeservedScore)));
            dc2.dataList.add(new DetailCardItemBean("扣分值", df.format(listBean.deductionScore) + (listBean.deductionScore == 0 ? "" : "\n" + listBean.deductionStr)));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.JLGLXW.getCode())) {
            dc1.dataList.add(new DetailCardItemBean("应得分", df.format(listBean.itemDeservedScore)));
            dc1.dataList.add(new DetailCardItemBean("得分率", "分项实得分/分项应得分"));

            dc2.dataList.add(new DetailCardItemBean("分项得分率", df.format(listBean.directoryScoringRate) + "%"));
            dc2.dataList.add(new DetailCardItemBean("应得分", df.format(listBean.itemDeservedScore)));
            dc2.dataList.add(new DetailCardItemBean("扣分值", df.format(listBean.deductionScore) + (listBean.deductionScore == 0 ? "" : "\n" + listBean.deductionStr)));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.JFXMGL.getCode())) {
            dc1.dataList.add(new DetailCardItemBean("得分率", "分项实得分/分项应得分"));

            dc2.dataList.add(new DetailCardItemBean("分项得分率", df.format(listBean.directoryScoringRate) + "%"));
            dc2.dataList.add(new DetailCardItemBean("应得分", df.format(listBean.itemDeservedScore) + "\n" + listBean.deservedStr));
            dc2.dataList.add(new DetailCardItemBean("实得分", df.format(listBean.realGainScore) + (listBean.realGainScore == 0 ? "" : "\n" + listBean.realGainStr)));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.JFDQGL.getCode())) {
            dc1.dataList.add(new DetailCardItemBean("得分率", "分项实得分/分项应得分"));

            dc2.dataList.add(new DetailCardItemBean("分项得分率", df.format(listBean.directoryScoringRate) + "%"));
            dc2.dataList.add(new DetailCardItemBean("应得分", df.format(listBean.itemDeservedScore) + "\n" + listBean.deservedStr));
            dc2.dataList.add(new DetailCardItemBean("实得分", df.format(listBean.realGainScore) + (listBean.realGainScore == 0 ? "" : "\n" + listBean.realGainStr)));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.GCFXJC.getCode())) {
            //工程风险
            dc1.dataList.add(new DetailCardItemBean("扣分率", "分项扣分值/100"));

            // The risk and bonus types reuse directoryScoringRate and deductionScore for their
            // rate and value rows.
            dc2.dataList.add(new DetailCardItemBean("分项扣分率", df.format(listBean.directoryScoringRate) + "%"));
            dc2.dataList.add(new DetailCardItemBean("扣分值", df.format(listBean.deductionScore) + (listBean.deductionScore == 0 ? "" : "\n" + listBean.deductionStr)));
        } else if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
            //评估加分
            dc1.dataList.add(new DetailCardItemBean("加分率", "分项加分值/100"));

            // Here the deduction fields hold the bonus rate and the bonus value.
            dc2.dataList.add(new DetailCardItemBean("分项加分率", df.format(listBean.directoryScoringRate) + "%"));
            dc2.dataList.add(new DetailCardItemBean("加分值", df.format(listBean.deductionScore) + (listBean.deductionScore == 0 ? "" : "\n" + listBean.deductionStr)));
        }

        // Each call replaces the contents of both cards as a whole.
        dcvBase.setData(dc1);
        dcvRate.setData(dc2);
    }

    @Override
    public void notJoinResult(Boolean isSuccess) {
        // On success, the REFRESH event lets subscribers reload before this screen closes; on
        // failure the screen stays open so the user can try again.
        if (isSuccess) {
            ToastUtils.showShort("修改成功");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("修改失败");
        }
    }

    @Override
    public void joinResult(Boolean isSuccess) {
        // Handled the same way as notJoinResult.
        if (isSuccess) {
            ToastUtils.showShort("修改成功");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
            finish();
        } else {
            ToastUtils.showShort("修改失败");
        }
    }

    @Override
    public void getBatchInfoResult(GIBatchTab batchTab) {
        // A null batch changes nothing, so the layout's default visibility stays.
        if (batchTab != null) {
            dcvRate.setVisibility(batchTab.isShowScore() ? View.VISIBLE : View.GONE);

            // While the batch status is WKS or JXZ, the button is shown only when isXJR approves
            // and otherwise keeps its current visibility. Any other status hides it.
            if (StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.WKS.getCode()) ||
                    StringUtils.equalsStr(batchTab.batchStatus, GIBatchStatusEnum.JXZ.getCode())) {
                if (GroupInspectionMgr.getInstance().isXJR(batchTab)) {
                    tvOperate.setVisibility(View.VISIBLE);
                }
            } else {
                tvOperate.setVisibility(View.GONE);
            }
        }
    }
}
