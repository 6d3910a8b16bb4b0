/*
 * wl.a_2 implementation that ignores every call: the void methods do nothing, getName returns
 * "NOP" and h() returns false.
 */
package yl;

import websocket.WebSocketException;

public final class b_2 extends a_2 {
    /**
     * Shared instance; c_2.f() returns it when no delegate is set and its fallback flag is on.
     */
    public static final b_2 a = new b_2();

    @Override
    public final void a(String message, WebSocketException throwable) {
        // NOP
    }

    @Override
    public final void b(Integer integer, Object key, String value) {
    }

    @Override
    public final void c() {
        // NOP
    }

    @Override
    public final void d(String msg) {
        // NOP
    }

    @Override
    public final void e(String message, Throwable throwable) {
        // NOP
    }

    @Override
    public final void g(Object key, String value) {
    }

    @Override
    public final String getName() {
        return "NOP";
    }

    /**
     * Always false, so callers using h() as a gate skip their work when routed here.
     */
    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final void i(String msg) {
        // NOP
    }
}
