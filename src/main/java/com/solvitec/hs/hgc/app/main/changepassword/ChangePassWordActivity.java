/*
 * Lets the user change their password without a presenter. getData requires a UserPermisionInfo in
 * the intent. initView shows that info's login name and wires the submit button. submit validates
 * the three inputs locally, then calls changePW through RequestBusiness with busUserId and the two
 * passwords. The screen closes on success.
 */
package com.solvitec.hs.hgc.app.main.changepassword;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.network.RequestBusiness;

/**
 * 修改密码。"user_id" 里是整个 UserPermisionInfo（见 MainJumpUtils.jumpToChangeWordActivity）
 */
public class ChangePassWordActivity extends BaseActivity {

    private UserPermisionInfo userInfo;
    private EditText oldET;
    private EditText newET;
    private EditText confirmET;

    @Override
    protected boolean getData(Intent intent) {
        // The extra is cast to UserPermisionInfo. If it is absent, getData returns false.
        userInfo = (UserPermisionInfo) intent.getSerializableExtra("user_id");
        return userInfo != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitleString("修改密码");
        ((TextView) findViewById(R.id.tv_account)).setText(StringUtils.nullToBar(userInfo.userLoginName));
        oldET = findViewById(R.id.et_old);
        newET = findViewById(R.id.et_new);
        confirmET = findViewById(R.id.et_confirm);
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

    private void submit() {
        String oldPw = oldET.getText().toString();
        String newPw = newET.getText().toString();
        // The checks run in order and stop at the first failure: empty old password, empty new
        // password, then a mismatch with the confirmation. For example, old "a", new "b" and
        // confirm "c" shows only the mismatch message. Input is not trimmed, so spaces count.
        if (TextUtils.isEmpty(oldPw)) {
            showMsg("请输入原密码");
        } else if (TextUtils.isEmpty(newPw)) {
            showMsg("请输入新密码");
        } else if (!newPw.equals(confirmET.getText().toString())) {
            showMsg("两次输入的新密码不一致");
        } else {
            // The confirmation text is not sent. Only busUserId and the old and new passwords go
            // to changePW.
            RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                            .changePW(new ChangePWParam(userInfo.busUserId, oldPw, newPw)),
                    new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                        @Override
                        public void onNext(Object o) {
                            showMsg("修改成功");
                            // The screen closes only after the server has accepted the change.
                            finish();
                        }

                        @Override
                        public void onError(int code, Throwable e) {
                            // These two codes go to the shared dealNetError handler. Every other
                            // error shows a plain failure message and leaves the screen open.
                            if (code == 3004 || code == 3006) {
                                dealNetError(code, e);
                            } else {
                                showMsg("修改失败");
                            }
                        }
                    }, this));
        }
    }
}
