package app.addresses

class ParamsLambda(
    private val flags: Int,
    private val timestamp: Long
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Bit 0 is always set on the flags before they are passed on.
        val flagsChanged: Int = a0.q_2.R(flags or 1)
        AddressesHeader(timestamp, composer, flagsChanged)
    }
}
