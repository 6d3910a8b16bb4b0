/*
 * Builds five memoized providers from an ApiModel: one base provider, and four more that each wrap
 * that same base in a DependencyFactory with ids 0, 1, 2 and 4.
 */
package unnamed;

import app.model5.ApiModel;

public final class ServiceGraph implements ServiceGraphComponent {
  public javax.inject.Provider baseProvider;

  public javax.inject.Provider firstProvider;

  public javax.inject.Provider secondProvider;

  public javax.inject.Provider thirdProvider;

  public javax.inject.Provider fourthProvider;

  public ServiceGraph(final ApiModel module) {
    // Id 0 makes SwitchingProvider return the module's httpClient() as an HttpClient.
    final SwitchingProvider switchingProvider = new SwitchingProvider(module, 0);
    baseProvider = dagger.internal.DoubleCheck.provider(new DependencyFactory(switchingProvider, 3));
    firstProvider = dagger.internal.DoubleCheck.provider(new DependencyFactory(baseProvider, 0));
    // All four wrappers share one baseProvider, so it must be assigned first, and its instance is
    // created at most once.
    final javax.inject.Provider secondSource = baseProvider;
    secondProvider = dagger.internal.DoubleCheck.provider(new DependencyFactory(secondSource, 1));
    final javax.inject.Provider thirdSource = baseProvider;
    thirdProvider = dagger.internal.DoubleCheck.provider(new DependencyFactory(thirdSource, 2));
    final javax.inject.Provider fourthSource = baseProvider;
    fourthProvider = dagger.internal.DoubleCheck.provider(new DependencyFactory(fourthSource, 4));
  }
}
