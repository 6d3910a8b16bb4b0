/*
 * SessionSource holding two CrashlyticsPlatform instances and a context, plus a provider that
 * ComponentFactory builds from sessionCache. DoubleCheck caches that provider's value, so the
 * first get creates it and later calls reuse it.
 */
package session;

import android.content.Context;

import injection.ComponentFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import talvavik.CrashlyticsPlatform;

public final class SessionFactory implements SessionSource {
    public final CrashlyticsPlatform sessionCache;
    public final CrashlyticsPlatform crypto;
    public final Context context;
    public Provider provider;

    public SessionFactory(CrashlyticsPlatform sessionCache, CrashlyticsPlatform crypto, Context context) {
        this.sessionCache = sessionCache;
        this.crypto = crypto;
        this.context = context;
        this.provider = DoubleCheck.provider(new ComponentFactory(4, sessionCache));
    }
}
