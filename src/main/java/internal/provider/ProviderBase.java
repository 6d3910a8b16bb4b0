package internal.provider;

/**
 * Marker subtype of ch.a_2 accepted by ScopedProvider.create and implemented by these factories.
 */
public interface ProviderBase extends ch.a_2 {

}
