/*
 * Screen for submitting an acceptance request for one model. It reads the model id and its check
 * points from the launching Intent, shows one card per check point for attaching photos, and on
 * submit checks the remark and photo count before handing the filled ShowPlanApplyParam to the
 * presenter. The presenter answers through submitSucess, which on success posts a refresh event
 * and closes the screen. Photo results arrive in onActivityResult and go on to the cards.
 */
package com.solvitec.hs.hgc.app.showplan.apply;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.progressplan.common.informationview.DetailInformationCardItemBean;
import com.solvitec.hs.hgc.app.showplan.detail.detailfragment.ShowPlanDetailInfo;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.controler.PicMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.wigget.informationview.InformationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowPlanApplyActivity extends BaseActivity<ShowPlanApplyPresenter> implements IShowPlanApplyView {

    /**
     * Created in the constructor so getData can write modelId into it; the same object is reused
     * on every submit tap.
     */
    private ShowPlanApplyParam param;

    private List<ShowPlanDetailInfo.BasicInfoBean.ModelChecksBean> modelImgList;

    @BindView(R.id.infromationView)
    InformationView informationView;

    @BindView(R.id.et_remark)
    CountEditView remarkET;

    public ShowPlanApplyActivity() {
        param = new ShowPlanApplyParam();
    }

    @Override
    protected ShowPlanApplyPresenter createPresenter() {
        return new ShowPlanApplyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_plan_apply;
    }

    @Override
    protected boolean getData(Intent intent) {
        param.modelId = intent.getIntExtra("model_id",0);
        // Unchecked cast of the list the launcher stored, and null when the extra is absent. A
        // missing or empty list leaves modelChecks empty, so the request goes out without photos.
        modelImgList = (List<ShowPlanDetailInfo.BasicInfoBean.ModelChecksBean>) intent.getSerializableExtra("model_img");
        // A missing extra reads as 0, so an absent id and a zero id both make getData return
        // false.
        return param.modelId != 0;
    }

    @Override
    protected void initView() {
        setTitleString("申请验收");
    }

    @Override
    protected void execute() {
        if(ListUtils.isNotEmpty(modelImgList)){
            List<DetailInformationCardItemBean> infos = new ArrayList<>();
            for(int i = 0 ; i < modelImgList.size(); i++){
                // One card per check point, built from its id, position and standard in list
                // order.
                infos.add(new DetailInformationCardItemBean(modelImgList.get(i).modelCheckId,modelImgList.get(i).modelCheckPosition,modelImgList.get(i).modelCheckStandard));
            }
            informationView.setData(infos);
        }
    }

    @OnClick({R.id.tv_submit})
    public void onViewClick(View view) {
        if (R.id.tv_submit == view.getId()) {
            List<DetailInformationCardItemBean> files = informationView.getInformationFile();
            String remark = remarkET.getText();
            if(StringUtils.isEmpty(remark)){
                ToastUtils.showLong("验收说明必填~");
                return;
            }
            if(ListUtils.isNotEmpty(modelImgList)) {
                // Only the counts are compared: with 3 check points and 2 entries from
                // getInformationFile, the submit stops here.
                if(modelImgList.size()!=files.size()){
                    //验收点照片必传
                    ToastUtils.showLong("验收点照片必传~");
                    return;
                }
                // Cleared first so that a second tap after a failed submit rebuilds the list and
                // does not append duplicates.
                param.modelChecks.clear();
                for(int i = 0 ; i < files.size(); i++){
                    param.modelChecks.add(new ShowPlanApplyParam.ModelImg(files.get(i).id,files.get(i).imgUrls));
                }
            }
            param.applyExplain = remark;
            showLoading();
            getPresenter().submitData(this,param);
        }
    }

    @Override
    public void submitSucess(boolean success, String desc) {
        ToastUtils.showLong(desc);
        // On failure the screen stays open with param intact, so the user can submit again.
        if (success) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_SHOW_PLAN, success));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker or doodle results with RESULT_OK reach the cards; cancelled or other
        // requests are ignored.
        if ((requestCode == PicMgr.REQUEST_CODE_FINSH || requestCode == PicMgr.REQUEST_CODE_DOODLE) && resultCode == RESULT_OK) {
            this.informationView.dealPhoto(requestCode, data);
        }
    }
}
