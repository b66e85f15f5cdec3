/*
 * Fragment that shows the user's name, company and avatar, and routes four rows to other screens
 * or actions. Header data comes from the stored permission info when there is one, otherwise from
 * UserMgr's login data. Clearing the cache first asks for confirmation, then runs
 * UserPermisionMgr.clearCache with a progress subscriber and posts a CLEAR_CACHE event on success.
 * Three refresh events make requestData reread the header.
 */
package com.solvitec.hs.hgc.app.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.StatusBarUtil;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.activity.AboutActivity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.UserPermisionInfo;
import com.solvitec.hs.hgc.wigget.roundimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * “我的”：头像、姓名、单位，个人信息、意见反馈、清除缓存、关于我们
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    private CircleImageView headIV;
    private TextView nameTV;
    private TextView companyTV;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // From KitKat on, the header is padded down by the status-bar height. Earlier versions get
        // no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rootView.findViewById(R.id.rv_header).setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        }
        headIV = rootView.findViewById(R.id.img_head);
        nameTV = rootView.findViewById(R.id.tv_name);
        companyTV = rootView.findViewById(R.id.tv_company);
        rootView.findViewById(R.id.ll_info).setOnClickListener(this);
        rootView.findViewById(R.id.ll_feedback).setOnClickListener(this);
        rootView.findViewById(R.id.ll_clear).setOnClickListener(this);
        rootView.findViewById(R.id.ll_about).setOnClickListener(this);
    }

    /**
     * 头部显示保存的用户权限信息，没有时显示登录信息里的姓名
     */
    @Override
    protected void requestData() {
        // Read again on every call, so each refresh event picks up the newest stored info.
        UserPermisionInfo info = UserPermisionMgr.getInstance().getData();
        // The fallback to UserMgr happens only when the whole info object is null. A non-null info
        // with a null userName shows nullToBar's placeholder, not the login name.
        nameTV.setText(StringUtils.nullToBar(info != null ? info.userName : UserMgr.getInstance().getUserName()));
        companyTV.setText(StringUtils.nullToBar(info != null ? info.userCompanyName : UserMgr.getInstance().getCompanyName()));
        // The same icon is used while loading, on error and for a null model, so a missing
        // headImage still shows the default avatar.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.my_icon)
                .error(R.mipmap.my_icon)
                .fallback(R.mipmap.my_icon);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(info != null ? info.headImage : null).apply(options).into(headIV);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_info:
                MainJumpUtils.jumpToMyInfoActivity(getContext());
                break;
            case R.id.ll_feedback:
                MainJumpUtils.jumpToFeedbackListActivity(getContext());
                break;
            // The cast needs a host activity that extends BaseActivity. Clearing starts only from
            // the dialog's confirm button.
            case R.id.ll_clear:
                ((BaseActivity) getActivity()).showDialog("提示", "清除缓存会删除本地离线数据，确定清除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearCache();
                    }
                });
                break;
            case R.id.ll_about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
        }
    }

    private void clearCache() {
        UserPermisionMgr.getInstance().clearCache(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                showMsg("清除成功");
                // Posted only on success, so listeners never react to a failed clear.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.CLEAR_CACHE));
            }

            @Override
            public void onError(int code, Throwable e) {
                showMsg("清除失败");
            }
        }, getContext()));
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // 10016 用户信息更新，10065 头像/手机号修改，10073 切换企业
        if (event.code == EventBusTag.REFRESH_USER_INFO || event.code == EventBusTag.REFRESH_MY_INFO || event.code == EventBusTag.CHANGE_BUSINESS_FRAGMENT) {
            // Each of the three codes triggers the same full reread of the header. Other codes are
            // ignored.
            requestData();
        }
    }
}
