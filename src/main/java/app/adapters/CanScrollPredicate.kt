package app.adapters

// Type 0 tells whether the position can move back, any other type whether it can move forward
class CanScrollPredicate(private val position: ScrollPosition, private val type: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (type) {
            // Comparisons are strict, so at exactly 0 or at maxOffset the answer is false.
            0 -> position.offset() > 0.0f
            else -> position.offset() < position.maxOffset.floatValue()
        }
    }
}
