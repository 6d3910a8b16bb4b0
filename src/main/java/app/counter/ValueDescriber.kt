package app.counter

import app.coroutines4.EventDescriber
import app.coroutines4.StoreEvent

/**
 * Имплементация интерфейса [EventDescriber], выводящая для data-классов
 * вместе с именем события и его содержимое.
 */
internal val ValueDescriber = object : EventDescriber {
    override fun describe(value: StoreEvent): String? = try {
        when (value::class.isData) {
            // Data classes add their generated toString after the name. If that throws, the result
            // is "unknown", so describe never throws.
            true -> try {
                value.logName + "($value)"
            } catch (e: Exception) {
                "unknown"
            }

            false -> value.logName
        }
    } catch (e: Exception) {
        "unknown"
    }
}
