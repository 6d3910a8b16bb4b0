package control

/**
 * Where a screen reports whether it is waiting: the registration host clears loading once an
 * effect arrives.
 */
interface FakeDoorQuestion {
    fun setLoading(loading: Boolean)
}
