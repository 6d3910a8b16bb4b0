package targeting

/**
 * The segment rule: for each of [segments], the customer is in it ([MatchPolarity.POSITIVE]) or
 * not in it ([MatchPolarity.NEGATIVE]).
 */
class Modifier(
    val segments: Map<String, MatchPolarity>,
    source: suspend () -> Segment,
) : SourcedRule(source) {

    override fun matches(segment: Segment): Boolean = segments.all { (segmentId, polarity) ->
        (segmentId in segment.segmentIds) == (polarity == MatchPolarity.POSITIVE)
    }

    override fun describe(): String = "segments $segments"
}
