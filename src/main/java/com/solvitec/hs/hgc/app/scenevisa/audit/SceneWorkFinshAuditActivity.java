/*
 * Audit screen: reads the flow flag and record id from the launching Intent and lets the user type
 * a review note. Either the send-back or the pass button fills one shared SceneWorkFinshAuditParam
 * and hands it to the presenter, which picks the endpoint from isWorkFinsh. On success it shows a
 * toast, posts REFRESH_SCENEVISA on the default EventBus and closes.
 */
package com.solvitec.hs.hgc.app.scenevisa.audit;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SceneWorkFinshAuditActivity extends BaseActivity<SceneWorkFinshAuditPresenter> implements ISceneWorkFinshAuditView {

    @BindView(R.id.et_content)
    CountEditView contentET;

    /**
     * One instance is reused across clicks: each click overwrites reviewExplain and status, while
     * the ids set in getData stay as they are.
     */
    private SceneWorkFinshAuditParam param = new SceneWorkFinshAuditParam();
    private boolean isWorkFinsh;

    @Override
    protected SceneWorkFinshAuditPresenter createPresenter() {
        return new SceneWorkFinshAuditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_audit;
    }

    @Override
    protected boolean getData(Intent intent) {
        isWorkFinsh = intent.getBooleanExtra("isWorkFinsh", false);
        // Both ids come from the same ctDcCompleteId extra, so a missing extra leaves both at 0.
        param.ctVaCompleteId = intent.getIntExtra("ctDcCompleteId", 0);
        param.ctVaAccountId = intent.getIntExtra("ctDcCompleteId", 0);
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("审核");
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_back, R.id.tv_pass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://打回
                param.reviewExplain = contentET.getText();
                // The status code depends on both the button and the flow: send-back sends 1019413
                // when isWorkFinsh is true and 1019423 otherwise, while pass below sends 1019412
                // and 1019422.
                if(isWorkFinsh){
                    param.status = 1019413;
                }else{
                    param.status = 1019423;
                }
                getPresenter().submitAudit(this, isWorkFinsh, param);
                break;
            case R.id.tv_pass://通过
                param.reviewExplain = contentET.getText();
                if(isWorkFinsh){
                    param.status = 1019412;
                }else{
                    param.status = 1019422;
                }
                getPresenter().submitAudit(this, isWorkFinsh, param);
                break;
        }
    }

    @Override
    public void submitSucess(boolean success) {
        ToastUtils.showShort("提交成功~");
        // The success argument is ignored, so the toast and event always follow the callback. The
        // event is posted before finish() so subscribers hear of it while this screen still
        // exists.
        EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.REFRESH_SCENEVISA, true));
        finish();
    }
}
