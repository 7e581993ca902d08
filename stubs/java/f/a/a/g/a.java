// Stand-in for RxJava's DisposableObserver: f is onNext, b is onComplete.
package f.a.a.g;

public abstract class a<T> {

    public abstract void f(T value);

    public abstract void onError(Throwable e);

    public abstract void b();
}
