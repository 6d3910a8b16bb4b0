/*
 * Releases a resource once through an AtomicReference, with kind fixed by the constructor used.
 * The Runnable constructor gives kind 0, and the no-argument and copying constructors give kind 1.
 */
package app.rx.disposables;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The mode depends on kind. Kind 0 wraps a Runnable that runs once on dispose. Kind 1 holds a
 * Disposable reference handled by DisposableHelper.
 */
public final class RunnableDisposable extends AtomicReference implements Disposable {
    public final int kind;
    public RunnableDisposable(Runnable runnable) {
        super(runnable);
        this.kind = 0;
    }
    public final boolean isFinished() {
        switch (kind) {
            case 1:
                return DisposableHelper.isDisposed((Disposable) this.get());
            default:
                // For kind 0, an empty reference means the runnable has already been taken and
                // run.
                return this.get() == null;
        }
    }

    @Override
    public boolean isDisposed() {
        return isFinished();
    }

    public void dispose() {
        switch (kind) {
            case 1:
                {
                    DisposableHelper.dispose(this);
                    return;
                }
            default:
                // The plain get() check skips the atomic swap after disposal. getAndSet then lets
                // exactly one of several racing callers obtain the runnable, so it runs at most
                // once.
                if (this.get() != null) {
                    Object andSet = this.getAndSet(null);
                    if (andSet != null) {
                        ((Runnable) andSet).run();
                    }
                }

        }
    }

    public String toString() {
        switch (kind) {
            case 1:
                return super.toString();
            default:
                // An undisposed instance prints as "RunnableDisposable(disposed=false, " followed
                // by the runnable and ")"; after dispose the runnable shows as null.
                return "RunnableDisposable(disposed=" + this.isFinished() + ", " + this.get() + ")";
        }
    }

    /**
     * The reference starts as null, which DisposableHelper does not treat as disposed.
     */
    public RunnableDisposable() {
        this.kind = 1;
    }

    public RunnableDisposable(RunnableDisposable runnableDisposable) {
        this.kind = 1;
        // lazySet stores the given disposable as the initial value without a full memory fence.
        this.lazySet(runnableDisposable);
    }
}
