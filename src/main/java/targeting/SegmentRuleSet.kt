package targeting

/**
 * Rules of which one must match (an empty set matches nothing). Loading loads each rule's data in
 * turn.
 */
class SegmentRuleSet(val rules: Collection<Rule>) : Rule() {

    override fun matches(segment: Segment): Boolean = rules.any { it.matches(segment) }

    override suspend fun matchesAsync(segment: Segment?): Any? =
        rules.any { it.matchesAsync(segment) == true }

    override suspend fun loadAsync(): Any? =
        rules.forEach { it.loadAsync() }

    override fun describe(): String = rules.joinToString(" or ", "(", ")") { it.describe() }
}
