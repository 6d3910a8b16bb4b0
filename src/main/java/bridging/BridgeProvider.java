package bridging;

import app.bridge.CoreBridge;
import app.bridge.ViewModelHolder;
import dagger.internal.Preconditions;
import events.EventSender;

/**
 * Supplies the event sender held by the bridge component. The kind is the binding id the graph
 * gives it; every kind performs the same lookup. source must be a ViewModelHolder, or the cast
 * throws ClassCastException.
 */
public final class BridgeProvider implements javax.inject.Provider {
    public final int kind;
    public final CoreBridge source;

    public BridgeProvider(final CoreBridge source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        return provideSender();
    }

    public final EventSender provideSender() {
        EventSender sender = ((ViewModelHolder) this.source).getViewModel();
        Preconditions.checkNotNullFromComponent(sender);
        return sender;
    }
}
