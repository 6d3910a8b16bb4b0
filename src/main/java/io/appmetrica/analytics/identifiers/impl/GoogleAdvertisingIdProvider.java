/*
 * Fetches the Google advertising id and the limit-ad-tracking flag through Play services and wraps
 * the outcome in an IdentifierResult. Failures become a status and message instead of an
 * exception.
 */
package io.appmetrica.analytics.identifiers.impl;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.appmetrica.analytics.coreapi.internal.identifiers.IdentifierStatus;

import org.jetbrains.annotations.NotNull;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public final class GoogleAdvertisingIdProvider implements IdentifierProvider {
    @Override
    @NotNull
    public final IdentifierResult fetchIdentifier(@NotNull final Context context) {
        try {
            // This call blocks while it reaches Play services, so the method belongs off the main
            // thread.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return new IdentifierResult(IdentifierStatus.OK, new ActionButton("google", advertisingIdInfo.getId(), Boolean.valueOf(advertisingIdInfo.isLimitAdTrackingEnabled())), null, 4);
        } catch (GooglePlayServicesNotAvailableException e) {
            // Play services missing on the device is reported as the provider being unavailable.
            return new IdentifierResult(IdentifierStatus.IDENTIFIER_PROVIDER_UNAVAILABLE, null, "could not resolve google services", 2);
        } catch (Throwable th) {
            // Any other failure is reported as UNKNOWN, with the exception's message appended.
            return new IdentifierResult(IdentifierStatus.UNKNOWN, null, "exception while fetching google adv_id: " + th.getMessage(), 2);
        }
    }
}
