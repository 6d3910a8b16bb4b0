package app.stories

import android.content.Context
import com.google.android.gms.internal.measurement.m4_2

class ResultChecker(val context: Context) : StoriesChecker {

    // Loads the image once and reports whether the request succeeded.
    override suspend fun checkLoadResult(pid: String): Boolean {
        val mediaParams =
            p8.g_2(context).apply {
                c = pid
                r = false
            }
                .a()
        val layoutParams =
            f8.f_2(context).apply {
                c = u8.j_2(c.a, c.b, false, c.d, c.e)
            }
                .a()
        // Success means m4_2.t0 returns a p8.p_2; every other result type, failures included,
        // yields false.
        return m4_2.t0(f8.k_2(layoutParams, mediaParams, null)) is p8.p_2
    }
}
