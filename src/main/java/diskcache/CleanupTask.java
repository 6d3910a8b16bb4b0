/*
 * Coroutine body that runs on the cache's monitor and returns at once unless flag l is set and m
 * is clear. Otherwise it calls cache.Q, then calls cache.V once counter i reaches 2000. Neither
 * failure propagates: a Q failure sets n, and a V failure sets o and replaces j. create and invoke
 * build a fresh task for each call.
 */
package diskcache;

import dh.p_2;

import diskcache.h_2;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Trims the cache and rebuilds its journal when needed. */
public final class CleanupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {

    public final h_2 cache;

    public CleanupTask(h_2 cache, Continuation completion) {
        super(2, completion);
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CleanupTask(cache, completion);
    }

    @Override
    public final Object invoke(Object parameter1, Object parameter2) {
        return ((CleanupTask) create(parameter1, (Continuation) parameter2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        p_2.b(object);
        h_2 _cache = cache;
        // The lock makes the flag checks and both calls atomic with respect to other code
        // synchronized on the same cache.
        synchronized (_cache) {
            if (! cache.l || cache.m) {
                return Unit.INSTANCE;
            }
            try {
                // the callee throws IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                cache.Q();
            } catch (final IOException error) {
                // The Q failure is recorded rather than thrown, so the counter check below still
                // runs.
                cache.n = true;
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                // rebuild once 2000 operations have accumulated
                if (cache.i >= 2000) {
                    cache.V();
                }
            } catch (final IOException error) {
                // The V failure is recorded and j is replaced with a value built from a new
                // gl.d_2; the task still returns Unit.
                cache.o = true;
                cache.j = a7.k_2.V(new gl.d_2());
            }

            return Unit.INSTANCE;
        }
    }
}
