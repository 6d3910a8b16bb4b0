/*
 * Singleton string consumer that ignores every string passed to it.
 */
package app.flow

object NoOpStringLambda : (String) -> Unit {
	override fun invoke(it: String) {
	}
}
