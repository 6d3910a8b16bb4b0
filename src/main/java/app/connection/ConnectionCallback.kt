/*
 * Wraps one target object and answers several callback interfaces by casting it to the type each
 * method needs: b() needs an e0_2 target, while d() and g() need an h0_2 target. d() installs a
 * new b0_2 as the target's m while holding its lock. g() disconnects each value of h, then empties
 * o.p. The other callbacks do nothing or return fixed values.
 */
package app.connection

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import io.reactivex.functions.Predicate
import java.util.Collections
import java.util.WeakHashMap
import ua.c_2
import ua.e_2
import va.b0_2
import va.e0_2
import va.f0_2
import va.h0_2
import wa.x_2

class ConnectionCallback : CustomComboState, x_2, f0_2, Predicate<Any> {

    var target: Any

    /**
     * The default target is an empty set backed by a WeakHashMap, and it fails the casts in b(),
     * d() and g().
     */
    constructor() : this(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()) as Set<Any>)

    constructor(target: Any) {
        this.target = target
    }

    override fun a(): Any {
        return this.target
    }

    override fun b(): Boolean {
        val viewModel = (this.target as e0_2).d
        return viewModel != null && viewModel.b()
    }

    override fun c(connectionResult: ConnectionResult, viewModel: e_2, flag: Boolean) {
    }

    override fun d() {
        val reader = this.target as h0_2
        reader.a.lock()
        try {
            reader.m = b0_2(reader, reader.j, reader.k, reader.f, reader.l, reader.a, reader.e)
            reader.m.g()
            reader.d.signalAll()
        } finally {
            // Because the unlock is in finally, the lock is released even when building or
            // starting the new m throws.
            reader.a.unlock()
        }
    }

    override fun e(i: Int) {
    }

    override fun f(obj: Any?): Boolean {
        return kotlin.jvm.internal.p_2.k(obj, this.target)
    }

    override fun g() {
        val obj = this.target
        val reader = obj as h0_2
        for (client in reader.h.values) {
            (client as c_2).disconnect()
        }
        (obj as h0_2).o.p = Collections.emptySet()
    }

    override fun h(): Boolean {
        return true
    }

    override fun a(bundle: Bundle) {
    }
}
