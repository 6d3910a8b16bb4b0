package targeting

/**
 * A targeting rule over one kind of customer data: [source] loads the customer's current
 * [Segment], which the rule's [matches] checks.
 */
abstract class SourcedRule(private val source: suspend () -> Segment) : Rule() {

    /** Checks the customer's current data, loaded from the source. */
    suspend fun evaluate(): Boolean = matches(source())

    /** Checks [segment], or the customer's current data when none is given. */
    override suspend fun matchesAsync(segment: Segment?): Any? =
        if (segment != null) matches(segment) else evaluate()

    override suspend fun loadAsync(): Any? = source()
}
