/*
 * Holds back a view's drawing while a loading state is still LOADING, then reports the settled
 * state once.
 */
package app.navigation2;

import android.view.View;
import android.view.ViewTreeObserver;

import app.loading.LoadingStateHolder;
import app.loading.NavTab;

import kotlin.jvm.functions.Function1;

/** Holds drawing until {@link LoadingStateHolder#state} leaves LOADING, then reports it. */
public final class PreDrawStateListener implements ViewTreeObserver.OnPreDrawListener {

  public final LoadingStateHolder state;
  public final Function1 onReady;
  public final View view;

  public PreDrawStateListener(LoadingStateHolder state, View view,
      Function1 onReady) {
    this.state = state;
    this.view = view;
    this.onReady = onReady;
  }

  @Override
  public final boolean onPreDraw() {
    // Returning false cancels the current frame's draw, so the view stays undrawn while loading.
    boolean ready = state.state != NavTab.LOADING;
    if (ready) {
      // The listener removes itself before calling onReady, so onReady runs once, with the first
      // state other than LOADING.
      view.getViewTreeObserver().removeOnPreDrawListener(this);
      onReady.invoke(state.state);
    }
    return ready;
  }
}
