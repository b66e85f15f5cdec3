/*
 * Base screen for activities opened from Umeng notification clicks. Each subclass layout is
 * wrapped inside a shared frame that holds a header bar, a loading bar, an error layout and an
 * empty layout. onCreate runs a fixed sequence: getData decides whether the screen opens,
 * setContentView builds the frame and inflates getLayoutId into it, setTitleStyle runs, the result
 * of createPresenter is handed the activity, EventBus is registered if isUseEventBus is true, and
 * then initView and execute run. Error and empty states, dialogs and the header menu go through
 * the BaseView methods and public helpers. onDestroy undoes the stack entry, the view binding, the
 * progress dialog, the EventBus registration and the presenter link.
 */
package com.solvitec.hs.hgc.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.cg.baseproject.base.BaseView;
import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.DialogUtils;
import com.cg.baseproject.utils.android.StatusBarUtil;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.view.progress.ProgressBarLayout;
import com.umeng.message.UmengNotifyClickActivity;
import com.solvitec.hs.hgc.R;
import com.solvitec.hs.hgc.app.main.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseUMActivity<T extends BasePresenter> extends UmengNotifyClickActivity implements BaseView {

    private static final String TAG = "BaseActivity";

    /**
     * Loads or refreshes the screen content. It runs at the end of onCreate and again each time
     * the error layout is tapped, so it must be safe to run more than once.
     */
    protected abstract void execute();

    /**
     * Called once in onCreate after the view frame exists. Returning null is allowed; then no
     * presenter is linked or released.
     */
    protected abstract T createPresenter();

    /**
     * Runs after the presenter is created and EventBus is registered, and before execute, so the
     * inflated subclass views and the bound fields are already available.
     */
    protected abstract void initView();

    /**
     * Layout resource that is inflated into the content frame of activity_base, not used as the
     * whole window.
     */
    protected abstract int getLayoutId();

    /**
     * Reads the launching intent before any view is built. Returning false shows a short toast and
     * finishes the activity.
     */
    protected abstract boolean getData(Intent intent);

    /**
     * 是否使用EventBus
     */
    public boolean isUseEventBus() {
        // Read in both onCreate and onDestroy, so an override must return the same value for the
        // whole lifetime to keep register and unregister paired.
        return false;
    }

    /**
     * 错误布局的重试 模板方法
     */
    protected void onClickFailureResetButton(View v) {

    }

    @Override
    public void dealNetError(int errorState, Throwable e) {
        // Codes 3004 and 3006 are handled as an ended login: every activity on the managed stack
        // is popped, the user is flagged as logged out, the login screen is started and a toast is
        // shown. Any other code shows the error layout with the exception message.
        if (errorState == 3004 || errorState == 3006) {
            ActivityStackManager.getActivityStackManager().popAllActivity();
            UserMgr.getInstance().setIsLogin(false);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            ToastUtils.showShort("登陆失效，请重新登陆~");
        } else {
            showError("错误信息（" + e.getMessage() + "），点击刷新");
        }
    }

    protected void onClickTitlebarRight(View v) {
    }

    protected void onClickTitlebarShare(View v) {
    }

    /**
     * Set by every setContentView overload and released in onDestroy. It stays null when getData
     * rejected the intent before any layout was set.
     */
    Unbinder unbinder;

    /**
     * These views are looked up only in setContentView(int). The other setContentView overloads
     * leave them null, so the helpers that use them depend on the activity_base frame.
     */
    private TextView titleTV, menuTV;
    private View backView;
    private TextView errorTV;
    private TextView tvEmtyHit;
    private RelativeLayout errorLayout;
    private RelativeLayout emptyLayout;
    private ProgressBarLayout mLoadingBar;
    private RelativeLayout mRelLayoutBase;
    private FrameLayout mFraLayoutContent;
    private View mFraLayoutHeadView;
    private ImageView menuIV;

    /**
     * Held from onCreate until onDestroy, where it is cleared after unDetachView.
     */
    private T presenter;

    public T getPresenter() {
        return presenter;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked first, so a rejected intent never reaches the layout, the presenter or EventBus.
        if (!getData(getIntent())) {
            Toast.makeText(getApplicationContext(), "无数据", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Puts this activity on the shared stack that popAllActivity in dealNetError clears;
        // onDestroy removes it again.
        ActivityStackManager.getActivityStackManager().pushActivity(BaseUMActivity.this);
        //判断是否是横竖屏,默认竖屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Calls the overridden setContentView(int). This must run before the padding step below,
        // because it is what assigns mFraLayoutHeadView.
        setContentView(getLayoutId());
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // From KitKat on, the header gets a top padding equal to the status bar height, so its
        // content starts below the status bar area.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
            mFraLayoutHeadView.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);

        }
        // Hook for subclasses to style the window and header. It runs after the frame exists but
        // before the presenter and initView.
        setTitleStyle();
        presenter = createPresenter();
        if (presenter != null) {
            // Hands this activity to the presenter as its view; unDetachView in onDestroy ends
            // that link.
            presenter.detachView(BaseUMActivity.this);
        }
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        execute();
    }

    /**
     * 显示提示框
     *
     * @param title     标题
     * @param msg       提示内容
     * @param onlistner 确定按钮点击事件监听器
     */
    public void showDialog(String title, String msg, DialogInterface.OnClickListener onlistner) {
        // The negative button gets a listener that does nothing, so 取消 triggers no extra action.
        showDialog(title, msg, "确定", onlistner, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * 显示提示框
     *
     * @param title            标题
     * @param msg              提示内容
     * @param posButtonTxt     确定按钮显示的字符
     * @param onPosBtnListener 确定按钮点击事件监听器
     * @param negButtonTxt     取消按钮显示的字符
     * @param onNegBtnListener 取消按钮点击事件监听器
     */
    public void showDialog(String title, String msg, String posButtonTxt,
                           DialogInterface.OnClickListener onPosBtnListener, String negButtonTxt,
                           DialogInterface.OnClickListener onNegBtnListener) {
        // Skips the dialog once the activity is destroyed, since a dialog cannot be shown on a
        // destroyed activity.
        if (isDestroyed())
            return;
        DialogUtils.showAlert(this, title, msg, posButtonTxt, onPosBtnListener,
                negButtonTxt, onNegBtnListener);
    }

    protected void onClickedTopLeftButtton(View v) {
        finish();
    }

    @Override
    public void showEmpty(String... msg) {
        // Finds tvEmtyHit lazily on first use. The first argument, passed through
        // StringUtils.nullToEmpty, becomes the hint; with no arguments the hint is 空空如也. Extra
        // arguments are ignored.
        emptyLayout.setVisibility(View.VISIBLE);
        if (tvEmtyHit == null)
            tvEmtyHit = (TextView) findViewById(R.id.tvEmtyHit);
        if (msg != null && msg.length > 0) {
            tvEmtyHit.setText(StringUtils.nullToEmpty(msg[0]));
        } else {
            tvEmtyHit.setText("空空如也");
        }
    }

    public void hideEmptyLayout() {
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String... errorMsg) {
        // Only the first message is used. When called with no arguments, the text from the
        // previous call stays on screen.
        if (errorMsg != null && errorMsg.length > 0) {
            errorTV.setText(errorMsg[0]);
        }
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Shows the loading bar with the main_bg background rather than a transparent one.
        showLoadingBar(false);
    }

    @Override
    public void dismissLoading() {
        mLoadingBar.hide();
    }

    protected void hideErrorLayout() {
        errorLayout.setVisibility(View.GONE);
    }

    protected RelativeLayout getErrorLayout() {
        return errorLayout;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Whatever layout id is passed, the window always gets activity_base. The requested layout
        // is inflated into its fraLayoutContent frame, so subclass views live inside the shared
        // frame.
        super.setContentView(R.layout.activity_base);
        this.mRelLayoutBase = (RelativeLayout) this.findViewById(R.id.relLayoutBase);
        this.mFraLayoutContent = (FrameLayout) this.findViewById(R.id.fraLayoutContent);
        this.mFraLayoutHeadView = findViewById(R.id.fraLayoutHeadView);

        // The back view finishes the activity directly; it does not go through
        // onClickedTopLeftButtton.
        backView = findViewById(R.id.tv_base_back);
        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTV = (TextView) findViewById(R.id.tv_tab_title);
        titleTV.setSelected(true);
        menuTV = (TextView) findViewById(R.id.tv_menu);
        menuIV = (ImageView) findViewById(R.id.iv_menu);

        // 加载布局到布局基类上
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot true adds the inflated views directly into mFraLayoutContent.
        inflater.inflate(layoutResID, mFraLayoutContent, true);

        mLoadingBar = findViewById(R.id.load_bar_layout);
        errorTV = findViewById(R.id.reset_textView);
        errorLayout = findViewById(R.id.errorLayout);
        emptyLayout = findViewById(R.id.emptyLayout);

        // Both the text menu and the image menu call onMenuClick, so a subclass overrides one
        // method to handle either.
        menuTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick();
            }
        });
        menuIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick();
            }
        });
        // Tapping anywhere on the error layout hides it and calls execute again as the retry.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setVisibility(View.GONE);
                execute();
            }
        });

        // 绑定布局
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // This overload and the next one skip the activity_base frame. With them, the header,
        // loading, error and empty views stay null.
        super.setContentView(view, params);
        // 绑定布局
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // 绑定布局
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "--->onDestroy()");
        // Cleanup mirrors onCreate: the stack entry, the view binding, the cancelable progress
        // dialog, the EventBus registration and the presenter link.
        ActivityStackManager.getActivityStackManager().popActivity(BaseUMActivity.this);
        if (unbinder != null)
            unbinder.unbind();
        if (mProgressDialogCancle != null && mProgressDialogCancle.isShowing())
            mProgressDialogCancle.dismiss();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            // The reference is dropped after unDetachView, so getPresenter returns null from here
            // on.
            presenter.unDetachView();
            presenter = null;
        }
    }

    /**
     * 显示加载进度条
     *
     * @param loadingNoBackground true:进度条没有背景色;false:有背景色
     */
    public void showLoadingBar(boolean loadingNoBackground) {
        // true gives a transparent background and false the main_bg color. For example,
        // showLoading passes false, so the bar is drawn over main_bg.
        mLoadingBar.setBackgroundColor(loadingNoBackground ? Color.TRANSPARENT : getResources().getColor(R.color.main_bg));
        /** 开启加载键 */
        mLoadingBar.show();
    }

    /**
     * 是否正在显示加载提示
     *
     * @return 正在显示：true
     */
    public boolean isLoadingBarShow() {
        // Reports only the bar's visibility, so it stays true until dismissLoading hides it.
        return mLoadingBar.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置标题栏文字
     *
     * @param title 要显示的标题名字
     */
    public void setTitleString(String title) {
        if (StringUtils.isEmpty(title)) {
            titleTV.setText("");
        }
        // Setting a title also makes the header visible again if setTitleVisible had hidden it.
        mFraLayoutHeadView.setVisibility(View.VISIBLE);
        titleTV.setText(title);
    }

    protected AlertView showActionSheet(String title, String message, String[] items, OnItemClickListener itemClickListener) {
        // Shows the items as an action sheet with a 取消 button. The sheet is returned so the caller
        // can keep or dismiss it.
        AlertView alertView = new AlertView(title, message, "取消", null, items, this, AlertView.Style.ActionSheet, itemClickListener);
        alertView.show();
        return alertView;
    }

    /**
     * 标题栏是否显示
     */

    public void setTitleVisible(int isshow) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE, not a boolean.
        this.mFraLayoutHeadView.setVisibility(isshow);
    }

    public void hideBack() {
        backView.setVisibility(View.GONE);
    }

    // 设置右边文字按钮
    public void setMenuString(String title) {
        if (StringUtils.isEmpty(title)) {
            menuTV.setText("");
        }
        // Also shows the header and the text menu. The image menu is controlled separately through
        // setMenuSrc.
        mFraLayoutHeadView.setVisibility(View.VISIBLE);
        setMenuVisible(true);
        menuTV.setText(title);
    }

    @Override
    public void showMsg(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 设置右边图片按钮src
     *
     * @param res 图片资源
     */
    public void setMenuSrc(int res) {
        // Setting an image also makes the image menu visible; setMenuVisible does not affect it.
        menuIV.setImageResource(res);
        menuIV.setVisibility(View.VISIBLE);
    }

    /**
     * 　设置Menu按钮是否可见
     */
    public void setMenuVisible(boolean isshow) {
        // Toggles only the text menu.
        menuTV.setVisibility(isshow ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by both the text menu and the image menu; it does nothing unless overridden.
     */
    public void onMenuClick() {

    }

    /**
     * 可取消的进度对话框
     **/
    private Dialog mProgressDialogCancle;

    /**
     * 显示进度条可以取消
     **/
    protected void showLoadingDialogCancle() {
        // Created once on first use and reused afterwards. show is skipped while the dialog is
        // already showing, and onDestroy dismisses it.
        if (mProgressDialogCancle == null) {
            mProgressDialogCancle = DialogUtils.createProgressDiaolg(this, "加载中...", true);
        }
        if (!mProgressDialogCancle.isShowing()) {
            mProgressDialogCancle.show();
        }
    }

    /**
     * Called from onCreate right after setContentView; empty here.
     */
    protected void setTitleStyle() {

    }

}
