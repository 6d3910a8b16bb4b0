/*
 * Binds to an Android service described by the connection's intent, waits for its binder and turns
 * it into a result with the mapper. connectAndInvoke first checks that the intent resolves, then
 * binds, then waits on the connection's lock for the binder. disconnect unbinds later and swallows
 * any error. Resolve and bind failures surface as exceptions that name the action.
 */
package io.appmetrica.analytics.identifiers.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import io.appmetrica.analytics.coreutils.internal.services.SafePackageManager;

import kotlin.jvm.functions.Function1;

import unnamed.HashCombiner;

public final class ServiceConnector {
    public final TordeLixQuestion connection;
    public final Function1 mapper;
    public final String action;
    public final SafePackageManager packageManager;

    public ServiceConnector(final TordeLixQuestion connection, final Function1 mapper, final String action, final SafePackageManager packageManager) {
        this.connection = connection;
        this.mapper = mapper;
        this.action = action;
        this.packageManager = packageManager;
    }

    public ServiceConnector(final Intent intent, final Function1 mapper, final String action) {
        this(new TordeLixQuestion(intent, action), mapper, action, new SafePackageManager());
    }

    public final Object connectAndInvoke(final Context context) throws ServiceBindingException {
        // Resolution is checked first, so a missing service fails with "could not resolve" before
        // any bind attempt.
        final boolean canResolveServices = this.packageManager.resolveService(context, connection.intent, 0) != null;
        if (!canResolveServices) {
            throw new DeletionReasonItemDto(HashCombiner.concat(new StringBuilder("could not resolve "), this.action, " services"));
        }
        IBinder waitHandshake;
        try {
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it isn't running.
            boolean canBind = context.bindService(connection.intent, this.connection, 1);
            if (canBind) {
                final TordeLixQuestion handshake = this.connection;
                // Wait up to three seconds for the service to deliver its binder.
                if (handshake.binder == null) {
                    // The binder is checked again under the lock, so there is no wait if it
                    // arrived between the first check and taking the lock.
                    synchronized (handshake.lock) {
                        if (handshake.binder == null) {
                            try {
                                // The wait ends after three seconds or on a notify of the lock; an
                                // interrupt is swallowed and the binder is read as it stands.
                                handshake.lock.wait(3000L);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
                waitHandshake = handshake.binder;
            } else {
                waitHandshake = null;
            }
        } catch (Throwable t) {
            // Any error thrown while binding is treated like a refused bind and leads to
            // ServiceBindingException below.
            waitHandshake = null;
        }
        if (waitHandshake == null) {
            throw new ServiceBindingException(HashCombiner.concat(new StringBuilder("could not bind to "), this.action, " services"));
        }
        // The mapper only ever receives a non-null binder.
        return this.mapper.invoke(waitHandshake);
    }

    public final void disconnect(final Context context) {
        try {
            // Errors from unbinding, for example when the service was never bound, are ignored.
            connection.unbind(context);
        } catch (Throwable ignored) {
        }
    }
}
