/*
 * Dagger provider for the module's user-agent interceptor. get and the static
 * providesUserAgentInterceptor both ask the module for it on each call, and nothing is cached
 * here. create just wraps a module in a new factory.
 */
package ru.quasavia.sdk.dagger2;

import internal.provider.ProviderBase;

import ru.quasavia.sdk.api.UserAgentInterceptor;

import dagger.internal.Preconditions;

public final class QuasaviaNetModule_ProvidesUserAgentInterceptorFactory implements ProviderBase {
  private final QuasaviaNetModule module;

  public QuasaviaNetModule_ProvidesUserAgentInterceptorFactory(
      QuasaviaNetModule module) {
    this.module = module;
  }

  @Override
  public UserAgentInterceptor get() {
    return providesUserAgentInterceptor(module);
  }

  public static QuasaviaNetModule_ProvidesUserAgentInterceptorFactory create(
      QuasaviaNetModule module) {
    return new QuasaviaNetModule_ProvidesUserAgentInterceptorFactory(module);
  }

  public static UserAgentInterceptor providesUserAgentInterceptor(QuasaviaNetModule instance) {
    UserAgentInterceptor interceptor = instance.providesUserAgentInterceptor();
    // Throws if the module method returned null, so callers never receive a null interceptor.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
