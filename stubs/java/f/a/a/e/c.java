// Stand-in for RxJava's Consumer.
package f.a.a.e;

public interface c<T> {
    void accept(T value) throws Throwable;
}
