/*
 * A composable function object that renders AddressesHeader with the stored timestamp.
 */
package app.addresses

class ParamsLambda(
    private val flags: Int,
    private val timestamp: Long
) {
    @androidx.compose.runtime.Composable operator fun invoke() {
        AddressesHeader(timestamp)
    }
}
