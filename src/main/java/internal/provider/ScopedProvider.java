/*
 * Caches the first result of a wrapped provider so every later get returns that same object, using
 * double-checked locking on the volatile instance field.
 */
package internal.provider;

public final class ScopedProvider implements javax.inject.Provider {
  public static final Object UNINITIALIZED = new Object();

  /**
   * A distinct sentinel rather than null marks the empty cache, so a null result from the provider
   * is cached like any other.
   */
  public volatile Object instance = UNINITIALIZED;
  public volatile javax.inject.Provider provider;

  public ScopedProvider(ProviderBase provider) {
    this.provider = provider;
  }

  public static javax.inject.Provider create(ProviderBase provider) {
    if (provider == null) throw new NullPointerException();
    if ((Object) provider instanceof ScopedProvider) {
      return provider;
    }
    return new ScopedProvider(provider);
  }

  @Override
  public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Reread under the lock, since another thread may have filled the cache between the first
        // read and acquiring it.
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // If provider.get re-entered this get through a dependency cycle, the inner call has
          // already stored a value. A differing result then throws rather than overwriting it.
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                + "different results: " + currentInstance + " & " + result + ". This is likely "
                + "due to a circular dependency.");
          }
          instance = result;
          // Once instance is set no later call reaches the provider, so the reference is dropped
          // and the provider can be collected.
          provider = null;
        }
      }
    }
    return result;
  }
}
