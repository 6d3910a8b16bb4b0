package app.pointer

// Library copies moved out of the R8-merged lambda HitTestVisitor (HitTestVisitor.kt), unchanged:
// kinds 0-3 are Compose node-traversal visitors (hit-test and traversable-node lookups). Not
// compiled: listed in build-excluded.txt.

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction as q1_2

class HitTestVisitor(val kind: Int, val result: Ref.ObjectRef<Any?>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Always returns true so traversal goes on. Kind 0 takes the first node with p, and after that
     * only nodes that are both o and p. Other kinds take only nodes that are both o and p. A later
     * match replaces an earlier one.
     */
    fun capture(node: Listed): Boolean {
        return when (kind) {
            0 -> {
                if (result.element == null && node.p) {
                    result.element = (node)
                } else if (result.element != null && node.o) {
                    if (node.p) result.element = (node)
                }
                true
            }
            else -> {
                if (node.o) {
                    if (node.p) result.element = (node)
                }
                true
            }
        }
    }

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> capture(p as Listed)
            1 -> {
                val listed = p as Listed
                var q1 = q1_2.ContinueTraversal
                // Every node with p is recorded. A node that also has o stops descent into its own
                // subtree.
                if (listed.p) {
                    result.element = listed
                    if (listed.o) {
                        q1 = q1_2.SkipSubtreeAndContinueTraversal
                    }
                }
                q1
            }
            2 -> capture(p as Listed)
            3 -> {
                result.element = p as bl.m_2
                Unit
            }
        }
    }
}
