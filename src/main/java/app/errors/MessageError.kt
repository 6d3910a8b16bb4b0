/*
 * InvalidStateException subtype that passes its given message straight to the parent.
 */
package app.errors

internal class MessageError(message: String) : InvalidStateException(message)
