package choices

/** One choice of a single-choice list. */
data class ChoiceOption(val title: String)
