package app.functions

import kotlin.jvm.internal.Ref
import app.log.e_2
import app.compose.l0_2

class ResourceHolder : v1.k_2(), q2.h_2, q2.c1_2 {
    var handle: l0_2? = null
    var needsUpdate = false
    
    /**
     * Releases the handle and clears it, so a second call does nothing.
     */
    override fun D0() { handle?.c(); handle = null }
    /**
     * When needsUpdate is false, the result is dropped. Otherwise the old handle is released
     * before the new one replaces it.
     */
    override fun c0() {
        val ref = Ref.ObjectRef<Any?>()
        e_2.U0(this, ResourceLookup(ref, 0, this))
        val result = ref.element as l0_2?
        if (this.needsUpdate) { handle?.c(); result?.b(); handle = result }
    }
}
