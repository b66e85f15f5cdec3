/*
 * Screen for cancelling one ticket with a required remark. getData accepts the intent only when
 * the qaDeducteId extra is non-empty. initView then puts that id into a CancelParam, so a submit
 * click only adds the remark and passes the param to the presenter. submitSucess shows the message
 * and, on success, posts a VT_AUDIT event on the default EventBus and closes the screen.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.cancelticket;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CancelTicketActivity extends BaseActivity<CancekTicketPresenter> implements ICancelTicketView {
    private String deducteId, editMessage;
    private CancelParam param;

    @BindView(R.id.editCancel)
    CountEditView editCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_ticket;
    }

    @Override
    protected CancekTicketPresenter createPresenter() {
        return new CancekTicketPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        deducteId = intent.getStringExtra("qaDeducteId");
        if (StringUtils.isNotEmpty(deducteId))
            return true;
        else
            return false;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void initView() {
        setTitleString("作废奖罚单");
        param = new CancelParam();
        // The same param is reused on every click, so a retry after a failure sends the same id
        // with the newest remark.
        param.qaDeducteId=deducteId;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        editMessage=editCancel.getText().toString();
        // An empty remark is stopped here with a toast, and no request is sent.
        if (StringUtils.isNotEmpty(editMessage)){
            param.cancelRemark=editMessage;
            getPresenter().requestData(this,param);
        }else {
            ToastUtils.showShort("作废说明不能为空");
        }
    }

    @Override
    public void submitSucess(boolean isSucess, String message) {
        ToastUtils.showShort(message);
        if (isSucess){
            // A failed submit skips this branch, so the screen stays open for another try.
            EventBus.getDefault().post(new EventMessage<String>(EventBusTag.VIOLATIONTICKET.VT_AUDIT));
            finish();
        }
    }
}
