/*
 * Draws a four-stage horizontal progress bar for one contract node: start, node report, overdue
 * and materials. setList walks the stages in that fixed order. Each stage that has data sets its
 * label text and colour, its icon, the connector lines after it, and the background of the
 * caller's tvState view. Because each matched stage overwrites tvState, the badge ends up coloured
 * by the last stage, counting from start to materials, whose status code matched one of its cases.
 * A stage with no data is drawn blank and grey and leaves tvState as it was.
 */
package com.solvitec.hs.hgc.app.contract.pointlist.horizontalstepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.contract.common.ContractPointReportEnum;
import com.solvitec.hs.hgc.app.contract.common.OverdusStauts;
import com.solvitec.hs.hgc.app.contract.common.PropertyStauts;
import com.solvitec.hs.hgc.app.contract.pointlist.ContractPointEntity;
import com.solvitec.hs.hgc.app.workstart.common.WorkStartEnum;

/**
 * 合同节点 item 进度展示
 *
 */
public class CTPointStepView extends LinearLayout {
    /**
     * Stage icons, from stage 1 (start) on the left to stage 4 (materials) on the right.
     */
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    /**
     * right{n}TV is the connector to the right of stage n and left{n}TV the connector to the left
     * of stage n, so right1TV and left2TV together form the link between stages 1 and 2. Stage n
     * colours both halves of the link after it, so stage 4 sets no connectors and stage 1 has no
     * left one.
     */
    private View right1TV, right2TV, right3TV;
    private View left2TV, left3TV, left4TV;
    /**
     * Status labels under each icon, in the same stage order as the icons.
     */
    private TextView name1TV, name2TV, name3TV, name4TV;
    /**
     * Last item passed to setList; it is only read inside that call.
     */
    private ContractPointEntity.ListBean itemInfo;

    /**
     * Delegates so that both constructors run init.
     */
    public CTPointStepView(Context context) {
        this(context, null);
    }

    public CTPointStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the stage layout with no parent, so the layout root's own XML layout params are not
     * applied. It then adds that layout as the only child, stretched to fill this view. setList
     * reads the child fields looked up here directly, so init must run before any setList call,
     * which both constructors ensure.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_ct_point_item, null);
        iv1 = view.findViewById(R.id.iv_1);
        iv2 = view.findViewById(R.id.iv_2);
        iv3 = view.findViewById(R.id.iv_3);
        iv4 = view.findViewById(R.id.iv_4);

        right1TV = view.findViewById(R.id.tv_right1);
        right2TV = view.findViewById(R.id.tv_right2);
        right3TV = view.findViewById(R.id.tv_right3);
        left2TV = view.findViewById(R.id.tv_left2);
        left3TV = view.findViewById(R.id.tv_left3);
        left4TV = view.findViewById(R.id.tv_left4);

        name1TV = view.findViewById(R.id.tv_name1);
        name2TV = view.findViewById(R.id.tv_name2);
        name3TV = view.findViewById(R.id.tv_name3);
        name4TV = view.findViewById(R.id.tv_name4);

        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Binds one item to the four stages and recolours tvState, a badge that lives outside this
     * view. A null item changes nothing, so the view keeps whatever it showed before. Within a
     * stage, a status code that matches none of its cases still gets its label text, but its icon,
     * label colour and right connector keep their previous values.
     */
    public void setList(TextView tvState, ContractPointEntity.ListBean list) {
        if (list != null) {
            itemInfo = list;
            //开工状态
            if (itemInfo.begunList != null) {
                // The left half of the link to stage 2 is made blue up front and only the
                // not-started case turns it back grey, so the other three cases show the whole
                // link blue.
                name1TV.setText(StringUtils.nullToBar(itemInfo.begunList.begunStatusDesc));
                left2TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                // Not started: hint-coloured label, the whole link to stage 2 grey, and a grey
                // badge unless a later stage overwrites it.
                if (itemInfo.begunList.begunStatus == WorkStartEnum.NOT_START.getCode()) {
                    name1TV.setTextColor(getContext().getResources().getColor(R.color.textHintColor));
                    iv1.setBackgroundResource(R.mipmap.plan_p_wks);
                    right1TV.setBackgroundResource(R.drawable.line_horizontal_feise);
                    left2TV.setBackgroundResource(R.drawable.line_horizontal_feise);
                    tvState.setBackgroundResource(R.drawable.shape_feise);
                } else if (itemInfo.begunList.begunStatus == WorkStartEnum.PROGRESS.getCode()) {
                    name1TV.setTextColor(getContext().getResources().getColor(R.color.textHintColor));
                    iv1.setBackgroundResource(R.mipmap.plan_p_zcjx);
                    right1TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                    tvState.setBackgroundResource(R.drawable.shape_blue);
                } else if (itemInfo.begunList.begunStatus == WorkStartEnum.BACK.getCode()) {
                    // Returned: red label and red badge; the link to stage 2 stays blue.
                    name1TV.setTextColor(getContext().getResources().getColor(R.color.red));
                    iv1.setBackgroundResource(R.mipmap.plan_p_tuihui);
                    right1TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                    tvState.setBackgroundResource(R.drawable.shape_red);
                } else if (itemInfo.begunList.begunStatus == WorkStartEnum.PASS.getCode()) {
                    name1TV.setTextColor(getContext().getResources().getColor(R.color.blue));
                    iv1.setBackgroundResource(R.mipmap.plan_p_wancheng);
                    right1TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                    tvState.setBackgroundResource(R.drawable.shape_blue);
                }
            } else {
                // With no start data the label is blank, the icon shows not started and the lines
                // on both sides are grey. tvState is not touched.
                name1TV.setText("");
                iv1.setBackgroundResource(R.mipmap.plan_p_wks);
                right1TV.setBackgroundResource(R.drawable.line_horizontal_feise);
                left2TV.setBackgroundResource(R.drawable.line_horizontal_feise);
            }

            //节点汇报状态
            if (itemInfo.nodeReportList != null) {
                // Same scheme as the start stage, for the link to stage 3. Its not-started case
                // uses a different icon from the start stage's not-started case.
                name2TV.setText(StringUtils.nullToBar(itemInfo.nodeReportList.nodeReportStatusDesc));
                left3TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                if (itemInfo.nodeReportList.nodeReportStatus == ContractPointReportEnum.NOT_START.getCode()) {
                    name2TV.setTextColor(getContext().getResources().getColor(R.color.textHintColor));
                    iv2.setBackgroundResource(R.mipmap.plan_p_hbwc);
                    right2TV.setBackgroundResource(R.drawable.line_horizontal_feise);
                    left3TV.setBackgroundResource(R.drawable.line_horizontal_feise);
                    tvState.setBackgroundResource(R.drawable.shape_feise);
                } else if (itemInfo.nodeReportList.nodeReportStatus == ContractPointReportEnum.NOT_AUDIT.getCode()) {
                    name2TV.setTextColor(getContext().getResources().getColor(R.color.blue));
                    iv2.setBackgroundResource(R.mipmap.plan_p_zcjx);
                    right2TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                    tvState.setBackgroundResource(R.drawable.shape_blue);
                } else if (itemInfo.nodeReportList.nodeReportStatus == ContractPointReportEnum.BACK.getCode()) {
                    name2TV.setTextColor(getContext().getResources().getColor(R.color.red));
                    iv2.setBackgroundResource(R.mipmap.plan_p_tuihui);
                    right2TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                    tvState.setBackgroundResource(R.drawable.shape_red);
                } else if (itemInfo.nodeReportList.nodeReportStatus == ContractPointReportEnum.FINISH.getCode()) {
                    name2TV.setTextColor(getContext().getResources().getColor(R.color.blue));
                    iv2.setBackgroundResource(R.mipmap.plan_p_wancheng);
                    right2TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                    tvState.setBackgroundResource(R.drawable.shape_blue);
                }
            } else {
                // No report data: blank label, the start stage's not-started icon and a grey link
                // to stage 3; tvState is not touched.
                name2TV.setText("");
                iv2.setBackgroundResource(R.mipmap.plan_p_wks);
                right2TV.setBackgroundResource(R.drawable.line_horizontal_feise);
                left3TV.setBackgroundResource(R.drawable.line_horizontal_feise);
            }

            //逾期状态
            if (itemInfo.overdueList != null) {
                // The overdue stage has five cases instead of four; only YTG uses yellow, for both
                // the label and the badge.
                name3TV.setText(StringUtils.nullToBar(itemInfo.overdueList.overdusStautsDesc));
                left4TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                if (itemInfo.overdueList.overdusStauts == OverdusStauts.DSQ.getCode()) {
                    name3TV.setTextColor(getContext().getResources().getColor(R.color.textHintColor));
                    iv3.setBackgroundResource(R.mipmap.plan_p_hbwc);
                    right3TV.setBackgroundResource(R.drawable.line_horizontal_feise);
                    left4TV.setBackgroundResource(R.drawable.line_horizontal_feise);
                    tvState.setBackgroundResource(R.drawable.shape_feise);
                } else if (itemInfo.overdueList.overdusStauts == OverdusStauts.DSH.getCode()) {
                    name3TV.setTextColor(getContext().getResources().getColor(R.color.blue));
                    iv3.setBackgroundResource(R.mipmap.plan_p_zcjx);
                    right3TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                    tvState.setBackgroundResource(R.drawable.shape_blue);
                } else if (itemInfo.overdueList.overdusStauts == OverdusStauts.YTH.getCode()) {
                    name3TV.setTextColor(getContext().getResources().getColor(R.color.red));
                    iv3.setBackgroundResource(R.mipmap.plan_p_tuihui);
                    right3TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                    tvState.setBackgroundResource(R.drawable.shape_red);
                } else if (itemInfo.overdueList.overdusStauts == OverdusStauts.YQF.getCode()) {
                    name3TV.setTextColor(getContext().getResources().getColor(R.color.blue));
                    iv3.setBackgroundResource(R.mipmap.plan_p_wancheng);
                    right3TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                    tvState.setBackgroundResource(R.drawable.shape_blue);
                } else if (itemInfo.overdueList.overdusStauts == OverdusStauts.YTG.getCode()) {
                    // Example: start PASS, report FINISH, overdue YTG, materials null. tvState is
                    // set blue, then blue, then yellow, and the null materials stage leaves it
                    // alone, so the badge ends yellow.
                    name3TV.setTextColor(getContext().getResources().getColor(R.color.yellow));
                    iv3.setBackgroundResource(R.mipmap.plan_p_yqwc);
                    right3TV.setBackgroundResource(R.drawable.line_horizontal_blue);
                    tvState.setBackgroundResource(R.drawable.shape_yellow);
                }
            } else {
                // No overdue data: blank label and a grey link to the materials stage.
                name3TV.setText("");
                iv3.setBackgroundResource(R.mipmap.plan_p_wks);
                right3TV.setBackgroundResource(R.drawable.line_horizontal_feise);
                left4TV.setBackgroundResource(R.drawable.line_horizontal_feise);
            }

            //资料状态
            if (itemInfo.propertyList != null) {
                // The materials stage is last and sets no connectors. Whenever propertyList is
                // present with a known code, its case decides the final tvState colour.
                name4TV.setText(StringUtils.nullToBar(itemInfo.propertyList.propertyStatusDesc));
                if (itemInfo.propertyList.propertyStatus == PropertyStauts.DCNBWFQ.getCode()) {
                    name4TV.setTextColor(getContext().getResources().getColor(R.color.textHintColor));
                    iv4.setBackgroundResource(R.mipmap.plan_p_hbwc);
                    tvState.setBackgroundResource(R.drawable.shape_feise);
                } else if (itemInfo.propertyList.propertyStatus == PropertyStauts.DCNBSHZ.getCode()) {
                    name4TV.setTextColor(getContext().getResources().getColor(R.color.blue));
                    iv4.setBackgroundResource(R.mipmap.plan_p_zcjx);
                    tvState.setBackgroundResource(R.drawable.shape_blue);
                } else if (itemInfo.propertyList.propertyStatus == PropertyStauts.DCNBYDH.getCode()) {
                    name4TV.setTextColor(getContext().getResources().getColor(R.color.red));
                    iv4.setBackgroundResource(R.mipmap.plan_p_tuihui);
                    tvState.setBackgroundResource(R.drawable.shape_red);
                } else if (itemInfo.propertyList.propertyStatus == PropertyStauts.YTY.getCode()) {
                    name4TV.setTextColor(getContext().getResources().getColor(R.color.blue));
                    iv4.setBackgroundResource(R.mipmap.plan_p_wancheng);
                    tvState.setBackgroundResource(R.drawable.shape_blue);
                } else if (itemInfo.propertyList.propertyStatus == PropertyStauts.YQTSDQR.getCode()) {
                    name4TV.setTextColor(getContext().getResources().getColor(R.color.yellow));
                    iv4.setBackgroundResource(R.mipmap.plan_p_yqwc);
                    tvState.setBackgroundResource(R.drawable.shape_yellow);
                } else if (itemInfo.propertyList.propertyStatus == PropertyStauts.DCNBSHTG.getCode()) {
                    name4TV.setTextColor(getContext().getResources().getColor(R.color.blue));
                    iv4.setBackgroundResource(R.mipmap.plan_p_wancheng);
                    tvState.setBackgroundResource(R.drawable.shape_blue);
                }
            } else {
                // No materials data: only the label and icon are reset, and tvState keeps the
                // colour from the last earlier stage that matched.
                name4TV.setText("");
                iv4.setBackgroundResource(R.mipmap.plan_p_wks);
            }
        }
    }
}
