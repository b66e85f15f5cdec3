/*
 * Collects a reward or punishment ticket for one contractor and submits it through
 * AddTicketInfoPresenter. getData reads the contractor id and the department code from the intent,
 * and initView uses that code to decide which rows and picture sections are shown. initView also
 * creates the shared param object, so the save click and the contract event both depend on it
 * having run. Contract and rule choices come back as EventBus messages and fill the fields that
 * the save branch of onViewClicked checks and copies into param. Picture results return through
 * onActivityResult and go to the grid matching the service code each grid was given.
 */
package com.solvitec.hs.hgc.app.violationticket.addticket.info;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.dialog.bean.TieBean;
import com.cg.baseproject.dialog.listener.DialogUIItemListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.selectcontract.PublicSelectContractEntity;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketEnum;
import com.solvitec.hs.hgc.app.violationticket.ViolationTicketJumpUtils;
import com.solvitec.hs.hgc.app.violationticket.addticket.AddTicketParam;
import com.solvitec.hs.hgc.app.violationticket.addticket.choossestandard.ATStandardEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加奖惩单信息
 */
public class AddTicketInfoActivity extends BaseActivity<AddTicketInfoPresenter> implements IAddTicketInfoView {


    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.cev_note)
    CountEditView cevNote;

    private String busContractorId;//承包商Id
    private String deptCode;//单据类型
    private String sChooseId;//选择的扣罚规则Id
    private String cChooseId;//选择的合同Id


    @BindView(R.id.pgvPk)
    PicGridView pgvPk;
    @BindView(R.id.llPKPic)
    LinearLayout llPKPic;
    @BindView(R.id.pgvHt)
    PicGridView pgvHt;
    @BindView(R.id.pgvSmj)
    PicGridView pgvSmj;
    @BindView(R.id.pgvYxzl)
    PicGridView pgvYxzl;
    @BindView(R.id.pgvQtfj)
    PicGridView pgvQtfj;
    @BindView(R.id.llJSPic)
    LinearLayout llJSPic;
    @BindView(R.id.tvType)
    TextView tvType;//奖惩单类型
    @BindView(R.id.llStandard)
    LinearLayout llStandard;//扣罚规则
    @BindView(R.id.tvMoneyTag)
    TextView tvMoneyTag;//奖惩金额

    private List<TieBean> typeList;//奖惩类型
    /**
     * Stays null until the type sheet is used, because only that sheet's item click assigns it.
     */
    private Boolean isReward;//是否是奖励
    @BindView(R.id.llType)
    LinearLayout llType;

    /**
     * One object per screen, reused by every save attempt; the contract id is written into it by
     * the contract event, not at save time.
     */
    private AddTicketParam param;


    @Override
    protected AddTicketInfoPresenter createPresenter() {
        return new AddTicketInfoPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        busContractorId = intent.getStringExtra("busContractorId");
        deptCode = intent.getStringExtra("deptType");
        return true;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void initView() {
        setTitleString("新增奖罚单");


        // Only the GCGX code lets the user pick reward or punishment; every other code goes
        // straight to the deduction rule row.
        if (StringUtils.equalsStr(deptCode, ViolationTicketEnum.GCGX.getCode())) {
            llType.setVisibility(View.VISIBLE);
            llStandard.setVisibility(View.GONE);
        } else {
            llType.setVisibility(View.GONE);
            llStandard.setVisibility(View.VISIBLE);
        }

        param = new AddTicketParam();
        // Only PKZX and GCGX change the picture sections; for any other code both keep the
        // visibility set in the layout.
        if (StringUtils.equalsStr(deptCode, ViolationTicketEnum.PKZX.getCode())) {
            llPKPic.setVisibility(View.VISIBLE);
            llJSPic.setVisibility(View.GONE);
        } else if (StringUtils.equalsStr(deptCode, ViolationTicketEnum.GCGX.getCode())) {
            llPKPic.setVisibility(View.GONE);
            llJSPic.setVisibility(View.VISIBLE);
        }

        // Each grid gets a distinct code from 1 to 5; the picture result carries it back as the
        // service_code extra, and onActivityResult uses it to pick the grid.
        pgvPk.setServiceCode(1);
        pgvHt.setServiceCode(2);
        pgvSmj.setServiceCode(3);
        pgvYxzl.setServiceCode(4);
        pgvQtfj.setServiceCode(5);

        // Order matters: the sheet reports a position, and position 0, the reward entry, is what
        // sets isReward to true.
        typeList = new ArrayList<>();
        TieBean tieBean = new TieBean("奖励");
        TieBean tieBean1 = new TieBean("扣罚");
        typeList.add(tieBean);
        typeList.add(tieBean1);

        // Limits the amount to two decimal places and stops it from starting with a bare dot or a
        // bare zero.
        etMoney.setFilters(new InputFilter[]{new InputFilter() {
            int decimalNumber = 2;//设置小数位为2

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int
                    dend) {
                String sourceText = source.toString();
                String destText = dest.toString();
                // An empty source is a deletion, and returning empty text lets it proceed.
                if (TextUtils.isEmpty(sourceText))
                    return "";
                // A leading dot or a leading zero on an empty field both become "0.", so typing 0
                // then 5 gives "0.5".
                if (sourceText.equals(".") && destText.length() == 0) {
                    return "0.";
                }
                if (sourceText.equals("0") && destText.length() == 0) {
                    return "0.";
                }
                // Drops a key once the cursor is two or more places past the dot. Example: dest
                // "12.34" with the cursor at the end gives dend 5, index 2, length 3, which is at
                // least 3, so the key is dropped; with dest "12.3" the length is 2 and the key is
                // kept. Keys typed before the dot give a negative length and are accepted.
                if (destText.contains(".")) {
                    int index = destText.indexOf(".");
                    int length = dend - index;
                    if (length >= decimalNumber + 1)
                        return "";
                }
                // Returning null keeps the typed text unchanged.
                return null;
            }
        }});
    }

    @OnClick({R.id.tvType, R.id.tv_contract, R.id.tv_standard, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvType://选择奖惩类型
                showBottomDialog();
                break;
            case R.id.tv_contract://选择合同
                // The current contract id and rule id are passed to the pickers; what the user
                // picks comes back through onReceiveEvent.
                MainJumpUtils.jumpToSelectContractActivity(this, busContractorId, cChooseId);
                break;
            case R.id.tv_standard://选择标准
                ViolationTicketJumpUtils.jumpToATStandardListActivity(this, deptCode, sChooseId);
                break;
            case R.id.tv_operate://保存
                // GCGX needs a chosen type and at least one picture in the image/photo grid; its
                // other three groups may be empty.
                if (StringUtils.equalsStr(deptCode, ViolationTicketEnum.GCGX.getCode())) {
                    if (isReward == null) {
                        ToastUtils.showShort("请选择奖罚单类型");
                        return;
                    }
                    if (ListUtils.isEmpty(pgvYxzl.getPicList())) {
                        ToastUtils.showShort("请上传影像资料/照片");
                        return;
                    }
                }
                // Fires for a chosen punishment and for codes without a type choice. isReward is
                // set only by the type sheet, so it stays null for those codes, which show the rule row.
                if ((isReward == null || !isReward) && StringUtils.isEmpty(sChooseId)) {
                    ToastUtils.showShort("请选择扣罚规则");
                    return;
                }
                if (!StringUtils.isNotEmpty(etMoney.getText().toString())) {
                    ToastUtils.showShort("请填写奖罚金额");
                    return;
                }
                if (StringUtils.isEmpty(cevNote.getText())) {
                    ToastUtils.showShort("请填写奖罚说明");
                    return;
                }


                // Every field is copied again on each attempt, so a later save picks up any edits
                // made after a failed one.
                param.busProjectId = UserMgr.getInstance().getProjectIdStr();
                param.busContractorId = busContractorId;
                param.departmentTypeCode = deptCode;
                param.deducteMoney = etMoney.getText().toString();
                param.qaDeducteRuleId = sChooseId;
                param.applyExplain = cevNote.getText();
                if (StringUtils.equalsStr(deptCode, ViolationTicketEnum.GCGX.getCode())) {
                    // isReward cannot be null here because the GCGX check above already returned
                    // when it was; a reward is sent as "2" and a punishment as "1".
                    param.rewardPunishType = isReward ? "2" : "1";
                }

                // PKZX sends one flat list, while GCGX sends four named groups, all marked not
                // required, in a fixed order that the presenter walks when it rewrites paths.
                if (StringUtils.equalsStr(deptCode, ViolationTicketEnum.PKZX.getCode())) {
                    param.attachList = pgvPk.getPicList();
                } else if (StringUtils.equalsStr(deptCode, ViolationTicketEnum.GCGX.getCode())) {
                    AddTicketParam.AttachGroupBean attachGroupBean1 = new AddTicketParam.AttachGroupBean();
                    attachGroupBean1.attachGroupName = "合同对应条款";
                    attachGroupBean1.attachGroupRequire = false;
                    attachGroupBean1.attachList = pgvHt.getPicList();
                    AddTicketParam.AttachGroupBean attachGroupBean2 = new AddTicketParam.AttachGroupBean();
                    attachGroupBean2.attachGroupName = "纸质版的奖罚单扫描件";
                    attachGroupBean2.attachGroupRequire = false;
                    attachGroupBean2.attachList = pgvSmj.getPicList();
                    AddTicketParam.AttachGroupBean attachGroupBean3 = new AddTicketParam.AttachGroupBean();
                    attachGroupBean3.attachGroupName = "影像资料/照片";
                    attachGroupBean3.attachGroupRequire = false;
                    attachGroupBean3.attachList = pgvYxzl.getPicList();
                    AddTicketParam.AttachGroupBean attachGroupBean4 = new AddTicketParam.AttachGroupBean();
                    attachGroupBean4.attachGroupName = "其他附件";
                    attachGroupBean4.attachGroupRequire = false;
                    attachGroupBean4.attachList = pgvQtfj.getPicList();
                    param.attachGroupList = new ArrayList<>();
                    param.attachGroupList.add(attachGroupBean1);
                    param.attachGroupList.add(attachGroupBean2);
                    param.attachGroupList.add(attachGroupBean3);
                    param.attachGroupList.add(attachGroupBean4);
                }
                // The last argument is true only for PKZX, which makes the presenter upload
                // attachList instead of the groups.
                getPresenter().saveAddPoint(this, param,
                        StringUtils.equalsStr(deptCode, ViolationTicketEnum.PKZX.getCode()));
                break;
        }
    }

    /**
     * Shows the reward/punishment choice as a bottom sheet built from typeList.
     */
    private void showBottomDialog() {
        DialogUIUtils.showSheet(this, typeList, "取消", Gravity.BOTTOM, true, true, new
                DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        //底部条目点击事件
                        tvType.setText(typeList.get(position).getTitle());
                        // Position 0 is the reward entry. Choosing it hides the rule row, since
                        // the save check skips the rule for rewards, and choosing position 1 shows
                        // the row again.
                        isReward = position == 0;
                        llStandard.setVisibility(isReward ? View.GONE : View.VISIBLE);
                        return;
                    }

                    @Override
                    public void onBottomBtnClick() {
                        //底部按钮点击事件
                    }
                }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_ticket_info;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000: camera, 10001: local album
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            // Defaults to 0 when the extra is missing; 0 matches no case, so the result is
            // ignored.
            int serviceCode = data.getIntExtra("service_code", 0);
            switch (serviceCode) {
                case 1:
                    pgvPk.dealPhoto(requestCode, data);
                    break;

                case 2:
                    pgvHt.dealPhoto(requestCode, data);
                    break;

                case 3:
                    pgvSmj.dealPhoto(requestCode, data);
                    break;

                case 4:
                    pgvYxzl.dealPhoto(requestCode, data);
                    break;

                case 5:
                    pgvQtfj.dealPhoto(requestCode, data);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.VIOLATIONTICKET.VT_CHOOSE_STANDARD) {//选择扣罚规则
            ATStandardEntity maskRuleBean = (ATStandardEntity) event.data;
            this.sChooseId = maskRuleBean.qaDeducteRuleId;
            this.tvStandard.setText(StringUtils.nullToBar(maskRuleBean.qaDeducteRuleName));
            // Picking a rule overwrites the amount with the rule's amount; the user can still edit
            // it before saving.
            this.etMoney.setText(maskRuleBean.deducteMoney);
        } else if (event.code == EventBusTag.SELECT_CONTRACT) {//选择合同
            PublicSelectContractEntity publicSelectContractEntity = (PublicSelectContractEntity) event.data;
            if (publicSelectContractEntity != null) {
                tvContract.setText(publicSelectContractEntity.contractName);
                // The contract id goes straight into param, because the save step does not copy
                // it.
                param.ctContractId = publicSelectContractEntity.ctContractId;
                cChooseId = publicSelectContractEntity.ctContractId;
            }
        }
    }

    @Override
    public void saveResult() {
        ToastUtils.showShort("保存成功");
        EventBus.getDefault().post(new EventMessage(EventBusTag.VIOLATIONTICKET.VT_ADD_TICKET));
        finish();
    }
}
