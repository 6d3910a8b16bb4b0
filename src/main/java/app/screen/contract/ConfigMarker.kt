package app.screen.contract

/**
 * Marks a value of a screen's configuration; EmptyValue is the one that carries nothing.
 */
interface ConfigMarker
