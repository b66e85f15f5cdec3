/*
 * Adapts an RxJava Observer to a SubscriberOnNextListener. Items go to onNext, errors are turned
 * into a code through ExceptionHandle and passed to onError, and completion disposes the
 * subscription. onComplete uses the Disposable that onSubscribe stores, so onSubscribe must be
 * called first.
 */
package com.cg.baseproject.request.retrofit.subscriber;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.exception.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomSubscriber<T> implements Observer<T> {

    private SubscriberOnNextListener<T> mSubscriberOnNextListener;

    private Disposable mDisposable;

    /**
     * The listener may be null, since every callback checks it before use.
     */
    public CustomSubscriber(SubscriberOnNextListener subscriberOnNextListener) {
        mSubscriberOnNextListener = subscriberOnNextListener;
    }

    @Override
    public void onError(Throwable e) {
        // A NullPointerException is reported to the listener as a null item, not as an error.
        if (e instanceof NullPointerException){
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onNext(null);
            }
        }else {
            int code = ExceptionHandle.handleException(e).code;
            if (mSubscriberOnNextListener != null) {
                // handleException is called a second time here to get the code that goes to the
                // listener.
                mSubscriberOnNextListener.onError(ExceptionHandle.handleException(e).code, e);
            }
        }
    }

    @Override
    public void onComplete() {
        // Throws if onSubscribe was never called, since mDisposable is still null.
        if(!mDisposable.isDisposed()) { //rxjava中，切断连接使用Disposable不再使用Subscription
            mDisposable.dispose();
        }
    }

    @Override public void onSubscribe(Disposable disposable) {

        mDisposable = disposable;

    }

    @Override public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }
}
