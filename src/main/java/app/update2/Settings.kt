/*
 * Holds one update status string, with value equality and copy from the data class.
 */
package app.update2

data class Settings(val updateStatus: String)
