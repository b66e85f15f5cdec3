package com.solvitec.hs.hgc.base;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cg.baseproject.utils.android.DialogUtils;
import com.solvitec.hs.hgc.R;

/**
 * Base screen of the app. The frame (activity_base), the hooks and their order, the title bar,
 * the loading, error and empty views, the dialogs and the token-expiry handling come from
 * BaseUMActivity. This class splits the menu click into the text button (onTvMenuClick) and the
 * image button (onIvMenuClick), lets a screen replace the back action and adds a blocking
 * progress dialog.
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseUMActivity<P> {

    /**
     * 不可取消的进度对话框
     */
    private Dialog mProgressDialog;

    private int menuSrc;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findViewById(R.id.tv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTvMenuClick();
            }
        });
        findViewById(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIvMenuClick();
            }
        });
    }

    /**
     * 右边文字按钮点击
     */
    public void onTvMenuClick() {

    }

    /**
     * 右边图片按钮点击
     */
    public void onIvMenuClick() {

    }

    /**
     * Replaces the default back action (finish) of the title bar.
     */
    public void setBackClick(View.OnClickListener listener) {
        findViewById(R.id.tv_base_back).setOnClickListener(listener);
    }

    /**
     * 显示进度对话框（不可取消）
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.createProgressDiaolg(this, "加载中...", false);
        }
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    // The getters and setters below give the Kotlin screens the titleString, menuString and
    // menuSrc properties.

    public String getTitleString() {
        return ((TextView) findViewById(R.id.tv_tab_title)).getText().toString();
    }

    @Override
    public void setTitleString(String title) {
        super.setTitleString(title);
    }

    public String getMenuString() {
        return ((TextView) findViewById(R.id.tv_menu)).getText().toString();
    }

    @Override
    public void setMenuString(String title) {
        super.setMenuString(title);
    }

    public int getMenuSrc() {
        return menuSrc;
    }

    @Override
    public void setMenuSrc(int res) {
        menuSrc = res;
        super.setMenuSrc(res);
    }
}
