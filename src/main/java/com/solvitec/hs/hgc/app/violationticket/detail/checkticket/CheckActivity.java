/*
 * Screen for reviewing one ticket: the reviewer writes a note, then approves the ticket or sends
 * it back. getData accepts the intent only when the qaDeducteId extra is non-empty, and initView
 * puts that id into one CheckParam. Each button click copies the note into that param, sets the
 * status code for that button and calls the presenter. submitSucess shows the message and, on
 * success, posts VT_AUDIT on the default EventBus and finishes.
 */
package com.solvitec.hs.hgc.app.violationticket.detail.checkticket;

import android.content.Intent;
import android.view.View;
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

public class CheckActivity extends BaseActivity<CheckPresenter> implements ICheckView {
    private String qaDeducteId;
    private CheckParam param;

    @BindView(R.id.editCheck)
    CountEditView editCheck;
    @BindView(R.id.tvCheckBack)
    TextView tvCheckBack;
    @BindView(R.id.tvCheckAgree)
    TextView tvCheckAgree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    protected CheckPresenter createPresenter() {
        return new CheckPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        qaDeducteId = intent.getStringExtra("qaDeducteId");
        return StringUtils.isNotEmpty(qaDeducteId);
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void initView() {
        setTitleString("审核");
        param = new CheckParam();
        param.qaDeducteId = qaDeducteId;
    }

    @OnClick({R.id.tvCheckAgree, R.id.tvCheckBack})
    public void onViewClicked(View view) {
        // The note is not checked for emptiness here, unlike on the cancel screen, so it is sent
        // even when empty.
        param.reviewExplain = editCheck.getText().toString();
        // A click from any other id matches no case, so no request is sent, although the note has
        // already been copied.
        switch (view.getId()) {
            case R.id.tvCheckAgree://同意
                param.status = "1127511";
                getPresenter().requestData(this, param);
                break;
            case R.id.tvCheckBack://打回
                param.status = "1127512";
                getPresenter().requestData(this, param);
                break;
        }
    }

    @Override
    public void submitSucess(boolean isSucess, String message) {
        ToastUtils.showShort(message);
        if (isSucess){
            EventBus.getDefault().post(new EventMessage<String>(EventBusTag.VIOLATIONTICKET.VT_AUDIT));
            finish();
        }
    }
}
