/*
 * Lets the user send a rectification notice for a set of question orders in one inspection batch.
 * Intent extras supply the questions and the batch ID. execute copies each question's qoOrderId
 * into the shared QIAddNoticeParam and asks the presenter for batch details, whose day limit fills
 * tvRemarkDay. Tapping the zgr or fyr rows opens a user picker, and the picked users come back as
 * SELECT_USER events that fill in the request and the labels. Submit checks that both roles are
 * set, sends the request, and on success broadcasts a quality refresh and closes the screen.
 */
package com.solvitec.hs.hgc.app.qualityinspection.question.noticework;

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
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.qualityinspection.batechdetail.QIBatchDetailEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.list.QIQuestionListEntity;
import com.solvitec.hs.hgc.app.qualityinspection.question.questiondetail.QIAddNoticeParam;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QINoticeWorkActivity extends BaseDetailActivity<QINoticeWorkPresenter> implements QINoticeWorkView {

    /**
     * Returning true opts this screen into event-bus delivery, which onReceiveEvent relies on to
     * receive picker results.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected QINoticeWorkPresenter createPresenter() {
        return new QINoticeWorkPresenter();
    }

    @BindView(R.id.tvRemarkDay)
    TextView tvRemarkDay;

    @BindView(R.id.tv_zgr)
    TextView zgrTV;

    @BindView(R.id.tv_zrdw)
    TextView zrdwTV;

    @BindView(R.id.tv_fyr)
    TextView fyrTV;

    private int batchId;

    /**
     * Question orders from the "question_info" extra; only their qoOrderId values are used, and
     * execute copies them into the request.
     */
    private List<QIQuestionListEntity.ListBean> qustionList;

    /**
     * Holds the currently chosen zgr user ID (at most one) and is passed to the picker each time
     * it opens.
     */
    private List<Integer> zgrList; // 整改人列表

    /**
     * Holds every currently chosen fyr user ID and is passed to the picker each time it opens.
     */
    private List<Integer> fyrList; // 复验人列表

    /**
     * Request body built up over the screen's life: order IDs in execute, people and units from
     * picker events, and batch, sender and time at submit.
     */
    private QIAddNoticeParam addNoticeParam; // 新增工单参数

    /**
     * Returns false when the question list is missing or empty, or when the batch ID is 0, which
     * is also the value used when the extra is absent.
     */
    @Override
    protected boolean getData(Intent intent) {
        qustionList = (List<QIQuestionListEntity.ListBean>)intent.getSerializableExtra("question_info");
        batchId = intent.getIntExtra("batech_info", 0);
        if(ListUtils.isEmpty(qustionList) || batchId == 0){
            return false;
        }
        return true;
    }

    /**
     * Creates the request object and the ID lists, which execute and the click and event handlers
     * all use, so this must run before any of them.
     */
    @Override
    protected void initView() {
        setTitleString("通知整改");

        addNoticeParam = new QIAddNoticeParam();
        zgrList = new ArrayList<>();
        fyrList = new ArrayList<>();
    }

    @Override
    protected void execute() {
        // Cleared first so that running execute again does not add each order ID twice.
        addNoticeParam.qoOrderId.clear();
        for(int i = 0; i < qustionList.size(); i++){
            addNoticeParam.qoOrderId.add(qustionList.get(i).qoOrderId);
        }

        // The batch detail only feeds the day-limit label; submit does not depend on it.
        getPresenter().getBatchDetail(this, batchId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qi_notice_work_question_public;
    }

    @OnClick({R.id.ll_fyr, R.id.ll_zgr, R.id.tv_submit})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.ll_zgr: // 整改人
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.QI_ZGR, zgrList);
                break;
            case R.id.ll_fyr: // 复验人
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.QI_FYR, fyrList);
                break;
            case R.id.tv_submit:
                // Batch, sender and time are set on every submit, before validation, so a retried
                // submit carries the time of that press.
                addNoticeParam.qaInspectBatchId = batchId;
                addNoticeParam.noticeUserId = UserMgr.getInstance().getUserId();
                addNoticeParam.noticeTime = DateUtils.getCurrentTimeMillis();
                // remadeUserId stays 0 until a zgr pick sets it, so 0 is treated as nothing
                // picked.
                if(addNoticeParam.remadeUserId == 0){
                    ToastUtils.showShort("整改人不能为空~");
                    return;
                }
                if(ListUtils.isEmpty(addNoticeParam.reviewUserIds)){
                    ToastUtils.showShort("复验人不能为空~");
                    return;
                }

                // A failed request leaves addNoticeParam filled, so the user can press submit
                // again without picking anyone again.
                getPresenter().addNotice(this, addNoticeParam);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code){
            case EventBusTag.SELECT_USER: // 选人
                SelectUserInfo info = (SelectUserInfo) message.data;
                if(info != null){
                    List<EGUserTab> userTabList = info.userList;
                    // Only the first picked user counts for zgr; an empty pick leaves the previous
                    // choice untouched.
                    if(info.moudleCode == SelectUserEnum.QI_ZGR.getCode() && ListUtils.isNotEmpty(userTabList)){
                        // 整改人
                        EGUserTab userTab = userTabList.get(0);
                        zgrTV.setText(SelectUserInfo.getFirstName(userTabList));
                        this.zrdwTV.setText(SelectUserInfo.getFirstCompanyName(userTabList));

                        addNoticeParam.remadeUserId = userTab.userId;
                        // Both unit IDs are reset first so that switching to a user of the other
                        // type leaves no stale company behind. Example: a userType 1 user with
                        // companyId 7 gives busOrganId 7 and responsibleUnitId 0; a later userType
                        // 2 user with companyId 9 gives busOrganId 0 and responsibleUnitId 9.
                        addNoticeParam.busOrganId = 0;
                        addNoticeParam.responsibleUnitId = 0;
                        if(userTab.userType == 1){
                            addNoticeParam.busOrganId = userTab.companyId;
                        }else{
                            addNoticeParam.responsibleUnitId = userTab.companyId;
                        }

                        zgrList.clear();
                        zgrList.add(addNoticeParam.remadeUserId);
                    }else if(info.moudleCode == SelectUserEnum.QI_FYR.getCode()){
                        // 复验人
                        fyrTV.setText(SelectUserInfo.getFirstName(userTabList));

                        // The reviewer list is replaced, not appended to, so it holds exactly the
                        // users from the latest pick.
                        addNoticeParam.reviewUserIds.clear();
                        for(int i = 0; i < userTabList.size(); i++){
                            addNoticeParam.reviewUserIds.add(userTabList.get(i).userId);
                        }

                        fyrList.clear();
                        fyrList.addAll(addNoticeParam.reviewUserIds);
                    }
                }
                break;
        }
    }

    @Override
    public void addQINoticeResult() {
        ToastUtils.showShort("提交成功~");
        // REFRESH_QUALITY is posted before finish so that listening screens can reload and show
        // the new notice.
        EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.Quality.REFRESH_QUALITY, true));

        finish();
    }

    @Override
    public void getBatchDetailResult(QIBatchDetailEntity data) {
        if(data != null){
            // remadeDayLimit is turned into text by concatenation before nullToBar formats it; a
            // null response leaves the label unchanged.
            tvRemarkDay.setText(StringUtils.nullToBar(data.remadeDayLimit + ""));
        }
    }
}
