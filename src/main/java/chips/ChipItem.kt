package chips

/** A selectable chip of the feedback form: its [title] and whether it is selected. */
data class ChipItem(
    val title: String,
    val isSelected: Boolean,
)
