/*
 * Login screen: on start it requests storage, location and Wi-Fi permissions, and on tap it checks
 * that enterprise code, user name and password are filled in and sends them in a login request. On
 * success the returned token and the typed credentials are stored through UserMgr and MainActivity
 * replaces this screen; on failure the error message is shown. The eye icon switches the password
 * field between masked and plain text.
 */
package com.solvitec.hs.hgc.app.main.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.main.MainActivity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.httpparam.LoginParam;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.EventUtils;

import io.reactivex.Observable;

public class LoginActivity extends BaseActivity {

    /**
     * Next action of the eye icon: true means a tap reveals the password, false means the tap
     * masks it again.
     */
    private boolean isShow = true ;
    @BindView(R.id.tv_qiye)
    EditText txtCrop;
    @BindView(R.id.tv_username)
    EditText txtUsername;
    @BindView(R.id.tv_pwd)
    EditText txtPwd;
    @BindView(R.id.bt_login)
    TextView btnLogin;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // This storage and location request runs only while write-storage is not granted; the
        // Wi-Fi request below runs on every call, and both use request code 0.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){//动态请求sd权限
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_WIFI_STATE,android.Manifest.permission.CHANGE_WIFI_STATE}, 0);
        QMUIDisplayHelper.hasInternet(this);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }
    private void login() {
        // Appending an empty string turns each Editable into a String; TextUtils.isEmpty then
        // rejects only empty text, so input made only of spaces passes.
        final String businessCode = txtCrop.getText()+ "";
        final String userName = txtUsername.getText()+"";
        final String password = txtPwd.getText()+ "";
        // Only the first empty field, in screen order, gets a prompt, and no request is sent until
        // all three are filled.
        if (TextUtils.isEmpty(businessCode)) {
            showMsg("请输入企业号");
        }else if (TextUtils.isEmpty(userName)) {
            showMsg("请输入用户名");
        }else if (TextUtils.isEmpty(password)) {
            showMsg("请输入密码");
        } else {
            LoginParam param = new LoginParam(businessCode, userName, password);
            Observable<BaseResponse<UserInfo>> observable = RequestBusiness.getInstance().getAPI().login(param);
            RequestBusiness.getInstance().toSubscribe(observable, new ProgressSubscriber<>(new SubscriberOnNextListener<UserInfo>() {
                @Override
                public void onNext(UserInfo tab) {
                    // Only the token comes from the server reply; enterprise code, login name and
                    // password are the values typed here, captured as final locals.
                    UserInfo userInfo = new UserInfo();
                    userInfo.token = tab.token;
                    userInfo.entCode = businessCode;
                    userInfo.loginName = userName;
                    userInfo.password = password;
                    // User data and the logged-in flag are stored before jump(), so they are in
                    // place before MainActivity starts.
                    UserMgr.getInstance().setUserInfo(userInfo);
                    UserMgr.getInstance().setIsLogin(true);
                    jump();
                    EventUtils.setEvent(LoginActivity.this,"登录");
                }

                @Override
                public void onError(int code, Throwable e) {
                    showMsg(e.getMessage());
                }
            }, this));
        }
    }

    /**
     * finish() removes the login screen, so going back from MainActivity does not return here.
     */
    private void jump() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Example: with isShow true a tap shows plain text and the biyan icon, then isShow turns
     * false; the next tap masks the text, restores login_show and sets isShow back to true.
     */
    @OnClick(R.id.iv_pwd)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd:
                if(isShow) {
                    //如果选中，显示密码
                    txtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    view.setBackgroundResource(R.mipmap.biyan);
                } else {
                    //否则隐藏密码
                    txtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    view.setBackgroundResource(R.mipmap.login_show);
                }
                txtPwd.postInvalidate();
                isShow = !isShow;
                break;
            default:  break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void execute() {

    }
}
