/*
 * Serves a StringResolver built from an Android Context through an InstanceFactory and a
 * DependencyFactory.
 */
package app.di3;

import android.content.Context;

import resources.StringResolver;

import unnamed.DependencyFactory;

public final class AppServiceProvider implements AppServiceComponent {
  public javax.inject.Provider provider;

  public AppServiceProvider(final Context context) {
    final internal.provider.InstanceFactory contextFactory = internal.provider.InstanceFactory.of(context);
    // DoubleCheck memoizes, so every getService call returns the same instance once it is built.
    provider = dagger.internal.DoubleCheck.provider(new DependencyFactory(contextFactory, 10));
  }

  public final StringResolver getService() {
    return (StringResolver) provider.get();
  }
}
