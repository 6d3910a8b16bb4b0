package app.loading;

public final class LoadingStateHolder {

    /**
     * volatile so a write from one thread is seen by others; starts as LOADING.
     */
    public volatile NavTab state = NavTab.LOADING;
}
