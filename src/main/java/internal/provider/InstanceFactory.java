/*
 * Wraps one prebuilt object as a provider whose get returns that same object on every call.
 */
package internal.provider;

import java.util.Objects;

public final class InstanceFactory implements ProviderBase {

    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory of(Object instance) {
        // of rejects null with a NullPointerException carrying this message; the public
        // constructor performs no such check.
        return new InstanceFactory(Objects.requireNonNull(instance, "instance cannot be null"));
    }

    @Override
    public final Object get() {
        return instance;
    }
}
