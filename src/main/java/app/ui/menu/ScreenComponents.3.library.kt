package app.ui.menu

// Library copies moved out of the R8-merged piece ScreenComponents.3.kt: kotlinx.coroutines' segment list (CLOSED, findSegment) and kotlin-reflect internals (class ids, value parameter types, Kotlin class id mapping).


@JvmField
val CLOSED = wa.r_2("CLOSED", 3)
/**
 * Walks the linked segments from [start] towards [id], appending missing segments
 * created by [factory]; returns [CLOSED] once the list has been closed.
 */
public fun <T : qk.w_2> findSegment(
    start: T,
    id: Long,
    factory: Function2<Long, T, T>
): Any {
    var curId = start
    // Walking continues past a segment whose c() is true even when its c has already reached id,
    // so the result always has c >= id and c() false.
    while (curId.c < id || curId.c()) {
        val next = qk.d_2.a.get(curId)
        if (next === CLOSED) return CLOSED
        // At this point next is either null or an existing segment; the cast is unchecked.
        var nextSegment = next as T?
        if (nextSegment == null) {
            // A new segment takes the id right after curId and receives curId as its predecessor.
            nextSegment = factory.invoke(curId.c + 1, curId)
            var installed: Boolean
            // The compareAndSet is retried while the link is still null, and the loop stops as
            // soon as anyone has set it.
            while (true) {
                if (qk.d_2.a.compareAndSet(curId, null, nextSegment)) {
                    installed = true
                    break
                }
                if (qk.d_2.a.get(curId) != null) {
                    installed = false
                    break
                }
            }
            // Another thread linked a segment first: re-read the link.
            if (!installed) continue
            // This runs only after this thread's own segment was installed in the link.
            if (curId.c()) curId.d()
        }
        // Whether installed here or found already linked, the walk moves on to the next segment.
        curId = nextSegment
    }
    return curId
}
fun bj.f_2.classIdAt(index: Int): ej.b_2 = ej.b_2.e(a(index), c(index))
public val vj.z_2.valueParameterTypes: List<vj.z_2>
    get() {
        isEligibleForRefund(this)
        val count = readIntAnnotation(this)

        // A zero count returns early without reading w0().
        if (count == 0) return emptyList()
        // This takes the first count entries: a count of 2 over three entries maps the first two
        // types. A count above the size of w0() makes subList throw IndexOutOfBoundsException.
        return w0().subList(0, count).map { it.getType() }
    }
fun gi.j_2.mapToKotlinClassId(): ei.l_2? {
    // Null is returned unless the receiver is a gi.g_2 and both checks on the resolved value pass.
    if (this !is gi.g_2) return null
    if (!di.l_2.L(this)) return null
    val resolvedValue = lj.c_2.h(this)

    if (!resolvedValue.e() || resolvedValue.d()) return null

    val packageFqName = resolvedValue.h().e()
    val relative = resolvedValue.g().b()
    return ei.o_2.b.a(relative, packageFqName)?.a
}
