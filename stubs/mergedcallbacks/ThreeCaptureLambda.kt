// Stand-in for the push SDK's R8-merged parsing lambda (cloud.galvenor.*, which the app imports as
// mergedcallbacks.ThreeCaptureLambda); the SDK itself is not served by any registry.
package mergedcallbacks

import java.lang.reflect.Type
import pushparsing.PushParser

/** Kind 6 (the only one the app uses): a push's action list, read from its "buttons" JSON. */
class ThreeCaptureLambda(
    private val parser: Any?,
    private val data: Any?,
    private val type: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val json = (data as Map<*, *>)["buttons"] as String? ?: return emptyList<Any?>()
        return (parser as PushParser).gson.fromJson<List<*>>(json, type as Type)
    }
}
