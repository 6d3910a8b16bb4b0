/*
 * InvalidStateException subtype whose message is always an empty string.
 */
package app.errors

internal class EmptyError : InvalidStateException("")
