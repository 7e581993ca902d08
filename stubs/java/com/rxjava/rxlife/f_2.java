// Stand-in for RxLife's ObservableLife: runs the request on a worker thread and hands the answer or the error to
// the main thread, unless the owning activity is destroyed by then.
package com.rxjava.rxlife;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class f_2<T> {

    private final Callable<T> work;
    private final h_2 life;

    public f_2(Callable<T> work, h_2 life) {
        this.work = work;
        this.life = life;
    }

    /** subscribe(onNext, onError) */
    public void a(f.a.a.e.c<T> onNext, f.a.a.e.c<Throwable> onError) {
        c(new f.a.a.g.a<T>() {
            @Override
            public void f(T value) {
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
            public void b() {
            }
        });
    }

    /** subscribe(observer) */
    public void c(f.a.a.g.a<T> observer) {
        new Thread(() -> {
            try {
                T value = work.call();
                deliver(() -> {
                    observer.f(value);
                    observer.b();
                });
            } catch (Throwable e) {
                deliver(() -> observer.onError(e));
            }
        }).start();
    }

    private void deliver(Runnable result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!(life.owner instanceof Activity) || !((Activity) life.owner).isDestroyed()) {
                result.run();
            }
        });
    }
}
