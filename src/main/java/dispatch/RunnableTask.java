/*
 * Delayed task that calls the wrapped Runnable on run and shows it after the nanos text in
 * toString.
 */
package dispatch;

public final class RunnableTask extends DelayedTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long nanos) {
        super(nanos);
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.runnable.run();
    }

    @Override // dispatch.DelayedTask
    public final String toString() {
        return super.toString() + this.runnable;
    }
}
