/*
 * A second singleton no-argument function that has no effect when invoked.
 */
package app.flow

object EmptyUnitLambda2 : () -> Unit {
	override fun invoke() {
	}
}
