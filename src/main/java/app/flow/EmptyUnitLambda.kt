/*
 * Singleton no-argument function that does nothing when invoked.
 */
package app.flow

object EmptyUnitLambda : () -> Unit {
	override fun invoke() {
	}
}
