/*
 * Shows the signed-in user's profile: avatar, name, login name, mobile and company from the data
 * held by UserPermisionMgr, plus a switch saved in UserMgr as the wifi-auto setting. Taps on the
 * rows open the change-password, change-avatar and change-phone screens or the tvYszc web page.
 * The exit button asks for confirmation, calls the logout endpoint and resets the app to the login
 * screen. The menu item uploads the local XLog file to Tencent COS once storage permission is
 * granted, and mCommonLoading stays shown until the attempt ends. A REFRESH_MY_INFO event rereads
 * UserPermisionMgr and updates the phone and avatar in place.
 */
package com.solvitec.hs.hgc.app.main.myinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.loading.CommonLoading;
import com.elvishew.xlog.XLog;
import com.hl.tencentcloud.cos.TencentCosUtil;
import com.hl.tencentcloud.cos.TransferListener;
import com.hl.utils.XLogUtil;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferState;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.MyApplication;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.EventUtils;
import com.solvitec.hs.hgc.wigget.roundimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.img_head)
    CircleImageView iconIV;
    @BindView(R.id.tv_name)
    TextView nameTV;
    @BindView(R.id.tv_zhanghao)
    TextView zhTV;
    @BindView(R.id.tv_phone)
    TextView phoneTV;
    @BindView(R.id.tv_ssdw)
    TextView ssdwTV;
    @BindView(R.id.switch1)
    SwitchCompat switch1;
    /**
     * Snapshot of UserPermisionMgr data taken in initView and also passed to the change-password
     * screen; when it is null, the profile views keep their layout contents.
     */
    private UserPermisionInfo userInfo;

    /**
     * Avatar URL currently shown; set from userInfo in initView and replaced on each
     * REFRESH_MY_INFO event.
     */
    private String headImageUrl;

    @Override
    protected void initView() {
        setTitleString("个人信息");
        setMenuString("上传日志");
        userInfo = UserPermisionMgr.getInstance().getData();

        switch1.setChecked(UserMgr.getInstance().getIsWifiAuto());
        // The listener is attached after setChecked, so restoring the saved state does not write
        // it back to UserMgr; only user toggles are saved.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                UserMgr.getInstance().setIsWifiAuto(b);
            }
        });

        if (userInfo != null) {

            headImageUrl = userInfo.headImage;

            // The same default icon is used while loading, on load failure and when the URL is
            // null, so a user without an avatar still sees my_icon.
            RequestOptions options = new RequestOptions()
                    .placeholder(getResources().getDrawable(R.mipmap.my_icon))
                    .error(getResources().getDrawable(R.mipmap.my_icon))
                    .fallback(getResources().getDrawable(R.mipmap.my_icon));

            Glide.with(this)
                    .load(headImageUrl)
                    .apply(options)
                    .into(iconIV);

            nameTV.setText(StringUtils.nullToBar(userInfo.userName));
            zhTV.setText(StringUtils.nullToBar(userInfo.userLoginName));
            // An empty mobile number is shown as "暂无" instead of a blank row.
            phoneTV.setText(StringUtils.isEmpty(userInfo.userMobile) ? "暂无" : userInfo.userMobile);
            ssdwTV.setText(StringUtils.nullToBar(userInfo.userCompanyName));
        }

        // Created at the end of initView; onTvMenuClick calls showLoading on it, so the menu
        // relies on initView having run first.
        mCommonLoading = new CommonLoading(this, "日志上传中...");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Returns true unconditionally, because this screen reads no Intent extras.
     */
    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    /**
     * No presenter: this screen sends its requests directly through RequestBusiness.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void execute() {

    }

    @Override
    public void onTvMenuClick() {
        // Maps AppConfig.environment to a folder name for the log path: 3 gives "Develop", 0 gives
        // "Test", 1 gives "Release", and any other value, such as 2, gives "未知渠道".
        String environment = AppConfig.environment == 3 ? "Develop" :
                AppConfig.environment == 0 ? "Test" :
                        AppConfig.environment == 1 ? "Release" : "未知渠道";
        // Uses "未登录" when UserMgr holds no UserInfo, so the object key still has a user segment.
        String loginName = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserName() : "未登录";
        // The dialog is shown before the permission request; uploadLog closes it on transfer
        // success or failure, on permission denial and on a permission error.
        mCommonLoading.showLoading();
        uploadLog(environment, loginName);
    }

    /**
     * Click handler for the views wired in MyInfoActivity_ViewBinding; ids without a case do
     * nothing.
     */
    @OnClick({R.id.ll_change_pw, R.id.ll_head, R.id.ll_phone, R.id.btn_exit, R.id.tvYszc})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_pw:
                //修改密码
                MainJumpUtils.jumpToChangeWordActivity(MyInfoActivity.this, userInfo);
                break;
            case R.id.ll_head:
                //修改头像
                MainJumpUtils.jumpToChangeHeadImageActivity(MyInfoActivity.this);


                break;
            case R.id.ll_phone:
                //修改手机号码
                MainJumpUtils.jumpToChangePhoneActivity(MyInfoActivity.this, true);
                break;
            case R.id.btn_exit:
                //退出登录
                showDialog("提示", "确定退出吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The logout request is sent without waiting for it: the local logout
                        // below runs at once, whatever the server answers.
                        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                                        .loginOut(UserMgr.getInstance().getAndroidId(MyInfoActivity.this)),
                                new CustomSubscriber<Object>(new SubscriberOnNextListener<Object>() {
                                    @Override
                                    public void onNext(Object o) {

                                    }
                                }));

                        //上传埋点信息
                        EventUtils.setEvent(MyInfoActivity.this, "退出登录");

                        // Clears the login flag and calls exitApp before popping every activity on
                        // the stack and opening the login screen; finish() then closes this one.
                        UserMgr.getInstance().setIsLogin(false);
                        ((MyApplication) getApplication()).exitApp();
                        ActivityStackManager.getActivityStackManager().popAllActivity();
                        MainJumpUtils.jumpToLoginActivity(MyInfoActivity.this);
                        finish();
                    }
                });
                break;
            case R.id.tvYszc:
                MainJumpUtils.jumpToSplashWebView(this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, which the view updates below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.REFRESH_MY_INFO) {
            //更新手机号和头像

            UserPermisionInfo info = UserPermisionMgr.getInstance().getData();

            // Rereads UserPermisionMgr instead of the event payload, so the manager must be
            // updated before REFRESH_MY_INFO is posted.
            phoneTV.setText(StringUtils.isEmpty(info.userMobile) ? "暂无" : info.userMobile);

            RequestOptions options = new RequestOptions()
                    .placeholder(getResources().getDrawable(R.mipmap.my_icon))
                    .error(getResources().getDrawable(R.mipmap.my_icon))
                    .fallback(getResources().getDrawable(R.mipmap.my_icon));

            Glide.with(this)
                    .load(info.headImage)
                    .apply(options)
                    .into(iconIV);
            // Keeps the field in step with the avatar now shown.
            headImageUrl = info.headImage;
        }

    }

    private CommonLoading mCommonLoading;

    /**
     * Builds the COS object key, then asks for storage permission before uploading. For
     * environment "Test" and login name "user1", the key is "YMLog/Test/壹键通/" + current date +
     * "/Android/" + app version + "/user1_", with the log file's name appended on upload.
     */
    private void uploadLog(String environment, String loginName) {
        String objectName = "YMLog/" + environment + "/壹键通/" + DateUtils.getCurrentDate()
                + "/Android/" + QMUIPackageHelper.getAppVersion(MyInfoActivity.this) + "/" + loginName + "_";
        RxPermissions rxPermissions = new RxPermissions(MyInfoActivity.this);
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                // RxPermissions emits one Boolean for the single permission requested.
                if (granted) {
                    // Uploads the current XLog file under objectName plus the file's own name,
                    // using a default TransferConfig.
                    TencentCosUtil.INSTANCE.uploadFile("YOUR_COS_LOG_BUCKET",
                            objectName + XLogUtil.INSTANCE.getLogFile().getName(),
                            XLogUtil.INSTANCE.getLogFile().getAbsolutePath(),
                            new TransferConfig.Builder().build(),
                            new TransferListener() {
                                @Override
                                public void onTransferProgress(int progress) {
                                    XLog.i("onTransferProgress " + progress);
                                }

                                @Override
                                public void onTransferSuccess(String resultUrl) {
                                    mCommonLoading.closeLoading();
                                    XLog.i("onTransferSuccess " + resultUrl);
                                    // The toast is posted through runOnUiThread, since this
                                    // callback is not assumed to run on the main thread.
                                    runOnUiThread(() -> ToastUtils.showShort("日志上传成功"));
                                }

                                @Override
                                public void onTransferFail(String msg) {
                                    mCommonLoading.closeLoading();
                                    XLog.i("onTransferFail " + msg);
                                    runOnUiThread(() -> ToastUtils.showShort("日志上传失败"));
                                }

                                @Override
                                public void onTransState(TransferState state) {
                                    XLog.i("onTransState " + state.name());
                                }
                            });
                } else {
                    // Permission denied: no upload is attempted and the dialog closes at once.
                    mCommonLoading.closeLoading();
                    ToastUtils.showShort("无存储权限，日志上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed permission request closes the dialog without showing a toast.
                mCommonLoading.closeLoading();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
