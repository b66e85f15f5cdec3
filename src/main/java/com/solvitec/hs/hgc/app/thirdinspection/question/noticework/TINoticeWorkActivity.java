/*
 * Lets the user issue a rectification notice for the questions passed in the intent. The user
 * picks a rectifier and reviewers through the shared user-selection screen; on submit every
 * question and its matching operation record are stamped and both lists go to the presenter.
 * execute builds one TZZG operation record per question in the same order, so index i in
 * questionList and operateList refers to the same question throughout. Selection results come back
 * as EventBus SELECT_USER messages and are written straight into both lists. The presenter checks
 * them before saving, and a successful save posts a refresh event and closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.noticework;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.chooseuser.CommonUserTab;
import com.solvitec.hs.hgc.app.chooseuser.SelectUserJumpUtils;
import com.solvitec.hs.hgc.app.chooseuser.SelectedUserInfo;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionOperateTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * introduce: 第三方巡检通知整改界面
 */
public class TINoticeWorkActivity extends BaseDetailActivity<TINoticeWorkPresenter> implements TINoticeWorkView {

    /**
     * The count is read as a number of days, both for the deadline and for the day count stored in
     * each operation record.
     */
    @BindView(R.id.countView)
    AmountView amountView;//期限
    @BindView(R.id.tv_zgr)
    TextView zgrTV;//整改人
    @BindView(R.id.tv_zrdw)
    TextView zrdwTV;//责任单位
    @BindView(R.id.tv_fyr)
    TextView fyrTV;//复验人

    /**
     * Kept index-aligned with questionList; execute fills it and the submit and selection code
     * address both lists by the same index.
     */
    private List<TIQuestionOperateTab> operateList = new ArrayList<>();
    private List<TIQuestionTab> questionList;
    private List<CommonUserTab> zgrUserList = new ArrayList<>();
    private List<CommonUserTab> fyrUserList = new ArrayList<>();

    @Override
    protected TINoticeWorkPresenter createPresenter() {
        return new TINoticeWorkPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing or empty extra makes this return false. The rest of the activity indexes
        // questionList without a null check.
        questionList = (List<TIQuestionTab>) intent.getSerializableExtra("Question_Info");
        if (ListUtils.isNotEmpty(questionList)) {
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {
        setTitleString("通知整改");
    }

    @Override
    protected void execute() {
        // One operation record per question, in list order, each initialised from its question and
        // marked with the TZZG operate code.
        for (int i = 0; i < questionList.size(); i++) {
            TIQuestionOperateTab operateTab = new TIQuestionOperateTab();
            operateTab.operateCode = TIQuestionOperateEnum.TZZG.getCode();
            operateTab.initData(questionList.get(i));
            operateList.add(operateTab);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_notice_work_question_public;
    }

    @OnClick({R.id.ll_zgr, R.id.ll_fyr, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zgr:   //整改人（责任人）
                SelectUserJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.TI_ZGR, zgrUserList);
                break;

            case R.id.ll_fyr:   //复验人（创建人）
                SelectUserJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.TI_CYR, fyrUserList);
                break;

            case R.id.tv_submit:    //提交
                for (int i = 0; i < questionList.size(); i++) {
                    questionList.get(i).noticeFlag = 1;
                    // The deadline is now plus count days in milliseconds; 24L makes the product
                    // long. For example, 30 days is 2,592,000,000 ms, which is more than int can
                    // hold.
                    questionList.get(i).remadeLimitTime = DateUtils.getCurrentTimeMillis() + amountView.getCount() * 24L * 60 * 60 * 1000;
                    // Moves each question to DZG, which the notice list adapter shows with a blue
                    // badge once noticeFlag is 1.
                    questionList.get(i).orderProgressCode = TIQuestionStatusEnum.DZG.getCode();
                    questionList.get(i).noticeUserId = UserMgr.getInstance().getUserIdStr();
                    questionList.get(i).noticeUserName = UserMgr.getInstance().getUserName();
                    questionList.get(i).noticeTime = DateUtils.getCurrentTimeMillis();

                    // Stores the raw day count as text, while the question itself gets the
                    // absolute deadline computed above.
                    operateList.get(i).remadeLimitDay = String.valueOf(amountView.getCount());
                    operateList.get(i).updateUserId = UserMgr.getInstance().getUserIdStr();
                    operateList.get(i).updateTime = DateUtils.getCurrentTimeMillis();
                }
                // Presenter checks that a rectifier and reviewers were chosen; without them it
                // shows a toast and saves nothing.
                getPresenter().submitQuestion(this, questionList, operateList);
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        switch (eventMessage.code) {

            case EventBusTag.SELECT_USER://选人
                SelectedUserInfo info = (SelectedUserInfo) eventMessage.data;
                if (info != null) {
                    List<CommonUserTab> userList = info.userList;
                    // Only the first chosen user is used as rectifier, and their company fills the
                    // responsible-unit text.
                    if (info.moudleCode == SelectUserEnum.TI_ZGR.getCode()) {//责任人（整改人）
                        if (ListUtils.isNotEmpty(userList)) {
                            CommonUserTab tab = userList.get(0);
                            zrdwTV.setText(StringUtils.nullToBar(tab.companyName));
                            zgrTV.setText(StringUtils.nullToBar(tab.organOrUserName));

                            for (int i = 0; i < questionList.size(); i++) {

                                // The bean is read, changed and set back on each question, so
                                // every question ends up with the same rectifier.
                                TIQuestionTab.RemadeUserBean remadeUserBean = questionList.get(i).getRemadeUserBean();
                                remadeUserBean.remadeUserId = tab.organOrUserId;
                                remadeUserBean.remadeUserName = tab.organOrUserName;
                                questionList.get(i).setRemadeUser(remadeUserBean);
                                questionList.get(i).contractorId = tab.companyId;
                                questionList.get(i).contractorName = tab.companyName;
                                // remadeUserFlag records whether the logged-in user is the chosen
                                // rectifier.
                                questionList.get(i).remadeUserFlag = StringUtils.equalsStr(tab.organOrUserId, UserMgr.getInstance().getUserIdStr());

                                operateList.get(i).remadeUserId = tab.organOrUserId;
                                operateList.get(i).organOrContractorTypeCode = tab.organOrContractorTypeCode;
                                // Type code 4 writes the company id to busOrganId and any other
                                // code writes it to responsibleUnitId; each pick writes only one
                                // of the two.
                                if (tab.organOrContractorTypeCode == 4) {//责任人是分包任务名称
                                    operateList.get(i).busOrganId = tab.companyId;
                                } else {//责任人不是分包单位
                                    operateList.get(i).responsibleUnitId = tab.companyId;
                                }
                            }
                        }

                    } else if (info.moudleCode == SelectUserEnum.TI_CYR.getCode()) {//创建人（复验人）
                        if (ListUtils.isNotEmpty(userList)) {
                            fyrTV.setText(SelectedUserInfo.getName(userList));

                            // Every picked reviewer is appended to every question's review list,
                            // which is emptied first, so picking again replaces it.
                            for (int i = 0; i < questionList.size(); i++) {
                                questionList.get(i).setReviewUserList(new ArrayList<TIQuestionTab.ReviewUserListBean>());
                                // The flag is reset here and set below only if one of the new
                                // reviewers is the logged-in user.
                                questionList.get(i).reviewUserFlag = false;
                            }
                            for (int j = 0; j < userList.size(); j++) {
                                for (int i = 0; i < questionList.size(); i++) {

                                    List<TIQuestionTab.ReviewUserListBean> reviewUserListBeanList = questionList.get(i).getReviewUserList();
                                    TIQuestionTab.ReviewUserListBean reviewUserListBean = new TIQuestionTab.ReviewUserListBean();
                                    reviewUserListBean.reviewUserId = userList.get(j).organOrUserId;
                                    reviewUserListBean.reviewUserName = userList.get(j).organOrUserName;
                                    reviewUserListBeanList.add(reviewUserListBean);
                                    if (StringUtils.equalsStr(userList.get(j).organOrUserId, UserMgr.getInstance().getUserIdStr())) {
                                        questionList.get(i).reviewUserFlag = true;
                                    }
                                    questionList.get(i).setReviewUserList(reviewUserListBeanList);

                                    // Every operation record gets the full id list of the chosen
                                    // reviewers; repeating this per reviewer yields the same value
                                    // each time.
                                    operateList.get(i).userIdList = SelectedUserInfo.getId(userList);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void submitSuccess(boolean hasSuccess) {
        // The REFRESH event is posted so listening screens reload, and only then does the activity
        // close.
        if (hasSuccess) {
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
            finish();
        } else {
            // On failure the screen stays open with the edited lists intact, so submit can be
            // tapped again.
            ToastUtils.showShort("提交失败~");
        }
    }
}
