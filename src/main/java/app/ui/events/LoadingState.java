/*
 * Two separate instances of one bottom-sheet state with no fields, loading and idle, told apart
 * only by identity.
 */
package app.ui.events;

import app.ui.menu.BottomSheetState;

/**
 * 加载状态。
 */
public final class LoadingState
    extends BottomSheetState {
    public static final LoadingState loading = new LoadingState();

    public static final LoadingState idle = new LoadingState();
}
