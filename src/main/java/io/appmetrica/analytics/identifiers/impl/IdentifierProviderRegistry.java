/*
 * Holds identifier providers keyed by source name. The no-argument constructor registers the
 * google, huawei and yandex providers, and the other constructor accepts any map.
 */
package io.appmetrica.analytics.identifiers.impl;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class IdentifierProviderRegistry {

    /**
     * The given map is stored as passed, without a copy.
     */
    public final Map<String, IdentifierProvider> providers;

    public IdentifierProviderRegistry(final Map<String, IdentifierProvider> map) {
        this.providers = map;
    }

    public IdentifierProviderRegistry() {
        this(
                MapsKt.mapOf(new Pair[]{
                        new Pair<>("google", new GoogleAdvertisingIdProvider()),
                        new Pair<>("huawei", new HuaweiIdProvider()),
                        new Pair<>("yandex", new YandexIdProvider())
                })
        );
    }
}
