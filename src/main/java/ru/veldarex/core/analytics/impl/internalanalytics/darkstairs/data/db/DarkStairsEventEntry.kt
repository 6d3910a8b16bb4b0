/*
 * Row of a stored analytics event: its name and its parameters as text.
 */
package ru.veldarex.core.analytics.impl.internalanalytics.darkstairs.data.db

class DarkStairsEventEntry(
    val name: String,
    val params: String,
) {
    val id: Int = 0
}
