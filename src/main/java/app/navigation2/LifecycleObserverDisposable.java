/*
 * Removes one observer from one lifecycle when a Compose disposable effect is disposed. The
 * lifecycle, the observer and a kind number are fixed at construction.
 */
package app.navigation2;

import androidx.compose.runtime.DisposableEffectResult;

/** {@link DisposableEffectResult} bound to a lifecycle and one of its observers. */
public final class LifecycleObserverDisposable implements DisposableEffectResult {

  /**
   * Selects the switch branch in dispose. Every value, including those outside 0 to 3, leads to
   * the same removeObserver call on the same lifecycle and observer.
   */
  public final int kind;
  public final androidx.lifecycle.Lifecycle lifecycle;
  public final androidx.lifecycle.LifecycleObserver observer;

  public LifecycleObserverDisposable(androidx.lifecycle.Lifecycle lifecycle, androidx.lifecycle.LifecycleObserver observer,
      int kind) {
    this.kind = kind;
    this.lifecycle = lifecycle;
    this.observer = observer;
  }

  @Override
  public final void dispose() {
    switch (kind) {
      case 0:
        this.lifecycle.removeObserver(this.observer);
        break;
      case 1:
        this.lifecycle.removeObserver(this.observer);
        break;
      case 2:
        this.lifecycle.removeObserver(this.observer);
        break;
      case 3:
        this.lifecycle.removeObserver(this.observer);
        break;
      default:
        this.lifecycle.removeObserver(this.observer);
        break;
    }
  }
}
