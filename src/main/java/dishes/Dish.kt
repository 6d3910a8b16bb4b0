package dishes

/** A dish as the menu lists show it. */
data class Dish(
    val image: String?,
    val title: String,
    val subtitle: String?,
    val note: String?,
    val firstNumber: Int,
    val showFirstNumber: Boolean,
    val secondNumber: Int,
    val showSecondNumber: Boolean,
    val highlighted: Boolean,
    val disabled: Boolean,
    val primaryInfo: String?,
    val secondaryInfo: String?,
)
