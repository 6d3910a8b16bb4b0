/*
 * Interface for objects that expose a Throwable through getThrowable.
 */
package dispatch;

public interface ThrowableProvider {
    Throwable getThrowable();
}
