/*
 * Screen that marks a list of questions, passed in the intent as a serialized extra, as notified
 * for rectification. execute builds one operate record per question in the same order, so later
 * loops can index both lists with the same i. Picking a rectifier or reviewers opens a user
 * picker, and the pick comes back as an EventBus SELECT_USER event that is copied onto every
 * question and its operate record. Submit stamps notice fields on each question and hands both
 * lists to the presenter; on success the screen posts a group-inspection refresh event and closes.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.noticework;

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
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionOperateEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GIQuestionStatusEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionOperateTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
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

public class GINoticeWorkActivity extends BaseDetailActivity<GINoticeWorkPresenter>
    implements GINoticeWorkView {

  private List<GIQuestionTab> questionList;
  /**
   * Kept parallel to questionList: the entry at index i belongs to the question at index i.
   */
  private List<GIQuestionOperateTab> operateList = new ArrayList<>();
  /**
   * These selection lists are handed to the user picker each time it opens.
   */
  private List<CommonUserTab> zgrUserList = new ArrayList<>();
  private List<CommonUserTab> fyrUserList = new ArrayList<>();
  @BindView(R.id.countView)
  AmountView amountView;
  @BindView(R.id.tv_zgr)
  TextView zgrTV;
  @BindView(R.id.tv_zrdw)
  TextView zrdwTV;
  @BindView(R.id.tv_fyr)
  TextView fyrTV;

  @Override
  protected GINoticeWorkPresenter createPresenter() {
    return new GINoticeWorkPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_qi_notice_work_question_public;
  }

  @Override
  protected boolean getData(Intent getIntent) {
    questionList = (List<GIQuestionTab>) getIntent.getSerializableExtra("Question_Info");
    // Returns false when the extra is missing or holds an empty list.
    return ListUtils.isNotEmpty(questionList);
  }

  @Override
  protected void initView() {
    setTitleString("通知整改");
  }

  @Override
  public boolean isUseEventBus() {
    return true;
  }

  @Override
  protected void execute() {
    // Builds one TZZG operate record from each question. This must run before any selection event
    // or submit, since both of those index operateList by question position.
    for (int i = 0; i < questionList.size(); i++) {
      GIQuestionOperateTab operateTab = new GIQuestionOperateTab();
      operateTab.operateCode = GIQuestionOperateEnum.TZZG.getCode();
      operateTab.initData(questionList.get(i));
      operateList.add(operateTab);
    }

  }

  @OnClick({R.id.ll_fyr, R.id.ll_zgr, R.id.tv_submit})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.ll_fyr:
        //复验人
        SelectUserJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.GI_CYR, fyrUserList);
        break;
      case R.id.ll_zgr:
        //整改人
        SelectUserJumpUtils
            .jumpToSelectUserActivity(this, true, SelectUserEnum.GI_ZGR, zgrUserList);
        break;
      // remadeLimitTime is the current time plus the chosen day count in milliseconds. For
      // example, 3 days adds 3 × 86,400,000 = 259,200,000 ms. The long literal keeps the product
      // in long arithmetic. The current time is read separately for the limit time, noticeTime and
      // updateTime, so these values can differ by a few milliseconds.
      case R.id.tv_submit:
        //确定，提交数据
        for (int i = 0; i < questionList.size(); i++) {
          //闭包标记(改为已通知)
          questionList.get(i).noticeFlag = 1;
          //限期整改时间（天数换算为毫秒）
          questionList.get(i).remadeLimitTime =
              DateUtils.getCurrentTimeMillis() + amountView.getCount() * 86400000L;
          //问题状态-待整改
          questionList.get(i).orderProgressCode = GIQuestionStatusEnum.DZG.getCode();
          //通知整改人
          questionList.get(i).noticeUserId = UserMgr.getInstance().getUserIdStr();
          questionList.get(i).noticeUserName = UserMgr.getInstance().getUserName();
          //通知时间
          questionList.get(i).noticeTime = DateUtils.getCurrentTimeMillis();
          //限期整改日期
          operateList.get(i).remadeLimitDay = String.valueOf(amountView.getCount());
          //操作人
          operateList.get(i).updateUserId = UserMgr.getInstance().getUserIdStr();
          //操作时间
          operateList.get(i).updateTime = DateUtils.getCurrentTimeMillis();
        }
        // The fields are stamped before the presenter validates the picks. If validation fails, a
        // later submit simply overwrites them.
        getPresenter().submitQuestion(this,questionList, operateList);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveEvent(EventMessage event) {
    switch (event.code) {
      case EventBusTag.SELECT_USER:
        SelectedUserInfo userInfo = (SelectedUserInfo) event.data;
        // An event that carries no selection is ignored.
        if (userInfo == null) {
          return;
        }
        List<CommonUserTab> userList = userInfo.userList;
        // Only the first picked user becomes the rectifier. Their company is shown as the
        // responsible unit.
        if (userInfo.moudleCode == SelectUserEnum.GI_ZGR.getCode()) {
          //整改人
          if(ListUtils.isNotEmpty(userList)){
            //承包商
            zrdwTV.setText(StringUtils.nullToBar(userList.get(0).companyName));
            //整改人名称
            zgrTV.setText(StringUtils.nullToBar(userList.get(0).organOrUserName));

            for(int i=0;i<questionList.size();i++){
              //整改人信息
              GIQuestionTab.RemadeUserBean remadeUserBean = questionList.get(i).getRemadeUserBean();
              // The bean is read, filled and written back through setRemadeUser.
              remadeUserBean.remadeUserId = userList.get(0).organOrUserId;
              remadeUserBean.remadeUserName = userList.get(0).organOrUserName;
              questionList.get(i).setRemadeUser(remadeUserBean);
              //承包商ID和名称
              questionList.get(i).contractorId = userList.get(0).companyId;
              questionList.get(i).contractorName = userList.get(0).companyName;
              //整改人是否登陆人
              questionList.get(i).remadeUserFlag =
                  StringUtils.equalsStr(userList.get(0).organOrUserId, UserMgr.getInstance().getUserIdStr());
              //整改人ID
              operateList.get(i).remadeUserId = userList.get(0).organOrUserId;
              operateList.get(i).organOrContractorTypeCode = userList.get(0).organOrContractorTypeCode;
              //整改责任单位
              if(userList.get(0).organOrContractorTypeCode == 4){
                operateList.get(i).busOrganId = userList.get(0).companyId;
              } else {
                operateList.get(i).responsibleUnitId = userList.get(0).companyId;
              }
            }



          }
        } else if (userInfo.moudleCode == SelectUserEnum.GI_CYR.getCode()) {
          //复验人
          if(ListUtils.isNotEmpty(userList)){
            // The label shows the names of all picked reviewers.
            fyrTV.setText(SelectedUserInfo.getName(userList));
            // Each picked reviewer is appended to every question's reviewer list. Picking again
            // replaces the entries already there.
            for(int j=0;j<questionList.size();j++){
              questionList.get(j).setReviewUserList(new ArrayList<GIQuestionTab.ReviewUserListBean>());
              // The flag is reset so that it ends up true only when the current pick includes the
              // logged-in user.
              questionList.get(j).reviewUserFlag = false;
            }
            // Example: reviewers A and B with questions q1 and q2 give each question the list [A,
            // B], in pick order.
            for(int i=0 ;i<userList.size();i++){
              for(int j=0;j<questionList.size();j++){
                //复验人名单
                List<GIQuestionTab.ReviewUserListBean> reviewUserList = questionList.get(j).getReviewUserList();
                GIQuestionTab.ReviewUserListBean reviewUserListBean = new GIQuestionTab.ReviewUserListBean();
                reviewUserListBean.reviewUserId = userList.get(i).organOrUserId;
                reviewUserListBean.reviewUserName = userList.get(i).organOrUserName;
                reviewUserList.add(reviewUserListBean);
                //复验人是否登陆人
                if(StringUtils.equalsStr(userList.get(i).organOrUserId, UserMgr.getInstance().getUserIdStr())){
                  questionList.get(j).reviewUserFlag = true;
                }
                questionList.get(j).setReviewUserList(reviewUserList);
                // Every pass writes the same id list of the whole selection. For example, 2
                // reviewers and 3 questions write it 6 times.
                operateList.get(j).userIdList = SelectedUserInfo.getId(userList);
              }
            }
          }
        }
        break;
    }
  }

  @Override
  public void submitSuccess(boolean isSuccess) {
    // On failure the screen stays open so the user can submit again.
    if(isSuccess){
      ToastUtils.showShort("提交成功~");
      EventBus.getDefault().post(new EventMessage(EventBusTag.GroupInspection.REFRESH));
      finish();
    } else {
      ToastUtils.showShort("提交失败~");
    }
  }
}
