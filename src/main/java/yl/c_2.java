/*
 * Delegating wl.a_2, identified by its name, that forwards every call to whatever f() selects. f()
 * uses the volatile delegate b once it is set. Before that, f() returns the shared do-nothing b_2
 * if the fallback flag g is true. Otherwise f() returns one lazily built xl.a_2 over this object
 * and the queue f. Equality and hash code depend on the name alone.
 */
package yl;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import websocket.WebSocketException;

public final class c_2 implements wl.a_2 {
    /**
     * Volatile so a delegate set on one thread is seen by calls on others; f() reads it once into
     * a local so the check and the return use the same value.
     */
    public volatile wl.a_2 b;
    public Boolean c;
    public Method d;
    /**
     * Created on the first f() call that finds no delegate and no fallback, then reused by later
     * such calls.
     */
    public xl.a_2 e;
    public final String a;
    public final Queue f;
    public final boolean g;

    public c_2(String name, LinkedBlockingQueue queue, boolean nopFallback) {
        super();
        this.a = name;
        this.f = queue;
        this.g = nopFallback;
    }

    @Override
    public final void a(String message, WebSocketException throwable) {
        f().a(message, throwable);
    }

    @Override
    public final void b(Integer integer, Object key, String msg) {
        wl.a_2 logger = f();
        logger.b(integer, key, msg);
    }

    @Override
    public final void c() {
        wl.a_2 logger = f();
        logger.c();
    }

    @Override
    public final void d(String msg) {
        wl.a_2 logger = f();
        logger.d(msg);
    }

    @Override
    public final void e(String msg, Throwable th) {
        f().e(msg, th);
    }

    /**
     * Only the name a is compared; two instances with different delegates or queues but the same
     * name are equal, matching hashCode below.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other != null && c_2.class == other.getClass()) {
            c_2 delegatingLogger = (c_2) other;
            return this.a.equals(delegatingLogger.a);
        } else {
            return false;
        }
    }

    /**
     * Order matters: a set delegate always wins, then the fallback flag, then the lazily created
     * xl.a_2.
     */
    public final wl.a_2 f() {
        wl.a_2 currentDelegate = this.b;
        if (currentDelegate != null) {
            return currentDelegate;
        }
        if (g) {
            return b_2.a;
        }
        if (e == null) {
            e = new xl.a_2(this, f);
        }
        return e;
    }

    @Override
    public final void g(Object key, String value) {
        wl.a_2 logger = f();
        logger.g(key, value);
    }

    @Override
    public final String getName() {
        return a;
    }

    @Override
    public final boolean h() {
        return f().h();
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }

    @Override
    public final void i(String msg) {
        wl.a_2 logger = f();
        logger.i(msg);
    }

    /**
     * Reports whether b's class has a public log method taking an xl.b_2, keeping that Method in
     * d. b must be set first, since b.getClass() on null throws NullPointerException. The answer
     * is kept in c after the first call, so later calls return it without looking at b again.
     */
    public final boolean j() {
        if (c != null) {
            return c;
        }
        try {
            d = b.getClass().getMethod("log", xl.b_2.class);
            c = true;
        } catch (NoSuchMethodException e) {
            c = false;
        }
        return c;
    }
}
