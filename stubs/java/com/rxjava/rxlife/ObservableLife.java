// Stand-in for RxLife's ObservableLife: runs the request on a worker thread and hands the answer or the error to
// the main thread, unless the owning activity is destroyed by then.
package com.rxjava.rxlife;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Object owner;

    ObservableLife(Observable<T> upstream, Object owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        subscribe(new DisposableObserver<T>() {
            @Override
            public void onNext(T value) {
                try {
                    onNext.accept(value);
                } catch (Throwable e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    onError.accept(e);
                } catch (Throwable inner) {
                    inner.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void subscribe(Observer<? super T> observer) {
        // RxLife disposes the request when the owner is destroyed and keeps the caller's threads.
        // Here the request always runs on an io thread, its results are posted to the main thread,
        // and they are only dropped for a destroyed activity.
        upstream.subscribeOn(Schedulers.io()).subscribe(
                value -> deliver(() -> {
                    observer.onNext(value);
                    observer.onComplete();
                }),
                error -> deliver(() -> observer.onError(error)));
    }

    private void deliver(Runnable result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!(owner instanceof Activity) || !((Activity) owner).isDestroyed()) {
                result.run();
            }
        });
    }
}
