/*
 * Completes a mobile-number login by having the user choose one business. getData takes the mobile
 * number and the business list from the intent, and fails on an empty list. Tapping a row marks it
 * as the only checked item and records its position. The login button sends the mobile number with
 * that business's code. On success a new UserInfo is saved, the user is marked as logged in, the
 * main screen opens and this one finishes.
 */
package com.solvitec.hs.hgc.app.main.login.choosebusiness;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.fragment.MyBusinessAdapter;
import com.solvitec.hs.hgc.app.main.login.LoginBusinessEntity;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BasePresenter;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.utils.EventUtils;

import java.util.List;

/**
 * 手机号登录的选择企业：列出该手机号可登录的企业，选中一个后登录进入主页
 */
public class LoginBusinessActivity extends BaseActivity {

    private String mobile;
    private List<LoginBusinessEntity.BusinessListBean> businessList;
    /**
     * -1 means nothing has been chosen yet, and login stops with a prompt while it holds that
     * value.
     */
    private int checkPosition = -1;

    @Override
    protected boolean getData(Intent intent) {
        mobile = intent.getStringExtra("login_mobile");
        // The serializable extra is cast to the list type. getData returns false when ListUtils
        // finds it null or empty.
        businessList = (List<LoginBusinessEntity.BusinessListBean>) intent.getSerializableExtra("login_business");
        return ListUtils.isNotEmpty(businessList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_business;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitleString("选择企业");
        RecyclerView contentRV = findViewById(R.id.rv_content);
        contentRV.setLayoutManager(new LinearLayoutManager(this));
        // The list given to the adapter is businessList, whose items the click handler below
        // flags.
        final MyBusinessAdapter adapter = new MyBusinessAdapter(this, businessList);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<LoginBusinessEntity.BusinessListBean>() {
            @Override
            public void onItemClickListner(View view, int position, LoginBusinessEntity.BusinessListBean data) {
                // Exactly one item ends up checked. For example, tapping index 2 of four rows sets
                // true on index 2 and false on 0, 1 and 3. Tapping the same row again keeps it
                // checked.
                for (int i = 0; i < businessList.size(); i++) {
                    businessList.get(i).isCheck = i == position;
                }
                checkPosition = position;
                // A full refresh covers both rows that may change: the previously checked row and
                // the new one.
                adapter.notifyDataSetChanged();
            }
        });
        contentRV.setAdapter(adapter);
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    @Override
    protected void execute() {

    }

    private void login() {
        if (checkPosition == -1) {
            showMsg("请选择企业");
            return;
        }
        // Captured as final for the callback, which reads its id and name after the request
        // returns.
        final LoginBusinessEntity.BusinessListBean business = businessList.get(checkPosition);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .mobileLogin(new MobileLoginParam(mobile, business.busBusinessCode)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<UserInfo>() {
                    @Override
                    public void onNext(UserInfo tab) {
                        // 与账号登录一样，只保留返回的token，其余信息进入主页后再取
                        UserInfo userInfo = new UserInfo();
                        // Only the token comes from the response. The mobile number and the chosen
                        // business's id and name come from this screen.
                        userInfo.token = tab.token;
                        userInfo.mobile = mobile;
                        userInfo.busBusinessId = business.busBusinessId;
                        userInfo.businessName = business.busBusinessName;
                        UserMgr.getInstance().setUserInfo(userInfo);
                        UserMgr.getInstance().setIsLogin(true);
                        MainJumpUtils.jumpMain(LoginBusinessActivity.this);
                        finish();
                        EventUtils.setEvent(LoginBusinessActivity.this, "登录");
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Every error shows the same message and leaves the screen and the
                        // selection as they were, so the user can retry.
                        showMsg("登录失败");
                    }
                }, this));
    }
}
