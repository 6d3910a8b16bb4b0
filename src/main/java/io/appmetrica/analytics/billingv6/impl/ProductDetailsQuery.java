/*
 * Asks the billing client for details of a list of product ids, each typed with the owner's
 * productType, and hands the answer to the given listener. When the client is not ready, it runs
 * no query and instead posts a FontWeight task built from the owner and listener on the worker
 * executor.
 */
package io.appmetrica.analytics.billingv6.impl;

import collections.CollectionUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsQuery extends SafeRunnable {

    public final ColumnDefaults owner;
    public final List productIds;
    public final RowColumnDefaults listener;

    public ProductDetailsQuery(
            final ColumnDefaults owner,
            final List productIds,
            final RowColumnDefaults productDetailsResponseListener
    ) {
        super();
        this.owner = owner;
        this.productIds = productIds;
        this.listener = productDetailsResponseListener;
    }

    @Override
    public final void runSafety() {
        if (owner.client.isReady()) {
            final BillingClient client = owner.client;
            final QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
            // The list is presized to the number of ids, or to 10 when that size can't be told.
            final ArrayList products = new ArrayList<>(CollectionUtils.sizeOrDefault(productIds, 10));
            for (final String productId : (Iterable<String>) productIds) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(owner.productType).build());
            }
            // The query is asynchronous, so the result reaches the listener later on a billing
            // callback, not before this method returns.
            client.queryProductDetailsAsync(builder.setProductList(products).build(), listener);
        } else {
            owner.executors.getWorkerExecutor().execute(new FontWeight(
                    owner,
                    listener
            ));
        }
    }
}
