package app.basket2

// Maps an index to the transformed entry of the list at that position.
internal class ListItemMapper(
	private val kind: Int,
	private val items: List<Any?>,
	private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
	/**
	 * Throws IndexOutOfBoundsException for i outside 0 until items.size; null entries reach
	 * transform unchanged.
	 */
	override fun invoke(i: Int): Any? = transform(items[i])
}
