/*
 * javax.inject Provider that returns one of two bindings from an ApiModel cast to AppComponent,
 * chosen by a fixed id. get routes ids 1, 5, 7, 15, 20, 23 and 24 to provideEngine, which returns
 * authStore(); every other id goes to provideStore, which returns an HttpClient. Ids 11 and 13
 * read dedicated client providers, and the rest call httpClient(). Each result passes a null check
 * before it is returned. Nothing is cached here, so memoization is up to the caller, as
 * ServiceGraph does with DoubleCheck.
 */
package unnamed;

import app.model5.ApiModel;

import auth.AuthStore;

import io.ktor.client.HttpClient;

import di2.AppComponent;

import dagger.internal.Preconditions;

public final class SwitchingProvider implements javax.inject.Provider {
  /**
   * Fixed at construction; each get call switches on it, so one instance always yields the same
   * kind of binding.
   */
  public final int switchId;

  /**
   * Every branch casts this to AppComponent, so a module that is not one fails with
   * ClassCastException on the first get.
   */
  public final ApiModel module;

  public SwitchingProvider(final ApiModel module, final int switchId) {
    this.switchId = switchId;
    this.module = module;
  }

  // Each id maps to either the HttpClient or the AuthStore binding.
  @Override
  public final Object get() {
    // Id 24 goes to provideEngine, which has no case 24 and so uses its default, still returning
    // authStore().
    switch(switchId) {
      case 0: {
        return provideStore();
      }
      case 1: {
        return provideEngine();
      }
      case 2: {
        return provideStore();
      }
      case 3: {
        return provideStore();
      }
      case 4: {
        return provideStore();
      }
      case 5: {
        return provideEngine();
      }
      case 6: {
        return provideStore();
      }
      case 7: {
        return provideEngine();
      }
      case 8: {
        return provideStore();
      }
      case 9: {
        return provideStore();
      }
      case 10: {
        return provideStore();
      }
      case 11: {
        return provideStore();
      }
      case 12: {
        return provideStore();
      }
      case 13: {
        return provideStore();
      }
      case 14: {
        return provideStore();
      }
      case 15: {
        return provideEngine();
      }
      case 16: {
        return provideStore();
      }
      case 17: {
        return provideStore();
      }
      case 18: {
        return provideStore();
      }
      case 19: {
        return provideStore();
      }
      case 20: {
        return provideEngine();
      }
      case 21: {
        return provideStore();
      }
      case 22: {
        return provideStore();
      }
      case 23: {
        return provideEngine();
      }
      case 24: {
        return provideEngine();
      }
      // Negative ids and ids above 24 end here and receive an HttpClient.
      default: {
        return provideStore();
      }
    }
  }

  /**
   * Switches on switchId a second time. Because get never sends ids 1, 5, 7, 15, 20, 23 or 24
   * here, those ids reach this method only by a direct call, where they fall to the default and
   * get httpClient().
   */
  public final HttpClient provideStore() {
    switch(switchId) {
      case 0: {
        final HttpClient client = ((AppComponent) module).httpClient();
        // Preconditions.checkNotNull throws NullPointerException when the client is null, so a
        // missing binding fails here instead of later at a use site.
        Preconditions.checkNotNull(client);
        return client;
      }
      case 2: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 3: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 4: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 6: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 8: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 9: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 10: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 11: {
        // Id 11 takes whatever suggestionsHttpClientProvider yields, which need not be the object
        // httpClient() returns.
        final HttpClient client = (HttpClient) ((AppComponent) module).suggestionsHttpClientProvider.get();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 12: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 13: {
        // Id 13 is the only binding backed by geocoderHttpClientProvider, the geocoder's client.
        final HttpClient client = (HttpClient) ((AppComponent) module).geocoderHttpClientProvider.get();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 14: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 16: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 17: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 18: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 19: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 21: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      case 22: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
      // Reached from get for negative ids and ids above 24; returns the same httpClient() as most
      // listed cases.
      default: {
        final HttpClient client = ((AppComponent) module).httpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
    }
  }

  /**
   * Every branch, default included, calls authStore() and null-checks it, so the returned store
   * does not depend on which id arrives. Ids that get never routes here still work when this
   * method is called directly.
   */
  public final AuthStore provideEngine() {
    switch(switchId) {
      case 1: {
        final AuthStore store = ((AppComponent) module).authStore();
        // A null store raises NullPointerException here.
        Preconditions.checkNotNull(store);
        return store;
      }
      case 5: {
        final AuthStore store = ((AppComponent) module).authStore();
        Preconditions.checkNotNull(store);
        return store;
      }
      case 7: {
        final AuthStore store = ((AppComponent) module).authStore();
        Preconditions.checkNotNull(store);
        return store;
      }
      case 15: {
        final AuthStore store = ((AppComponent) module).authStore();
        Preconditions.checkNotNull(store);
        return store;
      }
      case 20: {
        final AuthStore store = ((AppComponent) module).authStore();
        Preconditions.checkNotNull(store);
        return store;
      }
      case 23: {
        final AuthStore store = ((AppComponent) module).authStore();
        Preconditions.checkNotNull(store);
        return store;
      }
      // Handles id 24 from get, as well as any id without a case here.
      default: {
        final AuthStore store = ((AppComponent) module).authStore();
        Preconditions.checkNotNull(store);
        return store;
      }
    }
  }
}
