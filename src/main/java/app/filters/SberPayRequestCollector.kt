/*
 * Forwards each value to the next collector after converting it by kind: 0 expects a Boolean and
 * sends a fresh placeholder, 1 decodes a JSON string, any other kind decodes a BackAppViewModel.
 */
package app.filters

import app.serialization.AppJson
import app.session.BackAppViewModel
import kotlinx.coroutines.flow.FlowCollector

class SberPayRequestCollector(
    val next: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A non-Boolean value throws ClassCastException, and the Boolean itself is
                // discarded.
                value as Boolean
                next.emit(Any())
            }
            1 -> next.emit(AppJson.json.decodeFromString<Any>(value as String))
            else -> next.emit(AppJson.json.decodeFromString(BackAppViewModel.serializer(), value as String))
        }
    }
}
