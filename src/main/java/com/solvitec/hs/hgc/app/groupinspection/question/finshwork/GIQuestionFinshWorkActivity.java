/*
 * Lets the assignee record a rectification for a group-inspection question as an explanation text
 * and photos, then submit it. The question arrives serialized in the intent, and execute asks the
 * presenter for the question's batch. getBatchResult then decides, from the batch or else from the
 * question itself, whether text and photos are mandatory and whether the album may be used.
 * Submitting copies the input into the question's remade-user bean and hands the question to the
 * presenter, whose outcome returns through submitSucess. Photo and doodle results come back
 * through onActivityResult into the picture grid.
 */
package com.solvitec.hs.hgc.app.groupinspection.question.finshwork;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIBatchTab;
import com.solvitec.hs.hgc.app.groupinspection.common.tab.GIQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  问题任务-详情-提交
 */
public class GIQuestionFinshWorkActivity extends BaseActivity<GIQuestionFinshWorkPresenter> implements GIQuestionFinshWorkView {
    @BindView(R.id.et_content)
    CountEditView contentET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;

    /**
     * Question being finished; set in getData and changed in place on submit, so the presenter
     * saves this same object.
     */
    private GIQuestionTab qustionTab;
    /**
     * False until getBatchResult sets it; while false, onViewClick checks neither the text nor the
     * photos.
     */
    private boolean isRequire;      // 是否必填
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_qustion_finsh_public;
    }

    @Override
    protected GIQuestionFinshWorkPresenter createPresenter() {
        return new GIQuestionFinshWorkPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        qustionTab = (GIQuestionTab) intent.getSerializableExtra("Question_Info");
        // A false return reports that the intent carried no question.
        return qustionTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("完成整改");
    }

    @Override
    protected void execute() {
        // The batch id stored on the question keys the lookup whose rows arrive in getBatchResult.
        getPresenter().getBatch(this,qustionTab.groupInspectBatchId);
    }

    @OnClick({R.id.tv_submit})
    public void onViewClick(View v){
        if(v.getId()==R.id.tv_submit){
            if (isRequire) {
                if (StringUtils.isEmpty(contentET.getText())) {
                    ToastUtils.showShort("整改说明不能为空~");
                    return;
                }
                if (ListUtils.isEmpty(picGridView.getPicList())) {
                    ToastUtils.showShort("整改照片不能为空~");
                    return;
                }
            }
            // Without a remade-user bean there is nowhere to store the input, so nothing is
            // submitted.
            if(qustionTab.getRemadeUserBean()!=null) {
                GIQuestionTab.RemadeUserBean bean = qustionTab.getRemadeUserBean();
                bean.remadeRemark=contentET.getText();
                // Taken at click time; the presenter later copies it into the operation record as
                // its update time.
                bean.remadeTime=DateUtils.getCurrentTimeMillis();
                bean.remadeAttachs=picGridView.getPicList();
                qustionTab.setRemadeUser(bean);
                getPresenter().submitAudit(this, qustionTab);
            }else {
                ToastUtils.showShort("整改人为空");
            }
        }
    }

    @Override
    public void submitSucess(boolean isSeccess) {
        if (!isSeccess) {
            ToastUtils.showShort("提交失败~");
            return;
        }
        ToastUtils.showShort("提交成功~");
        // Posts the group-inspection REFRESH event; the notice list screen, for example, finishes
        // itself when it receives it.
        EventBus.getDefault().post(new EventMessage<String>(EventBusTag.GroupInspection.REFRESH));
        finish();
    }

    @Override
    public void getBatchResult(List<GIBatchTab> batchTabs) {
        // Only the first batch row is used; with no rows, the question's own album and required
        // flags apply instead.
        if (ListUtils.isNotEmpty(batchTabs)){
            picGridView.setIsUseAblum(batchTabs.get(0).remadeAlbumFlag);
            isRequire=batchTabs.get(0).remadeRequireFlag;
            if (isRequire) {
                contentET.setHintText("请输入整改说明(必填)");
            }
        }else {
            picGridView.setIsUseAblum(qustionTab.remadeAlbumFlag);
            isRequire=qustionTab.remadeRequireFlag;
            if (isRequire) {
                contentET.setHintText("请输入整改说明(必填)");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the finish-photo and doodle request codes with RESULT_OK reach dealPhoto; other or
        // cancelled results are ignored here.
        if (requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) {
            if (Activity.RESULT_OK == resultCode) {
                picGridView.dealPhoto(requestCode,data);
            }
        }
    }
}
