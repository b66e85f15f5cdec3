/*
 * Shows the details of one check-item directory in a third-party inspection and lets the user mark
 * it as not involved, or restore it. The item arrives in the launching Intent. initView reads its
 * template type and id, and execute asks the presenter for the matching check-item record. That
 * result fills checkItemTab and starts two more presenter calls. countScoreResult fills the two
 * cards according to the template type, and getBatchInfoResult decides whether the score card and
 * the operate button are shown.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkitemdirdetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.batchdetail.TIBatchDetailDialog;
import com.solvitec.hs.hgc.app.thirdinspection.checkitemlist.TICheckItemListBean;
import com.solvitec.hs.hgc.app.thirdinspection.common.ThirdInspectionMgr;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIBatchStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckItemTab;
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

public class TICheckItemDirDetailActivity extends BaseActivity<TICheckItemDirDetailPresenter> implements ITICheckItemDirDetailView{

    /**
     * Upper card with the item name, the sub-table text and the formula used for this template
     * type.
     */
    @BindView(R.id.dcvBase)
    DetailCardView dcvBase;
    /**
     * Lower card with the computed figures; hidden when the batch says scores are not shown.
     */
    @BindView(R.id.dcvRate)
    DetailCardView dcvRate;
    /**
     * Single toggle button whose label and confirm action depend on listBean.itemInvolveFlag.
     */
    @BindView(R.id.tvOperate)
    TextView tvOperate;
    @BindView(R.id.tvNotJoin)
    TextView tvNotJoin;

    /**
     * Item passed in under the "checkitemdir_info" extra; the score figures shown on the lower
     * card come from here, not from the presenter result.
     */
    private TICheckItemListBean.ListBean listBean; //底层传递
    /**
     * Template type code; it picks the card layout in countScoreResult and is passed to the join
     * and notJoin calls.
     */
    private String type;
    private String checkItemId;
    /**
     * Stays null until getCheckItemDataResult receives a non-empty list, and is replaced by the
     * first element of that list.
     */
    private TICheckItemTab checkItemTab;
    @Override
    protected TICheckItemDirDetailPresenter createPresenter() {
        return new TICheckItemDirDetailPresenter();
    }

    /**
     * Returns false when the extra is missing, so the rest of the activity can assume listBean is
     * non-null.
     */
    @Override
    protected boolean getData(Intent intent) {
        listBean = (TICheckItemListBean.ListBean) intent.getSerializableExtra("checkitemdir_info");
        return listBean != null;
    }

    /**
     * A flag of 0 offers the not-involved action and hides tvNotJoin; any other value offers the
     * restore action and shows tvNotJoin.
     */
    @Override
    protected void initView() {
        setTitleString("分项详情");
        type = listBean.inspectTemplateType;
        checkItemId = listBean.busCheckItemId;
        if (listBean.itemInvolveFlag == 0) {
            tvOperate.setText("不涉及该分项");
            tvNotJoin.setVisibility(View.GONE);
        } else {
            tvOperate.setText("涉及该分项");
            tvNotJoin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the chain: the data result leads to countScore and getBatchInfo, whose results fill
     * the cards.
     */
    @Override
    protected void execute() {
        getPresenter().getCheckItemData(this,checkItemId);
    }

    @OnClick(R.id.tvOperate)
    public void onViewClicked() {
        showDialog();
    }

    /**
     * The confirm text and action both branch on the same itemInvolveFlag test as initView, so the
     * label, warning and presenter call always match.
     */
    private void showDialog() {
        TIBatchDetailDialog dialog = new TIBatchDetailDialog(this);
        View view = dialog.createView(this, R.layout.dialog_ti_public);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);

        tvTitle.setText("提示");
        if (listBean.itemInvolveFlag == 0) {
            tvContent.setText("不涉及该分项后，该分项将不在计入应得分，分项下检查记录将被移除！");
        } else {
            tvContent.setText("您确定要恢复该分项的检查吗？");
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Flag 0 calls notJoin and any other value calls join; the outcome comes back through
        // notJoinResult or joinResult.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean.itemInvolveFlag == 0) {
                    getPresenter().notJoin(TICheckItemDirDetailActivity.this,type,checkItemTab);
                } else {
                    getPresenter().join(TICheckItemDirDetailActivity.this,checkItemTab,type);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_checkitem_dir_detail_public;
    }

    /**
     * An empty or null list leaves checkItemTab unset and skips both follow-up calls, so the cards
     * stay empty.
     */
    @Override
    public void getCheckItemDataResult(List<TICheckItemTab> checkItemTabList) {
        if (ListUtils.isNotEmpty(checkItemTabList)) {
            checkItemTab = checkItemTabList.get(0);
            getPresenter().countScore(type,checkItemTab);
            getPresenter().getBatchInfo(TICheckItemDirDetailActivity.this,checkItemTab.thirdInspectBatchId);
        }
    }

    /**
     * The formula text goes on the base card and the figures on the rate card, and each template
     * type gets its own set of rows. Numbers use the pattern "#0.00", so 5 becomes "5.00" and 0.5
     * becomes "0.50". A deduction or real-score explanation is appended on a new line only when
     * that score is non-zero. A type matching no branch leaves both cards empty.
     */
    @Override
    public void countScoreResult(TICDDEntity ticddEntity) {
        DecimalFormat format = new DecimalFormat("#0.00");
        DetailCardBean baseBean = new DetailCardBean();
        DetailCardBean rateBean = new DetailCardBean();

        baseBean.dataList.add(new DetailCardItemBean("分项名称", checkItemTab.busCheckItemName));
        baseBean.dataList.add(new DetailCardItemBean("子表说明",checkItemTab.inspectTemplateContent));
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.ZLFXJC.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("得分率", "1-分项扣分值/分项应得分"));
            rateBean.dataList.add(new DetailCardItemBean("分项得分率",format.format(listBean.directoryScoringRate) + "%"));
            rateBean.dataList.add(new DetailCardItemBean("应得分", format.format(listBean.itemDeservedScore) + "\n" + listBean.deservedStr));
            rateBean.dataList.add(new DetailCardItemBean("扣分值", format.format(listBean.deductionScore) + (listBean.deductionScore == 0 ? "" : ("\n" + listBean.deductionStr))));
        } else if (StringUtils.equalsStr(type,TITemplateTypeEnum.AQSCJC.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("得分率", "1-分项扣分值/分项应得分"));
            rateBean.dataList.add(new DetailCardItemBean("分项得分率",format.format(listBean.directoryScoringRate) + "%"));
            rateBean.dataList.add(new DetailCardItemBean("应得分", format.format(listBean.itemDeservedScore) + "\n" + listBean.deservedStr));
            rateBean.dataList.add(new DetailCardItemBean("扣分值", format.format(listBean.deductionScore) + (listBean.deductionScore == 0 ? "" : ("\n" + listBean.deductionStr))));
        } else if (StringUtils.equalsStr(type,TITemplateTypeEnum.WMSG.getCode())) {
            // An itemScoreType of 2 is shown as an extra-deduction item with a deduction rate;
            // every other value is treated as a weighted item.
            if (checkItemTab.itemScoreType == 2) {
                baseBean.dataList.add(new DetailCardItemBean("目录类型","额外扣分项"));
                baseBean.dataList.add(new DetailCardItemBean("扣分率","分项扣分值/100"));
                rateBean.dataList.add(new DetailCardItemBean("分项扣分率",format.format(listBean.directoryScoringRate) + "%"));
                rateBean.dataList.add(new DetailCardItemBean("扣分值", format.format(listBean.deductionScore) + (listBean.deductionScore == 0 ? "" : ("\n" + listBean.deductionStr))));
            } else {
                baseBean.dataList.add(new DetailCardItemBean("目录类型","权重项"));
                baseBean.dataList.add(new DetailCardItemBean("目录权重",checkItemTab.directoryWeight + ""));
                baseBean.dataList.add(new DetailCardItemBean("得分率","(分项实得分/分项应得分)*权重"));
                // Joins the child items as "name(weight)%" and puts "、" between them but not after
                // the last. For example, children A at 30 and B at 70 give "A(30)%、B(70)%". An
                // empty child list gives an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                for(int i= 0; i < ticddEntity.childItemList.size(); i++){
                    if(ticddEntity.childItemList.size() - 1 == i){
                        stringBuilder.append(ticddEntity.childItemList.get(i).busCheckItemName + "(" + ticddEntity.childItemList.get(i).weightPercent + ")%");
                    }else {
                        stringBuilder.append(ticddEntity.childItemList.get(i).busCheckItemName + "(" + ticddEntity.childItemList.get(i).weightPercent + ")%");
                        stringBuilder.append("、");
                    }
                }
                baseBean.dataList.add(new DetailCardItemBean("检查项权重",stringBuilder.toString()));
                rateBean.dataList.add(new DetailCardItemBean("分项得分率",format.format(listBean.directoryScoringRate) + "%"));
                rateBean.dataList.add(new DetailCardItemBean("应得分", format.format(listBean.itemDeservedScore)+ "\n" + listBean.deservedStr));
                rateBean.dataList.add(new DetailCardItemBean("实得分", format.format(listBean.realGainScore) + (listBean.realGainScore == 0 ? "" : ("\n" + listBean.realGainStr))));
            }
        } else if (StringUtils.equalsStr(type,TITemplateTypeEnum.ZBGLXW.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("应得分",format.format(listBean.itemDeservedScore)));
            baseBean.dataList.add(new DetailCardItemBean("得分率","分项实得分/分项应得分"));
            rateBean.dataList.add(new DetailCardItemBean("分项得分率",format.format(listBean.directoryScoringRate) + "%"));
            rateBean.dataList.add(new DetailCardItemBean("应得分", format.format(listBean.itemDeservedScore)));
            rateBean.dataList.add(new DetailCardItemBean("扣分值", format.format(listBean.deductionScore) + (listBean.deductionScore == 0 ? "" : ("\n" + listBean.deductionStr))));
        } else if (StringUtils.equalsStr(type,TITemplateTypeEnum.JLGLXW.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("应得分",format.format(listBean.itemDeservedScore)));
            baseBean.dataList.add(new DetailCardItemBean("得分率","分项实得分/分项应得分"));
            rateBean.dataList.add(new DetailCardItemBean("分项得分率",format.format(listBean.directoryScoringRate) + "%"));
            rateBean.dataList.add(new DetailCardItemBean("应得分", format.format(listBean.itemDeservedScore)));
            rateBean.dataList.add(new DetailCardItemBean("扣分值", format.format(listBean.deductionScore) + (listBean.deductionScore == 0 ? "" : ("\n" + listBean.deductionStr))));
        } else if (StringUtils.equalsStr(type,TITemplateTypeEnum.JFXMGL.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("得分率","分项实得分/分项应得分"));
            rateBean.dataList.add(new DetailCardItemBean("分项得分率",format.format(listBean.directoryScoringRate) + "%"));
            rateBean.dataList.add(new DetailCardItemBean("应得分", format.format(listBean.itemDeservedScore)+ "\n" + listBean.deservedStr));
            rateBean.dataList.add(new DetailCardItemBean("实得分", format.format(listBean.realGainScore) + (listBean.realGainScore == 0 ? "" : ("\n" + listBean.realGainStr))));
        } else if (StringUtils.equalsStr(type,TITemplateTypeEnum.JFDQGL.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("得分率","分项实得分/分项应得分"));
            rateBean.dataList.add(new DetailCardItemBean("分项得分率",format.format(listBean.directoryScoringRate) + "%"));
            rateBean.dataList.add(new DetailCardItemBean("应得分", format.format(listBean.itemDeservedScore)+ "\n" + listBean.deservedStr));
            rateBean.dataList.add(new DetailCardItemBean("实得分", format.format(listBean.realGainScore) + (listBean.realGainScore == 0 ? "" : ("\n" + listBean.realGainStr))));
        } else if (StringUtils.equalsStr(type,TITemplateTypeEnum.GCFXJC.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("扣分率","分项扣分值/100"));
            rateBean.dataList.add(new DetailCardItemBean("分项扣分率",format.format(listBean.directoryScoringRate) + "%"));
            rateBean.dataList.add(new DetailCardItemBean("扣分值", format.format(listBean.deductionScore) + (listBean.deductionScore == 0 ? "" : ("\n" + listBean.deductionStr))));
        } else if (StringUtils.equalsStr(type,TITemplateTypeEnum.PGJF.getCode())) {
            baseBean.dataList.add(new DetailCardItemBean("加分率","分项加分值/100"));
            rateBean.dataList.add(new DetailCardItemBean("分项加分率",format.format(listBean.directoryScoringRate) + "%"));
            rateBean.dataList.add(new DetailCardItemBean("加分值", format.format(listBean.deductionScore) + (listBean.deductionScore == 0 ? "" : ("\n" + listBean.deductionStr))));
        }
        dcvBase.setData(baseBean);
        dcvRate.setData(rateBean);
    }

    /**
     * On success the activity posts a REFRESH event so that listening screens reload, then closes.
     * On failure it shows a toast and stays open.
     */
    @Override
    public void notJoinResult(Boolean result) {
        if (result) {
            ToastUtils.showShort("修改成功");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            finish();
        }else {
            ToastUtils.showShort("修改失败");
        }
    }

    /**
     * Handled the same way as notJoinResult.
     */
    @Override
    public void joinResult(Boolean result) {
        if (result) {
            ToastUtils.showShort("修改成功");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            finish();
        }else {
            ToastUtils.showShort("修改失败");
        }
    }

    /**
     * A null batch leaves visibility as the layout set it.
     */
    @Override
    public void getBatchInfoResult(TIBatchTab batchTab) {
        if (batchTab != null) {
            dcvRate.setVisibility(batchTab.isShowScore() ? View.VISIBLE : View.GONE);

            // While the batch status is WKS or JXZ, the button is shown only if isXJR accepts the
            // batch; otherwise its visibility is left unchanged. Any other status hides it.
            if (StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.WKS.getCode()) || StringUtils.equalsStr(batchTab.batchStatus, TIBatchStatusEnum.JXZ.getCode())) {
                if(ThirdInspectionMgr.getInstance().isXJR(batchTab))
                    tvOperate.setVisibility(View.VISIBLE);
            } else {
                tvOperate.setVisibility(View.GONE);
            }
        }
    }
}
