/*
 * Runs the add-acceptance form. The user picks an arrival date, a material and a supervisor, fills
 * in brand, supplier and quantity, and attaches pictures to five grids, all gathered into one
 * AddAcceptParam. With the is_edit extra, the form and the param are prefilled from a passed
 * arrival record; otherwise the arrival time defaults to now. Material and supervisor choices come
 * back from other screens as EventBus messages, and picture picks come back through
 * onActivityResult, routed by service code. Submit validates the fields, builds the attachment
 * groups and hands the param to the presenter, which answers through saveResult or dealNetError.
 */
package com.solvitec.hs.hgc.app.materialacceptance.addaccept;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.materialacceptance.GCMaterialAcceptanceJumpUtils;
import com.solvitec.hs.hgc.app.materialacceptance.addaccept.selectmaterial.MaterialListEntity;
import com.solvitec.hs.hgc.app.materialacceptance.detail.GCMADetailEntity;
import com.solvitec.hs.hgc.app.selectuser.SelectUserEnum;
import com.solvitec.hs.hgc.app.selectuser.SelectUserInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GCMAAddAcceptActivity extends BaseActivity<GCMAAddAcceptPresenter>
        implements IGCMAAddAcceptView {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMaterial)
    TextView tvMaterial;
    @BindView(R.id.cevInRemark)
    CountEditView cevInRemark;
    @BindView(R.id.cevPartRemark)
    CountEditView cevPartRemark;
    @BindView(R.id.pgvAmount)
    PicGridView pgvAmount;
    @BindView(R.id.pgvProve)
    PicGridView pgvProve;
    @BindView(R.id.pgvCheck)
    PicGridView pgvCheck;
    @BindView(R.id.pgvScene)
    PicGridView pgvScene;
    @BindView(R.id.pgvDesign)
    PicGridView pgvDesign;
    @BindView(R.id.tvSupervisor)
    TextView tvSupervisor;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etBrand)
    EditText etBrand;
    @BindView(R.id.etContractor)
    EditText etContractor;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.llMaterialInfo)
    LinearLayout llMaterialInfo;

    private TimePickerView timePickerView;

    /**
     * Single request object for the screen. initView creates it before anything can write to it.
     * initParam, onReceiveEvent, the time picker and the submit handler each fill part of it.
     */
    private AddAcceptParam param;

    private boolean isEdit; //是否是详情新增
    /**
     * Read only when isEdit is true. initData and initParam dereference it without a null check,
     * so edit mode needs the arrive_info extra.
     */
    private GCMADetailEntity.MaterialArriveDetailBean arriveInfo;

    /**
     * Copied into materialAcceptanceId only in edit mode, so a new acceptance is sent without an
     * ID.
     */
    private String acceptanceId;

    @Override
    protected GCMAAddAcceptPresenter createPresenter() {
        return new GCMAAddAcceptPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gc_ma_add_accept;
    }

    @Override
    protected boolean getData(Intent intent) {
        isEdit = intent.getBooleanExtra("is_edit", false);
        arriveInfo = (GCMADetailEntity.MaterialArriveDetailBean) intent.getSerializableExtra("arrive_info");
        acceptanceId = intent.getStringExtra("acceptance_id");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("新增验收");

        // Created here, before the listeners below can fire, because they write straight into
        // param.
        param = new AddAcceptParam();
        param.busProjectId = UserMgr.getInstance().getProjectIdStr();
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 最多保留两位小数
                String s = editable.toString();
                int index = s.indexOf(".");
                if (index <= 0) {
                    return;
                }
                if (s.length() - index - 1 > 2) {
                    editable.delete(index + 3, index + 4);
                }
            }
        });
        // The chosen date is written both to the param and to the label with the same formatter,
        // so what is shown matches what is sent. The flag array turns on only the first three of
        // the picker's six columns.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                param.arriveTime = DateUtils.getTime(date.getTime());
                tvTime.setText(DateUtils.getTime(date.getTime()));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();

        // Codes 1 to 5 must match the cases in onActivityResult. The picture result carries
        // service_code back so that only the grid that started the pick receives the picture.
        pgvAmount.setServiceCode(1);
        pgvProve.setServiceCode(2);
        pgvCheck.setServiceCode(3);
        pgvScene.setServiceCode(4);
        pgvDesign.setServiceCode(5);


        // Edit mode fills the views first and then the param. The material block is shown at once
        // because a material is already known. New mode only sets the arrival time to now.
        if (isEdit) {
            initData();
            initParam();
            llMaterialInfo.setVisibility(View.VISIBLE);
        } else {
            param.arriveTime = DateUtils.getTime(new Date().getTime());
            tvTime.setText(DateUtils.getTime(new Date().getTime()));
        }

    }

    /**
     * Puts the arrival record onto the views. Null text fields are shown as a bar, and the
     * supervisor appears as "name(desc)".
     */
    private void initData() {
        tvTime.setText(DateUtils.getTime(arriveInfo.arriveAppTime));
        tvMaterial.setText(StringUtils.nullToBar(arriveInfo.materialName));
        etBrand.setText(StringUtils.nullToBar(arriveInfo.brandName));
        etContractor.setText(StringUtils.nullToBar(arriveInfo.busContractorName));
        etAmount.setText(arriveInfo.arriveNum);
        cevInRemark.setContentText(arriveInfo.arriveExplain);
        cevPartRemark.setContentText(arriveInfo.usedPart);
        tvSupervisor.setText(StringUtils.nullToBar(arriveInfo.supervisorUserName) + "(" + StringUtils.nullToBar(arriveInfo.supervisorUserDesc) + ")");

        // Brand stays editable unless the record is flagged isSignBrand == 1 and also has a
        // non-empty brand. For example, flag 1 with "" gives enabled, and flag 1 with a brand
        // gives disabled. Supplier follows the same rule.
        etBrand.setEnabled(arriveInfo.isSignBrand != 1 || !StringUtils.isNotEmpty(arriveInfo.brandName));
        etContractor.setEnabled(arriveInfo.isSignContractor != 1 || !StringUtils.isNotEmpty(arriveInfo.busContractorName));
    }

    /**
     * Copies the material identity fields and the already chosen supervisor. Quantity, remarks,
     * brand and supplier are still read back from the views at submit, so the copies of brand and
     * supplier here are overwritten then.
     */
    private void initParam() {
        param.materialAcceptanceId = acceptanceId;
        param.arriveTime = DateUtils.getTime(arriveInfo.arriveAppTime);
        param.baseClassifyId = arriveInfo.baseClassifyId;
        param.baseMaterialId = arriveInfo.baseMaterialId;
        param.materialLevel = arriveInfo.materialLevel;
        param.brandName = arriveInfo.brandName;
        param.busContractorName = arriveInfo.busContractorName;
        param.materialNo = arriveInfo.materialNo;
        param.materialName = arriveInfo.materialName;
        param.materialModel = arriveInfo.materialModel;
        param.materialSpecification = arriveInfo.materialSpecification;
        param.unitName = arriveInfo.unitName;
        param.isDecorate = arriveInfo.isDecorate;
        param.checkUserId = arriveInfo.checkUserId;
    }

    @OnClick({R.id.tvTime, R.id.tvMaterial, R.id.tvSubmit, R.id.tvSupervisor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTime:
                timePickerView.show();
                break;
            case R.id.tvMaterial: //跳转后，点击选择材料在界面才进一步操作
                // The chosen material comes back later as a MATERIAL_INFO event handled in
                // onReceiveEvent.
                GCMaterialAcceptanceJumpUtils.jumpToGCMAMaterialListActivity(this);
                break;
            case R.id.tvSupervisor:
                // The chosen supervisor comes back as a SELECT_USER event.
                MainJumpUtils.jumpToSelectUserActivity(this, true, SelectUserEnum.GCMA_JLYSR);
                break;
            case R.id.tvSubmit:
                // Re-enabled at the end of this case when a check fails. Once the save has started
                // it stays disabled until the save fails.
                tvSubmit.setEnabled(false);
                // The editable fields are read on every press, so what the user typed replaces any
                // brand or supplier value set earlier from a material.
                param.arriveExplain = cevInRemark.getText();
                param.usedPart = cevPartRemark.getText();
                param.brandName = etBrand.getText().toString();
                param.busContractorName = etContractor.getText().toString();
                param.arriveNum = etAmount.getText().toString();

                // Only the first failing check shows a message. The order is: time, material,
                // brand, supplier, quantity, pictures, supervisor.
                if (StringUtils.isEmpty(param.arriveTime)) {
                    ToastUtils.showShort("请选择到场时间");
                } else if (StringUtils.isEmpty(param.baseMaterialId)) {
                    ToastUtils.showShort("请选择进场材料");
                } else if (StringUtils.isEmpty(param.brandName)) {
                    ToastUtils.showShort("请输入品牌");
                } else if (StringUtils.isEmpty(param.busContractorName)) {
                    ToastUtils.showShort("请输入供应商");
                } else if (StringUtils.isEmpty(param.arriveNum)) {
                    ToastUtils.showShort("请输入进场数量");
                } else if (ListUtils.isEmpty(pgvAmount.getPicList()) ||
                        ListUtils.isEmpty(pgvProve.getPicList()) ||
                        ListUtils.isEmpty(pgvCheck.getPicList()) ||
                        ListUtils.isEmpty(pgvScene.getPicList()) ||
                        ListUtils.isEmpty(pgvDesign.getPicList())) {
                    ToastUtils.showShort("请上传文件");
                } else if (StringUtils.isEmpty(param.checkUserId)) {
                    ToastUtils.showShort("请选择监理验收人");
                } else {

                    // The groups are built in one order and added to the list in another. The list
                    // order is quantity, qualification, self-check, scene pictures, then design.
                    AddAcceptParam.AttachGroupBean attachGroupBean = new AddAcceptParam.AttachGroupBean();
                    attachGroupBean.attachGroupName = "数量清单";
                    attachGroupBean.attachGroupRequire = true;
                    attachGroupBean.attachList.addAll(pgvAmount.getPicList());
                    AddAcceptParam.AttachGroupBean attachGroupBean2 = new AddAcceptParam.AttachGroupBean();
                    attachGroupBean2.attachGroupName = "资质证明文件";
                    attachGroupBean2.attachGroupRequire = true;
                    attachGroupBean2.attachList.addAll(pgvProve.getPicList());
                    AddAcceptParam.AttachGroupBean attachGroupBean3 = new AddAcceptParam.AttachGroupBean();
                    attachGroupBean3.attachGroupName = "自检清单";
                    attachGroupBean3.attachGroupRequire = true;
                    attachGroupBean3.attachList.addAll(pgvCheck.getPicList());
                    AddAcceptParam.AttachGroupBean attachGroupBean4 = new AddAcceptParam.AttachGroupBean();
                    attachGroupBean4.attachGroupName = "设计要求";
                    attachGroupBean4.attachGroupRequire = true;
                    attachGroupBean4.attachList.addAll(pgvDesign.getPicList());
                    AddAcceptParam.AttachGroupBean attachGroupBean5 = new AddAcceptParam.AttachGroupBean();
                    attachGroupBean5.attachGroupName = "现场图片";
                    attachGroupBean5.attachGroupRequire = true;
                    attachGroupBean5.attachList.addAll(pgvScene.getPicList());
                    // 重复提交时不保留上次的附件组
                    param.attachGroupList.clear();
                    param.attachGroupList.add(attachGroupBean);
                    param.attachGroupList.add(attachGroupBean2);
                    param.attachGroupList.add(attachGroupBean3);
                    param.attachGroupList.add(attachGroupBean5);
                    param.attachGroupList.add(attachGroupBean4);

                    // This break skips the re-enable below, so the button stays off while the
                    // upload and save run.
                    getPresenter().saveData(this, param);
                    break;
                }
                // Reached only when a check failed, so the user can correct the form and press
                // again.
                tvSubmit.setEnabled(true);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the two PicMgr request codes are routed. A missing
        // service_code reads as 0, which matches no case, so the result is ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            int serviceCode = data.getIntExtra("service_code", 0);
            switch (serviceCode) {
                case 1:
                    pgvAmount.dealPhoto(requestCode, data);
                    break;
                case 2:
                    pgvProve.dealPhoto(requestCode, data);
                    break;
                case 3:
                    pgvCheck.dealPhoto(requestCode, data);
                    break;
                case 4:
                    pgvScene.dealPhoto(requestCode, data);
                    break;
                case 5:
                    pgvDesign.dealPhoto(requestCode, data);
                    break;
            }
        }
    }

    @Override
    protected void execute() {

    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.code == EventBusTag.GCMA.MATERIAL_INFO) {
            MaterialListEntity.ListBean materialInfo = (MaterialListEntity.ListBean) message.data;
            llMaterialInfo.setVisibility(View.VISIBLE);

            tvMaterial.setText(StringUtils.nullToBar(materialInfo.materialName));
            etBrand.setText(materialInfo.brandName);
            // The calls just below overwrite these enabled states. The final rule is the same as
            // in edit mode. For example, isSignBrand 0 with brand "A" is disabled here but enabled
            // again below.
            etBrand.setEnabled(StringUtils.isEmpty(materialInfo.brandName));
            etContractor.setText(materialInfo.busContractorName);
            etContractor.setEnabled(StringUtils.isEmpty(materialInfo.busContractorName));

            etBrand.setEnabled(materialInfo.isSignBrand != 1 || !StringUtils.isNotEmpty(materialInfo.brandName));
            etContractor.setEnabled(materialInfo.isSignContractor != 1 || !StringUtils.isNotEmpty(materialInfo.busContractorName));

            param.baseClassifyId = materialInfo.baseClassifyId;
            param.baseMaterialId = materialInfo.baseMaterialId;
            param.materialLevel = materialInfo.materialLevel;
            // Replaced at submit by whatever etBrand holds then.
            param.brandName = materialInfo.brandName;
            param.busContractorName = materialInfo.busContractorName;
            param.materialNo = materialInfo.materialNo;
            param.materialName = materialInfo.materialName;
            param.materialModel = materialInfo.materialModel;
            param.materialSpecification = materialInfo.materialSpecification;
            param.unitName = materialInfo.unitName;
            param.isDecorate = materialInfo.isDecorate;
            // 更换材料后数量清空
            etAmount.setText("");
            param.arriveNum = "";

        } else if (message.code == EventBusTag.SELECT_USER) {
            SelectUserInfo selectUserInfo = (SelectUserInfo) message.data;
            if (selectUserInfo != null) {
                // The label lists the names of the selected users, but only the first user's ID is
                // sent. This assumes userList is not empty.
                tvSupervisor.setText(SelectUserInfo.getName(selectUserInfo.userList));
                param.checkUserId = String.valueOf(selectUserInfo.userList.get(0).userId);
            }
        }
    }

    @Override
    public void dealNetError(int errorState, Throwable e) {
        // A failed save enables the button again so the user can resubmit.
        tvSubmit.setEnabled(true);
        super.dealNetError(errorState, e);
    }

    @Override
    public void saveResult() {
        ToastUtils.showShort("提交成功");
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GCMA.REFRESH_LIST));
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.GCMA.REFRESH_DETAIL));
        finish();
    }
}
