/*
 * Screen that records a "qualified" inspection result for one or more check items. The user enters
 * a qualified note and photos, and can tick an excellent-practice option that requires its own
 * note and photos. On submit, the entries are packed into one TICheckQualifiedTab. That tab goes
 * to the presenter with the item ids, template type and entry code taken from the launching
 * intent. The presenter saves off the main thread and reports back through saveResult. On success
 * the screen closes and posts a REFRESH event, so other screens reload. Photo results coming back
 * from the picker are routed to the matching grid by a service code.
 */
package com.solvitec.hs.hgc.app.thirdinspection.checkqualify;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.bean.TITemplateTypeEnum;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TICheckQualifiedTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 检查合格
 */
public class TICheckQualifyActivity extends BaseActivity<TICheckQualifyPresenter> implements ITICheckQualifyView {

    /**
     * 检查合格（单个评定）
     */
    public static int FROM_SINGLE = 1;
    /**
     * 检查合格（一键评定）
     */
    public static int FROM_BATCH_NEED = 2;
    /**
     * 检查合格（一键评定）
     */
    public static int FROM_BATCH_NONEED = 3;

    @BindView(R.id.cevQualified)
    CountEditView cevQualified;//检查合格-输入框
    @BindView(R.id.pgvQualified)
    PicGridView pgvQualified;//检查合格-照片
    @BindView(R.id.cbExcellent)
    CheckBox cbExcellent;//优秀做法-选择框
    @BindView(R.id.cevExcellent)
    CountEditView cevExcellent;//优秀做法-输入框
    @BindView(R.id.pgvExcellent)
    PicGridView pgvExcellent;//优秀做法-照片
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;//提交按钮
    /**
     * Wrapper for the whole excellent-practice section; hidden entirely for the PGJF template
     * type.
     */
    @BindView(R.id.llExcellent)
    LinearLayout llExcellent;
    /**
     * Inner block holding the excellent note and photos; shown only while cbExcellent is ticked.
     */
    @BindView(R.id.llExcellentInfo)
    LinearLayout llExcellentInfo;

    /**
     * Ids passed as the "checkitem_ids" extra; the presenter writes one qualified record per id.
     */
    private List<String> checkItemIdList;
    /**
     * Template type code; it hides the excellent section for PGJF and selects the scoring rules in
     * the presenter.
     */
    private String type;
    /**
     * Expected to hold one of the FROM_ values; it defaults to 0 when the extra is absent, which
     * matches none of them.
     */
    public int checkCode;

    @Override
    protected TICheckQualifyPresenter createPresenter() {
        return new TICheckQualifyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_check_qualify;
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemIdList = (List<String>) intent.getSerializableExtra("checkitem_ids");
        type = intent.getStringExtra("template_type");
        checkCode = intent.getIntExtra("check_qualify_code", 0);
        // The result reports whether any check item id arrived.
        return ListUtils.isNotEmpty(checkItemIdList);
    }

    @Override
    protected void initView() {
        setTitleString("检查合格");

        // Service codes 1 and 2 tag each grid. onActivityResult reads "service_code" back from the
        // result to pick the grid, so these values and its switch cases must change together.
        pgvQualified.setServiceCode(1);
        pgvExcellent.setServiceCode(2);

        cbExcellent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // GONE rather than INVISIBLE, so the collapsed block takes no space.
                llExcellentInfo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // With the section hidden the checkbox cannot be tapped, so the excellent checks in
        // onViewClicked do not run.
        if (StringUtils.equalsStr(type, TITemplateTypeEnum.PGJF.getCode())) {
            llExcellent.setVisibility(View.GONE);
        }
    }


    @Override
    protected void execute() {

    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // The note and at least one photo are demanded only when the excellent option is ticked;
        // an empty qualified note is accepted.
        if (cbExcellent.isChecked()){
            if (StringUtils.isEmpty(cevExcellent.getText())) {
                ToastUtils.showShort("请填写优秀做法说明");
                return;
            }
            if (ListUtils.isEmpty(pgvExcellent.getPicList())) {
                ToastUtils.showShort("请上传优秀做法图片");
                return;
            }
        }
        TICheckQualifiedTab tab = new TICheckQualifiedTab();
        tab.busProjectId = UserMgr.getInstance().getProjectIdStr();
        tab.checkQualifiedContent = cevQualified.getText();
        tab.checkQualifiedAttach = pgvQualified.getPicList();
        // The checkbox state is stored as 1 or 0.
        tab.excellenceFlag = cbExcellent.isChecked() ? 1 : 0;
        // The excellent text and photos are copied whatever the checkbox state; only
        // excellenceFlag records the choice.
        tab.checkExcellenceContent = cevExcellent.getText();
        tab.checkExcellenceAttach = pgvExcellent.getPicList();
        // Saving runs asynchronously; the outcome returns through saveResult on the main thread.
        getPresenter().saveTab(this,type,checkCode,checkItemIdList, tab);
    }

    @Override
    public void saveResult(Boolean isOk) {
        if (isOk) {
            ToastUtils.showShort("保存成功");
            // The screen finishes before the REFRESH event is posted, so subscribers reload after
            // this screen is gone.
            finish();
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.ThirdInspection.REFRESH));
        } else {
            ToastUtils.showShort("保存失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only finished-picker or doodle results with RESULT_OK are handled; data is read without
        // a null check in that case.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE)
                && resultCode == Activity.RESULT_OK) {
            // A missing service_code reads as 0 and the result is dropped.
            switch (data.getIntExtra("service_code", 0)) {
                case 1:
                    pgvQualified.dealPhoto(requestCode, data);
                    break;
                case 2:
                    pgvExcellent.dealPhoto(requestCode, data);
                    break;
                default:
                    break;
            }
        }
    }
}
