/*
 * Form screen for recording a new score against a contractor. The contractor, scoring rule and
 * deduction standard are each picked on APChooseActivity, and the auditors on the select-user
 * screen. Those picks come back as EventBus messages to onReceiveEvent, which keeps the chosen ids
 * in fields and updates the labels, the score field and the associated-deduction list. The operate
 * button checks the fields in a fixed order, copies everything into an AddPointParam and passes it
 * to AddPointPresenter. saveResult then broadcasts BC_ADD_POINT and closes the screen.
 */
package com.solvitec.hs.hgc.app.breakcontract.addpoints;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ClickUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.breakcontract.BreakContractJumpUtils;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.common.APContractEntity;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.common.APRuleEntity;
import com.solvitec.hs.hgc.app.breakcontract.addpoints.common.APStandardEntity;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增计分
 */
public class AddPointActivity extends BaseActivity<AddPointPresenter> implements IAddPointView {
    /**
     * Choice-type codes passed as bcChooseType to jumpToAPChooseActivity to select which list is
     * picked from.
     */
    public static int CONTRACT = 1;
    public static int RULE = 2;
    public static int STANDARD = 3;
    @BindView(R.id.tv_contractor)
    TextView tvContractor;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.ll_ldkf)
    LinearLayout llLdkf;
    @BindView(R.id.rev_ldkf)
    RecyclerEmptyView revLdkf;
    @BindView(R.id.et_point)
    EditText etPoint;
    @BindView(R.id.cev_note)
    CountEditView cevNote;
    @BindView(R.id.pgv_pic)
    PicGridView pgvPic;
    @BindView(R.id.tv_auditor)
    TextView tvAuditor;

    /**
     * Created in initView. checkUserList is filled as soon as auditors are chosen, while every
     * other field is copied in only when the operate button passes all checks.
     */
    private AddPointParam param;

    /**
     * Set from the same contractor event as cChooseId and holding the same id. busContractorId
     * gates the rule chooser and the rule tip, while cChooseId is what the checks test and what is
     * submitted.
     */
    private String busContractorId;
    private String cChooseId;
    private String rChooseId;
    private String sChooseId;
    /**
     * Set only by the rule event, which is also the only place rChooseId becomes non-empty, so the
     * tip's check on rChooseId keeps this non-null when it is read.
     */
    private APRuleEntity ruleEntity;
    private AssociatedAdapter associatedAdapter;

    @Override
    protected AddPointPresenter createPresenter() {
        return new AddPointPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_point;
    }

    @Override
    protected void initView() {
        setTitleString("新增计分");

        // The submit step reads the associated rows back from this adapter's getContents.
        associatedAdapter = new AssociatedAdapter(this, null, "");
        revLdkf.setAdapter(associatedAdapter);

        param = new AddPointParam();
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_contractor, R.id.tv_rule,
            R.id.tv_rule_tip, R.id.tv_standard,
            R.id.tv_operate, R.id.tv_auditor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contractor:
                BreakContractJumpUtils.jumpToAPChooseActivity(this, CONTRACT, busContractorId, cChooseId, false);
                break;
            case R.id.tv_rule:
                // Rules are chosen per contractor, so the rule chooser stays closed until a
                // contractor is picked.
                if (StringUtils.isNotEmpty(busContractorId)) {
                    BreakContractJumpUtils.jumpToAPChooseActivity(this, RULE, busContractorId,
                            rChooseId, false);
                } else ToastUtils.showShort("请先选择承建商");
                break;
            case R.id.tv_rule_tip:
                if (StringUtils.isNotEmpty(busContractorId) && StringUtils.isNotEmpty(rChooseId)) {
                    // Rule type 1126801 shows a fixed per-time score, and 1126802 shows the count
                    // so far with the score; any other type shows no toast. For example, type
                    // 1126802 with count 2 and score 5 builds a toast that holds 2 and 5.
                    if (ruleEntity.scoreRuleType == 1126801) {
                        ToastUtils.showShort("每次扣" + ruleEntity.score + "分");
                    } else if (ruleEntity.scoreRuleType == 1126802) {
                        ToastUtils.showShort("该问题已出现" + ruleEntity.count + "次本次需计" + ruleEntity.score + "分");
                    }
                } else ToastUtils.showShort("请先选择承建商及计分规则");
                break;
            case R.id.tv_standard:
                // Unlike the rule chooser, this opens with no contractor check, so busContractorId
                // may still be null.
                BreakContractJumpUtils.jumpToAPChooseActivity(this, STANDARD, busContractorId,
                        sChooseId, false);
                break;
            case R.id.tv_auditor:
                MainJumpUtils.jumpToSelectUserActivity(this, false, SelectUserEnum.BC_SHR);
                break;
            case R.id.tv_operate:
                // Checks run in the order contractor, rule, standard, score, note, auditors. Only
                // the first failure is toasted, and nothing is copied into param.
                if (StringUtils.isEmpty(cChooseId)) {
                    ToastUtils.showShort("请选择承建商");
                } else if (StringUtils.isEmpty(rChooseId)) {
                    ToastUtils.showShort("请选择计分规则");
                } else if (StringUtils.isEmpty(sChooseId)) {
                    ToastUtils.showShort("请选择扣罚规则");
                } else if (!StringUtils.isNotEmpty(etPoint.getText().toString())) {
                    ToastUtils.showShort("请填写计分分值");
                } else if (StringUtils.isEmpty(cevNote.getText())) {
                    ToastUtils.showShort("请填写计分说明");
                } else if (ListUtils.isEmpty(param.checkUserList)) {
                    ToastUtils.showShort("请选择审核人");
                } else {
                    // The project id comes from UserMgr, not from a choice on this form.
                    param.busProjectId = UserMgr.getInstance().getProjectIdStr();
                    param.busContractorId = cChooseId;
                    param.qaAssessmentRuleId = rChooseId;
                    param.score = etPoint.getText().toString();
                    param.qaDeducteRuleId = sChooseId;
                    // The adapter's current rows replace the contents of param's list (the same
                    // list object, cleared and refilled).
                    param.associatedRuleList.clear();
                    for (int i = 0; i < associatedAdapter.getContents().size(); i++) {
                        param.associatedRuleList.add(associatedAdapter.getContents().get(i));
                    }
                    param.remark = cevNote.getText();
                    param.attachList = pgvPic.getPicList();
                    // param is already filled before this gate, so a tap for which
                    // ClickUtils.isFastClick returns false leaves param filled but sends nothing.
                    if (ClickUtils.isFastClick()) {
                        getPresenter().saveAddPoint(this, param);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two request codes handled by pgvPic.dealPhoto are forwarded, and only for a
        // successful result.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so each branch can update views directly; each branch casts
     * event.data to the type that its tag carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.BreakContract.BC_CHOOSE_CONTRACT) {
            APContractEntity contractEntity = (APContractEntity) event.data;
            busContractorId = contractEntity.busContractorId;
            cChooseId = contractEntity.busContractorId;
            tvContractor.setText(StringUtils.nullToBar(contractEntity.busContractorName));

            // A new contractor clears the rule id, the rule label and the score, because rules are
            // chosen per contractor; the standard choice and the auditors are kept.
            rChooseId = "";
            tvRule.setText("");
            etPoint.setText("");
        } else if (event.code == EventBusTag.BreakContract.BC_CHOOSE_RULE) {
            ruleEntity = (APRuleEntity) event.data;
            rChooseId = ruleEntity.qaAssessmentRuleId;
            tvRule.setText(StringUtils.nullToBar(ruleEntity.scoreRuleTypeValue));
            // The rule's score prefills the editable score field, and the associated rows are
            // refreshed with that score.
            etPoint.setText(ruleEntity.score + "");
            associatedAdapter.setPoint(etPoint.getText().toString());
            associatedAdapter.notifyDataSetChanged();
        } else if (event.code == EventBusTag.BreakContract.BC_CHOOSE_STANDARD) {
            APStandardEntity standardEntity = (APStandardEntity) event.data;
            sChooseId = standardEntity.qaDeducteRuleId;
            tvStandard.setText(StringUtils.nullToBar(standardEntity.deducteRuleName));
            // The associated-deduction section is shown only when the standard carries associated
            // rules, and is hidden otherwise.
            if (ListUtils.isNotEmpty(standardEntity.associatedRuleList)) {
                llLdkf.setVisibility(View.VISIBLE);
                revLdkf.setList(standardEntity.associatedRuleList);
                // The score is pushed to the rows only once both contractor and rule are chosen,
                // since the score field is prefilled only by a rule choice.
                if (StringUtils.isNotEmpty(cChooseId) && StringUtils.isNotEmpty(rChooseId))
                    associatedAdapter.setPoint(etPoint.getText().toString());
            } else llLdkf.setVisibility(View.GONE);
        } else if (event.code == EventBusTag.SELECT_USER) {
            SelectUserInfo users = (SelectUserInfo) event.data;
            // A null result keeps the previous auditors. Otherwise the ids go into param at once
            // and the names go to the label.
            if (users != null) {
                param.checkUserList = SelectUserInfo.getId(users.userList);
                tvAuditor.setText(SelectUserInfo.getName(users.userList));
            }
        }
    }

    @Override
    public void saveResult() {
        ToastUtils.showShort("保存成功");
        // Broadcast so that subscribers elsewhere can react to the new score; the screen then
        // closes.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.BreakContract.BC_ADD_POINT));
        finish();
    }
}
