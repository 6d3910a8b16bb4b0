/*
 * Bundles unrelated one-argument callbacks, and the receiver is cast to a different type in each
 * branch. invoke(Any?) handles value-style callbacks that return Unit, Boolean, String or a
 * looked-up value. Kinds listed in its first branch are routed to invoke(Throwable?), which treats
 * the argument as a completion cause and closes, cancels, resumes or records something on the
 * receiver. Kind 0 works with GestureScope: it fails or resumes the continuation that awaitOn
 * stored and then clears it.
 */
package app.pointer

import androidx.compose.ui.platform.o1_2
import androidx.compose.ui.platform.s1_2
import com.android.volley.Request
import com.google.android.gms.internal.measurement.m4_2
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import app.client.pipeline.l3_2
import o2.z0_2
import coroutine.f1_2
import okhttp3.Call
import okhttp3.ResponseBody
import app.functions.w0_2
import app.error.Task

// Several one-argument callbacks in one class; kind selects the body.
class ItemLayout(val kind: Int, val receiver: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val any = receiver
        return when (kind) {
            // The argument is read as a nullable Throwable; any kind not matched below, including
            // 9, falls through to the else branch.
            0, 12, 15, 16, 17, 18, 19, 20, 24, 26, 27, 28 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            1 -> {
                var removed = false
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as z0_2
                val state = any as o2.b0_2
                val i = state.m.j(key)
                // Example: with state.e = 3, an index of 5 or -1 disposes the value and returns
                // true, while an index of 2 keeps it and returns false.
                if (i < 0 || i >= state.e) {
                    value.dispose()
                    removed = true
                }
                removed
            }
            2 -> {
                val node = p1 as q2.b_2
                // Nothing is aligned unless node.H() is true, and node.G() runs first when
                // node.a().b is set.
                if (node.H()) {
                    if (node.a().b) {
                        node.G()
                    }
                    val lines = node.a().i
                    val aligner = any as q2.a_2
                    for (x in lines.entries) aligner.a(x.key as o2.a_2, (x.value as Number).toInt(), node.f())
                    var v = node.f().k!!
                    // Walks the k chain upward from node.f().k until it reaches aligner.a_4.f(),
                    // re-adding each stored key at every step; a null link before that point
                    // throws.
                    while (v != aligner.a_4.f()) {
                        for (key in aligner.c(v).keys) {
                            aligner.a(key, aligner.d(v, key), v)
                        }
                        v = v.k!!
                    }
                }
                Unit
            }
            3 -> {
                val focusState = p1 as v1.j_2
                val handler = any as l1.h_2
                handler.c(focusState)
                // The callback always reports true, whatever the handler did.
                true
            }
            4 -> {
                val scope = p1 as b2.r_2
                val coordinator = any as q2.z0_2
                // When coordinator.i.D() is false, the snapshot observation is skipped and z is
                // set instead, so the two paths leave z with opposite values.
                if (coordinator.i.D()) {
                    val snapshotObserver = x5.f_2.z(coordinator.i).getSnapshotObserver()
                    snapshotObserver.a(
                        coordinator,
                        q2.g0_2.f,
                        w0_2(coordinator, 15, scope)
                    )
                    coordinator.z = false
                } else {
                    coordinator.z = true
                }
                Unit
            }
            5 -> {
                val view = any as o1_2
                b.c_2(7, view)
            }
            6 -> {
                // s1_2.b is one shared flag, so only the first call to flip it from false to true
                // sends Unit; every later call does nothing.
                if (s1_2.b.compareAndSet(false, true)) {
                    val channel = any as kotlinx.coroutines.channels.Channel<Unit>
                    channel.j(Unit)
                }
                Unit
            }
            7 -> {
                u2.r_2.f(p1 as u2.t_2, (any as u2.g_2).a)
                Unit
            }
            8 -> {
                val request = p1 as b3.v_2
                val resolver = any as b3.h_2
                // The copy keeps fields b to e but nulls the first field before resolving, and the
                // branch returns field a of the resolved result.
                val copy = b3.v_2(null, request.b, request.c, request.d, request.e)
                (resolver.a(copy) as b3.x_2).a
            }
            10 -> {
                val density = p1 as j3.b_2
                val layoutNode = any as androidx.compose.ui.node.a_2
                layoutNode.U(density)
                Unit
            }
            11 -> {
                val target = p1 as b2.a0_2
                val transform = any as t3.l_2
                // NaN marks an unset field, and only set fields are applied. For the pair d and e,
                // a missing half defaults to 0.5: d = 0.2 and e = NaN pass (0.2, 0.5).
                if (!transform.d.isNaN() || !transform.e.isNaN()) {
                    val i = androidx.compose.ui.graphics.a_2.i(
                        if (transform.d.isNaN()) 0.5f else transform.d,
                        if (transform.e.isNaN()) 0.5f else transform.e
                    )
                    (target as b2.l0_2).q(i)
                }
                if (!transform.f.isNaN()) {
                    target as b2.l0_2
                    target.e(transform.f)
                }
                if (!transform.g.isNaN()) {
                    target as b2.l0_2
                    target.f(transform.g)
                }
                if (!transform.h.isNaN()) {
                    target as b2.l0_2
                    target.h(transform.h)
                }
                if (!transform.i.isNaN()) {
                    target as b2.l0_2
                    target.u(transform.i)
                }
                if (!transform.j.isNaN()) {
                    target as b2.l0_2
                    target.z(transform.j)
                }
                if (!transform.k.isNaN()) {
                    target as b2.l0_2
                    target.l(transform.k)
                }
                // A missing half of l or m defaults to 1f: l = 2 and m = NaN call j(2f) and k(1f).
                if (!transform.l.isNaN() || !transform.m.isNaN()) {
                    target as b2.l0_2
                    target.j(if (transform.l.isNaN()) 1f else transform.l)
                    target.k(if (transform.m.isNaN()) 1f else transform.m)
                }
                if (!transform.n.isNaN()) {
                    target as b2.l0_2
                    target.a(transform.n)
                }
                Unit
            }
            13 -> {
                val s = p1 as String
                val u = any as m5.u_2
                val base = u.b
                // Gathers the b lists of every value in u.f into one list, which is then combined
                // with u.b and with the selected items.
                val subItems = (u.f.value as Map<*, *>).values
                val list = ArrayList<String>()
                for (v in subItems) {
                    v as m5.r_2
                    val list3 = v.b
                    eh.f0_2.r(list3, list)
                }
                val merged = eh.j0_2.a0(list, base)
                val selectedItems = (u.i.value as List<*>)
                // Returns true when s appears in neither combination.
                !eh.j0_2.a0(selectedItems, merged).contains(s)
            }
            14 -> {
                val entry = p1 as n5.b_2
                // Identity, not equality: only the exact receiver instance matches.
                entry.a === (any as n5.o0)
            }
            21 -> {
                val source = any as a8.j_2
                val b = (source as t6.f_2).b
                val s = "Device uuid cannot be received from " + b + " AdvertisingIdClient. Will be generated from random"
                m7.b_2.b(source, s)
                // A fresh random id is produced on every call, so repeated calls never return the
                // same value.
                UUID.randomUUID().toString()
            }
            22 -> {
                val handler = any as i8.h_2
                handler.k = true
                Unit
            }
            23 -> {
                val value = p1 as gg.j_2
                (any as Task<Any?>).c(bf.a_2(value))
                Unit
            }
            25 -> {
                val c = p1 as cf.c_2
                val registry = c.i.e(if_.z_2.a, g8.r_2.h) as wf.b_2
                val mutableMap = c.k.b
                val it = any as if_.y_2
                // A missing key throws here. The wrapped callback is passed to it.a before being
                // registered under the same key.
                val obj = mutableMap[it.key]!!
                val it2 = it.b(obj as Function1<Any?, Unit>)
                it.a(it2, c)
                registry.d(it.key, it2)
                Unit
            }
            else -> {
                val validator = p1 as if_.s_2
                validator.c = (any as cf.d_2).g
                val handler = if_.h_2(null)
                // Each call appends another new handler to validator.a, so repeated calls add
                // duplicates.
                validator.a.add(handler)
                Unit
            }
        }
    }

    fun invoke(cause: Throwable?) {
        val any = receiver
        when (kind) {
            0 -> {
                val scope = any as GestureScope
                val pending = scope.continuation
                if (pending != null) {
                    // The cause, possibly null, is handed to the stored continuation. The field is
                    // then cleared, so a later timeout in runWithTimeout finds nothing to fail.
                    pending.z(cause)
                }
                scope.continuation = null
            }
            12 -> {
                // The failure is recorded only when there is a cause, but the path entry below is
                // removed on success as well.
                if (cause != null) {
                    (any as z4.h0_2).g.value = z4.i_2(cause)
                }
                val lock = z4.h0_2.k
                val store = any as z4.h0_2
                synchronized(lock) {
                    z4.h0_2.j.remove(store.d().absolutePath)
                }
            }
            15 -> {
                val source = any as x6.d_2
                (source.b as f1_2).j(null)
            }
            16 -> {
                val l3 = any as l3_2
                l3.f(null)
            }
            17 -> {
                val cont = any as CancellableContinuation<Unit>
                // Resumes with Unit even when the cause is not null.
                cont.resumeWith(Result.success(Unit))
            }
            18 -> {
                val work = any as h6.m_2
                if (cause == null) {
                    // A normal completion requires the future to be done already; otherwise
                    // require throws IllegalArgumentException.
                    require(work.a.isDone)
                } else if (cause is CancellationException) {
                    work.a.cancel(true)
                } else {
                    val a = work.a
                    // Other failures are unwrapped one level: the inner cause is passed when
                    // present, else the cause itself.
                    a.j(cause.cause ?: cause)
                }
            }
            19 -> u6.d_2.a.b(any as u6.c_2)
            20 -> {
                val queue = (any as z7.c_2).a
                // Every queued request is cancelled while holding the set's own lock.
                synchronized(queue.b) {
                    for (p: Request<*> in queue.b as HashSet<Request<*>>) {
                        p.cancel()
                    }
                }
            }
            24 -> {
                if (cause != null) {
                    // Acts only on failure; a normal completion leaves the receiver untouched.
                    m4_2.l0((any as cf.c_2).a, null)
                }
            }
            26 -> (any as ff.c_2).close()
            27 -> {
                val body = any as ResponseBody?
                body?.close()
            }
            else -> (any as Call).cancel()
        }
    }
}
