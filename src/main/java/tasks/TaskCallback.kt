/*
 * Sends a value to receivers chosen by mode. Mode 0 forwards it to the listener held in id. Mode 1
 * passes the result, or a -3 result when none is given, to id's q. Any other mode removes the
 * listener list stored under the id key in m4.e_2.d and calls each listener.
 */
package tasks

import com.google.android.gms.internal.measurement.l4_2

class TaskCallback(
    @JvmField val mode: Int,
    @JvmField var id: Any?,
) : p4.a_2 {
    constructor() : this(0, null)

    override fun accept(o: Any?) {
        when (mode) {
            0 -> {
                val listener = id as p4.a_2?
                    ?: throw NullPointerException("Listener is not set.")
                listener.accept(o)
            }

            else -> dispatchResult(o as m4.d_2?)
        }
    }

    fun dispatchResult(result: m4.d_2?) {
        if (mode == 1) {
            // A missing result is reported with the -3 result code
            (id as l4_2<m4.d_2?>).q(result ?: m4.d_2(-3))
            return
        }

        // The list is removed from the map while the lock is held, so only one caller gets each
        // keyed list; the listeners run after the lock is released.
        val listeners = synchronized(m4.e_2.c) {
            val listeners2 = m4.e_2.d.get(id as String?) as ArrayList<p4.a_2>?

            if (listeners2 == null) {
                return
            }

            m4.e_2.d.remove(id as String?)
            listeners2
        }

        for (i in 0 until listeners.size) {
            listeners[i].accept(result)
        }
    }
}
