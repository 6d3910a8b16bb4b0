/*
 * Base for events and actions; logName labels store log lines.
 */
package app.coroutines4

open class StoreEvent(
  val logName : String?,
)
