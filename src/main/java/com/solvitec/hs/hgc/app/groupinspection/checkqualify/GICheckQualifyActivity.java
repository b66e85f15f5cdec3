/*
 * Collects a pass result for one or more check items: a note and pictures for the pass, plus an
 * optional excellent note and pictures. The intent supplies the item ids, the template type and a
 * mode code. A submit click checks the excellent part, fills a GICheckQualifiedTab and hands it to
 * the presenter, which saves it off the main thread and answers through saveResult. Picture
 * results come back through onActivityResult and go to the grid whose service code they carry.
 */
package com.solvitec.hs.hgc.app.groupinspection.checkqualify;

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
import com.solvitec.hs.hgc.app.groupinspection.common.bean.GITemplateTypeEnum;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GICheckQualifiedTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc: 检查合格
 */
public class GICheckQualifyActivity extends BaseActivity<GICheckQualifyPresenter> implements IGICheckQualifyView {

    @BindView(R.id.cevQualified)
    CountEditView cevQualified;
    @BindView(R.id.pgvQualified)
    PicGridView pgvQualified;
    @BindView(R.id.cbExcellent)
    CheckBox cbExcellent;
    @BindView(R.id.cevExcellent)
    CountEditView cevExcellent;
    @BindView(R.id.pgvExcellent)
    PicGridView pgvExcellent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llExcellent)
    LinearLayout llExcellent;
    @BindView(R.id.llExcellentInfo)
    LinearLayout llExcellentInfo;


    /**
     * Mode codes read from check_qualify_code; the presenter compares checkCode against them to
     * decide whether the template is closed as finished.
     */
    public static int FROM_SINGLE = 1;//单个检查项
    public static int FROM_BATCH_NEED = 2;//批量需要合格(所有检查项合格)
    public static int FROM_BATCH_NONEED = 3;//批量不需要合格

    private List<String> checkItemIdList;
    /**
     * Defaults to 0 when the intent has no code. That value matches none of the FROM_ modes, so
     * the presenter neither checks for a last item nor closes the template.
     */
    public int checkCode;
    private String type;

    @Override
    protected GICheckQualifyPresenter createPresenter() {
        return new GICheckQualifyPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemIdList = (List<String>) intent.getSerializableExtra("checkitem_ids");
        type = intent.getStringExtra("template_type");
        checkCode = intent.getIntExtra("check_qualify_code", 0);
        // Returns true only when the id list holds at least one entry.
        return ListUtils.isNotEmpty(checkItemIdList);
    }

    @Override
    protected void initView() {
        setTitleString("检查合格");

        // These service codes come back with picture results so onActivityResult can route photos
        // to the grid that asked; they must match cases 1 and 2 there.
        pgvQualified.setServiceCode(1);//合格
        pgvExcellent.setServiceCode(2);//优秀

        cbExcellent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                llExcellentInfo.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });

        // For the PGJF type the whole excellent section is hidden, so the box cannot be ticked on
        // screen and the excellent checks on submit are skipped.
        if (StringUtils.equalsStr(type, GITemplateTypeEnum.PGJF.getCode())) {
            llExcellent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tvSubmit})
    public void onViewClicked() {
        //有优秀 要校验
        if (cbExcellent.isChecked()) {
            // Stops at the first missing piece, so a ticked box needs both a note and at least one
            // picture before anything is saved.
            if (StringUtils.isEmpty(cevExcellent.getText())) {
                ToastUtils.showShort("请填写优秀做法说明");
                return;
            }

            if (ListUtils.isEmpty(pgvExcellent.getPicList())) {
                ToastUtils.showShort("请上传优秀做法图片");
                return;
            }
        }

        // The qualified note and pictures are not validated; only the excellent part is.
        GICheckQualifiedTab tab = new GICheckQualifiedTab();
        tab.busProjectId = UserMgr.getInstance().getProjectIdStr();
        tab.checkQualifiedContent = cevQualified.getText();
        tab.checkQualifiedAttach = pgvQualified.getPicList();

        // The excellent fields are copied even when the box is unticked; only excellenceFlag (1 or
        // 0) marks whether they apply.
        tab.excellenceFlag = cbExcellent.isChecked() ? 1 : 0;
        tab.checkExcellenceContent = cevExcellent.getText();
        tab.checkExcellenceAttach = pgvExcellent.getPicList();
        getPresenter().saveTab(this, type, checkCode, checkItemIdList, tab);
    }

    @Override
    public void saveResult(Boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showShort("保存成功");
            // The refresh event is posted after finish so screens that list check items reload the
            // new state.
            finish();
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GroupInspection.REFRESH));
        } else {
            ToastUtils.showShort("保存失败");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gi_check_qualify;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择或预览的回传请求码
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            switch (resultCode) {
                case RESULT_OK:
                    // service_code is read only under RESULT_OK, and any value other than 1 or 2
                    // is ignored.
                    int service_code = data.getIntExtra("service_code", 0);
                    switch (service_code) {
                        case 1://合格
                            pgvQualified.dealPhoto(requestCode, data);
                            break;
                        case 2://优秀
                            pgvExcellent.dealPhoto(requestCode, data);
                            break;
                    }
                    break;
            }
        }
    }
}
