/*
 * Keeps an in-memory index of BillingInfo by productId, backed by a BillingInfoStorage. The index
 * is loaded from storage when the object is built and read from the map after that. Every change
 * writes the whole list back, together with the first-inapp-check flag, which lives only in memory
 * between saves.
 */
package io.appmetrica.analytics.billingv6.impl;

import collections.CollectionConverter;

import io.appmetrica.analytics.billinginterface.internal.BillingInfo;
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoManager;
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoStorage;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class PurchaseInfoCache implements BillingInfoManager {
    public final BillingInfoStorage storage;
    public boolean firstInappCheckOccurred;
    /**
     * Insertion order is kept, so saved lists follow the order in which each productId first
     * appeared; overwriting a product keeps its position.
     */
    public final LinkedHashMap billingInfos;

    public PurchaseInfoCache(@NotNull final BillingInfoStorage billingInfoStorage) {
        storage = billingInfoStorage;
        firstInappCheckOccurred = billingInfoStorage.isFirstInappCheckOccurred();
        this.billingInfos = new LinkedHashMap();
        for (final BillingInfo billingInfo : billingInfoStorage.getBillingInfo()) {
            // If storage holds two entries with the same productId, the later one wins.
            this.billingInfos.put(billingInfo.productId, billingInfo);
        }
    }

    @Override
    public final BillingInfo get(@NotNull final String s) {
        return (BillingInfo) this.billingInfos.get(s);
    }

    @Override
    public final boolean isFirstInappCheckOccurred() {
        return this.firstInappCheckOccurred;
    }

    @Override
    public final void markFirstInappCheckOccurred() {
        // Only the first call saves; later calls find the flag already set and do nothing.
        if (!this.firstInappCheckOccurred) {
            this.firstInappCheckOccurred = true;
            this.storage.saveInfo(CollectionConverter.toList(this.billingInfos.values()), this.firstInappCheckOccurred);
        }
    }

    @Override
    public final void update(@NotNull final Map<String, ? extends BillingInfo> map) {
        // The map's keys are ignored; entries are re-keyed by their own productId.
        for (final BillingInfo billingInfo : map.values()) {
            this.billingInfos.put(billingInfo.productId, billingInfo);
        }
        // The full list is saved even when the given map is empty.
        this.storage.saveInfo(CollectionConverter.toList(this.billingInfos.values()), this.firstInappCheckOccurred);
    }
}
