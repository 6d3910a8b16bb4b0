// Library copies moved out of the R8-merged class talvavik.CrashlyticsPlatform (its app half
// stays in CrashlyticsPlatform.kt): Firebase Crashlytics' logger, CameraX's camcorder-profile
// provider, Play services' measurement flag reader, kotlin-reflect's type-parameter resolver and
// about a dozen other obfuscated library interfaces, with the R8 singleton fields. Lines kept
// verbatim; this file is not compiled (build-excluded.txt).
package talvavik

import android.media.CamcorderProfile
import android.util.Log
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.c8_2
import gi.a1_2
import mi.d0_2
import talvavik.i_2
import oi.s_2
import coroutine.q1_2
import pb.t3_2
import pb.v_2
import app.functions.n1_2
import rj.l_2
import rj.n_2
import rj.q_2
import app.ui.compose2.t1_2

/**
 * All instances share these fixed method bodies, so the companion fields differ only in name and
 * each behaves the same through any of the interfaces.
 */
internal class CrashlyticsPlatform : i_2, s_2, pb.g_2, t3_2, pi.h_2, p2.h_2, r.e_2, n1_2, ri.b_2, ri.g_2, l_2, n_2, q_2 {

    override fun shutdown() {

    }

    /**
     * Always reports true; no network state is examined here.
     */
    override fun f(): Boolean {
        return true
    }

    fun isLoggable(level: Int): Boolean {
        // INFO, WARN and above always pass; DEBUG (3) and VERBOSE (2) fall below INFO (4) and pass
        // only when the tag's log level is enabled on the device.
        return Log.INFO <= level || Log.isLoggable(TAG, level)
    }

    fun logDebug(msg: String?) {
        if (isLoggable(Log.DEBUG)) Log.d(TAG, msg, null)
    }

    fun logVerbose(msg: String?) {
        if (isLoggable(Log.VERBOSE)) Log.v(TAG, msg, null)
    }

    fun logWarning(msg: String?, e: Exception?) {
        if (isLoggable(Log.WARN)) Log.w(TAG, msg, e)
    }

    override fun b(title: String?, caption: String?): String? {
        return null
    }

    override fun c(): Any {
        // Touches the flag holders so they are initialized before the value is read.
        v_2.a
        // The result is discarded, but the cast still throws ClassCastException if the holder
        // returns anything other than c8_2.
        a8_2.b.get() as c8_2
        // Throws ClassCastException if the flag value is not a Long.
        return c8_2.T.a() as Long
    }

    override fun i(id: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(id, quality)
    }

    override fun d(javaTypeParameter: d0_2): a1_2? {
        return null
    }

    override fun e(owner: p2.i_2): Any {
        t1_2.a
        return b.e_2.o.invoke()
    }

    override fun l(): Boolean? {
        return null
    }

    /**
     * Callers can check i() with the same id and quality first to learn whether the profile
     * exists.
     */
    override fun a(id: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(id, quality)
    }

    /**
     * Any v that is not a q2.d0_2 throws ClassCastException.
     */
    override fun g(v: d2.e_2) {
        (v as q2.d0_2).a()
    }

    companion object {
        /**
         * Log.isLoggable rejects tags over 23 characters on older releases; this one is 19.
         */
        private const val TAG = "FirebaseCrashlytics"

        @JvmField
        val DEFAULT_HANDLER: e9.e_2 = e9.e_2(8)
        @JvmField
        val NETWORK_OBSERVER: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val LOGGER: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val CAMCORDER_PROFILES: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val MEASUREMENT_FLAG: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val PRIMARY_VARIANT: q1_2 = q1_2(0)
        @JvmField
        val SECONDARY_VARIANT: q1_2 = q1_2(1)
        @JvmField
        val TYPE_PARAMETER_RESOLVER: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val LABEL_RESOLVER: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val FLAG_PROVIDER: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val VALUE_FACTORY: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val EVENT_HANDLER: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val EMPTY: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val NO_OP: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val NONE: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val FALLBACK: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val STUB: CrashlyticsPlatform = CrashlyticsPlatform()
        @JvmField
        val DEFAULT: CrashlyticsPlatform = CrashlyticsPlatform()
    }
}
