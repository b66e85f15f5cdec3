/*
 * An RxJava observer that ties one request to a progress dialog. onSubscribe stores the Disposable
 * before it shows the dialog, so cancelling the dialog can dispose the stream. onNext, onError and
 * onComplete each dismiss the dialog first and then report to the listener.
 */
package com.cg.baseproject.request.retrofit.subscriber;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.exception.ExceptionHandle;
import com.cg.baseproject.utils.android.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 带加载框的请求订阅者：订阅时显示加载框（Context为Activity且在主线程时），结束时关闭；
 * 结果交给SubscriberOnNextListener，错误经ExceptionHandle转为错误码后回调onError。
 * 取消加载框会取消请求。
 */
public class ProgressSubscriber<T> implements Observer<T> {

    private SubscriberOnNextListener<T> mSubscriberOnNextListener;

    private Context context;

    private Disposable mDisposable;

    private Dialog mProgressDialog;

    public ProgressSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.context = context;
    }

    private void showProgressDialog() {
        // No dialog is shown for a non-Activity context, a finishing activity, or a subscription
        // off the main thread, because a dialog needs a live activity and the UI thread; the
        // request still runs.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()
                || Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        mProgressDialog = DialogUtils.createProgressDiaolg(context, "加载中...", true);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
            }
        });
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Cleared so that a later dismiss, such as in onComplete after onNext, does nothing.
            mProgressDialog = null;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        mDisposable = disposable;
        showProgressDialog();
    }

    @Override
    public void onNext(T t) {
        dismissProgressDialog();
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        // A NullPointerException is passed to the listener as a successful result of null rather
        // than as an error.
        if (e instanceof NullPointerException) {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onNext(null);
            }
        } else if (mSubscriberOnNextListener != null) {
            // The listener gets the converted code together with the original exception.
            mSubscriberOnNextListener.onError(ExceptionHandle.handleException(e).code, e);
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
