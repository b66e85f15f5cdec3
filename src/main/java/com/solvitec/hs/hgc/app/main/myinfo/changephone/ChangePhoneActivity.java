/*
 * Changes or binds the user's mobile number in two steps. getCode requests an SMS code for an
 * 11-character number and locks the code button for 60 seconds. submit then sends the number and
 * the entered code through changeMobile. On success the new number goes into the UserMgr user info
 * and the cached permission info, REFRESH_MY_INFO is posted when cached info exists, and the page
 * closes. The is_edit_mobile extra only changes the title. onDestroy cancels any running
 * countdown.
 */
package com.solvitec.hs.hgc.app.main.myinfo.changephone;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.myinfo.MyInfoParam;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.network.RequestBusiness;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改（或绑定）手机号：获取短信验证码后提交新号码，成功后更新本地信息并通知各页面（10065）
 */
public class ChangePhoneActivity extends BaseActivity {

    /**
     * Defaults to false when the extra is missing, which gives the bind title.
     */
    private boolean isEditMobile;
    private EditText phoneET;
    private EditText codeET;
    private TextView codeTV;
    /**
     * Null until a code has been sent successfully; onDestroy checks for that.
     */
    private CountDownTimer timer;

    @Override
    protected boolean getData(Intent intent) {
        isEditMobile = intent.getBooleanExtra("is_edit_mobile", false);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitleString(isEditMobile ? "修改手机号" : "绑定手机号");
        phoneET = findViewById(R.id.et_phone);
        codeET = findViewById(R.id.et_code);
        codeTV = findViewById(R.id.tv_get_code);
        codeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void execute() {

    }

    private void getCode() {
        String mobile = phoneET.getText().toString();
        // Only the length is checked, not the characters, so any 11-character input passes to the
        // request.
        if (mobile.length() != 11) {
            showMsg("请输入正确的手机号");
            return;
        }
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getChangePhoneCode(mobile),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        showMsg("验证码已发送");
                        // The countdown starts only after the send succeeds, so a failed send
                        // leaves the button enabled for a retry.
                        startCountDown();
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        onFail(code, e, "验证码发送失败");
                    }
                }, this));
    }

    /**
     * 60秒内不能再次获取验证码
     */
    private void startCountDown() {
        codeTV.setEnabled(false);
        // Counts 60000 ms in 1000 ms ticks, keeping the button disabled until onFinish restores
        // it.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds; for example, 59500 ms remaining is shown
                // as 59秒.
                codeTV.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                codeTV.setEnabled(true);
                codeTV.setText("获取验证码");
            }
        }.start();
    }

    private void submit() {
        // Declared final because the success callback stores this exact number locally.
        final String mobile = phoneET.getText().toString();
        String code = codeET.getText().toString();
        // The number is checked before the code, so only the first problem found is shown.
        if (mobile.length() != 11) {
            showMsg("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码");
        } else {
            MyInfoParam param = new MyInfoParam();
            param.updateMobile = mobile;
            param.msgCode = code;
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().changeMobile(param),
                    new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // The new number is written to both local stores so screens reading
                            // either one see it.
                            UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                            userInfo.mobile = mobile;
                            UserMgr.getInstance().setUserInfo(userInfo);
                            UserPermisionInfo info = UserPermisionMgr.getInstance().getData();
                            if (info != null) {
                                info.userMobile = mobile;
                                UserPermisionMgr.getInstance().setData(info);
                                // 接收方会读取保存的用户信息，所以只在它存在时通知
                                EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_MY_INFO));
                            }
                            showMsg("修改成功");
                            finish();
                        }

                        @Override
                        public void onError(int code, Throwable e) {
                            onFail(code, e, "修改失败");
                        }
                    }, this));
        }
    }

    /**
     * Shared by both requests: codes 3004 and 3006 go to dealNetError, and any other code shows
     * the caller's message.
     */
    private void onFail(int code, Throwable e, String msg) {
        if (code == 3004 || code == 3006) {
            dealNetError(code, e);
        } else {
            showMsg(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating codeTV once the activity is being
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
