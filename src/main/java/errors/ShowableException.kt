/*
 * Wraps a nullable message in an exception whose data-class equality compares only that message.
 */
package errors

data class ShowableException(override val message: String?) : Exception(message)
