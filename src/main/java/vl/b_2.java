/*
 * Subscription handle: b takes a long count, and it also offers cancel.
 */
package vl;

public interface b_2 {
    void b(long count);
    void cancel();
}
