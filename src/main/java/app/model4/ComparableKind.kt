package app.model4

/**
 * The kind an [ErrorComparable] reports; instances of one kind compare as equal.
 */
internal enum class ComparableKind {
    ERROR,
}
