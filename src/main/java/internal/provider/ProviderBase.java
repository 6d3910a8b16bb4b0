package internal.provider;

/**
 * Marker subtype of javax.inject.Provider accepted by ScopedProvider.create and implemented by these factories.
 */
public interface ProviderBase extends javax.inject.Provider<Object> {

}
