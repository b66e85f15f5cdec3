/*
 * Base for the app's MVP fragments, tying the view binding, presenter, EventBus registration and
 * loading dialog to the fragment lifecycle. Teardown runs in two steps: onDestroyView closes the
 * dialog and unbinds the views, and onDestroy unregisters EventBus and detaches the presenter. As
 * the BaseView of its presenter, it shows every message, empty notice and error as a short toast.
 * Token errors are passed up to the host activity so that it can handle them.
 */
package com.solvitec.hs.hgc.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cg.baseproject.base.BaseView;
import com.cg.baseproject.utils.android.DialogUtils;
import com.solvitec.hs.hgc.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments. onCreateView inflates getLayoutId(), binds the views, creates and
 * attaches the presenter, registers EventBus when isUseEventBus() says so, then calls initView and
 * requestData in that order.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Null is allowed; the fragment then runs without a presenter.
     */
    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    /**
     * 请求数据，initView 之后调用，子类刷新时再次调用
     */
    protected abstract void requestData();

    /**
     * Set in onCreateView and cleared in onDestroy, so getPresenter returns null outside that
     * span.
     */
    private P presenter;
    private Unbinder unbinder;
    /**
     * Created on first showLoading and reused for later calls.
     */
    private Dialog mLoadingDialog;

    /**
     * 是否使用EventBus
     */
    public boolean isUseEventBus() {
        // Subclasses that have @Subscribe methods return true here.
        return false;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * 处理拍照、相册返回的图片：宿主Activity在onActivityResult中转给页面，需要的子类覆写
     */
    public void dealPic(int requestCode, Intent data) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView so that the bound fields are already set when subclasses
        // use them there.
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            // detachView is the call that stores the view on the presenter.
            presenter.detachView(this);
        }
        // EventBus throws if the same subscriber is registered twice, and onCreateView runs again
        // whenever the view is recreated, so the check is needed.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(rootView, savedInstanceState);
        requestData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog so it does not outlive the view it was opened for.
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps events flowing while the view is
        // being recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            // After this, the presenter's hasView() is false and late responses are dropped.
            presenter.unDetachView();
            presenter = null;
        }
    }

    /**
     * Token expiry (3004/3006) is handled by the host screen, which returns to the login screen;
     * any other error is shown as a message.
     */
    @Override
    public void dealNetError(int errorState, Throwable e) {
        if ((errorState == 3004 || errorState == 3006) && getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).dealNetError(errorState, e);
        } else {
            // With a null throwable the code is shown, so code 500 reads "错误信息（500）".
            showError("错误信息（" + (e == null ? errorState : e.getMessage()) + "）");
        }
    }

    @Override
    public void showLoading() {
        // Without a host activity there is no window for the dialog.
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtils.createProgressDiaolg(getActivity(), "加载中...", true);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showEmpty(String... msg) {
        // Called with no arguments, this shows the default "空空如也".
        showMsg(msg != null && msg.length > 0 ? msg[0] : "空空如也");
    }

    @Override
    public void showError(String... errorMsg) {
        // With no arguments nothing is shown.
        if (errorMsg != null && errorMsg.length > 0) {
            showMsg(errorMsg[0]);
        }
    }

    @Override
    public void showMsg(String message) {
        ToastUtils.showShort(message);
    }
}
