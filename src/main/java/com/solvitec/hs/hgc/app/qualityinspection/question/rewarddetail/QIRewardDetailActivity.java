/*
 * Shows one quality-inspection question's detail with its rewards. The question id comes from the
 * launching intent, execute asks the presenter to fetch that detail, and getQuesDetailResult fills
 * the bound views when the result arrives. The reward rows go to a RewardAdapter and the
 * attachments go to an image grid. Each of these is swapped for a hidden or empty state when its
 * list has no items.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.rewarddetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIQuestionDetailEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabBean;
import com.solvitec.hs.hgc.wigget.detailtab.DetailTabView;

public class QIRewardDetailActivity extends BaseActivity<QIRewardDetailPresenter> implements IQIRewardDetailView {

    @BindView(R.id.card_tab)
    DetailTabView tabCard;
    @BindView(R.id.tvInspectUser)
    TextView tvInspectUser;
    @BindView(R.id.tvInspectTime)
    TextView tvInspectTime;
    @BindView(R.id.tvPart)
    TextView tvPart;
    @BindView(R.id.revScore)
    RecyclerEmptyView revScore;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvEmptyPic)
    TextView tvEmptyPic;
    @BindView(R.id.card_img)
    ImageGridView cardImg;

    /**
     * Last detail received; it is only set when a non-null result arrives.
     */
    private QIQuestionDetailEntity questionTab;

    private int questionId;

    @Override
    protected QIRewardDetailPresenter createPresenter() {
        return new QIRewardDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        questionId = intent.getIntExtra("question_id", 0);

        // getIntExtra falls back to 0 when the extra is absent, so a missing id and an explicit 0
        // both return false here.
        return questionId != 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_reward_detail;
    }

    @Override
    protected void initView() {
        setTitleString("问题详情");
    }

    @Override
    protected void execute() {
        // questionId was set in getData; the answer arrives later through getQuesDetailResult.
        getPresenter().getQuesDetail(this, questionId);
    }

    @Override
    public void getQuesDetailResult(QIQuestionDetailEntity result) {
        // A null result changes nothing, and the views stay as the layout defines them.
        if (result != null) {
            questionTab = result;

            DetailTabBean detailTabBean = new DetailTabBean();
            detailTabBean.name = questionTab.directoryName;
            detailTabBean.desc = questionTab.busCheckItemName;
            detailTabBean.itemGuideHTML = questionTab.itemGuideHTML;
            tabCard.setData(detailTabBean);

            // Dashes are shown when the detail has no inspector record.
            String userName = "-";
            String time = "-";
            QIQuestionDetailEntity.InspectUserBean inspectUser = questionTab.inspectUser;
            if (inspectUser != null) {
                userName = inspectUser.inspectUserName;
                time = DateUtils.getDetailTime(inspectUser.inspectTime);
            }
            tvInspectUser.setText(userName);
            tvInspectTime.setText(time);
            tvPart.setText(questionTab.orderObjectName);
            // Shows the score with a plus sign and the 分 unit, so a score of 5 reads "+5分".
            tvTotal.setText("+" + questionTab.score + "分");
            tvRemark.setText(questionTab.orderContent);

            // A new adapter is built on each result rather than updating an existing one.
            if (ListUtils.isNotEmpty(questionTab.quaCheckItemQuestionList)) {
                revScore.setVisibility(View.VISIBLE);
                RewardAdapter rewardAdapter = new RewardAdapter(this, questionTab.quaCheckItemQuestionList);
                revScore.setAdapter(rewardAdapter);
            } else {
                revScore.setVisibility(View.GONE);
            }

            // Either the image grid or the empty-picture text is visible, never both.
            if (ListUtils.isNotEmpty(questionTab.attachs)) {
                cardImg.setVisibility(View.VISIBLE);
                tvEmptyPic.setVisibility(View.GONE);
                cardImg.setImageList(questionTab.attachs);
            } else {
                cardImg.setVisibility(View.GONE);
                tvEmptyPic.setVisibility(View.VISIBLE);
            }
        }
    }
}
