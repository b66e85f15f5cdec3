/*
 * Lets the user finish the rectification of one question by entering a description and adding
 * photos. The question comes from the intent. execute asks the presenter for the question's batch,
 * and getBatchResult then decides whether the picture grid may use the album and whether text and
 * photos are required. On submit, the text, the current time and the picture list are written into
 * the question's remade-user bean, and the question goes to the presenter for saving. A successful
 * save posts a REFRESH event and closes the screen.
 */
package com.solvitec.hs.hgc.app.thirdinspection.question.finshwork;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIBatchTab;
import com.solvitec.hs.hgc.app.thirdinspection.common.tab.TIQuestionTab;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.picgridview.PicGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TIQuestionFinshWorkActivity extends BaseActivity<TIQuestionFinshWorkPresenter> implements TIQuestionFinshWorkView {

    @BindView(R.id.et_content)
    CountEditView contentET;
    @BindView(R.id.picGridView)
    PicGridView picGridView;

    private TIQuestionTab qustionTab;

    /**
     * Stays false until getBatchResult runs, so a submit before then skips both emptiness checks.
     */
    private boolean isRequire;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_qustion_finsh_public;
    }

    @Override
    protected TIQuestionFinshWorkPresenter createPresenter() {
        return new TIQuestionFinshWorkPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        qustionTab = (TIQuestionTab) intent.getSerializableExtra("Question_Info");
        // Returns false when the "Question_Info" extra is missing. The other methods use
        // qustionTab without a null check.
        return qustionTab != null;
    }

    @Override
    protected void initView() {
        setTitleString("完成整改");
    }

    @Override
    protected void execute() {
        // The batch flags arrive later through getBatchResult, not as a return value.
        getPresenter().getBatch(this, qustionTab.thirdInspectBatchId);
    }

    @OnClick({R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit://提交
                // Text and photos are checked only when the batch, or the question as a fallback,
                // marks them required. Otherwise an empty description and no pictures are
                // accepted.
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
                // Without a remade-user bean nothing is saved and only a toast is shown.
                if (qustionTab.getRemadeUserBean() != null) {
                    TIQuestionTab.RemadeUserBean remadeUserBean = qustionTab.getRemadeUserBean();
                    remadeUserBean.remadeRemark = contentET.getText();
                    // The completion time is taken at submit time, in milliseconds, and goes into
                    // the saved operation record.
                    remadeUserBean.remadeTime = DateUtils.getCurrentTimeMillis();
                    remadeUserBean.remadeAttachs = picGridView.getPicList();
                    qustionTab.setRemadeUser(remadeUserBean);
                    getPresenter().submitAudit(this, qustionTab);
                } else {
                    ToastUtils.showShort("整改人为空");
                }
                break;
        }
    }

    @Override
    public void getBatchResult(List<TIBatchTab> tabs) {
        if (ListUtils.isNotEmpty(tabs)) {
            // Only the first matching batch row is read. Any further rows with the same batch id
            // are ignored.
            picGridView.setIsUseAblum(tabs.get(0).remadeAlbumFlag);
            isRequire = tabs.get(0).remadeRequireFlag;
            if (isRequire) {
                contentET.setHintText("请输入整改说明(必填)");
            }
        } else {
            // When no batch row is found locally, the question's own album and required flags are
            // used instead.
            picGridView.setIsUseAblum(qustionTab.remadeAlbumFlag);
            isRequire = qustionTab.remadeRequireFlag;
            if (isRequire) {
                contentET.setHintText("请输入整改说明(必填)");
            }
        }
    }

    @Override
    public void submitSucess(boolean isSucess) {
        // On failure the screen stays open with its inputs, so the user can submit again.
        if (!isSucess) {
            ToastUtils.showShort("提交失败~");
            return;
        }
        ToastUtils.showShort("提交成功~");
        // TIQuestionNoticeListActivity finishes itself on this REFRESH code, so a completed submit
        // also closes that list.
        EventBus.getDefault().post(new EventMessage(EventBusTag.ThirdInspection.REFRESH));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picture request codes with RESULT_OK reach the grid. A cancelled pick or
        // doodle leaves the grid unchanged.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }
}
