/*
 * Acts on a finished billing setup. On response code 0 it creates one ColumnDefaults for each of
 * the product types "inapp" and "subs", registers each in the handler's queryHolder, and posts a
 * DetailOrderDto for it on the UI executor. Any other code does nothing.
 */
package io.appmetrica.analytics.billingv6.impl;

import collections.ListUtils;

import com.android.billingclient.api.BillingResult;

import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable;

import java.util.List;

public final class PurchaseHistoryRunnable extends SafeRunnable {
    public final BillingSetupHandler handler;
    public final BillingResult billingResult;

    public PurchaseHistoryRunnable(final BillingSetupHandler handler, final BillingResult billingResult) {
        super();
        this.handler = handler;
        this.billingResult = billingResult;
    }

    @Override
    public final void runSafety() {
        final BillingSetupHandler setupHandler = handler;
        final BillingResult result = billingResult;
        // Fails with a NullPointerException at once if the handler is null.
        setupHandler.getClass();
        // 0 is the billing library's OK response code.
        if (result.getResponseCode() == 0) {
            for (final String str : (List<String>) ListUtils.listOf(new String[]{"inapp", "subs"})) {
                final ColumnDefaults billingInfoSender = new ColumnDefaults(setupHandler.config, setupHandler.client, setupHandler.executors, str, setupHandler.queryHolder);
                // Registered before the task is posted, so the entry is already in the holder when
                // the task runs.
                setupHandler.queryHolder.entries.add(billingInfoSender);
                setupHandler.executors.getUiExecutor().execute(new DetailOrderDto(setupHandler, str, billingInfoSender));
            }
        }
    }
}
