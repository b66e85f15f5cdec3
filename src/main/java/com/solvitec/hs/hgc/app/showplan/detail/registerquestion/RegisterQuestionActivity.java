/*
 * Screen for recording a problem against a plan's model. The header shows the plan name, model
 * name and a status badge, taken from the "plan_info" intent extra. The user enters a description,
 * picks a rectifier (整改人) and a reviewer (复验人) on a user-selection screen, can tick a serious
 * flag, sets a day limit and attaches photos. One RegisterQuestionParam, created in initView,
 * collects these values as they arrive: user picks come back as SELECT_USER EventBus events, and
 * the text and day count are read on confirm. The presenter then uploads the photos and submits.
 * It answers through submitSucess, which on success broadcasts REFRESH_EG and closes the screen.
 */
package com.solvitec.hs.hgc.app.showplan.detail.registerquestion;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.engineeringcheck.common.tab.EGUserTab;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.app.showplan.ShowPlanEnum;
import com.solvitec.hs.hgc.app.showplan.detail.detailfragment.ShowPlanDetailInfo;
import com.solvitec.hs.hgc.base.BaseDetailActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.AmountView;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登记问题 RegisterQuestionActivity
 */
public class RegisterQuestionActivity extends BaseDetailActivity<RegisterQuestionPresenter> implements IRegisterQuestionView {
    @BindView(R.id.tv_modelPlanName)
    TextView tvModelPlanName;
    @BindView(R.id.tv_state_name)
    TextView tvStateName;
    @BindView(R.id.tv_modelName)
    TextView tvModelName;
    @BindView(R.id.cev_info)
    CountEditView cevInfo;
    @BindView(R.id.tv_respinsibleUnit)
    TextView tvRespinsibleUnit;
    @BindView(R.id.tv_remadeUser)
    TextView tvRemadeUser;
    @BindView(R.id.tv_reviewUser)
    TextView tvReviewUser;
    @BindView(R.id.cb_item)
    CheckBox cbItem;
    @BindView(R.id.av_day)
    AmountView avDay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.pgv)
    PicGridView pgv;

    /**
     * Read from the "model_id" extra, with 0 when it is absent, and copied into param.modelId in
     * initView.
     */
    private int modelId;
    private ShowPlanDetailInfo.BasicInfoBean basicInfo;
    /**
     * The single request object for this screen; created in initView, so selection events and the
     * confirm click rely on initView having run.
     */
    private RegisterQuestionParam param;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_question;
    }

    @Override
    protected RegisterQuestionPresenter createPresenter() {
        return new RegisterQuestionPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        basicInfo = (ShowPlanDetailInfo.BasicInfoBean) getIntent().getSerializableExtra("plan_info");
        // A missing extra gives 0 rather than failing.
        modelId = getIntent().getIntExtra("model_id", 0);
        return true;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        param = new RegisterQuestionParam();

        // Without plan_info the header views keep their layout defaults and the badge is neither
        // styled nor hidden.
        if (basicInfo != null) {
            tvModelPlanName.setText(StringUtils.nullToBar(basicInfo.modelPlanName));
            tvModelName.setText(StringUtils.nullToBar(basicInfo.modelName));
            tvStateName.setText(StringUtils.nullToBar(basicInfo.modelStatusName));
            // Only the three known states get a coloured badge with white text; any other status
            // code hides the badge entirely.
            if (basicInfo.modelStatusCode == ShowPlanEnum.WAIT_AUDIT.getCode()) {           //待审核
                tvStateName.setBackgroundResource(R.drawable.shape_blue);
                tvStateName.setTextColor(getResources().getColor(R.color.white));
            } else if (basicInfo.modelStatusCode == ShowPlanEnum.NODE_BACK.getCode()) {     //退回
                tvStateName.setBackgroundResource(R.drawable.shape_red);
                tvStateName.setTextColor(getResources().getColor(R.color.white));
            } else if (basicInfo.modelStatusCode == ShowPlanEnum.PASSED.getCode()) {        //已通过
                tvStateName.setBackgroundResource(R.drawable.shape_green);
                tvStateName.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvStateName.setVisibility(View.GONE);
            }
        }

        param.modelId = modelId;
        // Starts at 0 to match an unchecked box; the listener below keeps it in step, with checked
        // as 1 and unchecked as 0.
        param.seriousFlag = 0;

        cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                param.seriousFlag = isChecked ? 1 : 0;
            }
        });
    }

    @OnClick({R.id.tv_remadeUser, R.id.tv_reviewUser, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //整改人
            case R.id.tv_remadeUser:
                // The enum passed here comes back as moudleCode in the selection event, which is
                // how onReceiveEvent knows which field to fill.
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.SHOWPLAN_ADD_ZGR);
                break;

            //复验人
            case R.id.tv_reviewUser:
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.SHOWPLAN_ADD_FYR);
                break;

            //确认
            case R.id.tv_confirm:
                // Checks run in order (description, then rectifier, then reviewer), and the first
                // empty one shows a toast and stops. The user checks read the displayed names,
                // which onReceiveEvent sets together with the matching ids.
                String infoStr = cevInfo.getText();
                String remadeUser = tvRemadeUser.getText().toString();
                String reviewUser = tvReviewUser.getText().toString();

                if (StringUtils.isEmpty(infoStr)) {
                    ToastUtils.showShort("请输入问题说明");
                    return;
                }

                if (StringUtils.isEmpty(remadeUser)) {
                    ToastUtils.showShort("请选择整改人");
                    return;
                }

                if (StringUtils.isEmpty(reviewUser)) {
                    ToastUtils.showShort("请选择复验人");
                    return;
                }

                // Only the description and day count are copied at confirm time; the user ids,
                // unit and serious flag were written earlier, and questionAttachs is left to the
                // presenter after upload.
                param.orderContent = infoStr;
                param.remadeLimitDay = avDay.getCount();
                // The picture list goes separately because the presenter must upload it before
                // questionAttachs can be filled.
                getPresenter().approval(this, param, pgv.getPicList());
                break;
        }
    }

    /**
     * 人员选择
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Events with any other code are ignored.
        switch (message.code) {
            case EventBusTag.SELECT_USER:        //人员选择
                SelectUserInfo userInfo = (SelectUserInfo) message.data;

                if (userInfo != null) {
                    List<EGUserTab> userList = userInfo.userList;

                    // Only the first user in the list is used even if several were chosen. A
                    // rectifier pick also sets the responsible unit from that user's company, with
                    // companyId turned into a string.
                    if (userInfo.moudleCode == SelectUserEnum.SHOWPLAN_ADD_ZGR.getCode()) {        // 整改人
                        if (ListUtils.isNotEmpty(userList)) {
                            tvRemadeUser.setText(userList.get(0).userName);
                            param.remadeUserId = userList.get(0).userId;

                            tvRespinsibleUnit.setText(StringUtils.nullToBar(userList.get(0).companyName));
                            param.responsibleUnitId = String.valueOf(userList.get(0).companyId);
                        }
                    } else if (userInfo.moudleCode == SelectUserEnum.SHOWPLAN_ADD_FYR.getCode()) {  //复验人
                        // An empty list leaves the previous choice in place.
                        if (ListUtils.isNotEmpty(userList)) {
                            tvReviewUser.setText(userList.get(0).userName);

                            // A fresh one-element list replaces any earlier reviewer, so repeated
                            // picks never accumulate.
                            List<Integer> reviewUserIds = new ArrayList<>();
                            reviewUserIds.add(userList.get(0).userId);

                            param.reviewUserIds = reviewUserIds;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void submitSucess(boolean isSucess, String msg) {
        // The message is shown in both cases; on failure the screen stays open with its input so
        // the user can retry.
        ToastUtils.showShort(msg);
        if (isSucess) {
            // Tells other screens to refresh before this one closes.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_EG));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picture request codes are handled, and only with RESULT_OK; cancelled or
        // unrelated results leave the grid unchanged.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (resultCode == RESULT_OK) {
                pgv.dealPhoto(requestCode, data);
            }
        }
    }
}
