package targeting

/**
 * Rules that must all match (an empty list matches). Loading loads each rule's data in turn.
 */
class ButtonType(val rules: Collection<Rule>) : Rule() {

    override fun matches(segment: Segment): Boolean = rules.all { it.matches(segment) }

    override suspend fun matchesAsync(segment: Segment?): Any? =
        rules.all { it.matchesAsync(segment) == true }

    override suspend fun loadAsync(): Any? =
        rules.forEach { it.loadAsync() }

    override fun describe(): String = rules.joinToString(" and ", "(", ")") { it.describe() }
}
