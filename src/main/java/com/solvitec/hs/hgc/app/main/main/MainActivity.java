/*
 * Hosts the five-tab main screen: a ViewPager of fragments driven by a bottom bar, where chooseTab
 * resets every icon and label to its unselected look and then highlights, animates and shows the
 * chosen page. On creation initAPP refreshes tokens and asks the presenter for app info, push
 * info, message data and the business list; the answers come back through the IMainView callbacks.
 * The first non-empty business list builds a popup for picking another business. Confirming a pick
 * writes it into the stored user info and asks the presenter to switch; replaceBusinessResult then
 * reruns initAPP and posts the change on EventBus. EventBus events also trigger APK installation
 * after a download and the handling of tapped notifications.
 */
package com.solvitec.hs.hgc.app.main.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.UserInfo;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.tbruyelle.rxpermissions2.Permission;
import com.umeng.message.entity.UMessage;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.MainJumpUtils;
import com.solvitec.hs.hgc.app.main.appservice.AppServiceFragment;
import com.solvitec.hs.hgc.app.main.fragment.MyBusinessAdapter;
import com.solvitec.hs.hgc.app.main.fragment.MyFragment;
import com.solvitec.hs.hgc.app.main.home.HomeFragment;
import com.solvitec.hs.hgc.app.main.login.LoginBusinessEntity;
import com.solvitec.hs.hgc.app.main.main.message.MessageEntity;
import com.solvitec.hs.hgc.app.main.main.message.MessageParam;
import com.solvitec.hs.hgc.app.main.todo.list.ToDoFragment;
import com.solvitec.hs.hgc.app.main.tongji.TongJiFragment;
import com.solvitec.hs.hgc.base.BaseActivity;
import com.solvitec.hs.hgc.base.BaseFragment;
import com.solvitec.hs.hgc.common.MyApplication;
import com.solvitec.hs.hgc.common.controler.PermissionsMgr;
import com.solvitec.hs.hgc.common.controler.UMMgr;
import com.solvitec.hs.hgc.common.controler.UserPermisionMgr;
import com.solvitec.hs.hgc.common.controler.VersionMgr;
import com.solvitec.hs.hgc.common.model.EventBusTag;
import com.solvitec.hs.hgc.common.model.EventMessage;
import com.solvitec.hs.hgc.common.model.Version;
import com.solvitec.hs.hgc.network.RequestBusiness;
import com.solvitec.hs.hgc.network.upload.RetrofitClient;
import com.solvitec.hs.hgc.updata.UpdateManager;
import com.solvitec.hs.hgc.utils.ToastUtils;
import com.solvitec.hs.hgc.utils.UpdateDialog;
import com.solvitec.hs.hgc.wigget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {
    @BindView(R.id.iv_daiban)
    ImageView daibanIV;//待办
    @BindView(R.id.iv_service)
    ImageView serviceIV;
    @BindView(R.id.iv_tongji)
    ImageView tongjiIV;
    @BindView(R.id.iv_mine)
    ImageView mineIV;
    @BindView(R.id.tv_daiban)
    TextView daibanTV;//待办
    @BindView(R.id.tv_service)
    TextView serviceTV;
    @BindView(R.id.tv_tongji)
    TextView tongjiTV;
    @BindView(R.id.tv_mine)
    TextView mineTV;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_todo)
    ImageView ivTodo;
    @BindView(R.id.tv_todo)
    TextView tvTodo;
    @BindView(R.id.llUnbind)
    LinearLayout llUnbind;
    /**
     * Built once in initView and shared by all five tab icons, so every tab tap plays the same
     * press effect.
     */
    private AnimationSet animationSet;
    private HomeFragment daibanFragmen;
    private ToDoFragment toDoFragmen;
    private AppServiceFragment appServiceFragment;
    private MyFragment myFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long exitTime;

    /**
     * Stays null until getBusinessListResult receives a non-empty list; showBusinessPop does
     * nothing before then.
     */
    private PopupWindow popupWindow;
    /**
     * Attributes of this activity's window. Alpha is set to 0.55 while the business popup is shown
     * and back to 1 when it closes.
     */
    private WindowManager.LayoutParams windowlp;
    private RecyclerEmptyView revBusiness;
    /**
     * Index into businessList of the row last tapped in the popup. -1 means no row has been
     * tapped, and Confirm then only closes the popup.
     */
    private int checkPosition = -1;
    /**
     * Rows from the latest business list result, read by Confirm.
     */
    private List<LoginBusinessEntity.BusinessListBean> businessList;


    private int[] mIconUnselectIds = {
            R.mipmap.app_daiban, R.mipmap.app_todo,
            R.mipmap.app_service, R.mipmap.app_tongji, R.mipmap.app_my
    };
    private int[] mIconSelectIds = {
            R.mipmap.app_daiban_hit, R.mipmap.app_todo_hit,
            R.mipmap.app_service_hit, R.mipmap.app_tongji_hit, R.mipmap.app_my_hit
    };

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        hideBack();
        initAPP();
        // Taken here, before any popup exists, because every popup listener and showBusinessPop
        // write alpha through this reference.
        windowlp = getWindow().getAttributes();
        // accept can fire once per granted permission; isFirst limits the version check to the
        // first grant. A refusal only shows a toast.
        PermissionsMgr.getInstance().requestPermissions(this, new PermissionsMgr.OnPermissionsListener() {
            @Override
            public void accept(Permission permission) {
                if (isFirst) {
                    isFirst = false;
                    getPresenter().checkVersion(MainActivity.this);
                }
            }

            @Override
            public void refuse(Permission permission) {
                ToastUtils.showShort("拒绝可能导致部分功能不可用");
            }


        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                Manifest.permission.READ_CALENDAR
        );
        // With five pages, a limit of 5 keeps every fragment alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(5);
        // Effect timeline, about 60 ms in all: the icon shrinks from 1.0 to 0.8 over 0–30 ms while
        // alpha rises from 0.6 to 1 over 0–50 ms, then grows back to 1.0 over 30–60 ms.
        // AnimationSet(true) gives all three the same interpolator.
        animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f);
        scaleAnimation.setDuration(30);
        scaleAnimation.setFillAfter(true);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f);
        scaleAnimation2.setDuration(30);
        scaleAnimation2.setStartOffset(30);
        scaleAnimation2.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 1.0f);
        alphaAnimation.setDuration(50);

        animationSet.addAnimation(scaleAnimation);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation2);
    }

    @Override
    protected void execute() {
        // Insertion order fixes the page indexes 0–4 that chooseTab passes to setCurrentItem. The
        // statistics fragment is the only one not kept in a field.
        List<BaseFragment> dataList = new ArrayList<>();
        dataList.add(daibanFragmen = new HomeFragment());
        dataList.add(toDoFragmen = new ToDoFragment());
        dataList.add(appServiceFragment = new AppServiceFragment());
        dataList.add(new TongJiFragment());
        dataList.add(myFragment = new MyFragment());
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), dataList));
        chooseTab(R.id.ll_daiban);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity comes to the front. On first launch initAPP has already
        // requested message data too, so it is fetched twice.
        getPresenter().getMessageData(this, new MessageParam());
    }

    /**
     * Called from initView and again after a business switch. Tokens and the permission save key
     * are refreshed before the presenter requests are sent. The push token is read from the
     * application object.
     */
    private void initAPP() {
        RequestBusiness.getInstance().refreshToken();
        RetrofitClient.getInstance().refreshToken();
        UserPermisionMgr.getInstance().refreshSaveKey();
        getPresenter().initAppInfo(this);
        getPresenter().requestUMInfo(this, ((MyApplication) getApplication()).umToken);
        getPresenter().getMessageData(this, new MessageParam());
        getPresenter().getBusinessList();
    }

    /**
     * The five tab containers go to chooseTab; llUnbind opens the change-phone screen with the
     * flag false.
     */
    @OnClick({R.id.ll_daiban, R.id.ll_todo, R.id.ll_service, R.id.ll_tongji, R.id.ll_mine, R.id.llUnbind})
    public void onViewOnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_daiban:
            case R.id.ll_todo:
            case R.id.ll_service:
            case R.id.ll_tongji:
            case R.id.ll_mine:
                chooseTab(v.getId());
                break;
            case R.id.llUnbind:
                MainJumpUtils.jumpToChangePhoneActivity(this, false);
                break;
        }
    }

    private boolean isFirst = true;

    /**
     * Resets all five tabs first, so exactly one tab ends up highlighted. An unmatched id leaves
     * all five grey and does not change the page.
     */
    public void chooseTab(int resId) {
        daibanIV.setBackgroundResource(mIconUnselectIds[0]);
        ivTodo.setBackgroundResource(mIconUnselectIds[1]);
        serviceIV.setBackgroundResource(mIconUnselectIds[2]);
        tongjiIV.setBackgroundResource(mIconUnselectIds[3]);
        mineIV.setBackgroundResource(mIconUnselectIds[4]);
        daibanTV.setTextColor(getResources().getColor(R.color.textgray));
        tvTodo.setTextColor(getResources().getColor(R.color.textgray));
        serviceTV.setTextColor(getResources().getColor(R.color.textgray));
        tongjiTV.setTextColor(getResources().getColor(R.color.textgray));
        mineTV.setTextColor(getResources().getColor(R.color.textgray));
        switch (resId) {
            case R.id.ll_daiban:
                daibanIV.setBackgroundResource(mIconSelectIds[0]);
                daibanTV.setTextColor(getResources().getColor(R.color.blue));
                daibanIV.startAnimation(animationSet);
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_todo:
                ivTodo.setBackgroundResource(mIconSelectIds[1]);
                tvTodo.setTextColor(getResources().getColor(R.color.blue));
                ivTodo.startAnimation(animationSet);
                viewPager.setCurrentItem(1);
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.REFRESH_TODO));
                break;
            case R.id.ll_service:
                serviceIV.setBackgroundResource(mIconSelectIds[2]);
                serviceTV.setTextColor(getResources().getColor(R.color.blue));
                serviceIV.startAnimation(animationSet);
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_tongji:
                tongjiIV.setBackgroundResource(mIconSelectIds[3]);
                tongjiTV.setTextColor(getResources().getColor(R.color.blue));
                tongjiIV.startAnimation(animationSet);
                viewPager.setCurrentItem(3);
                break;
            case R.id.ll_mine:
                mineIV.setBackgroundResource(mIconSelectIds[4]);
                mineTV.setTextColor(getResources().getColor(R.color.blue));
                mineIV.startAnimation(animationSet);
                viewPager.setCurrentItem(4);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press exit. Example: the first press at 10000 ms with exitTime 0 gives 10000 >
        // 2000, so the hint shows and exitTime becomes 10000. A press at 11500 ms gives 1500 ≤
        // 2000, which pops every activity and finishes. Both presses are consumed; other keys fall
        // through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityStackManager.getActivityStackManager().popAllActivity();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Opens the system screen for allowing installs from unknown sources for this package, with
     * request code 1005.
     */
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + this.getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 1005);
    }

    @Override
    public void getMessageDataResult(MessageEntity data) {
        boolean isAlarm = false;
        if (data != null) {
            int totalCount = data.totalCount;
            if (totalCount > 0) {
                isAlarm = true;
            }
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.GET_MESSAGE_DATA, isAlarm));
        }

    }

    @Override
    public void getBusinessListResult(List<LoginBusinessEntity.BusinessListBean> data) {
        if (ListUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++)
                data.get(i).isCurrent = data.get(i).busBusinessId == UserMgr.getInstance().getUserInfo().busBusinessId;
            for (int i = 0; i < data.size(); i++)
                data.get(i).isCheck = data.get(i).isCurrent;
            // Confirm reads rows from this field; it is the same list object the item-click
            // handler below updates.
            businessList = data;
            // Non-null only after the first popup is built; on the first call it is set further
            // down.
            if (revBusiness != null) {
                revBusiness.setList(data);
            }

            // The popup, its views and listeners are created once; later results reuse them and
            // only replace the adapter and the rows.
            if (popupWindow == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.pop_my_business, null, false);
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                // A fully transparent, non-null background together with outside-touchable lets a
                // tap outside the popup dismiss it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
                revBusiness = view.findViewById(R.id.revContent);
                LinearLayout llCancel = view.findViewById(R.id.llCancel);
                LinearLayout llConfirm = view.findViewById(R.id.llConfirm);
                ImageView ivClose = view.findViewById(R.id.ivClose);
                // Restores full alpha and closes the popup. If a row was picked, it copies that
                // row's id and name into the stored user info, saves it, and asks the presenter to
                // switch using the row's code.
                llConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        windowlp.alpha = 1f;
                        getWindow().setAttributes(windowlp);
                        popupWindow.dismiss();
                        if (checkPosition != -1) {
                            UserInfo userInfo = UserMgr.getInstance().getUserInfo();
                            userInfo.busBusinessId = businessList.get(checkPosition).busBusinessId;
                            userInfo.businessName = businessList.get(checkPosition).busBusinessName;
                            UserMgr.getInstance().setUserInfo(userInfo);
                            getPresenter().replaceBusiness(businessList.get(checkPosition).busBusinessCode);
                        }

                    }
                });
                // Cancel and the close icon follow the same path: restore alpha and dismiss
                // without touching the user info.
                llCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        windowlp.alpha = 1f;
                        getWindow().setAttributes(windowlp);
                        popupWindow.dismiss();
                    }
                });
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        windowlp.alpha = 1f;
                        getWindow().setAttributes(windowlp);
                        popupWindow.dismiss();
                    }
                });
                // Also restores alpha when the popup closes by an outside tap or back press, which
                // bypasses the buttons.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        windowlp.alpha = 1;
                        getWindow().setAttributes(windowlp);
                    }
                });
            }

            // A fresh adapter is attached on every result, and its rows come from setList right
            // after.
            MyBusinessAdapter adapter = new MyBusinessAdapter(this, null);
            revBusiness.setAdapter(adapter);
            revBusiness.setList(data);
            // Moves the check mark to the tapped row only and records its index. Nothing is saved
            // until Confirm is tapped.
            adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<LoginBusinessEntity.BusinessListBean>() {
                @Override
                public void onItemClickListner(View view, int position, LoginBusinessEntity.BusinessListBean businessEntity) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).isCheck = i == position;
                    }
                    revBusiness.setList(data);
                    checkPosition = position;
                }
            });
        }
    }

    @Override
    public void replaceBusinessResult() {
        initAPP();
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHANGE_BUSINESS_FRAGMENT));
    }

    @Override
    public void checkVersionResult(Version data) {
        // Hands the version data to UpdateDialog, which decides what to show.
        UpdateDialog.checkUpdate(this, data);
    }

    /**
     * Does nothing until a business list has built the popup. Otherwise it dims the window to 0.55
     * alpha, which the popup's buttons and dismiss listener restore, and centres the popup.
     */
    public void showBusinessPop() {
        if (popupWindow != null) {
            windowlp.alpha = 0.55f;
            getWindow().setAttributes(windowlp);
            View v = LayoutInflater.from(this).inflate(R.layout.activity_main, null, false);
            popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage e) {
        if (e.code == EventBusTag.UPLOAD_APK_SUCCESS) {
            UpdateManager.isLoading = false;
            if ((boolean) e.data) {
                VersionMgr.installApk(this);
            } else {
                showMsg("下载失败，请检查网络");
            }
        } else if (e.code == EventBusTag.NOTIFICATION_JUMP) {
            if (e.data != null) {
                Log.e("Thresh", "main: dealData");
                UMMgr.getInstance().dealData(this, ((UMessage) e.data).custom);
            }
        }
    }

}
