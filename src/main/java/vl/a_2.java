/*
 * Receives a b_2 subscription through a, and has onNext, onComplete and onError callbacks.
 */
package vl;

public interface a_2 {
    void a(b_2 subscription);
    void onComplete();
    void onError(Throwable throwable);
    void onNext(Object object);
}
