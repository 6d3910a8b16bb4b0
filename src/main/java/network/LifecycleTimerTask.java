/*
 * A TimerTask that, each time the timer runs it, invokes the LifecycleManager's h function with
 * two null arguments.
 */
package network;

import cloud.galvenor.mobile_sdk.managers.LifecycleManager;

import java.util.TimerTask;

public final class LifecycleTimerTask extends TimerTask {

    public final LifecycleManager lifecycleManager;

    public LifecycleTimerTask(LifecycleManager lifecycleManager) {
        this.lifecycleManager = lifecycleManager;
    }

    @Override
    public final void run() {
        this.lifecycleManager.h.invoke(null, null);
    }
}
